/*
 * Binds organization member rows with a background chosen by list size, the nickname, a subtitle,
 * a sex icon and an avatar that has a fallback image. Taps on group_click go through the library's
 * child-click mechanism, registered in the constructor.
 */
package app.adapter.v4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OrgMemberAdapter extends BaseQuickAdapter<MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule {
    public OrgMemberAdapter(List<MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean> data) {
        super(R.layout.clickfirmsearch_ltem, data);
        addChildClickViewIds(R.id.group_click);
    }

    /**
     * Per-position view types mean a holder is recycled only for its own position, so the
     * INVISIBLE state set below stays with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean item) {
        // The background depends on the whole list size, not the row position: a single-row list
        // uses corner_while_top, and with two or more rows every row gets corner_while.
        int size = getData().size();
        ConstraintLayout constraintLayout = helper.findView(R.id.group_click);
        if (size == 1){
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        }else{
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView imageView = helper.findView(R.id.member_img);
        TextView memName = helper.findView(R.id.member_name);
        memName.setText(item.getNickName());
        TextView memDepart = helper.findView(R.id.member_post);
        String post = item.getPost();
        // The subtitle joins user name, post and company name with middle dots, so user name U,
        // post P and company C give "U·P·C".
        memDepart.setText(item.getUserName() + "·" + post + "·" + item.getCompanyName());
        ImageView sexView = helper.findView(R.id.sex);
        // Sex is an int code here: 1 is male and 2 is female; other values make the icon
        // INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (item.getSex() == 1){
            sexView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if (item.getSex() == 2){
            sexView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else{
            sexView.setVisibility(View.INVISIBLE);
        }
        // If the avatar load fails, Glide shows core_default_user_icon_light instead.
        Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView);
    }
}
