/*
 * Shows person search results. The nickname and the "userName·post" line each have the search
 * keyword coloured where it appears. Each row also has an avatar, a sex icon, friend and follow
 * badges, and a checkbox drawn from the record's click flag. setKeyword sets the text to colour,
 * and rows use it when next bound. Taps on group_click go to the owner's child-click listener.
 */
package app.adapter2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchPersonBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchPersonAdapter extends BaseQuickAdapter<SearchPersonBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public String keyword;

    public SearchPersonAdapter() {
        super(R.layout.groupsearch_ltem);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchPersonBean.DataBean.RecordsBean item) {
        // With exactly one result the row gets corner_while_top; any other count gives
        // corner_while.
        int size = getData().size();
        ImageView imageView = (ImageView) helper.findView(R.id.member_select);
        ConstraintLayout group_click = (ConstraintLayout) helper.findView(R.id.group_click);
        if (size == 1) {
            group_click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        } else {
            group_click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView imgIcon = (ImageView) helper.findView(R.id.member_img);

        SpannableString ring = new SpannableString(item.getNickName());
        // Only the first match is coloured, because indexOf returns the earliest one, and matching
        // is case-sensitive. For example, keyword "an" in "Dan Stan" colours indices 1 to 3 (end
        // exclusive) and leaves "Stan" plain.
        if (keyword != null && !keyword.equals("")) {
            if (item.getNickName().indexOf(keyword) >= 0)
                ring.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getNickName().indexOf(keyword), item.getNickName().indexOf(keyword) + keyword.length(), 0);
        }
        helper.setText(R.id.member_name, ring);

        String post = item.getPost();
        String userName = item.getUserName();
        // The post is joined with a middle dot when present, so userName "Li" and post "Lead" give
        // "Li·Lead". The keyword search then runs on the joined string and can match inside the
        // post.
        if (!TextUtils.isEmpty(post)){
         userName=userName+"·"+post;
        }

        SpannableString ring2 = new SpannableString(userName);
        if (keyword != null && !keyword.equals("")) {
            if (userName.indexOf(keyword) >= 0)
                ring2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), userName.indexOf(keyword), userName.indexOf(keyword) + keyword.length(), 0);
        }

        helper.setText(R.id.member_post, ring2);

        ImageView sex = (ImageView) helper.findView(R.id.sex);
        sex.setVisibility(View.VISIBLE);
        // 1 shows the man icon and 2 the woman icon. Any other value hides the icon but keeps its
        // space.
        if (item.getSex() == 1) {

            sex.setImageDrawable(getContext().getResources().getDrawable((R.drawable.man)));
        } else if (item.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable((R.drawable.woman)));
        } else {
            sex.setVisibility(View.INVISIBLE);
        }

        if (item.getIsFriend() == 1) { //判断是否为好友
            helper.getView(R.id.tv_friends).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_friends).setVisibility(View.GONE);

        }

        // Only 1 and 0 set tv_watch; any other value leaves the visibility the holder last had.
        if (item.getIsBeingAttentioned() == 1) { //判断是否有关注
            helper.getView(R.id.tv_watch).setVisibility(View.VISIBLE);
        } else if (item.getIsBeingAttentioned() == 0) {
            helper.getView(R.id.tv_watch).setVisibility(View.GONE);

        }


        // If the avatar fails to load, the default user icon is shown.
        Glide.with(getContext())
                .load(item.getAvatar())
                .error(R.drawable.core_default_user_icon_light)
                .into(imgIcon);

        // The checkbox image is redrawn from the record's click flag on each bind, so toggling the
        // flag and notifying updates it.
        if (item.isIsclick()) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }


    }

    /**
     * Returns the adapter's own backing list, so changes to it change what the adapter shows.
     */
    public List<SearchPersonBean.DataBean.RecordsBean> getItems() {
        return getData();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    /**
     * Doesn't refresh the list; a notify call is needed afterwards to recolour rows already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
