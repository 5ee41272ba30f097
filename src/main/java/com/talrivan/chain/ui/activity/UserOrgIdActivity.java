/*
 * Shows the members of one organisation and lets the user search among them. On start it reads the
 * organisation id from the "orgid" extra and loads all members grouped by acronym. It flattens
 * them into one list with section decoration, puts the count in the title, and builds the letter
 * side bar plus a map from acronym to pixel offset for jumping. Typing in the search field
 * requests page 1 of searchEntMembers into a second list; pull-to-refresh reloads it from page 1
 * and load-more extends it, all sharing pageNum. Tapping a member in either list opens
 * SCardActivity with that member's id.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import app.adapter.GroupPeopleAdapter2;
import app.adapter.SearchPeopleAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.util.InputValidator;
import com.talrivan.chain.view.LetterSideBar;
import app.contact.ContactSectionDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class UserOrgIdActivity extends BaseActivity {

    public ViewGroup titBar;
    public TextView title;
    public ImageView rtFinsh;
    public RecyclerView group_recyc;
    public TextView groupNum;
    public LetterSideBar letterSideBar;
    public EditText group_search;
    public NestedScrollView nestedScrollView;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout not_search;


    /**
     * Adapter for the full grouped member list; search results use a separate adapter created in
     * initEvents.
     */
    public GroupPeopleAdapter2 groupPeopleAdapter;

    /**
     * Maps each group acronym to the top pixel offset of its first member row. It is built only
     * after the member list is laid out, and acronyms whose row had no view at that time are
     * absent.
     */
    public HashMap<String, Integer> letterIndexMap;

    /**
     * Page of search results last requested, starting at 1; reset by each new query or refresh and
     * advanced by load-more.
     */
    public int pageNum;
    /**
     * Organisation id from the "orgid" extra, set in initEvents; used by the member list request
     * and by every search request.
     */
    public String orgId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_org_id;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        not_search = findViewById(R.id.not_search);
        refreshLayout = findViewById(R.id.bottom);
        group_search = findViewById(R.id.group_search);

        InputValidator.applyInputFilters(group_search);

        // The header and footer give the search-results layout its pull-to-refresh and load-more
        // indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        titBar = findViewById(R.id.top_tit);
        title = findViewById(R.id.top_title);
        rtFinsh = findViewById(R.id.top_return);
        group_recyc = findViewById(R.id.group_recyc);
        groupNum = findViewById(R.id.group_num);
        nestedScrollView = findViewById(R.id.groupscroll);

        groupPeopleAdapter = new GroupPeopleAdapter2();
        group_recyc.setLayoutManager(new LinearLayoutManager(this));
        group_recyc.setAdapter(groupPeopleAdapter);

        groupPeopleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Rows hold the flattened member beans set in the member-list callback, so the
                // position indexes the same list the user sees.
                UserListByOrgBean.DataBeanX.DataBean dataBean = (UserListByOrgBean.DataBeanX.DataBean) baseQuickAdapter.getData().get(i);
                Intent intent1 = new Intent(UserOrgIdActivity.this, SCardActivity.class);
                intent1.putExtra("userid", dataBean.getUserId());
                startActivity(intent1);

            }
        });


    }

    private void gofinsh() {
        finish();
    }


    @Override
    public void initEvents() {

        RecyclerView mRecyclerView = findViewById(R.id.list_recyc);
        SearchPeopleAdapter infoAdaptersearch = new SearchPeopleAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(infoAdaptersearch);

        infoAdaptersearch.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                SearchFirmBean.DataBean.RecordsBean.ImUsersBean dataBean = (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(UserOrgIdActivity.this, SCardActivity.class);
                // Search rows carry a different bean type, so the card is opened with its account
                // id under the same "userid" key.
                intent.putExtra("userid", dataBean.getUserAccountId());
                startActivity(intent);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                String trim = group_search.getText().toString().trim();
                // A refresh always restarts at page 1 with the current trimmed query, so a later
                // load-more continues from page 2.
                pageNum = 1;

                // The page number and the fixed page size of 10 are passed to the server as
                // strings.
                HttpGetMessage.getInstance().searchEntMembers(pageNum + "", "10", trim, orgId, new ModelCallback<SearchGroupListBean>() {
                    @Override
                    public void onSuccess(SearchGroupListBean searchGroupListBean) {

                        // The 100 passed here is the delay in milliseconds before the refresh
                        // header closes.
                        refreshLayout.finishRefresh(100);
                        // An empty result hides the results layout and shows the no-results view.
                        // A non-empty one replaces the list contents rather than appending to
                        // them.
                        if (searchGroupListBean.getData().getRecords().size() > 0) {

                            refreshLayout.setVisibility(View.VISIBLE);
                            not_search.setVisibility(View.GONE);
                            infoAdaptersearch.setNewData(searchGroupListBean.getData().getRecords());
                            infoAdaptersearch.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            not_search.setVisibility(View.VISIBLE);

                        }


                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The header closes marked as unsuccessful, and the previously shown
                        // results stay.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String reason) {
                        refreshLayout.finishRefresh(false);
                    }
                });


            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {

                // The page is advanced before the request, and onError and onFailure step it back
                // so the retry asks for the same page. For example, if page 3 fails, pageNum
                // returns to 2 and the next pull requests 3 again.
                pageNum++;
                String trim = group_search.getText().toString().trim();

                HttpGetMessage.getInstance().searchEntMembers(pageNum + "", "10", trim, orgId, new ModelCallback<SearchGroupListBean>() {
                    @Override
                    public void onSuccess(SearchGroupListBean searchGroupListBean) {

                        if (searchGroupListBean.getData().getRecords().size() > 0) {

                            // Later pages are appended to the records that earlier pages loaded.
                            infoAdaptersearch.addData(searchGroupListBean.getData().getRecords());
                            infoAdaptersearch.notifyDataSetChanged();
                            refresh.finishLoadMore();

                            refreshLayout.setVisibility(View.VISIBLE);
                            not_search.setVisibility(View.GONE);

                        } else {

                            // An empty page is taken as the end of the results, so the footer
                            // stops offering further loads.
                            refresh.finishLoadMoreWithNoMoreData();

                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                        pageNum--;
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String reason) {
                        pageNum--;
                        refresh.finishLoadMore();
                    }


                });
            }
        });

        group_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String trim = group_search.getText().toString().trim();

                // A blank query hides both the results layout and the no-results view, so neither
                // search view stays on screen.
                if (trim.equals("")) {
                    refreshLayout.setVisibility(View.GONE);
                    not_search.setVisibility(View.GONE);
                } else {

                    // Each non-blank change sets the highlight keyword and fires a fresh page-1
                    // request, so fast typing can leave several requests in flight.
                    infoAdaptersearch.setKeyword(trim);
                    pageNum = 1;
                    HttpGetMessage.getInstance().searchEntMembers("1", "10", trim, orgId, new ModelCallback<SearchGroupListBean>() {
                        @Override
                        public void onSuccess(SearchGroupListBean searchGroupListBean) {
                            // A response whose query no longer matches the current trimmed text is
                            // dropped. For example, the reply for "jo" is ignored once the field
                            // reads "joh", so an older reply cannot overwrite newer results.
                            if (!trim.equals(group_search.getText().toString().trim())) {
                                return;
                            }

                            if (searchGroupListBean.getData().getRecords().size() > 0) {
                                // A second guard so results are not shown while the field is
                                // blank.
                                if (!group_search.getText().toString().trim().equals("")) {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    not_search.setVisibility(View.GONE);
                                    infoAdaptersearch.setNewData(searchGroupListBean.getData().getRecords());
                                    infoAdaptersearch.notifyDataSetChanged();
                                }


                            } else {

                                refreshLayout.setVisibility(View.GONE);
                                not_search.setVisibility(View.VISIBLE);

                            }


                        }

                        // Search errors are silent; whatever results were shown before remain.
                        @Override
                        public void onError(String errorMessage) {

                        }

                        @Override
                        public void onFailure(String reason) {

                        }
                    });


                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        group_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, since the query already ran on each text
                // change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });


        letterSideBar = findViewById(R.id.contact_indexBar);
        letterSideBar.setLetterTouchListener(new LetterSideBar.LetterTouchListener() {
            @Override
            public void onLetterSelected(CharSequence letters, boolean fromUser) {

                // Jumps the scroll view to the stored offset of the tapped acronym; an acronym
                // with no entry leaves the scroll position unchanged.
                if (letterIndexMap.containsKey(letters)) {
                    Integer integer = letterIndexMap.get(letters);
                    nestedScrollView.scrollTo(0, integer);
                }

                // The search symbol, placed first in the side bar, scrolls back to the top.
                if (letters.equals("🔍")) {
                    nestedScrollView.scrollTo(0, 0);
                }

            }

        });

        // The company name is shown at once and is replaced by name plus member count when the
        // list arrives.
        String sName = getIntent().getStringExtra("companyName");
        title.setText(sName);
        intervalTop(titBar);
        //返回
        RxViewUtil.RxViewOnclick(rtFinsh, () -> gofinsh());

        orgId = getIntent().getStringExtra("orgid");
        ShareUtils.getString(UserOrgIdActivity.this, ConstantUtil.USER_IMADMIN, "");

        HttpGetMessage.getInstance().getUserListByOrg(orgId, new ModelCallback<UserListByOrgBean>() {
            @Override
            public void onSuccess(UserListByOrgBean userListByOrgBean) {

                List<UserListByOrgBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();

                // Groups arrive as an acronym plus its members. Each member gets its group's
                // acronym and is added to one flat list in server order; for example, group A with
                // 2 members and group B with 3 give 5 rows and a title like "Name(5)".
                for (UserListByOrgBean.DataBeanX dataBean : userListByOrgBean.getData()) {

                    for (int i = 0; i < dataBean.getData().size(); i++) {
                        dataBean.getData().get(i).setAcronym(dataBean.getAcronym());
                        dataBeans.add(dataBean.getData().get(i));
                    }


                }

                title.setText(sName + "(" + dataBeans.size() + ")");
                // Side bar entries are the search symbol followed by each group's acronym, in
                // server order.
                List<String> list = userListByOrgBean.getData().stream().map(UserListByOrgBean.DataBeanX::getAcronym).collect(Collectors.toList());
                list.add(0, "🔍");

                String[] s = list.toArray(new String[list.size()]);
                letterSideBar.setLetters(s);

                // The side bar appears only with more than 3 groups and more than 20 members: 4
                // groups of 6 (24 members) show it, while 3 groups of 40 do not.
                if (userListByOrgBean.getData().size() > 3 && dataBeans.size() > 20) letterSideBar.setVisibility(View.VISIBLE);
                else letterSideBar.setVisibility(View.GONE);


                if (group_recyc !=null){

                    groupPeopleAdapter.setNewData(dataBeans);
                    groupPeopleAdapter.notifyDataSetChanged();
                    if (dataBeans.size() > 0) {
                        // The decoration is built from the same flat list that the adapter shows.
                        ContactSectionDecoration contactSectionDecoration = new ContactSectionDecoration(dataBeans, UserOrgIdActivity.this);
                        // replace the previous section decoration, if any
                        if (group_recyc.getItemDecorationCount() > 0) {
                            group_recyc.removeItemDecorationAt(0);
                        }
                        group_recyc.addItemDecoration(contactSectionDecoration);
                    }

                    groupNum.setText(dataBeans.size() + "个成员");
                }


                // Posted so it runs after the list has been laid out; before layout,
                // findViewByPosition has no views to return.
                group_recyc.post(new Runnable() {
                    @Override
                    public void run() {
                        letterIndexMap = new HashMap<>();
                        letterIndexMap.clear();

                        // position is the flat index of each group's first member, a running sum
                        // of group sizes: groups of 2, 3 and 4 start at 0, 2 and 5.
                        int position = 0;

                        for (UserListByOrgBean.DataBeanX dataBean : userListByOrgBean.getData()) {

                            LinearLayoutManager layoutManager = (LinearLayoutManager) group_recyc.getLayoutManager();
                            View firstVisibleView = layoutManager.findViewByPosition(position);

                            // A group whose first row has no view at this moment gets no map
                            // entry, so tapping its letter does nothing.
                            if (firstVisibleView != null) {
                                // The decorated top includes any top inset the item decoration
                                // adds above the row.
                                int top = layoutManager.getDecoratedTop(firstVisibleView);
                                letterIndexMap.put(dataBean.getAcronym(), top);
                            }
                            position += dataBean.getData().size();
                        }

                    }
                });


            }

            @Override
            public void onError(String errorMessage) {
                // A failed member-list load only shows a toast; the list, the title count and the
                // side bar stay as they were.
                ToastUtil.toastLongMessage(errorMessage);
            }

            @Override
            public void onFailure(String reason) {
                ToastUtil.toastLongMessage(reason);
            }
        });


    }
}
