/*
 * Lists organisation categories, each row showing the category's dictionary value as its label
 * along with a matching icon. The constructor takes no list, so rows come from data added to the
 * adapter later. A tap on a row's layout view is reported to the adapter's child-click listener.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.OrganizationBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public OrganizationAdapter() {
        super(R.layout.organization_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrganizationBean.DataBean dataBean) {
        ((TextView) baseViewHolder.findView(R.id.name)).setText(dataBean.getDictValue());
        ImageView imageView=baseViewHolder.findView(R.id.firm_logo);
        // The icon is chosen by an exact match of the label against eight fixed category strings,
        // each mapped to its own drawable and loaded through Glide. A label that matches none of
        // them starts no load, so the image view keeps whatever drawable the layout or an earlier
        // bind gave it.
        switch (dataBean.getDictValue()){
            case "个人":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.gr)).into(imageView);
                break;
            case "企业":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.qy)).into(imageView);
                break;
            case "科研/教育机构":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.jyjg)).into(imageView);
                break;
            case "地方政府":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.dfzf)).into(imageView);
                break;
            case "协会/社团组织":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.stzz)).into(imageView);
                break;
            case "投资机构":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.tzjg)).into(imageView);
                break;
            case "金融机构":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.jrjg)).into(imageView);
                break;
            case "中央国家机关":
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.gjjg)).into(imageView);
                break;
        }
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
