package com.talrivan.chain.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.home.adapter.GroupEnterpriseAdapter;
import app.util.UiUtil;

import java.util.ArrayList;

/**
 * Searches the organizations of one group. Picking a result opens the company page and closes this
 * screen.
 */
public class SearchGroupCompanyActivity extends BaseActivity {
    private EditText queryEdit;
    private TextView cancelText, totalText;
    private GroupEnterpriseAdapter companyAdapter;
    private SmartRefreshLayout refreshLayout;
    private int pageNum = 1;
    private ConstraintLayout emptyLayout, listLayout;
    private AVLoadingIndicatorView loadingView;
    private RecyclerView resultRecycler;
    private RelativeLayout searchLayout;
    private ImageView clearButton;
    private String groupId;
    private ArrayList<String> groupIds = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {
        // groupId comes only from the intent extra and is stored even if it is null. groupIds then
        // holds that single id.
        groupId = intent.getStringExtra("groupId");
        groupIds.add(groupId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_group_company;
    }

    @Override
    public void initEvents() {
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query. Returning false lets the editor
                // continue with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Assumes a view currently has focus, because getCurrentFocus() returns null
                    // otherwise.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trim applies only to this emptiness check. The request sends the
                    // untrimmed text.
                    if (TextUtils.isEmpty(queryEdit.getText().toString().trim())) {
                        showToast("搜索内容不能为空");
                    } else {
                        loadingView.show();
                        // 搜索的代码
                        requestSearch();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        // Slide-up entry animation. exitPage plays the matching slide-down when leaving.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

        emptyLayout = findViewById(R.id.ctl_no_company);
        queryEdit = findViewById(R.id.edit_query);
        totalText = findViewById(R.id.tv_total);
        cancelText = findViewById(R.id.tv_search_cancel);
        listLayout = findViewById(R.id.ctl_company_list);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        resultRecycler = findViewById(R.id.recycler_view);
        searchLayout = findViewById(R.id.group_search_lay);
        cancelText = findViewById(R.id.tv_search_cancel);
        clearButton = findViewById(R.id.iv_clear_search);

        UiUtil.enableFocusAndKeyboard(SearchGroupCompanyActivity.this, queryEdit);


        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new GroupEnterpriseAdapter(new ArrayList<>());
        resultRecycler.setAdapter(companyAdapter);
        companyAdapter.setClickListener(new GroupEnterpriseAdapter.EnterpriseClickListener() {
            @Override
            public void onEnterpriseClick(String companyName, String companyId) {
                Intent intent = new Intent(SearchGroupCompanyActivity.this, CommpanyInfoActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                finish();
            }
        });


        RxViewUtil.RxViewOnclick(cancelText, () -> {
            exitPage();
        });


        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框有内容时显示清除按钮，没有内容时隐藏清除按钮
                if (!TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除输入框内容
                queryEdit.setText("");
                // 隐藏清除按钮
                clearButton.setVisibility(View.GONE);
            }
        });
    }


    private void exitPage() {

        // Called right after finish so that this close uses the slide-down exit animation.
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);

    }

    private void requestSearch() {
        // Each search replaces the whole result list with the server's answer for this group and
        // query.
        HttpGetMessage.getInstance().getOrgById(groupId,queryEdit.getText().toString(), new ModelCallback<GroupOrganizationBean>() {
            @Override
            public void onSuccess(GroupOrganizationBean data) {
                // Every outcome, whether empty, filled, error or failure, hides the loading view
                // so the spinner never outlives the response.
                if (data.getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    loadingView.hide();
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    companyAdapter.setList(data.getData());
                    companyAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
                loadingView.hide();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
                loadingView.hide();
            }
        });
    }


}
