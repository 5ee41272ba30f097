/*
 * Renders group feed records in the peopledyn_from layout and picks between two row styles by
 * whether the record's company name is empty. A record without a company is shown as a personal
 * post: nickname, title and the content text. That text is trimmed to three lines with a blue "
 * ... 全文" suffix once the TextView has been laid out. A record with a company shows the company
 * name, a "【type】 content" title and a direction icon chosen from markId. It also shows an all_dyn
 * button, which either starts the login flow or opens CompanyDynamicsActivity for that company.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.CompanyDynamicsActivity;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.util.LoginHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupDynamicAdapter extends BaseQuickAdapter<HomeGroupDynamicListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public GroupDynamicAdapter() {
        super(R.layout.peopledyn_from);
        // These four views report clicks through BaseQuickAdapter's child-click listener rather
        // than listeners set in this class.
        addChildClickViewIds(R.id.item_rel, R.id.tv_item_group_title, R.id.tv_companyName, R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeGroupDynamicListBean.RecordsBean bean) {
        TextView companyBtn = helper.findView(R.id.all_dyn);
        ImageView ivDynamics = helper.findView(R.id.item_iv_icon);
        TextView tv_peo_conten = helper.findView(R.id.people_con);

        // An empty company name selects the personal-post style, which hides the all_dyn button
        // and the direction icon.
        if (bean.getCompanyName().equals("")) {  //companyName为空
            companyBtn.setVisibility(View.GONE);
            helper.setText(R.id.tv_companyName, bean.getNickname());
            helper.setText(R.id.tv_operateTime, bean.getCreateTime());
            helper.setText(R.id.tv_item_group_title, bean.getTitle());
            //侧边的图片  头像
            ImageView ivHead = helper.findView(R.id.iv_logo);
            Glide.with(getContext()).load(bean.getLogoPath())
                    .error(getContext().getResources().getDrawable(R.drawable.icon))
                    .into(ivHead);
            ivDynamics.setVisibility(View.GONE);

            tv_peo_conten.setVisibility(View.VISIBLE);
            String content = bean.getContent();
            tv_peo_conten.setText(content);
            // The trimming is posted because getLayout() is null until the TextView has been
            // measured and laid out. If it is still null when the runnable runs, the text is left
            // as set above.
            tv_peo_conten.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = tv_peo_conten.getLayout();
                    // Only content that wraps past three lines is rewritten, so shorter content
                    // keeps the plain string.
                    if (layout != null && layout.getLineCount() > 3) {
                        int lineStart = layout.getLineStart(2);  // 获取第3行的起始位置
                        int moreTextStart = Math.max(lineStart, layout.getLineEnd(2) - 4);  // 获取" ... 全文"的起始位置

                        // 裁剪第3行的文本到"..."的起始位置，然后拼接"..."
                        String lastLine = content.substring(0, lineStart);
                        // Joined together, lastLine and appendText are just content up to
                        // moreTextStart.
                        String appendText = content.substring(lineStart, moreTextStart);
                        String fullText = lastLine + appendText + " ... 全文";

                        // 创建SpannableString
                        SpannableString ss = new SpannableString(fullText);
                        int colorBlue = Color.BLUE;
                        // The blue span covers exactly the seven characters of the appended
                        // suffix, so the kept content stays in the default color.
                        int startColor = fullText.length() - " ... 全文".length();
                        int endColor = fullText.length();
                        ss.setSpan(new ForegroundColorSpan(colorBlue), startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 设置TextView的文本
                        tv_peo_conten.setText(ss);
                    }
                }
            });
        } else {
            // Company style: the personal content view is hidden and the content is folded into
            // the title line instead.
            companyBtn.setVisibility(View.VISIBLE);
            tv_peo_conten.setVisibility(View.GONE);
            helper.setText(R.id.tv_companyName, bean.getCompanyName());
            helper.setText(R.id.tv_operateTime, bean.getCreateTime());
            // Type "Hiring" and content "Open role" give the title "【Hiring】 Open role".
            helper.setText(R.id.tv_item_group_title, "【" + bean.getDynamicTypeName() + "】 " + bean.getContent());
            //侧边的图片  头像
            ImageView ivHead = helper.findView(R.id.iv_logo);
            Glide.with(getContext())
                    .load(bean.getLogoPath())
                    .error(getContext().getResources().getDrawable(R.drawable.icon))
                    .into(ivHead);

                    ivDynamics.setVisibility(View.VISIBLE);
                    // markId 0 and 1 pick the two direction icons. Any other value leaves whatever
                    // image the view already holds.
                    if (bean.getMarkId() == 0) {
                        ivDynamics.setImageResource(R.drawable.icon_forward_direction);
                    } else if (bean.getMarkId()   == 1) {
                        ivDynamics.setImageResource(R.drawable.icon_negative_direction);
                    }

            //查看公司动态
            TextView all_dyn = helper.findView(R.id.all_dyn);
            all_dyn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View itemView) {
                    // A blank stored USER_ID counts as logged out. The login prompt casts
                    // getContext() to Activity, so the adapter has to be created with an Activity
                    // context.
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    } else {
                        // A logged-in user gets the company's id and name passed as extras to
                        // CompanyDynamicsActivity.
                        Intent intent = new Intent(getContext(), CompanyDynamicsActivity.class);
                        intent.putExtra("companyId", bean.getCompanyId());
                        intent.putExtra("companyName", bean.getCompanyName());
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Returning the position means a holder created for one row is never reused for another
        // row's record.
        return position;
    }
}
