package cai88.entities;

import java.io.Serializable;

/**
 * 一期的开奖号码及其遗漏数据
 */
public class OmissionModel implements Serializable {
	/** 期号 */
	public String issue;
	/** 开奖号码，如 01,05,12,20,27,33+08 */
	public String code;
	/** 各号码的遗漏值，逗号分隔 */
	public String c;
}
