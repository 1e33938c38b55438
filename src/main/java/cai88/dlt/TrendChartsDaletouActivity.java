/*
 * Draws the trend chart for a game with a 35-number front zone and a 12-number back zone, on three
 * tabs: a composite index, the front zone and the back zone. dealRecordTypeChoose sizes the header
 * and columns for the chosen tab. It then has generateDataList turn omissionList into one row of
 * cells per issue, filling issueList as it goes, and hands rows, statistics and issue labels to
 * the two draw views. chooseNum joins the selected numbers into one "front|back" string and
 * broadcasts it.
 */
package cai88.dlt;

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

public class TrendChartsDaletouActivity extends TrendChartsActivity {

	/**
	 * Layout for the draw-number column on the composite tab, which is three normal columns wide.
	 */
	private LinearLayout.LayoutParams specialRightLp;

	/**
	 * First and last ball number of the current zone tab; they set the header labels and the
	 * number shown in each drawn cell.
	 */
	private int beginNum = 0;
	private int endNum = 0;
	private String specialRedStr = "前区";
	private String specialBlueStr = "后区";
	private String specialTextStr = "综合指数";

	@Override
	protected void initTabInfo() {
		// The tab index passed in as type indexes this array, so the order matters:
		// generateChoosePnl(type - 1) maps the front tab to choose list 0 and the back tab to list
		// 1.
		tabArray = new String[] { specialTextStr, specialRedStr, specialBlueStr };
		specialRightLp = new LinearLayout.LayoutParams(0, height);
	}

	@Override
	protected void dealRecordTypeChoose(int type) {
		// Choose lists are rebuilt only when the play code changes; chooseNum reads list 0 as the
		// front zone and list 1 as the back zone.
		if (changePlayCode) {
			changePlayCode = false;
			dataChooseList.clear();
			dataChooseDisplayList.clear();
			dataChooseList.add(initChooseData(35));
			dataChooseList.add(initChooseData(12));
			dataChooseDisplayList.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35".split(","));
			dataChooseDisplayList.add("01,02,03,04,05,06,07,08,09,10,11,12".split(","));
		}

		resetChoosePnl();
		colorType = 0;

		// 计算行数，列数
		int linenum, rownum;
		String[] topArray;

		if (specialTextStr.equals(tabArray[type])) {// 综合指数
			topArray = new String[] { "开奖号码", "跨度", "区间比", "奇偶比" };
		} else {
			beginNum = 0;
			endNum = 0;
			if (specialRedStr.equals(tabArray[type])) {// 前区
				beginNum = 1;
				endNum = 35;
			} else if (specialBlueStr.equals(tabArray[type])) {// 蓝球
				colorType = 2;
				beginNum = 1;
				endNum = 12;
			}
			topArray = new String[endNum - beginNum + 1];
			for (int i = 0; i < topArray.length; i++) {
				int tmp = beginNum + i;
				topArray[i] = (tmp < 10 ? "0" : "") + tmp;
			}
		}
		// In portrait at most 11 columns share the screen width and the rest scroll; for example
		// 35 front columns give each column (screenWidth - widthLeft) / 11.
		if (topArray.length > 11 && !isLandscape()) {
			linenum = 11;
		} else {
			linenum = topArray.length;
		}

		if (specialTextStr.equals(tabArray[type])) {// 综合指数
			// The composite header has four titles, but the first spans three widths, so the space
			// is split into linenum + 2 = 6 parts.
			widthRight = floatToCeilInt((screenWidth - widthLeft) / (linenum + 2));
			specialRightLp.width = widthRight * 3;
		} else {
			widthRight = floatToCeilInt((screenWidth - widthLeft) / linenum);
		}

		percent = 1f;
		if (topArray.length > 11 && isLandscape()) {
			// For example, GetH 1080, GetW 1920 and linenum 35 give 30.86 / 174.55 ≈ 0.18. The
			// clamp below keeps it at no more than 1.
			percent = (float) Common.GetH(context) / linenum / (Common.GetW(context) / 11f);
		}
		percent = percent > 1 ? 1 : percent;

		rightLp.width = widthRight;

		resetCalculationData(topArray.length);

		if (specialTextStr.equals(tabArray[type])) {
			generateTopScrollView(new String[] { "开奖号码" }, specialRightLp);
			generateTopScrollView(new String[] { "跨度", "区间比", "奇偶比" }, rightLp);
		} else {
			generateTopScrollView(topArray, rightLp);
		}

		// With no omission data only the header is built and the chart body stays empty.
		if (null == omissionList || omissionList.size() < 1) {
			return;
		}

		issueList.clear();
		ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, playCode, type);

		// Cleared first so statistics from a previous tab never show; the composite tab never gets
		// analysis rows.
		calDataList.clear();// 先清除计算结果
		if (showAnalysis && !specialTextStr.equals(tabArray[type])) {
			setCalData();
		}

		// 最后一行添加“新”字
		if (null != issueList && issueList.size() > 0 && !needOpeningTips()) {
			// The "新" mark goes on the last real issue unless an opening row is appended below,
			// which then carries it instead.
			issueList.set(issueList.size() - 1, issueList.get(issueList.size() - 1) + "新");
		}
		if (needOpeningTips()) {
			issueList.add(IssueHelper.openingIssueString(nowIssue, gameModel.gameCode) + "新");
		}

		// Four extra rows hold the statistics whenever any were calculated.
		rownum = issueList.size() + (null != calDataList && calDataList.size() > 0 ? 4 : 0);

		if (specialTextStr.equals(tabArray[type])) {// 综合指数
			chooseViewLp.width = (topArray.length + 2) * widthRight;
			chartRightViewLp.width = (topArray.length + 2) * widthRight;
		} else {
			chooseViewLp.width = topArray.length * widthRight;
			chartRightViewLp.width = topArray.length * widthRight;
		}
		chartRightViewLp.height = height * rownum;
		chartLeftViewLp.width = widthLeft;
		chartLeftViewLp.height = height * rownum;

		drawView.setLayoutParams(chartRightViewLp);
		drawLeftView.setLayoutParams(chartLeftViewLp);

		boolean showOpeningTip = needOpeningTips();

		drawView.setPercent(percent);
		if (specialTextStr.equals(tabArray[type])) {
			drawView.addAllView(dataList, null, null, generateParam(false, false, showOpeningTip, true));
			drawLeftView.addAllView(null, null, issueList, generateParam(true, false, showOpeningTip, false));
		} else {
			drawView.addAllView(dataList, calDataList, null, generateParam(false, showLine, showOpeningTip, showMissNumber));
			drawLeftView.addAllView(null, calDataList, issueList, generateParam(true, false, showOpeningTip, false));
		}

		if (specialTextStr.equals(tabArray[type])) {// 综合指数
			choosePnl.setVisibility(View.GONE);
		} else {
			choosePnl_1.removeAllViews();
			chooseViewLp.width = topArray.length * widthRight;
			chooseSvPnl.setLayoutParams(chooseViewLp);
			generateChoosePnl(type - 1, widthRight, false);
		}
	}

	private ArrayList<ArrayList<ChartOptModel>> generateDataList(ArrayList<OmissionModel> omissionList, String pc, int type) {
		// 生成界面需要显示的格式
		ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
		boolean needDrawLine = false;// 控制画线的开关

		if (specialTextStr.equals(tabArray[type])) {// 综合指数
			for (int i = 0; i < omissionList.size(); i++) {// 期数
				OmissionModel item = omissionList.get(i);
				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();

				// Front numbers are the part of code before the first "+" or "|". For example,
				// "03,11,18,25,33+04,09" gives span 30, zone ratio 2:1:2 (up to 12, 13–24, above
				// 24) and odd:even 4:1.
				String[] redNums = item.code.replace("+", "#").replace("|", "#").split("#")[0].split(",");
				int maxNum = Integer.valueOf(redNums[0]);
				int minNum = Integer.valueOf(redNums[0]);
				int qu1 = 0, qu2 = 0, jiNumCount = 0;
				for (String numStr : redNums) {
					int num = Integer.valueOf(numStr);
					if (num < minNum) {
						minNum = num;
					}
					if (num > maxNum) {
						maxNum = num;
					}
					if (num <= 12)
						qu1++;
					else if (num >= 13 && num <= 24)
						qu2++;
					if (num % 2 == 1)
						jiNumCount++;
				}
				// The draw cell is three columns wide, matching specialRightLp.
				ChartOptModel model = new ChartOptModel(item.code, textColorBlack, widthRight * 3, true);
				childList.add(model);
				model = new ChartOptModel(maxNum - minNum + "", textColorBlack, widthRight);
				childList.add(model);
				model = new ChartOptModel(qu1 + ":" + qu2 + ":" + (redNums.length - qu1 - qu2), textColorBlack, widthRight);
				childList.add(model);
				model = new ChartOptModel(jiNumCount + ":" + (redNums.length - jiNumCount), textColorBlack, widthRight);
				childList.add(model);

				dlist.add(childList);

				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
			}
		} else {
			// Positions in the omission string: 0–34 for the front zone and 35–46 for the back
			// zone. The two ranges cover 35 and 12 positions, matching the header columns.
			int start = 0;
			int end = 0;

			// Omission string of the previous issue; it is empty for the first row, so preTmp is
			// all null and no cell counts as a repeat.
			String preOmissionStr = "";

			if (specialBlueStr.equals(tabArray[type])) {// 蓝球
				circleColor1 = circleColorBlue;
			} else {// 前区
				circleColor1 = circleColorRed;
			}
			for (int i = 0; i < omissionList.size(); i++) {// 期数
				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				OmissionModel item = omissionList.get(i);
				if (specialRedStr.equals(tabArray[type])) {// 前区
					start = 0;
					end = 34;
				} else if (specialBlueStr.equals(tabArray[type])) {// 蓝球
					start = 35;
					end = 46;
				}
				String[] tmp = Common.getStrArrByPosition(item.c, start, end);
				String[] preTmp;
				if (StrUtil.isNotBlank(preOmissionStr)) {
					preTmp = Common.getStrArrByPosition(preOmissionStr, start, end);
				} else {
					preTmp = new String[tmp.length];
				}

				int curNum = beginNum;
				for (int j = 0; j < tmp.length; j++) {
					ChartOptModel model;
					// An omission of "0" means the number was drawn in that issue, so the number
					// is shown in a circle. The circle uses circleColor2 when the number was also
					// drawn in the previous issue. Any other value is shown as a gray omission
					// count.
					if ("0".equals(tmp[j])) {
						model = new ChartOptModel((curNum < 10 ? "0" : "") + curNum, textColorWhite, needDrawLine, true, "0".equals(preTmp[j]) ? circleColor2
								: circleColor1, widthRight);
					} else {
						model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
					}
					curNum += 1;
					childList.add(model);

					// Every cell, drawn or not, is passed along with its previous-row value, its
					// column, the total row count and its row.
					setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);
				}
				dlist.add(childList);

				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));

				// Kept so the next issue can compare its cells against this one.
				preOmissionStr = item.c;
			}
		}

		return dlist;
	}

	@Override
	protected void chooseNum(String pc) {
		// For example, front picks 05 and 12 with back pick 03 give "05,12|03". Blank slots are
		// skipped, and substring(1) drops the leading comma.
		String resStr = "";
		if (null != dataChooseList && dataChooseList.size() >= 2) {
			String[] tmpRedArr = dataChooseList.get(0);
			for (int j = 0; j < tmpRedArr.length; j++) {
				if (StrUtil.isNotBlank(tmpRedArr[j])) {
					resStr += "," + tmpRedArr[j];
				}
			}
			resStr = (StrUtil.isNotBlank(resStr) ? resStr.substring(1) : "") + "|";
			String blueStr = "";
			String[] tmpBlueArr = dataChooseList.get(1);
			for (int j = 0; j < tmpBlueArr.length; j++) {
				if (StrUtil.isNotBlank(tmpBlueArr[j])) {
					blueStr += "," + tmpBlueArr[j];
				}
			}
			resStr += (StrUtil.isNotBlank(blueStr) ? blueStr.substring(1) : "");
		}

		// If fewer than two choose lists exist, an empty number string is still broadcast.
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", resStr);
		intent.putExtra("playcode", pc);
		// 广播出去
		context.sendBroadcast(intent);
	}
}
