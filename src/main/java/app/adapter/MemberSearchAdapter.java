/*
 * Binds contact search results: avatar, real name, a post-and-company line, a sex icon, and either
 * an action button or a waiting label. Which action appears is decided by comparing the row with
 * the USER_COMPANYID and USER_TENANTTYPE values read from ShareUtils on each bind, and then by the
 * item's isFriend code. Taps on send_card and group_click go to the adapter's child-click
 * listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchContactsBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemberSearchAdapter extends BaseQuickAdapter<SearchContactsBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public MemberSearchAdapter() {
        super(R.layout.membersearch_ltem);
        addChildClickViewIds(R.id.send_card, R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchContactsBean.DataBean.RecordsBean item) {
        ImageView group_img = helper.findView(R.id.member_img);
        TextView member_name = helper.findView(R.id.member_name);
        TextView member_post = helper.findView(R.id.member_post);
        ImageView sex = helper.findView(R.id.sex);
        TextView send_card = helper.findView(R.id.send_card);
        TextView title = helper.findView(butterknife.R.id.title);
        member_name.setText(item.getRealName());
        String tenantName = "";
        if (item.getTenantName() != null) {
            tenantName = item.getTenantName();
        }
        String postName = "";
        // A non-empty post name is followed by a middle dot before the tenant name, so post "P" at
        // tenant "T" shows "P·T", while an empty post leaves only "T".
        if (!item.getPostName().equals("")) {
            postName = item.getPostName() + "·";
        }
        String showDetail =postName+ tenantName;
        member_post.setText(showDetail);
        // Reset to visible on each bind because a sex value other than 1 or 2 sets it INVISIBLE,
        // which keeps its space in the row.
        sex.setVisibility(View.VISIBLE);

        if (item.getSex() == 1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (item.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else {
            sex.setVisibility(View.INVISIBLE);
        }


        String myCompany = ShareUtils.getString(getContext(), ConstantUtil.USER_COMPANYID, "");
        String myType = ShareUtils.getString(getContext(), ConstantUtil.USER_TENANTTYPE, "");
        // Tenant type "1" always gets the send-message button, without any company or friend
        // check.
        if (myType.equals("1")) {
            send_card.setText("发消息");
            send_card.setVisibility(View.VISIBLE);
            title.setVisibility(View.INVISIBLE);
        } else {
            // For other tenant types, a contact in the same company gets send-message; otherwise
            // the button starts as add-friend and isFriend decides the rest.
            if (myCompany.equals(item.getCompanyId())) {
                //同公司直接发消息
                send_card.setText("发消息");
                send_card.setVisibility(View.VISIBLE);
                title.setVisibility(View.INVISIBLE);
            } else {
                send_card.setText("加好友");
                //不是好友
                if (item.getIsFriend().equals("0")) {
                    send_card.setVisibility(View.VISIBLE);
                    title.setVisibility(View.INVISIBLE);

                } else if (item.getIsFriend().equals("1")) {
                    //已经是好友
                    send_card.setText("发消息");
                    send_card.setVisibility(View.VISIBLE);
                    title.setVisibility(View.INVISIBLE);
                } else if (item.getIsFriend().equals("2")) {
                    // 待验证
                    title.setText("等待验证");
                    title.setTextColor(getContext().getResources().getColor(R.color.member_item_dd_txt));
                    // isFriend "2" hides the button and shows the waiting-for-verification label
                    // in its place; INVISIBLE keeps both views' space so the row does not shift.
                    send_card.setVisibility(View.INVISIBLE);
                    title.setVisibility(View.VISIBLE);

                }
            }
        }

        ((RequestBuilder<android.graphics.drawable.Drawable>) Glide.with(getContext())
                .load(item.getAvatar())
                .error(R.drawable.core_default_user_icon_light))
                .into(group_img);


    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
