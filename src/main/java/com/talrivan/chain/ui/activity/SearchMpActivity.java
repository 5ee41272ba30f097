/*
 * Runs a live search whose results open card details. The "searchtxt" extra seeds the box, and
 * each edit sends the trimmed text plus the stored user and tenant ids to
 * HttpGetMessage.searchresult. Only the reply group titled "名片夹" is shown through
 * UserSearchAdapter. When the reply is empty or lacks that group, the list is cleared and the
 * empty-state view appears. Tapping a row's clickable child opens CardDetailActivity with that
 * row's id.
 */
package com.talrivan.chain.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import app.adapter.UserSearchAdapter;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 前端搜索页
 */
public class SearchMpActivity extends BaseActivity {
    public TextView close;
    public ConstraintLayout group_search_lay;
    public EditText group_search;
    public RecyclerView member_recyc;
    public ImageView top_return;
    /**
     * Empty-state layout; search() shows it when the reply has no groups or no "名片夹" group, and
     * hides it otherwise.
     */
    public ConstraintLayout not_search;
    public UserSearchAdapter adapter;
    public String userId;
    public String tenantId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_mp;
    }

    @Override
    public void initEvents() {
        // Ids come from ShareUtils with an empty-string default and are taken before setText, so a
        // search fired by the text watcher sends them.
        userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        String num = getIntent().getStringExtra("searchtxt");
        group_search.setText(num);
        // Expects "searchtxt" in the intent; the cursor is placed after its last character, for
        // example at index 4 for "test".
        group_search.setSelection(num.length());
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) group_search_lay.getLayoutParams();
        // Adds the status bar height to the bar's existing top margin, so the bar sits beneath the
        // status bar rather than under it.
        int top = layoutParams.topMargin + ScreenUtils.getStatusHeight(this);
        layoutParams.topMargin = top;
        group_search_lay.setLayoutParams(layoutParams);


        /**
         * 返回按钮
         */
        RxViewUtil.RxViewOnclick(top_return, () -> {
            exit();
        });
        /**
         * 取消按钮
         */
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back arrow, cancel also finishes the activity that ActivityCollector
                // keeps under "SearchActivity".
                ActivityCollector.finish("SearchActivity");
                finish();
            }
        });

        adapter = new UserSearchAdapter();
        member_recyc.setLayoutManager(new LinearLayoutManager(this));
        member_recyc.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchMpActivity.this, CardDetailActivity.class);
                // Only the row's id is passed, under the key "id"; the row is read from the
                // clicked adapter's data and cast to SearchBean.DataBeanX.DataBean.
                intent.putExtra("id", ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initViews() {
        close = (TextView) findViewById(R.id.close);
        group_search_lay = (ConstraintLayout) findViewById(R.id.group_search_lay);
        group_search = (EditText) findViewById(R.id.group_search);
        member_recyc = (RecyclerView) findViewById(R.id.member_recyc);
        top_return = (ImageView) findViewById(R.id.top_return);
        not_search = (ConstraintLayout) findViewById(R.id.not_search);

        //输入框修改监听
        group_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full trimmed text of the box instead of the changed characters, so
                // each search reflects the whole entry.
                String content = group_search.getText().toString().trim();

                // Every edit issues its own request; stale replies are filtered in search() rather
                // than here.
                search(content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //关闭键盘
        group_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the soft keyboard; other actions pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // False keeps the default editor-action handling.
                return false;
            }
        });

    }

    /**
     * Sends one request per call; the reply callback decides from the box's current text whether
     * to apply it.
     */
    public final void search(String search) {
        HttpGetMessage.getInstance().searchresult(search, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                // A response for text that is no longer in the box is ignored.
                if (!search.equals(group_search.getText().toString().trim())) {
                    // When replies arrive out of order, only the one for the text now shown
                    // updates the list.
                    return;
                }
                // When no groups come back, the empty-state view appears and the rows already
                // listed are cleared.
                if (data.getData().size() == 0) {
                    not_search.setVisibility(View.VISIBLE);
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                } else {
                    not_search.setVisibility(View.GONE);
                    // With no "名片夹" group, the old rows are cleared and the empty-state view is
                    // shown.
                    if (data.getData().stream().map(SearchBean.DataBeanX::getTitle).collect(Collectors.toList()).contains("名片夹")) {
                        // If several groups share the title, each one overwrites the rows and the
                        // last one stays.
                        for (SearchBean.DataBeanX bean : data.getData()) {
                            if (bean.getTitle().equals("名片夹")) {
                                adapter.setKeyword(search);
                                adapter.setNewData(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        not_search.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String data) {

            }
        });

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Finishes only this activity.
     */
    private void exit() {
        finish();
    }
}
