/*
 * Fills and colours the number balls of a digit-lottery plan row. Each public method takes one
 * ball or row plus its position and data. Red/blue lotteries resolve the position through
 * redBlueNumber, three-digit lotteries go through digitBall and unitNumbers, and all colouring
 * ends in paint. Out-of-range positions are hidden, so a layout can hold a fixed set of ball views
 * for plans of any size. A ball is filled before the draw or when it hits, and outlined when drawn
 * but missed.
 */
package cn.pririrex.www.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

/**
 * 数字彩方案的号码球：由绑定类调用，按位置取出号码、决定是否显示，并按开奖命中情况着色。
 * type 1 为荐号，2 为杀号；bonus 为已开奖时命中的号码，未开奖时为 null。
 */
public class CircleDigitPlanUtil {

    /**
     * 双色球/大乐透：位置先排红球，再排蓝球，超出号码个数的球隐藏。
     */
    public static void getValue(TextView ball, int position, CircleBasePostItemInfo.RedBlue data) {
        // Position runs across the red numbers and then the blue ones. For example, with 6 red and
        // 1 blue, position 6 is the blue ball and position 7 is hidden.
        Integer number = redBlueNumber(position, data);
        if (number == null) {
            ball.setVisibility(View.GONE);
            return;
        }
        ball.setVisibility(View.VISIBLE);
        // Locale.US keeps ASCII digits, and 7 shows as "07".
        ball.setText(String.format(Locale.US, "%02d", number));
    }

    public static void getSsqDltBallBackground(TextView ball, int position, CircleBasePostItemInfo.RedBlue data,
                                               CircleBasePostItemInfo.RedBlueNumber bonus) {
        Integer number = redBlueNumber(position, data);
        if (number == null) {
            // Hidden balls are left unpainted.
            return;
        }
        // The colour follows the list the position falls in: with 6 reds, position 5 is red and
        // position 6 is blue.
        boolean red = position < size(data.getRed());
        List<Integer> hits = bonus == null ? null : (red ? bonus.getRed() : bonus.getBlue());
        // Before the draw (bonus is null) every ball is filled. After it, a ball is filled only if
        // its number is in the matching hit list, and a null hit list counts as no hits.
        paint(ball, red, bonus == null || (hits != null && hits.contains(number)));
    }

    /** 整行号码为空时隐藏该行 */
    public static void setSsqDltLayoutVisibility(LinearLayout layout, CircleBasePostItemInfo.RedBlue data) {
        // The row is visible when either colour has at least one number.
        boolean empty = data == null || size(data.getRed()) + size(data.getBlue()) == 0;
        layout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * 3D/排列三组选：numbers 为本类型（荐号或杀号）的号码，hits 为其中已开出的号码。
     */
    public static void getpl3Fc3dBallZ3Z6Background(TextView ball, int position, List<Integer> numbers, List<Integer> hits) {
        // A null hits list counts as not drawn, so every ball is filled. For example, numbers
        // [1,5,8] with hits [5] fills 5 and outlines 1 and 8.
        digitBall(ball, position, numbers, hits, hits != null);
    }

    public static void set3DZhuxuanLayoutVisibility(LinearLayout layout, CircleBasePostItemInfo.Digit3.ZH info, int type) {
        // Type 1 reads the recommended list, and any other type reads the eliminated list.
        List<Integer> numbers = info == null ? null : (type == 1 ? info.getJh() : info.getSh());
        layout.setVisibility(size(numbers) == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 3D/排列三直选：荐号按位（unit 1 百位、2 十位、3 个位）给出，杀号不分位（unit 0）。
     */
    public static void executeZhixuanBalls(TextView ball, int position, CircleBasePostItemInfo.Digit3.Zx info,
                                           CircleBasePostItemInfo.Digit3.BonusZx bonus, int type, int unit) {
        List<?> numbers = info == null ? null : (type == 1 ? info.getJh() : info.getSh());
        List<?> hits = bonus == null ? null : (type == 1 ? bonus.getJh() : bonus.getSh());
        // Whether the draw has happened depends on bonus alone, so a drawn result with no hits for
        // this type outlines every ball.
        digitBall(ball, position, unitNumbers(numbers, unit), unitNumbers(hits, unit), bonus != null);
    }

    public static void set3DZhixuanLayoutVisibility(LinearLayout layout, CircleBasePostItemInfo.Digit3.Zx info, int type) {
        List<?> numbers = info == null ? null : (type == 1 ? info.getJh() : info.getSh());
        layout.setVisibility(size(numbers) == 0 ? View.GONE : View.VISIBLE);
    }

    /** 杀号不分位，隐藏位名；荐号保留百位/十位/个位 */
    public static void setUnitText(TextView unitText, int type, CircleBasePostItemInfo.Digit3.Zx info) {
        // Shown only for type 1 when data is present.
        unitText.setVisibility(info == null || type != 1 ? View.GONE : View.VISIBLE);
    }

    private static Integer redBlueNumber(int position, CircleBasePostItemInfo.RedBlue data) {
        if (data == null) {
            return null;
        }
        int redCount = size(data.getRed());
        if (position < redCount) {
            return data.getRed().get(position);
        }
        // The index into the blue list is offset by the red count.
        if (position - redCount < size(data.getBlue())) {
            return data.getBlue().get(position - redCount);
        }
        return null;
    }

    private static void digitBall(TextView ball, int position, List<?> numbers, List<?> hits, boolean drawn) {
        // Without data, or past the end of the list, the ball is hidden.
        if (numbers == null || position >= numbers.size()) {
            ball.setVisibility(View.GONE);
            return;
        }
        Object number = numbers.get(position);
        ball.setVisibility(View.VISIBLE);
        ball.setText(String.valueOf(number));
        // Three-digit balls always use the red colours.
        paint(ball, true, !drawn || (hits != null && hits.contains(number)));
    }

    /** 按位取直选号码：每位一组时取第 unit 组，否则整组各位通用 */
    private static List<?> unitNumbers(List<?> numbers, int unit) {
        // The data is treated as per position only when the element at unit-1 is itself a list.
        // For example, [[1,2],[3],[4,5]] with unit 2 gives [3], while a flat [1,2,3] or unit 0
        // returns the whole list.
        if (numbers != null && unit > 0 && unit <= numbers.size() && numbers.get(unit - 1) instanceof List) {
            return (List<?>) numbers.get(unit - 1);
        }
        return numbers;
    }

    /** 未开奖或命中：实心球白字；未命中：无底色，红/蓝字 */
    private static void paint(TextView ball, boolean red, boolean filled) {
        if (filled) {
            ball.setBackgroundResource(red ? R.drawable.shape_red_ball_bg : R.drawable.shape_blue_ball_bg);
            ball.setTextColor(ball.getResources().getColor(R.color.White));
        } else {
            // Resource 0 removes the background.
            ball.setBackgroundResource(0);
            ball.setTextColor(ball.getResources().getColor(red ? R.color.textRedTwo : R.color.blueBg));
        }
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
