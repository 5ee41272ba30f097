/*
 * Lists the user's fans in pages of 10, with pull-to-refresh, load-more and an optional account
 * search. initEvents is the one loader: it builds the request from currentPage and the trimmed
 * search text. On reply it replaces or appends to records, sets the header count, and toggles
 * load-more and the empty view. Refresh, Enter and clearing the search reset currentPage to 1
 * before calling it, load-more increments it, and a failed call steps it back.
 */
package com.talrivan.chain.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.MyFansBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.cart.adapter.MyFansAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyFansAdapter adapter;
    private EditText searchEdit;
    private TextView fansNumber;
    private LinearLayout notDataLayout;
    private ImageView searchDelete;//搜索删除

    /**
     * The adapter gets this list at setup and again through setList after each load; a page-1
     * reply clears it first.
     */
    private List<MyFansBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    /**
     * Rebuilt on every load, so a filter from an earlier search never carries over.
     */
    private Map<String, Object> params;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        searchEdit = findViewById(R.id.search_edit);
        fansNumber = findViewById(R.id.fans_number);
        notDataLayout = findViewById(R.id.not_data_layout);
        searchDelete = findViewById(R.id.search_delete);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFansAdapter();
        adapter.setNewInstance(records);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing text only shows the delete icon; no request is sent until Enter.
                if (searchEdit.getText().toString().trim().length() > 0) {
                    searchDelete.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the box, by typing or with the delete icon, reloads without the
                    // account filter, starting again from page 1.
                    currentPage = 1;
                    initEvents();
                    searchDelete.setVisibility(View.GONE);
                }
            }
        });
        searchDelete.setOnClickListener(view->clearSearch(view));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        initEvents();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        currentPage++;
        initEvents();
    }
    private void clearSearch(View v){
        // Only clears the text; the reload comes from the text watcher.
        searchEdit.setText(null);
    }

    @Override
    public void initEvents() {
        params = new HashMap<>();
        params.put("current",currentPage);//当前页
        params.put("size",10);//默认每页展示数量
        String searchData = searchEdit.getText().toString().trim();
        // Blank or whitespace-only text sends no account filter.
        if (searchData.length()>0) {
            params.put("account",searchData);//查询参数
        }
        HttpGetMessage.getInstance().getFansData(params, new ModelCallback<MyFansBean>() {
            @SuppressLint({"NotifyDataSetChanged","SetTextI18n"})
            @Override
            public void onSuccess(MyFansBean myFansBean) {
                if (myFansBean.isSuccess()) {
                    if (currentPage == 1){//刷新数据
                        if (!records.isEmpty()){
                            records.clear();
                        }
                    }
                    records.addAll(myFansBean.getData().getRecords());
                    adapter.setList(records);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Load-more stays on while currentPage is below the page count. With 3 pages
                    // it turns off once page 3 arrives, and with 0 pages it is off after page 1.
                    refreshLayout.setEnableLoadMore(!(currentPage >= myFansBean.getData().getPages()));//底部显示规则
                    // Without search text the header shows the total fan count; with search text
                    // it shows the number of matches.
                    if (!(searchEdit.getText().toString().trim().length()>0)){
                        fansNumber.setText("我的粉丝("+myFansBean.getData().getTotal()+")");
                    } else {
                        fansNumber.setText("为您找到"+myFansBean.getData().getTotal()+"条相关结果");
                    }
                } else {
                    // A reply whose success flag is false is handled like a network failure: the
                    // page is stepped back and both indicators are closed.
                    finishFailedLoad();
                }
                updateEmptyState();
            }

            @Override
            public void onError(String error) {
                showToast(error);
                finishFailedLoad();
                updateEmptyState();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
                finishFailedLoad();
                updateEmptyState();
            }
        });
    }

    /**
     * Steps a failed load-more back so the next one asks for the same page, e.g. page 4 failing
     * leaves currentPage at 3; page 1 stays at 1.
     */
    private void finishFailedLoad() {
        if (currentPage > 1) {
            currentPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * An empty list hides the refresh layout itself, so pull-to-refresh is unavailable until a
     * search change or Enter reloads.
     */
    private void updateEmptyState() {
        refreshLayout.setVisibility(adapter.getData().isEmpty()?View.GONE:View.VISIBLE);
        notDataLayout.setVisibility(adapter.getData().isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This catches Enter from any view on the screen. Only the key-up searches, so one press
        // sends one page-1 request.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){//监听编辑框回车事件
            currentPage=1;
            initEvents();
        }
        return super.dispatchKeyEvent(event);
    }
}
