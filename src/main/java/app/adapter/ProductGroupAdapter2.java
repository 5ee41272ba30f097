/*
 * Shows product entries as a name with an icon, and picks the icon by matching the product name
 * exactly against a fixed set of titles. The name text is always set from the bean, and any title
 * outside the set gets the zxfw icon. Taps on layout are reported through the child-click
 * listener, so the owner handles navigation from the item it receives.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ProductGroupAdapter2 extends BaseQuickAdapter<GroupListBean.DataBean.ProductGroupListBean.ProductListBean, BaseViewHolder> implements LoadMoreModule {


    public ProductGroupAdapter2(List<GroupListBean.DataBean.ProductGroupListBean.ProductListBean> data) {
        super(R.layout.price_item_name, data);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder holder, GroupListBean.DataBean.ProductGroupListBean.ProductListBean bean) {
        holder.setText(R.id.name,bean.getName());
        // A string switch matches exact characters, so a title with different spacing or with
        // ASCII instead of full-width brackets in the 精准拓客（金融） case falls to the default. A null
        // name throws NullPointerException, because the switch calls hashCode on it.
        switch (bean.getName()) {
            case "产业图谱":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.cytp));
                break;
            case "产业分析":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.cyfx));
                break;
            case "产业对标":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.cydb));
                break;
            case "产业诊断":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.cyzd));
                break;
            case "精准招商":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.jzzs));
                break;
            case "政企互通":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.zqht));
                break;
            case "精准拓客":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.jztk));
                break;
            case "客户管理":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.khgl));
                break;
            case "会员管理":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.hygl));
                break;
            case "精准拓客（金融）":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.jztkjr));
                break;
            // This case and the default both use zxfw, so a known 专项服务 entry looks the same as an
            // unmatched name.
            case "专项服务":
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.zxfw));
                break;
            default:
                holder.setImageDrawable(R.id.icon,getContext().getResources().getDrawable(R.drawable.zxfw));
                break;
        }

    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so no holder is shared
        // between positions.
        return position;
    }
}
