/*
 * Fills each follower row of item_fans with nickname, account and follow date, each prefixed with
 * a fixed label, and loads the avatar through GlideUtils. Implementing LoadMoreModule gives the
 * adapter the library's load-more support for paging.
 */
package app.cart.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyFansBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MyFansAdapter extends BaseQuickAdapter<MyFansBean.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {


    public MyFansAdapter() {
        super(R.layout.item_fans);
    }


    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder viewHolder, MyFansBean.DataDTO.RecordsDTO item) {
        ImageView imageView = viewHolder.getView(R.id.image);
        viewHolder.setText(R.id.nick_name, item.getNickName());
        viewHolder.setText(R.id.account, "账号: " + item.getAccount());
        viewHolder.setText(R.id.time, "关注日期: " + item.getCreateTime());
        GlideUtils.getInstance().loadRoundImage(getContext(), item.getAvatar(), imageView, 4);
    }

    /**
     * Each position is reported as its own view type, so RecyclerView only reuses a holder for the
     * same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
