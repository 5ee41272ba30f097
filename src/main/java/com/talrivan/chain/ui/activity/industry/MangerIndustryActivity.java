/*
 * Shows the user's monitored industries, lets them search by keyword, tick items singly or all at
 * once, and cancel monitoring of the ticked ones after a confirmation dialog. Every list load goes
 * through HttpGetMessage.getMonitorList: loadMonitorList and the pull-to-refresh handler both
 * replace the adapter's data and switch between the list, the bottom buttons and the two
 * empty-state layouts. Selection lives only in each DataBean's click flag; the select-all control,
 * the per-item taps and getSelectedIds all read or write those flags. The dialog turns the
 * comma-joined ids back into a list for removeMonitorList, then reloads with type 2 and posts
 * CANCEL_MONITOR_INDU. initEvents uses views and the adapter assigned in initViews.
 */
package com.talrivan.chain.ui.activity.industry;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.monitor.MonitorIndustryCheckAdapter;
import app.event.ClickEvent;
import app.util.UiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 管理监测产业
 */
public class MangerIndustryActivity extends BaseActivity {

    /**
     * Confirmation dialog built anew by each showCancelMonitorDialog call; its button listeners
     * dismiss whatever dialog this field holds at click time.
     */
    public Dialog dialog;

    public ImageView backIcon;
    public ConstraintLayout noIndustryLayout;
    public ConstraintLayout industryListLayout;
    public TextView addIndustryText;
    public AVLoadingIndicatorView loadingView; // 加载网络试图
    public EditText queryEdit; // 搜索关键字
    public RecyclerView recyclerView; // 监测产业列表
    public Button cancelMonitorButton; // 取消监测按钮
    public ImageView clearSearchIcon;// 清楚搜索icon
    public LinearLayout bottomLayout; // 底部按钮布局

    // 全选
    public ImageView selectAllIcon;
    public TextView selectAllText;

    // 无新增产业布局
    public ConstraintLayout noAddIndustryLayout;

    // 刷新布局
    public SmartRefreshLayout refreshLayout;

    /**
     * Its items' click flags are the only record of which industries are ticked; each reload
     * replaces them, clearing any selection.
     */
    public MonitorIndustryCheckAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manger_industry;
    }

    @Override
    public void initViews() {
        backIcon = findViewById(R.id.iv_back);
        // The pull-to-refresh container is looked up under the id bottom.
        refreshLayout = findViewById(R.id.bottom);
        noIndustryLayout = findViewById(R.id.ctl_no_industry);
        industryListLayout = findViewById(R.id.ctl_industry_list);
        addIndustryText = findViewById(R.id.tv_add_industry);
        loadingView = findViewById(R.id.loading_view);
        queryEdit = findViewById(R.id.edit_query);
        cancelMonitorButton = findViewById(R.id.btn_cancel_monitor);
        clearSearchIcon = findViewById(R.id.iv_clear_search);
        bottomLayout = findViewById(R.id.lin_bottom);
        selectAllText = findViewById(R.id.follor_name);
        noAddIndustryLayout = findViewById(R.id.ctl_no_add_industry);
        // The search box gets focus and the keyboard as soon as the screen opens.
        UiUtil.focusAndShowKeyboard(this, queryEdit);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        selectAllIcon = findViewById(R.id.follor_img);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled only by the server callbacks of loadMonitorList or a refresh.
        adapter = new MonitorIndustryCheckAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        RxViewUtil.RxViewOnclick(backIcon, this::onBackClicked);
        RxViewUtil.RxViewOnclick(cancelMonitorButton, this::onCancelMonitorClicked);
        addIndustryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MangerIndustryActivity.this, AddMonitorIndyActivity.class);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so leaving the add
                // screen does not return to it.
                finish();
            }
        });
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false reports it as not
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击搜索按键后的操作
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索
                    if (TextUtils.isEmpty(queryEdit.getText().toString().trim())) {
                        // A keyword made only of spaces counts as empty after trim, so no request
                        // is sent; otherwise the trimmed keyword is loaded with type 1.
                        showToast("搜索内容不能为空");
                    } else {
                        loadMonitorList(queryEdit.getText().toString().trim(), 1);
                    }
                }
                return false;
            }
        });
        // 搜索输入监听
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed text, so a box holding only spaces still shows the clear
                // icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                } else clearSearchIcon.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 清除搜索关键字
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires onTextChanged, which hides the icon too; the full
                // list is then reloaded with an empty keyword.
                queryEdit.setText("");
                clearSearchIcon.setVisibility(View.GONE);
                loadMonitorList("", 1);
            }
        });
        // 全选
        selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped first, and the new state decides the loop: with 3 items, 1
                // ticked and the icon unselected, one tap ticks all 3 and shows 取消全选.
                selectAllIcon.setSelected(!selectAllIcon.isSelected());
                if (selectAllIcon.isSelected()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setClick(true);
                    }
                    selectAllText.setText("取消全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setClick(false);
                    }
                    selectAllText.setText("全选");
                }
                // A full redraw is needed because every item's flag may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvents() {
        // Shown before the first fetch; each of loadMonitorList's three callbacks hides it again.
        loadingView.show();
        loadMonitorList("", 1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The refresh sends the untrimmed query text, unlike the search action, and does
                // not touch loadingView.
                HttpGetMessage.getInstance().getMonitorList(queryEdit.getText().toString(), new ModelCallback<MyIndustryListBean>() {
                    @Override
                    public void onSuccess(MyIndustryListBean result) {
                        // The refresh header closes 100 ms later, marked as successful.
                        refreshLayout.finishRefresh(100);
                        // Like loadMonitorList with type 1, this path hides noAddIndustryLayout
                        // and resets the select-all icon and label.
                        noAddIndustryLayout.setVisibility(View.GONE);
                        selectAllIcon.setSelected(false);
                        selectAllText.setText("全选");
                        if (result.getData().size() == 0) {
                            noIndustryLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.GONE);
                            industryListLayout.setVisibility(View.GONE);
                        } else {
                            noIndustryLayout.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            industryListLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.setNewData(result.getData());
                        adapter.notifyDataSetChanged();
                        // setNewData has just put result's list into the adapter, so the sizes
                        // match (5 items gives 5 >= 5) and the no-more-data branch is taken.
                        if (adapter.getData().size() >= result.getData().size()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        // On failure the list, the layouts and the select-all state are left as
                        // they were.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter is typed with wildcards, so the item must be cast;
                // position indexes the adapter's current data.
                MyIndustryListBean.DataBean item = (MyIndustryListBean.DataBean) adapter.getData().get(position);
                item.setClick(!item.isClick());
                adapter.notifyDataSetChanged();

                // 设置全选按钮状态
                boolean isSelectAll = true;
                // Any unticked item clears the flag; for example, 4 items all ticked after this
                // tap select the icon and show 取消全选, while 3 of 4 show 全选.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    boolean click = ((MyIndustryListBean.DataBean) adapter.getData().get(i)).isClick();
                    if (!click) {
                        isSelectAll = false;
                    }
                }
                if (isSelectAll) {
                    selectAllIcon.setSelected(true);
                    selectAllText.setText("取消全选");
                } else {
                    selectAllIcon.setSelected(false);
                    selectAllText.setText("全选");
                }
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        // The base class handles the event first; both event types below then reload with the
        // current untrimmed query and type 1.
        super.onClickEvent(clickEvent);
        if (clickEvent.type == ClickEvent.EventType.CANCEL_MONITOR_INDU) {
            loadMonitorList(queryEdit.getText().toString(), 1);
        }
        if (clickEvent.type == ClickEvent.EventType.MONITOR_INDU_SUCCESS) {
            loadMonitorList(queryEdit.getText().toString(), 1);
        }
    }


    /**
     * 点击返回事件
     */
    private void onBackClicked() {
        finish();
    }

    /**
     * 取消监测按钮点击
     */
    private void onCancelMonitorClicked() {
        // getSelectedIds returns an empty string when nothing is ticked, so that case shows a
        // toast instead of the dialog.
        if (!TextUtils.isEmpty(getSelectedIds())) {
            showCancelMonitorDialog();
        } else {
            showToast("请至少选择一个监测产业取消");
        }
    }

    /**
     * 展示取消确认框
     */
    public final void showCancelMonitorDialog() {
        // The message text of this layout is overwritten below with the cancel-monitoring
        // question.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        dialog = new Dialog(this, R.style.no_animation_dialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        //Dialog宽度为屏幕宽度的3/4
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 3 / 4 = 810 px.
        lp.width = (getResources().getDisplayMetrics().widthPixels) * 3 / 4;
        dialog.getWindow().setAttributes(lp);
        ((TextView) view.findViewById(R.id.tv_delete_record)).setText("确认取消监测已选中产业？");
        Button cancel = view.findViewById(R.id.btn_cancel);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are recomputed when confirm is pressed and split back on commas, which holds
                // only while no id contains a comma.
                List<String> strings = Arrays.asList(getSelectedIds().split(","));
                HttpGetMessage.getInstance().removeMonitorList(strings, new ModelCallback<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean result) {
                        ToastUtil.toastLongMessage("已取消监测");
                        // Type 2 makes an empty result show noAddIndustryLayout rather than
                        // noIndustryLayout.
                        loadMonitorList(queryEdit.getText().toString(), 2);
                        // Tells other listeners that monitoring was cancelled; the list here has
                        // already been reloaded.
                        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_MONITOR_INDU, null, ""));
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
                // The dialog closes as soon as the request is sent, before any reply arrives.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 加载监测产业列表
     */
    public final void loadMonitorList(String keyword, int type) {
        // type only matters when the result is empty: 1 shows noIndustryLayout, any other value
        // shows noAddIndustryLayout. A non-empty result hides both and shows the list and bottom
        // buttons.
        HttpGetMessage.getInstance().getMonitorList(keyword, new ModelCallback<MyIndustryListBean>() {
            @Override
            public void onSuccess(MyIndustryListBean result) {
                if (result.getData().size() == 0) {
                    bottomLayout.setVisibility(View.GONE);
                    industryListLayout.setVisibility(View.GONE);
                    if (type == 1) {
                        noIndustryLayout.setVisibility(View.VISIBLE);
                        noAddIndustryLayout.setVisibility(View.GONE);
                    } else {
                        noIndustryLayout.setVisibility(View.GONE);
                        noAddIndustryLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    noIndustryLayout.setVisibility(View.GONE);
                    noAddIndustryLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    industryListLayout.setVisibility(View.VISIBLE);
                }
                // The new items replace the old ones, so select-all is reset to match them.
                selectAllIcon.setSelected(false);
                selectAllText.setText("全选");
                adapter.setNewData(result.getData());
                adapter.notifyDataSetChanged();
                // Hidden in every callback so the initial indicator never stays up.
                loadingView.hide();
            }

            @Override
            public void onError(String error) {
                // Errors only show a toast; the list and layouts keep their previous state.
                ToastUtil.toastLongMessage(error);
                loadingView.hide();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }
        });
    }

    /**
     * 获取已勾选关注产业的id
     */
    public final String getSelectedIds() {
        // Builds a comma-joined string in adapter order: items with ids a, b, c and a and c ticked
        // give "a,c", and none ticked gives "".
        String ids = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            MyIndustryListBean.DataBean mBean = adapter.getData().get(i);
            if (mBean.isClick()) {
                // The first ticked id is taken without a leading comma; each later one is appended
                // after a comma.
                if (ids.equals(""))
                    ids = mBean.getId();
                else
                    ids += "," + mBean.getId();
            }
        }
        return ids;
    }
}
