/*
 * Builds a three-tab trend chart for a game with 33 red and 16 blue balls, on top of the layout
 * and drawing fields inherited from TrendChartsActivity. initTabInfo fixes the tab order. For the
 * chosen tab, dealRecordTypeChoose sizes the header columns and calls generateDataList, which
 * turns each OmissionModel into one row of cell models while it fills issueList; it then sizes the
 * two chart views and hands them those rows. The composite tab shows the draw with its span, zone
 * ratio and odd/even ratio; the red and blue tabs show one cell per ball and feed per-column
 * statistics through setCalculationData. chooseNum turns the picked balls into a broadcast.
 */
package cai88.ssq;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cai88.common.Common;
import cai88.common.IssueHelper;
import cai88.common.StrUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.OmissionModel;

import java.util.ArrayList;

public class TrendChartsSsqActivity extends TrendChartsActivity {
	/**
	 * First and last ball number of the current tab: 1–33 for red, 1–16 for blue, 0–0 for
	 * composite. generateDataList numbers its circles from beginNum, so dealRecordTypeChoose must
	 * set it before that call.
	 */
	private int beginNum = 0;
	private int endNum = 0;
	private String specialRedStr = "红球分布";
	private String specialBlueStr = "蓝球分布";
	private String specialTextStr = "综合指数";
	/**
	 * Triple-width header params for the draw-number column on the composite tab; its width is
	 * reset on every layout pass.
	 */
	private LinearLayout.LayoutParams specialRightLp;
	
	@Override
	protected void initTabInfo() {
		// The order matters: index 0 is composite, 1 is red and 2 is blue, and
		// dealRecordTypeChoose passes type - 1 as the index into dataChooseList.
		tabArray = new String[]{specialTextStr, specialRedStr, specialBlueStr};
		specialRightLp = new LinearLayout.LayoutParams(0, height);
	}

	@Override
	protected void dealRecordTypeChoose(int type) {
		// Rebuilds the selection lists only once per play-code change: index 0 holds the 33 red
		// balls and index 1 the 16 blue balls, with matching zero-padded labels.
		if(changePlayCode){
			changePlayCode = false;
			dataChooseList.clear();
			dataChooseDisplayList.clear();
			
			dataChooseList.add(initChooseData(33));
			dataChooseList.add(initChooseData(16));
			
			dataChooseDisplayList.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33".split(","));
			dataChooseDisplayList.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16".split(","));
		}
		resetChoosePnl();
		colorType = 0;
		String[] tmpArray;
		if(specialTextStr.equals(tabArray[type])){
			tmpArray = new String[]{"开奖号码", "跨度", "区间比", "奇偶比"};
		}else{
			beginNum = 0;
			endNum = 0;
			if(specialRedStr.equals(tabArray[type])){
				beginNum = 1;
				endNum = 33;
			}else if(specialBlueStr.equals(tabArray[type])){
				colorType = 2;
				beginNum = 1;
				endNum = 16;
			}
			// Header labels are zero-padded ball numbers; for the blue tab, 1..16 gives
			// "01".."16".
			tmpArray = new String[endNum - beginNum + 1];
			for(int i = 0; i < tmpArray.length; i++){
				int tmp = beginNum + i;
				tmpArray[i] = tmp < 10 ? "0"+tmp:""+tmp;
			}
		}
		// at most 11 columns fit on screen in portrait mode
		int standarViewCount = 0;
		// In portrait, at most 11 columns share the width, and the rest scroll. The red tab has 33
		// labels, so each column is (screenWidth - widthLeft) / 11 wide.
		if(tmpArray.length > 11 && !isLandscape()){
			standarViewCount = 11;
		}else{
			standarViewCount = tmpArray.length;
		}
		if(specialTextStr.equals(tabArray[type])){
			// The composite tab has 4 labels, but the draw column is three cells wide, so the
			// width is split into 4 + 2 = 6 units.
			widthRight = floatToCeilInt((screenWidth - widthLeft) / (standarViewCount + 2));
			specialRightLp.width = widthRight*3;
		}else{
			widthRight = floatToCeilInt((screenWidth - widthLeft) / standarViewCount);
		}
		percent = 1.0f;
		if(tmpArray.length > 11 && isLandscape()){
			// In landscape with more than 11 columns, the scale is (height / columns) divided by
			// (width / 11), which keeps cells no larger than in portrait. It is capped at 1 below.
			percent = (((float) Common.GetH(context)) / standarViewCount) / (((float) Common.GetW(context)) / 11.0f);
		}
		percent = percent > 1 ? 1 : percent;
		rightLp.width = widthRight;
		resetCalculationData(tmpArray.length);
		if(specialTextStr.equals(tabArray[type])){
			generateTopScrollView(new String[]{"开奖号码"}, specialRightLp);
			generateTopScrollView(new String[]{"跨度", "区间比", "奇偶比"}, rightLp);
		}else{
			generateTopScrollView(tmpArray, rightLp);
		}
		// Without data, only the header is built and the chart views keep their old contents.
		if(omissionList == null || omissionList.size() <= 0){
			return;
		}
		issueList.clear();
		// generateDataList also appends one issue label per row, which is why issueList was
		// cleared just before.
		ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, playCode, type);
		calDataList.clear();
		if(showAnalysis){
			if(!specialTextStr.equals(tabArray[type])){
				setCalData();
			}
		}
		if(issueList != null && issueList.size() > 0){
			if(!needOpeningTips()){
				// The newest issue is marked with "新" unless an extra opening-issue row will carry
				// that mark instead.
				issueList.set(issueList.size()-1, issueList.get(issueList.size()-1) + "新");
			}
		}
		if(needOpeningTips()){
			issueList.add(IssueHelper.openingIssueString(nowIssue,gameModel.gameCode) + "新");
		}
		int rowNum = issueList.size();
		if(calDataList != null && calDataList.size() > 0){
			// Four extra rows hold the statistics computed by setCalculationData.
			rowNum += 4;
		}
		if(specialTextStr.equals(tabArray[type])){
			chartRightViewLp.width = (tmpArray.length+2)*widthRight;
		}else{
			chartRightViewLp.width = tmpArray.length*widthRight;
		}
		chartRightViewLp.height = height*rowNum;
		chartLeftViewLp.width = widthLeft;
		chartLeftViewLp.height = height*rowNum;
		drawView.setLayoutParams(chartRightViewLp);
		drawLeftView.setLayoutParams(chartLeftViewLp);
		boolean isOpening = needOpeningTips();
		drawView.setPercent(percent);
	    if(specialTextStr.equals(tabArray[type])){
			drawView.addAllView(dataList,null, null, generateParam(false, false, isOpening, true));
			drawLeftView.addAllView(null,null, issueList, generateParam(true, false, isOpening, false));
		}else{
			drawView.addAllView(dataList,calDataList, null, generateParam(false, showLine, isOpening, showMissNumber));
			drawLeftView.addAllView(null,calDataList, issueList, generateParam(true, false, isOpening, false));
		}
	    if(specialTextStr.equals(tabArray[type])){
	    	choosePnl.setVisibility(View.GONE);
		}else{
			choosePnl_1.removeAllViews();
			chooseViewLp.width = tmpArray.length * widthRight;
			chooseSvPnl.setLayoutParams(chooseViewLp);
			// Tab 1 (red) uses selection list 0 and tab 2 (blue) uses list 1.
			generateChoosePnl(type - 1, widthRight, false);
		}
	}
	
	/**
	 * Returns one list of cells per issue, in omissionList order, and appends each issue's short
	 * label to issueList. Only the red and blue tabs touch the calculation data.
	 */
	private ArrayList<ArrayList<ChartOptModel>> generateDataList(ArrayList<OmissionModel> omissionList, String playCode, int type){
		ChartOptModel model = null;
		OmissionModel omissionModel = null;
		ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
		ArrayList<ChartOptModel> childList = null;
		String preOmissionStr = "", showNum = "";
		int begin = 0, end = 0;
		boolean needDrawLine = specialBlueStr.equals(tabArray[type]);
		if(specialTextStr.equals(tabArray[type])){
			for(int i = 0; i < omissionList.size(); i++){
				omissionModel = omissionList.get(i);
				childList = new ArrayList<ChartOptModel>();
				// Keeps only the reds in front of "+" or "|". For example, "03,07,12,19,25,31+09"
				// gives span 31-3=28, zones 2:2:2 (≤11, 12–22, above 22) and odd:even 5:1.
				String[] redNums = omissionModel.code.replace("+", "#").replace("|", "#").split("#")[0].split(",");
				int maxNum = Integer.valueOf(redNums[0]), minNum = Integer.valueOf(redNums[0]), qu1 = 0, qu2 = 0, jiNumCount = 0;
				for(String str : redNums){
					int num = Integer.valueOf(str);
					if(num < minNum){
						minNum = num;
					}
					if(num > maxNum){
						maxNum = num;
					}
					if(num <= 11){
						qu1++;
					}else if(num >= 12 && num <= 22){
						qu2++;
					}
					if(num % 2 == 1){
						jiNumCount++;
					}
				}
				// The draw-number cell is three units wide, matching the composite header.
				model = new ChartOptModel(omissionModel.code, textColorBlack, widthRight*3, true);
				childList.add(model);
				model = new ChartOptModel((maxNum-minNum)+"", textColorBlack, widthRight);
				childList.add(model);
				model = new ChartOptModel(qu1+":"+qu2+":"+(redNums.length-qu1-qu2), textColorBlack, widthRight);
				childList.add(model);
				model = new ChartOptModel(jiNumCount+":"+(redNums.length-jiNumCount), textColorBlack, widthRight);
				childList.add(model);
				dlist.add(childList);
				issueList.add(IssueHelper.shortIssueString(omissionModel.issue,gameModel.gameCode));
			}
		}else{
			// The red tab uses red circles and the blue tab blue ones; circleColor2 marks a repeat
			// from the previous row.
			circleColor1 = (specialBlueStr.equals(tabArray[type])) ? circleColorBlue : circleColorRed;
			for(int i = 0; i < omissionList.size(); i++){
				childList = new ArrayList<ChartOptModel>();
				omissionModel = omissionList.get(i);
				if(specialRedStr.equals(tabArray[type])){
					begin = 0;
					end = 32;
				}else if(specialBlueStr.equals(tabArray[type])){
					begin = 33;
					end = 48;
				}
				// Positions 0–32 of the c string hold the red columns and 33–48 the blue ones,
				// giving 33 and 16 cells.
				String[] tmp = Common.getStrArrByPosition(omissionModel.c, begin, end);
				String[] preTmp;
				if (StrUtil.isNotBlank(preOmissionStr)) {
					preTmp = Common.getStrArrByPosition(preOmissionStr, begin,
							end);
				} else {
					// The first row has no previous row, so every preTmp entry is null and no cell
					// counts as a repeat.
					preTmp = new String[tmp.length];
				}
				int ballNum = beginNum;
				for(int j = 0; j < tmp.length; j++, ballNum++){
					if("0".equals(tmp[j])){
						showNum = ballNum < 10 ? "0"+ballNum : ""+ballNum;
						// A cell of "0" is drawn as the ball number in a circle with white text;
						// any other value is shown as gray text. The circle takes circleColor2
						// when the same column was also "0" in the previous row.
						model = new ChartOptModel(showNum, textColorWhite, needDrawLine, true, ("0".equals(preTmp[j]) ? circleColor2 : circleColor1), widthRight);
					}else{
						model = new ChartOptModel(tmp[j]+"", textColorGray, widthRight);
					}
					childList.add(model);
					// Called once for every cell, with the row index and the total row count, to
					// build the column statistics.
					setCalculationData(tmp[j], preTmp[j], j, omissionList.size(),
							i);
				}
				dlist.add(childList);
				issueList.add(IssueHelper.shortIssueString(omissionModel.issue,gameModel.gameCode));
				// Kept so that the next row can compare its cells with this one.
				preOmissionStr = omissionModel.c;
			}
		}
		return dlist;
	}

	@Override
	protected void chooseNum(String playCode) {
		String resStr = "", blueStr = "";
		String[] tmpRedArr = null;
		if(dataChooseList == null || dataChooseList.size() < 2){
			resStr = "";
		}else{
			tmpRedArr = dataChooseList.get(0);
			for(int j = 0; j < tmpRedArr.length; j++){
		   		if(StrUtil.isNotBlank(tmpRedArr[j])){
		   			resStr = resStr + "," + tmpRedArr[j];
		   		}
			}
			// The leading comma is dropped, and "|" is added even when no red is picked.
			resStr = (StrUtil.isNotBlank(resStr) ? resStr.substring(1):"") + "|";
			tmpRedArr = dataChooseList.get(1);
			for(int j = 0; j < tmpRedArr.length; j++){
		   		if(StrUtil.isNotBlank(tmpRedArr[j])){
		   			blueStr = blueStr + "," + tmpRedArr[j];
		   		}
			}
			resStr = resStr + (StrUtil.isNotBlank(blueStr) ? blueStr.substring(1) : "");
		}
		// The pick reaches its listeners as a broadcast carrying action, number and playcode
		// extras.
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", resStr);
		intent.putExtra("playcode", playCode);
		context.sendBroadcast(intent);
	}
}
