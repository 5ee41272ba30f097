// Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk): a command result; none arrives here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
}
