/*
 * Lets the user tick groups in a two-level tree fetched from the server and save them as monitors
 * for the organization id passed in the intent. handleIntent stores that id, initViews binds the
 * views, and initEvents (which needs those views) loads the company count and the full tree and
 * wires up search, clear and confirm. Every tree load flattens parents and children into one list
 * and builds a new adapter from it. A failed save turns the error message into a limit code,
 * fetches the allowed maximum for it, then shows a dialog whose buy button opens the message as a
 * page.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.tree.Node;

import app.adapter.v4.SelectTreeAdapter;
import app.adapter.v4.TreeRecyclerAdapter;
import app.event.ClickEvent;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseActivity {

    /**
     * Hidden while the tree is empty, so nothing can be submitted without visible groups.
     */
    public TextView sureButton;
    public EditText searchEdit;
    public TextView queryText;
    public TextView totalText;
    public ConstraintLayout emptyLayout;
    public TextView hasDynText;

    public LinearLayout totalLayout;

    public TextView newCategoryButton;

    public ImageView backButton;
    public ImageView clearButton;
    public RecyclerView recyclerView;
    public SelectTreeAdapter treeAdapter;
    /**
     * Flattened tree, each top-level group followed by its children; cleared and refilled on each
     * non-empty load.
     */
    public List<MyGroupListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Ids of the child groups as strings, cleared and refilled alongside dataList.
     */
    public ArrayList<String> childIdList = new ArrayList<>();

    /**
     * Holds the single id read from the intent and is sent with every save.
     */
    public ArrayList<String> orgIdList = new ArrayList<>();

    /**
     * getStringExtra returns null when the extra is absent, and that null is still added to
     * orgIdList.
     */
    public String orgIds;

    /**
     * Reassigned each time the limit dialog is built; the buttons dismiss whichever dialog the
     * field points to.
     */
    public Dialog monitorDialog;
    public String maxMonitorCount;
    /**
     * Set from the save error message and possibly remapped before it is used to query the
     * maximum.
     */
    public String monitorLimitCode;


    @Override
    public void handleIntent(Intent intent) {
        orgIds = intent.getStringExtra("orgIds");
        orgIdList.add(orgIds);
    }

    @Override
    public void initEvents() {
        // The two requests run independently; an empty keyword asks for the whole tree.
        loadCompanyNumber();
        loadGroupTree("");


        // 输入结束检索事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; the trimmed text is sent as
                // the keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索关键词
                    loadGroupTree(searchEdit.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });

        // 输入框逻辑
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框有内容时
                if (!TextUtils.isEmpty(s.toString())) {
                    // The clear button shows only while the box holds text.
                    clearButton.setVisibility(View.VISIBLE);
                } else { // 输入框为空，没有内容
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 清空文本框事件
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box also fires onTextChanged, and the tree is reloaded without a
                // keyword so the full list returns.
                searchEdit.setText("");
                loadGroupTree("");
                clearButton.setVisibility(View.GONE);
            }
        });

        // 确定按钮
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids of the nodes checked in the current adapter; the cast needs the adapter to
                // hand back an ArrayList.
                ArrayList<String> list = (ArrayList<String>) treeAdapter.getSelectedIds();
                // Sends the chosen group ids together with the organization list.
                HttpGetMessage.getInstance().saveGroupOrganization(list, orgIdList, new ModelCallback<CardPrivacyBean>() {
                    @Override
                    public void onSuccess(CardPrivacyBean data) {
                        showToast("监测成功，可在【我的群组】中查看");
                        // Other screens listening on the event bus learn that monitoring succeeded
                        // before this screen closes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MONITOR_COMPANY_SUCCESS, null, ""));
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // The part before the first dash becomes the code, e.g. "13-abc" gives
                        // "13", and a message with no dash is used whole.
                        if (message.contains("-")) {
                            monitorLimitCode = message.substring(0, message.indexOf("-"));
                        } else {
                            monitorLimitCode = message;
                        }
                        // Two codes are remapped before the lookup: "13" becomes "10" and "24"
                        // becomes "5"; any other code, e.g. "7", passes unchanged.
                        if (monitorLimitCode.equals("13")) {
                            monitorLimitCode = "10";
                        } else if (monitorLimitCode.equals("24")) {
                            monitorLimitCode = "5";
                        }
                        // The full message, not the code, is passed on and later used as the
                        // dialog's buy link.
                        fetchMaxMonitorNumber(message, monitorLimitCode);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    public void initViews() {
        searchEdit = findViewById(R.id.edit_query);
        clearButton = findViewById(R.id.iv_clear_search);
        sureButton = findViewById(R.id.tv_sure);
        queryText = findViewById(R.id.tv_query);
        backButton = findViewById(R.id.iv_back);
        totalText = findViewById(R.id.tv_total);
        emptyLayout = findViewById(R.id.ctl_not_val);
        hasDynText = findViewById(R.id.tv_has_dyn);
        totalLayout = findViewById(R.id.lin_total);
        newCategoryButton = findViewById(R.id.tv_new_category);

        recyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The list scrolls vertically in a fixed-size view, with 300 ms animations for inserted
        // and removed rows.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.getItemAnimator().setAddDuration(300L);
        recyclerView.getItemAnimator().setRemoveDuration(300L);
        // 返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 新建群组
        newCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectGroupActivity.this, MangerMyGroupActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * 标签树点击事件
     */
    public TreeRecyclerAdapter.OnItemClickListener nodeClickListener = new TreeRecyclerAdapter.OnItemClickListener() {
        // Attached to every new adapter built in loadGroupTree.
        @Override
        public void onItemClick(Node node, int position) {
            // Clicks on non-leaf nodes return at once.
            if (!node.isLeaf()) {
                return;
            }

        }
    };

    // 获取企业总数
    public final void loadCompanyNumber() {
        HttpGetMessage.getInstance().getCompanyNumber(new ModelCallback<LikeNumBean>() {

            @Override
            public void onSuccess(LikeNumBean data) {
                // Concatenating with an empty string turns the count into text for the total
                // label.
                totalText.setText(data.getData() + "");
            }

            // Errors and failures are ignored, so the label keeps its previous value.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    // 获取群组树数据
    public final void loadGroupTree(String keywords) {
        HttpGetMessage.getInstance().getGroupTree(keywords,new ModelCallback<MyGroupListBean>() {

            @Override
            public void onSuccess(MyGroupListBean data) {
                // An empty result hides the list and confirm button; dataList and the attached
                // adapter are left as they were.
                if (data.getData().size() == 0) {
                    // 没有数据
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    sureButton.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    sureButton.setVisibility(View.VISIBLE);
                    // Both lists are emptied first so results from an earlier search do not pile
                    // up.
                    dataList.clear();
                    childIdList.clear();
                    for (int i = 0; i < data.getData().size(); i++) {
                        // Each top-level group is expected to carry a non-null children list.
                        List<MyGroupListBean.DataBean> children = data.getData().get(i).getChildren();
                        dataList.add(data.getData().get(i));
                        for (int j = 0; j < children.size(); j++) {
                            // Titles of children whose orgNum starts with "0" are left as is;
                            // others get the number appended, e.g. "Team A" with orgNum "12"
                            // becomes "Team A(12)".
                            if (children.get(j).getOrgNum().startsWith("0")){
                                children.get(j).setTitle(children.get(j).getTitle());
                            }else {
                                children.get(j).setTitle(children.get(j).getTitle() + "(" + children.get(j).getOrgNum() + ")");
                            }
                            childIdList.add(children.get(j).getId() + "");
                            // Order is parent then its children, so a parent with two children
                            // adds P, C1, C2.
                            dataList.add(children.get(j));
                        }
                    }
                    Log.d("mData--", dataList.toString());

                    try {
                        // A new adapter replaces the old one on each load; if the constructor
                        // throws, the exception is printed and the previous adapter stays on the
                        // list.
                        treeAdapter = new SelectTreeAdapter<>(recyclerView, SelectGroupActivity.this, dataList, dataList.size());
                        treeAdapter.setMode(1);
                        treeAdapter.resetSelection(dataList);
                        recyclerView.setAdapter(treeAdapter);
                        // RecyclerView Item点击事件
                        treeAdapter.setOnItemClickListener(nodeClickListener);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors and failures are ignored, leaving the list and empty view as they were.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    // 首先获取最大监测企业数量
    public final void fetchMaxMonitorNumber(String message, String monitorLimitCode) {
        // Looks up the allowed maximum for the limit code worked out from the save error.
        HttpGetMessage.getInstance().getMaxMonitorNumber(monitorLimitCode, new ModelCallback<LikeNumBean>() {

            @Override
            public void onSuccess(LikeNumBean data) {
                // Stored in a field and shown in the dialog text.
                maxMonitorCount = data.getData() + "";
                showMonitorLimitDialog(message, maxMonitorCount);
            }

            // On either kind of error only a toast appears and no dialog is built.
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

    // 监测数量限制弹窗
    public final void showMonitorLimitDialog(String buyUrl, String maxMonitor) {
        // 显示监测数量限制弹窗
        View limitView = LayoutInflater.from(this).inflate(R.layout.dialog_monitor, null);
        // A new dialog is built on every call instead of reusing an earlier one.
        monitorDialog = new Dialog(this, R.style.no_animation_dialog);
        monitorDialog.setContentView(limitView);
        monitorDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = monitorDialog.getWindow().getAttributes();
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // Integer math sets the width to three quarters of the screen, e.g. 1080 px gives 810 px.
        windowParams.width = 3 * outMetrics.widthPixels / 4;
        monitorDialog.getWindow().setAttributes(windowParams);
        TextView tipText = limitView.findViewById(R.id.tv_tip);
        tipText.setText("超过监测上限值，目前用户权益中监测\n企业数量最多" + maxMonitor + "家");
        Button buttonCancel = limitView.findViewById(R.id.btn_cancel);
        Button buttonUpdate = limitView.findViewById(R.id.btn_buy);
        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page named by the save error message, then closes the dialog.
                WebViewActivity.extracted(SelectGroupActivity.this, buyUrl);
                monitorDialog.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorDialog.dismiss();
            }
        });
        monitorDialog.show();
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        // The base class handles the event first.
        super.onClickEvent(event);
        // A read event from group updates hides the unread marker.
        if (event.type == ClickEvent.EventType.GROUP_DYN_ISREAD) {
            hasDynText.setVisibility(View.INVISIBLE);
        }
        // After a rename the full tree and company count are fetched again; any search text in the
        // box is not reapplied.
        if (event.type == ClickEvent.EventType.UPDATE_NAME) {
            loadGroupTree("");
            loadCompanyNumber();
        }
    }
}
