/*
 * Builds the trend chart screen for shishicai plays on top of TrendChartsActivity. initTabInfo
 * picks tab titles from playCode, and every branch ends with the draw-result tab held in
 * specialTabStr. dealRecordTypeChoose rebuilds the selection rows, header, chart rows and issue
 * labels for the tab at the given index. It calls generateDataList to turn each OmissionModel into
 * one row of ChartOptModel cells and to fill issueList. chooseNum joins the numbers picked on the
 * panel into one string and broadcasts it together with the play code.
 */
package cai88.shishicai;

import android.content.Intent;
import android.view.View;

import cai88.common.Common;
import cai88.common.IssueHelper;
import cai88.common.PlayCodeHelper;
import cai88.common.StrUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.OmissionModel;

import java.util.ArrayList;

public class TrendChartsShiShiCaiActivity extends TrendChartsActivity{
	/**
	 * Title of the draw-result tab. Tabs are compared with it by text to tell that tab from the
	 * positional ones, so it must match the last entry of tabArray.
	 */
	private String specialTabStr = "开奖号码";
	/**
	 * Column count for the current play: 8 for 大小单双 plays and 10 for all others. It is set in
	 * dealRecordTypeChoose before generateDataList reads it to size the full-width draw row.
	 */
	private int lineCount = 0;
	
	@Override
	protected void initTabInfo() {
		if (PlayCodeHelper.isShishicai_5X_ZhiXuan_D_F(playCode)||PlayCodeHelper.isShishicai_5X_TongXuan_D_F(playCode)) {
			specialTabStr = "开奖号";
		} else {
			specialTabStr = "开奖号码";
		}
		// Tab order matters: generateDataList maps a positional tab index to a ten-value slice of
		// the omission string, so index 0 of the 5X tabs is the 万 slice (0-9).
		if (PlayCodeHelper.isShishicai_5X_ZhiXuan_D_F(playCode)||PlayCodeHelper.isShishicai_5X_TongXuan_D_F(playCode)) {
			tabArray = new String[] { "万位", "千位", "百位", "十位", "个位", specialTabStr };
		} else if (PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(playCode)) {
			tabArray = new String[] { "百位", "十位", "个位", specialTabStr };
		}else if (PlayCodeHelper.isShishicai_2X_ZhiXuan(playCode)) {
			tabArray = new String[] { "十位", "个位", specialTabStr };
		}else {
			tabArray = new String[] { "号码分布", specialTabStr };
		}
	}
	
	@Override
	protected void dealRecordTypeChoose(int type){
		if (changePlayCode) {// 玩法变化后，根据玩法刷新需要遗漏的选择格式
			changePlayCode = false;
			dataChooseList.clear();
			dataChooseDisplayList.clear();
			String tmpDataChooseDisplay = "0,1,2,3,4,5,6,7,8,9";
			if(PlayCodeHelper.isShishicai_Dxds(playCode)){
				tmpDataChooseDisplay = "大,小,单,双,大,小,单,双";
			}
			// Each selection array gets one slot per label: 10 for digit plays, 8 for 大小单双.
			int dataLength = tmpDataChooseDisplay.split(",").length;
			int count = 0;
			// count is the number of selection rows, one per position; for example 3X直选 gets 3. A
			// play that matches no branch keeps 0 rows.
			if (PlayCodeHelper.isShishicai_1X(playCode)||PlayCodeHelper.isShishicai_Dxds(playCode)||
					PlayCodeHelper.isShishicai_2X_ZuXuan(playCode)||
					PlayCodeHelper.isShishicai_3X_ZuLiu(playCode)||
					PlayCodeHelper.isShishicai_3X_ZuSan(playCode)) {
				count = 1;
			} else if (PlayCodeHelper.isShishicai_2X_ZhiXuan(playCode)) {
				count = 2;
			} else if (PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(playCode)) {
				count = 3;
			} else if (PlayCodeHelper
					.isShishicai_5X_TongXuan_D_F(playCode)||PlayCodeHelper
					.isShishicai_5X_ZhiXuan_D_F(playCode)) {
				count = 5;
			}
			
			for (int i = 0; i < count; i++) {
				dataChooseList.add(initChooseData(dataLength));
				dataChooseDisplayList.add(tmpDataChooseDisplay.split(","));
			}
		}

		resetChoosePnl();
		lineCount = PlayCodeHelper.isShishicai_Dxds(playCode)?8:10;
		resetCalculationData(lineCount);
		// Each column's width is the space left of the left-hand issue column divided by the
		// column count. For example, 880 px left over 8 columns gives 110.
		widthRight = floatToCeilInt((screenWidth - widthLeft)
				/ lineCount);
		rightLp.width = widthRight;
		if (specialTabStr.equals(tabArray[type])) {
			generateTopScrollView(null, null);
		} else {
			if(PlayCodeHelper.isShishicai_Dxds(playCode)){
				// 大小单双 shows two headers, tens then units, and each spans four columns.
				generateTopScrollView(new String[] { "十位号码走势","个位号码走势" },widthRight*4);
			}else{
				generateTopScrollView(new String[] { "0", "1", "2",
					"3", "4", "5", "6", "7", "8", "9" }, rightLp);}
		}
		
		// The header is already rebuilt here, so empty data only skips the chart rows.
		if (omissionList == null || omissionList.size() <= 0) {
			return;
		}
		// Cleared first because generateDataList appends one issue label per row.
		issueList.clear();
		ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(
				omissionList, playCode, type);
		// 数据处理完成，开始画走势图
		calDataList.clear();
		if (showAnalysis && !specialTabStr.equals(tabArray[type])) {
			setCalData();
		}

		// Marks the latest issue with 新 only when no opening row follows; otherwise the appended
		// opening issue carries the mark.
		if (issueList != null && issueList.size() > 0 && !needOpeningTips()) {
			issueList.set(issueList.size() - 1,
					issueList.get(issueList.size() - 1) + "新");
		}

		if (needOpeningTips()) {
			issueList.add(IssueHelper.openingIssueString(nowIssue, gameModel.gameCode)+"新");
		}

		// Four extra rows hold the statistics when present; for example, 30 issues with analysis
		// on gives 34 rows.
		int rowNum = issueList.size()
				+ (calDataList != null && calDataList.size() > 0 ? 4 : 0);

		boolean showOpeningTips = needOpeningTips();

		// 生成右边的控件
		chartRightViewLp.width = lineCount * widthRight;
		chartRightViewLp.height = height * rowNum;
		drawView.setLayoutParams(chartRightViewLp);
		drawView.addAllView(dataList, calDataList, null, generateParam(
				false, showLine,showOpeningTips,showMissNumber));

		// 生成左边的控件
		chartLeftViewLp.width = widthLeft;
		chartLeftViewLp.height = height * rowNum;
		drawLeftView.setLayoutParams(chartLeftViewLp);
		drawLeftView.addAllView(null, calDataList, issueList, generateParam(
				true, false,showOpeningTips,false));

		// 显示选择号码的控件
		chooseViewLp.width = lineCount * widthRight;
		chooseSvPnl.setLayoutParams(chooseViewLp);
		if (specialTabStr.equals(tabArray[type])&&(PlayCodeHelper.isShishicai_2X_ZhiXuan(playCode)||PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(playCode)||PlayCodeHelper.isShishicai_5X_ZhiXuan_D_F(playCode)||PlayCodeHelper.isShishicai_5X_TongXuan_D_F(playCode))) {
			// 开奖号码tab下的直选、通选玩法隐藏选号的ui
			choosePnl.setVisibility(View.GONE);
		} else {
			if (PlayCodeHelper.isShishicai_1X(playCode)) {
				chooseTitleTv.setText("个位");
			}else if (PlayCodeHelper.isShishicai_2X_ZhiXuan(playCode)) {
				// The tab index is the position here: tab 0 is the tens digit and tab 1 the units
				// digit.
				chooseTitleTv.setText(type==0?"十位":"个位");
			} else if (PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(playCode)) {
				chooseTitleTv.setText(type==0?"百位":(type==1?"十位":"个位"));
			} else if (PlayCodeHelper.isShishicai_5X_ZhiXuan_D_F(playCode)||PlayCodeHelper.isShishicai_5X_TongXuan_D_F(playCode)) {
				if(type==0){
					chooseTitleTv.setText("万位");
				}else if(type==1){
					chooseTitleTv.setText("千位");
				}else if(type==2){
					chooseTitleTv.setText("百位");
				}else if(type==3){
					chooseTitleTv.setText("十位");
				}else{
					chooseTitleTv.setText("个位");
				}
			} else {
				chooseTitleTv.setText("选号");
			}
			generateChoosePnl(type,widthRight,false);
		}
	}

	/**
	 * 根据走势数据，构建对应ChartOptModel
	 * 
	 * @param omissionList
	 *            走势数据
	 * @param pc
	 *            玩法
	 * @param type
	 *            当前显示tab的位置
	 * @return 生成右边的走势布局所需要的ChartOptModel
	 */
	private ArrayList<ArrayList<ChartOptModel>> generateDataList(
			ArrayList<OmissionModel> omissionList, String pc, int type) {
		ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
		String preOmissionStr = "";
		OmissionModel item;
		ArrayList<ChartOptModel> childList;
		ChartOptModel model;
		if (specialTabStr.equals(tabArray[type])) {// 开奖结果
			for (int i = 0; i < omissionList.size(); i++) {
				item = omissionList.get(i);
				childList = new ArrayList<ChartOptModel>();
				// On the draw-result tab each issue becomes a single cell that spans all lineCount
				// columns and shows the raw draw code.
				model = new ChartOptModel(item.code, textColorBlack, lineCount
						* widthRight, true);
				model.drawLayout = 3;
				childList.add(model);
				dlist.add(childList);
				issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
			}
		} else {
			// The circle colour follows the raw tab index, chosen before the index is shifted
			// below.
			if (type == 1) {
				circleColor1 = circleColorBlue;
			} else if (type == 2) {
				circleColor1 = circleColorBrown;
			} else {
				circleColor1 = circleColorRed;
			}
			// Each begin/end pair bounds a ten-value slice of item.c; a negative begin means that
			// slice is unused.
			int begin1 = -1,begin2 = -1,begin3 = -3;
			int end1 = -1,end2 = -1,end3 = -1;
			if(PlayCodeHelper.isShishicai_2X_ZuXuan(pc)||PlayCodeHelper.isShishicai_Dxds(pc)){
				begin1 = 30;
				end1 = 39;
				begin2 = 40;
				end2 = 49;
			}else if(PlayCodeHelper.isShishicai_3X_ZuLiu(pc)||PlayCodeHelper.isShishicai_3X_ZuSan(pc)){
				begin1 = 20;
				end1 = 29;
				begin2 = 30;
				end2 = 39;
				begin3 = 40;
				end3 = 49;
			}else{
				// Shifts the tab index so a play's positions reach the right slices. For example,
				// tab 0 of 3X直选 becomes 2 and reads 20-29, and 1X's only tab becomes 4 and reads
				// 40-49.
				if (PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(pc)) {
					type+=2;
				}else if (PlayCodeHelper.isShishicai_2X_ZhiXuan(pc)) {
					type+=3;
				} else if (PlayCodeHelper.isShishicai_1X(pc)) {
					type+=4;
				} 
				if (type == 0) {
					begin1 = 0;
					end1 = 9;
				} else if (type == 1) {
					begin1 = 10;
					end1 = 19;
				} else if (type == 2) {
					begin1 = 20;
					end1 = 29;
				} else if (type == 3) {
					begin1 = 30;
					end1 = 39;
				} else if (type == 4) {
					begin1 = 40;
					end1 = 49;
				}
				
			}
			String[] tmp,preTmp,tmp2,preTmp2;
			if(PlayCodeHelper.isShishicai_Dxds(pc)){
				for (int i = 0; i < omissionList.size(); i++) {
					item = omissionList.get(i);
					childList = new ArrayList<ChartOptModel>();
					tmp = Common.getStrArrByPosition(item.c, begin1, end1);
					tmp2 = Common.getStrArrByPosition(item.c, begin2, end2);
					// On the first row there is no previous string, so preTmp holds nulls;
					// "0".equals(null) is false and the cell uses circleColor1.
					if (StrUtil.isNotBlank(preOmissionStr)) {
						preTmp = Common.getStrArrByPosition(preOmissionStr, begin1, end1);
					}else {
						preTmp = new String[tmp.length];
					}
					if (StrUtil.isNotBlank(preOmissionStr)) {
						preTmp2 = Common.getStrArrByPosition(preOmissionStr, begin2, end2);
					}else {
						preTmp2 = new String[tmp2.length];
					}
					
					String[] tmpArr = new String[8];
					// 大 uses digits 5-9, 小 uses 0-4, 单 the odd digits and 双 the even ones. When
					// the first value returned by sortStringNumber is exactly "0", it is replaced
					// by the label so the cell is drawn as a hit.
					tmpArr[0] = StrUtil.sortStringNumber(tmp[5],tmp[6],tmp[7],tmp[8],tmp[9])[0].replaceAll("^0$","大");
					tmpArr[1] = StrUtil.sortStringNumber(tmp[0],tmp[1],tmp[2],tmp[3],tmp[4])[0].replaceAll("^0$","小");
					tmpArr[2] = StrUtil.sortStringNumber(tmp[1],tmp[3],tmp[5],tmp[7],tmp[9])[0].replaceAll("^0$","单");
					tmpArr[3] = StrUtil.sortStringNumber(tmp[0],tmp[2],tmp[4],tmp[6],tmp[8])[0].replaceAll("^0$","双");
					// Entries 4-7 repeat the same four groups for the second slice (40-49).
					tmpArr[4] = StrUtil.sortStringNumber(tmp2[5],tmp2[6],tmp2[7],tmp2[8],tmp2[9])[0].replaceAll("^0$","大");
					tmpArr[5] = StrUtil.sortStringNumber(tmp2[0],tmp2[1],tmp2[2],tmp2[3],tmp2[4])[0].replaceAll("^0$","小");
					tmpArr[6] = StrUtil.sortStringNumber(tmp2[1],tmp2[3],tmp2[5],tmp2[7],tmp2[9])[0].replaceAll("^0$","单");
					tmpArr[7] = StrUtil.sortStringNumber(tmp2[0],tmp2[2],tmp2[4],tmp2[6],tmp2[8])[0].replaceAll("^0$","双");
					
					String[] preTmpArr = new String[8];
					preTmpArr[0] = StrUtil.sortStringNumber(preTmp[5],preTmp[6],preTmp[7],preTmp[8],preTmp[9])[0];
					preTmpArr[1] = StrUtil.sortStringNumber(preTmp[0],preTmp[1],preTmp[2],preTmp[3],preTmp[4])[0];
					preTmpArr[2] = StrUtil.sortStringNumber(preTmp[1],preTmp[3],preTmp[5],preTmp[7],preTmp[9])[0];
					preTmpArr[3] = StrUtil.sortStringNumber(preTmp[0],preTmp[2],preTmp[4],preTmp[6],preTmp[8])[0];
					preTmpArr[4] = StrUtil.sortStringNumber(preTmp2[5],preTmp2[6],preTmp2[7],preTmp2[8],preTmp2[9])[0];
					preTmpArr[5] = StrUtil.sortStringNumber(preTmp2[0],preTmp2[1],preTmp2[2],preTmp2[3],preTmp2[4])[0];
					preTmpArr[6] = StrUtil.sortStringNumber(preTmp2[1],preTmp2[3],preTmp2[5],preTmp2[7],preTmp2[9])[0];
					preTmpArr[7] = StrUtil.sortStringNumber(preTmp2[0],preTmp2[2],preTmp2[4],preTmp2[6],preTmp2[8])[0];
					
					for (int j = 0; j < tmpArr.length; j++) {
						String str = tmpArr[j];
						// A label means a hit, drawn in a circle. circleColor2 is used when the
						// same group was also "0" in the previous issue.
						if ("大".equals(str) || "小".equals(str)||"单".equals(str) || "双".equals(str)) {
							model = new ChartOptModel(str, textColorWhite,
									false,true,"0".equals(preTmpArr[j])?circleColor2:circleColor1, widthRight);
						} else {
							model = new ChartOptModel(str, textColorGray,
									widthRight);
						}
						childList.add(model);
						// Labels are turned back into "0" so the statistics treat a hit like a
						// zero omission.
						setCalculationData(str.replace("大","0").replace("小","0").replace("单","0").replace("双","0"),
								preTmpArr[j], j, omissionList.size(), i);
					}
					dlist.add(childList);
					issueList.add(IssueHelper
							.shortIssueString(item.issue, gameModel.gameCode));
					// The current omission string becomes the previous one for the next row's
					// colouring.
					preOmissionStr = item.c;
				}
			}else{
				boolean needDrawLine =PlayCodeHelper.isShishicai_1X(pc)|| PlayCodeHelper.isShishicai_2X_ZhiXuan(pc)||PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(pc)||PlayCodeHelper.isShishicai_5X_TongXuan_D_F(pc)||PlayCodeHelper.isShishicai_5X_ZhiXuan_D_F(pc);
				for (int i = 0; i < omissionList.size(); i++) {
					item = omissionList.get(i);
					childList = new ArrayList<ChartOptModel>();
					tmp = Common.getStrArrByPosition(item.c, begin1, end1);
					if (StrUtil.isNotBlank(preOmissionStr)) {
						preTmp = Common.getStrArrByPosition(preOmissionStr, begin1, end1);
					}else {
						preTmp = new String[tmp.length];
					}
					// Group plays fold each extra slice into tmp and preTmp with getMinNum,
					// keeping one value per digit.
					if(begin2>=0){
						tmp = getMinNum(tmp, Common.getStrArrByPosition(item.c, begin2, end2));
						preTmp = getMinNum(preTmp, StrUtil.isNotBlank(preOmissionStr)?Common.getStrArrByPosition(preOmissionStr, begin2, end2):new String[tmp.length]);
					}
					if(begin3>=0){
						tmp = getMinNum(tmp, Common.getStrArrByPosition(item.c, begin3, end3));
						preTmp = getMinNum(preTmp, StrUtil.isNotBlank(preOmissionStr)?Common.getStrArrByPosition(preOmissionStr, begin3, end3):new String[tmp.length]);
					}
					
					int doubleStr = -1;
					// Needs at least five comma-separated parts in item.code. doubleStr is the
					// digit repeated among parts 2-4; for example "1,2,3,3,5" gives 3, and -1
					// means no repeat.
					String[] codes = item.code.split(",");
					if(codes[2].equals(codes[3])||codes[2].equals(codes[4])){
						doubleStr = Integer.valueOf(codes[2]);
					}else if(codes[3].equals(codes[4])){
						doubleStr = Integer.valueOf(codes[3]);
					}
					
					for (int j = 0; j < tmp.length; j++) {
						if ("0".equals(tmp[j])) {
							// Only plays that draw no line mark the repeated digit, with count 3
							// when all three parts match ("1,2,4,4,4") and 2 otherwise.
							if(j==doubleStr&&!needDrawLine){
								int count = 2;
								if(codes[2].equals(codes[3])&&codes[2].equals(codes[4])&&codes[3].equals(codes[4])){
									count = 3;
								}
								model = new ChartOptModel(j+"", textColorWhite,
										false,true,"0".equals(preTmp[j])?circleColor2:circleColor1, widthRight,count,-2900166);
							}else{
								model = new ChartOptModel(j+"", textColorWhite,
										needDrawLine,true,"0".equals(preTmp[j])?circleColor2:circleColor1, widthRight);
							}
						} else {
							model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray,
									widthRight);
						}
						childList.add(model);
						// Every cell feeds the statistics with its value, its previous value, its
						// column, the total number of rows and the row index.
						setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);
					}
					dlist.add(childList);
					issueList.add(IssueHelper
							.shortIssueString(item.issue, gameModel.gameCode));
					preOmissionStr = item.c;
				}
			}
			
		}
		return dlist;
	}
	
	/**
	 * 将用户选择的号码，通过广播传递到目前活动的activity
	 * 
	 * @param pc
	 *            当前选择号码后的玩法
	 */
	@Override
	protected void chooseNum(String pc) {
		// 回传选择的号码
		String resStr = "";
		if(PlayCodeHelper.isShishicai_Dxds(pc)){
			// 大小单双 keeps a single 8-slot array: slots 0-3 belong to the tens digit and slots 4-7
			// to the units digit.
			if(dataChooseList!=null&&dataChooseList.size()>=1){
				String[] tmpArr = dataChooseList.get(0);
				String tmpStr = "";
				for (int j = 0; j < tmpArr.length; j++) {
					if (StrUtil.isNotBlank(tmpArr[j])) {
						tmpStr += "," + tmpArr[j];
					}
					// After slot 3 the tens part is closed with "|" and the buffer restarts for
					// the units part.
					if(j==3){
						resStr = (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1)
								: "")+"|";
						tmpStr = "";
					}
				}
				resStr += (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1)
						: "");
				// Example: tens 大 and 单 with units 小 gives "大,单|小", which becomes "00,02|01".
				resStr = resStr.replace("大","00").replace("小","01").replace("单","02").replace("双","03");					
			}
		}else{
			for (int i = 0; i < dataChooseList.size(); i++) {
				String[] tmpArr = dataChooseList.get(i);
				String tmpStr = "";
				for (int j = 0; j < tmpArr.length; j++) {
					if (StrUtil.isNotBlank(tmpArr[j])) {
						tmpStr += "," + tmpArr[j];
					}
				}
				// Other plays join each row's picks with commas and rows with "|"; for example
				// tens {1,3} with no units gives "1,3|".
				resStr += (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1)
						: "")+ (i == dataChooseList.size() - 1 ? "" : "|");
			}
		}
		
		// The broadcast carries the action name, the selection string and the play code as extras.
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", resStr);
		intent.putExtra("playcode", pc);
		context.sendBroadcast(intent);
	}
}
