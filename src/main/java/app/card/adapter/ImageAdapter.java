/*
 * Shows a grid of image and video paths for picking and previewing. A blank path is the add tile:
 * tapping it posts a PHOTO_SELECT event with maxCount through EventBus. Other paths load through
 * Glide. Image extensions open a full-screen browser over all non-blank paths; any other extension
 * is treated as video and starts VideoActivity. The delete icon asks for confirmation, then
 * removes the path from the shared paths list, refreshes the grid and posts a DELETE_PHOTO event.
 * Callers fill the list through setPaths and read it back through getPaths.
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

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.BaseHolder> {
    /**
     * Settings from here down to exitAnim are passed to the image browser each time an image is
     * opened.
     */
    public ImageBrowserConfig.TransformType transformStyle = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorStyle = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientation = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    public ImageEngine imageEngine = new GlideImageLoader();
    public int enterAnim = R.anim.mn_browser_enter_anim;
    public int exitAnim = R.anim.mn_browser_exit_anim;
    /**
     * Read by every holder; getPaths returns this same list, not a copy.
     */
    public List<String> paths=new ArrayList<>();
    /**
     * Written by setPaths: the key is a path index, and only the last index of the latest list
     * maps to true.
     */
    public Map<Integer,Boolean> checkedMap=new HashMap<>();
    /**
     * -1 hides the delete icon on every tile; the value is also sent in both events. The
     * no-argument constructor leaves it at 0, so delete stays visible.
     */
    public int maxCount;
    public ImageAdapter(int maxCount) {
        this.maxCount=maxCount;
    }

    public ImageAdapter() {
    }

    @Override
    public ImageAdapter.BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType always returns 1, so every row is inflated as a PhotoHolder.
        if (viewType == 1) {
            return new PhotoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image,viewGroup,false));

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(ImageAdapter.BaseHolder holder, int position) {
        holder.bind(paths.get(position), position);
    }
    /**
     * 提供显示的集合
     */
    public void setPaths(List<String> pathList) {
        // Clears first, so a null or empty list empties the grid; the entries are copied into
        // paths and the caller's list is not kept.
        paths.clear();
        if (pathList!=null&&pathList.size()>0){
            paths.addAll(pathList);
            for (int i = 0; i < pathList.size(); i++) {

                //如果是最后一个的话表示是选中的
                if (i==pathList.size()-1){
                    checkedMap.put(i,true);
                }else {
                    checkedMap.put(i,false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<String> getPaths() {
        return paths;
    }


    public class BaseHolder extends RecyclerView.ViewHolder{

        /**
         * Does nothing here; PhotoHolder overrides it.
         */
        public void bind(Object data, int position) {

        }

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }
    public class PhotoHolder extends BaseHolder {
        public RadianSmallImageView image;
        public ImageView playButton;
        public RelativeLayout container;
        public ImageView deleteButton;
        public String path;
        /**
         * Saved at bind time and used by confirmDelete to choose which path to remove.
         */
        public int position;
        public ImageView coverView;

        public PhotoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImg);
            deleteButton = itemView.findViewById(R.id.ivDel);
            container = itemView.findViewById(R.id.reImg);
            coverView=itemView.findViewById(R.id.ivCover);
            playButton=itemView.findViewById(R.id.iv_start);
        }

        @Override
        public void bind(Object data, int position) {
            path = (String) data;
            this.position=position;
            if (path != null) {
                // A blank path is drawn as the add tile, with no play, delete or cover icon.
                if (FileNameUtil.isBlank(path)){
                    playButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    coverView.setVisibility(View.GONE);
                    Glide.with(itemView.getContext()).load(R.drawable.img_add_pic).dontAnimate().into(image);
                    RxViewUtil.RxViewOnclick(image, () -> openPreview());

                    // Holders are recycled across positions, so this clears the delete handler and
                    // background left by an earlier media tile.
                    deleteButton.setOnClickListener(null);
                    container.setBackgroundResource(0);

                }else {
                    // The extension check ignores case: "a.JPG" hides the play icon, "clip.mp4"
                    // shows it.
                    if (path.toLowerCase().endsWith("jpeg")||path.toLowerCase().endsWith("webp")||path.toLowerCase().endsWith("jpg")
                            ||path.toLowerCase().endsWith("png")||path.toLowerCase().endsWith("gif")||path.toLowerCase().endsWith("bmp"))
                        playButton.setVisibility(View.GONE);
                    else
                        playButton.setVisibility(View.VISIBLE);

                    if (maxCount == -1)
                        deleteButton.setVisibility(View.GONE);
                    else
                        deleteButton.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(path).dontAnimate().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);
                    RxViewUtil.RxViewOnclick(deleteButton, () -> confirmDelete());
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only non-blank paths go to the browser, so the add tile is left out;
                            // it opens at this path's index in that list, e.g. paths [a, b, blank]
                            // and a tap on b opens at 1.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                if (!FileNameUtil.isBlank(paths.get(i))){
                                    list.add(paths.get(i));
                                }
                            }
                            if (list.size() == 0) return;
                            if (path.toLowerCase().endsWith("jpeg")||path.toLowerCase().endsWith("webp")||path.toLowerCase().endsWith("jpg")
                                    ||path.toLowerCase().endsWith("png")||path.toLowerCase().endsWith("gif")||path.toLowerCase().endsWith("bmp")) {

                                MNImageBrowser
                                        .with(itemView.getContext())
                                        .setTransformType(transformStyle)
                                        .setIndicatorType(indicatorStyle)
                                        .setIndicatorHide(false)
                                        .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                                        .setCurrentPosition(list.indexOf(path))
                                        .setImageEngine(imageEngine)
                                        .setImageList(list)
                                        .setScreenOrientationType(screenOrientation)
                                        .setOnPageChangeListener(new OnPageChangeListener() {
                                            @Override
                                            public void onPageSelected(int position) {

                                            }
                                        })
                                        .setFullScreenMode(false)
                                        .setActivityOpenAnime(enterAnim)
                                        .setActivityExitAnime(exitAnim)
                                        .setIndicatorHide(false)
                                        .show(image);
                            }else {
                                // The video screen gets the path both as a string extra and as a
                                // one-element FilesModel list.
                                List<FilesModel> fList=new ArrayList<>();
                                fList.add(new FilesModel("",path,0L,false));
                                Intent intent=new Intent(itemView.getContext(),VideoActivity.class);
                                intent.putExtra("path",path);
                                intent.putParcelableArrayListExtra("pathList", (ArrayList<? extends android.os.Parcelable>) fList);
                                itemView.getContext().startActivity(intent);
                            }
                        }
                    });
                }

            }
        }

        private void openPreview() {
            // The event carries the tile view and maxCount; the photo selection is handled by
            // whoever subscribes.
            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PHOTO_SELECT, itemView,maxCount));
        }

        private void confirmDelete() {
            PopUtil.dialogSet("确定后删除该图片", itemView.getContext(), new PopUtil.Confirm() {
                @Override
                public void dothing() {
                    // Removes by the position saved at bind; the full refresh rebinds every
                    // holder, so the saved positions are updated after the removal.
                    paths.remove(position);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.DELETE_PHOTO, itemView,maxCount));
                }
                @Override
                public void cancle() {

                }
            });


        }

    }
}
