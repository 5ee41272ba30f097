/*
 * Shows a single switch image whose state is stored in the USER_OPEN_RECOMMEND preference, which
 * defaults to false. initViews draws the saved state, and each click flips the stored value and
 * swaps the image.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

/**
 * Description:推荐管理
 */
public class RecommendActivity extends BaseActivity {
    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnButton;

    public ImageView switchView;

    @Override
    public void initEvents() {
        titleView.setText("推荐管理");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnButton, this::goBack);
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored false becomes true and shows icon_shutdown; a stored true becomes false
                // and shows icon_open. The preference is read fresh on each click rather than kept
                // in a field.
                if (!ShareUtils.getBoolean(RecommendActivity.this, ConstantUtil.USER_OPEN_RECOMMEND, false)) {
                    switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
                    ShareUtils.putBoolean(RecommendActivity.this, ConstantUtil.USER_OPEN_RECOMMEND, true);
                } else {
                    switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
                    ShareUtils.putBoolean(RecommendActivity.this, ConstantUtil.USER_OPEN_RECOMMEND, false);
                }
            }
        });
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        switchView = findViewById(R.id.group_news_is);

        // Uses the same mapping as the click handler: false, including when nothing is stored yet,
        // shows icon_open, and true shows icon_shutdown.
        if (!ShareUtils.getBoolean(this, ConstantUtil.USER_OPEN_RECOMMEND, false)) {
            switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
        } else {
            switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
        }
    }

    private void goBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
