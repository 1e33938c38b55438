/*
 * String keys kept in one place so every reader and writer of a stored value spells it the same
 * way.
 */
package cn.pririrex.www.entities;

public class PreferencesNames {
    public static final String CHECK_STATUS = "check_status";
    public static final String TEMP_TYPE = "temp_type";
    public static final String TEMP_CONTENT = "temp_content";
    public static final String MY_SUBSCRIBES_DATA = "my_subscribes_data";
    public static final String MAIN_SUBSCRIBE_DATA = "main_subscribe_data";
}
