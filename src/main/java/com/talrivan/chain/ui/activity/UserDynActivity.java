/*
 * Shows one dynamic record that the launching Intent carries under the "data" extra. initViews
 * looks up the title bar, logo, name, time, title and content views and stores them in the public
 * fields. initEvents then writes the record into those fields, so it depends on initViews having
 * run first. The back button is wired to close().
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class UserDynActivity extends BaseActivity {
    public ViewGroup titleBar;
    public ImageView backButton;
    public TextView titleText;
    public ImageView collectButton;
    public ImageView logoImage;
    public TextView logoText;
    public TextView companyName;
    public TextView groupTitle;
    public TextView operateTime;
    public TextView contentText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_dyn;
    }

    @Override
    public void initViews() {
        titleBar = (ViewGroup) findViewById(R.id.top_tit);
        titleText = (TextView) findViewById(R.id.top_title);
        backButton = (ImageView) findViewById(R.id.top_return);
        collectButton = (ImageView) findViewById(R.id.collect);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        logoText = (TextView) findViewById(R.id.tv_logo);
        companyName = (TextView) findViewById(R.id.tv_companyName);
        groupTitle = (TextView) findViewById(R.id.tv_item_group_title);
        operateTime = (TextView) findViewById(R.id.tv_operateTime);
        contentText = (TextView) findViewById(R.id.dyn_value);
    }

    /**
     * Left empty; the record is read from getIntent() inside initEvents instead.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initEvents() {
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, () -> close());

        // The launcher must put a RecordsBean under "data". Nothing here checks for null before
        // the getters below are read.
        HomeGroupDynamicListBean.RecordsBean recordsBean = (HomeGroupDynamicListBean.RecordsBean) getIntent().getSerializableExtra("data");

        companyName.setText(recordsBean.getNickname());
        operateTime.setText(recordsBean.getCreateTime());
        groupTitle.setText(recordsBean.getTitle());
        // Glide loads the logo asynchronously. If the load fails, R.drawable.icon is shown.
        Glide.with(this).load(recordsBean.getLogoPath()).error(getResources().getDrawable(R.drawable.icon)).into(logoImage);
        contentText.setText(recordsBean.getContent());
    }

    /**
     * Finishes the activity, returning to the previous screen.
     */
    private void close() {
        finish();
    }
}
