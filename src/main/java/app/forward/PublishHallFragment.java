/*
 * Shows a two-column staggered list of publish records, paged from HttpGetMessage.publishHall,
 * with pull to refresh, load more and a filter dialog at the bottom of the screen. Every request
 * sends the shared fields pageNumber, dayFilter, startDate, endDate and consultStatus. The
 * dialog's chip and date-picker handlers therefore only change those fields, and whichever load
 * runs next picks them up. setView binds the views and adapter that setDate and all callbacks use,
 * and the filter dialog is built only when the first PUBLISH_HALL_FILTER_DATE event arrives. Each
 * response switches visibility between an empty-hall prompt, a no-match layout and the list, and
 * may post ClickEvent notices on EventBus.
 */
package app.forward;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.adapter2.PublishListAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import app.util.LoginHelper;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Plugs into BaseFragment through the setLayoutId, setView, setDate and onClickEvent overrides.
 * All mutable state lives in fields that the listeners and callbacks share, with no locking, so it
 * is all read and written from the callbacks these views deliver.
 */
public class PublishHallFragment extends BaseFragment {
    private ImageView publishHallBg;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private PublishListAdapter adapter;
    private LinearLayout publishHallList;
    private Button publishButton;
    private ConstraintLayout publishLayout,noPublishLayout;
    private ImageView addButton;
    private AVLoadingIndicatorView loadingView;
    /**
     * One-based page index, sent as a string in every request. Refresh, confirm, reset and the
     * PUBLISH_COMPLETE and LOGIN_OK events set it back to 1. Load more increments it, then
     * decrements it again on error or failure.
     */
    private int pageNumber=1;
/**
 * Date picker, rebuilt by every showTimePicker call. The start and end handlers call show on it
 * right after building it, and the picker's own background and dismiss listeners refer back to
 * this field.
 */
TimePickerView pvTime;
/**
 * Holds 0 until the user confirms the filter dialog, 1 after confirm, and 0 again after reset. It
 * is read only when a first page comes back empty, to choose between the empty-hall prompt and the
 * no-match layout.
 */
private int filterState=0;
/**
 * Consult filter: null for the all chip, at start and after reset; "1" for the consulted chip; "0"
 * for the unconsulted chip.
 */
private String consultStatus=null;
    @Override
    public int setLayoutId() {
        return R.layout.fragment_release_hall;
    }

    @Override
    public void setView(View view) {
        publishHallBg = view.findViewById(R.id.iv_publish_hall_bg);
        publishHallList = view.findViewById(R.id.lin_publish_hall);
        publishButton = view.findViewById(R.id.btn_publish);
        refreshLayout = view.findViewById(R.id.bottom);
        noPublishLayout = view.findViewById(R.id.ctl_no_publish);
        addButton = view.findViewById(R.id.iv_publish_hall_add);
        loadingView = view.findViewById(R.id.loading_view);

        publishLayout = view.findViewById(R.id.constraintLayout_publish);
        // The add icon and the publish button both go through the same login check, so a
        // signed-out user gets the one-key login instead of the publish screen.
        RxViewUtil.RxViewOnclick(addButton, ()->onAddClick());

        RxViewUtil.RxViewOnclick(publishButton,()->onPublishClick());
        // The header and footer are the pull-to-refresh and load-more indicators whose listeners
        // setDate installs.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView = view.findViewById(R.id.recycler_view);
        // Two columns laid out vertically. The adapter starts on an empty list, which the first
        // non-empty page replaces.
        layoutManager = new ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PublishListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }
    /**
     * Treats an empty stored USER_ID as signed out, since "" is also the default when none is
     * stored, and opens the one-key login. Otherwise it starts PublishContentActivity.
     */
    private void onAddClick(){
        if(ShareUtils.getString(getActivity(), ConstantUtil.USER_ID,"").equals("")){
            LoginHelper.showOneKeyLogin(getActivity(),true);
        }else {
            startActivity(new Intent(getActivity(), PublishContentActivity.class));
        }
    }
    /**
     * Same check and same target as onAddClick. This one is bound to the publish button that
     * appears with the empty-hall prompt.
     */
    private void onPublishClick(){
        if(ShareUtils.getString(getActivity(), ConstantUtil.USER_ID,"").equals("")){
            LoginHelper.showOneKeyLogin(getActivity(),true);
        }else {
            startActivity(new Intent(getActivity(), PublishContentActivity.class));
        }
    }

    /**
     * Requests the page in pageNumber with the current filter fields and, on a non-empty result,
     * replaces the adapter's list. The initial load, filter confirm, filter reset and the
     * PUBLISH_COMPLETE and LOGIN_OK events all use it. It leaves the refresh header and footer
     * alone. Each of its three callbacks hides the loading spinner, so the spinner shown in
     * setDate is hidden once any answer arrives.
     */
    private void loadPublishHall(){
        HttpGetMessage.getInstance().publishHall(0, "1", pageNumber + "", "", "10",endDate,startDate,dayFilter,
                consultStatus, new ModelCallback<PulishListBean>() {
                    @Override
                    public void onSuccess(PulishListBean result) {
                        // An empty page splits on filterState. At 0, the hall background, the hall
                        // text block and the publish button show, with the add icon, the list and
                        // the no-match layout hidden. At 1, only the no-match layout shows, and
                        // PUBLISH_HALL_TIME_FILTER is posted with an empty-string payload.
                        if (result.getData().getRecords().size()==0) {
                            if(filterState==0) {
                                publishHallBg.setVisibility(View.VISIBLE);
                                publishHallList.setVisibility(View.VISIBLE);
                                publishButton.setVisibility(View.VISIBLE);
                                addButton.setVisibility(View.GONE);
                                noPublishLayout.setVisibility(View.GONE);
                                publishLayout.setVisibility(View.GONE);
                            }else{
                                publishHallBg.setVisibility(View.GONE);
                                publishHallList.setVisibility(View.GONE);
                                publishButton.setVisibility(View.GONE);
                                addButton.setVisibility(View.GONE);
                                noPublishLayout.setVisibility(View.VISIBLE);
                                publishLayout.setVisibility(View.GONE);
                                EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PUBLISH_HALL_TIME_FILTER,null,""));
                            }
                        } else {
                            // A non-empty page hides both empty-state layouts and shows the add
                            // icon and the list. It posts PUBLISH_HALL_TOP_VIEW carrying this
                            // page's record count, then replaces the adapter data rather than
                            // appending to it.
                            publishHallBg.setVisibility(View.GONE);
                            publishHallList.setVisibility(View.GONE);
                            publishButton.setVisibility(View.GONE);
                            addButton.setVisibility(View.GONE);
                            noPublishLayout.setVisibility(View.GONE);
                            // The add icon was set GONE a few lines up; this later VISIBLE is the
                            // state that lasts.
                            addButton.setVisibility(View.VISIBLE);
                            publishLayout.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PUBLISH_HALL_TOP_VIEW,null,Integer.valueOf(result.getData().getRecords().size())));
                            adapter.setNewData(result.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                        loadingView.hide();
                    }

                    // Error and failure only toast the message and hide the spinner. The list and
                    // the visibility of every layout stay as they were before the request.
                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        loadingView.hide();
                    }
                });
    }
    @Override
    public void setDate() {
        // The spinner covers only this first load. Later refreshes and load-mores rely on the
        // refresh layout's own header and footer.
        loadingView.show();
        loadPublishHall();
        // Pull to refresh restarts at page 1 and repeats loadPublishHall's visibility and replace
        // logic inline. It also closes the header and sets the footer state from the reported
        // total.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNumber = 1;
                HttpGetMessage.getInstance().publishHall(0, "1", pageNumber + "", "", "10",endDate,startDate,dayFilter,
                        consultStatus, new ModelCallback<PulishListBean>() {
                            @Override
                            public void onSuccess(PulishListBean result) {
                                // Closes the refresh header after a 100 ms delay, before the
                                // visibility logic below runs.
                                refreshLayout.finishRefresh(100);
                                if (result.getData().getRecords().size()==0) {
                                    if(filterState==0) {
                                        publishHallBg.setVisibility(View.VISIBLE);
                                        publishHallList.setVisibility(View.VISIBLE);
                                        publishButton.setVisibility(View.VISIBLE);
                                        addButton.setVisibility(View.GONE);
                                        noPublishLayout.setVisibility(View.GONE);
                                        publishLayout.setVisibility(View.GONE);
                                    }else{
                                        publishHallBg.setVisibility(View.GONE);
                                        publishHallList.setVisibility(View.GONE);
                                        publishButton.setVisibility(View.GONE);
                                        addButton.setVisibility(View.GONE);
                                        noPublishLayout.setVisibility(View.VISIBLE);
                                        publishLayout.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PUBLISH_HALL_TIME_FILTER,null,""));
                                    }
                                } else {
                                    publishHallBg.setVisibility(View.GONE);
                                    publishHallList.setVisibility(View.GONE);
                                    publishButton.setVisibility(View.GONE);
                                    addButton.setVisibility(View.GONE);
                                    noPublishLayout.setVisibility(View.GONE);
                                    addButton.setVisibility(View.VISIBLE);
                                    publishLayout.setVisibility(View.VISIBLE);
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PUBLISH_HALL_TOP_VIEW,null,Integer.valueOf(result.getData().getRecords().size())));
                                    adapter.setNewData(result.getData().getRecords());
                                    adapter.notifyDataSetChanged();
                                }
                                // Compares adapter.getData().size() with the total the server reports,
                                // and picks which of the two layout calls runs. The same check
                                // follows load-more below.
                                if (adapter.getData().size() >= result.getData().getTotal()) {
                                    // Worked example: the server reports a total of 25 and the
                                    // adapter now holds 12 records. Since 12 < 25, finishLoadMore
                                    // leaves the footer ready for another page. With a total of
                                    // 12, 12 >= 12 switches the footer to no-more-data.
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // On error or failure the header closes in its failed state. The
                                // old list stays, and pageNumber stays at 1.
                                ToastUtil.toastLongMessage(error);
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                refreshLayout.finishRefresh(false);
                            }
                        });

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advances the page before the request, so the reply is treated as the next page.
                // The error paths below undo this step.
                pageNumber++;
                HttpGetMessage.getInstance().publishHall(0, "1", pageNumber + "", "", "10",endDate,startDate,dayFilter,
                        consultStatus, new ModelCallback<PulishListBean>() {
                            @Override
                            public void onSuccess(PulishListBean result) {
                                refreshLayout.finishRefresh(100);
                                // An empty page skips the visibility changes and keeps the list as
                                // it is; only the footer check below runs for it.
                                if (result.getData().getRecords().size()!=0) {
                                    publishHallBg.setVisibility(View.GONE);
                                    publishHallList.setVisibility(View.GONE);
                                    publishButton.setVisibility(View.GONE);
                                    addButton.setVisibility(View.GONE);
                                    noPublishLayout.setVisibility(View.GONE);
                                    addButton.setVisibility(View.VISIBLE);
                                    publishLayout.setVisibility(View.VISIBLE);
                                    // Appends this page to the records already shown, unlike
                                    // refresh and loadPublishHall, which replace them.
                                    adapter.addData(result.getData().getRecords());
                                    adapter.notifyDataSetChanged();
                                }
                                // Worked example: the total is 25 and pages of 10 and 10 are
                                // already shown. A third page of 5 makes 25 >= 25, and the footer
                                // stops offering more. If the server sends an empty page while the
                                // count is still below the total, the footer stays open and the
                                // next pull asks for the following page.
                                if (adapter.getData().size() >= result.getData().getTotal()) {
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                                // Undoing the increment makes the next attempt ask for the same
                                // page. For example, if page 3 fails, pageNumber drops back to 2,
                                // and the next load more raises it to 3 again.
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            }
                        });
            }
        });
    }
    /**
     * These are fields rather than locals so that the picker callback in showTimePicker can write
     * the chosen date into them. createFilterDialog assigns them.
     */
    TextView startTimeView,endTimeView;
    /**
     * 创建过滤弹框
     */
    private void createFilterDialog() {
        // Builds the bottom filter dialog. onClickEvent calls this only while filterDialog is
        // null, so these views and listeners exist once and keep their highlight state between
        // showings. Chip and date handlers change only the shared filter fields and the
        // highlights; no request goes out until reset or confirm is tapped.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_publish_filter, null);
        filterDialog = new Dialog(getActivity(), R.style.no_animation_dialog);
        filterDialog.setContentView(view);
        filterDialog.getWindow().setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = filterDialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;  //设置dialog的宽度为当前手机屏幕的宽度
        filterDialog.getWindow().setAttributes(params);
        ImageView delete = view.findViewById(R.id.iv_delete);
        // Closing with the delete icon keeps any chip or date already chosen. Those values sit in
        // the fields and go out with the next load of any kind, even though filterState was not
        // set.
        delete.setOnClickListener(v -> {
            filterDialog.dismiss();
        });
        TextView todayView = view.findViewById(R.id.tv_filter_today);
        TextView weekView = view.findViewById(R.id.tv_filter_week);
        TextView monthView = view.findViewById(R.id.tv_filter_month);
        startTimeView = view.findViewById(R.id.tv_start_time);
        endTimeView = view.findViewById(R.id.tv_end_time);
        TextView resetView = view.findViewById(R.id.tv_filter_reset);  //重置按钮
        TextView sureView = view.findViewById(R.id.tv_filter_sure);
        TextView allView = view.findViewById(R.id.tv_filter_all);
        TextView unconsultView = view.findViewById(R.id.tv_filter_unconsult);
        TextView consultedView = view.findViewById(R.id.tv_filter_consulted);

        // Today, week and month form a single-choice group. Each click highlights itself, clears
        // the other two, and sets dayFilter to "1", "2" or "3" respectively. startDate and endDate
        // are not cleared here, so an earlier picked range is still sent along with the day value.
        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_check));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                dayFilter = "1";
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
                dayFilter = "2";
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
                dayFilter = "3";
            }
        });
        // Second single-choice group. All sets consultStatus to null, consulted to "1" and
        // unconsulted to "0", and each click clears the other two highlights.
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultedView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                allView.setTextColor(getResources().getColor(R.color.text_today_check));
                unconsultView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultStatus =null;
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
                consultStatus ="1";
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
                consultStatus ="0";
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a start time clears the day-chip highlight and the day filter.
                dayFilter = "";
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                // showTimePicker builds a fresh picker tagged for the start, so its pick lands in
                // startDate and the start label. show must come after the build, because pvTime is
                // replaced there.
                showTimePicker(startDateTagValue);
                pvTime.show();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start handler: it clears the day chips and dayFilter, but passes the
                // end tag, so the pick lands in endDate and the end label.
                todayView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthView.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                dayFilter = "";
                showTimePicker(endDateTagValue);
                pvTime.show();
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears both chip groups, every filter field and both date labels, sets
                // filterState to 0, and reloads page 1 at once. Unlike confirm, it leaves the
                // dialog open.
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
                dayFilter ="";
                startDate="";
                endDate="";
                startTimeView.setText("开始时间");
                endTimeView.setText("结束时间");

                pageNumber = 1;
                filterState=0;
                consultStatus=null;
                loadPublishHall();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirm sends whatever the fields hold now and marks the hall as filtered, so an
                // empty first page shows the no-match layout. The request is asynchronous, so the
                // dialog closes before the reply arrives.
                pageNumber=1;
                filterState=1;
                loadPublishHall();
                filterDialog.dismiss();
            }
        });
    }
    /**
     * Written on every pick. currentDate keeps the last formatted date, whichever field it went
     * to.
     */
    private long currentTimeMillis=0;
    private String currentDate="";
/**
 * Tags passed to showTimePicker. The selection callback compares against them to decide which
 * label and field receive the date.
 */
private int startDateTagValue=0;
    private int endDateTagValue=1;
    /**
     * An empty dayFilter means no day chip is selected. startDate and endDate stay "" until a date
     * is picked or after reset, and otherwise hold yyyy-MM-dd text.
     */
    private String dayFilter="";
    private String startDate="";
    private String endDate="";
    /**
     * Builds a new date-only picker on every call, opened on today within a fixed year range, and
     * styles its dialog to sit full width at the screen bottom. It does not show the picker;
     * callers call pvTime.show. dateTag is captured by the selection callback to choose between
     * the start and end fields.
     */
    private void showTimePicker(int dateTag) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // These local startDate and endDate calendars shadow the String fields of the same names.
        // That is why the callback writes through PublishHallFragment.this.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        Calendar currentTime = Calendar.getInstance();
        int currentYear = currentTime.get(Calendar.YEAR);
        int currentMonth = currentTime.get(Calendar.MONTH);
        int currentDay = currentTime.get(Calendar.DAY_OF_MONTH);
        // Sets the wheels to today's year, month and day, so each opening starts on today rather
        // than on the previous pick.
        selectedDate.set(currentYear, currentMonth, currentDay);
        pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                currentTimeMillis= date.getTime();
                // The pattern zero-pads month and day, so month 3, day 5 ends the string with
                // "-03-05". This text is what the request sends as startDate or endDate.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String d = sdf.format(date);
                currentDate= sdf.format(date);
                // A tag that matches neither value still formats the date but writes nothing to a
                // label or field.
                if(dateTag==startDateTagValue){
                    startTimeView.setText(currentDate);
                    PublishHallFragment.this.startDate=currentDate;
                }else if(dateTag== endDateTagValue){
                    endTimeView.setText(currentDate);
                    PublishHallFragment.this.endDate=currentDate;
                }

            }
        })
                .setDate(selectedDate)//当前时间设置
                .setRangDate(startDate, endDate)//可根据起始月份和结束月份来设置可选择的月份范围
                .setLayoutRes(R.layout.dialog_select_date, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {//加载自定义布局
                        // Tapping the custom layout's background calls returnData, which hands the
                        // wheel's current date to onTimeSelect, and then closes the picker.
                        LinearLayout linBg = v.findViewById(R.id.lin_bg);
                        linBg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(15)//屏幕中间文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//年 月 日 时 分 秒控制显示
                .setLabel("年", "月", "日", "点", "分", "秒")//单位，可以根据年月日等显示对应单位
                .setLineSpacingMultiplier(2.5f)//间距倍数
                .setItemVisibleCount(4)//中间线条数量
                .isDialog(true)
                .build();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.d("screen_width--", dm.widthPixels + "==");
        // With isDialog(true) the picker sits in its own Dialog. The container is stretched to
        // full width at the bottom, and the window is dimmed to 30%. The null checks cover a
        // picker that has no dialog or no window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.no_animation_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM   );//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Closing the picker any other way, such as the back key or an outside tap, also calls
        // returnData, so every close commits the date the wheels show. After a background tap,
        // returnData therefore runs twice and writes the same value both times.
        pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                pvTime.returnData();

            }
        });
    }

/**
 * Null until the first filter-date event. After that, the same dialog and its chip state are
 * reused for every showing.
 */
private Dialog filterDialog;
/**
 * 重写点击事件响应了
 */
    @Override
    public void onClickEvent(ClickEvent event) {
        // Handles three event types. A filter-date event opens the dialog, building it on first
        // use. PUBLISH_COMPLETE and LOGIN_OK both reload page 1 with the current filter fields and
        // filterState.
        super.onClickEvent(event);
        if(event.type== ClickEvent.EventType.PUBLISH_HALL_FILTER_DATE){
            if(filterDialog==null) {//初始化一次即可
                createFilterDialog();
            }
            filterDialog.show();//显示弹窗
        }
        // Only pageNumber is reset here. Chosen chips and dates stay, so the reloaded list is
        // still filtered, and an empty result still follows filterState.
        if(event.type== ClickEvent.EventType.PUBLISH_COMPLETE){
            pageNumber=1;
            loadPublishHall();
        }
        if(event.type== ClickEvent.EventType.LOGIN_OK){
            pageNumber=1;
            loadPublishHall();
        }

    }
}
