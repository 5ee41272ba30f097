/*
 * Binds member search results. Each row shows the nickname, a line joining real name, position and
 * organization, a sex icon and an avatar loaded through Glide. The row background depends on the
 * list size, so a result list of exactly one member gets a different corner drawable.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchMemberAdapter2 extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements LoadMoreModule{


    public SearchMemberAdapter2(List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> data) {
        super(R.layout.clickfirmsearch_ltem,data);
        addChildClickViewIds(R.id.group_click);

    }

    @Override
    public void convert(BaseViewHolder helper, SearchFirmBean.DataBean.RecordsBean.ImUsersBean
                                   item) {

        // When the data holds exactly one member, its row gets corner_while_top; every row in a
        // longer list gets corner_while.
        int Size = getData().size();
        ConstraintLayout group = helper.findView(R.id.group_click);
        if(Size == 1 && helper.getPosition() == 0){
            group.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        }else {
            group.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }

        ImageView user = helper.findView(R.id.member_img);

        TextView member_name = helper.findView(R.id.member_name);
        member_name.setText(item.getNickName());

        TextView member_post = helper.findView(R.id.member_post);
        String organizationName = item.getOrganizationName();
        String positionName = item.getPositionName();
        String realName = item.getRealName();
        // The three parts are joined with no separator between them, in the order real name,
        // position, organization.
        member_post.setText(realName + positionName + organizationName);

        ImageView sex = helper.findView(R.id.sex);
        // Sex 1 shows the man icon and 2 shows the woman icon. Any other value makes the icon
        // INVISIBLE, which keeps its space in the layout.
        if(item.getSex() == 1){
            sex.setVisibility(View.VISIBLE);
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if(item.getSex() == 2){
            sex.setVisibility(View.VISIBLE);
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else {
            sex.setVisibility(View.INVISIBLE);
        }

        // If the avatar fails to load, the default user icon takes its place.
        Glide.with(getContext())  //获取上下文
                .load(item.getAvatar())    //要加载的图片url
                .error(R.drawable.core_default_user_icon_light)
                .into(user);   //图片控件或其他target


    }
    /**
     * Every position is its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
