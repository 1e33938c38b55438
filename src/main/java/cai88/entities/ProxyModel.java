package cai88.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * proxy 接口的返回数据：按请求的 action 分别给出遗漏列表与开奖详情列表
 */
public class ProxyModel {
	public OmissionListModel omissionList;
	public DetailsListModel detailsList;

	public static class OmissionListModel {
		public ArrayList<OmissionModel> list;
	}

	public static class DetailsListModel {
		public ArrayList<DetailsListItemModel> list;
	}

	/**
	 * 一期的开奖详情
	 */
	public static class DetailsListItemModel implements Serializable {
		/** 期号 */
		public String IssueNumber;
		/** 开奖号码，如 123 */
		public String BaseCode;
		/** 试机号，逗号分隔 */
		public String SpecialCode;
	}
}
