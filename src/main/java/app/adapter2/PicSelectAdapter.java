/*
 * Shows a grid of the user's pictures, each with a checkbox and an optional delete icon. A record
 * without an OSS link stands for the add-picture tile. deleteMode is set by the constructor and
 * decides whether delete icons show. Taps on the image and on the delete icon go to the owner's
 * child-click listener.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MypicBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PicSelectAdapter extends BaseQuickAdapter<MypicBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 hides the delete icon on picture rows and 1 shows it. For any other value the icon keeps
     * whatever visibility the holder last had.
     */
    public int deleteMode = 0;

    public PicSelectAdapter(List<MypicBean.DataBean.RecordsBean> list, int mode) {
        super(R.layout.item_img, list);
        addChildClickViewIds(R.id.ivImg, R.id.ivDel);
        deleteMode = mode;
    }

    public int itemViewType;

    @Override
    public int getItemViewType(int position) {
        // Stores the last queried position and returns it, so each position has its own view type.
        this.itemViewType = position;
        return itemViewType;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, MypicBean.DataBean.RecordsBean item) {
        helper.getView(R.id.iv_start).setVisibility(View.VISIBLE);
        ImageView view = helper.getView(R.id.ivImg);
        ImageView ivDel = helper.getView(R.id.ivDel);
        CheckBox checkBox = helper.getView(R.id.ivselect);
        // The checkbox state is reset from the record's checked flag on every bind, so recycled
        // holders don't carry over another row's state.
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }


        // An empty OSS link marks the add tile, which shows the add icon and hides both the delete
        // icon and the checkbox.
        if (TextUtils.isEmpty(item.getOssLink())) {//添加图标
            Glide.with(view.getContext())
                    .load(R.drawable.icon_add_pic)
                    .dontAnimate()
                    .into(view);
            helper.getView(R.id.iv_start).setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);


        } else {//正常图标
            Glide.with(view.getContext())
                    .load(item.getOssLink())
                    .dontAnimate()
                    .into(view);
            helper.getView(R.id.iv_start).setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            // The delete icon applies only to real pictures, never to the add tile.
            if (deleteMode == 0) {
                ivDel.setVisibility(View.GONE);
            } else if (deleteMode == 1) {
                ivDel.setVisibility(View.VISIBLE);
            }
        }
    }
}
