// Stand-in for TakePhoto's TakePhotoFragment (com.jph.takephoto:takephoto_library, not served): a support
// Fragment owning a TakePhoto that reports to takeSuccess/takeFail/takeCancel.
package com.jph.takephoto.app;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.jph.takephoto.model.TResult;

/**
 * Unlike the library's fragment, this one passes no activity results, permission results or saved
 * state on to its TakePhoto.
 */
public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {
    private TakePhoto mTakePhoto;

    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhoto(getActivity().getApplicationContext(), this);
        }
        return mTakePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("TakePhotoFragment", "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("TakePhotoFragment", "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i("TakePhotoFragment", "takeCancel");
    }
}
