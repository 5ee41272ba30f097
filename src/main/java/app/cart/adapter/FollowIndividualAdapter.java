/*
 * Lists followed individuals with load-more paging, showing nickname, an account line, the follow
 * date and a rounded avatar loaded through GlideUtils.
 */
package app.cart.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FollowIndividualBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class FollowIndividualAdapter extends BaseQuickAdapter<FollowIndividualBean.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {
    public FollowIndividualAdapter() {
        super(R.layout.item_follow_individual);
        // The follow button's taps go to the adapter's child-click listener.
        addChildClickViewIds(R.id.btnReadyFollow);
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same row.
        return position;
    }
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, FollowIndividualBean.DataDTO.RecordsDTO item) {
        ImageView imageView = helper.getView(com.minminaya.R.id.image);
        helper.setText(R.id.nick_name, item.getNickName());
        helper.setText(R.id.account, "账号: " + item.getAccount());
        helper.setText(butterknife.R.id.time, "关注日期: " + item.getCreateTime());
        // The avatar URL and the rounding value 4 are passed on to GlideUtils, which does the
        // load.
        GlideUtils.getInstance().loadRoundImage(getContext(),item.getAvatar(),imageView,4);
    }
}
