/*
 * Shows the current user's salesperson code and invite link, and lets them join a sales team with
 * a typed or scanned code. Each onResume either joins with the scanned code (when salesType is 2)
 * or fetches the user's own code. Either server response fills the layouts and the shared fields
 * sellCode, sellLink and salesName. The copy buttons and the QR dialog read those fields later. A
 * typed code goes to SellQRCodeActivity under request 101, and the code it hands back is passed to
 * joinSalesTeam. The QR dialog downloads the user's avatar, encodes sellLink with it, and only
 * then wires the save and share buttons to a detached poster view.
 */
package com.talrivan.chain.ui.activity.sales;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.qrcode.SellQRCodeActivity;
import com.tencent.qcloud.tuicore.bean.SalesBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util.UiUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

/**
 * 描述：销售员码
 */
public class SalesCodeActivity extends BaseActivity {

    /**
     * View references bound in initViews; the listeners and server callbacks below assume
     * initViews has already run.
     */
    public RelativeLayout noSalesmanLayout;
    public LinearLayout managerLayout, salesCodeLayout, salesInfoLayout;
    public EditText codeInput;
    public TextView managerAccountView, managerNicknameView, salesCodeView, linkView, sureAddButton;
    public ImageView copyCodeButton, copyLinkButton, qrCodeButton, backButton, scanButton;
    /**
     * Created in initViews; the last permission stage reaches it through the activity reference to
     * make a runtime storage request.
     */
    public RxPermissions rxPermissions;

    /**
     * Set only by a successful server response; until then the QR dialog shows a null name.
     */
    public String salesName;
    /**
     * The value 2 means the screen was opened from a scan, so onResume joins with scanSellCode
     * instead of fetching the user's own code; it stays 0 when the extra is absent.
     */
    public int salesType = 0;
    /**
     * sellCode and sellLink start empty, so copying or opening the QR dialog before any response
     * uses empty text; scanSellCode stays null when its extra is missing and is passed on
     * unchanged.
     */
    public String sellCode = "", sellLink = "", scanSellCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_code;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The extra key "saoSellCode" must match the key the launching screen uses.
        scanSellCode = intent.getStringExtra("saoSellCode");
        salesType = intent.getIntExtra("salesType", 0);
        Log.i("sales_debug", "salesType===" + salesType);
    }

    @Override
    public void initViews() {
        // Built from this activity in initViews and kept in a field so the nested save-click
        // classes can request permission later.
        rxPermissions = new RxPermissions(this);
        noSalesmanLayout = findViewById(R.id.lin_no_salesman);
        managerLayout = findViewById(R.id.lin_manager);
        salesCodeLayout = findViewById(R.id.lin_sales_code);
        salesInfoLayout = findViewById(R.id.lin_all_info);
        codeInput = findViewById(R.id.et_sales_code);
        managerAccountView = findViewById(R.id.tv_manager_account);
        managerNicknameView = findViewById(R.id.tv_manager_nikename);
        salesCodeView = findViewById(R.id.tv_sales_code);
        linkView = findViewById(R.id.tv_link);
        copyCodeButton = findViewById(R.id.iv_copy_code);
        copyLinkButton = findViewById(R.id.iv_copy_link);
        qrCodeButton = findViewById(R.id.iv_qr_code);
        backButton = findViewById(R.id.iv_back);
        sureAddButton = findViewById(R.id.tv_sure_add);
        scanButton = findViewById(R.id.iv_sao);

        //跳转时弹出键盘
        UiUtil.focusAndShowKeyboard(this, codeInput);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the button background follows the input; the click handler checks for empty text
        // itself, so the background is a visual cue and not a guard.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Non-empty text gets the "complete" background; clearing the field switches
                    // back to the other drawable.
                    sureAddButton.setBackground(getResources().getDrawable(R.drawable.btn_publish_bg_complete));
                } else {
                    sureAddButton.setBackground(getResources().getDrawable(R.drawable.corner_sales_notblue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With a non-empty code, opens SellQRCodeActivity with type 1 under request code 101;
        // onActivityResult reads the "sellCode" extra it returns.
        sureAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(codeInput.getText().toString())) {
                    Intent intent = new Intent(SalesCodeActivity.this, SellQRCodeActivity.class);
                    intent.putExtra("sellCode", codeInput.getText().toString());
                    intent.putExtra("type",1);
                    startActivityForResult(intent,101);
                }

            }
        });

        // Opens QRActivity with salesType 2 and finishes this screen, so it is not left in the
        // back stack behind the scanner.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesCodeActivity.this, QRActivity.class);
                intent.putExtra("salesType", 2);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * 截图
     */
    public static Bitmap viewToBitmap(View view) {
        // A zero size with UNSPECIFIED lets the view report its natural size, which the detached
        // poster view needs because it has no parent. Layout at 0,0 then fixes its bounds before
        // drawing. A 600×900 px measure gives an ARGB_8888 bitmap of 600×900×4 = 2,160,000 bytes.
        // A zero measured side makes Bitmap.createBitmap throw IllegalArgumentException.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a non-cancelable dialog 70% of the screen wide, fills in the code and name, and
     * starts the avatar download that finishes the QR setup.
     */
    public void showQrDialog() {
        View v = LayoutInflater.from(SalesCodeActivity.this).inflate(R.layout.pop_sales_qrcode, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(SalesCodeActivity.this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//放到show方法之前
        dialog.setView(v);
        dialog.show();
        // Back presses and outside taps no longer dismiss the dialog, so the close icon is the
        // only way out.
        dialog.setCancelable(false);
        // The width is applied after show, when the window's attributes are in use. On a 1080 px
        // wide screen, 1080 × 0.7 = 756.0, cast to 756 px.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(SalesCodeActivity.this) * 0.7); // 宽度为屏幕宽度*0.7
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        ImageView closeView = v.findViewById(R.id.close);
        TextView codeView = v.findViewById(R.id.tv_sales_codes);
        codeView.setText(sellCode);
        ImageView saveView = v.findViewById(R.id.save_img);
        ImageView forwordView = v.findViewById(R.id.forword_img);
        TextView tvName=v.findViewById(R.id.tv_name);
        tvName.setText(salesName);
        // The stored avatar URL (default "" when unset) is downloaded. The save and forward icons
        // get their listeners only inside the download callback, so tapping them earlier does
        // nothing.
        String img = ShareUtils.getString(SalesCodeActivity.this, ConstantUtil.USER_IMG, "");
        ImageView erweimaImage = v.findViewById(R.id.erweima);
        //下载图片
        UrltoBitmap.downloadImage(img, new QrImageDownloadListener(SalesCodeActivity.this, erweimaImage, saveView, forwordView));
        // The dialog reference is captured here, and this click is the only path that dismisses
        // it.
        RxViewUtil.RxViewOnclick(closeView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 点击：图片下载完成后生成二维码图片
     */
    private class QrImageDownloadListener implements UrltoBitmap.ImageDownloadListener {
        /**
         * codeView is the dialog's QR image; saveButton and forwardButton are the dialog icons
         * that get listeners once the download finishes.
         */
        private ImageView codeView, saveButton, forwardButton;
        /**
         * Held so the nested click classes can reach rxPermissions and the fragment manager
         * through this one reference.
         */
        private SalesCodeActivity activity;

        public QrImageDownloadListener(SalesCodeActivity activity, ImageView codeView, ImageView saveView, ImageView forwordView) {
            this.codeView = codeView;
            this.saveButton = saveView;
            this.forwardButton = forwordView;
            this.activity = activity;
        }

        @Override
        public void onImageDownloaded(Bitmap bitmap) {
            // The poster layout is inflated without a parent and never shown. It is only rendered
            // to a bitmap for sharing or saved to the gallery.
            View saveView = LayoutInflater.from(activity).inflate(R.layout.img_save_sales, null, false);
            ImageView saveCodeView = saveView.findViewById(R.id.iv_save_code);
            TextView salesCodeText = saveView.findViewById(R.id.tv_sales_codes);
            // sellCode and sellLink are read when the download finishes, not when the dialog
            // opened.
            salesCodeText.setText(sellCode);
            //生成二维码
            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(sellLink, DisplayUtil.dip2px(activity, 200F), Color.BLACK, bitmap);
            // The encoded bitmap comes from sellLink, not sellCode. It is 200 dp square (600 px at
            // density 3) with the avatar as its logo. The same bitmap fills both the dialog image
            // and the poster image.
            codeView.setImageBitmap(qrBitmap);
            saveCodeView.setImageBitmap(qrBitmap);
            // Both listeners get this listener and the detached poster view, so save and share
            // work from the same rendered content.
            RxViewUtil.RxViewOnclick(saveButton, new SaveViewClick(this, saveView));
            RxViewUtil.RxViewOnclick(forwardButton, new ShowPosterClick(this, saveView));
        }

        /**
         * 海报一键分发
         */
        private class ShowPosterClick implements RxViewUtil.RxViewInterface {
            /**
             * Keeps the outer listener to reach the activity, plus the poster view to render when
             * tapped.
             */
            private final QrImageDownloadListener listener;
            private final View posterView;

            private ShowPosterClick(QrImageDownloadListener listener, View posterView) {
                this.listener = listener;
                this.posterView = posterView;
            }

            @Override
            public void onNext() {
                // Looks up the class by name at run time and calls its public static
                // newInstanceBitmap(String, Bitmap).
                try {
                    Class<?> nativeClass =
                            Class.forName("d.m.a.h.b.h0");
                    Method nativeMethod = nativeClass.getMethod("newInstanceBitmap", String.class, Bitmap.class);
                    // Null is the receiver because the method is static. The poster is measured
                    // and drawn fresh on every tap. A result that is not a
                    // BottomSheetDialogFragment is silently ignored.
                    Object result = nativeMethod.invoke(null, "bitmap", viewToBitmap(posterView));
                    if (result instanceof BottomSheetDialogFragment) {
                        BottomSheetDialogFragment clazz = (BottomSheetDialogFragment) result;
                        clazz.show(listener.activity.getSupportFragmentManager(), clazz.getTag());
                    }
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    // Any reflection failure is only printed to the log; the user sees nothing.
                    e.printStackTrace();
                }
            }
        }

        /**
         * 保存海报
         */
        private class SaveViewClick implements RxViewUtil.RxViewInterface {
            /**
             * Keeps the outer listener to reach the activity, plus the poster view to save.
             */
            private final QrImageDownloadListener listener;
            private final View posterView;

            private SaveViewClick(QrImageDownloadListener listener, View posterView) {
                this.listener = listener;
                this.posterView = posterView;
            }

            @Override
            public void onNext() {
                // Zero equals PackageManager.PERMISSION_GRANTED. When granted, the poster is saved
                // at once and a toast confirms it.
                int i = androidx.core.content.ContextCompat.checkSelfPermission(listener.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (i == 0) {
                    ScreenshotUtil.saveViewToGallery(listener.activity, posterView);
                    ToastUtil.toastLongMessage("已保存到系统相册");
                } else {
                    // Without the permission, opens the permission page with the storage label and
                    // reason, and continues in SaveAfterPermission once that reports success.
                    PermissionPageUtils.jumpPermissionPage(listener.activity, "存储","用于存储图片", new SaveAfterPermission(this));
                }
            }

            /**
             * Second stage: runs after the permission page reports success, and checks the grant
             * again before saving.
             */
            private class SaveAfterPermission implements PermissionPageUtils.Success {
                private final SaveViewClick saveViewClick;

                private SaveAfterPermission(SaveViewClick listener) {
                    this.saveViewClick = listener;
                }

                @Override
                public void getOk() {
                    // Same check as the first stage, reached through the SaveViewClick reference.
                    int i = androidx.core.content.ContextCompat.checkSelfPermission(saveViewClick.listener.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (i == 0) {
                        ScreenshotUtil.saveViewToGallery(saveViewClick.listener.activity, saveViewClick.posterView);
                        ToastUtil.toastLongMessage("已保存到系统相册");
                    } else {
                        // Still not granted: opens the permission page once more, this time
                        // continuing in PermissionResultSave.
                        PermissionPageUtils.jumpPermissionPage(saveViewClick.listener.activity, "存储", "用于存储图片", new PermissionResultSave(this));
                    }
                }

                /**
                 * Third stage: instead of checking again, asks for the permission through
                 * RxPermissions and acts on the answer.
                 */
                private class PermissionResultSave implements PermissionPageUtils.Success {
                    private final SaveAfterPermission saveAfterPermission;

                    private PermissionResultSave(SaveAfterPermission permission) {
                        this.saveAfterPermission = permission;
                    }

                    @Override
                    public void getOk() {
                        // Walks back through each enclosing stage to reach the activity's
                        // RxPermissions and the poster view.
                        RxPermissions rx = saveAfterPermission.saveViewClick.listener.activity.rxPermissions;
                        View posterView = saveAfterPermission.saveViewClick.posterView;
                        // The Boolean emitted by the request is passed to onPermissionResult;
                        // Consumer.accept may throw, which is why that method declares Exception.
                        rx.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Consumer<Boolean>) aBoolean -> onPermissionResult(posterView, aBoolean));
                    }

                    /**
                     * True saves the poster and shows the toast. False opens the permission page
                     * with no callback, so the chain ends there.
                     */
                    private void onPermissionResult(View posterView, Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ScreenshotUtil.saveViewToGallery(saveAfterPermission.saveViewClick.listener.activity, posterView);
                            ToastUtil.toastLongMessage("已保存到系统相册");
                        } else {
                            PermissionPageUtils.jumpPermissionPage(saveAfterPermission.saveViewClick.listener.activity, "存储", "用于存储图片");
                        }
                    }
                }
            }
        }
    }


    /**
     * 加入销售团队
     */
    public final void joinSalesTeam(String code) {
        // Unlike onResume, a response without data leaves the layouts as they are, and errors and
        // failures are shown as a toast.
        HttpGetMessage.getInstance().joiningTheSalesTeam(code, new ModelCallback<SalesBean>() {
            @Override
            public void onSuccess(SalesBean salesBean) {
                // Fills the layouts only when the response carries data.
                if (salesBean.getData() != null) {
                    noSalesmanLayout.setVisibility(View.GONE);
                    salesInfoLayout.setVisibility(View.VISIBLE);

                    // A null manager hides the manager block; otherwise the manager's account and
                    // nickname are shown. Both branches store the same code, link and name.
                    if (salesBean.getData().getMyManager() == null) {
                        //有自己的销售码
                        managerLayout.setVisibility(View.GONE);
                        salesCodeLayout.setVisibility(View.VISIBLE);
                        // These assignments replace the fields read by the copy buttons and the QR
                        // dialog, so later taps use the joined code and link.
                        sellCode = salesBean.getData().getSellCode();
                        salesCodeView.setText(sellCode);
                        sellLink = salesBean.getData().getUrlWithSellCode();
                        linkView.setText(sellLink);
                        salesName=salesBean.getData().getNickName();
                    } else {
                        //有上一级销售员
                        managerLayout.setVisibility(View.VISIBLE);
                        salesCodeLayout.setVisibility(View.VISIBLE);
                        // Text comes from the manager object, which this branch has already found
                        // to be non-null.
                        managerAccountView.setText(salesBean.getData().getMyManager().getAccount());
                        managerNicknameView.setText(salesBean.getData().getMyManager().getNickName());
                        sellCode = salesBean.getData().getSellCode();
                        salesCodeView.setText(sellCode);
                        sellLink = salesBean.getData().getUrlWithSellCode();
                        linkView.setText(sellLink);
                        salesName=salesBean.getData().getNickName();
                    }

                }
            }

            @Override
            public void onError(String module) {
                // Both onError and onFailure pass the message straight to a toast.
                showToast(module);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }



    @Override
    public void initEvents() {
        // Copies sellCode under the label "text"; before any response this copies empty text and
        // still shows the success toast.
        copyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                ClipData mClipData = ClipData.newPlainText("text", sellCode);
                // 将ClipData内容放到系统剪贴板里。
                clip.setPrimaryClip(mClipData);
                showToast("销售码复制成功");

            }
        });

        copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                // Copies sellLink, the invite URL, rather than the code.
                ClipData mClipData = ClipData.newPlainText("text", sellLink);
                // 将ClipData内容放到系统剪贴板里。
                clip.setPrimaryClip(mClipData);
                showToast("邀请码复制成功");
            }
        });

        qrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On versions below API 26 the tap has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android 8.0以上
                    showQrDialog();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request 101 with RESULT_OK and non-null data; the returned "sellCode"
        // extra is passed on even when it is missing and null.
        if(requestCode==101){
            if(resultCode==RESULT_OK){
                if(data!=null)
                    joinSalesTeam(data.getStringExtra("sellCode"));
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (salesType == 2) {
            //扫码进来
            joinSalesTeam(scanSellCode);
        } else {
            // Fetches the user's own code. A response without data shows the no-salesman layout
            // and hides the info block.
            HttpGetMessage.getInstance().getMySalesCode(new ModelCallback<SalesBean>() {
                @Override
                public void onSuccess(SalesBean salesBean) {
                    if (salesBean.getData() != null) {
                        noSalesmanLayout.setVisibility(View.GONE);
                        salesInfoLayout.setVisibility(View.VISIBLE);

                        if (salesBean.getData().getMyManager() == null) {
                            //有自己的销售码
                            managerLayout.setVisibility(View.GONE);
                            salesCodeLayout.setVisibility(View.VISIBLE);
                            sellCode = salesBean.getData().getSellCode();
                            salesCodeView.setText(sellCode);
                            sellLink = salesBean.getData().getUrlWithSellCode();
                            linkView.setText(sellLink);
                            salesName=salesBean.getData().getNickName();
                        } else {
                            //有上一级销售员
                            managerLayout.setVisibility(View.VISIBLE);
                            salesCodeLayout.setVisibility(View.VISIBLE);
                            managerAccountView.setText(salesBean.getData().getMyManager().getAccount());
                            managerNicknameView.setText(salesBean.getData().getMyManager().getNickName());
                            sellCode = salesBean.getData().getSellCode();
                            salesCodeView.setText(sellCode);
                            sellLink = salesBean.getData().getUrlWithSellCode();
                            linkView.setText(sellLink);
                            salesName=salesBean.getData().getNickName();
                        }

                    } else {
                        noSalesmanLayout.setVisibility(View.VISIBLE);
                        salesInfoLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String module) {
                    // An error whose text contains this phrase switches to the no-salesman layout;
                    // any other error leaves the layouts unchanged.
                    if (module.contains("您当前还没有成为正式销售人员")) {
                        noSalesmanLayout.setVisibility(View.VISIBLE);
                        salesInfoLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }


    }
}
