/*
 * Displays a report from the url intent extra in a WebView by passing the encoded address to an
 * online preview page, and offers sharing and downloading through a bottom sheet. The title extra
 * replaces the layout's title only when it is non-empty. Share and download both resolve a file
 * name first, from the full_file_name extra reduced to its last path segment by toFileName, or
 * else from the url. They then hand the url and that name to DownloadUtil. onDestroy clears and
 * destroys the WebView after the base class has run.
 */
package com.talrivan.chain.ui.activity.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.BottomSheetActions;
import app.util.DialogUtil;
import app.util.DownloadNotifier;
import app.util.DownloadUtil;
import app.util.UrlEncoder;
import app.util.FileNameUtil;
import app.wxshare.WxShareHelper;

import java.io.File;

public class ReportDetailActivity extends BaseActivity {

    public WebView webView;
    public String previewUrl;
    /**
     * Raw report address from the intent; downloads use it as is, while only its encoded form goes
     * to the preview page.
     */
    public String url;
    public ImageView backView;
    public TextView titleView;
    /**
     * Stays empty unless handleIntent sets it; the extra may be null, which isEmpty treats like
     * empty.
     */
    public String title = "";

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    public void initViews() {

        webView = findViewById(R.id.webview);
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
        }
        // 启用支持Javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        //支持缩放，默认为true
        settings.setSupportZoom(true);
        //缩放操作
        settings.setBuiltInZoomControls(true); //支持缩放，是下面那个的前提。
        settings.setDisplayZoomControls(false); //隐藏内置的缩放控件按钮
        //其他细节操作

        // 设置默认的文本编码名称
        settings.setDefaultTextEncodingName("utf-8");
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);// 启用应用缓存。
        settings.setAllowFileAccess(true);//设置可以访问文件

        settings.setBlockNetworkImage(false); // 不阻止加载网络图片
        settings.setBlockNetworkLoads(false); // 允许加载网络资源

        // Encoding lets the whole address sit as a single query parameter value of the preview
        // address.
        previewUrl = UrlEncoder.encode(url);
        webView.loadUrl("https://onlinepreview.example/onlinePreview?url=" + previewUrl);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDetailActivity.this.finish();
            }
        });

        // The export button opens the share and download sheet.
        RxViewUtil.RxViewOnclick(findViewById(R.id.btn_ext), () -> {
            checkPermissionAndDownload();
        });
    }

    private void checkPermissionAndDownload() {
        DialogUtil.showBottomSheetDialog(this, 2, new DialogUtil.BottomSheetListener() {
            @Override
            public void onWechat() {
                // Read from the launching intent each time the option is chosen; a null or
                // unusable name falls back to a name taken from url.
                String fileName = toFileName(getIntent().getStringExtra("full_file_name"));
                if(fileName == null){
                    fileName = FileNameUtil.getFileName(url);
                }

                // Downloads within the app and, on success, shares the resulting file to WeChat.
                DownloadUtil.downloadFile(ReportDetailActivity.this, url, fileName, new DownloadUtil.DownloadListener() {
                    @Override
                    public void onSuccess(File file) {
                        WxShareHelper.shareFileToWeChat(ReportDetailActivity.this, file);
                    }

                    @Override
                    public void onError(String errorInfo) {
                        ToastUtil.toastLongMessage(errorInfo);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Inside the anonymous listener, this refers to the listener, not the
                        // activity.
                        DownloadNotifier.notifyDownloadProgress(this, progress);
                    }
                });

            }

            @Override
            public void onDownload() {
                String fileName = toFileName(getIntent().getStringExtra("full_file_name"));
                if(fileName == null){
                    fileName = FileNameUtil.getFileName(url);
                }
                // Downloads through downloadWithManager and reports the saved path, or "null" if
                // the file no longer exists.
                DownloadUtil.downloadWithManager(ReportDetailActivity.this, url, fileName, new DownloadUtil.DownloadListener() {
                    @Override
                    public void onSuccess(File file) {
                        ToastUtil.toastLongMessage("下载完成: path:\n" + (file.exists() ? file.getAbsolutePath() : "null"));
                    }

                    @Override
                    public void onError(String errorInfo) {
                        ToastUtil.toastLongMessage("下载失败: \n" + errorInfo);
                    }

                    @Override
                    public void onProgress(int progress) {
                        DownloadNotifier.notifyDownloadProgress(this, progress);
                    }
                });


            }

            @Override
            public void onRename() {
                // Rename, delete and open-in-other are delegated, each with the sheet listener as
                // the argument.
                BottomSheetActions.handleRename(this);
            }

            @Override
            public void onDelete() {
                BottomSheetActions.handleDelete(this);
            }

            @Override
            public void onOpenInOther() {
                BottomSheetActions.handleOpenInOther(this);
            }
        });
    }


    /**
     * Reduces a possibly path-like name to its last segment, so "reports/q/a.pdf" becomes "a.pdf".
     * It returns null for null input and for "", "." or "..", so callers fall back to a name from
     * url.
     */
    private static String toFileName(String name) {
        if (name == null) {
            return null;
        }
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            return null;
        }
        return baseName;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onDestroy() {
        // After the base class runs, the WebView is cleared of history, cache including disk
        // files, and form data, then destroyed; the field is nulled so the destroyed view is not
        // reused.
        super.onDestroy();
        webView.clearHistory(); //清除历史记录
        webView.clearCache(true);
        webView.clearFormData(); //清除自动完成填充的表单数据
        webView.destroy();

        webView = null;
    }
}
