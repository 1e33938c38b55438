/*
 * Parsed update data: check and currentVersion as ints, downloadPrefix and updateInfo as strings,
 * and an update flag that stays false unless set.
 */
package cn.pririrex.www.entities;

public class UpdateInfo {
    private int check;
    private int currentVersion;
    private String downloadPrefix;
    private String updateInfo;
    private boolean update;

    public int getCheck() {
        return check;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public String getDownloadPrefix() {
        return downloadPrefix;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean isUpdate() {
        return update;
    }
}
