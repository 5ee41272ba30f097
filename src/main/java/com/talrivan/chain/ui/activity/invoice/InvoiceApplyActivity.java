/*
 * Gathers an invoice application for a set of orders and submits it through HttpGetMessage.
 * handleIntent reads the total price and order ids and joins the ids into orderIdsText. initEvents
 * then loads the default enterprise header and the order lines. mHeaderType (1 personal, 2
 * enterprise) and defaultHeader drive applyHeaderData, which fills the form and shows or hides the
 * enterprise-only sections. Typing a header name starts a fuzzy search shown in a dropdown, and
 * the one-shot ignoreTextChange flag suppresses that search when the code writes the text itself.
 * Child screens opened with request codes 1001, 1002 and 1003 return edited order lists or an area
 * through onActivityResult.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.invoice.ApplyHeaderAdapter;
import app.invoice.SearchHeaderAdapter;
import app.util.LogUtil;
import app.invoice.dialog.InvoiceExplainDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.AreaActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.InvoiceApplyDTO;
import com.tencent.qcloud.tuicore.bean.InvoiceOrderBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SearchHeaderBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 开票申请页
 */
public class InvoiceApplyActivity extends BaseActivity implements TextWatcher {

    /**
     * Its current width sets the width of the search dropdown in showSearchPopup.
     */
    public LinearLayout rootView;

    public TextView invoiceMainText;
    public TextView totalPriceView;

    public ImageView enterpriseImage;
    public TextView enterpriseText;

    public ImageView personImage;
    public TextView personText;

    public LinearLayout headerLayout;
    public EditText headerEdit;
    public ImageView selectHeader;

    public LinearLayout identifyLayout;
    public EditText identifyEdit;

    public ImageView ordinaryImage;
    public TextView ordinaryExplain;
    public LinearLayout ordinaryLayout;

    public LinearLayout specialLayout;
    public ImageView specialImage;
    public TextView specialExplain;

    public LinearLayout explainLayout;

    public LinearLayout hideLayout;
    public EditText bankEdit;
    public EditText accountEdit;
    public EditText phoneEdit;
    public TextView addressText;
    public ImageView addressImage;
    public EditText addressEdit;
    public EditText remarkEdit;

    public LinearLayout moreLayout;
    public ImageView moreImage;
    public TextView moreText;
    public EditText emailEdit;

    public ImageView totalOrderImage;
    public TextView totalOrderText;
    public ImageView detailOrderImage;
    public TextView detailOrderText;

    public ImageView goCallPhone;
    public TextView submitApply;

    //客服电话
    public String servicePhone = "400-000-0000";

    /**
     * 1 for an ordinary invoice and 2 for a special one; written only through setInvoiceType and
     * sent twice in submitInvoiceApply, on the request and on its nested header.
     */
    public int invoiceType;
    /**
     * 1 sends typeOneOrders on submit and any other value sends typeTwoOrders; written only
     * through setOrderType.
     */
    public int orderType;

    /**
     * Replaced with a new dialog on every showImagePicker call.
     */
    public InvoiceExplainDialog explainDialog;

    //标志位，头部信息自动填入时是否忽略输入框的监听
    public boolean ignoreTextChange;

    //搜索框列表
    public PopupWindow searchPopup;

    //搜索的发票抬头集合
    public List<SearchHeaderBean> searchHeaders = new ArrayList<>();

    //抬头数据集合
    public List<HaveHeaderBean.DataDTO.RecordsDTO> headerRecords = new ArrayList<>();

    /**
     * The header record currently shown in the form; null means there is no stored header. It is
     * set by the loadDefaultHeader callbacks or by picking a row in the header sheet.
     */
    public HaveHeaderBean.DataDTO.RecordsDTO defaultHeader;

    //技术服务费明细集合
    public List<InvoiceOrderBean> typeOneOrders = new ArrayList<>();

    //开票明细集合
    public List<InvoiceOrderBean> typeTwoOrders = new ArrayList<>();

    //发送发票申请模型集合
    public List<InvoiceApplyDTO.OrderInfoLsDTO> orderInfoList = new ArrayList<>();

    /**
     * Taken from the launching intent; it is shown on screen, passed to both order screens, used
     * as the price of the summary line and sent with the application.
     */
    public String totalPrice;

    /**
     * Replaced by the intent's list in handleIntent and sent unchanged as the request's order ids.
     */
    public ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Comma-joined form of orderIds, used as the query for loadInvoiceOrders.
     */
    public String orderIdsText = "";

    /**
     * Parts of the chosen area, written by setArea, reset to null for a personal header and sent
     * as they are on submit, so any of them may be null.
     */
    public String province = null;
    public String city = null;
    public String area = null;

    /**
     * 企业抬头
     */
    private void onEnterpriseClick() {
        // Returns early only when enterprise mode is already active and its radio image is
        // selected, which avoids a repeated request. Otherwise loadDefaultHeader(2) both switches
        // the mode and refills the form.
        if (mHeaderType == 2 && enterpriseImage.isSelected()) {
            LogUtil.log("selectHeaderType 当前状态已为true");
            return;
        }
        loadDefaultHeader(2);
    }

    /**
     * 企业抬头
     */
    private void onEnterpriseTextClick() {
        // Same guard and action as onEnterpriseClick, bound to the enterprise text label.
        if (mHeaderType == 2 && enterpriseImage.isSelected()) {
            LogUtil.log("selectHeaderType 当前状态已为true");
            return;
        }
        loadDefaultHeader(2);
    }

    /**
     * 个人抬头
     */
    private void onPersonClick() {
        // Skips the request only when personal mode is already active and selected; otherwise
        // reloads the personal default header, which also hides the enterprise-only sections.
        if (mHeaderType == 1 && personImage.isSelected()) {
            LogUtil.log("selectHeaderType 当前状态已为true");
            return;
        }
        loadDefaultHeader(1);
    }

    /**
     * 个人抬头
     */
    private void onPersonTextClick() {
        // Same guard and action as onPersonClick, bound to the personal text label.
        if (mHeaderType == 1 && personImage.isSelected()) {
            LogUtil.log("selectHeaderType 当前状态已为true");
            return;
        }
        loadDefaultHeader(1);
    }

    /**
     * 普通发票
     */
    private void onOrdinaryClick() {
        // Changes only the selection images and invoiceType; no section's visibility changes.
        setInvoiceType(1);
    }

    /**
     * 专用发票
     */
    private void onSpecialClick() {
        // Reachable only in enterprise mode, because applyHeaderData hides specialLayout for a
        // personal header.
        setInvoiceType(2);
    }

    /**
     * 技术服务明细
     */
    private void onTotalOrderClick() {
        // Selects the single summary line as the list sent on submit.
        setOrderType(1);
    }

    /**
     * 技术服务明细
     */
    private void onTotalTextClick() {
        // Same as onTotalOrderClick, bound to the summary text view.
        setOrderType(1);
    }

    /**
     * 开票明细
     */
    private void onDetailOrderClick() {
        // Selects the per-product detail lines as the list sent on submit.
        setOrderType(2);
    }

    /**
     * 开票明细
     */
    private void onDetailTextClick() {
        // Same as onDetailOrderClick, bound to the detail text view.
        setOrderType(2);
    }

    /**
     * 查看普通发票说明
     */
    private void onOrdinaryLayoutClick() {
        // Opens the explanation dialog for invoice type 1.
        showImagePicker(1);
    }

    /**
     * 查看专用发票说明
     */
    private void onSpecialExplainClick() {
        // Opens the explanation dialog for invoice type 2.
        showImagePicker(2);
    }

    /**
     * 展示更多基础信息
     */
    private void toggleMoreInfo() {
        // The selected state of moreImage is the stored expanded flag, so inverting it flips the
        // section open or shut.
        setMoreExpanded(!moreImage.isSelected());
    }

    /**
     * 展示拥有的发票抬头
     */
    private void openHeaderPicker() {
        // Fetches the headers of the current mHeaderType; the sheet appears from the request
        // callback, not here.
        loadHaveHeaders();
    }

    /**
     * 选择地区
     */
    private void openAreaPicker() {
        // Request code 1003 is matched in onActivityResult, which reads the province, city and
        // area extras into setArea.
        Intent intent = new Intent(InvoiceApplyActivity.this, AreaActivity.class);
        startActivityForResult(intent, 1003);
    }

    /**
     * 选择地区
     */
    private void openAreaPickerAlt() {
        // Same as openAreaPicker, bound to the address image.
        Intent intent = new Intent(InvoiceApplyActivity.this, AreaActivity.class);
        startActivityForResult(intent, 1003);
    }

    /**
     * 查看技术服务费明细
     */
    private void openTypeOneOrders() {
        // Sends the current summary list and price. On RESULT_OK with code 1001, onActivityResult
        // replaces typeOneOrders with the list in the "order_data" extra.
        Intent intent = new Intent(this, InvoiceOrderActivity.class);
        intent.putExtra("orderType", 1);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderData", (Serializable) typeOneOrders);
        startActivityForResult(intent, 1001);
    }

    /**
     * 查看开票明细
     */
    private void openTypeTwoOrders() {
        // Sends the detail list. On RESULT_OK with code 1002, onActivityResult replaces
        // typeTwoOrders with the list in "order_data".
        Intent intent = new Intent(this, InvoiceOrderActivity.class);
        intent.putExtra("orderType", 2);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderData", (Serializable) typeTwoOrders);
        startActivityForResult(intent, 1002);
    }

    /**
     * 联系客服
     */
    private void callServicePhone() {
        // With CALL_PHONE already granted it dials servicePhone at once with ACTION_CALL.
        // Otherwise PermissionPageUtils is shown first, and only its getOk callback starts the
        // RxPermissions request. A grant then dials, and a denial calls jumpPermissionPage again
        // without a callback.
        int callPhone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (callPhone == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
        } else {
            PermissionPageUtils.jumpPermissionPage(this, "电话", "用于拨打电话",
                    new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            new RxPermissions(InvoiceApplyActivity.this)
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(InvoiceApplyActivity.this, "电话", "用于拨打电话");
                                        }
                                    });
                        }

                    });
        }
    }

    /**
     * 联系客服
     */
    private void callServicePhoneAlt() {
        // Same flow as callServicePhone, bound to goCallPhone.
        int callPhone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (callPhone == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
        } else {
            PermissionPageUtils.jumpPermissionPage(this, "电话", "用于拨打电话",
                    new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            new RxPermissions(InvoiceApplyActivity.this)
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(InvoiceApplyActivity.this, "电话", "用于拨打电话");
                                        }
                                    });
                        }

                    });
        }
    }

    /**
     * 提交发票申请
     */
    private void onSubmitClick() {
        // All validation and the request happen in submitInvoiceApply.
        submitInvoiceApply();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent leaves totalPrice null and orderIds as the empty list created at the
        // field.
        if (intent != null) {
            totalPrice = intent.getStringExtra("totalPrice");
            orderIds = intent.getStringArrayListExtra("orderIds");
            // A comma follows every id except the last; for example, ids ["a", "b", "c"] give
            // "a,b,c".
            for (int i = 0; i < orderIds.size(); i++) {
                orderIdsText += (i == orderIds.size() - 1 ? orderIds.get(i) : orderIds.get(i) + ",");
            }
        }
    }

    @Override
    public void initEvents() {
        // Starts the form in enterprise mode (type 2). loadInvoiceOrders queries with the
        // orderIdsText built in handleIntent.
        loadDefaultHeader(2);
        loadInvoiceOrders();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        // Binds every form view by id before any of them is used below.
        rootView = findViewById(R.id.root_view);
        invoiceMainText = findViewById(R.id.invoice_main);
        totalPriceView = findViewById(R.id.total_price);
        enterpriseImage = findViewById(R.id.enterprise_image);
        enterpriseText = findViewById(R.id.enterprise_text);
        personImage = findViewById(R.id.person_image);
        personText = findViewById(R.id.person_text);
        headerLayout = findViewById(R.id.header_layout);
        headerEdit = findViewById(R.id.header_edit);
        selectHeader = findViewById(R.id.select_header);
        identifyLayout = findViewById(R.id.identify_layout);
        identifyEdit = findViewById(R.id.identify_edit);
        ordinaryImage = findViewById(R.id.ordinary_image);
        ordinaryLayout = findViewById(R.id.ordinary_layout);
        ordinaryExplain = findViewById(R.id.ordinary_explain);
        specialLayout = findViewById(R.id.special_layout);
        specialImage = findViewById(R.id.special_image);
        specialExplain = findViewById(R.id.special_explain);
        explainLayout = findViewById(R.id.explain_layout);
        hideLayout = findViewById(R.id.hide_layout);
        bankEdit = findViewById(R.id.bank_edit);
        accountEdit = findViewById(R.id.account_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        addressText = findViewById(R.id.address_text);
        addressImage = findViewById(R.id.address_image);
        addressEdit = findViewById(R.id.address_edit);
        remarkEdit = findViewById(R.id.remark_edit);
        moreLayout = findViewById(R.id.more_layout);
        moreImage = findViewById(R.id.more_image);
        moreText = findViewById(R.id.more_text);
        emailEdit = findViewById(R.id.email_edit);
        totalOrderImage = findViewById(R.id.total_order_image);
        totalOrderText = findViewById(R.id.total_order_text);
        detailOrderImage = findViewById(R.id.detail_order_image);
        detailOrderText = findViewById(R.id.detail_order_text);
        goCallPhone = findViewById(R.id.go_call_phone);
        submitApply = findViewById(R.id.submit_apply);

        // Shows the total read from the intent in handleIntent.
        totalPriceView.setText(totalPrice);

        // Both labels start at one item. The detail label is updated with the real count when
        // loadInvoiceOrders succeeds, and the summary list holds the one line that method builds.
        totalOrderText.setText("共1项，去修改");
        detailOrderText.setText("共1项，去修改");
        // Preselects the summary list as the one sent on submit.
        setOrderType(1);
        bindClicks();
    }

    /**
     * 发票抬头弹出框的高度（dp）
     */
    public final float headerSheetHeight() {
        // Allows 50 dp per record, capped at 200 dp from four records on; for example, 3 records
        // give 150 dp and 7 give 200 dp, so longer lists scroll.
        if (headerRecords.size() == 0) {
            return 0.0f;
        } else if (headerRecords.size() == 1) {
            return 50.0f;
        } else if (headerRecords.size() == 2) {
            return 100.0f;
        } else if (headerRecords.size() == 3) {
            return 150.0f;
        } else {
            return 200.0f;
        }
    }

    /**
     * 模糊搜索弹出框的高度（dp）
     */
    public final float searchPopupHeight() {
        // Same 50 dp per row with a 200 dp cap, applied to the search results; showSearchPopup
        // adds 5 dp to the result.
        if (searchHeaders.size() == 0) {
            return 0.0f;
        } else if (searchHeaders.size() == 1) {
            return 50.0f;
        } else if (searchHeaders.size() == 2) {
            return 100.0f;
        } else if (searchHeaders.size() == 3) {
            return 150.0f;
        } else {
            return 200.0f;
        }
    }

    /**
     * 批量绑定点击监听
     */
    public final void bindClicks() {
        // Every click goes through RxViewUtil.RxViewOnclick. total_text, detail_text and
        // call_phone have no fields, so they are looked up here.
        RxViewUtil.RxViewOnclick(enterpriseImage, this::onEnterpriseClick);
        RxViewUtil.RxViewOnclick(enterpriseText, this::onEnterpriseTextClick);
        RxViewUtil.RxViewOnclick(personImage, this::onPersonClick);
        RxViewUtil.RxViewOnclick(personText, this::onPersonTextClick);
        RxViewUtil.RxViewOnclick(ordinaryImage, this::onOrdinaryClick);
        RxViewUtil.RxViewOnclick(specialImage, this::onSpecialClick);
        RxViewUtil.RxViewOnclick(totalOrderImage, this::onTotalOrderClick);
        RxViewUtil.RxViewOnclick(findViewById(R.id.total_text), this::onTotalTextClick);
        RxViewUtil.RxViewOnclick(detailOrderImage, this::onDetailOrderClick);
        RxViewUtil.RxViewOnclick(findViewById(R.id.detail_text), this::onDetailTextClick);
        RxViewUtil.RxViewOnclick(ordinaryLayout, this::onOrdinaryLayoutClick);
        RxViewUtil.RxViewOnclick(specialExplain, this::onSpecialExplainClick);
        RxViewUtil.RxViewOnclick(moreLayout, this::toggleMoreInfo);
        RxViewUtil.RxViewOnclick(selectHeader, this::openHeaderPicker);
        RxViewUtil.RxViewOnclick(addressText, this::openAreaPicker);
        RxViewUtil.RxViewOnclick(addressImage, this::openAreaPickerAlt);
        RxViewUtil.RxViewOnclick(totalOrderText, this::openTypeOneOrders);
        RxViewUtil.RxViewOnclick(detailOrderText, this::openTypeTwoOrders);
        RxViewUtil.RxViewOnclick(findViewById(R.id.call_phone), this::callServicePhone);
        RxViewUtil.RxViewOnclick(goCallPhone, this::callServicePhoneAlt);
        RxViewUtil.RxViewOnclick(submitApply, this::onSubmitClick);
        // Registers this activity as the TextWatcher, so each edit of the header runs
        // afterTextChanged and its search.
        headerEdit.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_apply;
    }

    /**
     * 判断是否有文本
     *
     * @param editText 输入框
     */
    public final boolean hasText(EditText editText) {
        // Trims first, so whitespace-only input counts as empty.
        return editText.getText().toString().trim().length() > 0;
    }

    /**
     * 判断是否有内容
     *
     * @param string 字符串
     */
    public final boolean isNotEmpty(String string) {
        // Returns false for null or "", but unlike hasText it does not trim, so "  " counts as
        // content.
        return string != null && string.length() > 0;
    }

    /**
     * 传入不确定个数的元素
     *
     * @param area 选择的地址
     */
    @SuppressLint("SetTextI18n")
    public final void setArea(String... area) {
        // Called with no arguments (as applyHeaderData does for a personal header), it skips this
        // branch, clears the label and shows the placeholder image. With arguments it expects at
        // least three entries in province, city, area order.
        if (area != null && area.length != 0) {
            addressImage.setVisibility(View.GONE);
            province = area[0];
            city = area[1];
            this.area = area[2];

            // Builds the label without repeated parts; for example, ("A", "A", "B") gives "AB",
            // because city equals province and is skipped, while ("A", "B", "C") gives "ABC".
            StringBuilder sb = new StringBuilder();
            //区分结构
            if (isNotEmpty(province)) {
                sb.append(province);
            }
            if (isNotEmpty(city) && !province.equals(city)) {
                sb.append(city);
            }
            if (isNotEmpty(this.area) && !province.equals(this.area) && !city.equals(this.area)) {
                sb.append(this.area);
            }
            addressText.setText(sb.toString());
            return;
        }
        // Only the label and image are reset here; the province, city and area fields keep their
        // values.
        addressText.setText(null);
        addressImage.setVisibility(View.VISIBLE);
    }

    /**
     * 判断邮箱是否合法
     *
     * @param email 邮箱
     */
    public final boolean isValidEmail(String email) {
        // An empty string counts as valid here. submitInvoiceApply rejects an empty email before
        // calling this, so only non-empty text reaches the Android Patterns.EMAIL_ADDRESS match.
        if (email.equals("")) {
            return true;
        }
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * 切换“更多信息”展开/折叠状态
     */
    public final void setMoreExpanded(boolean expanded) {
        // moreImage's selected state holds the flag, and the visibility and label below are
        // derived from it.
        moreImage.setSelected(expanded);
        hideLayout.setVisibility(moreImage.isSelected() ? View.VISIBLE : View.GONE);
        moreText.setText(moreImage.isSelected() ? "收起" : "更多信息 (共5项非必填) ");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Consumes the one-shot flag, so the first change after the code writes the header is
        // skipped instead of starting a search.
        if (ignoreTextChange) {
            ignoreTextChange = false;
            return;
        }
        // A non-empty name closes any open dropdown before the new search; the request is still
        // sent when the name is empty.
        String name = headerEdit.getText().toString().trim();
        if (name.length() > 0) {
            if (searchPopup != null && searchPopup.isShowing()) {
                searchPopup.dismiss();
            }
        }
        // Null or empty results close the dropdown. Otherwise the results replace searchHeaders
        // and showSearchPopup rebuilds the list from them.
        HttpGetMessage.getInstance().getSearchHeaderData(name, new ModelCallback<PubBean<List<SearchHeaderBean>>>() {
            @Override
            public void onSuccess(PubBean<List<SearchHeaderBean>> stringPubBean) {
                if (stringPubBean.getData() == null || stringPubBean.getData().size() == 0) {
                    if (searchPopup != null) {
                        searchPopup.dismiss();
                    }
                    return;
                }
                searchHeaders = stringPubBean.getData();
                showSearchPopup();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * 判断是否为合法手机号
     *
     * @param phone 手机号
     */
    public final boolean isValidPhone(String phone) {
        // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
        // example, "19000000000" passes, while "12000000000" fails on its second digit and any
        // 10-digit value fails on length.
        String phonePattern = "^1[3-9]\\d{9}$";
        return Pattern.matches(phonePattern, phone);
    }

    /**
     * 1 for personal and 2 for enterprise. loadDefaultHeader sets it before its request, so the
     * click guards, loadHaveHeaders and showSearchPopup see the new type even before the response.
     */
    public int mHeaderType;

    /**
     * 获取默认发票抬头
     *
     * @param type 抬头类型
     */
    public final void loadDefaultHeader(int type) {
        // Stored before the request so applyHeaderData lays out the new mode in every callback.
        mHeaderType = type;
        HttpGetMessage.getInstance().getDefaultHeadData(mHeaderType, new ModelCallback<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>>() {
            @Override
            public void onSuccess(PubBean<HaveHeaderBean.DataDTO.RecordsDTO> dataDTOPubBean) {
                // Data may be null, and applyHeaderData then takes the no-default branch.
                defaultHeader = dataDTOPubBean.getData();
                applyHeaderData();
            }

            @Override
            public void onError(String error) {
                // On error or failure the header is cleared and the form still switches to the
                // requested mode before the toast.
                defaultHeader = null;
                applyHeaderData();
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                defaultHeader = null;
                applyHeaderData();
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * 获取已有的发票抬头
     */
    public final void loadHaveHeaders() {
        // Lists only the headers of the current mHeaderType.
        HttpGetMessage.getInstance().getHaveHeaderData(mHeaderType, new ModelCallback<HaveHeaderBean>() {
            @Override
            public void onSuccess(HaveHeaderBean haveHeaderBean) {
                LogUtil.log("requestHaveHeaderData data = " + haveHeaderBean);
                // Missing data returns without showing the sheet. By contrast, error and failure
                // show it with whatever headerRecords already holds.
                if (haveHeaderBean.getData() == null || haveHeaderBean.getData().getRecords() == null) {
                    return;
                }

                headerRecords = haveHeaderBean.getData().getRecords();
                showHeaderSheet();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);

                showHeaderSheet();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);

                showHeaderSheet();
            }
        });
    }

    /**
     * 获取发票订单明细
     */
    public final void loadInvoiceOrders() {
        // Queries with the comma-joined ids from handleIntent.
        HttpGetMessage.getInstance().getInvoiceOrder(orderIdsText, new ModelCallback<PubBean<List<InvoiceOrderBean>>>() {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onSuccess(PubBean<List<InvoiceOrderBean>> listPubBean) {
                // A null list leaves both order lists and the detail label unchanged.
                if (listPubBean.getData() == null) {
                    return;
                }
                // Replaces the placeholder count set in initViews.
                detailOrderText.setText("共" + listPubBean.getData().size() + "项，去修改");
                typeTwoOrders.addAll(listPubBean.getData());

                //技术服务汇总为一条明细
                InvoiceOrderBean orderBean = new InvoiceOrderBean();
                // Joins every product name with "、"; for example, products P, Q and R give "P、Q、R"
                // as the summary line's product name.
                StringBuilder nameBuilder = new StringBuilder();
                for (int i = 0; i < listPubBean.getData().size(); i++) {
                    if (i != listPubBean.getData().size() - 1) {
                        nameBuilder.append(listPubBean.getData().get(i).getProductName() + "、");
                    } else {
                        nameBuilder.append(listPubBean.getData().get(i).getProductName());
                    }
                }
                // The summary line counts as one item whose unit price and total are both the
                // whole totalPrice.
                orderBean.setNumber(1);
                orderBean.setServiceName("技术服务");
                orderBean.setProductName(nameBuilder.toString());
                orderBean.setPrice(totalPrice);
                orderBean.setTotalPrice(totalPrice);
                typeOneOrders.add(orderBean);
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * Writes defaultHeader into the form and then lays it out for mHeaderType. The flag is set
     * first so the headerEdit writes below do not start a search.
     */
    public final void applyHeaderData() {
        LogUtil.log("selectHeaderType mHeaderType = " + mHeaderType);
        LogUtil.log("selectHeaderType mDefaultData = " + defaultHeader);
        ignoreTextChange = true;
        if (defaultHeader != null) {
            //有默认抬头
            headerEdit.setText(defaultHeader.getHeader());
            // A stored header fills every field, takes its invoice type from the record and
            // rebuilds the area label through setArea.
            identifyEdit.setText(defaultHeader.getUnifiedCreditCode());
            setInvoiceType(defaultHeader.getInvoiceType());
            bankEdit.setText(defaultHeader.getBankName());
            accountEdit.setText(defaultHeader.getBankAccount());
            phoneEdit.setText(defaultHeader.getReceiverPhone());
            setArea(defaultHeader.getProvince(), defaultHeader.getCity(), defaultHeader.getArea());
            addressEdit.setText(defaultHeader.getRegisterAddress());
            remarkEdit.setText(defaultHeader.getRemark());
            emailEdit.setText(defaultHeader.getEmail());
        } else {
            //没有默认抬头
            setInvoiceType(1);
            // With no stored header the invoice type reverts to ordinary, and only the header and
            // email are cleared. The other fields keep earlier values unless the personal branch
            // below clears them.
            clearText(headerEdit);
            clearText(emailEdit);
        }

        // A personal header cannot be edited: it shows "个人" when there is no default, clears every
        // enterprise-only field and hides them. setArea() with no arguments clears only the address
        // label, so province, city and area are reset here as well.
        if (mHeaderType == 1) {
            // Personal mode marks the personal radio image as selected and clears the enterprise
            // one.
            personImage.setSelected(true);
            enterpriseImage.setSelected(false);

            if (defaultHeader == null) {
                headerEdit.setText("个人");
            }
            // Makes the header read-only, so a personal header cannot be typed over.
            headerEdit.setFocusable(false);
            headerEdit.setFocusableInTouchMode(false);
            clearText(identifyEdit);
            clearText(bankEdit);
            clearText(accountEdit);
            clearText(phoneEdit);
            setArea();
            province = city = area = null;
            clearText(addressEdit);
            clearText(remarkEdit);

            // Hides the enterprise-only parts. Hiding specialLayout means a special invoice cannot
            // be picked in personal mode.
            selectHeader.setVisibility(View.GONE);
            identifyLayout.setVisibility(View.GONE);
            specialLayout.setVisibility(View.GONE);
            hideLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
        } else if (mHeaderType == 2) {
            // Enterprise mode selects its radio image and makes the header editable again.
            personImage.setSelected(false);
            enterpriseImage.setSelected(true);

            headerEdit.setFocusable(true);
            headerEdit.setFocusableInTouchMode(true);

            // Shows the header picker, tax id row, special invoice option and the "more" toggle
            // again.
            selectHeader.setVisibility(View.VISIBLE);
            identifyLayout.setVisibility(View.VISIBLE);
            specialLayout.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.VISIBLE);

            // Opens the optional section when any of its fields already has content; for example,
            // a stored header with only a bank name opens it.
            if (hasText(bankEdit) || hasText(accountEdit) || hasText(phoneEdit) || addressText.getText().toString().trim().length() > 0 || hasText(addressEdit) || hasText(remarkEdit)) {
                setMoreExpanded(true);
            } else {
                setMoreExpanded(false);
            }
        }
    }

    /**
     * Values other than 1 or 2 are stored but leave both images as they were.
     */
    public final void setInvoiceType(int type) {
        invoiceType = type;
        if (type == 1) {
            ordinaryImage.setSelected(true);
            specialImage.setSelected(false);
        } else {
            if (type == 2) {
                ordinaryImage.setSelected(false);
                specialImage.setSelected(true);
            }
        }
    }

    /**
     * Values other than 1 or 2 are stored but leave both images as they were.
     */
    public final void setOrderType(int type) {
        orderType = type;
        if (type == 1) {
            totalOrderImage.setSelected(true);
            detailOrderImage.setSelected(false);
        } else {
            if (type == 2) {
                totalOrderImage.setSelected(false);
                detailOrderImage.setSelected(true);
            }
        }
    }

    public final void clearText(EditText editText) {
        // Setting null text empties the field.
        editText.setText(null);
    }

    /**
     * 调起发票类型说明 弹出框
     *
     * @param type 1普通发票 2专用发票
     */
    public final void showImagePicker(int type) {
        // A new dialog is created for each call, so no state carries over between openings.
        explainDialog = new InvoiceExplainDialog(this);
        explainDialog.setInvoiceType(type);
        explainDialog.showDialog();
    }

    /**
     * 打开发票抬头页
     *
     * @param view 确定按钮
     */
    private void openInvoiceHead(BottomSheetDialog dialog, View view) {
        // Opens the header management screen without asking for a result, so this screen's header
        // list is not refreshed from it.
        startActivity(new Intent(this, InvoiceHeadActivity.class));
        dialog.dismiss();
    }

    /**
     * 选择抬头回调
     *
     * @param dialog   弹出框
     * @param adapter  数据适配器
     * @param view     item布局
     * @param position 下标
     */
    private void onHeaderSelected(BottomSheetDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        // The picked record becomes the current header and refills the form. The flag is set again
        // inside applyHeaderData.
        ignoreTextChange = true;
        defaultHeader = headerRecords.get(position);
        applyHeaderData();
        dialog.dismiss();
    }

    /**
     * 选择模糊搜索结果回调
     *
     * @param adapter  数据适配器
     * @param view     item布局
     * @param position 下标
     */
    private void onSearchResultSelected(BaseQuickAdapter adapter, View view, int position) {
        // Setting the flag before the writes below keeps the fill from starting another search.
        ignoreTextChange = true;
        // Only company, tax id, address and bank are copied; phone, account, remark and email keep
        // their values.
        SearchHeaderBean data = searchHeaders.get(position);
        headerEdit.setText(data.getCompany());
        identifyEdit.setText(data.getTaxNo());
        addressEdit.setText(data.getAddress());
        bankEdit.setText(data.getBankName());
        // Opens the optional section when any of the three copied fields has text.
        if (hasText(identifyEdit) || hasText(addressEdit) || hasText(bankEdit)) {
            setMoreExpanded(true);
        } else {
            setMoreExpanded(false);
        }
        // Closes the dropdown after the fill.
        searchPopup.dismiss();
    }

    /**
     * 展示发票抬头弹出框
     */
    public final void showHeaderSheet() {
        // Each call inflates a new sheet over the current headerRecords.
        View view = getLayoutInflater().inflate(R.layout.pop_invoice_fptt, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(InvoiceApplyActivity.this, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        final ImageView close = view.findViewById(R.id.close);
        final RecyclerView recycler = view.findViewById(R.id.recycler_view);
        final TextView sure = view.findViewById(R.id.btn_sure);
        ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
        // The list height from headerSheetHeight is in dp and is converted to pixels here.
        layoutParams.height = ScreenUtils.dip2px(headerSheetHeight());
        recycler.setLayoutParams(layoutParams);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new ApplyHeaderAdapter();
        adapter.setNewData(headerRecords);
        recycler.setAdapter(adapter);
        dialog.show();
        // The close icon only dismisses, the confirm button opens the header screen and a row tap
        // picks that header.
        close.setOnClickListener(v -> dialog.dismiss());
        sure.setOnClickListener(v -> openInvoiceHead(dialog, v));
        adapter.setOnItemClickListener((ada, view1, position) -> onHeaderSelected(dialog, ada, view1, position));
    }

    /**
     * 展示搜索结果弹出框
     */
    public final void showSearchPopup() {
        // Personal mode never shows search results.
        if (mHeaderType == 1) {
            return;
        }
        // Any open dropdown is closed before its reference is replaced, so only one is ever
        // showing.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        searchPopup = new PopupWindow(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_search_header, null);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        searchPopup.setContentView(view);
        // The dropdown spans the root view's width and is anchored under headerLayout; its height
        // is the list height plus 5 dp.
        searchPopup.setWidth(rootView.getWidth());
        searchPopup.setHeight(ScreenUtils.dip2px(searchPopupHeight() + 5.0f));
        searchPopup.setBackgroundDrawable(new ColorDrawable());
        // Together with the background set above, this lets a tap outside close the dropdown.
        searchPopup.setOutsideTouchable(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new SearchHeaderAdapter();
        adapter.setNewData(searchHeaders);
        recycler.setAdapter(adapter);
        searchPopup.showAsDropDown(headerLayout);
        // A tap on a result fills the form through onSearchResultSelected.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> onSearchResultSelected(baseQuickAdapter, view1, position));
    }

    /**
     * 申请开票
     */
    public final void submitInvoiceApply() {
        //抬头
        String header = headerEdit.getText().toString().trim();
        // The header is required only in enterprise mode; in personal mode it holds "个人" or the
        // stored header.
        if (header.isEmpty() && mHeaderType == 2) {
            ToastUtil.toastLongMessage("请输入发票抬头");
            return;
        }

        //纳税人识别号
        String invoiceNo = identifyEdit.getText().toString().trim();
        // The tax id is likewise required only in enterprise mode, where its row is visible.
        if (invoiceNo.isEmpty() && mHeaderType == 2) {
            ToastUtil.toastLongMessage("请输入纳税人识别号");
            return;
        }

        //电子邮箱(必填）
        String email = emailEdit.getText().toString().trim();
        // Email is required in both modes, so isValidEmail never sees an empty string from here.
        if (email.isEmpty()) {
            ToastUtil.toastLongMessage("请输入电子邮箱");
            return;
        }

        //电子邮箱合法性
        if (!isValidEmail(email)) {
            ToastUtil.toastLongMessage("请输入正确的电子邮箱");
            return;
        }

        //收票人手机（非必填）
        String receiveNo = phoneEdit.getText().toString().trim();
        // The phone is optional and is checked only when something was entered.
        if (receiveNo.length() > 0 && !isValidPhone(receiveNo)) {
            ToastUtil.toastLongMessage("请输入正确的手机号");
            return;
        }

        // The invoice content is whatever text the invoiceMainText view shows.
        InvoiceApplyDTO applyDTO = new InvoiceApplyDTO();
        applyDTO.setContent(invoiceMainText.getText().toString().trim());
        applyDTO.setPrice(totalPrice);
        applyDTO.setHeadType(mHeaderType);
        applyDTO.setHeader(header);
        applyDTO.setUnifiedCreditCode(invoiceNo);
        applyDTO.setInvoiceType(invoiceType);
        applyDTO.setBankName(bankEdit.getText().toString().trim());
        applyDTO.setBankAccount(accountEdit.getText().toString().trim());
        applyDTO.setReceiverPhone(receiveNo);
        applyDTO.setProvince(province);
        applyDTO.setCity(city);
        applyDTO.setArea(area);
        applyDTO.setRegisterAddress(addressEdit.getText().toString().trim());
        applyDTO.setRemark(remarkEdit.getText().toString().trim());
        applyDTO.setEmail(email);

        // Clearing first keeps repeated submits from piling up order lines.
        orderInfoList.clear();
        // orderType 1 sends the one summary line; any other value sends the detail lines.
        if (orderType == 1) {
            for (InvoiceOrderBean order : typeOneOrders) {
                InvoiceApplyDTO.OrderInfoLsDTO lsDTO = new InvoiceApplyDTO.OrderInfoLsDTO();
                lsDTO.setOrderId(order.getOrderId());
                lsDTO.setProductName(order.getProductName());
                lsDTO.setPrice(order.getPrice());
                lsDTO.setPriceStr(order.getPriceStr());
                lsDTO.setNumber(order.getBuyNumber());
                lsDTO.setTotalPrice(order.getTotalPrice());
                lsDTO.setTotalPriceStr(order.getTotalPriceStr());
                lsDTO.setServiceName(order.getServiceName());
                orderInfoList.add(lsDTO);
            }
        } else {
            for (InvoiceOrderBean order : typeTwoOrders) {
                InvoiceApplyDTO.OrderInfoLsDTO lsDTO = new InvoiceApplyDTO.OrderInfoLsDTO();
                lsDTO.setOrderId(order.getOrderId());
                lsDTO.setProductName(order.getProductName());
                lsDTO.setPrice(order.getPrice());
                lsDTO.setPriceStr(order.getPriceStr());
                lsDTO.setNumber(order.getBuyNumber());
                lsDTO.setTotalPrice(order.getTotalPrice());
                lsDTO.setTotalPriceStr(order.getTotalPriceStr());
                lsDTO.setServiceName(order.getServiceName());
                orderInfoList.add(lsDTO);
            }
        }
        applyDTO.setOrderInfoLs(orderInfoList);
        // The ids are sent as received from the intent, whichever list was chosen.
        applyDTO.setOrderIds(orderIds);

        // The nested header repeats the email, header, type, invoice type and tax id already set
        // on the request.
        InvoiceApplyDTO.InvoiceHeaderDTO headerDTO = new InvoiceApplyDTO.InvoiceHeaderDTO();
        headerDTO.setEmail(email);
        headerDTO.setHeader(header);
        headerDTO.setHeaderType(mHeaderType);
        headerDTO.setInvoiceType(invoiceType);
        headerDTO.setUnifiedCreditCode(invoiceNo);
        applyDTO.setInvoiceHeader(headerDTO);

        HttpGetMessage.getInstance().applyInvoice(applyDTO, new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> msgBean) {
                // Only a success flag closes the screen with RESULT_OK; otherwise the server
                // message is shown and the form stays open.
                if (msgBean.getSuccess()) {
                    ToastUtil.toastLongMessage("提交成功");
                    setResult(RESULT_OK);
                    InvoiceApplyActivity.this.finish();
                } else {
                    ToastUtil.toastLongMessage(msgBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only with RESULT_OK and non-null data. Codes 1001 and 1002 replace the
        // summary or detail list with the "order_data" extra.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            typeOneOrders = (List<InvoiceOrderBean>) data.getSerializableExtra("order_data");
        } else {
            if (resultCode == RESULT_OK && requestCode == 1002 && data != null) {
                typeTwoOrders = (List<InvoiceOrderBean>) data.getSerializableExtra("order_data");
            } else {
                if (resultCode == RESULT_OK && requestCode == 1003 && data != null) {
                    // Code 1003 passes the picked province, city and area to setArea in that
                    // order.
                    setArea(
                            data.getStringExtra("province"),
                            data.getStringExtra("city"),
                            data.getStringExtra("area")
                    );
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search dropdown, and only a second press leaves the screen.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

}
