/*
 * Shows the members of the current tenant, and replaces the list with search results as the user
 * types. The tenant id comes from preferences once in initEvents. loadColleagues flattens
 * department groups into one list for GroupMemberAdapter4, and a non-blank keyword calls
 * selectColleagues and shows FirmMemberAdapter. The requestSeq counter makes sure only the reply
 * to the latest text change replaces the adapter. emptyView is toggled by each reply.
 */
package com.talrivan.chain.ui.activity;

import android.content.Context;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.FirmMemberAdapter;
import app.adapter.GroupMemberAdapter4;
import app.util.InputValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业成员页面
 */
public class FirmMemberActivity extends BaseActivity {

    public TextView titleView;
    public ImageView returnView;
    public ViewGroup topBar;

    public RecyclerView memberRecycler;
    public EditText searchInput;
    public Button addColleagueButton;
    public ImageView clearSearchView;

    public GroupMemberAdapter4 memberAdapter;
    public FirmMemberAdapter searchAdapter;

    public ConstraintLayout emptyView;

    /**
     * Only onTextChanged increments this counter. loadColleagues captures its current value
     * without incrementing, so the initial full-list load is discarded once any text change
     * happens. For example, the init load captures 0, typing "a" makes it 1, and the late init
     * reply with 0 is ignored.
     */
    private int requestSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_member;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        topBar=findViewById(R.id.top_tit);
        titleView=findViewById(R.id.top_title);
        returnView=findViewById(R.id.top_return);
        memberRecycler=findViewById(R.id.group_member_recyc);
        searchInput=findViewById(R.id.group_search);
        addColleagueButton=findViewById(R.id.add_colleague);
        clearSearchView=findViewById(R.id.group_name_close);
        emptyView=findViewById(R.id.not_search);
        InputValidator.applyInputFilters(searchInput);

    }

    @Override
    public void initEvents() {
        titleView.setText("我的企业成员");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(returnView, this::closeSelf);
        RxViewUtil.RxViewOnclick(clearSearchView,this::clearSearchText);
        getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
         // Captured by the text watcher and by the initial load, so every search in this activity
         // uses the tenant stored at creation.
         String tenantId=ShareUtils.getString(this, ConstantUtil.TENANT_ID,"");



        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank text after trimming hides the clear icon and reloads the full list. Any
                // other text sends its own search request, and only the latest response replaces the adapter.
                final int seq=++requestSeq;
                String keyword=searchInput.getText().toString().trim();
                if (keyword.equals("")){
                    clearSearchView.setVisibility(View.GONE);

                    //加载通讯录信息
                    loadColleagues(tenantId);
                }else {
                    clearSearchView.setVisibility(View.VISIBLE);
                    HttpGetMessage.getInstance().selectColleagues(tenantId,keyword, new ModelCallback<ImGroupAddCollageueBean>() {
                        @Override
                        public void onSuccess(ImGroupAddCollageueBean bean) {
                            // Stale replies are dropped; for example, typing "ab" quickly makes
                            // seq 1 for "a" and 2 for "ab", and a late reply for "a" is ignored.
                            if (seq!=requestSeq) return;
                            // The empty view is driven by the size of this reply, so a search with
                            // no matches shows it.
                            if (bean.getData().size()==0){
                                emptyView.setVisibility(View.VISIBLE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                            }

                            // Each search reply attaches a new adapter, replacing the full list or
                            // an earlier search.
                            searchAdapter=new FirmMemberAdapter(bean.getData());
                            memberRecycler.setLayoutManager(new LinearLayoutManager(FirmMemberActivity.this));
                            memberRecycler.setAdapter(searchAdapter);
                            searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {


                                }
                            });
                        }

                        @Override
                        public void onError(String bean) {
                            ToastUtil.toastLongMessage(bean);
                        }

                        @Override
                        public void onFailure(String bean) {
                            ToastUtil.toastLongMessage(bean);

                        }
                    });

                }

            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The search key only hides the keyboard, because searching already runs on every text
        // change; returning false leaves the event unconsumed.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    FirmMemberActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                }
                return false;
            }
        });

        //加载通讯录信息
        loadColleagues(tenantId);



    }
    /**
     * Emptying the field fires onTextChanged, which hides this icon, increments requestSeq and
     * reloads the full list.
     */
    private void clearSearchText(){
        searchInput.setText("");

    }
    /**
     * Loads all colleagues of the tenant and shows them as one flat list. It captures requestSeq
     * without incrementing it, so a reply arriving after a newer text change is dropped. When
     * blank text triggers this load, onTextChanged has already incremented the counter, so this
     * reply counts as the latest.
     */
    public final void loadColleagues(String tenantId){
        final int seq=requestSeq;
        HttpGetMessage.getInstance().Colleagues(tenantId, null, new ModelCallback<ImGroupColleagueBean>() {
            @Override
            public void onSuccess(ImGroupColleagueBean bean) {
                if (seq!=requestSeq) return;
                // Visibility follows the number of department groups in the reply, not the number
                // of users after flattening.
                if (bean.getData().size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
                // Users keep department order, and the first user of each department is marked
                // first and given that department's name and tenant id, changing the reply's beans
                // in place. For example, A:[u1,u2] and B:[u3] become [u1(first,A), u2,
                // u3(first,B)].
                List<ImGroupColleagueBean.DataBean.UsersBean> users=new ArrayList<>();
                for (ImGroupColleagueBean.DataBean dataBean:bean.getData()){
                    for (int i=0;i<dataBean.getUsers().size();i++){
                        if (i==0){
                            dataBean.getUsers().get(i).setFirst(true);
                            dataBean.getUsers().get(i).setDeptName(dataBean.getDeptName());
                            dataBean.getUsers().get(i).setTenantId(dataBean.getTenantId());
       }                     users.add(dataBean.getUsers().get(i));
                    }
                }
                // Replaces whatever adapter was attached, including a search result adapter.
                memberAdapter=new GroupMemberAdapter4(users);
                memberRecycler.setLayoutManager(new LinearLayoutManager(FirmMemberActivity.this));
                memberRecycler.setAdapter(memberAdapter);
                memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                    }
                });
            }

            @Override
            public void onError(String bean) {
                ToastUtil.toastLongMessage(bean);
            }

            @Override
            public void onFailure(String bean) {
                ToastUtil.toastLongMessage(bean);
            }
        });
    }



    private void closeSelf() {
        finish();
    }
}
