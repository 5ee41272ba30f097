/*
 * Lists the user's organisations with a logo, a shortened name, the employee count and a dynamics
 * indicator. Tapping the logo opens the company's dynamics page. The logo is requested twice into
 * the same ImageView. The second request carries a listener that, on failure, shows a text badge
 * taken from the short name or the start of the company name.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.CompanyDynamicsActivity;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OrgListAdapter extends BaseQuickAdapter<MyOrgListByUserIdBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public OrgListAdapter(List<MyOrgListByUserIdBean.DataBean> data) {
        super(R.layout.group_item, data);
        addChildClickViewIds(R.id.group_item_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyOrgListByUserIdBean.DataBean bean) {
        ImageView img = (ImageView) baseViewHolder.findView(R.id.group_img);

        // The title extra is the placeholder text meaning that there are no company dynamics yet.
        // CompanyDynamicsActivity receives it along with the company id and name.
        RxViewUtil.RxViewOnclick(img, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(getContext(), CompanyDynamicsActivity.class);
                intent.putExtra("companyId", bean.getCompanyId());
                intent.putExtra("companyName", bean.getCompanyName());
                intent.putExtra("title", "暂无任何企业动态");
                getContext().startActivity(intent);
            }
        });

        // Glide clears a target's earlier request when a new one is loaded into it. The request
        // below, which has the failure listener, therefore replaces this one.
        Glide.with(getContext())
                .load(bean.getLogoPath())
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(img);
        // A 20-character name shows as its first 15 characters plus "...", followed by the
        // employee count in brackets.
        baseViewHolder.setText(R.id.group_name, ellipsize(bean.getCompanyName()) + "(" + bean.getEmployeesNum() + ")");

        // 错误信息布局
        ConstraintLayout errorLayout = (ConstraintLayout) baseViewHolder.findView(R.id.user_firmimg_error);
        // 加载失败时显示的企业简称
        TextView errorText = (TextView) baseViewHolder.findView(R.id.firm_name_error);
        // The badge is hidden on every bind so that it appears only after a failed load for this
        // row.
        errorLayout.setVisibility(View.GONE);

        Glide.with(getContext())
                .load(bean.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 如果加载失败，显示错误文本
                        errorLayout.setVisibility(View.VISIBLE); // 显示错误文本

                        // The badge prefers shortName. Without one, it takes the first four
                        // characters of the company name, so ABCDEFG shows ABCD and a
                        // three-character name shows in full.
                        String shortName = bean.getShortName();
                        if (shortName == null) {
                            String name = bean.getCompanyName();
                            if (name.length() < 4) {
                                errorText.setText(name); // 设置错误文本
                            } else {
                                errorText.setText(name.substring(0, 4)); // 设置错误文本
                            }
                        } else {
                            errorText.setText(shortName); // 设置错误文本
                        }
                        return false; // 返回 false，由 Glide 继续显示错误图
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false; // 返回 false，以便显示加载的图像
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(img);

        ImageView dt_icon = (ImageView) baseViewHolder.findView(R.id.dt_icon);
        ImageView notdt_icon = (ImageView) baseViewHolder.findView(R.id.notdt_icon);

        // Flag 1 shows dt_icon, while flag 2 and any unknown value show notdt_icon. Flag 3 hides
        // both. INVISIBLE keeps each icon's space in the row.
        switch (bean.getDynamicFlag()) {
            case 1:
                dt_icon.setVisibility(View.VISIBLE);
                notdt_icon.setVisibility(View.INVISIBLE);
                break;
            case 2:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.VISIBLE);
                break;
            case 3:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.INVISIBLE);
                break;
            default:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 企业名称控制在15个字符内，多余的则以...结尾
    public String ellipsize(String input) {
        // Only names longer than 15 characters are cut, so a 16-character name becomes 15
        // characters plus "..." (18 characters), and a 15-character name is returned unchanged.
        if (input.length() > 15) {
            return input.substring(0, 15) + "...";
        } else {
            return input;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so holders are not shared
        // between positions.
        return position;
    }
}
