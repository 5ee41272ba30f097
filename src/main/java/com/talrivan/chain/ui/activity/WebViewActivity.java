/*
 * Shows an H5 page in a WebView and acts as the native end of that page's JavaScript bridge.
 * start() tags the URL with a Base64 JSON webCode holding the stored user id, mobile and token.
 * initEvents loads that URL, sets up the WebView, and attaches JsInterface as "$Android" only when
 * the starting host matches the API or H5 base host. Page requests arrive as JSON in
 * TalriVanInteraction and are dispatched by their type field; results go back by calling page
 * functions through loadUrl("javascript:..."). File-input replies travel through
 * multiFileCallback, which the camera, gallery and cancel paths answer with a Uri array or null,
 * and the static mWebView follows the most recently created or resumed instance.
 */
package com.talrivan.chain.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.publish.PublishDetailsActivity;
import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.WebBean;
import com.tencent.qcloud.tuicore.bean.WebPhoneBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.bean.WxShapeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.EnvironmentUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;
import com.tencent.qcloud.tuikit.tuichat.bean.message.H5CardMessage;
import com.wang.avi.AVLoadingIndicatorView;

import app.event.ClickEvent;
import app.forward.ForwardDialog;
import app.util.DateUtil2;
import app.util.FirmDialogs;
import app.util.LoginHelper;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import app.util.VipPurchaseManager;
import app.wxshare.WxShareHelper;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    /**
     * The starting address, read once in handleIntent. isOwnPage, leavesOwnPages, onReceivedError
     * and onKeyDown all compare against it, so it still holds the starting address, including any
     * webCode query added by start(), after the WebView has navigated elsewhere.
     */
    public String url;
    public ImageView returnButton;
    /**
     * Static, so every instance shares it. initViews and onResume point it at the current
     * instance's WebView, and onDestroy clears it only when it still refers to the destroyed
     * instance's view. The keyboard listener and onClickEvent null-check it for that reason.
     */
    public static WebView mWebView;
    public Group group;
    public TextView refreshText;
    public Intent targetIntent;
    /**
     * onActivityResult delivers a single Uri, or null, to this callback for request 100, but only
     * when multiFileCallback is empty. It is reset to null after one delivery.
     */
    public ValueCallback<Uri> singleFileCallback;
    /**
     * The pending reply for the page's file input, stored by onShowFileChooser. Because that
     * method returns true, the WebView expects one onReceiveValue call. The camera, gallery,
     * permission-failure and cancel paths each supply either a Uri array or null.
     */
    public ValueCallback<Uri[]> multiFileCallback;
    /**
     * handleChooserResult uses this as the sole result when a successful chooser result comes back
     * with no Intent.
     */
    public Uri photoUri;
    public AVLoadingIndicatorView loadingView;
    /**
     * Holds the card message built by the "sendFirmCard" request. It is cleared and refilled with
     * that one message. Only the first element is sent to each conversation that the forward
     * selector returns under request code 101.
     */
    public List<V2TIMMessage> forwardMessages=new ArrayList<>();
    /**
     * createImageFile writes this before a full-size capture under request code 2.
     * onActivityResult reads this file rather than the result Intent, because a capture given
     * EXTRA_OUTPUT writes the image to that location.
     */
    public File cameraImageFile;
    /**
     * The MediaStore row that createImageUri creates for the file-chooser camera path. TakePicture
     * writes into it, and onPickResult hands it to the page.
     */
    public Uri cameraImageUri;
    /**
     * Registered in initEvents. The Activity Result API requires registration before the activity
     * reaches STARTED, so the launcher cannot be created lazily inside a click handler.
     */
    public ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * Reads the url extra from getIntent(), not from the intent argument. If the extra is absent,
     * url stays null, and initEvents and onKeyDown call methods on it.
     */
    @Override
    public void handleIntent(Intent intent) {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        // A type of 1 leaves the window layout and status bar untouched. Any other value,
        // including the default 0 when the extra is absent, fits the root view to the system
        // windows and paints the status bar white.
        int type = getIntent().getIntExtra("type", 0);

        if (type==1){
        }else{
            StatusBarUtil.setRootViewFitsSystemWindows(WebViewActivity.this, true);
            StatusBarUtil.setStatusBarColor(WebViewActivity.this, getResources().getColor(R.color.color_white));
        }
        loadingView = findViewById(R.id.loading_view);
        mWebView = findViewById(R.id.webview);
        group = findViewById(R.id.group);
        refreshText = findViewById(R.id.notwork_frush);
       returnButton = findViewById(R.id.top_return);
        // The back arrow closes the activity without walking the WebView history, unlike the
        // system back key handled in onKeyDown.
        RxViewUtil.RxViewOnclick(returnButton, () -> {
            finishSelf();
        });
        // Tapping the network error text runs reloadPage, which reloads the page and swaps the
        // error group back out for the WebView.
        RxViewUtil.RxViewOnclick(refreshText, () -> {
            reloadPage();
        });
    }
    /**
     * Opens this activity with the signed-in user's details attached as a webCode query parameter.
     * The user id, mobile and access token are read from ShareUtils, and each defaults to an empty
     * string when it is missing.
     */
    public static void start(Activity  activity,String url){
        Intent intent=new Intent(activity,WebViewActivity.class);
        // The third, fifth and sixth constructor arguments are passed as empty strings; only the
        // id, mobile and token carry stored values.
        WebviewBean webBean=new WebviewBean(ShareUtils.getString(activity,ConstantUtil.USER_ID,""),ShareUtils.getString(activity,ConstantUtil.MOBILE,""),
                "",ShareUtils.getString(activity,ConstantUtil.ACCESS_TOKEN,""),"","");
        // The bean becomes JSON, then bytes, then Base64. NO_WRAP keeps the encoded text on one
        // line so no line break ends up inside the URL.
        String webCode= Base64.encodeToString(new Gson().toJson(webBean).getBytes(), Base64.NO_WRAP);

        // The separator depends on whether a query already exists: "p" becomes "p?webCode=X",
        // while "p?a=1" becomes "p?a=1&webCode=X". The test looks for a question mark anywhere, so
        // one inside a fragment also counts.
        if (url.indexOf("?")!=-1){
            intent.putExtra("url",url+"&"+"webCode="+webCode);
        }else {
            intent.putExtra("url",url+"?"+"webCode="+webCode);
        }
        activity.startActivity(intent);
    }
    @Override
    public void initEvents() {
        // The TakePicture contract reports only whether the capture succeeded, as a Boolean.
        // onPickResult therefore takes the image from cameraImageUri rather than from the result.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                isSuccess -> onPickResult(isSuccess)
        );
        mWebView.loadUrl(url);
        // A substring test on the whole address, query included. A match stores "1" under the LXX
        // key in ShareUtils, and nothing in this activity resets it.
        if(url.contains(ConstantUtil.LINGXIAOXI_H5)){
            ShareUtils.putString(this,ConstantUtil.LXX,"1");
        }
        WebSettings settings = mWebView.getSettings();
        settings.setAppCacheEnabled(false);
        // Together with the app cache being off, every load goes to the network instead of the
        // HTTP cache. Pages reflect server changes at once but cannot open offline.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport honours the page's viewport meta width, and overview mode zooms out so
        // that width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom stays on while the built-in on-screen zoom buttons are hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);


        // Lets page script call window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(true); // 允许跨域访问
        settings.setDomStorageEnabled(true); // 开启本地存储
        settings.setGeolocationEnabled(true); // 开启地理位置
        // The chrome client handles file inputs and geolocation prompts. The view client routes
        // links, shows the error view and hides the loading spinner.
        mWebView.setWebChromeClient(new CustomChromeClient());
        mWebView.setWebViewClient(new CustomWebViewClient());
        // 页面接口只给本应用的页面（服务器或 H5 页面所在的站点）
        if (isOwnPage(url)) {
            // Pages reach the bridge as $Android.TalriVanInteraction(json). The host test uses
            // only the starting url. After that, leavesOwnPages hands top-level links to other
            // hosts to another app instead of loading them in this WebView.
            mWebView.addJavascriptInterface(new JsInterface(), "$Android");
        }
        // Compatibility mode lets an HTTPS page load some plain HTTP subresources, as the WebView
        // decides per resource type, instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The listener watches the decor view for layout changes, estimates the soft keyboard
        // height and reports it to the page's keypadHeight function. It runs on every global
        // layout pass, so the page gets repeated calls with the same value, not only calls on a
        // change.
        View rootView = getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public boolean keyboardShown = false;
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();


                // The part of the root view below the visible frame is treated as the keyboard.
                // For example, a 2400-pixel root whose visible frame ends at 1500 gives 900.
                int keypadHeight = screenHeight - r.bottom;

                // The 15% cut-off filters out a navigation bar. With a 2400-pixel root the limit
                // is 360, so a gap of 144 reports 0 while a gap of 900 reports 900.
                if (keypadHeight > screenHeight * 0.15) { // 键盘可见
                    // Checked because onDestroy can clear the static field while this listener is
                    // still attached.
                    if (mWebView!=null){
                        mWebView.loadUrl("javascript:keypadHeight(" + keypadHeight + ")");
                    }

                } else { // 键盘隐藏
                    if (mWebView!=null){
                        mWebView.loadUrl("javascript:keypadHeight(0)");
                    }
                }
            }
        });

    }
    /** 链接是否在本应用的服务器或 H5 页面所在的站点 */
    public static boolean isOwnPage(String link) {
        // Compares the exact host of the trimmed link with the hosts of RetrofitUtil.BASE_URL and
        // ConstantUtil.BASE_H5. Scheme, port and path are ignored, but a subdomain or a host
        // differing in letter case does not match. Links without a host, such as relative paths,
        // tel: or mailto:, yield null and return false. A null link throws at trim().
        String host = Uri.parse(link.trim()).getHost();
        return host != null && (host.equals(Uri.parse(RetrofitUtil.BASE_URL).getHost()) || host.equals(Uri.parse(ConstantUtil.BASE_H5).getHost()));
    }

    /** 有页面接口的页面里指向其他站点的链接，交给系统浏览器打开 */
    public boolean leavesOwnPages(String link) {
        // True only when the activity was opened on one of the two own hosts and the link is not
        // on them, so pages opened on any other host never send links out. Hostless links fail
        // isOwnPage, so a mailto: or custom-scheme link from an own page is also handed to the
        // system.
        return isOwnPage(url) && !isOwnPage(link);
    }

    /**
     * Supplies the file-input and geolocation hooks for the WebView.
     */
    public class CustomChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // The accept types and the multiple-selection flag in fileChooserParams are not read,
            // so the user always gets the camera-or-gallery sheet. Returning true commits this
            // activity to answering the stored callback.
            multiFileCallback = filePathCallback;
            // The two labels mean "take a photo" and "choose from album". showChooserDialog maps
            // the first to launchCamera and the second to launchGallery.
            showChooserDialog("拍照", "从相册选择");
            return true;
        }
        /**
         * Every origin is granted location without any prompt. retain is false, so the grant is
         * not kept beyond the current page and this hook runs again later. The app's own location
         * permission still applies separately.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
            // origin: 当前请求权限的网页来源
            // callback: 用于回传是否允许定位权限
            callback.invoke(origin, true, false);
        }
    }

    // 自定义 WebViewClient
    public class CustomWebViewClient extends WebViewClient {
        /**
         * This is the request-based callback. Returning true cancels the WebView's own load after
         * the link has been sent to another app; returning false lets the WebView load it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This is a prefix match on the text, so anything beginning with those three letters
            // goes to ACTION_VIEW. For tel: that shows the number in the dialer rather than
            // placing a call.
            if (request.getUrl().toString().trim().startsWith("tel")) {
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
            // Links that leave the own hosts go to whatever app handles ACTION_VIEW. startActivity
            // throws ActivityNotFoundException if no app does.
            if (leavesOwnPages(request.getUrl().toString())) {
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
            return false; // 让 WebView 处理其他链接
        }
        /**
         * The String-based callback used where the request variant is not called. Unlike the newer
         * one, it returns true in every branch and loads own links itself through view.loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.trim().startsWith("tel")) {
                String phone = url;
                Intent telIntent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse(phone);
                telIntent.setData(data);
                startActivity(telIntent);
            } else if (leavesOwnPages(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时由默认实现取消加载
            super.onReceivedSslError(view, handler, error);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the starting address itself swaps in the error group; failed
            // images, scripts or later pages are ignored. The comparison is against the url field,
            // so the address must match exactly, webCode query included.
            if (request.getUrl().toString().equals(url)) {
                if (group != null) {
                    group.setVisibility(View.VISIBLE);
                }
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner after every finished page, including later navigations. Nothing
            // here shows it again, so it covers only the first load.
            loadingView.hide();
        }
    }

    // JavaScript 交互接口
    public class JsInterface {
        /**
         * WebView calls bridge methods on its own background thread, not the UI thread. That is
         * why the branches that touch views or the WebView go through runOnUiThread.
         */
        @JavascriptInterface
        public void TalriVanInteraction(String json) {
            // Malformed JSON makes Gson throw. A missing type gives a null String, on which the
            // switch throws NullPointerException. An unknown type matches no case and does
            // nothing.
            WebBean webBean = new Gson().fromJson(json, WebBean.class);
            switch (webBean.getType()) {
                case "webLogout":
                    LogoutUtil.getInstance().logout();
                    finish();
                    break;
                case "ReportDownload":
                    startActivity(new Intent(WebViewActivity.this, MyRecordDownloadActivity.class));
                    break;
                case "sendmessage":
                    TUIUtils.startChat(webBean.getImAccount(), webBean.getName(), 1);
                    break;
                case "purchasingServices":
                    startActivity(new Intent(WebViewActivity.this, NewSpecialActivity.class));
                    break;
                case "login":
                    LoginHelper.showOneKeyLogin(null,true);
                    break;
                case "telprompt":
                    // ACTION_DIAL only fills the number into the dialer, so no call permission is
                    // needed. The number is appended after tel: exactly as the page sent it.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + webBean.getTelprompt()));
                    startActivity(dialIntent);
                    break;
                case "sendFirmCard":
                    Gson gson = new Gson();
                    // Copies the company fields from the bean into a chat card, with isTenant
                    // becoming "1" or "0". The card's JSON becomes the custom message's data, and
                    // its content string serves as both description and extension bytes, so
                    // getContent must not return null.
                    H5CardMessage customMessage = new H5CardMessage();
                    customMessage.setTenantId(webBean.getTenantId());
                    customMessage.setCompanyId(webBean.getCompanyId());
                    customMessage.setCompany(webBean.getCompanyName());
                    customMessage.setAvatar(webBean.getAvatar());
                    customMessage.setIsTenant(webBean.isTenant()?"1":"0");
                    customMessage.setServe(webBean.getServe());
                    customMessage.setCompanyShortName(webBean.getCompanyShortName());
                    String jsonData = gson.toJson(customMessage);
                    V2TIMMessage Data = V2TIMManager.getMessageManager().createCustomMessage(jsonData.getBytes(), customMessage.getContent(), customMessage.getContent().getBytes());
                    // Replaces any earlier card so the forward result sends the one built for this
                    // request.
                    forwardMessages.clear();
                    forwardMessages.add(Data);
                    Bundle bundle = new Bundle();
                    bundle.putInt("forward_mode", 0);
                    // Request code 101 ties this call to onActivityResult. That method expects
                    // result code 101 as well and sends forwardMessages to each selected
                    // conversation.
                    TUICore.startActivity(WebViewActivity.this, "TUIForwardSelectActivity", bundle, 101);
                    break;
                case "location":
                    // When the permission is already held, the page is only told
                    // getLocationSuccess(), with no coordinates. WebView methods must run on the
                    // UI thread, hence runOnUiThread.
                    if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:getLocationSuccess()");
                            }
                        });
                    } else {
                        // PermissionPageUtils receives a label and a purpose text. Only its getOk
                        // callback goes on to the runtime request, and a denial calls
                        // jumpPermissionPage again without a callback.
                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "定位", "用于提供信息服务", new PermissionPageUtils.Success() {
                            @Override
                            public void getOk() {
                                RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                rxPermissions
                                        .request(
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                        .subscribe(granted -> {
                                            if (granted) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mWebView.loadUrl("javascript:getLocationSuccess()");
                                                    }
                                                });
                                            } else {
                                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "定位","用于提供信息服务");
                                            }
                                        });
                            }
                        });
                    }
                    break;
                case "toCardHolder":
                    // Closes any AiCardActivity by name before opening a fresh one, then finishes
                    // this page. Here type is a String extra "1", and the msg text means
                    // "deleted".
                    ActivityCollector.finish("AiCardActivity");
                    Intent intent = new Intent(WebViewActivity.this, AiCardActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("msg", "已删除");
                    startActivity(intent);
                    finish();
                    break;
                case "dynamicDetails":
                    Intent intent1 = new Intent(WebViewActivity.this, PublishDetailsActivity.class);
                    intent1.putExtra("id", webBean.getId());
                    startActivity(intent1);
                    break;
                case "openLink":
                    // Opens linkUrl with linkTitle in LinkWebViewActivity; "topLink" does the same
                    // with url and title.
                    LinkWebViewActivity.start(WebViewActivity.this, webBean.getLinkUrl(), webBean.getLinkTitle());
                    break;
                case "nav":
                    // Everything below, including the installed-app scan, runs on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The installed-app list is read here only when QUERY_ALL_PACKAGES is
                            // already granted. Otherwise the else branch runs the same scan after
                            // a grant.
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.QUERY_ALL_PACKAGES) == PackageManager.PERMISSION_GRANTED) {
                                boolean AmapAppInstalled = false;
                                boolean BaiduAppInstalled = false;

                                // The two flags record which of the two map apps are installed,
                                // matched by exact package name. The loop keeps going after a
                                // match.
                                List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
                                for (ApplicationInfo packageInfo : packages) {
                                    if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                                        AmapAppInstalled = true; // 高德地图应用已安装
                                    } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                                        BaiduAppInstalled = true; // 百度地图应用已安装
                                    }
                                }

                                // With neither app installed, a toast asks the user to install a
                                // map app. Otherwise a sheet offers only the apps that were found.
                                if (!BaiduAppInstalled && !AmapAppInstalled) {
                                    ToastUtil.toastLongMessage("请先安装第三方地图软件");
                                } else {
                                    // Reuses the call-type sheet layout: the audio row becomes the
                                    // first map app's option and the video row the second's.
                                    // setCancelable(false) means only the three buttons close the
                                    // sheet.
                                    Dialog dialog = new BottomSheetDialog(WebViewActivity.this, R.style.BottomDialog);
                                    dialog.setContentView(R.layout.calling_choose_dialog);
                                    dialog.setCancelable(false);
                                    TextView tv_audio_type = dialog.findViewById(R.id.tv_audio_type);
                                    TextView tv_video_type = dialog.findViewById(R.id.tv_video_type);
                                    TextView tv_cancel_call = dialog.findViewById(R.id.tv_cancel_call);
                                    if (!BaiduAppInstalled) {
                                        tv_audio_type.setVisibility(View.GONE);
                                    }
                                    if (!AmapAppInstalled) {
                                        tv_video_type.setVisibility(View.GONE);
                                    }

                                    tv_audio_type.setText("百度地图");
                                    tv_video_type.setText("高德地图");

                                    tv_audio_type.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Builds a driving-route request to the destination
                                            // latitude, longitude and name taken from the bean,
                                            // and dismisses the sheet after handing it off.
                                            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + webBean.getDlat() + "," + webBean.getDlon() + "|name:" + webBean.getDname() + "&mode=driving");
                                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                            dialog.dismiss();
                                        }
                                    });

                                    tv_video_type.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Builds the route-plan request for the second app
                                            // with the same destination; dev=0 and t=0 are passed
                                            // as literals.
                                            Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication='DemoApp'&dlat=" + webBean.getDlat() + "&dlon=" + webBean.getDlon() + "&dev=0&t=0&dname=" + webBean.getDname());
                                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                            dialog.dismiss();
                                        }
                                    });

                                    tv_cancel_call.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // This branch repeats the scan and the sheet above inside the
                                // permission grant, so any change to one copy needs the same
                                // change in the other.
                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "读取已安装应用", "跳转导航应用", new PermissionPageUtils.Success() {
                                    @Override
                                    public void getOk() {
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        rxPermissions
                                                .request(
                                                        Manifest.permission.QUERY_ALL_PACKAGES
                                                )
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        boolean AmapAppInstalled = false;
                                                        boolean BaiduAppInstalled = false;
                                                        List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
                                                        for (ApplicationInfo packageInfo : packages) {
                                                            if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                                                                AmapAppInstalled = true; // 高德地图应用已安装
                                                            } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                                                                BaiduAppInstalled = true; // 百度地图应用已安装
                                                            }
                                                        }
                                                        if (!BaiduAppInstalled && !AmapAppInstalled) {
                                                            ToastUtil.toastLongMessage("请先安装第三方地图软件");
                                                        } else {
                                                            Dialog dialog = new BottomSheetDialog(WebViewActivity.this, R.style.BottomDialog);
                                                            dialog.setContentView(R.layout.calling_choose_dialog);
                                                            dialog.setCancelable(false);
                                                            TextView tv_audio_type = dialog.findViewById(R.id.tv_audio_type);
                                                            TextView tv_video_type = dialog.findViewById(R.id.tv_video_type);
                                                            TextView tv_cancel_call = dialog.findViewById(R.id.tv_cancel_call);
                                                            if (!BaiduAppInstalled) {
                                                                tv_audio_type.setVisibility(View.GONE);
                                                            }
                                                            if (!AmapAppInstalled) {
                                                                tv_video_type.setVisibility(View.GONE);
                                                            }

                                                            tv_audio_type.setText("百度地图");
                                                            tv_video_type.setText("高德地图");

                                                            tv_audio_type.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + webBean.getDlat() + "," + webBean.getDlon() + "|name:" + webBean.getDname() + "&mode=driving");
                                                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                                                                    dialog.dismiss();
                                                                }
                                                            });

                                                            tv_video_type.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication='DemoApp'&dlat=" + webBean.getDlat() + "&dlon=" + webBean.getDlon() + "&dev=0&t=0&dname=" + webBean.getDname());
                                                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                                                                    dialog.dismiss();
                                                                }
                                                            });

                                                            tv_cancel_call.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.show();

                                                        }
                                                    } else {
                                                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "读取已安装应用","跳转导航应用");
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                    break;
                case "contacts":
                    // Contacts are read on the UI thread, with one extra query per contact. The
                    // list is encoded twice, first to a JSON array and then as a JSON string
                    // literal, so getLinkList receives a quoted, escaped string that the page must
                    // parse itself. For example, the text [{...}] arrives as "[{...}]" with its
                    // inner quotes escaped.
                    if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<WebPhoneBean> phoneNumbers = getContacts(getContentResolver());
                                String contactsJson = new Gson().toJson(phoneNumbers);
                                mWebView.loadUrl("javascript:getLinkList(" + new Gson().toJson(contactsJson) + ")");
                            }
                        });
                    } else {
                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "通讯录","用于生成好友名片", new PermissionPageUtils.Success() {
                            @Override
                            public void getOk() {
                                RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                // The camera permission is requested together with contacts.
                                // RxPermissions request emits true only when every listed
                                // permission is granted, so refusing the camera also takes the
                                // denial branch.
                                rxPermissions
                                        .request(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_CONTACTS
                                        )
                                        .subscribe(granted -> {
                                            if (granted) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        List<WebPhoneBean> phoneNumbers = getContacts(getContentResolver());
                                                        String contactsJson = new Gson().toJson(phoneNumbers);
                                                        mWebView.loadUrl("javascript:getLinkList(" + new Gson().toJson(contactsJson) + ")");
                                                    }
                                                });
                                            } else {
                                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "通讯录","用于生成好友名片");
                                            }
                                        });
                            }
                        });
                    }
                    break;
                case "backEdit":
                    finish();
                    break;
                case "CallPhone":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hands the company id to FirmDialogs.showFirmCall on the UI thread.
                            FirmDialogs.showFirmCall(WebViewActivity.this, webBean.getCompanyId());
                        }
                    });
                    break;
                case "topLink":
                    LinkWebViewActivity.start(WebViewActivity.this, webBean.getUrl(), webBean.getTitle());
                    break;
                case "calculator":
                    // extracted opens NewSpecialActivity when a user id is stored and shows the
                    // login prompt otherwise.
                    extracted(WebViewActivity.this, webBean.getCode());
                    break;
                case "changeWebViewBackColor":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            View decorView = getWindow().getDecorView();
                            // A substring test on the front colour: any value containing the digit
                            // 0 gets dark status-bar icons through LIGHT_STATUS_BAR, and any other
                            // value gets light icons. "#000000" and "#ff0000" both count as dark,
                            // while "#ffffff" does not. Both flag sets keep LAYOUT_FULLSCREEN, so
                            // content draws under the status bar, and a null front colour throws.
                            if (webBean.getFrontColor().contains("0")) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            } else {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            }
                            if (!TextUtils.isEmpty(webBean.getBackgroundColor())) {
                                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"
                                // and throws IllegalArgumentException on anything else. An empty
                                // or null value skips the colour change.
                                int color = Color.parseColor(webBean.getBackgroundColor());
                                StatusBarUtil.setStatusBarColor(WebViewActivity.this, color);
                            }
                        }
                    });
                    break;
                case "showVipPop":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null msg shows the dialog for the dialog type alone. Any non-null
                            // msg, an empty one included, opens the dialog with that message.
                            if (webBean.getMsg() == null) {
                                VipPurchaseManager.getInstance().showVipDialogByProduct(WebViewActivity.this, webBean.getDialogType());
                            } else {
                                VipPurchaseManager.getInstance().openVipDialog(WebViewActivity.this, webBean.getDialogType(), webBean.getMsg());
                            }
                        }
                    });
                    break;
                case "addFriend":
                    // The source text means "added through an electronic card"; applyImUserId
                    // carries the IM account.
                    Intent intent3 = new Intent(WebViewActivity.this, AddFridenActivity.class);
                    intent3.putExtra("applyAddSource", "通过电子名片添加");
                    intent3.putExtra("applyImUserId", webBean.getImAccount());
                    startActivity(intent3);
                    break;
                case "addCardInRegister":
                    // Two calls run in sequence: initGroupByCategory("3") first, then the info
                    // request only if the first succeeds. If the first fails, a toast is all that
                    // happens and this page stays open. Once info answers, whatever the outcome,
                    // OrganizationBeanActivity is closed by name and this page finishes.
                    HttpGetMessage.getInstance().initGroupByCategory("3", new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            HttpGetMessage.getInstance().info(new ModelCallback<InfoBean>() {
                                @Override
                                public void onSuccess(InfoBean data) {
                                    ToastUtil.toastShortMessage("电子名片创建成功");
                                    // TrailActivity opens only when isTrial() is false, and it
                                    // receives the end date and the day count.
                                    if (!data.getData().isTrial()) {
                                        Intent intent = new Intent(WebViewActivity.this, TrailActivity.class);
                                        intent.putExtra("time", data.getData().getEndDate());
                                        intent.putExtra("day", data.getData().getDay());
                                        startActivity(intent);
                                    }
                                    ActivityCollector.finish("OrganizationBeanActivity");
                                    finish();
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                    ActivityCollector.finish("OrganizationBeanActivity");
                                    finish();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                    ActivityCollector.finish("OrganizationBeanActivity");
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                    break;
                case "saveContacts":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // WRITE_CONTACTS is checked on the UI thread. Each entry is passed to
                            // addContact, which queues its inserts on a pool thread.
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                List<WebBean.Contacts> data = webBean.getContacts();
                                if (data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        addContact(WebViewActivity.this, data.get(i).getName(), data.get(i).getPhone());
                                    }
                                }
                                // The toast counts every entry as added and reports 0 failures. It
                                // is shown before the background inserts run and does not depend
                                // on their outcome; a null list reports 0.
                                ToastUtil.toastLongMessage("添加成功" + (data == null ? 0 : data.size()) + "条 添加失败0条");
                            } else {
                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "通讯录","导入电话号", new PermissionPageUtils.Success() {
                                    @Override
                                    public void getOk() {
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        rxPermissions
                                                .request(
                                                        Manifest.permission.WRITE_CONTACTS
                                                )
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        List<WebBean.Contacts> data = webBean.getContacts();
                                                        if (data != null) {
                                                            for (int i = 0; i < data.size(); i++) {
                                                                addContact(WebViewActivity.this, data.get(i).getName(), data.get(i).getPhone());
                                                            }
                                                        }
                                                        ToastUtil.toastLongMessage("添加成功" + (data == null ? 0 : data.size()) + "条 添加失败0条");
                                                    } else {
                                                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "通讯录","导入电话号");
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                    break;
                case "payType":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // targetIntent is a field reused by every payType request. The target
                            // decides the extras: entRisk joins three values with commas, so 2, 5
                            // and 1 become "2,5,1". morePhone adds contact data, relation and
                            // currency add a title, and other targets carry only type. A null
                            // target throws at the switch.
                            targetIntent = new Intent(WebViewActivity.this, WebNewSpecialActivity.class);
                            targetIntent.putExtra("type", webBean.getTarget());
                            switch (webBean.getTarget()) {
                                case "entRisk":
                                    targetIntent.putExtra("number", webBean.getJudicial() + "," + webBean.getManage() + "," + webBean.getRelation());
                                    break;
                                case "morePhone":
                                    targetIntent.putExtra("contactsNum", webBean.getContactsNum());
                                    targetIntent.putExtra("company", webBean.getCompany());
                                    targetIntent.putExtra("contactsList", webBean.getContactsList());
                                    break;
                                case "relation":
                                case "currency":
                                    targetIntent.putExtra("title", webBean.getTitle());
                                    break;
                            }
                            startActivity(targetIntent);
                        }
                    });
                    break;
                case "forward":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Copies the card fields into a CardHolderBean.DataBean for
                            // ForwardDialog, which opens in "card" mode.
                            CardHolderBean.DataBean model = new CardHolderBean.DataBean();
                            model.setPost(webBean.getPost());
                            model.setOrgName(webBean.getOrgName());
                            model.setAvatar(webBean.getAvatar());
                            model.setUserId(webBean.getUserId());
                            model.setUserCenterAvatar(webBean.getUserCenterAvatar());
                            model.setId(webBean.getId());
                            model.setNickName(webBean.getNickName());
                            model.setDept(webBean.getDept());
                            model.setEmail(webBean.getEmail());
                            model.setPhone(webBean.getPhone());
                            model.setAddress(webBean.getAddress());
                            model.setUserName(webBean.getUserName());
                            // Concatenating with "" turns the flag into its string form, and
                            // cardStyle lands in the model's type.
                            model.setIfOpened(webBean.getIfOpened() + "");
                            model.setIfMyself(webBean.getIfMyself());
                            model.setType(webBean.getCardStyle());
                            ForwardDialog dialog = ForwardDialog.newInstance("card", model);
                            dialog.show(getSupportFragmentManager(), dialog.getTag());
                        }
                    });
                    break;
                case "openOtherCard":
                    Intent intent2 = new Intent(WebViewActivity.this, SCardActivity.class);
                    intent2.putExtra("userid", webBean.getUserId());
                    startActivity(intent2);
                    break;
                case "openWeChat":
                    // The switch is case-sensitive. "openWeChat" only opens the app through
                    // WxShareHelper, while "openWechat" below builds and sends a web-page share.
                    WxShareHelper.openWeChat();
                    break;
                case "openWechat":
                    // When a nested shareMsg is present, its link, company name, description and
                    // logo are used; otherwise the same fields come from the top level of the
                    // bean. The thumbnail comes from UrltoBitmap.downloadImage, called directly on
                    // the bridge thread.
                    if (webBean.getShareMsg() != null) {
                        WXWebpageObject webPage = new WXWebpageObject();
                        webPage.webpageUrl = webBean.getShareMsg().getLink();
                        WXMediaMessage msg = new WXMediaMessage(webPage);
                        msg.title = webBean.getShareMsg().getCompanyName();
                        msg.description = webBean.getShareMsg().getDesc();
                        msg.setThumbImage(UrltoBitmap.downloadImage(webBean.getShareMsg().getLogo()));
                        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the transaction id, so
                        // requests sent in different milliseconds get distinct ids.
                        sendReq.transaction = String.valueOf(System.currentTimeMillis());
                        sendReq.message = msg;
                        sendReq.scene = SendMessageToWX.Req.WXSceneSession; // 分享到会话
                        // 通过 WXAPI 发送分享
                        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID", true);
                        // The third argument to createWXAPI asks the SDK to check the app
                        // signature. The request goes to the chat-session scene set above.
                        api.sendReq(sendReq);
                    } else {
                        WXWebpageObject webPage = new WXWebpageObject();
                        webPage.webpageUrl = webBean.getLink();
                        WXMediaMessage msg = new WXMediaMessage(webPage);
                        msg.title = webBean.getCompanyName();
                        msg.description = webBean.getDesc();
                        msg.setThumbImage(UrltoBitmap.downloadImage(webBean.getLogo()));

                        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
                        sendReq.transaction = String.valueOf(System.currentTimeMillis());
                        sendReq.message = msg;
                        sendReq.scene = SendMessageToWX.Req.WXSceneSession; // 分享到会话

                        // 通过 WXAPI 发送分享
                        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID", true);
                        api.sendReq(sendReq);
                    }
                    break;
                case "shapewx":
                    // Fetches the other user's profile by tenant and user id, then shows the share
                    // sheet. Both failure callbacks are empty, so an error gives the user no
                    // feedback.
                    HttpGetMessage.getInstance().otheruserInfo(webBean.getTenantId(), webBean.getUserId(), new ModelCallback<UserinfoBean>() {
                        @Override
                        public void onSuccess(UserinfoBean data) {
                            showWxCard(data.getData(), webBean.getUserId(), webBean.getTenantId());
                        }

                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                    break;
                case "switchAtlas":
                    Intent Intent5 = new Intent(WebViewActivity.this, SearchFirmActivity.class);
                    startActivity(Intent5);
                    break;
                case "lxxGetFile":
                    // Each kind maps to a request code: image 1, camera 2, video 3, file 4.
                    // onActivityResult Base64-encodes the result and calls the page's lxxSetFile
                    // with the kind and the data. An unknown fileType throws IllegalStateException
                    // on the bridge thread, and a null one throws NullPointerException.
                    switch (webBean.getFileType()) {
                        case "image":
                            // 从相册获取图片
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // 权限已获取
                                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // ACTION_PICK on the external images collection lets the user
                                // choose one picture.
                                startActivityForResult(pickIntent, 1);
                            } else {
                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储","用于存储图片", new PermissionPageUtils.Success() {
                                    @Override
                                    public void getOk() {
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        // The first getOk opens a second jumpPermissionPage with
                                        // the same texts, and only that inner getOk requests
                                        // READ_EXTERNAL_STORAGE.
                                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                            @Override
                                            public void getOk() {
                                                rxPermissions
                                                        .request(
                                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                                        )
                                                        .subscribe(granted -> {
                                                            if (granted) {
                                                                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                                startActivityForResult(pickIntent, 1);
                                                            } else {
                                                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储","用于存储图片");
                                                            }
                                                        });
                                            }
                                        });

                                    }
                                });
                            }
                            break;
                        case "camera":
                            // 拍照获取图片
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // 权限已获取
                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // resolveActivity returns null when no app handles image capture.
                                // In that case nothing starts and the page gets no reply.
                                if (captureIntent.resolveActivity(getPackageManager()) != null) {
                                    File photoFile = null;
                                    try {
                                        // createImageFile also stores the file in cameraImageFile,
                                        // which onActivityResult reads for request 2. An
                                        // IOException is printed and the capture is skipped.
                                        photoFile = createImageFile();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                    if (photoFile != null) {
                                        // The authority, package name plus ".fileprovider", must
                                        // match a FileProvider declared in the manifest, or
                                        // getUriForFile throws. The content Uri lets the camera
                                        // app write into this app's own external folder.
                                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".fileprovider", photoFile));
                                        startActivityForResult(captureIntent, 2);
                                    }
                                }
                            } else {
                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "相机,存储", "用于拍摄照片和存储图片", new PermissionPageUtils.Success() {
                                    @Override
                                    public void getOk() {
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        rxPermissions
                                                .request(
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                )
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        if (captureIntent.resolveActivity(getPackageManager()) != null) {
                                                            File photoFile = null;
                                                            try {
                                                                photoFile = createImageFile();
                                                            } catch (IOException ex) {
                                                                ex.printStackTrace();
                                                            }
                                                            if (photoFile != null) {
                                                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".fileprovider", photoFile));
                                                                startActivityForResult(captureIntent, 2);
                                                            }
                                                        }
                                                    }else{
                                                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "相机,存储", "用于拍摄照片和存储图片");
                                                    }
                                                });
                                    }
                                });

                            }

                            break;
                        case "video":
                            // 拍摄视频获取
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // 权限已获取
                                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // No EXTRA_OUTPUT is given, so the recorded video's Uri comes back
                                // in the result Intent for request 3.
                                if (videoIntent.resolveActivity(getPackageManager()) != null) {
                                    startActivityForResult(videoIntent, 3);
                                }
                            } else {
                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "相机,麦克风,存储", "用于拍照、录制视频和存储图片", new PermissionPageUtils.Success() {
                                    @Override
                                    public void getOk() {
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        rxPermissions
                                                .request(
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.RECORD_AUDIO,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                )
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                                        if (videoIntent.resolveActivity(getPackageManager()) != null) {
                                                            startActivityForResult(videoIntent, 3);
                                                        }
                                                    }else{
                                                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "相机,麦克风,存储", "用于拍照、录制视频和存储图片");
                                                    }
                                                });
                                    }
                                });

                            }
                            break;
                        case "file":
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // 权限已获取
                                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                // Any MIME type may be picked.
                                fileIntent.setType("*/*");
                                startActivityForResult(fileIntent, 4);
                            } else {
                                PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                    @Override
                                    public void getOk() {
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        rxPermissions
                                                .request(
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                )
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                                        fileIntent.setType("*/*");
                                                        startActivityForResult(fileIntent, 4);
                                                    }else{
                                                        PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储", "用于存储图片");
                                                    }
                                                });
                                    }
                                });
                            }
                            break;
                        default:
                            // Thrown on the bridge thread, with no handler around it in this
                            // class.
                            throw new IllegalStateException("Unexpected value: " + webBean.getFileType());
                    }
                    break;
            }
        }
    }
    private void finishSelf() {
        finish();
    }
    /**
     * reload starts asynchronously, then the error group hides and the WebView shows again. If the
     * starting address fails again, onReceivedError brings the group back.
     */
    private void reloadPage() {
        mWebView.reload();
        group.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDestroy() {
        // Every destroy posts a WEBVIEW_CARD ClickEvent on the default EventBus.
        super.onDestroy();
        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.WEBVIEW_CARD,null,""));
        WebView webView = findViewById(R.id.webview);
        if (webView != null) {
            // Calls the page's saveDraft function before the static reference is dropped.
            webView.loadUrl("javascript:saveDraft()");
            // Clears the static field only when it still points at this instance's WebView. A
            // newer instance that took the field over in onResume keeps its reference.
            if (mWebView == webView) {
                mWebView = null;
            }
            // Sets fullscreen layout with dark status-bar icons on this window, the same
            // combination that changeWebViewBackColor uses for colours containing 0.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reclaims the static field each time this instance comes to the front. With several
        // instances stacked, the visible one receives calls made through the static field.
        mWebView = findViewById(R.id.webview);
    }

    /**
     * Walks every contact, then queries its phone rows by contact id, giving one entry per
     * non-empty number. A contact with two numbers yields two entries and one with none yields
     * nothing. Each contact costs an extra query, each cursor is closed once read, and a null
     * contacts cursor gives an empty list.
     */
    public static List<WebPhoneBean> getContacts(ContentResolver contentResolver) {
        List<WebPhoneBean> phoneList = new ArrayList<>();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = getCursorString(cursor, ContactsContract.Contacts.DISPLAY_NAME);
                String contactId = getCursorString(cursor, ContactsContract.Contacts._ID);
                Cursor phoneCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " =?",
                        new String[]{contactId},
                        null
                );

                if (phoneCursor != null) {
                    while (phoneCursor.moveToNext()) {
                        String phoneNumber = getCursorString(phoneCursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            phoneList.add(new WebPhoneBean(name, phoneNumber));
                        }
                    }
                    phoneCursor.close();
                }
            }
            cursor.close();
        }
        return phoneList;
    }

    /**
     * getColumnIndex returns -1 for an unknown column, which becomes "" here instead of an
     * exception. A present column holding null still returns null.
     */
    public static String getCursorString(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return cursor.getString(columnIndex);
        }
        return "";
    }

    /**
     * synchronized covers only the queuing of the task. The inserts run later on the
     * ThreadPoolUtil pool and can overlap with those from other calls. The caller needs
     * WRITE_CONTACTS.
     */
    public static synchronized void addContact(Activity context, String name, String phone) {

        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                // A raw contact with no account columns is inserted first so its id can link the
                // name row and the phone row. parseId throws if this insert returned null.
                Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
                long rawContactId = ContentUris.parseId(rawContactUri);
                values.clear();

                // The name row holds a StructuredName with the display name.
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
                context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                values.clear();

                // The phone row stores the number as a mobile number.
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }
        });
    }
    /**
     * Reuses the call-type sheet for the file chooser: the first row runs launchCamera, the second
     * runs launchGallery, and cancel answers multiFileCallback with null. setCancelable(false)
     * means the sheet cannot be dismissed without one of these three.
     */
    public final void showChooserDialog(String type, String s) {
        final Dialog dialog = new BottomSheetDialog(WebViewActivity.this, R.style.BottomDialog);

        dialog.setContentView(R.layout.calling_choose_dialog);
        dialog.setCancelable(false);

        TextView tv_audio_type = dialog.findViewById(R.id.tv_audio_type);
        TextView tv_video_type = dialog.findViewById(R.id.tv_video_type);
        TextView tv_cancel_call = dialog.findViewById(R.id.tv_cancel_call);

        tv_audio_type.setText(type);
        tv_video_type.setText(s);


        tv_audio_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCamera();
                dialog.dismiss();
            }
        });

        tv_video_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchGallery();
                dialog.dismiss();
            }
        });

        tv_cancel_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null tells the WebView that no file was chosen, so the page's input can open the
                // chooser again.
                multiFileCallback.onReceiveValue(null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public final void launchCamera() {
        // 请求相机和存储权限
        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
        // Camera and READ_EXTERNAL_STORAGE must both be held for the direct path. Otherwise the
        // PermissionPageUtils.Fail callback uses getOk to go on to the request and fail to answer
        // the callback with null.
        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 权限已获取
            cameraImageUri = createImageUri();
            // TakePicture writes into the MediaStore row just created and reports through
            // onPickResult.
            cameraLauncher.launch(cameraImageUri);

        } else {
            PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "相机,存储", "用于拍摄照片和存储图片", new PermissionPageUtils.Fail() {
                @Override
                public void getOk() {
                    rxPermissions
                            .request(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe(granted -> {
                                if (granted) {
                                    cameraImageUri = createImageUri();
                                    cameraLauncher.launch(cameraImageUri);
                                }else{
                                    // After a refused request the permission page is shown again.
                                    // Its fail answers the page with null, and its getOk does
                                    // nothing.
                                    PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "相机,存储", "用于拍摄照片和存储图片", new PermissionPageUtils.Fail() {
                                        @Override
                                        public void fail() {
                                            multiFileCallback.onReceiveValue(null);
                                        }

                                        @Override
                                        public void getOk() {

                                        }
                                    });
                                }
                            });
                }

                @Override
                public void fail() {
                    multiFileCallback.onReceiveValue(null);
                }
            });
        }
    }

    /**
     * Opens a single-image picker under request code 100, whose result onActivityResult passes to
     * handleChooserResult.
     */
    public final void launchGallery() {
        // 请求读取权限
        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_PICK);
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(galleryIntent, 100);
        } else {
            PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Fail() {
                @Override
                public void getOk() {
                    rxPermissions
                            .request(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent galleryIntent = new Intent();
                                    galleryIntent.setType("image/*");
                                    galleryIntent.setAction(Intent.ACTION_PICK);
                                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                    startActivityForResult(galleryIntent, 100);
                                }else{
                                    PermissionPageUtils.jumpPermissionPage(WebViewActivity.this, "存储","用于存储图片", new PermissionPageUtils.Fail() {
                                        @Override
                                        public void fail() {
                                            multiFileCallback.onReceiveValue(null);
                                        }

                                        @Override
                                        public void getOk() {

                                        }
                                    });
                                }
                            });
                }

                @Override
                public void fail() {
                    multiFileCallback.onReceiveValue(null);
                }
            });

        }
    }

    public final File createImageFile() throws IOException {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
        // appends random digits and ".jpg", so two captures in the same second still get different
        // files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // An app-specific external folder, which needs no storage permission. If it is
        // unavailable, getExternalFilesDir returns null and createTempFile falls back to the
        // default temporary directory.
        File storageDir = getExternalFilesDir("images");
        cameraImageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return cameraImageFile;
    }

    public final Uri createImageUri() {
        ContentValues values = new ContentValues();
        // The display name is the "yyyy-MM-dd HH:mm:ss" timestamp followed directly by
        // new_image.jpg, with no separator.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, DateUtil2.getCurrentTimestamp("yyyy-MM-dd HH:mm:ss") + "new_image.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Returns the Uri of the new row, or null if the insert fails.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * First tries the DATA column for a direct path and uses it only if that file can be read.
     * Otherwise, including for Uris whose provider lacks that column, it falls back to
     * FileUtil.uriToFile.
     */
    public final File getFileFromUri(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        String filePath = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        if (filePath != null && new File(filePath).canRead()) {
            return new File(filePath);
        }
        return FileUtil.uriToFile(this, uri);
    }
    public String encodeFileToBase64(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        // The whole file is held as one byte array sized from file.length() cast to int, so this
        // suits small files. Base64 then adds a third, so a 3 MB file becomes about 4 MB of text.
        byte[] bytes = new byte[(int) file.length()];
        fileInputStream.read(bytes);
        fileInputStream.close();
        // NO_WRAP keeps line breaks out of the javascript: URL the result is spliced into. The
        // Base64 alphabet has no quote character, so the text cannot end the single-quoted
        // argument early.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Looks up the WebView by id instead of using the static field, so history checks act on
        // this instance's view.
        WebView webView = findViewById(R.id.webview);
        // 设置按下返回键的响应事件
        if (keyCode == KeyEvent.KEYCODE_BACK && url.contains("isNewUser=1")) {
            // With isNewUser=1 anywhere in url, the back key asks the page to save a draft,
            // finishes every activity and kills the process. Nothing after this block runs in that
            // case, and web history is never walked.
            if (mWebView != null) {
                mWebView.loadUrl("javascript:saveDraft()");
            }
            ActivityCollector.finishAll();
            EnvironmentUtil.exit();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // Otherwise back steps through the page's history first. The default behaviour, closing
        // the activity, applies only when there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // 返回网页上一页
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void onPickResult(Boolean result){
        // On true the page gets a one-element array holding cameraImageUri. On false, such as
        // after a cancelled capture, it gets null. Either way the callback is cleared, so the next
        // file input starts fresh.
        if (result){
            Uri[] uries = new Uri[1];
            uries[0] = cameraImageUri;
            multiFileCallback.onReceiveValue(uries);
            multiFileCallback=null;
        }else{
            multiFileCallback.onReceiveValue(null);
            multiFileCallback=null;
        }

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleChooserResult(int requestCode, int resultCode, Intent data) throws IOException {
        if (requestCode != 100 && multiFileCallback == null) {
            if (resultCode == 101 && requestCode == 101){
                if (data != null) {
                    if (forwardMessages == null || forwardMessages.isEmpty()) {
                        return;
                    }
                    HashMap<String, Boolean> hashMap = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
                    if (hashMap != null && !hashMap.isEmpty()) {
                        for (Map.Entry<String, Boolean> entry : hashMap.entrySet()) {
                            boolean isGroup = entry.getValue();
                            String id = entry.getKey();
                            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                            v2TIMOfflinePushInfo.setExt(new Gson().toJson("[企业名片]").getBytes());
                            v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
                            V2TIMManager.getMessageManager().sendMessage(forwardMessages.get(0), isGroup ? null : id, isGroup ? id : null, 0,
                                    false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            ToastUtil.toastLongMessage(desc + code);
                                        }

                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        }

                                        @Override
                                        public void onProgress(int progress) {

                                        }
                                    });
                        }
                    }
                }
            }
            return;
        }

        // results stays null unless the result is RESULT_OK, and the page reads null as no
        // selection.
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            // A successful result with no Intent falls back to photoUri.
            if (data == null) {
                results = new Uri[]{photoUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // All clip items are collected first, but a non-null data string then replaces
                // them with that single Uri. One picked image gives a one-element array; several
                // picks survive only when the Intent carries no data string.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Answered once and then cleared, so a later chooser request cannot reuse a spent
        // callback.
        multiFileCallback.onReceiveValue(results);
        multiFileCallback = null;
    }
    public static void extracted(Activity activity, String target) {
        String userID = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
        // An empty stored user id counts as logged out and brings up the one-key login instead of
        // opening NewSpecialActivity.
        if (userID.equals("")) {
            LoginHelper.showOneKeyLogin(null,true);
        } else {
            Intent intent = new Intent(activity, NewSpecialActivity.class);
            activity.startActivity(intent);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // A result for request 100 is dropped when neither callback is waiting.
            if (singleFileCallback == null && multiFileCallback == null) {
                return;
            }
            Uri results = null;
            // Check that the response is a good one
            if (data != null && resultCode == RESULT_OK) {
                results = data.getData();
            }
            if (multiFileCallback != null) {
                try {
                    handleChooserResult(requestCode, resultCode, data);
                } catch (IOException e) {
                    // An IOException from handleChooserResult is rethrown unchecked on the UI
                    // thread.
                    throw new RuntimeException(e);
                }
            } else if (singleFileCallback != null) {
                singleFileCallback.onReceiveValue(results);
                singleFileCallback = null;
            }
        }

        // The forward selector replies with result code 101 rather than RESULT_OK. Its map pairs
        // each conversation id with a group flag. The prepared card goes to every entry, passed as
        // groupID for groups and as userID otherwise. A send error shows a toast with the
        // description followed by the code.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                if (forwardMessages == null || forwardMessages.isEmpty()) {
                    return;
                }
                HashMap<String, Boolean> hashMap = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
                if (hashMap != null && !hashMap.isEmpty()) {
                    for (Map.Entry<String, Boolean> entry : hashMap.entrySet()) {
                        boolean isGroup = entry.getValue();
                        String id = entry.getKey();
                        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                        v2TIMOfflinePushInfo.setExt(new Gson().toJson("[企业名片]").getBytes());
                        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
                        V2TIMManager.getMessageManager().sendMessage(forwardMessages.get(0), isGroup ? null : id, isGroup ? id : null, 0,
                                false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtil.toastLongMessage(desc + code);
                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }
                                });
                    }
                }
            }
        }

        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
          File imageFile=  getFileFromUri(data.getData());
            String base64Data = null;
            try {
                base64Data = encodeFileToBase64(imageFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Passes the Base64 text of the picked image to lxxSetFile with the kind 'image'.
            // mWebView must still be set when the result arrives.
            mWebView.loadUrl("javascript:lxxSetFile('image','" + base64Data + "')");
        }
        // There is no data check here: the encoded content comes from the file stored by
        // createImageFile, which the camera wrote through EXTRA_OUTPUT.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String base64Data = null;
            try {
                base64Data = encodeFileToBase64(cameraImageFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            mWebView.loadUrl("javascript:lxxSetFile('camera','" + base64Data + "')");
        }
        // The video Uri from the result is resolved to a file and its whole content is encoded,
        // which can make a very long javascript: URL.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            File videoFile = getFileFromUri(data.getData());
            String base64Data = null;
            try {
                base64Data = encodeFileToBase64(videoFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            mWebView.loadUrl("javascript:lxxSetFile('video','" + base64Data + "')");
        }
        // Follows the same path as image, with the kind 'file'.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            File imageFile=  getFileFromUri(data.getData());
            String base64Data = null;
            try {
                base64Data = encodeFileToBase64(imageFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            mWebView.loadUrl("javascript:lxxSetFile('file','" + base64Data + "')");
        }

    }
    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        super.onClickEvent(clickEvent);
        // On a LOGIN event this page finishes whenever the static field is set, even if it
        // currently points at another instance's WebView.
        if (clickEvent.type == ClickEvent.EventType.LOGIN){
            if (mWebView!=null){
                finish();
            }
        }
    }
    /**
     * Builds an off-screen card view from the fetched profile, then shows a share sheet. The first
     * option dismisses the sheet, renders that view to a bitmap and shares it with the profile
     * JSON through WxShareHelper. The second option and close only dismiss the sheet.
     */
    public final void showWxCard(UserinfoBean.DataBean data, String userId, String tenantId) {
        View inflate = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.wx_card_shape, null);
        TextView textView = inflate.findViewById(R.id.user_name);
        TextView user_post = inflate.findViewById(R.id.user_post);
        TextView user_firm = inflate.findViewById(R.id.user_firm);
        ImageView user_icon = inflate.findViewById(R.id.user_icon);
        textView.setText(data.getRealName());
        user_firm.setText(data.getTenantName());
        // Glide loads the avatar asynchronously and shows the app icon if loading fails.
        Glide.with(this)
                .load(data.getAvatar())
                .error(getResources().getDrawable(R.drawable.icon))
                .into(user_icon);
        // The post view keeps its layout text when the post is empty, and a null post throws.
        if (!data.getPost().equals("")) {
            user_post.setText(data.getPost());
        }
        String comid = data.getCompany_id();
        String phone = data.getPhone();
        String companyLogo = data.getTenantLogo();
        String companyName = data.getTenantName();
        String realName = data.getRealName();
        String postName = data.getPost();
        // The enterprise email is used when it is non-empty; otherwise the personal email is used.
        String entEmail = data.getEntEmail().equals("") ? data.getEmail() : data.getEntEmail();
        String address = data.getTenantAddress();
        String avatar = data.getAvatar();
        // The tenant id fills the wxId slot of WxShapeBean.
        String wxId = tenantId;
        WxShapeBean wxShapeBean = new WxShapeBean(comid, userId, phone, companyLogo, companyName, realName, postName, entEmail, address, wxId, avatar);
        String json = new Gson().toJson(wxShapeBean);

        final Dialog dialog = new BottomSheetDialog(WebViewActivity.this, R.style.BottomDialog);

        dialog.setContentView(R.layout.card_shape);
        ImageView wx_card = dialog.findViewById(R.id.wx_card);
        ImageView peng_card = dialog.findViewById(R.id.peng_card);
        TextView close = dialog.findViewById(R.id.close);
        RxViewUtil.RxViewOnclick(wx_card, () -> {
            dialog.dismiss();
            Bitmap bitmap = ScreenshotUtil.convertViewToBitmap(inflate);
            WxShareHelper.shareCardThumbnail(bitmap, 0, json);
        });
        RxViewUtil.RxViewOnclick(peng_card, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(close, () -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
