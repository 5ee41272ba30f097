/*
 * Binds organization members into rows that show an avatar, a nickname, a sex icon and an info
 * line. The info line joins the user name, the post and the organization name. The organization
 * name is stored once in orgName through setOrgName and is shared by every row.
 */
package app.adapter.v4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OrgMemberAdapter2 extends BaseQuickAdapter<UserListByOrgBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Must be set before rows bind, because string concatenation turns null into the text "null"
     * at the end of the info line.
     */
    public String orgName;

    public OrgMemberAdapter2(List<UserListByOrgBean.DataBeanX.DataBean> data) {
        super(R.layout.clickfirmsearch_ltem,data);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, UserListByOrgBean.DataBeanX.DataBean item) {
        int size = getData().size();
        ConstraintLayout layout = helper.findView(R.id.group_click);
        // With exactly one member, the row uses the corner_while_top background. Any longer list
        // gives every row corner_while.
        if (size == 1) {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        }else {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView headImage = helper.findView(R.id.member_img);
        TextView name = (TextView) helper.findView(R.id.member_name);
        name.setText(item.getNickName());
        TextView info = (TextView) helper.findView(R.id.member_post);
        String c = "";
        if (item.getCompanyName()!= null){
            c = "·" + item.getCompanyName();
        }
        // Example: user name "Li", post "Manager" and orgName "Sales" give "Li·Manager·Sales". An
        // empty post drops its segment and gives "Li·Sales".
        String post = item.getPost().equals("") ? "" : "·"+item.getPost();
        info.setText((item.getUserName().equals("") ? "" : item.getUserName())+post+"·"+orgName);
        ImageView sex = helper.findView(R.id.sex);
        // Sex 1 and 2 pick an icon. Any other value hides the icon, and binding never makes it
        // visible again.
        if (item.getSex() == 1){
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if (item.getSex() == 2){
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            sex.setVisibility(View.INVISIBLE);
        }
        // Glide shows the default user icon when the avatar fails to load.
        Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.core_default_user_icon_light).into(headImage);

    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Each position has its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
