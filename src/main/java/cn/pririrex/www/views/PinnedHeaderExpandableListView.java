/*
 * After the list draws its rows, draws a copy of the header of the group that owns the first
 * visible row across the top, so that header stays pinned while the group's children scroll
 * beneath it. The header view comes from the adapter's getGroupView and is cached together with
 * its group index, and is rebuilt only when that group changes. When the next group's header row
 * reaches the top, the pinned copy is shifted up by the overlap so it looks pushed off.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组标题钉在顶部的可展开列表: 第一个可见行所在组的标题画在列表最上面
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {
    private View mHeaderView;
    /**
     * Group the cached header was built for; -1 means none, which forces a build on the first
     * draw.
     */
    private int mHeaderGroup = -1;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        if (group < 0 || group >= adapter.getGroupCount()) {
            return;
        }
        // 第一行就是组标题且没有滚出去时不用再画
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0) {
            return;
        }
        if (mHeaderView == null || group != mHeaderGroup) {
            // The old header is passed as the reusable view, so the adapter may hand back the same
            // view updated.
            mHeaderView = adapter.getGroupView(group, isGroupExpanded(group), mHeaderView, this);
            mHeaderGroup = group;
        }
        // Measured at the full list width with free height on every frame, then laid out at the
        // top edge.
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderView.layout(0, 0, getWidth(), mHeaderView.getMeasuredHeight());
        // 下一组的标题顶上来时把当前标题推上去
        int offset = 0;
        int nextGroupFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        int nextIndex = nextGroupFlat - getFirstVisiblePosition();
        if (group + 1 < adapter.getGroupCount() && nextIndex >= 0 && nextIndex < getChildCount()) {
            int top = getChildAt(nextIndex).getTop();
            // Example: header height 60 and next group row top 40 give offset -20, so the header
            // draws 20 pixels higher; at top 60 or more it stays in place.
            if (top < mHeaderView.getMeasuredHeight()) {
                offset = top - mHeaderView.getMeasuredHeight();
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        mHeaderView.draw(canvas);
        canvas.restore();
    }
}
