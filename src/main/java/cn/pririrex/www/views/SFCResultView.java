/*
 * Shows a list of result strings as a grid of cells that takes no touches. setNumbers stores the
 * list and a style flag, then notifies the inner adapter, which redraws each cell in the flag's
 * style. Only the two-argument constructor attaches that adapter, so an instance made through
 * either other constructor shows nothing after setNumbers.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import java.util.List;

public class SFCResultView extends GridView{
    private List<String> mList;
    private boolean isFirst;
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public String getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder kept in the view's tag caches the text view, so recycled cells skip the
            // lookup.
            SFCHolder holder;
            if (convertView == null) {
                holder = new SFCHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_sfc, null, false);
                holder.result = (TextView) convertView.findViewById(R.id.tvResult);
                convertView.setTag(holder);
            }else{
                holder = (SFCHolder) convertView.getTag();
            }

            // Both branches set the background and text colour, so a recycled cell never keeps the
            // other style. True gives the sfc_bg background with white text; false gives no
            // background and red text.
            if(isFirst){
                holder.result.setBackgroundResource(R.drawable.sfc_bg);
                holder.result.setTextColor(Color.WHITE);
            }else{
                holder.result.setBackgroundResource(0);
                holder.result.setTextColor(Color.RED);
            }
            holder.result.setText(getItem(position));

            return convertView;
        }
    };

    public SFCResultView(Context context) {
        super(context);
    }

    public SFCResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setSelector(R.color.Transparent);
        setHorizontalSpacing(Common.dip2px(getContext(), 2.0));
    }

    public SFCResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumbers(List<String> mList,boolean isFirst) {
        this.mList = mList;
        this.isFirst = isFirst;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are never passed to the grid; returning false lets the parent view handle them.
        return false;
    }
}
