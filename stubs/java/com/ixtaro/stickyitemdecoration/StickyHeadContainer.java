// Stand-in for the StickyItemDecoration module's StickyHeadContainer (package com.ixtaro.stickyitemdecoration,
// never published): the frame over the list holding the sticky header view; StickyItemDecoration shows it,
// pushes it up and tells the data callback which header it now stands for.
package com.ixtaro.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    private DataCallback mDataCallback;

    public interface DataCallback {
        void onDataChange(int pos);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /** 每次绘制都回调吸顶头对应的数据位置: 列表前插数据后, 同一位置可能已是另一个头 */
    void setDataPosition(int position) {
        if (mDataCallback != null) {
            mDataCallback.onDataChange(position);
        }
    }

    /** 下一个头部顶上来时，把吸顶头向上推 offset 像素（offset <= 0） */
    void scrollChild(int offset) {
        setTranslationY(offset);
    }

    void reset() {
        setTranslationY(0);
        setVisibility(INVISIBLE);
    }
}
