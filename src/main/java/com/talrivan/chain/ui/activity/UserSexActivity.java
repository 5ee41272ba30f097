/*
 * Screen for changing the user's sex, where 1 is man and 2 is woman. The starting value is read
 * from stored preferences and is 1 when none is stored. Tapping a row only changes the local sex
 * field and redraws the two check marks. Confirm sends an update to the server only if the choice
 * differs from the stored value. The activity is its own callback: on success it stores the new
 * value and closes, and on error or failure it shows the message and stays open.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.LogUtil;

/**
 * 修改性别
 */
public class UserSexActivity extends BaseActivity implements ModelCallback<MsgBean> {
	public TextView confirmButton;
	public ImageView backButton;

	public LinearLayout manLayout;
	public LinearLayout womanLayout;
	public ImageView manStatus;
	public ImageView womanStatus;

	/**
	 * Holds the current choice, 1 or 2. It is set by handleIntent and by the two row handlers, and
	 * read by refreshSexStatus and onConfirmClick.
	 */
	public int sex;

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_sex;
	}

	@Override
	public void handleIntent(Intent intent) {
		sex = ShareUtils.getInt(this, ConstantUtil.USER_SEX, 1);
	}

	@Override
	public void initEvents() {

	}

	@Override
	public void initViews() {
		backButton = findViewById(R.id.back);
		confirmButton = findViewById(R.id.btn_confirm);
		manLayout = findViewById(R.id.man_layout);
		manStatus = findViewById(R.id.man_status);
		womanLayout = findViewById(R.id.woman_layout);
		womanStatus = findViewById(R.id.woman_status);
		refreshSexStatus();
		backButton.setOnClickListener(this::onBackClick);
		confirmButton.setOnClickListener(this::onConfirmClick);
		RxViewUtil.RxViewOnclick(manLayout, this::selectMan);
		RxViewUtil.RxViewOnclick(womanLayout, this::selectWoman);
	}

	private void onBackClick(View view) {
		finish();
	}

	private void onConfirmClick(View view) {
		// The choice is compared with the stored value, not with the one the screen opened with.
		// If nothing changed, the method returns without a request and the screen stays open.
		if (sex == ShareUtils.getInt(this, ConstantUtil.USER_SEX, 1)) {
			LogUtil.log("UserSexActivity 与之前性别一样不用刷新数据");
			return;
		}
		String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
		String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
		// User and tenant ids come from preferences and are empty strings when missing.
		UpdateUserDTOBean bean = new UpdateUserDTOBean(userId, tenantId, Integer.valueOf(sex));
		HttpGetMessage.getInstance().updateinfo(bean, this);
	}

	@Override
	public void onSuccess(MsgBean message) {
		ToastUtil.toastLongMessage("修改成功");
		// The stored value is written only after the server accepts it. After an error it is
		// unchanged, so pressing confirm again resends the request.
		ShareUtils.putInt(this, ConstantUtil.USER_SEX, sex);
		finish();
	}


	@Override
	public void onError(String message) {
		ToastUtil.toastLongMessage(message);
	}

	@Override
	public void onFailure(String message) {
		ToastUtil.toastLongMessage(message);
	}

	private void selectMan() {
		sex = 1;
		refreshSexStatus();
	}


	private void selectWoman() {
		sex = 2;
		refreshSexStatus();
	}

	//1男 2女
	public final void refreshSexStatus() {
		LogUtil.log("UserSexActivity mUserSex = " + sex);
		manStatus.setVisibility(sex == 1 ? View.VISIBLE : View.GONE);
		womanStatus.setVisibility(sex == 2 ? View.VISIBLE : View.GONE);
	}
}
