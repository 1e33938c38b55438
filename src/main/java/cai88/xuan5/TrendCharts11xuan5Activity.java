/*
 * Builds trend-chart tabs for play codes whose numbers run from 01 to 11. initTabInfo fills
 * tabArray, and dealRecordTypeChoose then indexes it by the chosen tab, so it must run first.
 * dealRecordTypeChoose picks the column headers and widths and calls generateDataList to turn
 * omissionList into chart rows. That call also appends one issue label per row to the shared
 * issueList, which is why the list is cleared just before it and marked with "新" just after.
 * chooseNum later joins the numbers picked in the choice panels and broadcasts them with the play
 * code.
 */
package cai88.xuan5;

import android.content.Intent;
import android.view.View;

import cai88.common.Common;
import cai88.common.IssueHelper;
import cai88.common.PlayCodeHelper;
import cai88.common.StrUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.OmissionModel;
import cai88.views.ChartOptView;

import com.app.vipc.R;

import java.util.ArrayList;

public class TrendCharts11xuan5Activity extends TrendChartsActivity {

	/**
	 * Always the last entry of every tabArray built below; choosing it hides the header row, and
	 * each play code handled in generateDataList maps that last tab index to THEME_5.
	 */
	String specialTabStr = "开奖号码";
	
	/**
	 * Builds three tabs per play code, or four for Q3_ZHIXUAN with one tab per position; any play
	 * code not matched by the three tests gets the number/shape/draw set.
	 */
	@Override
	protected void initTabInfo() {
		if (PlayCodeHelper.is11xuan5_Q1_D_F(playCode)) {
			tabArray = new String[]{"第一位", "形态分布", specialTabStr};
		} else if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(playCode)) {
			tabArray = new String[]{"第一位", "第二位", specialTabStr};
		} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(playCode)) {
			tabArray = new String[]{"第一位", "第二位", "第三位", specialTabStr};
		} else {
			tabArray = new String[]{"号码分布", "形态分布", specialTabStr};
		}
	}

	/**
	 * Rebuilds the whole chart for tab index type: headers, column width, rows, optional analysis
	 * rows, the left issue column and the number-choice panels.
	 */
	@Override
	protected void dealRecordTypeChoose(int type) {
		// Choice lists are rebuilt only after a play-code change, so picks survive switching tabs
		// within the same play code.
		if (changePlayCode) {
			changePlayCode = false;
			dataChooseList.clear();
			dataChooseDisplayList.clear();
			chartOptViewList.clear();
			// One choice row per ordered position: 1 by default, 2 for Q2_ZHIXUAN, 3 for
			// Q3_ZHIXUAN; the panels built at the end of the method use the same indexes.
			int count = 1;
			if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(playCode)) {
				count = 2;
			} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(playCode)) {
				count = 3;
			}
			
			String tmpDataChooseDisplay = "01,02,03,04,05,06,07,08,09,10,11";
			for (int i = 0; i < count; i++) {
				dataChooseList.add(initChooseData(11));
				dataChooseDisplayList.add(tmpDataChooseDisplay.split(","));
				chartOptViewList.add(new ChartOptView[11]);
			}
			
			// Panel height is 35 per row scaled by Common.GetD, so three rows give 105 times that
			// factor.
			chooseViewLp.height = (int)(count*35*Common.GetD(context));
		}
		
		resetChoosePnl();
		
		// Tab 1 of Q1 gets seven shape headers, and tab 1 of RX or the ZUXUAN codes gets five
		// statistic headers; every other case gets the eleven numbers.
		String[] topArray = null;
		if (PlayCodeHelper.is11xuan5_Q1_D_F(playCode)&&type==1) {
			topArray = new String[]{"奇", "偶", "质", "合", "0路","1路","2路"};
		} else if (type==1&&(
			       PlayCodeHelper.is11xuan5_RX_D_F(playCode)||
				   PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(playCode)||
				   PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(playCode))) {
			topArray = new String[]{"跨度", "大小比", "奇偶比", "质合比", "重号"};
		} else {
			topArray = new String[11];
			for (int i = 0; i < 11; i++) {
				int tmp = i + 1;
				// Pads single digits, giving "01" to "09", then "10" and "11".
				topArray[i] = (tmp < 10 ? "0" : "") + tmp;			
			}
		}
		
		int lineCount = topArray.length;
		// Splits the width right of the issue column evenly across the headers; for example, 900
		// spare pixels over 5 statistic columns gives 180 each.
		widthRight = floatToCeilInt((screenWidth-widthLeft)/lineCount);
		rightLp.width = widthRight;
		
		// Sized to the column count before generateDataList, which calls setCalculationData once
		// per omission cell.
		resetCalculationData(topArray.length);
		
		if (specialTabStr.equals(tabArray[type])) {
			generateTopScrollView(null, null);
		} else {
			generateTopScrollView(topArray, rightLp);
		}
		
		if (omissionList != null && omissionList.size() > 0) {
			// Cleared here because generateDataList appends one short issue label per record, in
			// the same order as its rows.
			issueList.clear();
			ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, playCode, type);
			
			calDataList.clear();
			// Analysis rows are computed only for tabs drawn from omission values, meaning the
			// number tab or the per-position tabs.
			if (showAnalysis) {
				if ((PlayCodeHelper.is11xuan5_RX_D_F(playCode) || 
					PlayCodeHelper.is11xuan5_Q1_D_F(playCode) ||
					PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(playCode) ||
					PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(playCode)) 
					&& type == 0) {
					setCalData();
				} else if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(playCode)
						&& (type == 0 || type == 1)) {
					setCalData();
				} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(playCode)
						&& (type == 0 || type == 1 || type == 2)) {
					setCalData();
				}
			}
			
			// With no opening tip, the newest issue label gets the "新" marker; otherwise the extra
			// row added below for the upcoming issue carries it.
			if (issueList != null && issueList.size() > 0 && !needOpeningTips()) {
				issueList.set(issueList.size()-1, issueList.get(issueList.size()-1) + "新");
			}
			
			if (needOpeningTips()) {
				issueList.add(IssueHelper.openingIssueString(nowIssue, gameModel.gameCode) + "新");
			}

			// Four extra rows are reserved when analysis data exists; for example, 30 issues with
			// analysis give 34 rows, each `height` tall.
			int rowNum = issueList.size() + (calDataList != null && calDataList.size() > 0 ? 4 : 0);
			
			chooseViewLp.width = topArray.length*widthRight;
			chartRightViewLp.width = topArray.length*widthRight;
			chartRightViewLp.height = height*rowNum;
			chartLeftViewLp.width = widthLeft;
			chartLeftViewLp.height = height*rowNum;
			drawView.setLayoutParams(chartRightViewLp);
			drawLeftView.setLayoutParams(chartLeftViewLp);
			
			boolean showOpeningTips = needOpeningTips();
			
			// These shape and statistic tabs are drawn without analysis rows and always pass true
			// as the last parameter flag.
			if ((PlayCodeHelper.is11xuan5_RX_D_F(playCode)||
				 PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(playCode)||
				 PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(playCode)||
				 PlayCodeHelper.is11xuan5_Q1_D_F(playCode))
				 && type == 1) {
				
				drawView.addAllView(dataList, null, null, generateParam(false, showLine, showOpeningTips, true));
				drawLeftView.addAllView(null, null, issueList, generateParam(true, false, showOpeningTips, false));
			} else {
				drawView.addAllView(dataList, calDataList, null, generateParam(false, showLine, showOpeningTips, showMissNumber));
				drawLeftView.addAllView(null, calDataList, issueList, generateParam(true, false, showOpeningTips, false));
			}
			
			choosePnl.setVisibility(View.VISIBLE);
			chooseSvPnl.setLayoutParams(chooseViewLp);
			// Choice cells are the spare width divided by 11 and truncated to int, independent of
			// the header column width computed above.
			generateChoosePnl(0, (int)((screenWidth-widthLeft)/11f), false);
			if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(playCode)) {
				generateChoosePnl(1, (int)((screenWidth-widthLeft)/11f), false);
			} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(playCode)) {
				generateChoosePnl(1, (int)((screenWidth-widthLeft)/11f), false);
				generateChoosePnl(2, (int)((screenWidth-widthLeft)/11f), false);
			}
		}
	}
	
	/**
	 * Returns one row of cells per OmissionModel in list order and adds that record's short issue
	 * label to issueList. The theme chosen from play code and tab decides whether rows show the
	 * raw code, draw statistics, first-number shape, or per-number omission values.
	 */
	private ArrayList<ArrayList<ChartOptModel>> generateDataList(ArrayList<OmissionModel> omissionList, String pc, int type) {
		ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
		
		String theme = "";
		// Set only for the per-position omission tabs of Q1, Q2_ZHIXUAN and Q3_ZHIXUAN; it is
		// passed into each hit cell.
		boolean needDrawLine = false;
		
		if (PlayCodeHelper.is11xuan5_RX_D_F(pc) ||
			PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(pc)||
			PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(pc)) {
			if (type == 0) {
				theme = THEME_1;
			} else if (type == 1) {
				theme = "";
			} else {
				theme = THEME_5;
			}
		} else if (PlayCodeHelper.is11xuan5_Q1_D_F(pc)) {
			if (type == 0) {
				theme = THEME_1;
				needDrawLine = true;
			} else if (type == 1) {
				theme = THEME_4;
			} else {
				theme = THEME_5;
			}
		} else if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(pc)) {
			if (type == 0) {
				theme = THEME_1;
				needDrawLine = true;
			} else if (type == 1) {
				theme = THEME_2;
				needDrawLine = true;
			} else {
				theme = THEME_5;
			}
		} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(pc)) {
			if (type == 0) {
				theme = THEME_1;
				needDrawLine = true;
			} else if (type == 1) {
				theme = THEME_2;
				needDrawLine = true;
			} else if (type == 2) {
				theme = THEME_3;
				needDrawLine = true;
			} else {
				theme = THEME_5;
			}
		}
		
		// Draw-number tab: one cell spanning all 11 column widths holds the raw code, with
		// drawLayout 3.
		if (THEME_5.equals(theme)) {
			for (int i = 0; i < omissionList.size(); i++) {
				OmissionModel item = omissionList.get(i);
				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				
				ChartOptModel model = new ChartOptModel(item.code, textColorBlack, widthRight*11, true);
				model.drawLayout = 3;
				childList.add(model);				
				dlist.add(childList);
				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
			}
		} else if ("".equals(theme)) {
			for (int i = 0; i < omissionList.size(); i++) {
				OmissionModel item = omissionList.get(i);
				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				
				String[] numArray = item.code.split(",");
				
				// Seeded from the first number so the loop only has to widen the range.
				int maxNum = Integer.valueOf(numArray[0]);
				int minNum = Integer.valueOf(numArray[0]);
				int bigMumCount = 0;//大号个数
				int jiNumCount = 0;//奇号个数
				int zhiNumCount = 0;//质数号个数
				int doubleCount = 0;//重号个数
					
				for (String obj : numArray) {
					int num = Integer.valueOf(obj);
					if (num < minNum) {
						minNum = num;
					}
					if (num > maxNum) {
						maxNum = num;
					}
					
					if (num >= 6) bigMumCount++;
					if (num % 2 != 0) jiNumCount++;
					if (num == 1 || num == 2 || num == 3 || num == 5 || num == 7 || num == 11) {
						zhiNumCount++;
					}
					// Counts numbers also present in the previous record's code; the first record
					// always gets 0.
					if (i != 0) {
						String[] preNumArray = omissionList.get(i-1).code.split(",");
						for (int j = 0; j < preNumArray.length; j++) {
							if (obj.equals(preNumArray[j]))
								doubleCount++;
						}
					}
				}		
				
				ChartOptModel model = new ChartOptModel(String.valueOf(maxNum-minNum), textColorBlack, widthRight);
				childList.add(model);
				// Each ratio uses 5 as the total, so it assumes five numbers per code.
				ChartOptModel model1 = new ChartOptModel(bigMumCount + ":" + (5 - bigMumCount), textColorBlack, widthRight);
				childList.add(model1);
				ChartOptModel model2 = new ChartOptModel(jiNumCount + ":" + (5 - jiNumCount), textColorBlack, widthRight);
				childList.add(model2);
				ChartOptModel model3 = new ChartOptModel(zhiNumCount + ":" + (5 - zhiNumCount), textColorBlack, widthRight);
				childList.add(model3);				
				ChartOptModel model4 = new ChartOptModel(String.valueOf(doubleCount), textColorBlack, widthRight);
				childList.add(model4);	
				
				dlist.add(childList);
				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
			}
		} else if (THEME_4.equals(theme)) {
			for (OmissionModel item : omissionList) {
				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				
				Integer num = Integer.valueOf(item.code.split(",")[0]);
				boolean isJiShu = num % 2 != 0;
				boolean isZhiShu = num == 1 || num == 2 || num == 3 || num == 5 || num == 7 || num == 11;
				
				ChartOptModel model = new ChartOptModel("奇", 
						isJiShu ? textColorWhite :textColorGray, isJiShu, 
								context.getResources().getColor(R.color.chartBgGreen), widthRight);
				childList.add(model);
				ChartOptModel model1 = new ChartOptModel("偶", 
						!isJiShu ? textColorWhite :textColorGray, !isJiShu, 
								context.getResources().getColor(R.color.chartBgGreen), widthRight);
				childList.add(model1);
				ChartOptModel model3 = new ChartOptModel("质", 
						isZhiShu ? textColorWhite :textColorGray, isZhiShu, 
								context.getResources().getColor(R.color.chartBgBlue), widthRight);
				childList.add(model3);
				ChartOptModel model5 = new ChartOptModel("合", 
						!isZhiShu ? textColorWhite :textColorGray, !isZhiShu, 
								context.getResources().getColor(R.color.chartBgBlue), widthRight);
				childList.add(model5);
				ChartOptModel model7 = new ChartOptModel("0路", 
						num % 3 == 0 ? textColorWhite :textColorGray, num % 3 == 0, 
								context.getResources().getColor(R.color.chartBgBrown), widthRight);
				childList.add(model7);
				ChartOptModel model9 = new ChartOptModel("1路", 
						num % 3 == 1 ? textColorWhite :textColorGray, num % 3 == 1, 
								context.getResources().getColor(R.color.chartBgBrown), widthRight);
				childList.add(model9);
				ChartOptModel model11 = new ChartOptModel("2路", 
						num % 3 == 2 ? textColorWhite :textColorGray, num % 3 == 2, 
								context.getResources().getColor(R.color.chartBgBrown), widthRight);
				childList.add(model11);
				dlist.add(childList);
				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
			}
		} else {
			
			String[] tmp, preTmp;
			String preOmissionStr = "";
			int begin = 0, end = 0;
			
			// Hit circles are brown for THEME_3, blue when THEME_2 ends with the theme, and red
			// otherwise.
			circleColor1 = THEME_3.equals(theme) ? circleColorBrown : 
						   (THEME_2.endsWith(theme) ? circleColorBlue :
						   circleColorRed);

			for (int i = 0; i < omissionList.size(); i++) {
				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				OmissionModel item = omissionList.get(i);

				tmp = preTmp = null;
				
				// For Q2_ZUXUAN each number's value is the smaller of its two position segments,
				// 0–10 and 11–21. Unparsable entries stay at the 999999 sentinel and become "-".
				// For example, "3" and "0" give 0, so the number shows as a hit.
				if (PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(pc)) {
					tmp = new String[11];
					preTmp = new String[11];
					String[] tmp1 = Common.getStrArrByPosition(item.c, 0, 10);
					String[] tmp2 = Common.getStrArrByPosition(item.c, 11, 21);
					
					String[] preTmp1 = StrUtil.isBlank(preOmissionStr) ?
									   new String[11] :
									   Common.getStrArrByPosition(preOmissionStr, 0, 10);
					String[] preTmp2 = StrUtil.isBlank(preOmissionStr) ? 
									   new String[11] :
									   Common.getStrArrByPosition(preOmissionStr, 11, 21);
									   
					for (int j = 0; j < tmp1.length; j++) {
						int a1 = 999999;
						int a2 = 999999;
						int b1 = 999999;
						int b2 = 999999;
						
						try { a1 = Integer.valueOf(tmp1[j]); } catch (Exception e) {}
						try { a2 = Integer.valueOf(tmp2[j]); } catch (Exception e) {}
						try { b1= Integer.valueOf(preTmp1[j]); } catch (Exception e) {}
						try { b2= Integer.valueOf(preTmp2[j]); } catch (Exception e) {}
						
						a1 = a1 < a2 ? a1 : a2;
						b1 = b1 < b2 ? b1 : b2;
						
						tmp[j] = a1 == 999999? "-" : String.valueOf(a1);
						preTmp[j] = b1 == 999999 ? "-" : String.valueOf(b1);
					}
				} else if (PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(pc)) {
					tmp = new String[11];
					preTmp = new String[11];
					String[] tmp1 = Common.getStrArrByPosition(item.c, 0, 10);
					String[] tmp2 = Common.getStrArrByPosition(item.c, 11, 21);
					String[] tmp3 = Common.getStrArrByPosition(item.c, 22, 32);
					
					String[] preTmp1 = StrUtil.isBlank(preOmissionStr) ?
									   new String[11] :
									   Common.getStrArrByPosition(preOmissionStr, 0, 10);
					String[] preTmp2 = StrUtil.isBlank(preOmissionStr) ? 
									   new String[11] :
									   Common.getStrArrByPosition(preOmissionStr, 11, 21);
					String[] preTmp3 = StrUtil.isBlank(preOmissionStr) ? 
									   new String[11] :
									   Common.getStrArrByPosition(preOmissionStr, 22, 32);
									   
					int a1, a2, a3, b1, b2, b3;
					for (int j = 0; j < tmp1.length; j++) {
						a1 = a2 = a3 = b1 = b2 = b3 = 999999;
						
						try { a1 = Integer.valueOf(tmp1[j]); } catch (Exception e) {}
						try { a2 = Integer.valueOf(tmp2[j]); } catch (Exception e) {}
						try { a3 = Integer.valueOf(tmp3[j]); } catch (Exception e) {}
						try { b1= Integer.valueOf(preTmp1[j]); } catch (Exception e) {}
						try { b2= Integer.valueOf(preTmp2[j]); } catch (Exception e) {}
						try { b3= Integer.valueOf(preTmp3[j]); } catch (Exception e) {}
						
						a1 = (a1 < a2 && a1 < a3) ? a1 : (a2 < a1 && a2 < a3 ? a2 : a3);
						b1 = (b1 < b2 && b1 < b3) ? b1 : (b2 < b1 && b2 < b3 ? b2 : b3);
						tmp[j] = a1 == 999999 ? "-" : String.valueOf(a1);
						preTmp[j] = b1 == 999999 ? "-" : String.valueOf(b1);
					}
				} else {
					// Per-position tabs read their own segment of item.c: 0–10 for the first
					// position, 11–21 for the second, 22–32 for the third, and 55–65 for anything
					// else.
					if (PlayCodeHelper.is11xuan5_Q1_D_F(pc) ||
					   (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(pc) && type == 0) ||
					   (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(pc) && type == 0)) {
						begin = 0;
						end = 10;
					} else if ((PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(pc) && type == 1) ||
							   (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(pc) && type == 1)) {
						begin = 11;
						end = 21;
					} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(pc) && type == 2) {
						begin = 22;
						end = 32;
					} else {
						begin = 55;
						end = 65;
					}
				
					tmp = Common.getStrArrByPosition(item.c, begin, end);
					// The first record has no predecessor, so preTmp is an empty array of the same
					// length.
					preTmp = StrUtil.isNotBlank(preOmissionStr) ? 
							Common.getStrArrByPosition(preOmissionStr, begin, end):
							new String[tmp.length];
				}
				
				for (int j = 0; j < tmp.length; j++) {
					ChartOptModel model = null;
					// An omission of "0" means the number was drawn in that issue. It is shown as
					// its padded label in a circle, using circleColor2 when the previous issue
					// also hit it and circleColor1 otherwise.
					if ("0".equals(tmp[j])) {
						model = new ChartOptModel((j+1<10?"0":"")+(j+1), 
								textColorWhite, needDrawLine, true, 
								"0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);	
					} else {
						model = new ChartOptModel(String.valueOf(tmp[j]), 
								textColorGray, widthRight);
					}
					childList.add(model);	
					// Every cell feeds the analysis totals along with its column, the record index
					// and the record count.
					setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);
				}
				
				dlist.add(childList);
				// Saved after the row so the next record compares against this one.
				preOmissionStr = item.c;
				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));		
			}
		}
		
		return dlist;
	}
	
	/**
	 * Joins each position's non-blank picks with commas and separates positions with "|". For
	 * example, picks 01,05 and 03 give "01,05|03", while an empty first position gives "|03".
	 */
	@Override
	protected void chooseNum(String pc) {		
		String resStr = "";
		for (int i = 0; i < dataChooseList.size(); i++) {
			String[] tmpArr = dataChooseList.get(i);
			String tmpStr = "";
			for (int j = 0; j < tmpArr.length; j++) {
				if (StrUtil.isNotBlank(tmpArr[j])) {
					tmpStr += "," + tmpArr[j];
				}
			}
			resStr += (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1) : "") 
			         + (i == dataChooseList.size()-1 ? "" : "|");
		}
		
		// Sends the result and play code as an app-wide broadcast with action "ballviewchoose" for
		// a receiver elsewhere to handle.
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", resStr);
		intent.putExtra("playcode", pc);
		context.sendBroadcast(intent);
	}
}
