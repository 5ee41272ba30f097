/*
 * Binds people from an organisation listing into selectable rows, drawing each checkbox from the
 * state of the running PeopleGroupActivity. A row is ticked when its user id matches an imUserId
 * in the activity's selectedPeople. It is shown as not selectable when its IM account is in
 * memberIds or when it is the signed-in user. Binding also records the member case on the bean
 * through setHave, and then fills in the name, subtitle, gender and avatar.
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
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.stream.Collectors;

public class PeopleSelectAdapter extends BaseQuickAdapter<UserListByOrgBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    public final PeopleGroupActivity peopleGroupActivity;
    public PeopleSelectAdapter() {
        super(R.layout.selectgroup_people_item);
        addChildClickViewIds(R.id.group_item_layout);
        // Looked up by name from ActivityCollector once, at construction, so the adapter must be
        // created while that activity is registered there; the cast requires it to be a
        // PeopleGroupActivity.
        peopleGroupActivity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserListByOrgBean.DataBeanX.DataBean dataBean) {
        // Rows whose getShow is true return before any view is set, so their holder keeps whatever
        // an earlier bind left in it.
        if (dataBean.getShow()) {
            return;
        }
        // The signed-in user's id from shared preferences, or empty if none is stored.
        String userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        ImageView imageView = baseViewHolder.findView(R.id.member_select);
        // Builds a fresh list of the selected imUserIds on every bind.
        if (peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList())
                .contains(dataBean.getUserId())) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }

        // Checked after the selection tick, so the disabled image overrides the tick for existing
        // members.
        if (peopleGroupActivity.memberIds != null && peopleGroupActivity.memberIds.contains(dataBean.getImAccount())) {
            // have is rewritten on each bind, so it reflects memberIds as they were at the row's
            // latest binding.
            dataBean.setHave(true);//是否禁选标识
            //显示为不可选中
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        } else {
            dataBean.setHave(false);
        }

        // The signed-in user's row also gets the disabled image, but have is left as set above.
        if (dataBean.getUserId().equals(userId)) {
            //显示为不可选中
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        ShapeableImageView imageView1 = baseViewHolder.findView(R.id.user_icon);
        TextView textView = baseViewHolder.findView(R.id.user_name);
        String remark = dataBean.getFriendRemark();
        if (TextUtils.isEmpty(remark)) {
            textView.setText(dataBean.getNickName());
        } else {
            textView.setText(remark);
        }
        TextView tenatName = baseViewHolder.findView(R.id.user_firm);
        String firmName;
        String postName;
        String userName;
        // Only a null company name is dropped, while an empty one still adds "·". Example: user
        // name "Zhang", post "Sales" and company "Acme" give "Zhang·Sales·Acme".
        if (dataBean.getCompanyName() == null) {
            firmName = "";
        } else {
            firmName = "·" + dataBean.getCompanyName();
        }
        if (TextUtils.isEmpty(dataBean.getPost())) {
            postName = "";
        } else {
            postName = "·" + dataBean.getPost();
        }
        if (!TextUtils.isEmpty(dataBean.getUserName())) {
            userName = dataBean.getUserName();
        } else {
            userName = "";
        }
        tenatName.setText(userName + postName + firmName);
        ImageView sex = baseViewHolder.findView(R.id.sex);
        sex.setVisibility(View.VISIBLE);
        if (dataBean.getSex() == 1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (dataBean.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            // An unknown gender hides the icon; the VISIBLE call above restores it for recycled
            // holders.
            sex.setVisibility(View.INVISIBLE);
        }
        Glide.with(getContext()).load(dataBean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
