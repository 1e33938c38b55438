/*
 * Click callbacks for circle post views, each reading the data it acts on from the clicked view's
 * tags. The navigation handlers build an Intent from the tagged post, message or image list and
 * start an activity from the view's context. The follow and like/unlike handlers need a logged-in
 * StateManager state and otherwise open LoginActivity. When logged in, they send a request on the
 * IO scheduler and, back on the main thread, update the clicked TextView and the tagged post
 * object in place. A successful like or unlike also posts the updated post as an
 * UpdateMyCircleRecyclerViewEvent on the RxBus.
 */
package cn.pririrex.www.handlers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleLikeRequestInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.RequestInfo;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.event.UpdateMyCircleRecyclerViewEvent;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import data.VipcDataClient;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClickHandlers {
    //进入帖子详情
    public void onClickPostItem(View v, boolean reply) {
        Intent intent = new Intent(v.getContext(), CirclePostItemDetailActivity.class);
        intent.putExtra("info", (Serializable) v.getTag());
        if (v.getTag() instanceof CircleMessageInfos.CircleMessageItemInfo) {
            CircleMessageInfos.CircleMessageItemInfo itemInfo = (CircleMessageInfos.CircleMessageItemInfo) v.getTag();
            if (itemInfo.isPostWasDeleted()) {
                Snackbar.make(v,"帖子已经删除",Snackbar.LENGTH_LONG).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("message_info", itemInfo);
            intent.putExtra("b", bundle);
        }
        intent.putExtra("reply", reply);
        v.getContext().startActivity(intent);
    }
    //进入用户主页
    public void onClickHeadPortrait(View v) {
        // Does nothing unless the R.string.tag tag holds a post.
        if (v.getTag(R.string.tag) instanceof CircleBasePostItemInfo) {
            Intent intent = new Intent(v.getContext(), CircleOtherSheetActivity.class);
            CircleBasePostItemInfo basePostItemInfo = (CircleBasePostItemInfo) v.getTag(R.string.tag);
            // Index is 0 when the stored "recommend_type" is "sport", which is also the default
            // when nothing is stored, and 1 for any other value.
            String s = PreferencesUtils.getString(v.getContext(), "recommend_type", "sport");
            int index = (s != null && s.equals("sport")) ? 0 : 1;
            // When logged in and the post's uid equals the logged-in id, the user's own sheet
            // activity replaces the other-user sheet, with the same extras.
            if (StateManager.getDefaultInstance().isLogin() && basePostItemInfo.getUid().equals(((LoginState) StateManager.getDefaultInstance().getCurState()).get_id())) {
                intent = new Intent(v.getContext(), CircleMySheetActivity.class);
            }
            intent.putExtra("uid", basePostItemInfo.getUid());
            intent.putExtra("nickName", basePostItemInfo.getNickname());
            intent.putExtra("index", index);
            v.getContext().startActivity(intent);
        }

    }
    //查看大图
    public void onClickImage(View v) {
        final CircleBasePostItemInfo itemInfo = (CircleBasePostItemInfo) v.getTag(R.string.tag);
        String url = (String) v.getTag(R.string.urlTag);
        Intent intent = new Intent(v.getContext(), ImageBrowserActivity.class);
        final ArrayList<String> list = new ArrayList<>();
        // Observable.from with no scheduler emits synchronously, so the list holds every image key
        // in post order before indexOf runs. For example, keys [a, b, c] with b tapped give index
        // 1; a URL not in the list gives -1.
        Observable.from(itemInfo.getImages()).subscribe(new Action1<CircleBasePostItemInfo.Images>() {
            @Override
            public void call(CircleBasePostItemInfo.Images images) {
                list.add(images.getKey());
            }
        });
        int index = list.indexOf(url);
        intent.putStringArrayListExtra("imageUrls", list);
        intent.putExtra("index", index);
        v.getContext().startActivity(intent);
    }
    //关注
    public void onClickFocus(View v) {
        if (StateManager.getDefaultInstance().isLogin()) {
            CircleBasePostItemInfo info = (CircleBasePostItemInfo) v.getTag();
            // The request runs on the IO scheduler and results arrive on the main thread, so
            // onNext can touch the view directly.
            VipcDataClient.getCircleData().focus(info.getUid()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<RequestInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are reported through CircleCommonMethod.toastError, and the
                            // view stays unchanged.
                            CircleCommonMethod.toastError(e);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(RequestInfo circleRequestInfo) {
                            // Only status "ok" changes the view: it gets the followed icon, the
                            // new color and the text "已关注", and its click listener is removed so a
                            // second follow cannot be sent. Any other status leaves the view as it
                            // was.
                            switch (circleRequestInfo.getStatus()) {
                                case "ok":
                                    TextView textView = (TextView) v;
                                    textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.has_focused, 0, 0);
                                    textView.setTextColor(v.getContext().getResources().getColor(R.color.textColor));
                                    textView.setText("已关注");
                                    v.setOnClickListener(null);
                                    break;
                            }
                        }
                    });
        } else {
            v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
        }
    }
    //喜欢和无聊点击
    public void onClickLikeUnlike(View v) {
        // Ignored unless the plain tag is a post.
        if (v.getTag() instanceof CircleBasePostItemInfo) {
            if (!StateManager.getDefaultInstance().isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
            } else {
                final CircleBasePostItemInfo info = (CircleBasePostItemInfo) v.getTag();
                CircleLikeRequestInfo circleLikeRequestInfo = new CircleLikeRequestInfo();
                int id = -1;
                boolean like = true;
                // The like view sends +1 and later shows like_already. The unLike view sends -1,
                // shows dislike_already and sets like to false.
                switch (v.getId()) {
                    case R.id.like:
                        circleLikeRequestInfo.setWonderful(1);

                        id = R.drawable.like_already;
                        break;
                    case R.id.unLike:
                        circleLikeRequestInfo.setWonderful(-1);
                        id = R.drawable.dislike_already;
                        like = false;
                        break;
                }
                Observable<CircleLikeRequestInfo> infoObservable = VipcDataClient.getCircleData().setCircleLike(info.get_id(), circleLikeRequestInfo);
                // Copied into final locals so the anonymous subscriber can capture them.
                final int finalId = id;
                final boolean finalLike = like;
                infoObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<CircleLikeRequestInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                CircleCommonMethod.toastError(e);
                            }

                            @Override
                            public void onNext(CircleLikeRequestInfo circleLikeRequestInfo) {
                                Log.i("dzj", circleLikeRequestInfo.getStatus() + "");
                                // On status code 200, the count is read back from the TextView's
                                // own text and incremented, so "12" becomes 13. The new count is
                                // stored as the post's wonderful or unWonderful count, with
                                // myWonder set to 1 or -1, and canWonder is cleared. Any other
                                // code shows the server's message in a Snackbar.
                                if (circleLikeRequestInfo.getStatusCode() == 200) {
                                    Drawable drawable = v.getResources().getDrawable(finalId);
                                    TextView textView = (TextView) v;
                                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    info.setCanWonder(false);
                                    int count = Integer.valueOf(textView.getText().toString());
                                    count++;
                                    textView.setText("" + count);
                                    if (finalLike) {
                                        info.setWonderful(count);
                                        info.setMyWonder(1);
                                    } else {
                                        info.setUnWonderful(count);
                                        info.setMyWonder(-1);
                                    }
                                    RxBus.getDefault().send(new UpdateMyCircleRecyclerViewEvent(info));
                                } else {
                                    Snackbar.make(v, circleLikeRequestInfo.getMessage(), Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }
    }
}
