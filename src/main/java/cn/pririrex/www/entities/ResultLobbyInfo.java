package cn.pririrex.www.entities;

import com.google.gson.JsonObject;

/**
 * 开奖大厅: digit (数字彩) 与 sporttery (竞彩) 各自按彩种键存一期开奖。
 * 大厅把它原样转回 json 再按彩种读取, 所以这里保留整个对象, 不丢任何字段。
 */
public class ResultLobbyInfo {
    private JsonObject digit;
    private JsonObject sporttery;
}
