/*
 * Binds company activity records into list rows showing the company name, the bracketed activity
 * type, the operate time, the content, a logo and a direction icon. Tapping the row or the company
 * name opens WebViewActivity with a url whose webCode query value is the Base64 of a
 * Gson-serialized TypegdBean. The row click chooses between a detail page and the company page
 * from the record's source table, and openCompanyWeb builds the company page url. The logo is
 * loaded through Glide, and a listener swaps in a text badge when loading fails. Load-more support
 * comes from the LoadMoreModule interface.
 */
package app.adapter.v4;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 动态Adapter
 */
public class CompanyDynamicAdapter extends BaseQuickAdapter<HomeGroupDynamicListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every convert call overwrites this with that row's mark id, so after binding it holds the
     * value of whichever row was bound last, not a per-row state.
     */
    public Integer markId;

    /**
     * Rows inflate item_company_dyn; item_rel is registered as a child-click view for the library,
     * while convert also sets its own click listener on it.
     */
    public CompanyDynamicAdapter(List<HomeGroupDynamicListBean.RecordsBean> data) {
        super(R.layout.item_company_dyn, data);
        addChildClickViewIds(R.id.item_rel);
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position, and visibility changes made in the Glide listener do not reach
     * other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeGroupDynamicListBean.RecordsBean item) {
        helper.setText(R.id.tv_companyName, item.getCompanyName());
        helper.setText(R.id.tv_item_notice, "【" + item.getDynamicTypeName() + "】");
        helper.setText(R.id.tv_operateTime, item.getOperateTime());
        helper.setText(R.id.tv_item_group_title, item.getContent());
        RelativeLayout relView = helper.findView(R.id.rel_view);
        TextView logoText = helper.findView(R.id.tv_logo);
        ImageView logoView = helper.findView(R.id.iv_logo);
        RelativeLayout relativeLayout=helper.findView(R.id.item_rel);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null source table goes straight to the company page; the twelve listed table
                // names open the activity detail page, and any other value also opens the company
                // page.
                if (item.getSrcTable()!=null){
                    switch (item.getSrcTable()) {
                        case "company_shareholder":
                        case "company_equity_pledged_stock":
                        case "judrisk_executed":
                        case "credit_tax_punish":
                        case "credit_tax_own":
                        case "judrisk_debt":
                        case "judrisk_bankruptcy_rest":
                        case "judrisk_courtsession":
                        case "credit_env_punish":
                        case "credit_pro_recall":
                        case "credit_gov_talk":
                        case "credit_labor_arb":
                            // The fourth argument is fixed at 0.0; the bean carries the company
                            // id, record id and source table to the detail page.
                            TypegdBean typegdBean = new TypegdBean(item.getCompanyId(), item.getId(), item.getSrcTable(), 0.0);
                            String webCodes = new Gson().toJson(typegdBean);
                            // NO_WRAP keeps the Base64 text on one line so it can be appended to
                            // the url; the bytes come from String.getBytes with the platform
                            // default charset.
                            String  webCode = new String(Base64.encode(webCodes.getBytes(), Base64.NO_WRAP));
                            Intent intentm = new Intent(getContext(), WebViewActivity.class);
                            String l = ConstantUtil.BASE_H5+"dynamicDetaile" + "?webCode=" + webCode;
                            intentm.putExtra("url", l);
                            getContext().startActivity(intentm);
                            break;
                        default:
                            openCompanyWeb(item.getCompanyId());
                            break;
                    }
                }else {
                    openCompanyWeb(item.getCompanyId());
                }

            }
        });

        // Tapping the name opens the company page whatever the source table is.
        TextView tvCompanyName = helper.findView(R.id.tv_companyName);
        tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCompanyWeb(item.getCompanyId());
            }
        });
        TextView tvAllDyn=helper.findView(R.id.tv_all_dyn);//动态概况
        Glide.with(getContext())
                .load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        logoView.setVisibility(View.GONE);
                        logoText.setVisibility(View.VISIBLE);
                        String companyName = item.getCompanyName();
                        if (companyName.length() < 4) {
                            logoText.setText(companyName);
                        } else {
                            logoText.setText(companyName.substring(0, 4));
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A successful load also changes rel_view's background; returning false
                        // lets Glide put the drawable into logoView as usual.
                        relView.setBackground(getContext().getResources().getDrawable(R.drawable.btn_compangy_bg));
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(logoView);

        ImageView imageView=helper.findView(R.id.item_iv_icon);//自定义图标
        // A mark id of 0 shows the forward icon and 1 the negative icon; any other value leaves
        // item_iv_icon as the layout or an earlier bind left it.
        markId=item.getMarkId();
        if (markId==0){
            imageView.setImageResource(R.drawable.icon_forward_direction);
        }else if (markId==1){
            imageView.setImageResource(R.drawable.icon_negative_direction);
        }
    }

    /**
     * 跳转到公司
     *
     * @param companySocialCode
     */
    public final void openCompanyWeb(String companySocialCode) {
        // Callers in this class pass the record's company id; a bean built from it alone is
        // serialized, Base64-encoded without line breaks, and sent as the webCode query of the
        // comInfo page under ConstantUtil.BASE_H5, in the url extra of WebViewActivity.
        TypegdBean typegdBean = new TypegdBean(companySocialCode);
        String beans = new Gson().toJson(typegdBean);
        String webCode = new String(Base64.encode(beans.getBytes(), Base64.NO_WRAP));
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        String url = ConstantUtil.BASE_H5+"comInfo" + "?webCode=" + webCode;
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
