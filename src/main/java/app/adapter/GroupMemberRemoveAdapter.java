/*
 * Shows group members as avatar and in-group nickname rows of the imremovemember_ltem layout, with
 * paging support from BaseQuickAdapter.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GroupMemberRemoveAdapter extends BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * The given list becomes the adapter's data directly. No child-click views are registered
     * here.
     */
    public GroupMemberRemoveAdapter(List<GroupMemberBean.DataBean> data) {
        super(R.layout.imremovemember_ltem, data);


    }

    @Override
    public void convert(BaseViewHolder helper, GroupMemberBean.DataBean dataBean) {

        ImageView imageView = helper.findView(R.id.member_img);
        // If the avatar fails to load, the default light user icon is shown instead.
        Glide.with(getContext()).load(dataBean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView);
        helper.setText(R.id.member_name, dataBean.getNicknameInGroup());




    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep holders from being reused across rows.
        return position;
    }

}
