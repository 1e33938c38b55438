/*
 * Shows the comments on one topic in a paged list and lets the user post a new comment or a reply
 * from a bottom popup. The list view calls back into this activity in three ways:
 * onFirstDataRefresh and onNextDataRefresh build the Retrofit requests, executeData builds or
 * extends the adapter, and needLoadMore decides whether to keep paging. init reads the topic id
 * and comment count from the intent extras before it starts the first fetch, because both requests
 * need the topic id. Reply taps arrive as EventBus ReplyButtonClick events, which set the reply
 * target before the popup opens. After a successful post, the title count goes up by one, the new
 * count is posted on the bus, and the first page is fetched again.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.ArticleCommentInfo;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.event.ReplyButtonClick;
import cn.pririrex.www.event.UpdateArticleCommentCount;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.MyUltimateRecyclerView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CommentPageActivity extends BaseActivity implements MyUltimateRecyclerView.UltimateRecylerViewRefreshListener<ArticleCommentInfo> {

    /**
     * List view that drives paging through this activity's refresh-listener callbacks.
     */
    private MyUltimateRecyclerView mUltimateRecyclerView;
    /**
     * Topic id from the "topic_id" extra. It is sent with every page request and every posted
     * comment.
     */
    private String mTopicId;
    /**
     * Id of the comment being replied to. It is set only by onEventMainThread and sent only when
     * the panel was opened as a reply.
     */
    private String replyId;
    private String replyNickName;
    /**
     * Comment total kept as a string from the "comment_count" extra. It is parsed with
     * Integer.valueOf after a successful post, so it must hold an integer string by then.
     */
    private String commentCount;
    private EditText edt;
    /**
     * Overlay shown while the comment popup is open and hidden again in the popup's dismiss
     * listener.
     */
    private FrameLayout mask;
    /**
     * Decoration kept so a first-page reload can remove the old one before adding a new one.
     * Without this, sticky-header decorations would pile up across reloads.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;

    @Override
    public Call onFirstDataRefresh() {
        // Builds the request for the first page of comments on mTopicId, which init must already
        // have set.
        Call<ArticleCommentInfo> call = VipcDataClient.getCommentData().getFirstComments(mTopicId);
        return call;
    }

    @Override
    public Call onNextDataRefresh(int itemsCount, int maxLastVisiblePosition) {
        // The paging cursor is the id of the item at maxLastVisiblePosition, which is passed to
        // getNextComments with the topic id.
        CommentsAdapter adapter = (CommentsAdapter) mUltimateRecyclerView.getAdapter();
        String id = adapter.getItem(maxLastVisiblePosition).get_id();
        Call<ArticleCommentInfo> call = VipcDataClient.getCommentData().getNextComments(mTopicId, id);
        return call;
    }

    @Override
    public void executeData(Response<ArticleCommentInfo> response, boolean isFirst) {
        ArticleCommentInfo info = response.body();
        try {
            // The empty message appears only when the page has no regular comments and no adapter
            // exists yet, which is the initial load. An empty page that arrives after the list is
            // shown leaves the list in place.
            if (info.getList().size() == 0&&mUltimateRecyclerView.getAdapter() == null) {
                TextView tv = (TextView) ((ViewStub)findViewById(R.id.dataEmptyLayout)).inflate().findViewById(R.id.text);
                tv.setText("暂时没有评论哦~");
                return;
            } else {
                mAq.id(R.id.dataEmptyLayout).visibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in the empty-state handling is printed, and the method goes on to
            // build the list.
            e.printStackTrace();
        }

        // On the first page, hottest comments come before the regular ones. The adapter also gets
        // the hottest count: 3 hottest and 10 regular comments give 13 items, and the adapter is
        // told 3.
        if (isFirst) {
            List<CommentInfo> allList = new ArrayList<>();
            allList.addAll(info.getHottest());
            allList.addAll(info.getList());

            // The decoration is built around one adapter, so the old one is removed before a new
            // adapter replaces the previous list.
            if (mUltimateRecyclerView.getAdapter() != null) {
                mUltimateRecyclerView.removeItemDecoration(headersDecoration);
            }
            CommentsAdapter adapter = new CommentsAdapter(allList, getApplicationContext(),info.getHottest().size());

            headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
            mUltimateRecyclerView.addItemDecoration(headersDecoration);
            mUltimateRecyclerView.setAdapter(adapter);
        } else {
            // Later pages append only the regular list. Hottest comments are added only on the
            // first page.
            CommentsAdapter adapter = (CommentsAdapter) mUltimateRecyclerView.getAdapter();
            adapter.addItems(info.getList());
        }
    }

    @Override
    public boolean needLoadMore(Response<ArticleCommentInfo> response) {
        // More pages are requested while the response reports a positive residue.
        return response.body().getResidue()>0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_page);
        // The mask is looked up before init, because the popup's dismiss listener uses it.
        mask = (FrameLayout)findViewById(R.id.mask);
        init();
    }

    public void init() {
        //页面元素的一些初始化
        mUltimateRecyclerView = (MyUltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The listener is registered here, before getFirstData below, which needs these callbacks.
        mUltimateRecyclerView.setRecylerViewRefreshListener(this);
        mUltimateRecyclerView.setDividerSize(1);
        mUltimateRecyclerView.setVerticalScrollBarEnabled(false);
        //主题（题目）id
        mTopicId = getIntent().getExtras().getString("topic_id");
        commentCount = getIntent().getExtras().getString("comment_count");
        // 注册eventBus
        EventBus.getDefault().register(this);
        //底部条初始化
        edt = (EditText) findViewById(R.id.commentActionBarEdt);
        edt.setOnTouchListener(touchListener);
        mAq.id(R.id.commentActionBarVoteBtn).visibility(View.GONE);
        mAq.id(R.id.commentActionBarShareBtn).visibility(View.GONE);
        //标准actionBar初始化
        getSupportActionBar().setTitle(getString(R.string.comment)+"("+commentCount+")");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUltimateRecyclerView.setFirstRefresh();
        mUltimateRecyclerView.getFirstData();
    }

    /**
     * On finger release, opens the new-comment popup instead of letting the bottom edit text be
     * used directly. The event is consumed only on ACTION_UP; every other action returns false so
     * the EditText handles it as usual.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
		public boolean onTouch(View v, MotionEvent event){
            boolean toReturn = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                openCommentPanel(false);
            } else{
                toReturn = false;
            }
            return toReturn;
        }
    };

    /**
     * Builds a fresh popup at the bottom of commentPageRoot on each call. When isReply is true,
     * the popup shows a reply hint for logged-in users and sends replyId with the comment.
     */
    public void openCommentPanel(final boolean isReply) {
        final LinearLayout popupView = (LinearLayout) View.inflate(this, R.layout.comment_dialog, null);
        // The last argument makes the popup focusable, so its EditText can take keyboard input.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.alphaAnimation);
        // Runs on every way the popup closes: close button, background tap, outside touch, send or
        // login. Each of these hides the keyboard and the mask.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Common.showIM(false, edt);
                mask.setVisibility(View.GONE);
            }
        });
        // Asks for the keyboard to be visible and for the layout to resize, so the popup stays
        // above the keyboard.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(findViewById(R.id.commentPageRoot), Gravity.BOTTOM, 0, 0);
        mask.setVisibility(View.VISIBLE);
        //设置相关view的具体内容
        AQuery aQuery = new AQuery(popupView);
        // The reply hint with the target's nickname appears only when the user is logged in and
        // this is a reply.
        if (StateManager.getDefaultInstance().isLogin() && isReply) {
            aQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + replyNickName);
        }
        boolean isLogin = StateManager.getDefaultInstance().isLogin();
        // Logged-out users get a highlighted login link. Tapping it opens LoginActivity and closes
        // the popup, but sending stays possible with only the vid.
        if (!isLogin) {
            SpannableString spannableString = new SpannableString(getString(R.string.loginTips));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            aQuery.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE).text(spannableString).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CommentPageActivity.this, LoginActivity.class));
                    mPopupWindow.dismiss();
                }
            });
        }

        final EditText edtText = (EditText)popupView.findViewById(R.id.commentDialogEdt);
        // Enables and colours the send button only while the text is non-empty. The send handler
        // still applies its own trimmed-length check.
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Button btn =(Button)popupView.findViewById(R.id.commentDialogSendBtn);
                if (s.length() > 0) {
                    btn.setEnabled(true);
                    btn.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                } else {
                    btn.setEnabled(false);
                    btn.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        });
        //让软键盘自动弹出
        edtText.setFocusable(true);
        edtText.setFocusableInTouchMode(true);
        edtText.requestFocus();
        Common.showIM(true,edt);

        // One listener closes the popup from both a tap on the popup background and the close
        // button.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        };
        popupView.setOnClickListener(onClickListener);
        aQuery.id(R.id.buttonRoot).clicked(null);
        aQuery.id(R.id.commentDialogCloseBtn).clicked(onClickListener);
        aQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发表文章评论的网络请求
                mPopupWindow.dismiss();
                BaseState state = StateManager.getDefaultInstance().getCurState();

                HashMap<String,String> map = new HashMap<String, String>();
                // vid is always sent. uid and utk are added only when the current state is a
                // LoginState.
                map.put("vid", state.getVId());
                if (state instanceof LoginState) {
                    LoginState loginState = (LoginState) state;
                    map.put("uid", loginState.get_id());
                    map.put("utk", loginState.getToken());
                }
                map.put("topicId",mTopicId);
                String content = edtText.getText().toString().trim();
                // The trimmed text must be longer than two characters: "ok" is rejected with a
                // toast, while "nice" is sent.
                if (content.length() > 2) {
                    map.put("content", content);
                    if (isReply) {
                        // replyId is whichever comment the most recent ReplyButtonClick pointed
                        // at.
                        map.put("replyId", replyId);
                    }
                    Call<ArticleCallbackCommentInfo> call = VipcDataClient.getCommentData().sendArticleComment(map);
                    // The request runs asynchronously. Only a successful response updates the
                    // count and reloads the list.
                    call.enqueue(new MyRetrofitCallback<ArticleCallbackCommentInfo>() {
                        @Override
                        protected void responseSuccessful(Response<ArticleCallbackCommentInfo> response) {
                            super.responseSuccessful(response);
                            // The new total is the current count plus one, e.g. "12" gives 13.
                            // It updates the title and is broadcast to other screens.
                            int count = Integer.valueOf(commentCount);
                            count++;
                            commentCount = String.valueOf(count);
                            getSupportActionBar().setTitle(getString(R.string.comment) + "(" + (count) + ")");
                            //发布更新comment count 总数的系统消息
                            UpdateArticleCommentCount updateArticleCommentCount = new UpdateArticleCommentCount();
                            updateArticleCommentCount.setCount(count + "");
                            EventBus.getDefault().post(updateArticleCommentCount);
                            //评论发送成功，延迟0.7秒后向服务器请求最新数据
                            mUltimateRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mUltimateRecyclerView.getFirstData();
                                    mAq.id(R.id.emptyLayout).visibility(View.GONE);
                                }
                            },700);
                        }
                    });
                } else {
                    ToastUtils.show(CommentPageActivity.this, "评论最少需要三个字喔~");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, matching the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives reply taps on the main thread. It stores the target comment's id and nickname, then
     * opens the panel in reply mode.
     */
    public void onEventMainThread(ReplyButtonClick replyButtonClick) {
        replyId = replyButtonClick.getCommentId();
        replyNickName = replyButtonClick.getNickName();
        openCommentPanel(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action-bar up button closes this screen.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
