/*
 * Builds the trend charts for a three-digit draw: a first tab listing each draw's code and its
 * pattern, and digit tabs with one column per digit 0 to 9. For play code 108-01-01 there is one
 * digit tab per position, each reading its own ten-entry slice of the omission string; for any
 * other code a single tab reads a later slice. dealRecordTypeChoose rebuilds the selection rows
 * when the play code changes, sizes the columns, calls generateDataList and hands rows and issue
 * labels to the drawing views. chooseNum joins the selection rows into one string and broadcasts
 * it with the play code.
 */
package cai88.pl3;

import android.content.Intent;
import android.view.View;

import cai88.common.Common;
import cai88.common.IssueHelper;
import cai88.common.StrUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.OmissionModel;
import cai88.entities.ProxyModel;
import cai88.views.ChartOptView;

import java.util.ArrayList;

public class TrendChartsPaiLieSanActivity extends TrendChartsActivity
{
	/**
	 * Tabs are recognised by comparing tabArray[type] with this label, and the position tabs rely
	 * on it being at index 0 because generateDataList uses type - 1 as the position.
	 */
	String specialTabStr = "开奖号码";

	@Override
	protected void initTabInfo()
	{
		// Play code 108-01-01 gets the list tab plus one tab for each of the three positions; any
		// other code gets the list tab plus a single distribution tab.
		if ("108-01-01".equals(playCode))
		{
			tabArray = new String[] { specialTabStr, "百位", "十位", "个位" };
		}
		else
		{
			tabArray = new String[] { specialTabStr, "号码分布" };
		}
	}

	@Override
	protected void dealRecordTypeChoose(int type)
	{
		if (changePlayCode)
		{
			changePlayCode = false;

			// Rebuilt only when the play code has changed: one selection row per position, each
			// with ten slots shown as 0 to 9.
			dataChooseList.clear();
			dataChooseDisplayList.clear();

			int count;
			if ("108-01-01".equals(playCode))
			{
				count = 3;
			}
			else
			{
				count = 1;
			}

			String tmpDataChooseDisplay = "0,1,2,3,4,5,6,7,8,9";
			for (int i = 0; i < count; i++)
			{
				dataChooseList.add(initChooseData(10));
				dataChooseDisplayList.add(tmpDataChooseDisplay.split(","));

				chartOptViewList.add(new ChartOptView[10]);
			}
			// 35 density-independent units per row, e.g. 3 rows at density 2 give 210 pixels.
			chooseViewLp.height = (int) (count * 35 * Common.GetD(context));
		}

		resetChoosePnl();

		String[] topArray;
		// Digit tabs show ten columns 0 to 9; the list tab shows three: code, 组三 and 组六.
		if (!specialTabStr.equals(tabArray[type]))
		{
			topArray = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		}
		else
		{
			topArray = new String[] { "开奖号", "组三", "组六" };
		}

		widthRight = floatToCeilInt((screenWidth - widthLeft) / topArray.length);
		rightLp.width = widthRight;

		generateTopScrollView(topArray, rightLp);

		resetCalculationData(topArray.length);

		if (omissionList != null && omissionList.size() > 0)
		{
			issueList.clear();
			ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, detailsList, playCode, type);
			calDataList.clear();
			// Statistics are skipped on the list tab because its rows never go through
			// setCalculationData.
			if (!specialTabStr.equals(tabArray[type]) && showAnalysis)
			{
				setCalData();
			}

			if (issueList != null && issueList.size() > 0 && !needOpeningTips())
			{
				issueList.set(issueList.size() - 1, issueList.get(issueList.size() - 1) + "新");
			}
			if (needOpeningTips())
			{
				issueList.add(IssueHelper.openingIssueString(this.nowIssue, gameModel.gameCode) + "新");
			}

			// 右侧内容行数
			int rowNum = issueList.size() + (calDataList != null && calDataList.size() > 0 ? 4 : 0);
			int lineNum = topArray.length;
			chooseViewLp.width = widthRight * lineNum;
			chartRightViewLp.width = widthRight * lineNum;
			chartRightViewLp.height = height * rowNum;

			chartLeftViewLp.width = widthLeft;
			chartLeftViewLp.height = height * rowNum;
			drawView.setLayoutParams(chartRightViewLp);
			drawLeftView.setLayoutParams(chartLeftViewLp);

			boolean showOpeningTips;
			// On the list tab the opening tip is not drawn, even though the opening-issue label
			// was still added to issueList above.
			if ((!needOpeningTips()) || specialTabStr.equals(tabArray[type]))
			{
				showOpeningTips = false;
			}
			else
			{
				showOpeningTips = true;
			}

			drawView.addAllView(dataList, calDataList, null, generateParam(false, "108-01-01".equals(playCode) && showLine, showOpeningTips, showMissNumber));
			drawLeftView.addAllView(null, calDataList, issueList, generateParam(true, false, showOpeningTips, false));

			choosePnl.setVisibility(View.VISIBLE);
			chooseSvPnl.setLayoutParams(chooseViewLp);
			// Each selection slot takes a tenth of the right pane's width; rows 1 and 2 exist only
			// for 108-01-01, matching the row count used when the rows were built.
			generateChoosePnl(0, (int) ((screenWidth - widthLeft) / 10F), false);
			if ("108-01-01".equals(playCode))
			{
				generateChoosePnl(1, (int) ((screenWidth - widthLeft) / 10F), false);
				generateChoosePnl(2, (int) ((screenWidth - widthLeft) / 10F), false);
			}
		}
	}

	/**
	 * Returns one row of cells per draw and adds each draw's short issue label to issueList; the
	 * branch is picked by the tab label first and by the play code second.
	 */
	private ArrayList<ArrayList<ChartOptModel>> generateDataList(ArrayList<OmissionModel> omissionList, ArrayList<ProxyModel.DetailsListItemModel> detailsList, String pc, int type)
	{
		ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
		String preOmissionStr = "";

		if (specialTabStr.equals(tabArray[type]))
		{
			// The list tab uses only the draw code, so preOmissionStr stays empty and no
			// statistics are fed.
			for (int i = 0; i < omissionList.size(); i++)
			{
				OmissionModel item = omissionList.get(i);

				// Stays -1 when the code does not split into three parts; otherwise 2 for three
				// equal digits, 1 for a pair and 0 for all different, e.g. 3,3,7 gives 1, 1,2,3
				// gives 0 and 5,5,5 gives 2.
				int zuSan1 = -1;
				String[] codes = item.code.split(",");
				if (StrUtil.isNotEmptyArray(codes) && codes.length == 3)
				{
					if (codes[0].equals(codes[1]) && codes[0].equals(codes[2]))
					{
						zuSan1 = 2;
					}
					else if (codes[0].equals(codes[1]) || codes[0].equals(codes[2]) || codes[1].equals(codes[2]))
					{
						zuSan1 = 1;
					}
					else
					{
						zuSan1 = 0;
					}
				}

				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				ChartOptModel model = new ChartOptModel(StrUtil.arrayToString(codes, ","), textColorRed, widthRight);
				childList.add(model);

				// Only the matching pattern cell gets text and a fill, so a triple (2) or an
				// unsplit code (-1) leaves both cells blank.
				model = new ChartOptModel(zuSan1 == 1 ? "组三" : "", textColorWhite, zuSan1 == 1, 0xff2ca9cb, widthRight);
				childList.add(model);

				model = new ChartOptModel(zuSan1 == 0 ? "组六" : "", textColorWhite, zuSan1 == 0, 0xff9fbe39, widthRight);
				childList.add(model);
				dlist.add(childList);

				this.issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));

			}
		}
		else if ("108-01-01".equals(pc))
		{
			// Tab 1, 2 or 3 selects position 0, 1 or 2, whose ten omission values are at positions
			// 0-9, 10-19 or 20-29; e.g. the 十位 tab (type 2) reads 10 to 19.
			int tmpType = type - 1;

			int begin = 0;
			int end = 0;

			if (tmpType == 0)
			{
				begin = 0;
				end = 9;
			}
			else if (tmpType == 1)
			{
				begin = 10;
				end = 19;
			}
			else if (tmpType == 2)
			{
				begin = 20;
				end = 29;
			}

			for (int i = 0; i < omissionList.size(); i++)
			{
				OmissionModel item = omissionList.get(i);
				String[] tmp = Common.getStrArrByPosition(item.c, begin, end);
				String[] preTmp;
				if (StrUtil.isNotBlank(preOmissionStr))
				{
					preTmp = Common.getStrArrByPosition(preOmissionStr, begin, end);
				}
				else
				{
					preTmp = new String[tmp.length];
				}

				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				for (int j = 0; j < tmp.length; j++)
				{
					ChartOptModel model;
					if ("0".equals(tmp[j]))
					{
						// Here j is the digit itself, so column 0 is digit 0.
						model = new ChartOptModel(j + "", textColorWhite, true, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
					}
					else
					{
						model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
					}
					childList.add(model);

					setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);
				}

				dlist.add(childList);
				this.issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));

				preOmissionStr = item.c;
			}
		}
		else
		{
			// Other play codes read the ten values at positions 30 to 39.
			int begin = 10 * 3;
			int end = 10 * 3 + 9;
			for (int i = 0; i < omissionList.size(); i++)
			{
				OmissionModel item = omissionList.get(i);
				String[] codes = item.code.split(",");
				String[] tmp = Common.getStrArrByPosition(item.c, begin, end);
				String[] preTmp;
				if (StrUtil.isNotBlank(preOmissionStr))
				{
					preTmp = Common.getStrArrByPosition(preOmissionStr, begin, end);
				}
				else
				{
					preTmp = new String[tmp.length];
				}

				// Digit seen at least twice, or -1; digits start at 0, so it is compared with j
				// directly, e.g. 3,3,7 badges column 3 with count 2 and 5,5,5 badges column 5 with
				// count 3.
				int doubleStr;
				if (codes[0].equals(codes[1]) || codes[0].equals(codes[2]))
				{
					doubleStr = Integer.valueOf(codes[0]);
				}
				else
				{
					if (codes[1].equals(codes[2]))
					{
						doubleStr = Integer.valueOf(codes[1]);
					}
					else
					{
						doubleStr = -1;
					}
				}

				ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
				for (int j = 0; j < tmp.length; j++)
				{
					ChartOptModel model;
					if ("0".equals(tmp[j]))
					{
						if (j == doubleStr)
						{
							int count;
							if (codes[0].equals(codes[1]) && codes[0].equals(codes[2]) && codes[1].equals(codes[2]))
							{
								count = 3;
							}
							else
							{
								count = 2;
							}
							model = new ChartOptModel(j + "", textColorWhite, false, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight, count, 0xffffce22);
						}
						else
						{
							model = new ChartOptModel(j + "", textColorWhite, false, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
						}
					}
					else
					{
						model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
					}
					childList.add(model);

					setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);
				}

				dlist.add(childList);
				this.issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));

				preOmissionStr = item.c;
			}
		}

		return dlist;
	}

	@Override
	protected void chooseNum(String pc)
	{
		// Joins the non-blank slots of each selection row with commas and the rows with |, keeping
		// an empty row as an empty segment; e.g. rows holding 1 and 3, nothing, and 5 give 1,3||5.
		String resStr = "";
		for (int i = 0; i < dataChooseList.size(); i++)
		{
			String[] tmpArr = dataChooseList.get(i);
			String tmpStr = "";
			for (int j = 0; j < tmpArr.length; j++)
			{
				if (StrUtil.isNotBlank(tmpArr[j]))
				{
					tmpStr += "," + tmpArr[j];
				}
			}
			// substring(1) drops the leading comma added with the first slot; no | follows the
			// last row.
			resStr += (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1) : "") + (i == dataChooseList.size() - 1 ? "" : "|");
		}

		// 发广播传送号码选中通知
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", resStr);
		intent.putExtra("playcode", pc);
		this.context.sendBroadcast(intent);
	}
}
