// Stand-in for MNImageBrowser (JitPack only; not served): a full-screen pager over the images, loaded by the engine.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser opens in a dialog over the current screen, which keeps that screen's orientation;
 * pages slide without an extra transform effect.
 */
public final class MNImageBrowser {
    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private ImageEngine engine;
    private int position;
    private int progressLayout;
    private boolean indicatorHidden;
    private boolean fullScreen;
    private int openAnim;
    private int exitAnim;
    private OnPageChangeListener pageListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        return this;
    }

    /** The number indicator is the one the code uses. */
    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        indicatorHidden = hide;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        progressLayout = layoutId;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public MNImageBrowser setImageList(List<String> list) {
        urls.clear();
        urls.addAll(list);
        return this;
    }

    public MNImageBrowser setImageUrl(String url) {
        urls.clear();
        urls.add(url);
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        pageListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * The open and exit animations are played on the dialog's root view here, whereas
     * MNImageBrowser applies them as the transitions of the browser activity it starts.
     */
    public MNImageBrowser setActivityOpenAnime(int anim) {
        openAnim = anim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int anim) {
        exitAnim = anim;
        return this;
    }

    /** Shows the browser, from the view that was tapped. */
    public void show(View clickedView) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(indicatorHidden || urls.size() < 2 ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = Math.round(24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);

        Runnable close = () -> {
            if (exitAnim != 0) {
                Animation animation = AnimationUtils.loadAnimation(context, exitAnim);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }
                });
                root.startAnimation(animation);
            } else {
                dialog.dismiss();
            }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                FrameLayout frame = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> close.run());
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                View progress = progressLayout != 0
                        ? LayoutInflater.from(context).inflate(progressLayout, frame, false) : new ProgressBar(context);
                frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (engine != null) {
                    engine.loadImage(context, urls.get(page), image, progress);
                }
                container.addView(frame);
                return frame;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                indicator.setText((page + 1) + "/" + urls.size());
                if (pageListener != null) {
                    pageListener.onPageSelected(page);
                }
            }
        });
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + urls.size());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
        if (openAnim != 0) {
            root.startAnimation(AnimationUtils.loadAnimation(context, openAnim));
        }
    }
}
