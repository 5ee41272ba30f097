/*
 * Lists the records behind one activation code, whose id arrives in the "id" extra, ten per page
 * with refresh, load-more and a live keyword search. Every edit of the search box restarts at page
 * 1 with the current text. A serial number is bumped on each page-1 request, and callbacks use it
 * to drop responses that a newer search or refresh has replaced. Successful pages replace or
 * extend records and update the highlighted total. The empty view appears only when nothing is
 * found without a keyword.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.GetdiestfBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.cart.adapter.ActionDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivationDetailsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public List<GetdiestfBean.DataBean> dataList;
    /**
     * Created with the field so the adapter built in initViews and the callbacks share one list,
     * which is only cleared and appended to.
     */
    public List<GetdiestfBean.DataBean.RecordsBean> records = new ArrayList<>();
    public ActionDetailAdapter adapter;
    public TextView countText; // 显示总记录数量的文本
    public ConstraintLayout emptyGroup; // 显示空状态的布局
    public SmartRefreshLayout refreshLayout; // 刷新布局
    public int page = 1; // 当前页数，初始为第一页
    public String activationId;
    public ImageView backButton;
    public ConstraintLayout searchLayout;
    public EditText searchInput;
    public TextView closeText;
    public ImageView clearSearchButton;
    /**
     * Current search text; null until the box is first edited or cleared, which the callbacks'
     * TextUtils.isEmpty checks treat the same as empty.
     */
    public String searchKeyword;
    /**
     * Counts page-1 requests; each request captures the value current when it is sent, and its
     * callbacks act only if no newer page-1 request has been made since.
     */
    private int searchSerial;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_details;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 处理额外的 Intent 数据（如果有的话）
    }

    @Override
    public void initEvents() {
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        // The id ActivationActivity puts in the intent when a row is tapped; every page request
        // sends it.
        activationId = intent.getStringExtra("id");
        // Initial load with an empty keyword; as a page-1 call it raises searchSerial to 1.
        loadDetails(page,"");//初始化调接口
    }

    @Override
    public void initViews() {
        // 初始化控件
        closeText = findViewById(R.id.close);
        searchLayout = findViewById(R.id.group_search_lay);
        searchInput = findViewById(R.id.group_search);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.iv_back); // 返回按钮
        refreshLayout = findViewById(R.id.smartlay);

        countText = findViewById(R.id.tv_numtext); // 显示记录数的文本
        emptyGroup = findViewById(R.id.not_group); // 空状态布局

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); // 关闭当前 Activity
            }
        });
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the text watcher below, which hides the clear button and
                // reloads page 1 with no filter; the reset of searchKeyword matches what the
                // watcher has already stored.
                searchInput.setText(""); // 设置搜索关键字为空
                searchKeyword = "";
            }
        });
        clearSearchButton = findViewById(R.id.group_name_close); // 初始化清除按钮
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setText(""); // 设置搜索关键字为空
                searchKeyword = "";
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Runs on every change, including those made by setText, so each keystroke sends a
                // new page-1 request. Typing "ab" sends one for "a" and one for "ab", and the
                // serial check discards the "a" response if it arrives after the "ab" request was
                // sent.
                searchKeyword = searchInput.getText().toString(); // 获取搜索关键字
                if (!searchKeyword.equals("")){
                    clearSearchButton.setVisibility(View.VISIBLE);
                }else {
                    clearSearchButton.setVisibility(View.GONE);
                }
                page = 1;
                loadDetails(page,searchKeyword);
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });


        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key only hides the keyboard, since the text watcher has already sent
                // the query; returning false leaves the default action handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // 设置 RecyclerView 的布局管理器和适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ActionDetailAdapter(this, records); // 初始化适配器
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh keeps the current keyword, so it reloads the filtered first page.
                loadDetails(page,searchKeyword);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not bump searchSerial, so its response is used unless a page-1
                // request is sent before it returns, in which case it is dropped.
                page++;
                loadDetails(page,searchKeyword);
            }
        });
    }
    public void loadDetails(int pageNumber,String keyword) {
        // Only page-1 requests start a new generation; later pages share the serial of the page-1
        // request they continue.
        if (pageNumber == 1) {
            searchSerial++;
        }
        final int serial = searchSerial;

        HttpGetMessage.getInstance().getdetails(pageNumber, activationId,keyword,10, new ModelCallback<GetdiestfBean>() {

            @Override
            public void onSuccess(GetdiestfBean getdiestfBean) {
                // A response from an older generation ends here without touching the list, the
                // page counter or the refresh state.
                if (serial != searchSerial) {
                    return;
                }
                // If data or its records are null, the list and the count stay as they are; the
                // refresh or load-more still ends, and a load-more's page steps back.
                if (getdiestfBean.getData() != null && getdiestfBean.getData().getRecords() != null){
                    // Uses pageNumber captured for this call, so whether to clear does not depend
                    // on later changes to page.
                    if (pageNumber == 1){
                        records.clear();
                    }
                    records.addAll(getdiestfBean.getData().getRecords()); // 添加新数据
                    adapter.notifyDataSetChanged();
                    showTotalCount(String.valueOf(getdiestfBean.getData().getTotal()));//数量展示
                    GetdiestfBean.DataBean data1 = getdiestfBean.getData();
                    // With a keyword, zero matches keeps the count line visible showing 0; the
                    // empty view is kept for a code with no records at all.
                    if (data1.getTotal()==0&& TextUtils.isEmpty(searchKeyword)) {
                        emptyGroup.setVisibility(View.VISIBLE);
                        countText.setVisibility(View.GONE);
                    } else {
                        emptyGroup.setVisibility(View.GONE);
                        countText.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishRefresh(100);
                    // Same end-of-list test as the activation list: with total 25, the third page
                    // brings the adapter to 25 items and load-more switches to no more data.
                    if (adapter.getItemCount() >= data1.getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                    } else {
                        refreshLayout.finishLoadMore(); // 有更多数据
                    }
                } else if (pageNumber == 1) {
                    refreshLayout.finishRefresh(100);
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String message) {
                if (serial != searchSerial) {
                    return;
                }
                // The error callbacks branch on the field page rather than pageNumber. On page 1
                // the refresh ends, and only without a keyword does the empty view replace the
                // count; on later pages page steps back, e.g. from 3 to 2.
                if (page == 1){
                    refreshLayout.finishRefresh(100);
                    if (TextUtils.isEmpty(searchKeyword)){
                        emptyGroup.setVisibility(View.VISIBLE);
                        countText.setVisibility(View.GONE); // 隐藏记录数文本
                    }
                }else {
                    page --;
                    refreshLayout.finishLoadMore();//请求错误时取消加载
                }
                ToastUtil.toastShortMessage(message); // 显示错误信息
            }

            @Override
            public void onFailure(String error) {
                if (serial != searchSerial) {
                    return;
                }
                // Same handling as onError, followed by a toast of the failure text.
                if (page == 1){
                    refreshLayout.finishRefresh(100);
                    if (TextUtils.isEmpty(searchKeyword)){
                        emptyGroup.setVisibility(View.VISIBLE);
                        countText.setVisibility(View.GONE); // 隐藏记录数文本
                    }
                }else {
                    page --;
                    refreshLayout.finishLoadMore();//请求错误时取消加载
                }
                ToastUtil.toastShortMessage(error);// 处理失败
            }
        });
    }

    public final void showTotalCount(String total) {
        int colorful = Color.parseColor("#EB5E5E");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorful);
        String totalText = "您目前总共有" + total + "个信息";
        SpannableString spannableString = new SpannableString(totalText);
        // As in the activation list, only the number is coloured, but the suffix here is 3
        // characters; for total "7" the 10-character text gets the span [6, 7).
        spannableString.setSpan(foregroundColorSpan, 6, totalText.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countText.setText(spannableString);
    }
}
