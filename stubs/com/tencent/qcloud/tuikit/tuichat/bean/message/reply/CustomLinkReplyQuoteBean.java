// Stand-in for TUIKit's CustomLinkReplyQuoteBean (com.tencent.qcloud.tuikit.tuichat.bean.message.reply): the quote of a link message.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
}
