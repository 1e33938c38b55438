/*
 * Holds one date string, null until setDate is called; its format is not checked.
 */
package cn.pririrex.www.event;

public class GetMatchRecommendData {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
