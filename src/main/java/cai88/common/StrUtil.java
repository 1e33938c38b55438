/*
 * Static helpers that join, split and measure strings. They also parse numeric strings to sum,
 * sort and find column-wise minimums or totals, and they build HTML money text and match titles.
 * The two join methods share one pattern: they put the separator before every element, then cut
 * off the first separator. isBlank treats null and whitespace-only text as empty, and several
 * other methods use it as their empty test. No state is kept between calls.
 */
package cai88.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @类名 StrUtil.java
 * @说明 字符串操作类
 */
public class StrUtil {

    /**
     * @函数名 arrayToString
     * @功能描述 string数组转string
     */
    public static String arrayToString(String[] strArr, String split) {
        String result = "";
        if (strArr == null) {
            return "";
        }
        // A null, empty or whitespace-only separator falls back to a comma, so ["a","b"] with " "
        // gives "a,b".
        String finalsplit = ",";
        if (!StrUtil.isBlank(split)) {
            finalsplit = split;
        }
        for (String s : strArr) {
            // Every element gets the separator in front, so ["a","b"] with "-" builds "-a-b", and
            // the line below cuts this to "a-b". A null element is appended as the text null.
            result += finalsplit + s;
        }
        // An empty array leaves result as "", which is returned without calling substring.
        result = isBlank(result) ? "" : result.substring(finalsplit.length());
        return result;
    }

    /**
     * Unlike arrayToString, the separator is used exactly as given, with no comma default.
     */
    public static String listToString(ArrayList<String> list, String split) {
        String result = "";
        if (list == null || list.size() == 0) {
            return "";
        }
        for (String s : list) {
            result += split + s;
        }
        result = isBlank(result) ? "" : result.substring(split.length());
        return result;
    }

    /**
     * @函数名 isBlank
     * @功能描述 判断是否为空 或去掉前后空格
     */
    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * @函数名 isNotBlank
     * @功能描述 判断是否不为空
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }


    /**
     * @函数名 calPlus
     * @功能描述 累加
     */
    public static Integer calPlus(String[] str) {
        // Adds the entries as integers. Any non-numeric entry makes Integer.valueOf throw
        // NumberFormatException, and nothing here catches it.
        Integer num = 0;
        for (String s : str) {
            num = num + Integer.valueOf(s);
        }
        return num;
    }

    /**
     * @函数名 isEmptyArray
     * @功能描述 判断是否数组为空
     */
    public static boolean isEmptyArray(Object[] arr) {
        return arr == null || arr.length <= 0;
    }

    /**
     * @函数名 isNotEmptyArray
     * @功能描述 判断是否数组不为空
     */
    public static boolean isNotEmptyArray(Object[] arr) {
        return !isEmptyArray(arr);
    }

    /**
     * @函数名 indexOf
     * @功能描述 获得字符串所在下标
     * all 字符串
     * str 分割点字符串
     * index 第几个位置
     */
    public static int indexOf(String all, String str, int index) {
        // Returns the character offset where part number index starts, or -1 when all is blank.
        int result = -1;
        if (!isBlank(all)) {
            // str is used as a regular expression by split, and the offsets count from the trimmed
            // text.
            String[] strNew = all.trim().split(str);
            // A single part means the separator was not found. An index larger than the number of
            // parts also gives -1.
            if (strNew.length == 1 || index > strNew.length) {
                return result;
            }
            int count = 0;
            for (int i = 0; i < index; i++) {
                // Each earlier part adds its length plus one for a one-character separator. For
                // all "a,bb,c", str "," and index 2 the count is 2+3=5, which is where "c" starts.
                count += strNew[i].length() + 1;
            }
            result = count;
        }
        return result;
    }

    /**
     * @函数名 toChineseMoney
     * @功能描述 数字转金额（元 万元 亿元）
     */
    public static String toChineseMoney(long num) {
        // Zero and negative amounts show 暂无.
        if (num <= 0) {
            return "暂无";
        }
        String money = "" + num;
        money = String.valueOf(money);
        int len = money.length();

        int yi = 0;
        int wan = 0;
        int yuan = 0;

        // The decimal digits are cut into groups of four from the right, so 123456789 gives yi=1,
        // wan=2345 and yuan=6789.
        if (len <= 4) {
            yuan = Integer.valueOf(money);
        } else if (len <= 8) {
            wan = Integer.valueOf(money.substring(0, len - 4));
            yuan = Integer.valueOf(money.substring(len - 4)); // 后4位
        } else {
            yi = Integer.valueOf(money.substring(0, len - 8));
            wan = Integer.valueOf(money.substring(len - 8, len - 4));
            yuan = Integer.valueOf(money.substring(len - 4));
        }

        String result = "暂无";
        // Only the largest non-zero unit is shown, inside a red font tag, and the lower groups are
        // dropped. So 123456789 renders as 1亿 and 120000 as 12万.
        if (yi > 0)
            result = "<font color=\"#e5233f\">" + yi
                    + "</font>亿";
        else if (wan > 0)
            result = "<font color=\"#e5233f\">" + wan
                    + "</font>万";
        else if (yuan > 0)
            result = "<font color=\"#e5233f\">" + yuan
                    + "</font>元";
        return result;

    }

    public static String[] sortStringNumber(String... number) {
        String[] restr = new String[number.length];
        ArrayList<Integer> listInt = new ArrayList<Integer>();
        for (String str : number) {
            // Text that does not parse as an integer is stored as 999999 so that it sorts to the
            // end.
            try {
                listInt.add(Integer.valueOf(str));
            } catch (Exception e) {
                //非法数字 定义无限大
                listInt.add(999999);
            }
        }
        Collections.sort(listInt);
        for (int i = 0; i < restr.length; i++) {
            // Sentinel values come out as "-", so ("12","x","3") gives ["3","12","-"]. A real
            // input of 999999 is also shown as "-".
            if (listInt.get(i) == 999999) {
                restr[i] = "-";
            } else {
                restr[i] = listInt.get(i).toString();
            }

        }
        return restr;
    }

    public static String toTrim(String s) {
        if (s == null)
            return "";
        return s.trim();

    }

    public static String getStrByArrPosition(String fromstr, int begin, int end, String insplit) {
        String[] fromarr = null;
        try {
            // Takes the comma-separated items from begin to end inclusive and joins them with
            // insplit, so "a,b,c,d", 1, 2, "|" gives "b|c". If splitting or copying throws, the
            // error is logged and fromarr is joined as it stands. A null fromstr leaves fromarr
            // null, which arrayToString turns into "".
            String[] oldarr = fromstr.split(",");
            fromarr = new String[end - begin + 1];
            for (int i = begin; i <= end; i++) {
                fromarr[i - begin] = oldarr[i];
            }
        } catch (Exception e) {
            Log.e("iws", "getStrByArrPosition e:" + e);
        }
        return arrayToString(fromarr, insplit);
    }

    public static String getMatchTitleStr(String home, String away, String let, String socre, int matchType) {
        String lets = "";
        // The handicap is added after the home name unless it is "0" or blank.
        if (!"0".equals(let) && isNotBlank(let)) {
            lets = " " + let;
        }

        String a = home + lets;
        // Type 4 swaps the sides. With home "A", away "B", let "-1" and no score, other types give
        // "A -1 VS B" and type 4 gives "B VS A -1".
        if (matchType == 4) {
            a = away;
        }

        // A blank score becomes " VS "; any other score is surrounded by single spaces.
        a += isBlank(socre) ? " VS " : " " + socre + " ";
        a += matchType == 4 ? home + lets : away;
        return a;
    }

    public static String[] getMinNumberArray(String[][] data) {
        String[] minNumbers = null;
        // minNumbers is the same array object as data[0], so the first row is overwritten in place
        // with the column minimums and then returned.
        if (data != null)
            minNumbers = data[0];
        if (data != null)
            for (int i = 1; i < data.length; i++) {
                for (int j = 0; j < data[i].length; j++) {
                    try {
                        // Cells are compared as integers. A non-numeric cell, or a column beyond
                        // the first row's length, throws and that cell is skipped.
                        if (Integer.valueOf(minNumbers[j]) > Integer.valueOf(data[i][j])) {
                            minNumbers[j] = data[i][j];
                        }
                    } catch (Exception e) {

                    }
                }
            }


        return minNumbers;
    }


    public static ArrayList<Integer> getSumNumberArray(ArrayList<ArrayList<Integer>> data) {
        ArrayList<Integer> sumNumberList = new ArrayList<Integer>();
        // The first row is copied, so the input lists keep their values; data must hold at least
        // one row.
        sumNumberList.addAll(data.get(0));
        if (data != null)
            for (int i = 1; i < data.size(); i++) {
                ArrayList<Integer> dataList = data.get(i);
                for (int j = 0; j < dataList.size(); j++) {
                    try {
                        // Columns beyond the first row's length throw here and are skipped, so the
                        // result always has the first row's size.
                        int tmpNum = sumNumberList.get(j);
                        sumNumberList.set(j, tmpNum + dataList.get(j));
                    } catch (Exception e) {

                    }
                }
            }


        return sumNumberList;
    }


}
