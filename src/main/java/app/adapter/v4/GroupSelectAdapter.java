/*
 * Binds a list of groups into rows, each with a check icon, a member count, a shortened name and a
 * logo. The check icon compares each group's member ids with the people already picked on the
 * SelectGroupPerActivity screen, leaving the signed-in user out of both sides. Taps on the row
 * layout and on the check icon go to the adapter's child click listener, so the screen decides
 * what they do. The logo is loaded with Glide. If loading fails, up to four characters of the
 * company name are shown as text instead.
 */
package app.adapter.v4;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.SelectGroupPerActivity;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 我的群组
 */
public class GroupSelectAdapter extends BaseQuickAdapter<MyOrgListAndCollByUserIdBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public GroupSelectAdapter() {
        super(R.layout.item_group_select);
        // Both views are registered so that a tap on either one reaches the child click listener
        // set on this adapter.
        addChildClickViewIds(com.talrivan.chain.R.id.group_item_layout,com.talrivan.chain.R.id.member_select);
    }

    @Override
    public void convert(BaseViewHolder helper, MyOrgListAndCollByUserIdBean.DataBean item) {
        ImageView select = helper.findView(com.talrivan.chain.R.id.member_select);
        // A group with no member list always gets the no-check icon and skips the comparison
        // below.
        if (item.getChildren() == null){
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_no_check));
        }else {
            // The match result below usually replaces this icon. It stays only when the matches
            // outnumber the group's members, which can happen when ids repeat.
            if (item.isClick()){
                select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
            }else {
                select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
            }
            List<String> userIds = item.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
            // The selection is read from the live screen each time a row binds, so rebinding a row
            // after the selection changes refreshes its icon.
            List<String> selectIds= ((SelectGroupPerActivity) ActivityCollector.getActivity("SelectGroupPerActivity")).selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
            String userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
            // List.remove(Object) drops only the first equal entry. This keeps the signed-in user
            // from ever counting toward a match.
            userIds.remove(userId);
            selectIds.remove(userId);
            List<String> emptyList = new ArrayList<>();
            // Counts every pair of equal ids. Example: members [a, b, c, me] and selection [me, a]
            // become [a, b, c] and [a], which gives one match, and since 3 > 1 the partial icon is
            // shown. Selecting a, b and c gives 3 == 3 and the selected icon.
            for (int i = 0;i<selectIds.size();i++){
                for (int j =0 ;j<userIds.size();j++){
                    if (selectIds.get(i).equals(userIds.get(j))){
                        emptyList.add(selectIds.get(i));
                    }
                }
            }
            Log.d("emptyList--",emptyList.toString());
            if (emptyList.size() > 0){
                if (userIds.size() > emptyList.size()){
                    select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_wei_check));
                }else if (emptyList.size() == userIds.size()){
                    select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
                }
            }else {
                select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
            }

        }


        ImageView rightImg = helper.findView(R.id.iv_arrow_right);
        TextView perNum = helper.findView(R.id.tv_per_num);
        // The count uses the full member list, including the signed-in user, because the removal
        // above only touched a copy.
        if (item.getChildren() != null ){
            perNum.setText("(" + item.getChildren().size()+")");
            rightImg.setVisibility(View.VISIBLE);
        }else {
            perNum.setText("(0)");
            rightImg.setVisibility(View.INVISIBLE);
        }
        helper.setText(com.talrivan.chain.R.id.group_name,abbreviate(item.getCompanyName()));

        ImageView logoView = helper.findView(com.talrivan.chain.R.id.iv_logo);
        RelativeLayout relView = helper.findView(com.talrivan.chain.R.id.rel_view);
        TextView tvLogo = helper.findView(com.talrivan.chain.R.id.tv_logo);
        // Both callbacks return false, which leaves Glide's own handling in place. After a failure
        // the error drawable is still set on logoView, even though that view is hidden.
        Glide.with(getContext()).load(item.getLogoPath()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                logoView.setVisibility(View.GONE);
                tvLogo.setVisibility(View.VISIBLE);
                String companyName = item.getCompanyName();
                if (companyName.length()<4){
                    tvLogo.setText(companyName);
                }else {
                    tvLogo.setText(companyName.substring(0,4));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                relView.setBackground(getContext().getResources().getDrawable(R.drawable.btn_complete_grey_bg));
                return false;
            }
        }).error(getContext().getResources().getDrawable(R.drawable.icon)).into(logoView);

    }

    /**
     * 缩略字
     */
    public String abbreviate(String msg){
        // Longer names keep their first 15 characters and gain "...", so a 20-character name is
        // shown as 18 characters.
        if (msg.length()>15){
            return msg.substring(0,15)+"...";
        }else {
            return msg;
        }
    }

    /**
     * Each position has its own view type, so a holder is only ever reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
