/*
 * Pages through a company search list 20 rows at a time and lets the user submit the companies on
 * the current page as monitored companies for the group whose id arrives in the intent. A
 * successful save posts a ClickEvent and loads the next page, so each save only sends the page now
 * on screen. A save error is cut down to a leading code, which is used to ask the server for the
 * monitoring limit and then shown in a dialog that can open a web page. companyList and companyIds
 * carry the page between the loaders and the save.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.event.ClickEvent;
import app.home.adapter.CompanySearchAdapter2;
import app.home.adapter.PersonListAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//监测大后台的所有的企业，  群搜索进来的监测企业
public class AddMonitorCompanyActivity extends BaseActivity {
    public ImageView backButton;
    public TextView queryText;
    public ConstraintLayout companyListLayout;
    public RecyclerView recyclerView;
    public CompanySearchAdapter2 companyAdapter;
    public PersonListAdapter friendAdapter;
    public TextView addMonitorButton;
    public AVLoadingIndicatorView loadingView;
    /**
     * Page index sent to the server, starting at 1; loadNextPage moves it forward and puts it back
     * if that request fails.
     */
    public int pageNumber = 1;
    /**
     * Always holds just the one group id from the intent, because the save call takes a list of
     * groups.
     */
    public ArrayList<String> groupIds = new ArrayList<>();
    /**
     * Ids sent by a save; loadCompanyPage appends to it, and saveMonitorCompanies rebuilds it from
     * companyList before sending.
     */
    public ArrayList<String> companyIds = new ArrayList<>();
    public ArrayList<String> pendingIds = new ArrayList<>();
    /**
     * Rows of the page on screen; replaced by each successful page load and read by the save.
     */
    public List<CompanySearchListBean.DataList> companyList = new ArrayList<>();
    public String groupId;
    public Dialog dialog;
    public TextView tipText;
    public String maxMonitorNumber;
    /**
     * Code taken from the last save error; it is also remapped before being used to look up the
     * limit.
     */
    public String errorCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_monitor_company;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Added to groupIds straight away, so every later save targets this group.
        groupId = intent.getStringExtra("groupId");
        groupIds.add(groupId);
    }

    @Override
    public void initEvents() {
        loadingView.show();
        loadCompanyPage();
    }


    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        queryText = findViewById(R.id.tv_query);
        companyListLayout = findViewById(R.id.ctl_company_list);
        loadingView = findViewById(R.id.loading_view);
        addMonitorButton = findViewById(R.id.tv_add_montior);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new CompanySearchAdapter2(new ArrayList<>());
        recyclerView.setAdapter(companyAdapter);
        companyAdapter.setMode(0);
        // The adapter is given the group id of this screen.
        companyAdapter.setCompanyId(groupId);
        companyAdapter.setListener(new CompanySearchAdapter2.CompanyListener() {
        });

        RxViewUtil.RxViewOnclick(backButton, () -> closeSelf());

        // Opens the search screen for the same group; this list is left as it is.
        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddMonitorCompanyActivity.this, SearchMonitorCompanyActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
            }
        });
        addMonitorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMonitorCompanies();
            }
        });
    }

    private void closeSelf() {
        finish();
    }


    public final void saveMonitorCompanies() {
        // Cleared first because loadCompanyPage already appended the first page's ids, so without
        // it those ids would be sent twice.
        companyIds.clear();
        for (int i = 0; i < companyList.size(); i++) {
            companyIds.add(companyList.get(i).getCompanyId());
        }
        Log.d("dong-", companyIds.toString());
        // The group list and the company list both go to the server in one request.
        HttpGetMessage.getInstance().saveGroupOrganization(groupIds, companyIds, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean data) {
                showToast("监测成功，可在【我的群组】中查看");
                EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MONITOR_ONE_COMPANY_SUCCESS, null, ""));
                // After a save the next page takes the place of the saved one, and the user sees
                // the companies still to add.
                loadNextPage();
            }

            @Override
            public void onError(String message) {
                // The code is the text before the first dash: "13-limit" gives "13", and a message
                // with no dash is used whole.
                if (message.contains("-")) {
                    errorCode = message.substring(0, message.indexOf("-"));
                } else {
                    errorCode = message;
                }
                // Two codes are swapped before the lookup: "13" is sent as "10" and "24" as "5";
                // all other codes pass through unchanged.
                if (errorCode.equals("13")) {
                    errorCode = "10";
                } else if (errorCode.equals("24")) {
                    errorCode = "5";
                }
                // The full message, not just the code, is passed on so the dialog's buy button can
                // use it.
                fetchMaxMonitorNumber(message, errorCode);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    public final void loadCompanyPage() {
        loadingView.show();
        // Same query as loadNextPage: empty keyword, the current page number and a page size of
        // 20.
        HttpGetMessage.getInstance().getCompanySearcPageList("", pageNumber + "", "20", "APP", "Android", "", new ModelCallback<CompanySearchListBean>() {
            @Override
            public void onSuccess(CompanySearchListBean bean) {
                loadingView.hide();
                // If the list is null nothing changes and the empty layout stays as it was.
                if (bean.getData().getDataList() != null) {
                    if (bean.getData().getDataList().size() == 0) {
                        // An empty first page shows companyListLayout and leaves companyList
                        // empty, so a save then sends no companies.
                        companyListLayout.setVisibility(View.VISIBLE);

                    } else {
                        companyAdapter.replaceData(bean.getData().getDataList());
                        companyAdapter.notifyDataSetChanged();
                        loadingView.hide();
                        // Ids are appended without clearing; the save rebuilds the list before
                        // use, so leftovers do no harm there.
                        for (int i =0 ; i < bean.getData().getDataList().size(); i++ ) {
                            companyIds.add(bean.getData().getDataList().get(i).getCompanyId());
                        }
                        // The same list object given to the adapter is kept here for the save.
                        companyList = bean.getData().getDataList();
                    }
                }

            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }
        });
    }

    public final void loadNextPage() {
        // pageNumber goes up before the request and is put back on an error. An empty page
        // clears the rows, so a later save sends nothing already saved.
        pageNumber++;
        HttpGetMessage.getInstance().getCompanySearcPageList("", pageNumber + "", "20", "APP", "Android", "", new ModelCallback<CompanySearchListBean>() {
            @Override
            public void onSuccess(CompanySearchListBean bean) {
                if (bean.getData().getDataList() != null && bean.getData().getDataList().size() != 0) {
                    // The adapter is emptied and then given the new page, so rows from the saved
                    // page never stay on screen.
                    companyAdapter.replaceData(null);

                    companyList = bean.getData().getDataList();
                    companyAdapter.addData(bean.getData().getDataList());

                    companyAdapter.notifyDataSetChanged();


                } else {
                    companyList = new ArrayList<>();
                    companyAdapter.replaceData(new ArrayList<>());
                    companyAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(String message) {
                pageNumber--;
                ToastUtil.toastLongMessage(message);

            }

            @Override
            public void onFailure(String message) {
                pageNumber--;
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    public final void fetchMaxMonitorNumber(String message, String errorCode) {
        HttpGetMessage.getInstance().getMaxMonitorNumber(errorCode, new ModelCallback<LikeNumBean>() {
            @Override
            public void onSuccess(LikeNumBean data) {
                // The returned value is turned into a string only for display in the dialog text.
                maxMonitorNumber = data.getData() + "";
                // The raw save message goes with it, not the lookup result, for the buy button.
                showMaxMonitorDialog(message, maxMonitorNumber);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Builds a new dialog on each call and stores it in the field, so the two buttons always
     * dismiss the one that opened them.
     */
    public final void showMaxMonitorDialog(String message, String maxMonitorNumber) {
        //1.得到LayoutInflater对象：
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_monitor, null);
        dialog = new Dialog(this, R.style.no_animation_dialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog
                .getWindow().getAttributes();
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        // The dialog is three quarters of the screen width, for example 1080 pixels gives 810.
        lp.width = lp.width * 3 / 4;
        dialog.getWindow().setAttributes(lp);
        tipText = view.findViewById(R.id.tv_tip);
        tipText.setText("超过监测上限值，目前用户权益中监测\n企业数量最多" + maxMonitorNumber + "家");
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        Button buyBtn = view.findViewById(R.id.btn_buy);
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web screen with the full error message that came back from the save,
                // then closes the dialog.
                WebViewActivity.extracted(AddMonitorCompanyActivity.this, message);
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 事件监听
     *
     * @param msgEvent
     */
    @Override
    public void onClickEvent(ClickEvent msgEvent) {
        super.onClickEvent(msgEvent);
        // Only acts when a friend list adapter exists; the event data must be an Integer row
        // position in that adapter.
        if (msgEvent.type == ClickEvent.EventType.APPLY_ADD_FRIENF && friendAdapter != null) {
            int position = (Integer) msgEvent.data;
            ((UserListByOrgIdBean.DataBean) friendAdapter.getData().get(position)).setIsFriend(2);
            friendAdapter.notifyDataSetChanged();
        }
    }
}
