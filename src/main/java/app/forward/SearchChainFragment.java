/*
 * Shows a paged list of industry chains that match a keyword, an industry filter code and a sort
 * id, and plays a muted preview video in the first fully visible row once scrolling stops. setView
 * looks up every view, creates the single shared VideoView and wires the three-level industry
 * filter, the sort panel and the row clicks. setDate then loads page 1 and installs the refresh
 * and load-more handlers. loadSearchResults and onResume reload page 1 when the filters or the
 * login state change. Every list request reads the shared fields keyword, industryCode, sortId and
 * pageNumber, so any handler that changes one of them changes what the next refresh or load-more
 * asks for. setView has to run before setDate, onResume or a full loadSearchResults call, because
 * those dereference the views it assigns.
 */
package app.forward;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.GetInduChainPageListBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.bean.HotCollectBean;
import com.tencent.qcloud.tuicore.bean.IsCollectBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.SortAdapter;
import app.adapter.IndustryAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.ChainListAdapter;
import app.base.BaseFragment;
import app.util.LoginHelper;
import app.util.VipPurchaseManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

//索引搜索fragment-产业链
public class SearchChainFragment extends BaseFragment {
    /**
     * 1-based page index used for refresh and load-more. It is reset to 1 when a new first page is
     * loaded, and otherwise changes only in the refresh and load-more handlers.
     */
    public int pageNumber = 1;
    /**
     * Search term sent with every list request. loadSearchResults sets it, the needRefresh branch
     * of onResume clears it to "", and the refresh and load-more handlers reuse whatever value it
     * holds.
     */
    public String keyword = "";
    /**
     * Sort id sent with every list request. The empty string is the id of the first option in the
     * sort list; any other value comes from the option the user picked. Several click handlers
     * also use it to choose grey or blue styling for the sort header.
     */
    public String sortId = "";

    /**
     * Returns the term last written by loadSearchResults or cleared by onResume, not necessarily
     * the one shown in any search box.
     */
    public String getKeyword() {
        return keyword;
    }
    /**
     * Third column of the industry filter. It is filled from getInduClass with level "3" after a
     * second-level pick, and it is emptied whenever the first or second column changes.
     */
    public IndustryAdapter thirdClassAdapter;
    /**
     * Second column of the industry filter. setView seeds it with a single "全部" placeholder, and
     * the first-column handler later replaces its data with level "2" results.
     */
    public CategoryAdapter subClassAdapter;


    /**
     * Rows of the chain list. A first-page load replaces its data and load-more appends to it; its
     * size is compared with the server total to decide whether more pages exist.
     */
    public ChainListAdapter listAdapter;
    /**
     * Industry filter code sent with every list request. An empty value means no filter, and
     * several handlers also use it to choose grey or blue styling for the chain header.
     */
    public String industryCode = "";
    /**
     * Static, so it is shared by every instance of this fragment. openLoginPage sets it, and
     * onResume consumes it once to reload page 1 for the new login state.
     */
    public static boolean needRefresh = false;
    /**
     * Industry code of the row the user last opened. onResume uses it to re-query that chain's
     * collect state after the user returns from the web page.
     */
    public String currentIndustryCode;
    public RecyclerView listRecycler;
    public TagFlowLayout tagLayout;
    public NestedScrollView notValueLayout;
    public NestedScrollView notValueView;
    public TextView notSearchText;
    public TextView bottomTitle;
    public TextView titleView;
    /**
     * Single player instance that is moved from row to row. setView creates it and registers it
     * with VideoViewManager under the tag "list".
     */
    public VideoView videoView;
    public Boolean enabled = true;
    /**
     * Adapter position of the row that currently hosts the video, or -1 while no row has started
     * playing.
     */
    public int playingIndex = -1;
    /**
     * Written in the idle-state listener set in setView, where it takes the value of playingIndex.
     */
    public int lastPlayingIndex = -1;
    /**
     * Pull-to-refresh container around the list. Both gestures are disabled for logged-out users
     * and enabled again once a user id is present.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Overlay that holds the sort options. It is shown and hidden by the sort header and dismissed
     * by a tap on the overlay itself.
     */
    public ConstraintLayout sortLayoutGrey;
    /**
     * Login prompt. It is made visible only on the logged-out load paths and hidden on the
     * logged-in paths.
     */
    public ImageView toLoginView;

    public ConstraintLayout sortLayout;

    public SearchChainFragment() {
        // Required empty public constructor
    }

    /**
     * 登录事件
     */
    private void openLoginPage() {
        // Both flags are set before the login screen opens so that, when this fragment and
        // SearchFirmFragment resume, each reloads its first page for the new login state.
        SearchFirmFragment.needReload = true;
        needRefresh = true;
        LoginHelper.showOneKeyLogin(getActivity(), true);
    }

    public final void releasePlayer() {
        // The player is released before it leaves fullscreen. The orientation is then forced back
        // to portrait only if it was changed, which avoids a needless request.
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public final void detachVideo(VideoView videoView) {
        // A View that already has a parent cannot be added to another ViewGroup (Android throws
        // IllegalStateException), so the player must be removed from its old row before it is
        // attached to a new one. A null player or a player with no parent is left as it is.
        if (videoView != null) {
            ViewGroup itemVideo = (ViewGroup) videoView.getParent();
            if (itemVideo != null) {
                itemVideo.removeView(videoView);
            }
        }
    }

    /*搜索关键字*/
    public void loadSearchResults(String params) {
        // keyword and pageNumber are stored before the guard below, so even when the request is
        // skipped, a later refresh or load-more uses the new term from page 1.
        keyword = params;
        pageNumber = 1;
        // toLoginView is assigned only in setView, so a call made before the views exist returns
        // here without sending a request.
        if (toLoginView==null)return;
        toLoginView.setVisibility(View.GONE);
        // The logged-out paths in setDate and onResume disable both gestures; a search turns them
        // back on.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Always requests page 1 with 15 rows per page, using the current industryCode and sortId.
        HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, params, 1, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
            @Override
            public void onSuccess(GetInduChainPageListBean data) {
                // The empty-state texts are chosen before it is known whether the list is empty:
                // code 204 selects one pair, 205 a second, and every other code a third.
                if (data.getCode() == 204) {
                    notSearchText.setText("您的搜索词太宽泛");
                    bottomTitle.setText("建议更新一下搜索词~");
                } else if (data.getCode() == 205) {
                    notSearchText.setText("您的搜索词已被屏蔽");
                    bottomTitle.setText("建议更新一下搜索词~");
                } else {
                    notSearchText.setText("抱歉，没有找到相关产业链");
                    bottomTitle.setText("请尝试搜索其他关键词~");
                }
                // On a non-empty page the rows replace the list and the empty-state view is
                // scrolled to the top and hidden. On an empty page the previous rows are left in
                // the adapter, the empty-state view is shown and the hot-search tags are fetched.
                if (data.getData().getDataList().size() != 0) {
                    notValueLayout.scrollTo(0, 0);
                    notValueView.setVisibility(View.GONE);
                    listAdapter.setNewData(data.getData().getDataList());
                    listAdapter.notifyDataSetChanged();
                    // An empty term shows the fixed title "全部产业链"; any other term shows the server
                    // total inside the title text.
                    if (params.equals("")) {
                        titleView.setText("全部产业链");
                    } else {
                        titleView.setText("为你找到" + data.getData().getTotal() + "条相关产业链");
                    }
                    // For example, with a total of 40 the 15 loaded rows are fewer than 40, so
                    // load-more stays available. With a total of 12, the 12 loaded rows reach the
                    // total, so the footer shows that there is no more data.
                    if (listAdapter.getData().size() >= data.getData().getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    notValueView.setVisibility(View.VISIBLE);
                    // Fills the empty-state tag layout with hot chains. A failure only shows a
                    // toast and leaves the tag layout as it was.
                    HttpGetMessage.getInstance().getInduChainForHotSearch(new ModelCallback<HotCollectBean>() {
                        @Override
                        public void onSuccess(HotCollectBean hotBean) {
                            tagLayout.setAdapter(new TagAdapter<HotCollectBean.DataBean>(hotBean.getData()) {
                                @Override
                                public View getView(FlowLayout parent, int position, HotCollectBean.DataBean jsonText) {
                                    // The tag is inflated with tagLayout as parent only to get
                                    // layout params; it is not attached (false) because
                                    // TagFlowLayout adds the returned view itself.
                                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.hot_firm_item,
                                            tagLayout, false);
                                    tv.setText(jsonText.getName());
                                    return tv;
                                }
                            });
                            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public void onTagClick(View view, int position, FlowLayout parent) {
                                    // Opens the web page for the tapped chain. A TypegdBean
                                    // holding its industry code and 0 is serialised with Gson,
                                    // Base64-encoded with NO_WRAP so the result has no line
                                    // breaks, and appended as webCode to BASE_H5 + "industry".
                                    TypegdBean typegdBean = new TypegdBean(hotBean.getData().get(position).getIndustryCode(), 0);
                                    String data = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
                                    Intent intent = new Intent(SearchChainFragment.this.getContext(), WebViewActivity.class);
                                    String url = ConstantUtil.BASE_H5 + "industry";
                                    intent.putExtra("url", url + "?" + "webCode=" + data);
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.toastLongMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });
                }
            }

            // Both error callbacks only show the message in a toast; the list, the titles and the
            // refresh footer are not touched.
            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The VideoViewManager entry is removed only if it still points at this fragment's player,
        // so a player registered under "list" by another screen is kept.
        super.onDestroy();
        videoView.release();
        if (VideoViewManager.instance().get("list") == videoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    @Override
    public void onPause() {
        // Pausing here stops the muted preview from playing while the fragment is not in the
        // foreground.
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        // Runs two independent steps: it syncs the collect flag of the chain the user last opened,
        // then reloads page 1 if a login was started from this fragment.
        super.onResume();
        listAdapter.notifyDataSetChanged();
        // Runs only after a row has been opened (currentIndustryCode is set) and while the list
        // has rows to update.
        if (currentIndustryCode != null && listAdapter != null && listAdapter.getData().size() != 0) {
            HttpGetMessage.getInstance().selectCollectInfo(currentIndustryCode, new ModelCallback<IsCollectBean>() {
                @Override
                public void onSuccess(IsCollectBean data) {
                    List<GetInduChainPageListBean.DataBean.DataListBean> list = listAdapter.getData();
                    // Every row whose industry code matches gets the new flag, so duplicate rows
                    // of one chain stay consistent. The same list is then set again to redraw the
                    // rows.
                    for (GetInduChainPageListBean.DataBean.DataListBean bean : list) {
                        /* 根据方法产业链代码 把收藏状态改变 */
                        if (bean.getIndustryCode().equals(currentIndustryCode)) {
                            bean.setIsCollect(data.getData().getIsCollect());
                        }
                    }
                    listAdapter.setNewData(list);
                    listAdapter.notifyDataSetChanged();
                }

                // Errors are ignored, and the rows keep the collect state they had before.
                @Override
                public void onError(String message) {
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
        if (needRefresh) {
            // The flag is cleared first so the next resume does not reload again. The keyword is
            // dropped, so the reload requests the unfiltered first page with the current
            // industryCode and sortId.
            needRefresh = false;
            keyword = "";
            pageNumber = 1;
            // An empty stored USER_ID is treated as logged out. Refresh and load-more are then
            // disabled, so a guest sees only the first 15 rows together with the login prompt.
            if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, "", 1, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
                    @Override
                    public void onSuccess(GetInduChainPageListBean data) {
                        if (data.getCode() == 204) {
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if (data.getCode() == 205) {
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else {
                            notSearchText.setText("抱歉，没有找到相关产业链");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        // The login prompt is shown only on this logged-out path; the logged-in
                        // branch below hides it.
                        toLoginView.setVisibility(View.VISIBLE);
                        listAdapter.setNewData(data.getData().getDataList());
                        listAdapter.notifyDataSetChanged();
                        if (listAdapter.getData().size() >= data.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                });
            } else {
                // Logged-in path: it hides the prompt and re-enables both gestures before loading
                // page 1 without a keyword.
                toLoginView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, "", 1, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
                    @Override
                    public void onSuccess(GetInduChainPageListBean data) {
                        if (data.getCode() == 204) {
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if (data.getCode() == 205) {
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else {
                            notSearchText.setText("抱歉，没有找到相关产业链");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        listAdapter.setNewData(data.getData().getDataList());
                        listAdapter.notifyDataSetChanged();
                        if (listAdapter.getData().size() >= data.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                });
            }

        }
    }

    @Override
    public void setDate() {
        if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, "", 1, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
                @Override
                public void onSuccess(GetInduChainPageListBean data) {
                    if (data.getCode() == 204) {
                        notSearchText.setText("您的搜索词太宽泛");
                        bottomTitle.setText("建议更新一下搜索词~");
                    } else if (data.getCode() == 205) {
                        notSearchText.setText("您的搜索词已被屏蔽");
                        bottomTitle.setText("建议更新一下搜索词~");
                    } else {
                        notSearchText.setText("抱歉，没有找到相关产业链");
                        bottomTitle.setText("请尝试搜索其他关键词~");
                    }
                    toLoginView.setVisibility(View.VISIBLE);
                    listAdapter.setNewData(data.getData().getDataList());
                    listAdapter.notifyDataSetChanged();
                    if (listAdapter.getData().size() >= data.getData().getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(String message) {
                    ToastUtil.toastLongMessage(message);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        } else {
            toLoginView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, "", 1, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
                @Override
                public void onSuccess(GetInduChainPageListBean data) {
                    if (data.getCode() == 204) {
                        notSearchText.setText("您的搜索词太宽泛");
                        bottomTitle.setText("建议更新一下搜索词~");
                    } else if (data.getCode() == 205) {
                        notSearchText.setText("您的搜索词已被屏蔽");
                        bottomTitle.setText("建议更新一下搜索词~");
                    } else {
                        notSearchText.setText("抱歉，没有找到相关产业链");
                        bottomTitle.setText("请尝试搜索其他关键词~");
                    }
                    listAdapter.setNewData(data.getData().getDataList());
                    listAdapter.notifyDataSetChanged();
                    if (listAdapter.getData().size() >= data.getData().getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(String message) {
                    ToastUtil.toastLongMessage(message);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        }
        // Pull-to-refresh resets the page to 1 and reloads with the current keyword, industryCode
        // and sortId. The result replaces the list rather than being appended to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, keyword, pageNumber, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
                    @Override
                    public void onSuccess(GetInduChainPageListBean data) {
                        if (data.getCode() == 204) {
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if (data.getCode() == 205) {
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else {
                            notSearchText.setText("抱歉，没有找到相关产业链");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        listAdapter.setNewData(data.getData().getDataList());
                        listAdapter.notifyDataSetChanged();
                        // The refresh animation ends after a 100 ms delay. The load-more footer is
                        // then updated, because a refreshed page can change whether further pages
                        // exist.
                        SearchChainFragment.this.refreshLayout.finishRefresh(100);
                        if (listAdapter.getData().size() >= data.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        // finishRefresh(false) ends the refresh and marks it as failed, so the
                        // header does not stay in its loading state.
                        SearchChainFragment.this.refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        SearchChainFragment.this.refreshLayout.finishRefresh(false);
                    }
                });
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is increased before the request and decreased again on every
                // path that adds no rows. For example, after page 2 it becomes 3; if the request
                // fails it returns to 2, and the next load-more asks for page 3 again.
                pageNumber++;
                HttpGetMessage.getInstance().getInduChainByKeywords(industryCode, keyword, pageNumber, 15, sortId, new ModelCallback<GetInduChainPageListBean>() {
                    @Override
                    public void onSuccess(GetInduChainPageListBean data) {
                        if (data.getCode() == 204) {
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if (data.getCode() == 205) {
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else {
                            notSearchText.setText("抱歉，没有找到相关产业链");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        // Code 111111 opens the VIP dialog with the server message instead of
                        // adding rows; the page number is rolled back so the same page can be
                        // requested later.
                        if (data.getCode() == 111111) {
                            VipPurchaseManager.getInstance().openVipDialog(getActivity(), VipPurchaseManager.tenantTypeDefault, data.getMsg());
                            refreshLayout.finishLoadMore();
                            pageNumber--;
                        } else {
                            // Rows are appended here and not replaced. For example, with a total
                            // of 40, pages of 15, 15 and 10 rows bring the size to 40, which
                            // reaches the total and marks the end of the data.
                            listAdapter.addData(data.getData().getDataList());
                            listAdapter.notifyDataSetChanged();
                            if (listAdapter.getData().size() >= data.getData().getTotal()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        // Rolled back so the failed page is requested again on the next load-more,
                        // and the footer animation is finished so the user can retry.
                        pageNumber--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        pageNumber--;
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    @Override
    public int setLayoutId() {
        // Layout inflated by BaseFragment for this screen; setView reads every view id from it.
        return R.layout.fragment_search_chain;
    }

    @Override
    public void setView(View v) {
        tagLayout = v.findViewById(R.id.id_flowlayout);
        notValueLayout = v.findViewById(R.id.notvalue_layout);
        notValueView = v.findViewById(R.id.not_value);
        // One VideoView serves every row. It is registered under "list" and scales with center
        // crop so it fills the row's video frame.
        videoView = new VideoView(getActivity());
        VideoViewManager.instance().add(videoView, "list");
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        // When the player returns to idle it is removed from its row, and the row it had been
        // playing is remembered in lastPlayingIndex.
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == BaseVideoView.STATE_IDLE) {
                    detachVideo(videoView);
                    lastPlayingIndex = playingIndex;
                }
            }
        });
        notSearchText = v.findViewById(R.id.not_search_txt);
        bottomTitle = v.findViewById(R.id.bottom_title);
        refreshLayout = v.findViewById(com.minminaya.R.id.bottom);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        listRecycler = v.findViewById(R.id.list_recyc);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this fragment, while row clicks are handled by the listener set at
        // the end of this method.
        listAdapter = new ChainListAdapter(this);
        listRecycler.setAdapter(listAdapter);
        // Autoplay runs only when scrolling stops. Attached children are scanned in layout order,
        // and the first one whose R.id.layout is fully visible gets the video. For example, a row
        // 300 px high that is clipped at the top by 120 px has a visible rect with top 120, so it
        // is skipped.
        listRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int count = listRecycler.getChildCount();
                    for (int i = 0; i < count; i++) {
                        if (recyclerView != null && recyclerView.getChildAt(i) != null) {
                            if (recyclerView.getChildAt(i).findViewById(R.id.layout) != null) {
                                ConstraintLayout layout = recyclerView.getChildAt(i).findViewById(R.id.layout);
                                Rect rect = new Rect();
                                layout.getLocalVisibleRect(rect);
                                int height = layout.getHeight();
                                // play the video of the first fully visible item
                                if (rect.top == 0 && rect.bottom == height) {
                                    int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                                    // Children that are being removed or animated can have no
                                    // adapter position; they are skipped because the position is
                                    // used to index the adapter data.
                                    if (position == RecyclerView.NO_POSITION) continue;
                                    // If the first fully visible row is already playing, the scan
                                    // ends without restarting the video.
                                    if (playingIndex == position) return;
                                    // The previous video is released only when one was playing; at
                                    // the first start playingIndex is still -1.
                                    if (playingIndex != -1) {
                                        releasePlayer();
                                    }
                                    GeneralRoundFrameLayout gLayout = layout.findViewById(R.id.video);
                                    // The new row's logoVideo URL is loaded, and the preview is
                                    // always muted.
                                    videoView.setUrl(listAdapter.getData().get(position).getLogoVideo());
                                    ImageView logoImage = layout.findViewById(R.id.firm_logo);
                                    videoView.setMute(true);
                                    // The player is detached from its old row before being
                                    // inserted at index 0 of this row's video frame, so it is
                                    // drawn beneath the frame's other children. It gets
                                    // WRAP_CONTENT width and MATCH_PARENT height.
                                    detachVideo(videoView);
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT);
                                    videoView.setLayoutParams(layoutParams);
                                    gLayout.addView(videoView, 0);
                                    // Registered again under "list" after the move, so the manager
                                    // keeps pointing at this player.
                                    VideoViewManager.instance().add(videoView, "list");
                                    videoView.start();
                                    // The logo image is hidden only once the playback position is
                                    // past 0, so the still logo stays in place until the video has
                                    // actually advanced.
                                    videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                                        @Override
                                        public void onPlayerStateChanged(int playerState) {

                                        }

                                        @Override
                                        public void onPlayStateChanged(int playState) {
                                            if (videoView.getCurrentPosition() > 0) {
                                                logoImage.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    // Recorded so the next idle scroll can tell whether the same
                                    // row is still the first fully visible one.
                                    playingIndex = position;
                                    // Every other attached child gets its logo shown again, with
                                    // frame 0 of its own video as a still image. Each child's
                                    // adapter position selects its data item; children without a
                                    // position are skipped.
                                    for (int j = 0; j < count; j++) {
                                        View childNo = recyclerView.getChildAt(j);
                                        int positionNo = childNo == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(childNo);
                                        if (j != i && positionNo != RecyclerView.NO_POSITION) {
                                            ConstraintLayout layoutNo = recyclerView.getChildAt(j).findViewById(R.id.layout);
                                            ImageView logoImageNo = layoutNo.findViewById(R.id.firm_logo);
                                            logoImageNo.setVisibility(View.VISIBLE);
                                            // Glide uses the application context, so these
                                            // thumbnail loads are not bound to this fragment's
                                            // lifecycle. frame(0) with centerCrop shows the first
                                            // frame of each row's video as its logo.
                                            Glide.with(Application.getContext())
                                                    .setDefaultRequestOptions(
                                                            new RequestOptions()
                                                                    .frame(0)
                                                                    .centerCrop())
                                                    .load(listAdapter.getData().get(positionNo).getLogoVideo())
                                                    .into(logoImageNo);
                                        }
                                    }
                                    // Returns after the first fully visible row, so at most one
                                    // row plays per scroll stop.
                                    return;
                                }
                            }
                        }
                    }

                }
            }
        });

        toLoginView = v.findViewById(R.id.to_login);
        sortLayout = v.findViewById(R.id.sort_layout);

        sortLayoutGrey = v.findViewById(R.id.sort_layout_gary);
        // These headers, overlays and lists are local views; the click handlers below capture
        // them, together with the fields industryCode and sortId.
        RecyclerView sortReyc = v.findViewById(R.id.sort_reyc);
        TextView txt = v.findViewById(R.id.sort_txt);
        ImageView img = v.findViewById(R.id.sort_img);
        TextView chainTxt = v.findViewById(R.id.chain_txt);
        ImageView chainImg = v.findViewById(R.id.chain_img);
        ConstraintLayout chainLayout = v.findViewById(R.id.chain_layout);
        ConstraintLayout chainSortLayout = v.findViewById(R.id.chain_layout_gary);

        RecyclerView chainReycOne = v.findViewById(R.id.chain_reycone);
        chainReycOne.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView chainReycTwo = v.findViewById(R.id.chain_reyctwo);
        chainReycTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        // The second column starts with a single "全部" placeholder, so it has an entry to show
        // before any first-level industry has been chosen.
        subClassAdapter = new CategoryAdapter();
        chainReycTwo.setAdapter(subClassAdapter);
        GetInduClassBean.DataBean dataBeans = new GetInduClassBean.DataBean("", 0, "全部", "产业领域");
        List<GetInduClassBean.DataBean> dataBean = new ArrayList<>();
        dataBean.add(dataBeans);
        subClassAdapter.setNewData(dataBean);
        subClassAdapter.notifyDataSetChanged();

        RecyclerView chainReycThree = v.findViewById(R.id.chain_reycthree);
        chainReycThree.setLayoutManager(new LinearLayoutManager(getContext()));
        thirdClassAdapter = new IndustryAdapter();
        chainReycThree.setAdapter(thirdClassAdapter);

        // Loads the first-level industries with the arguments "1" and "1". A "全部" entry is put at
        // index 0, and a new IndustryAdapter for the first column is created only after this
        // response arrives; failures leave the column empty.
        HttpGetMessage.getInstance().getInduClass("1", "1", new ModelCallback<GetInduClassBean>() {
            @Override
            public void onSuccess(GetInduClassBean data) {
                GetInduClassBean.DataBean dataBeans = new GetInduClassBean.DataBean("", 0, "全部", "产业领域");
                data.getData().add(0, dataBeans);
                IndustryAdapter industryAdapter = new IndustryAdapter(data.getData());
                chainReycOne.setAdapter(industryAdapter);
                industryAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Picking a first-level industry requires a stored user id; without one
                        // the login flow opens and the selection is ignored.
                        if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                            LoginHelper.showOneKeyLogin(getActivity(),true);
                            return;
                        }
                        GetInduClassBean.DataBean dataBean = (GetInduClassBean.DataBean) adapter.getData().get(position);
                        industryAdapter.setSelectedCode(dataBean.getCode());
                        industryAdapter.notifyDataSetChanged();
                        // Choosing "全部" empties the third column and resets the second column to
                        // one placeholder. It neither changes industryCode nor starts a search;
                        // those happen only when a second- or third-column entry is chosen.
                        if (dataBean.getName().equals("全部")) {
                            thirdClassAdapter.setNewData(null);
                            thirdClassAdapter.notifyDataSetChanged();
                            GetInduClassBean.DataBean dataBeans = new GetInduClassBean.DataBean("", 0, "全部", "全部");
                            List<GetInduClassBean.DataBean> dataBeanList = new ArrayList<>();
                            dataBeanList.add(dataBeans);
                            subClassAdapter.setNewData(dataBeanList);
                            subClassAdapter.notifyDataSetChanged();
                        } else {
                            // Loads the level "2" children of the chosen code. A "全部" entry that
                            // carries the parent's code goes first, and every entry is stamped
                            // with the parent name so the second-column handler can label the
                            // header.
                            HttpGetMessage.getInstance().getInduClass(dataBean.getCode(), "2", new ModelCallback<GetInduClassBean>() {
                                @Override
                                public void onSuccess(GetInduClassBean item) {
                                    GetInduClassBean.DataBean rDataBeans = new GetInduClassBean.DataBean(dataBean.getCode(), 0, "全部", dataBean.getName());
                                    item.getData().add(0, rDataBeans);
                                    for (GetInduClassBean.DataBean beans : item.getData()) {
                                        beans.setParentName(dataBean.getName());
                                    }
                                    subClassAdapter.setNewData(item.getData());
                                    subClassAdapter.notifyDataSetChanged();

                                }

                                // Errors are ignored, and the second column keeps its previous
                                // entries.
                                @Override
                                public void onError(String message) {

                                }

                                @Override
                                public void onFailure(String message) {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });


        subClassAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Any second-column pick first clears the third column. A "全部" entry applies its
                // own code as the filter and searches at once; any other entry only loads its
                // level "3" children, and the search waits for a third-column pick.
                GetInduClassBean.DataBean dataBean = (GetInduClassBean.DataBean) adapter.getData().get(position);
                subClassAdapter.setSelectedCode(dataBean.getCode());
                subClassAdapter.notifyDataSetChanged();

                thirdClassAdapter.setNewData(null);
                thirdClassAdapter.notifyDataSetChanged();
                if (dataBean.getName().equals("全部")) {
                    industryCode = dataBean.getCode();
                    /*判断父类是否是全部 是全部 文案显示上一管*/
                    if (dataBean.getParentName().equals("全部")) {
                        chainTxt.setText("产业领域");
                    } else {
                        chainTxt.setText(dataBean.getParentName());
                    }
                    chainSortLayout.setVisibility(View.GONE);
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    // An empty code means that no filter is applied, so the header returns to the
                    // grey text and arrow even though the panel was just closed with a selection.
                    if (dataBean.getCode().equals("")) {
                        chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    }

                    // Reloads page 1 with the current keyword and the industryCode assigned above.
                    loadSearchResults(keyword);
                } else {
                    // Loads the level "3" children of the chosen entry, again with a leading "全部"
                    // entry that carries the chosen code and with the parent name stamped on every
                    // entry.
                    HttpGetMessage.getInstance().getInduClass(dataBean.getCode(), "3", new ModelCallback<GetInduClassBean>() {
                        @Override
                        public void onSuccess(GetInduClassBean item) {
                            GetInduClassBean.DataBean rDataBeans = new GetInduClassBean.DataBean(dataBean.getCode(), 0, "全部", dataBean.getName());
                            item.getData().add(0, rDataBeans);
                            for (GetInduClassBean.DataBean beans : item.getData()) {
                                beans.setParentName(dataBean.getName());
                            }
                            thirdClassAdapter.setNewData(item.getData());
                            thirdClassAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
                }
            }
        });

        thirdClassAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every third-column pick applies its code as the filter and searches. A "全部"
                // entry carries its second-level parent's code, so choosing it filters by that
                // parent and shows the parent name in the header.
                GetInduClassBean.DataBean dataBean = (GetInduClassBean.DataBean) adapter.getData().get(position);
                thirdClassAdapter.setSelectedCode(dataBean.getCode());
                thirdClassAdapter.notifyDataSetChanged();

                industryCode = dataBean.getCode();
                if (dataBean.getName().equals("全部")) {
                    chainTxt.setText(dataBean.getParentName());
                } else {
                    chainTxt.setText(dataBean.getName());
                }
                chainSortLayout.setVisibility(View.GONE);
                chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                loadSearchResults(keyword);
            }
        });


        // The first option's empty id is the same value sortId starts with, so the headers show
        // grey until another order is chosen.
        List<SearchSortBean> searchSortBeans = new ArrayList<>();
        searchSortBeans.add(new SearchSortBean("综合排序", ""));
        searchSortBeans.add(new SearchSortBean("发布日期从早到晚", "releaseTime_asc"));
        searchSortBeans.add(new SearchSortBean("发布日期从晚到早", "releaseTime_desc"));


        // Opening the chain panel closes the sort panel and restyles the sort header. The chain
        // panel then toggles: it is blue while open, and on close it turns grey only if no
        // industry filter is set.
        chainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLayoutGrey.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    txt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    txt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (chainSortLayout.getVisibility() == View.VISIBLE) {
                    if (industryCode.equals("")) {
                        chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    chainSortLayout.setVisibility(View.GONE);
                } else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    chainSortLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // A tap on the open chain overlay closes it and restyles the header from industryCode in
        // the same way as closing it from the header.
        chainSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chainSortLayout.setVisibility(View.GONE);
                if (industryCode.equals("")) {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });

        // Sorting requires a stored user id. A pick sets sortId before loadSearchResults runs, so
        // page 1 is requested in the new order, and the panel is closed afterwards.
        SortAdapter sortAdapter = new SortAdapter(searchSortBeans);
        sortReyc.setLayoutManager(new LinearLayoutManager(getContext()));
        sortReyc.setAdapter(sortAdapter);
        sortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin(getActivity(),true);
                    return;
                }
                txt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                sortId = searchSortBeans.get(position).getSortId();
                txt.setText(searchSortBeans.get(position).getSortName());
                sortAdapter.setSelectedSortId(searchSortBeans.get(position).getSortId());
                sortAdapter.notifyDataSetChanged();


                loadSearchResults(keyword);
                sortLayoutGrey.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    txt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    txt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });
        // A tap on the sort overlay dismisses it without changing sortId or reloading.
        sortLayoutGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLayoutGrey.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    txt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    txt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });
        // Mirrors the chain header: it closes the chain panel, then toggles the sort panel, which
        // is blue while open and grey on close only if sortId is empty.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chainSortLayout.setVisibility(View.GONE);
                if (industryCode.equals("")) {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortLayoutGrey.getVisibility() == View.VISIBLE) {
                    if (sortId.equals("")) {
                        txt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        txt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    sortLayoutGrey.setVisibility(View.GONE);
                } else {
                    txt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    sortLayoutGrey.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the login prompt goes through openLoginPage, which sets the reload flags before
        // the login flow opens.
        RxViewUtil.RxViewOnclick(toLoginView, () -> {
            openLoginPage();
        });
        titleView = v.findViewById(butterknife.R.id.title);
        // Every row action requires a stored user id; without one the login flow opens instead.
        listAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin(getActivity(),true);
                    return;
                }
                switch (view.getId()) {
                    case R.id.layout: {
                        // Remembers the opened chain so onResume can re-query its collect state,
                        // then opens its web page with the same Base64 webCode encoding used by
                        // the hot tags.
                        currentIndustryCode = listAdapter.getData().get(position).getIndustryCode();
                        TypegdBean typegdBean = new TypegdBean(listAdapter.getData().get(position).getIndustryCode(), 0);
                        String data = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        String url = ConstantUtil.BASE_H5 + "industry";
                        intent.putExtra("url", url + "?" + "webCode=" + data);
                        startActivity(intent);
                        break;
                    }
                    case R.id.follow_layout: {
                        // Sends the row's current collect flag with its details, and on success
                        // flips the flag locally without reloading the list. For example "0"
                        // becomes "1", and any value other than "0" becomes "0".
                        GetInduChainPageListBean.DataBean.DataListBean dataListBean = listAdapter.getData().get(position);
                        HttpGetMessage.getInstance().saveorcancel(dataListBean.getIndustryCode(),
                                dataListBean.getName(),
                                dataListBean.getTotalNodeCnt(),
                                dataListBean.getTotalCompanyCnt(),
                                dataListBean.getCreateUserName(), dataListBean.getIsCollect(), "", new ModelCallback<MsgBean>() {
                                    @Override
                                    public void onSuccess(MsgBean data) {
                                        if (dataListBean.getIsCollect().equals("0")) {
                                            listAdapter.getData().get(position).setIsCollect("1");
                                        } else {
                                            listAdapter.getData().get(position).setIsCollect("0");
                                        }
                                        // Redraws through the adapter passed to the click
                                        // callback, so the row shows its new collect state.
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        ToastUtil.toastLongMessage(message);
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        ToastUtil.toastLongMessage(message);
                                    }
                                });
                        break;
                    }
                }
            }
        });
    }
}
