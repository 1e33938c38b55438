/*
 * Thin AQuery subclass that only forwards a Context to its constructor.
 */
package cn.pririrex.www.utils;

import android.content.Context;

import com.androidquery.AQuery;

public class MyAquery extends AQuery {

    public MyAquery(Context context) {
        super(context);
    }
}
