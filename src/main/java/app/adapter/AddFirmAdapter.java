/*
 * Binds company search results into add_firm_item rows, one row per DocsBean. convert() sets the
 * name, a follow-button label, a Glide-loaded logo with a text placeholder when loading fails, a
 * tenant badge, up to five optional tags, and a line joining legal entity, region and date. Taps
 * on the follow button and the row layout are not handled here; they go to whatever item-child
 * click listener is set on the adapter. Binding also changes the item: empty region, date or
 * legal-entity strings are replaced by "-" in the bean itself.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 *u卡夹中添加企业，搜索界面
 */
public class AddFirmAdapter extends BaseQuickAdapter<AddFirmClickBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Registers firm_follow and layout as child-click views, so taps on them reach the adapter's
     * OnItemChildClickListener together with the row position.
     */
    public AddFirmAdapter() {
        super(R.layout.add_firm_item);
        addChildClickViewIds(R.id.firm_follow, R.id.layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AddFirmClickBean.DataBean.DocsBean item) {
        {
            helper.setText(R.id.firm_name, item.getCompanyName());

            //关注
            Button firm_follow = helper.findView(R.id.firm_follow);
            // Only a non-null 0 shows the follow label; null and every other value show the
            // unfollow label.
            if (item.getIsFollow() != null && item.getIsFollow() == 0) {
                firm_follow.setText("关注");
            } else {
                firm_follow.setText("取消关注");
            }

            // 公司logo
            ImageView imageView = (ImageView) helper.findView(R.id.firm_logo);

            ConstraintLayout user_firmimg_error = helper.findView(R.id.user_firmimg_error);
            TextView firm_name_error = helper.findView(R.id.firm_name_error);
            // The placeholder is hidden before every load because only the failure callback shows
            // it. Without this, a row that failed once would keep the placeholder after a rebind
            // whose logo loads.
            user_firmimg_error.setVisibility(View.GONE);

            Glide.with(getContext())
                    .load(item.getLogoPath())
                    .listener(new RequestListener<Drawable>() {
                        //该方法会在 load 失败时回调，该方法全执行完或返回true代表拦截 error()失效，false代表不拦截执行Target的回调和error()
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Fills the placeholder with the alias. When the alias is null or
                            // empty it uses the company name cut to four characters: a 6-character
                            // name shows characters 0–3, and a 3-character name shows in full.
                            user_firmimg_error.setVisibility(View.VISIBLE);
                            //公司简称
                            String companyNameAlias = item.getCompanyNameAlias();
                            if (companyNameAlias == null || companyNameAlias.equals("")) {
                                String name = item.getCompanyName();
                                if (name.length() < 4) {
                                    firm_name_error.setText(name);
                                } else {
                                    firm_name_error.setText(name.substring(0, 4));
                                }
                            } else {
                                firm_name_error.setText(companyNameAlias);
                            }
                            // Returning false lets Glide go on to put the error() drawable in the
                            // logo view, so a failed row shows both that drawable and the text
                            // placeholder.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .error(getContext().getResources().getDrawable(R.drawable.icon))  //异常处理
                    .into(imageView);

            //入驻
            ImageView firm_now = helper.findView(R.id.firm_now);
            if (item.getIsTenant() == 1) {
                firm_now.setVisibility(View.VISIBLE);
            } else {
                firm_now.setVisibility(View.GONE);
            }

            //注册状态
            if (item.getRegStatusName() != null && !item.getRegStatusName().equals("")) {
                // Each tag block follows the same rule: null or empty hides the view, and anything
                // else sets the text and shows it. Both branches set visibility, so a rebound row
                // never keeps the previous state.
                helper.setText(R.id.regStatusName, item.getRegStatusName());
                helper.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.regStatusName).setVisibility(View.GONE);
            }
            //规模标签
            if (item.getCompanyScaleTag() != null && !item.getCompanyScaleTag().equals("")) {
                helper.setText(R.id.scale, item.getCompanyScaleTag());
                helper.findView(R.id.scale).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.scale).setVisibility(View.GONE);
            }
            //类型标签
            if (item.getCompanyTypeTag() != null && !item.getCompanyTypeTag().equals("")) {
                helper.setText(R.id.type, item.getCompanyTypeTag());
                helper.findView(R.id.type).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.type).setVisibility(View.GONE);
            }
            //融资标签
            if (item.getFinancingStageTag() != null && !item.getFinancingStageTag().equals("")) {
                helper.setText(R.id.financing, item.getFinancingStageTag());
                helper.findView(R.id.financing).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.financing).setVisibility(View.GONE);
            }
            //行业标签
            if (item.getIndustryStatusTags() != null && !item.getIndustryStatusTags().equals("")) {
                helper.setText(R.id.industry, item.getIndustryStatusTags());
                helper.findView(R.id.industry).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.industry).setVisibility(View.GONE);
            }
            // The "-" is written into the item, not only into the view, so later binds see it too.
            // For example, legal entity "", region "R" and date "D" give "- | R | D".
            if(item.getRegionFullName().equals("")){
                item.setRegionFullName("-");
            }
            if(item.getEsDt().equals("")){
                item.setEsDt("-");
            }
            if(item.getLegalEntityName().equals("")){
                item.setLegalEntityName("-");
            }
            //法人，地区，日期
            helper.setText(butterknife.R.id.time, item.getLegalEntityName()+" | "+item.getRegionFullName()+" | "+item.getEsDt());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so each position has its own type and
        // RecyclerView only reuses a holder for the same position.
        return position;
    }

}
