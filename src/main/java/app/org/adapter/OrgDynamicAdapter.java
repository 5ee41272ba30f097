/*
 * Shows company dynamic records as feed rows and sends each tap to a web page or a native screen.
 * convert fills in the name, type tag, date and content, then wires four clicks. The company name
 * opens the company info page, the member label opens the organisation page, and the row opens an
 * H5 detail page for a fixed set of source tables or the company info page for all others. The
 * all-dynamics link opens the company's dynamics list, or the one-key login when no user id is
 * stored. Web pages receive their parameters as a TypegdBean turned into JSON, then Base64, passed
 * as the webCode query value.
 */
package app.org.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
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
import com.talrivan.chain.ui.activity.UserOrgIdActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.group.CompanyDynamicsActivity;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.util.LoginHelper;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public  class  OrgDynamicAdapter extends BaseQuickAdapter<HomeGroupDynamicListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holds the markId of the row bound most recently; each convert overwrites it, so afterwards
     * it does not describe any particular row.
     */
    public Integer markId;

    public OrgDynamicAdapter(List<HomeGroupDynamicListBean.RecordsBean> data) {
        super(R.layout.item_org_dyn, data);
        // Registers item_rel as a child-click view with the base adapter.
        addChildClickViewIds(R.id.item_rel);
    }

    /**
     * A distinct view type per position keeps every holder tied to one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeGroupDynamicListBean.RecordsBean item) {
        TextView tvCompanyName = helper.findView(R.id.tv_companyName);
        // Fake bold makes the name draw bold without a bold typeface.
        tvCompanyName.getPaint().setFakeBoldText(true);
        tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCompanyInfo(item.getCompanyId());
            }
        });


        helper.setText(R.id.tv_companyName, item.getCompanyName());
        helper.setText(R.id.tv_item_notice, "【" + item.getDynamicTypeName() + "】");
        // Keeps the first ten characters; for a "yyyy-MM-dd HH:mm:ss" value that is just the date.
        helper.setText(R.id.tv_operateTime, item.getOperateTime().substring(0, 10));

        helper.setText(R.id.tv_item_group_title, item.getContent());

        RelativeLayout relView = helper.findView(R.id.rel_view);
        TextView tvLogo = helper.findView(R.id.tv_logo);
        ImageView ivLogo = helper.findView(R.id.iv_logo);
        RelativeLayout item_rel = helper.findView(R.id.item_rel);
        TextView tv_org_member = helper.findView(R.id.tv_org_member);
        tv_org_member.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), UserOrgIdActivity.class);
                        intent.putExtra("orgid",item.getCompanyId());
                        intent.putExtra("companyName",item.getCompanyName());
                        getContext().startActivity(intent);
                    }
                }
        );
        item_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a null String would throw, so a null source table goes straight to
                // company info.
                if (item.getSrcTable() != null) {
                    // 以下动态类型打开H5动态详情，其余打开公司信息
                    switch (item.getSrcTable()) {
                        case "credit_tax_own":
                        case "credit_tax_punish":
                        case "credit_gov_talk":
                        case "credit_env_punish":
                        case "credit_pro_recall":
                        case "credit_labor_arb":
                        case "company_equity_pledged_stock":
                        case "company_shareholder":
                        case "judrisk_executed":
                        case "judrisk_debt":
                        case "judrisk_courtsession":
                        case "judrisk_bankruptcy_rest":
                            // The detail bean carries the company id, the record id and the source
                            // table. Its JSON is Base64-encoded with NO_WRAP, so no line break
                            // enters the URL.
                            TypegdBean webviewBean = new TypegdBean(item.getCompanyId(), item.getId(), item.getSrcTable(), 0.0);
                            String webviewBeanjson = new Gson().toJson(webviewBean);
                            Log.i("dong", "webviewBeanjson---" + webviewBeanjson);
                            String webCode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP); //转码
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            // The URL is BASE_H5 followed by "dynamicDetaile?webCode=" and the
                            // encoded bean.
                            intent.putExtra("url", ConstantUtil.BASE_H5 + "dynamicDetaile" + "?webCode=" + webCode);
                            getContext().startActivity(intent);
                            break;
                        default:
                            startCompanyInfo(item.getCompanyId());
                            break;
                    }
                } else {
                    startCompanyInfo(item.getCompanyId());
                }
            }
        });

        TextView tvMore = helper.findView(R.id.tv_all_dyn);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored user id means the user is not logged in, so login is shown
                // instead. The context is cast to Activity here, so the list must live in an
                // Activity.
                if(ShareUtils.getString(getContext(), ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                }else{
                    Intent intent = new Intent(getContext(), CompanyDynamicsActivity.class);
                    intent.putExtra("companyId",item.getCompanyId());
                    intent.putExtra("companyName",item.getCompanyName());
                    getContext().startActivity(intent);
                }
            }
        });

        // The image is shown first, and only onLoadFailed switches to the text badge.
        ivLogo.setVisibility(View.VISIBLE);
        tvLogo.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the first four characters of the company name replace the
                        // image, just as in the no-logo case. Returning false lets Glide still
                        // apply the error drawable to the now hidden ivLogo.
                        ivLogo.setVisibility(View.GONE);
                        tvLogo.setVisibility(View.VISIBLE);
                        relView.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
                        String name = item.getCompanyName();
                        if (name.length() < 4) {
                            tvLogo.setText(name);
                        } else {
                            tvLogo.setText(name.substring(0, 4));
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on ivLogo as usual.
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(ivLogo);
        ImageView endIcon = helper.findView(R.id.item_iv_icon);

        markId = item.getMarkId();
        // markId 0 picks the forward icon and 1 the negative icon; any other value leaves endIcon
        // unchanged.
        if (markId == 0) {
            endIcon.setImageResource(R.drawable.icon_forward_direction);
        } else if (markId == 1) {
            endIcon.setImageResource(R.drawable.icon_negative_direction);
        }


    }
    /**
     * 打开公司信息
     */
    public final void
    startCompanyInfo(String companyId) {
        // This bean carries only the company id. It goes through the same JSON and NO_WRAP Base64
        // steps, and the result is appended to BASE_H5 + "comInfo?webCode=".
        TypegdBean webviewBean = new TypegdBean(companyId);
        String webviewBeanjson = new Gson().toJson(webviewBean);
        String webcode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP); //转码
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", ConstantUtil.BASE_H5 + "comInfo" + "?webCode=" + webcode);
        getContext().startActivity(intent);
    }

}
