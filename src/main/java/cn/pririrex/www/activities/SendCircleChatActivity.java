/*
 * Posts a chat to the circle through the Retrofit circle client, while the JSON and solution
 * request hooks of the base class return null here. sendCircle checks the text, marks sending, and
 * shows a cancellable progress dialog tied to the call. On an "ok" status it hands over to
 * sendSuccessful, which clears the text, posts SendCircleSuccessEvent, sets RESULT_OK and
 * finishes.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.databinding.ViewStubProxy;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ChatRequest;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.event.SendCircleSuccessEvent;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 在圈子里发表聊天：正文加可选话题，发到 chats
 */
public class SendCircleChatActivity extends SendCircleBaseActivity {

    @Override
    protected boolean isChat() {
        return true;
    }

    @Override
    protected AjaxCallback getAjaxCallback() {
        return null;
    }

    @Override
    protected ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding) {
        // A ViewStub's layout can only be set before inflation, so an already inflated stub is
        // returned as is.
        if (!binding.sendCircle.isInflated()) {
            binding.sendCircle.getViewStub().setLayoutResource(R.layout.viewstub_send_circle);
        }
        return binding.sendCircle;
    }

    @Override
    protected JSONObject getSendParams() {
        return null;
    }

    /**
     * 聊天不走方案接口
     */
    @Override
    protected SolutionBaseRequest getSendNewParams() {
        return null;
    }

    @Override
    protected int getSendType() {
        return 1;
    }

    @Override
    protected String getActionBarTitle() {
        return "发表聊天";
    }

    @Override
    protected void sendCircle() {
        // Whitespace-only text is refused with a toast before any request is made.
        String content = mContent.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtils.show(MyApplication.context, "请输入内容");
            return;
        }
        // Both callbacks below reset the sending flag, so it stays set only while a call is in
        // flight.
        setSending(true);
        final Call<StatusInfo> call = VipcDataClient.getCircleData().sendChat(new ChatRequest(content, getTopic()));
        progressDialog = ProgressDialog.show(this, "", "请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Back cancels the dialog, which cancels the call; Retrofit then reports the cancel
        // through onFailure, which resets the sending state.
        progressDialog.setOnCancelListener(dialog -> call.cancel());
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
                // A non-ok status or empty body only closes the dialog, and the screen stays open
                // with the text kept.
                if (response.body() != null && "ok".equals(response.body().getStatus())) {
                    sendSuccessful(response);
                }
            }
        });
    }

    /**
     * 发表成功：清掉草稿，通知聊天列表刷新
     */
    @Override
    protected void sendSuccessful(Response<StatusInfo> response) {
        ToastUtils.show(MyApplication.context, "发表成功");
        mContent.setText("");
        mTempContent = "";
        EventBus.getDefault().post(new SendCircleSuccessEvent());
        setResult(RESULT_OK);
        finish();
    }
}
