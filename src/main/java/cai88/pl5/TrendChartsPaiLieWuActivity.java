/*
 * Builds the trend chart screen for a five-digit draw game on top of TrendChartsActivity.
 * initTabInfo picks the tabs from the play code, and each tab choice runs dealRecordTypeChoose.
 * That method sizes ten columns, turns the omission records into chart rows through
 * generateDataList, adds statistic rows and issue labels, and lays out the right chart, the left
 * issue column and the number picker. generateDataList appends to issueList as a side effect, so
 * issueList is cleared before the call and then drives row count and labels. chooseNum packs the
 * picker selections into one string and sends it as a broadcast.
 */
package cai88.pl5;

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

/**
 * 排列五走势图
 */
public class TrendChartsPaiLieWuActivity extends TrendChartsActivity {

    /**
     * Compared with tabArray[type] to find the draw-number tab, so it must hold the same text that
     * initTabInfo puts into tabArray.
     */
    private String specialTabStr = "开奖号码";// 开奖号码列的tab标题
    /**
     * Column count of the chart; set to 10 before any layout, and generateDataList uses it to make
     * the draw-number cell span the full row.
     */
    private int lineCount = 0;

    @Override
    protected void initTabInfo() {
        // Direct-selection codes get five position tabs, indexes 0 to 4, plus a shorter draw tab
        // title; other codes get one distribution tab. generateDataList slices omission data by
        // these indexes.
        if (PlayCodeHelper.isPaiLieWu_ZhiXuan_D_F(playCode)) {
            specialTabStr = "开奖号";
        } else {
            specialTabStr = "开奖号码";
        }
        if (PlayCodeHelper.isPaiLieWu_ZhiXuan_D_F(playCode)) {
            tabArray = new String[]{"万位", "千位", "百位", "十位", "个位",
                    specialTabStr};
        } else {
            tabArray = new String[]{"号码分布", specialTabStr};
        }
    }

    @Override
    protected void dealRecordTypeChoose(int type) {
        // Picker rows are rebuilt only after a play code change: five rows of digits 0 to 9 for
        // direct selection, none otherwise because count stays 0.
        if (changePlayCode) {
            changePlayCode = false;
            dataChooseList.clear();
            dataChooseDisplayList.clear();
            String[] dataArray = "0,1,2,3,4,5,6,7,8,9".split(",");
            int count = 0;
            if (PlayCodeHelper.isPaiLieWu_ZhiXuan_D_F(playCode)) {
                count = 5;
            }
            for (int i = 0; i < count; i++) {
                dataChooseList.add(initChooseData(dataArray.length));
                dataChooseDisplayList.add(dataArray);
            }
        }
        resetChoosePnl();
        // 计算用
        lineCount = 10;
        resetCalculationData(lineCount);
        // Each of the ten columns gets an equal share of the width right of the issue column.
        widthRight = floatToCeilInt((screenWidth - widthLeft) / lineCount);
        rightLp.width = widthRight;
        if (specialTabStr.equals(tabArray[type])) {
            generateTopScrollView(null, null);
        } else {
            generateTopScrollView(new String[]{"0", "1", "2", "3", "4",
                    "5", "6", "7", "8", "9"}, rightLp);
        }
        // The header above is built first, so an empty record list still shows the column titles.
        if (omissionList == null || omissionList.size() <= 0) {
            return;
        }
        // Cleared because generateDataList appends one label per record.
        issueList.clear();
        // 生成数据
        ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, playCode, type);
        calDataList.clear();
        // 计算数据
        // 开奖号，选号及特殊列没有计算数据
        if (showAnalysis && !specialTabStr.equals(tabArray[type])) {
            setCalData();
        }
        // When no draw is in progress the last issue gets the 新 mark; otherwise the mark goes on
        // an extra opening row, so one label carries it.
        if (issueList != null && issueList.size() > 0 &&!needOpeningTips()) {
            // 不在开奖中时，最后一期为最新数据，添加新标示
            issueList.set(issueList.size() - 1,
                    issueList.get(issueList.size() - 1) + "新");
        }
        if (needOpeningTips()) {
            issueList.add(IssueHelper.openingIssueString(nowIssue, gameModel.gameCode) + "新");
        }
        // Four more rows hold statistics when calDataList has data, e.g. 30 issues plus the
        // opening row plus statistics gives 35 rows.
        int rowNum = issueList.size()
                + (calDataList != null && calDataList.size() > 0 ? 4 : 0);
        boolean showOpeningTips = needOpeningTips();
        chartRightViewLp.width = lineCount * widthRight;
        chartRightViewLp.height = height * rowNum;
        drawView.setLayoutParams(chartRightViewLp);
        drawView.addAllView(dataList, calDataList, null,
                generateParam(false, showLine, showOpeningTips, showMissNumber));
        chartLeftViewLp.width = widthLeft;
        chartLeftViewLp.height = height * rowNum;
        drawLeftView.setLayoutParams(chartLeftViewLp);
        // 生成左侧边栏数据
        drawLeftView.addAllView(null, calDataList, issueList,
                generateParam(true, false, showOpeningTips, false));
        chooseViewLp.width = lineCount * widthRight;
        chooseSvPnl.setLayoutParams(chooseViewLp);
        // The draw tab has no picker. Otherwise the title follows the tab index, where index 4 or
        // higher reads 个位.
        if (specialTabStr.equals(tabArray[type])) {
            // 不能进行选号的处理
            choosePnl.setVisibility(View.GONE);
        } else {
            if (PlayCodeHelper.isPaiLieWu_ZhiXuan_D_F(playCode)) {
                if (type == 0) {
                    chooseTitleTv.setText("万位");
                } else if (type == 1) {
                    chooseTitleTv.setText("千位");
                } else if (type == 2) {
                    chooseTitleTv.setText("百位");
                } else if (type == 3) {
                    chooseTitleTv.setText("十位");
                } else {
                    chooseTitleTv.setText("个位");
                }
            } else {
                chooseTitleTv.setText("选号");
            }
            generateChoosePnl(type, widthRight, false);
        }
    }

    /**
     * Returns one list of cells per omission record, in record order, and appends each record's
     * short issue label to issueList.
     */
    private ArrayList<ArrayList<ChartOptModel>> generateDataList(
            ArrayList<OmissionModel> omissionList, String pc, int recordType) {
        ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();
        ArrayList<ChartOptModel> childList;
        OmissionModel item;
        ChartOptModel model;
        String preOmissionStr = "";
        // On the draw tab each record becomes a single cell that spans all columns and shows the
        // raw drawn code.
        if (specialTabStr.equals(tabArray[recordType])) {
            for (int i = 0; i < omissionList.size(); i++) {
                item = omissionList.get(i);
                childList = new ArrayList<ChartOptModel>();
                model = new ChartOptModel(item.code, textColorBlack,
                        lineCount * widthRight, true);
                model.drawLayout = 3;
                childList.add(model);
                dlist.add(childList);
                issueList.add(IssueHelper
                        .shortIssueString(item.issue, gameModel.gameCode));
            }
        } else {
            // The circle color depends on the tab: index 1 is blue, 2 is brown, and any other
            // index is red.
            if (recordType == 1) {
                circleColor1 = circleColorBlue;
            } else if (recordType == 2) {
                circleColor1 = circleColorBrown;
            } else {
                circleColor1 = circleColorRed;
            }
            int begin2 = -1, begin3 = -3, end2 = -1, end3 = -1;
            // Block of ten omission values for this tab inside item.c, e.g. tab 2 uses positions
            // 20 to 29.
            int begin1 = recordType * 10;
            int end1 = begin1 + 9;
            boolean needDrawLine = PlayCodeHelper.isPaiLieWu_ZhiXuan_D_F(pc);
            for (int i = 0; i < omissionList.size(); i++) {
                item = omissionList.get(i);
                childList = new ArrayList<ChartOptModel>();
                String[] tmp = Common.getStrArrByPosition(item.c, begin1,
                        end1);
                String[] preTmp;
                // The first record has no predecessor, so preTmp holds nulls and no cell there
                // counts as a repeat hit.
                if (StrUtil.isNotBlank(preOmissionStr)) {
                    preTmp = Common.getStrArrByPosition(
                            preOmissionStr, begin1, end1);
                } else {
                    preTmp = new String[tmp.length];
                }
                if (begin2 >= 0) {
                    tmp = getMinNum(
                            tmp,
                            Common.getStrArrByPosition(item.c,
                                    begin2, end2));
                    preTmp = getMinNum(
                            preTmp,
                            StrUtil.isNotBlank(preOmissionStr) ? Common
                                    .getStrArrByPosition(preOmissionStr,
                                            begin2, end2)
                                    : new String[tmp.length]);
                }
                if (begin3 >= 0) {
                    tmp = getMinNum(
                            tmp,
                            Common.getStrArrByPosition(item.c,
                                    begin3, end3));
                    preTmp = getMinNum(
                            preTmp,
                            StrUtil.isNotBlank(preOmissionStr) ? Common
                                    .getStrArrByPosition(preOmissionStr,
                                            begin3, end3)
                                    : new String[tmp.length]);
                }
                // doubleStr is the digit repeated among codes[2], codes[3] and codes[4], else -1.
                // For 1,2,5,5,3 it is 5, and for 1,2,3,4,4 it is 4. code must have five numeric
                // comma-separated parts, or the indexing or Integer.valueOf throws.
                int doubleStr;
                String[] codes = item.code.split(",");
                if (!codes[2].equals(codes[3])
                        && !codes[2].equals(codes[4])) {
                    if (codes[3].equals(codes[4])) {
                        doubleStr = Integer.valueOf(codes[3]);
                    } else {
                        doubleStr = -1;
                    }
                } else {
                    doubleStr = Integer.valueOf(codes[2]);
                }

                for (int j = 0; j < tmp.length; j++) {
                    // An omission of 0 means digit j was drawn this issue. A digit also drawn in
                    // the previous issue gets circleColor2 instead of circleColor1.
                    if ("0".equals(tmp[j])) {
                        // Only on the distribution tab does a repeated digit get a cell with a
                        // repeat count. Direct-selection cells instead get needDrawLine set to
                        // true.
                        if (j == doubleStr && !needDrawLine) {
                            int count;
                            // The count is 3 when all three last digits match, e.g. 1,2,7,7,7. A
                            // pair such as 1,2,7,7,3 gives 2.
                            if (codes[2].equals(codes[3])
                                    && codes[2].equals(codes[4])
                                    && codes[3].equals(codes[4])) {
                                count = 3;
                            } else {
                                count = 2;
                            }
                            model = new ChartOptModel("" + j,
                                    textColorWhite, false, true,
                                    "0".equals(preTmp[j]) ? circleColor2 : circleColor1,
                                    widthRight, count,
                                    0xFFD3BF3A);
                        } else {
                            model = new ChartOptModel("" + j,
                                    textColorWhite, needDrawLine, true,
                                    "0".equals(preTmp[j]) ? circleColor2 : circleColor1,
                                    widthRight);
                        }
                    } else {
                        // A digit that was not drawn shows its omission value in gray.
                        model = new ChartOptModel(
                                String.valueOf(tmp[j]),
                                textColorGray, widthRight);
                    }
                    childList.add(model);
                    // Each cell passes its current and previous values, its column, the total row
                    // count and its row index into the statistics.
                    setCalculationData(tmp[j], preTmp[j], j,
                            omissionList.size(), i);
                }
                dlist.add(childList);
                issueList.add(IssueHelper.shortIssueString(
                        item.issue, gameModel.gameCode));
                // This record's raw omission string becomes the previous row for the next record.
                preOmissionStr = item.c;
            }
        }
        return dlist;
    }

    @Override
    protected void chooseNum(String pc) {
        // Each picker row is joined with commas and rows are separated by |. For example, rows
        // picking 1 and 3, nothing, and 7 give 1,3||7.
        String resStr = "";
        for (int i = 0; i < dataChooseList.size(); i++) {
            String[] tmpArr = dataChooseList.get(i);
            String tmpStr = "";
            for (int j = 0; j < tmpArr.length; j++) {
                if (StrUtil.isNotBlank(tmpArr[j])) {
                    tmpStr += "," + tmpArr[j];
                }
            }
            // substring(1) drops the leading comma that the loop adds before every entry.
            resStr += (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1) : "")
                    + (i == dataChooseList.size() - 1 ? "" : "|");
        }
        // The selection reaches any receiver of this action, with the joined numbers and the play
        // code as extras.
        Intent intent = new Intent("com.toujiang.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", resStr);
        intent.putExtra("playcode", pc);
        context.sendBroadcast(intent);
    }
}
