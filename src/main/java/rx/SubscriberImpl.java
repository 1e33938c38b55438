package rx;

import android.app.ProgressDialog;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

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
        if (!CircleCommonMethod.toastError(e)) {
            ToastUtils.show(MyApplication.context, R.string.networkError);
        }
    }
}
