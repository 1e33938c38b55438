/*
 * Runs one message-center list, where channel 0 lists replies from others and channel 1 lists the
 * user's own replies. The first-page and next-page Retrofit calls are both chosen by that channel.
 * The next page is keyed by the id of the item at the last visible position. Loading callbacks,
 * userInfo, mList and the recycler view come from MessageBaseFragment.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.DataEmptyHintAdapter;
import cn.pririrex.www.adapters.MessageCenterAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MessageInfo;

import data.VipcDataClient;

import java.util.List;

import retrofit2.Call;

public class SubMessageCenterFragment extends MessageBaseFragment {

    private int mChannel;

    @Override
    protected int getChannel() {
        return mChannel;
    }

    @Override
    public void setChannel(int mChannel) {
        this.mChannel = mChannel;
    }

    @Override
    protected String generateURL() {
        return null;
    }

    @Override
    protected String generateNextPageURL(String nextId) {
        return null;
    }

    @Override
    protected Enum getChannelType() {
        // Any channel other than 0 or 1 gives a null type, which is then passed to the adapter.
        Type type = null;
        switch (getChannel()) {
            case 0:
                type = Type.ARTICLE_REPLY;
                break;
            case 1:
                type = Type.ARTICLE_MY;
                break;
        }
        return type;
    }

    @Override
    public void getFirstPageData(boolean isLoadingView) {
        // Without userInfo no request is sent.
        if (userInfo == null) return;
        getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitNextPageCall(int itemsCount, int maxLastVisiblePosition) {
        MessageCenterAdapter adapter = ((MessageCenterAdapter) mUltimateRecyclerView.getAdapter());
        // The cursor is the _id of the message at the highest visible position, so that position
        // must exist in the adapter.
        String next_id = adapter.getItem(maxLastVisiblePosition).get_id();
        switch (getChannel()) {
            case 0:
                return VipcDataClient.getCommentData().getOtherReplyNext(next_id, userInfo);
            case 1:
                return VipcDataClient.getCommentData().getMineReplyNext(next_id, userInfo);
        }
        return null;
    }

    @Override
    public void getNextPageData(int itemsCount, int maxLastVisiblePosition) {
    }

    @Override
    public boolean needLoadMore() {
        // More pages are requested only while mList exists and reports remaining items above zero.
        return mList != null && mList.getResidue() > 0;
    }

    @Override
    public void showFirstPageNoDataView() {
        // The empty state replaces the message adapter with a hint adapter rather than clearing
        // its data.
        DataEmptyHintAdapter adapter = new DataEmptyHintAdapter(null, DataEmptyHintAdapter.Type.MESSAGE_EMPTY);
        mUltimateRecyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        return new MessageCenterAdapter(list, getChannelType());
    }

    @Override
    public void onNextPageDataLoaded(List list) {
        MessageCenterAdapter adapter = (MessageCenterAdapter) mUltimateRecyclerView.getAdapter();
        // New messages are appended to the existing adapter's data.
        adapter.addData(list);
    }

    @Override
    public Call getRetrofitFirstCall() {
        switch (getChannel()) {
            case 0:
                return VipcDataClient.getCommentData().getOtherReplyFirst(userInfo);
            case 1:
                return VipcDataClient.getCommentData().getMineReplyFirst(userInfo);
        }
        return null;
    }
}
