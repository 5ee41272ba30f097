/*
 * Shows video URLs as cover thumbnails with a play icon. An empty or null URL is drawn as an
 * add-video tile, with the play and delete icons hidden. mode decides whether real entries show
 * the delete icon.
 */
package app.card.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    //0隐藏删除按钮，1显示删除按钮
    public int mode = 0;
    public int position;


    /**
     * mode 1 shows the delete icon on real entries; the one-argument constructor leaves mode at 0.
     */
    public VideoListAdapter(List<String> data, int mode) {
        super(R.layout.item_image, data);
        addChildClickViewIds(R.id.ivImg, R.id.ivDel);
        this.mode = mode;
    }

    public VideoListAdapter(List<String> data) {
        super(R.layout.item_image, data);
        addChildClickViewIds(R.id.ivImg, R.id.ivDel);
    }

    @Override
    public int getItemViewType(int position) {
        // Records the last queried position and uses it as the view type, so each position gets
        // its own holder pool.
        this.position = position;
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder holder, String url) {

        // The play icon is made visible again first, so an empty-URL tile can switch it off
        // without affecting other binds.
        holder.getView(R.id.iv_start).setVisibility(View.VISIBLE);
        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        ImageView ivDel = (ImageView) holder.getView(R.id.ivDel);

        if (TextUtils.isEmpty(url)) {

            Glide.with(ivImg.getContext()).load(R.drawable.img_add_video)
                    .dontAnimate()
                    .into(ivImg);
            holder.getView(R.id.iv_start).setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);

        } else {
            GlideUtils.loadCover(getContext(), ivImg, url);
            // A mode other than 0 or 1 leaves ivDel's visibility unchanged.
            if (mode == 0) {
                ivDel.setVisibility(View.GONE);
            } else if (mode == 1) {
                ivDel.setVisibility(View.VISIBLE);
            }
        }
    }
}
