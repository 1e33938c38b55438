/*
 * Describes one result entry: game, realName, issue, cycle, time, the numbers as a List,
 * luckyBlue, an sjh array, and the total and finished counts. Nearly every field has paired
 * getters and setters, so entries can be built in code as well as parsed.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ResultInfo {
    /**
     * _id and category have setters but no getters, so nothing here reads them back out of this
     * object.
     */
    private String _id;
    private String game;
    private String realName;
    private String issue;
    private String cycle;
    private String time;
    /**
     * numbers is a List while sjh is an array; both are stored and returned by reference without
     * copying.
     */
    private List<String> numbers;
    private String luckyBlue;
    private String[] sjh;
    /**
     * total and finished are plain ints with no check that finished stays at or below total.
     */
    private int total;
    private int finished;
    private int category;

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public String getLuckyBlue() {
        return luckyBlue;
    }

    public void setLuckyBlue(String luckyBlue) {
        this.luckyBlue = luckyBlue;
    }

    public String[] getSjh() {
        return sjh;
    }

    public void setSjh(String[] sjh) {
        this.sjh = sjh;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
