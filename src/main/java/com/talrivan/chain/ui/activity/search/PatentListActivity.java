/*
 * Shows a paged, sortable list of patents for one industry chain, whose name and id arrive as
 * Intent extras. initViews binds the views and builds the sort menu, then initEvents fetches page
 * one and attaches pull-to-refresh and load-more listeners, all sending the same search request
 * with a page size of 20. The fields pageIndex, currentDate, applyDateSort and publishDateSort are
 * shared state read by every request. Choosing a sort entry rewrites the two sort fields and
 * reloads from page one. The list adapter's data is replaced on a first-page load or refresh and
 * appended to on load-more.
 */
package com.talrivan.chain.ui.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.home.adapter.PatentAdapter;
import app.home.adapter.SortAdapter;
import app.util.LoginHelper;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PatentListActivity extends BaseActivity
{
	public SmartRefreshLayout	refreshLayout;
	public ConstraintLayout	notValueLayout;
	public RecyclerView		recyclerView;
	public TextView			titleText;
	public ImageView			backIcon;
	public PatentAdapter		patentAdapter;
	public TextView			queryText;
	public String				industryChainName;
	public String				industryChainId;
	public AVLoadingIndicatorView loadingView;
	public ConstraintLayout	patentListLayout;
	/**
	 * One-based page number sent with each request; loadFirstPage and refresh reset it to 1, and
	 * load-more raises it.
	 */
	public int					pageIndex	= 1;
	public String				applyDateSort=""; //asc从早到晚 desc从晚到早
	public String				publishDateSort="";//asc从早到晚 desc从晚到早
	public LinearLayout		sortPatentLayout;
	public TextView			sortPatentText;
	public ImageView			sortPatentArrow;
	public ConstraintLayout	sortPatentMask;
	public RecyclerView		sortPatentRecycler;
	public ArrayList<SearchSortBean> sortList;
	public SortAdapter			sortAdapter;
	/**
	 * Today's date as yyyy-MM-dd, sent with every request so that all pages of one list use the
	 * same date.
	 */
	public String				currentDate;
	@Override
	public void handleIntent (Intent intent)
	{
		// Either extra may be absent and leave null; a null name becomes the text "null" when it
		// is concatenated into the title.
		industryChainName = intent.getStringExtra("name");
		industryChainId = intent.getStringExtra("industryChainId");
	}

	@Override
	public void initEvents ()
	{
		// The first page is requested before the listeners are attached. initViews must already
		// have bound refreshLayout, loadingView and patentAdapter, because loadFirstPage uses all
		// three.
		loadFirstPage();
		refreshLayout.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh (RefreshLayout layout)
			{
				// Refresh restarts at page 1 with the current sort fields and replaces the
				// adapter's rows rather than appending to them.
				pageIndex = 1;
				HttpGetMessage.getInstance().getPatentSearchPageList("", pageIndex + "", "20", currentDate, industryChainId, applyDateSort, publishDateSort, new ModelCallback<PatentSearchPageBean>()
				{
					@Override
					public void onSuccess (PatentSearchPageBean patentSearchPageBean)
					{
						refreshLayout.finishRefresh(100);
						// A null list switches to the empty-state layout. A non-null but empty
						// list still shows the list layout, with no rows.
						if (patentSearchPageBean.getData().getDataList() == null)
						{
							notValueLayout.setVisibility(View.VISIBLE);
							patentListLayout.setVisibility(View.GONE);
						} else
						{
							notValueLayout.setVisibility(View.GONE);
							patentListLayout.setVisibility(View.VISIBLE);

							patentAdapter.setNewData(patentSearchPageBean.getData().getDataList());
							patentAdapter.notifyDataSetChanged();
							loadingView.hide();
						}
						// The branch turns on the size of getData() against the server total. With a
						// total of 45 and 20 per page, the size reaches 45 after page 3 and
						// layout.c() is called instead of layout.a().
						if (patentAdapter.getData().size() >= patentSearchPageBean.getData().getTotal().intValue())
							layout.finishLoadMoreWithNoMoreData();
						else
							layout.finishLoadMore();
					}

					@Override
					public void onError (String reason)
					{
						// Errors only end the refresh animation as failed; the adapter keeps the
						// rows it already had.
						ToastUtil.toastLongMessage(reason);
						refreshLayout.finishRefresh(false);
					}
					@Override
					public void onFailure (String reason)
					{
						ToastUtil.toastLongMessage(reason);
						refreshLayout.finishRefresh(false);
					}
				});
			}

		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore (RefreshLayout layout)
			{
				// pageIndex advances before the request and keeps its new value only if the call
				// succeeds.
				pageIndex++;
				HttpGetMessage.getInstance().getPatentSearchPageList("", pageIndex + "", "20", currentDate, industryChainId, applyDateSort, publishDateSort, new ModelCallback<PatentSearchPageBean>()
				{
					@Override
					public void onSuccess (PatentSearchPageBean patentSearchPageBean)
					{
						refreshLayout.finishRefresh(100);
						patentSearchPageBean.getData().getDataList();
						// Appends the new page to the rows already shown, so after three
						// successful pages of 20 the adapter holds up to 60 rows.
						patentAdapter.addData(patentSearchPageBean.getData().getDataList());
						patentAdapter.notifyDataSetChanged();
						if (patentAdapter.getData().size() >= patentSearchPageBean.getData().getTotal().intValue())
							layout.finishLoadMoreWithNoMoreData();
						else
							layout.finishLoadMore();
					}
					@Override
					public void onError (String reason)
					{
						// Undoes the earlier increment so the next load-more asks for the same
						// page again. For example, a failed request for page 3 leaves pageIndex at
						// 2.
						pageIndex--;
						refreshLayout.finishLoadMore(false);
						// A reason of "0" with no stored user id opens one-key login instead of
						// showing a toast. If a user id is stored, nothing is shown at all.
						if (reason.equals("0"))
						{
							if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals(""))
							{
								LoginHelper.showOneKeyLogin(PatentListActivity.this,true);
								return;
							}
						}else {
							ToastUtil.toastLongMessage(reason);
						}

					}
					@Override
					public void onFailure (String reason)
					{
						pageIndex--;
						refreshLayout.finishLoadMore(false);
						ToastUtil.toastLongMessage(reason);
					}
				});
			}
		});
	}
	@Override
	public void initViews ()
	{
		// Computed once here, so currentDate stays fixed for the life of this activity instance,
		// even across midnight.
		currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		notValueLayout = findViewById(R.id.ctl_not_val);
		refreshLayout = findViewById(R.id.bottom);
		loadingView = findViewById(R.id.loading_view);
		titleText = findViewById(R.id.tv_title);
		titleText.setText(industryChainName + "-专利");
		backIcon = findViewById(R.id.iv_back);
		queryText = findViewById(R.id.tv_query);

		patentListLayout = findViewById(R.id.ctl_patent_list);
		sortPatentLayout = findViewById(R.id.lin_sort_patent);
		sortPatentText = findViewById(R.id.text_sort_patent);
		sortPatentArrow = findViewById(R.id.iv_sort_patent);
		sortPatentMask = findViewById(R.id.sort_patent_gary);
		sortPatentRecycler = findViewById(R.id.sort_patent_recy);

		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(PatentListActivity.this));
		patentAdapter = new PatentAdapter(new ArrayList<>());
		recyclerView.setAdapter(patentAdapter);

		backIcon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				finish();
			}
		});

		queryText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				// The search screen receives only the chain id, not the chain name or the current
				// sort.
				Intent intent = new Intent(PatentListActivity.this, SearchPatentListActivity.class);
				intent.putExtra("industryChainId",industryChainId);
				PatentListActivity.this.startActivity(intent);
			}
		});

		initSortList();
		sortPatentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mask's visibility serves as the dropdown's open flag. Each branch switches
				// the header text colour and the arrow icon to match the new state.
				if (sortPatentMask.getVisibility()==View.VISIBLE){
					sortPatentMask.setVisibility(View.GONE);
					sortPatentText.setTextColor(getResources().getColor(R.color.home_color_not));
					sortPatentArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
				}else {
					sortPatentMask.setVisibility(View.VISIBLE);
					sortPatentText.setTextColor(getResources().getColor(R.color.city_30));
					sortPatentArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
				}
			}
		});
        // Tapping the mask closes the dropdown and restores the same closed styling that the
        // header toggle uses.
        sortPatentMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPatentMask.setVisibility(View.GONE);
                sortPatentText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortPatentArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
	}

	public final void loadFirstPage ()
	{
		loadingView.show();
		// Resetting to page 1 and clearing any earlier no-more-data state lets load-more work
		// again after a sort change reloads the list.
		pageIndex = 1;
		refreshLayout.setNoMoreData(false);
		HttpGetMessage.getInstance().getPatentSearchPageList("", pageIndex + "", "20",currentDate,  industryChainId, applyDateSort, publishDateSort, new ModelCallback<PatentSearchPageBean>()
		{
			@Override
			public void onSuccess (PatentSearchPageBean patentSearchPageBean)
			{
				// Unlike the refresh path, this success handler does not finish any refreshLayout
				// animation or update the no-more-data state.
				if (patentSearchPageBean.getData().getDataList() == null)
				{
					notValueLayout.setVisibility(View.VISIBLE);
					patentListLayout.setVisibility(View.GONE);
					loadingView.hide();
				} else
				{
					notValueLayout.setVisibility(View.GONE);
					patentListLayout.setVisibility(View.VISIBLE);

					patentAdapter.setNewData(patentSearchPageBean.getData().getDataList());
					patentAdapter.notifyDataSetChanged();
					loadingView.hide();
				}
			}
			@Override
			public void onError (String reason)
			{
				// The loading indicator is hidden on every error path, including the login case
				// that returns early.
				loadingView.hide();
				if (reason.equals("0")){
					if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals(""))
					{
						LoginHelper.showOneKeyLogin(PatentListActivity.this,true);
						return;
					}
				}else {
					ToastUtil.toastLongMessage(reason);
				}
			}


			@Override
			public void onFailure (String reason)
			{
				ToastUtil.toastLongMessage(reason);
				loadingView.hide();
			}
		});
	}

	/**
	 * Builds five sort entries. Each bean also carries an asc/desc code, but the click listener
	 * matches entries by their display names, so renaming an entry here needs the same change in
	 * the listener.
	 */
	public final void initSortList(){
		sortList=new ArrayList<>();
		sortList.add(new SearchSortBean("综合排序",""));
		sortList.add(new SearchSortBean("申请日期从早到晚","asc"));
		sortList.add(new SearchSortBean("申请日期从晚到早","desc"));
		sortList.add(new SearchSortBean("公开（公告）日从早到晚","asc"));
		sortList.add(new SearchSortBean("公开（公告）日从晚到早","desc"));
		sortAdapter=new SortAdapter(sortList);
		sortPatentRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		sortPatentRecycler.setAdapter(sortAdapter);

		sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// The apply-date and publish-date sorts are exclusive: each branch sets one field
				// and clears the other. The first entry, or any name that does not match, clears
				// both. For example, position 3 gives applyDateSort "" and publishDateSort "asc".
				if (sortList.get(position).getSortName().equals("申请日期从早到晚")){
					publishDateSort="";
					applyDateSort="asc";
				}else if (sortList.get(position).getSortName().equals("申请日期从晚到早")){
					publishDateSort="";
					applyDateSort="desc";
				}else if (sortList.get(position).getSortName().equals("公开（公告）日从早到晚")){
					applyDateSort="";
					publishDateSort="asc";
				}else if (sortList.get(position).getSortName().equals("公开（公告）日从晚到早")){
					applyDateSort="";
					publishDateSort="desc";
				}else {
					applyDateSort="";
					publishDateSort="";
				}
				sortPatentText.setText(sortList.get(position).getSortName());
				sortAdapter.setSortKey(sortList.get(position).getSortName());
				sortAdapter.notifyDataSetChanged();
				// Reloads from page 1 with the new sort before closing the dropdown with the
				// closed styling.
				loadFirstPage();
                sortPatentMask.setVisibility(View.GONE);
                sortPatentText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortPatentArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
			}
		});
	}

	@Override
	public int getLayoutId ()
	{
		return R.layout.activity_patent_list;
	}
}
