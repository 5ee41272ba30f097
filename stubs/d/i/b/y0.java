// Stand-in for OpenImage under its obfuscated name d.i.b.y0 (not served): the images open in a full-screen pager like MNImageBrowser's, loaded with Glide.
package d.i.b;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/** Opens without the zoom-out transition from the tapped image, so the source view's scale type is not needed. */
public final class y0 {
    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private ImageView clickView;
    private int position;

    private y0(Context context) {
        this.context = context;
    }

    /** with(Context). */
    public static y0 F(Context context) {
        return new y0(context);
    }

    /** with(Activity). */
    public static y0 G(Activity activity) {
        return new y0(activity);
    }

    /** setClickImageView. */
    public y0 x(ImageView view) {
        clickView = view;
        return this;
    }

    /** setSrcImageViewScaleType. */
    public y0 D(ImageView.ScaleType scaleType, boolean autoSetScaleType) {
        return this;
    }

    /** setImageUrlList. */
    public y0 C(List<String> list, d.i.b.l1.b_2 type) {
        urls.clear();
        urls.addAll(list);
        return this;
    }

    /** setClickPosition. */
    public y0 z(int position) {
        this.position = position;
        return this;
    }

    /** show. */
    public void E() {
        d.n.a.b_2.p(context).g(urls).c(position).f(y0::load).n(clickView);
    }

    private static void load(Context context, String url, ImageView imageView, View progressView) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }
}
