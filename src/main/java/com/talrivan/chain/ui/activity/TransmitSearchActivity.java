/*
 * Lets the user find a contact or group chat to forward to, querying the server on every change of
 * the search field and filling two result lists. search sends the text with userId and tenantId
 * through HttpGetMessage, and applies a response only if the field still holds that text. The
 * contact and group sections each show at most five rows, plus a "more" view that opens a
 * full-list screen. Picking a row, here or on a full-list screen, ends this screen with result
 * code 103 and a one-entry map from conversation id to a group flag.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.GroupSearchAdapter;
import app.adapter.GroupMemberSearchAdapter;
import app.adapter.MemberSearchAdapter2;
import app.adapter.UserSearchAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TransmitSearchActivity extends BaseActivity {

    public TextView closeView;
    public ConstraintLayout searchLayout;
    public EditText searchInput;
    public RecyclerView memberRecycler,groupRecycler;
    public ConstraintLayout memberTitle,groupTitle;
    public MemberSearchAdapter2 memberAdapter;
    public GroupMemberSearchAdapter groupAdapter;
    /**
     * The section containers are all hidden at the start of each applied response; search shows
     * only the ones whose title appears in it.
     */
    public ConstraintLayout zzContainer,userContainer,mpContainer,groupContainer,emptyLayout,memberMoreLayout,groupMoreLayout;
    /**
     * Read from shared preferences in initEvents, defaulting to an empty string, and sent with
     * every search request.
     */
    public String userId,tenantId;
    public UserSearchAdapter mpAdapter;
    public ConstraintLayout mpMoreLayout,zzMoreLayout;
    public GroupSearchAdapter zzAdapter;
    public ImageView clearIcon;

    @Override
    public void handleIntent(Intent intent) {

    }


    /**
     * Binds the views and gives each result RecyclerView a vertical LinearLayoutManager and its
     * adapter: contacts go to memberRecycler through memberAdapter, groups to groupRecycler
     * through groupAdapter.
     */
    @Override
    public void initViews() {

        userContainer = findViewById(R.id.user_clayout);
        mpContainer = findViewById(R.id.mp_clayout);
        groupContainer = findViewById(R.id.group_clayout);
        closeView = findViewById(R.id.close);
        searchLayout = findViewById(R.id.group_search_lay);
        searchInput = findViewById(R.id.group_search);
        memberRecycler = findViewById(R.id.member_recyc);
        groupRecycler = findViewById(R.id.group_recyc);
        memberTitle = findViewById(R.id.member_title);
        groupTitle = findViewById(R.id.group_title);
        RecyclerView zzRecycler = findViewById(R.id.zz_recyc);
        RecyclerView mpRecycler = findViewById(R.id.mp_recyc);
        memberAdapter = new MemberSearchAdapter2();
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        zzAdapter = new GroupSearchAdapter();
        memberRecycler.setAdapter(memberAdapter);

        groupAdapter = new GroupMemberSearchAdapter();
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupRecycler.setAdapter(groupAdapter);

        zzRecycler.setLayoutManager(new LinearLayoutManager(this));
        zzRecycler.setAdapter(zzAdapter);

        mpAdapter = new UserSearchAdapter();
        mpRecycler.setLayoutManager(new LinearLayoutManager(this));
        mpRecycler.setAdapter(mpAdapter);
        emptyLayout = findViewById(R.id.not_search);

        memberMoreLayout = findViewById(R.id.member_more);
        groupMoreLayout = findViewById(R.id.group_more);

        mpMoreLayout = findViewById(R.id.mp_more);
        zzMoreLayout = findViewById(R.id.zz_more);

        userContainer = findViewById(R.id.user_clayout);
        mpContainer = findViewById(R.id.mp_clayout);
        groupContainer = findViewById(R.id.group_clayout);
        zzContainer = findViewById(R.id.zz_clayout);
        clearIcon = findViewById(R.id.group_name_close);
        // Emptying the field fires the text watcher, which hides the clear icon and runs
        // search(""); that response then leaves every section hidden.
        clearIcon.setOnClickListener(v -> searchInput.setText(""));
    }

    @Override
    public void initEvents() {
        // Adds the status bar height to the layout's own top margin so the search bar sits below
        // the status bar; for example a 10px margin with a 72px status bar becomes 82px.
        ConstraintLayout.LayoutParams lp=(ConstraintLayout.LayoutParams) searchLayout.getLayoutParams();
        lp.topMargin=lp.topMargin+ScreenUtils.getStatusHeight(this);
        searchLayout.setLayoutParams(lp);

        // These are read before the text watcher is registered, so every search triggered by
        // typing already carries them.
        userId= ShareUtils.getString(this,ConstantUtil.ID,"");
        tenantId= ShareUtils.getString(this,ConstantUtil.TENANT_ID,"");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field untrimmed rather than the changed range, so " a" and "a"
                // are different queries here.
                String newKeyword = searchInput.getText().toString();
                if(!newKeyword.equals("")){
                    clearIcon.setVisibility(View.VISIBLE);
                }else{
                    clearIcon.setVisibility(View.GONE);
                }
                // Every change sends a request, so responses can arrive out of order; onSuccess
                // drops any whose keyword no longer matches the field.
                search(newKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听键盘搜索
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action hides the keyboard. Returning false leaves the
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the adapter holding DataBean rows. A contact is forwarded by
                // its IM account with the group flag false.
                SearchBean.DataBeanX.DataBean dataBean= (SearchBean.DataBeanX.DataBean) adapter.getData().get(position);
                showForwardDialog(dataBean.getImAccount(), false);
            }
        });

        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchBean.DataBeanX.DataBean dataBean= (SearchBean.DataBeanX.DataBean) adapter.getData().get(position);
                // A group is forwarded by its id with the group flag true, which is how the caller
                // tells the two kinds of target apart.
                showForwardDialog(dataBean.getId(), true);
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Asks for confirmation before forwarding. Confirming puts convId mapped to isGroup under
     * "forward_select_conversation_key", sets result code 103 and closes the screen. Cancelling,
     * pressing back or tapping outside only dismisses the dialog and sets no result.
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
                // The cast holds because the map was created as a HashMap, which lets it travel in
                // the Intent as a Serializable extra.
                intent.putExtra("forward_select_conversation_key", (HashMap<String, Boolean>) conversationKey);
                // The result is set before finish so the calling screen receives it.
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
     * Sends keyword with userId and tenantId and rebuilds the sections from the response. onError
     * and onFailure leave the current results unchanged.
     */
    public final void search(String keyword){
        // onSuccess ignores a response whose keyword no longer matches the field's current text.
        HttpGetMessage.getInstance().searchresult(keyword, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                String c=searchInput.getText().toString();
                if(!c.equals(keyword)){
                    return;
                }
                // Everything is hidden first, so a section missing from this response does not
                // keep showing rows from an earlier keyword.
                zzContainer.setVisibility(View.GONE);
                userContainer.setVisibility(View.GONE);
                mpContainer.setVisibility(View.GONE);
                groupContainer.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                // If the field is empty, every section and the no-results view stay hidden.
                if(!c.equals("")) {
                    // The "more" handlers are registered with this response's keyword, so the
                    // full-list screen opens with the same text that produced these rows.
                    RxViewUtil.RxViewOnclick(memberMoreLayout, () -> openMemberSearch(keyword));
                    RxViewUtil.RxViewOnclick(groupMoreLayout, () -> openGroupSearch(keyword));
                    if (data.getData().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);

                        // The section titles are collected first so that each section's container
                        // is shown only when the response contains that section.
                        List<String> titleList = data.getData().stream().map(SearchBean.DataBeanX::getTitle).collect(Collectors.toList());
                        if (titleList.contains("联系人")) {
                            userContainer.setVisibility(View.VISIBLE);
                            for (SearchBean.DataBeanX dataBeanX : data.getData()) {
                                //联系人
                                if (dataBeanX.getTitle().equals("联系人")) {
                                    memberAdapter.setKeyword(keyword);
                                    // Caps the preview at five rows. With 8 contacts, rows 0 to 4
                                    // are shown and the "more" view appears; with exactly 5
                                    // contacts, all five are shown and it stays hidden.
                                    if (dataBeanX.getData().size() > 5) {
                                        memberMoreLayout.setVisibility(View.VISIBLE);
                                        List<SearchBean.DataBeanX.DataBean> subList = dataBeanX.getData().subList(0, 5);
                                        memberAdapter.setNewData(subList);
                                    } else {
                                        memberMoreLayout.setVisibility(View.GONE);
                                        memberAdapter.setNewData(dataBeanX.getData());
                                    }
                                    memberAdapter.notifyDataSetChanged();
                                }
                            }
                        }


                        // Group results follow the same five-row rule, with groupMoreLayout as
                        // their "more" view.
                        if (titleList.contains("群聊")) {
                            groupContainer.setVisibility(View.VISIBLE);
                            for (SearchBean.DataBeanX dataBeanX : data.getData()) {
                                //群聊
                                if (dataBeanX.getTitle().equals("群聊")) {
                                    groupAdapter.setKeyword(keyword);
                                    if (dataBeanX.getData().size() > 5) {
                                        groupMoreLayout.setVisibility(View.VISIBLE);
                                        List<SearchBean.DataBeanX.DataBean> subList = dataBeanX.getData().subList(0, 5);
                                        groupAdapter.setNewData(subList);
                                    } else {
                                        groupMoreLayout.setVisibility(View.GONE);
                                        groupAdapter.setNewData(dataBeanX.getData());
                                    }
                                    groupAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String e) {

            }
        });

    }

    /**
     * A full-list screen opened with request 103 reports a pick with result 103. That Intent,
     * holding the selection map, is passed up unchanged, so the caller gets the same result shape
     * as a pick made here. Any other result, such as leaving without a pick, keeps this screen
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==103 && resultCode==103){
            setResult(103,data);
            finish();
        }
    }


    /**
     * The keyword goes under "searchtxt", where the full-list screen reads it to prefill its
     * field. Request code 103 is the one onActivityResult checks for.
     */
    private void openMemberSearch(String keyword){
        Intent intent = new Intent(TransmitSearchActivity.this, TransmitSearchMemberActivity.class);
        intent.putExtra("searchtxt",keyword);
        startActivityForResult(intent,103);
    }

    private void openGroupSearch(String keyword){
        Intent intent = new Intent(TransmitSearchActivity.this, TransmitSearchGroupActivity.class);
        intent.putExtra("searchtxt",keyword);
        startActivityForResult(intent,103);
    }
}
