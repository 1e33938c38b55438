/*
 * Asks the server whether a newer app version exists and offers a download-and-install flow.
 * checkUpdate stores the server's UpdateInfo in UpdateVersionManager, posts an UpdateHintEvent,
 * sets the check status flag, and then decides whether to show the update dialog. showUpdateDialog
 * prepares one download request into the app's external files directory. Its red button queues the
 * request on a shared ThinDownloadManager, and the download's completion calls install to launch
 * the package installer. The download manager and the current download id are static, so both
 * persist across dialogs and checks.
 */
package cn.pririrex.www.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.event.UpdateHintEvent;
import cn.pririrex.www.manager.UpdateVersionManager;
import cn.pririrex.www.utils.MyDialog;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.io.File;

import retrofit2.Response;

public class UpdateHandler {
    /**
     * Id of the last queued download. It starts at 0, is replaced on each add, and is used to ask
     * the manager about that download before starting another.
     */
    private static int downloadId = 0;
    private static ThinDownloadManager sDownloadManager;

    public static void checkUpdate(final Activity activity, final boolean isFromPersonalFragment) {

        VipcDataClient.getMainData().
                checkUpdate(UpdateVersionManager.getInstance().getSelfMarket(activity.getApplicationContext()))
                .enqueue(new MyRetrofitCallback<UpdateInfo>() {
                    @Override
                    protected void responseSuccessful(Response<UpdateInfo> response) {
                        super.responseSuccessful(response);
                        UpdateInfo updateInfo = response.body();
                        UpdateVersionManager.getInstance().setUpdateInfo(updateInfo);
                        EventBus.getDefault().post(new UpdateHintEvent());
                        int selfVerionCode = UpdateVersionManager.getInstance().getSelfVersionCode(activity.getApplicationContext());
                        //检查屏蔽更新
                        if (updateInfo.getCheck() == selfVerionCode) {//当前版本与check版本一致，屏蔽更新
                            UpdateVersionManager.getInstance().setCheckStatus(activity.getApplicationContext(), true);
                        } else {//关闭屏蔽更新
                            UpdateVersionManager.getInstance().setCheckStatus(activity.getApplicationContext(), false);
                        }

                        // isFromPersonalFragment为true时，主动检查版本
                        if (updateInfo.getCurrentVersion() > selfVerionCode) {
                            if (updateInfo.isUpdate()) {
                                showUpdateDialog(updateInfo, activity);
                            } else {
                                if (isFromPersonalFragment) {
                                    showUpdateDialog(updateInfo, activity);
                                }
                            }
                        } else {
                            if (isFromPersonalFragment) {
                                ToastUtils.show(activity.getApplicationContext(), "已是最新版本");
                            }
                        }

                    }
                });
    }

    private static void showUpdateDialog(final UpdateInfo updateInfo, final Activity activity) {

        final MyDialog dialog = new MyDialog(activity, R.layout.dialog_update, android.R.style.Theme_Translucent_NoTitleBar);
        final String fileName = UpdateVersionManager.getInstance().getUpdateFileName(activity.getApplicationContext());
        // The target is the root of the external files directory plus the manager's file name. The
        // same path is later handed to install.
        final String filesDir = activity.getApplicationContext().getExternalFilesDir("") + "/" + fileName;
        final String targetUrl = UpdateVersionManager.getInstance().getDownloadUrl(activity.getApplicationContext());
        dialog.setTitleText("检测到新版本");
        dialog.setRedButtonText("更新");
        dialog.setMessageText(updateInfo.getUpdateInfo());

        // Created lazily once and reused, so a query with the stored downloadId reaches the same
        // manager that queued that download.
        if (sDownloadManager == null) {
            sDownloadManager = new ThinDownloadManager();
        }
        final ThinDownloadManager downloadManager = sDownloadManager;
        final Uri downloadUri = Uri.parse(targetUrl);
        final Uri destinationUri = Uri.parse(filesDir);
        RetryPolicy retryPolicy = new DefaultRetryPolicy();

        final DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.LOW)
                .setRetryPolicy(retryPolicy)
                .setDownloadContext("DownloadUpdate")
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // Installs from the same path that the request wrote to.
                        install(filesDir, activity.getApplicationContext());
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        ToastUtils.show(activity.getApplicationContext(), "下载出错，请稍后重试");
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                });

        dialog.setOnDialogButtonsClickedListener(new MyDialog.DialogButtonsClickedListener() {
            @Override
            public void onRedButtonClicked() {
                // 当下载管理器中查不到该下载任务(64)时才开始下载
                if (downloadManager.query(downloadId) == 64) {
                    //开始下载
                    downloadId = downloadManager.add(downloadRequest);
                    ToastUtils.show(activity.getApplicationContext(), "正在下载中……");
                }

            }

            @Override
            public void onWhiteButtonClicked() {

            }
        });
        dialog.show();
    }

    /**
     * Starts the installer and returns true only when the path names an existing, non-empty
     * regular file; otherwise it starts nothing and returns false. FLAG_ACTIVITY_NEW_TASK is
     * required because callers pass an application context, which cannot start an activity without
     * it.
     */
    public static boolean install(String filePath, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File the_file = new File(filePath);
        if (the_file != null && the_file.length() > 0 && the_file.exists() && the_file.isFile()) {
            intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        return false;
    }
}
