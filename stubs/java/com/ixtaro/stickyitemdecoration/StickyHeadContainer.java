// Stand-in for the StickyItemDecoration module's StickyHeadContainer (package com.ixtaro.stickyitemdecoration,
// never published): the frame over the list holding the sticky header view; StickyItemDecoration shows it,
// pushes it up and tells the data callback which header it now stands for.
package com.ixtaro.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    private DataCallback mDataCallback;
    private int mDataPosition = -1;

    public interface DataCallback {
        void onDataChange(int pos);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /** 吸顶头对应的数据位置变化时回调 */
    void setDataPosition(int position) {
        if (position != mDataPosition) {
            mDataPosition = position;
            if (mDataCallback != null) {
                mDataCallback.onDataChange(position);
            }
        }
    }

    /** 下一个头部顶上来时，把吸顶头向上推 offset 像素（offset <= 0） */
    void scrollChild(int offset) {
        setTranslationY(offset);
    }

    void reset() {
        mDataPosition = -1;
        setTranslationY(0);
        setVisibility(INVISIBLE);
    }
}
