/*
 * Shows one policy document chosen by an id from the launching intent. handleIntent reads the id
 * and the starting collect state, initViews binds the views and picks the collect icon from that
 * state, and initEvents requests the detail and wires the collect toggle. On success the response
 * fills the metadata text views, keeps several fields for the collect request, and renders the
 * HTML body in a WebView through buildHtml and loadHtml. The collect button sends a collect or
 * cancel request chosen by collectState, and flips that state and the icon only after the server
 * answers. A WebViewClient turns on JavaScript and attaches an image click script when each page
 * finishes loading.
 */
package com.talrivan.chain.ui.activity.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.PolicyDetailBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;
import app.util.LoginHelper;

public class PolicyDetailActivity extends BaseActivity {


    /**
     * The back button closes the screen and the collect button toggles the collected state; both
     * listeners are set up in this class.
     */
    private ImageView backButton, collectButton;
    /**
     * Metadata views; every one except titleView and issAgencyView shows "-" when its response
     * field is null or empty.
     */
    private TextView titleView,
            issAgencyView,
            issNoView,
            indexNoView,
            fileTypeView,
            regionNameView,
            publishDtView,
            writtenDtView,
            themeClassView,
            genreClassView,
            filePathView,
            publishYearView,
            sourceDepartView;

    /**
     * Renders the policy body; it is destroyed in onDestroy.
     */
    private WebView webView;


    private String reportId;   // 报告id;


    private String policyReportId;

    private String title;   /*针对收藏需要的标题*/
    private String issAgency; /*针对收藏需要的发文机构*/
    private String issNo;  /*针对收藏的 需要的 发文号*/
    private String fileType; /*针对收藏需要 的 政策类型*/
    private String regionName; /*针对收藏需要 政策省 份*/

    /**
     * Kept raw from the response so the collect request gets the server value, never the "-"
     * placeholder.
     */
    private String publishDate;

    private String publishYear;  /*针对收藏需要的  年度*/

    private int collectState;    /*收藏状态  0 代表未收藏  1 代表收藏*/


    @Override
    public void initEvents() {

        // Sends reportId as read in handleIntent, so handleIntent must have run before this call;
        // the views are updated only from onSuccess.
        HttpGetMessage.getInstance().policyDetail(reportId, new ModelCallback<PolicyDetailBean>() {
            @Override
            public void onSuccess(PolicyDetailBean policyDetailBean) {
                // The body is loaded first; loadHtml calls replaceAll on it, so a null content
                // would throw before any text view is filled.
                loadHtml(policyDetailBean.getData().getContent());

                // The collect and cancel requests below use reportId, not this value.
                policyReportId = policyDetailBean.getData().getPolicyReportId();


                // Title and issuing agency are shown as received, with no "-" fallback.
                title = policyDetailBean.getData().getTitle();
                titleView.setText(title);

                issAgency = policyDetailBean.getData().getIssAgency();
                issAgencyView.setText(issAgency);

                // The field keeps the raw value, possibly empty, while only the view gets "-"; the
                // same split applies to fileType, regionName, publishDate and publishYear.
                issNo = policyDetailBean.getData().getIssNo();
                if (!TextUtils.isEmpty(issNo)) {
                    issNoView.setText(issNo);
                } else {
                    issNoView.setText("-");
                }

                // Index number, written date, theme, genre, file path and source department are
                // only displayed, not kept for collecting.
                if (!TextUtils.isEmpty(policyDetailBean.getData().getIndexNo())) {
                    indexNoView.setText(policyDetailBean.getData().getIndexNo());
                } else {
                    indexNoView.setText("-");
                }

                fileType = policyDetailBean.getData().getFileType();
                if (!TextUtils.isEmpty(fileType)) {
                    fileTypeView.setText(fileType);
                } else {
                    fileTypeView.setText("-");
                }



                regionName = policyDetailBean.getData().getRegionName();     /*区域  针对收藏*/
                if (!TextUtils.isEmpty(regionName)) {
                    regionNameView.setText(regionName);
                } else {
                    regionNameView.setText("-");
                }

                publishDate = policyDetailBean.getData().getPublishDt();
                if (!TextUtils.isEmpty(publishDate)) {
                    publishDtView.setText(publishDate);
                } else {
                    publishDtView.setText("-");
                }


                if (!TextUtils.isEmpty(policyDetailBean.getData().getWrittenDt())) {
                    writtenDtView.setText(policyDetailBean.getData().getWrittenDt());
                } else {
                    writtenDtView.setText("-");
                }


                if (!TextUtils.isEmpty(policyDetailBean.getData().getThemeClass())) {
                    themeClassView.setText(policyDetailBean.getData().getThemeClass());
                } else {
                    themeClassView.setText("-");
                }


                if (!TextUtils.isEmpty(policyDetailBean.getData().getGenreClass())) {
                    genreClassView.setText(policyDetailBean.getData().getGenreClass());
                } else {
                    genreClassView.setText("-");
                }


                if (!TextUtils.isEmpty(policyDetailBean.getData().getFilePath())) {
                    filePathView.setText(policyDetailBean.getData().getFilePath());
                } else {
                    filePathView.setText("-");
                }

                publishYear = policyDetailBean.getData().getPublishYear();     /*年度  针对收藏*/
                if (!TextUtils.isEmpty(publishYear)) {
                    publishYearView.setText(publishYear);
                } else {
                    publishYearView.setText("-");
                }




                if (!TextUtils.isEmpty(policyDetailBean.getData().getSourceDepart())) {
                    sourceDepartView.setText(policyDetailBean.getData().getSourceDepart());
                } else {
                    sourceDepartView.setText("-");
                }


            }

            @Override
            public void onFailure(String err) {

            }

            @Override
            public void onError(String err) {

            }
        });


        // The listener is active as soon as it is set, while the fields sent with a collect
        // request are filled only once the detail request's onSuccess has run.
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A missing USER_ID falls back to "", so both an absent and an empty id count as
                // logged out and open the login flow instead of sending a request.
                if (ShareUtils.getString(PolicyDetailActivity.this, ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PolicyDetailActivity.this, true); //需登录
                } else {

                    // Only 0 means not collected; any other value, including unexpected ones from
                    // the intent, takes the cancel branch.
                    if (collectState == 0) {

                        // Arguments go in the order region, file type, issue number, agency,
                        // report id, publish date, title, year, matching the stored fields.
                        HttpGetMessage.getInstance().myCollectPolicy(regionName, fileType, issNo, issAgency, reportId, publishDate, title, publishYear, new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                PolicyDetailActivity.this.showToast("收藏成功");
                                // State and icon change only on a successful reply; on error or
                                // failure they stay as they were and the server message is shown.
                                collectState = 1;
                                collectButton.setImageResource(R.drawable.icon_policy_col);
                                // The same POLICY_COLLECT event is posted for both collect and
                                // cancel, so subscribers learn that the collection changed but not
                                // in which direction.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.POLICY_COLLECT, null, ""));
                            }

                            @Override
                            public void onError(String err) {
                                ToastUtil.toastLongMessage(err);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                            }
                        });


                    } else {

                        // Cancelling needs only the report id, unlike collecting.
                        HttpGetMessage.getInstance().cancelMyCollectPolicy(reportId, new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                PolicyDetailActivity.this.showToast("取消收藏");
                                collectState = 0;
                                collectButton.setImageResource(R.drawable.icon_policy_no_col);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.POLICY_COLLECT, null, ""));

                            }

                            @Override
                            public void onError(String err) {
                                ToastUtil.toastLongMessage(err);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                            }
                        });


                    }

                }
            }
        });


    }

    @Override
    public void initViews() {

        backButton = (ImageView) findViewById(R.id.iv_back);
        collectButton = (ImageView) findViewById(R.id.iv_collect);

        titleView = (TextView) findViewById(R.id.tv_title);
        issAgencyView = (TextView) findViewById(R.id.tv_issAgency);
        issNoView = (TextView) findViewById(R.id.tv_issno);
        indexNoView = (TextView) findViewById(R.id.tv_indexno);
        fileTypeView = (TextView) findViewById(R.id.tv_fileType);
        regionNameView = (TextView) findViewById(R.id.tv_regionName);
        publishDtView = (TextView) findViewById(R.id.tv_publishDt);
        writtenDtView = (TextView) findViewById(R.id.tv_writtenDt);
        themeClassView = (TextView) findViewById(R.id.tv_themeClass);
        genreClassView = (TextView) findViewById(R.id.tv_genreClass);
        filePathView = (TextView) findViewById(R.id.tv_filePath);
        publishYearView = (TextView) findViewById(R.id.tv_publishYear);
        sourceDepartView = (TextView) findViewById(R.id.tv_sourceDepart);


        webView = (WebView) findViewById(R.id.webview);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Relies on collectState already holding the intent value from handleIntent; otherwise the
        // field is still 0 and the not collected icon shows.
        if (collectState == 0) {
            collectButton.setImageResource(R.drawable.icon_policy_no_col);
        } else {
            collectButton.setImageResource(R.drawable.icon_policy_col);
        }


    }

    @Override
    public void onDestroy() {
        // The WebView is released before the base class tears down the activity.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra leaves reportId null, and it is passed to the detail request as is.
        reportId = intent.getStringExtra("reportId");

        // Defaults to 0 (not collected) when the launcher passes no flag.
        collectState = intent.getIntExtra("isCollect", 0);

    }


    /**
     * Wraps the body in a centered div at 90 percent width; images fill that div's width, the
     * viewport fixes the scale at 1 with zooming off, and pre-wrap keeps line breaks and spaces
     * from the content.
     */
    private static String buildHtml(String content) {
        return "<html>" +
                "<head>" +
                "<meta charset='utf-8'>" +
                "<meta name='viewport' id='viewport' content='width=device-width,target-densitydip=high-dpi,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'>" +
                "<style>" +
                "body{font-size:13px;white-space: pre-wrap;}" +
                "p{margin: 0;padding: 0;}" +
                "div {margin: 0;padding: 0;position: relative;box-sizing: border-box;}" +
                "</style>" +
                "</head>" +
                "<style type='text/css'>" +
                ".main{width: 90%;margin:0 auto;white-space: pre-wrap;word-break: break-all;position: relative;}" +
                "img{width: 100%;display: block;margin: 0;padding: 0;border: 0;}" +
                "</style>" +
                "<body><div class='main'>" + content + "</div></body>" +
                "</html>";
    }


    /**
     * Settings are applied on every call, before the page is loaded, so they hold for this load.
     */
    public void loadHtml(String content) {

        WebSettings seting = this.webView.getSettings(); //获取设置对象

        // Together with overview mode below, the page is laid out to the viewport meta width and
        // fitted to the screen.
        seting.setUseWideViewPort(true);//设定支持viewport

        seting.setDomStorageEnabled(true);
        // Always fetches from the network, so images in the body are not served from the WebView
        // cache.
        seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        seting.setLoadWithOverviewMode(true); //自适应屏幕
        seting.setBuiltInZoomControls(false); //不可缩放
        seting.setDefaultTextEncodingName("UTF-8");
        seting.setBlockNetworkImage(false);

        seting.setDisplayZoomControls(false);

        // 协议相对的图片地址补全为 http
        String htmlContent = buildHtml(content.replaceAll("src=\"//", "src=\"http://"));

        // With a null base URL, relative links and image paths in the body have no host to resolve
        // against; only absolute or completed http URLs load.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        // Each call installs a fresh client, so the JavaScript and image click hooks are attached
        // to this load's page.
        webView.setWebViewClient(new PolicyWebViewClient());

    }

    /**
     * Turns on JavaScript as a page starts and again when it finishes, then hooks image taps once
     * the page has loaded.
     */
    public class PolicyWebViewClient extends WebViewClient {
        /**
         * Sets onclick on each img present when it runs, calling window.imagelistener.openImage
         * with the image URL; images added afterwards get no handler, and the call reaches Java
         * only if an object named imagelistener is exposed to the page.
         */
        private void injectImageClickScript(WebView view) {
            view.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{ objs[i].onclick=function() " +
                    " {   window.imagelistener.openImage(this.src);  } }" +
                    "})()");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is enabled at page start so scripts in the body can run during loading.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        // 页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            // Enabled again right before the injected script, since the javascript: URL needs it
            // to execute.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            injectImageClickScript(view);
        }
    }
}
