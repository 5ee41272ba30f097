/*
 * Shows the user's followed companies as a paged list with pull-to-refresh and load-more, filtered
 * by the search text of the hosting MyFollowActivity. setView wires the views, the adapter and the
 * refresh listeners. setDate then requests page pageNo and, on success, replaces the records on
 * page 1 or appends to them, stops the refresh layout and toggles the empty view. The refresh,
 * load-more and failure handlers move pageNo around each request. An item's unfollow button opens
 * a confirmation dialog, and confirming it sends the removal and reloads from page 1.
 */
package app.myfollow.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.my.MyFollowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.FollowCompanyBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.cart.adapter.FollowCompanyAdapter;
import app.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：关注企业Fragment
 */
public class FollowCompanyFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public FollowCompanyAdapter adapter;
    public LinearLayout emptyLayout;
    /**
     * 1-based page sent as "current"; load-more raises it before the request and a failure lowers
     * it again, never below 1.
     */
    public int pageNo = 1;
    /**
     * Backing list handed to the adapter; page 1 results replace its contents and later pages are
     * appended.
     */
    public List<FollowCompanyBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    public TextView countText;
    public Map<String, Object> params;
    /**
     * Search text read for the last request; it decides whether the result count is shown.
     */
    public String companyName;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my_followed;
    }

    /**
     * Must run before setDate, because the request callbacks use the adapter, refresh layout and
     * empty view found here.
     */
    @Override
    public void setView(View mContentView) {
        refreshLayout = mContentView.findViewById(R.id.smart_refresh);
        recyclerView = mContentView.findViewById(R.id.recycler_view);
        emptyLayout = mContentView.findViewById(R.id.not_data_layout);
        countText = mContentView.findViewById(R.id.list_number);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 初始化 Adapter 并绑定到 RecyclerView
        adapter = new FollowCompanyAdapter();
        adapter.setNewInstance(records);
        recyclerView.setAdapter(adapter);
        // 设置句柄
        adapter.setOnItemChildClickListener(this::removeFollowed);

        refreshLayout.setOnRefreshListener(this::onRefresh); // 设置刷新监听器
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);  // 设置加载监听器
    }

    @Override
    public void setDate() {
        // Each call builds a fresh query; for example, pageNo 2 with search text "abc" sends
        // current=2, size=10, companyName=abc.
        params = new HashMap<>();
        params.put("current", pageNo);
        params.put("size", 10);
        // Requires a MyFollowActivity host: requireActivity throws when the fragment is detached,
        // and the cast fails for any other host.
        companyName = ((MyFollowActivity) requireActivity()).getSearchText();
        if (companyName != null && companyName.length() > 0) {
            params.put("companyName", companyName);
        }

        HttpGetMessage.getInstance().getFollowCompanyData(params,new ModelCallback<FollowCompanyBean>() {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onSuccess(FollowCompanyBean bean) {
                if (bean.isSuccess()){
                    // Page 1 means a refresh or reset, so earlier results are dropped; later pages
                    // accumulate.
                    if (pageNo == 1){
                        if (!records.isEmpty()) {
                            records.clear();
                        }
                    }
                    records.addAll(bean.getData().getRecords());
                    adapter.setList(records);
                    adapter.notifyDataSetChanged(); // 注意调用这个方法来更新数据
                    refreshLayout.finishRefresh();// 完成刷新
                    refreshLayout.finishLoadMore();// 完成加载
                    // With 3 pages, loading page 2 keeps load-more on, and loading page 3 turns it
                    // off.
                    refreshLayout.setEnableLoadMore(pageNo < bean.getData().getPages()); // 是否还有更多数据可以加载
                    if (countText != null){
                        // The count appears only during a search and shows the server's total, not
                        // the number of loaded rows.
                        countText.setVisibility(companyName == null || companyName.length() <= 0 ? View.GONE : View.VISIBLE);
                        if (countText.getVisibility() == View.VISIBLE){
                            countText.setText("为您找到" + bean.getData().getTotal() + "条相关结果");
                        }
                    }
                } else {
                    // An unsuccessful flag is handled like a transport failure, so the page number
                    // is rolled back.
                    onRequestFailed();
                }
                // Runs on every outcome, so after a failure the empty view reflects the list still
                // held.
                updateEmptyState();
            }
            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
                onRequestFailed();
                updateEmptyState();
            }
            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                onRequestFailed();
                updateEmptyState();
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        setDate();
    }

    /**
     * pageNo moves first so that setDate asks for the next page; onRequestFailed undoes the change
     * on failure.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        setDate();
    }

    /**
     * A failed load-more from page 2 to 3 brings pageNo back to 2, so the next attempt retries
     * page 3. A failed page-1 refresh stays at 1.
     */
    private void onRequestFailed() {
        if (pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishRefresh();// 完成刷新
        refreshLayout.finishLoadMore();// 完成加载
    }

    /**
     * 取消关注
     */
    private void removeFollowed(BaseQuickAdapter adapter, View view, int position) {
        // Only the unfollow button opens the confirmation; clicks on other child views are
        // ignored.
        int id = view.getId();
        if (id == R.id.btnReadyFollow) {
            // 取消关注：弹框提醒
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_clear_history, null, false);
            TextView deleteRecord = dialogView.findViewById(R.id.tv_delete_record);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
            Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
            deleteRecord.setTextColor(getContext().getResources().getColor(R.color.dialog_msg));
            deleteRecord.setText("是否取消对该企业的关注?");

            AlertDialog cleanDialog;
            cleanDialog = new AlertDialog.Builder(getContext()).create();
            // The transparent window background leaves only the inflated layout visible; the width
            // is then set to 70% of the screen, e.g. 756 px on a 1080 px screen.
            cleanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            cleanDialog.setView(dialogView);
            cleanDialog.show();// 显示弹窗
            // 设置Dialog大小
            cleanDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
            // 取消
            btnCancel.setOnClickListener(view1 -> cleanDialog.dismiss());
            // 确认
            btnConfirm.setOnClickListener(view1 -> cancelFollow(cleanDialog, position, view1));
        }
    }

    /**
     * @describe：取消对该企业的关注
     */
    private void cancelFollow(AlertDialog cleanDialog, int position, View view) {
        // The item's id is read by the position captured when the button was tapped.
        cleanDialog.dismiss();
        HttpGetMessage.getInstance().removeFollowCompany(adapter.getData().get(position).getId(), new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> bean) {
                // When the flag is false the server message is shown, and the list stays as it is,
                // as it does on the error callbacks.
                if (bean.getSuccess()){
                    ToastUtil.toastLongMessage("取消成功");
                    // Reloading from page 1 removes the company and restarts paging; a screen
                    // already left has nothing to reload.
                    if (getActivity() == null) return;
                    resetAndReload();
                    ((MyFollowActivity)requireActivity()).requestFollowCompanyData();
                }else {
                    ToastUtil.toastLongMessage(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }
            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     *  重置页码并重新加载
     */
    public void resetAndReload() {
        // Resetting to page 1 makes the success callback replace the list instead of appending to
        // it.
        pageNo = 1;
        setDate();
    }

    public final void updateEmptyState() {
        // With no rows, the whole refresh layout is hidden in favour of the empty view.
        refreshLayout.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

}
