/*
 * Collects the buyer-side party details for a new contract and submits them with the order ids
 * handed in by the previous screen. On start it fetches a default buyer record to prefill the
 * form. If that record has no contact name or phone, it takes them from the user's first opened
 * business card instead. Typing in the party-name field can query matching enterprises and show
 * them in a dropdown under the buyer row. Picking one fills the name, legal person and address.
 * The searchEnabled flag lets only user typing, not programmatic setText, trigger these searches.
 * A successful submit opens ContractsaActivity with the new contract's number and id, then closes
 * this screen.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.LinkEntrResp;
import com.tencent.qcloud.tuicore.bean.SubmitRequestBean;
import com.tencent.qcloud.tuicore.bean.SubmitRetuksBean;
import com.tencent.qcloud.tuicore.bean.getDefelBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.LinkEntrAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends BaseActivity {

    /**
     * Read from the "orderIds" extra in initData; if the extra is absent, getStringArrayListExtra
     * yields null and that null is passed into the submit request unchanged.
     */
    private ArrayList<String> orderIds;

    /**
     * Used only as the anchor view under which the enterprise dropdown is shown.
     */
    private LinearLayout buyerLayout;//采购商 ll_buyer

    private TextView selectButton;//btn_selec

    private EditText partyNameEdit; //edit_jia

    private EditText legalPersonEdit; //edit_fa

    private EditText contactEdit;//edit_lian

    private EditText phoneEdit;//edit_ipone

    private EditText addressEdit;//edit_zhuce

    /**
     * The default buyer record; it stays null until getDefault succeeds with data.
     */
    private getDefelBean.DataBean defaultData;

    /**
     * Cached buyer values. linkMan and phone are later overwritten by the business card chosen in
     * loadOpenedCard.
     */
    private String buyerName, legalPerson, linkMan, phone;

    /**
     * The popup, its list, root view and adapter are all created together on the first
     * showDropdown call and reused on every later one.
     */
    private PopupWindow dropdownPopup;
    private RecyclerView dropdownList;
    private View dropdownView;
    private LinkEntrAdapter dropdownAdapter;
    /**
     * True only after the user taps the party-name field, and false after defaults load or a
     * dropdown item is picked. While it is false, text changes in that field start no enterprise
     * search.
     */
    private boolean searchEnabled = false;

    //开始请求查询默认合同的信息
    @Override
    public void initData() {
        //用从上一级的页面传过来的订单ids集合
        orderIds = getIntent().getStringArrayListExtra("orderIds");
        // The callbacks and listeners here write to the edit fields, so initViews must already
        // have assigned them.
        HttpGetMessage.getInstance().getDefault(new ModelCallback<getDefelBean>() {
            @Override
            public void onSuccess(getDefelBean defaultBean) {
                defaultData = defaultBean.getData();
                if (defaultData != null) {
                    buyerName = defaultData.getBuyerName();
                    legalPerson = defaultData.getBuyerLegalPerson();
                    linkMan = defaultData.getBuyerLinkMan();
                    phone = defaultData.getBuyerPhone();
                    // setText fires the TextWatcher registered below; a search starts only if
                    // searchEnabled is already true at that moment.
                    partyNameEdit.setText(buyerName);
                    legalPersonEdit.setText(legalPerson);
                    addressEdit.setText(defaultData.getBuyerAddress());
                    // Disarms searching so the prefilled name does not open a dropdown until the
                    // user taps the field again.
                    searchEnabled = false;

                    // Only when both contact name and phone are empty are the two fields filled
                    // from a business card; otherwise the default values are used and no card
                    // request is made.
                    if (TextUtils.isEmpty(linkMan) && TextUtils.isEmpty(phone)) {
                        loadOpenedCard();
                    }else {
                        contactEdit.setText(linkMan);
                        phoneEdit.setText(phone);
                    }
                }
            }
            @Override
            public void onError(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {}
        });

        /*提交申请，跳转下一页面*/
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        partyNameEdit.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                // Tapping the field is what arms live search; typing without a tap first does not
                // query.
                searchEnabled=true;
            }
        });
        // Add TextWatcher for real-time search in partyName field
        partyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty, e.g. "  " trims to "" and closes any open
                // dropdown instead of searching.
                String query = s.toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    if (searchEnabled) {
                        searchEnterprise(query);
                    }
                } else {
                    if (dropdownPopup != null && dropdownPopup.isShowing()) {
                        dropdownPopup.dismiss();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        buyerLayout=findViewById(R.id.ll_buyer);
        selectButton = findViewById(R.id.btn_selec);
        partyNameEdit = findViewById(R.id.edit_jia);
        legalPersonEdit = findViewById(R.id.edit_fa);
        contactEdit = findViewById(R.id.edit_lian);
        phoneEdit = findViewById(R.id.edit_ipone);
        addressEdit = findViewById(R.id.edit_zhuce);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    /*点击提交申请*/

    public void submit() {
        // Fields are checked in form order (party name, legal person, contact, phone, address);
        // the first blank one shows its prompt and stops the submit.
        if (TextUtils.isEmpty(partyNameEdit.getText().toString().trim())) {
            showToast("请输入甲方姓名");
            return;
        }
        if (TextUtils.isEmpty(legalPersonEdit.getText().toString().trim())) {
            showToast("请输入法定代表人姓名");
            return;
        }

        if (TextUtils.isEmpty(contactEdit.getText().toString().trim())) {
            showToast("请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            showToast("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
            showToast("请输入注册地址");
            return;
        }

        // The trimming above is only for the blank checks; the request carries the raw field text,
        // surrounding spaces included.
        SubmitRequestBean submitRequestBean = new SubmitRequestBean(addressEdit.getText().toString(), legalPersonEdit.getText().toString(), contactEdit.getText().toString(), partyNameEdit.getText().toString(), phoneEdit.getText().toString(), orderIds);
        HttpGetMessage.getInstance().SubmitRetuks(submitRequestBean, new ModelCallback<SubmitRetuksBean>() {
            @Override
            public void onSuccess(SubmitRetuksBean bean) {
                // A success reply without data is treated as a failed request and the user stays
                // on the form.
                if (bean.getData() != null) {
                    String contracNumber = bean.getData().getContractNumber();
                    String id = bean.getData().getId();
                    Intent intent = new Intent(CustomerActivity.this,ContractsaActivity.class);
                    intent.putExtra("contractNumber",contracNumber);
                    intent.putExtra("contractId",id);
                    ToastUtil.toastShortMessage("申请成功");
                    startActivity(intent);
                    // Closing this screen after starting the contract screen means Back from there
                    // does not return to the filled form.
                    finish();
                } else {
                    ToastUtil.toastShortMessage("请求失败");
                }


            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });


    }

    private void loadOpenedCard() {
        // The user id comes from shared preferences under ConstantUtil.USER_ID, with an
        // empty-string default when none is stored.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().getMyValidCardBasicInfoList(userId, new ModelCallback<BussinessCardBean>() {
            @Override
            public void onSuccess(BussinessCardBean myCardBean) {
                if (myCardBean.getData() == null || myCardBean.getData().size() <= 0) {
                } else {
                    // Takes the first card whose ifOpened equals 1 and stops. If no card
                    // qualifies, or the list is null or empty, the contact and phone fields keep
                    // their current text.
                    for (int i = 0; i < myCardBean.getData().size(); i++) {
                        if (myCardBean.getData().get(i).getIfOpened() == 1) {
                            linkMan = myCardBean.getData().get(i).getUserName();
                            phone = myCardBean.getData().get(i).getPhone();
                            contactEdit.setText(linkMan);
                            phoneEdit.setText(phone);
                            break;
                        }
                    }
                }

            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    // Enterprise search
    private void searchEnterprise(String keyword) {
        HttpGetMessage.getInstance().getLinkEntr(keyword, new ModelCallback<LinkEntrResp>() {
            @Override
            public void onSuccess(LinkEntrResp bean) {
                // A reply for text no longer in the field neither shows nor closes the dropdown.
                if (bean.getData() != null && keyword.equals(partyNameEdit.getText().toString().trim())) {
                    if (bean.getData().getDocs() != null && bean.getData().getDocs().size() > 0) {
                        // Checked again here because the user may have picked an item, which
                        // clears the flag, while this request was in flight.
                        if (searchEnabled) {
                            showDropdown(buyerLayout, bean.getData().getDocs());
                        }
                    } else {
                        // A current query with no matches closes a dropdown left open from an
                        // earlier query.
                        if (dropdownPopup != null && dropdownPopup.isShowing()) {
                            dropdownPopup.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    // Show dropdown popup
    private void showDropdown(LinearLayout anchorView, List<LinkEntrResp.DataBean.Docs> items) {
        // Built once. The adapter has no items until setNewInstance below supplies them.
        if (dropdownPopup == null) {
            dropdownPopup = new PopupWindow(this);
            dropdownView = LayoutInflater.from(this).inflate(R.layout.pop_view_rv, null);
            dropdownList = dropdownView.findViewById(R.id.recycler_view);
            dropdownList.setLayoutManager(new LinearLayoutManager(this));
            dropdownAdapter = new LinkEntrAdapter();
            dropdownList.setAdapter(dropdownAdapter);
        }
        // Replaces the whole list with this reply's matches rather than appending to earlier
        // results.
        dropdownAdapter.setNewInstance(items);
        dropdownPopup.setContentView(dropdownView);
        dropdownPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dropdownPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dropdownPopup.setBackgroundDrawable(null);
        dropdownPopup.setOutsideTouchable(true);
        // Both offsets go through ScreenUtils.dip2px. The x value shifts the popup 110 units right
        // of the anchor's left edge, and the negative y value lifts it 4 units up toward the
        // anchor.
        int xOffset = ScreenUtils.dip2px(110);
        int yOffset = -ScreenUtils.dip2px(4);
        dropdownPopup.showAsDropDown(anchorView, xOffset, yOffset);

        // Reassigned on every show; it reads the clicked item from the adapter, so it always acts
        // on the list currently displayed.
        dropdownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Cleared before the setText calls so filling the party name with the chosen
                // company does not trigger another search.
                searchEnabled=false;
                LinkEntrResp.DataBean.Docs selectedCompany = (LinkEntrResp.DataBean.Docs)adapter.getItem(position);
                partyNameEdit.setText(selectedCompany.getCompanyName());
                legalPersonEdit.setText(selectedCompany.getLegalEntityName());
                addressEdit.setText(selectedCompany.getRegAddr());
                dropdownPopup.dismiss();
            }
        });
    }

}
