/*
 * Base screen for writing a circle post, with subclasses supplying the form stub, request body,
 * send type, title and success handling. onCreate binds the shared layout, inflates the subclass
 * stub, and loads topic tags into a grid of checkboxes that getTopic reads. The menu's right
 * action sends the post through sendSolution behind a cancellable progress dialog, with isSending
 * blocking a second send. For every send type except 2, typed text is saved as a draft in
 * preferences when the activity is destroyed and restored on the next open.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import cn.pririrex.www.adapters.CircleTopicAdapter;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PreferencesUtils;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;

import data.VipcDataClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class SendCircleBaseActivity extends BaseActivity implements View.OnClickListener {

    protected EditText mContent;
    private GridView mTopicGrid;


    protected LoginState loginState;

    protected String uid;
    protected String utk;

    protected ProgressDialog progressDialog;

    /**
     * onDestroy stores whatever this holds, so the saved draft is "" unless closeActivity filled
     * it first; it holds trimmed text, e.g. "  hi " becomes "hi".
     */
    protected String mTempContent = "";
    protected int typeId;
    /**
     * True from the start of sendCircle until the request succeeds or fails.
     */
    protected boolean isSending;

    protected abstract boolean isChat();

    protected abstract AjaxCallback getAjaxCallback();

    /**
     * The stub returned here is inflated once in onCreate, after findViews has run.
     */
    protected abstract ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding);

    protected abstract JSONObject getSendParams();

    /**
     * Body of the sendSolution request made by sendCircle.
     */
    protected abstract SolutionBaseRequest getSendNewParams();

    /**
     * 1 asks for "chat" topics; 2 turns off draft saving and restoring.
     */
    protected abstract int getSendType();

    protected abstract String getActionBarTitle();

    /**
     * Called only when the reply's status is "ok", after the dialog is dismissed.
     */
    protected abstract void sendSuccessful(Response<StatusInfo> response);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySendMainBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_send_main);
        findViews(binding);

        ViewStubProxy viewStubProxy = getViewStubProxy(binding);

        // A ViewStub leaves the layout once inflated, so inflating it again would fail; the check
        // guards that.
        if (!viewStubProxy.isInflated()) {
            viewStubProxy.getViewStub().inflate();

        }

        binding.getRoot().findViewById(R.id.planRoot).setOnClickListener(this);

        mTopicGrid = mAq.id(R.id.gvTopic).getGridView();

        VipcDataClient.getCircleData()
                .getTopic(getType())
                .enqueue(new MyRetrofitCallback<String[]>() {
                    @Override
                    protected void responseSuccessful(Response<String[]> response) {
                        super.responseSuccessful(response);

                        // The tag title and grid are shown only when at least one topic comes
                        // back; otherwise getTopic finds no checkboxes and returns "".
                        if (response.body() != null && response.body().length > 0) {

                            mAq.id(R.id.tagTitle).visible();
                            mTopicGrid.setAdapter(
                                    new CircleTopicAdapter(response.body(), mTopicGrid));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only R.id.tv_edit closes the screen; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.tv_edit:
                finish();
                break;
        }
    }

    /**
     * Send type 1 gives "chat"; any other type gives "", which is still passed to getTopic.
     */
    private String getType() {
        String type = "";
        switch (getSendType()) {
            case 1:
                type = "chat";
                break;
        }

        return type;
    }

    /**
     * Returns the text of the first checked box, or "" if none is checked; a GridView's children
     * are only its on-screen item views, and each is cast to CheckBox.
     */
    protected String getTopic() {
        String result = "";
        for (int i = 0; i < mTopicGrid.getChildCount(); i++) {
            final CheckBox cb = (CheckBox) mTopicGrid.getChildAt(i);
            if (cb.isChecked()) {
                result = cb.getText().toString();
                break;
            }
        }

        return result;
    }

    protected void findViews(ActivitySendMainBinding binding) {

        getSupportActionBar().setTitle(getActionBarTitle());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close);

        mContent = (EditText) binding.getRoot().findViewById(R.id.etComments);

        mContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Stops the scrolling parent from taking the gesture, so the text box can scroll
                // its own content; returning false lets the box handle the touch as usual.
                v.getParent().requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });

        // Send type 2 keeps no draft content
        if (getSendType() != 2) {
            // A stored draft is put back only when it is not empty.
            if (PreferencesUtils.getString(this, PreferencesNames.TEMP_CONTENT, "")
                    .length() > 0) {
                mContent.setText(PreferencesUtils.getString(this, PreferencesNames.TEMP_CONTENT));
            }
        }

        // When no user is logged in, loginState, uid and utk stay null.
        if (StateManager.getDefaultInstance()
                .isLogin()) {

            loginState = (LoginState) StateManager.getDefaultInstance()
                    .getCurState();

            uid = loginState.get_id();
            utk = loginState.getToken();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // Relies on the order in menu_actions: item 0 is hidden and item 1 becomes a text-only
        // send button handled as R.id.action_right2.
        menu.getItem(0)
                .setVisible(false);
        menu.getItem(1)
                .setIcon(null);
        menu.getItem(1)
                .setTitle("发表");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Common.showIM(false, mContent);

        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                break;
            case R.id.action_right2:
                // A tap while a send is in progress is consumed and does nothing.
                if (!isSending()) {
                    sendCircle();
                }
                break;

            default:
                return super.onOptionsItemSelected(item);

        }

        return true;
    }

    protected void closeActivity() {

        if (getSendType() != 2) {
            mTempContent = mContent.getText()
                    .toString()
                    .trim();
        }

        // The check uses the untrimmed text, so content of only spaces still asks for
        // confirmation, while the draft saved from it is "".
        if (mContent.getText()
                .toString()
                .length() > 0) {

            CircleCommonMethod.ExitDialog(getString(R.string.CancelEditting),
                    getString(R.string.CancelEdittingConfirm), getString(R.string.quit),
                    getString(R.string.cancel), this, null);

        } else {
            // Result 1 is set only when the box is empty and the screen closes at once.
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog from outliving its activity when the screen closes during
        // a send.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (getSendType() != 2) {
            PreferencesUtils.putString(this, PreferencesNames.TEMP_CONTENT, mTempContent);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and routed through closeActivity, so the default back handling never
        // finishes the screen directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            closeActivity();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    protected void sendCircle() {
        // The flag is raised before the request is built, so repeated taps cannot start a second
        // send.
        setSending(true);

        final Call<StatusInfo> call = VipcDataClient.getCircleData().sendSolution(getSendNewParams());
        progressDialog = ProgressDialog.show(this, "", "请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog cancels the call; Retrofit then reports a cancelled call through
        // onFailure, which clears the flag.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                call.cancel();
            }
        });

        call.enqueue(new MyRetrofitCallback<StatusInfo>() {
            @Override
            public void onFailure(Call<StatusInfo> call, Throwable t) {
                super.onFailure(call, t);
                progressDialog.dismiss();
                setSending(false);
            }

            @Override
            protected void responseSuccessful(Response<StatusInfo> response) {
                super.responseSuccessful(response);
                progressDialog.dismiss();
                setSending(false);

                // Comparing from the literal tolerates a null status; any status other than "ok"
                // just ends the wait with no further action.
                if ("ok".equals(response.body()
                                .getStatus())) {
                    sendSuccessful(response);

                }
            }
        });

    }

    protected boolean isSending() {
        return isSending;
    }

    protected void setSending(boolean sending) {
        isSending = sending;
    }
}
