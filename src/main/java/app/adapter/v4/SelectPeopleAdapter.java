/*
 * Binds one row per organization member in a multi-select people list. Each row's check icon comes
 * from the selectedPeople list of the group-member picker activity, which is looked up once when
 * the adapter is built. The current user's own row gets a separate icon. A subtitle joins the user
 * name, the post and the department set on the adapter.
 */
package app.adapter.v4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.SelectGroupPerActivity;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.stream.Collectors;

public class SelectPeopleAdapter extends BaseQuickAdapter<UserListByOrgBean.DataBeanX.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public String department;
    public final SelectGroupPerActivity activity;

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    public SelectPeopleAdapter(){
        super(R.layout.selectgroup_people_item);
        addChildClickViewIds(R.id.group_item_layout);
        // The activity is fetched by name instead of being passed in, so it must be registered in
        // ActivityCollector when this adapter is created.
        activity = (SelectGroupPerActivity) ActivityCollector.getActivity("SelectGroupPerActivity");
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, UserListByOrgBean.DataBeanX.DataBean dataBean) {
        String user_id = ShareUtils.getString(getContext(), ConstantUtil.USER_ID,"");
        ImageView select = holder.findView(R.id.member_select);
        // A row is checked when any selected person's IM user id equals this member's user id; the
        // id list is rebuilt on every bind.
        if (activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).contains(dataBean.getUserId())) {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // This runs after the checked or unchecked choice, so the logged-in user's row always ends
        // with icon_check_no.
        if (dataBean.getImAccount().equals(user_id)){
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_check_no));
        }

        ShapeableImageView icon=holder.findView(R.id.user_icon);
        TextView name=holder.findView(R.id.user_name);
        name.setText(dataBean.getNickName());
        TextView firm = holder.findView(R.id.user_firm);
        String orgname = "";
        String post = "";
        if (dataBean.getCompanyName() != null) {
            orgname = " - " + dataBean.getCompanyName();
        }
        if (dataBean.getPost() != null && !dataBean.getPost().equals("")) {
            post = "\u00B7" +dataBean.getPost();
        }
        // Example: user name A, post Engineer and department Sales give A·Engineer·Sales; with no
        // post the result is A·Sales.
        firm.setText((dataBean.getUserName() != null && !dataBean.getUserName().equals("") ? dataBean.getUserName() : "")
                +post+"\u00B7"+department);
        ImageView sex = holder.findView(R.id.sex);
        sex.setVisibility(View.VISIBLE);
        if (dataBean.getSex() == 1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (dataBean.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            // INVISIBLE hides the icon for codes other than 1 and 2 but keeps its space in the
            // row.
            sex.setVisibility(View.INVISIBLE);
        }

        Glide.with(getContext())
                .load(dataBean.getAvatar()).error(R.drawable.core_default_user_icon_light)
                .into(icon);
    }
    /**
     * Only rows bound after this call show the new department.
     */
    public void setDepartment(String department){
        this.department = department;
    }
}
