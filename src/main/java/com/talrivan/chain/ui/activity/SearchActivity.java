/*
 * Provides a combined search screen that sends the typed text, with the stored user and tenant
 * ids, to one backend search call and shows up to four result sections: contacts, business cards,
 * group chats and organizations. Each edit to the field schedules doSearch on the main thread one
 * second later. The success callback fills each section's adapter with at most five rows and shows
 * a "more" row that opens a full search screen for that section. Tapping a row opens a chat, a
 * group chat, an organization screen or a web page for the card. initEvents attaches listeners to
 * views and adapters created in initViews, so it must run after it.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuikit.tuichat.util.Utils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.adapter.GroupSearchAdapter;
import app.adapter.GroupMemberSearchAdapter;
import app.adapter.MemberSearchAdapter2;
import app.adapter.UserSearchAdapter;

import java.util.List;
import java.util.stream.Collectors;

public class SearchActivity extends BaseActivity {

    public TextView closeView;
    public ConstraintLayout groupSearchLayout;
    public EditText searchEdit;
    public RecyclerView memberRecycler;
    public RecyclerView groupRecycler;
    public ConstraintLayout memberTitle;
    public ConstraintLayout groupTitle;
    /**
     * Adapter for the contacts section, fed at most five rows per response by doSearch.
     */
    public MemberSearchAdapter2 contactAdapter;
    public GroupMemberSearchAdapter groupChatAdapter;

    /**
     * Shown only when a non-empty search returns zero sections; hidden at the start of every
     * successful response.
     */
    public ConstraintLayout notSearchLayout;

    /**
     * The *More rows open the full per-section searches, and the *Layout containers wrap each
     * section; every container is hidden on each successful response before the matching ones are
     * shown again.
     */
    public ConstraintLayout memberMore,groupMore,userLayout,cardLayout,groupLayout,orgLayout;
    public ConstraintLayout orgMore;

    public ConstraintLayout cardMore;

    /**
     * Attached to the organization recycler in initViews.
     */
    public GroupSearchAdapter orgAdapter;

    public UserSearchAdapter cardAdapter;


    public ImageView clearButton;

    /**
     * Read from shared preferences in initEvents, empty string if absent, and sent with every
     * search request.
     */
    public String userId;

    public String tenantId;

    //延迟查询
    public Handler handler;
    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Binds the views and gives each section's RecyclerView a vertical LinearLayoutManager and its
     * adapter. The organization and card recyclers are kept only as locals because later code
     * reaches them through their adapters.
     */
    @Override
    public void initViews() {
        closeView = findViewById(R.id.close);
        groupSearchLayout = findViewById(R.id.group_search_lay);
        searchEdit = findViewById(R.id.group_search);
        memberRecycler = findViewById(R.id.member_recyc);
        groupRecycler = findViewById(R.id.group_recyc);
        memberTitle = findViewById(R.id.member_title);
        groupTitle = findViewById(R.id.group_title);
        RecyclerView zzRecycler = findViewById(R.id.zz_recyc);
        RecyclerView mpRecycler = findViewById(R.id.mp_recyc);

        contactAdapter = new MemberSearchAdapter2();
        memberRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        orgAdapter = new GroupSearchAdapter();
        memberRecycler.setAdapter(contactAdapter);

        groupChatAdapter = new GroupMemberSearchAdapter();
        groupRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        groupRecycler.setAdapter(groupChatAdapter);

        zzRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        zzRecycler.setAdapter(orgAdapter);

        cardAdapter = new UserSearchAdapter();
        mpRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        mpRecycler.setAdapter(cardAdapter);



        notSearchLayout = findViewById(R.id.not_search);

        memberMore = findViewById(R.id.member_more);
        groupMore = findViewById(R.id.group_more);
        cardMore = findViewById(R.id.mp_more);
        orgMore = findViewById(R.id.zz_more);

        userLayout = findViewById(R.id.user_clayout);
        cardLayout = findViewById(R.id.mp_clayout);
        groupLayout = findViewById(R.id.group_clayout);
        orgLayout = findViewById(R.id.zz_clayout);


        clearButton = findViewById(R.id.group_name_close);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher, so a search with an empty keyword is
                // scheduled and doSearch then hides this button and every section.
                searchEdit.setText("");
            }
        });

    }

    /**
     * Wires the close button, the debounced text watcher, the keyboard search action and the row
     * click handlers of all four adapters. It also loads the ids used by every request.
     */
    @Override
    public void initEvents() {
        ConstraintLayout.LayoutParams uLPp =(ConstraintLayout.LayoutParams) groupSearchLayout.getLayoutParams();
        // Adds the status bar height to the margin from the layout, so the search bar starts below
        // the status bar.
        uLPp.topMargin += ScreenUtils.getStatusHeight(this);
        groupSearchLayout.setLayoutParams(uLPp);

        userId = ShareUtils.getString(SearchActivity.this, ConstantUtil.ID, "");
        tenantId = ShareUtils.getString(SearchActivity.this, ConstantUtil.TENANT_ID, "");

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        handler = new Handler(Looper.getMainLooper());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts its own delayed search, and none of these is cancelled. Typing
                // "abc" quickly queues three runs, one second after each keystroke, and each run
                // reads the field's text at that moment. The keyword check in onSuccess discards
                // any response that no longer matches the field.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doSearch();
                    }
                }, 1000);

            }
        });


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled, and only to hide the keyboard; the search itself
                // still comes from the text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(
                            SearchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false lets the editor apply its default handling of the action.
                return false;
            }
        });

        contactAdapter.setOnItemChildClickListener(new OnItemChildClickListener(){

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Starts a chat with the tapped row's IM account and nickname, passing the
                // constant 1 as the last argument.
                TUIUtils.startChat(((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount(),((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getNickName(),1);

            }
        });

        groupChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener(){

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the chat screen for the tapped group using its id and group name, with 2
                // and "Private" as the other arguments.
                ContactUtils.startChatActivity(((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getId(), 2,
                        ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getGroupName(),"Private");

            }
        });

        orgAdapter.setOnItemChildClickListener(new OnItemChildClickListener(){

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {


                Intent intent1 = new Intent(SearchActivity.this, UserOrgIdActivity.class);
                // The organization screen receives the row's company id under the "orgid" key and
                // its name under "companyName".
                intent1.putExtra("orgid", ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getCompanyId());
                intent1.putExtra("companyName", ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getCompanyName());

                startActivity(intent1);

            }
        });

        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener(){

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
                // Builds the page URL from the card base address plus three query parameters: the
                // row id as cardId, the stored access token (empty if none) and the status bar
                // height. For card 42 this gives
                // base?cardId=42&token=<token>&statusBarHeight=<height>.
                intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + ((SearchBean.DataBeanX.DataBean) adapter.getData().get(position)).getId() + "&token=" + ShareUtils.getString(SearchActivity.this, ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                intent.putExtra("type",1);
                startActivity(intent);

            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Runs on the main looper through the handler. The clear button follows the text: visible for
     * any non-empty keyword, gone for an empty one. The keyword captured here is the one compared
     * against the field when the response arrives.
     */
    public final void doSearch(){
       String keyword = searchEdit.getText().toString();

       if (!keyword.equals("")){
           clearButton.setVisibility(View.VISIBLE);
       }else{
           clearButton.setVisibility(View.GONE);
       }

        // The request is sent even for an empty keyword. onError and onFailure do nothing, so on a
        // failed request the results already on screen stay unchanged.
        HttpGetMessage.getInstance().searchresult(keyword, userId, tenantId, new ModelCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean searchBean) {
                // The field is read again and a response whose keyword no longer matches it is
                // dropped, so rows for older text never replace the newer results.
                String search =searchEdit.getText().toString();
                if (!search.equals(keyword)){
                    return;
                }

                //清空页面
                notSearchLayout.setVisibility(View.GONE);
                orgLayout.setVisibility(View.GONE);
                userLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.GONE);
                groupLayout.setVisibility(View.GONE);

                // With an empty field every section stays hidden and no "more" handlers are bound.
                // Otherwise the four handlers are bound again on each response, and each reads the
                // field's text when tapped rather than this response's keyword.
                if (!search.equals("")){
                    RxViewUtil.RxViewOnclick(memberMore, () -> openMemberSearch());
                    RxViewUtil.RxViewOnclick(groupMore, () -> openGroupSearch());
                    RxViewUtil.RxViewOnclick(orgMore, () -> openZzSearch());
                    RxViewUtil.RxViewOnclick(cardMore, () -> openMpSearch());
                    // A response with zero sections shows the no-results layout instead of any
                    // section.
                    if (searchBean.getData().size() == 0){
                        notSearchLayout.setVisibility(View.VISIBLE);
                        //没有数据
                    }else{
                        notSearchLayout.setVisibility(View.GONE);
                        // Section titles alone decide which containers become visible, so a
                        // section whose title appears is shown even if its row list is empty.
                        List<String> titleList = searchBean.getData().stream().map(SearchBean.DataBeanX::getTitle)
                                .collect(Collectors.toList());
                       if (titleList.contains("联系人")){
                           userLayout.setVisibility(View.VISIBLE);
                           // Every section carrying the contacts title is applied in turn, so if a
                           // title repeats, the rows of the last one stay in the adapter.
                           for (SearchBean.DataBeanX data1:searchBean.getData()){
                               if (data1.getTitle().equals("联系人")){
                                   // The keyword is set before the data so that the new rows are
                                   // bound with the current keyword.
                                   contactAdapter.setKeyword(keyword);
                                   // More than five rows shows only the first five plus the more
                                   // row. Eight contacts display rows 0 to 4 with memberMore
                                   // visible, while exactly five display all five with it hidden.
                                   // subList returns a view backed by the response list rather
                                   // than a copy.
                                   if (data1.getData().size() > 5){
                                       memberMore.setVisibility(View.VISIBLE);
                                       List<SearchBean.DataBeanX.DataBean> list = data1.getData().subList(0, 5);
                                       contactAdapter.setNewData(list);

                                   }else{
                                       memberMore.setVisibility(View.GONE);
                                       contactAdapter.setNewData(data1.getData());
                                   }
                                   contactAdapter.notifyDataSetChanged();
                               }
                           }
                       }
                       // Card section, filled with the same five-row rule and more row as the
                       // contacts section.
                       if (titleList.contains("名片夹")){
                           cardLayout.setVisibility(View.VISIBLE);
                           for (SearchBean.DataBeanX data1:searchBean.getData()){
                               if (data1.getTitle().equals("名片夹")){
                                   cardAdapter.setKeyword(keyword);
                                   if (data1.getData().size() > 5){
                                       cardMore.setVisibility(View.VISIBLE);
                                       List<SearchBean.DataBeanX.DataBean> list = data1.getData().subList(0, 5);
                                       cardAdapter.setNewData(list);

                                   }else{
                                       cardMore.setVisibility(View.GONE);
                                       cardAdapter.setNewData(data1.getData());
                                   }
                                   cardAdapter.notifyDataSetChanged();
                               }
                           }
                       }

                        // Group chat section, filled with the same five-row rule, using groupMore
                        // for the overflow row.
                        if (titleList.contains("群聊")){
                            groupLayout.setVisibility(View.VISIBLE);
                            for (SearchBean.DataBeanX data1:searchBean.getData()){
                                if (data1.getTitle().equals("群聊")){

                                    groupChatAdapter.setKeyword(keyword);
                                    if (data1.getData().size() > 5){
                                        groupMore.setVisibility(View.VISIBLE);
                                        List<SearchBean.DataBeanX.DataBean> list = data1.getData().subList(0, 5);
                                        groupChatAdapter.setNewData(list);

                                    }else{
                                        groupMore.setVisibility(View.GONE);
                                        groupChatAdapter.setNewData(data1.getData());
                                    }
                                    groupChatAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // Organization section, filled with the same five-row rule, using orgMore
                        // for the overflow row.
                        if (titleList.contains("我的组织")){
                            orgLayout.setVisibility(View.VISIBLE);
                            for (SearchBean.DataBeanX data1:searchBean.getData()){
                                if (data1.getTitle().equals("我的组织")){
                                    orgAdapter.setKeyword(keyword);
                                    if (data1.getData().size() > 5){
                                        orgMore.setVisibility(View.VISIBLE);
                                        List<SearchBean.DataBeanX.DataBean> list = data1.getData().subList(0, 5);
                                        orgAdapter.setNewData(list);

                                    }else{
                                        orgMore.setVisibility(View.GONE);
                                        orgAdapter.setNewData(data1.getData());
                                    }
                                    orgAdapter.notifyDataSetChanged();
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
            public void onFailure(String error) {

            }

        });
    }

    /**
     * Passes the field's current text under "searchtxt" to the full contact search screen. The
     * three methods below do the same for groups, organizations and cards.
     */
    private void openMemberSearch(){
        String search =searchEdit.getText().toString();
        Intent intent = new Intent(SearchActivity.this,SearchMemberActivity.class);
        intent.putExtra("searchtxt",search);
        startActivity(intent);
    }

    /**
     * Opens the full group chat search with the current text.
     */
    private void openGroupSearch(){
        String search =searchEdit.getText().toString();
        Intent intent = new Intent(SearchActivity.this,SearchGroupActivity.class);
        intent.putExtra("searchtxt",search);
        startActivity(intent);
    }

    /**
     * Opens the full organization search with the current text.
     */
    private void openZzSearch(){
        String search =searchEdit.getText().toString();
        Intent intent = new Intent(SearchActivity.this,SearchZzActivity.class);
        intent.putExtra("searchtxt",search);
        startActivity(intent);
    }

    /**
     * Opens the full card search with the current text.
     */
    private void openMpSearch(){
        String search =searchEdit.getText().toString();
        Intent intent = new Intent(SearchActivity.this,SearchMpActivity.class);
        intent.putExtra("searchtxt",search);
        startActivity(intent);
    }
}
