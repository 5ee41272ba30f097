package app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.FollowActivity;
import com.tencent.qcloud.tuicore.bean.FollowListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Selection state lives in the static FollowActivity.followIDSet, not in this adapter.
 */
public class FollowDelAdapter extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public FollowDelAdapter(@Nullable List<FollowListBean.DataBean> data) {
        super(R.layout.follow_del_list, data);
        addChildClickViewIds(R.id.follor_layout);

    }

    @Override
    public void convert(BaseViewHolder holder,  FollowListBean.DataBean bean) {

        ImageView follorImg = holder.findView(R.id.follor_img);
        // The set is read only at bind time, so a change to followIDSet shows only after the row is
        // rebound. icon_choose1 marks a selected group.
        if (FollowActivity.followIDSet.contains(bean.getId())) {

            follorImg.setImageDrawable( getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }
        else {
            follorImg.setImageDrawable( getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        // The count is the size of the group's follow list, e.g. "(3)" for three entries.
        holder.setText(R.id.follor_name,bean.getGroupName())
                .setText(R.id.follor_num,"("+bean.getEntFollowVo().size()+")");
    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
