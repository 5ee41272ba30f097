/*
 * Provides a search screen where typing a company keyword requests matching firms page by page and
 * lets the user pick one to hand its companyId back to the calling screen. Each text change runs
 * search(), which requests page 1 and replaces the list. Pull-to-refresh requests page 1 again,
 * and load-more appends later pages. These three paths share pageNumber and the input text, and
 * they read the input again when a reply arrives. showResultText renders the count line with the
 * keyword and the number coloured.
 */
package com.talrivan.chain.ui.activity;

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
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.SearchFirmAdapter3;
import app.util.InputValidator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Expects BaseActivity to call getLayoutId, initViews and then initEvents in that order, since
 * initEvents uses the views found in initViews.
 */
public class SearchFirmsActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView firmRecyclerView;
    private ConstraintLayout notValueLayout, topSearchLayout;
    private SearchFirmAdapter3 firmAdapter;
    private EditText searchInput;
    private ImageView closeImage;
    private Button searchButton;
    private TextView resultText;
    /**
     * One-based page index shared by all three request paths. search and refresh reset it to 1,
     * load-more raises it before its request and lowers it again when that request fails, so a
     * retry asks for the same page.
     */
    private int pageNumber = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_firms;
    }

    @Override
    public void initViews() {
        resultText = findViewById(R.id.tv_text);

        topSearchLayout = findViewById(R.id.top_search_layout);
        searchInput = findViewById(R.id.group_search);
        searchButton = findViewById(R.id.search_button);
        notValueLayout = findViewById(R.id.not_value);

        firmAdapter = new SearchFirmAdapter3();

        refreshLayout = findViewById(R.id.smartlay);
        // The header drives onRefresh and the footer drives onLoadMore, both wired in initEvents.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        closeImage = findViewById(R.id.group_name_close);

        firmRecyclerView = findViewById(R.id.firm_recyclerview);
        firmRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firmRecyclerView.setAdapter(firmAdapter);

        firmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds only while the adapter's data is the DocsBean lists passed to
                // setNewData and addData below.
                AddFirmClickBean.DataBean.DocsBean bean = (AddFirmClickBean.DataBean.DocsBean) adapter.getData().get(position);
                Intent intent = new Intent(SearchFirmsActivity.this, CreateFirmCardActivity.class);
                intent.putExtra("companyId", bean.getCompanyId());
                // The chosen companyId goes back in the result intent with RESULT_OK, and the
                // activity closes at once.
                setResult(RESULT_OK, intent);
                SearchFirmsActivity.this.finish();
            }
        });

        InputValidator.applyInputFilters(searchInput);
    }

    @Override
    public void initEvents() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On the keyboard's search action the keyboard is hidden through the focused
                // view's window token, and then the first page is requested. Returning false lets
                // the event continue to other handlers.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索
                    search();
                    //返回true,已经消耗了该事件。如果返回false，回车事件会顺序传递。
                }

                return false;
            }
        });

        // This button hides the keyboard and closes the screen. No result is set here, so a caller
        // that started it for a result gets the default cancelled result.
        RxViewUtil.RxViewOnclick(searchButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                hideKeyBoard();
                finish();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a fresh page-1 request, so typing "abc" sends three. The
                // key check in search's onSuccess drops the replies that no longer match the
                // input.
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RxViewUtil.RxViewOnclick(closeImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Clearing the text fires the watcher above, so search() runs with an empty key
                // and hides the list, the empty view and this icon. The next call then hides the
                // count line.
                searchInput.setText("");
                showResultText("");
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh starts over at page 1 with a page size of 10, using the input as it is
                // now.
                pageNumber = 1;

                String key = searchInput.getText().toString().trim();

                HttpGetMessage.getInstance().legalPerson(key, pageNumber, 10, new ModelCallback<AddFirmClickBean>() {
                    @Override
                    public void onSuccess(AddFirmClickBean response) {
                        // Empty input or an empty docs list shows the empty-state view and hides
                        // the list with a count of "0". The refresh is still marked as successful.
                        if (TextUtils.isEmpty(searchInput.getText().toString().trim()) || response.getData().getDocs() == null
                                || response.getData().getDocs().isEmpty()) {
                            notValueLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            showResultText("0");
                            layout.finishRefresh(true);
                            return;
                        }

                        if (response.getData().getDocs() == null) {
                            notValueLayout.setVisibility(View.VISIBLE);
                        } else {
                            notValueLayout.setVisibility(View.GONE);
                        }

                        layout.finishRefresh(true);

                        if (response.getData().getDocs() == null)
                            return;

                        for (int i = 0; i < response.getData().getDocs().size(); i++) {
                            // Each item gets the current input text, which is the same text the
                            // adapter receives from search() for its items.
                            response.getData().getDocs().get(i).setSearchText(searchInput.getText().toString().trim());
                        }

                        refreshLayout.setVisibility(View.VISIBLE);
                        // setNewData replaces any pages loaded before, so the list again holds
                        // page 1 only.
                        firmAdapter.setNewData(response.getData().getDocs());
                        firmAdapter.notifyDataSetChanged();

                        // The count shown is the number of items held in the adapter, not the
                        // server's total.
                        showResultText(firmAdapter.getData().size() + "");
                    }

                    @Override
                    public void onError(String response) {
                        ToastUtil.toastLongMessage(response);
                        layout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        layout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is raised before the request is sent, so a second load-more started
                // before this one returns would ask for the page after it.
                pageNumber++;

                String key = searchInput.getText().toString().trim();

                HttpGetMessage.getInstance().legalPerson(key, pageNumber, 10, new ModelCallback<AddFirmClickBean>() {
                    @Override
                    public void onSuccess(AddFirmClickBean response) {
                        // A response for a key that no longer matches the input finishes the load
                        // and is dropped. An empty docs list passes these checks.
                        if (!key.equals(searchInput.getText().toString().trim())) {
                            layout.finishLoadMore(false);
                            return;
                        }
                        // Empty input or a missing response marks the load as failed and shows a
                        // count of "0", but the items already listed stay in place.
                        if (TextUtils.isEmpty(searchInput.getText().toString().trim()) || response == null) {
                            notValueLayout.setVisibility(View.VISIBLE);
                            showResultText("0");
                            layout.finishLoadMore(false);
                            return;
                        }

                        if (response.getData().getDocs() == null) {
                            notValueLayout.setVisibility(View.VISIBLE);
                        } else {
                            notValueLayout.setVisibility(View.GONE);
                        }

                        if (response.getData().getDocs() == null) {
                            layout.finishLoadMore(false);
                            return;
                        }

                        // The comparison uses the item count from before this page is added. With
                        // a total of 15, page 2 is added when 10 are loaded, since 10 < 15, and
                        // only the next load-more sees 15 >= 15 and reports no more data.
                        if (firmAdapter.getData().size() >= response.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishRefresh(true);
                        }

                        for (int i = 0; i < response.getData().getDocs().size(); i++) {
                            response.getData().getDocs().get(i).setSearchText(searchInput.getText().toString().trim());
                        }

                        layout.finishLoadMore(true);

                        // addData appends this page after the earlier ones, so the count shown
                        // next grows by the page size, for example from 10 to 20.
                        firmAdapter.addData(response.getData().getDocs());
                        firmAdapter.notifyDataSetChanged();

                        showResultText(firmAdapter.getData().size() + "");
                    }

                    @Override
                    public void onError(String response) {
                        pageNumber--;
                        layout.finishLoadMore(false);
                        ToastUtil.toastLongMessage(response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        pageNumber--;
                        layout.finishLoadMore(false);
                        ToastUtil.toastLongMessage(msg);
                    }
                });
            }
        });
    }


    /**
     * 开始搜索搜素
     */
    private void search() {
        // Each new search starts again at page 1, so the next load-more asks for page 2.
        pageNumber = 1;

        String key = searchInput.getText().toString().trim();

        // An empty key sends no request. It hides the list, the empty view, the close icon and the
        // count line, so a cleared box looks like a fresh screen.
        if (key.equals("")) {
            closeImage.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            notValueLayout.setVisibility(View.GONE);
            showResultText("");
            return;
        } else {
            closeImage.setVisibility(View.VISIBLE);
        }

        HttpGetMessage.getInstance().legalPerson(key, pageNumber, 10, new ModelCallback<AddFirmClickBean>() {
            @Override
            public void onSuccess(AddFirmClickBean response) {
                // The input is read again here because it may have changed or been cleared while
                // the request was in flight. A response for a key that no longer matches the input
                // is dropped.
                if (!key.equals(searchInput.getText().toString().trim())) {
                    return;
                }
                if (TextUtils.isEmpty(searchInput.getText().toString().trim()) || response.getData().getDocs() == null
                        || response.getData().getDocs().isEmpty()) {
                    notValueLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    showResultText("0");
                    return;
                }

                if (response.getData().getDocs() == null) {
                    notValueLayout.setVisibility(View.VISIBLE);
                } else {
                    notValueLayout.setVisibility(View.GONE);
                }

                if (response.getData().getDocs() == null)
                    return;

                // Each item is stamped with the input text as it is now, which matches the key
                // that was sent.
                for (int i = 0; i < response.getData().getDocs().size(); i++) {
                    response.getData().getDocs().get(i).setSearchText(searchInput.getText().toString().trim());
                }

                refreshLayout.setVisibility(View.VISIBLE);
                // The first page replaces whatever list was shown for an earlier keyword.
                firmAdapter.setNewData(response.getData().getDocs());
                firmAdapter.notifyDataSetChanged();

                showResultText(firmAdapter.getData().size() + "");
            }

            @Override
            public void onError(String response) {
                // Errors only show a toast, so the list from the last successful search stays on
                // screen.
                ToastUtil.toastLongMessage(response);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * Hides the count line when result is empty, yet still sets its text. A "0" result gets a
     * different background from any other count.
     */
    private void showResultText(String result) {
        if (TextUtils.isEmpty(result)) {
            resultText.setVisibility(View.GONE);
        } else {
            resultText.setVisibility(View.VISIBLE);
        }

        // The string starts with two characters and then a quote, so the keyword begins at index
        // 3. The string ends with a single character after the count, so the count occupies the
        // result.length() characters before the last one.
        String s = "找到" + "\"" + searchInput.getText().toString().trim() + "\"的结果共有" + result + "个";
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#EB5E5E"));
        // For the keyword "abc" and the result "12" the string has 15 characters. The keyword span
        // covers indices 3 to 6, and the count span covers 15 - 1 - 2 = 12 up to 14, which is
        // exactly "12".
        spannableString.setSpan(span, 3, 3 + searchInput.getText().toString().trim().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, s.length() - 1 - result.length(), s.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.setText(spannableString);
        if (TextUtils.equals(result, "0")) {
            resultText.setBackgroundResource(R.drawable.btn_bg_line_bottom_write);
        } else {
            resultText.setBackgroundResource(R.drawable.btn_bg_line_bottom);
        }
    }

    /**
     * Nothing is read from the starting intent, so the screen depends only on what is typed.
     */
    @Override
    public void handleIntent(Intent intent) {

    }
}
