package cai88.entities;

/**
 * 彩种信息
 */
public class GameModel {
	public String gameCode;
	public String gameName;
	/** 是否高频彩 */
	public boolean isGaoPin;
	public int lotteryType;
	public boolean intop;
	/** 走势图页面 */
	public Class chartCls;
	/** 每日停售时间 */
	public String endTime;
	/** 销售状态，4 为停售 */
	public int st;
}
