// Stand-in for the image loader interface of the banner library behind com.xw.banner.Banner (obfuscated d.v.a.f.a_2; not served).
package d.v.a.f;

import android.content.Context;
import android.view.View;

public interface a_2 {

    /** Shows the image at path in a view that e(Context) created. */
    void c(Context context, Object path, View imageView);

    /** Creates the view of one banner page. */
    View e(Context context);
}
