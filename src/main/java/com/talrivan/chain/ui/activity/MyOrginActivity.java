/*
 * Lists the organizations the signed-in user belongs to and opens one on tap. The views bound in
 * initViews are used by the network callbacks in onResume. Because the list is requested on every
 * resume, it and its count reload whenever the user returns to this screen. Each successful
 * response builds a new adapter and layout manager. An empty result, an error or a failure swaps
 * the scroll view for the empty-state layout.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.OrgListAdapter;

public class MyOrginActivity extends BaseActivity {
    public ViewGroup topBar;
    public TextView titleText;
    public ImageView backButton;
    public RecyclerView groupRecycler;
    public TextView groupNumText;
    /**
     * Shown instead of groupScrollView. Every branch in onResume sets the two to opposite
     * visibilities, so only one of them shows.
     */
    public ConstraintLayout emptyGroupLayout;
    public NestedScrollView groupScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorgin;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        // The onResume callbacks dereference these fields, so they must be bound here before any
        // response can arrive.
        topBar = (ViewGroup) this.findViewById(R.id.top_tit);
        titleText = (TextView) this.findViewById(R.id.top_title);
        backButton = (ImageView) this.findViewById(R.id.top_return);
        groupRecycler = (RecyclerView) this.findViewById(R.id.group_recyc);
        groupNumText = (TextView) this.findViewById(R.id.group_num);
        emptyGroupLayout = (ConstraintLayout) this.findViewById(R.id.not_group);
        groupScrollView = (NestedScrollView) this.findViewById(R.id.groupscroll);

    }

    @Override
    public void initEvents() {
        titleText.setText( "我的组织");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> {
            closePage();
        });
        ShareUtils.getString(this, ConstantUtil.USER_IMADMIN, "");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetched in onResume rather than once in initEvents, so organizations joined or left on
        // another screen appear after navigating back. The old adapter is discarded, not updated.
        HttpGetMessage.getInstance().getMyOrgListByUserId(new ModelCallback<MyOrgListByUserIdBean>() {
            @Override
            public void onSuccess(MyOrgListByUserIdBean data) {
                OrgListAdapter adapter = new OrgListAdapter(data.getData());
                groupRecycler.setLayoutManager(new LinearLayoutManager(MyOrginActivity.this));
                groupRecycler.setAdapter(adapter);
                // The count comes from the response list, e.g. three organizations give "3个组织";
                // zero gives "0个组织" alongside the empty layout.
                groupNumText.setText(data.getData().size() + "个组织");

                // An empty list still installs an adapter, so only the visibility swap differs
                // from the non-empty case.
                if (data.getData().size() == 0) {
                    emptyGroupLayout.setVisibility(View.VISIBLE);
                    groupScrollView.setVisibility(View.GONE);
                } else {
                    emptyGroupLayout.setVisibility(View.GONE);
                    groupScrollView.setVisibility(View.VISIBLE);
                }
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Position indexes the same response list the adapter was built from. For
                        // example, tapping a child view in row 1 passes the second organization's
                        // company id as "orgid" and its name as "companyName".
                        String orgid = data.getData().get(position).getCompanyId();
                        TextView groupName=view.findViewById(R.id.group_name);
                        Intent intent = new Intent(MyOrginActivity.this, UserOrgIdActivity.class);
                        intent.putExtra("orgid", orgid);
                        intent.putExtra("companyName", data.getData().get(position).getCompanyName());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // The previous adapter, if any, stays attached but hidden. The message goes to a
                // long toast; onFailure below does the same.
                emptyGroupLayout.setVisibility(View.VISIBLE);
                groupScrollView.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                emptyGroupLayout.setVisibility(View.VISIBLE);
                groupScrollView.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    private void closePage() {
        finish();
    }
}
