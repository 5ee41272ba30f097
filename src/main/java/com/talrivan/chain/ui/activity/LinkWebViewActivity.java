/*
 * Shows a web page in a WebView, taking the address and heading from the "url" and "title" extras
 * that start() puts into the intent. initViews binds the views and buttons, handleIntent reads the
 * extras, and initEvents loads the page, configures settings and attaches the clients and a
 * JavaScript bridge. When the main page fails to load, an error panel replaces the WebView until
 * the user retries. When the page asks for a file, the pending callback is stored, a dialog offers
 * camera or album, both launch with request code 100, and onActivityResult passes the chosen Uris
 * back through handleFileResult, which clears the callback.
 */
package com.talrivan.chain.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.WebBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.StatusBarUtil;

import app.util.ImageCropUtil;
import app.util.PermissionRequester;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import java.io.File;

/**
 * 链接详情
 */
public class LinkWebViewActivity extends BaseActivity {

    public WebView webView;
    public String url;
    /**
     * Error panel, made visible by MyWebViewClient when the main URL fails and hidden again by
     * reloadAndShowWeb.
     */
    public Group group;
    public String title;
    public TextView notWorkRefresh;
    public ImageView returnButton;
    public ImageView refreshButton;

    private void closeSelf() {
        finish();
    }

    private void reloadPage() {
        webView.reload();
    }

    /**
     * Used by the error panel's retry control: it reloads the page and swaps the panel back out
     * for the WebView.
     */
    private void reloadAndShowWeb() {
        webView.reload();
        group.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * The extra keys "url" and "title" must match the keys handleIntent reads.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, LinkWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Reads from getIntent() instead of the parameter, so the values come from the intent that
        // launched the activity.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initEvents() {
        ((TextView) findViewById(R.id.top_title)).setText(title);
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        // Wide viewport together with overview mode makes a page that is wider than the screen
        // open zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 支持缩放，默认为true。
        settings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // File access is on, but pages loaded from file URLs may not read other files or content
        // from other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        // Page script reaches JsBridge as window.$Android, for example
        // $Android.TalriVanInteraction(jsonString).
        webView.addJavascriptInterface(new JsBridge(), "$Android");
    }

    @Override
    public void initViews() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        webView = findViewById(R.id.webview);
        group = findViewById(R.id.group);
        notWorkRefresh = findViewById(R.id.notwork_frush);
        returnButton = findViewById(R.id.top_return);
        refreshButton = findViewById(R.id.top_refresh);
        RxViewUtil.RxViewOnclick(returnButton, () -> closeSelf());
        RxViewUtil.RxViewOnclick(refreshButton, () -> reloadPage());
        RxViewUtil.RxViewOnclick(notWorkRefresh, () -> reloadAndShowWeb());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkweb_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView's history. Only when no history is
        // left does the activity's default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            String string = request.getUrl().toString();
            // Only a failure of the main URL shows the error panel. A failed sub-resource, such as
            // an image with another address, leaves the page visible.
            if (string.equals(url)) {
                group.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.trim().contains("?doc_id=")) {

            }
            // Links starting with "tel" go to the system as an ACTION_VIEW intent, and returning
            // true stops the WebView from loading them. Any other URL returns false and loads in
            // the WebView.
            if (url.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                return true;
            }
            return false;
        }
    }

    public ValueCallback<Uri> filePathCallback;
    /**
     * The page's pending multi-file request. It is non-null from onShowFileChooser until
     * handleFileResult delivers a result.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Set by openCamera. It is the fallback result when the capture returns no data.
     */
    public Uri cameraImageUri;

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this activity will answer the stored callback
            // later.
            LinkWebViewActivity.this.filePathCallbacks = filePathCallback;
            showChooseDialog("拍照", "从相册选择");
            return true;
        }
    }

    public class JsBridge {

        @JavascriptInterface
        public void TalriVanInteraction(String reqeustStr) {
            // Runs on the WebView's bridge thread, not the UI thread. The JSON is mapped onto
            // WebBean and its type picks the action: "backEdit" closes the page, "webLogout" logs
            // out and then closes, "telprompt" opens the dialer, and any other type does nothing.
            WebBean bean = new Gson().fromJson(reqeustStr, WebBean.class);
            switch (bean.getType()) {
                case "backEdit":
                    finish();
                    break;
                case "webLogout":
                    LogoutUtil.getInstance().logout();
                    finish();
                    break;
                case "telprompt":
                    PermissionRequester.getInstance().requestPermissions(LinkWebViewActivity.this, new String[]{
                                    "android.permission.CALL_PHONE",
                                    "android.permission.READ_PHONE_STATE"
                            },
                            new PermissionRequester.PermissionCallback() {
                                @Override
                                public void passPermissons() {
                                    // ACTION_DIAL opens the dialer with "tel:" plus the number
                                    // from the message already entered, without placing the call.
                                    // It runs only after the permission check passes.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTelprompt()));
                                    startActivity(intent);
                                }
                            });
                    break;
            }
        }
    }

    /**
     * API >= 21(Android 5.0)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileResult(int requestCode, int resultCode, Intent intent) {
        // Request code 100 is shared by the camera and the album, so both results arrive here.
        if (requestCode == 100 && filePathCallbacks != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // A successful result with no intent is treated as a camera capture, whose image
                // was written to cameraImageUri.
                if (intent == null) {
                    results = new Uri[]{cameraImageUri}; //result single file.
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-select from the album arrives as ClipData, one Uri per item. If a
                    // data string is also present, the single Uri below replaces the list. For
                    // example, three clip items and no data string give three Uris.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()]; //result multiple files.
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)}; //result single file.
                    }
                    if (results == null) {
                        results = new Uri[]{cameraImageUri}; //result single file.
                    }
                }
            }
            // A result that is not OK leaves results null, which tells the page the choice was
            // cancelled. Clearing the field lets the next chooser request start fresh.
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }
    }

    public final void openAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Allows several images to be picked. handleFileResult reads them from ClipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // 这里requestCode和打开摄像头时的requestCode保持一样
        startActivityForResult(intent, 100);
    }

    public final void showChooseDialog(String firstType, String secondType) {
        // The dialog below is built right after this call and not inside the callback, so it
        // appears whether or not the permissions are granted.
        PermissionRequester.getInstance().requestPermissions(LinkWebViewActivity.this, new String[]{
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE"
                },
                new PermissionRequester.PermissionCallback() {
                    @Override
                    public void passPermissons() {

                    }
                });
        //显示
        Dialog dialog = new BottomSheetDialog(LinkWebViewActivity.this, R.style.BottomDialog);
        dialog.setContentView(R.layout.calling_choose_dialog);
        // Not cancelable, so the dialog closes only through one of its three buttons.
        dialog.setCancelable(false);
        TextView tablecall = (TextView) dialog.findViewById(R.id.tv_audio_type);
        TextView meetingcall = (TextView) dialog.findViewById(R.id.tv_video_type);
        TextView cancelcall = (TextView) dialog.findViewById(R.id.tv_cancel_call);

        // The first label opens the camera and the second opens the album. Both close the dialog
        // after launching.
        tablecall.setText(firstType);
        meetingcall.setText(secondType);
        tablecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
                dialog.dismiss();
            }
        });
        meetingcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlbum();
                dialog.dismiss();
            }
        });
        cancelcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filePathCallbacks.onReceiveValue(null);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void openCamera() {
        // The photo file sits in the external storage root, named by the current time in
        // milliseconds, which keeps the name unique for each capture.
        File imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        cameraImageUri = Uri.fromFile(imageFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", imageFile);
        }
        ImageCropUtil.startCameraCapture(this, cameraImageUri, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Acts only while the page is waiting for a file. Otherwise a code-100 result is
            // ignored.
            if (filePathCallback != null || filePathCallbacks != null) {
                Uri result = null;
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                // The multi-Uri callback takes priority. The single-Uri callback gets
                // data.getData() only when no multi-Uri request is pending.
                if (filePathCallbacks != null) {
                    handleFileResult(requestCode, resultCode, data);
                } else {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                }
            }
        }
    }
}
