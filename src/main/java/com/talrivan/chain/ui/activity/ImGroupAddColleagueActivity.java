/*
 * Lets the user pick colleagues from the tenant and invite them into the IM group whose id comes
 * in the launching intent. On start it fetches the group's members and records their IM accounts,
 * then loads the tenant's colleagues grouped by department. Typing in the search box swaps the
 * list for a server-side search, and clearing the box reloads the full list. Taps in either list,
 * or in the horizontal strip of picks, toggle an id in the static selectedIds set and a bean in
 * selectedList, and the confirm button shows the count. Confirming sends selectedIds to the invite
 * call and closes the screen on success.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.GroupColleagueAdapter;
import app.adapter.AddFirmBottomAdapter2;
import app.adapter.ImGroupAddColleagueAdapter;
import app.util.InputValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ImGroupAddColleagueActivity extends BaseActivity {
    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView returnButton;
    public EditText searchEdit;
    public ImageView clearButton;
    public RecyclerView selectedRecycler;
    /**
     * Beans shown in the bottom strip, kept in step with selectedIds by every toggle handler.
     * Picks from the full colleague list are copied into new beans holding only id and real name.
     */
    public ArrayList<ImGroupAddCollageueBean.DataBean> selectedList = new ArrayList<>();
    /**
     * Ids that will be sent to the invite call. The set is static, so it outlives this instance;
     * clearAndFinish and onDestroy both empty it so a later visit starts with no picks.
     */
    public static HashSet<String> selectedIds = new HashSet<>();
    /**
     * IM accounts of the group's current members, filled when the member request succeeds. Like
     * selectedIds it is static and is cleared on back and in onDestroy.
     */
    public static HashSet<String> memberAccounts = new HashSet<>();
    /**
     * Adapter for the horizontal strip of current picks; it is refilled from selectedList after
     * every toggle in any list.
     */
    public AddFirmBottomAdapter2 selectedAdapter;
    public Button confirmButton;
    /**
     * Set only when a search response is shown and replaced by each later one; it stays null until
     * the first search, hence the null check in the strip's handler.
     */
    public ImGroupAddColleagueAdapter searchAdapter;
    public RecyclerView memberRecycler;
    /**
     * Rebuilt each time the full list loads; it stays null until the first load succeeds.
     */
    public GroupColleagueAdapter colleagueAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_group_add_colleague;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        memberRecycler = findViewById(R.id.group_member_recyc);
        searchEdit = findViewById(R.id.group_search);
        confirmButton = findViewById(R.id.add_colleague);
        clearButton = findViewById(R.id.group_name_close);
        selectedRecycler = findViewById(R.id.click_recyc);
        InputValidator.applyInputFilters(searchEdit);
    }

    @Override
    public void initEvents() {
        titleView.setText("添加我的同事");
        intervalTop(titleBar);
        // The back button finishes the screen and also empties both static sets.
        RxViewUtil.RxViewOnclick(returnButton, () -> clearAndFinish());
        selectedAdapter = new AddFirmBottomAdapter2();
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The strip only lists picked items, so a tap here normally takes the branch that
                // removes the item from both collections.
                if (selectedIds.contains(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getId())) {
                    selectedIds.remove(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getId());
                    selectedList.remove((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position));
                } else {
                    selectedIds.add(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getId());
                    selectedList.add((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position));
                }

                // The label carries the count once anything is picked, e.g. three ids gives
                // "确定·3", and falls back to the plain label when the set is empty.
                if (selectedIds.size() > 0) {
                    confirmButton.setText("确定·" + selectedIds.size());
                } else {
                    confirmButton.setText("确定");
                }
                // The same selectedList instance is handed back to the adapter, then the whole
                // strip is redrawn.
                selectedAdapter.setNewData(selectedList);
                selectedAdapter.notifyDataSetChanged();
                // Whichever main list has been built is redrawn in full, because the removed
                // item's row position there is unknown.
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                if (colleagueAdapter != null) {
                    colleagueAdapter.notifyDataSetChanged();
                }
            }
        });
        RxViewUtil.RxViewOnclick(clearButton, () -> clearSearchText());
        Intent intent = getIntent();
        // The group id and tenant id are read once and captured by the confirm, search and member
        // callbacks below; a missing tenant id becomes an empty string.
        String imId = intent.getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        String tenId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        RxViewUtil.RxViewOnclick(confirmButton, () -> inviteColleagues(tenId, imId));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // On the keyboard's search action the keyboard is only hidden; the search itself
                // is driven by the text watcher. Returning false leaves the default action
                // handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so each keystroke either reloads the full list or starts a
                // new search request.
                String searchContent = searchEdit.getText().toString().trim();
                // A blank box (only whitespace counts as blank after trim) hides the clear button
                // and reloads the full colleague list.
                if (searchContent.equals("")) {
                    clearButton.setVisibility(View.GONE);
                    loadColleagues(tenId);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // Searches are not cancelled, so several responses may arrive out of order
                    // while the user types.
                    HttpGetMessage.getInstance().selectColleagues(tenId, searchContent, new ModelCallback<ImGroupAddCollageueBean>() {
                        @Override
                        public void onSuccess(ImGroupAddCollageueBean data) {
                            // A response is dropped if the box no longer holds the text it was
                            // sent for, so a slow reply for "ab" cannot overwrite results for
                            // "abc".
                            if (!searchContent.equals(searchEdit.getText().toString().trim())) {
                                return;
                            }
                            // A new adapter and layout manager replace whatever the shared
                            // RecyclerView was showing, including the full colleague list.
                            searchAdapter = new ImGroupAddColleagueAdapter(data.getData());
                            memberRecycler.setLayoutManager(new LinearLayoutManager(ImGroupAddColleagueActivity.this));
                            memberRecycler.setAdapter(searchAdapter);
                            searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // Same toggle as the strip: an id already picked is removed
                                    // from the set and its bean from selectedList, otherwise both
                                    // are added.
                                    if (selectedIds.contains(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getId())) {
                                        selectedIds.remove(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getId());
                                        selectedList.remove((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position));
                                    } else {
                                        selectedIds.add(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getId());
                                        selectedList.add((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position));
                                    }
                                    if (selectedIds.size() > 0) {
                                        confirmButton.setText("确定·" + selectedIds.size());
                                    } else {
                                        confirmButton.setText("确定");
                                    }
                                    selectedAdapter.setNewData(selectedList);
                                    selectedAdapter.notifyDataSetChanged();
                                    // Only the tapped row is redrawn here; the full list is
                                    // rebuilt with a new adapter when the box is cleared.
                                    searchAdapter.notifyItemChanged(position);
                                }
                            });
                        }

                        @Override
                        public void onError(String code) {
                            ToastUtil.toastLongMessage(code);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        String userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        // The colleague list loads only after the group members arrive. On error or failure
        // the message is shown and the list stays empty until the search text changes back to empty.
        HttpGetMessage.getInstance().selectGroupMembers(imId, userId, new ModelCallback<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean data) {
                // Each member's IM account is stored before the colleague list is requested, so
                // the set is filled by the time that list is first built.
                for (GroupMemberBean.DataBean item : data.getData()) {
                    memberAccounts.add(item.getImAccount());
                }
                // This is the first load of the full list; if the member request fails, the list
                // stays empty until the search box is cleared.
                loadColleagues(tenId);
            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void clearAndFinish() {
        finish();
        // finish() does not destroy the activity at once, so the static sets can still be cleared
        // afterwards; onDestroy clears them again.
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (memberAccounts != null) {
            memberAccounts.clear();
        }
    }

    private void clearSearchText() {
        searchEdit.setText("");
    }

    // 查询企业下同事
    public final void loadColleagues(String tenantId) {
        // Requests every colleague of the tenant with a null second argument and shows them
        // grouped by department in the shared list.
        HttpGetMessage.getInstance().Colleagues(tenantId, null, new ModelCallback<ImGroupColleagueBean>() {
            @Override
            public void onSuccess(ImGroupColleagueBean data) {
                // A reply that lands after the user has started typing is dropped so it does not
                // replace search results.
                if (!searchEdit.getText().toString().trim().equals("")) {
                    return;
                }
                // Departments are flattened into one list. With two departments of 3 and 2 users,
                // the list has 5 rows, and rows 0 and 3 are marked first.
                List<ImGroupColleagueBean.DataBean.UsersBean> allList = new ArrayList<>();
                for (ImGroupColleagueBean.DataBean item : data.getData()) {
                    for (int i = 0; i < item.getUsers().size(); i++) {
                        // Only a department's first user carries the header flag, the department
                        // name and the tenant id.
                        if (i == 0) {
                            item.getUsers().get(i).setFirst(true);
                            item.getUsers().get(i).setDeptName(item.getDeptName());
                            item.getUsers().get(i).setTenantId(item.getTenantId());
                        }
                        allList.add(item.getUsers().get(i));
                    }
                }
                colleagueAdapter = new GroupColleagueAdapter(allList);
                memberRecycler.setLayoutManager(new LinearLayoutManager(ImGroupAddColleagueActivity.this));
                memberRecycler.setAdapter(colleagueAdapter);
                colleagueAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Rows here are UsersBean, not the bean type held in selectedList, so
                        // membership is decided by id alone.
                        if (selectedIds.contains(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getId())) {
                            selectedIds.remove(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getId());
                            // Because the picked bean is a separate copy, it is found by comparing
                            // ids and removed through the iterator; every entry with that id is
                            // dropped.
                            for (Iterator<ImGroupAddCollageueBean.DataBean> it = selectedList.iterator(); it.hasNext(); ) {
                                ImGroupAddCollageueBean.DataBean item = it.next();
                                if (item.getId().equals(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getId())) {
                                    it.remove();
                                }
                            }
                        } else {
                            selectedIds.add(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getId());
                            // A new strip bean is built holding only the id and real name, so the
                            // strip can show the pick alongside those made from search results.
                            ImGroupAddCollageueBean.DataBean bean = new ImGroupAddCollageueBean.DataBean();
                            bean.setId(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getId());
                            bean.setRealName(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getRealName());
                            selectedList.add(bean);
                        }
                        if (selectedIds.size() > 0) {
                            confirmButton.setText("确定·" + selectedIds.size());
                        } else {
                            confirmButton.setText("确定");
                        }
                        selectedAdapter.setNewData(selectedList);
                        selectedAdapter.notifyDataSetChanged();
                        // Only the tapped row is redrawn; the strip was refreshed just above.
                        colleagueAdapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    // 邀请同事进群
    private void inviteColleagues(String tenantId, String imGroupId) {
        // With nothing picked the tap does nothing: no request and no message.
        if (selectedIds.size() > 0) {
            // The static set itself is passed as the list of ids to invite.
            HttpGetMessage.getInstance().inviteMyColleagues(tenantId, imGroupId, selectedIds, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean data) {
                    ToastUtil.toastLongMessage(data.getMsg());
                    // After a successful invite the screen closes, and onDestroy then empties both
                    // static sets.
                    finish();
                }

                @Override
                public void onError(String code) {
                    ToastUtil.toastLongMessage(code);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here covers exits that skip clearAndFinish, such as closing after a successful
        // invite.
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (memberAccounts != null) {
            memberAccounts.clear();
        }
    }
}
