/*
 * Lets the user type a local government name, shows matching suggestions from the server in a
 * paged list, and returns the chosen government to the calling screen as result data. Every text
 * change runs performSearch, which resets pageNo to 1 and replaces the list with page one.
 * Pull-down refresh also reloads page one, while pull-up load-more advances pageNo and appends
 * rows. All three request paths share pageNo, the adapter and the result banner drawn by
 * updateResultText. A result is set either by tapping a suggestion or by the submit button, which
 * first asks the server about the typed name.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.GovernmentsuggestBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.GovSearchAdapter;
import app.util.InputValidator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SearchGovActivity extends BaseActivity {

    private EditText searchInput;
    private Button searchButton;
    private RecyclerView firmRecyclerView;
    private GovSearchAdapter firmAdapter;
    private SmartRefreshLayout refreshLayout;
    private Button submitButton;
    /**
     * Page index of the latest suggestion request, starting at 1 with 10 rows per page.
     * performSearch and pull-down refresh set it back to 1. Load-more increments it, and steps it
     * back if that request errors, so the next pull-up asks for the same page again.
     */
    private int pageNo = 1;
    private TextView resultText;
    private ConstraintLayout emptyLayout;
    /**
     * Shown only while the trimmed query is non-empty, as performSearch sets it.
     */
    private ImageView clearButton; // 清除输入框图标

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_gov;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {


        // 初始化 UI 组件
        resultText = findViewById(R.id.tv_text);
        searchInput = findViewById(R.id.group_search);
        searchButton = findViewById(R.id.search_button);
        emptyLayout =findViewById(R.id.not_value);
        firmAdapter = new GovSearchAdapter();
        refreshLayout = findViewById(R.id.smartlay);
        submitButton= findViewById(R.id.btn_submit);
        // The header and footer give the layout its pull-down refresh and pull-up load-more
        // indicators, which the listeners in initEvents drive.
        refreshLayout.setRefreshHeader(new ClassicsHeader(SearchGovActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(SearchGovActivity.this));
        clearButton = findViewById(R.id.group_name_close);


        // 初始化 RecyclerView
        firmRecyclerView = findViewById(R.id.firm_recyclerview);
        firmRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firmRecyclerView.setAdapter(firmAdapter);

        // Tapping a suggestion hands its name, id and area code back under the keys govname,
        // govcode and areaCode. The Intent only carries result data: setResult followed by finish
        // returns it to whoever started this screen, and CreateFirmCardActivity is not launched
        // here.
        firmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //创建集团
               GovernmentsuggestBean.DataBean.DocsBean docsBean = (GovernmentsuggestBean.DataBean.DocsBean) adapter.getData().get(position);
                Intent intent = new Intent(SearchGovActivity.this, CreateFirmCardActivity.class);
                intent.putExtra("govname", docsBean.getGovName());//政府名称
                intent.putExtra("govcode", docsBean.getId());//政府编码
                intent.putExtra("areaCode", docsBean.getAreacode());//地区编码
                setResult(RESULT_OK, intent);
                finish(); // 关闭页面
            }
        });
        InputValidator.applyInputFilters(searchInput);
    }

    @Override
    public void initEvents() {
        // 设置回车键搜索监听(输入完毕 点击键盘搜索触发此回调)
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled here, and it sends the same
                // page-one request the text watcher already sent for this text. Returning false
                // lets the EditText still apply its default handling to every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    performSearch(); // 开始搜索
                }
                return false;
            }
        });

        // 设置搜索按钮点击事件
        RxViewUtil.RxViewOnclick(searchButton,new RxViewUtil.RxViewInterface(){

            // Tapping this button does not search: it hides the keyboard and closes the screen
            // without calling setResult, so the caller gets the default canceled result.
            @Override
            public void onNext() {
                // 关闭页面
                hideKeyBoard();
                finish();

            }
        });


        // 监听输入变化(搜索框内容变化触发此回调)
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before, int count) {
                // Fires on every character change, including the setText("") from the clear icon,
                // so each keystroke starts a new page-1 request. Responses for text that has since
                // changed are ignored.
                performSearch();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 设置清除图标点击事件
        RxViewUtil.RxViewOnclick(clearButton,new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // setText("") fires the text watcher, so performSearch runs with an empty query
                // and hides the icon, list and empty view; the next line then clears the banner
                // again.
                searchInput.setText(""); // 清空文本框
                updateResultText("");
            }
        });
        //创建集团按钮
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed name is checked on the server before being returned. Blank input,
                // after trimming, only shows a toast and keeps the screen open.
                String inputgovname = searchInput.getText().toString().trim();
                if(!TextUtils.isEmpty(inputgovname)){//如果输入的政府名称不为空
                  //校验方法
                    HttpGetMessage.getInstance().iscompanygov(inputgovname, new ModelCallback<IsCompanyGovBean>() {
                        @Override
                        public void onSuccess(IsCompanyGovBean iscompanygovbean) {
                            // Both outcomes of the type check return the typed name with the
                            // server's govId and baseCode, so the type value does not change the
                            // result data here.
                            if (iscompanygovbean.getData().getType()==1){
                                //创建集团
                                Intent intent = new Intent(SearchGovActivity.this, CreateFirmCardActivity.class);
                                intent.putExtra("govname", searchInput.getText().toString().trim());
                                intent.putExtra("govcode", iscompanygovbean.getData().getGovId());
                                intent.putExtra("areaCode", iscompanygovbean.getData().getBaseCode());
                                setResult(RESULT_OK, intent);
                                finish(); // 关闭页面

                            }else{
                                Intent intent = new Intent(SearchGovActivity.this, CreateFirmCardActivity.class);
                                intent.putExtra("govname", searchInput.getText().toString().trim());
                                intent.putExtra("govcode", iscompanygovbean.getData().getGovId());//政府编码
                                intent.putExtra("areaCode", iscompanygovbean.getData().getBaseCode());//地区编码
                                setResult(RESULT_OK, intent);
                                finish(); // 关闭页面
                            }
                        }

                        @Override
                        public void onError(String error) {//发起请求失败 也创建集团
                            // If the check request fails, the typed name is still returned, but
                            // with no govcode or areaCode extras, so the caller has to handle
                            // those keys being absent.
                            Intent intent = new Intent(SearchGovActivity.this, CreateFirmCardActivity.class);
                            intent.putExtra("govname", searchInput.getText().toString().trim());
                            setResult(RESULT_OK, intent);
                            finish(); // 关闭页面
                        }

                        @Override
                        public void onFailure(String erroranyway) {
                            Intent intent = new Intent(SearchGovActivity.this, CreateFirmCardActivity.class);
                            intent.putExtra("govname", searchInput.getText().toString().trim());
                            setResult(RESULT_OK, intent);
                            finish(); // 关闭页面
                        }
                    });
                }else{
                    showToast("请输入地方政府名称");
                }
            }
        });

        // 设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-down refresh reloads page one of the current text and replaces the list, as
                // performSearch does, and also ends the refresh indicator with success or failure.
                pageNo = 1; // 重置页码(下拉刷新时重置页码)
                String text = searchInput.getText().toString().trim();
                HttpGetMessage.getInstance()
                        .governmentsuggest(text, pageNo, 10,
                                new ModelCallback<GovernmentsuggestBean>() {
                                    @Override
                                    public void onSuccess(GovernmentsuggestBean governmentsuggestBean) {
                                        //成功回调
                                        if (!TextUtils.isEmpty(searchInput.getText().toString().trim()) && governmentsuggestBean.getData().getDocs() != null && !governmentsuggestBean.getData().getDocs().isEmpty()) {
                                            //搜索结果不为空
                                            if (governmentsuggestBean.getData().getDocs() == null){
                                                emptyLayout.setVisibility(View.VISIBLE);

                                            } else {
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                            layout.finishRefresh(true); // 表示操作成功
                                            if (governmentsuggestBean.getData().getDocs()==null){
                                                return;
                                            }
                                            // Each row receives the current trimmed search text
                                            // before it is handed to the adapter.
                                            for (int i = 0; i < governmentsuggestBean.getData().getDocs().size(); i++) {
                                                governmentsuggestBean.getData().getDocs().get(i).setSearchtext(searchInput.getText().toString().trim());
                                            }
                                            refreshLayout.setVisibility(View.VISIBLE);
                                            firmAdapter.setNewData(governmentsuggestBean.getData().getDocs());
                                            firmAdapter.notifyDataSetChanged();
                                            // After setNewData the adapter holds only this page's
                                            // rows, so the banner shows the size of page one.
                                            int resultCount = firmAdapter.getData().size();
                                            updateResultText(resultCount + "");
                                        } else {
                                            //搜索结果为空
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            refreshLayout.setVisibility(View.GONE);
                                            updateResultText("0");// 重置为0
                                            layout.finishRefresh(true);
                                        }
                                    }

                                    @Override
                                    public void onError(String s) {
                                        //失败回调
                                        ToastUtil.toastLongMessage(s);
                                        // On error or failure the refresh ends as failed and the
                                        // list and banner keep their previous contents.
                                        layout.finishRefresh(false); // 表示操作失败
                                    }

                                    @Override
                                    public void onFailure(String alwayserror) {
                                        //异常回调
                                        ToastUtil.toastLongMessage(alwayserror);
                                        layout.finishRefresh(false); // 表示操作失败
                                    }
                                });
            }
        });
        // 设置上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // 触发加载更多数据
                pageNo++; // 增加页码
                String text = searchInput.getText().toString().trim();
                HttpGetMessage.getInstance()
                        .governmentsuggest(text, pageNo, 10,
                                new ModelCallback<GovernmentsuggestBean>() {
                                    @Override
                                    public void onSuccess(GovernmentsuggestBean governmentsuggestBean) {
                                        // A response for text that has since changed is dropped. A
                                        // null docs list finishes the load and returns early below.
                                        if (!text.equals(searchInput.getText().toString().trim())) {
                                            layout.finishLoadMore(false);
                                            return;
                                        }
                                        // Unlike refresh, a non-null bean with an empty docs list
                                        // still takes this branch: it appends nothing, hides the
                                        // empty view and reposts the unchanged count.
                                        if (!TextUtils.isEmpty(searchInput.getText().toString().trim()) && governmentsuggestBean != null) {
                                            //搜索结果不为空
                                            if (governmentsuggestBean.getData().getDocs() == null){
                                                emptyLayout.setVisibility(View.VISIBLE);

                                            } else {
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                            if (governmentsuggestBean.getData().getDocs()==null){
                                                layout.finishLoadMore(false);
                                                return;
                                            } else {
                                                //已加载条数达到总数时结束加载
                                                if (firmAdapter.getData().size()>=governmentsuggestBean.getData().getTotal()){
                                                    layout.finishLoadMoreWithNoMoreData();
                                                }else{
                                                    // This ends the refresh state, not load-more; the
                                                    // load-more state is finished a few lines below.
                                                    layout.finishRefresh(true);
                                                }
                                            }
                                            for (int i = 0; i < governmentsuggestBean.getData().getDocs().size(); i++) {
                                                governmentsuggestBean.getData().getDocs().get(i).setSearchtext(searchInput.getText().toString().trim());
                                            }
                                            layout.finishLoadMore(true); // 表示操作成功
                                            // addData appends to the current rows, so the banner
                                            // count below is the running total across all loaded
                                            // pages.
                                            firmAdapter.addData(governmentsuggestBean.getData().getDocs());
                                            firmAdapter.notifyDataSetChanged();
                                            int resultCount = firmAdapter.getData().size();
                                            updateResultText(resultCount + "");
                                        } else {
                                            //搜索结果为空
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            layout.finishLoadMore(false);

                                        }
                                    }

                                    @Override
                                    public void onError(String s) {
                                        // Undoes the increment from onLoadMore so the failed page
                                        // is requested again next time.
                                        pageNo--;
                                        layout.finishLoadMore(false); // 标记加载失败
                                        ToastUtil.toastLongMessage(s);
                                    }

                                    @Override
                                    public void onFailure(String alwayserror) {
                                        pageNo--;
                                        layout.finishLoadMore(false); // 标记加载失败
                                        ToastUtil.toastLongMessage(alwayserror);
                                    }
                                });
            }
        });

    }

    // 执行搜索
    private void performSearch() {
        // Every call restarts at page one, so a new query never appends to an earlier query's
        // rows.
        pageNo = 1; // 重置页码
        String query = searchInput.getText().toString().trim();
        // An empty query sends no request; it hides the clear icon, list, empty view and banner.
        if (query.equals("")) {
            clearButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            updateResultText("");
        } else {
            clearButton.setVisibility(View.VISIBLE);

            // Requests page one with 10 rows; the response replaces the adapter contents rather
            // than appending.
            HttpGetMessage.getInstance()
                    .governmentsuggest(query, pageNo, 10,
                            new ModelCallback<GovernmentsuggestBean>() {
                                @Override
                                public void onSuccess(GovernmentsuggestBean governmentsuggestBean) {
                                    if (!query.equals(searchInput.getText().toString().trim())) {
                                        return;
                                    }
                                    //搜索结果不为空
                                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim()) && governmentsuggestBean.getData().getDocs() != null && !governmentsuggestBean.getData().getDocs().isEmpty()) {
                                        //搜索结果不为空
                                        if (governmentsuggestBean.getData().getDocs() == null){
                                            emptyLayout.setVisibility(View.VISIBLE);

                                        } else {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                        if (governmentsuggestBean.getData().getDocs()==null){
                                            return;
                                        }
                                        for (int i = 0; i < governmentsuggestBean.getData().getDocs().size(); i++) {
                                            governmentsuggestBean.getData().getDocs().get(i).setSearchtext(searchInput.getText().toString().trim());
                                        }
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        firmAdapter.setNewData(governmentsuggestBean.getData().getDocs());
                                        firmAdapter.notifyDataSetChanged();
                                        int resultCount = firmAdapter.getData().size();
                                        updateResultText(resultCount + "");
                                    } else {
                                        //搜索结果为空
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                        updateResultText("0");// 重置为0
                                    }
                                }

                                // Errors only show a toast; the list and banner stay as they were.
                                @Override
                                public void onError(String s) {
                                    ToastUtil.toastLongMessage(s);
                                }

                                @Override
                                public void onFailure(String alwayserror) {
                                    ToastUtil.toastLongMessage(alwayserror);
                                }
                            });
        }
    }

    // 处理搜索框显示时的高亮部分渲染：
    private void updateResultText(String count) {
        // Builds the banner from the current box text rather than from the query of the request
        // that produced the count. An empty count hides the banner view.
        if (TextUtils.isEmpty(count)){
            resultText.setVisibility(View.GONE);
        }else{
            resultText.setVisibility(View.VISIBLE);
        }
        String text = "找到\"" + searchInput.getText().toString()
                .trim() + "\"的结果共有" + count + "个";
        SpannableString spannableString = new SpannableString(text);
        // 高亮部分
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),
                3, 3+searchInput.getText().toString().trim().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span is count.length() long and ends before the final character. In the same
        // example it covers indexes 11 to 13, the digits 12. With an empty count both ends are
        // length minus 1, giving an empty span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")),
                text.length() - 1 - count.length(),
                text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.setText(spannableString);
        // A count of 0 uses the write-variant background; any other count, including an empty one,
        // uses btn_bg_line_bottom.
        if (TextUtils.equals(count,"0")){
            resultText.setBackgroundResource(R.drawable.btn_bg_line_bottom_write);
        }else{
            resultText.setBackgroundResource(R.drawable.btn_bg_line_bottom);
        }
    }
}
