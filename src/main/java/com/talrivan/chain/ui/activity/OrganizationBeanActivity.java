/*
 * Shows a three-column grid of organization templates loaded from the server, and runs a chained
 * setup when the user leaves that may end on a trial screen. initEvents starts the template
 * request, and a successful response replaces the adapter's data. Tapping any cell opens
 * WebViewActivity with a URL built from a constant, the stored access token and the status bar
 * height. The skip label and the back key both call checkTrialStatus. That method chains three
 * requests: group initialization, saving a card from stored user fields, then an info fetch that
 * decides whether TrailActivity opens.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.OrganizationBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter.OrganizationAdapter;

/**
 * 组织活动
 */
public class OrganizationBeanActivity extends BaseActivity {
    //页面返回
    public ImageView topReturn;
    /**
     * Created in initViews. The template callback started in initEvents writes into it, so it must
     * exist before that response arrives.
     */
    public OrganizationAdapter adapter;
    public RecyclerView recyclerView;
    //跳过
    public TextView skipView;
    //返回
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_organization_bean;
    }

    @Override
    public void initViews() {
        ConstraintLayout naviTitle = findViewById(R.id.top_layout);
        intervalTop(naviTitle);
        skipView = findViewById(R.id.skip);
        topReturn = findViewById(R.id.top_return);
        titleView = findViewById(R.id.to_title);
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new OrganizationAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(OrganizationBeanActivity.this, WebViewActivity.class);
                // Every cell opens the same page and the tapped position is not used. The query
                // carries isNewUser=1, the saved token (or the default when none is stored) and
                // the status bar height, for example
                // base?isNewUser=1&token=abc&statusBarHeight=24.
                intent.putExtra("url", ConstantUtil.LINGXIAOXI_BJMP + "?isNewUser=1" + "&token=" + ShareUtils.getString(OrganizationBeanActivity.this, ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initEvents() {
        RxViewUtil.RxViewOnclick(titleView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The title label acts as a plain back button here. It closes the screen without
                // the trial check that the skip label and the back key run.
                finish();
            }
        });
        RxViewUtil.RxViewOnclick(skipView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                checkTrialStatus();
            }
        });
        // On success the response list replaces all cells. On error or failure only a long toast
        // is shown, and the grid stays as it was.
        HttpGetMessage.getInstance().Organization("group_template_type", new ModelCallback<OrganizationBean>() {
            @Override
            public void onSuccess(OrganizationBean response) {
                adapter.setNewData(response.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    //初始化分组并保存名片后检查试用状态
    public final void checkTrialStatus() {
        // Each step starts only after the previous one succeeds: group init with category "7",
        // then saveVcard from the stored name, phone and id, then info. An error in either of the
        // first two steps only shows a toast and leaves the screen open.
        HttpGetMessage.getInstance().initGroupByCategory("7", new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                // All three values are read from ShareUtils storage, with empty defaults when a
                // key is missing.
                String name = ShareUtils.getString(OrganizationBeanActivity.this, ConstantUtil.USER_NAME, "");
                String USER_PHONE = ShareUtils.getString(OrganizationBeanActivity.this, ConstantUtil.USER_PHONE, "");
                String USER_ID = ShareUtils.getString(OrganizationBeanActivity.this, ConstantUtil.USER_ID, "");
                HttpGetMessage.getInstance().saveVcard(name, 2, USER_PHONE, 1, USER_ID, 1, new ModelCallback<AliLoginBean>() {
                    @Override
                    public void onSuccess(AliLoginBean response) {
                        HttpGetMessage.getInstance().info(new ModelCallback<InfoBean>() {
                            @Override
                            public void onSuccess(InfoBean response) {
                                // Only a user whose info says no trial has been taken is sent to
                                // TrailActivity, with the end date and day count, and this screen
                                // closes. Otherwise nothing happens and the screen stays open.
                                if (!response.getData().isTrial()) {//没有试用过去
                                    Intent intent = new Intent(OrganizationBeanActivity.this, TrailActivity.class);
                                    intent.putExtra("time", response.getData().getEndDate());
                                    intent.putExtra("day", response.getData().getDay());
                                    startActivity(intent);
                                    finish();

                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // An info error closes the screen without opening the trial page,
                                // unlike errors in the two earlier steps.
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                finish();

                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same chain as the skip label. Returning false reports the key
        // event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkTrialStatus();
        }

        return false;
    }
}
