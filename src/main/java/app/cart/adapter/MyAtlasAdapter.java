/*
 * Binds one atlas record to each row of the item_my_atlas layout. The logo is loaded through
 * GlideUtils, and the name, node count, company count and update and create times are written as
 * text. Taps on the more icon are left to the child click listener that the caller registers.
 */
package app.cart.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyAtlasBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

public class MyAtlasAdapter extends BaseQuickAdapter<MyAtlasBean.DataBean.Records, BaseViewHolder> {

    public MyAtlasAdapter() {
        super(R.layout.item_my_atlas);
        // Registering the more icon sends its taps to the adapter's child click listener instead
        // of the row click listener.
        addChildClickViewIds(R.id.item_img_more);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyAtlasBean.DataBean.Records records) {
        ImageView imageView = baseViewHolder.getView(R.id.item_img);
        GlideUtils.getInstance().loadRoundImage(getContext(), records.getAppLogoPath(), imageView, 8);
        baseViewHolder.setText(R.id.item_tv_title, records.getName());
        baseViewHolder.setText(R.id.tv_node_num, records.getTotalNodeCnt() + "个节点");
        baseViewHolder.setText(R.id.tv_comp_num, records.getTotalCompanyCnt() + "家企业");
        baseViewHolder.setText(R.id.item_tv_time_update, records.getUpdateTime());
        baseViewHolder.setText(R.id.item_tv_time_create, records.getCreateTime());

    }
}
