/*
 * Lets a logged-in user rate a site on three star bars and post a text comment. Each bar updates a
 * label with the phrase for its star value. The send action reads the three ratings, the comment
 * text and the login token and user id, posts them through websiteScore and closes the screen on
 * success. The site id and title come from the launching intent's extras.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RatingBar;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit2.Response;

public class WebsitesCommentsActivity extends BaseActivity {

    private AQuery mAq;
    /**
     * Site id from the "channel_id" extra, sent as _id.siteId.
     */
    private String mWEBSITE_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_comments);
        findViews();
        exect();
    }

    public void findViews() {

    }

    public void exect() {

        mAq = new AQuery(this);
        // getExtras() is used directly, so the launching intent must carry extras with
        // "channel_id" and "real_name".
        mWEBSITE_ID = this.getIntent().getExtras().getString("channel_id");
        String mName = this.getIntent().getExtras().getString("real_name");
        getSupportActionBar().setTitle(mName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Labels follow whole star values: 0 and 1 share the first phrase, and 2 to 5 each have
        // their own. Any other value, such as 2.5 on a bar that allows half stars, leaves the
        // label as it was.
        mAq.id(R.id.rbWebsiteExpRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float point, boolean fromUser) {
                if (point == 0f || point == 1f) {
                    mAq.id(R.id.tvExpText).text(R.string.WebsiteExpOne);
                }
                else if (point == 2f) {
                    mAq.id(R.id.tvExpText).text(R.string.WebsiteExpTwo);
                }
                else if (point == 3f) {
                    mAq.id(R.id.tvExpText).text(R.string.WebsiteExpThree);
                }
                else if (point == 4f) {
                    mAq.id(R.id.tvExpText).text(R.string.WebsiteExpFour);
                }
                else if (point == 5f) {
                    mAq.id(R.id.tvExpText).text(R.string.WebsiteExpFive);
                }
            }
        });

        // Same whole-star mapping, for the data-analysis rating and its label.
        mAq.id(R.id.rbDataAnaRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float point, boolean fromUser) {
                if (point == 0f || point == 1f) {
                    mAq.id(R.id.tvDataText).text(R.string.DataAnaOne);
                }
                else if (point == 2f) {
                    mAq.id(R.id.tvDataText).text(R.string.DataAnaTwo);
                }
                else if (point == 3f) {
                    mAq.id(R.id.tvDataText).text(R.string.DataAnaThree);
                }
                else if (point == 4f) {
                    mAq.id(R.id.tvDataText).text(R.string.DataAnaFour);
                }
                else if (point == 5f) {
                    mAq.id(R.id.tvDataText).text(R.string.DataAnaFive);
                }

            }
        });

        // Same whole-star mapping, for the withdrawal rating and its label.
        mAq.id(R.id.rbWithdrawRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float point, boolean fromUser) {
                if (point == 0f || point == 1f) {
                    mAq.id(R.id.tvWithdrawText).text(R.string.WithdrawOne);
                }
                else if (point == 2f) {
                    mAq.id(R.id.tvWithdrawText).text(R.string.WithdrawTwo);
                }
                else if (point == 3f) {
                    mAq.id(R.id.tvWithdrawText).text(R.string.WithdrawThree);
                }
                else if (point == 4f) {
                    mAq.id(R.id.tvWithdrawText).text(R.string.WithdrawFour);
                }
                else if (point == 5f) {
                    mAq.id(R.id.tvWithdrawText).text(R.string.WithdrawFive);
                }

            }
        });

    }

    /**
     * Does nothing unless a user is logged in. Otherwise it checks the comment and posts the three
     * scores with it.
     */
    public void sendComment() {
        if (StateManager.getDefaultInstance().isLogin()) {
            // Relies on the current state being a LoginState whenever isLogin is true.
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            String comment = mAq.id(R.id.etComments).getEditText().getText().toString();

            // An empty comment only shows a toast; whitespace-only text passes this check and is
            // sent.
            if (comment.length() == 0) {
                ToastUtils.show(getApplicationContext(), getString(R.string.SendWebsiteCommentEmpty));
            }
            else {
                float exp = mAq.id(R.id.rbWebsiteExpRatingbar).getRatingBar().getRating();
                float data = mAq.id(R.id.rbDataAnaRatingbar).getRatingBar().getRating();
                float withdraw = mAq.id(R.id.rbWithdrawRatingbar).getRatingBar().getRating();
                String token = loginState.getToken();
                String uid = loginState.get_id();
                // Body has flat fields uid, utk, exp, ana, wid and comment, plus a nested _id
                // object with siteId and userId; ratings go as floats, so 4 stars is sent as 4.0.
                JsonObject params = new JsonObject();
                JsonObject ids = new JsonObject();

                ids.addProperty("siteId", mWEBSITE_ID);
                ids.addProperty("userId", uid);
                params.addProperty("uid", uid);
                params.addProperty("utk", token);
                params.addProperty("exp", exp);
                params.addProperty("ana", data);
                params.addProperty("wid", withdraw);
                params.addProperty("comment", comment);
                params.add("_id", ids);

                // Only success is overridden; other outcomes go to MyRetrofitCallback's own
                // handling, and the screen stays open.
                VipcDataClient.getMainData().websiteScore(params).enqueue(new MyRetrofitCallback<JsonObject>() {
                    @Override
                    protected void responseSuccessful(Response<JsonObject> response) {
                        super.responseSuccessful(response);

                        ToastUtils.show(getApplicationContext(), getString(R.string.SendWebsiteCommentSuccess));
                        finish();
                    }
                });


            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After sending, control falls through to the superclass, while home finishes and
            // returns true at once.
            case R.id.send:
                sendComment();
                break;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_action, menu);
        // Replaces the icon of the first item in the inflated send menu.
        menu.getItem(0).setIcon(R.drawable.send);
        return true;
    }
}
