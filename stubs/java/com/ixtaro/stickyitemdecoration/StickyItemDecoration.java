// Stand-in for the StickyItemDecoration module's StickyItemDecoration (package com.ixtaro.stickyitemdecoration,
// never published): keeps the StickyHeadContainer showing the last header row (rows of the sticky view type)
// above the first visible row, pushed up by the next header as it arrives.
package com.ixtaro.stickyitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mStickyHeadContainer;
    private final int mStickyHeadType;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            mStickyHeadContainer.reset();
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (adapter.getItemViewType(p) == mStickyHeadType) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition < 0) {
            mStickyHeadContainer.reset();
            return;
        }
        mStickyHeadContainer.setDataPosition(headerPosition);
        mStickyHeadContainer.setVisibility(View.VISIBLE);

        int offset = 0;
        int headHeight = mStickyHeadContainer.getHeight();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == mStickyHeadType) {
                if (child.getTop() < headHeight) {
                    offset = child.getTop() - headHeight;
                }
                break;
            }
        }
        mStickyHeadContainer.scrollChild(offset);
    }
}
