/*
 * Shows a form for creating a new invoice header or, when a serialized record arrives under the
 * "data" extra, editing that record. The record in headRecord prefills the fields, and its id goes
 * into the save body. The header type (1 personal, 2 enterprise) decides which sections are shown
 * and which fields are cleared, and the invoice type (1 or 2) switches two selection images.
 * Typing in the header field sends a remote search whose results fill a drop-down popup; picking a
 * result fills the form, and noTriggerQueryHeader stops the next programmatic text change from
 * starting another search. The province/city/area value comes back from AreaActivity as an
 * activity result, and a valid save returns RESULT_OK to the caller.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.AreaActivity;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SaveHeadDTO;
import com.tencent.qcloud.tuicore.bean.SearchHeaderBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.invoice.SearchHeaderAdapter;
import app.util.LogUtil;
import app.invoice.dialog.InvoiceExplainDialog;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Create Head Activity
 *
 * 新增、修改抬头页面
 */
public class CreateHeadActivity extends BaseActivity {

    /**
     * Current header type: 1 is personal and 2 is enterprise; selectHeaderType sets it, and
     * saveHead2 reads it to choose which checks and fields apply.
     */
    public int headerType;
    /**
     * Current invoice type, 1 or 2, set only through selectInvoiceType and sent unchanged in the
     * save body.
     */
    public int invoiceType;

    public android.widget.ImageView enterpriseImage;
    public android.widget.ImageView personImage;
    public android.widget.LinearLayout rootView;
    public android.widget.LinearLayout headerLayout;
    public EditText headerEdit;
    public android.widget.LinearLayout identifyLayout;
    public EditText identifyEdit;
    public android.widget.ImageView ordinaryImage;
    public TextView ordinaryExplain;
    public android.widget.LinearLayout specialLayout;
    public android.widget.ImageView specialImage;
    public TextView specialExplain;
    public android.widget.LinearLayout hiddenLayout;
    public EditText bankEdit;
    public EditText accountEdit;
    public EditText phoneEdit;
    public TextView addressText;
    public android.widget.ImageView addressArrow;
    public EditText addressEdit;
    public EditText remarkEdit;
    public android.widget.LinearLayout moreLayout;
    public android.widget.ImageView moreImage;
    public TextView moreText;
    public EditText emailEdit;
    public android.widget.ImageView defaultImage;
    public android.widget.LinearLayout defaultLayout;
    public TextView saveButton;

    /**
     * Built anew by each showSearchPopup call, so this holds only the latest popup; it stays null
     * until the first non-empty search result.
     */
    public PopupWindow searchPopup;

    /**
     * Record being edited, or null when creating; initViews, selectHeaderType, saveHead2 and
     * showSaveSuccess all branch on whether it is set.
     */
    public HaveHeaderBean.DataDTO.RecordsDTO headRecord;

    /**
     * Latest non-empty search result list; the popup adapter, getSearchPopupHeight and
     * onSearchItemClick all index this same list.
     */
    public List<SearchHeaderBean> searchResults;

    /**
     * Region parts from AreaActivity or the edited record, held separately from addressText; they
     * stay null until a region is set and are sent as they are, null included.
     */
    public String province = null;
    public String city = null;
    public String area = null;

    public InvoiceExplainDialog typeDialog;

    //标识：不触发抬头查询
    public boolean noTriggerQueryHeader;

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            // Must be set before initViews runs, because initViews chooses the starting header
            // type from it.
            headRecord = (HaveHeaderBean.DataDTO.RecordsDTO) intent.getSerializableExtra("data");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_head;
    }

    @Override
    public void initViews() {
        enterpriseImage = findViewById(R.id.enterprise_image);
        personImage = findViewById(R.id.person_image);
        rootView = findViewById(R.id.root_view);
        headerLayout = findViewById(R.id.header_layout);
        headerEdit = findViewById(R.id.header_edit);
        identifyLayout = findViewById(R.id.identify_layout);
        identifyEdit = findViewById(R.id.identify_edit);
        ordinaryImage = findViewById(R.id.ordinary_image);
        ordinaryExplain = findViewById(R.id.ordinary_explain);
        specialLayout = findViewById(R.id.special_layout);
        specialImage = findViewById(R.id.special_image);
        specialExplain = findViewById(R.id.special_explain);
        hiddenLayout = findViewById(R.id.hide_layout);
        bankEdit = findViewById(R.id.bank_edit);
        accountEdit = findViewById(R.id.account_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        addressText = findViewById(R.id.address_text);
        addressArrow = findViewById(R.id.address_image);
        addressEdit = findViewById(R.id.address_edit);
        remarkEdit = findViewById(R.id.remark_edit);
        moreLayout = findViewById(R.id.more_layout);
        moreImage = findViewById(R.id.more_image);
        moreText = findViewById(R.id.more_text);
        emailEdit = findViewById(R.id.email_edit);
        defaultImage = findViewById(R.id.default_image);
        defaultLayout = findViewById(R.id.default_layout);
        saveButton = findViewById(R.id.btn_save);

        // A new header starts as enterprise; an edited one starts on its own header type, which
        // prefills every field from the record.
        if (headRecord == null) {
            selectHeaderType(2);
        } else {
            selectHeaderType(headRecord.getHeaderType());
        }

        // The text watcher is attached only after this line, so the flag that selectHeaderType
        // just set would otherwise suppress the user's first real edit.
        noTriggerQueryHeader = false;
        initListeners();
    }

    @Override
    public void initEvents() {
    }

    public final void initListeners() {

        RxViewUtil.RxViewOnclick(enterpriseImage, () -> {
            selectHeaderType(2);
        });

        RxViewUtil.RxViewOnclick(personImage, () -> {
            selectHeaderType(1);
        });

        RxViewUtil.RxViewOnclick(ordinaryImage, () -> {
            selectInvoiceType(1);
        });

        RxViewUtil.RxViewOnclick(specialImage, () -> {
            selectInvoiceType(2);
        });

        RxViewUtil.RxViewOnclick(ordinaryExplain, () -> {
            showExplainDialog(1);
        });

        RxViewUtil.RxViewOnclick(specialExplain, () -> {
            showExplainDialog(2);
        });

        RxViewUtil.RxViewOnclick(moreLayout, () -> {
            // moreImage's selected state is the only record of whether the extra section is open,
            // so each click toggles it.
            setMoreInfoVisible(!moreImage.isSelected());
        });

        RxViewUtil.RxViewOnclick(addressText, () -> {
            showAddressSelect();
        });

        RxViewUtil.RxViewOnclick(addressArrow, () -> {
            showAddressSelect();
        });

        RxViewUtil.RxViewOnclick(defaultImage, () -> {
            defaultImage.setSelected(!defaultImage.isSelected());
        });

        RxViewUtil.RxViewOnclick(saveButton, () -> {
            saveHead2();
        });

        headerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A programmatic setText on headerEdit sets this flag first; this clears it and
                // skips exactly one search, so filling in a picked result does not search again.
                if (noTriggerQueryHeader) {
                    noTriggerQueryHeader = false;
                    return;
                }

                String condition = headerEdit.getText().toString().trim();

                // An empty query still goes to the server below; this step only closes any popup
                // that is open.
                if (condition.isEmpty() && searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }

                HttpGetMessage.getInstance().getSearchHeaderData(condition, new ModelCallback<PubBean<List<SearchHeaderBean>>>() {
                    @Override
                    public void onSuccess(PubBean<List<SearchHeaderBean>> data) {

                        // A null or empty result closes the popup and leaves the previous
                        // searchResults in place.
                        if (data.getData() == null || data.getData().size() == 0) {
                            if (searchPopup != null && searchPopup.isShowing()) {
                                searchPopup.dismiss();
                            }
                            return;
                        }

                        searchResults = data.getData();
                        showSearchPopup();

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
        });
    }

    /**
     * 检查String是否为空
     *
     * @param str 传进来String
     * @return boolean 是否非空
     */
    public final boolean isNotEmpty(String str) {
        // Null and "" are both empty; whitespace is not trimmed here.
        return str != null && str.length() > 0;
    }

    /**
     * 校验邮箱是否是正确邮箱格式，空串视为通过
     *
     * @param email
     * @return
     */
    public final boolean isEmail(String email) {
        // An empty string passes this check, but saveHead2 already rejects an empty email before
        // calling it.
        if (email.equals("")) {
            return true;
        }

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 校验手机号是否是正确格式
     *
     * @param mobile
     * @return
     */
    public final boolean isPhoneNumber(String mobile) {
        // Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9; a 10-digit
        // input, or one whose second digit is 2, fails.
        String regex = "^1[3-9]\\d{9}$";
        return Pattern.matches(regex, mobile);
    }

    private void showSaveSuccess() {
        // The toast text depends on whether a record was being edited, and RESULT_OK tells the
        // starting activity that the save went through.
        ToastUtil.toastLongMessage(headRecord != null ? "修改成功" : "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 保存抬头
     */
    public final void saveHead2() {

        //企业抬头-2 还是个人抬头-1
        final int headerType = this.headerType;

        String header = headerEdit.getText().toString().trim();
        // Checks run in field order, and the first failure shows its toast and stops the save.
        // Header and tax number are required only for enterprise headers, email is required for
        // both types, and phone is checked only when it is not empty.
        if (header.isEmpty() && headerType == 2) {
            ToastUtil.toastLongMessage("请输入发票抬头");
            return;
        }

        String no = identifyEdit.getText().toString().trim();
        if (no.isEmpty() && headerType == 2) {
            ToastUtil.toastLongMessage("请输入纳税人识别号");
            return;
        }

        String email = emailEdit.getText().toString().trim();
        if (email.isEmpty()) {
            ToastUtil.toastLongMessage("请输入电子邮箱");
            return;
        }

        if (!isEmail(email)) {
            ToastUtil.toastLongMessage("请输入正确的电子邮箱");
            return;
        }

        String phone = phoneEdit.getText().toString().trim();
        if (phone.length() > 0) {
            if (!isPhoneNumber(phone)) {
                ToastUtil.toastLongMessage("请输入正确的手机号");
                return;
            }
        }

        SaveHeadDTO body = new SaveHeadDTO();
        // The id is set only when editing, so a save without one is a create.
        if (headRecord != null) {
            body.setId(headRecord.getId());
        }
        body.setUnifiedCreditCode(no);
        // The default flag is sent only for enterprise headers, matching defaultLayout being
        // hidden for personal ones.
        if (headerType == 2) {
            body.setIsDefault(defaultImage.isSelected() ? 1 : 0);
        }
        body.setBankName(bankEdit.getText().toString().trim());
        body.setBankAccount(accountEdit.getText().toString().trim());
        body.setReceiverPhone(phone);
        body.setProvince(province);
        body.setCity(city);
        body.setArea(area);
        body.setRegisterAddress(addressEdit.getText().toString().trim());
        body.setRemark(remarkEdit.getText().toString().trim());
        body.setHeaderType(headerType);
        body.setHeader(header);
        body.setInvoiceType(invoiceType);
        body.setEmail(email);

        HttpGetMessage.getInstance().saveHead(body, new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> longPubBean) {
                // A response can arrive without a transport error and still report failure; that
                // case shows the server's message and keeps the form open.
                if (longPubBean.getSuccess()) {
                    showSaveSuccess();
                } else {
                    ToastUtil.toastLongMessage(longPubBean.getMsg());
                }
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

    private static final int addressReqCode = 1003;

    /**
     * 开启 省市区地址 选择
     */
    private void showAddressSelect() {
        Intent intent = new Intent(this, AreaActivity.class);
        startActivityForResult(intent, addressReqCode);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only a confirmed AreaActivity result with data updates the region; a cancel leaves
            // the current region unchanged.
            if (requestCode == addressReqCode) {
                if (data != null) {
                    setRegion(data.getStringExtra("province"), data.getStringExtra("city"), data.getStringExtra("area"));
                }
            }
        }
    }

    /**
     * 设置省市区 显示，无参数时清空
     */
    @SuppressLint("SetTextI18n")
    public final void setRegion(String... words) {
        // With no arguments the text and arrow are reset, and the province, city and area fields
        // are cleared.
        if (words == null || words.length == 0) {
            province = null;
            city = null;
            area = null;
            addressText.setText(null);
            addressArrow.setVisibility(View.VISIBLE);
        } else {
            // Reads words[0] to words[2], so callers pass province, city and area in that order. A
            // part is appended only when it is non-empty and differs from the earlier parts, for
            // example P, P, A shows "PA" and P, C, C shows "PC".
            addressArrow.setVisibility(View.GONE);
            province = words[0];
            city = words[1];
            area = words[2];
            StringBuilder sb = new StringBuilder();
            if (isNotEmpty(province)) {
                sb.append(province);
            }

            if (isNotEmpty(city)) {
                if (!province.equals(city)) {
                    sb.append(city);
                }
            }

            if (isNotEmpty(area)) {
                if (!(province.equals(area) || city.equals(area))) {
                    sb.append(area);
                }
            }
            addressText.setText(sb.toString());
        }
    }

    public final void showSearchPopup() {

        // Closes any popup already showing before building a new one, so only one popup shows at a
        // time.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }

        searchPopup = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_search_header, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        //设置视图
        searchPopup.setContentView(view);
        // The popup is as wide as the root layout, and its height comes from the result count plus
        // a 5 dp margin, for example 3 results give 155 dp.
        searchPopup.setWidth(rootView.getWidth());
        searchPopup.setHeight(ScreenUtils.dip2px(getSearchPopupHeight() + 5f));
        // An empty background drawable together with outside-touchable lets a touch outside the
        // popup close it.
        searchPopup.setBackgroundDrawable(new ColorDrawable());
        searchPopup.setOutsideTouchable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchHeaderAdapter adapter = new SearchHeaderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(searchResults);
        // Shows the popup directly below the header row.
        searchPopup.showAsDropDown(headerLayout);
        adapter.setOnItemClickListener(this::onSearchItemClick);
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flag is set before headerEdit.setText so this fill does not start a new search.
        noTriggerQueryHeader = true;
        SearchHeaderBean searchHeaderBean = searchResults.get(position);
        headerEdit.setText(searchHeaderBean.getCompany());
        identifyEdit.setText(searchHeaderBean.getTaxNo());
        addressEdit.setText(searchHeaderBean.getAddress());
        bankEdit.setText(searchHeaderBean.getBankName());
        // Opens the extra section when the picked company supplied a tax number, address or bank;
        // otherwise it closes the section.
        if (hasText(identifyEdit) || hasText(addressEdit) || hasText(bankEdit)) {
            setMoreInfoVisible(true);
        }else {
            setMoreInfoVisible(false);
        }
        searchPopup.dismiss();
    }

    public final float getSearchPopupHeight() {
        // 50 dp per row for up to 3 rows, then a fixed 200 dp for 4 or more results.
        if (searchResults.size() == 0) {
            return 0f;
        }
        if (searchResults.size() == 1) {
            return 50f;
        }
        if (searchResults.size() == 2) {
            return 100f;
        }
        if (searchResults.size() == 3) {
            return 150f;
        }
        return 200f;
    }

    @SuppressLint("SetTextI18n")
    public final void selectHeaderType(int type) {
        LogUtil.log("selectHeaderType mHeaderType = " + this.headerType);
        LogUtil.log("selectHeaderType mData = " + headRecord);
        // The type is stored before the check, so an early return still leaves headerType updated.
        this.headerType = type;
        // Clicking the type that is already selected does nothing, which keeps the user's input.
        // On the first call from initViews neither image is selected, so it never returns early
        // there.
        if ((headerType == 1 && personImage.isSelected()) || (this.headerType == 2 && enterpriseImage.isSelected())) {
            LogUtil.log("selectHeaderType 当前状态已为true");
            return;
        }

        // The flag covers the first headerEdit change below; later changes to headerEdit in the
        // branches set it again themselves.
        noTriggerQueryHeader = true;

        // With a record, every switch first restores the record's values; the branches below then
        // clear what does not fit the chosen type.
        if (headRecord != null) {
            headerEdit.setText(headRecord.getHeader());
            identifyEdit.setText(headRecord.getUnifiedCreditCode());
            selectInvoiceType(headRecord.getInvoiceType());
            bankEdit.setText(headRecord.getBankName());
            accountEdit.setText(headRecord.getBankAccount());
            phoneEdit.setText(headRecord.getReceiverPhone());
            setRegion(
                    headRecord.getProvince(),
                    headRecord.getCity(),
                    headRecord.getArea()
            );
            addressEdit.setText(headRecord.getRegisterAddress());
            remarkEdit.setText(headRecord.getRemark());
            emailEdit.setText(headRecord.getEmail());
            defaultImage.setSelected(headRecord.getIsDefault() != 0);
        } else {
            // Without a record, invoice type resets to 1 and header and email are cleared.
            selectInvoiceType(1);
            clearText(headerEdit);
            clearText(emailEdit);
        }

        if (headerType == 1) {
            personImage.setSelected(true);
            enterpriseImage.setSelected(false);
            //当headRecord data model 类型为企业类型时，需要补填【个人】到抬头input field
            if (headRecord == null || headRecord.getHeaderType() == 2) {
                noTriggerQueryHeader = true;
                headerEdit.setText("个人");
                clearText(emailEdit);
            }
            // The personal header is fixed text, so the field is made non-editable.
            headerEdit.setFocusable(false);
            headerEdit.setFocusableInTouchMode(false);
            clearText(identifyEdit);
            clearText(bankEdit);
            clearText(accountEdit);
            clearText(phoneEdit);
            // Clearing the region with no arguments also resets the address text and shows the
            // arrow again.
            setRegion();
            clearText(addressEdit);
            clearText(remarkEdit);
            // INVISIBLE keeps the default row's space in the layout, while the other sections are
            // removed with GONE.
            defaultLayout.setVisibility(View.INVISIBLE);
            identifyLayout.setVisibility(View.GONE);
            specialLayout.setVisibility(View.GONE);

            hiddenLayout.setVisibility(View.GONE);

            moreLayout.setVisibility(View.GONE);
        } else if (headerType == 2) {
            personImage.setSelected(false);
            enterpriseImage.setSelected(true);
            headerEdit.setFocusable(true);
            headerEdit.setFocusableInTouchMode(true);

            //当headRecord data model 类型为个人类型时，需要清空抬头input field，不需要填入【个人】
            if (headRecord == null || headRecord.getHeaderType() == 1) {
                noTriggerQueryHeader = true;
                clearText(headerEdit);
                clearText(emailEdit);
            }

            defaultLayout.setVisibility(View.VISIBLE);
            identifyLayout.setVisibility(View.VISIBLE);
            specialLayout.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.VISIBLE);
            // The extra section opens automatically when any of its fields, including the region
            // text, already holds a value.
            if (hasText(bankEdit) || hasText(accountEdit) || hasText(phoneEdit) || addressText.getText().toString().trim().length() > 0 ||
                    hasText(addressEdit) || hasText(remarkEdit)) {
                setMoreInfoVisible(true);
            } else {
                setMoreInfoVisible(false);
            }
        }
    }

    public final boolean hasText(EditText editText) {
        // Whitespace alone counts as no text.
        return editText.getText().toString().trim().length() > 0;
    }

    public final void selectInvoiceType(int type) {
        invoiceType = type;
        // A value other than 1 or 2 is still stored but leaves both images unchanged.
        if (invoiceType == 1) {
            ordinaryImage.setSelected(true);
            specialImage.setSelected(false);
        } else if (invoiceType == 2) {
            ordinaryImage.setSelected(false);
            specialImage.setSelected(true);
        }
    }

    public final void clearText(EditText editText) {
        editText.setText(null);
    }

    public final void setMoreInfoVisible(boolean visible) {
        moreImage.setSelected(visible);
        // Both the section visibility and the toggle label follow moreImage's selected state, so
        // the two always agree.
        hiddenLayout.setVisibility(moreImage.isSelected() ? View.VISIBLE : View.GONE);
        moreText.setText(moreImage.isSelected() ? "收起" : "更多信息 (共5项非必填) ");
    }

    public final void showExplainDialog(int type) {
        // A new dialog is created on each tap and replaces the previous reference.
        typeDialog = new InvoiceExplainDialog(this);
        typeDialog.setInvoiceType(type);
        typeDialog.showDialog();
    }
}
