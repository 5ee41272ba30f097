// Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk): a pushed message; none arrives here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
}
