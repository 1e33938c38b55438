/*
 * An _id and name pair; DigitLotteryInfo keeps a list of these as indicatorNames.
 */
package cn.pririrex.www.entities;

public class LotteryItemInfo {
    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
