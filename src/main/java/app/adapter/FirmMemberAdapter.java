/*
 * Binds company member entries, supplied as the list passed to the constructor, into rows showing
 * an avatar, real name and post name. Taps on a row's group_click view are reported through the
 * adapter's child-click listener.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FirmMemberAdapter extends BaseQuickAdapter<ImGroupAddCollageueBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public FirmMemberAdapter(List<ImGroupAddCollageueBean.DataBean> dataBeans) {
        super(R.layout.firmmember_ltem,dataBeans);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ImGroupAddCollageueBean.DataBean dataBean) {
        ImageView imageView=baseViewHolder.findView(R.id.member_img);
        // A failed avatar load falls back to the default user icon, and no circle crop is applied
        // here.
        Glide.with(getContext()).load(dataBean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView);
        baseViewHolder.setText(R.id.member_name,dataBean.getRealName());
        baseViewHolder.setText(R.id.member_post,dataBean.getPostName());
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
