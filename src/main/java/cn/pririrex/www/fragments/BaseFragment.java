/*
 * Base class for the app's support fragments. A subclass builds its view by overriding the
 * protected onCreateView(Bundle) hook and calling one of the setContentView overloads. The final
 * lifecycle onCreateView stores the inflater and container for those overloads to use, runs the
 * hook, and returns whatever view was set. setContentView also creates the AQuery helper and wires
 * an optional swipe-refresh layout. The remaining methods are shared helpers for network-result
 * checks, action bar and back-stack handling, login-state lookup, status-bar padding and progress
 * dialogs.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    protected View contentView;

    /**
     * Stays null unless the content view contains R.id.swipe_refresh_layout. Set by
     * setContentView(View).
     */
    protected VerticalSwipeRefreshLayout mSwipeRefreshLayout;

    protected ViewGroup container;

    /**
     * Valid only from onCreateView until onDestroyView, which nulls it. setContentView(int) fails
     * outside that window.
     */
    protected LayoutInflater inflater;
    protected AQuery aQuery;

    public Context getContext () {
        return super.getContext();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        View view = getContentView();
        return view == null ? super.onCreateView(inflater, container, savedInstanceState) : view;
    }

    /**
     * Does nothing when no swipe-refresh layout was found. Otherwise it enables the layout, sets
     * its colour scheme and installs the listener.
     */
    public void setDefaultOnRefreshListener (SwipeRefreshLayout.OnRefreshListener listener) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            mSwipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * Fragment生命周期中的onCreate没办法设置contentView，
     * 我这里定义了自己的onCreate方法，Fragment会先找到我这个方法，
     * 子Fragment通过复写我这个方法，来设置contentView
     */
    protected void onCreateView (Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // References are dropped here, so findViewById returns null until a new view is created.
        contentView = null;
        container = null;
        inflater = null;
    }

    public Context getApplicationContext () {
        return MyApplication.context;
    }

    public void setContentView (int layoutResID) {
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView (int layoutResID, boolean b) {
        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        setContentView(inflater.inflate(layoutResID, null, b));
    }

    /**
     * Must be called before setProgressBar or any other use of aQuery, because the AQuery instance
     * is created here.
     */
    public void setContentView (View view) {
        contentView = view;
        aQuery = new AQuery(contentView);
        mSwipeRefreshLayout = (VerticalSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {
            // The layout is disabled here and then re-enabled by setDefaultOnRefreshListener on
            // the next line, so it ends up enabled with this fragment as its refresh listener.
            mSwipeRefreshLayout.setEnabled(false);
            setDefaultOnRefreshListener(this);
        }
    }

    public View getContentView () {
        return contentView;
    }

    public View findViewById (int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDetach () {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void replaceFragment (int layout, BaseFragment baseFragment) {
        // Adding to the back stack lets Back, or popBackStack, restore the previous fragment in
        // that container.
        getActivity().getSupportFragmentManager().beginTransaction().replace(layout, baseFragment).
                addToBackStack(null).commit();
    }

    protected void setProgressBar () {
        // Requires R.id.progressBar in the content view and a prior setContentView call, since
        // aQuery is otherwise null.
        GoogleProgressBar googleProgressBar = (GoogleProgressBar) findViewById(R.id.progressBar);
        aQuery.progress(googleProgressBar);
    }

    /**
     * Returns false and shows a toast when the result object is null or the status carries an
     * error. The status's own error text is preferred, and the networkError string is used when
     * that text is null or empty. The status must be non-null.
     */
    public boolean checkNetwork (Object object, AjaxStatus status) {
        boolean result = true;
        if ((object == null) || (status.getError() != null)) {
            String str = (status.getError() == null || status.getError().equals("")) ?
                    getString(R.string.networkError) : status.getError();
            ToastUtils.show(getActivity(), str);
            result = false;
        }
        return result;
    }

    protected ActionBar getActionB () {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppCompatActivity mActivity = (AppCompatActivity) getActivity();
        return mActivity.getSupportActionBar();
    }

    protected void hideActionBarDisplay () {
        if (getActionB() != null) {
            getActionB().setDisplayShowCustomEnabled(true);
            getActionB().setDefaultDisplayHomeAsUpEnabled(false);
            getActionB().setDisplayHomeAsUpEnabled(false);
            getActionB().setDisplayShowTitleEnabled(false);
            getActionB().setDisplayUseLogoEnabled(false);
        }
    }

    public void finishActivity () {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void popBackStack () {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Returns the current state only when it is a LoginState. Otherwise it returns null and also
     * finishes the host activity, so callers should stop on null.
     */
    public LoginState getLoginState () {
        BaseState mLoginState = StateManager.getDefaultInstance().getCurState();
        if (!(mLoginState instanceof LoginState)) {
            mLoginState = null;
            finishActivity();
        } else {
            mLoginState = (LoginState) mLoginState;
        }

        return ((LoginState) mLoginState);
    }

    /**
     * Same lookup as getLoginState, but static and without finishing any activity.
     */
    public static LoginState getLoginState2 () {
        BaseState mLoginState = StateManager.getDefaultInstance().getCurState();
        if (!(mLoginState instanceof LoginState)) {
            mLoginState = null;
        } else {
            mLoginState = (LoginState) mLoginState;
        }

        return ((LoginState) mLoginState);
    }

    /**
     * Adds to the existing top padding, so each call grows it again. Left, right and bottom
     * padding are reset to 0. For example, on API 19 or 20 the new top padding is the status bar
     * height plus the old top padding plus 7.5dp in pixels. On API 21 and up the 7.5dp is not
     * added, and below 19 only the 7.5dp is added.
     */
    public void setTopPadding () {
        if (Build.VERSION.SDK_INT > 20) {
            getContentView().setPadding(0, Common.getStatusBarHeight(getContext()) + getContentView().getPaddingTop(), 0, 0);
        } else if (Build.VERSION.SDK_INT == 20 || Build.VERSION.SDK_INT == 19) {
            getContentView().setPadding(0, Common.getStatusBarHeight(getContext()) + getContentView().getPaddingTop() + Common.dip2px(getApplicationContext(), 7.5), 0, 0);
        } else {
            getContentView().setPadding(0, Common.dip2px(getApplicationContext(), 7.5) + getContentView().getPaddingTop(), 0, 0);
        }
    }

    @Override
    public void onRefresh () {

    }

    public ProgressDialog getProgressDialog () {
        // The dialog is shown immediately. Back can cancel it, but a touch outside cannot, and the
        // caller must dismiss it.
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "请稍后...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

}
