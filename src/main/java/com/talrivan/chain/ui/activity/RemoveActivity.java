/*
 * Lets the user pick group members and remove them from a group whose id arrives as an intent
 * extra. initViews binds the views. initEvents then loads the member list and wires a search field
 * that reloads either the matching members or all of them. It also installs tap handlers that
 * toggle a member's selection. The selection lives in three linked places: the id set sent to the
 * delete call, the list of chosen beans shown in a horizontal strip, and each bean's isclick flag
 * read by the list adapter. Every list load drops members with role "Owner", so the owner can
 * never be chosen.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupNBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.GroupMemberSelectAdapter2;
import app.adapter.GroupMemberAdapter3;
import app.util.InputValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RemoveActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView titleView;
    public ImageView backButton;
    public RecyclerView memberRecycler;
    public Button removeButton;
    public GroupMemberSelectAdapter2 memberAdapter;
    public GroupMemberAdapter3 selectedAdapter;
    public RecyclerView selectedRecycler;
    public EditText searchEdit;
    /**
     * Chosen member beans in tap order, shown in the lower strip. It stays null until the first
     * member load succeeds, and reuseSelectedBeans checks for that.
     */
    public ArrayList<GroupMemberBean.DataBean> selectedMembers;
    /**
     * Filled in initEvents from the USER_ID preference, with "" when that preference is unset.
     */
    public String currentUserId;
    public ConstraintLayout emptyLayout;
    /**
     * IM user ids of the chosen members. deleteMembers sends this set, and its size drives the
     * remove button's label.
     */
    public HashSet<String> selectedIds = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove;
    }

    private void exitActivity() {
        finish();
    }

    /**
     * Replaces, in place, each freshly loaded bean that has an already-selected counterpart with
     * the same IM user id. A reloaded or searched list then keeps the chosen members' isclick
     * marks and holds the very objects in selectedMembers, so a later tap can remove them from
     * that list. Before the first load has created selectedMembers it returns without changing
     * anything. The work grows with rows times selections.
     */
    private void reuseSelectedBeans(List<GroupMemberBean.DataBean> data) {
        if (selectedMembers == null) {
            return;
        }
        for (int k = 0; k < data.size(); k++) {
            for (GroupMemberBean.DataBean selected : selectedMembers) {
                if (TextUtils.equals(selected.getImUserId(), data.get(k).getImUserId())) {
                    data.set(k, selected);
                }
            }
        }
    }

    /**
     * Receives the group id. It does nothing when no member is selected, so tapping the button
     * with an empty selection sends no request. On error or failure only a toast is shown and the
     * selection stays as it was.
     */
    private void deleteMembers(String str) {
        if (this.selectedIds.size() == 0) {
            return;
        }
        HttpGetMessage.getInstance().deleteGroupMember(str, this.selectedIds, new com.tencent.qcloud.tuicore.modelpersenter.ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                ToastUtil.toastLongMessage(msgBean.getMsg());
                // Closing only after a successful reply keeps the screen and its selection open
                // when the delete fails.
                finish();
            }

            @Override
            public void onError(String str) {
                ToastUtil.toastLongMessage(str);
            }

            @Override
            public void onFailure(String str) {
                ToastUtil.toastLongMessage(str);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        this.topBar = findViewById(R.id.top_tit);
        this.titleView = findViewById(R.id.top_title);
        this.backButton = findViewById(R.id.top_return);
        this.memberRecycler = findViewById(R.id.group_member_recyc );
        this.removeButton = findViewById(R.id.add_colleague);
        this.selectedRecycler = findViewById(R.id.click_recyc);
        this.searchEdit = findViewById(R.id.group_search);
        InputValidator.applyInputFilters( searchEdit);
        this.emptyLayout = findViewById(R.id.not_search );

    }


    @Override
    public void initEvents() {
        memberAdapter = new GroupMemberSelectAdapter2();
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.setAdapter (memberAdapter);
        // Group id, shared by the delete call and every member load below.
        String string = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        // Search and cleared-field reloads send this USER_ID value; the first load below reads
        // the same value as ConstantUtil.ID.
        currentUserId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        titleView.setText ("移出成员");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> exitActivity());

        searchEdit.addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Reads the field's own trimmed text, so a query made only of spaces counts as
                // empty and reloads the full list instead of searching.
                String trim = RemoveActivity.this.searchEdit.getText ().toString().trim();
                if (!trim.equals("")) {
                    RemoveActivity.this.memberAdapter.setKeyword(trim);
                    // Each text change sends its own search request with the trimmed text.
                    HttpGetMessage.getInstance().searchGroupMembers(string, RemoveActivity.this.currentUserId, trim, new ModelCallback<SearchGroupNBean>() {
                        @Override
                        public void onSuccess(SearchGroupNBean searchGroupNBean) {
                            if (!trim.equals(RemoveActivity.this.searchEdit.getText().toString().trim())) {
                                return;
                            }
                            // 遍历成员列表并移除不符合条件的成员
                            if (searchGroupNBean.getData().size() > 0) {
                                Iterator<GroupMemberBean.DataBean> iterator = searchGroupNBean.getData().iterator();
                                while (iterator.hasNext()) {
                                    GroupMemberBean.DataBean dataBean = iterator.next();
                                    if (dataBean.getRole().equals("Owner")) {
                                        iterator.remove(); // 使用迭代器的 remove() 方法来移除当前元素
                                    }
                                }

                                // The size check runs before the owner filter, so the placeholder
                                // is shown here when only the owner matched.
                                RemoveActivity.this.emptyLayout.setVisibility (searchGroupNBean.getData().size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                RemoveActivity.this.emptyLayout.setVisibility (View.VISIBLE);
                            }

                            // A search reply may arrive after the field was cleared. Replies for
                            // a query other than the current field text are dropped above.
                            if (RemoveActivity.this.searchEdit.getText ().toString().trim ().equals ("")) {
                                RemoveActivity.this.memberAdapter.setKeyword ("");
                            }
                            // Runs before the list reaches the adapter, so the rows display the
                            // swapped-in selected beans with their marks.
                            reuseSelectedBeans(searchGroupNBean.getData());
                            RemoveActivity.this.memberAdapter.setNewData ( searchGroupNBean.getData ());
                            RemoveActivity.this.memberAdapter.notifyDataSetChanged ();
                        }
                        @Override
                        public void onError(String str) { }
                        @Override
                        public void onFailure(String msg) {}
                    });
                } else {
                    // Clearing the field hides the no-results placeholder at once, before the full
                    // list comes back.
                    RemoveActivity.this.emptyLayout.setVisibility (View.GONE);
                    HttpGetMessage.getInstance().selectGroupMembers(string, RemoveActivity.this.currentUserId, new ModelCallback<GroupMemberBean>() {
                        @Override
                        public void onSuccess(GroupMemberBean groupMemberBean) {

                                // 遍历成员列表并移除不符合条件的成员
                                Iterator<GroupMemberBean.DataBean> iterator = groupMemberBean.getData().iterator();
                                while (iterator.hasNext()) {
                                    GroupMemberBean.DataBean dataBean = iterator.next();
                                    if (dataBean.getRole().equals("Owner")) {
                                        iterator.remove(); // 使用迭代器的 remove() 方法来移除当前元素
                                    }
                                }
                                RemoveActivity.this.memberAdapter.setKeyword("");
                                // The title changes from the initial label to a member count only
                                // on this reload. For example, 6 members including one owner show
                                // "群成员(5)". The first load leaves the title as set above.
                                RemoveActivity.this.titleView.setText("群成员(" + groupMemberBean.getData().size() + ")");
                                reuseSelectedBeans(groupMemberBean.getData());
                                RemoveActivity.this.memberAdapter.setNewData(groupMemberBean.getData());
                                RemoveActivity.this.memberAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onError(String str) {
                            ToastUtil.toastLongMessage(str);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // The handler reads selectedIds at tap time, so it always sends the selection current at
        // that moment.
        RxViewUtil.RxViewOnclick(removeButton, () -> deleteMembers(string));
        String string2 = ShareUtils.getString(this, ConstantUtil.ID, "");
        // The tap handler and selectedMembers are set up only when this first load succeeds, so
        // member taps before then do nothing. On error the list stays empty and the message is shown.
        HttpGetMessage.getInstance().selectGroupMembers(string, string2, new ModelCallback<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean groupMemberBean) {
                // 遍历成员列表并移除不符合条件的成员
                Iterator<GroupMemberBean.DataBean> iterator = groupMemberBean.getData().iterator();
                while (iterator.hasNext()) {
                    GroupMemberBean.DataBean dataBean = iterator.next();
                    if (dataBean.getRole().equals("Owner")) {
                        iterator.remove(); // 使用迭代器的 remove() 方法来移除当前元素
                    }
                }
                // Creating the list only here is what enables reuseSelectedBeans. The list starts
                // empty on each successful first load.
                selectedMembers = new ArrayList<>();
                memberAdapter.setNewData(groupMemberBean.getData());
                memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                   @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        // Toggles the tapped row. If its IM user id is already chosen, the id, the
                        // bean's mark and the bean in selectedMembers are all removed; otherwise
                        // all three are added. The three must change together, since the delete
                        // uses the ids while the rows and the strip show the beans.
                        if (selectedIds.contains(((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).getImUserId())) {
                            selectedIds.remove(((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).getImUserId());
                            ((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).setIsclick(false);
                            selectedMembers.remove((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i));
                        } else {
                            selectedIds.add(((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).getImUserId());
                            ((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).setIsclick(true);
                            selectedMembers.add((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i));
                        }

                        if(selectedIds.size()>0){
                            // The label shows the count, so two chosen members give "移出·2". It
                            // goes back to plain "移出" at zero.
                            removeButton.setText("移出·"+selectedIds.size());
                        }else {
                            removeButton.setText("移出");
                        }
                        memberAdapter.notifyDataSetChanged();
                        // The strip is given selectedMembers itself, so later changes to that list
                        // show up after the next notify.
                        selectedAdapter.setNewData(selectedMembers);
                        selectedAdapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onError(String str) {
                ToastUtil.toastLongMessage(str);
            }
            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
        // Horizontal strip listing the chosen members.
        selectedAdapter = new GroupMemberAdapter3();
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Rows here are the beans in selectedMembers, so a tap normally deselects: the id,
                // the mark and the bean are dropped. The main list is then refreshed, so a row
                // holding the same bean loses its mark too. The add branch mirrors the member list
                // handler.
                if (selectedIds.contains(((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).getImUserId())) {
                    selectedIds.remove(((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).getImUserId());
                    ((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).setIsclick(false);
                    selectedMembers.remove((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i));
                } else {
                    selectedIds.add(((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).getImUserId());
                    ((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i)).setIsclick(true);
                    selectedMembers.add((GroupMemberBean.DataBean) baseQuickAdapter.getData().get(i));
                }
                if(selectedIds.size()>0){
                    removeButton.setText("移出·"+selectedIds.size());
                }else {
                    removeButton.setText("移出");
                }
                memberAdapter.notifyDataSetChanged();
                selectedAdapter.setNewData(selectedMembers);
                selectedAdapter.notifyDataSetChanged();
            }
        });
    }
}
