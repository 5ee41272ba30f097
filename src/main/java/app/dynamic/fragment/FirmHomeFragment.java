/*
 * Shows a list of hot companies in a RecyclerView inside a pull-to-refresh layout, and lets each
 * row open further company screens. lazyInit binds the views and the adapter first and then loads
 * page 1 with 100 items; pull-to-refresh fetches the same page through a second client, and
 * load-more only marks the list as complete. Row child clicks first check for a stored user id,
 * then go to one of four actions: monitoring-group selection, the company web page, the member
 * list, or a contact bottom sheet. In the contact sheet, tapping a phone number checks the
 * CALL_PHONE permission before offering a call. The shared fields page and lastClickTime are reset
 * and checked by the login and home-firm events and by the 500 ms reload throttle.
 */
package app.dynamic.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupActivity;
import com.talrivan.chain.ui.activity.search.MoreCompanyPersonActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.PhoneFirmAdapter;
import app.home.adapter.FirmListAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import app.util.LoginHelper;
import app.client.main.util.RequestCallback;
import app.client.main.util.RequestCallbackDefaults;
import app.client.main.util.request.RequestManager;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * The fields are public and hold views found in initPageView, so they are null until lazyInit has
 * run.
 */
public class FirmHomeFragment extends BaseFragment {

    /**
     * Empty-state layout; it is shown instead of ct_group when a load returns no companies.
     */
    public ConstraintLayout ct_nodynamics;

    /**
     * Container of the company list; its visibility is always set to the opposite of
     * ct_nodynamics.
     */
    public ConstraintLayout ct_group;

    public RecyclerView recycler_group;
    public TextView tv_tip;
    public TextView tv_tip_details;

    public FirmListAdapter recycler_group_adapter;
    public SmartRefreshLayout smartlay;

    /**
     * Requested page number; in this class it is only ever set to 1, and both loaders send it with
     * a page size of 100.
     */
    public int page = 1;
    /**
     * Time in milliseconds of the last load that isFastClick let through; it starts at 0, so the
     * first call is never throttled.
     */
    public long lastClickTime = 0L;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_firm_home;
    }

    @Override
    public void lazyInit(View view) {
        // Views must be bound before initPageData, because its callbacks write to smartlay, the
        // adapter and both layouts.
        initPageView(view);
        initPageData();
    }

    public final void initPageView(View view) {
        ct_nodynamics = view.findViewById(R.id.ctl_no_dynamics);
        recycler_group = view.findViewById(R.id.recycler_group);
        smartlay = view.findViewById(R.id.smartlay);
        ct_group = view.findViewById(R.id.ctl_group_list);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_tip_details = view.findViewById(R.id.tv_tip_detail);

        // The header and footer take the host activity, so this requires the fragment to be
        // attached.
        smartlay.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartlay.setRefreshFooter(new ClassicsFooter(getActivity()));

        recycler_group.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_group_adapter = new FirmListAdapter();
        recycler_group.setAdapter(recycler_group_adapter);

        // One listener serves all clickable children of a row, and view.getId() picks the action.
        // Every action reads the clicked row's HomeFirmNotBean.DataListBean from the adapter data
        // at the given position.
        recycler_group_adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An empty stored user id counts as logged out; the one-key login is shown and no
                // action runs.
                String userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
                if (userId.equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                } else {
                    if (view.getId() == R.id.rel_monitor) {
                        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
                        // The company id is passed under the key orgIds for the group selection
                        // screen.
                        intent.putExtra("orgIds", ((HomeFirmNotBean.DataListBean)(adapter.getData().get(position))).getCompanyId());
                        getContext().startActivity(intent);
                    } else if (view.getId() == R.id.item_rel) {
                        if (userId.equals("")) {
                            LoginHelper.showOneKeyLogin(getActivity(), true);
                        } else {
                            // The company id is wrapped in a TypegdBean and serialised to JSON
                            // with Gson.
                            TypegdBean typegdBean = new TypegdBean(((HomeFirmNotBean.DataListBean)(adapter.getData().get(position))).getCompanyId());
                            Gson gson = new Gson();
                            String json = gson.toJson(typegdBean);
                            Log.i("devtag", "webviewBeanjson---" + json);
                            byte[] json_byte = json.getBytes();
                            // The JSON bytes are Base64 encoded with NO_WRAP, so no line breaks
                            // end up in the query value; the result is appended as webCode to the
                            // comInfo page under BASE_H5.
                            String webCode = Base64.encodeToString(json_byte, Base64.NO_WRAP);

                            Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                            String url = ConstantUtil.BASE_H5 + "comInfo";
                            intent2.putExtra("url", url + "?webCode=" + webCode);
                            getContext().startActivity(intent2);

                        }
                    } else if (view.getId() == R.id.rel_chart) {
                        // The member count decides the branch: with 0 only a short toast is shown,
                        // and otherwise the count and company id go to MoreCompanyPersonActivity.
                        int personNum = ((HomeFirmNotBean.DataListBean)(adapter.getData().get(position))).getOrgNumber();
                        if (personNum == 0) {
                            ToastUtil.toastShortMessage("\u6682\u65e0\u4f01\u4e1a\u6210\u5458");
                        } else {
                            Intent intent = new Intent(getContext(), MoreCompanyPersonActivity.class);
                            intent.putExtra("personNum", personNum);
                            intent.putExtra("companyId", ((HomeFirmNotBean.DataListBean)(adapter.getData().get(position))).getCompanyId());
                            getContext().startActivity(intent);
                        }
                    } else if (view.getId() == R.id.rel_friend) {
                        // The contact sheet is inflated fresh on each click, and its child views
                        // are looked up on the dialog after show().
                        View savaveView = getLayoutInflater().inflate(R.layout.home_firm_dialog, null, false);
                        BottomSheetDialog saveDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                        saveDialog.setContentView(savaveView);
                        saveDialog.show();
                        RecyclerView reycy_phone = saveDialog.findViewById(R.id.reycy_phone);
                        ImageView imageView = saveDialog.findViewById(R.id.close);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                saveDialog.dismiss();
                            }
                        });
                        TextView reycy_add = saveDialog.findViewById(R.id.reycy_add);
                        TextView reycy_email = saveDialog.findViewById(R.id.reycy_email);
                        String phones = ((HomeFirmNotBean.DataListBean) (adapter.getData().get(position))).getPhones();
                        String emails = ((HomeFirmNotBean.DataListBean) (adapter.getData().get(position))).getEmails();
                        String regAddr = ((HomeFirmNotBean.DataListBean) (adapter.getData().get(position))).getRegAddr();
                        ConstraintLayout phone_layout = (ConstraintLayout) saveDialog.findViewById(R.id.phone_layout);
                        ConstraintLayout add_layout = (ConstraintLayout) saveDialog.findViewById(R.id.add_layout);
                        ConstraintLayout email_layout = (ConstraintLayout) saveDialog.findViewById(R.id.email_layout);
                        ConstraintLayout not_search = (ConstraintLayout) saveDialog.findViewById(R.id.not_search);
                        // The no-result panel shows only when phones, emails and address are all
                        // null or empty; each of the three sections is then hidden on its own
                        // below.
                        if (TextUtils.isEmpty(phones) && TextUtils.isEmpty(emails) && TextUtils.isEmpty(regAddr)) {
                            not_search.setVisibility(View.VISIBLE);
                        } else {
                            not_search.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(phones)) {
                            phone_layout.setVisibility(View.GONE);
                        } else {
                            List<String> list = null;
                            // Several phone numbers are separated by commas
                            if (phones.contains(",")) {
                                String[] split = phones.split(",");
                                list = Arrays.asList(split);
                            } else {
                                list = Arrays.asList(phones);
                            }
                            // Each list entry becomes one row; for example "111,222" gives two
                            // rows, and a value without commas gives one row.
                            BaseQuickAdapter<String, BaseViewHolder> phones_adapter = new PhoneFirmAdapter(list);
                            reycy_phone.setLayoutManager(new LinearLayoutManager(getContext()));
                            reycy_phone.setAdapter(phones_adapter);
                            phones_adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // In this inner listener, adapter and position refer to the
                                    // phone list, not the company list.
                                    String phone = ((String)adapter.getData().get(position));
                                    // Without CALL_PHONE, the permission explanation page is
                                    // opened first; its Success callback asks for the permission
                                    // before any call sheet appears.
                                    if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        PermissionPageUtils.jumpPermissionPage(getActivity(), "\u7535\u8bdd", "\u7528\u4e8e\u62e8\u6253\u7535\u8bdd", new PermissionPageUtils.Success() {
                                            // Declared to throw Exception so it can run inside the
                                            // RxJava subscribe lambda, whose Consumer may throw; b
                                            // is the grant result.
                                            private void callPhone(String phone, Boolean b) throws Exception {
                                                if (b) {
                                                    View savaveView = getLayoutInflater().inflate(R.layout.call_item, null, false);
                                                    BottomSheetDialog saveDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                                                    saveDialog.setContentView(savaveView);
                                                    saveDialog.show();
                                                    TextView tv_phone = saveDialog.findViewById(R.id.phone);
                                                    TextView tv_close = saveDialog.findViewById(R.id.close);
                                                    tv_phone.setText("\u547c\u53eb " + phone);
                                                    tv_close.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            saveDialog.dismiss();
                                                        }
                                                    });
                                                    tv_phone.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            saveDialog.dismiss();
                                                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                                                        }
                                                    });
                                                } else {
                                                    // On denial the explanation page is opened again,
                                                    // using the overload without a success callback, so
                                                    // no further request is chained.
                                                    PermissionPageUtils.jumpPermissionPage(getActivity(), "\u7535\u8bdd", "\u7528\u4e8e\u62e8\u6253\u7535\u8bdd");
                                                }
                                            }

                                            @Override
                                            public void getOk() {
                                                // RxPermissions takes the activity, so the request
                                                // depends on the fragment still being attached when
                                                // getOk runs.
                                                com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
                                                permissions.request(Manifest.permission.CALL_PHONE).subscribe(b -> {
                                                    callPhone(phone, b);
                                                });
                                            }
                                        });

                                    } else {
                                        // The permission is already held, so the confirmation
                                        // sheet is shown at once; the call is started only when
                                        // the number text is tapped.
                                        View savaveView = getLayoutInflater().inflate(R.layout.call_item, null, false);
                                        BottomSheetDialog saveDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                                        saveDialog.setContentView(savaveView);
                                        saveDialog.show();
                                        TextView tv_phone = saveDialog.findViewById(R.id.phone);
                                        TextView tv_close = saveDialog.findViewById(R.id.close);
                                        tv_phone.setText("\u547c\u53eb " + phone);
                                        tv_close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                saveDialog.dismiss();
                                            }
                                        });
                                        tv_phone.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                saveDialog.dismiss();
                                                // ACTION_CALL dials directly rather than opening the
                                                // dialer, which is why the permission check above is
                                                // needed.
                                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        if (TextUtils.isEmpty(regAddr)) {
                            add_layout.setVisibility(View.GONE);
                        } else {
                            // Commas become line breaks, so "A,B" shows as two lines; emails are
                            // handled the same way below.
                            reycy_add.setText(regAddr.replace(",", "\n"));
                        }
                        if (TextUtils.isEmpty(emails)) {
                            email_layout.setVisibility(View.GONE);
                        } else {
                            reycy_email.setText(emails.replace(",", "\n"));
                        }
                    }
                }
            }
        });
    }

    /**
     * The first load is started before the listeners are attached; both listeners work on the
     * shared smartlay.
     */
    public final void initPageData() {
        requestFirmList();
        // Pull to refresh reloads the first page
        smartlay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout fofl) {
                page = 1;
                // The refresh uses HttpGetMessage instead of RequestManager, with the page and
                // size passed as strings and the same page 1 and size 100.
                HttpGetMessage.getInstance().getHotBusiness("" + page, "100", new ModelCallback<HomeFirmNotBean>() {

                    @Override
                    public void onSuccess(HomeFirmNotBean listData) {
                        // The refresh header is closed after a 100 ms delay.
                        smartlay.finishRefresh(100);
                        // Only a null list shows the empty state here; an empty list still shows
                        // the list container, unlike requestFirmList.
                        if (listData.getData() == null) {
                            ct_nodynamics.setVisibility(View.VISIBLE);
                            ct_group.setVisibility(View.GONE);
                        } else {
                            ct_nodynamics.setVisibility(View.GONE);
                            ct_group.setVisibility(View.VISIBLE);
                        }
                        // The adapter data is replaced even when the list is null.
                        recycler_group_adapter.setNewData(listData.getData());
                        recycler_group_adapter.notifyDataSetChanged();
                        // Ends any load-more state that was still pending when the refresh
                        // finished.
                        fofl.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        // finishRefresh(false) closes the header as failed, and the old list stays
                        // in place.
                        smartlay.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        smartlay.finishRefresh(false);
                    }
                });
            }
        });
        // Load more only ends the loading state
        smartlay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout fofl) {
                // With this call the footer shows that no more data exists.
                fofl.finishLoadMoreWithNoMoreData();
            }
        });
    }

    public final void requestFirmList() {
        // A call within 500 ms of the last accepted load is dropped, so a login event right after
        // the first load may not reload.
        if (isFastClick(500L)) {
            return;
        }
        // The result comes back as Object, and only a HomeFirmNotBean is handled; any other result
        // type is ignored.
        RequestManager.getInstance(getContext()).loadHotBusiness(page, 100, new RequestCallback<Object>() {
            @Override
            public void onResult(Object object) {
                if (object instanceof HomeFirmNotBean) {
                    HomeFirmNotBean firmDatasBean = (HomeFirmNotBean) object;
                    // A null or empty list shows the empty state and leaves the adapter's old data
                    // untouched.
                    if (firmDatasBean.getData() == null || firmDatasBean.getData().size() == 0) {
                        ct_nodynamics.setVisibility(View.VISIBLE);
                        ct_group.setVisibility(View.GONE);
                    } else {
                        ct_nodynamics.setVisibility(View.GONE);
                        ct_group.setVisibility(View.VISIBLE);
                        // setNewInstance replaces the adapter's list with the one from the
                        // response.
                        recycler_group_adapter.setNewInstance(firmDatasBean.getData());
                        recycler_group_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String s) {
                // Errors are passed to the shared default handler, and no layout state is changed.
                RequestCallbackDefaults.onError(this, s);
            }
        });
    }

    // Returns true when called again within the given interval in milliseconds
    public final boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        // For example, with time 500 and a last accepted call at 1000, a call at 1300 gives 300 <
        // 500 and returns true.
        if (currentTime - lastClickTime < time) {
            return true;
        }
        // The timestamp is updated only for accepted calls, so the window always counts from the
        // last load that ran.
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // A home-firm tap or a successful login resets to page 1 and reloads, subject to the
        // isFastClick throttle.
        if (event.type == ClickEvent.EventType.HOME_FIRM||event.type== ClickEvent.EventType.LOGIN_OK) {
            page=1;
            requestFirmList();
        }
    }
}
