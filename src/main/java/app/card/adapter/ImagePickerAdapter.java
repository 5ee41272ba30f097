/*
 * Shows picked image paths in a RecyclerView grid. A blank path is drawn as an add-picture tile
 * and any other path as a thumbnail with an optional delete button. setImages replaces the list
 * and refreshes it, and each bind sets click handlers that read the shared paths list directly.
 * Tapping a thumbnail opens the image browser over all non-blank paths, starting at the tapped
 * one. Tapping the add tile or confirming a delete posts a ClickEvent on the default EventBus,
 * which carries maxCount so code outside the adapter can react.
 */
package app.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.view.RadianSmallImageView;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.event.ClickEvent;
import app.util.FileNameUtil;
import app.util.GlideImageLoader;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.PickerHolder> {

    /**
     * Backing list for the rows, with blank entries kept as add tiles; getImagePaths hands out
     * this same list, so outside edits are not shown until the adapter is notified.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * setImages marks only the last index true, e.g. three images give {0=false, 1=false, 2=true}.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Sent in every posted ClickEvent; -1 hides delete buttons, and the no-arg constructor leaves
     * it at 0, which shows them.
     */
    public int maxCount;

    // 图片浏览器配置
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType orientation = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Engine the image browser uses to load full-size images.
     */
    public ImageEngine loader = new GlideImageLoader();
    /**
     * Animation resources the browser screen plays when it opens and closes.
     */
    public int enterAnim = R.anim.mn_browser_enter_anim;
    public int exitAnim = R.anim.mn_browser_exit_anim;


    public ImagePickerAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    public ImagePickerAdapter() {}


    @Override
    public int getItemCount() {
        // Blank entries count too, since each one is drawn as an add tile.
        return paths.size();
    }


    public List<String> getImagePaths(){
        return paths;
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, int position) {
        // The holder stores this position, and delete later removes by it, so rows must be rebound
        // after the list changes.
        holder.bind(paths.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
            // Every row shares one view type, so onCreateViewHolder only ever takes its case-1
            // branch.
            return 1;
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new PickerImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
            default:
                return null;
        }
    }

    /**
     * Base holder whose bind does nothing; PickerImageHolder overrides it with the real row setup.
     */
    public class PickerHolder extends RecyclerView.ViewHolder {


        public PickerHolder(View itemView) {
            super(itemView);
        }


        public void bind(Object obj, int position) {

        }
    }

    public void setImages(List<String> images) {
        // Input of null or empty still clears the list, leaving an empty grid.
        paths.clear();
        if (images != null && images.size() > 0) {
            paths.addAll(images);
            for (int i = 0; i < images.size(); i++) {
                if (i == images.size() - 1)
                    checkedMap.put(i, true);
                else
                    checkedMap.put(i, false);

            }
        }
        notifyDataSetChanged();
    }


    /**
     * One tile. It keeps the path and position from its last bind because the click handlers and
     * the delete dialog read them later.
     */
    public class PickerImageHolder extends PickerHolder {

        public RadianSmallImageView image;
        public ImageView deleteButton;
        public RelativeLayout imageContainer;
        public ImageView coverView;
        public ImageView playButton;
        public String imagePath;
        public int position;

        public PickerImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImg);
            deleteButton = itemView.findViewById(R.id.ivDel);
            imageContainer = itemView.findViewById(R.id.reImg);
            coverView = itemView.findViewById(R.id.ivCover);
            playButton=itemView.findViewById(R.id.iv_start);
        }

        @Override
        public void bind(Object obj, final int position) {
            imagePath = (String) obj;
            this.position = position;

            // A null entry leaves the row's views and listeners as the previous bind set them.
            if (obj != null) {
                // A blank path becomes the add tile: overlays are hidden, the add icon is loaded,
                // the delete listener is removed and the container background is cleared.
                if (FileNameUtil.isBlank(imagePath)) {
                    playButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    coverView.setVisibility(View.GONE);
                    Glide.with(itemView.getContext()).load(R.drawable.img_add_pic).dontAnimate().into(image);
                    // The add-picture tile only passes a PHOTO_SELECT ClickEvent carrying maxCount
                    // to EventBus.getDefault().post.
                    RxViewUtil.RxViewOnclick(image, () -> {
                        openPreview();
                    });
                    deleteButton.setOnClickListener(null);
                    imageContainer.setBackgroundResource(0);// 设置背景
                }else {


                    if(maxCount==-1){
                        //不显示删除
                        deleteButton.setVisibility(View.GONE);
                    }else {
                        deleteButton.setVisibility(View.VISIBLE);
                    }

                    // Shows the placeholder drawable while loading and also when the load fails.
                    Glide.with(itemView.getContext()).load(imagePath).dontAnimate().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);

                    RxViewUtil.RxViewOnclick(deleteButton, () -> {
                        confirmDelete();
                    });

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Builds the browser list from the non-blank paths only, e.g. paths
                            // [a, "", b] with b tapped gives [a, b].
                            ArrayList<String> images = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                if (!FileNameUtil.isBlank(paths.get(i))) {
                                    images.add(paths.get(i));
                                }
                            }

                            // With no real images there is nothing to browse, so the tap is
                            // ignored.
                            if(images.size()==0){
                                return;
                            }

                            // indexOf returns the first match, so in the example above the browser
                            // opens at 1, and a path listed twice opens at its first copy.
                            MNImageBrowser.with(itemView.getContext())
                                    .setTransformType(transformType)
                                    .setIndicatorType(indicatorType)
                                    .setIndicatorHide(false)
                                    .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                                    .setCurrentPosition(images.indexOf(imagePath))
                                    .setImageEngine(loader)
                                    .setImageList(images)
                                    .setScreenOrientationType(orientation)
                                    .setOnPageChangeListener(new OnPageChangeListener() {
                                        @Override
                                        public void onPageSelected(int current) {

                                        }
                                    })
                                    .setFullScreenMode(false)
                                    .setActivityOpenAnime(enterAnim)
                                    .setActivityExitAnime(exitAnim)
                                    .setIndicatorHide(false)
                                    .show(image);
                        }
                    });//进入预览模式


                }

            }
        }

        private void openPreview() {
            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PHOTO_SELECT, itemView, maxCount));
        }

        /**
         * Asks for confirmation first; only the dothing callback changes any state.
         */
        private void confirmDelete() { //删除一张图片
            PopUtil.dialogSet("确定后删除该图片", itemView.getContext(), new PopUtil.Confirm() {
                @Override
                public void dothing() {
                    // Removes by index, using the position from the last bind; the full refresh
                    // that follows rebinds every holder so stored positions match the shorter
                    // list, e.g. deleting index 0 of [a, b, ""] leaves b bound at 0.
                    paths.remove(position);
                    ImagePickerAdapter.this.notifyDataSetChanged();
                    // Posted after the removal, so a listener reading getImagePaths already sees
                    // the shorter list.
                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.DELETE_PHOTO, itemView, maxCount));
                }

                @Override
                public void cancle() {

                }
            });
        }
    }
}
