/*
 * Draws the trend charts for a three-digit game. The tab index given to dealRecordTypeChoose picks
 * the column header and the row source. The winning-number tab builds six cells per draw from
 * detailsList, and the other tabs build ten omission cells per draw from omissionList.
 * generateDataList appends one issue label per row to issueList, and dealRecordTypeChoose then
 * sizes the right grid and the left issue column from those rows. The digit-pick panel has three
 * rows for play code 002-01-01 and one otherwise, and chooseNum broadcasts its selection.
 */
package cai88.fc3d;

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

public class TrendCharts3DActivity extends TrendChartsActivity {
    /**
     * Tabs are told apart by comparing their text with this label, not by their index.
     */
    String specialTabStr = "开奖号码";

    @Override
    protected void initTabInfo() {
        // Play code 002-01-01 gets one omission tab per digit position, and any other code gets a
        // single distribution tab.
        if ("002-01-01".equals(playCode)) {
            tabArray = new String[]{specialTabStr, "百位", "十位", "个位"};
        } else {
            tabArray = new String[]{specialTabStr, "号码分布"};
        }
    }

    @Override
    protected void dealRecordTypeChoose(int type) {
        //初始化选号数据
        if(changePlayCode){
            // Pick data is rebuilt only after a play-code change. Clearing the flag makes later
            // tab switches reuse the existing rows.
            changePlayCode = false;

            dataChooseList.clear();
            dataChooseDisplayList.clear();
            int count;
            if ("002-01-01".equals(playCode)) {
                count = 3;

            } else {
                count = 1;

            }
            String tmpDataChooseDisplay = "0,1,2,3,4,5,6,7,8,9";
            // Builds one pick row of ten digits per position, each with its digit labels and a
            // ten-slot view array. The panel is 35 dp per row scaled by Common.GetD, so three rows
            // need 105 dp.
            for(int i = 0; i < count; i ++) {
                dataChooseList.add(initChooseData(10));
                dataChooseDisplayList.add(tmpDataChooseDisplay.split(","));
                chartOptViewList.add(new ChartOptView[10]);
            }
            chooseViewLp.height = (int) (count*35*Common.GetD(context));
        }

        resetChoosePnl();

        String [] topArray;
        // Omission tabs show one column per digit 0–9. The winning-number tab shows the draw code
        // and its group-three and group-six marks, then the same three columns for the test
        // number.
        if (!specialTabStr.equals(tabArray[type])) {
            topArray = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        } else {
            topArray = new String[]{"开奖号", "组三", "组六", "试机号", "组三", "组六"};
        }

        // Columns share the width to the right of the issue column evenly, rounded up. With
        // screenWidth 1080 and widthLeft 120, ten columns get 96 each and six get 160.
        widthRight = floatToCeilInt((screenWidth - widthLeft) / topArray.length);
        rightLp.width = widthRight;//生成topscrollview
        generateTopScrollView(topArray, rightLp);

        //重置计算数据
        resetCalculationData(topArray.length);


        //加载数据
        ArrayList<ArrayList<ChartOptModel>> dataList = null;

        // The winning-number tab needs detailsList and the other tabs need omissionList. If the
        // needed list is null or empty, the header is already drawn but no rows are.
        if (specialTabStr.equals(tabArray[type]) ?
                (detailsList == null || detailsList.size() == 0) : (omissionList == null || omissionList.size() == 0)) {
            return;
        }

        // Cleared first because generateDataList appends one issue label for each row it builds.
        issueList.clear();
        dataList = generateDataList(omissionList,detailsList,playCode,type);
        calDataList.clear();
        // Statistics are computed only for omission tabs with showAnalysis on; otherwise
        // calDataList stays empty.
        if (!specialTabStr.equals(tabArray[type]) && showAnalysis) {
            setCalData();
        }

        // When no opening row is pending, the newest issue label gets the 新 suffix. Otherwise the
        // suffix goes on an extra label, built from nowIssue, for the draw still to open.
        if (issueList != null && issueList.size() > 0 && !needOpeningTips()) {
            issueList.set(issueList.size() - 1, issueList.get(issueList.size() - 1) + "新");
        }

        if (needOpeningTips()) {
            issueList.add(IssueHelper.openingIssueString(nowIssue, gameModel.gameCode) + "新");
        }


        // Four extra rows are added whenever statistics exist. For example, 30 issues with
        // statistics give 34 rows, each `height` tall.
        int rowNum = issueList.size() +  ( calDataList != null && calDataList.size() > 0 ? 4 : 0);
        int lineNum = topArray.length;

        // Both chart views get the same row count, so the issue column stays aligned with the grid
        // rows.
        chooseViewLp.width = widthRight*lineNum;
        chartRightViewLp.width = widthRight * lineNum;
        chartRightViewLp.height = height * rowNum;
        chartLeftViewLp.width = widthLeft;
        chartLeftViewLp.height = height * rowNum;


        drawView.setLayoutParams(chartRightViewLp);
        drawLeftView.setLayoutParams(chartLeftViewLp);

        // Connecting lines are drawn only for 002-01-01 with showLine on, and the opening-tip row
        // only on omission tabs. The left view receives only issue labels and statistics.
        drawView.addAllView(dataList, calDataList, null,
                generateParam(false, "002-01-01".equals(playCode) && showLine, needOpeningTips() && !specialTabStr.equals(tabArray[type]), showMissNumber));
        drawLeftView.addAllView(null, calDataList, issueList,
                generateParam(true, false, needOpeningTips() && !specialTabStr.equals(tabArray[type]), false));


        choosePnl.setVisibility(View.VISIBLE);
        chooseSvPnl.setLayoutParams(chooseViewLp);

        // Row 0 always exists. Rows 1 and 2 exist only for 002-01-01, matching the three pick rows
        // built above.
        generateChoosePnl(0, (int) ((screenWidth - widthLeft) / 10f),false);
        if ("002-01-01".equals(playCode)) {
            generateChoosePnl(1, (int) ((screenWidth - widthLeft) / 10f),false);
            generateChoosePnl(2, (int) ((screenWidth - widthLeft) / 10f),false);
        }
    }



    /**
     * Returns one row of cells per record, in list order, and appends that record's short issue
     * label to issueList. Omission rows also pass each cell to setCalculationData.
     */
    private ArrayList<ArrayList<ChartOptModel>> generateDataList(
            ArrayList<OmissionModel> omissionList,ArrayList<ProxyModel.DetailsListItemModel> detailsList,
            String pc,int type) {
        ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();

        String[] tmp;
        String[] preTmp;
        String preOmissionStr = "";
        if (specialTabStr.equals(tabArray[type])) {
            for (int i = 0; i < detailsList.size(); i++) {
                ProxyModel.DetailsListItemModel item = detailsList.get(i);
                int zuSan1 = -1;
                int zuSan2 = -1;
                String[] codes = new String[]{"", "", ""};
                // A three-character BaseCode is split into its digits and classed: all three equal
                // gives 2, all different gives 0 (group six), and exactly two equal gives 1 (group
                // three). For example, 112 gives 1. Any other BaseCode leaves the codes empty and
                // the class at -1, so no mark shows.
                if (StrUtil.isNotBlank(item.BaseCode) && item.BaseCode.length() == 3) {
                    codes[0] = item.BaseCode.substring(0, 1);
                    codes[1] = item.BaseCode.substring(1, 2);
                    codes[2] = item.BaseCode.substring(2);
                    if (codes[0].equals(codes[1]) && codes[0].equals(codes[2])) {
                        zuSan1 = 2;
                    } else if (!codes[0].equals(codes[1]) && !codes[0].equals(codes[2]) && !codes[1].equals(codes[2])) {
                        zuSan1 = 0;
                    } else {
                        zuSan1 = 1;
                    }
                }
                // The test number is classed the same way after splitting on commas, and only when
                // it splits into exactly three parts.
                if (StrUtil.isNotBlank(item.SpecialCode) && item.SpecialCode.split(",").length == 3) {
                    String[] specialCodes = item.SpecialCode.split(",");
                    if (specialCodes[0].equals(specialCodes[1]) && specialCodes[0].equals(specialCodes[2])) {
                        zuSan2 = 2;
                    } else if (!specialCodes[0].equals(specialCodes[1]) && !specialCodes[0].equals(specialCodes[2]) && !specialCodes[1].equals(specialCodes[2])) {
                        zuSan2 = 0;
                    } else {
                        zuSan2 = 1;
                    }
                }

                ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
                // The six cells follow the six-column header. A mark cell shows its text
                // highlighted only when its class matches; otherwise it stays blank.
                ChartOptModel model = new ChartOptModel(StrUtil.arrayToString(codes, ","), textColorRed, widthRight);
                childList.add(model);
                model = new ChartOptModel(zuSan1 == 1 ? "组三" : "", textColorWhite, zuSan1 == 1, 0xFF2CA9CB, widthRight);
                childList.add(model);
                model = new ChartOptModel(zuSan1 == 0 ? "组六" : "", textColorWhite, zuSan1 == 0, 0xFF9FBE39, widthRight);
                childList.add(model);
                model = new ChartOptModel(item.SpecialCode, textColorRed, widthRight);
                childList.add(model);
                model = new ChartOptModel(zuSan2 == 1 ? "组三" : "", textColorWhite, zuSan2 == 1, 0xFF2CA9CB, widthRight);
                childList.add(model);
                model = new ChartOptModel(zuSan2 == 0 ? "组六" : "", textColorWhite, zuSan2 == 0, 0xFF9FBE39, widthRight);
                childList.add(model);

                dlist.add(childList);
                issueList.add(IssueHelper.shortIssueString(item.IssueNumber, gameModel.gameCode));
            }
        } else {
            if ("002-01-01".equals(pc)) {
                // Tab 0 is the winning-number tab, so tabs 1–3 map to 0–2 and read omission fields
                // 0–9, 10–19 or 20–29 of item.c.
                int tmpType = type - 1;
                int begin = 0;
                int end = 0;
                if (tmpType == 0) {
                    begin = 0;
                    end = 9;
                } else if (tmpType == 1) {
                    begin = 10;
                    end = 19;
                } else if (tmpType == 2) {
                    begin = 20;
                    end = 29;
                }


                for (int i = 0; i < omissionList.size(); i++) {
                    OmissionModel item = omissionList.get(i);
                    tmp = Common.getStrArrByPosition(item.c, begin, end);
                    // The previous row's omissions come from the record processed just before. For
                    // the first row preTmp is all null, so no cell counts as a repeat.
                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp = Common.getStrArrByPosition(preOmissionStr, begin, end);
                    } else {
                        preTmp = new String[tmp.length];
                    }

                    ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
                    ChartOptModel model = null;

                    for (int j= 0; j < tmp.length; j++) {
                        // An omission of 0 means digit j came up in that draw. The cell shows j
                        // circled, in circleColor2 if it also came up in the previous row and in
                        // circleColor1 otherwise. Any other value is shown as the omission count
                        // in gray.
                        if ("0".equals(tmp[j])) {
                            model = new ChartOptModel("" + j, textColorWhite, true, true,
                                    "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
                        } else {
                            model = new ChartOptModel(tmp[j] + "", textColorGray, widthRight);
                        }
                        childList.add(model);
                        setCalculationData(tmp[j],preTmp[j],j,omissionList.size(),i);
                    }

                    dlist.add(childList);

                    issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
                    // Carried forward so the next row can compare against this one.
                    preOmissionStr = item.c;
                }
            } else {
                // Play codes other than 002-01-01 read fields 30–39, one per digit of the
                // distribution.
                int begin = 30;
                int end = 39;
                for (int i = 0; i < omissionList.size(); i++) {
                    OmissionModel item = omissionList.get(i);
                    // item.code must split into at least three numeric parts. doubleStr becomes
                    // the repeated digit, or -1 when all three differ; for example, 5,5,8 gives 5
                    // and 3,6,9 gives -1.
                    String[] codes = item.code.split(",");
                    tmp = Common.getStrArrByPosition(item.c, begin, end);
                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp = Common.getStrArrByPosition(preOmissionStr, begin, end);
                    } else {
                        preTmp = new String[tmp.length];
                    }
                    int doubleStr = -1;
                    if (codes[0].equals(codes[1]) || codes[0].equals(codes[2])) {
                        doubleStr = Integer.valueOf(codes[0]);
                    } else if (codes[1].equals(codes[2])) {
                        doubleStr = Integer.valueOf(codes[1]);
                    }

                    ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();
                    ChartOptModel model = null;

                    for (int j = 0; j < tmp.length; j++) {
                        if ("0".equals(tmp[j])) {
                            if (j == doubleStr) {
                                // The repeated digit's circle also carries how often it appeared,
                                // 3 for a triple such as 7,7,7 and 2 for a pair, along with an
                                // extra badge colour.
                                int count = (codes[0].equals(codes[1]) && codes[0].equals(codes[2]) && codes[1].equals(codes[2])) ? 3 : 2;
                                model = new ChartOptModel("" + j, textColorWhite, false, true,
                                        "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight, count, 0xFFFFCE22);
                            } else {
                                model = new ChartOptModel("" + j, textColorWhite, false, true,
                                        "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
                            }
                        } else {
                            model = new ChartOptModel(tmp[j] + "", textColorGray, widthRight);
                        }
                        childList.add(model);
                        setCalculationData(tmp[j],preTmp[j],j,omissionList.size(),i);
                    }

                    dlist.add(childList);

                    issueList.add(IssueHelper.shortIssueString(item.issue, gameModel.gameCode));
                    preOmissionStr = item.c;
                }
            }
        }
        return dlist;

    }


    /**
     * Joins each pick row's non-blank digits with commas and the rows with |, then broadcasts the
     * string and play code under a fixed action. For example, picks 1 and 3, then 5, then none
     * give 1,3|5|, and three empty rows give ||.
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
            resStr += (StrUtil.isNotBlank(tmpStr) ? tmpStr.substring(1) : "") + (i == dataChooseList.size()-1 ? "" : "|");
        }
        Intent intent = new Intent("com.toujiang.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", resStr);
        intent.putExtra("playcode", pc);
        context.sendBroadcast(intent);
    }
}
