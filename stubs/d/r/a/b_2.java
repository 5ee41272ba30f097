// Stand-in for RxPermissions under its obfuscated name d.r.a.b_2 (not served).
package d.r.a;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class b_2 extends RxPermissions {

    public b_2(FragmentActivity activity) {
        super(activity);
    }
}
