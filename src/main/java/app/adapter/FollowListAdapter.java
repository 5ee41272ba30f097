/*
 * Binds follow groups into rows. Each row shows the group name with its company count and a
 * horizontal nested list of that group's companies. For a group with companies, every bind builds
 * a new FollowFirmAdapter2 over the group's list and wires its tap to open FollowListActivity for
 * the group. A null or empty list shows notvalue_layout instead. The close controls only hide
 * close_layout on this row.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.tencent.qcloud.tuicore.bean.FollowListBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public FollowListAdapter(List<FollowListBean.DataBean> dataBeans) {
        super(R.layout.follow_list,dataBeans);
        // Taps on these child views go to the base adapter's child click listener, which the owner
        // of this adapter sets.
        addChildClickViewIds(R.id.follow_recyc, R.id.follow_more, R.id.del_but, R.id.write_but, R.id.notvalue_but, R.id.follow_item_layout,R.id.follow_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull FollowListBean.DataBean dataBean) {
        FollowFirmAdapter2 mainFollowAdapter;
        RecyclerView follow_recyc = baseViewHolder.findView(R.id.follow_recyc);
        ImageView follow_more = baseViewHolder.findView(R.id.follow_more);
        ImageView list_close = baseViewHolder.findView(R.id.list_close);
        ConstraintLayout close_layout = baseViewHolder.findView(R.id.close_layout);
        // Both close_layout itself and list_close hide close_layout. Nothing in this adapter makes
        // it visible again.
        close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close_layout.setVisibility(View.GONE);
            }
        });
        list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close_layout.setVisibility(View.GONE);
            }
        });
        // The count is the size of entFollowVo, or 0 when it is null. Example: a group named
        // "Tech" with three companies shows "Tech (3)".
        baseViewHolder.setText(R.id.follow_name,dataBean.getGroupName()+" ("+(dataBean.getEntFollowVo()==null?0:dataBean.getEntFollowVo().size())+")");
        ConstraintLayout notvalue_layout = baseViewHolder.findView(R.id.notvalue_layout);
        if (dataBean.getEntFollowVo()!=null && dataBean.getEntFollowVo().size()>0) {
            notvalue_layout.setVisibility(View.GONE);
            // A new nested adapter and layout manager are created on each bind of this row.
            mainFollowAdapter = new FollowFirmAdapter2(dataBean.getEntFollowVo());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            follow_recyc.setLayoutManager(linearLayoutManager);
            follow_recyc.setAdapter(mainFollowAdapter);
            mainFollowAdapter.setClickListener(new FollowFirmAdapter2.FirmClickListener() {
                @Override
                public void getItem() {
                    // The nested tap opens the outer row's group by its id and name, whichever
                    // company inside it was tapped.
                    Intent intent = new Intent(getContext(), FollowListActivity.class);
                    intent.putExtra("id",dataBean.getId());
                    intent.putExtra("groupname",dataBean.getGroupName());
                    getContext().startActivity(intent);
                }
            });
        }else {
            notvalue_layout.setVisibility(View.VISIBLE);
        }
    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
