/*
 * Registers the device with each phone-brand push service that PushChannelConfig reports, then
 * hands the resulting token to the IM SDK's offline-push manager. register() starts the
 * registrations. Each one delivers its token asynchronously, on a pool thread or in an SDK
 * callback, stores it in the singleton through setToken and then calls uploadToken. uploadToken
 * reads the stored token back, picks a brand-specific business id and submits the config, ignoring
 * both success and error. The token field is the only state, and all callbacks share it through
 * the single instance.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.talrivan.chain.app.Application;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.util.PushChannelConfig;

public class PushManager {
    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, when SingletonHolder is first
     * loaded on first access.
     */
    public static class SingletonHolder {
        public static final PushManager INSTANCE = new PushManager();

        public static PushManager getInstance() {
            return INSTANCE;
        }
    }

    public static PushManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holds the last token written by any registration callback, and each later write replaces it.
     */
    public String token;
    public String getToken2() {
        return token;
    }

    /**
     * Each brand check is a separate if, not an else-if. Every predicate that returns true starts
     * its own registration, and whichever callback finishes last leaves its token in the field.
     */
    public void register() {
        if (PushChannelConfig.isHuawei()) {
            // 华为离线推送
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String appId = "YOUR_HMS_APP_ID";
                        String token = HmsInstanceId.getInstance(Application.getContext()).getToken(appId, "HCM");
                        PushManager.getInstance().setToken(token);
                        PushManager.getInstance().uploadToken();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (PushChannelConfig.isOppo()) {
            /**
             * 注册OPPO推送
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel=new NotificationChannel("oppopush", "oppopush",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("接收关注资讯通知");
                NotificationManager manager = (NotificationManager)Application.getContext().getApplicationContext().getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
            }
            HeytapPushManager.init(Application.getContext(), false);
            /**
             * 使用OPPO推送平台的appKey、appSecret注册
             */
            HeytapPushManager.register(Application.getContext(), "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                        @Override
                        public void onRegister(int code, String s) {
                            PushManager.getInstance().setToken(s);
                            PushManager.getInstance().uploadToken();
                        }

                        @Override
                        public void onUnRegister(int i) {

                        }

                        @Override
                        public void onGetPushStatus(int i, int i1) {

                        }

                        @Override
                        public void onGetNotificationStatus(int i, int i1) {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSetPushTime(int i, String s) {

                        }

                    });
        }
        if (PushChannelConfig.isVivo()) {
            /*VIVO推送*/
            PushClient.getInstance(Application.getContext()).initialize();
            /**
             * 打开推送成功后获取regId
             */
            PushClient.getInstance(Application.getContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    if (i == 0) {
                        String regId = PushClient.getInstance(Application.getContext()).getRegId();
                        PushManager.getInstance().setToken(regId);
                        PushManager.getInstance().uploadToken();
                    }
                }
            });
        }
        if (PushChannelConfig.isXiaomi()) {
            /**
             * 小米推送
             */
            MiPushClient.registerPush(Application.getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            /*打开推送后获取regId*/
            MiPushClient.turnOnPush(Application.getContext(), new MiPushClient.UPSTurnCallBack() {
                @Override
                public void onResult(MiPushClient.CodeResult codeResult) {
                    String regId = MiPushClient.getRegId(Application.getContext());
                    PushManager.getInstance().setToken(regId);
                    PushManager.getInstance().uploadToken();
                }
            });
        }
    }

    /**
     * Reads the token through the singleton instead of this, which is the same object when reached
     * through getInstance(). A null or empty token returns before the IM SDK is called.
     */
    public void uploadToken() {
        String token = PushManager.getInstance().getToken2();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        // The branches are tested in order and the first match wins. isBrandWithoutBusinessId
        // comes before the OPPO and vivo checks, so a device matching both gets id 0. Each brand
        // branch passes its own constant id with the last flag false, and the fallback passes 0
        // with the flag true.
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = null;
        if (PushChannelConfig.isXiaomi()) {
            // 小米推送
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(26292, token, false);
        } else if (PushChannelConfig.isHuawei()) {
            // 华为推送
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(26274, token, false);
        } else if (PushChannelConfig.isBrandWithoutBusinessId()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(0, token, false);
        } else if (PushChannelConfig.isOppo()) {
            // OPPO推送
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(26303, token, false);
        } else if (PushChannelConfig.isVivo()) {
            // VIVO推送
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(26302, token, false);
        } else {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(0, token, true);
        }
        // Both callbacks are empty, so a rejected config is neither retried nor reported.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public void setToken(String token) {
        this.token = token;
    }
}
