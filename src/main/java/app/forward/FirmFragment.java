/*
 * Searches companies by keyword and shows the paged results, or an empty view when nothing comes
 * back or a request fails. setView binds the views and setDate reads stored member data and
 * attaches a new FirmSearchAdapter. search must then be called from outside to load page 1. Each
 * search call also installs the row tap, refresh and load-more handlers; these capture its
 * keyword, so later pulls repeat the latest search. A row tap either sends a business card and
 * then reloads page 1, or opens a company page in WebViewActivity.
 */
package app.forward;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FirmSearchAdapter;
import app.base.BaseFragment;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FirmFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout emptyView;
    public String userId;
    public String isAdmin;
    /**
     * Stored member ID, read once in setDate and sent with every search request.
     */
    public String memberId;
    /**
     * Page number of the last search request; search and refresh reset it to 1, load more advances
     * it and steps it back when the request fails.
     */
    public int pageNo = 1;
    public FirmSearchAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_firm;
    }

    /**
     * Needs setDate to have run first, because adapter is created there and is dereferenced here
     * and in every handler installed below.
     */
    public void search(String keyword) {
        pageNo = 1;
        // The first argument is the page number as a string; the literal "1" matches pageNo after
        // the reset above.
        HttpGetMessage.getInstance().searchent("1", "10", memberId, keyword, new ModelCallback<SearchFirmBean>() {
            @Override
            public void onSuccess(SearchFirmBean searchFirmBean) {
                adapter.setKeyword(keyword);
                adapter.setNewData(searchFirmBean.getData().getRecords());
                adapter.notifyDataSetChanged();
                // A null record list counts as no results, the same as an empty list.
                if (searchFirmBean.getData().getRecords() != null && searchFirmBean.getData().getRecords().size() > 0) {
                    showResults(true);
                } else {
                    showResults(false);
                }
            }

            @Override
            public void onError(String s) {
                showResults(false);
            }

            @Override
            public void onFailure(String s) {
                showResults(false);
            }
        });

        // Installed again on each search call, so the handlers hold this call's keyword; a newer
        // search replaces them with handlers that hold the newer keyword.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.send_card) {
                    // Sends a card using the member ID stored in preferences plus the tapped row's
                    // id and IM account; the list does not change until the server answers.
                    HttpGetMessage.getInstance().sendbusinesscard(ShareUtils.getString(Application.getContext(), ConstantUtil.ID, ""), ((SearchMemberBean.DataBean.RecordsBean) adapter.getData().get(position)).getId(), (((SearchMemberBean.DataBean.RecordsBean) adapter.getData().get(position)).getImAccount()), new ModelCallback<CardPrivacyBean>() {
                        @Override
                        public void onSuccess(CardPrivacyBean cardPrivacyBean) {

                            // After a successful send, page 1 of the same keyword replaces the
                            // list, so rows loaded from later pages are dropped.
                            HttpGetMessage.getInstance().searchent("1", "10", memberId, keyword, new ModelCallback<SearchFirmBean>() {
                                        @Override
                                        public void onSuccess(SearchFirmBean searchFirmBean) {
                                            FirmFragment.this.adapter.setKeyword(keyword);
                                            FirmFragment.this.adapter.setNewData(searchFirmBean.getData().getRecords());
                                            FirmFragment.this.adapter.notifyDataSetChanged();
                                            if (searchFirmBean.getData().getRecords().size() > 0) {
                                                showResults(true);
                                            } else {
                                                showResults(false);
                                            }
                                        }

                                        @Override
                                        public void onError(String s) {
                                            showResults(false);
                                        }

                                        @Override
                                        public void onFailure(String s) {
                                            showResults(false);
                                        }
                                    }
                            );
                        }

                        @Override
                        public void onError(String s) {
                            ToastUtil.toastLongMessage(s);
                        }

                        @Override
                        public void onFailure(String s) {
                            ToastUtil.toastLongMessage(s);
                        }
                    });
                } else if (view.getId() == R.id.layout) {
                    // Tapping the row body opens the company page. The company ID is wrapped in a
                    // TypegdBean, turned into JSON by Gson, and Base64-encoded with NO_WRAP, so no
                    // line breaks enter the webCode query parameter.
                    TypegdBean typeBean = new TypegdBean(((SearchFirmBean.DataBean.RecordsBean) adapter.getData().get(position)).getCompanyId());
                    String json = new Gson().toJson(typeBean);
                    String encode = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "comInfo";
                    intent.putExtra("url", url + "?webCode=" + encode);
                    getContext().startActivity(intent);
                }
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh restarts at page 1 and replaces the rows, using the keyword captured by
                // the search call that installed this listener.
                pageNo = 1;
                HttpGetMessage.getInstance().searchent(pageNo+"", "10", memberId, keyword, new ModelCallback<SearchFirmBean>() {
                    @Override
                    public void onSuccess(SearchFirmBean searchFirmBean) {
                        // Closes the header after a 100 ms delay; the list is then replaced.
                        refreshLayout.finishRefresh(100);
                        adapter.setKeyword(keyword);
                        adapter.setNewData(searchFirmBean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        if (searchFirmBean.getData().getRecords().size() > 0) {
                            showResults(true);
                        } else {
                            showResults(false);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.toastLongMessage(s);
                        showResults(false);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastLongMessage(s);
                        showResults(false);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });

        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, e.g. after page 1 load more asks for page 2.
                pageNo++;
                HttpGetMessage.getInstance().searchent(pageNo+"", "10", memberId, keyword, new ModelCallback<SearchFirmBean>() {
                    @Override
                    public void onSuccess(SearchFirmBean searchFirmBean) {
                        // A null or empty page is taken as the end: the rows stay as they are, the
                        // footer shows no more data, and pageNo is left at the empty page's
                        // number.
                        if (searchFirmBean.getData().getRecords() != null && searchFirmBean.getData().getRecords().size() > 0) {
                            refreshLayout.finishLoadMore();
                            adapter.setKeyword(keyword);
                            adapter.addData(searchFirmBean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // Undone on failure so the next pull retries the same page, e.g. 2 goes
                        // back to 1.
                        pageNo--;
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String s) {
                        pageNo--;
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    /**
     * Makes exactly one of the refresh layout and the empty view visible.
     */
    public void showResults(boolean bl) {
        if (bl) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDate() {
        // Reads three stored values; memberId is then passed to every searchent call made by this
        // fragment.
        isAdmin = ShareUtils.getString(getContext(), ConstantUtil.USER_IMADMIN, "");
        userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        memberId = ShareUtils.getString(getContext(), ConstantUtil.ID, "");
        adapter = new FirmSearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setView(View view) {
        // Binds the list, the refresh layout that showResults shows or hides, and the empty view;
        // the header and footer provide the pull indicators.
        recyclerView = view.findViewById(R.id.list_recyc);
        refreshLayout = view.findViewById(R.id.bottom);
        emptyView = view.findViewById(R.id.not_search);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    }
}
