/*
 * Collects invoice list filters in a popup: a single-choice row of preset time ranges, a custom
 * start/end date pair, and a multi-choice grid of invoice statuses. initView builds both option
 * lists and wires every control. Preset taps reset the date labels and date taps clear the
 * presets, so the two time filters exclude each other. The labels' placeholder texts double as the
 * unset marker that applyDate and submitFilter test for. submitFilter validates the dates, turns
 * the selections into a parameter map and a status list, hands them to FilterListener and
 * dismisses; reset clears everything and submits at once.
 */
package app.invoice.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.order.adapter.MultiFilterAdapter;
import app.order.adapter.RadioFilterAdapter;
import app.base.BasePopupWindow;
import app.util.DateUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceFilterDialog extends BasePopupWindow {
    public RecyclerView payTimeRecycler;
    public TextView startTimeView;
    public TextView endTimeView;
    public RecyclerView payStatusRecycler;
    public TextView resetButton;
    public TextView confirmButton;

    public RadioFilterAdapter timeAdapter;
    public MultiFilterAdapter statusAdapter;

    // 时间选项数据
    public List<ScreenInfo> timeOptions = new ArrayList<>();
    // 开票状态选项数据
    public List<ScreenInfo> statusOptions = new ArrayList<>();

    /**
     * Optional; when null, submitFilter still validates and dismisses but reports nothing.
     */
    public FilterListener filterListener;

    public interface FilterListener {
        /**
         * filterParams may hold queryType (the chosen preset's code) and timeStart/timeEnd
         * strings, or be empty; statusList holds the codes of the checked statuses and is empty
         * when none are checked.
         */
        void onFilter(Map<String, Object> filterParams, List<Integer> statusList);
    }

    public InvoiceFilterDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invoice_screen;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        View bg = findView(R.id.bg);
        payTimeRecycler = (RecyclerView) findView(R.id.pay_time_rlv);
        startTimeView = (TextView) findView(R.id.pay_start_time);
        endTimeView = (TextView) findView(R.id.pay_end_time);
        payStatusRecycler = (RecyclerView) findView(R.id.pay_status_rlv);
        resetButton = (TextView) findView(R.id.btn_reset);
        confirmButton = (TextView) findView(R.id.btn_confirm);

        // 支付时间数据
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(activity);
        timeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        payTimeRecycler.setLayoutManager(timeLayoutManager);
        timeAdapter = new RadioFilterAdapter();
        timeAdapter.setNewInstance(buildTimeOptions());
        payTimeRecycler.setAdapter(timeAdapter);

        // 开票状态数据
        payStatusRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        statusAdapter = new MultiFilterAdapter();
        statusAdapter.setNewInstance(buildStatusOptions());
        payStatusRecycler.setAdapter(statusAdapter);

        startTimeView.setOnClickListener(v -> onStartTimeClicked(v));
        endTimeView.setOnClickListener(v -> onEndTimeClicked(v));

        timeAdapter.setOnItemClickListener((adapter, view, position) -> onTimeOptionClicked(adapter, view, position));
        statusAdapter.setOnItemClickListener((adapter, view, position) -> onStatusOptionClicked(adapter, view, position));

        // 点击空白区域关闭弹窗
        bg.setOnClickListener(v -> onCancelClicked(v));

        resetButton.setOnClickListener(v -> onResetClicked(v));
        confirmButton.setOnClickListener(v -> onConfirmClicked(v));
    }

    /**
     * Clears any preset so that a custom range and a preset are never both selected, highlights
     * the start label, then opens the picker with tag 1 so applyDate writes the start date.
     */
    private void onStartTimeClicked(View v) {
        // 开始时间
        if(timeOptions!=null&&timeOptions.size()>0){
            for(ScreenInfo info:timeOptions){
                info.setSelected(false);
            }
            timeAdapter.notifyDataSetChanged();
        }
        startTimeView.setSelected(true);
        showDatePicker(1);
    }

    private void onEndTimeClicked(View v) {
        // 结束时间
        if(timeOptions!=null&&timeOptions.size()>0){
            for(ScreenInfo info:timeOptions){
                info.setSelected(false);
            }
            timeAdapter.notifyDataSetChanged();
        }
        endTimeView.setSelected(true);
        showDatePicker(2);
    }

    /**
     * Radio behaviour: the tapped item becomes the only selected one, and tapping it again keeps
     * it selected. The date labels then go back to their placeholders so submitFilter sends no
     * custom range alongside the preset.
     */
    private void onTimeOptionClicked(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        List<ScreenInfo> infos = timeAdapter.getData();
        for(int i=0;i<infos.size();i++){
            if(i==position){
                infos.get(i).setSelected(true);
            }else {
                infos.get(i).setSelected(false);
            }
        }
        timeAdapter.notifyDataSetChanged();

        startTimeView.setText("开始日期");
        startTimeView.setSelected(false);
        endTimeView.setText("结束日期");
        endTimeView.setSelected(false);
    }

    private void onStatusOptionClicked(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        List<ScreenInfo> infos = statusAdapter.getData();
        // Toggles only the tapped status, so any combination, including none, can be submitted.
        infos.get(position).setSelected(!infos.get(position).isSelected());
        statusAdapter.notifyDataSetChanged();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onResetClicked(View v) {
        reset();
    }

    private void onConfirmClicked(View v) {
        submitFilter();
    }

    /**
     * Tag 1 sets the start label, tag 2 the end label, and any other tag is ignored. A label still
     * showing its placeholder counts as no bound, so the first picked date is always accepted. A
     * start later than the shown end, or an end earlier than the shown start, is rejected with a
     * toast and leaves the label unchanged.
     */
    private void applyDate(int type,String date) {
        if(type==1){
            String endTimeString = endTimeView.getText().toString().trim();
            if (!endTimeString.equals("结束日期") && DateUtil2.isAfterDate(date, endTimeString)) {
                ToastUtil.toastLongMessage("不能在结束时间之后");
                return;
            }
            startTimeView.setText(date);
        }else if(type==2){
            String startTimeString = startTimeView.getText().toString().trim();
            if (!startTimeString.equals("开始日期") && DateUtil2.isAfterDate(startTimeString, date)) {
                ToastUtil.toastLongMessage("不能在开始时间之前");
                return;
            }
            endTimeView.setText(date);
        }
    }

    /**
     * showDatePicker hid the popup, so it is shown again once the picker closes, whether or not a
     * date was picked; the isShowing check avoids showing it twice.
     */
    private void onDatePickerDismissed(Object obj) {
        if(!isShowing()){
            show();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void reset() {
        if(timeOptions!=null&&timeOptions.size()>0){
            for(ScreenInfo info:timeOptions){
                info.setSelected(false);
            }
        }
        startTimeView.setText("开始日期");
        startTimeView.setSelected(false);
        endTimeView.setText("结束日期");
        endTimeView.setSelected(false);

        if(statusOptions!=null&&statusOptions.size()>0){
            for(ScreenInfo info:statusOptions){
                info.setSelected(false);
            }
        }

        timeAdapter.notifyDataSetChanged();
        statusAdapter.notifyDataSetChanged();

        submitFilter();
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Hides the popup first so the picker is not drawn under it; onDatePickerDismissed brings it
     * back. The yyyy-MM-dd format is what submitFilter later extends with a time of day.
     */
    public final void showDatePicker(int tag){
        if (isShowing()) {
            dismiss();
        }
        DateUtil2.showDatePicker(activity, false, "yyyy-MM-dd"
                , date -> applyDate(tag, date)
                , obj -> onDatePickerDismissed(obj));
    }

    /**
     * 提交筛选条件
     */
    public final void submitFilter() {
        // Exactly one date set is rejected: a toast names the missing one, the popup stays open
        // and the listener is not called. Both unset is valid and simply adds no range.
        String startTimeString = startTimeView.getText().toString().trim();
        String endTimeString = endTimeView.getText().toString().trim();
        if(startTimeString.equals("开始日期")&&!endTimeString.equals("结束日期")){
            ToastUtil.toastLongMessage("请选择支付开始日期");
            return;
        }else if(!startTimeString.equals("开始日期")&&endTimeString.equals("结束日期")){
            ToastUtil.toastLongMessage("请选择支付结束日期");
            return;
        }

        // 时间条件
        Map<String, Object> queryMap = new HashMap<>();
        // Re-reads the adapter's data so that later resets work on what the list shows.
        timeOptions = timeAdapter.getData();
        for(ScreenInfo info:timeOptions){
            if(info.isSelected()){
                // The radio handler keeps at most one preset selected, so at most one queryType is
                // put.
                queryMap.put("queryType", info.getType());
            }
        }
        if(!startTimeString.equals("开始日期")&&!endTimeString.equals("结束日期")){
            // Widens the range to whole days: start gets 00:00:00 and end gets 23:59:59, so equal
            // start and end dates still cover that full day.
            queryMap.put("timeStart", startTimeString+" 00:00:00");
            queryMap.put("timeEnd", endTimeString+" 23:59:59");
        }

        // 开票状态条件
        List<Integer> statusList = new ArrayList<>();
        statusOptions = statusAdapter.getData();
        for(ScreenInfo info:statusOptions){
            if(info.isSelected()){
                statusList.add(info.getType());
            }
        }

        if(filterListener!=null){
            filterListener.onFilter(queryMap,statusList);
        }
        dismiss();
    }

    /**
     * 构建状态选项数据
     */
    public final List<ScreenInfo> buildStatusOptions() {
        // Clearing before adding keeps repeated calls from duplicating entries; the same field
        // list is refilled and returned. Codes 1 to 5 are what end up in statusList.
        if(statusOptions!=null&&statusOptions.size()>0){
            statusOptions.clear();
        }
        statusOptions.add(new ScreenInfo("开票中", 1, false));
        statusOptions.add(new ScreenInfo("已开票", 2, false));
        statusOptions.add(new ScreenInfo("退票中", 3, false));
        statusOptions.add(new ScreenInfo("已红冲", 4, false));
        statusOptions.add(new ScreenInfo("开票失败", 5, false));
        return statusOptions;
    }

    public final List<ScreenInfo> buildTimeOptions() {
        // Refills the field list the same way; codes 1 to 3 are sent as queryType.
        if(timeOptions!=null&&timeOptions.size()>0){
            timeOptions.clear();
        }
        timeOptions.add(new ScreenInfo("近一个月", 1, false));
        timeOptions.add(new ScreenInfo("近三个月", 2, false));
        timeOptions.add(new ScreenInfo("近六个月", 3, false));
        return timeOptions;
    }

}
