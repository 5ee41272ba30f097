/*
 * Displays a contract as a PDF and lets the user forward it by email. initEvents reads the
 * "contractId" and "contractNO" extras, starts loadPreviewPdf when the id is not blank, and titles
 * the screen with a fixed contract heading followed by the number. The forward icon opens a
 * bottom-sheet dialog whose email field is checked by isValidEmail on every edit and again on
 * send. Only a valid address dismisses the dialog and posts the send request for the same
 * contractId.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.DowbloadBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.FileNameUtil;
import app.util.KeyboardUtil;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContractPreviewActivity extends BaseActivity {

    public TextView  titleView;
    public PDFView   pdfView;
    public ImageView forwardIcon;
    public String    contractId;
    public String    contractNo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_preview;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        contractId = intent.getStringExtra("contractId");
        contractNo = intent.getStringExtra("contractNO");
        if (!FileNameUtil.isBlank(contractId)) {
            loadPreviewPdf(contractId);
        }
        titleView.setText("星桥产品服务合同" + contractNo);
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        pdfView = findViewById(R.id.pdfView);
        forwardIcon = findViewById(R.id.iv_forward);
        forwardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailDialog();
            }
        });
    }


    public boolean isValidEmail(String email) {
        if (email == null || email.length() <= 0)
            return false;
        String ePattern = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        Pattern p = Pattern.compile(ePattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        return m.find();
    }

    // 下载 pdf 合同预览
    public final void loadPreviewPdf(String contractId) {
        DowbloadBean dowbloadBean = new DowbloadBean(contractId);
        // The download is saved under the name "preview.pdf". On success the returned file's path
        // is opened in the PDFView with swiping enabled; failures show the message as a short
        // toast.
        HttpGetMessage.getInstance().getdDowbload(this, contractId, "preview.pdf", new ModelCallback<File>() {
            @Override
            public void onSuccess(File file) {
                String path = file.getPath();
                File file1 = new File(path);
                pdfView.fromFile(file1).enableSwipe(true).load();
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastShortMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastShortMessage(s);
            }
        });
    }

    // 转发
    public void showEmailDialog() {
        // A new dialog and a new set of listeners are built on each tap of the forward icon, so
        // nothing typed carries over between openings.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_email_bottom_view, null, false);
        final BottomSheetDialog mDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mDialog.setContentView(view);
        mDialog.show();
        ImageView back = view.findViewById(R.id.iv_back);
        final EditText emailEdit = view.findViewById(R.id.et_email);
        final TextView errorEmailView = view.findViewById(R.id.tv_error_email);
        Button sendButton = view.findViewById(R.id.btn_send);
        RxViewUtil.RxViewOnclick(back, () -> {
            mDialog.dismiss();
        });

        // Rechecks after every edit. An invalid or emptied field shows the format error, and a
        // valid one hides the message with INVISIBLE, so the layout keeps its space.
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = emailEdit.getText().toString().trim();
                if (!isValidEmail(trim)) {
                    errorEmailView.setText("请输入正确的邮箱地址");
                    errorEmailView.setVisibility(View.VISIBLE);
                } else {
                    errorEmailView.setVisibility(View.INVISIBLE);
                }
            }
        });

        RxViewUtil.RxViewOnclick(sendButton, 4, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The keyboard is hidden before any branch runs, whether or not the address
                // passes.
                KeyboardUtil.hideKeyboard(ContractPreviewActivity.this);
                String trim = emailEdit.getText().toString().trim();
                // Checks are ordered: an empty field gets the enter-an-email prompt, a non-empty
                // but malformed one gets the format error, and only a valid address reaches the
                // request.
                if (trim.equals("")) {
                    errorEmailView.setText("请输入邮箱地址");
                    errorEmailView.setVisibility(View.VISIBLE);
                } else if (!isValidEmail(trim)) {
                    errorEmailView.setText("请输入正确的邮箱地址");
                    errorEmailView.setVisibility(View.VISIBLE);
                } else {
                    errorEmailView.setVisibility(View.INVISIBLE);
                    // The dialog closes before the request is sent, so the outcome is reported
                    // only by a toast, either the success text or the server's message.
                    mDialog.dismiss();
                    HttpGetMessage.getInstance().sendContractEmail(contractId, trim, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean msgBean) {
                            showToast("发送成功");
                        }

                        @Override
                        public void onError(String s) {
                            showToast(s);
                        }

                        @Override
                        public void onFailure(String s) {
                            showToast(s);
                        }
                    });
                }
            }
        });
    }
}
