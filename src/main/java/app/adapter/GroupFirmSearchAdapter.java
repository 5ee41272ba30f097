/*
 * Shows IM user search results for GroupFirmActivity, colouring the first match of the current
 * keyword in the nickname and in the joined real name and position. Each bind fetches the activity
 * from ActivityCollector and reads its selectedFirms and memberIds to pick the check icon, so a
 * GroupFirmActivity must be registered under that key while rows bind. The keyword is set through
 * setKeyword and read only during convert.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.GroupFirmActivity;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.stream.Collectors;

/*
 *群聊关键字搜索
 */
public class GroupFirmSearchAdapter extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * A null or empty keyword turns highlighting off; matching is case-sensitive because it uses
     * String.indexOf.
     */
    public String keyword;

    public GroupFirmSearchAdapter() {
        super(R.layout.groupfirmsearch_ltem);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchFirmBean.DataBean.RecordsBean.ImUsersBean item) {
        int size = getData().size();
        ImageView select = helper.findView(R.id.member_select);
        GroupFirmActivity ac = (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
        // Account ids are collected from selectedFirms again on every bind, so the cost of a bind
        // grows with the selection size.
        if (ac.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList()).contains(item.getUserAccountId())) {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // Runs after the selection check, so an existing member shows icon_choose3 whether or not
        // it is also selected.
        if (ac.memberIds.contains(item.getUserAccountId())) {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        ConstraintLayout layout = helper.findView(R.id.group_click);
        // Only a one-result list gives its row corner_while_top; with three results every row, the
        // first included, gets corner_while.
        if (size == 1 && helper.getPosition() == 0) {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        } else {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView img = helper.findView(R.id.member_img);
        SpannableString nickName = new SpannableString(item.getNickName());
        // Only the first occurrence is coloured: nickname "Anna Lee" with keyword "Lee" gives
        // indexOf 5 and a span from 5 to 8.
        if (keyword != null && !keyword.equals("")&&item.getNickName().indexOf(keyword)>=0) {
            nickName.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getNickName().indexOf(keyword), item.getNickName().indexOf(keyword) + keyword.length(), 0);
        }
        helper.setText(R.id.member_name, nickName);
        String post = item.getPositionName();
        // Real name and position are joined with no separator, so a match can cross the boundary:
        // "Wang" plus "Manager" with keyword "gM" colours index 3 to 5.
        SpannableString namePost = new SpannableString(item.getRealName() + post);
        if (keyword != null && !keyword.equals("")&&(item.getRealName()+post).indexOf(keyword)>=0) {
            namePost.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),
                    (item.getRealName()+post).indexOf(keyword), (item.getRealName()+post).indexOf(keyword) + keyword.length(), 0);
        }
        helper.setText(R.id.member_post, namePost);
        ImageView sex = helper.findView(R.id.sex);
        // Here 2 picks woman. Values other than 1 and 2 hide the icon with INVISIBLE, which keeps
        // its space.
        sex.setVisibility(View.VISIBLE);
        if (item.getSex() == 1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (item.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            sex.setVisibility(View.INVISIBLE);
        }
        // A failed avatar load shows the default user icon instead.
        Glide.with(getContext()).load(item.getAvatar())
                .error(R.drawable.core_default_user_icon_light).into(img);

    }

    /**
     * Only stores the key; rows already bound keep their old highlight until they are bound again.
     */
    public void setKeyword(String key) {
        this.keyword = key;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
