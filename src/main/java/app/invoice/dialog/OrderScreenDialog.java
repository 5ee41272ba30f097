/*
 * Shows a popup for filtering orders by a payment date range, payment status, payment method and a
 * creation date range, and opens OrderScreenActivity with the chosen filters. Each date range
 * comes either from a quick month-span option or from start and end dates picked on a wheel
 * picker, and the handlers for the two clear each other so a range has one source. The date text
 * views use the texts "开始日期" and "结束日期" to mean no date chosen; clearAll and the quick-option
 * handlers write them back, and every check compares against those exact strings. initView binds
 * the views, fills four adapters from the build*Options lists and wires every tap. submitFilter
 * validates both ranges, builds a map from the selections, serializes it with Gson, starts the
 * activity with it and then dismisses.
 */
package app.invoice.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.order.OrderScreenActivity;
import com.tencent.qcloud.tuicore.bean.ScreenInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.order.adapter.MultiFilterAdapter;
import app.order.adapter.RadioFilterAdapter;
import app.base.BasePopupWindow;
import app.util.DateUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup built on BasePopupWindow: getLayoutId supplies the layout and initView finds views in it
 * through findView, so the view and adapter fields stay null until initView has run.
 */
public class OrderScreenDialog extends BasePopupWindow {

    public RecyclerView payTimeList;
    public TextView payStartTime;
    public TextView payEndTime;
    public RecyclerView payStatusList;
    public RecyclerView payWayList;
    public RecyclerView createTimeList;
    public TextView createStartTime;
    public TextView createEndTime;
    public TextView resetButton;
    public TextView confirmButton;
    /**
     * Replaced by showDatePicker on every date-field tap, so it refers to the picker for the field
     * tapped last; each handler calls show on it right after building it.
     */
    public TimePickerView picker;
    //用于获取筛选选项的数据
    public List<ScreenInfo> payTimeOptions = new ArrayList<>();
    public List<ScreenInfo> payStatusOptions = new ArrayList<>();
    public List<ScreenInfo> payWayOptions = new ArrayList<>();
    public List<ScreenInfo> createTimeOptions = new ArrayList<>();
    /**
     * Date of the most recent picker selection as "yyyy-MM-dd", written on every pick even when
     * the pick is rejected; selectedTime holds the same moment in epoch milliseconds.
     */
    public String selectedDate = "";
    public long selectedTime;
    //筛选选项的适配器
    public RadioFilterAdapter payTimeAdapter;
    /**
     * The Multi adapters let items toggle independently, while the two Radio adapters keep at most
     * one option selected through their click handlers.
     */
    public MultiFilterAdapter payStatusAdapter;
    public MultiFilterAdapter payWayAdapter;
    public RadioFilterAdapter createTimeAdapter;

    public OrderScreenDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_screen;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        View bgView = findView(R.id.bg);
        payTimeList = findView(R.id.pay_time_rlv);
        payStartTime = findView(R.id.pay_start_time);
        payEndTime = findView(R.id.pay_end_time);
        payStatusList = findView(R.id.pay_status_rlv);
        payWayList = findView(R.id.pay_way_rlv);
        createTimeList = findView(R.id.create_time_rlv);
        createStartTime = findView(R.id.create_start_time);
        createEndTime = findView(R.id.create_end_time);
        resetButton = findView(R.id.btn_reset);
        confirmButton = findView(R.id.btn_confirm);

        // Quick time options sit in one horizontal row; each list gets its own layout manager
        // because a RecyclerView layout manager can't be attached to two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        payTimeList.setLayoutManager(linearLayoutManager);
        payTimeAdapter = new RadioFilterAdapter();
        payTimeAdapter.setNewData(buildPayTimeOptions());
        payTimeList.setAdapter(payTimeAdapter);

        // Four columns: the five status options fill one row of four plus one more, and the four
        // payment methods fill exactly one row.
        payStatusList.setLayoutManager(new GridLayoutManager(activity, 4));
        payStatusAdapter = new MultiFilterAdapter();
        payStatusAdapter.setNewData(buildPayStatusOptions());
        payStatusList.setAdapter(payStatusAdapter);

        payWayList.setLayoutManager(new GridLayoutManager(activity, 4));
        payWayAdapter = new MultiFilterAdapter();
        payWayAdapter.setNewData(buildPayWayOptions());
        payWayList.setAdapter(payWayAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        createTimeList.setLayoutManager(linearLayoutManager2);
        createTimeAdapter = new RadioFilterAdapter();
        createTimeAdapter.setNewData(buildCreateTimeOptions());
        createTimeList.setAdapter(createTimeAdapter);

        payStartTime.setOnClickListener(this::onPayStartClick);
        payEndTime.setOnClickListener(this::onPayEndClick);
        payTimeAdapter.setOnItemClickListener((adapter, view, position) -> onPayTimeItemClick(adapter, view, position));
        payStatusAdapter.setOnItemClickListener((adapter, view, position) -> onPayStatusItemClick(adapter, view, position));
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> onPayWayItemClick(adapter, view, position));
        createStartTime.setOnClickListener(this::onCreateStartClick);
        createEndTime.setOnClickListener(this::onCreateEndClick);
        createTimeAdapter.setOnItemClickListener((adapter, view, position) -> onCreateTimeItemClick(adapter, view, position));
        // The backdrop view dismisses without submitting, so nothing is sent and no activity is
        // started.
        bgView.setOnClickListener(this::onCloseClick);
        resetButton.setOnClickListener(this::onResetClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    //支付时间选择事件监听
    private void onPayStartClick(View view) {
        if (payTimeOptions != null && payTimeOptions.size() > 0) {
            for (ScreenInfo info : payTimeOptions) {
                info.setSelected(false);
            }
            payTimeAdapter.notifyDataSetChanged();
        }
        payStartTime.setSelected(true);
        // showDatePicker must run before show because it assigns picker; calling show first would
        // open the previous field's picker, or hit a null one on the first tap.
        showDatePicker(1);
        picker.show();
    }

    //支付时间选择事件监听
    private void onPayEndClick(View view) {
        if (payTimeOptions != null && payTimeOptions.size() > 0) {
            for (ScreenInfo info : payTimeOptions) {
                info.setSelected(false);
            }
            payTimeAdapter.notifyDataSetChanged();
        }
        payEndTime.setSelected(true);
        showDatePicker(2);
        picker.show();
    }

    //支付时间快捷选择事件监听
    private void onPayTimeItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ScreenInfo> list = payTimeAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        payTimeAdapter.notifyDataSetChanged();
        payStartTime.setText("开始日期");
        payStartTime.setSelected(false);
        payEndTime.setText("结束日期");
        payEndTime.setSelected(false);
    }

    //订单状态选择事件监听
    private void onPayStatusItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles only the tapped status; any number of statuses, including none, may be selected.
        List<ScreenInfo> list = payStatusAdapter.getData();
        list.get(position).setSelected(!list.get(position).isSelected());
        payStatusAdapter.notifyDataSetChanged();
    }

    //支付方式选择事件监听
    private void onPayWayItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ScreenInfo> list = payWayAdapter.getData();
        list.get(position).setSelected(!list.get(position).isSelected());
        payWayAdapter.notifyDataSetChanged();
    }

    //创建时间开始选择事件监听
    private void onCreateStartClick(View view) {
        if (createTimeOptions != null && createTimeOptions.size() > 0) {
            for (ScreenInfo info : createTimeOptions) {
                info.setSelected(false);
            }
            createTimeAdapter.notifyDataSetChanged();
        }
        createStartTime.setSelected(true);
        showDatePicker(3);
        picker.show();
    }

    //创建时间结束选择事件监听
    private void onCreateEndClick(View view) {
        if (createTimeOptions != null && createTimeOptions.size() > 0) {
            for (ScreenInfo info : createTimeOptions) {
                info.setSelected(false);
            }
            createTimeAdapter.notifyDataSetChanged();
        }
        createEndTime.setSelected(true);
        showDatePicker(4);
        picker.show();
    }

    //创建时间快捷选择事件监听
    private void onCreateTimeItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ScreenInfo> list = createTimeAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        createTimeAdapter.notifyDataSetChanged();
        createStartTime.setText("开始日期");
        createStartTime.setSelected(false);
        createEndTime.setText("结束日期");
        createEndTime.setSelected(false);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    //清空按钮事件监听
    private void onResetClick(View view) {
        clearAll();
    }

    //确定按钮事件监听
    private void onConfirmClick(View view) {
        submitFilter();
    }

    //日期选择控件
    public final void showDatePicker(final int type) {
        // The wheels open on today's date; the time of day kept from getInstance is never shown,
        // since the type array enables only the year, month and day wheels.
        final Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero based, so 0 is January and 11 is December: the range runs from
        // 1900-01-01 to 2099-12-31.
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2099, 11, 31);
        Calendar dateTime = Calendar.getInstance();
        selectedCalendar.set(dateTime.get(Calendar.YEAR),
                dateTime.get(Calendar.MONTH),
                dateTime.get(Calendar.DATE)
        );

        picker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedTime = date.getTime();
                // yyyy-MM-dd is the form submitFilter appends times to, e.g. a pick of 7 March
                // 2024 gives "2024-03-07".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.format(date);
                selectedDate = sdf.format(date);
                // For a start field the pick is checked against the end only when an end date is
                // already set; if DateUtil2.isAfterDate(pick, end) returns true a toast is shown
                // and the old text stays.
                if (type == 1) {
                    String endTime = payEndTime.getText().toString().trim();
                    if (!endTime.equals("结束日期")) {
                        if (DateUtil2.isAfterDate(selectedDate, endTime)) {
                            ToastUtil.toastLongMessage("不能在结束时间之后");
                        } else {
                            payStartTime.setText(selectedDate);
                        }
                    } else {
                        payStartTime.setText(selectedDate);
                    }
                } else if (type == 2) {
                    String startTime = payStartTime.getText().toString().trim();
                    if (!startTime.equals("开始日期")) {
                        if (DateUtil2.isAfterDate(startTime, selectedDate)) {
                            ToastUtil.toastLongMessage("不能在开始时间之前");
                        } else {
                            payEndTime.setText(selectedDate);
                        }
                    } else {
                        payEndTime.setText(selectedDate);
                    }
                } else if (type == 3) {
                    String endTime = createEndTime.getText().toString().trim();
                    if (!endTime.equals("结束日期")) {
                        if (DateUtil2.isAfterDate(selectedDate, endTime)) {
                            ToastUtil.toastLongMessage("不能在结束时间之后");
                        } else {
                            createStartTime.setText(selectedDate);
                        }
                    } else {
                        createStartTime.setText(selectedDate);
                    }
                } else if (type == 4) {
                    String startTime = createStartTime.getText().toString().trim();
                    if (!startTime.equals("开始日期")) {
                        if (DateUtil2.isAfterDate(startTime, selectedDate)) {
                            ToastUtil.toastLongMessage("不能在开始时间之前");
                        } else {
                            createEndTime.setText(selectedDate);
                        }
                    } else {
                        createEndTime.setText(selectedDate);
                    }
                }
            }
        })
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .setLayoutRes(R.layout.dialog_select_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout linearLayout = v.findViewById(R.id.lin_bg);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the custom background closes the picker, and the dismiss
                                // listener commits the date the wheels show.
                                picker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(15)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "点", "分", "秒")
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setItemVisibleCount(4)//设置显示条目数量
                .isDialog(true)//设置为对话框模式
                .build();
        /*dialog模式下设置dialog窗口属性*/
        DisplayMetrics dm = new DisplayMetrics();
        // The dialog is used only if getDialog returns one; its container is stretched to full
        // size and its window anchored to the bottom with no animation and a 0.3 dim.
        Dialog mDialog = picker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.no_animation_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(.3f);
            }
        }
        // Dismissal by any route, not just the background tap, calls returnData, which commits the
        // date on the wheels through onTimeSelect.
        picker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object opt) {
                picker.returnData();
            }
        });
    }

    //筛选结果提交
    public final void submitFilter() {
        String payStartDate = payStartTime.getText().toString().trim();
        String payEndDate = payEndTime.getText().toString().trim();
        if (payStartDate.equals("开始日期") && !payEndDate.equals("结束日期")) {
            ToastUtil.toastLongMessage("请选择支付开始日期");
            return;
        }
        if (!payStartDate.equals("开始日期") && payEndDate.equals("结束日期")) {
            ToastUtil.toastLongMessage("请选择支付结束日期");
            return;
        }
        String createStartDate = createStartTime.getText().toString().trim();
        String createEndDate = createEndTime.getText().toString().trim();
        if (createStartDate.equals("开始日期") && !createEndDate.equals("结束日期")) {
            ToastUtil.toastLongMessage("请选择创建开始日期");
            return;
        }
        if (!createStartDate.equals("开始日期") && createEndDate.equals("结束日期")) {
            ToastUtil.toastLongMessage("请选择创建结束日期");
            return;
        }
        Map<String, Object> screenMap = new HashMap<>();
        // Reads selections back from the adapter data and reassigns the option field to it; a
        // selected quick option overrides the text values, e.g. type 3 sets the start to
        // getDateAfterMonths(-3) and the end to getToday().
        payTimeOptions = payTimeAdapter.getData();
        for (ScreenInfo info : payTimeOptions) {
            if (info.isSelected()) {
                if (info.getType() == 1) {
                    payStartDate = DateUtil2.getDateAfterMonths(-1);
                } else if (info.getType() == 3) {
                    payStartDate = DateUtil2.getDateAfterMonths(-3);
                } else if (info.getType() == 6) {
                    payStartDate = DateUtil2.getDateAfterMonths(-6);
                }
                payEndDate = DateUtil2.getToday();
            }
        }
        // Keys are added only when both ends hold real dates, either picked by hand or derived
        // from a quick option above.
        if (!payStartDate.equals("开始日期") && !payEndDate.equals("结束日期")) {
            // Dates go out as "yyyy-MM-dd" with a time appended. The start becomes "2024-01-05
            // 00:00:00" and the end becomes "… 23:59:59".
            screenMap.put("payStartDate", payStartDate + " 00:00:00");
            screenMap.put("payEndDate", payEndDate + " 23:59:59");
        }
        payStatusOptions = payStatusAdapter.getData();
        // Selected codes are joined in list order with a trailing comma, e.g. statuses whose
        // getType is 1 and 8 give "1,8,"; the key is left out when nothing is selected.
        StringBuilder payStatus = new StringBuilder();
        for (ScreenInfo info : payStatusOptions) {
            if (info.isSelected()) {
                payStatus.append(info.getType()).append(",");
            }
        }
        if (payStatus.length() > 0) {
            screenMap.put("payStatus", payStatus.toString());
        }
        payWayOptions = payWayAdapter.getData();
        // Payment methods follow the same rule, e.g. types 2 and 6 selected give "2,6," under
        // "payType".
        StringBuilder payType = new StringBuilder();
        for (ScreenInfo info : payWayOptions) {
            if (info.isSelected()) {
                payType.append(info.getType()).append(",");
            }
        }
        if (payType.length() > 0) {
            screenMap.put("payType", payType.toString());
        }
        // The creation range follows the same quick-option and both-ends rules as the payment
        // range.
        createTimeOptions = createTimeAdapter.getData();
        for (ScreenInfo info : createTimeOptions) {
            if (info.isSelected()) {
                if (info.getType() == 1) {
                    createStartDate = DateUtil2.getDateAfterMonths(-1);
                } else if (info.getType() == 3) {
                    createStartDate = DateUtil2.getDateAfterMonths(-3);
                } else if (info.getType() == 6) {
                    createStartDate = DateUtil2.getDateAfterMonths(-6);
                }
                createEndDate = DateUtil2.getToday();
            }
        }
        if (!createStartDate.equals("开始日期") && !createEndDate.equals("结束日期")) {
            screenMap.put("createStartDate", createStartDate + " 00:00:00");
            screenMap.put("createEndDate", createEndDate + " 23:59:59");
        }
        // The map goes out as a Gson JSON string under the "localJson" extra; with no filters
        // chosen it is "{}".
        String localMap = new Gson().toJson(screenMap);
        Intent intent = new Intent(activity, OrderScreenActivity.class);
        intent.putExtra("localJson", localMap);
        activity.startActivity(intent);
        // Reached only when every validation passed; each failed check returns before the activity
        // is started or the popup dismissed.
        dismiss();
    }

    //清空所有的选项
    @SuppressLint("NotifyDataSetChanged")
    public final void clearAll() {
        if (payTimeOptions != null && payTimeOptions.size() > 0) {
            for (ScreenInfo info : payTimeOptions) {
                info.setSelected(false);
            }
        }
        payStartTime.setText("开始日期");
        payStartTime.setSelected(false);
        payEndTime.setText("结束日期");
        payEndTime.setSelected(false);
        if (payStatusOptions != null && payStatusOptions.size() > 0) {
            for (ScreenInfo info : payStatusOptions) {
                info.setSelected(false);
            }
        }
        if (payWayOptions != null && payWayOptions.size() > 0) {
            for (ScreenInfo info : payWayOptions) {
                info.setSelected(false);
            }
        }
        if (createTimeOptions != null && createTimeOptions.size() > 0) {
            for (ScreenInfo info : createTimeOptions) {
                info.setSelected(false);
            }
        }
        createStartTime.setText("开始日期");
        createStartTime.setSelected(false);
        createEndTime.setText("结束日期");
        createEndTime.setSelected(false);
        payTimeAdapter.notifyDataSetChanged();
        payStatusAdapter.notifyDataSetChanged();
        payWayAdapter.notifyDataSetChanged();
        createTimeAdapter.notifyDataSetChanged();
    }

    //筛选选项构建
    public final List<ScreenInfo> buildPayTimeOptions() {
        if (payTimeOptions != null && payTimeOptions.size() > 0) {
            payTimeOptions.clear();
        }
        // submitFilter recognizes only getType values 1, 3 and 6 for quick options; any other
        // value would set the end to today but leave the start at its placeholder, so no range
        // would be sent.
        payTimeOptions.add(new ScreenInfo("近一个月", 1, false));
        payTimeOptions.add(new ScreenInfo("近三个月", 3, false));
        payTimeOptions.add(new ScreenInfo("近六个月", 6, false));
        return payTimeOptions;
    }

    public final List<ScreenInfo> buildPayStatusOptions() {
        if (payStatusOptions != null && payStatusOptions.size() > 0) {
            payStatusOptions.clear();
        }
        // Display order differs from the code order; submitFilter sends each selected entry's
        // getType value, not its position in the list.
        payStatusOptions.add(new ScreenInfo("未支付", 1, false));
        payStatusOptions.add(new ScreenInfo("未到账", 7, false));
        payStatusOptions.add(new ScreenInfo("已支付", 2, false));
        payStatusOptions.add(new ScreenInfo("对公已支付", 8, false));
        payStatusOptions.add(new ScreenInfo("作废", 4, false));
        return payStatusOptions;
    }

    public final List<ScreenInfo> buildPayWayOptions() {
        if (payWayOptions != null && payWayOptions.size() > 0) {
            payWayOptions.clear();
        }
        payWayOptions.add(new ScreenInfo("微信", 1, false));
        payWayOptions.add(new ScreenInfo("支付宝", 2, false));
        payWayOptions.add(new ScreenInfo("对公付款", 3, false));
        payWayOptions.add(new ScreenInfo("灵宠", 6, false));
        return payWayOptions;
    }

    public final List<ScreenInfo> buildCreateTimeOptions() {
        if (createTimeOptions != null && createTimeOptions.size() > 0) {
            createTimeOptions.clear();
        }
        // Mirrors the pay-time options and goes through the same 1, 3 and 6 branches in
        // submitFilter.
        createTimeOptions.add(new ScreenInfo("近一个月", 1, false));
        createTimeOptions.add(new ScreenInfo("近三个月", 3, false));
        createTimeOptions.add(new ScreenInfo("近六个月", 6, false));
        return createTimeOptions;
    }
}
