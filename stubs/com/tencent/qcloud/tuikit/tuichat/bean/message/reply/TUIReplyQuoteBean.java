// Stand-in for TUIKit's TUIReplyQuoteBean (com.tencent.qcloud.tuikit.tuichat.bean.message.reply): the quote of a replied message.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class TUIReplyQuoteBean {
}
