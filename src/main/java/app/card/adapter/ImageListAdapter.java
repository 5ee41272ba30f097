/*
 * Shows image URLs as rounded thumbnails. Tapping one opens a full-screen image browser over the
 * whole list, starting at that image. The public fields hold the browser's settings and are read
 * when a tap happens, so changing them affects later taps without rebinding.
 */
package app.card.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.GlideImageLoader;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    //0时隐藏删除按钮
    public int mode = 0;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType orientation = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Glide-based engine that the browser uses to load each page.
     */
    public ImageEngine loader = new GlideImageLoader();
    /**
     * Holds the last position passed to getItemViewType, which is not necessarily the thumbnail
     * that was tapped.
     */
    public int position;
    public int enterAnim = R.anim.mn_browser_enter_anim;
    public int exitAnim = R.anim.mn_browser_exit_anim;

    public ImageListAdapter(List<String> data) {
        super(R.layout.item_image, data);

        // Taps on the thumbnail and on the delete icon are reported through the adapter's
        // item-child click listener, which callers such as ProductListAdapter use to delete
        // entries.
        addChildClickViewIds(R.id.ivImg, R.id.ivDel);
    }

    @Override
    public int getItemViewType(int position) {
        this.position = position;
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder holder, String url) {

        // Only mode 0 changes ivDel; any other mode leaves it as the layout or an earlier bind
        // left it.
        if (mode == 0) {
            holder.getView(R.id.ivDel).setVisibility(View.GONE);
        }

        // Loads the URL with corners rounded by a radius of 8.
        GlideUtils.getInstance().loadRoundImage(getContext(), url, holder.getView(R.id.ivImg), 8);
        holder.getView(R.id.ivImg).setOnClickListener(new View.OnClickListener() {
            // The browser starts at the first index holding this URL, so with duplicate URLs it
            // opens at the earliest copy. The list passed to the adapter must be an ArrayList, or
            // the cast of getData fails.
            @Override
            public void onClick(View v) {

                //跳转查看相册
                MNImageBrowser.with(holder.getView(R.id.ivImg).getContext())
                        .setTransformType(transformType)//动画
                        .setIndicatorType(indicatorType)//图集显示模式
                        .setIndicatorHide(false)
                        .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                        .setCurrentPosition(getItemPosition(url))//当前显示
                        .setImageEngine(loader)
                        .setImageList((ArrayList<String>) getData())//图片集
                        .setScreenOrientationType(orientation)
                        .setOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int currentPosition) {

                            }
                        })
                        .setFullScreenMode(false)
                        .setActivityOpenAnime(enterAnim)
                        .setActivityExitAnime(exitAnim)
                        .setIndicatorHide(false)
                        .show(holder.getView(R.id.ivImg));
            }
        });
    }
}
