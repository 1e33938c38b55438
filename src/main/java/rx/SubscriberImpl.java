/*
 * Subclasses supply onNext; a dialog passed to setDialog before the stream ends is closed by both
 * onCompleted and onError.
 */
package rx;

import android.app.ProgressDialog;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 默认的订阅者：子类只需实现 onNext。可带一个进度框，请求结束或出错时关闭；
 * 出错时提示服务器返回的错误信息，没有则提示网络错误。
 */
public abstract class SubscriberImpl<T> extends Subscriber<T> {

    private ProgressDialog mDialog;

    public void setDialog(ProgressDialog dialog) {
        mDialog = dialog;
    }

    public void dismissDialog() {
        // Does nothing when no dialog was set or the dialog is already hidden, so both end paths
        // can call it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        e.printStackTrace();
        String message = null;
        if (e instanceof HttpException) {
            // 服务器的错误信息在响应体的 message 字段
            try {
                // A body that is not JSON, or a missing body, throws into the empty catch and
                // leaves message null; an absent field also yields null.
                message = new JSONObject(((HttpException) e).response().errorBody().string()).optString("message", null);
            } catch (Exception ignored) {
            }
        }
        if (message != null) {
            ToastUtils.show(MyApplication.context, message);
        } else {
            ToastUtils.show(MyApplication.context, R.string.networkError);
        }
    }
}
