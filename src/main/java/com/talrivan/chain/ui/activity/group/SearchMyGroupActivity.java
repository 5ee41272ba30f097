/*
 * Searches the user's groups by the typed text and shows the matches as a tree. Each successful
 * search flattens the returned top-level groups and their direct children into one list, with each
 * parent followed by its children. It then builds a fresh GroupTreeAdapter2 over that list.
 * Tapping a leaf opens GroupEnterpriseActivity with the node's id and name, and a CANCEL_GROUP
 * click event reruns the search with the current text.
 */
package com.talrivan.chain.ui.activity.group;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.tree.Node;

import app.adapter.v4.GroupTreeAdapter2;
import app.adapter.v4.TreeRecyclerAdapter;
import app.event.ClickEvent;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMyGroupActivity extends BaseActivity {
    public TextView cancelText;
    public EditText queryEdit;
    public RecyclerView recyclerView;
    /**
     * A flat list of parents followed by their children, reused across searches. It is cleared on
     * each successful response so results do not pile up, and the same list object is passed to
     * each new adapter.
     */
    public List<MyGroupListBean.DataBean> groups = new ArrayList<MyGroupListBean.DataBean>();
    public GroupTreeAdapter2 adapter;
    /**
     * Only leaf nodes navigate, so taps on other nodes do nothing here. The id is turned into a
     * string before it goes into the intent.
     */
    public TreeRecyclerAdapter.OnItemClickListener nodeClickListener = new TreeRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(Node node, int position) {
            if (node.isLeaf()) {
                Intent intent = new Intent(SearchMyGroupActivity.this, GroupEnterpriseActivity.class);
                intent.putExtra("id", node.getId() + "");
                intent.putExtra("name", node.getName());
                startActivity(intent);
            }
        }
    };
    public ConstraintLayout emptyLayout;
    public ImageView clearIcon;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the search key is handled. A blank or space-only query shows a toast
                // instead of calling the server.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(queryEdit.getText().toString().trim())) {
                        showToast("搜索内容不能为空");
                    } else {
                        //调用搜索接口
                        startSearch();
                    }
                }
                return false;
            }
        });
        // The clear icon shows whenever the field holds any character, including spaces.
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text does not rerun the search or remove the tree already shown.
                queryEdit.setText("");
                clearIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initViews() {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        emptyLayout = (ConstraintLayout) findViewById(R.id.ctl_not_val);
        queryEdit = (EditText) findViewById(R.id.edit_query);
        cancelText = (TextView) findViewById(R.id.tv_search_cancel);
        clearIcon = (ImageView) findViewById(R.id.iv_clear_search);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip a full re-layout.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Item insert and remove animations run for 300 ms each.
        recyclerView.getItemAnimator().setAddDuration(300);
        recyclerView.getItemAnimator().setRemoveDuration(300);
        UiUtil.enableFocusAndKeyboard(this, queryEdit);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            }
        });
    }

    public final void startSearch() {
        // One request returns the whole matching tree, so there is no paging and no loading
        // indicator.
        HttpGetMessage.getInstance().getGroupTree(queryEdit.getText().toString(), new ModelCallback<MyGroupListBean>() {
            @Override
            public void onSuccess(MyGroupListBean model) {
                // With zero results the empty layout is shown, and the code below still runs,
                // building an adapter over an empty list.
                if (model.getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                groups.clear();
                for (int i = 0; i < model.getData().size(); i++) {
                    // Only direct children are flattened here, so deeper descendants are not added
                    // by this loop.
                    List<MyGroupListBean.DataBean> datas = model.getData().get(i).getChildren();
                    groups.add(model.getData().get(i));
                    if (datas != null) {
                        for (int k = 0; k < datas.size(); k++) {
                            //编号不以0开头时将编号附加到标题后
                            if (datas.get(k).getOrgNum().startsWith("0")) {
                                datas.get(k).setTitle(datas.get(k).getTitle());
                            } else {
                                datas.get(k).setTitle(datas.get(k).getTitle() + "(" + datas.get(k).getOrgNum() + ")");
                            }
                            groups.add(datas.get(k));
                        }
                    }
                }
                Log.d("Data--", groups.toString());
                try {
                    // A new adapter is built for every search, with the list size as the last
                    // argument. If the constructor throws IllegalAccessException, the trace is
                    // printed and the previous adapter stays attached.
                    adapter = new GroupTreeAdapter2<>(recyclerView, SearchMyGroupActivity.this, groups, groups.size());
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(nodeClickListener);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Errors and failures leave the current tree and empty-state visibility unchanged.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String failure) {

            }
        });
    }

    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        // The base handling runs first. A CANCEL_GROUP event then reruns the search with whatever
        // text is in the field, without the emptiness check that the search key uses.
        super.onClickEvent(clickEvent);
        if (clickEvent.type == ClickEvent.EventType.CANCEL_GROUP) {
            //取消群组后刷新数据
            startSearch();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_my_group;
    }
}
