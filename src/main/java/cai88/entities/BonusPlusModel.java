package cai88.entities;

/**
 * 加奖的玩法
 */
public class BonusPlusModel {
	/** 玩法代码 */
	public String play;
}
