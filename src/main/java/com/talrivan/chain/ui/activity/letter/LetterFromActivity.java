package com.talrivan.chain.ui.activity.letter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import app.publish.PublishAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.event.ClickEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.MsgDataBean;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.bean.ReadMarkBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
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
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 来信
 */
public class LetterFromActivity extends BaseActivity {

    private UnreadCountTextView unreadCountView;
    private ImageView backIcon;
    private TextView notReadText;
    private ImageView searchIcon;
    private ConstraintLayout emptyLayout;
    private ImageView filterIcon;
    private ConstraintLayout letterListLayout;
    private ImageView readMarkIcon;
    private SmartRefreshLayout refreshLayout;
    private TextView tipText;
    private RecyclerView recyclerView;
    private PublishAdapter letterAdapter;
    private int pageNum = 1;//页码
    /**
     * Only the confirm and reset buttons change this value, and it decides which tip the empty
     * layout shows.
     */
    private int filterState = 0; //筛选状态，0：未筛选，1：已筛选
    private int notReadNum; //未读数量
    private ConstraintLayout msgLayout;
    private Dialog filterDialog;
    private Dialog readMarkDialog;
    private TextView startTimeText;
    private long startTimestamp;
    private TextView endTimeText;
    /**
     * showDatePicker compares its index against these two values, so they must stay distinct.
     */
    private int startTimeId = 0;//开始时间
    private int endTimeId = 1;//结束时间
    //设置筛选条件
    private String readFilter = null; //状态，“1”、“0”，null为全部
    private String timeFilter = ""; //时间，“1”今天，“2”近一周，“3”本月，“”全部
    private String startDate = ""; //开始日期
    private String endDate = ""; //结束日期
    private String selectedDate = ""; //选择的时间
    private TimePickerView timePickerView;
    private AVLoadingIndicatorView loadingView;


    /**
     * 显示筛选页面
     */
    private void showFilterDialog(){
        // Both dialogs are built once and reused, so the highlights and chosen filter values
        // remain when the dialog is closed and reopened.
        if(filterDialog == null){
            initFilterDialog();
        }
        filterDialog.show();
    }

    /**
     * 打开搜索页面
     */
    private void openSearch(){
        Intent intent = new Intent(this, LetterSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 显示已读标记弹窗
     */
    private void showReadMarkDialog(){
        // With no unread letters a toast is shown instead of the dialog, so markAllRead cannot be
        // reached while notReadNum is 0.
        if(notReadNum == 0){
            showToast("当前暂无未读来信");
        }else{
            if(readMarkDialog == null){
                initReadMarkDialog();
            }
            readMarkDialog.show();
        }
    }


    /**
     * 关闭页面
     */
    private void closePage(){
        finish();
    }

    /**
     * 初始化已读标记弹窗
     */
    private void initReadMarkDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_read_mark, null);
        readMarkDialog = new Dialog(this, R.style.no_animation_dialog);
        readMarkDialog.setContentView(view);
        Window window = readMarkDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = readMarkDialog.getWindow().getAttributes();
        // The full screen width plus bottom gravity makes the sheet span the screen edge to edge
        // along the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        readMarkDialog.getWindow().setAttributes(layoutParams);

        //tv_read_mark、tv_read_cancel的点击事件
        TextView readMarkText = (TextView) view.findViewById(R.id.tv_read_mark);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_read_cancel);
        readMarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes, and its result arrives later
                // through the callbacks in markAllRead.
                markAllRead();
                readMarkDialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readMarkDialog.dismiss();
            }
        });

    }

    @Override
    public void handleIntent(Intent intent) {
        // The title in initViews and the read-mark check both read this value. It comes from the
        // launch extra, is 0 when the extra is absent, and drops to 0 once all are marked read.
        notReadNum = intent.getIntExtra("notReadNum", 0);
    }

    @Override
    public void initEvents() {
        // The indicator stays visible until the first loadLetters request ends.
        loadingView.show();
        loadLetters();

        //获取单聊消息未读数
        String userId = ShareUtils.getString(LetterFromActivity.this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().getC2cUnreadMsgNum(userId, new ModelCallback<MsgDataBean>() {
            @Override
            public void onSuccess(MsgDataBean bean) {
                // Counts above 99 show as "+99", so 150 shows "+99" and 42 shows "42". Zero, a
                // negative count, an error and a failure all leave the badge blank.
                if (bean.getData() > 99) {
                    unreadCountView.setText("+99");
                } else {
                    if (bean.getData() > 0) {
                        unreadCountView.setText("" + bean.getData());
                    }else{
                        unreadCountView.setText("");
                    }
                }

            }

            @Override
            public void onError(String message) {
                unreadCountView.setText("");
            }

            @Override
            public void onFailure(String message) {
                unreadCountView.setText("");
            }
        });

        //下拉刷新方法和上拉加载方法
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh always restarts at page 1 with the current filters, whatever
                // page load-more had reached.
                pageNum = 1;
                // All three publishHall calls pass the same arguments in the same order, with
                // endDate ahead of startDate. A change to one must be mirrored in the other two
                // and in loadLetters.
                HttpGetMessage.getInstance().publishHall(2, "3", pageNum + "", "", "10", endDate, startDate, timeFilter, readFilter, new ModelCallback<PulishListBean>() {
                    @Override
                    public void onSuccess(PulishListBean bean) {
                        refreshLayout.finishRefresh(100);
                        if (bean.getData().getRecords().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            letterListLayout.setVisibility(View.GONE);
                            if (filterState == 0) {
                                tipText.setText("暂未收到来信");
                            } else {
                                tipText.setText("抱歉，没有找到相关内容");
                            }
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            letterListLayout.setVisibility(View.VISIBLE);
                            letterAdapter.setNewData(bean.getData().getRecords());
                            letterAdapter.notifyDataSetChanged();
                        }
                        // Page size is the "10" passed in the request. With a server total of 25,
                        // three pages are needed before the count reaches the total and the footer
                        // reports no more data.
                        if (letterAdapter.getData().size() >= bean.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // pageNum is advanced before the request, so the call asks for the page after the
                // last one loaded.
                pageNum = pageNum + 1;
                HttpGetMessage.getInstance().publishHall(2, "3", pageNum + "", "", "10", endDate, startDate, timeFilter, readFilter, new ModelCallback<PulishListBean>() {
                    @Override
                    public void onSuccess(PulishListBean bean) {
                        refreshLayout.finishRefresh(100);
                        // An empty page adds nothing but still goes through the total check below.
                        if (bean.getData().getRecords().size() != 0) {
                            letterAdapter.addData(bean.getData().getRecords());
                            letterAdapter.notifyDataSetChanged();
                        }
                        if (letterAdapter.getData().size() >= bean.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        pageNum = pageNum - 1;
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        pageNum = pageNum - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                });
            }
        });

    }

    @Override
    public void initViews() {
        unreadCountView = findViewById(R.id.msgUnread);
        backIcon = findViewById(R.id.iv_back);
        notReadText = findViewById(R.id.tv_notRead_num);
        searchIcon = findViewById(R.id.iv_letter_search);
        emptyLayout = findViewById(R.id.ctl_no_letter);
        filterIcon = findViewById(R.id.iv_lettter_filter);
        letterListLayout = findViewById(R.id.ctl_letter_list);
        readMarkIcon = findViewById(R.id.iv_read_mark);
        refreshLayout = findViewById(R.id.bottom);
        tipText = findViewById(R.id.tv_tip);
        loadingView = findViewById(R.id.loading_view);

        //顶部文字
        if(notReadNum == 0){
            notReadText.setText("来信");
        }else{
            notReadText.setText("来信("+notReadNum+")");
        }
        msgLayout = findViewById(R.id.cl_xiaoxi);
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page receives the stored user id, mobile and access token. They are
                // serialized to JSON and then Base64 encoded into the webCode parameter.
                WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""),
                        ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""),
                        "",
                        ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""),
                        "","");
                Gson gson = new Gson();
                String json = gson.toJson(webviewBean);
                String webCode = "";
                byte[] bytes = json.getBytes();
                // NO_WRAP keeps the Base64 text on one line, so no line break ends up inside the
                // URL query.
                webCode = Base64.encodeToString(bytes, Base64.NO_WRAP);
                Bundle bundle = new Bundle();
                bundle.putString("url",ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(webCode) +"&sourceType=1");
                TUICore.startActivity("WebViewActivity", bundle);
            }
        });

        //下拉刷新组件
        refreshLayout.setRefreshHeader(new ClassicsHeader(LetterFromActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(LetterFromActivity.this));

        //recyclerView
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(LetterFromActivity.this));
        letterAdapter = new PublishAdapter(new ArrayList<>());
        recyclerView.setAdapter(letterAdapter);

        //设置筛选按钮点击事件
        RxViewUtil.RxViewOnclick(filterIcon, () -> {
            showFilterDialog();
        });
        //设置搜索点击事件
        RxViewUtil.RxViewOnclick(searchIcon, () -> {
            openSearch();
        });
        //设置已读标记图标的点击事件
        RxViewUtil.RxViewOnclick(readMarkIcon, () -> {
            showReadMarkDialog();
        });
        //设置关闭的点击事件
        RxViewUtil.RxViewOnclick(backIcon, () -> {
            closePage();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_from;
    }

    /**
     * 获取来信列表
     */
    private void loadLetters(){
        // This uses whatever pageNum and filters are current. pageNum starts at 1 and every caller
        // sets it back to 1 first, so this always fetches the first page.
        HttpGetMessage.getInstance().publishHall(2,"3",pageNum + "","","10",endDate, startDate, timeFilter, readFilter,new ModelCallback<PulishListBean>() {
            @Override
            public void onSuccess(PulishListBean bean) {
                // An empty first page swaps the list for the empty layout. The tip depends on
                // filterState, so an unfiltered empty list and an empty filtered result show
                // different text.
                if(bean.getData().getRecords().size() == 0){
                    emptyLayout.setVisibility(View.VISIBLE);
                    letterListLayout.setVisibility(View.GONE);
                    if(filterState == 0){
                        tipText.setText("暂未收到来信");
                    }else{
                        tipText.setText("抱歉，没有找到相关内容");
                    }
                }else{
                    emptyLayout.setVisibility(View.GONE);
                    letterListLayout.setVisibility(View.VISIBLE);
                    letterAdapter.setNewData(bean.getData().getRecords());
                    letterAdapter.notifyDataSetChanged();
                }
                // The loading indicator shown in initEvents is hidden on every outcome: success,
                // error or failure.
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }
        });
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // A single read and a deletion both change the first page, so the list reloads from page
        // 1. Other event types go only to the base handler.
        if(event.type == ClickEvent.EventType.SINGLE_READ){ //标记一条已读
            pageNum = 1;
            loadLetters();
        }else if(event.type == ClickEvent.EventType.LETTER_DELETE){ //删除一条来信
            pageNum = 1;
            loadLetters();
        }
    }

    /**
     * 标记全部已读
     */
    private void markAllRead(){
        String userId = ShareUtils.getString(LetterFromActivity.this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().allRead(userId, new ModelCallback<ReadMarkBean>() {
            @Override
            public void onSuccess(ReadMarkBean bean) {
                // The reload and the ALL_READ ClickEvent happen only after the server accepts the
                // request. On error or failure only a toast is shown and the list is left as it
                // is.
                showToast("已将全部来信标记为已读");
                notReadNum = 0;
                notReadText.setText("来信");
                pageNum = 1;
                loadLetters();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.ALL_READ, null, ""));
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

    /**
     * 时间选择器
     *
     */
    private void showDatePicker(int index) {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2099, 11, 31);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH);
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        selectedCalendar.set(curYear, curMonth, curDay);

        // Every call builds a new picker and overwrites timePickerView, so the field always refers
        // to the one for the latest start or end tap.
        timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This is set for either index, so it holds whichever date was picked last, start
                // or end.
                startTimestamp = date.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                formatter.format(date);
                selectedDate = formatter.format(date);
                // index is either startTimeId (0) or endTimeId (1). The chosen date goes to both
                // the label and the matching filter field, written as a four-digit year, two-digit
                // month and two-digit day joined by hyphens.
                if (index == startTimeId) {
                    startTimeText.setText(selectedDate);
                    startDate = selectedDate;
                } else if (index == endTimeId) {
                    endTimeText.setText(selectedDate);
                    endDate = selectedDate;
                }
            }
        }).setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.dialog_select_date, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout linearLayout = v.findViewById(R.id.lin_bg);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(15)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(4)
                .isDialog(true)
                .build();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog mDialog = timePickerView.getDialog();
        // The layout and window changes are applied only when the picker hands back a dialog.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM);

            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.no_animation_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        timePickerView.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                timePickerView.returnData();
            }
        });
    }

    /**
     * 初始化筛选弹窗
     */
    private void initFilterDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_publish_filter, null);
        filterDialog = new Dialog(this, R.style.no_animation_dialog);
        filterDialog.setContentView(view);
        Window window = filterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = filterDialog.getWindow().getAttributes();
        // This uses the same full-width, bottom-anchored setup as the read-mark dialog.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        filterDialog.getWindow().setAttributes(layoutParams);

        //找关闭图标
        ImageView deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
        //关闭图标的点击事件
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });
        //时间标签的查找
        TextView todayText = (TextView) view.findViewById(R.id.tv_filter_today);
        TextView weekText = (TextView) view.findViewById(R.id.tv_filter_week);
        TextView monthText = (TextView) view.findViewById(R.id.tv_filter_month);
        //状态查找
        TextView allText = (TextView) view.findViewById(R.id.tv_filter_all);
        TextView unconsultText = (TextView) view.findViewById(R.id.tv_filter_unconsult);
        TextView consultedText = (TextView) view.findViewById(R.id.tv_filter_consulted);
        //开始、结束时间和重置过滤条件
        startTimeText = (TextView) view.findViewById(R.id.tv_start_time);
        endTimeText = (TextView) view.findViewById(R.id.tv_end_time);
        TextView resetText = (TextView) view.findViewById(R.id.tv_filter_reset);
        //底部的确定
        TextView sureText = (TextView) view.findViewById(R.id.tv_filter_sure);



        //今天点击事件
        todayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                weekText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                todayText.setTextColor(getResources().getColor(R.color.text_today_check));
                weekText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                // Only the last tapped time tag counts, and the other two are drawn unchecked.
                timeFilter = "1";
            }
        });
        //近一周点击事件
        weekText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                monthText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setTextColor(getResources().getColor(R.color.text_today_check));
                todayText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeFilter = "2";
            }
        });
        //本月点击事件
        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                monthText.setTextColor(getResources().getColor(R.color.text_today_check));
                weekText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeFilter = "3";
            }
        });

        //全部点击事件
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultedText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                allText.setTextColor(getResources().getColor(R.color.text_today_check));
                unconsultText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                // Choosing all sets readFilter back to null, the same value the reset path uses.
                readFilter = null;
            }
        });
        //已咨询点击事件
        consultedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                consultedText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                consultedText.setTextColor(getResources().getColor(R.color.text_today_check));
                unconsultText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                allText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                readFilter = "1";
            }
        });
        //未咨询点击事件
        unconsultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultedText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_check));
                unconsultText.setTextColor(getResources().getColor(R.color.text_today_check));
                allText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                readFilter = "0";
            }
        });

        //开始时间点击事件
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a custom date clears the today, week and month tags, both the highlight
                // and the time filter.
                todayText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeFilter = "";
                // showDatePicker must run before show() is called, because each call builds a new
                // picker and replaces timePickerView.
                showDatePicker(startTimeId);
                timePickerView.show();
            }
        });
        //结束时间点击事件
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                timeFilter = "";
                showDatePicker(endTimeId);
                timePickerView.show();
            }
        });
        //重置过滤条件
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                monthText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                weekText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                todayText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                monthText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                allText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultText.setBackground(getResources().getDrawable(R.drawable.corner_publish_filter_nocheck));
                unconsultText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                allText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                consultedText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                // Reset clears every filter, returns to the unfiltered state and reloads at once
                // while the dialog stays open, so an empty result then shows the no-letters tip.
                timeFilter = "";
                startDate = "";
                endDate = "";
                startTimeText.setText("开始时间");
                endTimeText.setText("结束时间");

                pageNum = 1;
                filterState = 0;
                readFilter = null;
                loadLetters();
            }
        });
        //sure文字的点击事件
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming marks the list as filtered even when no tag was chosen, so an empty
                // result shows the not-found tip. The dialog closes after the request has been
                // sent.
                pageNum = 1;
                filterState = 1;
                loadLetters();
                filterDialog.dismiss();
            }
        });
    }


}
