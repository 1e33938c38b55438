/*
 * Wraps the pull-to-refresh layout so that a page gets two plain callbacks and fixed prompt texts.
 * Every constructor runs init, which installs one library listener. Its refresh and loading
 * callbacks forward to the SwipeRefreshListener kept in a field, and its two pull-state callbacks
 * swap the header and footer texts. setListener can be called at any time, because each callback
 * reads the field only when it fires.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class MySHSwipeRefreshLayout extends SHSwipeRefreshLayout {
    private SwipeRefreshListener listener;

    public MySHSwipeRefreshLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MySHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MySHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MySHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every constructor calls this, and since it is public it can be called again, which installs
     * a fresh library listener reading the same field. The context, attrs and style arguments are
     * not used.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOnRefreshListener(new SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull that finishes before setListener runs is dropped rather than failing.
                if (listener != null) {
                    listener.refresh();
                }
            }

            @Override
            public void onLoading() {
                if (listener != null) {
                    listener.loadMore();
                }
            }

            @Override
            public void onRefreshPulStateChange(float percent, int state) {
                // States 1, 2 and 3 each set one header text. The percent argument is ignored, and
                // any other state leaves the last text in place.
                switch (state) {
                    case 1:
                        setRefreshViewText("下拉可以刷新");
                        break;
                    case 2:
                        setRefreshViewText("松开开始刷新");
                        break;
                    case 3:
                        setRefreshViewText("正在刷新...");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                // Mirrors the header switch for the footer: only states 1 to 3 change the text.
                switch (state) {
                    case 1:
                        setLoaderViewText("上拉加载更多");
                        break;
                    case 2:
                        setLoaderViewText("松开开始加载");
                        break;
                    case 3:
                        setLoaderViewText("正在加载...");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setListener(SwipeRefreshListener listener) {
        this.listener = listener;
    }

    public interface SwipeRefreshListener {
        public void refresh();

        public void loadMore();
    }

}
