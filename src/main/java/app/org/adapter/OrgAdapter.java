/*
 * Lists organisation records as cards that show a logo, a name cut to fifteen characters and a
 * member count, and opens UserOrgIdActivity when a card is tapped. When an item has no logo path,
 * a text badge made from the first four characters of the company name replaces the image.
 * Otherwise Glide loads the logo and shows the app icon if loading fails.
 */
package app.org.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.UserOrgIdActivity;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public  class  OrgAdapter extends BaseQuickAdapter<MyOrgListByUserIdBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public OrgAdapter(List<MyOrgListByUserIdBean.DataBean> data) {
        super(R.layout.item_org, data);
    }

    /**
     * Every position gets its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, MyOrgListByUserIdBean.DataBean item) {
        RelativeLayout relView = helper.findView(R.id.rel_view);
        TextView tvLogo = helper.findView(R.id.tv_logo);
        ImageView ivLogo = helper.findView(R.id.iv_logo);
        String logoPath = item.getLogoPath();
        // Both branches set the background and both visibilities, so each card fully sets its logo
        // area either way.
        if(TextUtils.isEmpty(logoPath)){
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
            ivLogo.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
            String companyName = item.getCompanyName();
            // Example: "Acme Trading" shows "Acme" through substring(0, 4), and "AB" is shown
            // whole.
            if (companyName.length() < 4) {
                tvLogo.setText(companyName);
            } else {
                tvLogo.setText(companyName.substring(0, 4));
            }
        }else{
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.btn_complete_grey_bg));
            ivLogo.setVisibility(View.VISIBLE);
            tvLogo.setVisibility(View.GONE);
            // Glide loads into ivLogo asynchronously; if loading fails the icon drawable is shown
            // rather than the text badge.
            Glide.with(getContext())
                    .load(item.getLogoPath())
                    .error(getContext().getResources().getDrawable(R.drawable.icon))
                    .into(ivLogo);
        }
        ((TextView) helper.findView(R.id.tv_companyName)).setText(truncateName(item.getCompanyName()));
        ((TextView) helper.findView(R.id.tv_org_member)).setText(item.getEmployeesNum()+"个成员");

        LinearLayout lin_item = helper.findView(R.id.lin_item);
        lin_item.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras carry the company id and the full, untruncated name.
                        Intent intent = new Intent(getContext(), UserOrgIdActivity.class);
                        intent.putExtra("orgid",item.getCompanyId());
                        intent.putExtra("companyName",item.getCompanyName());
                        getContext().startActivity(intent);
                    }
                }
        );
    }

    /**
     * Example: a 20-character name returns its first 15 characters plus "...", 18 in all; a name
     * of 15 characters or fewer comes back unchanged.
     */
    public String truncateName(String originalName) {
        int maxLength = 15; // 设置最大长度
        if (originalName.length() > maxLength) {
            return originalName.substring(0, maxLength) + "...";
        } else {
            return originalName;
        }
    }
}
