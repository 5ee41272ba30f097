/*
 * Shows the signed-in user's shares as a paged list, ten per page, fetched through
 * HttpGetMessage.getMyShareData and sorted by createTime desc. It supports pull-to-refresh,
 * load-more and keyword search. The page and keyword fields are shared by every request path and
 * by the network callbacks, so each trigger sets them before calling a loader. Each row opens a
 * graph page in WebViewActivity. A row's more button opens a popup that copies a share link to the
 * clipboard or, after a confirm dialog, cancels the share and reloads page 1.
 */
package com.talrivan.chain.ui.activity.tools;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.adapter.MyShareAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.bean.MyShareBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 我的分享
 */
public class MyShareActivity extends BaseActivity{
    private ViewGroup titleBar;
    private TextView titleView;
    private ImageView backButton;
    private ConstraintLayout emptyLayout;
    private ConstraintLayout searchLayout;
    private TextView searchNumView;
    private EditText searchInput;
    private ImageView clearButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyShareAdapter adapter;

    /**
     * One-based page number read by both loaders. onLoadMore increments it before the request, and
     * loadSearchResults rolls it back on failure.
     */
    private int page = 1;  // 当前页码
    /**
     * An empty string means no filter. It also picks which sentence showResultCount builds.
     */
    private String keyword = "";  // 搜索关键字
    private int selectedPosition = -1;
    /**
     * Replaced each time showCancelDialog runs. The confirm and cancel buttons dismiss whichever
     * dialog this field holds at that moment.
     */
    private Dialog cancelDialog;
    /**
     * Holds the most recent popup. onCopyClick and onCancelClick dismiss it through this field, so
     * it must be set before either row action can fire.
     */
    private PopupWindow popupWindow;

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        emptyLayout = findViewById(R.id.ctl_not_val);
        searchLayout = findViewById(R.id.cl_search);
        searchNumView = findViewById(R.id.tv_search_num);
        searchInput = findViewById(R.id.et_search_input);
        clearButton = findViewById(R.id.iv_clear_search);
        refreshLayout = findViewById(R.id.sr_share);

        // 初始化 RecyclerView 和适配器
        recyclerView = findViewById(R.id.rv_my_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyShareAdapter();
        recyclerView.setAdapter(adapter);

        // This layout is the adapter's own empty view, shown inside the list. It is separate from
        // emptyLayout, which showEmptyState uses to replace the whole list and search bar.
        adapter.setEmptyView(R.layout.empty_view_record);

        // 初始化各项监听器
        initListeners();
    }

    @Override
    public void initEvents() {
        titleView.setText("我的分享");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, this::closeActivity);

        // 加载数据
        loadShareList();
    }

    /**
     * 取消分享
     */
    private void cancelShare(String id){
        // The id is the record's numeric id converted to a string, not the shareId used in copied
        // links. On error or failure only a toast is shown and the list is left unchanged.
        HttpGetMessage.getInstance().removeShare(id, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> data) {
                if (!TextUtils.isEmpty(data.getData())){
                    showToast(data.getData());
                }
                // After a cancel the list is reloaded from page 1 with the current keyword.
                page = 1;
                loadSearchResults(keyword);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 复制分享链接
     */
    private void copyShareLink(MyShareBean.DataBean.Records records){
        // Builds a title line, then a link line ending in the preview path with the shareid query
        // key. The shareId is appended next; for example, shareId abc on a public share gives a
        // link ending in shareid=abc.
        String copy = "【星桥图谱】"+records.getInduchainName() +" \n链接：" + ConstantUtil.SHARE_BASE_URL + "#/graph/preview?shareid=";
        String sid = records.getShareId();
        // Only the value 1 counts as encrypted. Any other value produces a link with no
        // access-code line.
        if (records.getIsEncryption() ==1){// 加密分享时附带访问码
            String vCode = "\n访问码："+records.getAccessKey();
            copy = copy + sid + vCode;
        }else {
            copy = copy + sid;
        }
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建ClipData对象
        ClipData clip = ClipData.newPlainText("text", copy);
        // 将ClipData对象复制到剪贴板
        clipboard.setPrimaryClip(clip);

        showToast("复制成功");
    }

    /**
     * 加载分享列表
     */
    private void loadShareList() {
        // Both ids come from stored preferences and fall back to an empty string when unset.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(MyShareActivity.this, ConstantUtil.TENANT_ID, "");
        // Arguments are the page, a page size of 10, the user id, an empty keyword, the tenant id
        // and the sort order.
        HttpGetMessage.getInstance().getMyShareData(page, 10, userId, "", tenantId, "createTime desc", new ModelCallback<MyShareBean>() {
            @Override
            public void onSuccess(MyShareBean myShareBean) {
                // Ends any pull-to-refresh with a 100 ms delay. It is also called harmlessly after
                // a load-more request.
                refreshLayout.finishRefresh(100);
                // Page 1 replaces the adapter's data; later pages append to what is already shown.
                if (page==1){
                    adapter.setNewInstance(myShareBean.getData().getRecords());
                }else {
                    adapter.addData(myShareBean.getData().getRecords());
                }
                adapter.notifyDataSetChanged();

                // Paging stops once the loaded count reaches the server total. For example, with a
                // total of 23, pages of 10, 10 and 3 bring the count to 23, and the footer then
                // shows no more data.
                if (adapter.getData().size() >= myShareBean.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                showResultCount("" + myShareBean.getData().getTotal());
                // A zero total hides the search bar and list for good, since nothing in this class
                // makes them visible again.
                if (myShareBean.getData().getTotal() == 0){
                    showEmptyState();
                }
            }

            @Override
            public void onError(String message) {
                // Unlike loadSearchResults, a failure here does not roll the page back and always
                // shows the full empty state.
                ToastUtil.toastLongMessage(message);
                refreshLayout.finishLoadMore(false);
                showEmptyState();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                refreshLayout.finishLoadMore(false);
                showEmptyState();
            }
        });
    }

    /**
     * 根据关键字加载搜索结果
     */
    private void loadSearchResults(String keyword) {
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(MyShareActivity.this, ConstantUtil.TENANT_ID, "");
        // Same request as loadShareList with the keyword passed through. An empty result keeps the
        // search bar visible and relies on the adapter's empty view instead.
        HttpGetMessage.getInstance().getMyShareData(page, 10, userId, keyword, tenantId,"createTime desc", new ModelCallback<MyShareBean>() {
            @Override
            public void onSuccess(MyShareBean myShareBean) {
                refreshLayout.finishRefresh(100);
                if (page==1){
                    adapter.setNewInstance(myShareBean.getData().getRecords());
                }else {
                    adapter.addData(myShareBean.getData().getRecords());
                }
                adapter.notifyDataSetChanged();

                if (adapter.getData().size() >= myShareBean.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                showResultCount("" + myShareBean.getData().getTotal());
            }

            @Override
            public void onError(String message) {
                // Rolling back lets the next load-more retry the same page. For example, if page 2
                // fails, page returns to 1 and the next onLoadMore requests 2 again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(message);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String message) {
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(message);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 初始化刷新控件和监听器
     */
    private void initListeners() {
        // The header drives onRefresh and the footer drives onLoadMore below. Both go through
        // loadSearchResults so the current keyword is kept.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));  // 下拉刷新
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));  // 上拉加载

        // 下拉刷新和上拉加载事件处理
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;  // 刷新时重置页码
                loadSearchResults(keyword);  // 重新加载数据
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, loadSearchResults
                // decrements it again.
                page++;  // 加载时增加页码
                loadSearchResults(keyword);  // 加载更多数据
            }
        });

        // 清空搜索框事件处理
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the keyword and page, then reloads the unfiltered list. Setting
                // the text to empty also fires the text watcher, which hides the button as well.
                keyword = "";  // 清空关键字
                page = 1;
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                loadSearchResults(keyword);  // 清空后重新加载数据
            }
        });

        // 搜索框的软键盘监听事件
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 获取搜索关键字
                    keyword = searchInput.getText().toString().trim();
                    page = 1;  // 重置页码
                    loadSearchResults(keyword);  // 执行搜索
                }
                return false;
            }
        });

        // 搜索框内容变化监听
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Button visibility follows the field's length, so it appears as soon as any
                // character is typed, even before a search runs.
                if (s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        //列表点击
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter,view,position));

        //列表子item点击
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter,view,position));
    }

    /**
     * 更新搜索结果文本显示
     */
    private void showResultCount(String count) {
        SpannableString spannableString = null;
        // The span covers exactly the count digits. For count 12, the text has 11 characters, and
        // the span runs from 4 to 11 minus 5, which is 6 and covers the two digits. The offsets
        // rely on the fixed prefix of 4 characters and suffix of 5.
        if (!TextUtils.isEmpty(keyword)) {//搜索
            String text = "为您找到" + count + "条相关结果";
            spannableString = new SpannableString(text);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")),
                    4,  // 起始位置
                    text.length()-5,  // 结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // Here the prefix is 6 characters and the suffix 3. For count 12, the span runs from 6
            // to 11 minus 3, which is 8.
            String text = "您目前总共有" + count +"个图谱";
            spannableString = new SpannableString(text);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")),
                    6,  // 起始位置
                    text.length()-3,  // 结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        searchNumView.setText(spannableString);
    }

    /**
     * 取消分享提示弹框
     */
    private void showCancelDialog(String content,String id){
        View inflate_view = LayoutInflater.from(this).inflate(R.layout.dialog_share_cancel, null);
        cancelDialog = new Dialog(this, R.style.no_animation_dialog);
        cancelDialog.setContentView(inflate_view);
        cancelDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = cancelDialog.getWindow().getAttributes();
        //获取屏幕宽度
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The dialog is three quarters of the screen width; for example, 1080 px gives 810 px.
        attributes.width = dm.widthPixels *3 /4;
        cancelDialog.getWindow().setAttributes(attributes);

        TextView tvDelete = inflate_view.findViewById(R.id.tv_delete_record);
        tvDelete.setText(content);
        Button btnCancel = inflate_view.findViewById(R.id.btn_cancel);
        Button btnDelete = inflate_view.findViewById(R.id.btn_confirm);
        // The dialog is dismissed before the request starts. The list is reloaded only in
        // cancelShare's success callback.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
                //取消分享
                cancelShare(id);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * 显示空视图并隐藏其他视图
     */
    private void showEmptyState() {
        // Hides the search bar and list and shows the full-page empty layout.
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 处理图谱列表的点击事件(eg:点击图谱行)
     *
     * @param adapter  适配器对象，用于操作列表数据和视图
     * @param view     被点击的视图对象
     * @param position 被点击行的位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds a TypegdBean from the record's induchain id, with zero and two empty strings for
        // its other fields, and serializes it to JSON with Gson.
        MyShareBean.DataBean.Records item = (MyShareBean.DataBean.Records) adapter.getItem(position);
        // 构建 TypegdBean 数据
        TypegdBean webviewBean = new TypegdBean(item.getInduchainId(), 0, "", "");
        // 序列化并进行 Base64 编码
        String json = new Gson().toJson(webviewBean);
        Log.i("MyShare", "webviewBeanjson---" + json);
        // NO_WRAP keeps the Base64 output on one line so it can be appended as a single query
        // value.
        String encode = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        Intent intent = new Intent(this, WebViewActivity.class);
        // The target URL is the H5 base followed by the graph path, with the encoded JSON passed
        // as the webCode parameter.
        String token = ConstantUtil.BASE_H5 + "my-chaolian/graph" ;
        intent.putExtra("url", token + "?webCode=" + encode);
        startActivity(intent);
    }

    /**
     * 处理图谱列表item内子控件的点击事件(eg:点击更多按钮)
     *
     * @param adapter  适配器对象，用于操作列表数据和视图
     * @param view     被点击的视图对象，可通过其ID区分不同按钮和操作
     * @param position 被点击行的位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyShareBean.DataBean.Records item = (MyShareBean.DataBean.Records) adapter.getItem(position);
        // Only the more icon is handled; clicks on any other child view are ignored.
        if (view.getId() == R.id.item_img_more) {
            // The icon is looked up again by position so the popup is anchored to the row's own
            // view.
            ImageView iv = (ImageView) adapter.getViewByPosition(position, R.id.item_img_more);
            showMorePopup(iv,item);
        }
    }
    /**
     * 弹出更多操作按钮
     */
    private void showMorePopup(ImageView anchor,MyShareBean.DataBean.Records item) {
        // A new popup is built on every tap, replacing the reference in the field. Each row action
        // closes the popup through that field.
        popupWindow = new PopupWindow(this);
        // 获取更多按钮布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_view, null);

        TextView pTvCopy = contentView.findViewById(R.id.pop_tv_copy);
        TextView pTvCancel = contentView.findViewById(R.id.pop_tv_cancel);

        pTvCopy.setOnClickListener(v ->{
            onCopyClick(item,v);
        } );

        pTvCancel.setOnClickListener(v -> {
            onCancelClick(item,v);
        });

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        // Focusable and outside-touchable let a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 显示在指定view位置
        popupWindow.showAsDropDown(anchor, -ScreenUtils.dip2px(50.0F), 0);
    }

    /**
     * 处理图谱列表中更多按钮的复制链接事件
     *
     * @param item 选中的图谱数据
     * @param v    被点击的视图对象
     */
    private void onCopyClick(MyShareBean.DataBean.Records item, View v) {
        // 隐藏更多按钮弹出框
        popupWindow.dismiss();
        // The popup is closed first, then the link text is built from the row's data.
        copyShareLink(item);
    }

    /**
     * 处理图谱列表中更多按钮的取消分享事件
     *
     * @param item 选中的图谱数据
     * @param v    被点击的视图对象
     */
    private void onCancelClick(MyShareBean.DataBean.Records item, View v) {
        // 隐藏更多按钮弹出框
        popupWindow.dismiss();
        // 弹出取消分享确认框
        String content = "取消后，该条记录将被删除，无法访问分享，确定要取消分享吗？";
        // Passes the record's numeric id as a string, which cancelShare sends to the server.
        showCancelDialog(content,String.valueOf(item.getId()));
    }

    /**
     * 关闭当前Activity
     */
    private void closeActivity() {
        // Used as the back button's click handler in initEvents.
        finish();
    }
}
