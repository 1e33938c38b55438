/*
 * Collects feedback text and an optional contact, then posts them through feedBack together with
 * app version, channel id and the platform "android". The submit menu item calls send. send
 * rejects empty content and ignores taps while a request is pending. On success it shows a
 * thank-you toast, calls Common.showIM(false, …) on the content field and finishes. Any failure
 * only clears the pending flag.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit2.Response;

/**
 * 意见反馈：填写内容和联系方式，提交到 suggests
 */
public class FeedBackActivity extends BaseActivity {

    private EditText mContent;
    private EditText mContact;
    /**
     * True from the moment a request is queued until one of the three callbacks runs. While true,
     * further submits are dropped.
     */
    private boolean isSending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("意见反馈");
        mContent = (EditText) findViewById(R.id.feedbackContent);
        mContact = (EditText) findViewById(R.id.feedbackContact);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item uses R.id.action_right2 so onOptionsItemSelected can tell it apart from the up
        // button.
        menu.add(Menu.NONE, R.id.action_right2, 0, "提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Common.showIM(false, mContent);
                finish();
                return true;
            case R.id.action_right2:
                send();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        String content = mContent.getText().toString().trim();
        // Content is trimmed first, so whitespace-only input counts as empty and only shows the
        // prompt.
        if (content.length() == 0) {
            ToastUtils.show(MyApplication.context, "请填写反馈内容");
            return;
        }
        // The empty check runs before this guard, so an empty submit still shows its prompt even
        // while another request is pending.
        if (isSending) {
            return;
        }
        isSending = true;
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        // The contact is optional. An empty field is sent as an empty string.
        body.addProperty("contact", mContact.getText().toString().trim());
        body.addProperty("version", Common.getVersionName(MyApplication.context));
        body.addProperty("channel", Common.getChannelID(MyApplication.context));
        body.addProperty("platform", "android");
        VipcDataClient.getMainData().feedBack(body).enqueue(new MyRetrofitCallback<JsonObject>() {
            @Override
            protected void responseSuccessful(Response<JsonObject> response) {
                super.responseSuccessful(response);
                isSending = false;
                ToastUtils.show(MyApplication.context, "感谢您的反馈");
                Common.showIM(false, mContent);
                finish();
            }

            @Override
            protected void responseFail(Response<JsonObject> response) {
                // The flag is reset on an unsuccessful response and, below, on a failed call. In
                // both cases the user can submit again and the page stays open.
                super.responseFail(response);
                isSending = false;
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                super.onFailure(call, t);
                isSending = false;
            }
        });
    }
}
