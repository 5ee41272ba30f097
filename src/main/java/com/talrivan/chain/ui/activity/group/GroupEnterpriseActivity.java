/*
 * Shows the companies monitored under one group and lets the user open, add, search or stop
 * monitoring them. handleIntent reads the group id and name from the launching Intent, initViews
 * wires the list and buttons, and initEvents starts two requests: one fills the list and one sets
 * the unread-dynamics badge. Results arrive through ModelCallback. loadOrganizations switches
 * between an empty-state layout and the list layout, and it runs again after a removal or when a
 * monitoring event arrives through the event bus. initViews sets the title from groupName, so the
 * trimmed name appears only if handleIntent has already run.
 */
package com.talrivan.chain.ui.activity.group;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.dynamics.CompanydynActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.event.ClickEvent;
import app.home.adapter.GroupEnterpriseAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class GroupEnterpriseActivity extends BaseActivity {

    public ConstraintLayout groupEnterpriseLayout;
    public RecyclerView recyclerView;
    public GroupEnterpriseAdapter adapter;
    public ImageView backIcon;
    public TextView queryText;
    public SmartRefreshLayout refreshLayout;
    public TextView totalText;
    public AVLoadingIndicatorView loadingView;
    public LinearLayout totalLayout;
    public ConstraintLayout noCompanyLayout;
    public TextView nameText;
    public TextView addMonitorText;
    public TextView addMonitorCompanyText;
    public RelativeLayout searchLayout;
    public TextView mangerText;


    public int page = 1;
    public String groupName;
    public String fullName;
    public String groupId;
    public LinearLayout dynLayout;
    public TextView hasDynText;
    /**
     * Holds the group id added in handleIntent. It is the list sent to getIsRead, so each extra
     * handleIntent call adds another entry.
     */
    public ArrayList<String> groupIds = new ArrayList<>();
    public ArrayList<String> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_enterprise;
    }

    @Override
    public void handleIntent(Intent data) {
        groupId = data.getStringExtra("id");
        Log.i("dong", "GroupEnterpriseActivity  groupId--" + groupId);
        groupIds.add(groupId);

        fullName = data.getStringExtra("name");
        // Keeps only the text before the first "(": "North Group(12)" becomes "North Group", and
        // "(x)" becomes an empty name. If the "name" extra is missing, fullName is null and
        // contains throws.
        if (fullName.contains("(")) {
            groupName = fullName.substring(0, fullName.indexOf("("));
        } else {
            groupName = fullName;
        }
    }

    @Override
    public void initEvents() {
        // The spinner is shown before both requests start, but only loadOrganizations' callbacks
        // hide it. loadReadStatus never touches it.
        loadingView.show();
        loadOrganizations();
        loadReadStatus();
    }

    @Override
    public void initViews() {


        dynLayout = findViewById(R.id.lin_dyn);
        totalLayout = findViewById(R.id.lin_total);
        noCompanyLayout = findViewById(R.id.ctl_no_company);
        addMonitorText = findViewById(R.id.tv_add_montior);
        backIcon = findViewById(R.id.iv_back);
        queryText = findViewById(R.id.tv_query);
        totalText = findViewById(R.id.tv_total);
        nameText = findViewById(R.id.tv_name);
        groupEnterpriseLayout = findViewById(R.id.ctl_group_enterprise);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        recyclerView = findViewById(R.id.recycler_group_bussiness);
        nameText.setText(groupName);
        addMonitorCompanyText = findViewById(R.id.tv_addmonitor_company);
        searchLayout = findViewById(R.id.group_search_lay);
        hasDynText = findViewById(R.id.tv_has_dyn);
        mangerText = findViewById(R.id.tv_manger);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and gets its data later, when loadOrganizations
        // succeeds.
        adapter = new GroupEnterpriseAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setKeyword(groupId);
        // Tapping a row opens the company detail screen with the company name and id from the row,
        // plus this screen's group id.
        adapter.setClickListener(new GroupEnterpriseAdapter.EnterpriseClickListener() {
            @Override
            public void onEnterpriseClick(String name, String id) {
                Intent intent = new Intent(GroupEnterpriseActivity.this, CommpanyInfoActivity.class);
                intent.putExtra("companyName", name);
                intent.putExtra("companyId", id);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so the cast assumes every item is a
                // GroupOrganizationBean.DataBean.
                GroupOrganizationBean.DataBean dataBean = (GroupOrganizationBean.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.btn_cancel_monitor) {
                    Button button = (Button) view;
                    // Stopping monitoring takes two taps on the same button. The first tap changes
                    // the label from "取消监测" (cancel monitoring) to "确认取消监测" (confirm cancel). A
                    // tap on any other label sends the removal.
                    if (button.getText().toString().equals("取消监测")) {
                        button.setText("确认取消监测");
                    } else {
                        removeCompany(dataBean.getCompanyId());
                    }
                }
            }
        });
        RxViewUtil.RxViewOnclick(mangerText, () -> openMangerMonitorOrg());

        RxViewUtil.RxViewOnclick(backIcon, () -> onBackClick());

        // This click and the one below both open AddMonitorCompanyActivity with the same groupId
        // extra, so both entry points lead to the same screen.
        RxViewUtil.RxViewOnclick(addMonitorText, () -> openAddMonitorCompany());

        RxViewUtil.RxViewOnclick(addMonitorCompanyText, () -> openAddCompany());

        RxViewUtil.RxViewOnclick(queryText, () -> openSearchGroupCompany());

        RxViewUtil.RxViewOnclick(dynLayout, () -> openCompanyDyn());
    }

    private void openMangerMonitorOrg() {
        Intent intent = new Intent(this, MangerMonitorOrgActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("name", groupName);
        startActivity(intent);
    }

    private void onBackClick() {
        finish();
    }

    private void openCompanyDyn() {
        Intent intent = new Intent(this, CompanydynActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("name", groupName);
        startActivity(intent);
        // The badge is hidden locally as soon as the dynamics screen opens; loadReadStatus is not
        // called again. GONE also frees the badge's layout space, unlike the INVISIBLE used in
        // loadReadStatus.
        hasDynText.setVisibility(View.GONE);
    }

    private void openSearchGroupCompany() {
        Intent intent = new Intent(this, SearchGroupCompanyActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    private void openAddCompany() {
        Intent intent = new Intent(this, AddMonitorCompanyActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    private void openAddMonitorCompany() {
        Intent intent = new Intent(this, AddMonitorCompanyActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    /**
     * The removal API takes a list of ids, so the single id is wrapped in a new one-element list.
     * This local list shadows the field of the same name. On success it shows a toast, reloads the
     * list, and posts CANCEL_MONITOR_ORG so that other subscribers can refresh. Errors and
     * failures only show the message.
     */
    public final void removeCompany(String id) {
        ArrayList<String> list = new ArrayList<>();
        list.add(id);
        HttpGetMessage.getInstance().removeGroupOrganization(groupId, list, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean bean) {
                ToastUtil.toastLongMessage("已取消监测");
                loadOrganizations();
                EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_MONITOR_ORG, null, ""));
            }

            @Override
            public void onError(String errString) {
                ToastUtil.toastShortMessage(errString);
            }

            @Override
            public void onFailure(String errString) {
                ToastUtil.toastShortMessage(errString);
            }
        });
    }

    public final void loadReadStatus() {
        Log.i("dong", "list--" + groupIds);
        // The badge shows when the server returns true and becomes INVISIBLE on false. On error or
        // failure nothing changes, so the badge keeps whatever state it had.
        HttpGetMessage.getInstance().getIsRead(groupIds, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean bean) {
                Log.i("dong", "data---" + bean.isData());
                if (bean.isData()) {

                    hasDynText.setVisibility(View.VISIBLE);
                } else {

                    hasDynText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(String errString) {

            }

            @Override
            public void onFailure(String errString) {

            }
        });

    }

    /**
     * Fetches the group's organizations with an empty second argument and rebuilds the screen from
     * the result. A null data field switches to the no-company layout and hides the list, total,
     * search, dynamics, manage and add controls. Any non-null list, even an empty one, shows the
     * list layout.
     */
    public final void loadOrganizations() {
        HttpGetMessage.getInstance().getOrgById(groupId, "", new ModelCallback<GroupOrganizationBean>() {
            @Override
            public void onSuccess(GroupOrganizationBean bean) {
                if (bean.getData() == null) {
                    noCompanyLayout.setVisibility(View.VISIBLE);
                    groupEnterpriseLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    dynLayout.setVisibility(View.GONE);
                    mangerText.setVisibility(View.GONE);
                    addMonitorText.setVisibility(View.GONE);
                    loadingView.hide();
                } else {
                    totalLayout.setVisibility(View.VISIBLE);
                    noCompanyLayout.setVisibility(View.GONE);
                    groupEnterpriseLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    dynLayout.setVisibility(View.VISIBLE);
                    mangerText.setVisibility(View.VISIBLE);
                    addMonitorText.setVisibility(View.VISIBLE);


                    // The total is the size of the returned list; for example, three companies
                    // show "3". An empty non-null list shows "0" together with the list layout.
                    totalText.setText("" + bean.getData().size());
                    // The adapter takes the new list, and notifyDataSetChanged then redraws every
                    // row.
                    adapter.setNewData(bean.getData());
                    adapter.notifyDataSetChanged();

                    loadingView.hide();
                }

            }

            @Override
            public void onError(String errString) {
                // On error or failure the layouts keep their previous visibility. Only a toast
                // appears and the spinner is hidden, so an earlier list stays on screen.
                ToastUtil.toastLongMessage(errString);
                loadingView.hide();
            }

            @Override
            public void onFailure(String errString) {
                ToastUtil.toastLongMessage(errString);
                loadingView.hide();
            }
        });
    }

    /**
     * 处理事件总线的点击事件
     *
     * @param clickEvent ClickEvent
     */
    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        // The base class handles the event first. This override only adds the reload below.
        super.onClickEvent(clickEvent);
        ClickEvent.EventType eventType = clickEvent.type;

        // Adding one company, adding several companies, or cancelling monitoring all lead to a
        // full reload of the list. Every other event type is ignored here.
        if (eventType == ClickEvent.EventType.MONITOR_COMPANY_SUCCESS
                || eventType == ClickEvent.EventType.MONITOR_ONE_COMPANY_SUCCESS
                || eventType == ClickEvent.EventType.CANCEL_MONITOR_ORG) {
            loadOrganizations();
        }

    }
}
