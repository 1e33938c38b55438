/*
 * Maps lottery play codes to and from related codes, tests which play a code belongs to, and
 * builds the play lists shown for each game. Play codes are dash-separated strings that start with
 * a game code. The GetFs/GetDs pair turns a code into its 复式 or 单式 sibling by rewriting the last
 * character or the S/M/P/D letter segment, and the boolean is* checks test a code against fixed
 * sets for each game. GeneratePlayCodeArray picks a per-game builder, and every builder passes its
 * String rows to generatePlayCodeList, so each result is a pair of PlayCodeModel lists with
 * regular plays first and 胆拖 plays second. The getPlayName* methods chain the checks to turn a
 * code back into a display name, while dealPlayCode4TrendChart folds 胆拖 codes onto their base code
 * and keeps no state between calls.
 */
package cai88.common;

import cai88.entities.PlayCodeModel;

import java.util.ArrayList;

/**
 * Has only static methods and no fields, so every call depends on its arguments alone and calls
 * can come in any order.
 */
public class PlayCodeHelper {
	/**
	 * 复式
	 */
	public static String GetFsPlaycodeByPc(String pc) {
		// The result is built from pc alone; a null pc throws NullPointerException at the
		// startsWith check below.
		String retString;
		// Codes starting with "31-" carry a letter segment (S, M, P or D) that is swapped, while
		// every other game is handled by replacing the final character.
		if (pc.startsWith("31-")) {
			// The two 直选 codes map S to P rather than M, e.g. "31-02-S-03" gives "31-02-P-03",
			// which is the second form that is11xuan5_Q2_ZHIXUAN_D_F accepts.
			if (pc.equals("31-02-S-03")) {
				retString = "31-02-P-03";
			} else if (pc.equals("31-03-S-03")) {
				retString = "31-03-P-03";
			} else {
				// Every other 31 code swaps -S- for -M-, e.g. "31-02-S-01" becomes "31-02-M-01", a
				// code that is11xuan5_R2_D_F also accepts; a code that already holds -M-, -P- or
				// -D- comes back unchanged because replace finds nothing.
				retString = pc.replace("-S-", "-M-");
			}

		} else {
			// Keeps all but the last character and appends "2", e.g. "107-02-01" becomes
			// "107-02-02". Only one character changes, so "sh115-02-03" becomes "sh115-02-02", and
			// a code that already ends in 2 is returned equal. An empty pc makes substring throw
			// StringIndexOutOfBoundsException.
			retString = pc.substring(0, pc.length() - 1) + "2";
		}
		return retString;
	}

	/**
	 * 单式
	 */
	public static String GetDsPlaycodeByPc(String pc) {
		// Mirror of GetFsPlaycodeByPc for the 单式 direction; a null pc throws NullPointerException
		// at startsWith.
		String retString;
		if (pc.startsWith("31-")) {
			// Undoes the two special cases of GetFsPlaycodeByPc, so the P forms of the 直选 codes go
			// back to S, e.g. "31-03-P-03" gives "31-03-S-03".
			if (pc.equals("31-02-P-03")) {
				retString = "31-02-S-03";
			} else if (pc.equals("31-03-P-03")) {
				retString = "31-03-S-03";
			} else {
				// Both M and D collapse to S, so a 胆拖 code such as "31-02-D-01" also becomes
				// "31-02-S-01"; running GetFsPlaycodeByPc and then this method on "31-02-S-01"
				// gives back "31-02-S-01".
				retString = pc.replace("-M-", "-S-").replace("-D-", "-S-");
			}
		} else {
			// Final character becomes "1": "sh115-02-03" gives "sh115-02-01" and "107-02-02" gives
			// "107-02-01". For any code outside 31 that already ends in 1, GetFsPlaycodeByPc
			// followed by this method returns the starting code.
			retString = pc.substring(0, pc.length() - 1) + "1";
		}
		return retString;
	}

	/**
	 * 检查玩法是否是快3和值多注复式单式
	 */
	public static boolean isKuai3_HeZhi_D_F(String pc) {
		// Exact matches only: the -01 and -02 forms of middle segment 01 under each of the six
		// game codes 024, 023, 022, k3, jxk3 and gxk3, twelve strings in all. A null pc returns
		// false because equals is called on the literals.
		return "024-01-01".equals(pc) || "024-01-02".equals(pc) || "023-01-01".equals(pc) || "023-01-02".equals(pc) || "022-01-01".equals(pc) || "022-01-02".equals(pc) || "k3-01-01".equals(pc) || "k3-01-02".equals(pc) || "jxk3-01-01".equals(pc) || "jxk3-01-02".equals(pc) || "gxk3-01-01".equals(pc) || "gxk3-01-02".equals(pc);
	}

	/**
	 * 检查玩法是否是快3二不同号多注复式单式
	 */
	public static boolean isKuai3_ErBuTong_D_F(String pc) {
		// Same twelve-string layout as the 和值 check, here for middle segment 08; "jxk3-08-02"
		// returns true and "jxk3-08-03" returns false.
		return "024-08-01".equals(pc) || "024-08-02".equals(pc) || "023-08-01".equals(pc) || "023-08-02".equals(pc) || "022-08-01".equals(pc) || "022-08-02".equals(pc) || "k3-08-01".equals(pc) || "k3-08-02".equals(pc) || "jxk3-08-01".equals(pc) || "jxk3-08-02".equals(pc) || "gxk3-08-01".equals(pc) || "gxk3-08-02".equals(pc);
	}

	/**
	 * 检查玩法是否是快3二同号单选多注复式单式
	 */
	public static boolean isKuai3_ErTong_D_F(String pc) {
		// Middle segment 06, again in both -01 and -02 forms for all six game codes.
		return "024-06-01".equals(pc) || "024-06-02".equals(pc) || "023-06-01".equals(pc) || "023-06-02".equals(pc) || "022-06-01".equals(pc) || "022-06-02".equals(pc) || "k3-06-01".equals(pc) || "k3-06-02".equals(pc) || "jxk3-06-01".equals(pc) || "jxk3-06-02".equals(pc) || "gxk3-06-01".equals(pc) || "gxk3-06-02".equals(pc);
	}

	/**
	 * 检查玩法是否是快3二同复选多注复式单式
	 */
	public static boolean isKuai3_ErTongFuXuan_D_F(String pc) {
		// Middle segment 07 in both forms for all six game codes; the sets of these
		// single-argument checks do not overlap, which getPlayName4Kuai3 relies on for a unique
		// name.
		return "024-07-01".equals(pc) || "024-07-02".equals(pc) || "023-07-01".equals(pc) || "023-07-02".equals(pc) || "022-07-01".equals(pc) || "022-07-02".equals(pc) || "k3-07-01".equals(pc) || "k3-07-02".equals(pc) || "jxk3-07-01".equals(pc) || "jxk3-07-02".equals(pc) || "gxk3-07-01".equals(pc) || "gxk3-07-02".equals(pc);
	}

	/**
	 * 检查玩法是否是快3三不同复式单式
	 */
	public static boolean isKuai3_SanBuTong_D_F(String pc) {
		// Middle segment 05 in both forms for all six game codes.
		return "024-05-01".equals(pc) || "024-05-02".equals(pc) || "023-05-01".equals(pc) || "023-05-02".equals(pc) || "022-05-01".equals(pc) || "022-05-02".equals(pc) || "k3-05-01".equals(pc) || "k3-05-02".equals(pc) || "jxk3-05-01".equals(pc) || "jxk3-05-02".equals(pc) || "gxk3-05-01".equals(pc) || "gxk3-05-02".equals(pc);
	}

	/**
	 * 检查玩法是否是快3三同号多注复式单式
	 */
	public static boolean isKuai3_SanTong_D_F(String pc) {
		// Middle segment 02 in both forms for all six game codes.
		return "024-02-01".equals(pc) || "024-02-02".equals(pc) || "023-02-01".equals(pc) || "023-02-02".equals(pc) || "022-02-01".equals(pc) || "022-02-02".equals(pc) || "k3-02-01".equals(pc) || "k3-02-02".equals(pc) || "jxk3-02-01".equals(pc) || "jxk3-02-02".equals(pc) || "gxk3-02-01".equals(pc) || "gxk3-02-02".equals(pc);
	}

	/**
	 * 检查玩法是否是快3三同号通选多注复式单式
	 */
	public static boolean isKuai3_SanTongT(String pc) {
		// Only the -01 form is listed here, unlike the two-form checks above, so "k3-03-02"
		// returns false.
		return "024-03-01".equals(pc) || "023-03-01".equals(pc) || "022-03-01".equals(pc) || "k3-03-01".equals(pc) || "jxk3-03-01".equals(pc) || "gxk3-03-01".equals(pc);
	}

	/**
	 * 检查玩法是否是快3三连号多注复式单式
	 */
	public static boolean isKuai3_SanLianHao(String pc) {
		// Middle segment 04, -01 form only; these are the codes getPlayCodeByPc4Kuai3SanLian
		// returns.
		return "024-04-01".equals(pc) || "023-04-01".equals(pc) || "022-04-01".equals(pc) || "k3-04-01".equals(pc) || "jxk3-04-01".equals(pc) || "gxk3-04-01".equals(pc);
	}

	/**
	 * 检查玩法是否是快3一石二鸟
	 */
	public static boolean isKuai3_YiShiErNiao_D_F(String playCode) {
		// Middle segment 09, -01 form only, matching the last row each GeneratePlayCodeArray4Kuai3
		// table lists.
		return "024-09-01".equals(playCode) || "023-09-01".equals(playCode) || "022-09-01".equals(playCode) || "k3-09-01".equals(playCode) || "jxk3-09-01".equals(playCode) || "gxk3-09-01".equals(playCode);
	}

	/**
	 * 检查玩法是否是快3和值多注复式单式
	 */
	public static boolean isKuai3_HeZhi_D_F(String pc, String type) {
		// Matches only when type equals "1", and tests whether pc is a leading part of a listed
		// code rather than equal to it, so both "k3-01-02" and the shorter "k3-01" return true
		// while "k3-01-01x" returns false. A null pc throws NullPointerException inside startsWith
		// once type is "1".
		return "1".equals(type) && ("024-01-01".startsWith(pc) || "023-01-01".startsWith(pc) || "k3-01-01".startsWith(pc) || "022-01-01".startsWith(pc) || "jxk3-01-01".startsWith(pc) || "gxk3-01-01".startsWith(pc) || "024-01-02".startsWith(pc) || "023-01-02".startsWith(pc) || "k3-01-02".startsWith(pc) || "022-01-02".startsWith(pc) || "jxk3-01-02".startsWith(pc) || "gxk3-01-02".startsWith(pc));
	}

	/**
	 * 检查玩法是否是快3二不同号多注复式单式
	 */
	public static boolean isKuai3_ErBuTong_D_F(String pc, String type) {
		// Same prefix rule and type gate as the 和值 overload, applied to the 08 codes of all six
		// games.
		return "1".equals(type) && ("024-08-01".startsWith(pc) || "023-08-01".startsWith(pc) || "k3-08-01".startsWith(pc) || "022-08-01".startsWith(pc) || "jxk3-08-01".startsWith(pc) || "gxk3-08-01".startsWith(pc) || "024-08-02".startsWith(pc) || "023-08-02".startsWith(pc) || "k3-08-02".startsWith(pc) || "022-08-02".startsWith(pc) || "jxk3-08-02".startsWith(pc) || "gxk3-08-02".startsWith(pc));
	}

	/**
	 * 检查玩法是否是快3二同号单选多注复式单式
	 */
	public static boolean isKuai3_ErTong_D_F(String pc, String type) {
		// Same prefix rule and type gate, applied to the 06 codes.
		return "1".equals(type) && ("024-06-01".startsWith(pc) || "023-06-01".startsWith(pc) || "k3-06-01".startsWith(pc) || "022-06-01".startsWith(pc) || "jxk3-06-01".startsWith(pc) || "gxk3-06-01".startsWith(pc) || "024-06-02".startsWith(pc) || "023-06-02".startsWith(pc) || "k3-06-02".startsWith(pc) || "022-06-02".startsWith(pc) || "jxk3-06-02".startsWith(pc) || "gxk3-06-02".startsWith(pc));
	}

	/**
	 * 检查玩法是否是快3二同复选多注复式单式
	 */
	public static boolean isKuai3_ErTongFuXuan_D_F(String pc, String type) {
		// Same prefix rule and type gate, applied to the 07 codes.
		return "1".equals(type) && ("024-07-01".startsWith(pc) || "023-07-01".startsWith(pc) || "k3-07-01".startsWith(pc) || "022-07-01".startsWith(pc) || "jxk3-07-01".startsWith(pc) || "gxk3-07-01".startsWith(pc) || "024-07-02".startsWith(pc) || "023-07-02".startsWith(pc) || "k3-07-02".startsWith(pc) || "022-07-02".startsWith(pc) || "jxk3-07-02".startsWith(pc) || "gxk3-07-02".startsWith(pc));
	}

	/**
	 * 检查玩法是否是快3三不同复式单式
	 */
	public static boolean isKuai3_SanBuTong_D_F(String pc, String type) {
		// Same prefix rule and type gate, applied to the 05 codes.
		return "1".equals(type) && ("024-05-01".startsWith(pc) || "023-05-01".startsWith(pc) || "k3-05-01".startsWith(pc) || "022-05-01".startsWith(pc) || "jxk3-05-01".startsWith(pc) || "gxk3-05-01".startsWith(pc) || "024-05-02".startsWith(pc) || "023-05-02".startsWith(pc) || "k3-05-02".startsWith(pc) || "022-05-02".startsWith(pc) || "jxk3-05-02".startsWith(pc) || "gxk3-05-02".startsWith(pc));
	}

	/**
	 * 检查玩法是否是快3三同号多注复式单式
	 */
	public static boolean isKuai3_SanTong_D_F(String pc, String type) {
		// Same prefix rule and type gate, applied to the 02 codes.
		return "1".equals(type) && ("024-02-01".startsWith(pc) || "023-02-01".startsWith(pc) || "k3-02-01".startsWith(pc) || "022-02-01".startsWith(pc) || "jxk3-02-01".startsWith(pc) || "gxk3-02-01".startsWith(pc) || "024-02-02".startsWith(pc) || "023-02-02".startsWith(pc) || "k3-02-02".startsWith(pc) || "022-02-02".startsWith(pc) || "jxk3-02-02".startsWith(pc) || "gxk3-02-02".startsWith(pc));
	}

	/**
	 * 检查玩法是否是快3三同号通选多注复式单式
	 */
	public static boolean isKuai3_SanTongT(String pc, String type) {
		// Only the 03-01 forms are listed, so with type "1" a pc of "022-03" matches but
		// "022-03-02" does not.
		return "1".equals(type) && ("024-03-01".startsWith(pc) || "023-03-01".startsWith(pc) || "k3-03-01".startsWith(pc) || "022-03-01".startsWith(pc) || "jxk3-03-01".startsWith(pc) || "gxk3-03-01".startsWith(pc));
	}

	/**
	 * Two-argument form of the 三连号 check: type must be "1" and playCode must be a leading part of
	 * one of the six 04-01 codes.
	 */
	public static boolean isKuai3_SanLianHao(String playCode, String type) {
		return "1".equals(type) && ("024-04-01".startsWith(playCode) || "023-04-01".startsWith(playCode) || "k3-04-01".startsWith(playCode) || "022-04-01".startsWith(playCode) || "jxk3-04-01".startsWith(playCode) || "gxk3-04-01".startsWith(playCode));
	}

	/**
	 * Two-argument form of the 一石二鸟 check with the same rule over the six 09-01 codes.
	 */
	public static boolean isKuai3_YiShiErNiao_D_F(String playCode, String type) {
		return "1".equals(type) && ("024-09-01".startsWith(playCode) || "023-09-01".startsWith(playCode) || "k3-09-01".startsWith(playCode) || "022-09-01".startsWith(playCode) || "jxk3-09-01".startsWith(playCode) || "gxk3-09-01".startsWith(playCode));
	}

	/**
	 * Always returns a list of exactly two inner lists: index 0 holds the regular plays and index
	 * 1 the 胆拖 plays, which stays empty for builders that take no isNeedDanTuo flag. The Common
	 * checks are tried in order, and the first one that accepts gc picks the builder.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray(String gc, boolean isNeedDanTuo) {
		ArrayList<ArrayList<PlayCodeModel>> playCodeList = null;
		if (Common.is11xuan5(gc)) {
			// isNeedDanTuo is passed through, so the 胆拖 list is filled only when it is true.
			playCodeList = GeneratePlayCodeArray411xuan5(gc, isNeedDanTuo);
		} else if (Common.isKuai3(gc)) {
			// The Kuai3 builder takes no flag and always leaves its second list empty.
			playCodeList = GeneratePlayCodeArray4Kuai3(gc);
		} else if (Common.isKlpk3(gc)) {
			// The Klpk3 builder likewise returns an empty 胆拖 list.
			playCodeList = GeneratePlayCodeArray4Klpk3(gc);
		} else if (Common.isShishicai(gc)) {
			playCodeList = GeneratePlayCodeArray4Shishicai(gc, isNeedDanTuo);
		} else if (Common.isKlsf(gc)) {
			playCodeList = GeneratePlayCodeArray4Klsf(gc, isNeedDanTuo);
		} else if ("3d".equals(gc)) {
			playCodeList = GeneratePlayCodeArray43D(gc);
		} else {
			// An unrecognised game still gets two empty lists, so callers can read index 0 and 1
			// without a size check.
			playCodeList = new ArrayList<>();
			playCodeList.add(new ArrayList<>());
			playCodeList.add(new ArrayList<>());
		}

		return playCodeList;
	}

	/**
	 * Selects row tables for one of five game codes, each row being {code, name}. An unlisted gc
	 * leaves both tables null, which generatePlayCodeList turns into two empty lists. bozhong31
	 * codes use letter segments (S, M, D), while the others use a numeric last segment: 01 for
	 * regular plays and 03 for 胆拖.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray411xuan5(String gc, boolean isNeedDanTuo) {
		String ptPlayCodeArray[][] = null;
		String dtPlayCodeArray[][] = null;
		if ("bozhong31".equals(gc)) {
			// Row order is display order; the 直选 rows use the -S-03 codes that GetFsPlaycodeByPc
			// maps to -P-03, and the 组选 rows use -S-02.
			ptPlayCodeArray = new String[][] { { "31-02-S-01", "任选二" }, { "31-03-S-01", "任选三" }, { "31-04-S-01", "任选四" }, { "31-05-S-01", "任选五" }, { "31-06-S-01", "任选六" }, { "31-07-S-01", "任选七" }, { "31-08-S-01", "任选八" }, { "31-01-M-01", "前一" }, { "31-02-S-03", "前二直选" }, { "31-02-S-02", "前二组选" }, { "31-03-S-03", "前三直选" }, { "31-03-S-02", "前三组选" } };

			// Without the flag dtPlayCodeArray stays null and the second list comes out empty.
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "31-02-D-01", "任选二胆拖" }, { "31-03-D-01", "任选三胆拖" }, { "31-04-D-01", "任选四胆拖" }, { "31-05-D-01", "任选五胆拖" }, { "31-06-D-01", "任选六胆拖" }, { "31-07-D-01", "任选七胆拖" }, { "31-08-D-01", "任选八胆拖" }, { "31-02-D-02", "前二组选胆拖" }, { "31-03-D-02", "前三组选胆拖" } };
			}
		} else if ("sh115".equals(gc)) {
			// sh115, 107, 106 and xj115 share one layout: middle segment 02 to 08 for 任选二 to 任选八,
			// 01 for 前一, 09 and 10 for the 直选 plays, and 11 and 12 for the 组选 plays.
			ptPlayCodeArray = new String[][] { { "sh115-02-01", "任选二" }, { "sh115-03-01", "任选三" }, { "sh115-04-01", "任选四" }, { "sh115-05-01", "任选五" }, { "sh115-06-01", "任选六" }, { "sh115-07-01", "任选七" }, { "sh115-08-01", "任选八" }, { "sh115-01-01", "前一" }, { "sh115-09-01", "前二直选" }, { "sh115-11-01", "前二组选" }, { "sh115-10-01", "前三直选" }, { "sh115-12-01", "前三组选" } };
			if (isNeedDanTuo) {
				// Nine 胆拖 rows: the seven 任选 plays plus the two 组选 plays, each the regular code
				// with 01 replaced by 03.
				dtPlayCodeArray = new String[][] { { "sh115-02-03", "任选二胆拖" }, { "sh115-03-03", "任选三胆拖" }, { "sh115-04-03", "任选四胆拖" }, { "sh115-05-03", "任选五胆拖" }, { "sh115-06-03", "任选六胆拖" }, { "sh115-07-03", "任选七胆拖" }, { "sh115-08-03", "任选八胆拖" }, { "sh115-11-03", "前二组选胆拖" }, { "sh115-12-03", "前三组选胆拖" } };
			}
		} else if ("107".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "107-02-01", "任选二" }, { "107-03-01", "任选三" }, { "107-04-01", "任选四" }, { "107-05-01", "任选五" }, { "107-06-01", "任选六" }, { "107-07-01", "任选七" }, { "107-08-01", "任选八" }, { "107-01-01", "前一" }, { "107-09-01", "前二直选" }, { "107-11-01", "前二组选" }, { "107-10-01", "前三直选" }, { "107-12-01", "前三组选" } };
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "107-02-03", "任选二胆拖" }, { "107-03-03", "任选三胆拖" }, { "107-04-03", "任选四胆拖" }, { "107-05-03", "任选五胆拖" }, { "107-06-03", "任选六胆拖" }, { "107-07-03", "任选七胆拖" }, { "107-08-03", "任选八胆拖" }, { "107-11-03", "前二组选胆拖" }, { "107-12-03", "前三组选胆拖" } };
			}
		} else if ("106".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "106-02-01", "任选二" }, { "106-03-01", "任选三" }, { "106-04-01", "任选四" }, { "106-05-01", "任选五" }, { "106-06-01", "任选六" }, { "106-07-01", "任选七" }, { "106-08-01", "任选八" }, { "106-01-01", "前一" }, { "106-09-01", "前二直选" }, { "106-11-01", "前二组选" }, { "106-10-01", "前三直选" }, { "106-12-01", "前三组选" } };
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "106-02-03", "任选二胆拖" }, { "106-03-03", "任选三胆拖" }, { "106-04-03", "任选四胆拖" }, { "106-05-03", "任选五胆拖" }, { "106-06-03", "任选六胆拖" }, { "106-07-03", "任选七胆拖" }, { "106-08-03", "任选八胆拖" }, { "106-11-03", "前二组选胆拖" }, { "106-12-03", "前三组选胆拖" } };
			}
		} else if ("xj115".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "xj115-02-01", "任选二" }, { "xj115-03-01", "任选三" }, { "xj115-04-01", "任选四" }, { "xj115-05-01", "任选五" }, { "xj115-06-01", "任选六" }, { "xj115-07-01", "任选七" }, { "xj115-08-01", "任选八" }, { "xj115-01-01", "前一" }, { "xj115-09-01", "前二直选" }, { "xj115-11-01", "前二组选" }, { "xj115-10-01", "前三直选" }, { "xj115-12-01", "前三组选" } };
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "xj115-02-03", "任选二胆拖" }, { "xj115-03-03", "任选三胆拖" }, { "xj115-04-03", "任选四胆拖" }, { "xj115-05-03", "任选五胆拖" }, { "xj115-06-03", "任选六胆拖" }, { "xj115-07-03", "任选七胆拖" }, { "xj115-08-03", "任选八胆拖" }, { "xj115-11-03", "前二组选胆拖" }, { "xj115-12-03", "前三组选胆拖" } };
			}
		}

		// The order of the two adds fixes the index contract that GeneratePlayCodeArray promises:
		// regular list first, 胆拖 list second.
		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(dtPlayCodeArray));
		return playCodeList;
	}

	/**
	 * Rows here have a third column that generatePlayCodeList stores in bonusStr. There is no 胆拖
	 * table, so the second list is always empty. Each of the six game codes gives eight rows in
	 * the same order, with only the prefix changing, and an unlisted gc gives an empty first list.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray4Kuai3(String gc) {
		String ptPlayCodeArray[][] = null;

		if ("024".equals(gc)) {
			// Row order is 01, 08, 05, 06, 07, 02, 03, 09. This differs from getKuai3PlayCode,
			// whose list omits 09 and includes 04, which has no row here.
			ptPlayCodeArray = new String[][] { { "024-01-01", "和值", "奖金9-240元" }, { "024-08-01", "二不同号", "奖金8元" }, { "024-05-01", "三不同号", "奖金40元" }, { "024-06-01", "二同号单选", "奖金80元" }, { "024-07-01", "二同号复选", "奖金15元" }, { "024-02-01", "三同号", "奖金240元" }, { "024-03-01", "通选", "奖金10-40元" }, { "024-09-01", "一石二鸟", "奖金8-240" } };
		} else if ("023".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "023-01-01", "和值", "奖金9-240元" }, { "023-08-01", "二不同号", "奖金8元" }, { "023-05-01", "三不同号", "奖金40元" }, { "023-06-01", "二同号单选", "奖金80元" }, { "023-07-01", "二同号复选", "奖金15元" }, { "023-02-01", "三同号", "奖金240元" }, { "023-03-01", "通选", "奖金10-40元" }, { "023-09-01", "一石二鸟", "奖金8-240" } };
		} else if ("k3".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "k3-01-01", "和值", "奖金9-240元" }, { "k3-08-01", "二不同号", "奖金8元" }, { "k3-05-01", "三不同号", "奖金40元" }, { "k3-06-01", "二同号单选", "奖金80元" }, { "k3-07-01", "二同号复选", "奖金15元" }, { "k3-02-01", "三同号", "奖金240元" }, { "k3-03-01", "通选", "奖金10-40元" }, { "k3-09-01", "一石二鸟", "奖金8-240" } };
		} else if ("022".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "022-01-01", "和值", "奖金9-240元" }, { "022-08-01", "二不同号", "奖金8元" }, { "022-05-01", "三不同号", "奖金40元" }, { "022-06-01", "二同号单选", "奖金80元" }, { "022-07-01", "二同号复选", "奖金15元" }, { "022-02-01", "三同号", "奖金240元" }, { "022-03-01", "通选", "奖金10-40元" }, { "022-09-01", "一石二鸟", "奖金8-240" } };
		} else if ("jxk3".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "jxk3-01-01", "和值", "奖金9-240元" }, { "jxk3-08-01", "二不同号", "奖金8元" }, { "jxk3-05-01", "三不同号", "奖金40元" }, { "jxk3-06-01", "二同号单选", "奖金80元" }, { "jxk3-07-01", "二同号复选", "奖金15元" }, { "jxk3-02-01", "三同号", "奖金240元" }, { "jxk3-03-01", "通选", "奖金10-40元" }, { "jxk3-09-01", "一石二鸟", "奖金8-240" } };
		} else if ("gxk3".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "gxk3-01-01", "和值", "奖金9-240元" }, { "gxk3-08-01", "二不同号", "奖金8元" }, { "gxk3-05-01", "三不同号", "奖金40元" }, { "gxk3-06-01", "二同号单选", "奖金80元" }, { "gxk3-07-01", "二同号复选", "奖金15元" }, { "gxk3-02-01", "三同号", "奖金240元" }, { "gxk3-03-01", "通选", "奖金10-40元" }, { "gxk3-09-01", "一石二鸟", "奖金8-240" } };
		}

		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(null));
		return playCodeList;
	}

	/**
	 * Only "poker3" yields rows: twelve three-column rows with bonusStr text, middle segments 01
	 * to 12. The second list is always empty.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray4Klpk3(String gc) {
		String ptPlayCodeArray[][] = null;

		if ("poker3".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "poker3-01-01", "任选一", "最高奖5元" }, { "poker3-02-01", "任选二", "最高奖33元" }, { "poker3-03-01", "任选三", "最高奖116元" }, { "poker3-04-01", "任选四", "最高奖46元" }, { "poker3-05-01", "任选五", "最高奖22元" }, { "poker3-06-01", "任选六", "最高奖12元" }, { "poker3-07-01", "猜同花", "最高奖90元" }, { "poker3-08-01", "猜同花顺", "最高奖2150元" }, { "poker3-09-01", "猜顺子", "最高奖400元" }, { "poker3-10-01", "猜豹子", "最高奖6400元" }, { "poker3-11-01", "猜对子", "最高奖88元" }, { "poker3-12-01", "包号", "最高奖535元" } };
		}

		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(null));
		return playCodeList;
	}

	/**
	 * 018 and 006 share nine regular rows that differ only in prefix. With the flag, each gets one
	 * 胆拖 row, -08-03, the 胆拖 form of the 08 play.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray4Shishicai(String gc, boolean isNeedDanTuo) {
		String ptPlayCodeArray[][] = null;
		String dtPlayCodeArray[][] = null;

		if ("018".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "018-01-01", "一星" }, { "018-02-01", "二星直选" }, { "018-06-01", "二星组选" }, { "018-03-01", "三星直选" }, { "018-07-01", "三星组三" }, { "018-08-01", "三星组六" }, { "018-05-01", "五星直选" }, { "018-13-01", "五星通选" }, { "018-23-01", "大小单双" } };
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "018-08-03", "三星组六胆拖" } };
			}
		} else if ("006".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "006-01-01", "一星" }, { "006-02-01", "二星直选" }, { "006-06-01", "二星组选" }, { "006-03-01", "三星直选" }, { "006-07-01", "三星组三" }, { "006-08-01", "三星组六" }, { "006-05-01", "五星直选" }, { "006-13-01", "五星通选" }, { "006-23-01", "大小单双" } };
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "006-08-03", "三星组六胆拖" } };
			}
		}

		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(dtPlayCodeArray));
		return playCodeList;
	}

	/**
	 * klsf builds 025-prefixed codes, not klsf-prefixed ones. cqklsf has eight regular rows and
	 * lacks the 09 and 10 plays that klsf lists, yet both get the same five 胆拖 rows.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray4Klsf(String gc, boolean isNeedDanTuo) {
		String ptPlayCodeArray[][] = null;
		String dtPlayCodeArray[][] = null;
		if ("klsf".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "025-01-01", "选一数投" }, { "025-02-01", "选一红投" }, { "025-03-01", "选二连组" }, { "025-04-01", "选二连直" }, { "025-10-01", "选三前组" }, { "025-09-01", "选三前直" }, { "025-05-01", "任选二" }, { "025-06-01", "任选三" }, { "025-07-01", "任选四" }, { "025-08-01", "任选五" } };
			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "025-03-03", "选二连组胆拖" }, { "025-05-03", "任选二胆拖" }, { "025-06-03", "任选三胆拖" }, { "025-07-03", "任选四胆拖" }, { "025-08-03", "任选五胆拖" } };
			}
		} else if ("cqklsf".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "cqklsf-01-01", "选一数投" }, { "cqklsf-02-01", "选一红投" }, { "cqklsf-03-01", "选二连组" }, { "cqklsf-04-01", "选二连直" }, { "cqklsf-05-01", "任选二" }, { "cqklsf-06-01", "任选三" }, { "cqklsf-07-01", "任选四" }, { "cqklsf-08-01", "任选五" } };

			if (isNeedDanTuo) {
				dtPlayCodeArray = new String[][] { { "cqklsf-03-03", "选二连组胆拖" }, { "cqklsf-05-03", "任选二胆拖" }, { "cqklsf-06-03", "任选三胆拖" }, { "cqklsf-07-03", "任选四胆拖" }, { "cqklsf-08-03", "任选五胆拖" } };
			}
		}

		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(dtPlayCodeArray));
		return playCodeList;
	}

	/**
	 * Accepts only "3d" and produces three 002 rows whose middle segments are 01, 02 and 03; the
	 * second list is always empty.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray43D(String gc) {
		String ptPlayCodeArray[][] = null;

		if ("3d".equals(gc)) {
			ptPlayCodeArray = new String[][] { { "002-01-01", "直选" }, { "002-02-01", "组三" }, { "002-03-01", "组六" } };
		}

		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(null));
		return playCodeList;
	}

	/**
	 * Same shape as the 3D builder, keyed on the literal "PaiLieSan", with 108 codes whose middle
	 * segments are 01, 03 and 04.
	 */
	public static ArrayList<ArrayList<PlayCodeModel>> GeneratePlayCodeArray4PaiLieSan(String gc) {
		String ptPlayCodeArray[][] = null;

		if ("PaiLieSan".equals(gc)) {

			ptPlayCodeArray = new String[][] { { "108-01-01", "直选" }, { "108-03-01", "组三" }, { "108-04-01", "组六" } };
		}

		ArrayList<ArrayList<PlayCodeModel>> playCodeList = new ArrayList<>();
		playCodeList.add(generatePlayCodeList(ptPlayCodeArray));
		playCodeList.add(generatePlayCodeList(null));
		return playCodeList;
	}

	/**
	 * Turns each row into a new PlayCodeModel, keeping row order: column 0 goes to playCode,
	 * column 1 to playName and, when present, column 2 to bonusStr. A null or empty table gives an
	 * empty list that is never null. A row with fewer than two columns throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static ArrayList<PlayCodeModel> generatePlayCodeList(String[][] playCodeArray) {
		ArrayList<PlayCodeModel> playCodeList = new ArrayList<>();
		PlayCodeModel pcModel = new PlayCodeModel();

		if (playCodeArray != null && playCodeArray.length > 0) {
			for (String[] obj : playCodeArray) {
				// A new model is made for each row; reusing one instance would make every entry in
				// the list the same object, holding the last row.
				pcModel = new PlayCodeModel();
				pcModel.playCode = obj[0];
				pcModel.playName = obj[1];
				// Two-column rows leave bonusStr at whatever value PlayCodeModel sets by default.
				if (obj.length >= 3) {
					pcModel.bonusStr = obj[2];
				}
				playCodeList.add(pcModel);
			}
		}

		return playCodeList;
	}

	public static boolean is11xuan5_Q1_D_F(String pc) {
		// 前一 codes for the five 11选5 games; for bozhong31 only "31-01-M-01" matches, with no S
		// form listed.
		return "107-01-01".equals(pc) || "107-01-02".equals(pc) || "31-01-M-01".equals(pc) || "31-01-M-01".equals(pc) || "sh115-01-01".equals(pc) || "sh115-01-02".equals(pc) || "106-01-01".equals(pc) || "106-01-02".equals(pc) || "xj115-01-01".equals(pc) || "xj115-01-02".equals(pc);
	}

	public static boolean is11xuan5_Q2_ZHIXUAN_D_F(String pc) {
		// Each 11选5 check lists the -01/-02 pair for the four games with numeric codes and two
		// letter forms for bozhong31. For 直选 these are S-03 and P-03, the pair that
		// GetFsPlaycodeByPc and GetDsPlaycodeByPc convert between.
		return "107-09-01".equals(pc) || "107-09-02".equals(pc) || "31-02-S-03".equals(pc) || "31-02-P-03".equals(pc) || "sh115-09-01".equals(pc) || "sh115-09-02".equals(pc) || "106-09-01".equals(pc) || "106-09-02".equals(pc) || "xj115-09-01".equals(pc) || "xj115-09-02".equals(pc);
	}

	public static boolean is11xuan5_Q3_ZHIXUAN_D_F(String pc) {
		return "107-10-01".equals(pc) || "107-10-02".equals(pc) || "31-03-S-03".equals(pc) || "31-03-P-03".equals(pc) || "sh115-10-01".equals(pc) || "sh115-10-02".equals(pc) || "106-10-01".equals(pc) || "106-10-02".equals(pc) || "xj115-10-01".equals(pc) || "xj115-10-02".equals(pc);
	}

	public static boolean is11xuan5_Q2_ZUXUAN_D_F(String pc) {
		// For 组选 the bozhong31 forms are S-02 and M-02, the pair the general -S- to -M- swap
		// produces.
		return "107-11-01".equals(pc) || "107-11-02".equals(pc) || "31-02-S-02".equals(pc) || "31-02-M-02".equals(pc) || "sh115-11-01".equals(pc) || "sh115-11-02".equals(pc) || "106-11-01".equals(pc) || "106-11-02".equals(pc) || "xj115-11-01".equals(pc) || "xj115-11-02".equals(pc);
	}

	public static boolean is11xuan5_Q2_ZUXUAN_DANTUO(String pc) {
		// 胆拖 checks list one code per game: the -03 form, or the D form for bozhong31.
		return "107-11-03".equals(pc) || "31-02-D-02".equals(pc) || "sh115-11-03".equals(pc) || "106-11-03".equals(pc) || "xj115-11-03".equals(pc);
	}

	public static boolean is11xuan5_Q3_ZUXUAN_D_F(String pc) {
		return "107-12-01".equals(pc) || "107-12-02".equals(pc) || "31-03-S-02".equals(pc) || "31-03-M-02".equals(pc) || "sh115-12-01".equals(pc) || "sh115-12-02".equals(pc) || "106-12-01".equals(pc) || "106-12-02".equals(pc) || "xj115-12-01".equals(pc) || "xj115-12-02".equals(pc);
	}

	public static boolean is11xuan5_Q3_ZUXUAN_DANTUO(String pc) {
		return "107-12-03".equals(pc) || "31-03-D-02".equals(pc) || "sh115-12-03".equals(pc) || "106-12-03".equals(pc) || "xj115-12-03".equals(pc);
	}

	public static boolean is11xuan5_RX_D_F(String pc) {
		// Combines the seven 任选 checks R2 through R8; true as soon as any one matches.
		return is11xuan5_R2_D_F(pc) || is11xuan5_R3_D_F(pc) || is11xuan5_R4_D_F(pc) || is11xuan5_R5_D_F(pc) || is11xuan5_R6_D_F(pc) || is11xuan5_R7_D_F(pc) || is11xuan5_R8_D_F(pc);
	}

	public static boolean is11xuan5_RX_DANTUO(String pc) {
		// Combines the seven 任选 胆拖 checks in the same way.
		return is11xuan5_R2_DANTUO(pc) || is11xuan5_R3_DANTUO(pc) || is11xuan5_R4_DANTUO(pc) || is11xuan5_R5_DANTUO(pc) || is11xuan5_R6_DANTUO(pc) || is11xuan5_R7_DANTUO(pc) || is11xuan5_R8_DANTUO(pc);
	}

	public static boolean is11xuan5_R2_D_F(String pc) {
		// R2 through R8 share one pattern: middle segment 02 to 08, S and M forms for bozhong31,
		// 01 and 02 forms for the other four games. Adding a game means editing each of these
		// methods and the matching 胆拖 method.
		return "31-02-S-01".equals(pc) || "31-02-M-01".equals(pc) || "107-02-01".equals(pc) || "107-02-02".equals(pc) || "sh115-02-01".equals(pc) || "sh115-02-02".equals(pc) || "106-02-01".equals(pc) || "106-02-02".equals(pc) || "xj115-02-01".equals(pc) || "xj115-02-02".equals(pc);
	}

	public static boolean is11xuan5_R2_DANTUO(String pc) {
		// The 胆拖 counterparts match D-01 for bozhong31 and -03 for the others, the same codes
		// dealPlayCode4TrendChart folds back to the regular form.
		return "31-02-D-01".equals(pc) || "107-02-03".equals(pc) || "sh115-02-03".equals(pc) || "106-02-03".equals(pc) || "xj115-02-03".equals(pc);
	}

	public static boolean is11xuan5_R3_D_F(String pc) {
		return "31-03-S-01".equals(pc) || "31-03-M-01".equals(pc) || "107-03-01".equals(pc) || "107-03-02".equals(pc) || "sh115-03-01".equals(pc) || "sh115-03-02".equals(pc) || "106-03-01".equals(pc) || "106-03-02".equals(pc) || "xj115-03-01".equals(pc) || "xj115-03-02".equals(pc);
	}

	public static boolean is11xuan5_R3_DANTUO(String pc) {
		return "31-03-D-01".equals(pc) || "107-03-03".equals(pc) || "sh115-03-03".equals(pc) || "106-03-03".equals(pc) || "xj115-03-03".equals(pc);
	}

	public static boolean is11xuan5_R4_D_F(String pc) {
		return "31-04-S-01".equals(pc) || "31-04-M-01".equals(pc) || "107-04-01".equals(pc) || "107-04-02".equals(pc) || "sh115-04-01".equals(pc) || "sh115-04-02".equals(pc) || "106-04-01".equals(pc) || "106-04-02".equals(pc) || "xj115-04-01".equals(pc) || "xj115-04-02".equals(pc);
	}

	public static boolean is11xuan5_R4_DANTUO(String pc) {
		return "31-04-D-01".equals(pc) || "107-04-03".equals(pc) || "sh115-04-03".equals(pc) || "106-04-03".equals(pc) || "xj115-04-03".equals(pc);
	}

	public static boolean is11xuan5_R5_D_F(String pc) {
		return "31-05-S-01".equals(pc) || "31-05-M-01".equals(pc) || "107-05-01".equals(pc) || "107-05-02".equals(pc) || "sh115-05-01".equals(pc) || "sh115-05-02".equals(pc) || "106-05-01".equals(pc) || "106-05-02".equals(pc) || "xj115-05-01".equals(pc) || "xj115-05-02".equals(pc);
	}

	public static boolean is11xuan5_R5_DANTUO(String pc) {
		return "31-05-D-01".equals(pc) || "107-05-03".equals(pc) || "sh115-05-03".equals(pc) || "106-05-03".equals(pc) || "xj115-05-03".equals(pc);
	}

	public static boolean is11xuan5_R6_D_F(String pc) {
		return "31-06-S-01".equals(pc) || "31-06-M-01".equals(pc) || "107-06-01".equals(pc) || "107-06-02".equals(pc) || "sh115-06-01".equals(pc) || "sh115-06-02".equals(pc) || "106-06-01".equals(pc) || "106-06-02".equals(pc) || "xj115-06-01".equals(pc) || "xj115-06-02".equals(pc);
	}

	public static boolean is11xuan5_R6_DANTUO(String pc) {
		return "31-06-D-01".equals(pc) || "107-06-03".equals(pc) || "sh115-06-03".equals(pc) || "106-06-03".equals(pc) || "xj115-06-03".equals(pc);
	}

	public static boolean is11xuan5_R7_D_F(String pc) {
		return "31-07-S-01".equals(pc) || "31-07-M-01".equals(pc) || "107-07-01".equals(pc) || "107-07-02".equals(pc) || "sh115-07-01".equals(pc) || "sh115-07-02".equals(pc) || "106-07-01".equals(pc) || "106-07-02".equals(pc) || "xj115-07-01".equals(pc) || "xj115-07-02".equals(pc);
	}

	public static boolean is11xuan5_R7_DANTUO(String pc) {
		return "31-07-D-01".equals(pc) || "107-07-03".equals(pc) || "sh115-07-03".equals(pc) || "106-07-03".equals(pc) || "xj115-07-03".equals(pc);
	}

	public static boolean is11xuan5_R8_D_F(String pc) {
		return "31-08-S-01".equals(pc) || "31-08-M-01".equals(pc) || "107-08-01".equals(pc) || "107-08-02".equals(pc) || "sh115-08-01".equals(pc) || "sh115-08-02".equals(pc) || "106-08-01".equals(pc) || "106-08-02".equals(pc) || "xj115-08-01".equals(pc) || "xj115-08-02".equals(pc);
	}

	public static boolean is11xuan5_R8_DANTUO(String pc) {
		return "31-08-D-01".equals(pc) || "107-08-03".equals(pc) || "sh115-08-03".equals(pc) || "106-08-03".equals(pc) || "xj115-08-03".equals(pc);
	}

	/**
	 * Returns the regular code whose play matches a 胆拖 code, within the branch that gameCode
	 * selects. Any code not listed, regular codes included, comes back unchanged. A null playCode
	 * passes through, because equals is called on the literals.
	 */
	public static String dealPlayCode4TrendChart(String gameCode, String playCode) {
		if ("bozhong31".endsWith(gameCode)) {
			// bozhong31 codes go from D to S with the same trailing number, e.g. "31-02-D-02"
			// gives "31-02-S-02".
			if ("31-02-D-01".equals(playCode)) {
				playCode = "31-02-S-01";
			} else if ("31-03-D-01".equals(playCode)) {
				playCode = "31-03-S-01";
			} else if ("31-04-D-01".equals(playCode)) {
				playCode = "31-04-S-01";
			} else if ("31-05-D-01".equals(playCode)) {
				playCode = "31-05-S-01";
			} else if ("31-06-D-01".equals(playCode)) {
				playCode = "31-06-S-01";
			} else if ("31-07-D-01".equals(playCode)) {
				playCode = "31-07-S-01";
			} else if ("31-08-D-01".equals(playCode)) {
				playCode = "31-08-S-01";
			} else if ("31-02-D-02".equals(playCode)) {
				playCode = "31-02-S-02";
			} else if ("31-03-D-02".equals(playCode)) {
				playCode = "31-03-S-02";
			}
		} else if ("sh115".equals(gameCode)) {
			// Codes from the games with numeric codes go from -03 to -01 on the same middle
			// segment, e.g. "sh115-11-03" gives "sh115-11-01", the same result GetDsPlaycodeByPc
			// gives.
			if ("sh115-02-03".equals(playCode)) {
				playCode = "sh115-02-01";
			} else if ("sh115-03-03".equals(playCode)) {
				playCode = "sh115-03-01";
			} else if ("sh115-04-03".equals(playCode)) {
				playCode = "sh115-04-01";
			} else if ("sh115-05-03".equals(playCode)) {
				playCode = "sh115-05-01";
			} else if ("sh115-06-03".equals(playCode)) {
				playCode = "sh115-06-01";
			} else if ("sh115-07-03".equals(playCode)) {
				playCode = "sh115-07-01";
			} else if ("sh115-08-03".equals(playCode)) {
				playCode = "sh115-08-01";
			} else if ("sh115-11-03".equals(playCode)) {
				playCode = "sh115-11-01";
			} else if ("sh115-12-03".equals(playCode)) {
				playCode = "sh115-12-01";
			}
		} else if ("107".equals(gameCode)) {
			if ("107-02-03".equals(playCode)) {
				playCode = "107-02-01";
			} else if ("107-03-03".equals(playCode)) {
				playCode = "107-03-01";
			} else if ("107-04-03".equals(playCode)) {
				playCode = "107-04-01";
			} else if ("107-05-03".equals(playCode)) {
				playCode = "107-05-01";
			} else if ("107-06-03".equals(playCode)) {
				playCode = "107-06-01";
			} else if ("107-07-03".equals(playCode)) {
				playCode = "107-07-01";
			} else if ("107-08-03".equals(playCode)) {
				playCode = "107-08-01";
			} else if ("107-11-03".equals(playCode)) {
				playCode = "107-11-01";
			} else if ("107-12-03".equals(playCode)) {
				playCode = "107-12-01";
			}
		} else if ("106".equals(gameCode)) {
			if ("106-02-03".equals(playCode)) {
				playCode = "106-02-01";
			} else if ("106-03-03".equals(playCode)) {
				playCode = "106-03-01";
			} else if ("106-04-03".equals(playCode)) {
				playCode = "106-04-01";
			} else if ("106-05-03".equals(playCode)) {
				playCode = "106-05-01";
			} else if ("106-06-03".equals(playCode)) {
				playCode = "106-06-01";
			} else if ("106-07-03".equals(playCode)) {
				playCode = "106-07-01";
			} else if ("106-08-03".equals(playCode)) {
				playCode = "106-08-01";
			} else if ("106-11-03".equals(playCode)) {
				playCode = "106-11-01";
			} else if ("106-12-03".equals(playCode)) {
				playCode = "106-12-01";
			}
		} else if ("xj115".equals(gameCode)) {
			if ("xj115-02-03".equals(playCode)) {
				playCode = "xj115-02-01";
			} else if ("xj115-03-03".equals(playCode)) {
				playCode = "xj115-03-01";
			} else if ("xj115-04-03".equals(playCode)) {
				playCode = "xj115-04-01";
			} else if ("xj115-05-03".equals(playCode)) {
				playCode = "xj115-05-01";
			} else if ("xj115-06-03".equals(playCode)) {
				playCode = "xj115-06-01";
			} else if ("xj115-07-03".equals(playCode)) {
				playCode = "xj115-07-01";
			} else if ("xj115-08-03".equals(playCode)) {
				playCode = "xj115-08-01";
			} else if ("xj115-11-03".equals(playCode)) {
				playCode = "xj115-11-01";
			} else if ("xj115-12-03".equals(playCode)) {
				playCode = "xj115-12-01";
			}
		} else if ("ssq".equals(gameCode)) {
			// Only the 00-03 code of ssq and of ChaoJiDaLeTou is folded, to 00-01.
			if ("001-00-03".equals(playCode)) {
				playCode = "001-00-01";
			}
		} else if ("ChaoJiDaLeTou".equals(gameCode)) {
			if ("113-00-03".equals(playCode)) {
				playCode = "113-00-01";
			}
		} else if (Common.isShishicai(gameCode)) {
			// This branch tests both 018 and 006 codes, whichever game Common.isShishicai
			// accepted, so a code with the other prefix is still rewritten.
			if ("018-08-03".equals(playCode)) {
				playCode = "018-08-01";
			} else if ("006-08-03".equals(playCode)) {
				playCode = "006-08-01";
			}
		} else if ("klsf".equals(gameCode)) {
			// Covers the five klsf 胆拖 codes that GeneratePlayCodeArray4Klsf produces.
			if ("025-03-03".equals(playCode)) {
				playCode = "025-03-01";
			} else if ("025-05-03".equals(playCode)) {
				playCode = "025-05-01";
			} else if ("025-06-03".equals(playCode)) {
				playCode = "025-06-01";
			} else if ("025-07-03".equals(playCode)) {
				playCode = "025-07-01";
			} else if ("025-08-03".equals(playCode)) {
				playCode = "025-08-01";
			}
		} else if ("cqklsf".equals(gameCode)) {
			if ("cqklsf-03-03".equals(playCode)) {
				playCode = "cqklsf-03-01";
			} else if ("cqklsf-05-03".equals(playCode)) {
				playCode = "cqklsf-05-01";
			} else if ("cqklsf-06-03".equals(playCode)) {
				playCode = "cqklsf-06-01";
			} else if ("cqklsf-07-03".equals(playCode)) {
				playCode = "cqklsf-07-01";
			} else if ("cqklsf-08-03".equals(playCode)) {
				playCode = "cqklsf-08-01";
			}
		} else if ("gxklsf".equals(gameCode)) {
			// gxklsf folds middle segments 02 through 05.
			if ("gxklsf-02-03".equals(playCode)) {
				playCode = "gxklsf-02-01";
			} else if ("gxklsf-03-03".equals(playCode)) {
				playCode = "gxklsf-03-01";
			} else if ("gxklsf-04-03".equals(playCode)) {
				playCode = "gxklsf-04-01";
			} else if ("gxklsf-05-03".equals(playCode)) {
				playCode = "gxklsf-05-01";
			}
		}
		return playCode;
	}

	public static boolean isShishicai_5X_ZhiXuan_D_F(String playCode) {
		// The 时时彩 checks cover the 018 and 006 prefixes, each in -01 and -02 form.
		return "018-05-01".equals(playCode) || "018-05-02".equals(playCode) || "006-05-01".equals(playCode) || "006-05-02".equals(playCode);
	}

	public static boolean isShishicai_5X_TongXuan_D_F(String playCode) {
		return "018-13-01".equals(playCode) || "018-13-02".equals(playCode) || "006-13-01".equals(playCode) || "006-13-02".equals(playCode);
	}

	public static boolean isShishicai_3X_ZhiXuan_D_F(String playCode) {
		return "018-03-01".equals(playCode) || "018-03-02".equals(playCode) || "006-03-01".equals(playCode) || "006-03-02".equals(playCode);
	}

	public static boolean isShishicai_3X_ZuSan(String playCode) {
		return "018-07-01".equals(playCode) || "018-07-02".equals(playCode) || "006-07-01".equals(playCode) || "006-07-02".equals(playCode);
	}

	public static boolean isShishicai_3X_ZuLiu(String playCode) {
		return "018-08-01".equals(playCode) || "018-08-02".equals(playCode) || "006-08-01".equals(playCode) || "006-08-02".equals(playCode);
	}

	public static boolean isShishicai_3X_ZuLiu_DANTUO(String playCode) {
		// 胆拖 form of the 08 play: only the -03 code of each game.
		return "018-08-03".equals(playCode) || "006-08-03".equals(playCode);
	}

	public static boolean isShishicai_2X_ZhiXuan(String playCode) {
		return "018-02-01".equals(playCode) || "018-02-02".equals(playCode) || "006-02-01".equals(playCode) || "006-02-02".equals(playCode);
	}

	public static boolean isShishicai_2X_ZuXuan(String playCode) {
		return "018-06-01".equals(playCode) || "018-06-02".equals(playCode) || "006-06-01".equals(playCode) || "006-06-02".equals(playCode);
	}

	public static boolean isShishicai_1X(String playCode) {
		return "018-01-01".equals(playCode) || "018-01-02".equals(playCode) || "006-01-01".equals(playCode) || "006-01-02".equals(playCode);
	}

	public static boolean isShishicai_Dxds(String playCode) {
		// 大小单双 matches only the -01 forms, so "018-23-02" returns false.
		return "018-23-01".equals(playCode) || "006-23-01".equals(playCode);
	}

	public static boolean isKlsf_Xuan1ShuTou_D_F(String playCode) {
		// The Klsf checks cover the 025 and cqklsf prefixes, mostly in -01 and -02 forms.
		return "025-01-01".equals(playCode) || "025-01-02".equals(playCode) || "cqklsf-01-01".equals(playCode) || "cqklsf-01-02".equals(playCode);
	}

	public static boolean isKlsf_Xuan1HongTou_D_F(String playCode) {
		// Only the -01 forms are listed for this play.
		return "025-02-01".equals(playCode) || "cqklsf-02-01".equals(playCode);
	}

	public static boolean isKlsf_Xuan2LianZhi_D_F(String playCode) {
		return "025-04-01".equals(playCode) || "025-04-02".equals(playCode) || "cqklsf-04-01".equals(playCode) || "cqklsf-04-02".equals(playCode);
	}

	public static boolean isKlsf_Xuan2LianZu_D_F(String playCode) {
		return "025-03-01".equals(playCode) || "025-03-02".equals(playCode) || "cqklsf-03-01".equals(playCode) || "cqklsf-03-02".equals(playCode);
	}

	public static boolean isKlsf_Xuan2LianZu_DANTUO(String playCode) {
		// The Klsf 胆拖 checks each match the -03 code of both games.
		return "025-03-03".equals(playCode) || "cqklsf-03-03".equals(playCode);
	}

	public static boolean isKlsf_Xuan3QianZhi_D_F(String playCode) {
		// Includes cqklsf-09 codes, although GeneratePlayCodeArray4Klsf lists the 09 play only for
		// klsf.
		return "025-09-01".equals(playCode) || "025-09-02".equals(playCode) || "cqklsf-09-01".equals(playCode) || "cqklsf-09-02".equals(playCode);
	}

	public static boolean isKlsf_Xuan3QianZu_D_F(String playCode) {
		return "025-10-01".equals(playCode) || "025-10-02".equals(playCode) || "cqklsf-10-01".equals(playCode) || "cqklsf-10-02".equals(playCode);
	}

	public static boolean isKlsf_R2_D_F(String playCode) {
		return "025-05-01".equals(playCode) || "025-05-02".equals(playCode) || "cqklsf-05-01".equals(playCode) || "cqklsf-05-02".equals(playCode);
	}

	public static boolean isKlsf_R2_DANTUO(String playCode) {
		return "025-05-03".equals(playCode) || "cqklsf-05-03".equals(playCode);
	}

	public static boolean isKlsf_R3_D_F(String playCode) {
		return "025-06-01".equals(playCode) || "025-06-02".equals(playCode) || "cqklsf-06-01".equals(playCode) || "cqklsf-06-02".equals(playCode);
	}

	public static boolean isKlsf_R3_DANTUO(String playCode) {
		return "025-06-03".equals(playCode) || "cqklsf-06-03".equals(playCode);
	}

	public static boolean isKlsf_R4_D_F(String playCode) {
		return "025-07-01".equals(playCode) || "025-07-02".equals(playCode) || "cqklsf-07-01".equals(playCode) || "cqklsf-07-02".equals(playCode);
	}

	public static boolean isKlsf_R4_DANTUO(String playCode) {
		return "025-07-03".equals(playCode) || "cqklsf-07-03".equals(playCode);
	}

	public static boolean isKlsf_R5_D_F(String playCode) {
		return "025-08-01".equals(playCode) || "025-08-02".equals(playCode) || "cqklsf-08-01".equals(playCode) || "cqklsf-08-02".equals(playCode);
	}

	public static boolean isKlsf_R5_DANTUO(String playCode) {
		return "025-08-03".equals(playCode) || "cqklsf-08-03".equals(playCode);
	}

	public static boolean isKlpk3_R1_D_F(String playCode) {
		// poker3 checks use the middle segment from the builder's table, in -01 or -02 form.
		return "poker3-01-01".equals(playCode) || "poker3-01-02".equals(playCode);
	}

	public static boolean isKlpk3_R2_D_F(String playCode) {
		return "poker3-02-01".equals(playCode) || "poker3-02-02".equals(playCode);
	}

	public static boolean isKlpk3_R3_D_F(String playCode) {
		return "poker3-03-01".equals(playCode) || "poker3-03-02".equals(playCode);
	}

	public static boolean isKlpk3_R4_D_F(String playCode) {
		return "poker3-04-01".equals(playCode) || "poker3-04-02".equals(playCode);
	}

	public static boolean isKlpk3_R5_D_F(String playCode) {
		return "poker3-05-01".equals(playCode) || "poker3-05-02".equals(playCode);
	}

	public static boolean isKlpk3_R6_D_F(String playCode) {
		return "poker3-06-01".equals(playCode) || "poker3-06-02".equals(playCode);
	}

	public static boolean isKlpk3_RenXuan_D_F(String playCode) {
		// Combines the six 任选 checks R1 through R6; true as soon as any one matches.
		return isKlpk3_R1_D_F(playCode) || isKlpk3_R2_D_F(playCode) || isKlpk3_R3_D_F(playCode) || isKlpk3_R4_D_F(playCode) || isKlpk3_R5_D_F(playCode) || isKlpk3_R6_D_F(playCode);
	}

	public static boolean isKlpk3_BaoXuan(String playCode) {
		return "poker3-12-01".equals(playCode) || "poker3-12-02".equals(playCode);
	}

	public static boolean isKlpk3_Duizi(String playCode) {
		return "poker3-11-01".equals(playCode) || "poker3-11-02".equals(playCode);
	}

	public static boolean isKlpk3_Baozi(String playCode) {
		return "poker3-10-01".equals(playCode) || "poker3-10-02".equals(playCode);
	}

	public static boolean isKlpk3_TongHua(String playCode) {
		return "poker3-07-01".equals(playCode) || "poker3-07-02".equals(playCode);
	}

	public static boolean isKlpk3_Shunzi(String playCode) {
		return "poker3-09-01".equals(playCode) || "poker3-09-02".equals(playCode);
	}

	public static boolean isKlpk3_TongHuaShun(String playCode) {
		return "poker3-08-01".equals(playCode) || "poker3-08-02".equals(playCode);
	}

	public static boolean isFucai3D_ZhiXuan_D_F(String playCode) {
		// 3D checks use the 002 prefix with middle segments 01, 02 and 03, the same codes
		// GeneratePlayCodeArray43D lists.
		return "002-01-01".equals(playCode) || "002-01-02".equals(playCode);
	}

	public static boolean isFucai3D_ZuSan_D_F(String playCode) {
		return "002-02-01".equals(playCode) || "002-02-02".equals(playCode);
	}

	public static boolean isFucai3D_ZuLiu_D_F(String playCode) {
		return "002-03-01".equals(playCode) || "002-03-02".equals(playCode);
	}

	public static boolean isPaiLieSan_ZhiXuan_D_F(String playCode) {
		// PaiLieSan checks use the 108 prefix with middle segments 01, 03 and 04, matching
		// GeneratePlayCodeArray4PaiLieSan.
		return "108-01-01".equals(playCode) || "108-01-02".equals(playCode);
	}

	public static boolean isPaiLieSan_ZuSan_D_F(String playCode) {
		return "108-03-01".equals(playCode) || "108-03-02".equals(playCode);
	}

	public static boolean isPaiLieSan_ZuLiu_D_F(String playCode) {
		return "108-04-01".equals(playCode) || "108-04-02".equals(playCode);
	}

	public static boolean isPaiLieWu_ZhiXuan_D_F(String playCode) {
		// No builder in this class produces the 109, 003 or 110 codes tested by this and the next
		// two checks.
		return "109-00-01".equals(playCode) || "109-00-02".equals(playCode);
	}

	public static boolean isQiLeCai_D_F(String playCode) {
		return "003-00-01".equals(playCode) || "003-00-02".equals(playCode);
	}

	public static boolean isQiXingCai_D_F(String playCode) {
		return "110-00-01".equals(playCode) || "110-00-02".equals(playCode);
	}

	public static String[] getPlayCodeByPc4Kuai3SanLian(String gameCode) {
		// Returns a two-element array holding the same 04-01 code twice for the six Kuai3 game
		// codes, and two empty strings otherwise, so the result is never null.
		return "024".equals(gameCode) ? new String[] { "024-04-01", "024-04-01" } : "022".equals(gameCode) ? new String[] { "022-04-01", "022-04-01" } : "023".equals(gameCode) ? new String[] { "023-04-01", "023-04-01" } : "k3".equals(gameCode) ? new String[] { "k3-04-01", "k3-04-01" } : "jxk3".equals(gameCode) ? new String[] { "jxk3-04-01", "jxk3-04-01" } : "gxk3".equals(gameCode) ? new String[] { "gxk3-04-01", "gxk3-04-01" } : new String[] { "", "" };
	}

	public static String getPlayCodeByPc4Kuai3SanTongT(String gameCode) {
		// Single-string form for the 03-01 通选 code; returns an empty string for any other
		// gameCode.
		return "024".equals(gameCode) ? "024-03-01" : "022".equals(gameCode) ? "022-03-01" : "023".equals(gameCode) ? "023-03-01" : "k3".equals(gameCode) ? "k3-03-01" : "jxk3".equals(gameCode) ? "jxk3-03-01" : "gxk3".equals(gameCode) ? "gxk3-03-01" : "";
	}

	public static String[] getKuai3PlayCode(String gameCode) {
		// Eight codes per Kuai3 game in the order 01, 06, 07, 08, 02, 05, 03, 04. Returns null,
		// not an empty array, for an unknown gameCode, so callers must check before iterating.
		return "024".equals(gameCode) ? new String[] { "024-01-01", "024-06-01", "024-07-01", "024-08-01", "024-02-01", "024-05-01", "024-03-01", "024-04-01" } : "022".equals(gameCode) ? new String[] { "022-01-01", "022-06-01", "022-07-01", "022-08-01", "022-02-01", "022-05-01", "022-03-01", "022-04-01" } : "023".equals(gameCode) ? new String[] { "023-01-01", "023-06-01", "023-07-01", "023-08-01", "023-02-01", "023-05-01", "023-03-01", "023-04-01" } : "k3".equals(gameCode) ? new String[] { "k3-01-01", "k3-06-01", "k3-07-01", "k3-08-01", "k3-02-01", "k3-05-01", "k3-03-01", "k3-04-01" } : "jxk3".equals(gameCode) ? new String[] { "jxk3-01-01", "jxk3-06-01", "jxk3-07-01", "jxk3-08-01", "jxk3-02-01", "jxk3-05-01", "jxk3-03-01", "jxk3-04-01" } : "gxk3".equals(gameCode) ? new String[] { "gxk3-01-01", "gxk3-06-01", "gxk3-07-01", "gxk3-08-01", "gxk3-02-01", "gxk3-05-01", "gxk3-03-01", "gxk3-04-01" } : null;
	}
	
	/**
	 * Runs the Klsf checks in turn and returns the name of the first that accepts. The sets do not
	 * overlap, so the order does not change the result. Returns an empty string when none match,
	 * e.g. for "025-09-03".
	 */
	public static String getPlayName4Klsf(String playCode){
		String result = "";
		if (PlayCodeHelper.isKlsf_Xuan1ShuTou_D_F(playCode)) {
			result = "选一数投";
		} else if (PlayCodeHelper.isKlsf_Xuan1HongTou_D_F(playCode)) {
			result = "选一红投";
		} else if (PlayCodeHelper.isKlsf_Xuan2LianZu_D_F(playCode)) {
			result = "选二连组";
		} else if (PlayCodeHelper.isKlsf_Xuan2LianZhi_D_F(playCode)) {
			result = "选二连直";
		} else if (PlayCodeHelper.isKlsf_Xuan3QianZu_D_F(playCode)) {
			result = "选三前组";
		} else if (PlayCodeHelper.isKlsf_Xuan3QianZhi_D_F(playCode)) {
			result = "选三前直";
		} else if (PlayCodeHelper.isKlsf_R2_D_F(playCode)) {
			result = "任选二";
		} else if (PlayCodeHelper.isKlsf_R3_D_F(playCode)) {
			result = "任选三";
		} else if (PlayCodeHelper.isKlsf_R4_D_F(playCode)) {
			result = "任选四";
		} else if (PlayCodeHelper.isKlsf_R5_D_F(playCode)) {
			result = "任选五";
		} else if (PlayCodeHelper.isKlsf_Xuan2LianZu_DANTUO(playCode)) {
			result = "选二连组胆拖";
		} else if (PlayCodeHelper.isKlsf_R2_DANTUO(playCode)) {
			result = "任选二胆拖";
		} else if (PlayCodeHelper.isKlsf_R3_DANTUO(playCode)) {
			result = "任选三胆拖";
		} else if (PlayCodeHelper.isKlsf_R4_DANTUO(playCode)) {
			result = "任选四胆拖";
		} else if (PlayCodeHelper.isKlsf_R5_DANTUO(playCode)) {
			result = "任选五胆拖";
		}
		return result;
	}
	
	/**
	 * Regular plays are tested before 胆拖 plays. "31-02-M-01" yields "任选二" through
	 * is11xuan5_R2_D_F, and "xj115-12-03" yields "前三组选胆拖" through the last branch. An unmatched
	 * code gives an empty string.
	 */
	public static String getPlayName411xuan5(String playCode){
		String result = "";
		if (PlayCodeHelper.is11xuan5_R2_D_F(playCode)) {
			result = "任选二";
		} else if (PlayCodeHelper.is11xuan5_R3_D_F(playCode)) {
			result = "任选三";
		} else if (PlayCodeHelper.is11xuan5_R4_D_F(playCode)) {
			result = "任选四";
		} else if (PlayCodeHelper.is11xuan5_R5_D_F(playCode)) {
			result = "任选五";
		} else if (PlayCodeHelper.is11xuan5_R6_D_F(playCode)) {
			result = "任选六";
		} else if (PlayCodeHelper.is11xuan5_R7_D_F(playCode)) {
			result = "任选七";
		} else if (PlayCodeHelper.is11xuan5_R8_D_F(playCode)) {
			result = "任选八";
		} else if (PlayCodeHelper.is11xuan5_Q1_D_F(playCode)) {
			result = "前一";
		} else if (PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(playCode)) {
			result = "前二组选";
		} else if (PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(playCode)) {
			result = "前三组选";
		} else if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(playCode)) {
			result = "前二直选";
		} else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(playCode)) {
			result = "前三直选";
		} else if (PlayCodeHelper.is11xuan5_R2_DANTUO(playCode)) {
			result = "任选二胆拖";
		} else if (PlayCodeHelper.is11xuan5_R3_DANTUO(playCode)) {
			result = "任选三胆拖";
		} else if (PlayCodeHelper.is11xuan5_R4_DANTUO(playCode)) {
			result = "任选四胆拖";
		} else if (PlayCodeHelper.is11xuan5_R5_DANTUO(playCode)) {
			result = "任选五胆拖";
		} else if (PlayCodeHelper.is11xuan5_R6_DANTUO(playCode)) {
			result = "任选六胆拖";
		} else if (PlayCodeHelper.is11xuan5_R7_DANTUO(playCode)) {
			result = "任选七胆拖";
		} else if (PlayCodeHelper.is11xuan5_R8_DANTUO(playCode)) {
			result = "任选八胆拖";
		} else if (PlayCodeHelper.is11xuan5_Q2_ZUXUAN_DANTUO(playCode)) {
			result = "前二组选胆拖";
		} else if (PlayCodeHelper.is11xuan5_Q3_ZUXUAN_DANTUO(playCode)) {
			result = "前三组选胆拖";
		}
		return result;
	}
	
	/**
	 * Same first-match lookup for 时时彩; "006-08-03" fails the 08 check because that check lists
	 * only -01 and -02, then yields "三星组六胆拖". An unmatched code gives an empty string.
	 */
	public static String getPlayName4ShiShiCai(String playCode){
		String result = "";
		if (PlayCodeHelper.isShishicai_5X_ZhiXuan_D_F(playCode)) {
			result = "五星直选";
		} else if (PlayCodeHelper.isShishicai_5X_TongXuan_D_F(playCode)) {
			result = "五星通选";
		} else if (PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(playCode)) {
			result = "三星直选";
		} else if (PlayCodeHelper.isShishicai_3X_ZuSan(playCode)) {
			result = "三星组三";
		} else if (PlayCodeHelper.isShishicai_3X_ZuLiu(playCode)) {
			result = "三星组六";
		} else if (PlayCodeHelper.isShishicai_2X_ZhiXuan(playCode)) {
			result = "二星直选";
		} else if (PlayCodeHelper.isShishicai_2X_ZuXuan(playCode)) {
			result = "二星组选";
		} else if (PlayCodeHelper.isShishicai_1X(playCode)) {
			result = "一星";
		} else if (PlayCodeHelper.isShishicai_Dxds(playCode)) {
			result = "大小单双";
		} else if (PlayCodeHelper.isShishicai_3X_ZuLiu_DANTUO(playCode)) {
			result = "三星组六胆拖";
		}
		return result;
	}
	
	/**
	 * Uses the exact-match single-argument Kuai3 overloads, not the two-argument prefix forms.
	 * 04-01 codes are named "三连号通选". An unmatched code, such as any -02 code of the 03 or 04 play,
	 * gives an empty string.
	 */
	public static String getPlayName4Kuai3(String playCode){
		String result = "";
		if (PlayCodeHelper.isKuai3_HeZhi_D_F(playCode)) {
			result = "和值";
		} else if (PlayCodeHelper.isKuai3_ErBuTong_D_F(playCode)) {
			result = "二不同号";
		} else if (PlayCodeHelper.isKuai3_ErTong_D_F(playCode)) {
			result = "二同号单选";
		} else if (PlayCodeHelper.isKuai3_ErTongFuXuan_D_F(playCode)) {
			result = "二同号复选";
		} else if (PlayCodeHelper.isKuai3_SanBuTong_D_F(playCode)) {
			result = "三不同号";
		} else if (PlayCodeHelper.isKuai3_SanTong_D_F(playCode)) {
			result = "三同号";
		} else if (PlayCodeHelper.isKuai3_SanTongT(playCode)) {
			result = "三同号通选";
		} else if (PlayCodeHelper.isKuai3_SanLianHao(playCode)) {
			result = "三连号通选";
		} else if (PlayCodeHelper.isKuai3_YiShiErNiao_D_F(playCode)) {
			result = "一石二鸟";
		} 
		return result;
	}
}
