/*
 * Searches the server with the text passed in as the searchtxt extra and with each later edit,
 * listing only the group-chat section of the results; tapping a row opens that group's chat. The
 * text watcher added in initViews calls searchGroups on every change. initEvents reads the stored
 * user and tenant ids before it sets the initial text, so the first search already carries them.
 * searchGroups drops responses whose query no longer matches the box, so only the latest text
 * drives the list.
 */
package com.talrivan.chain.ui.activity;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import app.adapter.GroupMemberSearchAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchGroupActivity extends BaseActivity {
    private TextView close;
    private ConstraintLayout searchLay;
    private EditText searchInput;
    private ConstraintLayout emptyLayout;
    private RecyclerView memberRecyc; // 群聊
    private ImageView topReturn;
    /**
     * userId and tenantId are read from ShareUtils, defaulting to empty, in initEvents and are
     * sent with every search request.
     */
    private String userId;
    private String tenantId;
    private GroupMemberSearchAdapter memberAdapter; // 群聊适配器

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_group;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        close = findViewById(R.id.close);
        searchLay = findViewById(R.id.group_search_lay); // 搜索框
        searchInput = findViewById(R.id.group_search); // 搜索框
        memberRecyc = findViewById(R.id.member_recyc); // 群聊
        topReturn = findViewById(R.id.top_return); // 返回
        emptyLayout = findViewById(R.id.not_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchtext = searchInput.getText().toString().trim();
                searchGroups(searchtext);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 设置回车键搜索监听
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key only hides the keyboard; the search itself already ran while the
                // user typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    @Override
    public void initEvents() {
        userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        // The caller has to pass searchtxt: a null extra would make searchtxt.length() throw.
        // Setting the text here starts the first search through the watcher.
        String searchtxt = getIntent().getStringExtra("searchtxt");
        searchInput.setText(searchtxt);
        searchInput.setSelection(searchtxt.length());
        // 动态获取状态栏高度
        int statusBarHeight = ScreenUtils.getStatusHeight(this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) searchLay.getLayoutParams();
        // Adds the status-bar height to the search bar's existing top margin, so the bar sits
        // below the status bar.
        params.topMargin += statusBarHeight; // 调整为状态栏高度
        searchLay.setLayoutParams(params);
        RxViewUtil.RxViewOnclick(topReturn, this::closeActivity);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also finishes the screen registered with ActivityCollector as SearchActivity, so
                // close leaves both screens, while topReturn closes only this one.
                ActivityCollector.finish("SearchActivity");
                finish();
            }
        });

        memberAdapter = new GroupMemberSearchAdapter();
        memberRecyc.setLayoutManager(new LinearLayoutManager(this));
        memberRecyc.setAdapter(memberAdapter);
        //群聊item点击事件
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the chat for the tapped row's id and group name.
                SearchBean.DataBeanX.DataBean dataBean = (SearchBean.DataBeanX.DataBean) adapter.getData().get(position);
                ContactUtils.startChatActivity(dataBean.getId(), 2,
                        ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getGroupName(), "Private");
            }
        });
    }

    /**
     * 关闭页面
     *
     */

    private void closeActivity() {

        finish();

    }

    private void searchGroups(String searchtext) {
        // Errors and failures are ignored, so the rows from the last successful search stay on
        // screen.
        HttpGetMessage.getInstance().searchresult(searchtext, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean searchBean) {
                // A response for text that is no longer in the search box is dropped.
                if (!searchtext.equals(searchInput.getText().toString().trim())) {
                    return;
                }
                // An empty section list shows the empty view and clears the previous rows.
                if (searchBean.getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    memberAdapter.setNewData(new ArrayList<>());
                    memberAdapter.notifyDataSetChanged();

                } else {
                    emptyLayout.setVisibility(View.GONE);
                    //判断model中是否包含群聊
                    List<String> titles = searchBean.getData()
                            .stream()
                            .map(SearchBean.DataBeanX::getTitle)
                            .collect(Collectors.toList());
                    // Only a section titled exactly "群聊" is shown. If there is none, the adapter
                    // is cleared and the empty view is shown.
                    boolean containsTarget = titles.contains("群聊");
                    // If several sections are titled 群聊, each one replaces the adapter data in
                    // turn, so the last one is shown. The query is passed to the adapter together
                    // with that section's rows.
                    if (containsTarget) {
                        for (SearchBean.DataBeanX data : searchBean.getData()) {
                            if (data.getTitle().equals("群聊")) {
                                memberAdapter.setKeyword(searchtext);
                                memberAdapter.setNewData(data.getData());
                                memberAdapter.notifyDataSetChanged();
                            }

                        }

                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        memberAdapter.setNewData(new ArrayList<>());
                        memberAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(String alwayserror) {

            }
        });
    }
}
