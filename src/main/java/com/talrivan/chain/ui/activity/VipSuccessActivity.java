/*
 * Confirms an opened membership. It shows a count with "人" and a date range, all taken from the
 * intent extras "num", "stime" and "etime". When the stored tenant type is "1", the divider lines
 * and title parts are hidden. The back and close buttons both just finish the activity.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

/**
 * 会员开通成功
 */
public class VipSuccessActivity extends BaseActivity {

        public ViewGroup titleBar;
        public TextView titleView;
        public ImageView backButton;
        public View line;
        public View lineRight;
        public View titleButton;
        public View titleLayout;
        public TextView payType;
        public TextView payNum;


        @Override
	public int getLayoutId() {
		return R.layout.activity_vip_success;
	}

	@Override
	public void handleIntent(Intent intent) {
	}

	@Override
	public void initEvents() {
		intervalTop(titleBar);
		RxViewUtil.RxViewOnclick(backButton, () -> onBackClick());

		// Extras are read without null checks. A missing extra becomes the text "null" through
		// string concatenation; num "5" gives "5人", and stime "A" with etime "B" gives "A 至 B".
		String num = getIntent().getStringExtra("num");
		String stime = getIntent().getStringExtra("stime");
		String etime = getIntent().getStringExtra("etime");

		String tenantType = ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE, "");
		// The default is "", so the title parts are hidden only for the exact value "1". These
		// views must already be bound by initViews.
		if (tenantType.equals("1")) {
			line.setVisibility(View.GONE);
			lineRight.setVisibility(View.GONE);
			titleButton.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);
		}

		payType.setText(num + "人");
		payNum.setText(stime + " 至 " + etime);

	}

	@Override
	public void initViews() {
		titleBar = findViewById(R.id.top_tit);
		titleView = findViewById(R.id.top_title);
		backButton = findViewById(R.id.top_return);
		line = findViewById(R.id.line);
		lineRight = findViewById(R.id.lineright);
		titleButton = findViewById(R.id.title_but);
		titleLayout = findViewById(R.id.title);
		payType = findViewById(R.id.pay_type);
		payNum = findViewById(R.id.pay_num);
		Button closoButton = findViewById(R.id.forget_msg_btn);
		RxViewUtil.RxViewOnclick(closoButton, () -> onCloseClick());
	}

	private void onBackClick() {
		finish();
	}

	private void onCloseClick() {
		finish();
	}
}
