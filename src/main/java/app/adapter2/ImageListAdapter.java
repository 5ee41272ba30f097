/*
 * Backs the grid of media picked for publishing. The list holds local file paths, where a blank
 * entry stands for the add-media tile. setPaths loads the list, marks position 0 as checked, and
 * announces the first path on EventBus. Each ImageHolder then binds one path in one of three ways:
 * a blank entry becomes the add tile, an image extension is loaded directly, and anything else is
 * treated as video with a play marker. Taps on the add tile, delete, cut and cover controls are
 * posted as ClickEvent objects carrying index. A tap on an item opens either a full-screen image
 * browser over all non-blank paths or VideoActivity.
 */
package app.adapter2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.talrivan.chain.ui.activity.card.VideoActivity;
import com.talrivan.chain.view.RadianSmallImageView;
import com.tencent.qcloud.tuicore.bean.PublichUploadBean;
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

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ItemHolder>{
    /**
     * The fields down to exitAnim are passed unchanged to MNImageBrowser when a picture is tapped,
     * so callers can restyle the browser by assigning them before a tap.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType orientation = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    public ImageEngine imageLoader = new GlideImageLoader();
    public int enterAnim = R.anim.mn_browser_enter_anim;
    public int exitAnim = R.anim.mn_browser_exit_anim;
    /**
     * When index is -1, delete buttons are hidden. Whatever value it holds is also sent in each
     * PHOTO_SELECT, DELETE_PHOTO and PHOTO_UPDATE event, so receivers can tell which grid posted
     * it.
     */
    public int index;
    public List<String> paths = new ArrayList<>();
    /**
     * Maps a position to its checked flag. Only setPaths writes it, setting true for position 0
     * and false for every later position.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Keyed by local path. When a video path has an entry, the row shows the entry's OSS link
     * instead of decoding the local file.
     */
    public Map<String, PublichUploadBean.DataBean> uploadData = new HashMap<>();

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 1, so this branch always inflates the publish item; any
        // other type would return null.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_image, parent, false);
            return new ImageHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
            holder.bind(paths.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it only show after a
     * notify call.
     */
    public List<String> getPathList() {
        return paths;
    }

    /**
     * The list is cleared first, so passing null or an empty list leaves the grid empty and posts
     * no event. For example, ["a.jpg", ""] gives checkedMap {0:true, 1:false} and posts one
     * PHOTO_CLICK event with "a.jpg" and position 0.
     */
    public void setPaths(List<String> paths) {
        this.paths.clear();
        if (paths != null && paths.size() > 0) {
            this.paths.addAll(paths);
            for (int i = 0; i < paths.size(); i++) {
                if (i == 0) {
                    checkedMap.put(i, true);
                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PHOTO_CLICK, null, paths.get(0), 0));
                } else {
                    checkedMap.put(i, false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the map reference without notifying, so rows already bound keep their thumbnail until
     * they are next bound.
     */
    public void setUploadData(Map<String, PublichUploadBean.DataBean> uploadData) {
        this.uploadData = uploadData;
    }

    /**
     * The base holder's bind does nothing; ImageHolder overrides it for the one view type this
     * adapter creates.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
        public void bind(Object object, int position) {
        }
    }

    public class ImageHolder extends ItemHolder {
        public RadianSmallImageView imageView;
        public ImageView deleteView;
        public ImageView startView;
        public TextView cutView;
        public String path;
        public ImageView coverView;
        public RelativeLayout container;
        /**
         * Set on each bind. The delete handler uses it to remove the entry, and the browser uses
         * it as the starting page.
         */
        public int position;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImg);
            deleteView = itemView.findViewById(R.id.ivDel);
            container = itemView.findViewById(R.id.reImg);
            coverView = itemView.findViewById(R.id.ivCover);
            startView = itemView.findViewById(R.id.iv_start);
            cutView = itemView.findViewById(R.id.tv_cut);
        }

        @Override
        public void bind(Object object, int position) {
            // A null entry skips the whole block, so the holder keeps whatever views and listeners
            // it had before.
            path = (String) object;
            this.position = position;
            if (null != object) {
                // A blank path (as FileNameUtil.isBlank judges it) is drawn as the add tile. All
                // overlays are hidden, the delete listener is cleared, and the background is
                // removed, undoing what a media binding may have set on a reused holder.
                if (FileNameUtil.isBlank(path)) {                    // 如果是增加按钮 不显示删除按钮
                    startView.setVisibility(View.GONE);
                    deleteView.setVisibility(View.GONE);
                    coverView.setVisibility(View.GONE);
                    cutView.setVisibility(View.GONE);
                    Glide.with(itemView.getContext())
                            .load(R.drawable.img_add_pic)
                            .dontAnimate()
                            .into(imageView);
                    // A tap on the add tile does not open anything here; it posts PHOTO_SELECT so
                    // another component can start picking.
                    RxViewUtil.RxViewOnclick(imageView, () -> onImageClick());
                    deleteView.setOnClickListener(null);
                    container.setBackgroundResource(0);
                } else {
                    // 图片直接加载，其余按视频处理并显示播放标识
                    if (path.toLowerCase().endsWith("jpeg") || path.toLowerCase().endsWith("webp")
                            || path.toLowerCase().endsWith("jpg") || path.toLowerCase().endsWith("png")
                            || path.toLowerCase().endsWith("gif") || path.toLowerCase().endsWith("bmp")) {
                        // The extension test lowercases the path and checks its ending without a
                        // dot. So "IMG.JPG" counts as an image and is loaded directly, while
                        // "clip.mp4" falls to the video branch below.
                        startView.setVisibility(View.GONE);
                        Glide.with(itemView.getContext())
                                .load(path)
                                .dontAnimate()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(imageView);
                    } else {
                        startView.setVisibility(View.VISIBLE);
                        // A video with an entry in uploadData shows its uploaded link. Otherwise
                        // Glide decodes the local file, first showing a thumbnail at a tenth of
                        // full size.
                        if (uploadData.containsKey(path)) {
                            Glide.with(itemView.getContext())
                                    .load(uploadData.get(path).getOssLink())
                                    .dontAnimate()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder)
                                    .into(imageView);
                        } else {
                            Glide.with(itemView.getContext())
                                    .load(path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder)
                                    .into(imageView);
                        }
                    }

                    if (index == -1) {
                        deleteView.setVisibility(View.GONE);
                    } else {
                        deleteView.setVisibility(View.VISIBLE);
                    }
                    // 显示封面标识
                    if (this.position == 0) {
                        coverView.setVisibility(View.VISIBLE);
                        cutView.setVisibility(View.VISIBLE);
                    } else {
                        coverView.setVisibility(View.GONE);
                        cutView.setVisibility(View.GONE);
                    }
                    RxViewUtil.RxViewOnclick(deleteView, () -> onDeleteClick());

                    RxViewUtil.RxViewOnclick(cutView, () -> onUpdateClick());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The browser gets only non-blank paths, but it starts at this
                            // holder's index in paths. The two indexes agree while blank entries
                            // sit only at the end, which is how onDeleteClick arranges them.
                            ArrayList<String> showList = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {        // 过滤列表中的增加按钮
                                if (!FileNameUtil.isBlank(paths.get(i))) {
                                    showList.add(paths.get(i));
                                }
                            }
                            // If every entry is blank there is nothing to preview, so the tap is
                            // ignored.
                            if (showList.size() == 0) {
                                return;
                            }
                            // 图片点击事件
                            if (path.toLowerCase().endsWith("jpeg") || path.toLowerCase().endsWith("webp")
                                    || path.toLowerCase().endsWith("jpg") || path.toLowerCase().endsWith("png")
                                    || path.toLowerCase().endsWith("gif") || path.toLowerCase().endsWith("bmp")) {
                                // Opens the full-screen browser over showList, starting at this
                                // row's position, animating from the tapped view and styled by the
                                // adapter's public fields.
                                MNImageBrowser.with(itemView.getContext())
                                        .setTransformType(transformType)
                                        .setIndicatorType(indicatorType)
                                        .setIndicatorHide(false)
                                        .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                                        .setCurrentPosition(ImageHolder.this.position)
                                        .setImageEngine(imageLoader)
                                        .setImageList(showList)
                                        .setScreenOrientationType(orientation)
                                        .setOnPageChangeListener(new OnPageChangeListener() {
                                            @Override
                                            public void onPageSelected(int position) {

                                            }
                                        })
                                        .setFullScreenMode(false)
                                        .setActivityOpenAnime(enterAnim)
                                        .setActivityExitAnime(exitAnim)
                                        .setIndicatorHide(false)
                                        .show(imageView);

                            } else {
                                // 点击事件 预览视频
                                ArrayList<FilesModel> fileList = new ArrayList<>();
                                // A non-image path is passed to VideoActivity both as the plain
                                // "path" extra and as a one-element FilesModel list under
                                // "pathList".
                                fileList.add(new FilesModel("", path, 0, false));
                                Intent intent = new Intent(itemView.getContext(), VideoActivity.class);
                                intent.putExtra("path", path);
                                intent.putParcelableArrayListExtra("pathList", fileList);
                                itemView.getContext().startActivity(intent);
                            }
                        }
                    });
                }
            }
        }

        // 图片适配器点击事件
        private void onImageClick() {
            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PHOTO_SELECT, itemView, index));
        }

        // 删除
        private void onDeleteClick() {
            // Removes by index, not by value. For ["a.jpg", "b.jpg", "c.jpg"], deleting position 1
            // leaves ["a.jpg", "c.jpg"]. Because the last entry is no longer blank, "" is then
            // appended so the add tile comes back. If the list becomes empty, no placeholder is
            // added.
            paths.remove(position);
            // 检测图片列表最后一个元素 是否为增加按钮
            if (paths.size() > 0) {                  // 如果元素大于0
                if (!FileNameUtil.isBlank(paths.get(paths.size() - 1))) {    // 如果最后一个元素不是增加按钮 则增加一个空元素
                    paths.add("");
                }
            }
            // Rebinding every row is needed because each later item's position, and which item
            // carries the cover marker, have both shifted.
            notifyDataSetChanged();
            // The event carries index, not the removed position, so receivers that need the new
            // contents read them through getPathList.
            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.DELETE_PHOTO, itemView, index));
        }

        private void onUpdateClick() {
            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PHOTO_UPDATE, itemView, index));
        }
    }
}
