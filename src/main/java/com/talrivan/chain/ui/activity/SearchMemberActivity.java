/*
 * Runs a live member search. The "searchtxt" extra fills the box, and each change to the box sends
 * its trimmed text to HttpGetMessage.searchresult, together with the user and tenant ids kept in
 * ShareUtils. From the grouped reply, only the group titled "联系人" is listed through
 * MemberSearchAdapter2. Tapping a row's clickable child opens a chat with that person through
 * TUIUtils. Replies for text no longer in the box are dropped, so the latest text decides the
 * list.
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
import app.adapter.MemberSearchAdapter2;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class SearchMemberActivity extends BaseActivity {
    public TextView close;
    public ConstraintLayout group_search_lay;
    public EditText group_search;
    public RecyclerView member_recyc;
    public ImageView top_return;
    /**
     * Empty-state layout; in this screen it is made visible only when the reply has no groups at
     * all.
     */
    public ConstraintLayout not_search;
    public MemberSearchAdapter2 adapter;
    /**
     * Both ids are read once in initEvents, with an empty string as default, and are sent with
     * every search request.
     */
    public String userId;
    public String tenantId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_member;
    }

    @Override
    public void initEvents() {
        // Read before the box is filled below, so a search that setText may trigger through the
        // text watcher already has the ids.
        userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        // The launching intent must carry a "searchtxt" string, because its length is used next to
        // put the cursor after the last character.
        String num = getIntent().getStringExtra("searchtxt");
        group_search.setText(num);
        group_search.setSelection(num.length());
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) group_search_lay.getLayoutParams();
        // Moves the search bar below the status bar; for example, a 20 px top margin with a 60 px
        // status bar becomes 80 px.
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
                // Cancel first asks ActivityCollector to finish the activity kept as
                // "SearchActivity", then closes this one, so both search screens go away together.
                ActivityCollector.finish("SearchActivity");
                finish();
            }
        });

        adapter = new MemberSearchAdapter2();
        member_recyc.setLayoutManager(new LinearLayoutManager(this));
        member_recyc.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter parameter shadows the field. The row at position is cast
                // to SearchBean.DataBeanX.DataBean, and its IM account and nickname are passed to
                // TUIUtils.startChat.
                TUIUtils.startChat(((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount(), ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getNickName(), 1);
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
                // The whole box is read and trimmed instead of the changed slice, so "  ann "
                // searches for "ann" and a box of only spaces searches for an empty string.
                String content = group_search.getText().toString().trim();

                // A request is sent on every change with no delay; search() keeps only the reply
                // that matches the box.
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
                // The search key only hides the keyboard; the search itself already ran as the
                // text changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    public final void search(String search) {
        HttpGetMessage.getInstance().searchresult(search, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                // A response for text that is no longer in the box is ignored.
                if (!search.equals(group_search.getText().toString().trim())) {
                    // For example, after typing "ab" then "abc", a late reply for "ab" returns
                    // here because the box now reads "abc".
                    return;
                }
                // An empty response shows the empty-state view and clears the rows that are
                // listed.
                if (data.getData().size() == 0) {
                    not_search.setVisibility(View.VISIBLE);
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                } else {
                    not_search.setVisibility(View.GONE);
                    // If no group has this title, the empty-state view stays hidden and the
                    // listed rows are cleared.
                    if (data.getData().stream().map(SearchBean.DataBeanX::getTitle).collect(Collectors.toList()).contains("联系人")) {
                        // Each group titled "联系人" replaces the rows in turn, so if two came back,
                        // the later one is what stays listed.
                        for (SearchBean.DataBeanX bean : data.getData()) {
                            if (bean.getTitle().equals("联系人")) {
                                adapter.setKeyword(search);
                                adapter.setNewData(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        adapter.notifyDataSetChanged();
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

    private void exit() {
        finish();
    }
}
