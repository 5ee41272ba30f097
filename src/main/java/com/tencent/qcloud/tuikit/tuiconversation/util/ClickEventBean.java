package com.tencent.qcloud.tuikit.tuiconversation.util;

/**
 * The event BaseActivity.onClick receives from EventBus.
 */
public class ClickEventBean {
}
