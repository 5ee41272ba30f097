/*
 * Shows the members of the group whose id comes in the intent, and filters them by a typed
 * keyword. The full list is loaded at start, with its size shown in the title. Each text change
 * either searches by keyword or, when the box is blank, reloads the full list. A search reply is
 * applied only if the box still holds the same keyword when it arrives, and a reply that finds the
 * box emptied reloads the full list instead. Tapping a member opens SCardActivity with that
 * member's user id and the group id.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupNBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.GroupMemberAdapter;
import app.util.InputValidator;

/**
 * 群成员列表
 */
public class ImGroupMemActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView titleView;
    public ImageView backButton;
    public EditText searchInput;
    public GroupMemberAdapter memberAdapter;
    public RecyclerView memberList;
    /**
     * Shown only when a non-blank search returns no rows.
     */
    public ConstraintLayout emptyView;
    /**
     * Set in initEvents and reused by every member request below, together with userId.
     */
    public String groupId;
    public String userId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_im_group_mem;
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        memberList = findViewById(R.id.group_member_recyc);
        searchInput = findViewById(R.id.group_search);
        InputValidator.applyInputFilters(searchInput);
        emptyView = findViewById(R.id.not_search);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        groupId = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        userId = ShareUtils.getString(ImGroupMemActivity.this, ConstantUtil.ID, "");
        memberAdapter = new GroupMemberAdapter(true);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setAdapter(memberAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is captured for each keystroke so the reply can be checked against
                // the box's text when it arrives. Example: typing "li" then "lin" sends two
                // searches, and a reply for "li" that arrives after "lin" is typed is dropped.
                final String keyword = searchInput.getText().toString().trim();
                if (!keyword.equals("")) {
                    memberAdapter.setKeyword(keyword);
                    HttpGetMessage.getInstance().searchGroupMembers(groupId, userId, keyword, new ModelCallback<SearchGroupNBean>() {
                        @Override
                        public void onSuccess(SearchGroupNBean bean) {
                            // The box was emptied while this search was in flight, so the empty
                            // view is hidden and all members are reloaded, which resets the
                            // keyword and the count in the title.
                            if (searchInput.getText().toString().trim().equals("")) {
                                emptyView.setVisibility(View.GONE);
                                HttpGetMessage.getInstance().selectGroupMembers(groupId, userId, new ModelCallback<GroupMemberBean>() {
                                    @Override
                                    public void onSuccess(GroupMemberBean bean) {
                                        memberAdapter.setKeyword("");
                                        titleView.setText("群成员(" + bean.getData().size() + ")");
                                        memberAdapter.setNewData(bean.getData());
                                        memberAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(String s) {
                                        ToastUtil.toastLongMessage(s);
                                    }

                                    @Override
                                    public void onFailure(String s) {
                                        ToastUtil.toastLongMessage(s);
                                    }
                                });
                            } else if (searchInput.getText().toString().trim().equals(keyword)) {
                                // Zero rows shows the empty view; the list is replaced in both
                                // cases.
                                if (bean.getData().size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                memberAdapter.setNewData(bean.getData());
                                memberAdapter.notifyDataSetChanged();
                            }
                        }

                        // Search errors show nothing and leave the previous list on screen.
                        @Override
                        public void onError(String s) {
                        }

                        @Override
                        public void onFailure(String s) {
                        }
                    });
                } else {
                    // A blank query (after trim) hides the empty view and reloads the full member
                    // list. This also happens when only spaces are typed.
                    emptyView.setVisibility(View.GONE);
                    HttpGetMessage.getInstance().selectGroupMembers(groupId, userId, new ModelCallback<GroupMemberBean>() {
                        @Override
                        public void onSuccess(GroupMemberBean bean) {
                            memberAdapter.setKeyword("");
                            titleView.setText("群成员(" + bean.getData().size() + ")");
                            memberAdapter.setNewData(bean.getData());
                            memberAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String s) {
                            ToastUtil.toastLongMessage(s);
                        }

                        @Override
                        public void onFailure(String s) {
                            ToastUtil.toastLongMessage(s);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        intervalTop(topBar);
        getIntent().getBooleanExtra("isowner", false);
        RxViewUtil.RxViewOnclick(backButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                finish();
            }
        });
        // First full load. The title count is the number of rows returned, so 12 rows gives
        // 群成员(12).
        HttpGetMessage.getInstance().selectGroupMembers(groupId, userId, new ModelCallback<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean bean) {
                titleView.setText("群成员(" + bean.getData().size() + ")");
                memberAdapter.setNewData(bean.getData());
                memberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
        // A tap on a child view of a row opens the card for that row's user id and passes the
        // group id along.
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                GroupMemberBean.DataBean data = (GroupMemberBean.DataBean) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(ImGroupMemActivity.this, SCardActivity.class);
                intent.putExtra("userid", data.getUserId());
                intent.putExtra("groupid", groupId);
                startActivity(intent);
            }
        });
    }
}
