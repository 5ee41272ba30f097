/*
 * Binds followed companies. Each row shows the name, a logo with a short-name badge if loading
 * fails, a marker for the current tenant, optional tags that hide when empty, the legal person,
 * the region and date, and the company's groups as tappable links. Each link opens
 * FollowListActivity with that group's ID and name. When the EllipsizeTextView text contains
 * "...", a more arrow appears and opens showGroupsDialog, a bottom sheet that lists the same links
 * in full. Group names and IDs come from two comma-separated strings matched by index.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.talrivan.chain.view.EllipsizeTextView;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;

import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SelectGroupAdapter extends BaseQuickAdapter<SelectGroupBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public SelectGroupAdapter() {
        super(R.layout.add_firm_item_spot);
        // Taps on these three child views go to the adapter's child click listener.
        this.addChildClickViewIds(R.id.firm_follow,R.id.layout,R.id.follow_more);

    }

    @Override
    public void convert(BaseViewHolder helper, SelectGroupBean.DataBean item) {

        /**企业名称*/
        helper.setText(R.id.firm_name, item.getCompanyName());

        //企业logo
        ImageView firm_logo = helper.findView(R.id.firm_logo);
        ConstraintLayout push_user_firmimg_error = helper.findView(R.id.user_firmimg_error);
        TextView firm_name_error = helper.findView(R.id.firm_name_error);
        // Hidden on every bind; only a failed logo load below shows it.
        push_user_firmimg_error.setVisibility(View.GONE);

        ImageView firm_now = helper.findView(R.id.firm_now);
        // Only the value 1 shows the tenant marker.
        if (item.getIsTenant() == 1) {
            firm_now.setVisibility(View.VISIBLE);
        } else firm_now.setVisibility(View.GONE);

        //判断企业登记状态
        if (item.getRegStatusName() != null && !item.getRegStatusName().equals("")) {
            helper.setText(R.id.regStatusName, item.getRegStatusName());
            helper.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        } else helper.findView(R.id.regStatusName).setVisibility(View.GONE);

        //判断企业规模
        if (item.getCompanyScaleTag() != null && !item.getCompanyScaleTag().equals("")) {
            helper.setText(R.id.scale, item.getCompanyScaleTag());
            helper.findView(R.id.scale).setVisibility(View.VISIBLE);
        } else helper.findView(R.id.scale).setVisibility(View.GONE);

        //判断企业类型
        if (item.getCompanyTypeTag() != null && !item.getCompanyTypeTag().equals("")) {
            helper.setText(R.id.type, item.getCompanyTypeTag());
            helper.findView(R.id.type).setVisibility(View.VISIBLE);
        } else helper.findView(R.id.type).setVisibility(View.GONE);

        //判断融资阶段
        if (item.getFinancingStageTag() != null && !item.getFinancingStageTag().equals("")) {
            helper.setText(R.id.financing, item.getFinancingStageTag());
            helper.findView(R.id.financing).setVisibility(View.VISIBLE);
        } else helper.findView(R.id.financing).setVisibility(View.GONE);

        //判断行业
        if (item.getIndustryStatusTags() != null && !item.getIndustryStatusTags().equals("")) {
            helper.setText(R.id.industry, item.getIndustryStatusTags());
            helper.findView(R.id.industry).setVisibility(View.VISIBLE);
        } else helper.findView(R.id.industry).setVisibility(View.GONE);


        //添加法定人
        TextView time = (TextView) helper.findView(R.id.time);
        // Converts 70dp to pixels for the screen density and caps the label's width at that.
        time.setMaxWidth(ScreenUtils.dip2px(getContext(), 70));
        // legalEntityName, regionFullName and esDt are compared with equals directly, so they must
        // not be null. An empty value shows as -.
        if (item.getLegalEntityName().equals("")) {
            time.setText("-");
        } else time.setText(item.getLegalEntityName());

        //添加地区和日期
        if (item.getRegionFullName().equals("")) {
            // The dash is written back into the item, so later binds of the same item find -
            // instead of an empty string.
            item.setRegionFullName("-");
        }
        if (item.getEsDt().equals("")) {
            item.setEsDt("-");
        }
        // With both values empty the line reads " | - | -".
        helper.setText(R.id.time_other, " | " + item.getRegionFullName() + " | " + item.getEsDt());


        //分组名称
        EllipsizeTextView group_name = (EllipsizeTextView) helper.findView(R.id.group_name);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // groupName and groupId must not be null and must hold the same number of comma-separated
        // entries in the same order, because a link uses the ID at its name's index. An empty
        // groupName splits into one empty entry, which leaves only the prefix and a zero-length
        // span.
        String[] groupNames = item.getGroupName().split(",");
        String[] groupIds = item.getGroupId().split(",");
        ssb.append("分组：");
        for (int i = 0; i < groupNames.length; i++) {
            // start is taken before appending, so the span begins at this name, after any earlier
            // separator.
            int start = ssb.length();
            if (i == groupNames.length - 1) {
                ssb.append(groupNames[i]);
            } else ssb.append(groupNames[i] + "、");

            // index is copied into a final local so the click handler keeps this pass's value.
            final int index = i;
            // Each span covers only its own name, not the separator.
            // For groups A,B the text is 分组：A、B; the first span covers 3..4 ("A"), the last 5..6
            // ("B").
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), FollowListActivity.class);
                    // The extras id and groupname are set from the tapped group's entries.
                    intent.putExtra("id", groupIds[index]);
                    intent.putExtra("groupname", groupNames[index]);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link styling, then applies the link colour and removes the
                    // underline.
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.link_txt));
                    ds.setUnderlineText(false);
                }
            }, start, start + groupNames[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        group_name.setText(ssb);
        // Without LinkMovementMethod the ClickableSpans do not respond to taps.
        group_name.setMovementMethod(LinkMovementMethod.getInstance());
        /**更多点击事件*/
        ImageView group_more = (ImageView) helper.findView(R.id.group_more);
        // The listener receives the text the view shows. If that text contains "...", the more
        // arrow is shown; otherwise it is hidden.
        group_name.setGetText(new EllipsizeTextView.OnGetTextListener() {
            @Override
            public void onGetText(String text) {
                if (text.contains("...")) {
                    group_more.setVisibility(View.VISIBLE);
                } else group_more.setVisibility(View.GONE);
            }
        });
        group_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the full arrays, not the shortened text.
                showGroupsDialog(groupNames, groupIds);
            }
        });


        /**请求企业logo*/
        Glide.with(getContext()).load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        push_user_firmimg_error.setVisibility(View.VISIBLE);
                        String simple_name = "";
                        // With an empty tenant short name the badge uses at most the first four
                        // characters of the company name: ABCDEFG gives ABCD. tenantShortName must
                        // not be null.
                        if (item.getTenantShortName().equals("")) {
                            String company_name = item.getCompanyName();
                            if (company_name.length() < 4) {
                                simple_name = company_name;
                            } else simple_name = company_name.substring(0, 4);
                        } else {
                            simple_name = item.getTenantShortName();
                        }
                        firm_name_error.setText(simple_name);
                        // Returning false lets Glide still set the error icon in firm_logo.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(firm_logo);
    }

    /**
     * Position as view type: each row is its own type, and holders are reused only for the same
     * position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }


    /**
     * Builds a new bottom sheet on each call that lists every group as a link without the prefix.
     * The arrays must match by index, as in convert.
     */
    public void showGroupsDialog(String[] groupNames, String[] groupIds) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomDialog);
        dialog.setContentView(R.layout.group_more);
        // The vip_layout image in the group_more layout acts as the close control here.
        ImageView cancel = (ImageView) dialog.findViewById(R.id.vip_layout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView more_name = dialog.findViewById(R.id.more_name);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < groupNames.length; i++) {
            int start = ssb.length();
            if (i == groupNames.length - 1) {
                ssb.append(groupNames[i]);
            } else ssb.append(groupNames[i] + "、");
            final int index = i;
            // For groups A,B the text is A、B; the spans cover 0..1 ("A") and 2..3 ("B").
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), FollowListActivity.class);
                    intent.putExtra("id", groupIds[index]);
                    intent.putExtra("groupname", groupNames[index]);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.link_txt));
                    ds.setUnderlineText(false);
                }
            }, start, start + groupNames[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        more_name.setText(ssb);
        // Needed for the ClickableSpans in the sheet to respond to taps.
        more_name.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.show();
    }

}
