/*
 * Shows the organizations monitored under one group and lets the user filter them by search text,
 * select some or all of them, and stop monitoring the selected ones after a confirmation dialog.
 * handleIntent reads the group id and name, initViews wires the views and listeners, and
 * initEvents starts the first load through loadOrganizations, which fetches the list and switches
 * between the result layout and the empty layout. Selection state lives only in each row bean's
 * click flag inside the adapter's data, and collectSelectedIds reads it for both the cancel button
 * check and the removal request. A successful removal reloads the list and posts a
 * CANCEL_MONITOR_ORG event, and incoming monitor-success events also trigger a reload.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.v4.GroupOrgAdapter;
import app.event.ClickEvent;
import app.util.UiUtil;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MangerMonitorOrgActivity extends BaseActivity {


    
    private ImageView backIcon;
    private TextView nameText;
    
    private LinearLayout totalLayout;
    private TextView totalText;

    private ConstraintLayout enterpriseLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView groupRecycler;
    private AVLoadingIndicatorView loadingView;

    private Dialog clearDialog;
    /**
     * Taken from the "groupId" intent extra and sent with both the list request and the removal
     * request, so every call in this screen targets the same group.
     */
    private String groupId;
    private String groupName;
    /**
     * Group name cut before its first "(": for example "Alpha(12)" becomes "Alpha", and a name
     * without "(" is used whole; shown as the page title.
     */
    private String displayName;
    private int pageIndex = 1;
    private RelativeLayout searchLayout;

    private GroupOrgAdapter adapter;
    private ImageView clearSearchIcon;; // 清除搜索框
    private EditText searchEdit;

    private LinearLayout dynLayout;
    private TextView hasDynView;

    private ConstraintLayout noCompanyLayout; //无企业

    private TextView addCompanyView; // 添加机构
    private Button cancelButton; //取消监测
    private LinearLayout bottomLayout;
    private ImageView selectAllIcon;
    private TextView followNameText;
    
    private ArrayList<String> selectedIds = new ArrayList<>();

    
    @Override
    public int getLayoutId() {
        return R.layout.activity_manger_group_org;
    }

    /**
     * When a company has been monitored elsewhere (either success event type), the list is
     * reloaded unfiltered, so any search text still in the box is not applied to this reload.
     */
    @Override
    public void onClickEvent(ClickEvent event){
        super.onClickEvent(event);
        if(event.type == ClickEvent.EventType.MONITOR_COMPANY_SUCCESS || event.type == ClickEvent.EventType.MONITOR_ONE_COMPANY_SUCCESS){
            loadOrganizations("");
        }

    }

    @Override
    public void handleIntent(Intent intent) {
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("name");

        // substring(0, indexOf("(")) keeps only the text before the first parenthesis, so
        // "A(B)(C)" yields "A".
        if(groupName.contains("(")){
            displayName = groupName.substring(0,groupName.indexOf("("));
        } else {
            displayName = groupName;
        }

    }

    @Override
    public void initEvents() {
        // The first load is unfiltered. The loading view is hidden once a request ends, whatever
        // its result.
        loadingView.show();
        loadOrganizations("");
    }

    @Override
    public void initViews() {

        dynLayout = findViewById(R.id.lin_dyn);

        totalLayout = findViewById(R.id.lin_total);

        noCompanyLayout = findViewById(R.id.ctl_no_company);
        
        backIcon = findViewById(R.id.iv_back);
        totalText = findViewById(R.id.tv_total);
        nameText = findViewById(R.id.tv_name);
        enterpriseLayout = findViewById(R.id.ctl_group_enterprise);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        groupRecycler = findViewById(R.id.recycler_group_bussiness);
        // Uses displayName, so handleIntent must have set it before this runs; otherwise the title
        // has nothing to show.
        nameText.setText(displayName);

        addCompanyView = findViewById(R.id.tv_addmonitor_company);

        searchLayout = findViewById(R.id.group_search_lay);
        hasDynView = findViewById(R.id.tv_has_dyn);
        cancelButton = findViewById(R.id.btn_cancel_monitor);
        searchEdit = findViewById(R.id.edit_query);
        clearSearchIcon = findViewById(R.id.iv_clear_search);
        bottomLayout = findViewById(R.id.lin_bottom);
        followNameText = findViewById(R.id.follor_name);
        selectAllIcon = findViewById(R.id.follor_img);


        // Puts focus in the search box and raises the keyboard as soon as the page opens.
        UiUtil.focusAndShowKeyboard(this, searchEdit);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupOrgAdapter(new ArrayList<>());
        groupRecycler.setAdapter(adapter);
        adapter.setSelectedId(groupId);
        
        

        // The removal dialog opens only when at least one row's click flag is set; otherwise a
        // toast asks the user to select at least one company.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(collectSelectedIds().size() != 0){
                    showClearDialog();
                }else {
                    showToast("请至少选择一个监测企业");
                }
                
            }
        });


        adapter.setSelectionListener(new GroupOrgAdapter.SelectionListener() {
            
        });



        // The back icon just finishes this activity; no result is returned to the caller.
        RxViewUtil.RxViewOnclick(backIcon,()-> {closePage();});

        // 选中 或 取消选中
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if(view.getId() == R.id.iv_check){
                    GroupOrganizationBean.DataBean bean = (GroupOrganizationBean.DataBean) baseQuickAdapter.getData().get(i);
                    if(bean.isClick()){
                        bean.setClick(false);
                    } else {
                        bean.setClick(true);
                    }
                }
            }
        });



        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: the keyboard is hidden, a blank or
                // whitespace-only query is rejected with a toast, and any other query is sent
                // trimmed, so "  abc " searches for "abc".
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                    //查询逻辑
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())){
                        showToast("搜索内容不能为空");
                    } else {
                        loadOrganizations(searchEdit.getText().toString().trim());
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after this.
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon follows the raw text, so a box holding only spaces still shows it
                // even though a search on that text would be rejected.
                if(!TextUtils.isEmpty(charSequence.toString())){
                    clearSearchIcon.setVisibility(View.VISIBLE);
                }else{
                    clearSearchIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting empty text also fires onTextChanged, which hides the icon too; the list
                // is then reloaded with no filter.
                searchEdit.setText("");
                clearSearchIcon.setVisibility(View.GONE);
                loadOrganizations("");


            }
        });




        selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the select-all state and writes the same click flag to every row currently
                // in the adapter, then switches the label between the select and deselect texts.
                selectAllIcon.setSelected(!selectAllIcon.isSelected());
                if (selectAllIcon.isSelected()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setClick(true);

                    }
                    followNameText.setText("取消全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setClick(false);
                    }
                    followNameText.setText("全选");
                }

                // A full refresh is needed because every row's checkbox may have changed.
                adapter.notifyDataSetChanged();
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Toggles the tapped row's flag, then scans all rows to keep the select-all
                // control in step: with three rows and two already selected, tapping the third
                // makes every flag true, so the icon turns selected and the label becomes the
                // deselect text.
                GroupOrganizationBean.DataBean bean = (GroupOrganizationBean.DataBean) baseQuickAdapter.getData().get(i);
                bean.setClick(!bean.isClick());
                baseQuickAdapter.notifyDataSetChanged();

                boolean flag = true; //所有的list 是否是选中状态

                for (int j = 0; j < baseQuickAdapter.getData().size(); j++) {
                    GroupOrganizationBean.DataBean bean1 = (GroupOrganizationBean.DataBean) baseQuickAdapter.getData().get(j);
                    if(bean1.isClick() == false){
                        flag = false;
                    }
                }

                if(flag == true){ //所有选项都点击了
                    selectAllIcon.setSelected(true);
                    followNameText.setText("取消全选");
                } else{
                    selectAllIcon.setSelected(false);
                    followNameText.setText("全选");
                }

            }
        });

    }

    /**
     * A new dialog is inflated on each call and stored in clearDialog, which the confirm and
     * cancel handlers use to dismiss it.
     */
    private void showClearDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        clearDialog = new Dialog(this, R.style.no_animation_dialog);

        // 设置Dialog的内容
        clearDialog.setContentView(dialogView);


        clearDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = clearDialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // The dialog takes three quarters of the screen width in pixels, using integer division: a
        // 1080-pixel-wide screen gives 810.
        params.width = screenWidth * 3 / 4;
        clearDialog.getWindow().setAttributes(params);

        TextView textView = dialogView.findViewById(R.id.tv_delete_record);
        textView.setText("确认取消监测已选中企业？");
        Button cancelButton = dialogView.findViewById(R.id.btn_cancel);
        Button confirmButton = dialogView.findViewById(R.id.btn_confirm);

        // 设置按钮的点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The ids are collected at the moment of confirmation, so they reflect the rows
                // checked when the button is pressed.
                HttpGetMessage.getInstance().removeGroupOrganization(groupId, collectSelectedIds(), new ModelCallback<CardPrivacyBean>() {
                    @Override
                    public void onSuccess(CardPrivacyBean data) {

                        ToastUtil.toastLongMessage("已取消监测");
                        // The reload reuses the current search text untrimmed, so the list keeps
                        // whatever filter was last typed.
                        MangerMonitorOrgActivity.this.loadOrganizations(searchEdit.getText().toString());
                        // Posts a CANCEL_MONITOR_ORG click event on the default EventBus after the
                        // server accepts the removal.
                        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_MONITOR_ORG,null,""));
                    }

                    @Override
                    public void onError(String code) {
                        // Both failure paths only show the returned string; the list and
                        // selections stay as they were.
                        ToastUtil.toastShortMessage(code);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }
                });

                // The dialog closes straight after the request is sent and does not wait for its
                // response.
                clearDialog.dismiss();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });

        // 显示Dialog
        clearDialog.show();
    }


    /**
     * Fetches the group's organizations, where an empty search string means no filter, and hides
     * the loading view on success, error and failure alike.
     */
    private void loadOrganizations(String search){

        HttpGetMessage.getInstance().getOrgById(groupId, search, new ModelCallback<GroupOrganizationBean>() {
            @Override
            public void onSuccess(GroupOrganizationBean data) {

                // With no rows, the empty layout replaces the list, the total and the bottom
                // action bar, so selection and removal are unavailable.
                if(data.getData().size() == 0){ //展示无结果
                    noCompanyLayout.setVisibility(View.VISIBLE);
                    enterpriseLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    loadingView.hide();
                } else { //展示有结果
                    totalLayout.setVisibility(View.VISIBLE);
                    noCompanyLayout.setVisibility(View.GONE);
                    enterpriseLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    // A new list arrives, so the select-all control is reset to off and its label
                    // restored before the rows are shown.
                    selectAllIcon.setSelected(false);
                    followNameText.setText("全选");
                    // The total shown is the number of rows in this response, for example 7 for
                    // seven returned companies.
                    totalText.setText(data.getData().size() +"");
                    adapter.setNewData(data.getData());
                    adapter.notifyDataSetChanged();
                    loadingView.hide();
                }

            }

            @Override
            public void onError(String code) {

                ToastUtil.toastLongMessage(code);
                loadingView.hide();

            }

            @Override
            public void onFailure(String msg) {

                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }
        });


    }

    private void closePage(){finish();}

    /**
     * Returns the company ids of rows whose click flag is set, in adapter order; the list is empty
     * when nothing is selected or the adapter holds no rows.
     */
    private ArrayList<String> collectSelectedIds(){
        ArrayList<String> array = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            GroupOrganizationBean.DataBean bean = adapter.getData().get(i);
            if(bean.isClick() == true){
                array.add(bean.getCompanyId());
            }
        }
        
        return array;
        
    }



}
