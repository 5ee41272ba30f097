/*
 * Loads a paged list of atlas records for the user and tenant ids stored through ShareUtils, with
 * pull-to-refresh, load-more, keyword search, delete, and opening an item in a web view. Every
 * load calls getMyAtlasData with page size 10, using the shared pageNo and keyword fields. The
 * keyword-less first load runs from initEvents; refresh, load-more, search, clear and a successful
 * delete each set pageNo and then call loadAtlasByKeyword. Each success replaces the adapter data
 * on page 1 and appends it otherwise, then sets the footer state and the count text. Deleting goes
 * from an item's more icon to a popup, then a confirm dialog, then the remove request.
 */
package com.talrivan.chain.ui.activity.tools;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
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

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import app.cart.adapter.MyAtlasAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.MyAtlasBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyAtlasActivity extends BaseActivity {
    public ConstraintLayout mainContainer;
    public ViewGroup titleBar;
    public TextView titleText;
    public ImageView returnButton;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout searchLayout;
    public TextView searchCountText;
    public EditText searchInput;
    public ImageView clearSearchButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MyAtlasAdapter adapter;
    public PopupWindow popupWindow;
    public Dialog confirmDialog;
    /**
     * One-based page index shared by every load path; callers set or increment it before calling a
     * load method, and the callbacks read it to choose between replacing and appending.
     */
    public int pageNo = 1;
    /**
     * Current search term, where an empty string means no filter; refresh and load-more reuse it,
     * and showResultCount picks its wording by whether it is empty.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_atlas;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        mainContainer = findViewById(R.id.cl_container_main);
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        emptyLayout = findViewById(R.id.ctl_not_val);
        searchLayout = findViewById(R.id.cl_search);
        searchCountText = findViewById(R.id.tv_search_num);
        searchInput = findViewById(R.id.et_search_input);
        clearSearchButton = findViewById(R.id.iv_clear_search);
        refreshLayout = findViewById(R.id.sr_share);
        recyclerView = findViewById(R.id.rv_my_share);
        // The adapter is created and given its empty layout before initListeners runs, because
        // that method registers item click listeners on this same adapter instance.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAtlasAdapter();
        recyclerView.setAdapter(adapter);
        // BaseQuickAdapter shows this layout inside the list whenever its data is empty, for
        // example after a search with no hits; this is separate from emptyLayout, which
        // showEmptyView reveals.
        adapter.setEmptyView(R.layout.empty_view_record);
        initListeners();
    }

    @Override
    public void initEvents() {
        titleText.setText("我的图谱");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(returnButton, this::closeActivity);
        // Runs once per launch; later reloads go through loadAtlasByKeyword instead.
        loadAtlas();
    }

    private void closeActivity() {
        finish();
    }

    // First load without a keyword; shows the empty view when nothing comes back
    public final void loadAtlas() {
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        HttpGetMessage.getInstance().getMyAtlasData(pageNo, 10, userId, "", tenantId, "createTime desc", new ModelCallback<MyAtlasBean>() {
            @Override
            public void onSuccess(MyAtlasBean response) {
                // The argument is a delay in milliseconds before the refresh header closes.
                refreshLayout.finishRefresh(100);
                if (pageNo == 1) {
                    adapter.setNewInstance(response.getData().getRecords());
                } else {
                    adapter.addData(response.getData().getRecords());
                }
                // Chooses the footer state by comparing the size of adapter.getData() with the total the
                // server reports.
                if (adapter.getData().size() >= response.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                showResultCount(String.valueOf(response.getData().getTotal()));
                // Only this first-load path swaps the whole screen to the empty layout, hiding the
                // search bar and list; a keyword search with zero hits keeps them and relies on
                // the adapter's empty view.
                if (response.getData().getTotal() == 0) {
                    showEmptyView();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
                // Unlike loadAtlasByKeyword, this path does not roll pageNo back on failure; it
                // only runs at page 1 from initEvents.
                refreshLayout.finishLoadMore(false);
                showEmptyView();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
                showEmptyView();
            }
        });
    }

    public final void loadAtlasByKeyword(String key) {
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        HttpGetMessage.getInstance().getMyAtlasData(pageNo, 10, userId, key, tenantId, "createTime desc", new ModelCallback<MyAtlasBean>() {
            @Override
            public void onSuccess(MyAtlasBean response) {
                refreshLayout.finishRefresh(100);
                if (pageNo == 1) {
                    adapter.setNewInstance(response.getData().getRecords());
                } else {
                    adapter.addData(response.getData().getRecords());
                }
                // Example with a total of 23: pages 1 and 2 give 10 and 20 items, so the footer
                // can still load more; page 3 brings the size to 23, which is at least 23, so the
                // footer shows no more data.
                if (adapter.getData().size() >= response.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                showResultCount(String.valueOf(response.getData().getTotal()));
            }

            @Override
            public void onError(String error) {
                // Undoes the increment made by onLoadMore so that the next load-more asks for the
                // same page again. For example, a failed page 3 sets pageNo back to 2, and the
                // next pull raises it to 3 again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String error) {
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    public final void initListeners() {
        // The header and footer must be set before the listener, since the footer's state is what
        // the success callbacks switch between "load more" and "no more data".
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull to refresh: start again from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadAtlasByKeyword(keyword);
            }

            // Load more: fetch the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadAtlasByKeyword(keyword);
            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both the term and the page so the unfiltered list reloads from its start;
                // setting the text to empty also triggers the TextWatcher, which hides this button
                // again.
                keyword = "";
                pageNo = 1;
                searchInput.setText("");
                clearSearchButton.setVisibility(View.GONE);
                loadAtlasByKeyword(keyword);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the search so the results are not covered by
                    // it.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed, so input of only spaces becomes the empty keyword and runs an
                    // unfiltered load.
                    keyword = searchInput.getText().toString().trim();
                    pageNo = 1;
                    loadAtlasByKeyword(keyword);
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs after the search.
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible exactly when the field holds text, so it disappears
                // as soon as the last character is deleted by hand.
                if (s.length() == 0) {
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> openGraph(adapter, view, position));

        // Child clicks come from item views registered as clickable children in MyAtlasAdapter;
        // onMoreClick acts only on the more icon.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onMoreClick(adapter, view, position));
    }

    public final void deleteAtlas(String itemId) {
        HttpGetMessage.getInstance().removeAtlas(itemId, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> response) {
                // The server's data string is used as the success message and is shown only if it
                // is non-empty.
                if (!TextUtils.isEmpty(response.getData())) {
                    showToast(response.getData());
                }
                // After a delete the list reloads from page 1 with the current keyword, so pages
                // appended earlier are dropped instead of leaving a gap.
                pageNo = 1;
                loadAtlasByKeyword(keyword);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    private void openGraph(BaseQuickAdapter adapter, View view, int position) {
        MyAtlasBean.DataBean.Records record = (MyAtlasBean.DataBean.Records) adapter.getItem(position);
        // Only the record id is filled in; the other constructor arguments are fixed at 0 and
        // empty strings.
        TypegdBean webviewBean = new TypegdBean(record.getId(), 0, "", "");
        Gson gson = new Gson();
        String webviewBeanJson = gson.toJson(webviewBean);
        Log.i("AtlasLog", "webviewBeanjson---" + webviewBeanJson);
        // NO_WRAP keeps the encoded JSON on one line, so it can be appended as a single webCode
        // query value to the H5 graph URL handed to WebViewActivity.
        String base64String = Base64.encodeToString(webviewBeanJson.getBytes(), Base64.NO_WRAP);
        Intent intent = new Intent(this, WebViewActivity.class);
        String url = ConstantUtil.BASE_H5 + "my-chaolian/graph";
        intent.putExtra("url", url + "?webCode=" + base64String);
        startActivity(intent);
    }

    private void onMoreClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        MyAtlasBean.DataBean.Records record = (MyAtlasBean.DataBean.Records) adapter.getItem(position);
        if (id == R.id.item_img_more) {
            // The icon view is looked up again by position so the popup anchors under the icon in
            // that row.
            showMorePopup((ImageView) adapter.getViewByPosition(position, R.id.item_img_more), record);
        }
    }

    public final void showResultCount(String count) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EB5E5E"));
        if (!TextUtils.isEmpty(keyword)) {
            String text = "为您找到" + count + "条相关结果";
            SpannableString spannableString = new SpannableString(text);
            // The span covers only the number: the prefix is 4 characters and the suffix is 5. For
            // count "23" the text is 11 characters, so the span runs from 4 to 6.
            spannableString.setSpan(colorSpan, 4, text.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchCountText.setText(spannableString);
        } else {
            String text = "您目前总共有" + count + "个图谱";
            SpannableString spannableString = new SpannableString(text);
            // The same idea with a 6-character prefix and a 3-character suffix; for count "7" the
            // text is 10 characters and the span covers index 6 to 7.
            spannableString.setSpan(colorSpan, 6, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchCountText.setText(spannableString);
        }
    }

    public final void showDeleteDialog(String message, final String itemId) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_cancel, null);
        // A new dialog is built on each call and stored in confirmDialog, which the button
        // handlers dismiss through that field.
        confirmDialog = new Dialog(this, R.style.no_animation_dialog);
        confirmDialog.setContentView(dialogView);
        confirmDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
        // The dialog takes three quarters of the screen width; for example, 1080 px gives 810 px.
        params.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        confirmDialog.getWindow().setAttributes(params);

        TextView titleTextView = dialogView.findViewById(R.id.tv_delete_tip);
        TextView messageTextView = dialogView.findViewById(R.id.tv_delete_record);
        titleTextView.setText("提示");
        messageTextView.setText(message);

        Button cancelButton = dialogView.findViewById(R.id.btn_cancel);
        Button confirmButton = dialogView.findViewById(R.id.btn_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent before the dialog closes, and its result arrives
                // later through deleteAtlas's callback, which shows a toast and reloads.
                deleteAtlas(itemId);
                confirmDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    public final void showEmptyView() {
        // Nothing in this class makes the search bar and list visible again, so once this runs the
        // screen stays in the empty state until the activity is recreated.
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void showMorePopup(ImageView anchorView, MyAtlasBean.DataBean.Records record) {
        // A new popup is created each time and replaces the field that onDeleteClick later
        // dismisses.
        popupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_view_del, null);
        TextView deleteTextView = popupView.findViewById(R.id.pop_tv_del);
        deleteTextView.setOnClickListener(view -> onDeleteClick(record, view));

        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        // Being focusable and touchable outside lets a tap outside the popup, or the back key,
        // close it without choosing delete.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The negative x offset of 30 dp, converted to pixels, shifts the popup left of the icon's
        // left edge.
        popupWindow.showAsDropDown(anchorView, -ScreenUtils.dip2px(30.0F), 0);
    }

    private void onDeleteClick(MyAtlasBean.DataBean.Records record, View view) {
        // The popup is closed first so that only the confirm dialog stays on screen; the record id
        // captured when the popup was built is what gets deleted.
        popupWindow.dismiss();
        showDeleteDialog("删除后将不可恢复，是否确认删除？", record.getId());
    }
}
