// Stand-in for OpenImage (not served): the images open in a full-screen pager like MNImageBrowser's, loaded with Glide.
package com.flyjingfish.openimagelib;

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
import com.flyjingfish.openimagelib.enums.MediaType;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

/** Opens without the zoom-out transition from the tapped image, so the source view's scale type is not needed. */
public final class OpenImage {
    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private ImageView clickView;
    private int position;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    public OpenImage setClickImageView(ImageView view) {
        clickView = view;
        return this;
    }

    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSetScaleType) {
        return this;
    }

    /**
     * The media type is ignored and every URL is shown as an image, whereas OpenImage uses this
     * type to tell images from videos.
     */
    public OpenImage setImageUrlList(List<String> list, MediaType type) {
        urls.clear();
        urls.addAll(list);
        return this;
    }

    public OpenImage setClickPosition(int position) {
        this.position = position;
        return this;
    }

    public void show() {
        MNImageBrowser.with(context).setImageList(urls).setCurrentPosition(position).setImageEngine(OpenImage::load).show(clickView);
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
