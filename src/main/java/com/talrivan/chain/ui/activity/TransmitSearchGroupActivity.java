/*
 * Shows every group chat matching a keyword, opened from the forward search screen with the
 * keyword under "searchtxt". initEvents puts that keyword into the field, which fires the text
 * watcher registered in initViews and runs the first search; later edits search again with trimmed
 * text. Each applied response replaces the whole list with no row cap. Tapping a row asks for
 * confirmation and returns the group id with result code 103, which the opening screen passes on
 * to its own caller.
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
import android.widget.Toast;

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
import app.adapter.GroupMemberSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TransmitSearchGroupActivity extends BaseActivity{


    public TextView closeView;
    public ConstraintLayout searchLayout,emptyLayout;
    public EditText searchInput;
    public RecyclerView memberRecycler;
    public GroupMemberSearchAdapter groupAdapter;
    /**
     * Read from shared preferences at the start of initEvents, before setText triggers the first
     * search, so that request already carries them.
     */
    public String userId,tenantId;
    public ImageView backIcon;



    @Override
    public void handleIntent(Intent intent) {
    }


    @Override
    public void initViews() {

        closeView = findViewById(R.id.close);
        searchLayout = findViewById(R.id.group_search_lay);
        searchInput = findViewById(R.id.group_search);
        memberRecycler = findViewById(R.id.member_recyc);
        backIcon = findViewById(R.id.top_return);
        emptyLayout = findViewById(R.id.not_search);
        // The watcher is registered here so that it is already in place when initEvents sets the
        // incoming keyword into the field.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimmed, so "  abc " queries "abc"; onSuccess compares against the trimmed field
                // in the same way.
                String newKeyword = searchInput.getText().toString().trim();
                search(newKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    @Override
    public void initEvents() {
        userId= ShareUtils.getString(this,ConstantUtil.ID,"");
        tenantId= ShareUtils.getString(this,ConstantUtil.TENANT_ID,"");
        // The cursor is moved to the end of the prefilled keyword, so typing continues from the
        // end.
        String keyword=getIntent().getStringExtra("searchtxt");
        searchInput.setText(keyword);
        searchInput.setSelection(keyword.length());
        // The same status-bar offset as on the search screen: the status bar height is added to
        // the existing top margin.
        ConstraintLayout.LayoutParams lp=(ConstraintLayout.LayoutParams) searchLayout.getLayoutParams();
        lp.topMargin=lp.topMargin+ScreenUtils.getStatusHeight(this);
        searchLayout.setLayoutParams(lp);
        // The back icon closes only this screen and sets no result, so the search screen stays
        // open.
        RxViewUtil.RxViewOnclick(backIcon,()->{
            closeScreen();
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button asks ActivityCollector to finish the screen registered as
                // "SearchActivity" before closing this one.
                ActivityCollector.finish("SearchActivity");
                finish();
            }
        });


        groupAdapter = new GroupMemberSearchAdapter();
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.setAdapter(groupAdapter);

        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchBean.DataBeanX.DataBean dataBean= (SearchBean.DataBeanX.DataBean) adapter.getData().get(position);
                // Rows are groups, so each is forwarded by its id with the group flag true.
                showForwardDialog(dataBean.getId(), true);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_group;
    }

    /**
     * Same confirmation as on the search screen: confirming returns result code 103 with a
     * one-entry map under "forward_select_conversation_key" and closes, while cancelling only
     * dismisses.
     */
    public final void showForwardDialog(String convId, boolean isGroup) {
        //构建提示框
        final AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(this);
        alterDiaglog.setTitle("");
        alterDiaglog.setMessage(getString(R.string.forward_alert_title));
        alterDiaglog.setCancelable(true);
        alterDiaglog.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, Boolean> conversationKey = new HashMap<>();
                conversationKey.put(convId, isGroup);
                Intent intent=new Intent();
                intent.putExtra("forward_select_conversation_key", (HashMap<String, Boolean>) conversationKey);
                setResult(103, intent);
                finish();
                dialog.dismiss();
            }
        });
        alterDiaglog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alterDiaglog.create().show();
    }

    /**
     * Runs on every text change with the trimmed keyword, and also once at startup through the
     * prefilled text.
     */
    public final void search(String keyword){
        HttpGetMessage.getInstance().searchresult(keyword, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                    // A response for text the user has since changed is dropped, so a slow older
                    // reply cannot overwrite newer results.
                    if (!keyword.equals(searchInput.getText().toString().trim())) {
                        return;
                    }
                    // An empty response shows emptyLayout and clears the previous rows.
                    if (data.getData().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        groupAdapter.setNewData(new ArrayList<>());
                        groupAdapter.notifyDataSetChanged();
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        List<String> titleList = data.getData().stream().map(SearchBean.DataBeanX::getTitle).collect(Collectors.toList());
                        // Only the "群聊" section is used. A non-empty response without it is
                        // treated like no results: the empty view shows and the list is cleared.
                        if (titleList.contains("群聊")) {
                            for (SearchBean.DataBeanX dataBeanX : data.getData()) {
                                //群聊
                                if (dataBeanX.getTitle().equals("群聊")) {
                                    groupAdapter.setKeyword(keyword);
                                    // The full section list is shown with no five-row cap, unlike
                                    // the preview on the search screen.
                                    groupAdapter.setNewData(dataBeanX.getData());
                                    groupAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            groupAdapter.setNewData(new ArrayList<>());
                            groupAdapter.notifyDataSetChanged();
                        }
                    }

            }

            // Errors and failures clear the list and show the message.
            @Override
            public void onError(String error) {
                groupAdapter.setNewData(new ArrayList<>());
                groupAdapter.notifyDataSetChanged();
                Toast.makeText(TransmitSearchGroupActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String e) {
                groupAdapter.setNewData(new ArrayList<>());
                groupAdapter.notifyDataSetChanged();
                Toast.makeText(TransmitSearchGroupActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void closeScreen() {
        finish();
    }
}
