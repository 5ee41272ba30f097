/*
 * Searches members by keyword through HttpGetMessage.searchperson, ten records per page, and shows
 * them in a RecyclerView inside a SmartRefreshLayout, or shows a not-found layout when a page is
 * empty or the request fails. setView binds the views. setDate then reads imAdmin and userId and
 * attaches a new adapter to the RecyclerView that setView found, so setView must run first.
 * searchByKeyword needs both steps done. It loads page 1 and installs the item-click,
 * pull-to-refresh and load-more listeners, which all share pageIndex. An APPLY_ADD_FRIENF click
 * event reruns the last keyword.
 */
package app.forward;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.SearchMemberAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SearchMemberFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout notSearchLayout;
    public String imAdmin;
    public SearchMemberAdapter adapter;
    public String userId;
    /**
     * 1-based number of the last page requested: set back to 1 by a new search or a refresh,
     * raised by load-more, and lowered again when a load-more request fails.
     */
    public int pageIndex = 1;

    /**
     * Holds the last searched keyword so onClickEvent can repeat the search later.
     */
    public String keyword = "";

    /**
     * Each call resets paging and re-registers all three listeners. The refresh and load-more
     * requests capture s, so they keep searching this keyword until the next call.
     */
    public void searchByKeyword(String s) {
        keyword = s;
        pageIndex = 1;
        // The first request always asks for page "1" with page size "10", matching the reset
        // pageIndex.
        HttpGetMessage.getInstance().searchperson("1", "10", imAdmin, s, userId, new ModelCallback<SearchMemberBean>() {
            @Override
            public void onSuccess(SearchMemberBean bean) {
                adapter.setKeyword(s);
                // setNewData replaces the whole list, so records from earlier pages or keywords
                // are dropped.
                adapter.setNewData(bean.getData().getRecords());
                adapter.notifyDataSetChanged();
                if (bean.getData().getRecords().size() > 0) {
                    setResultVisible(true);
                } else {
                    setResultVisible(false);
                }
            }

            @Override
            public void onError(String value) {
                setResultVisible(false);
            }

            @Override
            public void onFailure(String value) {
                setResultVisible(false);
            }
        });

        // Status 0 opens the add-friend screen and status 1 opens a chat. Any other status does
        // nothing on send_card.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, final int position) {
                if (view.getId() == R.id.send_card) {
                    // The record is read from the adapter's current data at the clicked position,
                    // so it matches what is shown even after load-more appended pages.
                    if (((SearchMemberBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position)).getStatus() == 0) {
                        Intent intent = new Intent(getActivity(), AddFridenActivity.class);
                        intent.putExtra("applyAddSource", "通过搜索手机号添加");
                        intent.putExtra("position", position);
                        intent.putExtra("applyImUserId", ((SearchMemberBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position)).getId());
                        startActivity(intent);
                    } else if (((SearchMemberBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position)).getStatus() == 1) {
                        // Starts a chat with the record's IM account and nickname. The third
                        // argument is passed as 1.
                        TUIUtils.startChat(((SearchMemberBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position)).getImAccount(), ((SearchMemberBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position)).getNickName(), 1);
                    }
                } else if (view.getId() == R.id.group_click) {
                    // Tapping the row area opens SCardActivity for the record, with its id passed
                    // as "userid".
                    SearchMemberBean.DataBean.RecordsBean member = (SearchMemberBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position);
                    Intent memberIntent = new Intent(getActivity(), SCardActivity.class);
                    memberIntent.putExtra("userid", member.getId());
                    startActivity(memberIntent);
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refresh) {
                // Going back to page 1 means the next load-more asks for page 2 again.
                pageIndex = 1;
                HttpGetMessage.getInstance().searchperson(pageIndex + "", "10", imAdmin, s, userId, new ModelCallback<SearchMemberBean>() {
                    @Override
                    public void onSuccess(SearchMemberBean bean) {
                        adapter.setKeyword(s);
                        // The 100 passed here is a delay in milliseconds before the refresh header
                        // closes. The error paths call finishRefresh(false) to close it as failed.
                        refreshLayout.finishRefresh(100);

                        adapter.setNewData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        if (bean.getData().getRecords().size() > 0) {
                            setResultVisible(true);
                        } else {
                            setResultVisible(false);
                        }
                    }

                    @Override
                    public void onError(String value) {
                        // Unlike the first search, refresh errors also show the server message in
                        // a toast.
                        ToastUtil.toastLongMessage(value);
                        setResultVisible(false);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String value) {
                        ToastUtil.toastLongMessage(value);
                        setResultVisible(false);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refresh) {
                // pageIndex is raised before the request is sent. For example, after page 1 it
                // asks for page 2; if that fails, the value drops back to 1, so the next pull asks
                // for page 2 again.
                pageIndex++;
                HttpGetMessage.getInstance().searchperson(pageIndex + "", "10", imAdmin, s, userId, new ModelCallback<SearchMemberBean>() {
                    @Override
                    public void onSuccess(SearchMemberBean bean) {
                        // Only a non-empty page is appended with addData(). A null or empty record list
                        // takes the other branch and adds nothing.
                        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                            refresh.finishLoadMore();
                            adapter.addData(bean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or null page switches the footer to its no-more-data state
                            // and leaves pageIndex raised.
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String value) {
                        // Undoes the increment so the failed page is requested again on the next
                        // load-more.
                        pageIndex--;
                        ToastUtil.toastLongMessage(value);
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String value) {
                        pageIndex--;
                        ToastUtil.toastLongMessage(value);
                        refresh.finishLoadMore();
                    }
                });
            }
        });
    }


    /**
     * true shows the refresh layout and hides the not-found layout; false does the reverse.
     * Exactly one of the two is visible after each call.
     */
    public void setResultVisible(boolean isFlag) {
        if (isFlag) {
            refreshLayout.setVisibility(View.VISIBLE);
            notSearchLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            notSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // After a friend application, the stored keyword is searched again from page 1 so the
        // record statuses are fetched anew.
        if (event.type == ClickEvent.EventType.APPLY_ADD_FRIENF) {
            searchByKeyword(keyword);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void setDate() {
        // Both values default to an empty string when they are not stored, and they are passed to
        // every searchperson call.
        imAdmin = ShareUtils.getString(getContext(), ConstantUtil.USER_IMADMIN, "");
        userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");

        // The adapter is created here, so searchByKeyword must not run before setDate.
        adapter = new SearchMemberAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.list_recyc);
        // The refresh layout's id comes from com.minminaya.R, not from the app's own R class.
        refreshLayout = (SmartRefreshLayout) view.findViewById(com.minminaya.R.id.bottom);
        notSearchLayout = (ConstraintLayout) view.findViewById(R.id.not_search);
        ConstraintLayout closeLayout = (ConstraintLayout) view.findViewById(R.id.close_layout);
        // Classic header and footer views are what display the pull-to-refresh and load-more
        // states.
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());

        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        refreshLayout.setRefreshFooter(classicsFooter);
        /**
         * 隐藏虚拟键盘
         */
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the soft keyboard left open by the search input.
                InputMethodManager imm
                        = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work.
                return false;
            }
        });
    }
}
