/*
 * Checks a server for a newer Android release, asks the user, downloads the package with a
 * progress dialog, then hands it to the system installer and ends the process. checkUpdate must
 * run first, because it stores the Activity that every dialog, file path and install call in this
 * class uses. Control then flows checkUpdate → showUpdateDialog → startDownload → downloadApk →
 * showProgressDialog → installApk. The static flags cancelled and dialogShowing record the user's
 * cancel choice and whether an update flow is open, and they are shared by every caller.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.bean.UpdataBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.modelpersenter.UpdataModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

public class AppUpdater {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    public static volatile AppUpdater instance;
    /**
     * Set only by checkUpdate and read by the dialog, download and install methods, so calling any
     * of those before checkUpdate finds it null.
     */
    public Activity activity;
    // 用户在更新对话框中点击了取消
    public static boolean cancelled = false;
    // 更新流程进行中（对话框已弹出且尚未安装或取消）
    public static boolean dialogShowing = false;

    // 获取AppUpdater实例，如果为null则创建
    public static AppUpdater getInstance() {
        // The first check avoids locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (null == instance) {
            // The lock is taken on the HttpGetMessage class object, so it also contends with any
            // other code that synchronizes on that class.
            synchronized (HttpGetMessage.class) {
                if (null == instance) {
                    instance = new AppUpdater();
                }
            }
        }
        return instance;
    }

    // 开始下载
    private void startDownload(AlertDialog dialog, String updateUrl, String newVersion) {
        // The prompt is closed before the download starts so that the progress dialog opened by
        // downloadApk replaces it.
        dialog.dismiss();
        ToastUtil.toastLongMessage("开始下载...");
        downloadApk(updateUrl,newVersion);
    }

    // 显示更新对话框
    public final void showUpdateDialog(String content, boolean isUpdate, String updateUrl, String newVersion) {
        // The flag is raised before the finishing check, so an early return still leaves it set.
        dialogShowing = true;

        // Skips showing a window when the stored Activity is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_updateapk, null, false);
        TextView tv = view.findViewById(R.id.pri_text_msg);
        ImageButton imageButton = view.findViewById(R.id.pri_cancle);
        TextView tv_version = view.findViewById(R.id.top_version);
        // The label is the server version with a "V" prefix, so "2.5.0" is shown as "V2.5.0".
        tv_version.setText("V"+newVersion);
        Button button = view.findViewById(R.id.update_confirm);
        tv.setText(content);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // Both branches make the dialog non-cancelable, so the back key and outside touches never
        // close it. isUpdate only decides whether the close button exists; when it is hidden, the
        // only way out is to start the download.
        if (!isUpdate) {
            alertDialog.setCancelable(false);
            imageButton.setVisibility(View.GONE);
        } else {
            alertDialog.setCancelable(false);
            imageButton.setVisibility(View.VISIBLE);
        }

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//防止白色边框出现
        alertDialog.setView(view);
        alertDialog.show();
        // The width is 70% of the screen, for example 756 px on a 1080 px wide screen, and the
        // height wraps the content.
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity)*0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(button, () -> {
            startDownload(alertDialog,updateUrl,newVersion);
        });
        //点击取消关闭对话框
        RxViewUtil.RxViewOnclick(imageButton, () -> {

            //取消下载，对话框关闭
            cancelled = true;
            // Clearing the flag here marks the update flow as ended without an install.
            dialogShowing =false;
            alertDialog.dismiss();
        });
    }


    // 下载进度的对话框
    public final void showProgressDialog(File destFileDir, String updateUrl, String file_name) {
        if (activity.isFinishing()) {
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.update_progress, null);
        TextView messageText = inflate.findViewById(R.id.dia_text_msg);
        Button confirmButton = inflate.findViewById(R.id.dia_confirm);

        // The dialog is non-cancelable, so it closes only through its confirm button, a completed
        // download or a download error.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//防止白色边框出现
        alertDialog.setView(inflate);

        alertDialog.setCancelable(false);
        alertDialog.show();

        // The width is 80% of the screen, for example 864 px on a 1080 px screen.
        alertDialog.getWindow().setLayout((int)(ScreenUtils.getScreenWidth(activity)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Progress callbacks rewrite the message as the app name plus "_Android.apk" and the
        // percentage, for example "…_Android.apk  42%". Success installs the package, and an error
        // or failure shows the message and closes the dialog.
        HttpGetMessage.getInstance().downlogeApk(updateUrl, destFileDir, new UpdataModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                String  string=Application.getContext().getResources().getString(com.pushsdk.R.string.app_name);
                messageText.setText(string+"_Android.apk"+"  100%");
                installApk(destFileDir);
                alertDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
                alertDialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                alertDialog.dismiss();

            }

            @Override
            public void onProgess(int progress) {
                // At 100 the dialog is closed instead of updated, while onSuccess separately
                // writes the 100% text and starts the install.
                if (progress!=100){
                    String  string=Application.getContext().getResources().getString(com.pushsdk.R.string.app_name);
                    messageText.setText(string+"_Android.apk"+"  "+progress+"%");
                }else {
                    alertDialog.dismiss();
                }
            }
        });
    }

    // 安装apk
    public void installApk(File file) {
        // The flag is cleared before the process ends, because nothing after System.exit runs.
        dialogShowing = false;

        // The authority is the package name plus ".fileprovider", which has to match a
        // FileProvider declared for this package, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
        // All tracked activities are finished and the process exits, so the installer can replace
        // the running app.
        ActivityCollector.finishAll();
        System.exit(0);
    }

    /**
     * isShow is true for a user-initiated check: it shows "already latest" toasts and always shows
     * the prompt when a newer version exists. When it is false, the prompt appears only if the
     * server sets isPop to 1.
     */
    public void checkUpdate(Activity activity, boolean isShow) {
        this.activity = activity;
        HttpGetMessage.getInstance().Update(new ModelCallback<UpdataBean>() {
            @Override
            public void onSuccess(UpdataBean data) {
                if (data.getData() != null) {
                    String version = data.getData().getAndroidNewVersion();
                    if (version != null) {
                        // The installed version is compared as this fixed string rather than read
                        // from the package.
                        String localVersion = "2.4.0";
                        String oldVersion = data.getData().getAndroidNewVersion().trim();
                        // A server version that is blank after trimming counts as "no update".
                        if (oldVersion != null && oldVersion.equals("")) {
                            if (isShow) {
                                ToastUtil.toastLongMessage("当前为最新版本");
                            }
                            return;
                        }
                        // Dots are stripped and the digits are compared as integers: "2.4.1"
                        // becomes 241, which is greater than 240, so the prompt is shown. A
                        // version containing non-digit characters makes Integer.valueOf throw
                        // NumberFormatException.
                        Integer versionCode = Integer.valueOf(oldVersion.replace(".", ""));
                        Integer localCode = Integer.valueOf(localVersion.replace(".", ""));
                        if (localCode < versionCode) {
                            if (isShow) {
                                // isUpdate equal to 0 is passed as true, which makes the close
                                // button visible.
                                showUpdateDialog(data.getData().getContent(), data.getData().getIsUpdate()==0?true:false,data.getData().getAndroidDownloadUrl(),data.getData().getAndroidNewVersion());
                            } else {
                                if (data.getData().getIsPop() == 1){
                                    showUpdateDialog(data.getData().getContent(), data.getData().getIsUpdate()==0?true:false,data.getData().getAndroidDownloadUrl(),data.getData().getAndroidNewVersion());
                                }
                            }
                        } else {
                            if (isShow) {
                                ToastUtil.toastLongMessage("当前为最新版本");
                            }
                        }

                    } else {
                        if (isShow) {
                            ToastUtil.toastLongMessage("当前为最新版本");
                        }

                        // With no version from the server, leftover ".apk" files in the app's
                        // external files directory are deleted.
                        File[] externalCacheDirs = AppUpdater.this.activity.getExternalFilesDir(null).listFiles(new FilenameFilter() {
                            @Override
                            public boolean accept(File file, String filename) {
                                return filename.endsWith(".apk");
                            }
                        });
                        for (File file1 : externalCacheDirs) {
                            file1.delete();
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    public final void downloadApk(String updateUrl,String newVersion) {
        // The target is a file named after the version, for example "2.5.0.apk", inside the app's
        // external files directory.
        File destFileDir = new File(activity.getExternalFilesDir(null), newVersion+ ".apk");
        if (!destFileDir.exists()) {
            try {
                // An empty file is created if it is missing. An IOException is only printed, and
                // the download still proceeds.
                destFileDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // newVersion is passed as the third argument.
        showProgressDialog(destFileDir, updateUrl,newVersion);

    }
}
