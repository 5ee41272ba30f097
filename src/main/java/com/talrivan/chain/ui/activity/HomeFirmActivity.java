/*
 * Lists hot companies in a pull-to-refresh list and lets a logged-in user act on each entry.
 * initEvents starts the first load through loadData and registers the refresh and load-more
 * handlers. Both loadData and the refresh handler request page pageNum with a page size of 100,
 * and load-more always reports that there is no more data. A row tap first checks for a stored
 * user id. It then opens group selection, fetches the company's contact users before opening the
 * people page, or shows a bottom sheet with phones, address and email, where tapping a phone
 * places a call once CALL_PHONE is granted. onResume records an entry time, which onPause sends as
 * a page event together with the exit time.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import app.adapter.PhoneFirmAdapter;
import app.home.adapter.HomeFirmAdapter;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupActivity;
import com.talrivan.chain.ui.activity.search.MoreCompanyPersonActivity;
import app.util.LoginHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.HomeFirmBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UpdateDateBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.List;

// 首页热点企业
public class HomeFirmActivity extends BaseActivity {


    public TextView titleText;
    public ImageView returnIcon;
    public ViewGroup titleBar;
    public AVLoadingIndicatorView loadingView;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout noDynamicsLayout;
    public ConstraintLayout groupListLayout;
    public RecyclerView groupListRecycler;

    /**
     * Created in initViews and shared by loadData, the refresh handler and the row click listener,
     * which reads each row's company from it by position.
     */
    public HomeFirmAdapter adapter;


    public TextView tipText;
    public TextView tipDetailText;

    //数据页数
    public int pageNum = 1;

    /**
     * Set in onResume and read in onPause as the start time of the page visit.
     */
    public String resumeTime;
    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * 返回界面布局
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_firm;
    }

    /**
     * 设置标题、点击事件并加载数据
     */
    @Override
    public void initEvents() {
        titleText.setText("热点企业");
        intervalTop(titleBar);

        //返回按钮
        RxViewUtil.RxViewOnclick(returnIcon, () -> goBack());

        //加载信息
        loadData();

        //刷新触发器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // Reset to the first page, so a pull-down always reloads page 1 and replaces the
                // list.
                pageNum = 1;
                //获取热点企业信息
                HttpGetMessage.getInstance().getHotMoreBusiness("" + pageNum, "100", new ModelCallback<HomeFirmBean>() {
                    @Override
                    public void onSuccess(HomeFirmBean bean) {
                        // Ends the refresh animation after a 100 ms delay.
                        refreshLayout.finishRefresh(100);
                        // Only a null list shows the empty layout here. Unlike loadData, a
                        // non-null empty list shows the list layout with no rows.
                        if (bean.getData().getDataList() == null) {//判断是否有热点企业
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                            groupListLayout.setVisibility(View.GONE);
                        } else {
                            noDynamicsLayout.setVisibility(View.GONE);
                            groupListLayout.setVisibility(View.VISIBLE);
                        }
                        //信息初始化
                        adapter.setNewData(bean.getData().getDataList());
                        adapter.notifyDataSetChanged();


                        //判断总数知否等于数据获取数量，
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            //加载完成
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            //激活加载
                            layout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.toastLongMessage(s);
                        // Marks the refresh as failed. The adapter keeps the rows it already had.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });

        //刷新加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Every load-more attempt ends with no more data, so at most the first page of 100
                // companies is ever shown.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {

        loadingView = findViewById(R.id.loading_view);
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        returnIcon = findViewById(R.id.top_return);
        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        groupListRecycler = findViewById(R.id.recycler_group);
        refreshLayout = findViewById(R.id.smartlay);
        groupListLayout = findViewById(R.id.ctl_group_list);
        tipText = findViewById(R.id.tv_tip);
        tipDetailText = findViewById(R.id.tv_tip_detail);

        // Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The adapter is attached once here. The loads later replace its data with setNewData
        // instead of creating a new adapter.
        groupListRecycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new HomeFirmAdapter();
        groupListRecycler.setAdapter(adapter);

        // 点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // An empty stored user id means the user is not logged in. Such a tap only shows
                // the one-key login, whichever child view was tapped.
                String userId = ShareUtils.getString(HomeFirmActivity.this, ConstantUtil.USER_ID, "");
                if (userId.equals("")) {//如果未登陆
                    //账号登陆
                    LoginHelper.showOneKeyLogin(HomeFirmActivity.this, true);
                } else {
                    if (view.getId() == R.id.rel_monitor) {//监控
                        Intent intent = new Intent(HomeFirmActivity.this, SelectGroupActivity.class);
                        // The tapped company's id is passed to group selection under the key
                        // "orgIds".
                        intent.putExtra("orgIds", ((HomeFirmBean.DataBean.DataListBean) adapter.getData().get(position)).getCompanyId());
                        startActivity(intent);
                    } else if (view.getId() == R.id.rel_chart) {//企业人员聊天
                        // Fetches the company's contact users with "" as the first argument. On
                        // success, the number of users returned goes as "personNum". Errors and
                        // failures are shown as a toast, and nothing opens.
                        HttpGetMessage.getInstance().getUserListInContactByOrgId("", ((HomeFirmBean.DataBean.DataListBean) adapter.getData().get(position)).getCompanyId(), new ModelCallback<UserListByOrgIdBean>() {
                            @Override
                            public void onSuccess(UserListByOrgIdBean bean) {
                                Intent intent = new Intent(HomeFirmActivity.this, MoreCompanyPersonActivity.class);
                                intent.putExtra("personNum", bean.getData().size());
                                intent.putExtra("companyId", ((HomeFirmBean.DataBean.DataListBean) adapter.getData().get(position)).getCompanyId());
                                startActivity(intent);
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
                    } else if (view.getId() == R.id.rel_friend) {//联系方式

                        // The dialog layout is inflated without a parent. Its child views are
                        // looked up through the dialog after setContentView, so the lookups find
                        // this dialog's views.
                        View dialogView = getLayoutInflater().inflate(R.layout.home_firm_dialog, null, false);
                        final BottomSheetDialog dialog = new BottomSheetDialog(HomeFirmActivity.this, R.style.BottomSheetDialog);
                        dialog.setContentView(dialogView);
                        dialog.show();

                        RecyclerView recyclerView = dialog.findViewById(R.id.reycy_phone);
                        ImageView close = dialog.findViewById(R.id.close);

                        //关闭弹窗
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        TextView emailText;
                        TextView addressText = dialog.findViewById(R.id.reycy_add);
                        emailText = dialog.findViewById(R.id.reycy_email);
                        //获取信息
                        String phone = ((HomeFirmBean.DataBean.DataListBean) adapter.getData().get(position)).getPhones();
                        String email = ((HomeFirmBean.DataBean.DataListBean) adapter.getData().get(position)).getEmails();
                        String address = ((HomeFirmBean.DataBean.DataListBean) adapter.getData().get(position)).getRegAddr();
                        //获取布局
                        ConstraintLayout phonelayout = dialog.findViewById(R.id.phone_layout);//手机号
                        ConstraintLayout addrlayout = dialog.findViewById(R.id.add_layout);  //地址
                        ConstraintLayout emaillayout = dialog.findViewById(R.id.email_layout);//电子邮箱
                        //判断各项信息是否为空
                        if (TextUtils.isEmpty(phone)) {
                            phonelayout.setVisibility(View.GONE);
                        } else {

                            // Phones arrive as one comma-separated string, e.g. "a,b" gives two
                            // call rows. The list from Arrays.asList has a fixed size.
                            List<String> phoneList = Arrays.asList(phone.split(","));
                            PhoneFirmAdapter phoneFirmAdapter = new PhoneFirmAdapter(phoneList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(HomeFirmActivity.this));
                            recyclerView.setAdapter(phoneFirmAdapter);
                            //打电话
                            phoneFirmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> phoneAdapter, View view, int position) {
                                    // This position and view shadow the outer ones, so str is the
                                    // tapped number from the phone adapter, not a company row.
                                    String str = (String) phoneAdapter.getData().get(position);
                                    //判断是否有拨打电话权限
                                    if (ContextCompat.checkSelfPermission(HomeFirmActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {//有权限
                                        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + str));//直接拨出电话，需要程序获取权限
                                        startActivity(dialIntent);
                                    } else {//没有权限，则提示用户
                                        PermissionPageUtils.jumpPermissionPage(HomeFirmActivity.this, "电话", "用于拨打电话", new PermissionPageUtils.Success() {
                                            @Override
                                            public void getOk() {
                                                new RxPermissions(HomeFirmActivity.this).request(android.Manifest.permission.CALL_PHONE).subscribe(granted -> callPhone(str, granted));
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        //判断地址是否为空
                        if (TextUtils.isEmpty(address)) {
                            addrlayout.setVisibility(View.GONE);
                        } else {
                            // Commas in the address become line breaks, so each part shows on its
                            // own line. The email text is handled the same way below.
                            addressText.setText(address.replace(",", "\n"));
                        }
                        //判断邮箱是否为空
                        if (TextUtils.isEmpty(email)) {
                            emaillayout.setVisibility(View.GONE);
                        } else {
                            emailText.setText(email.replace(",", "\n"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Called with the RxPermissions result: if granted it dials the number, and if not it shows
     * the permission page again through the overload without a callback.
     */
    private void callPhone(String phone, Boolean granted) throws Exception{
        if (granted) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            PermissionPageUtils.jumpPermissionPage(this, "电话", "用于拨打电话");
        }
    }

    /**
     * 刷新列表
     */
    public final void loadData() {
        // Loads the first page on screen entry. The loading indicator is hidden on success, error
        // and failure alike.
        HttpGetMessage.getInstance().getHotMoreBusiness("" + pageNum, "100", new ModelCallback<HomeFirmBean>() {
            @Override
            public void onSuccess(HomeFirmBean bean) {
                loadingView.hide();
                //判断是否有热点企业
                if (bean.getData().getDataList() == null) {
                    // A null list shows the empty layout and leaves the adapter unchanged, since
                    // the update below is guarded by the same null check.
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    groupListLayout.setVisibility(View.GONE);
                } else {
                    if (bean.getData().getDataList().size() == 0) {
                        // An empty list returns here, before the layout switch and the adapter
                        // update, so both stay as they were before the load.
                        return;
                    }
                    noDynamicsLayout.setVisibility(View.GONE);
                    groupListLayout.setVisibility(View.VISIBLE);
                }
                if (bean.getData().getDataList() != null) {
                    adapter.setNewData(bean.getData().getDataList());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String s) {
                // Errors and failures only hide the indicator: no toast is shown and the layouts
                // are left unchanged.
                loadingView.hide();
            }

            @Override
            public void onFailure(String s) {
                loadingView.hide();
            }
        });
    }

    //返回点击事件
    private void goBack() {
        finish();
    }
    /**
     * 界面被覆盖时ui修改操作
     */
    @Override
    public void onPause() {
        super.onPause();
        //大数据事件采集(p日活)
        String eventtime = getCurrentTime();
        UpdateDateBean cityAlarmBean = new UpdateDateBean(eventtime, "hotspot_page", "hotspot_page",
                resumeTime, eventtime, "hotspot_page", ConstantUtil.pagehash.get(getPreviousActivityName(this)));
        // The reply is ignored: every callback is empty, so a failed send is not retried or shown.
        HttpGetMessage.getInstance().sendevent(cityAlarmBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }
    /**
     * 界面展示时ui修改操作
     */
    @Override
    public void onResume() {
        super.onResume();
        //首页热点企业进入时间
        resumeTime = getCurrentTime();

    }
}
