/*
 * Binds company groups in a member picker. Each row shows a checkbox from the item's click flag
 * and a shortened company name with its child count. A logo falls back to a short-name badge when
 * loading fails. If every child user is already in the PeopleGroupActivity's memberIds, a
 * fully-chosen mark replaces the checkbox. convert writes this result into the item's have flag,
 * so code that reads the flag sees the state from the last bind.
 */
package app.adapter;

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
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PeopleGroupAdapter extends BaseQuickAdapter<MyOrgListAndCollByUserIdBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Found once in the constructor through ActivityCollector by name. convert reads its memberIds
     * without a null check, so the adapter depends on that lookup succeeding.
     */
    public final PeopleGroupActivity peopleGroupActivity;

    public PeopleGroupAdapter() {
        super(R.layout.select_group_item);
        // Taps on the row layout and on the checkbox go to the child click listener.
        this.addChildClickViewIds(R.id.group_item_layout, R.id.member_select);
        peopleGroupActivity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
    }

    @Override
    public void convert(BaseViewHolder helper, MyOrgListAndCollByUserIdBean.DataBean item) {
        ImageView member_select = (ImageView) helper.findView(R.id.member_select);
        if (item.isClick()) {
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        ArrayList<String> memberIds = peopleGroupActivity.memberIds;
        if (item.getChildren() != null) {
            // If memberIds is not null and the children list is empty, containsAll returns true,
            // so the group is marked as fully chosen.
            List<String> collect = item.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
            if (memberIds != null && memberIds.containsAll(collect)) {
                item.setHave(true);
                // This icon replaces the checkbox image set above.
                member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
            } else item.setHave(false);
            // Set only when children exist: a 20-character name with 3 children shows its first 15
            // characters, then ...(3).
            helper.setText(R.id.group_name, ellipsize(item.getCompanyName()) + "(" + item.getChildren().size() + ")");
        }

        ImageView firm_logo = helper.findView(R.id.group_img);
        // The second Glide request below goes into the same view and replaces this one, because
        // Glide cancels a target's earlier request.
        Glide.with(getContext()).load(item.getLogoPath()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(firm_logo);

        ConstraintLayout push_user_firmimg_error = helper.findView(R.id.user_firmimg_error);
        TextView firm_name_error = helper.findView(R.id.firm_name_error);
        // Hidden first so that a row bound again after a failed load does not keep the badge.
        push_user_firmimg_error.setVisibility(View.GONE);
        Glide.with(getContext()).load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        push_user_firmimg_error.setVisibility(View.VISIBLE);
                        String simple_name = "";
                        if (item.getShortName() == null) {
                            String company_name = item.getCompanyName();
                            // Without a short name the badge uses at most the first four
                            // characters: ABCDEFG gives ABCD.
                            if (company_name.length() < 4) {
                                simple_name = company_name;
                            } else simple_name = company_name.substring(0, 4);
                        } else {
                            simple_name = item.getShortName();
                        }
                        firm_name_error.setText(simple_name);
                        // Returning false lets Glide still put the error drawable into the view.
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

    public String ellipsize(String input) {
        // Strings of 15 characters or fewer come back unchanged. The input must not be null.
        if (input.length() > 15) {
            return input.substring(0, 15) + "...";
        } else return input;
    }

    @Override
    public int getItemViewType(int i) {

        return i;
    }

}
