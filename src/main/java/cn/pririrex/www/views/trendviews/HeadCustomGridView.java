/*
 * A GridView subclass whose only constructor passes the XML attributes through with a zero default
 * style.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HeadCustomGridView extends GridView{
    public HeadCustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
    }

}
