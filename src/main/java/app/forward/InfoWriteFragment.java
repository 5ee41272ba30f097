/*
 * Lists directory-filling records for the pubId passed in the host activity's intent, fetched with
 * infoWriteEnt(0, pubId, page, ...) and extended by pull-to-refresh and load-more. The first load
 * reports the server's total to the host as its unfilled count, or 0 on error, so the host has to
 * be a DirFillingActivity for the cast to succeed. The page field is shared by refresh and
 * load-more. After refresh and load-more, the count of loaded rows is compared with the server
 * total to decide whether more pages remain.
 */
package app.forward;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.DirFillingActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.InfowriteBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FirmLogoAdapter;
import app.base.BaseFragment;

public class InfoWriteFragment extends BaseFragment {
    private FirmLogoAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout emptyLayout;
    /**
     * Read once in setDate from the host's intent and reused for every page request.
     */
    private String pubId;
    /**
     * Next page to request. Refresh sets it back to 1; load-more raises it before the request and
     * lowers it again when the request fails.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_filling;
    }

    @Override
    public void setView(View inflate) {
        refreshLayout = inflate.findViewById(R.id.smartlay);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recyclerView=inflate.findViewById(R.id.recycler_view);
        emptyLayout = inflate.findViewById(R.id.not_search);
    }

    @Override
    public void setDate() {
        adapter=new FirmLogoAdapter(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Reads pubId from the host's intent, then requests page 1. getActivity() is dereferenced
        // here without a null check.
        pubId = getActivity().getIntent().getStringExtra("pubId");
        //初始化目录信息
        HttpGetMessage.getInstance().infoWriteEnt(0, pubId, 1, new ModelCallback<InfowriteBean>() {
            @Override
            public void onSuccess(InfowriteBean bean) {
                // 取出未填写数量
                if(!bean.getData().getRecords().isEmpty()){
                    adapter.setNewData(bean.getData().getRecords());
                    adapter.notifyDataSetChanged();
                    // After the list is shown, the total from the response is passed to the host.
                    // When no records came back, the host's count is not updated.
                    emptyLayout.setVisibility(View.GONE);

                    ((DirFillingActivity)getActivity()).updateUnfilledCount(bean.getData().getTotal());

                }else{
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                // The callback may arrive after the fragment has left its activity, so the host is
                // only told 0 when one is still attached.
                if (getActivity() != null) {
                    ((DirFillingActivity)getActivity()).updateUnfilledCount(0);
                }
                ToastUtil.toastShortMessage(msg);

                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {

                if (getActivity() != null) {
                    ((DirFillingActivity)getActivity()).updateUnfilledCount(0);
                }
                ToastUtil.toastShortMessage(msg);

                emptyLayout.setVisibility(View.VISIBLE);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                HttpGetMessage.getInstance().infoWriteEnt(0, pubId, page, new ModelCallback<InfowriteBean>() {
                    @Override
                    public void onSuccess(InfowriteBean bean) {
                        if(!bean.getData().getRecords().isEmpty()){
                            adapter.setNewData(bean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            emptyLayout.setVisibility(View.GONE);
                        }else{
                            // Even an empty result goes through setNewData, so the rows shown
                            // before the refresh are cleared.
                            adapter.setNewData(bean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

                        // Loaded rows compared with the server total. With a total of 7 and 7 rows
                        // returned, 7 >= 7 puts the footer into its no-more-data state.
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastShortMessage(msg);
                        emptyLayout.setVisibility(View.VISIBLE);
                        // Refresh marked failed. page stays at 1 and the adapter keeps its rows.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(false);
                    }
                });

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                HttpGetMessage.getInstance().infoWriteEnt(0, pubId, page, new ModelCallback<InfowriteBean>() {
                    @Override
                    public void onSuccess(InfowriteBean bean) {
                        // Appended even when the page is empty; the check below still sees the
                        // same count.
                        adapter.addData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // With 20 rows loaded and a total of 25 more remain; after a page adds the
                        // last 5, 25 >= 25 stops further loading.
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastShortMessage(msg);
                        // Undoes the increment so the next pull asks for the same page again.
                        page--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });

    }
}
