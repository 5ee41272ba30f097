/*
 * Binds friends into a selectable member list: a check icon, avatar, display name, company line
 * and sex icon. Selection state is read from the selectedPeople list of the PeopleGroupActivity
 * found through ActivityCollector, matched by IM user id, so that activity has to be registered
 * there while this list is bound.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

public class PeopleSelectAdapter2 extends BaseQuickAdapter<MyFriendBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    public PeopleSelectAdapter2() {
        super(R.layout.click_group_people_item);
        addChildClickViewIds(R.id.group_item_layout);

    }
    @Override
    public void convert(BaseViewHolder helper, MyFriendBean.DataBeanX.DataBean item) {
        ImageView member_select = (ImageView) helper.findView(R.id.member_select);
        PeopleGroupActivity activity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
        List<CreatePeopleBean> contains = activity.selectedPeople;
        // On each bind the selected people are reduced to their IM user ids, so a row's membership
        // can be tested with contains.
        List<String> imNameList = contains.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
        if (imNameList.contains(item.getImUserId())){
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        }else{
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // This check runs after the selection test, so an item whose isclick flag is set always
        // shows icon_choose3 in place of the checked or unchecked box.
        if (item.isIsclick()){
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        ShapeableImageView user_icon = helper.findView(R.id.user_icon);
        TextView user_name = helper.findView(R.id.user_name);
        // A non-empty remark takes precedence over the nickname.
        if (TextUtils.isEmpty(item.getRemark())){
            user_name.setText(item.getNickName());
        }else{
            user_name.setText(item.getRemark());
        }
        TextView user_firm = helper.findView(R.id.user_firm);
        String firmDesc = "";
        String postDesc = "";
        String tenantDesc = "";
        // Tenant is only tested for null, so an empty tenant name still adds a lone separator dot;
        // post also skips empty strings.
        if (item.getTenantName() == null){
            tenantDesc = "";
        }else{
            tenantDesc = "·"+item.getTenantName();
        }
        if (item.getPostName() == null||item.getPostName().equals("")){
            postDesc = "";
        }else{
            postDesc = "·"+item.getPostName();
        }
        // defVcardUserName must not be null, since equals is called on it directly.
        String defVcardUserName = item.getDefVcardUserName();
        if (defVcardUserName.equals("")){
            firmDesc = "";
        }else{
            firmDesc = defVcardUserName;
        }
        String finalPostDesc1 = postDesc;
        String finalFirmDesc = firmDesc;
        // Example: card name "A", post "B" and a null tenant give "A·B"; with no card name and
        // post "B" the line starts with the dot, "·B".
        user_firm.setText(finalFirmDesc+ finalPostDesc1 + tenantDesc);
        ImageView sex = helper.findView(R.id.sex);
        // Sex 1 and 2 pick the man and woman icons; any other value hides the icon but keeps its
        // space.
        if (item.getSex()==1){
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
            sex.setVisibility(View.VISIBLE);
        }else if (item.getSex()==2){
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
            sex.setVisibility(View.VISIBLE);
        }else{
            sex.setVisibility(View.INVISIBLE);
        }

        // Falls back to the default user icon when the avatar fails to load.
        Glide.with(getContext())
                .load(item.getAvatar())
                .error(R.drawable.core_default_user_icon_light)
                .into(user_icon);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
