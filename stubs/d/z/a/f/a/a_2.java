// Stand-in for Matisse's CaptureStrategy under its obfuscated name d.z.a.f.a.a_2 (not served).
package d.z.a.f.a;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class a_2 extends CaptureStrategy {

    public a_2(boolean isPublic, String authority) {
        super(isPublic, authority);
    }
}
