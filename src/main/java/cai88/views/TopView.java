/*
 * Builds a reusable top bar by inflating view_top into this LinearLayout, then lets the hosting
 * screen switch parts of it on or off and attach a callback to each clickable part. The
 * constructors store the context and call initView, which finds the child views, registers this
 * object as their shared click listener and reads the dp10 spacing. Setter methods change text,
 * icons, colors and visibility, and most listener setters also make their button visible. onClick
 * routes each tap by view id to the matching listener field; the back button finishes the host
 * Activity when no back listener is set.
 */
package cai88.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cai88.common.Common;

import com.app.vipc.R;

/**
 * LinearLayout自定义控件 view_top.xml
 * <p/>
 * topTitle
 * backBtn and otherBtn
 */
public class TopView extends LinearLayout implements View.OnClickListener {
    private Context context = null;
    private LayoutInflater inflater = null;
    private TextView topTitle = null;
    private TextView leftTitle = null;
    private TextView backBtn = null;
    private LinearLayout dockBtn = null;
    private Button wanfaBtn, otherBtn, unLoginBtn = null;
    private LinearLayout shaixuanBtn;
    private ImageView shaixuanIv;
    private LinearLayout selectPnl = null;
    private ImageView selectIv;
    private ImageView topPhoneImg, topFreshImg, dockBtnImg, dockBtnImg2;//顶部条右侧图标_电话
    private TextView dockBtnImgTv;
    private TextView selectTitle = null;
    private ImageView caibabaIv;
    private RelativeLayout topPnl;
    /**
     * Checked by both animation end callbacks; once true, the bounce loop stops starting its next
     * leg.
     */
    private boolean stopSelectTitleAnimation = false;

    /**
     * Each listener stays null until its setter runs; onClick skips a null listener, except for
     * the back button, which then closes the Activity.
     */
    private OnBackListener backListener = null;
    private OnSelectTitleListener selectTitleListener = null;
    private OnDockListener dockListener = null;
    private OnWanfaListener wanfaListener = null;
    private OnUnLoginListener unLoginListener = null;
    private OnOtherListener otherListener = null;
    private OnShaixuanListener shaixuanListener = null;
    private OnDialListener onDialListener = null;
    private OnFreshListener onFreshListener = null;
    /**
     * Pixel size of the dp10 dimension, read once in initView and reused for the back button's
     * padding and left margin.
     */
    private int dp10;

    public TopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The field must be set before initView, which reads it for the inflater and the
        // resources.
        this.context = context;
        this.initView();
    }

    public TopView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    /**
     * Back icon used by setBackBtn(String); it stays null until changeTopBgTheme("kuai3") assigns
     * it.
     */
    private Drawable leftDrawable = null;
    private Drawable logoDrawable = null;

    private void initView() {
        inflater = LayoutInflater.from(context);
        // With this bar passed as root, the layout's views are attached as children of this bar
        // and the returned view is the bar itself, so the lookups below search those children.
        View view = inflater.inflate(R.layout.view_top, this);
        topPnl = (RelativeLayout) view.findViewById(R.id.topPnl);
        topTitle = (TextView) view.findViewById(R.id.topTitle);
        leftTitle = (TextView) view.findViewById(R.id.leftTitle);

        backBtn = (TextView) view.findViewById(R.id.backBtn);
        // All clickable children share this object as their listener; onClick tells them apart by
        // id.
        backBtn.setOnClickListener(this);
        dockBtn = (LinearLayout) view.findViewById(R.id.dockBtn);
        dockBtnImg = (ImageView) view.findViewById(R.id.dockBtnImg);
        dockBtnImg2 = (ImageView) view.findViewById(R.id.dockBtnImg2);
        dockBtnImgTv = (TextView) view.findViewById(R.id.dockBtnImgTv);
        dockBtn.setOnClickListener(this);
        wanfaBtn = (Button) view.findViewById(R.id.wanfaBtn);
        wanfaBtn.setOnClickListener(this);
        shaixuanBtn = (LinearLayout) view.findViewById(R.id.shaixuanBtn);
        shaixuanBtn.setOnClickListener(this);
        shaixuanIv = (ImageView) view.findViewById(R.id.shaixuanIv);
        selectPnl = (LinearLayout) view.findViewById(R.id.selectPnl);
        selectPnl.setOnClickListener(this);
        selectTitle = (TextView) view.findViewById(R.id.selectTitle);
        selectIv = (ImageView) view.findViewById(R.id.selectIv);
        caibabaIv = (ImageView) view.findViewById(R.id.caibabaIv);

        topPhoneImg = (ImageView) view.findViewById(R.id.topPhoneImg);
        topFreshImg = (ImageView) view.findViewById(R.id.topFreshImg);
        topPhoneImg.setOnClickListener(this);
        topFreshImg.setOnClickListener(this);
        unLoginBtn = (Button) view.findViewById(R.id.unLoginBtn);
        unLoginBtn.setOnClickListener(this);
        otherBtn = (Button) view.findViewById(R.id.otherBtn);
        otherBtn.setOnClickListener(this);

        // getDimensionPixelOffset converts the dimension to whole pixels by truncating.
        dp10 = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
    }

    /**
     * 设置首页的TopBar样式
     */
    public void setHomeStyle() {
        // Shows the image in place of the text title; selectPnl is not touched, so a select title
        // set earlier stays visible.
        caibabaIv.setVisibility(VISIBLE);
        topTitle.setVisibility(GONE);
    }

    public void changeTopBg() {
    }

    /**
     * 设置整个TopBar的背景色
     */
    public void changeTopBgTheme(String title) {
        // The constant is compared against title, so a null or unknown title falls through every
        // branch and leaves the bar unchanged. Each branch sets only what it names; other views
        // keep their earlier look.
        if ("kuai3".equals(title)) {// 开奖-快三
            topPnl.setBackgroundResource(R.drawable.topbg3);
            leftDrawable = context.getResources().getDrawable(R.drawable.top_back_left_kuaisan_icon);
            // The icon is squared at 22 times the factor from Common.GetD; with a factor of 2 that
            // is 44 by 44 pixels. Bounds are needed because setCompoundDrawables draws with the
            // drawable's current bounds.
            leftDrawable.setBounds(0, 0, (int) (22 * Common.GetD(context)), (int) (22 * Common.GetD(context)));
            backBtn.setCompoundDrawables(leftDrawable, null, null, null);
            backBtn.setTextColor(context.getResources().getColor(R.color.yellow3));
            selectIv.setImageResource(R.drawable.drap_jt_down3);
            selectTitle.setTextColor(context.getResources().getColor(R.color.yellow3));
            dockBtnImg.setImageResource(R.drawable.dockbtn3);
            dockBtnImgTv.setTextColor(context.getResources().getColor(R.color.yellow3));
        } else if ("klpk3".equals(title)) {// 开奖-快乐扑克
            topPnl.setBackgroundResource(R.drawable.topbg_klpk3);
            selectIv.setImageResource(R.drawable.drap_jt_down_klpk3);
            selectTitle.setTextColor(context.getResources().getColor(R.color.lightGray_03));
        } else if ("chartKlpk3".equals(title)) {
            topPnl.setBackgroundResource(R.drawable.topbg_klpk3);
            selectIv.setImageResource(R.drawable.drap_jt_down_klpk3);
            //统计图-快乐扑克3
            selectTitle.setTextColor(context.getResources().getColor(R.color.lightGray_03));
            otherBtn.setTextColor(0xffE5233F);
            // Unqualified LayoutParams is LinearLayout.LayoutParams, inherited by this class. The
            // button becomes 62 by 43 times the Common.GetD factor, for example 124 by 86 pixels
            // for a factor of 2, with zero margins.
            LayoutParams params = new LayoutParams((int) (62 * Common.GetD(context)), (int) (43 * Common.GetD(context)));
            params.setMargins(0, 0, 0, 0);// LayoutParams.setMargins(int left, int top, int right, int
            // bottom)
            otherBtn.setLayoutParams(params);
            otherBtn.setBackgroundResource(R.drawable.btn_square_yellow_selector);
        } else if ("chartKuai3".equals(title)) {
            // Same button resizing as the chartKlpk3 branch, but with the kuai3 background and
            // arrow.
            topPnl.setBackgroundResource(R.drawable.topbg3);
            selectIv.setImageResource(R.drawable.drap_jt_down3);
            //统计图-快三
            selectTitle.setTextColor(context.getResources().getColor(R.color.yellow3));
            otherBtn.setTextColor(0xffE5233F);
            LayoutParams params = new LayoutParams((int) (62 * Common.GetD(context)), (int) (43 * Common.GetD(context)));
            params.setMargins(0, 0, 0, 0);// LayoutParams.setMargins(int left, int top, int right, int
            // bottom)
            otherBtn.setLayoutParams(params);
            otherBtn.setBackgroundResource(R.drawable.btn_square_yellow_selector);
        } else if ("trendchart".equals(title)) {
            //走势图
            otherBtn.setTextColor(0xffE5233F);
            // Only the other button is restyled here; the background and title colors stay as they
            // were.
            LayoutParams params = new LayoutParams((int) (62 * Common.GetD(context)), (int) (43 * Common.GetD(context)));
            params.setMargins(0, 0, 0, 0);// LayoutParams.setMargins(int left, int top, int right, int
            // bottom)
            otherBtn.setLayoutParams(params);
            otherBtn.setBackgroundResource(R.drawable.btn_square_yellow_selector);
        } else if ("bifenzhibo".equals(title)) {//比分直播
            // Changes only the dock icon.
            dockBtnImg.setImageResource(R.drawable.dockbtn4);
        } else if ("setting".equals(title)) {
            dockBtnImg.setImageResource(R.drawable.user_top_settig);
        }
    }

    /**
     * 设置TopBar的TextView值
     *
     * @param text String
     */
    public void setTitle(String text) {
        // The plain title and the select panel exclude each other: this shows the title and hides
        // the panel, and setSelectTitle does the reverse.
        topTitle.setText(text);
        topTitle.setVisibility(VISIBLE);
        selectPnl.setVisibility(GONE);
    }

    /**
     * 主界面TopBar的Logo
     */
    public void setLogo() {
        topTitle.setCompoundDrawables(logoDrawable, null, null, null);
    }

    /**
     * 设置TopBar左边的TextView值
     */
    public void setLeftTitle(String text) {
        leftTitle.setText(text);
        // Nothing in this bar hides the left title again once it is shown.
        leftTitle.setVisibility(VISIBLE);
    }

    /**
     * 设置返回按钮和返回值
     *
     * @param text null,""(显示默认文字"返回")
     */
    public void setBackBtn(String text) {
        // Null and empty text both take the default label, and that path also drops any back
        // listener, so a tap then closes the Activity.
        if (text != null && !text.equals("")) {
            backBtn.setText(text);
        } else {
            backBtn.setText("返回");
            backListener = null;
        }
        // Uses the leftDrawable field, so the themed icon appears only if
        // changeTopBgTheme("kuai3") ran earlier; with null the button shows no left icon.
        backBtn.setCompoundDrawables(leftDrawable, null, null, null);
        backBtn.setVisibility(VISIBLE);
    }

    /**
     * 设置返回按钮,返回值,返回图片
     *
     * @param text
     * @param leftDrawable
     */
    public void setBackBtn(String text, android.graphics.drawable.Drawable leftDrawable) {
        // Clears the back listener, so setOnBackListener must be called after this method if a
        // custom back action is wanted; the same holds for setBackBtn(int).
        backListener = null;
        backBtn.setText(text);
        // The parameter shadows the field, so the shared icon is left alone; the drawable must not
        // be null and is sized 24 by 24 times the Common.GetD factor.
        leftDrawable.setBounds(0, 0, (int) (24 * Common.GetD(context)), (int) (24 * Common.GetD(context)));
        backBtn.setCompoundDrawables(leftDrawable, null, null, null);
        // Padding of dp10 on the left and top moves the icon and text away from that corner.
        backBtn.setPadding(dp10, dp10, 0, 0);
        backBtn.setVisibility(VISIBLE);
    }

    public void setBackBtn(int id) {
        backListener = null;
        backBtn.setText("");
        // These params take effect only when the button sits in a RelativeLayout; they center it
        // vertically, dp10 from the left edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp10;
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        backBtn.setLayoutParams(params);
        // Text and padding are cleared so that the background resource alone forms the button.
        backBtn.setPadding(0, 0, 0, 0);

        backBtn.setBackgroundResource(id);
        backBtn.setVisibility(VISIBLE);
    }

    public void setShaixuanBtn(int id) {
        // Only swaps the icon; visibility is left to setOnShaixuanListener or showShaixuan.
        shaixuanIv.setImageResource(id);
    }

    /**
     * 设置返回按钮(默认样式)
     */
    public void setBackBtn() {
        // Same as passing an empty string: default label and no back listener.
        this.setBackBtn("");
    }

    /**
     * 设置返回按钮监听
     *
     * @param listener OnBackListener
     */
    public void setOnBackListener(OnBackListener listener) {
        this.backListener = listener;
    }

    /**
     * 设置标题显示TextView
     *
     * @param title String
     */
    public void setSelectTitle(String title) {
        topTitle.setVisibility(GONE);
        selectPnl.setVisibility(VISIBLE);
        selectTitle.setText(title);
    }

    /**
     * 标题后面的动画
     */
    public void startSelectTitleAnimation() {
        // Each cycle: ta1 waits 1000 ms, then slides the arrow down 50 pixels over 500 ms; the
        // view snaps back, and ta2 slides it from 50 pixels above into place over 500 ms, so one
        // loop takes 2000 ms. Offsets are absolute pixels.
        final TranslateAnimation ta1 = new TranslateAnimation(0, 0, 0, 50);
        ta1.setStartOffset(1000);
        ta1.setDuration(500);
        ta1.setInterpolator(new LinearInterpolator());
        final TranslateAnimation ta2 = new TranslateAnimation(0, 0, -50, 0);
        ta2.setDuration(500);
        ta2.setInterpolator(new LinearInterpolator());

        ta1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end callback starts the other animation, forming an endless loop that only
                // the stop flag breaks.
                if (!stopSelectTitleAnimation) selectIv.startAnimation(ta2);
            }
        });
        ta2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!stopSelectTitleAnimation) selectIv.startAnimation(ta1);
            }
        });

        selectIv.startAnimation(ta1);
    }

    /**
     * 清除标题后面的动画效果
     */
    public void clearSelectTitleAnimation() {
        selectIv.clearAnimation();
        // The flag is what ends the loop; without it, an end callback that still arrives would
        // start the next leg.
        stopSelectTitleAnimation = true;
    }

    /**
     * 设置标题区域的背景
     *
     * @param id
     */
    public void setSelectPnlBg(int id) {
        selectPnl.setBackgroundResource(id);
    }

    /**
     * 设置标题区域的点击监听
     *
     * @param listener OnSelectTitleListener
     */
    public void setOnSelectTitleListener(OnSelectTitleListener listener) {
        this.selectTitleListener = listener;
    }

    /**
     * 设置右侧靠近按钮的点击监听
     *
     * @param listener OnDockListener
     */
    public void setOnDockListener(OnDockListener listener) {
        // Setting this listener also shows the dock button, even when the listener is null; a tap
        // then does nothing.
        dockBtn.setVisibility(VISIBLE);
        this.dockListener = listener;
    }

    public void showUnreadImg() {
        // Reveals the second dock image; nothing in this bar hides it again.
        dockBtnImg2.setVisibility(VISIBLE);
    }

    /**
     * 显示底明文字
     */
    public void showDockTV() {
        dockBtnImgTv.setVisibility(VISIBLE);
    }

    /**
     * 设置右侧玩法按钮的点击监听
     *
     * @param listener OnWanfaListener
     */
    public void setOnWanfaListener(OnWanfaListener listener) {
        // Like the dock setter, showing the button is a side effect of setting its listener.
        wanfaBtn.setVisibility(VISIBLE);
        this.wanfaListener = listener;
    }

    /**
     * 设置右侧筛选按钮的点击监听
     *
     * @param listener OnShaixuanListener
     */
    public void setOnShaixuanListener(OnShaixuanListener listener) {
        shaixuanBtn.setVisibility(VISIBLE);
        this.shaixuanListener = listener;
    }

    /**
     * 是否显示筛选按钮
     */
    public void showShaixuan(boolean isShow) {
        // Unlike setOnShaixuanListener, this only toggles visibility and leaves the listener as it
        // is.
        if (isShow) {
            shaixuanBtn.setVisibility(VISIBLE);
        } else {
            shaixuanBtn.setVisibility(GONE);
        }
    }

    /**
     * 是否显示解绑按钮
     */
    public void setUnLoginBtnVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its space.
        if (isShow) {
            unLoginBtn.setVisibility(VISIBLE);
        } else {
            unLoginBtn.setVisibility(GONE);
        }
    }

    /**
     * 设置点击解绑事件
     */
    public void setOnUnLoginListener(OnUnLoginListener listener) {
        // Does not show the button; pair it with setUnLoginBtnVisible(true).
        this.unLoginListener = listener;
    }

    /**
     * 设置其他按钮的显示和点击监听
     */
    public void showOtherBtn(String text, OnOtherListener listener) {
        // text must not be null, because the equals call below runs on it.
        otherBtn.setText(text);
        otherBtn.setVisibility(VISIBLE);
        // Only this exact label changes the text color; any other label keeps the current color,
        // such as one set by changeTopBgTheme.
        if (text.equals("发起合买")) {
            otherBtn.setTextColor(0xffFFFBB7);
        }
        this.otherListener = listener;
    }

    /**
     * 设置点击电话事件
     */
    public void setOnDialListener(OnDialListener listener) {
        // The phone icon appears only once this listener is set.
        topPhoneImg.setVisibility(VISIBLE);
        this.onDialListener = listener;
    }

    /**
     * 设置点击刷新事件
     */
    public void setOnFreshListener(OnFreshListener listener) {
        // The refresh icon appears only once this listener is set.
        topFreshImg.setVisibility(VISIBLE);
        this.onFreshListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; any other id ends in the default case and does nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                // With no back listener the context is cast to Activity and finished, so the bar
                // must be built with an Activity context for that fallback to work.
                if (backListener != null) {
                    backListener.onBack();
                } else {
                    ((Activity) context).finish();
                }
                break;
            case R.id.selectPnl:
                if (selectTitleListener != null) {
                    selectTitleListener.onSelectTitle();
                }
                break;
            case R.id.shaixuanBtn:
                if (shaixuanListener != null) {
                    shaixuanListener.onShaixuan();
                }
                break;
            case R.id.wanfaBtn:
                if (wanfaListener != null) {
                    wanfaListener.onWanfa();
                }
                break;
            case R.id.dockBtn:
                if (dockListener != null) {
                    dockListener.onDock();
                }
                break;
            case R.id.unLoginBtn:
                if (unLoginListener != null) {
                    unLoginListener.onUnLogin();
                }
                break;
            case R.id.otherBtn:
                if (otherListener != null) {
                    otherListener.onOther();
                }
                break;
            case R.id.topPhoneImg:
                if (onDialListener != null) {
                    onDialListener.onDial();
                }
                break;
            case R.id.topFreshImg:
                if (onFreshListener != null) {
                    onFreshListener.onFresh();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 返回按钮点击callback
     */
    public interface OnBackListener {
        /**
         * Called on a back tap in place of finishing the Activity.
         */
        void onBack();
    }

    /**
     * 标题区域点击callback
     */
    public interface OnSelectTitleListener {
        void onSelectTitle();
    }

    /**
     * 右侧靠近按钮点击callback
     */
    public interface OnDockListener {
        void onDock();
    }

    /**
     * 右侧玩法按钮点击callback
     */
    public interface OnWanfaListener {
        void onWanfa();
    }

    /**
     * 筛选
     */
    public interface OnShaixuanListener {
        void onShaixuan();
    }

    /**
     * 解绑
     */
    public interface OnUnLoginListener {
        void onUnLogin();
    }

    /**
     * 其他
     */
    public interface OnOtherListener {
        void onOther();
    }

    /**
     * 拨号
     */
    public interface OnDialListener {
        void onDial();
    }

    /**
     * 刷新
     */
    public interface OnFreshListener {
        /**
         * Called when the refresh icon is tapped; the icon is shown by setOnFreshListener.
         */
        void onFresh();
    }
}
