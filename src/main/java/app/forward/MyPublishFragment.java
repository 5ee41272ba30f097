/*
 * Shows published entries in a two-column staggered grid, fetched page by page through
 * HttpGetMessage.publishHall using the fragment's current filter fields. setView binds the views
 * and the grid, setDate runs the first load and attaches pull-to-refresh and load-more handlers,
 * and loadPublishList is the shared reload used after events and filter changes. A bottom filter
 * dialog, built the first time a filter ClickEvent arrives, writes timeRange, consultStatus,
 * startDate and endDate, which every request reads; a date picker fills the two dates. Each
 * response switches the screen between a publish prompt, a filtered-empty view and the list, and
 * reports the outcome to other components over EventBus.
 */
package app.forward;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.publish.PublishContentActivity;
import com.talrivan.chain.view.ExpandStaggeredManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.base.BaseFragment;
import app.util.LoginHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import app.adapter2.PublishListAdapter;
import app.event.ClickEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyPublishFragment extends BaseFragment{

    /**
     * The hall views (background, layout, publish button) are the prompt shown when a load returns
     * nothing with no filter applied. addImage and publishLayout show when the list has entries,
     * and emptyLayout shows when a filtered load returns nothing.
     */
    public ImageView hallBackground;
    public LinearLayout hallLayout;
    public Button publishButton;
    public ImageView addImage;
    public AVLoadingIndicatorView loadingView;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout publishLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public PublishListAdapter adapter;
    /**
     * Rebuilt on every showDatePicker call; the start and end time handlers build it and then show
     * it.
     */
    public TimePickerView timePicker;
    /**
     * Created once, on the first filter event, and reused afterwards, so chip highlights and
     * chosen dates stay as they were when the dialog is reopened.
     */
    public Dialog filterDialog;
    public TextView startTimeView;
    public TextView endTimeView;
    /**
     * Epoch milliseconds of the last date picked, written in onTimeSelect.
     */
    public long selectedTime;
    /**
     * Last picked date in yyyy-MM-dd form; it is copied into startDate or endDate depending on
     * which field opened the picker.
     */
    public String selectedDate = "";
    /**
     * Page number sent as a string with each request. Refresh, reload events, confirm and reset
     * put it back to 1; load-more raises it before its request and lowers it again if that request
     * fails.
     */
    public int pageIndex = 1;
    /**
     * 0 until the dialog's confirm button sets 1; reset returns it to 0. When a load comes back
     * empty it picks between the publish prompt (0) and the filtered-empty view (1).
     */
    public int filterState = 0;

    //0,开始时间    1，结束时间
    public int startTimeTag = 0;
    /**
     * The two tags must differ, because onTimeSelect compares the picker's index with each of them
     * to decide which date field to fill.
     */
    public int endTimeTag = 1;

    //范围筛选条件
    public String timeRange = "";

    /**
     * Each holds a yyyy-MM-dd string from the picker, or is empty when no date was chosen or after
     * reset. Requests pass endDate before startDate in the argument list.
     */
    public String startDate = "";
    public String endDate = "";

    //标记是否已经咨询
    public String consultStatus = null;

    /**
     * Binds the views, wires both add buttons to the login-or-publish check, gives the refresh
     * layout a classic header and footer, and attaches a vertical staggered grid with two spans.
     * The adapter starts with an empty list that later responses replace or extend.
     */
    @Override
    public void setView(View contentView) {
        hallBackground = contentView.findViewById(R.id.iv_publish_hall_bg);
        hallLayout = contentView.findViewById(R.id.lin_publish_hall);
        publishButton = contentView.findViewById(R.id.btn_publish);
        addImage = contentView.findViewById(R.id.iv_mypublish_add);
        loadingView = contentView.findViewById(R.id.loading_view);
        emptyLayout = contentView.findViewById(R.id.ctl_no_publish);
        publishLayout = contentView.findViewById(R.id.constraintLayout_publish);

        // Both clicks go through RxViewUtil and end in the same check: log in first, or open the
        // publish screen.
        RxViewUtil.RxViewOnclick(addImage,this::openPublishPage);
        RxViewUtil.RxViewOnclick(publishButton,this::openPublishPageFromButton);

        // This id comes from com.minminaya.R instead of the app's own R class, so the refresh
        // layout inside fragment_my_publish must carry that id.
        refreshLayout = contentView.findViewById(com.minminaya.R.id.bottom);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        refreshLayout.setRefreshFooter(footer);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        layoutManager = new ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; setNewData replaces the list on first load, refresh and reload, while
        // addData appends on load-more.
        adapter = new PublishListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my_publish;
    }

    /**
     * An empty USER_ID, which is also the default when none is stored, counts as not logged in and
     * opens the one-key login instead. A later LOGIN_OK event reloads the list from page 1.
     */
    private void openPublishPage(){
        if(ShareUtils.getString(getActivity(), ConstantUtil.USER_ID,"").equals("")){
            LoginHelper.showOneKeyLogin(getActivity(),true);
        } else {
            Intent intent = new Intent(getActivity(), PublishContentActivity.class);
            startActivity(intent);
        }
    }

    // 从按钮跳转
    private void openPublishPageFromButton(){
        // Same check as openPublishPage, reached from the publish button of the empty-list prompt.
        if(ShareUtils.getString(getActivity(), ConstantUtil.USER_ID,"").equals("")){
            LoginHelper.showOneKeyLogin(getActivity(),true);
        } else {
            Intent intent = new Intent(getActivity(), PublishContentActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Calls the base handler first, then tests the event against three types one by one; each
     * matching branch runs on its own.
     */
    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // The dialog is built only when first needed, then shown again on later filter events with
        // its previous selections intact.
        if(event.type == ClickEvent.EventType.MY_PUBLISH_FILTER_DATE){
            if(filterDialog == null){
                createFilterDialog();
            }
            filterDialog.show();
        }

        // After publishing or logging in, page 1 is fetched again so the list shows the current
        // entries; the existing filter fields still apply.
        if(event.type == ClickEvent.EventType.PUBLISH_COMPLETE){
            pageIndex = 1;
            loadPublishList();
        }

        if(event.type == ClickEvent.EventType.LOGIN_OK){
            pageIndex = 1;
            loadPublishList();
        }
    }

    /**
     * Shows the spinner and starts the first load, then attaches the refresh and load-more
     * listeners. The load is asynchronous, so the listeners are in place before its response
     * arrives.
     */
    @Override
    public void setDate() {
        loadingView.show();
        loadPublishList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh always starts again from page 1 and sends the same arguments as
                // loadPublishList, so any active filters are kept.
                pageIndex = 1;
                HttpGetMessage.getInstance().publishHall(1, "2",
                        pageIndex+"", "", "10",
                        endDate,startDate,timeRange,consultStatus, new ModelCallback<PulishListBean>() {

                    @Override
                    public void onSuccess(PulishListBean result) {
                        // Ends the header animation after a 100 ms delay, whether the page is
                        // empty or not.
                        refreshLayout.finishRefresh(100);
                        // Picks one of three screens: an empty result with no filter shows the
                        // publish prompt, an empty filtered result shows emptyLayout, and any
                        // records show the list.
                        if(result.getData().getRecords().size()==0){
                            if(filterState == 0){
                                hallBackground.setVisibility(View.VISIBLE);
                                hallLayout.setVisibility(View.VISIBLE);
                                publishButton.setVisibility(View.VISIBLE);
                                addImage.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.GONE);
                                publishLayout.setVisibility(View.GONE);
                            }else{
                                hallBackground.setVisibility(View.GONE);
                                hallLayout.setVisibility(View.GONE);
                                publishButton.setVisibility(View.GONE);
                                addImage.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                publishLayout.setVisibility(View.GONE);
                                // Other subscribers are told that the filtered query found
                                // nothing; the event carries an empty string as its payload.
                                EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MY_PUBLISH_FTIME_FILTER,null,""));
                            }
                        } else {
                            hallBackground.setVisibility(View.GONE);
                            hallLayout.setVisibility(View.GONE);
                            publishButton.setVisibility(View.GONE);
                            addImage.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            publishLayout.setVisibility(View.VISIBLE);
                            // Passes the count of records on this page to subscribers of
                            // MY_PUBLISH_TOP_VIEW.
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MY_PUBLISH_TOP_VIEW,null,result.getData().getRecords().size()));
                            adapter.setNewData(result.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                        // The list is replaced again after the branch, so an empty response also
                        // clears entries left over from an earlier page.
                        adapter.setNewData(result.getData().getRecords());
                        adapter.notifyDataSetChanged();

                        // Compares loaded items with the server total: 10 loaded and a total of 10
                        // shows the no-more-data footer, while 10 loaded and a total of 25 leaves
                        // load-more open.
                        if(adapter.getData().size() >= result.getData().getTotal()){
                            layout.finishLoadMoreWithNoMoreData();
                        }else{
                            layout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Shows the message and ends the refresh as failed; pageIndex was already
                        // set to 1, so nothing needs undoing.
                        ToastUtil.toastLongMessage(errorMsg);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request so the call asks for the next page: with pageIndex at
                // 1 the request sends "2".
                pageIndex++;
                HttpGetMessage.getInstance().publishHall(1, "2",
                        pageIndex+"", "", "10",
                        endDate,startDate, timeRange,consultStatus,new ModelCallback<PulishListBean>() {

                    @Override
                    public void onSuccess(PulishListBean result) {
                        refreshLayout.finishRefresh(100);
                        // Only a non-empty page is appended and switches to the list views; an
                        // empty page leaves the list and views unchanged but still reaches the
                        // total check below.
                        if(result.getData().getRecords().size()!=0){
                            hallBackground.setVisibility(View.GONE);
                            hallLayout.setVisibility(View.GONE);
                            publishButton.setVisibility(View.GONE);
                            addImage.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            publishLayout.setVisibility(View.VISIBLE);
                            adapter.addData(result.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                        // For example, after appending a second page the adapter holds 20 items;
                        // with a total of 20 the footer shows no more data, and with 35 further
                        // loads stay possible.
                        if(adapter.getData().size() >= result.getData().getTotal()){
                            layout.finishLoadMoreWithNoMoreData();
                        }else{
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        // Rolls back the page number: if loading page 3 fails it returns to 2, so
                        // the next pull asks for page 3 again.
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
            }
        });

    }

    /**
     * Requests the current pageIndex (callers set it to 1 first) with the current filters and
     * replaces the list. It touches only the spinner, never the refresh header or footer, so it is
     * safe to call outside a pull gesture.
     */
    public final void loadPublishList(){
        HttpGetMessage.getInstance().publishHall(1, "2",
                pageIndex+"", "", "10",
                endDate,startDate,timeRange,consultStatus, new ModelCallback<PulishListBean>() {
            @Override
            public void onSuccess(PulishListBean result) {
                // Same three-way choice as in the refresh handler, using filterState to tell a
                // filtered empty result from an unfiltered one.
                if(result.getData().getRecords().size()==0){
                    if(filterState == 0){
                        hallBackground.setVisibility(View.VISIBLE);
                        hallLayout.setVisibility(View.VISIBLE);
                        publishButton.setVisibility(View.VISIBLE);
                        addImage.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        publishLayout.setVisibility(View.GONE);
                    }else{
                        hallBackground.setVisibility(View.GONE);
                        hallLayout.setVisibility(View.GONE);
                        publishButton.setVisibility(View.GONE);
                        addImage.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        publishLayout.setVisibility(View.GONE);
                        // Tells subscribers that the filtered query found nothing.
                        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MY_PUBLISH_FTIME_FILTER,null,""));
                    }
                }else {
                    hallBackground.setVisibility(View.GONE);
                    hallLayout.setVisibility(View.GONE);
                    publishButton.setVisibility(View.GONE);
                    addImage.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    publishLayout.setVisibility(View.VISIBLE);
                    // Reports the number of records just loaded before the adapter is refilled.
                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MY_PUBLISH_TOP_VIEW,null,result.getData().getRecords().size()));
                    adapter.setNewData(result.getData().getRecords());
                    adapter.notifyDataSetChanged();
                }
                // The spinner is hidden on success, error and failure alike, so it never stays
                // visible after a response.
                loadingView.hide();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
                loadingView.hide();
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure hides the spinner but does not show errorMsg, unlike onError.
                loadingView.hide();
            }
        });
    }

    /**
     * Inflates the filter layout into a full-width dialog at the bottom of the screen and wires
     * its controls. The chips and date fields only write fields; a request goes out only from
     * reset or confirm, so chosen values take effect only then.
     */
    public final void createFilterDialog(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_publish_filter, null);
        filterDialog = new Dialog(getActivity(), R.style.no_animation_dialog);
        filterDialog.setContentView(view);
        Window dialogWindow = filterDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wm = filterDialog.getWindow().getAttributes();
        // The window width is set to the display width in pixels so the dialog spans the whole
        // screen.
        wm.width = getResources().getDisplayMetrics().widthPixels;
        filterDialog.getWindow().setAttributes(wm);

        ImageView img = view.findViewById(R.id.iv_delete);
        TextView todayView = view.findViewById(R.id.tv_filter_today);
        TextView weekView = view.findViewById(R.id.tv_filter_week);
        TextView monthView = view.findViewById(R.id.tv_filter_month);
        TextView allView = view.findViewById(R.id.tv_filter_all);
        TextView unconsultView = view.findViewById(R.id.tv_filter_unconsult);
        TextView consultedView = view.findViewById(R.id.tv_filter_consulted);
        startTimeView = view.findViewById(R.id.tv_start_time);
        endTimeView = view.findViewById(R.id.tv_end_time);
        TextView resetView = view.findViewById(R.id.tv_filter_reset);
        TextView sureView = view.findViewById(R.id.tv_filter_sure);

        // Closing with the icon keeps any fields already changed; they are not applied now but are
        // sent with the next request of any kind.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        // Today, week and month form one group in which only the tapped chip is highlighted; they
        // write timeRange as "1", "2" or "3".
        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_check));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeRange = "1";
            }
        });

        weekView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setTextColor(getResources().getColor(R.color.text_today_check));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeRange = "2";
            }
        });

        monthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                monthView.setTextColor(getResources().getColor(R.color.text_today_check));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeRange = "3";
            }
        });

        // All, consulted and unconsulted form the second group: all sets consultStatus to null,
        // consulted sets "1" and unconsulted sets "0".
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultedView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                allView.setTextColor(getResources().getColor(R.color.text_today_check));
                unconsultView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultStatus = null;
            }
        });

        consultedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                consultedView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                consultedView.setTextColor(getResources().getColor(R.color.text_today_check));
                unconsultView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                allView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultStatus = "1";
            }
        });

        unconsultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultedView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));

                unconsultView.setTextColor(getResources().getColor(R.color.text_today_check));
                allView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultStatus = "0";
            }
        });

        // Clears the range chips' highlight, then builds a fresh picker tagged as the start field
        // and shows it. timeRange keeps its last value and is sent together with the dates.
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                showDatePicker(startTimeTag);
                timePicker.show();
            }
        });

        // Same as the start field, but the picker is tagged with endTimeTag so the chosen date
        // goes to endDate.
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                showDatePicker(endTimeTag);
                timePicker.show();
            }
        });

        // Clears the highlight in both chip groups, empties every filter field, restores the start
        // and end time labels, sets filterState to 0 and reloads page 1. The dialog stays open
        // afterwards.
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));

                consultedView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                allView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedView.setTextColor(getResources().getColor(R.color.text_today_nocheck));

                timeRange = "";
                endDate = "";
                startDate = "";
                startTimeView.setText("开始时间");
                endTimeView.setText("结束时间");
                pageIndex = 1;
                filterState = 0;
                consultStatus = null;
                loadPublishList();
            }
        });
        // Sets filterState to 1 so an empty result shows the filtered-empty view, reloads page 1
        // with the chosen filters and closes the dialog.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                filterState = 1;
                loadPublishList();
                filterDialog.dismiss();
            }
        });

    }

    /**
     * Builds a new dialog-style picker each time, preset to today and limited to the years 1900
     * through 2099. The index argument is captured by the select listener and decides whether the
     * picked date fills the start or the end field.
     */
    public final void showDatePicker(int index) {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months count from 0, so month 0 is January and month 11 is December.
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2099, 11, 31);
        Calendar nowCalendar = Calendar.getInstance();
        // Only year, month and day are copied from nowCalendar; the hour and minute fields keep
        // the current time, which the picker hides anyway.
        selectedCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DATE));
        // The chained options show only the year, month and day wheels, label all six units, use
        // 15-point text with four visible items, and build the picker in dialog mode so getDialog
        // below returns its window.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedTime = date.getTime();
                // The pattern gives zero-padded month and day, matching the string form sent as
                // startDate and endDate.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date selectDate = date;
                dateFormat.format(selectDate);
                selectedDate = dateFormat.format(selectDate);
                // An index that matches neither tag updates only selectedTime and selectedDate,
                // not the visible fields.
                if(index == startTimeTag){
                    startTimeView.setText(selectedDate);
                    startDate = selectedDate;
                }else if(index == endTimeTag){
                    endTimeView.setText(selectedDate);
                    endDate = selectedDate;
                }
            }
        }).setDate(selectedCalendar).setRangDate(startCalendar, endCalendar).setLayoutRes(R.layout.dialog_select_date, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // Tapping the lin_bg area of the custom layout hands the wheel's current value to
                // onTimeSelect and then closes the picker.
                LinearLayout linearLayout = v.findViewById(R.id.lin_bg);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(15).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "点", "分", "秒").setLineSpacingMultiplier(2.5f).setItemVisibleCount(4).isDialog(true).build();
        Dialog mDialog = timePicker.getDialog();
        // The dialog exists only in dialog mode; its container is stretched to fill the window,
        // and the window is placed at the bottom with no animation and a 0.3 dim.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM);
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.no_animation_dialog);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);  //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f); //设置半透明
            }
        }
        // Any dismissal also calls returnData, so leaving the picker writes its current wheel
        // value into the start or end field even without an explicit confirm.
        timePicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                timePicker.returnData();
            }
        });
    }
}
