/*
 * Binds member search results in a BaseQuickAdapter with load-more support, colouring the first
 * match of the keyword in the nickname and in the detail line. Each row's check box comes from the
 * selectedPeople of the live SelectGroupPerActivity found through ActivityCollector, so that
 * activity must be registered while rows are bound. Callers set keyword and company before
 * refreshing. Taps on group_click reach the listener as child clicks.
 */
package app.adapter.v4;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.SelectGroupPerActivity;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

public class MemberSearchAdapter extends BaseQuickAdapter<UserListByOrgIdBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Null or empty turns highlighting off. Matching is case-sensitive and only the first
     * occurrence is coloured.
     */
    public String keyword;
    /**
     * Appended after a "·" to every detail line; if it was never set, the text reads "null".
     */
    public String company;

    public MemberSearchAdapter() {
        super(R.layout.groupfirmsearch_ltem);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserListByOrgIdBean.DataBean o) {
        // Counts the whole list, not just this row; it only decides the background below.
        int size = getData().size();

        ImageView selectImg = baseViewHolder.findView(R.id.member_select);
        // A row counts as selected when its imAccount equals the imUserId of any person in the
        // activity's selection. The list is rebuilt each time a row is bound.
        List<String> selectedPeopleIds = ((SelectGroupPerActivity) ActivityCollector.getActivity("SelectGroupPerActivity")).selectedPeople.stream().map(e -> e.getImUserId()).collect(Collectors.toList());
        if (selectedPeopleIds.contains(o.getImAccount())) {
            selectImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            selectImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }

        ConstraintLayout lineBg = baseViewHolder.findView(R.id.group_click);
        // When the list has exactly one item, that row uses corner_while_top; with more items,
        // every row uses corner_while.
        if (size == 1) {
            lineBg.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        } else {
            lineBg.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView photo = baseViewHolder.findView(R.id.member_img);
        SpannableString string = new SpannableString(o.getNickName());
        if (keyword != null && !keyword.equals("") && o.getNickName().indexOf(keyword) >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
            // For nickname "Zhang Wei" and keyword "Wei", indexOf gives 6, so characters 6 to 9
            // are coloured. Flags 0 is passed as the span flag.
            string.setSpan(span, o.getNickName().indexOf(keyword), o.getNickName().indexOf(keyword) + keyword.length(), 0);
        }
        baseViewHolder.setText(R.id.member_name, string);

        String postStr = "";
        if (o.getCompanyName() != null) {
            postStr = " - " + o.getCompanyName();
        }
        String positionStr = "";
        if (o.getPost() != null && !o.getPost().equals("")) {
            positionStr = "·" + o.getPost();
        }
        String secondStr = "";
        if (o.getUserName() != null && !o.getUserName().equals("")) {
            secondStr = o.getUserName();
        }
        // Built as userName, then "·post" if post is non-empty, then "·" and company, e.g.
        // "Li·Manager·Acme". With no user name or post it starts with "·".
        String newString = secondStr + positionStr + "·" + company;
        SpannableString memberContentStr = new SpannableString(newString);
        if (keyword != null && !keyword.equals("") && newString.indexOf(keyword) >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
            memberContentStr.setSpan(span, newString.indexOf(keyword), newString.indexOf(keyword) + keyword.length(), 0);
        }

        baseViewHolder.setText(R.id.member_post, memberContentStr);
        //1是男，2是女
        ImageView sexImg = baseViewHolder.findView(R.id.sex);
        sexImg.setVisibility(View.VISIBLE);
        // Any sex value other than 1 or 2 hides the icon but keeps its space.
        if(o.getSex()==1){
            sexImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if(o.getSex()==2){
            sexImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else {
            sexImg.setVisibility(View.INVISIBLE);
        }
        // Glide shows the default user icon when the avatar fails to load.
        Glide.with(getContext()).load(o.getAvatar()).error(R.drawable.core_default_user_icon_light).into(photo);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCompany(String company) {
        this.company = company;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    /** Same as setCompany. */
    public void setCompanyName(String companyName) {
        setCompany(companyName);
    }
}
