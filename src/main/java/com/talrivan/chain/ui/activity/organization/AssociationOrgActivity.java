/*
 * Loads the current user's organizations on every resume and shows them in a list with a count
 * label. initViews binds the views and gives the RecyclerView an empty OrgAdapter. Each onResume
 * asks the HttpGetMessage singleton for the list, and the callback refills that adapter. The
 * callback then shows either the list layout or the empty-state layout, never both. Errors and
 * failures fall back to the empty state and show the message as a long toast.
 */
package com.talrivan.chain.ui.activity.organization;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.org.adapter.OrgAdapter;

import java.util.ArrayList;

public class AssociationOrgActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public OrgAdapter orgAdapter;
    public TextView groupNumView;
    public ConstraintLayout notGroupLayout;
    public LinearLayout listLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_orgin;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.group_recyc);
        groupNumView = findViewById(R.id.group_num);
        notGroupLayout = findViewById(R.id.not_group);
        listLayout = findViewById(R.id.lin_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty so the RecyclerView has one before any response arrives;
        // onResume later replaces its data with setNewData.
        orgAdapter = new OrgAdapter(new ArrayList<>());
        recyclerView.setAdapter(orgAdapter);

        // Back taps go through RxViewUtil to goBack, which only finishes the activity.
        RxViewUtil.RxViewOnclick(backButton, this::goBack);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs in onResume rather than once at creation, so the list and count reload
        // each time the screen comes back to the foreground. The callbacks touch the views bound
        // in initViews.
        HttpGetMessage.getInstance().getMyOrgListByUserId(new ModelCallback<MyOrgListByUserIdBean>() {
            @Override
            public void onSuccess(MyOrgListByUserIdBean s) {
                orgAdapter.setNewData(s.getData());
                // The label is the item count plus a fixed suffix, e.g. a response with 3
                // organizations shows "3个组织".
                groupNumView.setText(s.getData().size() + "个组织");
                // With zero items the not_group placeholder is shown and the list hidden; any
                // other size does the reverse.
                if (s.getData().size() == 0) {
                    notGroupLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else {
                    notGroupLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                // An error hides the list but keeps whatever data the adapter already had, and
                // shows the message as a long toast.
                notGroupLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                // A failure is handled the same way as an error: empty state shown and the message
                // toasted.
                notGroupLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    private void goBack() {
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
