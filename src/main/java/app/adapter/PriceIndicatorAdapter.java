/*
 * Binds price-package beans to rows of a multi-type list. Region rows (types 2 and 3) show the
 * bundled regions and open a picker activity or a bottom-sheet list. Quantity rows (type 1) get an
 * EditText with add and delete icons whose listeners, watcher and delayed check tasks keep the
 * bean's num within minValue..maxValue and ask NewSpecialValueActivity to recalculate the price.
 * The handler and the range fields are shared by all rows, and each row's EditText is the token
 * its delayed checks are posted under.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.NewAreaActivity;
import com.talrivan.chain.ui.activity.NewMoreAreaActivity;
import com.talrivan.chain.ui.activity.NewSpecialValueActivity;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.util.InputValidator;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PriceIndicatorAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<NewPriceBean.DataBean.VipPrincingPackageInfoListBean, BaseViewHolder> {
    /**
     * Looked up once by name from ActivityCollector when the adapter is built. The listeners and
     * check tasks call recalcPrice on it, and the region dialog is inflated and shown from it.
     */
    public final NewSpecialValueActivity activity;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * adapter; every delayed check task runs there.
     */
    public Handler handler = new Handler();
    /**
     * Passed as the "name" extra to both region picker activities.
     */
    public final String pageName;

    /**
     * The static entry point the listeners and tasks use to read a row's text, so their parsers
     * receive "0" for empty input. Any other text, such as "007", is returned unchanged.
     */
    public static String getInputText(EditText inputText) {
        return textOrZero(inputText);
    }

    public static NewSpecialValueActivity getActivity(PriceIndicatorAdapter adapter) {
        return adapter.activity;
    }

    public static Handler getHandler(PriceIndicatorAdapter adapter) {
        return adapter.handler;
    }

    public static String getPageName(PriceIndicatorAdapter adapter) {
        return adapter.pageName;
    }

    // 输入为空时按 "0" 处理
    public static String textOrZero(EditText inputText) {
        return TextUtils.isEmpty(inputText.getText().toString()) ? "0" : inputText.getText().toString();
    }

    /**
     * Item types 0 and 1 share one layout and 2 and 3 another. convert branches on
     * getIndicatorType.
     */
    public PriceIndicatorAdapter(List<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> data, String name) {
        super(data);
        pageName = name;
        addItemType(0, R.layout.special_top_item);
        addItemType(1, R.layout.special_top_item);
        addItemType(2, R.layout.special_top_agree);
        addItemType(3, R.layout.special_top_agree);
        activity = (NewSpecialValueActivity) ActivityCollector.getActivity("NewSpecialValueActivity");
    }

    @Override
    public void convert(BaseViewHolder helper, final NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean) {
        helper.setText(R.id.name, bean.getIndicatorName());
        // Only types 1, 2 and 3 have a branch; any other type shows just the name set above.
        switch (bean.getIndicatorType()) {
            case 2:
            case 3:
                TextView textNumber = helper.findView(R.id.num);
                TextView title = helper.findView(R.id.title);
                boolean showAsIs = true;
                if (bean.getIndicatorDisplay() != 0) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
                String indicatorValue = bean.getInitialIndicatorName();
                View bottomLayout = helper.findView(R.id.bottom_layout);
                // numText and textNumber are the same R.id.num view, so for type 3 it is made
                // visible again below.
                TextView numText = helper.findView(R.id.num);
                // The bottom price line appears only when functionDisplay is 1 and the initial
                // indicator name is not the "全部地区" literal. The per-region price is then written
                // into num.
                if (bean.getFunctionDisplay() == 1) {
                    if (indicatorValue.equals("全部地区")) {
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                        numText.setVisibility(View.GONE);
                        helper.setText(R.id.num, "¥" + bean.getFunctionBasePrice() + "/地区");
                    }
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                TextView area_text = helper.findView(R.id.city);
                // Type 2 picks a single region: num stays hidden and the city label shows the
                // chosen name followed by " >".
                if (bean.getIndicatorType() == 2) {
                    textNumber.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bean.getName())) {
                        area_text.setText(bean.getName() + " >");
                    }
                    RxViewUtil.RxViewOnclick(area_text, new RxViewUtil.RxViewInterface() {
                        public void onNext() {
                            Intent intent = new Intent(getContext(), NewAreaActivity.class);
                            intent.putExtra("name", pageName);
                            intent.putExtra("id", bean.getId());
                            if (!TextUtils.isEmpty(bean.getIndicatorRule())) {
                                // indicatorRule holds JSON, which Gson maps to IndicatorRule; only
                                // its regional rule is passed on, or an empty string when there is
                                // no rule.
                                intent.putExtra("all", ((NewPriceBean.DataBean.VipPrincingPackageInfoListBean.IndicatorRule) new Gson().fromJson(bean.getIndicatorRule(), NewPriceBean.DataBean.VipPrincingPackageInfoListBean.IndicatorRule.class)).getRegionalRule());
                            } else {
                                intent.putExtra("all", "");
                            }
                            getContext().startActivity(intent);
                        }
                    });
                } else if (bean.getIndicatorType() == 3) {
                    // Type 3 allows several regions stored comma-separated in name. For example,
                    // "A,B,C" shows the count 3 instead of the names.
                    textNumber.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getName())) {
                        if (bean.getName().contains(",")) {
                            area_text.setText("添加" + Arrays.stream(bean.getName().split(",")).collect(Collectors.toList()).size() + "个地区 >");
                        } else {
                            area_text.setText(bean.getName() + " >");
                        }
                    }
                    RxViewUtil.RxViewOnclick(area_text, new RxViewUtil.RxViewInterface() {
                        public void onNext() {
                            Intent intent = new Intent(getContext(), NewMoreAreaActivity.class);
                            intent.putExtra("name", pageName);
                            intent.putExtra("id", bean.getId());
                            // Besides the shared extras, the multi-region picker receives the
                            // initial indicator value as "ontclick" and the current num as "have".
                            intent.putExtra("ontclick", bean.getInitialIndicatorValue());
                            intent.putExtra("have", bean.getNum());
                            if (!TextUtils.isEmpty(bean.getIndicatorRule())) {
                                intent.putExtra("all", ((NewPriceBean.DataBean.VipPrincingPackageInfoListBean.IndicatorRule) new Gson().fromJson(bean.getIndicatorRule(), NewPriceBean.DataBean.VipPrincingPackageInfoListBean.IndicatorRule.class)).getRegionalRule());
                            } else {
                                intent.putExtra("all", "");
                            }
                            getContext().startActivity(intent);
                        }
                    });
                }
                // A value without a comma is a single entry. Only the two literals are shown
                // unchanged; any other value gets the "赠送" prefix, and the title is greyed out.
                if (indicatorValue.indexOf(",") == -1) {
                    if (!(indicatorValue.equals("全国") || indicatorValue.equals("区别地区"))) {
                        showAsIs = false;
                    }
                    if (showAsIs) {
                        title.setText(indicatorValue);
                    } else {
                        title.setText("赠送" + indicatorValue);
                    }
                    title.setTextColor(getContext().getResources().getColor(R.color.color_848C99));
                    // The listener is cleared because RecyclerView reuses this view, and an
                    // earlier bind for a multi-region value may have set one.
                    title.setOnClickListener(null);
                    // return leaves convert entirely, which here has the same effect as break
                    // because nothing follows the switch.
                    return;
                }
                // split drops trailing empty strings, so "A,B," counts as 2 regions.
                final List<String> list = Arrays.stream(indicatorValue.split(",")).collect(Collectors.toList());
                title.setText("赠送" + list.size() + "个地区");
                title.setTextColor(getContext().getResources().getColor(R.color.maintext));
                // Tapping the title opens a bottom sheet listing the regions in a four-column
                // grid.
                RxViewUtil.RxViewOnclick(title, new RxViewUtil.RxViewInterface() {
                    public void onNext() {
                        View view = activity.getLayoutInflater().inflate(R.layout.city_dialog, null, false);
                        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                        dialog.setContentView(view);
                        RecyclerView cityRecyc = (RecyclerView) dialog.findViewById(R.id.city_recyc);
                        cityRecyc.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        cityRecyc.setAdapter(new CityAreaAdapter(list));
                        dialog.show();
                    }
                });
                break;
            case 1:
                ImageView addIcon = helper.findView(R.id.icon_add);
                EditText inputText = helper.findView(R.id.num_edit_price);
                // The watcher from an earlier bind is kept as a tag under R.id.num_edit_price.
                // Removing it before setText stops the reused EditText from writing into that
                // earlier row's bean or scheduling checks for it.
                Object oldWatcher = inputText.getTag(R.id.num_edit_price);
                if (oldWatcher instanceof TextWatcher) {
                    inputText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                ImageView delIcon = helper.findView(R.id.icon_del);
                // When num is set, the field and icons are synced to it here. This setText runs
                // while no watcher is attached, so binding schedules no check.
                if (!TextUtils.isEmpty(bean.getNum())) {
                    inputText.setText(bean.getNum());
                    int count = Integer.parseInt(bean.getNum());
                    if (count <= minValue) {
                        addIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                        delIcon.setVisibility(View.INVISIBLE);
                        addIcon.setVisibility(View.VISIBLE);
                    } else if (count >= maxValue) {
                        delIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                        addIcon.setVisibility(View.INVISIBLE);
                        delIcon.setVisibility(View.VISIBLE);
                    } else {
                        delIcon.setVisibility(View.VISIBLE);
                        addIcon.setVisibility(View.VISIBLE);
                        delIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                        addIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                    }
                }
                View bottomLayout2 = (ConstraintLayout) helper.findView(R.id.bottom_layout);
                if (bean.getFunctionDisplay() == 1) {
                    bottomLayout2.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout2.setVisibility(View.GONE);
                }
                String unit = "";
                // Units map dataUnit codes 1 to 6; any other code leaves unit empty, so the title
                // and price read without a unit.
                switch (bean.getDataUnit()) {
                    case 1:
                        unit = "条";
                        break;
                    case 2:
                        unit = "条/天";
                        break;
                    case 3:
                        unit = "家";
                        break;
                    case 4:
                        unit = "次";
                        break;
                    case 5:
                        unit = "人次";
                        break;
                    case 6:
                        unit = "个";
                        break;
                }
                // When indicatorDisplay is 1 the title shows the bundled amount with its unit;
                // otherwise it is blanked, which also clears text left by a reused view.
                if (bean.getIndicatorDisplay() == 1) {
                    helper.setText(R.id.title, "赠送" + bean.getInitialIndicatorValue() + unit);
                } else {
                    helper.setText(R.id.title, "");
                }
                // For example, a base price of 5 with dataUnit 4 reads "¥5/次".
                helper.setText(R.id.num, "¥" + bean.getFunctionBasePrice() + "/" + unit);
                InputValidator.applyInputFilters(inputText);

                // All three handlers share adapter.handler, posting with the row's EditText as
                // token, so their delayed checks cancel one another only within the row.
                addIcon.setOnClickListener(new IncreaseClickListener(this, inputText, addIcon, delIcon, bean));
                // Built and attached after the text is set, and stored as a tag so the next bind
                // of this view can detach it.
                PriceTextWatcher watcher = new PriceTextWatcher(this, inputText, addIcon, delIcon, bean);
                inputText.addTextChangedListener(watcher);
                inputText.setTag(R.id.num_edit_price, watcher);
                delIcon.setOnClickListener(new DecreaseClickListener(this, inputText, addIcon, delIcon, bean));
                break;
        }
    }


    /**
     * These are the range shared by every quantity row, read through the adapter by the listeners,
     * watcher and check tasks. Because 999999999 is below Integer.MAX_VALUE, the increase by one
     * cannot overflow.
     */
    public int maxValue = 999999999;
    public int minValue = 0;

}
