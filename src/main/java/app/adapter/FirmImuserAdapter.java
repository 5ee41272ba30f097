/*
 * Binds the employees of one company to rows with name, position, avatar and an action button. For
 * each row, convert reads three values from shared preferences: the signed-in user's company id,
 * tenant type and account id. From these, the company id given at construction and the row's
 * friend flag, it picks the button text and whether the button or the status label is visible.
 * Clicks on the row layout and on the button are reported as child clicks.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FirmImuserBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FirmImuserAdapter extends BaseQuickAdapter<FirmImuserBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Compared with the stored company id of the signed-in user; when the two are equal, every
     * other employee gets a send-message button instead of add-friend.
     */
    public final String companyId;

    public FirmImuserAdapter(String companyId) {
        super(R.layout.firm_imuser_item);
        this.companyId = companyId;
        this.addChildClickViewIds(R.id.layout, R.id.send_card);
    }

    @Override
    public void convert(BaseViewHolder helper, FirmImuserBean.DataBean item) {
        helper.setText(R.id.call_phone, item.getEmployeeName());
        helper.setText(R.id.call_from, item.getPositionName());
        ImageView call_img = helper.findView(R.id.call_img);
        TextView send_card = helper.findView(R.id.send_card);
        TextView user_status = helper.findView(butterknife.R.id.title);
        String uid = ShareUtils.getString(getContext(), ConstantUtil.USER_COMPANYID, "");
        String type = ShareUtils.getString(getContext(), ConstantUtil.USER_TENANTTYPE, "");
        String accountId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        // The user's own row hides both the button and the status label, so no action is offered
        // on oneself.
        if (item.getUserAccountId().equals(accountId)) {
            send_card.setVisibility(View.GONE);
            user_status.setVisibility(View.GONE);
        } else {
            // A stored tenant type of "1" shows the send-message button for every other employee,
            // whatever their friend flag.
            if (type.equals("1")) {
                send_card.setText("发消息");
                send_card.setVisibility(View.VISIBLE);
                user_status.setVisibility(View.INVISIBLE);
            } else {
                if (uid.equals(companyId)) {
                    send_card.setText("发消息");
                    send_card.setVisibility(View.VISIBLE);
                    user_status.setVisibility(View.INVISIBLE);
                } else {
                    send_card.setText("加好友");
                    // Friend flag "0" keeps the add-friend button, "1" switches the button to
                    // send-message, and "2" hides the button and shows a waiting-for-verification
                    // label. Any other value leaves the text as add-friend and the visibilities as
                    // they were.
                    if (item.getIsFriend().equals("0")) {
                        send_card.setVisibility(View.VISIBLE);
                        user_status.setVisibility(View.INVISIBLE);
                    } else if (item.getIsFriend().equals("1")) {
                        send_card.setText("发消息");
                        send_card.setVisibility(View.VISIBLE);
                        user_status.setVisibility(View.INVISIBLE);
                    } else if (item.getIsFriend().equals("2")) {
                        user_status.setText("等待验证");
                        user_status.setTextColor(getContext().getResources().getColor(R.color.member_item_dd_txt));
                        send_card.setVisibility(View.INVISIBLE);
                        user_status.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // If the avatar fails to load, the default user icon is shown.
        Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.core_default_user_icon_light).into(call_img);

    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
