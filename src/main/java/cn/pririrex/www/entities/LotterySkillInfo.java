/*
 * A read-only pair of an _id and a title string, null until filled.
 */
package cn.pririrex.www.entities;

public class LotterySkillInfo {
    private String _id;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }
}
