/*
 * Binds people search results, tinting the first match of the search keyword in the nickname and
 * in a subtitle built from real name and position. Both tints use the keyword held at bind time,
 * so setKeyword needs a refresh afterwards to affect visible rows. Taps on group_item_layout go to
 * the host's item-child click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class SearchPeopleAdapter extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements LoadMoreModule {

    public SearchPeopleAdapter() {
        super(R.layout.group_people_item);
        addChildClickViewIds( R.id.group_item_layout);
    }


    /**
     * Starts empty, so highlighting stays off until setKeyword supplies a term; null also turns it
     * off.
     */
    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchFirmBean.DataBean.RecordsBean.ImUsersBean bean) {

        ShapeableImageView img = holder.findView(R.id.user_icon);

        TextView name = holder.findView(R.id.user_name);

        SpannableString spanString = new SpannableString(bean.getNickName());
        if(keyword != null &&!keyword.equals("")) {
            // Only the first occurrence is tinted, and the match is case-sensitive.
            if (bean.getNickName().indexOf(keyword)>=0)
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),bean.getNickName().indexOf(keyword), bean.getNickName().indexOf(keyword)+keyword.length(), 0);
        }
        name.setText(spanString);
        TextView firm = holder.findView(R.id.user_firm);
        String firmstr = "";
        String post = "";
        if(bean.getOrganizationName()!=null){
            firmstr = " - " + bean.getOrganizationName();
        }
        if(bean.getPositionName().equals("")){
            post = "";
        }
        else {
            post = " - "+bean.getPositionName();
        }
        String k = "";
        if(bean.getRealName().equals("")){
            k = "";
        }
        else {
            k = bean.getRealName();
        }
        // The subtitle is the real name plus " - " and the position when one exists: "Wang" and
        // "Engineer" give "Wang - Engineer", and keyword "Eng" there is tinted from index 7 to 10.
        String firstFirm = k + post;
         // The nickname span is already bound to its view, so reusing the variable for the
         // subtitle leaves the name unchanged.
         spanString = new SpannableString(firstFirm);



        if(keyword != null &&!keyword.equals("")) {
            if (firstFirm.indexOf(keyword)>=0)
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),firstFirm.indexOf(keyword), firstFirm.indexOf(keyword)+keyword.length(), 0);
        }

        firm.setText(spanString);




        ImageView sex = holder.findView(R.id.sex);
        // The icon is made visible first so only an unknown sex hides it; INVISIBLE keeps the
        // row's spacing.
        sex.setVisibility(View.VISIBLE);
        if(bean.getSex()==1) {
            sex.setImageDrawable( getContext().getResources().getDrawable(R.drawable.man));
        }
        else if(bean.getSex()==2) {
            sex.setImageDrawable( getContext().getResources().getDrawable(R.drawable.woman));
        }
        else {
            sex.setVisibility(View.INVISIBLE);
        }
        Glide.with(getContext()).load(bean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(img);

    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only for the same position.
        return position;
    }
}
