/*
 * Shows one request's worth of live bets for a match in a list, with a header holding the user's
 * caidou balance and buttons that open web pages. The list is not loaded on creation: a caller
 * starts it through initData, which either marks the match as ended or calls getFirstData, and
 * executeData filters and shows the result. The balance comes from getUserInfo, which runs at
 * creation when logged in, after a login event, after a bet and after a daily sign. When the
 * server reports no sign yet today and the caller asked for it, getSign fetches the prizes and
 * showSignDialog offers them in a grid. Bet selections arrive as EventBus events and go to
 * BetWindowHandler with the cached userInfo, and the handler reports a placed bet back through
 * onBetSuccessful.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.LiveBetAdapter;
import cn.pririrex.www.entities.GetCaidouInfo;
import cn.pririrex.www.entities.LiveBetCallbackInfo;
import cn.pririrex.www.entities.LiveBetInfo;
import cn.pririrex.www.entities.LiveBetUserInfo;
import cn.pririrex.www.event.BetSelectedEvent;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.handlers.BetWindowHandler;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyDialog;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

public class LiveBetFragment extends SwipeRefreshFragment<LiveBetInfo> implements View.OnClickListener, BetWindowHandler.BetSuccessfulListener {
    protected View emptyView;
    protected View footerView;
    /**
     * The setters store this value and push it to betWindowHandler when one exists; a value set
     * while the handler is null is not passed on when onCreateView later builds the handler.
     */
    protected String left;
    protected String right;
    /**
     * Last body returned by getUserInfo. It is null until the first request succeeds and is handed
     * as-is to the bet window.
     */
    protected LiveBetUserInfo userInfo;
    protected BetWindowHandler betWindowHandler;
    /**
     * Set true while a user-info request is in flight, or once the server says today is signed;
     * set false after a failed request or an unsigned result. Callers pass its negation as
     * needToGetSign, so the sign dialog is only requested while no sign is known.
     */
    protected boolean hasGetCaiDou = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_live_bet;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        setDividerSize(10);

        betWindowHandler = new BetWindowHandler(getActivity(),recyclerView);
        // Registered so that a placed bet reaches onBetSuccessful.
        betWindowHandler.setListener(this);

        final StateManager stateManager = StateManager.getDefaultInstance();

        if(stateManager.isLogin()) {
            // Passing false means the sign dialog is never offered at creation, only later through
            // getUserInfoFromLiveRoomActivity or a login event.
            getUserInfo(false);
            aQuery.id(R.id.avatar).visibility(View.VISIBLE);
        } else {
            aQuery.id(R.id.balance).textColor(getResources().getColor(R.color.textBlack)).text("未登录");
        }

        aQuery.id(R.id.personal).clicked(this);
        aQuery.id(R.id.record).clicked(this);
        aQuery.id(R.id.rank).clicked(this);

        emptyView = aQuery.id(R.id.emptyView).getView();
        // Inflated once against the list's parent but not attached; executeData adds it after the
        // bets. It and emptyView share the same more-bets action.
        footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_more_bets, (ViewGroup) recyclerView.getParent(),false);

        emptyView.findViewById(R.id.moreBets).setOnClickListener(moreBetsListener);
        footerView.findViewById(R.id.moreBets).setOnClickListener(moreBetsListener);

        // Registers only once, because onCreateView can run again for a new view while the
        // fragment and its registration live on until onDestroy.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected boolean needGetFirstData() {
        // Loading is started by initData instead of on creation.
        return false;
    }

    @Override
    protected boolean hideShowNoMoreView() {
        return true;
    }

    @Override
    public BaseMultiItemQuickAdapter getAdapter() {
        return new LiveBetAdapter(new ArrayList<>());
    }

    @Override
    public Call<LiveBetInfo> getFirstCall() {
        // Type and matchId come from the arguments. With no arguments, both are sent as empty
        // strings.
        String type="";
        String matchId = "";
        if(getArguments()!=null) {
            type = getArguments().getString("type", "");
            matchId = getArguments().getString("matchId", "");
        }
        return VipcDataClient.getJCGame().getLiveBetList(type,matchId);
    }

    @Override
    public Call<LiveBetInfo> getNextCall() {
        // Together with needLoadMore returning false, this means only the first page is ever
        // requested.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Every header button needs a login. Without one, the login screen opens with a prompt
        // toast instead of the page.
        StateManager stateManager = StateManager.getDefaultInstance();
        if(!stateManager.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.show(getApplicationContext(),"请先登录");
        } else{
            switch (v.getId()) {
                case R.id.personal:
                    startActivity(new Intent(getActivity(), BrowserWebviewActivity.class).putExtra("webview_params","https://bets.example/user#records"));
                    break;
                case R.id.record:
                    startActivity(new Intent(getActivity(), BrowserWebviewActivity.class).putExtra("webview_params","https://bets.example/user#bets"));
                    break;
                case R.id.rank:
                    startActivity(new Intent(getActivity(), BrowserWebviewActivity.class).putExtra("webview_params","https://bets.example/rank"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared by emptyView and the footer; unlike the header buttons, it needs no login.
     */
    private View.OnClickListener moreBetsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LiveBetFragment.this.getActivity(), BrowserWebviewActivity.class).putExtra("webview_params","https://bets.example"));
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    public void executeData(Response<LiveBetInfo> response, boolean needToUpdateData) {
        // A non-empty list hides the empty state. A null or empty list only shows emptyView and
        // leaves the adapter's earlier data and footer in place.
        if(response.body().getList()!=null && response.body().getList().size()>0) {
            // The footer is removed before the data is added and re-added after it, so repeated
            // loads keep a single footer after the items.
            adapter.removeAllFooterView();
            emptyView.setVisibility(View.GONE);

            // drop entries with more than three selections
            Iterator<LiveBetInfo.ListEntity> iterator = response.body().getList().iterator();
            // Iterator.remove avoids the ConcurrentModificationException a for-each removal would
            // throw. The response list is trimmed in place: an entry with 4 selections is dropped
            // and one with 3 stays.
            while (iterator.hasNext()) {
                LiveBetInfo.ListEntity listEntity = iterator.next();
                if(listEntity.getSelections().size()>3) {
                    iterator.remove();
                }
            }
            // addData appends to whatever the adapter already holds.
            adapter.addData(response.body().getList());
            adapter.addFooterView(footerView,0);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean needLoadMore(Response<LiveBetInfo> response) {
        return false;
    }

    /**
     * Logged in, the bet window opens with the cached userInfo, which may still be null if the
     * balance request has not returned; any error while showing it is only printed. Logged out,
     * the user is sent to login and the tapped group is cleared one second later.
     */
    public void onEventMainThread(final BetSelectedEvent betSelectedEvent) {
        StateManager stateManager = StateManager.getDefaultInstance();
        if (stateManager.isLogin()) {
            try {
                // betWindowHandler is nulled in onDestroyView, so an event that arrives after the
                // view is gone is ignored.
                if(!isDetached() && betWindowHandler != null) {
                    betWindowHandler.showBetWindow(betSelectedEvent,userInfo);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(getApplicationContext(),"请先登录");
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            if (betSelectedEvent.getRadioGroup() != null) {
                betSelectedEvent.getRadioGroup().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延迟去掉选中
                        betSelectedEvent.getRadioGroup().clearCheck();
                    }
                },1000);
            }
        }
    }

    /**
     * Fetches balance and sign status. The flag is set true up front so that another caller
     * computing !hasGetCaiDou during the request does not ask for the dialog again. The response
     * then settles it: false on failure or unsigned, true when signed.
     */
    private void getUserInfo(final boolean needToGetSign) {
        hasGetCaiDou = true;
        VipcDataClient.getJCGame().getBetUserInfo().enqueue(new MyRetrofitCallback<LiveBetUserInfo>() {
            @Override
            protected void responseSuccessful(Response<LiveBetUserInfo> response) {
                super.responseSuccessful(response);
                userInfo = response.body();
                // Example: a login event with the flag false calls getUserInfo(true). A reply with
                // alreadySign false then chains getSign and the dialog, while alreadySign true
                // only updates the balance.
                if (!userInfo.isAlreadySign()) {
                    hasGetCaiDou = false;
                    if(needToGetSign) {
                        getSign();
                    }
                } else {
                    hasGetCaiDou = true;
                }

                // getResources needs an attached fragment, so the balance is only written while
                // the fragment is added.
                if(LiveBetFragment.this.isAdded()) {
                    aQuery.id(R.id.balance).textColor(getResources().getColor(R.color.textNewRed))
                            .text(""+userInfo.getCaidou());
                }
                aQuery.id(R.id.avatar).visibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<LiveBetUserInfo> call, Throwable t) {
                super.onFailure(call, t);
                hasGetCaiDou = false;
            }

            @Override
            protected void responseFail(Response<LiveBetUserInfo> response) {
                super.responseFail(response);
                hasGetCaiDou = false;
            }
        });
    }

    /**
     * Re-reads the balance when logged in, and asks for the sign dialog only if no sign is known
     * yet.
     */
    public void getUserInfoFromLiveRoomActivity() {
        StateManager stateManager = StateManager.getDefaultInstance();
        if(stateManager.isLogin()) {
            getUserInfo(!hasGetCaiDou);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登陆成功
     * @param loginSuccessEvent
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent){
        // A hidden or detached instance ignores the login, so it neither fetches nor shows the
        // dialog.
        if(LiveBetFragment.this.isAdded() && !isHidden()) {
            getUserInfo(!hasGetCaiDou);
        }
    }

    private void getSign() {
        VipcDataClient.getJCGame().getSign().enqueue(new MyRetrofitCallback<GetCaidouInfo>() {
            @Override
            protected void responseSuccessful(Response<GetCaidouInfo> response) {
                super.responseSuccessful(response);
                // The dialog needs the Activity, so it is only shown if the fragment is still
                // added when the reply arrives.
                if(LiveBetFragment.this.isAdded()) {
                    showSignDialog(response.body());
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with prizes in a two-column grid, highlighted by userInfo's
     * sign combo. userInfo is non-null here because getSign is only reached from a successful
     * getUserInfo.
     */
    private void showSignDialog(final GetCaidouInfo caidouInfo) {
        MyDialog dialog = new MyDialog(getActivity(),R.layout.dialog_daily_sign,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the seventh day spans both columns
                if(position==6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.newDivider4))
                .size(1).build());
        SignAdapter adapter = new SignAdapter(caidouInfo,userInfo.getSignCombo());
        recyclerView.setAdapter(adapter);

        dialog.setRedButtonText("领取");
        dialog.setOnDialogButtonsClickedListener(new MyDialog.DialogButtonsClickedListener() {
            @Override
            public void onWhiteButtonClicked() {

            }

            @Override
            public void onRedButtonClicked() {
                ToastUtils.show(getApplicationContext(),"正在签到，请稍后……");
                VipcDataClient.getJCGame().dailySign().enqueue(new MyRetrofitCallback<LiveBetCallbackInfo>() {
                    @Override
                    protected void responseSuccessful(Response<LiveBetCallbackInfo> response) {
                        super.responseSuccessful(response);
                        // Only an "ok" status counts. The flag is then set true and the balance is
                        // re-read with false, so the dialog is not offered again; any other status
                        // is ignored silently.
                        if ("ok".equals(response.body().getStatus())) {
                            ToastUtils.show(getApplicationContext(), "签到成功");
                            hasGetCaiDou = true;
                            getUserInfo(false);
                        }
                    }
                });
            }
        });

        dialog.show();
    }

    @Override
    public void onBetSuccessful(long bet) {
        if(userInfo!=null) {
            aQuery.id(R.id.balance).textColor(getResources().getColor(R.color.textNewRed))
                    .text(""+(userInfo.getCaidou()-bet));
        }
        getUserInfo(false);
    }

    /**
     * Positions below combo show the get mark, the position equal to combo is drawn red on the
     * bean background, and later positions are plain. Example: combo 2 marks days 1 and 2 and
     * highlights day 3.
     */
    private class SignAdapter extends RecyclerView.Adapter<SignAdapter.MyViewHolder> {

        private GetCaidouInfo info;
        private int combo;

        public SignAdapter(GetCaidouInfo info, int combo) {
            this.info = info;
            this.combo = combo;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_sign,parent,false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            GetCaidouInfo.PrizesEntity entity = info.getPrizes().get(position);
            int color = R.color.textBlack;
            int dateColor = R.color.textGrey;
            int beanImg = 0;
            // Every view is reset on each bind because holders are recycled. A beanImg of 0 clears
            // the background.
            holder.get.setVisibility(View.GONE);
            if(position<combo) {
                holder.get.setVisibility(View.VISIBLE);
            } else if(position==combo) {
                color = R.color.textNewRed;
                dateColor = R.color.textNewRed;
                beanImg = R.drawable.bean_background;
                holder.get.setVisibility(View.GONE);
            }
            holder.bean.setBackgroundResource(beanImg);

            holder.caidou.setTextColor(holder.itemView.getContext().getResources().getColor(color));
            holder.caidou.setText(entity.getBase()+"彩豆");
            holder.date.setText("第"+(position+1)+"天");
            holder.date.setTextColor(holder.itemView.getContext().getResources().getColor(dateColor));
            // A gift equal to the fixed marker string hides the bonus label; any other value,
            // including an empty string, is shown.
            if(!"无".equals(entity.getGift())) {
                holder.bonus.setVisibility(View.VISIBLE);
                holder.bonus.setText(entity.getGift());
            } else {
                holder.bonus.setVisibility(View.GONE);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // No info or no prize list gives an empty grid instead of a null dereference.
            return info==null || info.getPrizes()==null?0:info.getPrizes().size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder{
            private ImageView bean;
            private TextView bonus;
            private TextView caidou;
            private TextView date;
            private ImageView get;

            public MyViewHolder(View itemView) {
                super(itemView);
                bean = (ImageView) itemView.findViewById(R.id.bean);
                bonus = (TextView) itemView.findViewById(R.id.bonus);
                caidou = (TextView) itemView.findViewById(R.id.caidou);
                date = (TextView) itemView.findViewById(R.id.date);
                get = (ImageView) itemView.findViewById(R.id.get);
            }
        }
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
        if(betWindowHandler!=null) {
            betWindowHandler.setLeft(left);
        }
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
        if(betWindowHandler!=null) {
            betWindowHandler.setRight(right);
        }
    }

    /**
     * An ended match shows emptyView with an ended-match hint instead of loading; otherwise the
     * single list request runs. Calls made while not added are ignored, since emptyView only
     * exists after onCreateView.
     */
    public void initData(boolean isEnd) {
        if(isAdded()) {
            if(isEnd) {
                emptyView.setVisibility(View.VISIBLE);
                ((TextView) emptyView.findViewById(R.id.hint)).setText("本场竞猜已结束");
            } else {
                getFirstData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the handler lets the event handler and the setters detect through their null
        // checks that the view is gone.
        betWindowHandler = null;
    }
}
