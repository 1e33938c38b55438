/*
 * Keeps one process-wide copy of the latest update info and compares it with the running app's
 * version code and channel, which are read once through Common and then cached. The update info is
 * set from outside. Until it is set, isNeedUpdate answers false and getDownloadUrl returns an
 * empty string. The check switch is stored in shared preferences, and changing it posts an
 * UpdateCheckStatusEvent on the default EventBus.
 */
package cn.pririrex.www.manager;

import android.content.Context;

import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.event.UpdateCheckStatusEvent;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PreferencesUtils;

import de.greenrobot.event.EventBus;

public class UpdateVersionManager {
    private static volatile UpdateVersionManager instance;
    private UpdateInfo updateInfo;
    private String selfMarket;
    private int selfVersionCode;

    /**
     * Double-checked locking: the volatile field lets other threads see the instance built inside
     * the lock.
     */
    public static UpdateVersionManager getInstance() {
        if (instance == null) {
            synchronized (UpdateVersionManager.class) {
                if (instance == null) {
                    instance = new UpdateVersionManager();
                }
            }
        }
        return instance;
    }

    public String getSelfMarket(Context context) {
        if (this.selfMarket == null) {
            this.selfMarket = Common.getChannelID(context);
        }
        return this.selfMarket;
    }

    public int getSelfVersionCode(Context context) {
        // Zero marks the value as not yet read, so a real version code of 0 would be looked up
        // again on every call.
        if (this.selfVersionCode == 0) {
            this.selfVersionCode = Common.getVersionCode(context);
        }
        return this.selfVersionCode;
    }

    public UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    public void setUpdateInfo(UpdateInfo info) {
        this.updateInfo = info;
    }

    public String getUpdateFileName(Context context) {
        // updateInfo must be set first. With current version 25 and channel "abc", the name is
        // "vipc25-abc.apk".
        return "vipc" + this.updateInfo.getCurrentVersion() + "-" + this.getSelfMarket(context) + ".apk";
    }

    public String getDownloadUrl(Context context) {
        String url = "";
        // A prefix is used only if it has at least two characters. A slash is added only when one
        // is missing, so "dl" and "dl/" both give "dl/vipc25-abc.apk".
        if (this.updateInfo != null && this.updateInfo.getDownloadPrefix() != null && this.updateInfo.getDownloadPrefix().length() > 1)
            if ("/".equals(this.updateInfo.getDownloadPrefix().substring(this.updateInfo.getDownloadPrefix().length()-1, this.updateInfo.getDownloadPrefix().length())))
                url = this.updateInfo.getDownloadPrefix() + this.getUpdateFileName(context);
            else
                url = this.updateInfo.getDownloadPrefix() + "/" + this.getUpdateFileName(context);
            return url;

    }

    public boolean isNeedUpdate(Context context) {

        boolean isNeed = false;
        if (this.updateInfo == null) {
            isNeed = false;
        } else {
            // Only a strictly greater remote version counts; an equal version means no update.
            if (this.updateInfo.getCurrentVersion() > getSelfVersionCode(context)) {
                isNeed = true;
            }
        }
        return isNeed;
    }


    /**
     * 返回版本检测开关状态
     * @param context
     * @return
     */
    public boolean getCheckStatus(Context context){
        // Defaults to on when nothing has been stored.
        return PreferencesUtils.getBoolean(context, PreferencesNames.CHECK_STATUS,true);
    }

    public void setCheckStatus(Context context,boolean status){
        PreferencesUtils.putBoolean(context, PreferencesNames.CHECK_STATUS, status);
        UpdateCheckStatusEvent event = new UpdateCheckStatusEvent();
        event.setStatus(status);
        EventBus.getDefault().post(event);
    }

}
