/*
 * Loads each image for the image browser library through Glide into the given ImageView, and hides
 * the separate loading view as soon as the request either fails or delivers a drawable, so the
 * spinner never stays over a finished or failed image.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * @Description: 使用Glide加载图片
 */

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadImage(Context context, String resource, final ImageView imageView,final View loadingView) {
        //Glide 加载图片，加载完成或失败后隐藏加载视图
       Glide.with(context).load(resource).listener(new RequestListener<Drawable>() {
           @Override
           public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               loadingView.setVisibility(View.GONE);
               // Returning false means the listener has not handled the failure, so Glide still
               // carries on with its usual error handling for the target.
               return false;
           }

           @Override
           public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               loadingView.setVisibility(View.GONE);
               // Returning false lets Glide go on to set the drawable into the ImageView itself;
               // returning true would stop that.
               return false;
           }
       }).into(imageView);

    }

}
