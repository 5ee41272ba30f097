/*
 * Shows a list of product groups fetched from the server, with buttons that open a web chat page,
 * open the shopping cart, and offer a bottom-sheet dialog to copy or dial the service number. The
 * views and adapter assigned in initViews are used by the callbacks and click handlers set up in
 * initEvents. The cart badge is filled by refreshCartCount when the screen starts. It is filled
 * again when the cart screen, launched under request code 1001, returns RESULT_OK.
 */
package com.talrivan.chain.ui.activity;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.GroupListBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.ProductGroupAdapter;

/**
 * Description:价格咨询界面
 */
public class PricesActivity extends BaseActivity {

    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnButton;

    public RecyclerView recyclerView;
    public ProductGroupAdapter adapter;

    public ImageView consultButton;
    public ImageView callButton;
    public TextView cartNumberView;

    /**
     * This number is used both for the clipboard copy and for the tel: URI of the call intent, so
     * changing it here changes both.
     */
    public String servicePhone = "400-000-0000";

    @Override
    public int getLayoutId() {
        return R.layout.activity_price;
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_layout);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        returnButton = findViewById(R.id.top_return);
        consultButton = findViewById(R.id.go_consult);
        callButton = findViewById(R.id.go_call_phone);
        cartNumberView = findViewById(R.id.cart_number);
        // The badge starts hidden. It is shown again only by refreshCartCount, when the server
        // reports a count above zero.
        cartNumberView.setVisibility(View.GONE);

        adapter = new ProductGroupAdapter(this);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnButton, this::goBack);

        // Only the success path fills the list. The error and failure callbacks leave the adapter
        // as it is and show nothing.
        HttpGetMessage.getInstance().productGroupList(new ModelCallback<GroupListBean>() {
            @Override
            public void onSuccess(GroupListBean resultBean) {
                adapter.setNewData(resultBean.getData().getProductGroupList());
                adapter.notifyDataSetChanged();
                adapter.setGovEntEffective(resultBean.getData().isGovEntEffective());
            }

            @Override
            public void onError(String resultMessage) {

            }

            @Override
            public void onFailure(String message) {

            }
        });

        RxViewUtil.RxViewOnclick(consultButton, () -> {
            // Builds the payload for the web chat page from the stored user id, mobile and access
            // token, passing an empty string as the fallback for each. The other three constructor
            // arguments are left empty.
            WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""), "", "");
            Gson gson = new Gson();
            String webCode = gson.toJson(webviewBean);
            // NO_WRAP keeps the Base64 text on one line. Uri.encode below is still needed because
            // standard Base64 can contain '+', '/' and '=', which would otherwise be read as URL
            // syntax in the query string.
            webCode = Base64.encodeToString(webCode.getBytes(), Base64.NO_WRAP);
            Bundle bundle = new Bundle();
            bundle.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(webCode) + "&sourceType=1");
            // The web view is opened by its registered name through TUICore.startActivity, with
            // the built address passed in the bundle under the key url.
            TUICore.startActivity("WebViewActivity", bundle);
        });
        RxViewUtil.RxViewOnclick(findViewById(R.id.cart_image), this::openShoppingCart);

        RxViewUtil.RxViewOnclick(callButton, this::showContactDialog);
        // This is the first badge load. onActivityResult repeats it after the cart screen returns.
        refreshCartCount();
    }

    private void goBack() {
        finish();
    }

    /**
     * Request code 1001 must match the check in onActivityResult, or the badge will not refresh
     * when the user comes back from the cart.
     */
    private void openShoppingCart() {
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Asks the server for the cart item count and updates the badge. A response whose success flag
     * is false is ignored, and error or failure messages appear as long toasts. Example: a count
     * of 3 sets the text to 3 and shows the badge, while 0 sets the text to 0 but hides it.
     */
    public final void refreshCartCount() {
        HttpGetMessage.getInstance().queryCartCount(new ModelCallback<PubBean<Integer>>() {
            @Override
            public void onSuccess(PubBean<Integer> resultBean) {
                if (resultBean.getSuccess()) {
                    cartNumberView.setText(String.valueOf(resultBean.getData()));
                    cartNumberView.setVisibility(resultBean.getData() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(String resultMessage) {
                ToastUtil.toastLongMessage(resultMessage);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * Reuses the photo_dialog layout for the contact sheet by relabeling its first two buttons as
     * copy and call; the third button only closes the sheet. The copy action leaves the sheet
     * open, while the call action dismisses it first.
     */
    public final void showContactDialog() {
        View view = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
        BottomSheetDialog photoDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        photoDialog.setContentView(view);
        Button photoTake = view.findViewById(R.id.photo_take);
        photoTake.setText("复制");
        Button photoBook = view.findViewById(R.id.photo_book);
        photoBook.setText("立即联系");
        Button photoClose = view.findViewById(R.id.photo_close);
        photoDialog.show();

        RxViewUtil.RxViewOnclick(photoTake, this::copyServicePhone);
        RxViewUtil.RxViewOnclick(photoBook, () -> callServicePhone(photoDialog));
        RxViewUtil.RxViewOnclick(photoClose, photoDialog::dismiss);
    }

    private void copyServicePhone() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("label", servicePhone));
        ToastUtil.toastLongMessage("已复制");
    }

    /**
     * When CALL_PHONE is already granted, the number is dialed directly with ACTION_CALL.
     * Otherwise PermissionPageUtils shows its explanation first, and only its getOk callback
     * starts the runtime request. If the request is granted the number is dialed; if it is denied,
     * the permission page helper is opened again without a callback.
     */
    private void callServicePhone(BottomSheetDialog photoDialog) {
        photoDialog.dismiss();
        //判断是否有拨打电话权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
        } else {
            PermissionPageUtils.jumpPermissionPage(PricesActivity.this, "电话", "用于拨打电话", new PermissionPageUtils.Success() {
                @Override
                public void getOk() {
                    new com.tbruyelle.rxpermissions2.RxPermissions(PricesActivity.this)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {//同意了
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
                                } else {
                                    PermissionPageUtils.jumpPermissionPage(PricesActivity.this, "电话", "用于拨打电话");
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the cart screen refreshes the count. Any other result
        // leaves the badge as it was.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            refreshCartCount();
        }

    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
