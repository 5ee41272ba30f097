package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

import java.util.List;

public class GroupMemberRemoveAdapter extends b_2<GroupMemberBean.DataBean, BaseViewHolder> implements d_2 {


    public GroupMemberRemoveAdapter(List<GroupMemberBean.DataBean> data) {
        // Each row uses the imremovemember_ltem layout; the list passed in becomes the initial
        // data.
        super(R.layout.imremovemember_ltem, data);


    }

    @Override
    public void l(BaseViewHolder helper, GroupMemberBean.DataBean dataBean) {

        ImageView imageView = helper.findView(R.id.member_img);
        // When the avatar fails to load, the default user icon is shown instead.
        Glide.with(s()).load(dataBean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView);
        helper.setText(R.id.member_name, dataBean.getNicknameInGroup());




    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
