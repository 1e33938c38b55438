/*
 * Converts lottery issue strings into a short sequence number for each game code and formats that
 * number for display. shortIssue parses a slice whose position depends on the game. getMaxIssue
 * gives the highest sequence for a game. getNextIssue uses it to wrap forward, and
 * openingIssueString uses it to step back. shortIssueStringFormat zero-pads the number and appends
 * 期. An unknown game code gives 1 from shortIssue and 0 from getMaxIssue.
 */
package cai88.common;

import android.util.Log;

/**
 * 期数助手类
 */
public class IssueHelper {
	
	/**
	 * The result falls back to 1 in these cases: the game is unmatched (tempStr stays empty), the
	 * string is too short or null, or the slice is not numeric. Each case throws, and the
	 * exception is caught and logged. Example for "024": "0123456789" slices [8,10) to "89",
	 * giving 89.
	 */
	public static int shortIssue(String issueStr,String gamecode){
		int sortiss = 1;
        try{
        	String tempStr = "";
    		if("024".equals(gamecode) || "bozhong31".equals(gamecode) || "106".equals(gamecode)
    				|| "sh115".equals(gamecode) || "xj115".equals(gamecode) || "klsf".equals(gamecode)){
    			tempStr = issueStr.substring(8, 10);
    		}else if("k3".equals(gamecode) || "023".equals(gamecode) || "jxk3".equals(gamecode) 
    				|| "gxk3".equals(gamecode) || "cqklsf".equals(gamecode) || "gxklsf".equals(gamecode)
    				|| "006".equals(gamecode)){
    			tempStr = issueStr.substring(7, 9);
    		}else if("022".equals(gamecode)){
    			tempStr = issueStr.substring(9,11);
    		}else if("018".equals(gamecode)){
    			// Strings longer than 9 characters move the three-character slice from [6,9) to
    			// [8,11).
    			int yearCount = 2;
    			if (issueStr.length() > 9) yearCount = 4;
    			tempStr = issueStr.substring(4+yearCount,yearCount+7);
        	}else if("ssq".equals(gamecode) || "3d".equals(gamecode) || "307".equals(gamecode)){
        		tempStr = issueStr.substring(4, 7);
        	}else if("107".equals(gamecode)){
        		tempStr = issueStr.substring(6, 8);
        	}else if("PaiLieSan".equals(gamecode) || "PaiLieWu".equals(gamecode) 
        			|| "QiXingCai".equals(gamecode) || "ChaoJiDaLeTou".equals(gamecode)){
        		tempStr = issueStr.substring(2, 5);
        	}else if("poker3".equals(gamecode)){
        		// Takes everything from index 6 to the end, so the length varies.
        		tempStr = issueStr.substring(6);
        	}        		
        	// An empty tempStr makes parseInt throw, which keeps the fallback of 1.
        	sortiss = Integer.parseInt(tempStr);
        } catch(Exception e) {
        	Log.e("iws", "shortIssue e:" + e);
        }
        
    	return sortiss;
	}
	
    //获取下一期期号
	public static int getNextIssue(int issue,String gamecode){
		// Wraps to 1 after the game's maximum. For k3, 82 gives 83, which exceeds 82, so the
		// result is 1. For an unknown game the maximum is 0, so any non-negative issue gives 1.
		int nextIssue = issue + 1;
    	try{
    		// A null gamecode makes getMaxIssue throw. The exception is caught, and issue + 1 is
    		// returned unwrapped.
    		if(nextIssue > getMaxIssue(gamecode)){
            	nextIssue = 1;
            }
    	} catch(Exception e){
    		Log.e("iws", "getNextIssue e:" + e);
    	}
    	return nextIssue;
	}
	
    //获取相应彩种的最大期数
    public static int getMaxIssue(String gamecode){
    	// An unmatched code returns 0. Unlike shortIssue, this method throws on a null gamecode.
    	int maxno = 0;
    	if(gamecode.equals("024")){
			maxno = 80;
		}else if(gamecode.equals("022")){
			maxno = 78;
		}else if(gamecode.equals("k3")){
			maxno = 82;
		}else if(gamecode.equals("023")){
			maxno = 87;
		}else if(gamecode.equals("jxk3")){
			maxno = 84;
		}else if(gamecode.equals("gxk3")){
			maxno = 78;
		}else if(gamecode.equals("018")){
			maxno = 120;
		}else if (gamecode.equals("006")) {
			maxno = 84;
		}else if(gamecode.equals("ssq")){
			maxno = 153;
		}else if(gamecode.equals("3d")){
			maxno = 358;
		}else if(gamecode.equals("307")){
			maxno = 153;
		}else if(gamecode.equals("bozhong31")){
			maxno = 84;
		}else if(gamecode.equals("106")){
			maxno = 78;
		}else if(gamecode.equals("107")){
			maxno = 78;
		}else if(gamecode.equals("sh115")){
			maxno = 90;
		}else if(gamecode.equals("xj115")){
			maxno = 97;
		}else if(gamecode.equals("ChaoJiDaLeTou")){
            maxno = 154;
        }else if(gamecode.equals("QiXingCai")){
			maxno = 153;
		}else if(gamecode.equals("PaiLieSan") || gamecode.equals("PaiLieWu")){
			maxno = 358;
		}else if(gamecode.equals("klsf")){
			maxno = 84;
		}else if(gamecode.equals("cqklsf")){
			maxno = 97;
		}else if (gamecode.equals("gxklsf")){
			maxno = 50;
		}else if (gamecode.equals("poker3")){
			maxno = 79;
		}
    	return maxno;
    }
    
    /**
     * Parses the string, then formats it. For k3, "0123456789" slices to "78", which gives "078期".
     */
    public static String shortIssueString(String issueStr, String gameCode){
    	int tmpIssueNum = IssueHelper.shortIssue(issueStr, gameCode);
		return shortIssueStringFormat(tmpIssueNum, gameCode);
    }
    
    public static String openingIssueString(String nowIssue, String gameCode){
    	String openingIssueStr;
    
    	// Gives the formatted number one below the current short issue, e.g. 5 → 4. A current
    	// value of 1 gives the game's max, so k3 gives 82. The result is empty when
    	// the value does not exceed 1, as for unknown games.
    	int shortIssueInt = IssueHelper.shortIssue(nowIssue, gameCode);
    	if (shortIssueInt == 1) shortIssueInt = IssueHelper.getMaxIssue(gameCode) + 1;
    	
    	if(shortIssueInt > 1){
       		--shortIssueInt;
       		openingIssueStr = IssueHelper.shortIssueStringFormat(shortIssueInt, gameCode);
       	}
    	else {
   			openingIssueStr = "";
   		}
    	return openingIssueStr;
    }
    
    /**
     * Codes in the first list, plus any that Common.isShishicai accepts, are padded to three
     * digits: 7 gives "007期" and 42 gives "042期". All other codes are padded to two digits, so 7
     * gives "07期". Numbers wider than the pad are left intact.
     */
    private static String shortIssueStringFormat(int shortIssueInt, String gameCode){
    	String tempStr = "";
    	if("ssq".equals(gameCode) || "ChaoJiDaLeTou".equals(gameCode) || Common.isShishicai(gameCode) || "023".equals(gameCode) 
    			|| "k3".equals(gameCode) || "022".equals(gameCode) || "jxk3".equals(gameCode) || "gxk3".equals(gameCode) 
    			|| "3d".equals(gameCode) || "PaiLieSan".equals(gameCode) || "PaiLieWu".equals(gameCode) 
    			|| "307".equals(gameCode) || "QiXingCai".equals(gameCode) || "gxklsf".equals(gameCode) || "cqklsf".equals(gameCode) ){//少于3位的需要进行补0
    		if(shortIssueInt < 10){
    			tempStr = "00";
    		}else if(shortIssueInt > 9 && shortIssueInt < 100){
    			tempStr = "0";
    		}
    	}
    	else {
    		if (shortIssueInt < 10){
				tempStr ="0";
    		}
    	}
    	return tempStr+shortIssueInt+"期";
    }
}
