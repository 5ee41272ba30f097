/*
 * Shows the companies that have or have not read one published item, split across two tabs, in a
 * paged list with pull-to-refresh and load-more. handleIntent takes the item id and both counts,
 * initViews builds the tabs, list and listeners, and initEvents fetches one page for the current
 * isRead filter and pageIndex. Tab switches and refreshes reset pageIndex to 1 before fetching,
 * load-more increments it first, and a failed fetch undoes that increment. Tapping a company opens
 * its member reading list with the same filter.
 */
package com.talrivan.chain.ui.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.qcloud.tuicore.bean.ReadBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter2.ReadCompanyAdapter;
import app.databinding.ReadCompanyBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ReadCompanyActivity extends BaseActivity {

    /**
     * Titles for tab positions 0 and 1; initViews overwrites them in place with counts appended,
     * so their order must match the position-to-isRead mapping in onTabSelected.
     */
    public String[] tabTitles={"已读","未读"};
    public String publishId;
    public int readNum;
    public int unreadNum;
    /**
     * 1-based page sent by initEvents, shared by the tab, refresh and load-more listeners and by
     * the fetch callbacks.
     */
    public int pageIndex=1;
    // "1" lists companies that have read, "0" those that have not
    public String isRead="1";
    public ReadCompanyAdapter adapter;
    public ReadCompanyBinding binding;
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        publishId=intent.getStringExtra("id");
        // A missing count defaults to 0, which leaves that tab title without a number.
        readNum=intent.getIntExtra("readNum",0);
        unreadNum=intent.getIntExtra("unreadNum",0);

    }

    @Override
    public void initEvents() {
        // The page size is fixed at 1000 and the page number is sent as a string.
        PublishModle.getInstance().getsendOb(pageIndex+"", "1000", isRead, publishId, new ModelCallback<ReadBean>() {
            @Override
            public void onSuccess(ReadBean readBean) {
                // When records is null on a later page, the adapter keeps its current rows.
                if (readBean.getData().getRecords()!=null){
                    // Page 1 replaces the list, so a refresh or tab switch drops rows from the
                    // other filter; later pages append.
                    if (pageIndex>1){
                        adapter.addData(readBean.getData().getRecords());
                    }else {
                        adapter.setNewData(readBean.getData().getRecords());
                    }
                    adapter.notifyDataSetChanged();
                } else if (pageIndex==1){
                    // An empty first page clears the list instead of leaving the previous filter's
                    // rows on screen.
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                // Undo the increment made by load-more so the next attempt requests the same page
                // again; page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Passing false reports the refresh to the layout as failed.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String e) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore();
            }


        });


    }
    @Override
    public void initViews() {

        for (String titles : tabTitles){
            // For example, readNum 5 turns "已读" into "已读  5" at index 0, while a zero count leaves
            // the plain title.
            if (readNum!=0 && titles.equals("已读")){
                tabTitles[0]=titles+"  "+readNum;
            }else if (unreadNum!=0 && titles.equals("未读")){
               tabTitles[1]=titles+"  "+unreadNum;
            }
        }
        for (String titles : tabTitles){
            TabLayout.Tab tab=binding.tabLayout.newTab();
            tab.setText(titles);
            binding.tabLayout.addTab(tab);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is attached after the tabs are added, so selecting the first added tab does
        // not reach this listener.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()==0){
                    isRead="1";
                }
                if (tab.getPosition()==1){
                    isRead="0";
                }
                // Reset paging so the first page of the new filter replaces the list rather than
                // being appended.
                pageIndex=1;
                initEvents();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        adapter=new ReadCompanyAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(ReadCompanyActivity.this));
        binding.rvList.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                initEvents();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before fetching; the error and failure callbacks step it back if the
                // page does not load.
                pageIndex++;
                initEvents();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener()  {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ReadBean.DataBean.RecordsBean recordsBean= (ReadBean.DataBean.RecordsBean) adapter.getData().get(position);
                Intent intent=new Intent(ReadCompanyActivity.this,MemberReadingActivity.class);
                intent.putExtra("orgId",recordsBean.getCompanyId());
                intent.putExtra("publishId",publishId);
                // Passes the current filter so the next screen lists members in the same read
                // state as this tab.
                intent.putExtra("isread",isRead);
                intent.putExtra("title",recordsBean.getCompanyName());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so anything run from the base class's
        // onCreate that touches binding finds it set.
        binding=ReadCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }
}
