/*
 * Sets up a RecyclerViewBaseAdapter with a header at position 0 and result rows at every later
 * position. Both binders are given the same list, and isBinderSameDataSet reports that they share
 * it.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.DCSFGGHeaderDataBinder;
import cn.pririrex.www.binder.DCSFGGResultDataBinder;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import java.util.List;

public class DCSFGGResultAdapter extends RecyclerViewBaseAdapter {
    public enum Type {
        HEADER,
        DCSFGG
    }
    public DCSFGGResultAdapter(List<AthleticLotteryInfo> mDataSet) {
        super();
        List<AthleticLotteryInfo> mList = mDataSet;
        putBinder(Type.HEADER,new DCSFGGHeaderDataBinder(this, mList));
        putBinder(Type.DCSFGG, new DCSFGGResultDataBinder(this, mList));
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }
    @Override
    public Enum getEnumFromPosition(int position) {
        Type type;
        switch (position) {
            case 0:
                type=Type.HEADER;
                break;
            default:
                type=Type.DCSFGG;
        }
        return type;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Maps an ordinal back to Type. Only 0 (HEADER) and 1 (DCSFGG) are valid; any other value
        // throws ArrayIndexOutOfBoundsException.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return getItemCount();
    }
}
