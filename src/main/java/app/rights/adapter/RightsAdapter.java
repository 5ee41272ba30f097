/*
 * Shows one row per entitlement with its total, remaining, used and optional expired counts, each
 * followed by its unit. A renewal button appears only for items that allow renewal. The
 * adapter-wide disabled flag greys it out and turns it off. An enabled tap opens the item's buy
 * code in WebViewActivity.
 */
package app.rights.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.view.BoldTextView;
import com.tencent.qcloud.tuicore.bean.RightsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * @Description 权益
 */
public class RightsAdapter extends BaseQuickAdapter<RightsBean.FunctionAuthList, BaseViewHolder> implements LoadMoreModule {

    /**
     * Applies to every row bound after it is set.
     */
    public boolean disabled;

    public RightsAdapter(List<RightsBean.FunctionAuthList> data) {
        super(R.layout.item_my_rights, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RightsBean.FunctionAuthList item) {

        BoldTextView title = helper.findView(R.id.tv_functionName);
        title.setText(item.getFunctionName());
        TextView total = helper.findView(R.id.tv_totalNumber);
        // Each count is followed by a space and the unit, so a total of 10 with unit "times" reads
        // "10 times".
        String s = item.getTotalNumber() + " " + item.getUnitName();
        total.setText(s);

        TextView surplus = helper.findView(R.id.tv_surplusNumber);
        String s_surplus = item.getSurplusNumber() + " " + item.getUnitName();
        surplus.setText(s_surplus);

        TextView used = helper.findView(R.id.tv_usedNumber);
        String s_used = item.getUsedNumber() + " " + item.getUnitName();
        used.setText(s_used);

        LinearLayout linearLayout = helper.findView(R.id.lin_expiredNumber);
        TextView expired = helper.findView(R.id.tv_expiredNumber);
        // The expired row is shown only when the item has an expired count; a null count hides the
        // whole row.
        if (item.getExpiredNumber() == null) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            String s_expired = item.getExpiredNumber() + " " + item.getUnitName();
            expired.setText(s_expired);
        }

        TextView isBuy = helper.findView(R.id.tv_is_buy);

        if (item.isShowRenewalBtn()) {
            isBuy.setVisibility(View.VISIBLE);
            // A disabled button gets the grey background and text and stops receiving clicks, so
            // its listener below does not run.
            if (disabled) {
                isBuy.setBackground(getContext().getResources().getDrawable(R.drawable.corner_radius_6));
                isBuy.setTextColor(getContext().getResources().getColor(R.color.color_c0c4cc));
                isBuy.setEnabled(false);
            } else {
                isBuy.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rights));
                isBuy.setTextColor(getContext().getResources().getColor(R.color.city_30));
                isBuy.setEnabled(true);
            }
        } else {
            isBuy.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden. It does nothing when buyCode is
        // null, and it assumes the adapter's context is an Activity.
        isBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getBuyCode() != null) {
                    WebViewActivity.extracted((Activity) getContext(), item.getBuyCode());
                }
            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * No refresh is triggered here; rows already on screen keep their old button style until they
     * are bound again.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
