/*
 * Lets the user search enterprises page by page, pick some of them by tenant id, and send those
 * tenant ids to join a group. Typing in the search box runs searchEnterprises, which loads page 1
 * into the lower list. Pull-to-refresh and load-more also fetch pages into that same list. A tap
 * in either list toggles the item's tenant id in selectedTenantIds and its bean in selectedBeans,
 * shows the count on the confirm button and redraws both lists. At start the group's member ids
 * and tenant ids are fetched so that search results can be flagged. Exiting, back on the last
 * remaining activity, and destruction all clear the selection.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.ThinkBean;
import com.tencent.qcloud.tuicore.bean.ThinkGetBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.ThinkFirmAdapter2;
import app.adapter.FirmFollowAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 向群组添加企业
 */
public class ImGroupAddFirmActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView title;
    public ImageView backButton;

    public EditText searchInput;
    public ImageView clearButton;
    public RecyclerView resultList;
    /**
     * Horizontal strip of the picked enterprises. A pick made in the lower list hands
     * selectedBeans to it as its data.
     */
    public ThinkFirmAdapter2 resultAdapter;
    /**
     * Vertical list of search results. Refresh, load-more and searchEnterprises all write its
     * data.
     */
    public FirmFollowAdapter memberAdapter;
    public RecyclerView memberList;
    public SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the last request. Refresh and new searches reset it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    public int pageIndex = 1;
    /**
     * Rows asked for per request. Refresh compares the number of rows returned against it to
     * decide whether load-more stays open.
     */
    public int pageSize = 10;
    public Button confirmButton;

    /**
     * Static, so every instance of this screen shares one selection until exitPage, onDestroy or
     * the back-key branch clears it. Being a set, it holds each tenant id once, so the button
     * count is the number of distinct tenants.
     */
    public static HashSet<String> selectedTenantIds = new HashSet<>(); // 选中的tenantId数据
    /**
     * Beans that match selectedTenantIds, in the order they were picked, for the top strip.
     * Removal goes through ArrayList.remove(Object), which matches by the bean's equals.
     */
    public ArrayList<ThinkGetBean.DataBean.DataListBean> selectedBeans = new ArrayList<>();
    /**
     * Ids of the group's current members, filled asynchronously at start. searchEnterprises flags
     * a result only when its admin user id is here and its tenant id is in memberTenantIds.
     */
    public HashSet<String> memberIds = new HashSet<>();
    public HashSet<String> memberTenantIds = new HashSet<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_im_group_add_firm;
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.top_tit);
        title = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);

        searchInput = findViewById(R.id.group_search);
        memberList = findViewById(R.id.group_member_recyc);
        clearButton = findViewById(R.id.group_name_close);
        refreshLayout = findViewById(R.id.smartlay);
        confirmButton = findViewById(R.id.add_colleague);
        resultList = findViewById(R.id.click_recyc);


        // 设置 Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // 设置 Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initEvents() {
        title.setText("添加企业");
        intervalTop(topBar);
        // The back arrow goes through exitPage so that the static selection is cleared before
        // finishing.
        RxViewUtil.RxViewOnclick(backButton, () -> {
            exitPage();
        });
        resultAdapter = new ThinkFirmAdapter2();
        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        resultList.setAdapter(resultAdapter);

        // Group id from the launching intent. Both the confirm handler and the member lookup below
        // capture this value.
        String groupId = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        RxViewUtil.RxViewOnclick(confirmButton, () -> {
            addMembersToGroup(groupId);
        });

        // Created before its listener so that the strip listener below can refresh it.
        memberAdapter = new FirmFollowAdapter();
        // A tap in the top strip toggles that enterprise, so tapping one that is already picked
        // deselects it. Example: with two picked, a tap removes one from both collections and the
        // button reads 确定·1; a tap on the last one sets it back to 确定.
        resultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ThinkGetBean.DataBean.DataListBean dataBean = (ThinkGetBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position);
                String tenantId = dataBean.getTenantId();
                if (selectedTenantIds.contains(tenantId)) {
                    selectedTenantIds.remove(tenantId);
                    selectedBeans.remove((ThinkGetBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position));
                } else {
                    selectedTenantIds.add(tenantId);
                    selectedBeans.add((ThinkGetBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position));
                }
                // The label shows the count only while at least one tenant is selected.
                if (selectedTenantIds.size() > 0) {
                    confirmButton.setText("确定·" + selectedTenantIds.size());
                } else {
                    confirmButton.setText("确定");
                }
                resultAdapter.notifyDataSetChanged();
                memberAdapter.notifyDataSetChanged();
            }
        });

        // A tap in the lower list with an empty tenant id only shows a toast and changes nothing.
        // Otherwise it toggles the selection the same way the strip does, hands selectedBeans to
        // the strip and redraws just the tapped row.
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ThinkGetBean.DataBean.DataListBean dataBean = (ThinkGetBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position);
                String tenantId = dataBean.getTenantId();
                if (tenantId.equals("")){
                    ToastUtil.toastLongMessage("该企业未认证");
                }else {
                    if (selectedTenantIds.contains(tenantId)) {
                        selectedTenantIds.remove(tenantId);
                        selectedBeans.remove((ThinkGetBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position));
                    } else {
                        selectedTenantIds.add(tenantId);
                        selectedBeans.add((ThinkGetBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position));
                    }
                    if (selectedTenantIds.size() > 0) {
                        confirmButton.setText("确定·" + selectedTenantIds.size());
                    } else {
                        confirmButton.setText("确定");
                    }
                    resultAdapter.setNewData(selectedBeans);
                    resultAdapter.notifyDataSetChanged();
                    memberAdapter.notifyItemChanged(position);
                }
            }
        });

        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setAdapter(memberAdapter);
        // Pull-to-refresh reloads page 1 of the current trimmed query and puts the page size back
        // to 10.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageIndex = 1;
                pageSize = 10;
                ThinkBean entPageBean = new ThinkBean(searchInput.getText().toString().trim(), pageIndex, pageSize);
                HttpGetMessage.getInstance().getEntPageList(entPageBean, new ModelCallback<ThinkGetBean>() {
                    @Override
                    public void onSuccess(ThinkGetBean bean) {
                        List<ThinkGetBean.DataBean.DataListBean> dataList = bean.getData().getDataList();
                        // Each of the three callbacks closes the header after a 100 ms delay, so
                        // the spinner is dismissed whether the request succeeds or fails.
                        refreshLayout.finishRefresh(100);
                        memberAdapter.R(bean.getData().getDataList());
                        // A short page means there is nothing further. With pageSize 10, a reply
                        // of 7 rows turns off load-more, while exactly 10 rows leaves it on for
                        // the next page.
                        if (dataList.size() < pageSize) {
                            layout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishRefresh(100);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishRefresh(100);
                    }
                });
            }
        });
        // pageIndex is raised before the request, and error or failure lowers it again so that the
        // next attempt asks for the same page. Example: after page 1, load-more asks for page 2;
        // if that fails, pageIndex goes back to 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                ThinkBean entPageBean = new ThinkBean(searchInput.getText().toString().trim(), pageIndex, pageSize);
                HttpGetMessage.getInstance().getEntPageList(entPageBean, new ModelCallback<ThinkGetBean>() {
                    @Override
                    public void onSuccess(ThinkGetBean bean) {
                        // Paging stops when the server reports a total of zero or less or returns
                        // an empty page. Otherwise the rows are appended after the existing ones.
                        if (bean.getData().getTotal() <= 0 || bean.getData().getDataList().isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            memberAdapter.addData(bean.getData().getDataList());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        pageIndex--;
                        ToastUtil.toastLongMessage(s);
                        // After rolling back the page, failures also mark the footer as having no
                        // more data.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(String s) {
                        pageIndex--;
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
        });
        // Only empties the text. The text watcher then clears the results and hides this button.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because searching already runs on every
                // text change. Returning false lets the default editor-action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. A blank query (after trim) clears the results and hides
                // the clear button; any other query sends a new page-1 search. Example: typing
                // "ab" sends one search for "a" and another for "ab".
                if (searchInput.getText().toString().trim().equals("")) {
                    memberAdapter.setNewData(null);
                    clearButton.setVisibility(View.GONE);
                } else {
                    searchEnterprises();
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // User id read through ShareUtils under ConstantUtil.ID, defaulting to an empty string. It
        // is sent with the group id to fetch the current members.
        String userId = ShareUtils.getString(ImGroupAddFirmActivity.this, ConstantUtil.ID, "");
        HttpGetMessage.getInstance().selectGroupMembers(groupId, userId, new ModelCallback<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean bean) {
                // Collects each member's id and tenant id. On error or failure both sets stay
                // empty, so no search result gets flagged.
                for (GroupMemberBean.DataBean bean1 : bean.getData()) {
                    memberIds.add(bean1.getId());
                    memberTenantIds.add(bean1.getTenantId());
                }
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * Sends all selected tenant ids with the group id, and sends nothing while the selection is
     * empty. On success it toasts the server's message and finishes; on error it only toasts, so
     * the screen stays open for another try.
     */
    private void addMembersToGroup(String grpoupId) {
        if (selectedTenantIds.size() > 0) {
            HttpGetMessage.getInstance().enterGroup(selectedTenantIds, grpoupId, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean bean) {
                    ToastUtil.toastLongMessage(bean.getMsg());
                    finish();
                }

                @Override
                public void onError(String s) {
                    ToastUtil.toastLongMessage(s);
                }

                @Override
                public void onFailure(String s) {
                    ToastUtil.toastLongMessage(s);
                }
            });
        }
    }

    /**
     * Always starts from page 1 with the current trimmed query and replaces the lower list. A row
     * gets setIsclick("1") only when its tenant id and its admin user id both belong to group
     * members, so a row with a member's tenant but a different admin is not flagged. Fewer than 10
     * rows turns off load-more.
     */
    public final void searchEnterprises() {
        // 实现搜索功能
        pageIndex = 1;
        ThinkBean entPageBean = new ThinkBean(searchInput.getText().toString().trim(), pageIndex, pageSize);
        HttpGetMessage.getInstance().getEntPageList(entPageBean, new ModelCallback<ThinkGetBean>() {
            @Override
            public void onSuccess(ThinkGetBean bean) {
                for(ThinkGetBean.DataBean.DataListBean dataBean : bean.getData().getDataList()){
                    if (memberTenantIds.contains(dataBean.getTenantId()) && memberIds.contains(dataBean.getAdminUserId())) {
                        dataBean.setIsclick("1");
                    }
                }

                memberAdapter.setNewData(bean.getData().getDataList());
                if(bean.getData().getDataList().size() < 10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
    }

    // 将之前选中的数据清空
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needed because selectedTenantIds is static; without this, picks would carry over into
        // the next opening of this screen.
        selectedTenantIds.clear();
        selectedBeans.clear();
    }

    /**
     * Used by the back arrow. It clears the same selection as onDestroy, but before the screen
     * closes.
     */
    private void exitPage() {
        selectedTenantIds.clear();
        selectedBeans.clear();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key, and back while more than one activity is in the list, falls through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 仅剩当前页面时只清空选中数据，不退出
            if (ActivityCollector.activities.size() == 1) {
                selectedTenantIds.clear();
                selectedBeans.clear();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
