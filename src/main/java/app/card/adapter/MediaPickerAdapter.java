/*
 * Shows picked media paths in a RecyclerView grid. A blank path is drawn as an add tile, and any
 * other path as an image or a video depending on its file ending. setImages replaces the list, and
 * each bind sets the play overlay, the delete button and the click handlers from the current
 * shared paths. Tapping an image opens the image browser over all non-blank paths, and tapping a
 * video starts VideoActivity for that one path. The add tile and confirmed deletes post
 * ClickEvents carrying maxCount on the default EventBus.
 */
package app.card.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.talrivan.chain.ui.activity.card.VideoActivity;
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

public class MediaPickerAdapter extends RecyclerView.Adapter<MediaPickerAdapter.MediaHolder> {

    /**
     * Backing list for the rows, mixing image and video paths with blank add-tile entries;
     * getImagePaths returns this same list, so outside edits need a notify call to show.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * setImages marks only the last index true, e.g. two paths give {0=false, 1=true}.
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
     * Engine the image browser uses to load full-size images; it plays no part in opening videos.
     */
    public ImageEngine loader = new GlideImageLoader();
    public int enterAnim = R.anim.mn_browser_enter_anim;
    public int exitAnim = R.anim.mn_browser_exit_anim;


    public MediaPickerAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    public MediaPickerAdapter() {}


    @Override
    public int getItemCount() {
        // Blank entries count too, since each one is drawn as an add tile.
        return paths.size();
    }


    public List<String> getImagePaths(){
        return paths;
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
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
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MediaImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
            default:
                return null;
        }
    }

    /**
     * Base holder whose bind does nothing; MediaImageHolder overrides it with the real row setup.
     */
    public class MediaHolder extends RecyclerView.ViewHolder {


        public MediaHolder(View itemView) {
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
     * One tile. It keeps the path and position from its last bind because the click handler, the
     * delete dialog and the image-or-video test read them later.
     */
    public class MediaImageHolder extends MediaHolder {

        public RadianSmallImageView image;
        public ImageView deleteButton;
        public RelativeLayout imageContainer;
        public ImageView coverView;
        public ImageView playButton;
        public String imagePath;
        public int position;

        public MediaImageHolder(View itemView) {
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
                    // An add-picture tile only passes a PHOTO_SELECT ClickEvent carrying maxCount
                    // to EventBus.getDefault().post.
                    RxViewUtil.RxViewOnclick(image, () -> {
                        openPreview();
                    });
                    deleteButton.setOnClickListener(null);
                    imageContainer.setBackgroundResource(0);// 设置背景
                }else {
                    // Lowercase suffix match with no dot, so photo.JPG and x.webp count as images
                    // and get no play overlay, while clip.mp4 or any other ending, even with no
                    // extension, shows it.
                    if (imagePath.toLowerCase().endsWith("jpeg") || imagePath.toLowerCase().endsWith("webp") || imagePath.toLowerCase().endsWith("jpg") || imagePath.toLowerCase().endsWith("png") || imagePath.toLowerCase().endsWith("gif") || imagePath.toLowerCase().endsWith("bmp")) {
                        playButton.setVisibility(View.GONE);
                    } else {
                        playButton.setVisibility(View.VISIBLE);
                    }
                    if(maxCount==-1){
                        //不显示删除
                        deleteButton.setVisibility(View.GONE);
                    }else {
                        deleteButton.setVisibility(View.VISIBLE);
                    }

                    // Glide loads a thumbnail for videos too, showing the placeholder while
                    // loading and when the load fails.
                    Glide.with(itemView.getContext()).load(imagePath).dontAnimate().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);

                    RxViewUtil.RxViewOnclick(deleteButton, () -> {
                        confirmDelete();
                    });

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The list holds every non-blank path, videos included, so the start
                            // index below counts video entries, e.g. [a.jpg, v.mp4, b.png] with
                            // b.png tapped opens at 2.
                            ArrayList<String> images = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                if (!FileNameUtil.isBlank(paths.get(i))) {
                                    images.add(paths.get(i));
                                }
                            }

                            // With no non-blank paths there is nothing to show, so the tap is
                            // ignored.
                            if(images.size()==0){
                                return;
                            }
                            // Same suffix test as in bind, so the play overlay and the chosen
                            // viewer always agree for a given path.
                            if (imagePath.toLowerCase().endsWith("jpeg") || imagePath.toLowerCase().endsWith("webp") || imagePath.toLowerCase().endsWith("jpg") || imagePath.toLowerCase().endsWith("png") || imagePath.toLowerCase().endsWith("gif") || imagePath.toLowerCase().endsWith("bmp")) {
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
                            } else {
                                // pathList holds only the tapped path, wrapped in a single
                                // FilesModel, and the same path is also sent as the "path" extra.
                                ArrayList<FilesModel> videoList = new ArrayList<>();
                                videoList.add(new FilesModel("", imagePath, 0L, false));
                                Intent intent = new Intent(itemView.getContext(), VideoActivity.class);
                                intent.putExtra("path", imagePath);
                                intent.putParcelableArrayListExtra("pathList", videoList);
                                itemView.getContext().startActivity(intent);
                            }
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
                    // list, e.g. deleting index 1 of [a.jpg, v.mp4, ""] leaves the add tile at 1.
                    paths.remove(position);
                    MediaPickerAdapter.this.notifyDataSetChanged();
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
