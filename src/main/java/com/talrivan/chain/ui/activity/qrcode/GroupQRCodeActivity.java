/*
 * Shows the screen reached after scanning a group QR code, in one of two modes chosen by the
 * "type" extra. All data comes from Intent extras stored in handleIntent, and initViews reads
 * them, so handleIntent must run before initViews. Type 1 shows the group avatar and name with a
 * join button, and any other type shows only a message. Pressing join sends the stored deadline,
 * code and the locally saved user id to HttpGetMessage.scanCodeIntoGroup. On success it opens a
 * chat and closes this screen.
 */
package com.talrivan.chain.ui.activity.qrcode;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AddGroupQRBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

/**
 * 进入群二维码界面
 */
public class GroupQRCodeActivity extends BaseActivity {

    private ImageView backImg;//返回
    private ImageView statusImg;//状态
    private TextView msgTV;//返回消息
    private Button okBtn;//确定按钮

    private LinearLayout tipLayout; //提示布局
    private LinearLayout addGroupLayout;//加群布局
    private TextView addGroupTv;//确定加群
    private ImageView groupLogoImg;//群图标
    private TextView groupNameTv;//群名称
    private ImageView footerBackImg;

    /**
     * 1 selects the join-group mode, and every other value, including the default 0, selects the
     * message-only mode.
     */
    private int type = 0;
    private String qrCode;
    private String groupName = "";
    private String avator = "";
    private String peopleNum="";

    private String msg = "";

    private String userId;

    /**
     * Passed unchanged as the first argument of scanCodeIntoGroup.
     */
    private String deadline;//二维码可用时长

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void handleIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        qrCode = intent.getStringExtra("code");
        deadline = intent.getStringExtra("deadline");
        groupName = intent.getStringExtra("groupName");
        avator = intent.getStringExtra("avator");
        peopleNum = intent.getStringExtra("peopleNum");
        msg = intent.getStringExtra("msg");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {
        // Reads the user id saved through ShareUtils under ConstantUtil.ID, or "" if none is
        // saved, for use in the join request.
        userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        backImg = findViewById(R.id.iv_back);
        statusImg = findViewById(R.id.iv_activate);
        msgTV = findViewById(R.id.tv_msg);
        okBtn = findViewById(R.id.btn_ok);
        tipLayout=findViewById(R.id.lin_tip);
        addGroupLayout=findViewById(R.id.lin_add_group);
        addGroupTv=findViewById(R.id.tv_add_group);
        groupLogoImg=findViewById(R.id.iv_group_logo);
        groupNameTv=findViewById(R.id.tv_group_name);
        footerBackImg=findViewById(R.id.img_back);

        // Uses type as set by handleIntent, so the extras must already be read when this runs.
        if (type==1){
            tipLayout.setVisibility(View.GONE);
            addGroupLayout.setVisibility(View.VISIBLE);
            groupName=groupName;
            Glide.with(this).load(avator).into(groupLogoImg);
            // Name and member count are joined with no separator, so "Team" and "12" display as
            // "Team12".
            groupNameTv.setText(groupName+peopleNum);
        }else {
            tipLayout.setVisibility(View.VISIBLE);
            addGroupLayout.setVisibility(View.GONE);
            // Message-only mode shows the text passed in the "msg" extra.
            msgTV.setText(msg);
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinGroup();
            }
        });
        footerBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //确定加群
    private void joinGroup(){
        // Joining is only triggered from the add-group text, so it only happens after the user
        // confirms in type 1 mode.
        HttpGetMessage.getInstance().scanCodeIntoGroup(deadline, qrCode, userId, new ModelCallback<AddGroupQRBean>() {
            @Override
            public void onSuccess(AddGroupQRBean data) {
                // Passes the scanned code, the group name and the constants 2 and "1" to
                // ContactUtils.startChatActivity, then closes this screen.
                ContactUtils.startChatActivity(qrCode, 2, groupName, "1");
                finish();
            }

            // Both error and failure only toast and log the text and keep the screen open, so the
            // user can tap join again.
            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
                Log.i("qrcode","msg=="+errorMsg);

            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
                Log.i("qrcode","msg--"+msg);
            }
        });
    }
}
