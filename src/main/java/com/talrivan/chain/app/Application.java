/*
 * Sets up the application process. onCreate returns early in any process other than the main one,
 * then stores the application Context in appContext, which every static helper here reads, so
 * those helpers depend on onCreate having run first. It then sends server requests whose callbacks
 * fill static ConstantUtil fields with URLs and start the chat SDK with the returned app ID, and
 * it registers ForegroundTracker, which counts started activities to tell foreground from
 * background and switches the offline push mode to match. Crash reporting, analytics and push
 * settings live in setBugly, which onCreate does not call; initBugly and setBuglyPre are separate
 * static entry points.
 */
package com.talrivan.chain.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SDKidBean;
import com.tencent.qcloud.tuicore.bean.TemplateListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import app.event.ClickEvent;
import app.startup.AppInitCallable;
import app.util.TimeoutExecutor;

import lib.event.bus.EventDispatcher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import me.jessyan.autosize.AutoSize;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Extends MultiDexApplication so the app can load code from more than one dex file.
 */
public class Application extends MultiDexApplication {

    // 占位值，需替换为实际的 IM SDKAppID
    private static final int DEFAULT_SDK_APP_ID = 0;

    /**
     * Set in onCreate, and only in the main process, so it stays null in other processes and
     * before onCreate runs; getAppContext, getContext and the static helpers that use them depend
     * on this.
     */
    public static Context appContext; // 应用级 Context

    //未捕获异常时结束所有 Activity 并退出进程
    public Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Builds the text of the throwable's trace and then of each nested cause in turn,
            // walking getCause until it yields null.
            final StringWriter writer = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            Throwable cause = e.getCause();
            while (cause != null){
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.flush();
            printWriter.close();
            writer.toString();
            // All activities tracked by ActivityCollector are finished first, because killProcess
            // on the own pid does not return and nothing after it would run.
            ActivityCollector.finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    public static Context getAppContext(){
        return appContext;
    }

    /**
     * Declares a String result and Exception but always returns null after setBugly has run.
     */
    public static String initBugly() throws Exception{
        setBugly();
        return null;
    }

    public static String getChannel(){
        try
        {
            // GET_META_DATA is required, or metaData is left unfilled; the value read is the
            // UMENG_CHANNEL entry of the manifest meta-data.
            ApplicationInfo appInfo = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo!=null){
                return appInfo.metaData.getString("UMENG_CHANNEL");
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Reached when appInfo is null or when the package lookup throws NameNotFoundException,
        // giving the empty string.
        return "";
    }
    public static Context getContext() {
        return appContext;
    }

    /**
     * 获取OAID
     * @param context
     * @return OAID，获取失败时返回空字符串
     */
    public static String getOAID(Context context){
        // Starts out empty, so any exception in the lookup, including a null Info whose getId call
        // throws inside the try, is printed and yields an empty string.
        String oaid = "";
        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            oaid = idInfo.getId(); //oaid
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }
    /**
     * Reads getContext, so appContext must already be set; the Android ID is read through
     * TUILogin's context, which onCreate sets to the same value.
     */
    public static void setBugly(){
        //设备 ID
        ConstantUtil.IMSI = Settings.System.getString(TUILogin.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        //手机系统版本
        ConstantUtil.systemVersion = "Android "+ Build.VERSION.RELEASE;
        //获取渠道
        ChannelReaderUtil.getChannel(getContext());
        // 初始化Bugly SDK
        CrashReport.initCrashReport(getContext(), ConstantUtil.BUGLY_APPID, false);
        // A failed lookup leaves OAID as the empty string, as getOAID returns.
        ConstantUtil.OAID = getOAID(getContext());
        // preInit comes before init, and each call reads the channel from the manifest again
        // through getChannel.
        UMConfigure.preInit(getContext(),"YOUR_UMENG_APPKEY",getChannel());
        UMConfigure.init(getContext(),"YOUR_UMENG_APPKEY",getChannel(), UMConfigure.DEVICE_TYPE_PHONE,"");

        //关闭互相拉起
        XGPushConfig.enablePullUpOtherApp(getContext(),false);
    }



    public static void setBuglyPre() {
        // 限时 4 秒执行初始化任务
        AppInitCallable appInitCallable = AppInitCallable.INSTANCE;
        try {
            // Runs AppInitCallable.INSTANCE with a 4 second limit; a timeout, an interruption or a
            // failure inside the task is only printed, so startup carries on in every case.
            TimeoutExecutor.runWithTimeout(appInitCallable, 4L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two separate try blocks each catch their own exceptions, so the second reflection step still
     * runs if the first one fails.
     */
    public void closeAndroid10Dialog() {
        try {
            // Only loads the hidden PackageParser$Package class and makes its String constructor
            // accessible; nothing is constructed.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor ctor = clazz.getDeclaredConstructor(String.class);
            ctor.setAccessible(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as the receiver and returns
            // this process's ActivityThread.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets mHiddenApiWarningShown to true on that instance, marking the hidden-API warning
            // as already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public void onCreate() {
        super.onCreate();

        // Placed before the process check, so AutoSize is set up in every process of the app, not
        // just the main one.
        AutoSize.initCompatMultiProcess(this);

        /*
         * 以下工作仅针对主进程
         * */
        String processName = getCurrentProcessName(this);
        String packageName = getPackageName();
        // Everything below runs only in the process named after the package; other processes stop
        // here. A process whose name the system does not give is taken for the app's own.
        if (processName != null && !processName.equals(packageName)) return;

        // appContext is set and handed to TUILogin in the same step; setBugly later reads the
        // context from both places.
        TUILogin.setAppContext(appContext = getApplicationContext());

        closeAndroid10Dialog();

        // 使用空的 VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        // loginsave is called only when ShareUtils holds a non-empty USER_ID; its three callbacks
        // do nothing with the outcome.
        if(!TextUtils.isEmpty(ShareUtils.getString(this, ConstantUtil.USER_ID,""))){
            HttpGetMessage.getInstance().loginsave(new ModelCallback<MsgBean>() {

                @Override
                public void onSuccess(MsgBean data) {
                }

                @Override
                public void onError(String data) {


                }

                @Override
                public void onFailure(String data) {

                }
            });
        }


        // 判断前后台切换
        registerActivityLifecycleCallbacks(new ForegroundTracker());

        // IjkPlayer
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());


        //二维码
        HttpGetMessage.getInstance().dictionary("chain_qr_code", new ModelCallback<TemplateListBean>() {

            // Matches each entry's key against a fixed set of names and stores its value in the
            // matching ConstantUtil field. Unlisted keys are ignored, and if a key repeats, the
            // last entry wins because the loop never stops early.
            @Override
            public void onSuccess(TemplateListBean data) {
                // The list is iterated directly, so the response must carry non-null data with a
                // list in it.
                List<TemplateListBean.DataBean> templateListBeans = data.getData();
                for (TemplateListBean.DataBean templateListBean : templateListBeans) {
                    if (templateListBean.getDictKey().equals("app_prod_promotion")){
                        ConstantUtil.ERWEIMA_URL=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("app_prod_vcard_homepage")){
                        ConstantUtil.CARD_URL=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("h5_root_url")){
                        ConstantUtil.BASE_H5=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("lingxiaoxi_url")){
                        ConstantUtil.LINGXIAOXI_H5=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("intelligent_customer_expansion_url")){
                        ConstantUtil.LINGXIAOXI_ZNTK=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("ai_card_url")){
                        ConstantUtil.LINGXIAOXI_AIMP=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("ai_card_share_url")){
                        ConstantUtil.LINGXIAOXI_MPZF=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("business_card_details_url")){
                        ConstantUtil.LINGXIAOXI_DZMP=templateListBean.getDictValue();
                    }
                    if (templateListBean.getDictKey().equals("business_card_edit_url")){
                        ConstantUtil.LINGXIAOXI_BJMP=templateListBean.getDictValue();
                    }
                }


            }

            // On error or failure, every ConstantUtil URL field keeps whatever value it held
            // before.
            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String data) {

            }
        });
        //分享域名
        HttpGetMessage.getInstance().dictionary("chain_domain", new ModelCallback<TemplateListBean>() {

            @Override
            public void onSuccess(TemplateListBean data) {
                // Only chaolian_url is used; SHARE_BASE_URL keeps its previous value when the key
                // is absent or the request fails.
                List<TemplateListBean.DataBean> templateListBeans = data.getData();
                for (TemplateListBean.DataBean templateListBean : templateListBeans) {
                    if (templateListBean.getDictKey().equals("chaolian_url")){
                        ConstantUtil.SHARE_BASE_URL=templateListBean.getDictValue();
                    }
                }
            }

            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String data) {

            }
        });
        // The chat SDK is started in whichever of the three callbacks fires: success uses the
        // server's ID parsed from its string form, while error and failure fall back to
        // DEFAULT_SDK_APP_ID.
        HttpGetMessage.getInstance().getsdkAppID(new ModelCallback<SDKidBean>() {
            @Override
            public void onSuccess(SDKidBean sdkidBean){
                //初始化聊天环境
                TUILogin.init(getAppContext(), Integer.parseInt(sdkidBean.getData().getSdkAppId()), null, null);
                ConstantUtil.WXAPPLET_ID=sdkidBean.getData().getAppletId();

            }

            @Override
            public void onError(String error) {
                //初始化聊天环境
                TUILogin.init(getAppContext(), DEFAULT_SDK_APP_ID, null, null);

            }

            @Override
            public void onFailure(String error) {
                //初始化聊天环境
                TUILogin.init(getAppContext(), DEFAULT_SDK_APP_ID, null, null);

            }
        });


    }



    // 判断前后台切换
    public class ForegroundTracker implements ActivityLifecycleCallbacks {
        /**
         * 打开的Activity数量统计
         */
        public int startedCount = 0;

        /**
         * 上一个停止的Activity是否因配置变化而停止
         */
        public boolean configChanging;

        /**
         * 未读数变化的listener
         */
        public final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
            // Has no body; it is added when the app goes to the background and removed when it
            // returns to the foreground.
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {

            }

        };

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // A non-null savedInstanceState means the activity is being recreated. Unless the last
            // stop came from a configuration change, a fresh HomeActivity is started as well.
            if (savedInstanceState != null && !configChanging) {
                Intent intent = new Intent(activity, HomeActivity.class);
                // NEW_TASK is needed because startActivity is called on the Application context,
                // not on the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // startedCount counts activities between onStart and onStop, so going from 0 to 1
            // means a return to the foreground. For example, when A stops for rotation the count
            // goes from 1 to 0 and configChanging becomes true; A then restarts, the count goes
            // from 0 to 1, and this branch is skipped.
            if (startedCount == 1 && !configChanging) {
                // A HOME_FIRM ClickEvent is posted on each return to the foreground.
                EventDispatcher.getInstance().post(new ClickEvent(ClickEvent.EventType.HOME_FIRM, null,""));
                //说明从后台回到了前台
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                //移除未读数监听
                V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            }
            // Cleared after every start, so a configuration-change mark only affects the one start
            // that follows it.
            configChanging = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // A count of 0 with no configuration change means the last started activity has
            // stopped, so the app has gone to the background.
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                //说明从前台退到了后台
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        // The Long total is narrowed with intValue, which keeps only its low 32
                        // bits, before being passed to doBackground.
                        int nu =  aLong.intValue();
                        V2TIMManager.getOfflinePushManager().doBackground(nu, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                // Added at once, while the unread-count request above finishes later through its
                // callback.
                V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            }
            // Records whether this stop came from a configuration change; the next
            // onActivityStarted and onActivityCreated read it.
            configChanging = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    // 获取当前的进程的名字（即当前进程是属于哪一个进程）
    public final String getCurrentProcessName(Context context) {
        // Finds the entry whose pid matches this process among the running processes that
        // ActivityManager reports.
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
        // Returns null when the system gives no list; onCreate then treats the process as the main
        // one.
        if(runningAppProcessInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
            if (appProcess.pid == android.os.Process.myPid()) {
                String processName = appProcess.processName;
                if (processName != null) {
                    return processName;
                }
            }
        }
        // Also null when no entry matches this pid or the matching entry has a null name.
        return null;
    }

}
