/*
 * Shows a paged, searchable list of the stored user's business-card contacts and lets the user
 * send a card or open a chat from a row. initViews binds the views. initEvents wires the search
 * box, the row buttons, pull-to-refresh and load-more to the same businesscard request, and
 * onResume repeats the first-page load; all of these share pageIndex and userId. When the stored
 * tenant type is "1", the row button leads into a tenant picker instead. Its confirm runs through
 * requestSwitchTenant, TenantSwitchObserver and TenantChangeCallback, then either showCertDialog
 * and checkRealName or straight to saveLoginInfo, which rewrites the cached login and profile,
 * logs into IM and reloads the list under the new user id.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SearchContactsBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FirmAdapter;
import app.adapter.MemberSearchAdapter;
import app.util.InputValidator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Iterator;
import java.util.List;

public class ContactsActivity extends BaseActivity {
    public RecyclerView memberRecyclerView;
    public MemberSearchAdapter searchAdapter;
    public ViewGroup topTitleBar;
    public ImageView topReturn;
    public TextView topTitle, peopleNum;
    /**
     * Set only when the tenant list requested by showFirmSelectDialog arrives, and read back by
     * requestSwitchTenant to find the checked entry.
     */
    public FirmAdapter firmAdapter;
    public SmartRefreshLayout refreshLayout;
    public EditText searchInput;
    public ImageView clearButton;
    public ConstraintLayout notSearchLayout;

    /**
     * Page number sent with every businesscard request, ten rows a page, starting at 1. Text
     * changes, pull-to-refresh and onResume reset it to 1. Load-more raises it before its request
     * and lowers it again on error or failure, so after pages 1 and 2 a failed load of page 3
     * leaves it at 2 and the next pull retries page 3.
     */
    public int pageIndex = 1;
    /**
     * Read from preferences in initEvents, with an empty string when absent, and replaced in
     * saveLoginInfo after a tenant switch; every list request and the row button's tenant lookup
     * pass it.
     */
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contac;
    }

    @Override
    public void initViews() {
        memberRecyclerView = findViewById(R.id.member_recyclerview);
        topTitleBar = findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        peopleNum = findViewById(R.id.people_num);
        refreshLayout = findViewById(R.id.bottom);
        // Header and footer give the layout its pull-to-refresh and load-more indicators, whose
        // listeners are set in initEvents.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        searchInput = findViewById(R.id.group_search);
        clearButton = findViewById(R.id.group_name_close);
        InputValidator.applyInputFilters(searchInput);
        notSearchLayout = findViewById(R.id.not_search);

        topTitle.setText("名片夹");
        intervalTop(topTitleBar);

        RxViewUtil.RxViewOnclick(topReturn, () -> finishActivity());
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void initEvents() {

        RxViewUtil.RxViewOnclick(clearButton, () -> clearSearch());

        // Read before the listeners and the initial request below, since all of them send this
        // field.
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change, including every typed character, starts a fresh page-1 search with the
            // whole current text, and the clear button is visible only while the box is non-empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pageIndex = 1;
                if (searchInput.getText().toString().equals("")) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                // Captured so the reply can be compared with the box text when it arrives.
                final String keyword = searchInput.getText().toString();
                HttpGetMessage.getInstance().businesscard(userId, keyword, pageIndex + "", "10", new ModelCallback<SearchContactsBean>() {
                    @Override
                    public void onSuccess(SearchContactsBean bean) {

                        // A reply for a keyword that is no longer in the search box is dropped.
                        if (!keyword.equals(searchInput.getText().toString())) {
                            return;
                        }

                        // An empty result shows the no-results layout and still updates the total.
                        // The adapter is emptied in that branch.
                        if (bean.getData().getRecords().size() == 0) {
                            searchAdapter.setNewData(bean.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                            notSearchLayout.setVisibility(View.VISIBLE);
                            peopleNum.setText(bean.getData().getTotal() + "人");
                        } else {
                            searchAdapter.setNewData(bean.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                            peopleNum.setText(bean.getData().getTotal() + "人");
                            notSearchLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.toastLongMessage(s);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastLongMessage(s);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Only taps on a row's send_card child are handled; other child ids have no effect.
        searchAdapter = new MemberSearchAdapter();
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (view.getId() == R.id.send_card) {
                    // The default is an empty string, so an absent tenant type takes the else
                    // branch.
                    String tenantType = ShareUtils.getString(ContactsActivity.this, ConstantUtil.USER_TENANTTYPE, "");

                    // With type "1" no card is sent. The user's tenants are counted: two or more
                    // open the picker to switch identity, fewer open the certification prompt. For
                    // example, three tenants open showFirmSelectDialog and one opens
                    // showVipCertDialog. The count is taken on the full list, before the picker
                    // drops its type "1" entries.
                    if (tenantType.equals("1")) {
                        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
                            @Override
                            public void onSuccess(UserFirmListBean bean) {
                                if (bean.getData().size() >= 2) {
                                    showFirmSelectDialog();
                                } else {
                                    showVipCertDialog();
                                }
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String s) {
                                ToastUtil.toastLongMessage(s);
                            }
                        });
                    } else {

                        // A record from the user's own company opens a chat at once. For other
                        // records the isFriend flag decides: "1" chats, "0" sends a card, and any
                        // other value, such as the "2" set after sending, does nothing.
                        String companyId = ShareUtils.getString(ContactsActivity.this, ConstantUtil.USER_COMPANYID, "");
                        if (((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getCompanyId().equals(companyId)) {
                            TUIUtils.startChat(((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getImAccount(), ((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getRealName(), 1);
                        } else {

                            if (((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getIsFriend().equals("1")) {

                                TUIUtils.startChat(((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getImAccount(), ((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getRealName(), 1);

                            } else if (((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getIsFriend().equals("0")) {


                                // The sender is the stored ID preference rather than userId, and
                                // the target is given by both its IM user id and its IM account.
                                HttpGetMessage.getInstance().sendbusinesscard(ShareUtils.getString(Application.getContext(), ConstantUtil.ID, ""), ((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getImUserId(), ((SearchContactsBean.DataBean.RecordsBean) adapter.getData().get(position)).getImAccount(), new ModelCallback<CardPrivacyBean>() {
                                    @Override
                                    public void onSuccess(CardPrivacyBean bean) {
                                        // Marking the row "2" in place means a second tap no
                                        // longer sends, since only "0" triggers a send.
                                        searchAdapter.getData().get(position).setIsFriend("2");
                                        searchAdapter.notifyDataSetChanged();

                                    }

                                    @Override
                                    public void onError(String s) {
                                        ToastUtil.toastLongMessage(s);
                                    }

                                    @Override
                                    public void onFailure(String s) {
                                        ToastUtil.toastLongMessage(s);
                                    }
                                });

                            }
                        }

                    }
                } else {
                    view.getId();
                }
            }
        });

        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberRecyclerView.setAdapter(searchAdapter);

        // First-page load with an empty keyword, whatever the box holds. Unlike the search reply,
        // an empty result leaves the adapter's current rows in place and only shows the no-results
        // layout, and errors are silent.
        HttpGetMessage.getInstance().businesscard(userId, "", pageIndex + "", "10", new ModelCallback<SearchContactsBean>() {
            @Override
            public void onSuccess(SearchContactsBean bean) {

                if (bean.getData().getRecords().size() == 0) {
                    notSearchLayout.setVisibility(View.VISIBLE);
                    peopleNum.setText(bean.getData().getTotal() + "人");
                } else {
                    searchAdapter.setNewData(bean.getData().getRecords());
                    searchAdapter.notifyDataSetChanged();
                    peopleNum.setText(bean.getData().getTotal() + "人");
                    notSearchLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(String s) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // Reloads page 1 for the current box text. On success finishRefresh(100) ends the
                // indicator after a 100 ms delay; on error or failure it ends as failed with no
                // toast. An empty result keeps the old rows and updates the total, while a
                // non-empty one replaces the rows and leaves the total text as it was.
                pageIndex = 1;
                HttpGetMessage.getInstance().businesscard(userId, searchInput.getText().toString(), pageIndex + "", "10", new ModelCallback<SearchContactsBean>() {
                    @Override
                    public void onSuccess(SearchContactsBean bean) {

                        if (bean.getData().getRecords().size() == 0) {
                            refreshLayout.finishRefresh(100);
                            notSearchLayout.setVisibility(View.VISIBLE);
                            peopleNum.setText(bean.getData().getTotal() + "人");
                        } else {
                            refreshLayout.finishRefresh(100);
                            searchAdapter.setNewData(bean.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                            notSearchLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(String s) {
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String s) {
                        refreshLayout.finishRefresh(false);
                    }
                });

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The increment comes before the request, so the request asks for the next page.
                pageIndex++;

                HttpGetMessage.getInstance().businesscard(userId, searchInput.getText().toString(), pageIndex + "", "10", new ModelCallback<SearchContactsBean>() {
                    @Override
                    public void onSuccess(SearchContactsBean bean) {

                        // A null or empty page ends loading with the footer marked as having no
                        // more data, and pageIndex stays at the number of that empty page.
                        if (bean.getData().getRecords() == null || bean.getData().getRecords().size() <= 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            // addData appends, so rows accumulate: after pages 1 to 3 the list
                            // holds up to 30 rows.
                            searchAdapter.addData(bean.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(String s) {
                        pageIndex--;
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String s) {
                        pageIndex--;
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishLoadMore();
                    }
                });

            }
        });

    }

    private void clearSearch() {

        // Clearing goes through setText, so the TextWatcher fires and reloads page 1 with an empty
        // keyword.
        searchInput.setText("");

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    public final void showFirmSelectDialog() {

        // The layout holds cancel and confirm buttons, a status text that also closes the dialog,
        // and a list that fills once the tenant list arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.check_status, null, false);
        Button pri_cancle = view.findViewById(R.id.pri_cancle);
        Button pri_confirm = view.findViewById(R.id.pri_confirm);
        TextView cert_status = view.findViewById(R.id.cret_status);
        RecyclerView check_layout = view.findViewById(R.id.check_layout);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Set after show(), because the dialog's own setup during show overwrites earlier window
        // sizes. The width is 70% of the screen, for example 756 px on a 1080 px wide screen, and
        // the height wraps the content.
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // This local userId shadows the field; it is re-read from preferences and is what the
        // confirm button passes to the switch.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");

        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean bean) {

                // Entries of type "1" are removed before display, so they can never be checked or
                // emitted by requestSwitchTenant.
                Iterator<UserFirmListBean.DataBean> iterator = bean.getData().iterator();
                while (iterator.hasNext()) {
                    UserFirmListBean.DataBean data = iterator.next();
                    if (data.getType().equals("1")) {
                        iterator.remove();
                    }
                }

                // The current tenant (the TENANT_ID preference) starts checked as a default. If no
                // entry matches, none is checked, and confirming then shows the pick-one toast.
                String tenantId = ShareUtils.getString(ContactsActivity.this, ConstantUtil.TENANT_ID, "");
                List<UserFirmListBean.DataBean> dataBeans = bean.getData();

                for (UserFirmListBean.DataBean data : dataBeans) {
                    if (data.getTenantId().equals(tenantId)) {
                        data.setIsclick(true);
                    }
                }

                firmAdapter = new FirmAdapter(bean.getData());
                check_layout.setLayoutManager(new LinearLayoutManager(ContactsActivity.this));
                check_layout.setAdapter(firmAdapter);
                firmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        // A click on any child of a row clears every flag and checks only that
                        // row, so at most one entry is checked when requestSwitchTenant looks.
                        for (UserFirmListBean.DataBean firmlist : bean.getData()) {
                            firmlist.setIsclick(false);
                        }

                        bean.getData().get(position).setIsclick(true);

                        firmAdapter.setNewData(bean.getData());
                        firmAdapter.notifyDataSetChanged();

                    }
                });

            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });


        // Cancel and the status text both only dismiss the picker.
        RxViewUtil.RxViewOnclick(pri_cancle, () -> alertDialog.dismiss());

        RxViewUtil.RxViewOnclick(cert_status, () -> alertDialog.dismiss());

        // Confirm leaves the picker open. It is closed later by TenantChangeCallback, or by
        // checkRealName once the name check passes.
        RxViewUtil.RxViewOnclick(pri_confirm, () -> requestSwitchTenant(userId, alertDialog));

    }

    /**
     * The dialog and user id travel to the observer so later steps can close the picker and switch
     * under that user. subscribeOn(io) runs the scan on an io scheduler thread, and with no
     * observeOn the observer's callbacks run on that thread too.
     */
    private void requestSwitchTenant(final String userId, final AlertDialog dialog) {

        // Emits the tenant selected in the dialog, or an error when none is selected
        Observable.create(new ObservableOnSubscribe<UserFirmListBean.DataBean>() {
            @Override
            public void subscribe(ObservableEmitter<UserFirmListBean.DataBean> emitter) throws Exception {
                List<UserFirmListBean.DataBean> data = firmAdapter.getData();
                for (UserFirmListBean.DataBean firmObj : data) {

                    // Returning after the first emit means the error below is reached only when no
                    // row is checked.
                    if (firmObj.isIsclick()) {
                        emitter.onNext(firmObj);
                        return;
                    }

                }
                emitter.onError(null);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new TenantSwitchObserver(this, userId, dialog));
    }

    /**
     * Shown when the stored tenant type is "1" and the user has fewer than two tenants; both
     * buttons only dismiss it.
     */
    public final void showVipCertDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.vip_cert_dialog, null, false);
        Button pri_confirm = view.findViewById(R.id.go_button);
        Button pri_cancle = view.findViewById(R.id.close_button);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(pri_cancle, () -> alertDialog.dismiss());

        RxViewUtil.RxViewOnclick(pri_confirm, () -> alertDialog.dismiss());

    }

    /**
     * Second dialog, for a target tenant that needs certification. It shows the tenant's logo and
     * name, asks for the real name, and cannot be cancelled by back or an outside touch. dialogA
     * is the picker, kept open underneath so checkRealName can close both on success; the close
     * button shows a hint and dismisses only this dialog.
     */
    public final void showCertDialog(String logo, String tenantName, final String userId, final ChangeFirmBean firmBean, final AlertDialog dialogA) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change, null, false);
        ImageView firmLogo = view.findViewById(R.id.firm_logo);
        TextView firmName = view.findViewById(R.id.firm_name);
        final EditText firmUserName = view.findViewById(R.id.firm_username);
        Button firmConfirm = view.findViewById(R.id.firm_confirm);
        TextView firmClose = view.findViewById(R.id.firm_close);
        final TextView firmErrortitle = view.findViewById(R.id.firm_errortitle);

        InputValidator.applyInputFilters(firmUserName);

        // The logo falls back to the app icon if loading fails.
        Glide.with(this).load(logo)
                .error(getResources().getDrawable(R.drawable.icon)).into(firmLogo);

        firmName.setText(tenantName);

        final AlertDialog dialogB = new AlertDialog.Builder(this).create();

        dialogB.setCanceledOnTouchOutside(false);
        dialogB.setCancelable(false);
        dialogB.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogB.setView(view);
        dialogB.show();
        dialogB.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(firmConfirm, () -> checkRealName(firmUserName, userId, firmBean, firmErrortitle, dialogA, dialogB));

        RxViewUtil.RxViewOnclick(firmClose, () -> {
            ToastUtil.toastLongMessage("以后可在<我的>右上角进行身份切换，以个人身份登录APP");
            dialogB.dismiss();
        });

    }

    private void checkRealName(final EditText firmUserName, final String userId, final ChangeFirmBean firmBean, final TextView firmErrortitle, final AlertDialog dialogA, final AlertDialog dialogB) {

        // Trimmed, so a name made only of spaces counts as empty and is never sent.
        String realName = firmUserName.getText().toString().trim();

        if (realName.equals("")) {
            ToastUtil.toastLongMessage("请输入你的真实姓名");
        } else {
            // The name is checked against the target tenant id from the change-tenant reply, not
            // the current tenant.
            HttpGetMessage.getInstance().checkUser(realName, userId, firmBean.getData().getTenant_id(), new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean bean) {

                    // Only two reply shapes act. Code 400 with success false shows the error line
                    // and gives the field the red-corner background. Code 666666 with success true
                    // closes both dialogs, restores the field and saves the new login. Any other
                    // pairing of code and flag changes nothing.
                    if (bean.getCode() == 400 && bean.getSuccess() == false) {
                        firmErrortitle.setVisibility(View.VISIBLE);
                        firmUserName.setBackground(getResources().getDrawable(R.drawable.corner_while_red));
                    } else if (bean.getCode() == 666666 && bean.getSuccess() == true) {
                        dialogA.dismiss();
                        dialogB.dismiss();
                        firmUserName.setBackground(getResources().getDrawable(R.drawable.corner_while));
                        firmErrortitle.setVisibility(View.GONE);
                        saveLoginInfo(firmBean);
                    }

                }

                @Override
                public void onError(String s) {
                    ToastUtil.toastLongMessage(s);
                }

                @Override
                public void onFailure(String s) {
                    ToastUtil.toastLongMessage(s);
                }
            });
        }

    }

    /**
     * The switched login is stored before the profile is fetched, because the profile reply reads
     * USER_ID and TENANT_ID back from preferences and must see the new values.
     */
    public final void saveLoginInfo(ChangeFirmBean bean) {


        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ID, bean.getData().getUser_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TENANT_ID, bean.getData().getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCESS_TOKEN, bean.getData().getAccess_token());
        // The same access token is stored under both ACCESS_TOKEN and TALRIVAN_AUTO.
        ShareUtils.putString(Application.getContext(), ConstantUtil.TALRIVAN_AUTO, bean.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCOUTN, bean.getData().getAccount());


        // The request uses the new tenant and user ids. On success every cached profile field is
        // overwritten, including USER_COMPANYID and USER_TENANTTYPE, which the row button checks
        // on its next tap.
        HttpGetMessage.getInstance().userInfo(bean.getData().getTenant_id(), bean.getData().getUser_id(), new ModelCallback<UserinfoBean>() {
            @Override
            public void onSuccess(UserinfoBean bean) {

                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMG, bean.getData().getAvatar());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ADMIN, bean.getData().getAccount());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_REALNAME, bean.getData().getRealName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_NAME, bean.getData().getName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRM, bean.getData().getTenantName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_DEPT, bean.getData().getDept());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_POST, bean.getData().getPost());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_PHONE, bean.getData().getPhone());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_EMAIL, bean.getData().getEmail());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_CITY, bean.getData().getTenantAddress());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISADMIN, bean.getData().getIsAdmin());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISCERT, bean.getData().getIsCert());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_SHORTFIRM, bean.getData().getShortFirmName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRMIMG, bean.getData().getTenantLogo());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_COMPANYID, bean.getData().getCompany_id());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_TENANTTYPE, bean.getData().getTenantType());

                String userId = ShareUtils.getString(ContactsActivity.this, ConstantUtil.USER_ID, "");

                String tenantId = ShareUtils.getString(ContactsActivity.this, ConstantUtil.TENANT_ID, "");

                String authMode = bean.getData().getAuthMode();

                MainActivity.loginIm(tenantId, userId, authMode, null, null);

                // The field is updated before onResume, so its page-1 reload asks for the new
                // user's cards. initEvents then rebuilds the search adapter and list listeners and
                // repeats the first-page load.
                ContactsActivity.this.userId = userId;
                onResume();

                initEvents();

            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets to page 1 and reloads the current box text with the same empty-result handling as
        // the initial load: existing rows are kept, the no-results layout is shown, and errors are
        // silent.
        pageIndex = 1;

        HttpGetMessage.getInstance().businesscard(userId, searchInput.getText().toString(), pageIndex + "", "10", new ModelCallback<SearchContactsBean>() {
            @Override
            public void onSuccess(SearchContactsBean bean) {

                if (bean.getData().getRecords().size() == 0) {
                    notSearchLayout.setVisibility(View.VISIBLE);
                    peopleNum.setText(bean.getData().getTotal() + "人");
                } else {
                    searchAdapter.setNewData(bean.getData().getRecords());
                    searchAdapter.notifyDataSetChanged();
                    peopleNum.setText(bean.getData().getTotal() + "人");
                    notSearchLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(String s) {

            }
        });

    }
}
