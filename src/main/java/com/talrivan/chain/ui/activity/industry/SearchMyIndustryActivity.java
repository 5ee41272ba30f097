/*
 * Runs a search screen over the user's monitored industries. initViews binds the views, sets up
 * the pull-to-refresh layout with an empty adapter, and wires the cancel and clear controls.
 * initEvents then attaches the keyboard search action and the refresh handler; it depends on the
 * fields initViews assigns, so it has to run after it. Both paths fetch through
 * HttpGetMessage.getMonitorList and switch between the no-industry layout and the result list with
 * its total count. A CANCEL_MONITOR_INDU click event re-runs the trimmed-query search.
 */
package com.talrivan.chain.ui.activity.industry;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter.monitor.MyMonitorAdapter;
import app.event.ClickEvent;
import app.util.UiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SearchMyIndustryActivity extends BaseActivity {

    public ImageView backIcon;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is replaced wholesale through setNewData on each non-empty successful load;
     * it also carries the highlight term.
     */
    public MyMonitorAdapter adapter;
    public ConstraintLayout noIndustryLayout;
    public ConstraintLayout industryListLayout;
    public AVLoadingIndicatorView loadingView;
    public EditText queryEdit;
    public TextView addMonitorText;
    public TextView cancelText;
    public LinearLayout totalLayout;
    public TextView totalText;
    public ImageView clearIcon;

    @Override
    public void initEvents() {
        // Acts only on the IME search action; every action returns false, so the editor keeps its
        // default handling.
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the query is validated, so it closes even when
                    // an empty query is rejected.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The check uses trimmed text, so a query of only spaces such as "   " counts
                    // as empty, shows the toast and sends no request.
                    if (TextUtils.isEmpty(queryEdit.getText().toString().trim())) {
                        showToast("搜索内容不能为空");
                    } else {
                        loadingView.show();
                        // The highlight term is set before loading, so rows bound from the new
                        // data use the current query.
                        adapter.setHighlightText(queryEdit.getText().toString().trim());
                        loadMonitorList();
                    }


                }
                return false;
            }
        });


        // Pull-to-refresh re-queries with the field text as typed, without the trimming that
        // loadMonitorList applies.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                HttpGetMessage.getInstance().getMonitorList(queryEdit.getText().toString(), new ModelCallback<MyIndustryListBean>() {
                    @Override
                    public void onSuccess(MyIndustryListBean object) {
                        // The refresh is finished with a 100 ms delay as soon as data arrives,
                        // before the views are updated.
                        refreshLayout.finishRefresh(100);

                        // On an empty result the list and total row are hidden and the no-industry
                        // layout is shown; the adapter keeps its previous items in this branch.
                        if (object.getData().size() == 0) {
                            noIndustryLayout.setVisibility(View.VISIBLE);
                            totalLayout.setVisibility(View.GONE);
                            industryListLayout.setVisibility(View.GONE);

                        } else {
                            noIndustryLayout.setVisibility(View.GONE);
                            industryListLayout.setVisibility(View.VISIBLE);
                            totalLayout.setVisibility(View.VISIBLE);
                            // The total is the count returned by the server, so five items display
                            // "5".
                            totalText.setText(object.getData().size() + "");
                            adapter.setNewData(object.getData());
                            adapter.notifyDataSetChanged();
                        }
                        // Compares the adapter's item count with the returned count to choose
                        // between a no-more-data footer and a normal load-more finish.
                        if (adapter.getData().size() >= object.getData().size()) {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshlayout.finishLoadMore();

                        }


                    }

                    @Override
                    public void onError(String object) {
                        ToastUtil.toastLongMessage(object);
                        // finishRefresh(false) ends the refresh as failed and leaves the shown
                        // list and visibilities unchanged.
                        refreshLayout.finishRefresh(false);

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });

    }


    /**
     * Closes with the exit animation that pairs with the bottom_in entry set in initViews; the
     * transition call follows finish so that it applies to this close.
     */
    private void closeSelf() {
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void initViews() {
        // The entry animation is set while the views are built, sliding the screen in from the
        // bottom.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bottom);
        noIndustryLayout = (ConstraintLayout) findViewById(R.id.ctl_no_industry);
        industryListLayout = (ConstraintLayout) findViewById(R.id.ctl_industry_list);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        queryEdit = (EditText) findViewById(R.id.edit_query);
        addMonitorText = (TextView) findViewById(R.id.tv_add_montior);
        cancelText = (TextView) findViewById(R.id.tv_search_cancel);
        totalText = (TextView) findViewById(R.id.tv_total);
        totalLayout = (LinearLayout) findViewById(R.id.lin_total);
        clearIcon = (ImageView) findViewById(R.id.iv_clear_search);
        // Focuses the query field and opens the keyboard so typing can start at once.
        UiUtil.enableFocusAndKeyboard(SearchMyIndustryActivity.this, queryEdit);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter begins on an empty list; results arrive later through setNewData.
        adapter = new MyMonitorAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        RxViewUtil.RxViewOnclick(cancelText, () -> {
            closeSelf();//关闭页面
        });

        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible whenever the field holds any text, including only
                // spaces.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets only the field; the shown results stay until the next search.
                queryEdit.setText("");
                clearIcon.setVisibility(View.GONE);
            }
        });




    }

    /**
     * Searches with the trimmed query and toggles the empty and result layouts. Unlike the refresh
     * path it leaves the refresh layout alone, and it hides the loading indicator in all three
     * callbacks, so a keyboard search does not leave it spinning.
     */
    public final void loadMonitorList() {
        HttpGetMessage.getInstance().getMonitorList(queryEdit.getText().toString().trim(), new ModelCallback<MyIndustryListBean>() {
            @Override
            public void onSuccess(MyIndustryListBean object) {

                if (object.getData().size() == 0) {
                    noIndustryLayout.setVisibility(View.VISIBLE);
                    industryListLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.GONE);
                    loadingView.hide();
                } else {
                    noIndustryLayout.setVisibility(View.GONE);
                    industryListLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.VISIBLE);
                    totalText.setText(object.getData().size() + "");
                    adapter.setNewData(object.getData());
                    adapter.notifyDataSetChanged();
                    loadingView.hide();
                }

            }

            @Override
            public void onError(String object) {
                // Error and failure both toast the message and hide the indicator, keeping the
                // previous results on screen.
                ToastUtil.toastLongMessage(object);
                loadingView.hide();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }
        });

    }


    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // On a CANCEL_MONITOR_INDU event the list is reloaded with the current trimmed query; the
        // loading indicator is not shown first for this reload.
        if (event.type == ClickEvent.EventType.CANCEL_MONITOR_INDU) {
            loadMonitorList();
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies every view id that initViews looks up.
        return R.layout.activity_search_my_industry;
    }

    @Override
    public void handleIntent(Intent intent) {

    }


}
