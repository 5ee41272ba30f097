/*
 * Binds organization rows showing a check box, the company name and a logo loaded through Glide,
 * and each item's isClick flag decides whether the box is drawn checked. A selection listener and
 * a selected id are held in public fields set through setters, and convert does not consult them.
 */
package app.adapter.v4;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * @Description: 群组机构 Adapter
 */
public class GroupOrgAdapter extends BaseQuickAdapter<GroupOrganizationBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public SelectionListener selectionListener;

    public String selectedId;

    /**
     * Declares no methods, so it carries no callbacks of its own.
     */
    public interface SelectionListener {
    }

    public GroupOrgAdapter(List<GroupOrganizationBean.DataBean> data) {
        super(R.layout.item_manger_group_org, data);
        // item_rel is registered so that the library's child-click listener fires for taps on it.
        addChildClickViewIds(R.id.item_rel);
    }

    @Override
    public int getItemViewType(int position) {
        // Per-position view types mean a holder is reused only for the row it was created for.
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupOrganizationBean.DataBean item) {
        ImageView imageView=helper.findView(R.id.iv_check);
        // The check box mirrors the item's isClick flag, so changing the selection means changing
        // that flag on the data item and rebinding the row.
        if (item.isClick()){
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        }else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }

        helper.setText(R.id.tv_companyName, item.getCompanyName());
        ImageView ivLogo = helper.findView(R.id.iv_logo);
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(0)).
                load(item.getCompanyLogo()).into(ivLogo);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
    }
}
