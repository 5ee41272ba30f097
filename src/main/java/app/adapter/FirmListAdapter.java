/*
 * Binds one company search result per row: the company name and legal entity name with the first
 * match of the search text coloured, a follow button label, a Glide-loaded logo with a text
 * fallback when loading fails, a badge, optional tag chips, and a region and date line. Each bind
 * reads only the row's DocsBean, apart from writing placeholder dashes back into it. Load-more and
 * child-click dispatch come from BaseQuickAdapter, and the hosting screen handles the clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class FirmListAdapter extends BaseQuickAdapter<AddFirmClickBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Every row inflates the same layout. Taps on the follow button and the row layout are not
     * handled here; they go to the adapter's child-click listener, so the caller must register
     * that listener.
     */
    public FirmListAdapter() {
        super(R.layout.add_firm_item_color);
        addChildClickViewIds(R.id.firm_follow, R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, AddFirmClickBean.DataBean.DocsBean item) {
        // Both names are wrapped in SpannableString first so a colour span can be attached;
        // without a match they show as plain text. Both getters are dereferenced below, so both
        // names must be non-null.
        final SpannableString entity = new SpannableString(item.getCompanyName());
        SpannableString userTenatName = new SpannableString(item.getLegalEntityName());
        // Only the first occurrence is coloured, because indexOf returns the first index, and the
        // match is case-sensitive. Example: name "ABCABC" and search "BC" give index 1, so the
        // span covers characters 1 to 3 and the second "BC" stays plain. A null or empty search
        // text skips highlighting.
        if(item.getSearchText() != null && !item.getSearchText().equals("") && item.getCompanyName().indexOf(item.getSearchText()) >= 0){
            entity.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getCompanyName().indexOf(item.getSearchText()), item.getCompanyName().indexOf(item.getSearchText())+item.getSearchText().length(), 0);
        }

        if(item.getSearchText() != null && !item.getSearchText().equals("") && item.getLegalEntityName().indexOf(item.getSearchText()) >= 0){
            userTenatName.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getLegalEntityName().indexOf(item.getSearchText()), item.getLegalEntityName().indexOf(item.getSearchText())+item.getSearchText().length(), 0);
        }

        helper.setText(R.id.firm_name,entity);
        Button follow = helper.findView(R.id.firm_follow);
        // A null follow flag falls into the else branch, so only an explicit 0 shows the first
        // label; any other value shows the second.
        if(item.getIsFollow() != null && item.getIsFollow() == 0){
            follow.setText("关注");
        }else{
            follow.setText("取消关注");
        }

        ImageView headImg = helper.findView(R.id.firm_logo);
        ConstraintLayout errorLayout = helper.findView(R.id.user_firmimg_error);
        TextView textView = helper.findView(R.id.firm_name_error);
        // The fallback panel is hidden before each load so it appears only when this row's own
        // load fails.
        errorLayout.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(item.getLogoPath())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //将其他数据拼装成文字的伪图片
                            errorLayout.setVisibility(View.VISIBLE);
                            // The fallback text prefers the alias. When the alias is empty it uses
                            // at most the first four characters of the company name: a
                            // seven-character name shows its first four, and a three-character
                            // name shows in full. The alias must be non-null, since equals is
                            // called on it.
                            String head =item.getCompanyNameAlias();
                            if(head.equals("")){
                                String userName=item.getCompanyName();
                                if (userName.length() < 4) {
                                    textView.setText(userName);
                                } else {
                                    textView.setText(userName.substring(0,4));
                                }
                            }else{
                                textView.setText(head);
                            }
                            // Returning false lets Glide go on and put the error drawable into the
                            // image view as well.
                            return false;
                        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide set the loaded drawable on the target itself.
            return false;
        }
    }).error(getContext().getResources().getDrawable(R.drawable.icon)) //默认加载
            .into(headImg);
        ImageView firmNow = helper.findView(R.id.firm_now);
        // Only a value of exactly 1 shows the badge. Every other value hides it, so the badge is
        // always set one way or the other on each bind.
        if(item.getIsTenant() == 1){
            firmNow.setVisibility(View.VISIBLE);
        }else{
            firmNow.setVisibility(View.GONE);
        }

            //注册状态
        if (item.getRegStatusName() != null && !item.getRegStatusName().equals("")) {
            // Registration status, scale, company type, financing stage and industry each follow
            // the same rule. A null or empty string hides the chip with GONE so it takes no space;
            // otherwise the text is set and the chip is made visible.
            helper.setText(R.id.regStatusName, item.getRegStatusName());
            helper.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.regStatusName).setVisibility(View.GONE);
        }
        //规模
        if (item.getCompanyScaleTag() != null && !item.getCompanyScaleTag().equals("")) {
            helper.setText(R.id.scale, item.getCompanyScaleTag());
            helper.findView(R.id.scale).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.scale).setVisibility(View.GONE);
        }
        //公司类型
        if (item.getCompanyTypeTag() != null && !item.getCompanyTypeTag().equals("")) {
            helper.setText(R.id.type, item.getCompanyTypeTag());
            helper.findView(R.id.type).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.type).setVisibility(View.GONE);
        }

        //融资阶段
        if (item.getFinancingStageTag() != null && !item.getFinancingStageTag().equals("")) {
            helper.setText(R.id.financing, item.getFinancingStageTag());
            helper.findView(R.id.financing).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.financing).setVisibility(View.GONE);
        }
        //行业
        if (item.getIndustryStatusTags() != null && !item.getIndustryStatusTags().equals("")) {
            helper.setText(R.id.industry, item.getIndustryStatusTags());
            helper.findView(R.id.industry).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.industry).setVisibility(View.GONE);
        }

        TextView time = helper.findView(butterknife.R.id.time);
        // The legal entity name is shown with any highlight span applied above, or a dash when it
        // is empty.
        if (item.getLegalEntityName().equals("")) {
            time.setText("-");
        } else {
            time.setText(userTenatName);
        }
        // Empty region and date are overwritten on the item itself, not only on screen, so the
        // bean keeps the dash after this bind and anything reading it later sees "-".
        if (item.getRegionFullName().equals("")) {
            item.setRegionFullName("-");
        }
        if(item.getEsDt().equals("")){
            item.setEsDt("-");
        }
        // Example: region "X" and an empty date produce " | X | -".
        helper.setText(R.id.time_other, " | " + item.getRegionFullName() + " | " + item.getEsDt());

    }

    /**
     * Each position is reported as its own view type, so a holder is recycled only for the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
