/*
 * Post detail screen. onCreate builds the layout, inserts a CirclePostItemDetailFragment above the
 * bottom comment bar, and sets up the bar's edit text so the send key posts a comment. mReplyId
 * decides whether a comment answers another comment or the post itself. It is set through replyTo,
 * or at start from a "reply" intent carrying a message, and it is cleared after a successful send.
 * The post comes from the "info" extra, and a successful comment posts a CircleCommentUpdateEvent
 * on RxBus.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.RequestInfo;
import cn.pririrex.www.event.CircleCommentUpdateEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.fragments.CirclePostItemDetailFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCirclePostItemDetailBinding;

import data.VipcDataClient;

import java.util.List;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 帖子详情：帖子和评论列表（CirclePostItemDetailFragment），底部评论栏发表评论 / 回复评论，自己的帖子可删除
 */
public class CirclePostItemDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCirclePostItemDetailBinding binding;
    private EditText mEditText;
    /** 正在回复的评论，null 表示评论帖子本身 */
    private String mReplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_post_item_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("详情");
        addDetailFragment();

        binding.commentActionBar.setBtnGone(true);
        binding.commentActionBar.executePendingBindings();
        mEditText = binding.commentActionBar.commentActionBarEdt;
        // Single-line mode with IME_ACTION_SEND makes the keyboard show a send key. The listener
        // below also accepts a hardware Enter, and returns true so the editor does nothing more
        // with the key.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setSingleLine(true);
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Enter counts only on key-down, so one press sends once rather than once each for
            // down and up.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                sendComment();
                return true;
            }
            return false;
        });

        // 从消息进入时直接回复那条消息
        if (getIntent().getBooleanExtra("reply", false)) {
            Bundle b = getIntent().getBundleExtra("b");
            // The instanceof check rejects both a missing key and a wrong type before the cast;
            // without a message, no reply target is set.
            if (b != null && b.getSerializable("message_info") instanceof CircleMessageInfos.CircleMessageItemInfo) {
                CircleMessageInfos.CircleMessageItemInfo messageInfo = (CircleMessageInfos.CircleMessageItemInfo) b.getSerializable("message_info");
                setReply(messageInfo.get_id(), messageInfo.getNickname());
            }
        }
    }

    /**
     * 布局里没有详情 fragment 时放到评论栏上方
     */
    private void addDetailFragment() {
        // 评论栏固定在底部，帖子和评论在它上面
        View bar = binding.commentActionBar.getRoot();
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        // The bar is pinned to the bottom and the container is placed ABOVE the bar's root id, so
        // the list never covers the bar. The container is inserted at index 0, so it is drawn
        // beneath the other children.
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bar.setLayoutParams(barParams);
        // Casting the binding root requires the layout's root to be a RelativeLayout.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragmentContainer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.commentActionBarRoot);
        ((RelativeLayout) binding.getRoot()).addView(container, 0, params);

        // 布局里已有或重建时恢复的详情 fragment 不再添加
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The fragment list may be null when no fragment has been added yet.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof CirclePostItemDetailFragment) {
                    return;
                }
            }
        }
        // The fragment goes into the container created above, found by its fragmentContainer id.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new CirclePostItemDetailFragment()).commit();
    }

    /**
     * 点评论列表中的一条：回复它
     */
    public void replyTo(CirclePostItemCommentInfo info) {
        setReply(info.get_id(), info.getNickname());
    }

    private void setReply(String replyId, String nickname) {
        mReplyId = replyId;
        // A nickname of abc gives the hint "回复 abc:". The field then takes focus and the keyboard
        // opens.
        mEditText.setHint("回复 " + nickname + ":");
        mEditText.requestFocus();
        Common.showIM(true, mEditText);
    }

    private CircleBasePostItemInfo getItemInfo() {
        return (CircleBasePostItemInfo) getIntent().getSerializableExtra("info");
    }

    private void sendComment() {
        final String content = mEditText.getText().toString().trim();
        // The text is trimmed first, so input that is only whitespace counts as empty.
        if (content.length() == 0) {
            ToastUtils.show(MyApplication.context, "请输入评论内容");
            return;
        }
        if (!StateManager.getDefaultInstance().isLogin()) {
            // The typed text stays in the field while the login screen is open.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // 从消息进入时，fragment 取到帖子后会把完整的帖子写回 intent
        CircleBasePostItemInfo itemInfo = getItemInfo();
        // When the intent info is a message, the comment goes to the message's postId rather than
        // to the message's own id.
        String postId = itemInfo instanceof CircleMessageInfos.CircleMessageItemInfo
                ? ((CircleMessageInfos.CircleMessageItemInfo) itemInfo).getPostId() : itemInfo.get_id();
        // A null mReplyId sends a comment on the post itself rather than a reply.
        VipcDataClient.getCircleData().sendComment(postId, new CircleSendCommentInfo(content, mReplyId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<RequestInfo>() {
                    @Override
                    public void onNext(RequestInfo requestInfo) {
                        // Only an "ok" status resets the bar: the text and hint are cleared, the
                        // reply target is dropped, and the keyboard is hidden. Any other status
                        // keeps the text and reply target so the user can try again.
                        if ("ok".equals(requestInfo.getStatus())) {
                            ToastUtils.show(MyApplication.context, "评论成功");
                            mEditText.setText("");
                            mEditText.setHint("");
                            mReplyId = null;
                            Common.showIM(false, mEditText);
                            RxBus.getDefault().send(new CircleCommentUpdateEvent());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // The confirmation dialog is given this activity and the post from the "info"
                // extra.
                CircleCommonMethod.deleteDialog("删除", "确定删除这条帖子吗？", "删除", "取消", this, getItemInfo());
                break;
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;
            case R.id.my_attention_button:
                new ClickHandlers().onClickFocus(v);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before the activity finishes.
            Common.showIM(false, mEditText);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
