/*
 * Base for the message-centre lists. onCreateView reads the login state: when logged out it shows
 * the no-data view and requests nothing, and when logged in it loads the first page through
 * RecyclerViewLoadingManager. Replies are parsed with Gson into MessageInfo and kept as mList.
 * Subclasses supply the channel, URLs and row type.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.MessageInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心列表的基类：RecyclerViewLoadingManager 负责下拉刷新和翻页，
 * 子类给出频道和请求。未登录时 userInfo 为 null。
 */
public abstract class MessageBaseFragment extends BaseFragment implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface {

    public enum Type {
        ARTICLE_REPLY, ARTICLE_MY
    }

    protected MessageInfo mList;
    protected RecyclerViewLoadingManager mLoadingManager;
    protected UltimateRecyclerView mUltimateRecyclerView;
    protected ArrayMap<String, String> userInfo;

    protected abstract int getChannel();

    public abstract void setChannel(int channel);

    protected abstract String generateURL();

    protected abstract String generateNextPageURL(String nextId);

    protected abstract Enum getChannelType();

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.ultimate_recycler_view_base);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // userInfo doubles as the login flag for the branch below, and it is only refreshed when
        // the view is created again.
        userInfo = StateManager.getDefaultInstance().isLogin() ? CircleCommonMethod.getUserInfoMap() : null;
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, getActivity());
        if (userInfo == null) {
            showFirstPageNoDataView();
        } else {
            getFirstPageData(true);
        }
    }

    @Override
    public List jsonToList(String object, int requestType) {
        // The string form parses the reply and then goes through the object form, so both paths
        // store the page in mList.
        return jsonToList(new Gson().fromJson(object, MessageInfo.class), requestType);
    }

    /**
     * 保存这一页（含剩余条数 residue），返回其中的消息
     */
    @Override
    public List jsonToList(Object object, int requestType) {
        // Every page, first or next, overwrites mList, so getFirstPageDataSize reflects whichever
        // page was parsed last.
        mList = (MessageInfo) object;
        if (mList == null || mList.getList() == null) {
            // A null reply or list gives an empty list rather than null, so callers can iterate it
            // directly.
            return new ArrayList<>();
        }
        return mList.getList();
    }

    @Override
    public int getFirstPageDataSize() {
        // Returns 0 when nothing has been parsed yet or the page had no list.
        return mList == null || mList.getList() == null ? 0 : mList.getList().size();
    }
}
