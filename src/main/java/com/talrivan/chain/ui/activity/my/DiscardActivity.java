/*
 * Lets the user enter a reason for discarding a contract and submits it for the contract id passed
 * in by the previous screen. A counter beside the text box shows how many characters have been
 * typed out of 150. Submitting with a blank reason only shows a prompt. On success it broadcasts
 * two refresh events over EventBus, returns RESULT_OK to the caller and closes.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.ToFormalBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.KeyValue;
import org.greenrobot.eventbus.EventBus;

/*提交合同废弃原因*/
public class DiscardActivity extends BaseActivity {

    private ImageView backButton;//iv_back
    private TextView submitButton;//tv_submit
    private EditText reasonEdit;//et_resson
    private TextView countLabel;//tv_numchange
    /**
     * Read from the "contractId" extra in initData, after the submit listener has been set up; it
     * is null if the extra was not supplied.
     */
    private String contractId;//上一页面传递过来的合同id

    @Override
    public int getLayoutId() {
        return R.layout.activity_discard;
    }
    @Override
    public void handleIntent(Intent intent) {

    }
    //初始化控件
    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        submitButton = findViewById(R.id.tv_submit);
        reasonEdit = findViewById(R.id.et_resson);
        countLabel = findViewById(R.id.tv_numchange);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交发起废弃
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's value at click time, so it sees the id that initData read.
                submitDiscard(contractId);
            }
        });

        //监听字数的变化
        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates only while the text is at most 150 characters, e.g. 12
                // characters show "12/150". Beyond 150 the label keeps its last value.
                if (s.length() <= 150) {

                    countLabel.setText(s.toString().length() + "/150");
                }
            }
        });
    }

    @Override
    public void initData() {
        //接受从上一页面传过来的合同id
        contractId= getIntent().getStringExtra("contractId");
    }

    /*提交废弃本次申请*/

    private void submitDiscard(String contractId) {
        // A reason made only of spaces counts as blank, but a non-blank reason is sent untrimmed.
        if (TextUtils.isEmpty(reasonEdit.getText().toString().trim())) {
            showToast("请填写废弃原因");
        }else {
            ToFormalBean toFormalBean=new ToFormalBean(contractId,reasonEdit.getText().toString());
            HttpGetMessage.getInstance().toDiscard(toFormalBean, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean bean) {

                    // The refresh events are posted before this screen finishes, so subscribers
                    // receive them before the user is back on the earlier screen.
                    postRefreshEvents();
                    ToastUtil.toastShortMessage("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
                @Override
                public void onError(String msg) {
                    ToastUtil.toastShortMessage(msg);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastShortMessage(msg);
                }
            });


        }
    }

    /**
     * 发送通知页面刷新的事件
     */
    private void postRefreshEvents() {
        // Each event is a KeyValue pair; the two posts reach any EventBus subscribers registered
        // for KeyValue, which tell them apart by these keys and names.
        EventBus.getDefault().post(new KeyValue("1", "refreshContract"));
        EventBus.getDefault().post(new KeyValue("2", "refreshContractDetail"));
    }

}
