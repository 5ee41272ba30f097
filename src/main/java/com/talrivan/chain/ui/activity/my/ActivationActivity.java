/*
 * Shows a paged list of the user's activation codes, ten per page, with pull-to-refresh and
 * load-more sharing one page counter. initViews wires the list and both refresh listeners, and
 * initEvents fetches the first page. Each response either replaces the list (page 1) or appends to
 * it, then updates the empty view, the load-more state and the highlighted total. Tapping a row
 * opens ActivationDetailsActivity with that row's id under the "id" extra.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.ActivtionBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.cart.adapter.ActivationCodeAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivationActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public TextView activationCountText;
    /**
     * Backing list shared with the adapter; it is only cleared and appended to after initViews
     * creates it, so the adapter built over it always shows its current contents.
     */
    public List<ActivtionBean.DataBean.RecordsBean> records;

    public ActivationCodeAdapter adapter;
    public ConstraintLayout emptyGroup;

    /**
     * One-based page of the latest request; load-more raises it before sending, and a failed
     * load-more lowers it again so the next attempt asks for the same page.
     */
    public int page = 1;

    public SmartRefreshLayout refreshLayout;
    public String selectedId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 如果需要处理额外的 Intent 数据，可以在这里实现
    }

    @Override
    public void initEvents() {
        
         // Requests page 1 with a page size of 10, the same size refresh and load-more use.
         loadActivations(page, 10);
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        activationCountText = findViewById(R.id.text_jihuo);
        refreshLayout = findViewById(R.id.smartlay);
        emptyGroup = findViewById(R.id.not_group);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        records = new ArrayList<>();
        adapter = new ActivationCodeAdapter(this, records);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // Restarting at page 1 makes the success callback clear records before adding the
               // fresh page.
               page = 1;
                loadActivations(page, 10); // 加载第一页数据
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
             // Raised before the request; the callbacks undo this if the page does not arrive.
             page++;
                loadActivations(page, 10); // 加载下一页数据
            }
        });
    }

    /**
     * The callbacks branch on the field page, not on pageNumber, so they rely on page still
     * holding the value passed in.
     */
    public void loadActivations(int pageNumber, int pageSize) {
         HttpGetMessage.getInstance().getActivtion(pageNumber, pageSize, new ModelCallback<ActivtionBean>() {
            @Override
            public void onSuccess(ActivtionBean activtionBean) {
                ActivtionBean.DataBean data1 = activtionBean.getData();
                // With no data, a page-1 request ends its refresh marked as failed, while a later
                // page steps page back, e.g. from 3 to 2, so the next load-more asks for page 3
                // again; the list is left unchanged.
                if (data1 == null){
                    if (page == 1){
                        refreshLayout.finishRefresh(false);
                    }else {
                        page --;
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }

                        activationCountText.setVisibility(View.VISIBLE);
                        if(page == 1){
                            records.clear();
                        }
                        records.addAll(data1.getRecords());
                        adapter.notifyDataSetChanged();
                        if (data1.getTotal()==0) {
                            emptyGroup.setVisibility(View.VISIBLE);
                            activationCountText.setVisibility(View.GONE);
                        } else {
                            emptyGroup.setVisibility(View.GONE);
                        }
                        // Ends a running refresh after a 100 ms delay.
                        refreshLayout.finishRefresh(100);
                        // More pages remain only while the adapter holds fewer items than the
                        // server total; with total 25 the adapter holds 10, 20, then 25 items, and
                        // the third page switches load-more to no more data.
                        if (adapter.getItemCount() >= data1.getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                        } else {
                            refreshLayout.finishLoadMore(); // 有更多数据
                        }
                showActivationCount(String.valueOf(activtionBean.getData().getTotal()));
                                // 点击事件
                adapter.setItemClickListener(new ActivationCodeAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        records.get(position).getIsFailure();
                        selectedId = records.get(position).getId();
                        Intent intent = new Intent(ActivationActivity.this, ActivationDetailsActivity.class);
                        intent.putExtra("id", selectedId); // 传递选中 ID

                        startActivity(intent);
                    }
                });
            }
            @Override
            public void onError(String message) {
                // A failed page 1 ends the refresh as failed and shows the empty view; a failed
                // load-more steps page back instead. Either way the message is shown as a toast.
                if (page == 1){
                    refreshLayout.finishRefresh(false);//请求错误时取消刷新
                    emptyGroup.setVisibility(View.VISIBLE);
                }else {
                    page --;
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.toastShortMessage(message); // 显示错误信息
            }
            @Override
            public void onFailure(String error) {
                if (page == 1){
                    refreshLayout.finishRefresh(false);//请求错误时取消刷新
                    emptyGroup.setVisibility(View.VISIBLE);
                }else {
                    page --;
                    refreshLayout.finishLoadMore();//请求错误时取消加载
                }
                ToastUtil.toastShortMessage(error);// 处理失败
            }
        });
    }

    public final void showActivationCount(String total) {
        int colorful = Color.parseColor("#EB5E5E");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorful);
        String totalText = "您目前总共有" + total + "个激活码";
        SpannableString spannableString = new SpannableString(totalText);
        // The prefix before the number is 6 characters and the suffix after it 4, so the span [6,
        // length-4) covers exactly the number; for total "12" the text is 12 characters long and
        // the span is [6, 8).
        spannableString.setSpan(foregroundColorSpan,6,totalText.length()-4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activationCountText.setText(spannableString);
    }


}
