/*
 * Renders company search results. The company name has the search keyword highlighted, the logo is
 * loaded, each tag chip is shown or collapsed depending on whether its text exists, and a summary
 * line joins legal entity, region and establishment date with "-" placeholders. Each row also
 * holds a nested list of at most three of the company's IM users, backed by a new
 * FirmSearchAdapter2 on every bind. Clicks in that list send an add-friend request, start a chat,
 * or open a card screen, depending on the view and the user's status. A members link appears only
 * when the company has three or more users, and it opens the full company view.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.talrivan.chain.ui.activity.AddFriendAllActivity;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.TUIUtils;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FirmSearchAdapter extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read on every bind; null or empty turns highlighting off. After setKeyword, the rows must be
     * rebound (notified) before the new highlight shows.
     */
    public String keyword;
    public FirmSearchAdapter() {
        super(R.layout.search_firm);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, SearchFirmBean.DataBean.RecordsBean item) {
        SpannableString spannableBuilder = new SpannableString(item.getCompanyName());
        // indexOf is case-sensitive and only the first match is coloured. For example, name "ABC
        // Tech" with keyword "Tech" gives index 4, so the span covers characters 4 to 8.
        if (keyword != null && !keyword.equals("") && item.getCompanyName().indexOf(keyword) >= 0) {
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getCompanyName().indexOf(keyword), item.getCompanyName().indexOf(keyword)+keyword.length(), 0);
        }
        baseViewHolder.setText(R.id.firm_name,spannableBuilder);
        ImageView logo=baseViewHolder.findView(R.id.firm_logo);
        // If the logo path fails to load, Glide shows the app icon drawable in its place.
        Glide.with(getContext()).load(item.getLogoPath()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(logo);//企业logo
        ImageView tel=baseViewHolder.findView(R.id.firm_now);
        // The same pattern repeats for five tags: non-null, non-empty text is set and shown;
        // otherwise the chip is GONE so it takes no space. Both branches set visibility
        // explicitly, so no state from an earlier bind remains.
        if (item.getRegStatusName()!=null&&!item.getRegStatusName().equals("")){
            baseViewHolder.setText(R.id.regStatusName,item.getRegStatusName());
            baseViewHolder.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.regStatusName).setVisibility(View.GONE);
        }


        if (item.getCompanyScaleTag()!=null&&!item.getCompanyScaleTag().equals("")){
            baseViewHolder.setText(R.id.scale,item.getCompanyScaleTag());
            baseViewHolder.findView(R.id.scale).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.scale).setVisibility(View.GONE);
        }

        if (item.getCompanyTypeTag()!=null&&!item.getCompanyTypeTag().equals("")){
            baseViewHolder.setText(R.id.type, item.getCompanyTypeTag());
            baseViewHolder.findView(R.id.type).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.type).setVisibility(View.GONE);
        }

        if (item.getFinancingStageTag()!=null&&!item.getFinancingStageTag().equals("")){
            baseViewHolder.setText(R.id.financing, item.getFinancingStageTag());
            baseViewHolder.findView(R.id.financing).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.financing).setVisibility(View.GONE);
        }

        if (item.getIndustryStatusTags()!=null&&!item.getIndustryStatusTags().equals("")){
            baseViewHolder.setText(R.id.industry, item.getIndustryStatusTags());
            baseViewHolder.findView(R.id.industry).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.industry).setVisibility(View.GONE);
        }
        // The placeholders are written back into the record itself, so after the first bind the
        // bean holds "-" instead of null or empty text.
        if (TextUtils.isEmpty(item.getRegionFullName())){
            item.setRegionFullName("-");
        }
        if (TextUtils.isEmpty(item.getEsDt())){
            item.setEsDt("-");
        }
        if (TextUtils.isEmpty(item.getLegalEntityName())){
            item.setLegalEntityName("-");
        }
        // Produces one line such as "A | B | -" when the date is missing.
        baseViewHolder.setText(butterknife.R.id.time,item.getLegalEntityName()+" | " + item.getRegionFullName()+ " | " + item.getEsDt());
        RecyclerView recyclerView= baseViewHolder.findView(R.id.list_recyclerview);
        ConstraintLayout click= baseViewHolder.findView(R.id.to_members);
        // The link is hidden below three users, so 2 users hides it while exactly 3 shows it, even
        // though the nested list then already shows all three.
        if (item.getImUsers().size()<3){
            click.setVisibility(View.GONE);
        }else {
            click.setVisibility(View.VISIBLE);
        }
        // Opens AddFriendAllActivity with the whole record.
        RxViewUtil.RxViewOnclick(click, () -> openFirmDetail(item));
        // A new nested adapter and vertical layout manager are created on each bind, so each bind
        // replaces the nested list's previous adapter and its click listener.
        FirmSearchAdapter2 adapter=new FirmSearchAdapter2();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        int size=item.getImUsers().size();
        List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> list=item.getImUsers();
        List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> data;
        // Caps the nested list at three rows: with 5 users, subList(0,3) keeps the first three.
        // subList is a view backed by the record's own list.
        if (size>3){
            data=list.subList(0,3);
        }else {
            data=list;
        }
        adapter.setNewInstance(data);
        adapter.notifyDataSetChanged();
        // The position here is an index into the nested adapter's data, so it falls within the at
        // most three users shown, not the company's full user list.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.send_card) {
                    // Status 0 opens the add-friend request screen with a source label, the
                    // position and the user id. Status 1 starts a chat with the user id and
                    // employee name. Any other status does nothing.
                    if (((SearchFirmBean.DataBean.RecordsBean.ImUsersBean)adapter.getData().get(position)).getStatus() == 0) {
                        //申请
                        Intent intent = new Intent(getContext(), AddFridenActivity.class);
                        intent.putExtra("applyAddSource","通过搜索企业添加");
                        intent.putExtra("position", position);
                        intent.putExtra("applyImUserId",((SearchFirmBean.DataBean.RecordsBean.ImUsersBean)adapter.getData().get(position)).getId());
                        getContext().startActivity(intent);
                    } else if (((SearchFirmBean.DataBean.RecordsBean.ImUsersBean)adapter.getData().get(position)).getStatus() ==1) {
                        TUIUtils.startChat(((SearchFirmBean.DataBean.RecordsBean.ImUsersBean)adapter.getData().get(position)).getId(),((SearchFirmBean.DataBean.RecordsBean.ImUsersBean)adapter.getData().get(position)).getEmployeeName(),1);
                    }
                } else if (view.getId() == R.id.group_click) {
                    // A tap on group_click opens SCardActivity with the user's id under "userid",
                    // whatever the status is.
                    SearchFirmBean.DataBean.RecordsBean.ImUsersBean bean = (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), SCardActivity.class);
                    intent.putExtra("userid", bean.getId());
                    getContext().startActivity(intent);
                }

            }
        });
    }
    /**
     * Passes the whole record as an intent extra, which compiles only because RecordsBean matches
     * a putExtra overload such as Serializable or Parcelable.
     */
    private void openFirmDetail(SearchFirmBean.DataBean.RecordsBean item){
        Intent intent = new Intent(getContext(), AddFriendAllActivity.class);
        intent.putExtra("firm", item);
        getContext().startActivity(intent);
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // one view type per position, so item views are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
