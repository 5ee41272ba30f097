/*
 * Searches as the user types. The "searchtxt" extra fills the box, and every edit sends the
 * trimmed text to HttpGetMessage.searchresult, with the ids stored in ShareUtils.
 * GroupSearchAdapter lists only the group titled "我的组织" from the reply; an empty reply, or one
 * without that group, clears the list and shows the empty-state view. Tapping a row's clickable
 * child opens UserOrgIdActivity with that row's company id and company name. A reply whose text no
 * longer matches the box is discarded.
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
import app.adapter.GroupSearchAdapter;
import com.talrivan.chain.base.BaseActivity;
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

public class SearchZzActivity extends BaseActivity {
    public TextView close;
    public ConstraintLayout group_search_lay;
    public EditText group_search;
    public RecyclerView member_recyc;
    public ImageView top_return;
    /**
     * Shown by search() for a reply with no groups or without "我的组织", and hidden whenever that
     * group is present.
     */
    public ConstraintLayout not_search;
    public GroupSearchAdapter adapter;
    public String userId;
    public String tenantId;

    @Override
    public int getLayoutId() {
        // Reuses the member search layout, so initViews looks up the same view ids as
        // SearchMemberActivity.
        return R.layout.activity_search_member;
    }
    @Override
    public void initEvents() {
        // Taken before the box is filled, so a watcher-triggered search sends both ids; each
        // defaults to an empty string.
        userId = ShareUtils.getString(this, ConstantUtil.ID,"");
        tenantId =  ShareUtils.getString(this,ConstantUtil.TENANT_ID,"");
        String num = getIntent().getStringExtra("searchtxt");
        group_search.setText(num);
        // The intent needs a "searchtxt" extra, whose length places the cursor at the end of the
        // text.
        group_search.setSelection(num.length());
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) group_search_lay.getLayoutParams();
        // The top margin grows by the status bar height; for example, 16 px plus 72 px gives 88
        // px, which keeps the bar clear of it.
        int top = layoutParams.topMargin + ScreenUtils.getStatusHeight(this);
        layoutParams.topMargin = top;
        group_search_lay.setLayoutParams(layoutParams);


        /**
         * 返回按钮
         */
        RxViewUtil.RxViewOnclick(top_return,()->{
            // The back arrow closes just this screen.
            exit();
        });
        /**
         * 取消按钮
         */
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the activity held as "SearchActivity" in ActivityCollector as well
                // as this one.
                ActivityCollector.finish("SearchActivity");
                finish();
            }
        });

        adapter =  new GroupSearchAdapter();
        member_recyc.setLayoutManager(new LinearLayoutManager(this));
        member_recyc.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchZzActivity.this, UserOrgIdActivity.class);
                // The company id travels as "orgid" and the company name as "companyName", both
                // read from the clicked row cast to SearchBean.DataBeanX.DataBean.
                intent.putExtra("orgid", ((SearchBean.DataBeanX.DataBean)adapter.getData().get(position)).getCompanyId());
                intent.putExtra("companyName", ((SearchBean.DataBeanX.DataBean)adapter.getData().get(position)).getCompanyName());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initViews() {
        close = (TextView)findViewById(R.id.close);
        group_search_lay = (ConstraintLayout)findViewById(R.id.group_search_lay);
        group_search = (EditText)findViewById(R.id.group_search);
        member_recyc = (RecyclerView)findViewById(R.id.member_recyc);
        top_return = (ImageView) findViewById(R.id.top_return);
        not_search = (ConstraintLayout)findViewById(R.id.not_search);

        //输入框修改监听
        group_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed whole text is searched, not just the edited part, so leading or
                // trailing spaces never change the query.
                String content = group_search.getText().toString().trim();

                // Each edit triggers a request immediately; search() throws away replies overtaken
                // by later edits.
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
                // Hides the keyboard when the search key is pressed; no extra search is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Not consuming the action lets the default editor handling run.
                return false;
            }
        });

    }


    public final void search(String search){
        HttpGetMessage.getInstance().searchresult(search, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                // A response for text that is no longer in the box is ignored.
                if (!search.equals(group_search.getText().toString().trim())) {
                    // For example, a reply for "org" that arrives after the box became "orga"
                    // stops here.
                    return;
                }
                // An empty response shows the empty-state view and clears the rows already listed.
                if (data.getData().size()==0){
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    not_search.setVisibility(View.VISIBLE);
                }else {
                    not_search.setVisibility(View.GONE);
                    // Without a "我的组织" group, the earlier rows are cleared and the empty-state
                    // view is shown.
                    if (data.getData().stream().map(SearchBean.DataBeanX::getTitle).collect(Collectors.toList()).contains("我的组织")){
                        // If several groups carry this title, the rows are replaced once per group
                        // and the last one remains.
                        for (SearchBean.DataBeanX bean : data.getData()){
                            if (bean.getTitle().equals("我的组织")){
                                adapter.setKeyword(search);
                                adapter.setNewData(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else {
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
     * Finishes this activity alone.
     */
    private void exit() {
        finish();
    }
}
