/*
 * Holds process-wide static values: a token string and a pass flag.
 */
package cai88.common;

public class CbbApplication {
	public static String token ="";
    public static boolean isPass=true;
}
