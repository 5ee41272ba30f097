/*
 * Shows group dynamic records, each tied to a company, in item_groupdyn_from rows with paging
 * through LoadMoreModule. Tapping a row opens either a dynamic-detail H5 page or the company info
 * page, depending on the record's source table. Both pages open in WebViewActivity, with a
 * Gson-serialized TypegdBean, Base64-encoded, as the webCode query parameter. Tapping the company
 * name always goes to company info through openCompanyInfo, which waits for
 * LoginHelper.requireLogin. The all-dynamics link asks for one-key login when no user id is
 * stored, and markId chooses a positive or negative marker icon.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.talrivan.chain.ui.activity.group.CompanyDynamicsActivity;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.LoginHelper;
import app.util.CallbackUtil;
import app.util.ResultCallback;

import java.util.List;

public class GroupDynamicAdapter extends BaseQuickAdapter<HomeGroupDynamicListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holds the markId of the row bound most recently, because convert overwrites it on every
     * bind.
     */
    public Integer markId;

    /**
     * One view type per position, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public GroupDynamicAdapter(@Nullable List<HomeGroupDynamicListBean.RecordsBean> data) {
        super(R.layout.item_groupdyn_from, data);
        addChildClickViewIds(R.id.item_rel);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeGroupDynamicListBean.RecordsBean item) {
        helper.setText(R.id.tv_companyName, item.getCompanyName()); // 公司名称
        helper.setText(R.id.tv_item_notice, "【" + item.getDynamicTypeName() + "】"); // 公告
        helper.setText(R.id.tv_operateTime, item.getOperateTime()); // 公告时间
        helper.setText(R.id.tv_item_group_title, item.getContent()); // 公告内容
        RelativeLayout rel_view = helper.findView(R.id.rel_view);
        //没有logo的view
        TextView tv_Logo = helper.findView(R.id.tv_logo);
        ImageView iv_Logo = helper.findView(R.id.iv_logo);
        RelativeLayout rel = helper.findView(R.id.item_rel);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records from the source tables listed below open the dynamic detail page. Any
                // other table, or a null srcTable, falls back to the company info page.
                if (item.getSrcTable() != null) {
                    switch (item.getSrcTable()) {
                        case "company_equity_pledged_stock": // 股权冻结
                        case "company_shareholder": // 股东
                        case "judrisk_bankruptcy_rest": // 破产重整
                        case "judrisk_courtsession": // 开庭公告（编号）
                        case "judrisk_executed": // 被执行人（编号）
                        case "judrisk_debt": // 债务违约
                        case "credit_env_punish": // 环境处罚
                        case "credit_gov_talk": // 政府约谈
                        case "credit_labor_arb": // 劳动仲裁
                        case "credit_pro_recall": // 产品召回
                        case "credit_tax_own": // 税款未缴纳
                        case "credit_tax_punish": // 税收处罚
                            // The detail page receives the company id, the record id and the
                            // source table, with the last argument fixed at 0.0. NO_WRAP keeps
                            // line breaks out of the encoded JSON, giving BASE_H5 +
                            // dynamicDetaile?webCode=<encoded>.
                            TypegdBean typegdBean = new TypegdBean(item.getCompanyId(), item.getId(), item.getSrcTable(), 0.0);
                            String json = new Gson().toJson(typegdBean);
                            String s = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            String webUrl = ConstantUtil.BASE_H5 + "dynamicDetaile";
                            intent.putExtra("url", webUrl + "?" + "webCode=" + s);
                            getContext().startActivity(intent);
                            break;
                        default:
                            openCompanyInfo(item.getCompanyId()); // 企业信息
                            break;
                    }
                } else {
                    openCompanyInfo(item.getCompanyId()); // 企业信息
                }
            }
        });
        TextView tvName = (TextView) helper.findView(R.id.tv_companyName);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCompanyInfo(item.getCompanyId()); // 企业信息
            }
        });
        TextView tvAllDyn = helper.findView(R.id.tv_all_dyn);
        tvAllDyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看全部动态
                String userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
                // An empty stored user id, the default when none is saved, counts as not logged
                // in. The context is cast to Activity for the one-key login, so this tap needs the
                // adapter to hold an Activity context.
                if (userId.equals("")) {
                    //提示去授权登录
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                } else {
                    // When logged in, open the company's full dynamics list, passing its id and
                    // name as extras.
                    Intent intent = new Intent(getContext(), CompanyDynamicsActivity.class);
                    intent.putExtra("companyId", item.getCompanyId());
                    intent.putExtra("companyName", item.getCompanyName());
                    getContext().startActivity(intent);
                }
            }
        });
        // Start each bind in the image state; the failure callback below switches the row to the
        // text tile.
        iv_Logo.setVisibility(View.VISIBLE);
        tv_Logo.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failure swaps in the blue tile with the company name, shown whole when
                        // under four characters and cut to its first four otherwise.
                        iv_Logo.setVisibility(View.GONE);
                        tv_Logo.setVisibility(View.VISIBLE);
                        rel_view.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
                        String name = item.getCompanyName();
                        if (name.length() < 4) {
                            tv_Logo.setText(name);
                        } else {
                            tv_Logo.setText(name.substring(0, 4));
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on iv_Logo as usual.
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(iv_Logo);


        ImageView tvIMG = (ImageView) helper.findView(R.id.item_iv_icon);
        markId = item.getMarkId();
        // 0 picks the positive-direction icon and 1 the negative one; any other value leaves the
        // icon view as it was.
        if (markId == 0) {
            tvIMG.setImageResource(R.drawable.icon_forward_direction);
        } else if (markId == 1) {
            tvIMG.setImageResource(R.drawable.icon_negative_direction);
        }

    }

    /**
     * Opens the company info H5 page once LoginHelper.requireLogin reports a result. Nothing
     * happens when the adapter's context is not an Activity, and the page opens only when the
     * result is true. The page gets only the company id, wrapped in a TypegdBean, serialized with
     * Gson and Base64-encoded with NO_WRAP into the webCode parameter of BASE_H5 + comInfo.
     */
    public final void openCompanyInfo(String companyId) {
        Context context = getContext();
        if (context instanceof Activity) {
            LoginHelper.requireLogin((Activity) context, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        TypegdBean typegdBean1 = new TypegdBean(companyId);
                        String json = new Gson().toJson(typegdBean1);
                        String s = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        String webUrl = ConstantUtil.BASE_H5 + "comInfo";
                        intent.putExtra("url", webUrl + "?" + "webCode=" + s);
                        getContext().startActivity(intent);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Errors go to CallbackUtil.deliverResult together with this callback, and no
                    // page is opened.
                    CallbackUtil.deliverResult(this, errorMsg);
                }
            });
        }
    }
}
