/*
 * Builds and shows the popups of a lottery trend-chart screen: an issue-closed notice, a help
 * message and a chart settings dialog. The settings and help dialogs inflate the same layout and
 * switch between a settings panel and a help panel. In the settings dialog, cached values are
 * loaded into groups of toggle buttons. The positive button reads the checked toggles back, writes
 * them to the cache, then calls the caller's listener. createDialog must run before
 * showTrendChartsSettingDialog or the getters, because those read the static builder and
 * chartsDialog it sets.
 */
package cai88.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cai88.common.Common;
import cai88.common.StrUtil;

import com.app.vipc.R;

/**
 * The instance getters read the static builder, so they return the values of the builder from the
 * last createDialog call, whichever instance they are called on.
 */
public class TrendChartsDialog extends Dialog{

	/**
	 * 期次截止提示框
	 */
	private static DialogView tipDialogView = null;
	
	/**其它提示框**/
	private static TrendChartsDialog helpDialogView = null;
	
	/**
	 * Set only by createDialog; showTrendChartsSettingDialog and the getters dereference it, so
	 * calling them before createDialog throws NullPointerException.
	 */
	private static Builder builder = null;
	private static TrendChartsDialog chartsDialog = null;
	
	public TrendChartsDialog(Context context) {
		super(context);
	}

	public TrendChartsDialog(Context context,int theme) {
        super(context, theme);
    }
	
	
	/**
	 * 显示期次截止提示框
	 * @param context
	 * @param nextIssue 当前可投注的期号
	 * @param currentIssue 已截止的期号
	 */
	public static void showTipDlg(final Context context,final String nextIssue,final String currentIssue){
		
		// With currentIssue "123" the title becomes "123期已截止"; a blank or null issue keeps the
		// generic title.
		String title = "当前期次已截止";
		if(StrUtil.isNotBlank(currentIssue))
			title = currentIssue + "期已截止";
		
		String summary = "投注时请确认期次";
		if(StrUtil.isNotBlank(nextIssue))
			summary = "当前是" + nextIssue + "期,投注时请确认期次";
		
		if(tipDialogView != null && tipDialogView.isShowing())
			tipDialogView.dismiss();
			
		// The OK listener has an empty body, so no extra action runs when it is pressed.
		tipDialogView = DialogView.createDialog(context, title, summary, 
	        		  "确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
			          }, "", null, title, false);
		tipDialogView.show();	
	}
	
	/**
	 * 显示帮助对话框
	 * @param context
	 * @param gameCode
	 * @param message
	 */
	public static void showHelpDlg(Context context,String gameCode,String message){
		
		if(helpDialogView != null && helpDialogView.isShowing()){
			helpDialogView.dismiss();
		}
			
		// This local Builder shadows the static field, so opening help does not replace the
		// settings builder that the getters read.
		Builder builder = new Builder(context);
		builder.setGameCode(gameCode);
		builder.setMessage(message);
		helpDialogView = builder.createHelp();
		// Overrides the setCancelable(false) inside createHelp, so the back key can close the help
		// dialog.
		helpDialogView.setCancelable(true);
		helpDialogView.show();
	}
	
	public static TrendChartsDialog createDialog(Context context,
			String gameCode,OnClickListener okButtonClickListener,
			OnClickListener cancelButtonClickListener){
		
		// Replaces the shared builder, so getters on any earlier settings dialog now report this
		// builder's values.
		builder = new Builder(context);
		builder.setGameCode(gameCode)
			   .setPositiveButtonClickListener(okButtonClickListener)
			   .setNegativeButtonClickListener(cancelButtonClickListener);
		chartsDialog = builder.create();
		// Overrides the setCancelable(false) at the end of create.
		chartsDialog.setCancelable(true);
		return chartsDialog;
	}
	
	public static void showTrendChartsSettingDialog(){
		// Reloads the cached settings into the toggles before showing, so toggle changes left by a
		// cancelled earlier visit are discarded.
		builder.initToggleBtnSetting();
		chartsDialog.show();
	}
	
	/**
	 * Returns 20, 50 or 100, or 0 for the today/this-year option.
	 */
	public int getPeriod(){
		return builder.period;
	}
	
	public boolean isShowLine(){
		return builder.showLine;
	}
	public boolean isShowMissNumber(){
		return builder.showMissNumber;
	}
	public boolean isShowAnalysis(){
		return builder.showAnalysis;
	}

	/**
	 * Holds both the settings values and the view references of the last dialog it built, and
	 * serves as the click listener for the toggles, the help link and the OK button.
	 */
	private static class Builder implements View.OnClickListener{
		
		private Context context;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private String gameCode;
		private String message;
		
		private int period = 20;//20期 50期 100期，0为今天/今年
		private boolean showLine = true;
		private boolean showMissNumber = true;
		private boolean showAnalysis = true;
		
		//控件
		private Button negativeBtn;
		private Button positiveBtn;
		private Button okBtn;
		private TextView messageTv;
		private TextView helpTv;
		private LinearLayout settingPnl;
		private LinearLayout helpPnl;
		
		private ToggleButton[] periodBtnArray;
		private ToggleButton[] showLineBtnArray;
		private ToggleButton[] showMissNumberBtnArray;
		private ToggleButton[] showAnalysisBtnArray;
		
		
		public Builder(Context context) {
			this.context = context;
		}

		public TrendChartsDialog create() {
			final TrendChartsDialog dialog = new TrendChartsDialog(context,R.style.loading_dialog);

			View layout = LayoutInflater.from(context).inflate(R.layout.trendcharts_setting_dialog, null);
		
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			settingPnl = (LinearLayout)layout.findViewById(R.id.settingPnl);
			helpPnl = (LinearLayout)layout.findViewById(R.id.helpPnl);
			negativeBtn = (Button)layout.findViewById(R.id.negativeBtn);
			positiveBtn = (Button)layout.findViewById(R.id.positiveBtn);
			okBtn = (Button)layout.findViewById(R.id.okBtn);
			messageTv = (TextView) layout.findViewById(R.id.messageTv);
			helpTv = (TextView) layout.findViewById(R.id.helpTv);
			// The help link is hidden in the settings dialog, leaving the settings panel in front.
			helpTv.setVisibility(View.GONE);
			
			
			// Index order must match the values 20, 50, 100 and now, because initToggleBtnSetting
			// and the positive button both map between index and period.
			periodBtnArray = new ToggleButton[4];
			periodBtnArray[0] = (ToggleButton)layout.findViewById(R.id.period_20);
			periodBtnArray[1] = (ToggleButton)layout.findViewById(R.id.period_50);
			periodBtnArray[2] = (ToggleButton)layout.findViewById(R.id.period_100);
			periodBtnArray[3] = (ToggleButton)layout.findViewById(R.id.period_now);
			
			showLineBtnArray = new ToggleButton[2];
			showLineBtnArray[0] = (ToggleButton)layout.findViewById(R.id.show_line);
			showLineBtnArray[1] = (ToggleButton)layout.findViewById(R.id.hide_line);
			
			showMissNumberBtnArray = new ToggleButton[2];
			showMissNumberBtnArray[0] = (ToggleButton)layout.findViewById(R.id.show_missnumber);
			showMissNumberBtnArray[1] = (ToggleButton)layout.findViewById(R.id.hide_missnumber);
			
			showAnalysisBtnArray = new ToggleButton[2];
			showAnalysisBtnArray[0] = (ToggleButton)layout.findViewById(R.id.show_analysis);
			showAnalysisBtnArray[1] = (ToggleButton)layout.findViewById(R.id.hide_analysis);
			
			
			// The fourth period button reads "今年" for games where Common.isDipin is true and "今天"
			// otherwise.
			String periodBtnStr = "今天";
			
			if(Common.isDipin(gameCode)){
				periodBtnStr = "今年";
			}
			
			// Text, textOn and textOff are all set because a ToggleButton replaces its label with
			// textOn or textOff when its checked state changes.
			periodBtnArray[3].setText(periodBtnStr);
			periodBtnArray[3].setTextOff(periodBtnStr);
			periodBtnArray[3].setTextOn(periodBtnStr);
			
			// Must run after all four toggle arrays are filled, since it indexes into them.
			initToggleBtnSetting();
			
			
			
			// Any game code that matches none of the earlier branches gets the kuai3 tip.
			if(Common.is11xuan5(gameCode)){
				//11选5
				messageTv.setText(context.getResources().getString(R.string.chart_11xuan5_tip));
			}else if("ssq".equals(gameCode)){
				//双色球
				messageTv.setText(context.getResources().getString(R.string.chart_ssq_tip));
			}else if("ChaoJiDaLeTou".equals(gameCode)){
				//大乐透
				messageTv.setText(context.getResources().getString(R.string.chart_daletou_tip));
			}else{
				//快3
				messageTv.setText(context.getResources().getString(R.string.chart_kuai3_tip));
			}
			
			periodBtnArray[0].setOnClickListener(this);
			periodBtnArray[1].setOnClickListener(this);
			periodBtnArray[2].setOnClickListener(this);
			periodBtnArray[3].setOnClickListener(this);
			showLineBtnArray[0].setOnClickListener(this);
			showLineBtnArray[1].setOnClickListener(this);
			showMissNumberBtnArray[0].setOnClickListener(this);
			showMissNumberBtnArray[1].setOnClickListener(this);
			showAnalysisBtnArray[0].setOnClickListener(this);
			showAnalysisBtnArray[1].setOnClickListener(this);
			okBtn.setOnClickListener(this);
			helpTv.setOnClickListener(this);
			
			// 设置positive按钮响应：保存设置
			positiveBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						// The toggle logic keeps one button checked per group; if none were
						// checked, period would keep its previous value.
						for(int i=0;i<periodBtnArray.length;i++){
							ToggleButton ToggleBtn = periodBtnArray[i];
							if(ToggleBtn.isChecked()){
								if(ToggleBtn.getId() == R.id.period_20){
									period = 20;
								}else if(ToggleBtn.getId() == R.id.period_50){
									period = 50;
								}else if(ToggleBtn.getId() == R.id.period_100){
									period = 100;
								}else{
									period = 0;
								}
							}
						}
						
						// Index 0 of each two-button group is the "show" button, so its checked
						// state is the setting.
						showLine = showLineBtnArray[0].isChecked();
						showAnalysis = showAnalysisBtnArray[0].isChecked();
						showMissNumber = showMissNumberBtnArray[0].isChecked();
						
						// Values are stored as strings, for example "50" and "true".
						Common.SetCache(context,"cache_chartsetting_period", period+"");
						Common.SetCache(context,"cache_chartsetting_show_line", showLine+"");
						Common.SetCache(context,"cache_chartsetting_show_missnumber", showMissNumber+"");
						Common.SetCache(context,"cache_chartsetting_show_analysis", showAnalysis+"");
					}catch(Exception e){
						Log.e("iws", "TrendChartsDialog change setting: " + e);
					}
					// Called after the fields are updated, so the listener can read the new values
					// through the getters.
					if (positiveButtonClickListener != null)
						positiveButtonClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
					dialog.dismiss();
				}
			});
			
			// 设置negative按钮响应
			negativeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (negativeButtonClickListener != null)
						negativeButtonClickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
					dialog.dismiss();
				}
			});

			// set the confirm dialog contentView
			dialog.setContentView(layout);
			dialog.setCancelable(false);
			return dialog;
		}
		
		/**
		 * Reuses the settings layout but shows only the help panel with the message; the toggles
		 * are not wired, and OK simply closes the dialog.
		 */
		public TrendChartsDialog createHelp() {
			final TrendChartsDialog dialog = new TrendChartsDialog(context,R.style.loading_dialog);

			View layout = LayoutInflater.from(context).inflate(R.layout.trendcharts_setting_dialog, null);
		
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			settingPnl = (LinearLayout)layout.findViewById(R.id.settingPnl);
			helpPnl = (LinearLayout)layout.findViewById(R.id.helpPnl);
			negativeBtn = (Button)layout.findViewById(R.id.negativeBtn);
			positiveBtn = (Button)layout.findViewById(R.id.positiveBtn);
			okBtn = (Button)layout.findViewById(R.id.okBtn);
			messageTv = (TextView) layout.findViewById(R.id.messageTv);
			
			// Hides the settings panel and the positive and negative buttons, leaving the help
			// panel and OK.
			toolgeSettingPnl(false);
			messageTv.setText(message);
			
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// set the confirm dialog contentView
			dialog.setContentView(layout);
			dialog.setCancelable(false);
			return dialog;
		}
	
		
		public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}
		public Builder setGameCode(String gameCode){
			this.gameCode = gameCode;
			return this;
		}
		
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		@Override
		public void onClick(View view) {
			
			// ToggleButtons are routed to their group; other views are the help link and the OK
			// button.
			if(view instanceof ToggleButton){
				
				switch (view.getId()) {
				// Cases fall through so that every button in a group goes to the same handler.
				case R.id.period_20:
					
				case R.id.period_50:
					
				case R.id.period_100:
					
				case R.id.period_now:
					tooglePeriodBtn((ToggleButton)view);
					break;
					
				case R.id.show_line:
					
				case R.id.hide_line:
					toogleShowLineBtn((ToggleButton)view);
					break;
					
				case R.id.show_missnumber:
					
				case R.id.hide_missnumber:
					toogleShowMissNumberBtn((ToggleButton)view);
					break;
					
				case R.id.show_analysis:
					
				case R.id.hide_analysis:
					toogleShowAnalysisBtn((ToggleButton)view);
					break;
				default:
					break;
				}
				
			}else{
				
				switch (view.getId()) {
				// In the settings dialog, the help link switches to the help panel and OK switches
				// back, rather than closing.
				case R.id.helpTv:
					toolgeSettingPnl(false);
					break;
				case R.id.okBtn:
					toolgeSettingPnl(true);
					break;

				default:
					break;
				}
			}
			

		}
		
		/**
		 * True shows the settings panel with positive and negative buttons; false shows the help
		 * panel with OK.
		 */
		private void toolgeSettingPnl(boolean isShow){
			
			if(isShow){
				helpPnl.setVisibility(View.GONE);
				okBtn.setVisibility(View.GONE);
				
				settingPnl.setVisibility(View.VISIBLE);
				positiveBtn.setVisibility(View.VISIBLE);
				negativeBtn.setVisibility(View.VISIBLE);
				
			}else{
				helpPnl.setVisibility(View.VISIBLE);
				okBtn.setVisibility(View.VISIBLE);
				
				settingPnl.setVisibility(View.GONE);
				positiveBtn.setVisibility(View.GONE);
				negativeBtn.setVisibility(View.GONE);
			}
		}
		
		/**
		 * Makes the group act like radio buttons: clicking period_50 checks and disables index 1,
		 * then unchecks and enables indexes 0, 2 and 3. Disabling the selected one stops a second
		 * click from leaving the group with nothing checked.
		 */
		private void tooglePeriodBtn(ToggleButton ToggleBtn){
			for(int i=0;i<periodBtnArray.length;i++){
				if(periodBtnArray[i] == ToggleBtn){
					periodBtnArray[i].setChecked(true);
					periodBtnArray[i].setEnabled(false);
				}else{
					periodBtnArray[i].setChecked(false);
					periodBtnArray[i].setEnabled(true);
				}
			}
		}
		
		/**
		 * Same radio behaviour for the two line toggles.
		 */
		private void toogleShowLineBtn(ToggleButton ToggleBtn){
			
			for(int i=0;i<showLineBtnArray.length;i++){
				if(showLineBtnArray[i] == ToggleBtn){
					showLineBtnArray[i].setChecked(true);
					showLineBtnArray[i].setEnabled(false);
				}else{
					showLineBtnArray[i].setChecked(false);
					showLineBtnArray[i].setEnabled(true);
				}
			}
		}
		
		/**
		 * Same radio behaviour for the two miss-number toggles.
		 */
		private void toogleShowMissNumberBtn(ToggleButton ToggleBtn){
			
			for(int i=0;i<showMissNumberBtnArray.length;i++){
				if(showMissNumberBtnArray[i] == ToggleBtn){
					showMissNumberBtnArray[i].setChecked(true);
					showMissNumberBtnArray[i].setEnabled(false);
				}else{
					showMissNumberBtnArray[i].setChecked(false);
					showMissNumberBtnArray[i].setEnabled(true);
				}
			}
		}
		
		/**
		 * Same radio behaviour for the two analysis toggles.
		 */
		private void toogleShowAnalysisBtn(ToggleButton ToggleBtn){
			
			for(int i=0;i<showAnalysisBtnArray.length;i++){
				if(showAnalysisBtnArray[i] == ToggleBtn){
					showAnalysisBtnArray[i].setChecked(true);
					showAnalysisBtnArray[i].setEnabled(false);
				}else{
					showAnalysisBtnArray[i].setChecked(false);
					showAnalysisBtnArray[i].setEnabled(true);
				}
			}
		}
		
		/**
		 * Any cached period other than 20, 50 or 100, such as 0 or 30, selects the fourth button.
		 */
		private void initToggleBtnSetting() {
			
			period = Common.GetCache4TrendChartsPeriod(context);
			showMissNumber = Common.GetCache4TrendChartsShowMissNumber(context);
			showLine = Common.GetCache4TrendChartsShowLine(context);
			showAnalysis = Common.GetCache4TrendChartsShowanalysis(context);
			
			tooglePeriodBtn(period==20?periodBtnArray[0]:period==50?periodBtnArray[1]
			          :period==100?periodBtnArray[2]:periodBtnArray[3]);
			
			toogleShowLineBtn(showLine?showLineBtnArray[0]:showLineBtnArray[1]);
			toogleShowMissNumberBtn(showMissNumber?showMissNumberBtnArray[0]:showMissNumberBtnArray[1]);
			toogleShowAnalysisBtn(showAnalysis?showAnalysisBtnArray[0]:showAnalysisBtnArray[1]);
		}
	
	}
}
