/*
 * Abstract base screen for lottery trend charts. AppInit looks up a GameModel in the static
 * mGameMap by the "gamecode" extra and seeds issue, countdown and omission state from the intent.
 * ViewInit and ViewListen then build the shared chrome: the issue bar, the play-code grid, the
 * tabs, the mutually synced scroll views and the number-choosing panels. Subclasses supply the tab
 * labels (initTabInfo), the chart content for a tab (dealRecordTypeChoose) and the result hand-off
 * (chooseNum). A one-second Timer posts MSG_KEY_REMAINTIME to mHandler, which updates the
 * countdown and, when setRemainTime says so, fetches the current issue and omission rows. Each
 * omission response sends MSG_KEY_RENDERVIEW, which redraws through initDataView. ViewInit reads
 * gameModel and the layout params that AppInit creates, so AppInit has to run first.
 */
package cai88.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.entities.ApiAddressHelper;
import cai88.entities.BaseDataModel;
import cai88.entities.CurrentGameData;
import cai88.entities.GameModel;
import cai88.entities.OmissionModel;
import cai88.entities.PlayCodeModel;
import cai88.entities.ProxyModel;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.interfaces.OnScrollChangedListener;
import cai88.klsf.TrendChartsKlsfActivity;
import cai88.kuai3.TrendChartsKuai3Activity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.pl5.TrendChartsPaiLieWuActivity;
import cai88.ssq.TrendChartsSsqActivity;
import cai88.views.ChartOptView;
import cai88.views.DrawTrendChartsView;
import cai88.views.HorizontalScrollView4Cai88;
import cai88.views.ProgressView;
import cai88.views.TabView;
import cai88.views.TopView;
import cai88.views.TrendChartsDialog;
import cai88.views.VerticalScrollView;
import cai88.xuan5.TrendCharts11xuan5Activity;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 走势图基类
 */
public abstract class TrendChartsActivity extends Cai88BaseActivity implements View.OnClickListener {

	/** 趋势主题 */
	public static String THEME_1 = "theme1";
	public static String THEME_2 = "theme2";
	public static String THEME_3 = "theme3";
	public static String THEME_4 = "theme4";
	public static String THEME_5 = "theme5";

	/**
	 * Tab labels for the current play code, filled by the subclass in initTabInfo; selectPlayCode
	 * passes them to tabView only when the array is non-empty.
	 */
	protected String[] tabArray = null;
	/**
	 * Both lists are emptied by clearView before every redraw, so subclasses rebuild them from
	 * scratch in dealRecordTypeChoose.
	 */
	protected ArrayList<ChartOptView> drawViewList = new ArrayList<ChartOptView>();
	protected ArrayList<String> issueList = new ArrayList<String>();
	/**
	 * Replaced by each parsed response; if parsing throws, the assignment is skipped and the
	 * previous model stays in place.
	 */
	private BaseDataModel<CurrentGameData> bdModel = new BaseDataModel<CurrentGameData>();
	private BaseDataModel<ProxyModel> proxyModel = new BaseDataModel<ProxyModel>();
	/**
	 * One entry per issue, in reversed response order, with the last element giving lastIssue. It
	 * is seeded from the intent so DataInit can render before the first network reply arrives.
	 */
	protected ArrayList<OmissionModel> omissionList = new ArrayList<OmissionModel>();
	/**
	 * Cleared on every omission response but refilled only for the "3d" game, whose request also
	 * asks for DetailsList.
	 */
	public ArrayList<ProxyModel.DetailsListItemModel> detailsList = new ArrayList<ProxyModel.DetailsListItemModel>();

	/** 行计算数据 */
	protected ArrayList<ArrayList<Integer>> calDataList = new ArrayList<ArrayList<Integer>>();
	/**
	 * Per-column statistics indexed by column position: hit count, summed then averaged omission,
	 * longest omission and longest run of consecutive hits. resetCalculationData sizes them,
	 * setCalculationData fills them row by row, and setCalData finishes them.
	 */
	protected ArrayList<Integer> calRepeatedNum = new ArrayList<Integer>();
	protected ArrayList<Integer> calAvgOmissionNum = new ArrayList<Integer>();
	protected ArrayList<Integer> calMaxOmissionNum = new ArrayList<Integer>();
	protected ArrayList<Integer> calMaxDoubleNum = new ArrayList<Integer>();
	/**
	 * Scratch state per column: tmpcalMaxDoubleNum is the length of the current run of hits, and
	 * tmpAvgOmissionNum holds the latest omission value not yet added to the average sum.
	 */
	protected ArrayList<Integer> tmpcalMaxDoubleNum = new ArrayList<Integer>();
	protected ArrayList<Integer> tmpAvgOmissionNum = new ArrayList<Integer>();

	/**
	 * Parallel per-group arrays. In dataChooseList, "" means unchosen, "-1" means a cell that
	 * cannot be chosen, and any other value is the chosen display text taken from
	 * dataChooseDisplayList at the same index.
	 */
	protected ArrayList<String[]> dataChooseList = new ArrayList<String[]>();
	protected ArrayList<String[]> dataChooseDisplayList = new ArrayList<String[]>();

	protected ArrayList<ChartOptView[]> chartOptViewList = new ArrayList<ChartOptView[]>();
	/**
	 * Server clock taken from the response's addition.systime; end-time differences are measured
	 * against it rather than against the device clock.
	 */
	private Date systemDate = null;

	/**
	 * Index of the selected tab; it also indexes scrollArray, which has 10 rows, so tab tags have
	 * to stay below 10.
	 */
	private int tagIndex = 0;
	/**
	 * Short issue number minus one, set from each current-game response. It is used as the 3d
	 * detail page size when period is 0.
	 */
	private int yearIssueAmount = 100;
	protected boolean changePlayCode = false;
	protected String prePlayCode = "";
	protected String playCode = "";
	/**
	 * True for games that Common.isDipin accepts; the issue bar then shows the short issue plus
	 * Common.whenLotteryOpen text instead of a live countdown.
	 */
	private boolean changeIssueTheme = false;
	/**
	 * Toggled on every onConfigurationChanged call rather than read from the configuration; it
	 * starts false.
	 */
	private boolean landscape = false;
	/**
	 * Text scale passed to ChartOptView.setTextSize; onConfigurationChanged resets it to 1.
	 */
	protected float percent = 1f;
	/**
	 * First issue number seen after a reset; it is cleared when chart settings change so the next
	 * response sets it again.
	 */
	private String nowIssueCache = "";
	protected String nowIssue = "";
	private String lastIssue = "";
	/**
	 * Seconds until the current issue stops selling, decremented once per timer tick. Values at or
	 * below zero switch the bar to the "fetching" text and start polling.
	 */
	private long remainTimeLong = 0;
	/**
	 * Number of refresh requests fired since the countdown reached zero; it lets the first one
	 * fire after a single tick and the later ones every five ticks.
	 */
	private int remainTimeRequestCount = 0;
	/**
	 * Second countdown decremented with remainTimeLong. orgRemainBonusTimeLong keeps the value the
	 * server last sent, which decides how the polling in setRemainTime behaves.
	 */
	private long remainBonusTimeLong = 0;
	private long orgRemainBonusTimeLong = 0;// 记录起始奖金截至时间
	/**
	 * Ticks since the last refresh trigger; reset whenever setRemainTime asks for a request or the
	 * countdown hits exactly zero.
	 */
	private int currTimeCount = 0;

	/**
	 * Seconds from the server clock to the sale end instant and to midnight of the end date. Both
	 * come from the intent or from requestCurrentGameData and tick down with the timer.
	 */
	public long remainEndTimeLong = 0;
	public long remainEndDateLong = 0;
	public String endTimeStr = "";
	public int max = 0;

	/**
	 * 期次，默认50期
	 */
	protected int period = 50;
	/**
	 * Display toggles reloaded from cached preferences in AppInit and after the settings dialog's
	 * confirm button.
	 */
	protected boolean showLine = true;// 显示连线
	protected boolean showMissNumber = true;// 显示遗漏
	protected boolean showAnalysis = true;// 显示分析

	/**
	 * widthLeft is 50dp and height 26dp, both converted to pixels in AppInit; widthRight is left
	 * at 0 here and goes into generateParam for the right-hand chart.
	 */
	protected int widthLeft = 0;
	protected int widthRight = 0;
	protected int height = 0;

	/**
	 * Resolved from color resources in AppInit; toogleChooseCoin uses the white, red and blue ones
	 * for chosen and unchosen cells.
	 */
	protected int textColorWhite = 0;
	protected int textColorBlack = 0;
	protected int textColorGray = 0;
	protected int textColorRed = 0;
	protected int textColorBlue = 0;

	/**
	 * ARGB literals, high byte 0xff for full opacity.
	 */
	protected int circleColorRed = 0xffe5233f;
	protected int circleColorBlue = 0xff73baf0;
	protected int circleColorBrown = 0xfffbc646;
	protected int circleColor1 = circleColorRed;
	protected int circleColor2 = 0xff8fc617;

	/** 图颜色主题：0，默认；2，蓝色选中 */
	public int colorType = 0;

	/**
	 * Created by dealRemainTimer and cancelled in Destroy; its thread only posts messages, and all
	 * UI work happens in mHandler.
	 */
	private Timer timer = null;
	private boolean needRequest = false;

	/**
	 * Static, so it is shared by every instance and rebuilt by initGameMap on each AppInit.
	 */
	public static HashMap<String, GameModel> mGameMap;
	/**
	 * Set from mGameMap in AppInit; most methods read gameModel.gameCode without a null check, so
	 * the "gamecode" extra has to match one of the map keys.
	 */
	protected GameModel gameModel = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * 界面初始化
	 */
	@Override
	protected void AppInit() {
		// The layout must be set before ViewInit calls findViewById on its ids.
		setContentView(R.layout.trendcharts_activity);

		// The map has to exist before the lookup below.
		initGameMap();
		
		Intent intent = this.getIntent();
		Common.GetW(context);
		Common.GetH(context);
		// Reset before reading extras, so a launch without extras starts from empty lists and a
		// zero countdown.
		detailsList.clear();
		omissionList.clear();
		remainTimeLong = 0;
		nowIssue = "";

		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// gameModel.gameName is read on the next line, so the lookup has to succeed for
				// the title to be set.
				gameModel = mGameMap.get(bundle.getString("gamecode"));

				getSupportActionBar().setTitle(gameModel.gameName);

				if (gameModel != null) {
					// Sale status; the issue bar treats 4 as not on sale and shows the msg_unsale
					// text.
					gameModel.st = bundle.getInt("st");
				}
				playCode = bundle.getString("playcode");
				try {
					// A missing or wrong-typed extra makes addAll or the cast throw; the exception
					// is swallowed and the list stays empty.
					omissionList.addAll((ArrayList<OmissionModel>) bundle.getSerializable("omissionList"));
				} catch (Exception e) {
				}
				try {
					detailsList.addAll((ArrayList<ProxyModel.DetailsListItemModel>) bundle.getSerializable("detailsList"));
				} catch (Exception e) {
				}
				// The countdown values and issue numbers passed in by the caller let the bar show
				// without waiting for the first network reply.
				nowIssue = bundle.getString("nowIssue");
				remainTimeLong = bundle.getLong("remainTimeLong");
				remainBonusTimeLong = bundle.getLong("remainBonusTimeLong");
				remainEndDateLong = bundle.getLong("remainEndDateLong");
				remainEndTimeLong = bundle.getLong("remainEndTimeLong");
				endTimeStr = bundle.getString("endTimeStr");

				lastIssue = bundle.getString("lastIssue");
				max = bundle.getInt("max");
			}
		}

		// With no omission rows the countdowns are zeroed. The first tick then drops
		// remainTimeLong to -1 with currTimeCount 1 and remainTimeRequestCount 0, so setRemainTime
		// returns true and both requests fire after about one second.
		if (omissionList == null || omissionList.size() <= 0) {
			remainTimeLong = 0;
			remainBonusTimeLong = 0;
		}

		// Decided once per launch; both requestCurrentGameData and setRemainTime branch on it to
		// choose the issue-bar format.
		changeIssueTheme = Common.isDipin(gameModel.gameCode);
		// Normalises the incoming playCode through PlayCodeHelper before ViewInit matches it
		// against the play-code list.
		dealPlayCode();

		scaleShowAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_show);
		scaleDismissAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_dismiss);

		// Converted from dp with the density from Common.GetD; at density 2.0, widthLeft is 100px
		// and height is 52px.
		widthLeft = (int) (50 * Common.GetD(context));
		height = (int) (26 * Common.GetD(context));

		// The left and right cells use the same width and row height; leftLp also sizes the issue
		// and choose title labels in ViewInit.
		leftLp = new LinearLayout.LayoutParams(widthLeft, height);
		rightLp = new LinearLayout.LayoutParams(widthLeft, height);
		// Created with zero size here; anything that shows the chart views has to give them real
		// dimensions.
		chartRightViewLp = new FrameLayout.LayoutParams(0, 0);
		chartLeftViewLp = new FrameLayout.LayoutParams(0, 0);
		chooseViewLp = new FrameLayout.LayoutParams(0, (int) (35 * Common.GetD(context)));
		chooseItemViewLp = new LinearLayout.LayoutParams(0, height);

		// Period 0 means the whole day or year rather than a count; see the issueAmount parameter
		// in requestOmissionData.
		period = Common.GetCache4TrendChartsPeriod(context);
		showMissNumber = Common.GetCache4TrendChartsShowMissNumber(context);
		showLine = Common.GetCache4TrendChartsShowLine(context);
		showAnalysis = Common.GetCache4TrendChartsShowanalysis(context);

		textColorWhite = this.context.getResources().getColor(R.color.white);
		textColorBlack = this.context.getResources().getColor(R.color.black);
		textColorGray = this.context.getResources().getColor(R.color.color_gray_898989);
		textColorRed = this.context.getResources().getColor(R.color.yellowred);
		textColorBlue = this.context.getResources().getColor(R.color.color_blue_0a6dd2);

		// landscape is still false on the first AppInit, so this normally takes the GetW value;
		// onConfigurationChanged recomputes it.
		screenWidth = isLandscape() ? Common.GetH(context) : Common.GetW(context);
	}

	protected float screenWidth;
	private RelativeLayout mainChartBasePnl;
	private TopView topView;
	private LinearLayout issuePnl;
	private TextView issueTv;
	private TextView remainTimeTv;
	private LinearLayout tabPnl;
	private LinearLayout settingPnl;
	private TextView settingTv;
	private TextView issueTitleTv;
	private ProgressBar remainTimePb;
	private TabView tabView;
	private LinearLayout topTabPnl;
	private HorizontalScrollView4Cai88 topSv;
	protected LinearLayout topSvPnl;
	protected VerticalScrollView leftSv;
	protected DrawTrendChartsView drawLeftView;
	protected HorizontalScrollView4Cai88 rightHSv;
	protected VerticalScrollView rightVSv;
	protected DrawTrendChartsView drawView;
	protected LinearLayout.LayoutParams leftLp;
	protected LinearLayout.LayoutParams rightLp;
	protected FrameLayout.LayoutParams chartRightViewLp;
	protected FrameLayout.LayoutParams chartLeftViewLp;
	protected FrameLayout.LayoutParams chooseViewLp;
	protected LinearLayout.LayoutParams chooseItemViewLp;
	protected LinearLayout choosePnl;
	protected LinearLayout choosePnl_1;
	protected LinearLayout choosePnl_2;
	protected LinearLayout choosePnl_3;
	private LinearLayout chooseTitlePnl;
	protected TextView chooseTitleTv;
	protected TextView chooseTitleTv_2;
	protected TextView chooseTitleTv_3;
	private HorizontalScrollView4Cai88 chooseSv;
	protected LinearLayout chooseSvPnl;
	private LinearLayout chooseInfoPnl;
	private LinearLayout chooseInfoTitlePnl;
	private LinearLayout chooseInfoSvPnl;
	protected TextView chooseInfoResTv;
	private RelativeLayout playCodePnl;
	private LinearLayout singlePlaycode;
	private GridView playCodeGv;
	private LinearLayout chartLoadFailedPnl;
	private TextView errorTv;
	private Button reloadBtn;

	/**
	 * Slot 0 is never filled; slots 1 to 10 hold the line2 to line11 separators, so divLineIvs[k]
	 * is the view with id line(k+1).
	 */
	protected ImageView[] divLineIvs;

	private LinearLayout orientationBtn;
	private ImageView orientationIv;
	private Button completeBtn;

	/**
	 * Stays empty for "ssq", which has no play-code grid; selectPlayCode then takes its fallback
	 * branch.
	 */
	private ArrayList<PlayCodeModel> playCodeList;
	private PlayCodeAdapter playCodeAdapter;

	/**
	 * Used to show a floating view that ignores touches and focus, with TYPE_TOAST window type.
	 */
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mLayoutParams;
	private View viewBall;
	private TextView viewText;
	private LinearLayout viewBallItem;

	private Animation scaleShowAnimation;
	private Animation scaleDismissAnimation;

	/**
	 * what codes handled by mHandler: the countdown tick, a redraw of the current tab, and the
	 * reload button's forced fetch.
	 */
	private static final int MSG_KEY_REMAINTIME = 1;
	private static final int MSG_KEY_RENDERVIEW = 2;
	private static final int MSG_KEY_LOADDATA = 3;
	private int defer = 5000;

	/**
	 * 界面控件初始化
	 */
	@Override
	protected void ViewInit() {
		mainChartBasePnl = (RelativeLayout) findViewById(R.id.mainChartBasePnl);
		topView = (TopView) findViewById(R.id.topView);
		// Three header layouts: "3d" and "PaiLieSan" use the custom topView; non-high-frequency
		// games and Kuai3 games use the action bar; all other high-frequency games use topView.
		if ("3d".equals(gameModel.gameCode) || "PaiLieSan".equals(gameModel.gameCode)) {
			topView.setVisibility(View.VISIBLE);
			getSupportActionBar().hide();
		} else if ((!gameModel.isGaoPin) || Common.isKuai3(gameModel.gameCode)) {
			topView.setVisibility(View.GONE);
			getSupportActionBar().show();
		} else {
			topView.setVisibility(View.VISIBLE);
			getSupportActionBar().hide();
		}

		issuePnl = (LinearLayout) findViewById(R.id.issuePnl);
		issueTv = (TextView) findViewById(R.id.issueTv);
		remainTimeTv = (TextView) findViewById(R.id.remainTimeTv);
		tabPnl = (LinearLayout) findViewById(R.id.tabPnl);
		settingPnl = (LinearLayout) findViewById(R.id.settingPnl);
		settingTv = (TextView) findViewById(R.id.settingTv);
		issueTitleTv = (TextView) findViewById(R.id.issueTitleTv);
		remainTimePb = (ProgressBar) findViewById(R.id.remainTimePb);

		tabView = (TabView) findViewById(R.id.tabView);

		topTabPnl = (LinearLayout) findViewById(R.id.topTabPnl);
		topSv = (HorizontalScrollView4Cai88) findViewById(R.id.topSv);
		topSvPnl = (LinearLayout) findViewById(R.id.topSvPnl);

		leftSv = (VerticalScrollView) findViewById(R.id.leftSv);
		drawLeftView = (DrawTrendChartsView) findViewById(R.id.drawLeftView);

		rightHSv = (HorizontalScrollView4Cai88) findViewById(R.id.rightHSv);
		rightVSv = (VerticalScrollView) findViewById(R.id.rightVSv);
		drawView = (DrawTrendChartsView) findViewById(R.id.drawView);

		choosePnl = (LinearLayout) findViewById(R.id.choosePnl);
		chooseTitlePnl = (LinearLayout) findViewById(R.id.chooseTitlePnl);
		choosePnl_1 = (LinearLayout) findViewById(R.id.choosePnl01);
		choosePnl_2 = (LinearLayout) findViewById(R.id.choosePnl02);
		choosePnl_3 = (LinearLayout) findViewById(R.id.choosePnl03);
		chooseTitleTv = (TextView) findViewById(R.id.chooseTitleTv);
		chooseTitleTv_2 = (TextView) findViewById(R.id.chooseTitleTv2);
		chooseTitleTv_3 = (TextView) findViewById(R.id.chooseTitleTv3);
		chooseSv = (HorizontalScrollView4Cai88) findViewById(R.id.chooseSv);
		chooseSvPnl = (LinearLayout) findViewById(R.id.chooseSvPnl);
		chooseInfoPnl = (LinearLayout) findViewById(R.id.chooseInfoPnl);
		chooseInfoTitlePnl = (LinearLayout) findViewById(R.id.chooseInfoTitlePnl);
		chooseInfoSvPnl = (LinearLayout) findViewById(R.id.chooseInfoSvPnl);
		chooseInfoResTv = (TextView) findViewById(R.id.chooseInfoResTv);
		playCodePnl = (RelativeLayout) findViewById(R.id.playCodePnl);
		singlePlaycode = (LinearLayout) findViewById(R.id.singlePlaycode);
		playCodeGv = (GridView) findViewById(R.id.playCodeGv);

		chartLoadFailedPnl = (LinearLayout) findViewById(R.id.chart_load_failed);
		errorTv = (TextView) findViewById(R.id.errorTv);
		reloadBtn = (Button) findViewById(R.id.btn_reload);

		// 11 slots so that the ++divIndex pre-increment below fills indices 1 to 10 with line2 to
		// line11.
		divLineIvs = new ImageView[11];
		int divIndex = 0;
		// 分隔线从下标1开始存放
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line2);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line3);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line4);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line5);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line6);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line7);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line8);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line9);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line10);
		divLineIvs[++divIndex] = (ImageView) findViewById(R.id.line11);

		orientationBtn = (LinearLayout) findViewById(R.id.orientationBtn);
		orientationIv = (ImageView) findViewById(R.id.orientationIv);
		completeBtn = (Button) findViewById(R.id.completeBtn);

		// Colour themes for Kuai3 games, Klpk3 games and everything else; later theme checks use
		// the same predicates (Common.isKuai3, Common.isKlpk3).
		if (Common.isKuai3(gameModel.gameCode)) {
			mainChartBasePnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartKuai3Color1));

			topView.changeTopBgTheme("chartKuai3");// 快三边栏背景
			tabView.changeTheme("chartKuai3");// 快三tab切换背景

			singlePlaycode.setBackgroundResource(R.drawable.playcodebg3);// 快三玩法选择器背景
			issueTv.setTextColor(this.context.getResources().getColor(R.color.lightGreen));// 投注期号
			remainTimeTv.setTextColor(this.context.getResources().getColor(R.color.yellow2));// 截止时间

			tabPnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartKuai3Color2));// 快三tab颜色
			settingTv.setTextColor(this.context.getResources().getColor(R.color.lightGreen));// 设置按钮颜色
			issueTitleTv.setTextColor(this.context.getResources().getColor(R.color.lightGreen));// 期号前缀颜色

			topTabPnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartKuai3Color1));// 快三顶部背景

			// 分隔线
			if (divLineIvs != null && divLineIvs.length > 0) {
				for (int i = 0; i < divLineIvs.length; i++) {
					if (divLineIvs[i] != null) {
						divLineIvs[i].setBackgroundResource(R.color.linecolor3);
					}
				}
			}
			completeBtn.setTextColor(0xffe5233f);// 完成按钮字体颜色
			orientationIv.setImageResource(R.drawable.coin_screen_orientation);// 左下屏幕转换图标
		} else if (Common.isKlpk3(gameModel.gameCode)) {
			mainChartBasePnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartKlpk3Bg));

			topView.changeTopBgTheme("chartKlpk3");// 边栏背景
			tabView.changeTheme("chartKlpk3");// tab切换背景

			singlePlaycode.setBackgroundResource(R.drawable.playcodebg_klpk3);// 玩法选择器背景
			issueTv.setTextColor(this.context.getResources().getColor(R.color.lightGray_03));// 投注期号
			remainTimeTv.setTextColor(this.context.getResources().getColor(R.color.chartKlpk3Yellow));// 截止时间

			tabPnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartKlpk3Bg));// tab颜色
			settingTv.setTextColor(this.context.getResources().getColor(R.color.chartKlpk3Yellow));// 设置按钮颜色
			issueTitleTv.setTextColor(this.context.getResources().getColor(R.color.lightGray_03));// 期号前缀颜色

			// Raw ARGB value with full alpha rather than a color resource.
			topTabPnl.setBackgroundColor(0xff0e403b);// 顶部背景

			// 分隔线
			if (divLineIvs != null && divLineIvs.length > 0) {
				for (int i = 0; i < divLineIvs.length; i++) {
					if (divLineIvs[i] != null) {
						divLineIvs[i].setBackgroundResource(R.color.linecolor4);
					}
				}
			}
			orientationIv.setImageResource(R.drawable.coin_screen_orientation);// 左下屏幕转换图标
		} else {
			mainChartBasePnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartDefaultColor1));

			topView.changeTopBgTheme("trendchart");// 边栏背景
			tabView.changeTheme("trendchart");// tab切换背景

			settingTv.setTextColor(this.context.getResources().getColor(R.color.color_blue_0a6dd2));// 设置按钮颜色

			topTabPnl.setBackgroundColor(this.context.getResources().getColor(R.color.chartDefaultColor2));// 顶部背景

			chooseTitlePnl.setBackgroundColor(this.context.getResources().getColor(R.color.color_gray_dadada));
			chooseInfoTitlePnl.setBackgroundColor(this.context.getResources().getColor(R.color.color_gray_dadada));// 已选号码前缀颜色
		}

		// The back slot carries the help icon; ViewListen's onBack opens the help dialog instead
		// of leaving the screen.
		topView.setBackBtn("", context.getResources().getDrawable(R.drawable.chart_help_default));
		
		// 双色球、超级大乐透、快三及poker3开放横竖屏幕切换功能
		if ("ssq".equals(gameModel.gameCode) || "ChaoJiDaLeTou".equals(gameModel.gameCode) || Common.isKuai3(gameModel.gameCode)
				|| "poker3".equals(gameModel.gameCode)) {
			// Same game set that onPrepareOptionsMenu uses to show the orientation menu item.
			topView.setShaixuanBtn(R.drawable.coin_screen_orientation);
		}

		// Puts the issue and choose row titles on the same column width as the chart's left
		// column.
		issueTitleTv.setLayoutParams(leftLp);
		chooseTitleTv.setLayoutParams(leftLp);

		// The chosen-numbers summary starts visible only for these games; onConfigurationChanged
		// shows it in portrait and hides it in landscape for every game.
		if ("ssq".equals(gameModel.gameCode) || "ChaoJiDaLeTou".equals(gameModel.gameCode) || Common.isKlsf(gameModel.gameCode)) {
			chooseInfoPnl.setVisibility(View.VISIBLE);
		}

		// Stays 0 if the incoming playCode is not found, so the first play code is selected.
		int pindex = 0;
		playCodeList = new ArrayList<PlayCodeModel>();
		if (!"ssq".equals(gameModel.gameCode)) {
			if (Common.is11xuan5(gameModel.gameCode)) {
				// Each helper's result is indexed at 0 and cast to a raw ArrayList of
				// PlayCodeModel; games that match no branch keep the empty list from above.
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray411xuan5(gameModel.gameCode, false).get(0);
			} else if (Common.isShishicai(gameModel.gameCode)) {
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray4Shishicai(gameModel.gameCode, false).get(0);
			} else if (Common.isKuai3(gameModel.gameCode)) {
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray4Kuai3(gameModel.gameCode).get(0);
			} else if ("3d".equals(gameModel.gameCode)) {
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray43D(gameModel.gameCode).get(0);
			} else if (Common.isKlpk3(gameModel.gameCode)) {
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray4Klpk3(gameModel.gameCode).get(0);
			} else if (Common.isKlsf(gameModel.gameCode)) {
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray4Klsf(gameModel.gameCode, false).get(0);
			} else if ("PaiLieSan".equals(gameModel.gameCode)) {
				playCodeList = (ArrayList) PlayCodeHelper.GeneratePlayCodeArray4PaiLieSan(gameModel.gameCode).get(0);
			}

			// The adapter's style key matches the colour theme chosen above.
			if (Common.isKlpk3(gameModel.gameCode)) {
				playCodeAdapter = new PlayCodeAdapter(context, playCodeList, "klpk3", false);
			} else if (Common.isKuai3(gameModel.gameCode)) {
				playCodeAdapter = new PlayCodeAdapter(context, playCodeList, "kuai3", false);
			} else {
				playCodeAdapter = new PlayCodeAdapter(context, playCodeList, "", false);
			}

			playCodeGv.setAdapter(playCodeAdapter);

			// The first entry whose playCode equals the one normalised in AppInit wins.
			for (int i = 0; i < playCodeList.size(); i++) {
				if (playCodeList.get(i).playCode.equals(playCode)) {
					pindex = i;
					break;
				}
			}
		} else {// 双色球
			topView.setTitle(gameModel.gameName);
		}
		// needLoadData is false, so nothing is drawn here; DataInit posts the first render if the
		// intent supplied omission rows.
		selectPlayCode(pindex, false);

		// The floating overlay is prepared once here; hideInsideTestIcon removes it later.
		mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		mLayoutParams = new WindowManager.LayoutParams();
		viewBall = LayoutInflater.from(context).inflate(R.layout.item_ballshow, null);
		viewText = (TextView) viewBall.findViewById(R.id.balltext);
		viewBallItem = (LinearLayout) viewBall.findViewById(R.id.ballItem);
		// TYPE_TOAST together with the NOT_FOCUSABLE and NOT_TOUCHABLE flags keeps the overlay
		// from taking input, and WRAP_CONTENT with CENTER gravity places it in the middle of the
		// screen.
		mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		mLayoutParams.format = PixelFormat.RGBA_8888;
		mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		mLayoutParams.gravity = Gravity.CENTER;
		mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	/****************************
	 * 设置主屏各控件可操作事件
	 ****************************/
	@Override
	protected void ViewListen() {

		// The help text depends on the game; games not covered by the 11xuan5, ssq or
		// ChaoJiDaLeTou checks fall through to the Kuai3 tip.
		topView.setOnBackListener(new TopView.OnBackListener() {

			@Override
			public void onBack() {
				String tmpTipStr;
				if (Common.is11xuan5(gameModel.gameCode)) {
					tmpTipStr = context.getResources().getString(R.string.chart_11xuan5_tip);
				} else if ("ssq".equals(gameModel.gameCode)) {
					tmpTipStr = context.getResources().getString(R.string.chart_ssq_tip);
				} else if ("ChaoJiDaLeTou".equals(gameModel.gameCode)) {
					tmpTipStr = context.getResources().getString(R.string.chart_daletou_tip);
				}else{
					tmpTipStr = context.getResources().getString(R.string.chart_kuai3_tip);
				}
				TrendChartsDialog
						.showHelpDlg(context, gameModel.gameCode, tmpTipStr);
			}
		});

		// Tapping the header title opens or closes the play-code grid.
		topView.setOnSelectTitleListener(new TopView.OnSelectTitleListener() {

			@Override
			public void onSelectTitle() {
				tooglePlayCodeView();
			}
		});

		// Both the header "完成" button and the landscape complete button hand the current playCode
		// to the subclass before closing, so chooseNum must finish its work synchronously.
		topView.showOtherBtn("完成", new TopView.OnOtherListener() {

			@Override
			public void onOther() {
				chooseNum(playCode);
				finish();
			}
		});

		completeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chooseNum(playCode);
				finish();
			}
		});

		orientationBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toogleScreenOrientation();
			}
		});

		// Selecting a code re-renders from the omission rows already held, with no new request;
		// any exception from the selection is swallowed.
		playCodeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				try {
					selectPlayCode(position, true);
					tooglePlayCodeView();
				} catch (Exception e) {
				}
			}
		});

		tabView.setMyClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tab's tag holds its index as text; a tag that is not an integer makes
				// parseInt throw.
				if (v.getTag() != null) {
					int tag = Integer.parseInt(v.getTag().toString());

					// The old tab's vertical offset is saved first. Because that tab's scrollArray
					// flag is already false after its first render, coming back to it scrolls to
					// the saved position instead of recomputing one.
					if (tagIndex != tag) {
						// 保存旧的Scroll位置
						scrollArray[tagIndex][1] = leftSv.getScrollY();
						tagIndex = tag;
						initDataView(tagIndex);
					}
				}
			}
		});

		// rightHSv, topSv and chooseSv keep each other's horizontal offsets in step. View.scrollTo
		// does nothing when the position does not change, so the mutual listeners settle after one
		// round.
		rightHSv.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				topSv.scrollTo(l, topSv.getScrollY());
				chooseSv.scrollTo(l, chooseSv.getScrollY());
				topSv.postInvalidate();
				chooseSv.postInvalidate();
				hideInsideTestIcon();
			}
		});

		// Vertical scrolling of the chart body moves the left issue column to the same y.
		rightVSv.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				leftSv.scrollTo(leftSv.getScrollX(), t);
				leftSv.postInvalidate();
				hideInsideTestIcon();
			}
		});

		topSv.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				rightHSv.scrollTo(l, rightHSv.getScrollY());
				chooseSv.scrollTo(l, chooseSv.getScrollY());
				rightHSv.postInvalidate();
				chooseSv.postInvalidate();
				hideInsideTestIcon();
			}
		});

		// The left column drives the chart body in the other direction; this listener does not
		// call hideInsideTestIcon.
		leftSv.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				rightVSv.scrollTo(rightVSv.getScrollX(), t);
				rightVSv.postInvalidate();
			}
		});
		chooseSv.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				topSv.scrollTo(l, topSv.getScrollY());
				rightHSv.scrollTo(l, rightHSv.getScrollY());
				topSv.postInvalidate();
				rightHSv.postInvalidate();
			}
		});

		// These three views are dispatched by onClick below.
		settingPnl.setOnClickListener(this);
		reloadBtn.setOnClickListener(this);
		playCodePnl.setOnClickListener(this);
	}

	@Override
	protected void DataInit() {
		// Intent-supplied rows are drawn at once, before the timer starts.
		if (omissionList.size() > 0) {
			mHandler.sendEmptyMessage(MSG_KEY_RENDERVIEW);
		}

		// The first tick fires immediately and later ticks once a second.
		dealRemainTimer();

		// The header hint animation runs until the play-code grid is opened for the first time,
		// which stores "1" under this cache key.
		if (!Common.GetCache(context, "cache_fristplaycodepnl").equals("1")) {
			topView.startSelectTitleAnimation();
		}
	}

	/**
	 * Called by both complete buttons just before finish().
	 */
	protected abstract void chooseNum(String playCode);

	/**
	 * One row per tab: [0] is a Boolean meaning "reset scroll on next render", and [1] is the
	 * vertical offset. selectPlayCode fills every row with {true, 0.0F}.
	 */
	public Object[][] scrollArray = new Object[10][];

	/**
	 * If the chosen code equals prePlayCode, it returns early with changePlayCode false and the
	 * view untouched; otherwise it records the code, resets every tab's scroll state, clears the
	 * chart, rebuilds tabs and, with needLoadData, redraws tab 0.
	 */
	protected void selectPlayCode(int pos, boolean needLoadData) {
		this.changePlayCode = false;
		if (playCodeList != null && playCodeList.size() > 0 && playCodeList.size() >= pos) {
			if (StrUtil.isNotBlank(this.prePlayCode) && (this.prePlayCode.equals(playCodeList.get(pos).playCode))) {
				return;
			}
			this.changePlayCode = true;
			this.prePlayCode = playCodeList.get(pos).playCode;
			this.playCode = playCodeList.get(pos).playCode;
			topView.setSelectTitle(playCodeList.get(pos).playName);

		} else {
			this.changePlayCode = true;
			topView.setTitle(gameModel.gameName);
		}

		// Resetting every tab's flag to true before clearView makes clearView scroll all panes
		// back to the origin.
		for (int i = 0; i < scrollArray.length; i++) {
			scrollArray[i] = new Object[] { true, 0.0F };
		}
		clearView();

		// Marks the grid entry only when there is more than one play code.
		if (playCodeList.size() > 1) {
			playCodeAdapter.setSelected(pos);
		}

		// The subclass refills tabArray for the new playCode before the tabs are rebuilt.
		initTabInfo();

		tabView.emptyData();

		if (tabArray != null && tabArray.length > 0) {
			if (Common.isKlpk3(gameModel.gameCode)) {
				tabView.changeTheme("chartKlpk3");// 扑克3tab切换背景
			} else if (Common.isKuai3(gameModel.gameCode)) {
				tabView.changeTheme("chartKuai3");// 快三tab切换背景
			} else {
				tabView.changeTheme("trendchart");// tab切换选择背景
			}
			tabView.setData(tabArray);
			tabView.setSelected(0);
		}

		// The redraw uses the rows already in omissionList; tagIndex is forced to 0 to match
		// tabView.setSelected(0).
		if (needLoadData) {
			tagIndex = 0;
			mHandler.sendEmptyMessage(MSG_KEY_RENDERVIEW);
		}
	}

	// 子类需要重写
	protected abstract void initTabInfo();

	/**
	 * 请求本期数据
	 */
	private void requestCurrentGameData() {
		// The request carries only type = gameCode; the response updates sale status, issue, both
		// countdowns and the issue-bar text.
		final HashMap<String, String> mapParam = new HashMap<String, String>();
		mapParam.put("type", gameModel.gameCode);

		doAsync(new CallEarliest<String>() {

			@Override
			public void onCallEarliest() throws Exception {
			}
		}, new Callable<String>() {
			@Override
			public String call() throws Exception {
				String responStr = HttpHelper.getInstance(context).Post(ApiAddressHelper.getCurrentGameData(), mapParam);
				return responStr;
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String callbackValue) {
				try {
					// A blank body changes nothing, so the timer keeps counting from the old
					// values.
					if (StrUtil.isBlank(callbackValue)) {
						return;
					}
					try {
						bdModel = gson.fromJson(callbackValue, new TypeToken<BaseDataModel<CurrentGameData>>() {
						}.getType());
					} catch (JsonSyntaxException e) {
						Log.e("iws", "CurrentGameData json转换错误 e:" + e);
					}

					if (bdModel == null) {
						return;
					}
					// A non-zero status shows the server's msg and keeps all previous countdown
					// state.
					if (bdModel.status != 0) {
						Common.ShowInfo(context, bdModel.msg);
						return;
					}
					if (bdModel.model.entity == null) {
						return;
					}
					if (bdModel.addition != null) {
						// Without addition, systemDate keeps its previous value, which may be
						// null; the end-time maths below is then skipped.
						systemDate = TimeHelper.getUTCStringToDate(bdModel.addition.systime);
					}
					gameModel.st = bdModel.model.entity.status;
					nowIssue = bdModel.model.entity.issue;
					remainTimeLong = bdModel.model.entity.ticks;
					remainBonusTimeLong = bdModel.model.entity.bonusticks;
					orgRemainBonusTimeLong = bdModel.model.entity.bonusticks;
					// A fresh issue restarts the zero-countdown retry sequence in setRemainTime.
					remainTimeRequestCount = 0;
					// shortIssue returns a number; a short issue of 120 gives yearIssueAmount 119.
					yearIssueAmount = (IssueHelper.shortIssue(bdModel.model.entity.issue, gameModel.gameCode)) - 1;
					defer = (bdModel.model.entity.ticks <= 0) ? defer + 10000 : 5000;
					// Filled only while empty, so it keeps the first issue seen until the settings
					// dialog clears it.
					if (StrUtil.isBlank(nowIssueCache)) {
						nowIssueCache = nowIssue;
					}

					Date endDate = DateUtil.convertStringToDate("yyyy/MM/dd HH:mm:ss", bdModel.model.entity.end);
					endTimeStr = bdModel.model.entity.end;
					// 格式化接口时间数据
					endTimeStr = (StrUtil.isNotBlank(endTimeStr) && (endTimeStr.length() >= 16)) ? endTimeStr.substring(11, 16) : "";
					if (systemDate != null && endDate != null) {
						Calendar endCal = Calendar.getInstance();
						endCal.setTime(endDate);
						// endCal is moved to midnight of the end date. With server time 10:00 and
						// end 21:55 on the same day, remainEndDateLong is -36000 and
						// remainEndTimeLong is 42900.
						endCal.set(Calendar.HOUR_OF_DAY, 0);
						endCal.set(Calendar.MINUTE, 0);
						endCal.set(Calendar.SECOND, 0);
						endCal.set(Calendar.MILLISECOND, 0);

						remainEndDateLong = (endCal.getTimeInMillis() - systemDate.getTime()) / 1000;
						remainEndTimeLong = (endDate.getTime() - systemDate.getTime()) / 1000;
					}

					String issueStr;
					String remainTimeStr;
					// Same three issue-bar formats as setRemainTime, chosen in the same order: not
					// on sale, Dipin style, then the default "距…截止:" countdown.
					if (gameModel.st == 4) {
						if (Common.isKlpk3(gameModel.gameCode) || Common.isKuai3(gameModel.gameCode)) {
							issueStr = context.getResources().getString(R.string.msg_unsale);
						} else {
							issueStr = "<font color=\"#e5233f\">" + context.getResources().getString(R.string.msg_unsale) + "</font>";
						}
						remainTimeStr = "";
					} else if (changeIssueTheme) {
						issueStr = IssueHelper.shortIssueString(bdModel.model.entity.issue, gameModel.gameCode);
						remainTimeStr = Common.whenLotteryOpen(remainEndDateLong, remainEndTimeLong, endTimeStr);
					} else {
						issueStr = "距" + IssueHelper.shortIssueString(bdModel.model.entity.issue, gameModel.gameCode) + "截止:";
						remainTimeStr = TimeHelper.GetRemainTime(bdModel.model.entity.ticks);
					}

					// Html.fromHtml turns the font tag in the not-on-sale text into coloured text;
					// plain strings pass through.
					issueTv.setText(Html.fromHtml(issueStr));
					remainTimeTv.setText(Html.fromHtml(remainTimeStr));
					Log.e("iws", "-----------" + bdModel.model.entity.end);
				} catch (Exception e) {
					Log.e("iws", "CurrentGameData e:" + e);
					return;
				}
			}
		});
	}

	/**
	 * 请求遗漏结果以及详情数据
	 */
	private void requestOmissionData() {
		// The proxy call batches named actions in one JSON object: {"omissionList": {action,
		// gameName, issueAmount}}, plus a "detailsList" action for "3d".
		JsonObject obj1 = new JsonObject();
		obj1.addProperty("action", "Omission");
		obj1.addProperty("gameName", gameModel.gameCode);

		// Period 0 sends "year" for Dipin games and "day" for the rest; period 50 sends "50".
		obj1.addProperty("issueAmount", period == 0 ? (Common.isDipin(gameModel.gameCode) ? "year" : "day") : ("" + period));

		JsonObject json = new JsonObject();
		json.add("omissionList", obj1);

		// 3D同时请求详情数据
		if ("3d".equals(gameModel.gameCode)) {
			JsonObject obj3 = new JsonObject();
			obj3.addProperty("action", "DetailsList");
			obj3.addProperty("type", gameModel.gameCode);
			// With period 0, the detail page size falls back to yearIssueAmount from the last
			// current-game response.
			obj3.addProperty("ps", period == 0 ? yearIssueAmount : period);
			json.add("detailsList", obj3);
		}

		final HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("actions", json.toString());

		// The whole JSON travels as the single form field "actions".
		AsyncTaskUtils.doAsync(new CallEarliest<String>() {
			@Override
			public void onCallEarliest() throws Exception {
			}
		}, new Callable<String>() {
			@Override
			public String call() throws Exception {
				String responStr = HttpHelper.getInstance(context).Post(ApiAddressHelper.proxy(), paramMap);
				return responStr;
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String callbackValue) {
				try {
					// A blank body shows the network error and returns before the redraw at the
					// end, so the chart keeps its old content.
					if (StrUtil.isBlank(callbackValue)) {
						Common.ShowInfo(context, context.getResources().getString(R.string.netwrong_str));
						return;
					}
					try {
						proxyModel = gson.fromJson(callbackValue, new TypeToken<BaseDataModel<ProxyModel>>() {
						}.getType());
					} catch (JsonSyntaxException e) {
						Log.e("iws", "DataInit json转换错误 e:" + e);
					}

					if (proxyModel == null) {
						Common.ShowInfo(context, "获取遗漏数据异常");
						return;
					}
					// On success with an empty or missing list, the method returns early and no
					// redraw happens; a non-zero status shows msg and still redraws from the old
					// rows.
					if (proxyModel.status == 0) {
						if (proxyModel.model == null || proxyModel.model.omissionList == null || proxyModel.model.omissionList.list == null
								|| proxyModel.model.omissionList.list.size() <= 0) {
							return;
						}

						omissionList.clear();

						// The list is reversed from response order, and lastIssue is taken from
						// the final element after reversal.
						Collections.reverse(proxyModel.model.omissionList.list);
						omissionList.addAll(proxyModel.model.omissionList.list);

						lastIssue = omissionList.get(omissionList.size() - 1).issue;

						for (OmissionModel o : omissionList) {
							// Each row's c field is rewritten by Common.genrateOmissionStr from
							// the game code and the row's code.
							o.c = Common.genrateOmissionStr(gameModel.gameCode, o.code, o.c);
						}

						detailsList.clear();
						
						// 3D时填充详情数据
						if ("3d".equals(gameModel.gameCode)) {
							// Only proxyModel.model.detailsList is null-checked here before its
							// list is read.
							if (proxyModel.model.detailsList != null && proxyModel.model.detailsList.list.size() > 0) {
								// 反转数据
								Collections.reverse(proxyModel.model.detailsList.list);
								detailsList.addAll(proxyModel.model.detailsList.list);
							}
						}
						
						// When opening tips apply and the list holds at least period rows, one row
						// is removed from the front: 50 rows with period 50 leave 49.
						if (needOpeningTips() && (period != 0)) {
							if (omissionList.size() >= period && omissionList.size() > 0) {
								omissionList.remove(0);
							}
						}
					} else {
						Common.ShowInfo(context, proxyModel.msg);
					}
				} catch (Exception e) {
					Log.e("iws", "DataInit json转换错误 e:" + e);
				}

				// Reached after success, after a non-zero status and after a caught exception, so
				// the view is redrawn in each of those cases.
				mHandler.sendEmptyMessage(MSG_KEY_RENDERVIEW);

			}
		});
	}

	/**
	 * Created as a field on the thread that builds the activity, so the Timer thread's messages
	 * are handled there.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_KEY_REMAINTIME:
				// The countdown text updates even while paused, but requests are sent only when
				// not paused.
				needRequest = setRemainTime();
				if (needRequest && !isOnPause) {
					needRequest = false;

					requestCurrentGameData();
					requestOmissionData();
				}
				break;
			case MSG_KEY_RENDERVIEW:
				initDataView(tagIndex);
				break;
			// Sent by the reload button on the load-failed panel; it skips the countdown logic and
			// fetches at once.
			case MSG_KEY_LOADDATA:
				if (!isOnPause) {
					requestCurrentGameData();
					requestOmissionData();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	protected void clearView() {
		// 如果滚动条为true 则滚动
		if (((Boolean) scrollArray[tagIndex][0])) {
			topSv.scrollTo(0, 0);
			leftSv.scrollTo(0, 0);
			rightHSv.scrollTo(0, 0);
			rightVSv.scrollTo(0, 0);
		}
		drawViewList.clear();
		issueList.clear();
		// Subclasses add fresh header cells through generateTopScrollView after this removal.
		topSvPnl.removeAllViews();
		calAvgOmissionNum.clear();
		calMaxDoubleNum.clear();
		calMaxOmissionNum.clear();
		calRepeatedNum.clear();
	}

	/**
	 * Runs once per tick. Example: from 1, one tick makes remainTimeLong 0, which resets both
	 * counters; the next tick makes it -1 with currTimeCount 1 and count 0, so it returns true;
	 * after that it returns true every fifth tick until a response brings a positive countdown.
	 */
	private boolean setRemainTime() {
		// 每秒减1
		remainTimeLong--;
		remainBonusTimeLong--;
		remainEndDateLong--;
		remainEndTimeLong--;

		currTimeCount++;

		String issueStr = "";
		String remainStr = "";
		// The issue-bar checks run in order: a countdown at or below zero shows the fetching text
		// with an empty time, even if the game is not on sale.
		if (remainTimeLong <= 0) {
			issueStr = "期次获取中...";
		} else if (gameModel.st == 4) {
			if (Common.isKlpk3(gameModel.gameCode) || Common.isKuai3(gameModel.gameCode)) {
				issueStr = context.getResources().getString(R.string.msg_unsale);
			} else {
				issueStr = "<font color=\"#e5233f\">" + context.getResources().getString(R.string.msg_unsale) + "</font>";
			}
		} else if (changeIssueTheme) {
			issueStr = IssueHelper.shortIssueString(nowIssue, gameModel.gameCode);
			remainStr = Common.whenLotteryOpen(remainEndDateLong, remainEndTimeLong, endTimeStr);
		} else {
			issueStr = "距" + IssueHelper.shortIssueString(nowIssue, gameModel.gameCode) + "截止:";
			remainStr = TimeHelper.GetRemainTime(remainTimeLong);
		}

		issueTv.setText(Html.fromHtml(issueStr));
		remainTimeTv.setText(Html.fromHtml(remainStr));

		boolean needReq = false;
		// Reaching exactly zero restarts the retry sequence so the first request comes one tick
		// later rather than five.
		if (remainTimeLong == 0) {
			remainTimeRequestCount = 0;
			currTimeCount = 0;
		}

		// 小于等于0则每隔5秒没有数据则进行数据更新
		if (remainTimeLong <= 0) {
			if (((remainTimeRequestCount == 0) && (currTimeCount >= 1)) || (currTimeCount >= 5)) {
				needReq = true;
				remainTimeRequestCount++;
				currTimeCount = 0;
			}
		}

		// 某些彩种需要请求开奖期信息
		if (Common.is11xuan5(gameModel.gameCode) || Common.isShishicai(gameModel.gameCode) || Common.isKuai3(gameModel.gameCode)
				|| Common.isKlsf(gameModel.gameCode) || (Common.isKlpk3(gameModel.gameCode))) {
			// 符合条件每隔5秒钟去请求数据
			if (!needReq && (remainBonusTimeLong < remainTimeLong) && (remainTimeLong > 0) && needOpeningTips()) {
				// If the server's starting value was under 5, it polls every five ticks; otherwise
				// it waits until remainBonusTimeLong reaches 0 and then polls every five ticks.
				// Starting from 30, the first poll comes once the count runs out and five ticks
				// have passed since the last trigger.
				if (((orgRemainBonusTimeLong < 5) && (currTimeCount >= 5)) || ((orgRemainBonusTimeLong >= 5) && (remainBonusTimeLong <= 0))) {
					if (currTimeCount >= 5) {
						currTimeCount = 0;
						needReq = true;
					}
				}
			}
		}

		return needReq;
	}

	/**
	 * Each call creates a new Timer; DataInit calls it, and Destroy cancels only the instance
	 * stored in timer.
	 */
	private void dealRemainTimer() {
		timer = new Timer();
		// 立即开始，每秒刷新一次倒计时
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the Timer's own thread, so it only posts a message and
				// leaves view updates to mHandler.
				mHandler.sendEmptyMessage(MSG_KEY_REMAINTIME);
			}
		}, 0, 1000);
	}

	/**
	 * Decided from the game plus the current and last issue numbers; it gates the front-row trim
	 * and the early polling.
	 */
	protected boolean needOpeningTips() {
		return Common.needOpeningTips(gameModel, nowIssue, lastIssue);
	}

	private void tooglePlayCodeView() {
		// The visibility is changed right after the animation starts; the animations are the scale
		// ones loaded in AppInit.
		if (playCodePnl.getVisibility() == View.VISIBLE) {
			playCodePnl.startAnimation(scaleDismissAnimation);
			playCodePnl.setVisibility(View.GONE);
			if (Common.isKuai3(gameModel.gameCode) || Common.isKlpk3(gameModel.gameCode)) {
				// Clears the header selection background that Kuai3 and Klpk3 set when the grid
				// opens.
				topView.setSelectPnlBg(R.color.alpha);// 为了颜色匹配这里设置为alpha
			}
		} else {
			playCodePnl.startAnimation(scaleShowAnimation);
			playCodePnl.setVisibility(View.VISIBLE);
			if (Common.isKuai3(gameModel.gameCode)) {
				topView.setSelectPnlBg(R.drawable.topbg_selected3);
			} else if (Common.isKlpk3(gameModel.gameCode)) {
				topView.setSelectPnlBg(R.drawable.topbg_klpk3_selected);
			}

			// 处理角标显示
			if (!Common.GetCache(context, "cache_fristplaycodepnl").equals("1")) {
				topView.clearSelectTitleAnimation();
				Common.SetCache(context, "cache_fristplaycodepnl", "1");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settingPnl:
			// The dialog is built once and reused, so its callbacks always act on this activity's
			// fields.
			if (chartsDlg == null) {
				chartsDlg = TrendChartsDialog.createDialog(context, gameModel.gameCode, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// After confirm, the preferences are read again from cache so the next
						// request and render use the new period and toggles.
						period = Common.GetCache4TrendChartsPeriod(context);
						showMissNumber = Common.GetCache4TrendChartsShowMissNumber(context);
						showLine = Common.GetCache4TrendChartsShowLine(context);
						showAnalysis = Common.GetCache4TrendChartsShowanalysis(context);

						// Setting [0] to true makes the next render recompute each tab's scroll
						// offset; the value put in [1] is replaced by initDataView before it is
						// read.
						for (int i = 0; i < scrollArray.length; i++) {
							scrollArray[i][0] = true;
							scrollArray[i][1] = true;
						}

						// A fresh request is sent only while the issue is on sale; otherwise the
						// zero-countdown polling in setRemainTime fetches with the new period.
						if (remainTimeLong > 0) {
							// 清空期号缓存
							nowIssueCache = "";
							requestOmissionData();
						}
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
			}

			chartsDlg.show();
			break;
		case R.id.btn_reload:
			// Routed through the handler so the paused check in MSG_KEY_LOADDATA applies.
			mHandler.sendEmptyMessage(MSG_KEY_LOADDATA);
			break;
		case R.id.playCodePnl:
			tooglePlayCodeView();
			break;
		default:
			break;
		}
	}

	private TrendChartsDialog chartsDlg;

	/**
	 * Must run before setCalculationData, whose set(pos) calls need each list to hold at least pos
	 * + 1 entries. The five lists cleared here start again as lineCount zeros.
	 */
	protected void resetCalculationData(final int lineCount) {
		calRepeatedNum.clear();
		calAvgOmissionNum.clear();
		calMaxOmissionNum.clear();
		calMaxDoubleNum.clear();
		tmpcalMaxDoubleNum.clear();

		for (int i = 0; i < lineCount; i++) {
			calRepeatedNum.add(0);
			calAvgOmissionNum.add(0);
			calMaxOmissionNum.add(0);
			calMaxDoubleNum.add(0);
			tmpcalMaxDoubleNum.add(0);
			tmpAvgOmissionNum.add(0);
		}
	}

	/**
	 * curr is this row's omission string for column pos and pre is the previous row's; "0" means a
	 * hit. For one column reading "2","0","0","1","3" over five rows, the end result is 2 hits,
	 * longest run 2, largest omission 3, and average sum 2 + 3 = 5, which setCalData turns into
	 * round(5 / 3) = 2.
	 */
	protected void setCalculationData(String curr, String pre, int pos, int issueSize, int currPos) {

		// 重复
		if ("0".equals(curr)) {
			calRepeatedNum.set(pos, calRepeatedNum.get(pos) + 1);
		}

		// 连组
		if ("0".equals(curr)) {
			// 前期为0
			if ("0".equals(pre)) {
				// Continues a run of hits when the previous row was also a hit; otherwise the run
				// restarts at 1.
				tmpcalMaxDoubleNum.set(pos, tmpcalMaxDoubleNum.get(pos) + 1);
			} else {
				tmpcalMaxDoubleNum.set(pos, 1);
			}

			// 计算连续最大出现
			if (tmpcalMaxDoubleNum.get(pos) > calMaxDoubleNum.get(pos)) {
				calMaxDoubleNum.set(pos, tmpcalMaxDoubleNum.get(pos));
			}
		} else {
			// A miss closes the current run: the best run is kept and the counter returns to 0.
			if (tmpcalMaxDoubleNum.get(pos) > calMaxDoubleNum.get(pos)) {
				calMaxDoubleNum.set(pos, tmpcalMaxDoubleNum.get(pos));
			}
			tmpcalMaxDoubleNum.set(pos, 0);
		}

		// 最大遗漏
		try {
			// Blank and "-" are skipped; any other non-numeric text makes valueOf throw, and the
			// exception is ignored.
			if (StrUtil.isNotBlank(curr) && !("-".equals(curr)) && (Integer.valueOf(curr) > calMaxOmissionNum.get(pos))) {
				calMaxOmissionNum.set(pos, Integer.valueOf(curr));
			}
		} catch (Exception e) {
		}

		// 平均遗漏
		if ("0".equals(curr)) {
			// A hit adds the omission value stored from the previous miss row to the running sum.
			calAvgOmissionNum.set(pos, calAvgOmissionNum.get(pos) + tmpAvgOmissionNum.get(pos));
			// 将前一个数据置为0
			tmpAvgOmissionNum.set(pos, 0);
		} else {
			try {
				// Only the latest miss value is kept, so a rising 1, 2, 3 contributes 3 when the
				// hit arrives.
				tmpAvgOmissionNum.set(pos, Integer.valueOf(curr));
			} catch (Exception e) {
			}

			// 最后一行有遗漏时也要累加
			if (issueSize == (currPos + 1)) {
				calAvgOmissionNum.set(pos, calAvgOmissionNum.get(pos) + tmpAvgOmissionNum.get(pos));
				// 将前一个数据置为0
				tmpAvgOmissionNum.set(pos, 0);
			}
		}
	}

	/**
	 * Builds one header cell per label with the caller's layout params; divLineIvs[4] is the line5
	 * separator, which is shown or hidden together with the header row.
	 */
	protected void generateTopScrollView(final String[] topArray, LinearLayout.LayoutParams lParams) {
		if (topArray != null && topArray.length > 0) {
			topTabPnl.setVisibility(View.VISIBLE);
			divLineIvs[4].setVisibility(View.VISIBLE);
			for (int i = 0; i < topArray.length; i++) {
				ChartOptView view = new ChartOptView(context, gameModel.gameCode);
				//设置文字大小
				view.setTextSize(percent);
				view.setData(topArray[i], lParams);
				topSvPnl.addView(view);
			}
		} else {
			topTabPnl.setVisibility(View.GONE);
			divLineIvs[4].setVisibility(View.GONE);
		}
	}

	/**
	 * Same as the overload above, but every cell shares one params object of the given width by
	 * the common row height.
	 */
	protected void generateTopScrollView(final String[] topArray, final int width) {
		if (topArray != null && topArray.length > 0) {
			topTabPnl.setVisibility(View.VISIBLE);
			divLineIvs[4].setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, height);
			for (int i = 0; i < topArray.length; i++) {
				ChartOptView view = new ChartOptView(context, gameModel.gameCode);
				//设置文字大小
				view.setTextSize(percent);
				view.setData(topArray[i], lParams);
				topSvPnl.addView(view);
			}
		} else {
			topTabPnl.setVisibility(View.GONE);
			divLineIvs[4].setVisibility(View.GONE);
		}
	}

	private void dealPlayCode() {
		// Passes the current code through PlayCodeHelper so that it matches the codes the
		// play-code grid uses.
		this.playCode = PlayCodeHelper.dealPlayCode4TrendChart(gameModel.gameCode, playCode);
	}

	/**
	 * 处理走势信息
	 * 
	 * @param type
	 *            当前选中期号类型
	 */
	protected abstract void dealRecordTypeChoose(int type);

	/**
	 * 初始化数据
	 */
	private void initDataView(int type) {
		// 重新加载前先清空状态
		clearView();
		// With no rows, only the load-failed panel and its reload button are shown.
		if (omissionList != null && omissionList.size() > 0) {
			chartLoadFailedPnl.setVisibility(View.GONE);

			// The subclass fills issueList, calDataList and the chart views for tab `type`.
			dealRecordTypeChoose(type);
			if (leftSv != null) {
				// Posted so that it runs after the layout the subclass just changed. On a tab's
				// first render the offset is (issueList.size() - calDataList.size()) * height: 50
				// issues with 4 statistic rows at 52px give 2392px.
				leftSv.post(new Runnable() {
					@Override
					public void run() {
						if (((Boolean) scrollArray[tagIndex][0])) {
							scrollArray[tagIndex][0] = false;
							scrollArray[tagIndex][1] = (issueList.size() - calDataList.size()) * height;
						}
						leftSv.smoothScrollTo(0, (Integer) scrollArray[tagIndex][1]);
					}
				});
			}
		} else {
			chartLoadFailedPnl.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		// isOnPause is the shared flag that mHandler checks before making requests.
		super.onResume();
		isOnPause = false;
		// Both chart views are redrawn on every resume.
		drawView.reDraw();
		drawLeftView.reDraw();

		ProgressView.dismissProgress(this.pgView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isOnPause = true;
	}

	/**
	 * Element-wise minimum over all arrays, written into arr[0] itself and returned. Non-numeric
	 * cells count as 999999, and a column where every value is non-numeric becomes "-". For
	 * ["3","-"] and ["1","-"], the result is ["1","-"]. Each later array needs at least as many
	 * cells as the first.
	 */
	public String[] getMinNum(String[]... arr) {
		String[] tmpArray = arr[0];
		for (int i = 1; i < arr.length; i++) {
			for (int j = 0; j < tmpArray.length; j++) {
				int a = 999999;
				int b = 999999;
				try {
					a = Integer.valueOf(tmpArray[j]);
				} catch (Exception e) {
				}
				try {
					b = Integer.valueOf(arr[i][j]);
				} catch (Exception e) {
				}
				int c = a <= b ? a : b;
				tmpArray[j] = (c == 999999) ? "-" : String.valueOf(c);
			}
		}
		return tmpArray;
	}

	/**
	 * 生成JSON对象
	 */
	protected JSONObject generateParam(boolean drawLeft, boolean showLine, boolean showOpeningTips, boolean showMissNumber) {
		// Options bundle built from the arguments and current fields; showAnalysis is put as true
		// only when at least one statistics row exists.
		JSONObject obj = new JSONObject();
		try {
			obj.put("drawLeft", drawLeft);
			obj.put("showLine", showLine);
			obj.put("showOpeningTips", showOpeningTips);
			obj.put("showMissNumber", showMissNumber);
			obj.put("showAnalysis", showAnalysis && (calDataList != null && calDataList.size() > 0));
			obj.put("gameCode", gameModel.gameCode);
			obj.put("playCode", playCode);
			obj.put("height", height);

			// The left column uses the fixed widthLeft; the chart body uses widthRight, which the
			// subclass sets.
			if (drawLeft) {
				obj.put("width", widthLeft);
			} else {
				obj.put("width", widthRight);
			}

			obj.put("drawHeadLineSingle", false);
			// Both keys are always sent as false and "" from here.
			obj.put("openingTipString", "");
		} catch (JSONException e) {
		}

		return obj;
	}

	/**
	 * 生成第 type 组的选号行，依次放入第一、二、三行面板；点选号码写入 dataChooseList（"-1" 为不可选），
	 * uniqueChoose 时每组只选一个
	 */
	protected void generateChoosePnl(final int type, int w, final boolean uniqueChoose) {
		// Fills the first empty panel; once all three have children, further groups are appended
		// to the third.
		LinearLayout pnl = choosePnl_1.getChildCount() == 0 ? choosePnl_1 : (choosePnl_2.getChildCount() == 0 ? choosePnl_2 : choosePnl_3);
		pnl.setVisibility(View.VISIBLE);
		(pnl == choosePnl_2 ? chooseTitleTv_2 : pnl == choosePnl_3 ? chooseTitleTv_3 : chooseTitleTv).setVisibility(View.VISIBLE);
		final String[] data = dataChooseList.get(type);
		final ChartOptView[] views = new ChartOptView[data.length];
		for (int i = 0; i < data.length; i++) {
			final int pos = i;
			views[i] = new ChartOptView(context, gameModel.gameCode);
			// Disabled cells get empty text, and every cell is sized w by the common row height.
			views[i].setData("-1".equals(data[i]) ? "" : dataChooseDisplayList.get(type)[i], new LinearLayout.LayoutParams(w, height));
			// A cell starts chosen when its slot is neither "" nor "-1", so values already in
			// dataChooseList survive a rebuild.
			toogleChooseCoin(views[i], StrUtil.isNotBlank(data[i]) && !"-1".equals(data[i]));
			views[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if ("-1".equals(data[pos])) {
						return;
					}
					// The new state is computed before the unique-mode clearing, so tapping the
					// already chosen cell in unique mode leaves the whole group empty.
					boolean choose = StrUtil.isBlank(data[pos]);
					for (int j = 0; uniqueChoose && j < data.length; j++) {
						if (!"-1".equals(data[j])) {
							data[j] = "";
							toogleChooseCoin(views[j], false);
						}
					}
					// A chosen slot stores the display text, which generateChooseInfoPnl later
					// prints.
					data[pos] = choose ? dataChooseDisplayList.get(type)[pos] : "";
					toogleChooseCoin(views[pos], choose);
					generateChooseInfoPnl();
				}
			});
			pnl.addView(views[i]);
		}
		// Refreshes the summary once after building, so restored choices show up.
		generateChooseInfoPnl();
	}

	/**
	 * True only for 1, 2, 3, 5, 7 and 13; every other value gives false.
	 */
	protected boolean isZhiShu(int num) {
		if (num == 1 || num == 2 || num == 3 || num == 5 || num == 7 || num == 13) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * 生成已选号码信息
	 */
	private void generateChooseInfoPnl() {

		String resStr = "";
		if (dataChooseList != null && dataChooseList.size() > 0) {
			for (int i = 0; i < dataChooseList.size(); i++) {
				String[] tmpArr = dataChooseList.get(i);
				String[] tmpArr2 = dataChooseDisplayList.get(i);

				// The last group is coloured blue for "ssq" and "ChaoJiDaLeTou" and red otherwise;
				// earlier groups are always red.
				if (i == (dataChooseList.size() - 1)) {
					resStr += "<font color=\"" + (("ssq".equals(gameModel.gameCode) || "ChaoJiDaLeTou".equals(gameModel.gameCode)) ? "#0a6dd2" : "#e5233f") + "\">";
				} else {
					resStr += "<font color=\"#e5233f\">";
				}

				// Chosen entries are joined with &nbsp;, which Html.fromHtml renders as spaces;
				// dataChooseDisplayList must have an entry for every group index.
				for (int j = 0; j < tmpArr.length; j++) {
					if (StrUtil.isNotBlank(tmpArr[j]) && !("-1".equals(tmpArr[j]))) {
						resStr += tmpArr2[j] + "&nbsp;";
					}
				}

				resStr += "</font>";
			}
		}

		chooseInfoResTv.setText(Html.fromHtml(resStr));
	}

	/**
	 * Creates a group of `length` unchosen slots, in the "" form that generateChoosePnl and
	 * generateChooseInfoPnl expect.
	 */
	protected String[] initChooseData(int length) {
		String[] tmp = new String[length];
		for (int i = 0; i < length; i++) {
			tmp[i] = "";
		}

		return tmp;
	}

	protected void setCalData() {
		for (int i = 0; i < calAvgOmissionNum.size(); i++) {
			// Divides the gap sum by hits + 1, the number of gaps; float division then rounding
			// gives 5 / 3 → 2.
			calAvgOmissionNum.set(i, Math.round((calAvgOmissionNum.get(i) / (float) (calRepeatedNum.get(i) + 1))));
		}

		// The four rows are appended in a fixed order: repeats, average omission, longest
		// omission, longest run. calDataList.size() then feeds the scroll offset in initDataView.
		calDataList.add(calRepeatedNum);
		calDataList.add(calAvgOmissionNum);
		calDataList.add(calMaxOmissionNum);
		calDataList.add(calMaxDoubleNum);
	}

	protected void resetChoosePnl() {
		// The panels are emptied so generateChoosePnl starts filling from choosePnl_1 again.
		choosePnl_1.removeAllViews();
		choosePnl_2.removeAllViews();
		choosePnl_3.removeAllViews();

		choosePnl_2.setVisibility(View.GONE);
		choosePnl_3.setVisibility(View.GONE);
		chooseTitleTv_2.setVisibility(View.GONE);
		chooseTitleTv_3.setVisibility(View.GONE);
		// Indices 7 to 10 are the line8 to line11 separators; the first choose panel and its title
		// keep their current visibility.
		divLineIvs[7].setVisibility(View.GONE);
		divLineIvs[8].setVisibility(View.GONE);
		divLineIvs[9].setVisibility(View.GONE);
		divLineIvs[10].setVisibility(View.GONE);
	}

	protected void toogleChooseCoin(ChartOptView item, boolean ischoose) {
		if (ischoose) {
			// colorType 2 selects the blue styling for both the chosen background and the unchosen
			// text colour.
			item.toogleChooseBg(colorType == 2 ? R.drawable.chooseballbg_choose_blue : R.drawable.chooseballbg_choose);
			item.setTextColor(textColorWhite);
		} else {
			item.toogleChooseBg(R.drawable.chooseballbg_unchoose);
			item.setTextColor(colorType == 2 ? textColorBlue : textColorRed);
		}
	}

	public boolean isLandscape() {
		return this.landscape;
	}

	/**
	 * Rounds up: 12.1 becomes 13, and 12.0 stays 12.
	 */
	public int floatToCeilInt(float val) {
		return (int) Math.ceil(val);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The landscape flag is toggled on every call rather than read from newConfig; the rest of
		// the method follows the new value.
		this.percent = 1f;
		this.landscape = !this.landscape;
		if (!this.landscape) {// 竖屏
			// The header choice mirrors ViewInit: high-frequency games other than Kuai3 use
			// topView, and the rest use the action bar.
			if ((gameModel.isGaoPin) && (!Common.isKuai3(gameModel.gameCode))) {
				topView.setVisibility(View.VISIBLE);
			} else {
				getSupportActionBar().show();
			}
			issuePnl.setVisibility(View.VISIBLE);
			orientationBtn.setVisibility(View.GONE);// 屏幕切换按钮隐藏
			completeBtn.setVisibility(View.GONE);// 完成按钮隐藏
			chooseInfoPnl.setVisibility(View.VISIBLE); // 已选号码显示

			// 设置非全屏
			fullscreen(false);
		} else {// 横屏
			if (gameModel.isGaoPin && (!Common.isKuai3(gameModel.gameCode))) {
				topView.setVisibility(View.GONE);
			} else {
				getSupportActionBar().hide();
			}
			issuePnl.setVisibility(View.GONE);
			// In landscape the issue bar and progress bar are hidden, the orientation and complete
			// buttons are shown, and the chosen-numbers summary is hidden.
			remainTimePb.setVisibility(View.GONE);
			orientationBtn.setVisibility(View.VISIBLE);// 屏幕切换按钮显示
			completeBtn.setVisibility(View.VISIBLE);// 完成按钮显示
			chooseInfoPnl.setVisibility(View.GONE); // 已选号码隐藏

			// 设置全屏
			fullscreen(true);
		}

		// Uses GetH in landscape and GetW in portrait, then re-renders the current tab at the new
		// width.
		screenWidth = isLandscape() ? Common.GetH(context) + 0.f : Common.GetW(context) + 0.f;
		initDataView(tagIndex);// 重新处理数据

		// The tab indicator width depends on the screen width that just changed.
		tabView.resetIndicatorWidth();// 重置期次宽度
	}

	/**
	 * 设置全屏
	 * 
	 * @param enable
	 */
	private void fullscreen(boolean enable) {
		// Fullscreen sets FLAG_FULLSCREEN and also FLAG_LAYOUT_NO_LIMITS; the else branch removes
		// both flags.
		if (enable) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(lp);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(lp);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	public void toogleScreenOrientation() {
		// The request is chosen from the toggled flag; onConfigurationChanged receives the
		// resulting change only if the activity declares it handles orientation changes.
		if (landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	protected void Destroy() {
		try {
			// Cancelling stops further ticks from reaching mHandler once the screen is gone.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isOnPause = false;
			chartsDlg = null;
			// System.gc() only asks the runtime to collect.
			System.gc();
		} catch (Exception e) {
			Log.e("iws", "TrendChartsActivity Destroy e:" + e);
		}
	}

	private int ballShowStatus = -1;

	// 只有0，显示才会执行
	public void hideInsideTestIcon() {
		// Removes the overlay only when ballShowStatus is 0 and then sets it to 1, so a second
		// call does not call removeView again; the scroll listeners call this on every scroll.
		if (ballShowStatus == 0 && mWindowManager != null) {
			ballShowStatus = 1;
			mWindowManager.removeView(viewBall);
		}
	}

	public void initGameMap() {
		// A new map replaces the static one on each call. Each entry is keyed by gameCode and sets
		// the display name, the isGaoPin flag that the header logic reads, the chart subclass in
		// chartCls and, for the GaoPin games, a daily endTime in "H:mm" form.
		mGameMap = new HashMap<String, GameModel>();
		GameModel model = new GameModel();
		model.gameCode = "ssq";
		model.gameName = "双色球";
		model.isGaoPin = false;
		model.lotteryType = 1;
		model.intop = true;
		model.chartCls =TrendChartsSsqActivity.class;
		mGameMap.put(model.gameCode, model);
		
		GameModel model1 = new GameModel();
		model1.gameCode = "ChaoJiDaLeTou";
		model1.gameName = "超级大乐透";
		model1.isGaoPin = false;
		model1.lotteryType = 1;
		model1.intop = true;
		model1.chartCls = TrendChartsDaletouActivity.class;
		mGameMap.put(model1.gameCode, model1);
		
		GameModel model2 = new GameModel();
		model2.gameCode = "PaiLieSan";
		model2.gameName = "排列三";
		model2.isGaoPin = false;
		model2.lotteryType = 1;
		model2.chartCls = TrendChartsPaiLieSanActivity.class;
		mGameMap.put(model2.gameCode, model2);
		
		GameModel model3 = new GameModel();
		model3.gameCode = "PaiLieWu";
		model3.gameName = "排列五";
		model3.isGaoPin = false;
		model3.lotteryType = 1;
		model3.chartCls = TrendChartsPaiLieWuActivity.class;
		mGameMap.put(model3.gameCode, model3);
		
		GameModel model4 = new GameModel();
		model4.gameCode = "3d";
		model4.gameName = "福彩3D";
		model4.isGaoPin = false;
		model4.lotteryType = 1;
		model4.intop = true;
		model4.chartCls = TrendCharts3DActivity.class;
		mGameMap.put(model4.gameCode, model4);
		
		GameModel model5 = new GameModel();
		model5.gameCode = "107";
		model5.gameName = "山东11选5";
		model5.isGaoPin = true;
		model5.lotteryType = 0;
		model5.intop = true;
		model5.chartCls = TrendCharts11xuan5Activity.class;
		model5.endTime = "21:55";
		mGameMap.put(model5.gameCode, model5);
		
		GameModel model6 = new GameModel();
		model6.gameCode = "018";
		model6.gameName = "重庆时时彩";
		model6.isGaoPin = true;
		model6.lotteryType = 0;
		model6.endTime = "2:00";
		mGameMap.put(model6.gameCode, model6);

		GameModel model7 = new GameModel();
		model7.gameCode = "024";
		model7.gameName = "安徽快3";
		model7.isGaoPin = true;
		model7.lotteryType = 0;
		model7.intop = true;
		model7.endTime = "22:00";
		model7.chartCls = TrendChartsKuai3Activity.class;
		mGameMap.put(model7.gameCode, model7);

		GameModel model8 = new GameModel();
		model8.gameCode = "k3";
		model8.gameName = "江苏快3";
		model8.isGaoPin = true;
		model8.lotteryType = 0;
		model8.endTime = "22:10";
		model8.chartCls = TrendChartsKuai3Activity.class;
		mGameMap.put(model8.gameCode, model8);
		
		GameModel model9 = new GameModel();
		model9.gameCode = "022";
		model9.gameName = "湖北快3";
		model9.isGaoPin = true;
		model9.lotteryType = 0;
		model9.endTime = "22:00";
		model9.chartCls = TrendChartsKuai3Activity.class;
		mGameMap.put(model9.gameCode, model9);
		
		GameModel model10 = new GameModel();
		model10.gameCode = "gxk3";
		model10.gameName = "广西快3";
		model10.isGaoPin = true;
		model10.lotteryType = 0;
		model10.endTime = "22:17";
		model10.chartCls = TrendChartsKuai3Activity.class;
		mGameMap.put(model10.gameCode, model10);
		
		GameModel model11 = new GameModel();
		model11.gameCode = "klsf";
		model11.gameName = "广东快乐十分";
		model11.isGaoPin = true;
		model11.lotteryType = 0;
		model11.endTime = "23:00";
		model11.chartCls = TrendChartsKlsfActivity.class;
		mGameMap.put(model11.gameCode, model11);
		
		GameModel model12 = new GameModel();
		model12.gameCode = "cqklsf";
		model12.gameName = "重庆快乐十分";
		model12.isGaoPin = true;
		model12.lotteryType = 0;
		model12.intop = true;
		model12.endTime = "2:00";
		model12.chartCls = TrendChartsKlsfActivity.class;
		mGameMap.put(model12.gameCode, model12);
		
		GameModel model13 = new GameModel();
		model13.gameCode = "xj115";
		model13.gameName = "新疆11选5";
		model13.isGaoPin = true;
		model13.lotteryType = 0;
		model13.intop = true;
		model13.chartCls = TrendCharts11xuan5Activity.class;
		model13.endTime = "2:00";
		mGameMap.put(model13.gameCode, model13);
		
		GameModel model14 = new GameModel();
		model14.gameCode = "106";
		model14.gameName = "江西11选5";
		model14.isGaoPin = true;
		model14.lotteryType = 0;
		model14.chartCls = TrendCharts11xuan5Activity.class;
		model14.endTime = "22:00";
		mGameMap.put(model14.gameCode, model14);
		
		GameModel model15 = new GameModel();
		model15.gameCode = "bozhong31";
		model15.gameName = "粤11选5";
		model15.isGaoPin = true;
		model15.lotteryType = 0;
		model15.chartCls = TrendCharts11xuan5Activity.class;
		model15.endTime = "23:00";
		mGameMap.put(model15.gameCode, model15);
	}
	
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt on every preparation; item 0 is made visible for the same games that
		// get the orientation button in ViewInit, and otherwise keeps the state set in the menu
		// resource.
		menu.clear();
		getMenuInflater().inflate(R.menu.chart_base_menu, menu);
		if ("ssq".equals(gameModel.gameCode) || "ChaoJiDaLeTou".equals(gameModel.gameCode) || Common.isKuai3(gameModel.gameCode)
				|| "poker3".equals(gameModel.gameCode)) {
			menu.getItem(0).setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// action_right1 toggles orientation, and action_right2 shows the same game-specific help
		// as the header back button.
		case R.id.action_right1:
			toogleScreenOrientation();
			break;
		case R.id.action_right2:
			String tmpTipStr;
			if (Common.is11xuan5(gameModel.gameCode)) {
				tmpTipStr = context.getResources().getString(R.string.chart_11xuan5_tip);
			} else if ("ssq".equals(gameModel.gameCode)) {
				tmpTipStr = context.getResources().getString(R.string.chart_ssq_tip);
			} else if ("ChaoJiDaLeTou".equals(gameModel.gameCode)) {
				tmpTipStr = context.getResources().getString(R.string.chart_daletou_tip);
			}else{
				tmpTipStr = context.getResources().getString(R.string.chart_kuai3_tip);
			}
			TrendChartsDialog
					.showHelpDlg(context, gameModel.gameCode, tmpTipStr);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
