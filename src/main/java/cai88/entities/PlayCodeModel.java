package cai88.entities;

/**
 * 玩法
 */
public class PlayCodeModel {
	public String playCode;
	public String playName;
	/** 奖金说明 */
	public String bonusStr;
	public boolean isSelected;
	/** 是否加奖 */
	public boolean isBonusPlus;
}
