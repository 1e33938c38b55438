/*
 * Builds a fixed sequence of rows from the enum values passed to the constructor, so position i
 * shows the i-th value given. Each hint type gets an EmptyHintBinder that carries its own string
 * resource, while HEADER gets no binder here.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.EmptyHintBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class DataEmptyHintAdapter extends RecyclerViewBaseAdapter {
    public enum Type {
        HEADER,
        OTHER_HINT,
        MY_HINT,
        MESSAGE_EMPTY;
    }


    protected List<CirclePostItemInfo> mDataSet;
    private List<Enum> types;


    public DataEmptyHintAdapter(List data, Enum... channel) {
        mDataSet = data;
        types = new ArrayList<>();
        // Each argument adds one row, duplicates included. For example, passing HEADER and MY_HINT
        // gives two rows, and only MY_HINT gets a binder from this loop.
        for (Enum type : channel) {
            if (type == Type.OTHER_HINT) {
                putBinder(type, new EmptyHintBinder(this, R.string.TaNoPost));
            }

            if (type == Type.MY_HINT) {
                putBinder(type, new EmptyHintBinder(this, R.string.post_empty));
            }

            if (type == Type.MESSAGE_EMPTY) {
                putBinder(type, new EmptyHintBinder(this, R.string.message_empty));
            }
            types.add(type);
        }

    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // Positions beyond the number of constructor arguments throw IndexOutOfBoundsException.
        return types.get(position);
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Only ordinals 0 to 3 map to a Type.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        // The row count equals the number of enum arguments, not the size of the data list.
        return types.size();
    }
}
