/*
 * Base class for the app's screens. onCreate sets up shared state: the context, an empty parameter
 * map and a Gson instance. It then styles the action bar and status bar and calls the four setup
 * hooks in a fixed order. onDestroy calls the Destroy hook after the framework's own teardown.
 * Subclasses start background work through doAsync, which hands the three stages straight to
 * AsyncTaskUtils.
 */
package cai88.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cai88.views.DialogView;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

/**
 * 父抽象类
 */
public abstract class Cai88BaseActivity extends AppCompatActivity{
    protected Context context;
    protected DialogView dialogView;
    protected ProgressDialog pgView;


    protected Gson gson;
    protected HashMap<String,String> param;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        param = new HashMap<String,String>();
        GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        gson = gsonBuilder.create();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeAsUpIndicator(R.drawable.back_btn);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.indicatorBg)));
        }

        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#e03e3f"));
        }

        // Subclasses can count on this order: views are built before listeners are attached, and
        // data loading comes last, when both are ready.
        AppInit();
        ViewInit();
        ViewListen();
        DataInit();
    }

    protected abstract void AppInit(); // App初始化

    protected abstract void ViewInit(); // 页面初始化

    protected abstract void ViewListen(); // 页面事件监听初始化

    protected abstract void DataInit(); // 数据操作的初始化操作

    protected abstract void Destroy(); // 销毁方法

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs after the framework has already handled its own destroy.
        Destroy();
    }

    /**
     * Same three-stage contract as AsyncTaskUtils.doAsync, offered as an instance method for
     * subclasses.
     */
    public <T> void doAsync(CallEarliest<T> pCallEarliest,Callable<T> mCallable, cai88.common.Callback<T> mCallback) {
        AsyncTaskUtils.doAsync(pCallEarliest, mCallable, mCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()){
            // The up arrow closes this activity instead of navigating to a declared parent. Every
            // other item goes to the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
    
    public boolean isOnPause = false;
    public String actionType = "";
    public int undoPayResult = 0;
    
}
