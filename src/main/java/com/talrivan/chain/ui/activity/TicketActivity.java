/*
 * Shows a paged list of orders for invoicing, narrowed by two dropdown filters, order type and
 * invoice status, whose options come from dictionary requests. The activity keeps shared state in
 * buyType, invoiceStatus, current and ids. Every page request reads the filter keys and the page
 * number. A dropdown choice writes its key and then calls loadTickets, which restarts from page 1.
 * Rows whose invoice status is "1" can be checked into ids, and a non-empty set shows a bottom
 * button that passes the set on. initViews must run before initEvents, because initEvents uses
 * every view field that initViews assigns.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.TicKetBean;
import com.tencent.qcloud.tuicore.bean.TicketListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.adapter.SortAdapter3;
import app.adapter.TicketListAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashSet;

public class TicketActivity extends BaseActivity {

    /**
     * View fields are null until initViews assigns them from the layout.
     */
    public ViewGroup titleView;//标题布局
    public TextView titleTxt;//标题text
    public ImageView backImg;//返回箭头
    public TextView titleRight;//右侧文字
    public ConstraintLayout categoryLayout;//分类筛选框
    public TextView categoryText;//分类文字
    public ImageView categoryArrow;//分类箭头
    public ConstraintLayout statusLayout;//状态筛选框
    public TextView statusText;//状态文字
    public ImageView statusArrow;//状态箭头
    public RecyclerView categoryList;//分类列表
    public RecyclerView statusList;//状态列表
    public ConstraintLayout categoryOverlay;//分类下拉蒙层
    public ConstraintLayout statusOverlay;//状态下拉蒙层
    public RecyclerView recyclerView;//主内容区域
    public ConstraintLayout emptyView;//无数据提示
    public SmartRefreshLayout smartRefreshLayout;
    public ConstraintLayout bottomLayout;
    public Button nextBtn;
    /**
     * Created in initEvents before the first loadTickets call, and read by every list callback.
     */
    public TicketListAdapter ticketListBeanAdapter;
    /**
     * An empty string means no order-type filter. setFilterStyle greys the header for "", and the
     * value is sent unchanged in every ticketpage request.
     */
    public String buyType = "";//订单类型
    /**
     * Same convention as buyType: "" means all statuses. It is set from the status dropdown and
     * sent with every page request.
     */
    public String invoiceStatus = ""; //开票状态
    /**
     * Read from ShareUtils at the start of initEvents, so it is null before then. Every list
     * request passes it as the first argument.
     */
    public String tenantId;
    /**
     * Page number starting at 1. Refresh and loadTickets reset it to 1. Load more increments it
     * before the request and decrements it again if the request fails.
     */
    public int current = 1;
    /**
     * Page size sent with every request.
     */
    public int pageCount = 10;
    /**
     * Order ids of the checked rows. Because it is a set, a repeated add cannot duplicate an id.
     * It is cleared whenever the first page is reloaded, since the reloaded rows carry no
     * selection. Its size decides whether the bottom bar shows, and the whole set is sent as the
     * "ids" extra.
     */
    public HashSet<String> ids=new HashSet<>();

    /**
     * Bound to the back arrow through RxViewUtil in initEvents.
     */
    private void closePage() {
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket;
    }


    /**
     * Binds layout ids to the fields and installs the refresh header and footer. The two list
     * adapters, the listeners and the first request are all set up later, in initEvents.
     */
    @Override
    public void initViews() {
        titleView = findViewById(R.id.top_tit);
        titleTxt = findViewById(R.id.top_title);
        backImg = findViewById(R.id.top_return);
        titleRight = findViewById(R.id.sgs_servertxt);
        categoryLayout = findViewById(R.id.ticket_type);
        categoryText = findViewById(R.id.city_txt);
        categoryArrow = findViewById(R.id.city_img);
        statusLayout = findViewById(R.id.ticket_state);
        statusText = findViewById(R.id.chain_txt);
        statusArrow = findViewById(R.id.chain_img);
        categoryList = findViewById(R.id.type_reyc);
        statusList = findViewById(R.id.states_reyc);
        categoryOverlay = findViewById(R.id.type_layout_gary);
        statusOverlay = findViewById(R.id.states_layout_gary);
        recyclerView = findViewById(R.id.ticket_list);
        emptyView = findViewById(R.id.not_search);
        smartRefreshLayout = findViewById(R.id.smartlay);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        bottomLayout = findViewById(R.id.sgs_bottom);
        nextBtn = findViewById(R.id.pageoneput);
    }

    @Override
    public void initEvents() {

        intervalTop(titleView);
        RxViewUtil.RxViewOnclick(backImg, this::closePage);

        // Must be read before loadTickets or any refresh listener fires, because each ticketpage
        // call uses it.
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");

        // Pull-to-refresh repeats the first-page request of loadTickets, and also ends the refresh
        // animation on success or failure.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新

                current = 1;
                HttpGetMessage.getInstance().ticketpage(tenantId,buyType,invoiceStatus,"",current,pageCount , new ModelCallback<TicketListBean>() {
                    @Override
                    public void onSuccess(TicketListBean ticketListBean) {
                        // Ends the header animation, with a 100 ms delay, before the rows are
                        // swapped in.
                        smartRefreshLayout.finishRefresh(100);
                        if (ticketListBean.getData().getRecords().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // setNewData replaces all rows, so earlier check marks disappear. For that
                        // reason the bottom bar is hidden and ids is emptied right after.
                        ticketListBeanAdapter.setNewData(ticketListBean.getData().getRecords());
                        ticketListBeanAdapter.notifyDataSetChanged();
                        bottomLayout.setVisibility(View.GONE);
                        ids.clear();
                    }

                    @Override
                    public void onError(String errMsg) {
                        smartRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String error) {
                        smartRefreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request. For example, after page 1, current
                // becomes 2 and page 2 is requested. If the request fails, onError or onFailure
                // sets current back to 1, so the next pull asks for page 2 again.
                current++;
                HttpGetMessage.getInstance().ticketpage(tenantId,buyType,invoiceStatus,"",current,pageCount , new ModelCallback<TicketListBean>() {
                    @Override
                    public void onSuccess(TicketListBean ticketListBean) {
                        // An empty page switches the footer to no-more-data. Further load-more is
                        // then blocked until loadTickets calls setNoMoreData(false).
                        if (ticketListBean.getData().getRecords().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // Appends to the rows already shown, and does not replace them.
                        ticketListBeanAdapter.addData(ticketListBean.getData().getRecords());
                        ticketListBeanAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errMsg) {
                        current--;
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String error) {
                        current--;
                        refreshLayout.finishLoadMore(false);
                    }
                });

            }
        });


        // The category header toggles its overlay. Opening it highlights the category header,
        // greys the status header and hides the status overlay, so at most one dropdown is open.
        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryOverlay.getVisibility() == View.VISIBLE) {
                    categoryOverlay.setVisibility(View.GONE);

                    // On close, each header is recoloured from its own current key: blue if a
                    // filter is set, grey if it is empty.
                    setFilterStyle(invoiceStatus, statusText, statusArrow);
                    setFilterStyle(buyType, categoryText, categoryArrow);
                } else {
                    categoryArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                    categoryText.setTextColor(getResources().getColor(R.color.sort_color));
                    statusText.setTextColor(getResources().getColor(R.color.home_color_not));
                    statusArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                    categoryOverlay.setVisibility(View.VISIBLE);
                    statusOverlay.setVisibility(View.GONE);

                }

            }
        });
        // A tap on the dimmed area closes the dropdown with the same recolouring as the header
        // tap.
        categoryOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryOverlay.setVisibility(View.GONE);
                setFilterStyle(invoiceStatus, statusText, statusArrow);
                setFilterStyle(buyType, categoryText, categoryArrow);
            }
        });

        // Mirror of the category header, with the roles of the two dropdowns swapped.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusOverlay.getVisibility() == View.VISIBLE) {
                    statusOverlay.setVisibility(View.GONE);

                    setFilterStyle(invoiceStatus, statusText, statusArrow);
                    setFilterStyle(buyType, categoryText, categoryArrow);
                } else {
                    statusArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                    statusText.setTextColor(getResources().getColor(R.color.sort_color));
                    categoryText.setTextColor(getResources().getColor(R.color.home_color_not));
                    categoryArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                    statusOverlay.setVisibility(View.VISIBLE);
                    categoryOverlay.setVisibility(View.GONE);

                }

            }
        });
        statusOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusOverlay.setVisibility(View.GONE);
                setFilterStyle(invoiceStatus, statusText, statusArrow);
                setFilterStyle(buyType, categoryText, categoryArrow);
            }
        });


        // Builds the order-type dropdown from the "buy_type" dictionary. The list is filled only
        // when this asynchronous reply succeeds, and errors leave it empty.
        HttpGetMessage.getInstance().ticket("buy_type", new ModelCallback<TicKetBean>() {
            @Override
            public void onSuccess(TicKetBean ticKetBean) {
                // Prepends an entry with an empty key labelled "全部". Choosing it sets buyType to
                // "", which clears the filter and greys the header.
                ticKetBean.getData().add(0,new TicKetBean.DataBean("","全部"));
                SortAdapter3 adapter = new SortAdapter3(ticKetBean.getData());
                categoryList.setLayoutManager(new LinearLayoutManager(TicketActivity.this));
                categoryList.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                        // Selection flow: store the key, show the placeholder label for the all
                        // entry or the chosen value otherwise, mark the row selected, close the
                        // overlay, restyle both headers, then reload from page 1.
                        buyType = ((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictKey();
                        if(((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictValue().equals("全部")){
                            categoryText.setText("订单类型");
                        }else {
                            categoryText.setText(((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictValue());
                        }
                        adapter.setSelectedKey(((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictKey());
                        adapter.notifyDataSetChanged();
                        categoryOverlay.setVisibility(View.GONE);
                        setFilterStyle(buyType, categoryText, categoryArrow);
                        setFilterStyle(invoiceStatus, statusText, statusArrow);
                        loadTickets();
                    }
                });
            }

        @Override
        public void onError(String errMsg) {

        }

        @Override
        public void onFailure(String error) {

        }});
        // Same construction for the "invoice_status" dictionary, feeding the status dropdown and
        // invoiceStatus.
        HttpGetMessage.getInstance().ticket("invoice_status", new ModelCallback<TicKetBean>() {
            @Override
            public void onSuccess(TicKetBean ticKetBean) {
            ticKetBean.getData().add(0,new TicKetBean.DataBean("","全部"));
            SortAdapter3 adapter = new SortAdapter3(ticKetBean.getData());
            statusList.setLayoutManager(new LinearLayoutManager(TicketActivity.this));
            statusList.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                    //invoiceStatus主要用来请求用的
                    invoiceStatus = ((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictKey();
                    if(((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictValue().equals("全部")){
                        statusText.setText("开票状态");
                    }else {
                        statusText.setText(((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictValue());
                    }
                    //把点击的key(全部 key为空)传回动态刷新
                    adapter.setSelectedKey(((TicKetBean.DataBean) baseAdapter.getData().get(position)).getDictKey());
                    adapter.notifyDataSetChanged();
                    statusOverlay.setVisibility(View.GONE);
                    setFilterStyle(invoiceStatus, statusText, statusArrow);
                    setFilterStyle(buyType, categoryText, categoryArrow);
                    loadTickets();
                }
            });
            }

        @Override
        public void onError(String errMsg) {

        }

        @Override
        public void onFailure(String error) {

        }
    });

        // The right-hand title text opens a bottom sheet built from ticket_show, whose close icon
        // dismisses it.
        RxViewUtil.RxViewOnclick(titleRight, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                final BottomSheetDialog dialog = new BottomSheetDialog(TicketActivity.this, R.style.BottomDialog);
                dialog.setContentView(R.layout.ticket_show);
                ImageView imageView = dialog.findViewById(R.id.close);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        //recyclerList
       ticketListBeanAdapter = new TicketListAdapter();
        // The adapter must be attached before loadTickets below, because the success callback
        // writes rows into it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ticketListBeanAdapter);
        ticketListBeanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is looked up by position in the adapter's data, and the clicked child's
                // id chooses the action.
                TicketListBean.DataBean.RecordsBean recordsBean = (TicketListBean.DataBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.follow_more:
                        // Only rows with invoice status "1" can be checked. Each tap flips
                        // isclick, redraws the list, and adds or removes the order id. For
                        // example, checking rows A and B makes ids hold 2 ids and shows the bar.
                        // Unchecking both brings the size back to 0 and hides it.
                        if(recordsBean.getInvoiceStatus().equals("1")) {
                            recordsBean.setIsclick(!recordsBean.isIsclick());
                            ticketListBeanAdapter.notifyDataSetChanged();
                            if(recordsBean.isIsclick()){//选中
                                ids.add(recordsBean.getOrderId());
                            }else {
                                ids.remove(recordsBean.getOrderId());
                            }
                            if(ids.size()==0){
                                bottomLayout.setVisibility(View.GONE);
                            }else {
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case R.id.ticket_time:
                        // Shows the row's outTradeNo in a small confirm dialog.
                        showOrderNoDialog(recordsBean.getOutTradeNo());
                        break;
                    case R.id.firm_follow:
                        // For status "1" rows, a stored tenant type of "1" opens
                        // PeopleTicketActivity, and any other value opens FirmTicketActivity. Rows
                        // with other statuses open TicketValueActivity. Every branch passes the
                        // order id as the "id" extra.
                        if(recordsBean.getInvoiceStatus().equals("1")) {
                            String tenantType = ShareUtils.getString(TicketActivity.this, ConstantUtil.USER_TENANTTYPE, "");
                            if(tenantType.equals("1")){
                                Intent intent = new Intent(TicketActivity.this, PeopleTicketActivity.class);
                                intent.putExtra("id",recordsBean.getOrderId());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(TicketActivity.this, FirmTicketActivity.class);
                                intent.putExtra("id",recordsBean.getOrderId());
                                startActivity(intent);

                            }
                        }else {
                            Intent intent = new Intent(TicketActivity.this, TicketValueActivity.class);
                            intent.putExtra("id",recordsBean.getOrderId());
                            startActivity(intent);
                        }
                        break;
                }

            }
        });

        // First load, made only after the tenant id, the adapter and all listeners are in place.
        loadTickets();

        // Sends the whole selection as the "ids" extra, using the same tenant-type routing as a
        // single row. The button is reachable only while ids is non-empty, since the bar is hidden
        // at size 0.
        RxViewUtil.RxViewOnclick(nextBtn, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String tenantType = ShareUtils.getString(TicketActivity.this, ConstantUtil.USER_TENANTTYPE, "");
                if(tenantType.equals("1")){
                    Intent intent = new Intent(TicketActivity.this, PeopleTicketActivity.class);
                    intent.putExtra("ids",ids);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(TicketActivity.this, FirmTicketActivity.class);
                    intent.putExtra("ids",ids);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Reloads page 1 with the current filters. It resets current, re-enables load-more after an
     * earlier no-more-data state, replaces the rows and clears the selection. The filter choices,
     * initEvents and onResume all call it. On error or failure the rows and the page number stay
     * as they were.
     */
    public final void loadTickets() {
        current = 1;
        smartRefreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().ticketpage(tenantId,buyType,invoiceStatus,"",current,pageCount , new ModelCallback<TicketListBean>() {
            @Override
            public void onSuccess(TicketListBean ticketListBean) {
                // An empty first page shows the no-data view in place of the list.
                if (ticketListBean.getData().getRecords().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                ticketListBeanAdapter.setNewData(ticketListBean.getData().getRecords());
                ticketListBeanAdapter.notifyDataSetChanged();
                bottomLayout.setVisibility(View.GONE);
                // the reloaded list has no selection, so the selected ids are reset too
                ids.clear();
            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public final void showOrderNoDialog(String number) {

        // Inflated with no parent, so the root's size comes from the window width set below.
        View view = LayoutInflater.from(this).inflate(R.layout.ticket_num, null, false);
        Button orderno = view.findViewById(R.id.dia_confirm);
        TextView ordertxt = view.findViewById(R.id.dia_text_msg);
        ordertxt.setText("订单号:" + number);
        final AlertDialog builder = new AlertDialog.Builder(TicketActivity.this).create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        builder.setView(view);
        // A touch outside does not close it, so the confirm button is the on-screen way out.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
        // Applied after show(). The width is 70% of the screen width, truncated by the int cast.
        // For example, a 1080 px screen gives 756.
        builder.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(TicketActivity.this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(orderno, () -> {
            builder.dismiss();
        });
    }

    /**
     * The first parameter is whichever filter key is passed in, so it is used for invoiceStatus as
     * well as buyType. An empty key gives grey text with a grey arrow, and any other key gives
     * blue text with a blue arrow.
     */
    public final void setFilterStyle(String buyType, TextView text, ImageView img) {
        if (buyType.equals("")) {
            text.setTextColor(getResources().getColor(R.color.home_color_not));
            img.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
        } else {
            text.setTextColor(getResources().getColor(R.color.sort_color));
            img.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
        }
    }

    /**
     * Reloads page 1 every time the activity resumes, for example on return from an invoice page.
     * Rows are refreshed, and checked rows and the bottom bar are reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTickets();
    }
}
