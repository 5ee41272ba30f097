/*
 * Shows membership price packages as cards and highlights the one at selectedIndex. The card
 * layout depends on how many packages there are. One package gets a full-width card, two get
 * half-screen cards, and three or more get fixed 126dp cards with freshly built constraints. Each
 * card shows the duration with its unit, either a numeric price or a display string, and a daily
 * price line that is hidden when the daily amount is zero. The caller stores the selection with
 * setSelectedIndex and then rebinds the rows.
 */
package app.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewVipBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class VipDayAdapter extends BaseQuickAdapter<NewVipBean.DataBean.VipPrincingPackageInfoListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The first package is highlighted until the caller selects another.
     */
    public int selectedIndex = 0;

    public VipDayAdapter() {
        super(R.layout.day_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewVipBean.DataBean.VipPrincingPackageInfoListBean bean) {
        // The position is found from the bean, not passed in, and is compared with selectedIndex
        // when choosing colours.
        int position = getItemPosition(bean);

        ConstraintLayout layout = (ConstraintLayout) baseViewHolder.findView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

        TextView year = baseViewHolder.findView(R.id.year);
        TextView day = baseViewHolder.findView(R.id.day);
        TextView num = baseViewHolder.findView(R.id.num);
        TextView money = baseViewHolder.findView(R.id.money);

        ConstraintLayout.LayoutParams yearLayoutParams = (ConstraintLayout.LayoutParams) year.getLayoutParams();
        ConstraintLayout.LayoutParams dayLayoutParams = (ConstraintLayout.LayoutParams) day.getLayoutParams();
        ConstraintLayout.LayoutParams numLayoutParams = (ConstraintLayout.LayoutParams) num.getLayoutParams();

        // The layout is chosen by total item count, not by this item's position. Every card in a
        // list of three packages therefore takes the 126dp branch.
        switch (getItemCount()) {
            case 1:
                yearLayoutParams.topToTop = R.id.layout;
                yearLayoutParams.leftToLeft = R.id.layout;
                yearLayoutParams.rightToRight = R.id.layout;
                yearLayoutParams.leftMargin = 0;
                yearLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 16);
                year.setLayoutParams(yearLayoutParams);

                dayLayoutParams.leftToLeft = R.id.layout;
                dayLayoutParams.topToBottom = R.id.money;
                dayLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 20);
                dayLayoutParams.rightToRight = R.id.layout;
                dayLayoutParams.leftMargin = 0;
                dayLayoutParams.bottomToBottom = R.id.layout;
                dayLayoutParams.bottomMargin = ScreenUtils.dpToPx(getContext(), 17);
                day.setLayoutParams(dayLayoutParams);
                numLayoutParams.leftToLeft = R.id.layout;
                numLayoutParams.topToBottom = R.id.year;
                numLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 20);
                numLayoutParams.rightToRight = R.id.layout;
                numLayoutParams.leftMargin = ScreenUtils.dpToPx(getContext(), 8);
                // With a single card the price is centred under the duration.
                num.setGravity(Gravity.CENTER);
                num.setLayoutParams(numLayoutParams);

                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(layoutParams);
                break;
            case 2:
                yearLayoutParams.topToTop = R.id.layout;
                yearLayoutParams.leftToLeft = R.id.layout;
                yearLayoutParams.rightToRight = R.id.layout;
                yearLayoutParams.leftMargin = 0;
                yearLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 16);
                year.setLayoutParams(yearLayoutParams);

                dayLayoutParams.leftToLeft = R.id.layout;
                dayLayoutParams.topToBottom = R.id.money;
                dayLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 20);
                dayLayoutParams.rightToRight = R.id.layout;
                dayLayoutParams.leftMargin = 0;
                dayLayoutParams.bottomToBottom = R.id.layout;
                dayLayoutParams.bottomMargin = ScreenUtils.dpToPx(getContext(), 17);
                day.setLayoutParams(dayLayoutParams);
                numLayoutParams.leftToLeft = R.id.layout;
                numLayoutParams.topToBottom = R.id.year;
                numLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 20);
                numLayoutParams.rightToRight = R.id.layout;
                numLayoutParams.leftMargin = ScreenUtils.dpToPx(getContext(), 8);
                num.setLayoutParams(numLayoutParams);
                num.setGravity(Gravity.CENTER);
                // Two cards each take half the screen minus 32dp. For example, a 1080px screen at
                // density 3 gives 540 - 96 = 444px.
                layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 2 - ScreenUtils.dpToPx(getContext(), 32);
                layout.setLayoutParams(layoutParams);
                break;
            default:
                // These params are built new, not taken from the views. Constraints and margins
                // not set here are dropped, and the views wrap their content.
                ConstraintLayout.LayoutParams newYearLayoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newYearLayoutParams.leftToLeft = R.id.layout;
                newYearLayoutParams.topToTop = R.id.layout;
                newYearLayoutParams.rightToRight = R.id.layout;
                newYearLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 16);
                year.setLayoutParams(newYearLayoutParams);

                ConstraintLayout.LayoutParams newDayLayoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newDayLayoutParams.leftToLeft = R.id.layout;
                newDayLayoutParams.topToBottom = R.id.money;
                newDayLayoutParams.bottomToBottom = R.id.layout;
                newDayLayoutParams.rightToRight = R.id.layout;
                newDayLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 20);
                newDayLayoutParams.bottomMargin = ScreenUtils.dpToPx(getContext(), 17);
                day.setLayoutParams(newDayLayoutParams);
                ConstraintLayout.LayoutParams newNumLayoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newNumLayoutParams.leftToLeft = R.id.layout;
                newNumLayoutParams.rightToRight = R.id.layout;
                newNumLayoutParams.topToBottom = R.id.year;
                // With no display string, the price keeps the currency label beside it and gets no
                // left margin. A display string gets an 8dp margin instead. In the one- and
                // two-card branches the margin is always 8dp.
                if (TextUtils.isEmpty(bean.getBasePriceDisplay())) {
                    newNumLayoutParams.leftMargin = 0;
                } else {
                    newNumLayoutParams.leftMargin = ScreenUtils.dpToPx(getContext(), 8);
                }
                newNumLayoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 20);
                num.setLayoutParams(newNumLayoutParams);
                num.setGravity(Gravity.LEFT);

                layoutParams.width = ScreenUtils.dpToPx(getContext(), 126);
                layout.setLayoutParams(layoutParams);
                break;
        }

        // Types 1 to 7 add a unit from seconds through minutes, hours, days, weeks and months to
        // years. Any other type leaves year with whatever text it already had.
        switch (bean.getVersionDurationType()) {
            case 1:
                year.setText(bean.getVersionDuration() + "秒");
                break;
            case 2:
                year.setText(bean.getVersionDuration() + "分");
                break;
            case 3:
                year.setText(bean.getVersionDuration() + "时");
                break;
            case 4:
                year.setText(bean.getVersionDuration() + "天");
                break;
            case 5:
                year.setText(bean.getVersionDuration() + "周");
                break;
            case 6:
                year.setText(bean.getVersionDuration() + "月");
                break;
            case 7:
                year.setText(bean.getVersionDuration() + "年");
                break;
        }

        // A blank display string means the numeric base price is shown with the money label
        // visible. Otherwise the display string is shown and the label is removed.
        if (TextUtils.isEmpty(bean.getBasePriceDisplay())) {
            num.setText(bean.getBasePrice());
            money.setVisibility(View.VISIBLE);

            // 价格长度达到8位时缩小字号
            if (bean.getBasePrice().length() >= 8) {
                // setTextSize takes sp, so a price such as 12345.00 (8 characters) is drawn at
                // 18sp with a 12sp label, and 999.00 at 24sp with a 16sp label.
                num.setTextSize(18);
                money.setTextSize(12);
            } else {
                num.setTextSize(24);
                money.setTextSize(16);
            }
        } else {
            money.setVisibility(View.GONE);
            num.setText(bean.getBasePriceDisplay());
        }

        // 按账号数显示每日价格
        if (bean.getBaseAcctCnt() == 1) {
            day.setText(Html.fromHtml(
                    "每天仅<font color='#EB5E5E'>" + bean.getAmountPerDay() + "</font>元"));
        } else if (bean.getBaseAcctCnt() > 1) {
            day.setText(Html.fromHtml(
                    "每天仅<font color='#EB5E5E'>" + bean.getAmountPerDay() + "</font>元/账号"));
        }

        // 如果每日费用为0，则每日费用控件隐藏
        if (bean.getAmountPerDay().equals("0") || bean.getAmountPerDay().equals("0.00")) {
            day.setVisibility(View.INVISIBLE);
        } else {
            day.setVisibility(View.VISIBLE);
        }

        // Each branch sets all four styles, so a rebound card fully switches between the selected
        // and the plain look.
        if (selectedIndex == position) {
            year.setTextColor(getContext().getResources().getColor(R.color.color6F3A0B));
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.click_day_bg));
            num.setTextColor(getContext().getResources().getColor(R.color.text_bg));
            money.setTextColor(getContext().getResources().getColor(R.color.text_bg));
        } else {
            year.setTextColor(getContext().getResources().getColor(R.color.color_3D485C));
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.notclick_day_bg));
            num.setTextColor(getContext().getResources().getColor(R.color.color_3d485c));
            money.setTextColor(getContext().getResources().getColor(R.color.color_3d485c));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // This only records the index. The caller must notify the adapter so that the old and new
        // cards are redrawn.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type equal to the position keeps every card's holder to its own position.
        return position;
    }
}
