/*
 * Static helpers shared across the app: cached screen metrics, string storage in the "caibaba"
 * SharedPreferences file with a mirror copy under /sdcard, toasts, game-code classification, and
 * formatting of draw, deadline and omission strings. The screen getters fill static fields on
 * first use and reuse them afterwards. GetSafeCache and SetSafeCache layer over GetCache/SetCache
 * and FileRead/FileWrite, and the user identity methods layer over those. genrateOmissionStr
 * relies on the is* classifiers to choose how a comma-separated omission list is laid out against
 * a draw.
 */
package cai88.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import cai88.entities.GameModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;

public class Common {
	/**
	 * Screen width in pixels; 0 means it has not been read yet, so GetW queries the display once
	 * and then returns this value.
	 */
	private static int Sw = 0;// 手机屏宽
	private static int Sh = 0;// 手机屏高
	/**
	 * Density is compared with 0 as a sentinel just like the width and height fields.
	 */
	private static float Sd = 0;// 手机屏幕密度
	private static String RANDOM_USER_ID = "random_user_id";
	private static String USER_ID_DEFAULT = "6666666666666666";
	/**
	 * Captured once when the class is first loaded, so it keeps that moment rather than following
	 * the clock.
	 */
	public static Date systemDate = new Date(System.currentTimeMillis());

	// 获取屏幕宽度
	public static int GetW(Context context) {
		// After the first non-zero read the Context is no longer used, so later calls return the
		// first display's width even if a different Context is passed.
		if (Sw == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wMgr = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wMgr.getDefaultDisplay().getMetrics(dm);
			Sw = dm.widthPixels;
		}
		return Sw;
	}

	// 获取屏幕高度
	public static int GetH(Context context) {
		if (Sh == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wMgr = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wMgr.getDefaultDisplay().getMetrics(dm);
			Sh = dm.heightPixels;
		}
		return Sh;
	}

	// 获取屏幕密度
	public static float GetD(Context context) {
		if (Sd == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wMgr = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wMgr.getDefaultDisplay().getMetrics(dm);
			Sd = dm.density;
		}
		return Sd;
	}

	// 获取缓存值
	public static String GetCache(Context context, String strKey) {
		// Every failure path returns this empty string, never null, so callers can call equals on
		// the result directly.
		String rsstr = "";
		// strKey is not null-checked; the empty key is treated like a missing context.
		if (context == null || strKey.equals(""))
			return rsstr;
		try {
			SharedPreferences SharedCache = context.getSharedPreferences(
					"caibaba", Context.MODE_PRIVATE);
			// A missing key also yields "", so "absent" and "stored as empty" look the same to
			// callers.
			rsstr = SharedCache.getString(strKey, "");

		} catch (Exception ex) {

		}
		return rsstr;
	}

	// 写入缓存值
	public static boolean SetCache(Context context, String strKey,
			String strValue) {
		// Stays false when the context is missing, the key is empty, or anything in the try block
		// throws; only a completed commit sets it true.
		boolean isOK = false;
		if (context == null || strKey.equals(""))
			return isOK;
		try {
			SharedPreferences SharedCache = context.getSharedPreferences(
					"caibaba", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = SharedCache.edit();
			editor.putString(strKey, strValue);
			// commit writes synchronously, so the value is on disk before the method returns true.
			editor.commit();
			isOK = true;
		} catch (Exception ex) {

		}
		return isOK;
	}

	// 删除缓存值
	public static boolean RemoveCache(Context context, String strKey) {
		boolean isOK = false;
		if (context == null || strKey.equals(""))
			return isOK;
		try {
			SharedPreferences SharedCache = context.getSharedPreferences(
					"caibaba", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = SharedCache.edit();
			editor.remove(strKey);
			editor.commit();
			isOK = true;
		} catch (Exception ex) {

		}
		return isOK;
	}

	// 写入安全缓存值
	public static void SetSafeCache(Context context, String strKey,
			String strValue) {
		// Writes to preferences first and then to a per-key text file, so the value survives if
		// either store is cleared.
		SetCache(context, strKey, strValue);
		FileWrite("/sdcard/caibaba/cache2/" + strKey + ".txt", strValue);
	}

	// 获取安全缓存值
	public static String GetSafeCache(Context context, String strKey) {
		// Preferences win; the file copy is read only when the preference is empty, and the result
		// is trimmed either way.
		String rsstr = GetCache(context, strKey);
		if (rsstr.equals("")) {
			rsstr = FileRead("/sdcard/caibaba/cache2/" + strKey + ".txt");
		}
		return rsstr.trim();
	}

	// 读取文件
	public static String FileRead(String path) {
		// Only the first line of the file is read, which matches FileWrite writing a single
		// string.
		BufferedReader br = null;
		String data = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		String fileName = path;
		// With no mounted external storage the method returns "" without touching the path.
		if (sdCardExist) {
			File dirFile = new File(fileName);
			if (!dirFile.exists()) {
				return "";
			}

			try {
				br = new BufferedReader(new InputStreamReader(
						new FileInputStream(path)));
			} catch (Exception e1) {
				Log.d("iws", "FileRead()  ex:" + e1);
			}
			try {
				data = br.readLine();
			} catch (Exception e) {
				Log.d("iws", "FileRead()  ex:" + e);
			}
			try {
				br.close();
			} catch (Exception e) {
				Log.d("iws", "FileRead()  ex:" + e);
			}
		} else {
			return "";
		}
		// A null from readLine (empty file) or from a failed open becomes "", keeping the
		// never-null contract GetSafeCache depends on.
		return data != null ? data : "";
	}

	// 写入文件
	public static boolean FileWrite(String path, String value) {
		// Becomes true only when close succeeds, which is the last of the three steps.
		boolean written = false;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			File myCaptureFile = null;
			OutputStreamWriter osw = null;
			try {
				// Each parent directory is created one level at a time; the last element is the
				// file name and is skipped by the length - 1 bound. For
				// "/sdcard/caibaba/cache2/k.txt" the pieces are "", "sdcard", "caibaba", "cache2",
				// "k.txt", giving "//", "//sdcard/", "//sdcard/caibaba/" and
				// "//sdcard/caibaba/cache2/".
				String[] pathArr = path.split("/");
				if (pathArr != null && pathArr.length > 0) {
					String finalPath = "/";
					for (int i = 0; i < pathArr.length - 1; i++) {
						if (!pathArr.equals("")) {
							finalPath = finalPath + pathArr[i] + "/";
							String dir = finalPath;
							File pathdir = new File(dir);
							if (!pathdir.exists()) {
								pathdir.mkdir();
							}
						}
					}
				}
				myCaptureFile = new File(path);
				// FileOutputStream truncates an existing file, so each write replaces the previous
				// value.
				osw = new OutputStreamWriter(new FileOutputStream(myCaptureFile));
			} catch (Exception e) {
				Log.d("iws", "FileRead()  ex:" + e);
			}
			try {
				osw.write(value, 0, value.length()); // 将文本内容保存至文件中
			} catch (Exception e) {
				Log.d("iws", "FileRead()  ex:" + e);
			}
			try {
				osw.flush();
			} catch (Exception e) {
				Log.d("iws", "FileRead()  ex:" + e);
			}
			try {
				osw.close();
				written = true;
			} catch (Exception e) {
				Log.d("iws", "FileRead()  ex:" + e);
			}
		}
		return written;
	}

	// 保存唯一标识
	public static void SetUserIdentity(Context context, String uname) {
		// Each character is XORed with 't'; applying the same XOR again restores it, which is what
		// GetUserIdentity does after reading.
		try {
			char[] vb = uname.toCharArray();
			for (int i = 0; i < vb.length; i++) {
				vb[i] = (char) (vb[i] ^ 't');
			}
			uname = new String(vb);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stored through SetSafeCache, so the value goes to both preferences and the sdcard file
		// under the key "MIDENTITY".
		SetSafeCache(context, "MIDENTITY", uname);// 存储唯一标识
	}

	public static String GetUserIdentity(Context context) {
		// When nothing is stored GetSafeCache gives "", and XORing an empty array leaves "" as the
		// result.
		String retstr = GetSafeCache(context, "MIDENTITY");// 获取唯一标识
		try {
			char[] vb = retstr.toCharArray();
			for (int i = 0; i < vb.length; i++) {
				vb[i] = (char) (vb[i] ^ 't');
			}
			retstr = new String(vb);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retstr;
	}

	public static void ShowInfo(Context context, String showmsg) {
		// Defaults to type "0", which takes the short-duration branch below.
		Common.ShowInfo(context, showmsg, "0");
	}

	public static void ShowInfo(Context context, String showmsg, String type) {
		// Only "1" selects the long duration; any other type shows a short toast. Both are
		// centered on screen.
		if (type.equals("1")) {
			Toast toast = Toast.makeText(context, showmsg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Toast toast = Toast.makeText(context, showmsg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * True only for the six codes listed; a null gc gives false because equals is called on the
	 * literals.
	 */
	public static boolean isKuai3(String gc) {
		return "024".equals(gc) || "023".equals(gc) || "k3".equals(gc)
				|| "022".equals(gc) || "jxk3".equals(gc) || "gxk3".equals(gc);
	}

	public static boolean is11xuan5(String gc) {
		return "bozhong31".equals(gc) || "106".equals(gc) || "107".equals(gc)
				|| "sh115".equals(gc) || "xj115".equals(gc);
	}

	public static boolean isShishicai(String gc) {
		return "018".equals(gc) || "006".equals(gc);
	}

	public static boolean isKlsf(String gc) {
		return "klsf".equals(gc) || "cqklsf".equals(gc);
	}

	public static boolean isKlpk3(String gc) {
		return "poker3".equals(gc);
	}

	/**
	 * start and end are both inclusive indexes into the comma-split string, e.g. ("a,b,c,d", 1, 2)
	 * gives ["b","c"].
	 */
	public static String[] getStrArrByPosition(String str, int start, int end) {
		String[] strarr = null;
		try {
			String[] arr = str.split(",");
			strarr = new String[end - start + 1];
			for (int i = start; i <= end; i++) {
				strarr[i - start] = arr[i];
			}
		} catch (Exception e) {
			Log.e("iws", "getStrArrByPosition e:" + e);
		}
		return strarr;
	}

	/**
	 * Fills a new array of the given length with the same value; with length 0 it returns an empty
	 * array.
	 */
	public static String[] getSmipleStrArr(int length, String defaultVal) {
		String[] arr = new String[length];
		for (int i = 0; i < length; i++) {
			arr[i] = defaultVal;
		}
		return arr;
	}

	/**
	 * remainEndDateLong is read as seconds; the day word describes how far off the deadline date
	 * is, and remainEndTimeLong only gates whether anything is returned.
	 */
	public static String whenLotteryOpen(long remainEndDateLong,
			long remainEndTimeLong, String endTimeStr) {
		String res = "";
		// When the remaining time is zero or negative the method returns "".
		if (remainEndTimeLong > 0) {
			if (remainEndDateLong < 0) {
				res = "今天";
			} else {
				long d = remainEndDateLong / 60 / 60 / 24;
				long h = remainEndDateLong / 60 / 60 % 24;
				long m = remainEndDateLong / 60 % 60;
				long s = remainEndDateLong % 60;
				// Exactly one day (86400 seconds) or less counts as tomorrow. Above one day up to
				// exactly two counts as the day after tomorrow. Beyond that the text is d + 1 days
				// later, e.g. 3 days 4 hours gives d = 3 and "4天后".
				if (d >= 1 && (d != 1 || h != 0 || m != 0 || s != 0)) {
					if (d >= 2 && (d != 2 || h != 0 || m != 0 || s != 0))
						res = (d + 1) + "天后";
					else
						res = "后天";
				} else
					res = "明天";
			}
			// The day word and the suffix are wrapped in grey font tags, so the result is meant
			// for HTML rendering, with endTimeStr between them left unstyled.
			res = "<font color=\"#898989\">" + res + "</font>";
			res = res + endTimeStr + "<font color=\"#898989\">截止</font>";
		}
		return res;
	}

	public static String getKlpkShowStr(String playCode, String str) {// 快乐扑克（3公\3顺\3同）样式化
		// Blank input returns "" before any play-code check.
		if (StrUtil.isBlank(str))
			return "";
		if ("poker3-01-01".equals(playCode) || "poker3-01-02".equals(playCode)
				|| "poker3-02-01".equals(playCode)
				|| "poker3-02-02".equals(playCode)
				|| "poker3-03-01".equals(playCode)
				|| "poker3-03-02".equals(playCode)
				|| "poker3-04-01".equals(playCode)
				|| "poker3-04-02".equals(playCode)
				|| "poker3-05-01".equals(playCode)
				|| "poker3-05-02".equals(playCode)
				|| "poker3-06-01".equals(playCode)
				|| "poker3-06-02".equals(playCode)) {
			// Replacements run in order on the whole string, so "01,13" becomes "A,K" and the
			// trailing replace turns it into "A K".
			str = str.replace("01", "A").replace("02", "2").replace("03", "3")
					.replace("04", "4").replace("05", "5").replace("06", "6")
					.replace("07", "7").replace("08", "8").replace("09", "9")
					.replace("10", "10").replace("11", "J").replace("12", "Q")
					.replace("13", "K");
		} else if ("poker3-11-01".equals(playCode)
				|| "poker3-11-02".equals(playCode)) {
			// Pair codes double each rank, e.g. "12" becomes "QQ"; "10" becomes "1010".
			str = str.replace("01", "AA").replace("02", "22").replace("03", "33")
					.replace("04", "44").replace("05", "55").replace("06", "66")
					.replace("07", "77").replace("08", "88").replace("09", "99")
					.replace("10", "1010").replace("11", "JJ").replace("12", "QQ")
					.replace("13", "KK");
		} else if ("poker3-10-01".equals(playCode)
				|| "poker3-10-02".equals(playCode)) {
			str = str.replace("01", "AAA").replace("02", "222")
					.replace("03", "333").replace("04", "444").replace("05", "555")
					.replace("06", "666").replace("07", "777").replace("08", "888")
					.replace("09", "999").replace("10", "101010").replace("11", "JJJ")
					.replace("12", "QQQ").replace("13", "KKK");
		} else if ("poker3-09-01".equals(playCode)
				|| "poker3-09-02".equals(playCode)) {
			String tmpStr = "";
			// Each two-digit code maps to a three-card run; codes not listed are skipped. "01,12"
			// builds ",A23,QKA", and substring(1) drops the leading comma.
			String[] parts = str.split(",");
			for (String obj : parts) {
				if ("01".equals(obj)) {
					tmpStr += ",A23";
				} else if ("02".equals(obj)) {
					tmpStr += ",234";
				} else if ("03".equals(obj)) {
					tmpStr += ",345";
				} else if ("04".equals(obj)) {
					tmpStr += ",456";
				} else if ("05".equals(obj)) {
					tmpStr += ",567";
				} else if ("06".equals(obj)) {
					tmpStr += ",678";
				} else if ("07".equals(obj)) {
					tmpStr += ",789";
				} else if ("08".equals(obj)) {
					tmpStr += ",8910";
				} else if ("09".equals(obj)) {
					tmpStr += ",910J";
				} else if ("10".equals(obj)) {
					tmpStr += ",10JQ";
				} else if ("11".equals(obj)) {
					tmpStr += ",JQK";
				} else if ("12".equals(obj)) {
					tmpStr += ",QKA";
				}
			}
			str = tmpStr.substring(1);
		} else if ("poker3-07-01".equals(playCode)
				|| "poker3-07-02".equals(playCode)) {
			// Two-digit codes are replaced before the single digits so that "01" becomes a suit
			// word instead of leaving a stray "0" before one.
			str = str.replace("01", "黑桃").replace("02", "红桃").replace("03", "梅花")
					.replace("04", "方块").replace("1", "黑桃").replace("2", "红桃")
					.replace("3", "梅花").replace("4", "方块");
		} else if ("poker3-08-01".equals(playCode)
				|| "poker3-08-02".equals(playCode)) {
			str = str.replace("01", "黑桃顺").replace("02", "红桃顺")
					.replace("03", "梅花顺").replace("04", "方块顺").replace("1", "黑桃顺")
					.replace("2", "红桃顺").replace("3", "梅花顺").replace("4", "方块顺");
		} else if ("poker3-12-01".equals(playCode)
				|| "poker3-12-02".equals(playCode)) {
			// Two-digit type codes 07 to 11 are mapped first, then single digits 7 to 9 cover
			// codes given without a leading zero.
			str = str.replace("07", "同花").replace("08", "同花顺").replace("09", "顺子")
					.replace("10", "豹子").replace("11", "对子").replace("7", "同花")
					.replace("8", "同花顺").replace("9", "顺子");
		}
		// Commas become spaces for every play code, including codes that matched no branch above.
		str = str.replace(",", " ");
		return str;
	}

	/**
	 * Digits 1 to 4 are replaced by four suit words; other characters pass through unchanged.
	 */
	public static String getPokerType(String str) {
		return str.replace("1", "黑桃").replace("2", "红桃").replace("3", "梅花")
				.replace("4", "方块");
	}

	public static String getKlpkShowStrWithPokerType(String value, String pc) {
		// The first character is taken as a suit digit and the rest as rank codes, e.g. "112"
		// gives the suit word for 1 followed by the formatted rank "12". Values shorter than two
		// characters come back unchanged.
		if (!StrUtil.isBlank(value) && value.length() >= 2) {
			return getPokerType(value.substring(0, 1))
					+ getKlpkShowStr(pc, value.substring(1));
		} else {
			return value;
		}
	}

	public static boolean isDipin(String gc) {
		return "ssq".equals(gc) || "ChaoJiDaLeTou".equals(gc) || "3d".equals(gc)
				|| "PaiLieSan".equals(gc) || "PaiLieWu".equals(gc)
				|| "QiXingCai".equals(gc) || "307".equals(gc);
	}

	/**
	 * Falls back to 50 when nothing is stored; a stored value must be a plain integer, because
	 * Integer.valueOf throws on anything else.
	 */
	public static int GetCache4TrendChartsPeriod(Context context) {
		String str = GetCache(context, "cache_chartsetting_period");
		if (StrUtil.isNotBlank(str)) {
			return Integer.valueOf(str);
		} else {
			return 50;
		}
	}

	/**
	 * Defaults to true when unset; once a value is stored only "true" (any case) reads as true, as
	 * Boolean.valueOf does.
	 */
	public static boolean GetCache4TrendChartsShowLine(Context context) {
		String str = GetCache(context, "cache_chartsetting_show_line");
		if (StrUtil.isNotBlank(str)) {
			return Boolean.valueOf(str);
		} else {
			return true;
		}
	}

	public static boolean GetCache4TrendChartsShowMissNumber(Context context) {
		String str = GetCache(context, "cache_chartsetting_show_missnumber");
		if (StrUtil.isNotBlank(str)) {
			return Boolean.valueOf(str);
		} else {
			return true;
		}
	}

	public static boolean GetCache4TrendChartsShowanalysis(Context context) {
		String str = GetCache(context, "cache_chartsetting_show_analysis");
		if (StrUtil.isNotBlank(str)) {
			return Boolean.valueOf(str);
		} else {
			return true;
		}
	}

	/**
	 * Builds a comma-joined list with one entry per omission slot: "0" where the draw hit that
	 * slot, otherwise the matching omissionStr entry, or "-" past its end. Unknown game codes
	 * return "".
	 */
	public static String genrateOmissionStr(String gameCode,
			String lotteryOpenCode, String omissionStr) {
		String result = "";
		// "+" and "|" both separate the front zone from the back zone, so they are unified to "#"
		// before splitting.
		String tmpCode = lotteryOpenCode.replace("+", "#").replace("|", "#");
		String[] omissionArray = (StrUtil.isNotBlank(omissionStr) ? omissionStr
				: "").split(",");
		if ("ssq".equals(gameCode) || "ChaoJiDaLeTou".equals(gameCode)) {
			int size1 = 0;
			int size2 = 0;
			String q1 = "", q2 = "";
			String[] tmp = tmpCode.split("#");
			q1 = tmp.length > 0 ? tmp[0] : "-";
			if ("ssq".equals(gameCode)) {
				size1 = 33;
				size2 = 16;
				if (tmp.length > 1) {
					// For "ssq" only the first back-zone number is kept; the later check wraps q2
					// in commas, so "07" matches slot 7 exactly.
					q2 = tmp[1].split(",").length > 0 ? tmp[1].split(",")[0]
							: "-";
				} else {
					q2 = "-";
				}
			} else if ("ChaoJiDaLeTou".equals(gameCode)) {
				size1 = 35;
				size2 = 12;
				q2 = tmp.length > 1 ? tmp[1] : "-";
			}
			String num;
			// Front slots are zero-padded two-digit numbers matched as substrings of q1, e.g. "05"
			// in "01,05,12" marks slot index 4 with "0".
			for (int i = 0; i < size1; i++) {
				if (i < 9) {
					num = "0" + (i + 1);
				} else {
					num = (i + 1) + "";
				}
				result += (q1.contains(num) ? "0"
						: (i < omissionArray.length ? omissionArray[i] : "-"))
						+ ",";
			}
			// Back-zone entries read omission indexes from size1 onward, e.g. ssq back number 07
			// uses index 33 + 6 = 39.
			for (int i = 0; i < size2; i++) {
				if (i < 9) {
					num = "0" + (i + 1);
				} else {
					num = (i + 1) + "";
				}
				result += (("," + q2 + ",").contains("," + num + ",") ? "0"
						: ((size1 + i) < omissionArray.length ? omissionArray[size1
								+ i] : "-")) + ",";
			}
			result = result.substring(0, result.length() - 1);
		} else if (isKuai3(gameCode)) {
			String q1Str = "";
			String q2Str = "";
			String q3Str = "";
			String q4Str = "";
			String q1 = "";
			String q2 = "";
			String q3 = "";
			int hezhi = -1;
			String[] tmp = lotteryOpenCode.split(",");
			q1 = tmp.length > 0 ? tmp[0] : "-";
			q2 = tmp.length > 1 ? tmp[1] : "-";
			q3 = tmp.length > 2 ? tmp[2] : "-";
			// If the draw lacks three integers the sum stays -1 and no sum slot is marked.
			try {
				hezhi = (Integer.valueOf(tmp[0]) + Integer.valueOf(tmp[1]) + Integer
						.valueOf(tmp[2]));
			} catch (Exception ex) {
			}
			// Sums 3 to 18 take slots 0 to 15; for draw "1,2,2" the sum 5 marks slot 2.
			for (int i = 3; i <= 18; i++) {
				q1Str += (i == hezhi ? "0"
						: ((i - 3) < omissionArray.length ? omissionArray[i - 3]
								: "-")) + ",";
			}
			String num;
			for (int i = 0; i < 6; i++) {
				num = "" + (i + 1);
				// Slots 16 to 21 mark any face present as a substring of the draw, slots 22 to 27
				// a face appearing at least twice, and slots 28 to 33 a face on all three dice, so
				// "1,2,2" marks face 2 in the pair group.
				q2Str += (lotteryOpenCode.contains(num) ? "0" : ((i + 16) < omissionArray.length ? omissionArray[i + 16]
						: "-"))
						+ ",";
				// 对子
				q3Str += ((q1.equals(num) && q2.equals(num))
						|| (q1.equals(num) && q3.equals(num)) || (q2
						.equals(num) && q3.equals(num)) ? "0"
						: ((i + 22) < omissionArray.length ? omissionArray[i + 22]
								: "-")) + ",";
				// 三同号
				q4Str += ((q1.equals(num) && q2.equals(num) && q3.equals(num)) ? "0"
						: ((i + 28) < omissionArray.length ? omissionArray[i + 28]
								: "-")) + ",";
			}
			// The four groups are concatenated in slot order, 34 entries in all; the final
			// substring removes the trailing comma.
			result = (q1Str + q2Str + q3Str + q4Str);
			result = result.substring(0, result.length() - 1);
		} else if (isKlsf(gameCode) || isShishicai(gameCode)
				|| is11xuan5(gameCode) || "3d".equals(gameCode)
				|| "PaiLieSan".equals(gameCode) || "PaiLieWu".equals(gameCode)
				|| "307".equals(gameCode) || "QiXingCai".equals(gameCode)) {
			int numSize = 0;
			int listSize = 0;
			// When set, numbers are single digits from 0; otherwise they are zero-padded from 01.
			boolean fromZore = false;
			if (isKlsf(gameCode)) {
				numSize = 20;
				listSize = 9;
			} else if ("307".equals(gameCode)) {
				numSize = 30;
				listSize = 1;
			} else if ("3d".equals(gameCode) || "PaiLieSan".equals(gameCode)) {
				numSize = 10;
				// For 3d and PaiLieSan this gives 4 rows of 10: three position rows and a final
				// combined row, 40 slots.
				listSize = 4;
				fromZore = true;
			} else if ("PaiLieWu".equals(gameCode) || isShishicai(gameCode)) {
				numSize = 10;
				listSize = 6;
				fromZore = true;
			} else if ("QiXingCai".equals(gameCode)) {
				numSize = 10;
				listSize = 8;
				fromZore = true;
			} else if (is11xuan5(gameCode)) {
				numSize = 11;
				listSize = 6;
			}
			String[] tmp = lotteryOpenCode.split(",");
			String num = "";
			int pos = 0;
			for (int i = 0; i < listSize; i++) {
				String codeStr;
				// The last row marks any number found anywhere in the draw string, while the other
				// rows compare the draw number at that position exactly.
				if ((i + 1) == listSize) {
					for (int j = 0; j < numSize; j++) {
						// Slot index is row times row width plus column, e.g. row 2 column 7 with
						// width 10 is index 27.
						pos = i * numSize + j;
						if (fromZore) {
							num = "" + j;
						} else {
							num = (j < 9) ? "0" + (j + 1) : "" + (j + 1);
						}
						result += (lotteryOpenCode.contains(num) ? "0"
								: (pos < omissionArray.length ? omissionArray[pos]
										: "-"))
								+ ",";
					}
				} else {
					for (int j = 0; j < numSize; j++) {
						pos = i * numSize + j;
						codeStr = tmp.length > i ? tmp[i] : "-";
						if (fromZore) {
							num = "" + j;
						} else {
							num = (j < 9) ? "0" + (j + 1) : "" + (j + 1);
						}
						result += (codeStr.equals(num) ? "0"
								: (pos < omissionArray.length ? omissionArray[pos]
										: "-")) + ",";
					}
				}

			}
			result = result.substring(0, result.length() - 1);
		} else if (isKlpk3(gameCode)) {
			// Seven groups start as "" so each can be appended to; they are joined in order 0 to 6
			// at the end.
			String[] strArr = Common.getSmipleStrArr(7, "");
			String[] tmp = lotteryOpenCode.split(",");
			String q1 = tmp.length > 0 ? tmp[0] : "-";
			String q2 = tmp.length > 1 ? tmp[1] : "-";
			String q3 = tmp.length > 2 ? tmp[2] : "-";
			// Each card is expected as three characters: one suit digit then a two-digit rank; any
			// other length becomes "-" and never matches.
			String t1 = q1.length() == 3 ? q1.substring(0, 1) : "-";
			String t2 = q2.length() == 3 ? q2.substring(0, 1) : "-";
			String t3 = q3.length() == 3 ? q3.substring(0, 1) : "-";
			String v1 = q1.length() == 3 ? q1.substring(1) : "-";
			String v2 = q2.length() == 3 ? q2.substring(1) : "-";
			String v3 = q3.length() == 3 ? q3.substring(1) : "-";
			String num = "";
			// Ranks 01 to 13 drive three groups: any card of that rank at slots 0 to 12, all three
			// cards of it at 33 to 45, and at least two of it at 46 to 58.
			for (int i = 0; i < 13; i++) {
				num = (i < 9 ? "0" : "") + (i + 1);
				strArr[0] += ((v1.equals(num) || v2.equals(num) || v3
						.equals(num)) ? "0" : (i < omissionArray.length ? omissionArray[i]
						: "-"))
						+ ",";
				strArr[4] += ((v1.equals(num) && v2.equals(num)
						&& v3.equals(num) ? "0"
						: ((i + 33) < omissionArray.length ? omissionArray[i + 33]
								: "-")))
						+ ",";
				// 对子
				strArr[5] += ((v1.equals(num) && v2.equals(num))
						|| (v1.equals(num) && v3.equals(num)) || (v2
						.equals(num) && v3.equals(num)) ? "0"
						: ((i + 46) < omissionArray.length ? omissionArray[i + 46]
								: "-")) + ",";
			}
			// Slots 13 to 16 are marked "0" only when all three suit digits equal 1, 2, 3 or 4
			// respectively.
			strArr[1] += (t1.equals(t2) && t1.equals(t3) && t1.equals("1")) ? "0"
					: (13 < omissionArray.length ? omissionArray[13] : "-");
			strArr[1] += (",");
			strArr[1] += (t1.equals(t2) && t1.equals(t3) && t1.equals("2")) ? "0"
					: (14 < omissionArray.length ? omissionArray[14] : "-");
			strArr[1] += (",");
			strArr[1] += (t1.equals(t2) && t1.equals(t3) && t1.equals("3")) ? "0"
					: (15 < omissionArray.length ? omissionArray[15] : "-");
			strArr[1] += (",");
			strArr[1] += (t1.equals(t2) && t1.equals(t3) && t1.equals("4")) ? "0"
					: (16 < omissionArray.length ? omissionArray[16] : "-");
			strArr[1] += ",";
			// Slots 17 to 20, 21 to 32 and 59 to 63 are copied from the omission list without
			// checking the draw.
			strArr[2] += (17 < omissionArray.length ? omissionArray[17] : "-");
			strArr[2] += ",";
			strArr[2] += (18 < omissionArray.length ? omissionArray[18] : "-");
			strArr[2] += ",";
			strArr[2] += (19 < omissionArray.length ? omissionArray[19] : "-");
			strArr[2] += ",";
			strArr[2] += (20 < omissionArray.length ? omissionArray[20] : "-");
			strArr[2] += ",";

			for (int i = 0; i < 12; i++) {
				strArr[3] += (i + 21 < omissionArray.length ? omissionArray[i + 21]
						: "-") + ",";
			}

			strArr[6] += (59 < omissionArray.length ? omissionArray[59] : "-");
			strArr[6] += ",";
			strArr[6] += (60 < omissionArray.length ? omissionArray[60] : "-");
			strArr[6] += ",";
			strArr[6] += (61 < omissionArray.length ? omissionArray[61] : "-");
			strArr[6] += ",";
			strArr[6] += (62 < omissionArray.length ? omissionArray[62] : "-");
			strArr[6] += ",";
			strArr[6] += (63 < omissionArray.length ? omissionArray[63] : "-");
			strArr[6] += ",";

			// Group order follows omission index order, so the output has 64 entries from index 0
			// to 63.
			result = strArr[0] + strArr[1] + strArr[2] + strArr[3] + strArr[4]
					+ strArr[5] + strArr[6];
			result = result.substring(0, result.length() - 1);

		}
		return result;
	}

	/**
	 * Returns true for games outside isDipin when the new issue does not directly follow the last
	 * one, unless the last issue sits at the value IssueHelper.getMaxIssue gives for the game.
	 */
	public static boolean needOpeningTips(GameModel gameModel,
			String nowIssue, String lastIssue) {
		boolean needTips = false;
		if (!isDipin(gameModel.gameCode)) {
			long nowIssueInt = 0, lastIssueInt = 0;
			try {
				// If either parse fails, the values parsed so far are kept and the rest stay 0, so
				// the comparison below still runs.
				nowIssueInt = Long.parseLong(nowIssue);
				lastIssueInt = Long.parseLong(lastIssue);
			} catch (Exception e) {
				Log.e("iws", "NeedOpeningTips parseint e:" + e);
			}
			// Consecutive issues such as 12345 then 12346 never need a tip; for 12345 then 12347
			// the last one's tail, 45, is compared with the game's maximum.
			if (nowIssueInt != lastIssueInt + 1) {
				if ("018".equals(gameModel.gameCode)) {
					// For "018" the last three digits are compared; every other game uses the last
					// two.
					if (lastIssueInt % 1000 != IssueHelper
							.getMaxIssue(gameModel.gameCode)) {
						needTips = true;
					}
				} else {
					if (lastIssueInt % 100 != IssueHelper
							.getMaxIssue(gameModel.gameCode)) {
						needTips = true;
					}
				}
			}
		}
		return needTips;
	}
}
