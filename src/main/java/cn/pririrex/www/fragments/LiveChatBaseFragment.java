/*
 * Base for live chat tabs, holding messages in a RecyclerView where newMessage inserts at position
 * 0 and loadMoreList appends older pages at the end. No loading happens here: pull gestures go to
 * a LiveChatListener set by the host, together with the subclass's getType. The host pushes
 * results back through receiveList, loadMoreList, newMessage or onError, and the list-result paths
 * and onError end the refresh indicators. Results may arrive off the UI thread, so list changes
 * are posted with runOnUiThread. Subclasses supply the adapter and the type and react to
 * roomEmpty.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.adapters.LiveChatBaseAdapter;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.MySHSwipeRefreshLayout;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class LiveChatBaseFragment<T extends LiveMessageInfo, K extends LiveChatBaseAdapter> extends BaseFragment implements MySHSwipeRefreshLayout.SwipeRefreshListener, LiveChatBaseAdapter.ScrollToButtomListener {

    protected MySHSwipeRefreshLayout swipeRefreshLayout;
    protected List<T> mDatas;
    protected K adapter;
    protected RecyclerView recyclerView;
    protected TextView mNewMessageHint;
    /**
     * Messages that arrived while the list was scrolled away from the top. It is reset when the
     * user returns to the top or taps the hint.
     */
    protected int newMessageCount = 0;

    protected String leftLogo;
    protected String rightLogo;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.view_chat_live);

        mDatas = new ArrayList<>();
        // getLastIndex reads mDatas, so it matches what is shown only if the adapter keeps this
        // same list as its data.
        adapter = getAdapter(mDatas);

        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        mNewMessageHint = (TextView) findViewById(R.id.newMessageHint);
        mNewMessageHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                // Position 0 holds the latest message, since newMessage inserts there.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // The adapter calls onTop when the list reaches the top, which clears the hint.
        adapter.setScrollToButtomListener(this);

        swipeRefreshLayout = (MySHSwipeRefreshLayout) findViewById(R.id.mySHSwipeRefreshLayout);
        swipeRefreshLayout.setListener(this);
    }

    protected abstract K getAdapter(List<T> messages);
    protected abstract int getType();
    public interface LiveChatListener {
        void vote(JSONObject jsonObject);
        void onRefresh(int type,int index);
        void loadMore(int type);
    }

    protected LiveChatListener liveChatListener;

    @Override
    public void refresh() {
        // A pull at the top asks the listener's loadMore for this tab's type. If it throws, the
        // indicators are stopped so the layout does not stay in its loading state.
        try {
            if (liveChatListener != null) {
                liveChatListener.loadMore(getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopLoading();
        }
    }

    @Override
    public void loadMore() {
        // A pull at the bottom passes the type and the index of the last shown message to the
        // listener's onRefresh, so paging continues from there.
        try {
            if (liveChatListener != null) {
                liveChatListener.onRefresh(getType(),getLastIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopLoading();
        }
    }

    public void newMessage(final T messageInfo) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.addData(0, messageInfo);

                // At the top, the list follows the new message and clears the hint. Otherwise the
                // count grows, shown as a number up to 99 and as an ellipsis from the 100th.
                if (Common.isSlideToTop(recyclerView)) {
                    recyclerView.smoothScrollToPosition(0);
                    hideNewMessageHint();
                } else {
                    newMessageCount++;
                    mNewMessageHint.setVisibility(View.VISIBLE);

                    if(newMessageCount>99) {
                        mNewMessageHint.setText("...");
                    } else{
                        mNewMessageHint.setText(""+newMessageCount);
                    }
                }
            }
        });
    }

    private void hideNewMessageHint() {
        newMessageCount = 0;
        mNewMessageHint.setVisibility(View.GONE);
    }

    @Override
    public void onTop() {
        hideNewMessageHint();
    }

    public void receiveList(final List<T> messageList, boolean isFromSocket) {
        try {
            // getActivity returns null once detached, so the catch also covers posting after
            // detachment.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                    // Clears and refills the adapter, so each call replaces the whole list.
                    adapter.clearData();
                    adapter.addData(messageList);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMoreList(final List<T> messageList, boolean isFromSocket) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    stopLoading();
                    // The old count is the position of the first appended item, so the list
                    // scrolls to the start of the older page.
                    int tempCount = adapter.getItemCount();
                    adapter.addData(messageList);
                    recyclerView.smoothScrollToPosition(tempCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onError() {
        stopLoading();
    }

    private void stopLoading() {
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
        }
    }

    public void setLiveChatListener(LiveChatListener liveChatListener) {
        this.liveChatListener = liveChatListener;
    }

    /**
     * Returns getI of the last message. On an empty list get(-1) throws and the result falls back
     * to 0.
     */
    public int getLastIndex() {
        int index = 0;
        try {
            index = mDatas.get(mDatas.size()-1).getI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    public void socketLoadMore() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the top refresh indicator stops here; the load-more state is left
                // untouched.
                swipeRefreshLayout.finishRefresh();
            }
        });
    }

    public void initVoteData(FirstVisitLiveDataInfo.RoomEntity firstOrRoom, boolean isFirstData) {

    }

    public void commentSuccessful() {
        ToastUtils.show(getApplicationContext(),"发送成功，评论将在聊天室展示");
    }

    public String getLeftLogo() {
        return leftLogo;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public abstract void roomEmpty();
}
