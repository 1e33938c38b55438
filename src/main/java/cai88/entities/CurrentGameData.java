package cai88.entities;

/**
 * 彩种当前期次数据
 */
public class CurrentGameData {
	public Entity entity;

	public static class Entity {
		/** 销售状态，4 为停售 */
		public int status;
		/** 当前期号 */
		public String issue;
		/** 距投注截止的秒数 */
		public long ticks;
		/** 距开奖的秒数 */
		public long bonusticks;
		/** 开始时间，格式 yyyy/MM/dd HH:mm:ss */
		public String start;
		/** 截止时间，格式 yyyy/MM/dd HH:mm:ss */
		public String end;
	}
}
