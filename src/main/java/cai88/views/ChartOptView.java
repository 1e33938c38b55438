/*
 * Provides a single chart cell: a text view with a divider, inflated from a layout. Its text
 * colour and divider colour are chosen from the game code at construction. Callers set HTML text
 * and optional size params, can hide the divider, change colour or background, and scale the text
 * by a percent.
 */
package cai88.views;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cai88.common.Common;

import com.app.vipc.R;

public class ChartOptView extends LinearLayout{
	private Context context = null;
	private LayoutInflater inflater = null;
	private TextView infoTv;
	private LinearLayout opt;
	private ImageView line1;
	private String gameCode;
	
	public ChartOptView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public ChartOptView(Context context, String gameCode) {
		super(context);
		this.context = context;
		this.gameCode = gameCode;
		initView();
	}
	
	private void initView(){
		inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.trendcharts_opt, this);
		opt = (LinearLayout) layout.findViewById(R.id.opt);
		infoTv = (TextView) layout.findViewById(R.id.infoTv);
		line1 = (ImageView) layout.findViewById(R.id.line1);
		// gameCode is only set by the two-argument constructor, so it must be passed there for
		// these colour branches to apply.
		if(Common.isKuai3(gameCode)) {// 快三
			infoTv.setTextColor(context.getResources().getColor(R.color.lightGreen));
			line1.setBackgroundResource(R.color.linecolor3);
		} else if(Common.isKlpk3(gameCode)) {
			infoTv.setTextColor(context.getResources().getColor(R.color.lightGray_03));
			line1.setBackgroundResource(R.color.linecolor4);
		} else {
			infoTv.setTextColor(context.getResources().getColor(R.color.black));
		}
	}
	
	public void setData(String num, LinearLayout.LayoutParams lp){
		infoTv.setText(Html.fromHtml(num));
		if(lp != null){
			opt.setLayoutParams(lp);
		}
	}
	
	public void setDataWithoutLine(String num, LinearLayout.LayoutParams lp){
		infoTv.setText(Html.fromHtml(num));
		line1.setVisibility(View.GONE);
		if(lp != null){
			opt.setLayoutParams(lp);
		}
	}
	
	/**
	 * The argument goes to TextView.setTextColor(int), which takes a colour value, not a resource
	 * id.
	 */
	public void setTextColor(int colorId){
		infoTv.setTextColor(colorId);
	}
	
	public void toogleChooseBg(int resid){
		infoTv.setBackgroundResource(resid);
	}
	
	public void setTextSize(float percent){
		// Below 1 the base is 16sp, otherwise 12sp: 0.5 gives 8sp and 1 gives 12sp.
		infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, percent < 1 ? 16*percent : 12*percent);
	}
}
