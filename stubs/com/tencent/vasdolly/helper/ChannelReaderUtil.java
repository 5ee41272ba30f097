// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly.helper): the channel written into the APK's signing block.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    /** null: this build writes no channel into its APK. */
    public static String getChannel(Context context) {
        return null;
    }
}
