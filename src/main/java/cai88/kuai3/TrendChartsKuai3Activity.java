/*
 * Builds the two trend-chart tabs for a three-dice draw: a face-distribution grid with a sum
 * column and two pattern columns, and a sum grid with one column per total from 3 to 18.
 * dealRecordTypeChoose sizes the headers and cell widths, then calls generateDataList.
 * generateDataList turns each OmissionModel into one row of ChartOptModel cells, appends that
 * row's issue label and feeds per-column statistics through setCalculationData. The rows, optional
 * statistics and issue labels then go to the right and left drawing views. chooseNum only
 * broadcasts the play code with an empty number.
 */
package cai88.kuai3;

import android.content.Intent;
import android.view.View;

import cai88.common.Common;
import cai88.common.IssueHelper;
import cai88.common.StrUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.OmissionModel;

import com.app.vipc.R;

import java.util.ArrayList;

public class TrendChartsKuai3Activity extends TrendChartsActivity
{
	@Override
	protected void initTabInfo()
	{
		// Index 0 is the face distribution and index 1 the sum grid; dealRecordTypeChoose receives
		// these indexes as type.
		tabArray = new String[] { "号码分布", "和值" };
	}

	@Override
	protected void dealRecordTypeChoose(int type)
	{
		if (changePlayCode)
		{
			changePlayCode = false;
		}

		resetChoosePnl();

		String[] topArray;
		// percent scales the drawn cells and stays 1 unless the landscape sum grid lowers it.
		percent = 1;
		// Eleven column units by default: on tab 0, seven single columns plus two double-width
		// pattern columns make 11.
		int lineCount = 11;
		if (type == 0)
		{
			topArray = new String[] { "1", "2", "3", "4", "5", "6", "和值", "三不同", "二同号" };
		}
		else
		{
			topArray = new String[16];
			for (int i = 0; i < topArray.length; i++)
			{
				topArray[i] = (i + 3) + "";
			}
			if (isLandscape())
			{
				lineCount = topArray.length;
				// In landscape all 16 sums share the width, and percent is the height per column
				// (screen height / 16) over the normal column width (screen width / 11); e.g. 1080
				// by 1920 gives 67.5 / 174.5, about 0.39.
				percent = (float) Common.GetH(this.context) / lineCount / ((float) Common.GetW(this.context) / 11);
			}
		}
		// Clamped so cells are never scaled above their normal size.
		percent = percent > 1 ? 1 : percent;

		widthRight = floatToCeilInt((screenWidth - widthLeft) / lineCount);
		rightLp.width = widthRight;

		// Sized by header count (9 or 16) before generateDataList fills the statistics through
		// setCalculationData.
		resetCalculationData(topArray.length);

		if (type == 0)
		{
			generateTopScrollView(new String[] { topArray[0], topArray[1], topArray[2], topArray[3], topArray[4], topArray[5], topArray[6] }, rightLp);
			// The two pattern headers get double width so they line up with the double-width cells
			// generateDataList builds for them.
			generateTopScrollView(new String[] { topArray[7], topArray[8] }, widthRight * 2);
		}
		else
		{
			generateTopScrollView(topArray, rightLp);
		}

		if (omissionList != null && omissionList.size() > 0)
		{
			issueList.clear();
			ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, playCode, type);
			calDataList.clear();
			if (showAnalysis)
			{
				setCalData();
			}
			if (issueList != null && issueList.size() > 0 && !needOpeningTips())
			{
				// When no opening row follows, the newest issue label gets the 新 marker; otherwise
				// the marker goes on the extra opening-issue row added next.
				issueList.set(issueList.size() - 1, issueList.get(issueList.size() - 1) + "新");
			}
			if (needOpeningTips())
			{
				issueList.add(IssueHelper.openingIssueString(this.nowIssue, gameModel.gameCode) + "新");
			}

			// 右侧内容行数
			int rowNum = issueList.size() + ((calDataList != null && calDataList.size() > 0) ? 4 : 0);
			if (type == 0)
			{
				// Nine headers plus two extra units for the double-width pattern columns give 11
				// column widths.
				chooseViewLp.width = (topArray.length + 2) * widthRight;
				chartRightViewLp.width = (topArray.length + 2) * widthRight;
			}
			else
			{
				chooseViewLp.width = topArray.length * widthRight;
				chartRightViewLp.width = topArray.length * widthRight;
			}
			chartRightViewLp.height = height * rowNum;

			chartLeftViewLp.width = widthLeft;
			chartLeftViewLp.height = height * rowNum;
			drawView.setLayoutParams(chartRightViewLp);
			drawLeftView.setLayoutParams(chartLeftViewLp);

			boolean showOpeningTips = needOpeningTips();

			drawView.setPercent(percent);
			// Connecting lines are drawn only on the sum tab (type 1), and only when showLine is
			// on.
			drawView.addAllView(dataList, calDataList, null, generateParam(false, type == 1 && showLine, showOpeningTips, showMissNumber));
			drawLeftView.addAllView(null, calDataList, issueList, generateParam(true, false, showOpeningTips, false));

			choosePnl.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one row of cells per OmissionModel in list order from its omission string c; a "0"
	 * value is drawn as a highlighted hit, any other value is shown as plain text. preOmissionStr
	 * carries the previous row's string, so a hit that repeats the previous row's hit gets
	 * circleColor2 instead of circleColor1. Each row's short issue label is appended to issueList,
	 * which the caller clears first.
	 */
	private ArrayList<ArrayList<ChartOptModel>> generateDataList(ArrayList<OmissionModel> omissionList, String pc, int type)
	{
		ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
		String preOmissionStr = "";
		// Overwrites the shared textColorGray field, so every plain cell built after this, in
		// either tab, uses the light green colour.
		textColorGray = this.context.getResources().getColor(R.color.lightGreen);
		if (type == 0)
		{
			// Running counts behind the pattern columns: sanBuTong resets to 0 on a draw with
			// three different faces and grows otherwise, and erTongCount resets on a draw with
			// exactly two equal faces and grows otherwise. E.g. draws 1,3,5 then 2,2,5 then 4,4,4
			// leave sanBuTong at 0, 1, 2 and erTongCount at 1, 0, 1.
			int erTongCount = 0;
			int sanBuTong = 0;
			for (int i = 0; i < omissionList.size(); i++)
			{
				OmissionModel item = omissionList.get(i);
				String[] codes = item.code.split(",");
				String[] tmp = Common.getStrArrByPosition(item.c, 16, 21);
				String[] preTmp;
				// On the first row there is no previous string, so preTmp holds only nulls and
				// every hit gets circleColor1.
				if (StrUtil.isNotBlank(preOmissionStr))
				{
					preTmp = Common.getStrArrByPosition(preOmissionStr, 16, 21);
				}
				else
				{
					preTmp = new String[tmp.length];
				}

				// Face that appears at least twice, or -1 when all three differ; e.g. 2,2,5 gives
				// 2, 4,4,4 gives 4 and 1,3,5 gives -1.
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
						int count;
						// Faces start at 1 while j starts at 0, so face 2 matches j 1; that cell
						// gets a badge with count 2 for a pair or 3 for three of a kind.
						if (j == doubleStr - 1)
						{
							if (codes[0].equals(codes[1]) && codes[0].equals(codes[2]) && codes[1].equals(codes[2]))
							{
								count = 3;
							}
							else
							{
								count = 2;
							}
							model = new ChartOptModel(String.valueOf(j + 1), textColorWhite, true, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight, count, 0xffd3bf3a);
						}
						else
						{
							model = new ChartOptModel(String.valueOf(j + 1), textColorWhite, true, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
						}
					}
					else
					{
						model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
					}
					childList.add(model);

					// Feeds column j's current and previous value into the shared statistics,
					// together with the row index and total row count.
					setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);
				}

				// Sum column: e.g. draw 2,2,5 shows 9.
				ChartOptModel model = new ChartOptModel(String.valueOf(Integer.valueOf(codes[0]) + Integer.valueOf(codes[1]) + Integer.valueOf(codes[2])), textColorGray, widthRight);
				childList.add(model);

				// The sum column at index tmp.length never goes through setCalculationData, so its
				// four statistics are set to -1 once, on the first row.
				if (i == 0)
				{
					this.calRepeatedNum.set(tmp.length, -1);
					this.calAvgOmissionNum.set(tmp.length, -1);
					this.calMaxDoubleNum.set(tmp.length, -1);
					this.calMaxOmissionNum.set(tmp.length, -1);
				}
				// 三同号
				if (codes[0].equals(codes[1]) && codes[1].equals(codes[2]))
				{
					// Columns tmp.length + 1 and + 2 are the two pattern columns; each is fed the
					// counter value after this draw, or "0" on a hit, followed by the value before
					// it.
					setCalculationData(String.valueOf((sanBuTong + 1)), String.valueOf(sanBuTong), tmp.length + 1, omissionList.size(), i);
					setCalculationData(String.valueOf((erTongCount + 1)), String.valueOf(erTongCount), tmp.length + 2, omissionList.size(), i);

					erTongCount++;
					sanBuTong++;

					model = new ChartOptModel(String.valueOf(sanBuTong), textColorGray, widthRight * 2);
					childList.add(model);

					model = new ChartOptModel(String.valueOf(erTongCount), textColorGray, widthRight * 2);
					childList.add(model);
				}
				else
				{
					// 三不同
					if (!codes[0].equals(codes[1]) && !codes[0].equals(codes[2]) && !codes[1].equals(codes[2]))
					{
						setCalculationData("0", String.valueOf(sanBuTong), tmp.length + 1, omissionList.size(), i);
						setCalculationData(String.valueOf(erTongCount + 1), String.valueOf(erTongCount), tmp.length + 2, omissionList.size(), i);

						erTongCount++;
						sanBuTong = 0;

						// A hit on a pattern column shows its label on a coloured double-width
						// cell instead of a count.
						model = new ChartOptModel("三不同", textColorWhite, true, this.context.getResources().getColor(R.color.chartBgSkyBlue), widthRight * 2);
						childList.add(model);

						model = new ChartOptModel(String.valueOf(erTongCount), textColorGray, widthRight * 2);
						childList.add(model);
					}
					// 二同号
					else
					{
						setCalculationData(String.valueOf((sanBuTong + 1)), String.valueOf(sanBuTong), tmp.length + 1, omissionList.size(), i);
						setCalculationData("0", String.valueOf(erTongCount), tmp.length + 2, omissionList.size(), i);

						erTongCount = 0;
						sanBuTong++;

						model = new ChartOptModel(String.valueOf(sanBuTong), textColorGray, widthRight * 2);
						childList.add(model);

						model = new ChartOptModel("二同号", textColorWhite, true, this.context.getResources().getColor(R.color.chartBgBrownGreen), widthRight * 2);
						childList.add(model);
					}
				}

				dlist.add(childList);
				this.issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
				// Saved after the row so the next draw can compare its hits with this one.
				preOmissionStr = item.c;
			}
		}
		else if (type == 1)
		{
			for (int i = 0; i < omissionList.size(); i++)
			{
				OmissionModel item = omissionList.get(i);
				// Positions 0 to 15 match the 16 sum headers, and hits are labelled j + 3, so the
				// first column is the total 3 and the last is 18.
				String[] tmp = Common.getStrArrByPosition(item.c, 0, 15);
				String[] preTmp;
				if (StrUtil.isNotBlank(preOmissionStr))
				{
					preTmp = Common.getStrArrByPosition(preOmissionStr, 0, 15);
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
						model = new ChartOptModel(String.valueOf(j + 3), textColorWhite, true, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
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

	/**
	 * The number extra is always empty for this game; only the play code is sent.
	 */
	@Override
	protected void chooseNum(String pc)
	{
		// 发广播传送号码选中通知
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", "");
		intent.putExtra("playcode", pc);
		this.context.sendBroadcast(intent);
	}
}
