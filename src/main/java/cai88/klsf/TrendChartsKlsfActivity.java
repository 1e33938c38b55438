/*
 * Draws trend charts and number-selection panels for a game whose numbers run 01 to 20, on top of
 * the shared chart screen it extends. initTabInfo picks two tab labels from the play code, and
 * dealRecordTypeChoose rebuilds the view each time a tab is chosen. That method resets the header,
 * calculation data and issue list, then calls generateDataList, which turns each omission record
 * into one row of cells and fills issueList and the statistics as side effects. widthRight must be
 * set before generateDataList runs, because every cell model takes it as its width. chooseNum
 * turns the selection arrays into a string and broadcasts it with the play code.
 */
package cai88.klsf;

import android.content.Intent;

import cai88.common.Common;
import cai88.common.IssueHelper;
import cai88.common.PlayCodeHelper;
import cai88.common.StrUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.OmissionModel;
import cai88.views.ChartOptView;

import java.util.ArrayList;

public class TrendChartsKlsfActivity extends TrendChartsActivity {
    /**
     * Label of the second tab in both layouts. Comparing it with tabArray[type] decides whether a
     * tab shows raw draw codes in one wide column or one column per number.
     */
    private String specialTabStr = "开奖号码";

    @Override
    protected void initTabInfo() {

        // There are always exactly two tabs. Only the first label changes, depending on whether
        // the play code is one of the two single-pick plays.
        if (PlayCodeHelper.isKlsf_Xuan1ShuTou_D_F(playCode)
                || PlayCodeHelper.isKlsf_Xuan1HongTou_D_F(playCode)) {
            tabArray = new String[]{"前一", specialTabStr};
        } else {
            tabArray = new String[]{"号码分布", specialTabStr};
        }
    }

    @Override
    protected void dealRecordTypeChoose(int type) {

        // Selection arrays are rebuilt only once after the play code changes. The flag is cleared
        // here so later tab switches keep what the user has already picked.
        if (changePlayCode) {

            changePlayCode = false;

            this.dataChooseList.clear();
            this.dataChooseDisplayList.clear();
            this.chartOptViewList.clear();

            chooseInfoResTv.setText("");

            // The number of selection rows is 1 by default, 2 for the Xuan2LianZhi play and 3 for
            // the Xuan3QianZhi play.
            int count = 1;

            if (PlayCodeHelper.isKlsf_Xuan2LianZhi_D_F(playCode)) {
                count = 2;
            }
            else if (PlayCodeHelper.isKlsf_Xuan3QianZhi_D_F(playCode)) {
                count = 3;
            }

            // Builds ",01,02,...,20". Numbers below 10 get a leading zero, so i=7 appends ",07",
            // and the leading comma is cut off below.
            String tmpDataChooseDisplay = "";
            for (int i = 1; i <= 20; i++) {
                tmpDataChooseDisplay += "," + ((i < 10) ? "0" + i : i);
            }

            tmpDataChooseDisplay = tmpDataChooseDisplay.substring(1);

            // Each selection row gets its own 20-entry choice array, its own labels from a fresh
            // split and 20 empty view slots.
            for (int i = 0; i < count; i++) {
                dataChooseList.add(initChooseData(20));
                dataChooseDisplayList.add(tmpDataChooseDisplay.split(","));
                chartOptViewList.add(new ChartOptView[20]);
            }

            // "-1" marks an entry that cannot be picked, and chooseNum skips it. For HongTou,
            // indices 0 to 17 are blocked, so only 19 and 20 remain. For ShuTou, 19 and 20 are
            // blocked, so 01 to 18 remain.
            if (PlayCodeHelper.isKlsf_Xuan1HongTou_D_F(playCode)) {
                for (int i = 0; i < 18; i++) {
                    dataChooseList.get(0)[i] = "-1";
                }
            } else if (PlayCodeHelper.isKlsf_Xuan1ShuTou_D_F(playCode)) {
                dataChooseList.get(0)[18] = "-1";
                dataChooseList.get(0)[19] = "-1";
            }

            // Panel height is 35 units per selection row, scaled by Common.GetD. With three rows
            // that is 105 scaled units.
            chooseViewLp.height = (int) (count * 35 * Common.GetD(context));
        }

        resetChoosePnl();

        String[] topArray = null;

        // The draw-code tab has no number header. Every other tab gets 20 headers, "01" to "20".
        if (specialTabStr.equals(tabArray[type])) {
            topArray = new String[]{};
        } else {
            topArray = new String[20];
            for (int i = 0; i < 20; i++) {
                topArray[i] = ((i + 1) < 10 ? "0" : "") + (i + 1);
            }
        }

        // On the draw-code tab one column fills the whole area right of the issue column.
        // Otherwise the area is split into 11, so 11 of the 20 number columns are visible at once.
        // For example, 990 pixels of remaining width gives columns of 90.
        widthRight = floatToCeilInt((screenWidth - widthLeft) / ((specialTabStr.equals(tabArray[type]) ? 1 : 11)));
        rightLp.width = widthRight;

        // This must run before generateDataList, because that method calls setCalculationData for
        // every number cell.
        resetCalculationData(topArray.length);

        generateTopScrollView(topArray, rightLp);

        // With no omission records, only the header and the cleared selection panel are shown.
        if (omissionList != null && omissionList.size() > 0) {

            // generateDataList appends one issue label per record, so the old labels must go
            // first, or the rows and labels would get out of step.
            issueList.clear();

            ArrayList<ArrayList<ChartOptModel>> dataList = generateDataList(omissionList, playCode, type);

            calDataList.clear();
            // Statistics are computed only for number tabs, and only when analysis display is on.
            if (showAnalysis && !specialTabStr.equals(tabArray[type])) {
                setCalData();
            }

            // The "新" marker goes on the newest issue. If an opening-tips row is added below, that
            // extra row carries the marker instead.
            if (issueList != null && issueList.size() > 0) {
                if (!needOpeningTips()) {
                    issueList.set(issueList.size() - 1, issueList.get(issueList.size() - 1)+"新");
                }
            }

            if (needOpeningTips()) {
                issueList.add(IssueHelper.openingIssueString(nowIssue,gameModel.gameCode)+"新");
            }

            // Four extra rows are reserved for the statistics block when it has data.
            int rowNum = issueList.size() + ((calDataList != null && calDataList.size() > 0) ? 4 : 0);

            // The chart is one wide column on the draw-code tab and 20 columns otherwise. Height
            // is the same on both sides so the issue labels line up with the rows.
            chartRightViewLp.width = (specialTabStr.equals(tabArray[type]) ? 1 : topArray.length) * widthRight;
            chartRightViewLp.height = height * rowNum;
            chartLeftViewLp.width = widthLeft;
            chartLeftViewLp.height = height * rowNum;

            drawView.setLayoutParams(chartRightViewLp);
            drawLeftView.setLayoutParams(chartLeftViewLp);

            boolean showOpeningTips = needOpeningTips();
            drawView.addAllView(dataList, calDataList, null, generateParam(false, showLine, showOpeningTips, true));
            drawLeftView.addAllView(null, calDataList, issueList, generateParam(true, false, showOpeningTips, false));

            // Selection panels use the same 1/11 column width as the chart, and one panel is
            // generated for each selection row created above.
            generateChoosePnl(0, (int) ((screenWidth - widthLeft) / 11f), true);

            if (PlayCodeHelper.isKlsf_Xuan2LianZhi_D_F(playCode)) {
                generateChoosePnl(1, (int) ((screenWidth - widthLeft) / 11f), true);
            } else if (PlayCodeHelper.isKlsf_Xuan3QianZhi_D_F(playCode)) {
                generateChoosePnl(1, (int) ((screenWidth - widthLeft) / 11f), true);
                generateChoosePnl(2, (int) ((screenWidth - widthLeft) / 11f), true);
            }

        }
    }

    /**
     * Returns one list of cell models per omission record, in record order, and appends each
     * record's short issue label to issueList. On number tabs it also feeds every cell to
     * setCalculationData along with the record count and row index.
     */
    private ArrayList<ArrayList<ChartOptModel>> generateDataList(ArrayList<OmissionModel> omissionList, String pc, int type) {
        ArrayList<ArrayList<ChartOptModel>> dlist = new ArrayList<ArrayList<ChartOptModel>>();

        if (specialTabStr.equals(tabArray[type])) {

            for (int i = 0; i < omissionList.size(); i++) {
                OmissionModel item = omissionList.get(i);

                ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();

                ChartOptModel model = new ChartOptModel(item.code, textColorBlack, widthRight, true);
                model.drawLayout = 3;
                childList.add(model);

                dlist.add(childList);

                issueList.add(IssueHelper.shortIssueString(item.issue,this.gameModel.gameCode));
            }
        } else {

            String[] preTmp = null;
            String[] tmp = null;

            String preOmissionStr = "";

            // For single-pick plays the first 20 entries of item.c are read. A value of "0" means
            // that number was drawn this issue, so it is shown circled. Any other value is shown
            // in gray as the omission count.
            if (PlayCodeHelper.isKlsf_Xuan1ShuTou_D_F(pc) || (PlayCodeHelper.isKlsf_Xuan1HongTou_D_F(pc))) {
                for (int i = 0; i < omissionList.size(); i++) {

                    ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();

                    OmissionModel item = omissionList.get(i);

                    tmp = Common.getStrArrByPosition(item.c, 0, 19);

                    // The first record has no previous record, so preTmp holds nulls.
                    // "0".equals(null) is false, so every hit in the first row uses circleColor1.
                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp = Common.getStrArrByPosition(preOmissionStr, 0, 19);
                    } else {
                        preTmp = new String[tmp.length];
                    }

                    for (int j = 0; j < tmp.length; j++) {

                        ChartOptModel model;

                        if ("0".equals(tmp[j])) {
                            // circleColor2 is used when the same number was also drawn in the
                            // previous record, which marks repeat hits.
                            model = new ChartOptModel(((j + 1) < 10 ? "0" : "") + (j + 1), textColorWhite, true, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
                        } else {
                            model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
                        }

                        childList.add(model);

                        setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);

                    }

                    dlist.add(childList);

                    preOmissionStr = item.c;
                    issueList.add(IssueHelper.shortIssueString(item.issue,this.gameModel.gameCode));
                }
            } else if (PlayCodeHelper.isKlsf_Xuan3QianZu_D_F(pc) || PlayCodeHelper.isKlsf_Xuan3QianZhi_D_F(pc)) {
                String[] tmp1 = null;
                String[] tmp2 = null;
                String[] tmp3 = null;

                String[] preTmp1 = null;
                String[] preTmp2 = null;
                String[] preTmp3 = null;

                for (int i = 0; i < omissionList.size(); i++) {
                    ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();

                    OmissionModel item = omissionList.get(i);

                    tmp = new String[20];
                    preTmp = new String[20];

                    tmp1 = Common.getStrArrByPosition(item.c, 0, 19);
                    tmp2 = Common.getStrArrByPosition(item.c, 20, 39);
                    tmp3 = Common.getStrArrByPosition(item.c, 40, 59);

                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp1 = Common.getStrArrByPosition(preOmissionStr, 0, 19);
                    } else {
                        preTmp1 = new String[tmp1.length];
                    }

                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp2 = Common.getStrArrByPosition(preOmissionStr, 20, 39);
                    } else {
                        preTmp2 = new String[tmp2.length];
                    }

                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp3 = Common.getStrArrByPosition(preOmissionStr, 40, 59);
                    } else {
                        preTmp3 = new String[tmp3.length];
                    }

                    // smallest omission of each number over the three positions; 999999 marks a missing value
                    for (int j = 0; j < tmp1.length; j++) {
                        int a3, a2, a1, b3, b2, b1;
                        a1 = a2 = a3 = b1 = b2 = b3 = 999999;

                        // Entries that are null or not numeric throw and keep 999999. Null entries
                        // include all three previous arrays on the first record. With a1=3, a2=0
                        // and a3=7, d becomes 0 and the number is drawn circled.
                        try {
                            a1 = Integer.valueOf(tmp1[j]);
                        } catch (Exception ex) {
                        }

                        try {
                            a2 = Integer.valueOf(tmp2[j]);
                        } catch (Exception ex) {
                        }

                        try {
                            a3 = Integer.valueOf(tmp3[j]);
                        } catch (Exception ex) {
                        }

                        try {
                            b1 = Integer.valueOf(preTmp1[j]);
                        } catch (Exception ex) {
                        }

                        try {
                            b2 = Integer.valueOf(preTmp2[j]);
                        } catch (Exception ex) {
                        }

                        try {
                            b3 = Integer.valueOf(preTmp3[j]);
                        } catch (Exception ex) {
                        }

                        int d = 0;
                        int e = 0;

                        d = a1 < a2 ? a1 : a2;
                        e = b1 < b2 ? b1 : b2;

                        d = d < a3 ? d : a3;
                        e = e < b3 ? e : b3;

                        // "-" appears only when all three blocks lacked a number for that entry.
                        tmp[j] = d == 999999 ? "-" : String.valueOf(d);
                        preTmp[j] = e == 999999 ? "-" : String.valueOf(e);
                    }

                    for (int j = 0; j < tmp.length; j++) {

                        ChartOptModel model;

                        if ("0".equals(tmp[j])) {
                            model = new ChartOptModel(((j + 1) < 10 ? "0" : "") + (j + 1), textColorWhite, false, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
                        } else {
                            model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
                        }

                        childList.add(model);

                        setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);

                    }

                    dlist.add(childList);

                    preOmissionStr = item.c;
                    issueList.add(IssueHelper.shortIssueString(item.issue,this.gameModel.gameCode));
                }

            } else {
                // All other plays read entries 160 to 179 of item.c.
                for (int i = 0; i < omissionList.size(); i++) {
                    ArrayList<ChartOptModel> childList = new ArrayList<ChartOptModel>();

                    OmissionModel item = omissionList.get(i);

                    tmp = Common.getStrArrByPosition(item.c, 160, 179);

                    if (StrUtil.isNotBlank(preOmissionStr)) {
                        preTmp = Common.getStrArrByPosition(preOmissionStr, 160, 179);
                    } else {
                        preTmp = new String[tmp.length];
                    }

                    for (int j = 0; j < tmp.length; j++) {

                        ChartOptModel model;

                        if ("0".equals(tmp[j])) {
                            model = new ChartOptModel(((j + 1) < 10 ? "0" : "") + (j + 1), textColorWhite, false, true, "0".equals(preTmp[j]) ? circleColor2 : circleColor1, widthRight);
                        } else {
                            model = new ChartOptModel(String.valueOf(tmp[j]), textColorGray, widthRight);
                        }
                        childList.add(model);

                        setCalculationData(tmp[j], preTmp[j], j, omissionList.size(), i);

                    }

                    // Two "-" cells follow the 20 number cells in every row of this branch.
                    ChartOptModel model = new ChartOptModel("-", textColorGray, widthRight);
                    childList.add(model);
                    ChartOptModel model1 = new ChartOptModel("-", textColorGray, widthRight);
                    childList.add(model1);

                    dlist.add(childList);

                    // The previous string is updated only after the row is built, so the next
                    // record compares against this one.
                    preOmissionStr = item.c;
                    issueList.add(IssueHelper.shortIssueString(item.issue,this.gameModel.gameCode));
                }
            }
        }
        return dlist;
    }

    @Override
    protected void chooseNum(String pc) {

        String resStr = "";

        String[] tmpArr;

        String tmpStr = "";

        // The result has groups separated by "|" and numbers by ",". A group with no selected
        // entries leaves an empty segment. Example: "01,05||" for three groups with only the first
        // filled.
        for (int i = 0; i < dataChooseList.size(); i++) {
            tmpArr = dataChooseList.get(i);

            tmpStr = "";
            for (int j = 0; j < tmpArr.length; j++) {
                // Blank and "-1" entries are left out. A row holding only blocked or unpicked
                // entries gives an empty segment.
                if (StrUtil.isNotBlank(tmpArr[j]) && !"-1".equals(tmpArr[j])) {
                    tmpStr += "," + tmpArr[j];
                }
            }

            resStr += (StrUtil.isNotBlank(tmpStr)) ? tmpStr.substring(1) : "";
            resStr += (i == dataChooseList.size() - 1) ? "" : "|";
        }

        // The joined selection and the play code are sent together as extras of a broadcast with
        // action "ballviewchoose", so receivers know which play the numbers belong to.
        Intent broadIntent = new Intent("com.toujiang.lottery.msg");
        broadIntent.putExtra("action", "ballviewchoose");
        broadIntent.putExtra("number", resStr);
        broadIntent.putExtra("playcode", pc);

        context.sendBroadcast(broadIntent);
    }
}
