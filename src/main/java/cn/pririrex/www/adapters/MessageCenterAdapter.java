/*
 * Adapts a message list to the base RecyclerView adapter's binder scheme, where every position
 * maps to the single enum given at construction. Only ARTICLE_MY and ARTICLE_REPLY get an article
 * binder here. Other enum values get no binder until noData installs an empty-hint binder under
 * the same key.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticleMessageCenterBinder;
import cn.pririrex.www.binder.EmptyHintBinder;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;

import com.app.vipc.R;

import java.util.List;

public class MessageCenterAdapter extends RecyclerViewBaseAdapter {

    private Enum anEnum;
    protected List<MessageItemInfo> mDataSet;

    public MessageCenterAdapter(List data, Enum e) {
        anEnum = e;
        mDataSet = data;
        // Both accepted types register the same binder class, passing this adapter, the list and
        // the enum.
        if (e == MessageBaseFragment.Type.ARTICLE_MY)
            putBinder(e, new ArticleMessageCenterBinder(this, mDataSet, anEnum));
        if (e == MessageBaseFragment.Type.ARTICLE_REPLY)
            putBinder(e, new ArticleMessageCenterBinder(this, mDataSet, anEnum));
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    /**
     * Every position and ordinal resolve to anEnum, so one binder serves the whole list.
     */
    @Override
    public Enum getEnumFromPosition(int position) {
        return anEnum;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        return anEnum;
    }

    @Override
    public int getAdapterItemCount() {
        return mDataSet.size();
    }

    /**
     * Appends to mDataSet and redraws every row.
     */
    public void addData(List<MessageItemInfo> data) {
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    public MessageItemInfo getItem(int pos) {
        return mDataSet.get(pos);
    }

    /**
     * Replaces the binder stored under anEnum, so rows are bound as the empty hint instead of as
     * messages.
     */
    public void noData() {
        putBinder(anEnum, new EmptyHintBinder(this, R.string.message_empty));
    }


}
