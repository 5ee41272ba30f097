/*
 * Lays out VIP service packages as cells showing a shortened service name and the number of
 * pricing plans. Cell width is computed from dataList, which is set apart from the adapter's items
 * through setDataList. The highlighted cell is the one whose position equals selectedIndex. Taps
 * on the layout view go to the child-click listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.NewVipBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Module:   VIP会员套餐
 *
 */
public class VipPackageAdapter extends BaseQuickAdapter<NewVipBean.DataBean, BaseViewHolder>{
    /**
     * This is compared with getItemPosition(item) on every bind. Setting it through setSelectedIndex redraws
     * nothing by itself.
     */
    public int selectedIndex=0;
    /**
     * Only its size is read, to size the cells; while it is null, cell widths are left as the
     * layout sets them.
     */
    public List<NewVipBean.DataBean> dataList;


    public VipPackageAdapter() {
        super(R.layout.item_layout);
        addChildClickViewIds(R.id.layout
        );
    }

    /**
     * Call this with the list shown by the adapter before binding, since convert sizes cells from
     * this list and not from the adapter's items.
     */
    public void setDataList(List<NewVipBean.DataBean> group1) {
        this.dataList = group1;
    }

    @Override
    public void convert(BaseViewHolder helper, NewVipBean.DataBean item) {
        // 获取 layout 视图
        View layoutView = helper.findView(R.id.layout);
        // 根据 dataList 中元素数量调整 layout 宽度
        if (dataList != null && dataList.size() <= 3) {
            // 如果元素数量少于或等于 3 个则将 layout 宽度按照元素数量平均分配
            int layoutWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(32)) / dataList.size();
            ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
            layoutParams.width = layoutWidth;
            layoutView.setLayoutParams(layoutParams);
        }

        // 如果元素数量大于 3 个，则将 layout 宽度设为可用宽度的三分之一再减去 60
        if (dataList != null && dataList.size() > 3) {
            // Example: if screen width minus dip2px(32) is 960 px, one to three items split it
            // evenly (three get 320 each), while four or more get 960 / 3 − 60 = 260 each.
            int layoutWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(32)) / 3 ;
            ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
            layoutParams.width = layoutWidth - 60;
            layoutView.setLayoutParams(layoutParams);
        }

        TextView name = helper.findView(R.id.name);
        TextView num = helper.findView(R.id.num);
        View click = helper.findView(R.id.click);
        // Compared by position, so the highlight stays on the same index if the items are
        // reordered.
        if (getItemPosition(item) == selectedIndex) {
            click.setVisibility(View.VISIBLE);
            name.setTextColor(TUILogin.getAppContext().getResources().getColor(R.color.pay_click));
            num.setTextColor(TUILogin.getAppContext().getResources().getColor(R.color.text_today_nocheck));

        } else {
            click.setVisibility(View.GONE);
            name.setTextColor(TUILogin.getAppContext().getResources().getColor(R.color.nottran_click));
            num.setTextColor(TUILogin.getAppContext().getResources().getColor(R.color.color_848C99));
        }
        // 设置名称和方案数量
        String itemName = shortenName(item.getServiceName());
        name.setText(itemName);
        // The plan count is the size of the item's pricing package list, followed by a label
        // meaning "plans".
        int vipNum = item.getVipPrincingPackageInfoList().size();
        num.setText(vipNum +"套方案");
    }
    public String shortenName(String name) {
        // Names longer than five characters are cut to five plus an ellipsis, so "ABCDEFG" becomes
        // "ABCDE..."; name must not be null.
        if (name.length() > 5) {
            return name.substring(0, 5) + "...";
        } else {
            return name;
        }
    }
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
