/*
 * Receives Xiaomi push callbacks and acts only when the user taps a notification, which brings up
 * HomeActivity; pass-through messages, registration and command results, and notification arrival
 * are ignored.
 */
package com.talrivan.chain.thirdpush;

import android.content.Context;
import android.content.Intent;

import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // 透传消息
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // 通知栏消息
        Intent intent = (new Intent(Application.getContext(), HomeActivity.class))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is set; the message content is not read.
        Application.getContext().startActivity(intent);// 打开HomeActivity
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // 注册结果
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // 命令结果
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // 通知栏消息到达时回调
    }
}
