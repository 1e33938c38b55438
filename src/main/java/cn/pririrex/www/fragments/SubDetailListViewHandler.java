/*
 * Loads one channel's detail items into a pull-to-refresh list and pages through them, choosing
 * the endpoint from the channel and the tab index. The constructor sets up the list, registers the
 * scroll, load-more and click listeners, then requests the first page. Later loads come from
 * reaching the last item, from pulling up, or from changePage. Each response is parsed into
 * DetailInfo objects and passed to the adapter already attached to the list, together with a flag
 * saying whether it was a refresh. Paging state persists between calls: a numeric counter for
 * channel 1 on tab 1, and the last item's id for every other feed.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.DetailTypeItemInfo;
import cn.pririrex.www.utils.JSONUtils;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SubDetailListViewHandler {
    /**
     * Tab index. getData only sends a request when this is 0 or 1; any other value returns without
     * one.
     */
    private int pageIndex;
    private int mChannel;
    private AQuery mAq;
    private String mChannelId;
    private DetailMainActivity.DetailMainListViewAdapter mAdapter;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Page counter for the score feed (channel 1, tab 1). It starts at 2 because page one is
     * fetched with the "first" URL. It rises after each non-empty next-page load, and changePage
     * resets it.
     */
    private int page = 2;
    /**
     * True only when the pull-up gesture started the current load. An empty result then shows the
     * "nothing more" toast.
     */
    private boolean isFromPullUp = false;
    /**
     * Id of the last item in the most recent non-score load. It is the cursor in "next/<id>" URLs.
     */
    private String mFlagId;
    private ListView mListView;
    private List<DetailInfo> mList;

    /**
     * Call order matters: init must run before getData because it takes mAdapter from the list.
     * That means the list must already have its adapter and header views set when this object is
     * built.
     */
    public SubDetailListViewHandler(String channelId, int pageIndex, int channel, PullToRefreshListView listView, AQuery aq) {
        mChannelId = channelId;
        this.pageIndex = pageIndex;
        mChannel = channel;
        mPullToRefreshListView = listView;
        mAq = aq;

        init();
        exct();
        getData(true);
    }

    private void init() {
        // Only pull-up is enabled; the pull-down handler below does nothing.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setVerticalFadingEdgeEnabled(false);
        mListView.setSelector(R.drawable.selector_personal_listview);

        mListView
                .setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // The radio group is hidden when the first visible row is 1 and shown when
                        // it is 2. Other positions leave it as the last of those two cases set it.
                        switch (firstVisibleItem) {
                            case 1:
                                mAq.id(R.id.detailRadioGroup).visibility(View.INVISIBLE);
                                break;
                            case 2:
                                mAq.id(R.id.detailRadioGroup).visibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }

                    }
                });
        // When a ListView has header views it wraps its adapter in HeaderViewListAdapter. This
        // cast depends on the headers being present, otherwise it throws ClassCastException.
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView.getAdapter();
        mAdapter = (DetailMainActivity.DetailMainListViewAdapter) headerViewListAdapter.getWrappedAdapter();
    }

    private void exct() {
        mPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // A load triggered by reaching the last item clears the pull-up flag, so an empty
                // result shows no toast.
                isFromPullUp = false;
                getData(false);
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isFromPullUp = true;
                getData(false);
            }
        });

        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicks do nothing on tab index 2.
                if (pageIndex != 2) {
                    Bundle bundle = new Bundle();
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView
                            .getAdapter();
                    // offset past the list's header rows
                    int position = i - 3;
                    // Rows 0–2 are headers and give negative positions, so they are skipped. For
                    // example, clicking row 3 opens item 0.
                    if (position >= 0 && position < headerViewListAdapter.getWrappedAdapter().getCount()) {
                        DetailInfo detailInfo = (DetailInfo) headerViewListAdapter.getWrappedAdapter().getItem(position);
                        if (detailInfo != null) {
                            if (detailInfo.getItemId() != null) {
                                bundle.putString("webview_params", detailInfo.getItemId());
                                Intent intent = new Intent(view.getContext(), ArticleWebviewActivity.class).putExtras(bundle);
                                // FLAG_ACTIVITY_NEW_TASK lets the view's context start the
                                // activity even when that context is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                view.getContext().startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The page counter resets on every call, as each call reloads the first page. Re-selecting the
     * same tab still reloads the first page.
     */
    public void changePage(int pageIndex) {
        page = 2;
        if (this.pageIndex != pageIndex) {
            this.pageIndex = pageIndex;
        }

        getData(true);

    }

    public void getData(final boolean isRefresh) {
        // Only tabs 0 and 1 load. For example, tab 2 returns here after clearing the pull-up flag.
        if ((pageIndex > 1) || (pageIndex < 0)) {
            isFromPullUp = false;
            return;
        }
        String url;
        if (isRefresh) {
            isFromPullUp = false;
            // A refresh asks for <base>first. For example, channel 2, tab 0, id "x" gives
            // games/x/articles/experts/first.
            url = getUrl() + "first";
        } else {
            // The score feed pages by number, so its first next load is next/2. Every other feed
            // pages by the id of the last item it received.
            if ((mChannel == 1) && pageIndex == 1) {
                url = getUrl() + "next/" + page;
            } else {
                url = getUrl() + "next/" + mFlagId;
            }
        }

        // The tab index is captured now so a response that arrives after the user switched tabs is
        // dropped. In that case onRefreshComplete is not called; the newer request is left to
        // handle the indicator.
        final int requestPageIndex = pageIndex;
        VipcDataClient.getMainData().getWebAndGameNewsList(url).enqueue(new MyRetrofitCallback<JsonObject>() {
            @Override
            protected void responseSuccessful(Response<JsonObject> response) {
                super.responseSuccessful(response);
                if (requestPageIndex != pageIndex) {
                    return;
                }

                mPullToRefreshListView.onRefreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONArray list = JSONUtils.getJSONArray(jsonObject, "list", null);
                    ArrayList<DetailTypeItemInfo> detailTypeItemInfos = new ArrayList<>();
                    // With an empty list, a pull-up shows a toast and a last-item load does
                    // nothing. A refresh clears the adapter with an empty list and disables
                    // pulling. Channel 1 shows a toast; other channels show the no-data view.
                    if (list.length() == 0) {
                        if (isFromPullUp) {
                            ToastUtils.show(mPullToRefreshListView.getContext(), mPullToRefreshListView.getContext().getText(R.string.NothingMore));
                        } else {
                            if (isRefresh) {
                                mAdapter.notifyDataSetChanged(detailTypeItemInfos, isRefresh);
                                if (mChannel != 1) {
                                    mAq.id(R.id.tvNodata).visibility(View.VISIBLE);
                                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                } else {
                                    ToastUtils.show(mPullToRefreshListView.getContext(), mPullToRefreshListView.getContext().getText(R.string.NoDateInformation));
                                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            }
                        }
                    } else {
                        // Items are parsed one at a time. A JSONException skips only that item and
                        // the rest are still added.
                        for (int j = 0; j < list.length(); j++) {
                            try {
                                DetailInfo detailInfo = new DetailInfo(0);
                                JSONObject item = list.getJSONObject(j);
                                // Score items carry rating, comment, date and user nickname; all
                                // other items carry id, title, date and a shortened introduction.
                                if (mChannel == 1 && pageIndex == 1) {
                                    String itemScoreStr = JSONUtils.getString(item, "overall", "0.0");
                                    detailInfo.setItemScore(Float.parseFloat(itemScoreStr));
                                    detailInfo.setComment(JSONUtils.getString(item, "comment", ""));
                                    // substring(0, 10) throws if the timestamp is shorter than 10
                                    // characters. The item is still added, but the nickname stays
                                    // unset because it follows in the same try.
                                    try {
                                        detailInfo.setSubmitDate((JSONUtils.getString(item, "updateTime", "")).substring(0, 10));
                                        detailInfo.setNickName(JSONUtils.getString(JSONUtils.getJSONObject(item, "user", null), "nickname", mPullToRefreshListView.getContext().getString(R.string.VipcUser)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    detailInfo.setItemId(JSONUtils.getString(item, "_id", ""));
                                    detailInfo.setTitle(JSONUtils.getString(item, "title", ""));
                                    try {
                                        detailInfo.setSubmitDate((JSONUtils.getString(item, "submitTime", "")).substring(0, 10));
                                        // An introduction longer than 32 characters is cut to its
                                        // first 32 and given "......". For example, a 40-character
                                        // text keeps 32. A missing introduction uses the Nodata
                                        // string, and either form is wrapped in <p>.
                                        detailInfo.setDescription(JSONUtils.getString(item, "introduction", mPullToRefreshListView.getContext().getString(R.string.Nodata)).length() > 32 ? "<p>" + JSONUtils.getString(item, "introduction", mPullToRefreshListView.getContext().getText(R.string.Nodata).toString()).substring(0, 32) + "......</p>" : "<p>" + JSONUtils.getString(item, "introduction", mPullToRefreshListView.getContext().getText(R.string.Nodata).toString()) + "</p>");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Each item overwrites this id, so after the loop it holds the
                                    // last item's id, which becomes the next-page cursor.
                                    mFlagId = JSONUtils.getString(item, "_id", "");
                                }

                                // The stale-response check above guarantees pageIndex still equals
                                // requestPageIndex here.
                                detailInfo.setPageIndex(pageIndex);
                                detailInfo.setChannel(mChannel);

                                detailTypeItemInfos.add(detailInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mAdapter.notifyDataSetChanged(detailTypeItemInfos, isRefresh);
                        // A successful refresh hides the no-data view and re-enables pull-up,
                        // which an earlier empty refresh may have turned off.
                        if (isRefresh) {
                            mAq.id(R.id.tvNodata).visibility(View.GONE);
                            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        if (!isRefresh) {
                            // The counter moves only after a non-empty next load. For example, an
                            // empty next/3 leaves page at 3, so the next attempt asks for 3 again.
                            page++;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure only stops the refresh indicator; the list and paging state
                // stay as they were.
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            protected void responseFail(Response<JsonObject> response) {
                super.responseFail(response);
                mPullToRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Builds the base path, which always ends in a slash. Channel 1 uses sites/<id>/ and any other
     * channel uses games/<id>/. Tab 1 selects scores or skill; every other tab selects activity or
     * experts.
     */
    public String getUrl() {
        String url;
        if (mChannel == 1) {
            switch (pageIndex) {
                case 1:
                    url = "sites/" + mChannelId + "/scores/";
                    break;
                default:
                    url = "sites/" + mChannelId + "/articles/activity/";
                    break;
            }
        } else {
            switch (pageIndex) {

                case 1:
                    url = "games/" + mChannelId + "/articles/skill/";
                    break;
                default:
                    url = "games/" + mChannelId + "/articles/experts/";
                    break;
            }
        }
        return url;
    }
}
