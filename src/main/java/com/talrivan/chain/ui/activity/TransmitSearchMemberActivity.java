/*
 * Lets the user search contacts by keyword and pick one as the forward target, which goes back to
 * the caller as an activity result. The text watcher calls performSearch on every edit. Each reply
 * is dropped unless its keyword still equals the field's trimmed text, so a late reply for an
 * older keyword cannot replace newer results. initEvents reads userId and tenantId before it puts
 * the incoming keyword into the field, so the first search triggered by that setText already
 * carries both ids. Tapping a result opens a confirm dialog, and confirming sets the result and
 * finishes.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.MemberSearchAdapter2;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

/**
 * 转发搜索联系人页面
 */

public class TransmitSearchMemberActivity extends BaseActivity {

    /**
     * Besides finishing this page, the close button also finishes the activity registered as
     * "SearchActivity" in ActivityCollector.
     */
    public TextView close;
    /**
     * Its top margin is increased by the status bar height in initEvents.
     */
    public ConstraintLayout searchLayout;
    public EditText searchEdit;
    public RecyclerView memberRecycler;
    public MemberSearchAdapter2 memberAdapter;
    public ImageView topReturn;
    /**
     * Shown by clearResults and hidden when a reply contains at least one group.
     */
    public ConstraintLayout emptyLayout;

    /**
     * Read from ShareUtils in initEvents (empty string when absent) and sent with every search.
     */
    public String userId;
    public String tenantId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_member;
    }

    @Override
    public void initViews() {
        close = findViewById(R.id.close);
        searchLayout = findViewById(R.id.group_search_lay);
        searchEdit = findViewById(R.id.group_search);
        memberRecycler = findViewById(R.id.member_recyc);
        topReturn = findViewById(R.id.top_return);
        emptyLayout = findViewById(R.id.not_search);

        // Only onTextChanged does work, so every change sends a request; clearing the field sends
        // a search for the empty string.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The field is read and trimmed here, so "  ab " is searched as "ab", and
                // onSuccess compares against the same trimmed form.
                String search = searchEdit.getText().toString().trim();
                performSearch(search);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initEvents() {
        userId = ShareUtils.getString(TransmitSearchMemberActivity.this, ConstantUtil.ID, "");
        tenantId = ShareUtils.getString(TransmitSearchMemberActivity.this , ConstantUtil.TENANT_ID, "");

        // The "searchtxt" extra seeds the field, and the setText call fires the watcher, which
        // starts the first search.
        String keyword = getIntent().getStringExtra("searchtxt") ;
        searchEdit.setText(keyword);
        // Puts the cursor after the seeded keyword so typing continues at the end.
        searchEdit.setSelection(keyword.length());
        // Adding to the existing margin keeps the layout's own offset; for example, a 10px margin
        // plus a 24px status bar gives 34px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchLayout.getLayoutParams();
        layoutParams.topMargin += ScreenUtils.getStatusHeight(TransmitSearchMemberActivity.this);
        searchLayout.setLayoutParams(layoutParams);

        RxViewUtil.RxViewOnclick(topReturn, () -> {
            exitPage();
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both this page and the activity registered as "SearchActivity" are closed, so
                // the user leaves the whole search flow at once.
                ActivityCollector.finish("SearchActivity");

                finish();
            }
        });

        memberAdapter = new MemberSearchAdapter2();
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.setAdapter(memberAdapter);
        // Any child click in a row forwards to that row's IM account, with isGroup false because
        // every row here is a contact.
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String chatId = ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount();
                showForwardConfirm(chatId, false);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    // 关闭页面
    private void exitPage() {
        finish();
    }

    /**
     * Builds a yes/no dialog. Yes returns a one-entry map of id to isGroup, sets the result and
     * finishes; Cancel only dismisses and keeps the page open.
     */
    public final void showForwardConfirm(String id, boolean isGroup) {
        // 显示提示框
        AlertDialog.Builder builder = new AlertDialog.Builder(TransmitSearchMemberActivity.this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.forward_alert_title));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, Boolean> targetIds = new HashMap<>();
                targetIds.put(id, isGroup);
                Intent intent = new Intent();
                intent.putExtra("forward_select_conversation_key", targetIds);
                // The caller has to match result code 103 and the
                // "forward_select_conversation_key" extra to read the chosen target.
                setResult(103, intent);
                finish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 取消
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Empties the list and shows the empty view. It is used for an empty reply, a reply with no
     * contact group, and both error callbacks.
     */
    private void clearResults() {
        memberAdapter.setNewData(new ArrayList<>());
        memberAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void performSearch(String search){
        HttpGetMessage.getInstance().searchresult(
                search,
                userId,
                tenantId,
                new ModelCallback<SearchBean>() {
                    @Override
                    public void onSuccess(SearchBean data) {
                        // For example, typing "a" then "ab" sends two requests; if the "a" reply
                        // arrives last, "a" does not equal "ab" and it is ignored.
                        if (!search.equals(searchEdit.getText().toString().trim())) {
                            return;
                        }
                        // getData() is the list of result groups; an empty list means nothing
                        // matched.
                        if (data.getData().size() == 0){
                            clearResults();
                        }else {
                            // The empty view is hidden before the groups are checked; the else
                            // branch shows it again through clearResults.
                            emptyLayout.setVisibility(View.GONE);
                            // Only the group titled "联系人" is shown; other groups in the reply are
                            // ignored, and if no group has that title the list is cleared.
                            if (data.getData().stream().map(SearchBean.DataBeanX::getTitle)
                                    .collect(Collectors.toList()).contains("联系人")){
                                // Each group titled "联系人" replaces the adapter data, so if several
                                // share the title, the last one stays on screen.
                                for (SearchBean.DataBeanX groupdata : data.getData()){
                                    if (groupdata.getTitle().equals("联系人")){
                                        // The matched keyword is handed to the adapter together
                                        // with the rows.
                                        memberAdapter.setKeyword(search);
                                        memberAdapter.setNewData(groupdata.getData());
                                        memberAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                clearResults();
                            }
                        }
                    }

                    // Errors clear the previous list, show the empty view and a short message.
                    @Override
                    public void onError(String error) {
                        clearResults();
                        Toast.makeText(TransmitSearchMemberActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    // Handled the same way as onError; only the callback that delivers the message
                    // differs.
                    @Override
                    public void onFailure(String exception) {
                        clearResults();
                        Toast.makeText(TransmitSearchMemberActivity.this, exception, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }
}
