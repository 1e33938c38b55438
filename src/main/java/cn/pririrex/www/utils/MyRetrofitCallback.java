/*
 * Base Retrofit callback: onResponse shows a toast when the network is unreachable and still
 * routes the response to responseSuccessful (empty by default) or responseFail. Any exception
 * thrown by those handlers is logged and never reaches Retrofit. onFailure shows an error toast,
 * so subclasses that override it should call super to keep that toast.
 */
package cn.pririrex.www.utils;

import cn.pririrex.www.application.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action;

/**
 * 对回调做处理
 */
public abstract class MyRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (!Common.isNetworkReachable(MyApplication.context)) {
                ToastUtils.show(MyApplication.context, "没有网络链接");
            }
            if (response.isSuccessful()) {
                responseSuccessful(response);
            } else {
                responseFail(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        CircleCommonMethod.toastError(t);
    }

    protected void responseSuccessful(Response<T> response) {

    }

    /**
     * Reads the error body as a string and hands it to CircleCommonMethod.getErrorMessage; errors
     * while reading are logged.
     */
    protected void responseFail(Response<T> response) {
        if (response != null && response.errorBody() != null) {
            try {
                String errorMessage = response.errorBody().string();
                CircleCommonMethod.getErrorMessage(errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Action() {
        };
    }
}
