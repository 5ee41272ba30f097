/*
 * Binds company search results for adding friends to a group. Each row shows the company name with
 * the keyword highlighted, its logo, up to five tags, a summary line and a nested list of at most
 * three of the company's IM users. The group id and name given at construction are passed,
 * together with the whole company record, to the add-friend screen opened from the members link. A
 * click on a nested member is passed to the registered ImUserClickListener along with that nested
 * adapter.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.GroupAddFriendActivity;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchFirmAdapter2 extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set at construction and used only as extras for the add-friend screen.
     */
    public final String groupId;
    public final String groupName;

    public SearchFirmAdapter2(String groupId, String groupName) {
        super(R.layout.search_firm);
        this.groupId = groupId;
        this.groupName = groupName;
        addChildClickViewIds(R.id.layout);
    }

    public String keyword;

    /**
     * The listener is read when a nested member is clicked, not when the row is bound, so
     * setListener must be called before such a click arrives.
     */
    public ImUserClickListener listener;
    @Override
    public void convert(BaseViewHolder holder, SearchFirmBean.DataBean.RecordsBean item) {
        String name=item.getCompanyName();
        SpannableString title=new SpannableString(name);
        if (keyword!=null&&!keyword.equals("")){
            if (item.getCompanyName().indexOf(keyword)>=0){
                int fcolor=Color.parseColor("#FF0080E2");
                // Only the first match is coloured: for the company "Acme Acme" and the keyword
                // "me", the span covers 2 to 4.
                title.setSpan(new ForegroundColorSpan(fcolor),item.getCompanyName().indexOf(keyword),item.getCompanyName().indexOf(keyword)+keyword.length(),0);
            }

        }

        holder.setText(R.id.firm_name, title);

        ImageView logo = (ImageView) holder.findView(R.id.firm_logo);
        Glide.with(getContext()).load(item.getLogoPath()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(logo);

        ImageView nows = (ImageView) holder.findView(R.id.firm_now);

        // Each tag view is set in both cases, either shown with its text or gone, so none of the
        // five keeps a value from an earlier bind.
        if (TextUtils.isEmpty(item.getRegStatusName())){
            holder.findView(R.id.regStatusName).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.regStatusName, item.getRegStatusName());
            holder.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getCompanyScaleTag())){
            holder.findView(R.id.scale).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.scale, item.getCompanyScaleTag());
            holder.findView(R.id.scale).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getCompanyTypeTag())){
            holder.findView(R.id.type).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.type, item.getCompanyTypeTag());
            holder.findView(R.id.type).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getFinancingStageTag())){
            holder.findView(R.id.financing).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.financing, item.getFinancingStageTag());
            holder.findView(R.id.financing).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getIndustryStatusTags())){
            holder.findView(R.id.industry).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.industry, item.getIndustryStatusTags());
            holder.findView(R.id.industry).setVisibility(View.VISIBLE);
        }

        // Empty fields are replaced with a dash on the item itself, so the record keeps the dash.
        // A company with only a legal entity name "A" shows "A | - | -".
        if (TextUtils.isEmpty(item.getRegionFullName())){
            item.setRegionFullName("-");
        }
        if (TextUtils.isEmpty(item.getEsDt())){
            item.setEsDt("-");
        }
        if (TextUtils.isEmpty(item.getLegalEntityName())){
            item.setLegalEntityName("-");
        }
        holder.setText(R.id.time,item.getLegalEntityName()+" | "+item.getRegionFullName()+" | "+item.getEsDt());




        RecyclerView rv = (RecyclerView) holder.findView(R.id.list_recyclerview);
        ConstraintLayout to_members = (ConstraintLayout) holder.findView(R.id.to_members);
        // getImUsers must be non-null. The members link appears once there are 3 or more users,
        // even when all of them fit in the nested list.
        if (item.getImUsers().size()<3){
            to_members.setVisibility(View.GONE);
        }else {
            to_members.setVisibility(View.VISIBLE);
        }
        RxViewUtil.RxViewOnclick(to_members, () -> openAddFriend(item));

        // Each user is tagged with the company name before the list is cut, and the nested list
        // holds these same objects.
        for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean imuser:item.getImUsers()){
            imuser.setOrganizationName(item.getCompanyName());
        }

        List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> dataBeanList;
        // With 5 users, subList(0, 3) gives a view over the first three; with 3 or fewer users,
        // the whole list is shown.
        if (item.getImUsers().size()>3){
            dataBeanList = item.getImUsers().subList(0, 3);
        }else {
            dataBeanList=item.getImUsers();
        }


        // A new nested adapter is created on every bind and given a vertical layout manager.
        GroupMemberSelectAdapter memberAdapter = new GroupMemberSelectAdapter(dataBeanList);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(memberAdapter);

        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchFirmBean.DataBean.RecordsBean.ImUsersBean imUsersBean =
                        (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                // The static getter fetches the listener at click time, and the nested adapter is
                // passed along with the clicked user.
                SearchFirmAdapter2.getListener(SearchFirmAdapter2.this).onImUserClick(imUsersBean,memberAdapter);
            }
        });
    }

    /**
     * The record goes in as the "firm" extra and its company id again as "id", alongside the group
     * id and name. The screen is started from the adapter's context.
     */
    private void openAddFriend(SearchFirmBean.DataBean.RecordsBean searchBean) {
        Intent intent=new Intent(getContext(), GroupAddFriendActivity.class);
        intent.putExtra("firm",searchBean);
        intent.putExtra("groupid",groupId);
        intent.putExtra("groupname",groupName);
        intent.putExtra("id",searchBean.getCompanyId());
        getContext().startActivity(intent);
    }

    public static ImUserClickListener getListener(SearchFirmAdapter2 searchFirmAdapter2) {
        return searchFirmAdapter2.listener;
    }

    public void setListener(ImUserClickListener listener){
        this.listener=listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Callback for taps on a nested member row; the adapter argument is the nested adapter that
     * holds the tapped user.
     */
    public interface ImUserClickListener{
        void onImUserClick(SearchFirmBean.DataBean.RecordsBean.ImUsersBean imUsersBean,GroupMemberSelectAdapter adapter);
    }


}
