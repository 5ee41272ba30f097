/*
 * Shows one published item. The intent supplies the id, and a detail request fills the title,
 * author card, tags, like and collect counts, bill image, HTML body and three attachment lists.
 * The same request decides whether the viewer is the author (mode 0) or a visitor (mode 1). Like,
 * collect and follow taps call the server and flip a local flag only on success, and that flag
 * chooses the next request. The author's friend status arrives through UserInfoCallback, which
 * wires the add-friend button. Image taps inside the WebView body come back through JsBridge, and
 * onDestroy tears the WebView down and clears cookies.
 */
package com.talrivan.chain.ui.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.DirFillingActivity;
import com.talrivan.chain.ui.activity.PublicActivity;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.talrivan.chain.ui.activity.card.VideoActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AppPulishDetailBean;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.ReadMarkBean;
import com.tencent.qcloud.tuicore.bean.RequestReportBean2;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.adapter2.AnnexAdapter;
import app.event.ClickEvent;
import app.module.main.ui.page.publish.dialog.PublishDeleteDialog;
import app.ui.dialog.PublishDetailDialog;
import app.ui.dialog.ReportDialog;
import app.util.FileNameUtil;
import app.util.GlideImageLoader;
import app.util.LoginHelper;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Works through BaseActivity hooks: handleIntent reads the extras, initViews binds views and
 * listeners, and initEvents starts the requests. initEvents reads currentUserId and tagLayout, so
 * it depends on initViews having run first.
 */
public class PublishDetailsActivity extends BaseActivity {
    private TextView detailTitle;
    private ImageView backButton;
    private TextView topTitle;
    private TextView nickNameText;
    private WebView webView;
    private ImageView billImage;
    private RecyclerView annexRecycler;
    private RecyclerView needAnnexRecycler, uploadAnnexRecycler;
    private LinearLayout annexLayout, needAnnexLayout, uploadAnnexLayout;
    private TextView annexNumText, needNumText, uploadNumText;
    private NestedScrollView scrollView;
    private AnnexAdapter annexAdapter;
    private AnnexAdapter needAnnexAdapter;
    private AnnexAdapter uploadAdapter;//上交表格
    /**
     * Name under which JsBridge is registered. It has to equal the object the page script in
     * wrapHtml calls (window.scripted), or taps on body images reach no Java code.
     */
    private String jsInterfaceName = "scripted";
    /**
     * Settings read by showImagePreview: default transition, a numeric page indicator and portrait
     * orientation, plus the Glide-backed loader and enter/exit animations below.
     */
    private ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private ImageBrowserConfig.ScreenOrientationType orientation = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine browserLoader = new GlideImageLoader();
    private int enterAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    /**
     * Comes from the intent and keys the detail, read-mark, delete, consult and posting requests.
     * By contrast, the dataId returned in the response keys like, collect and report.
     */
    private String publishId;
    /**
     * Stays null until the detail response arrives. The company-count click handlers check it
     * before adding counts to their intent.
     */
    private AppPulishDetailBean.DataBean dataBean;
    private String currentUserId;
    private TextView likeText, collectText;
    private ImageView likeIcon, collectIcon;
    private ImageView userPic;
    private TextView timeAddrText, timeAddrMineText;
    private TextView detailText;
    /**
     * Both come from the detail response. createUserId is the author and is used for follow, like,
     * collect, the card page, chat and consult.
     */
    private String dataId,createUserId;
    /**
     * contentKey holds the item title and tag holds the raw comma-separated tag string. Both are
     * sent with like and collect requests.
     */
    private String contentKey;
    private String tag;
    private String createTime;
    /**
     * Seeded from the response's store count and then kept locally: +1 after a successful collect
     * and -1 after a cancel. The collect callbacks do not read a count from their responses.
     */
    private int storeNumber;
    /**
     * These flags start from the server's isLike, isCollect and isAttention values and pick add or
     * cancel on each tap. Each flips only inside a success callback, so a failed call leaves the
     * button as it was.
     */
    private boolean liked;
    private boolean collected;
    /**
     * Public so UserInfoCallback can set its label and click listener.
     */
    public TextView addFriendButton;
    private String fromSource;
    private String pageTitle;
    private TextView readCompanyText;
    private TextView publishCompanyText;
    private TagFlowLayout tagLayout;
    private TagAdapter<String> historyAdapter;
    /**
     * Backs historyAdapter and is filled once per detail response from the comma-split tag string.
     */
    private List<String> tagList = new ArrayList<>();
    private RelativeLayout readLayout,userLayout;
    //0 发布 1查看
    private int mode = 0;
    private boolean attended;
    private TextView attentionButton;
    /**
     * Created on the first tap of the more icon and reused afterwards.
     */
    private PublishDetailDialog moreDialog;
    private ImageView moreIcon;
    /**
     * Publish mode from the response, 0 until it loads. A value of 0 hides the ll_num block and
     * sends tv_post to PublicActivity, while any other value goes to DirFillingActivity.
     */
    private int deployWay = 0;
    /**
     * Body attachments that JsBridge matches against a tapped image URL. The list is cleared and
     * refilled on each detail response.
     */
    private List<AppPulishDetailBean.DataBean.WriteModuldAttLsBean> attachments = new ArrayList<>();//附件列表

    @Override
    public void handleIntent(Intent intent) {
        // from equal to "letter" makes initViews reveal the delete-letter icon.
        publishId = intent.getStringExtra("id");
        fromSource = intent.getStringExtra("from");
    }

    @Override
    public void initViews() {
        if(TextUtils.equals("letter", fromSource)){
            findViewById(R.id.iv_letter_more).setVisibility(View.VISIBLE);
        }
        // An empty id means nobody is signed in. In that case initEvents skips the read mark, and
        // the detail callback treats the viewer as a visitor unless the creator id is also empty.
        currentUserId = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
        backButton = findViewById(R.id.iv_back);
        topTitle = findViewById(R.id.top_title);
        scrollView = findViewById(R.id.nestedScrollView);
        detailTitle = findViewById(R.id.tv_detail_title);
        nickNameText = findViewById(R.id.tv_nickName);
        timeAddrText = findViewById(R.id.tv_time_addr);
        webView = findViewById(R.id.webview_pub_detali);
        billImage = findViewById(R.id.iv_bill_osslink);
        annexRecycler = findViewById(R.id.recycler_annex);
        needAnnexRecycler = findViewById(R.id.recycler_need_annex);
        uploadAnnexRecycler = findViewById(R.id.recycler_upload_annex);
        annexLayout = findViewById(R.id.lin_annex);
        needAnnexLayout = findViewById(R.id.lin_need_annex);
        uploadAnnexLayout = findViewById(R.id.lin_upload_annex);
        annexNumText = findViewById(R.id.tv_annex_num);
        needNumText = findViewById(R.id.tv_need_num);
        uploadNumText = findViewById(R.id.tv_upload_num);
        likeIcon = findViewById(R.id.iv_detail_like);
        collectIcon = findViewById(R.id.iv_detail_collect);
        likeText = findViewById(R.id.tv_detail_like);
        collectText = findViewById(R.id.tv_detail_collect);
        userPic = findViewById(R.id.iv_user_pic);
        addFriendButton = findViewById(R.id.tv_add_friends);
        attentionButton = findViewById(R.id.tv_attention);
        detailText = findViewById(R.id.tv_seek_advice);
        tagLayout = findViewById(R.id.fl_detail_tag);
        timeAddrMineText = findViewById(R.id.tv_time_addr_mine);
        readCompanyText = findViewById(R.id.tv_read_company);
        publishCompanyText = findViewById(R.id.tv_publish_company);
        // Uses the same id as detailText, so both fields refer to one view. The visibility the
        // detail callback sets on detailText therefore also shows or hides this consult button.
        TextView seekAdviceText = findViewById(R.id.tv_seek_advice);
        readLayout = findViewById(R.id.rl_read);
        userLayout = findViewById(R.id.rl_user);
        moreIcon = findViewById(R.id.iv_more);

        findViewById(R.id.iv_letter_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtil.dialogSet("确认删除来信",PublishDetailsActivity.this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        // Deletes this letter for the current user. On success a LETTER_DELETE
                        // event is posted on the EventBus before the toast and finish.
                        PublishModle.getInstance().delLetter(currentUserId,
                                publishId, new ModelCallback<BaseBean2>() {
                                    @Override
                                    public void onSuccess(BaseBean2 data) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.LETTER_DELETE,null,""));
                                        showToast("删除来信成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(String errorMsg) {

                                    }

                                    @Override
                                    public void onFailure(String e) {

                                    }
                                });
                    }

                    @Override
                    public void cancle() {

                    }
                });

            }
        });

        userPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user id is the signed-out test shared by the guarded actions on
                // this page. When it matches, one-key login opens instead of the action.
                if (ShareUtils.getString(PublishDetailsActivity.this, ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PublishDetailsActivity.this, true);
                } else {
                    // Opens the author's card. createUserId is only set once the detail response
                    // has arrived.
                    Intent intent = new Intent(PublishDetailsActivity.this, SCardActivity.class);
                    intent.putExtra("userid", createUserId);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.tv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posting screen depends on deployWay. A value of 2 adds source "定向" and 3
                // adds "智能". Other non-zero values open DirFillingActivity with no source, and 0
                // opens PublicActivity. Visitors never see this view, because the detail callback
                // hides it.
                if(deployWay != 0){
                    Intent intent = new Intent(PublishDetailsActivity.this, DirFillingActivity.class);
                    intent.putExtra("pubId",publishId);
                    if (deployWay == 2){
                        intent.putExtra("source","定向");
                    }

                    if (deployWay == 3){
                        intent.putExtra("source","智能");
                    }

                    startActivity(intent);
                }else {
                    Intent intent = new Intent(PublishDetailsActivity.this, PublicActivity.class);
                    intent.putExtra("pubId",publishId);
                    startActivity(intent);
                }
            }
        });

        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });

        readCompanyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PublishDetailsActivity.this, ReadCompanyActivity.class);
                i.putExtra("id", publishId);
                // Counts are added only once the detail is loaded. Unread is total minus read, so
                // 10 companies with 4 read sends readNum 4 and unreadNum 6.
                if(null != dataBean){
                    i.putExtra("readNum",dataBean.getEntCountReaded());
                    i.putExtra("unreadNum",dataBean.getEntCountAll() - dataBean.getEntCountReaded());
                }
                startActivity(i);
            }
        });

        publishCompanyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and extras as the read-count text, so either half of the counts line
                // opens the company list.
                Intent i = new Intent(PublishDetailsActivity.this, ReadCompanyActivity.class);
                i.putExtra("id", publishId);
                if(null != dataBean){
                    i.putExtra("readNum",dataBean.getEntCountReaded());
                    i.putExtra("unreadNum",dataBean.getEntCountAll() - dataBean.getEntCountReaded());
                }
                startActivity(i);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishDetailsActivity.this.finish();
            }
        });

        RxViewUtil.RxViewOnclick(seekAdviceText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if(ShareUtils.getString(PublishDetailsActivity.this, ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin(PublishDetailsActivity.this, true);
                }else{
                    // Packs the stored user id, mobile and access token into a WebviewBean and
                    // serialises it with Gson. It is then Base64-encoded with NO_WRAP so no line
                    // breaks end up inside the query value.
                    WebviewBean bean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,""),
                            ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE,""),"",ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,""),"","");
                    String json = new Gson().toJson(bean);
                    String base64 = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                    Bundle bundle = new Bundle();


                    // Uri.encode escapes Base64's '+', '/' and '=' so webCode stays one intact
                    // query parameter. chatId is the author, publishId is this item and sourceType
                    // is fixed at 1.
                    bundle.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + createUserId + "&webCode=" + Uri.encode(base64) + "&publishId=" + publishId + "&sourceType=1");
                    TUICore.startActivity("WebViewActivity", bundle);
                    // After the web page is launched, two more requests go out for the author and
                    // this item. Their callbacks take no action.
                    HttpGetMessage.getInstance().consultNow(createUserId, publishId, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {

                        }

                        @Override
                        public void onError(String errorMsg) {

                        }

                        @Override
                        public void onFailure(String e) {

                        }
                    });

                    HttpGetMessage.getInstance().doConsultStatus( publishId , new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {

                        }

                        @Override
                        public void onError(String errorMsg) {

                        }

                        @Override
                        public void onFailure(String e) {

                        }
                    });
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down past 200 px moves the title into the top bar. For example, old
                // 180 and new 250 shows topTitle and hides detailTitle. Offsets of 200 or less
                // leave both titles as they were.
                if (scrollY > oldScrollY) {
                    if (scrollY > 200) {
                        topTitle.setVisibility(View.VISIBLE);
                        detailTitle.setVisibility(View.GONE);
                        topTitle.setText(pageTitle);
                    }
                }
                // Scrolling up, or an unchanged offset, past 200 puts the title back into the
                // page. If the item has no title, both title views are hidden.
                if (scrollY <= oldScrollY) {
                    if (scrollY > 200) {
                        if (!TextUtils.isEmpty(pageTitle)) {
                            detailTitle.setVisibility(View.VISIBLE);
                            topTitle.setVisibility(View.GONE);
                            detailTitle.setText(pageTitle);
                        } else {
                            detailTitle.setVisibility(View.GONE);
                            topTitle.setVisibility(View.GONE);
                        }
                    }
                }
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 滑动到了底部
                }
            }
        });


        // Each of the three lists starts empty and is filled later from the detail response
        // through setNewData.
        annexRecycler.setLayoutManager(new LinearLayoutManager(this));//创建布局管理器
        annexAdapter = new AnnexAdapter( new ArrayList<>());
        annexRecycler.setAdapter( annexAdapter );

        needAnnexRecycler.setLayoutManager(new LinearLayoutManager(this));//创建布局管理器
        needAnnexAdapter = new AnnexAdapter( new ArrayList<>());
        needAnnexRecycler.setAdapter( needAnnexAdapter );

        uploadAnnexRecycler.setLayoutManager(new LinearLayoutManager(this));//创建布局管理器
        uploadAdapter = new AnnexAdapter( new ArrayList<>());
        uploadAnnexRecycler.setAdapter( uploadAdapter );


        //添加关注
        attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PublishDetailsActivity.this, true);
                } else {
                    if (!attended) {
                        //添加关注接口
                        HttpGetMessage.getInstance().attentionUser(createUserId, new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                attended = true;
                                attentionButton.setBackground(getResources().getDrawable(R.drawable.btn_complete_grey_bg));
                                attentionButton.setTextColor(getResources().getColor(R.color.text_color_gray));
                                attentionButton.setText("已关注");
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtil.toastLongMessage(e);
                            }
                        });
                    } else {
                        //取消关注接口
                        HttpGetMessage.getInstance().cancelAttentionUser(createUserId, new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                attended = false;
                                attentionButton.setBackground(getResources().getDrawable(R.drawable.publish_bg_complete));
                                attentionButton.setTextColor(getResources().getColor(R.color.white));
                                attentionButton.setText("关注");
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtil.toastLongMessage(e);
                            }
                        });
                    }
                }
            }
        });

        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PublishDetailsActivity.this, true);
                } else {
                    if (!liked) {
                        // getLike's response carries the new like total, which becomes the label.
                        HttpGetMessage.getInstance().getLike(dataId, createUserId, contentKey, new ModelCallback<LikeNumBean>() {
                            @Override
                            public void onSuccess(LikeNumBean data) {
                                Log.i("okhttp", "hhh" + data.getData());
                                liked = true;
                                likeText.setText(data.getData() + "");
                                likeIcon.setImageResource(R.drawable.icon_big_like);
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtil.toastLongMessage(e);
                            }
                        });
                    } else {
                        HttpGetMessage.getInstance().likeCancel(dataId, new ModelCallback<LikeNumBean>() {
                            @Override
                            public void onSuccess(LikeNumBean data) {
                                liked = false;
                                // After a cancel the returned total is shown, except that 0 shows
                                // the word 点赞 instead of a number.
                                if (data.getData() == 0) {
                                    likeText.setText("点赞");
                                } else {
                                    likeText.setText(data.getData() + "");
                                }
                                likeIcon.setImageResource(R.drawable.icon_big_nolike);
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtil.toastLongMessage(e);
                            }
                        });
                    }
                }
            }
        });
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PublishDetailsActivity.this, true);
                } else {
                    if (!collected) {
                        // Collect sends the tag, dataId, creation time, author and title. The
                        // visible count comes from the local counter: 3 becomes 4 here.
                        HttpGetMessage.getInstance().collectPublish(tag, dataId, createTime, createUserId, contentKey, new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                collected = true;
                                ++storeNumber;
                                collectText.setText(String.valueOf(storeNumber));
                                collectIcon.setImageResource(R.drawable.icon_collect);
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtil.toastLongMessage(e);
                            }
                        });
                    } else {
                        HttpGetMessage.getInstance().cancelCollectPublish(dataId, new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                collected = false;
                                --storeNumber;
                                // On cancel 1 becomes 0, which shows the word 收藏 rather than "0",
                                // matching how the detail callback labels a zero count.
                                if (storeNumber == 0) {
                                    collectText.setText("收藏");
                                } else {
                                    collectText.setText(String.valueOf(storeNumber));
                                }
                                collectIcon.setImageResource(R.drawable.icon_collect_grey);
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtil.toastLongMessage(e);
                            }
                        });
                    }
                }

            }
        });

    }

    /**
     * 图片预览
     */
    private void showImagePreview(String url, View v) {
        //link图片预览
        MNImageBrowser
                .with(PublishDetailsActivity.this)
                //设置动画方式
                .setTransformType(transformType)
                //设置指示器显示方式
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                //注册自定义progress
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                //当前预览的图片在图片列表中的位置
                .setCurrentPosition(0)
                //加载图片的方式
                .setImageEngine(browserLoader)
                //当前预览图片的url
                .setImageUrl(url)
                //屏幕方向
                .setScreenOrientationType(orientation)
                //注册滑动监听
                .setOnPageChangeListener(new OnPageChangeListener() {
                    // The browser gets a single URL at position 0, so there are no page changes to
                    // handle.
                    @Override
                    public void onPageSelected(int position) {
                    }
                })
                .setFullScreenMode(false)
                //设置当前Activity的进入动画
                .setActivityOpenAnime(enterAnim)
                //设置返回动画
                .setActivityExitAnime(exitAnim)
                .setIndicatorHide(false)
                //开启预览界面
                .show(v);
    }


    @Override
    public void initEvents() {
        // The detail callback calls notifyDataChanged on historyAdapter, which is assigned a few
        // lines below. The code therefore relies on the response arriving after this method
        // returns.
        requestPublishDetail();
        // Only signed-in viewers record a read mark.
        if (!currentUserId.equals("")) {
            markAsRead();
        }
        historyAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag chip is inflated from tv_history with tagLayout as the layout-params
                // parent but not attached, leaving the flow layout to add it.
                TextView tv = (TextView) LayoutInflater.from(PublishDetailsActivity.this).inflate(R.layout.tv_history,
                        tagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagLayout.setAdapter(historyAdapter);
    }

    private void requestPublishDetail() {
        // Fills the whole page from one response and also starts the author's friend-status
        // lookup. onError is ignored, while onFailure shows a toast.
        PublishModle.getInstance().publishAppDetail(publishId, new ModelCallback<AppPulishDetailBean>() {
            @Override
            public void onSuccess(AppPulishDetailBean data) {
                dataBean = data.getData();
                dataId = data.getData().getId();
                deployWay = data.getData().getDeployWay();
                // A deployWay of 0 has no ll_num block to show.
                if(deployWay == 0){
                    findViewById(R.id.ll_num).setVisibility(View.GONE);
                }

                createUserId = data.getData().getCreateUser();
                // Runs before the rest of the page is filled. Its own callback later labels
                // addFriendButton.
                requestUserInfo(createUserId, data.getData().getRemark(), data.getData().getNickName());
                contentKey = data.getData().getTitle();
                tag = data.getData().getTag();
                // When the viewer is not the author, the post button is hidden and tv_url shows a
                // note about filling it in from a computer instead.
                if(!TextUtils.equals(currentUserId, createUserId)){
                    findViewById(R.id.tv_post).setVisibility(View.GONE);
                    ((TextView)findViewById(R.id.tv_url)).setText("可登录电脑填报（https://portal.example）");
                }
                // The tag string is split on commas, so "a,b,c" gives three chips. A blank string
                // adds nothing, and the check below then hides the tag layout.
                if (!FileNameUtil.isBlank(tag)) {
                    String[] ids = tag.split(",");
                    for (int i = 0; i < ids.length; i++) {
                        tagList.add(ids[i]);
                        historyAdapter.notifyDataChanged();
                    }
                }
                if (tagList.size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                }


                // createTime is sent with collect requests, and storeNumber seeds the local
                // collect counter used by the collect handlers.
                createTime = data.getData().getCreateTime();
                storeNumber = data.getData().getStoreNum();
                pageTitle = data.getData().getTitle();
                if (TextUtils.isEmpty(pageTitle)) {
                    detailTitle.setVisibility(View.GONE);
                } else {
                    detailTitle.setVisibility(View.VISIBLE);
                    detailTitle.setText(pageTitle);
                }
                // Cleared first so a repeated response does not duplicate the list JsBridge
                // searches.
                attachments.clear();
                attachments.addAll(data.getData().getAppDetailAttLs());
                nickNameText.setText(data.getData().getNickName());
                // Without an area, the time line shows the creation time followed by 北京.
                if (data.getData().getArea() != null) {
                    timeAddrText.setText(data.getData().getCreateTime() + "  " + data.getData().getArea());
                    timeAddrMineText.setText(data.getData().getCreateTime() + "  " + data.getData().getArea());
                } else {
                    timeAddrText.setText(data.getData().getCreateTime() + "  " + "北京");
                    timeAddrMineText.setText(data.getData().getCreateTime() + "  " + "北京");
                }
                // For example, 4 read of 10 companies reads "已读4家  /  发布10家". These two texts only
                // show for the author, inside readLayout.
                readCompanyText.setText("已读" + data.getData().getEntCountReaded() + "家" + "  /  ");
                publishCompanyText.setText("发布" + data.getData().getEntCountAll() + "家");

                Log.i("PublishDetails", "getCreateUser----" + data.getData().getCreateUser());
                // The viewer counts as the author when the stored id equals the creator. Mode 0
                // hides the author card and social buttons and shows the company counts, and mode
                // 1 does the reverse. The value chosen here is what showMoreDialog passes to the
                // dialog on its first build.
                if (currentUserId.equals(data.getData().getCreateUser())) {
                    mode = 0;
                    attentionButton.setVisibility(View.GONE);
                    addFriendButton.setVisibility(View.GONE);
                    userPic.setVisibility(View.GONE);
                    nickNameText.setVisibility(View.GONE);
                    detailText.setVisibility(View.GONE);
                    timeAddrText.setVisibility(View.GONE);
                    userLayout.setVisibility(View.GONE);
                    readLayout.setVisibility(View.VISIBLE);
                } else {
                    mode = 1;
                    attentionButton.setVisibility(View.VISIBLE);
                    addFriendButton.setVisibility(View.VISIBLE);
                    userPic.setVisibility(View.VISIBLE);
                    nickNameText.setVisibility(View.VISIBLE);
                    detailText.setVisibility(View.VISIBLE);
                    readLayout.setVisibility(View.GONE);
                    userLayout.setVisibility(View.VISIBLE);
                }
                // The author logo is circle-cropped. The bill link is loaded with frame(0), which
                // takes the frame at time 0 when the link is a video, and centre-cropped. Tapping
                // it opens the same link in the image browser.
                Glide.with(getApplicationContext()).load(data.getData().getUserLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userPic);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                        .load(data.getData().getBillOssLink()).into(billImage);
                billImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePreview(data.getData().getBillOssLink(), v);
                    }
                });
                setupWebView(data.getData().getContent());
                // A zero count shows the word 点赞 instead of a number. The collect count below
                // follows the same rule.
                if (data.getData().getGiveLikeNum() == 0) {
                    likeText.setText("点赞");
                } else {
                    likeText.setText(data.getData().getGiveLikeNum() + "");
                }
                liked = data.getData().isIsLike();
                if (liked) {
                    likeIcon.setImageResource(R.drawable.icon_big_like);
                } else {
                    likeIcon.setImageResource(R.drawable.icon_big_nolike);
                }
                if (data.getData().getStoreNum() == 0) {
                    collectText.setText("收藏");
                } else {
                    collectText.setText(data.getData().getStoreNum() + "");
                }
                collected = data.getData().isIsCollect();
                if (collected) {
                    collectIcon.setImageResource(R.drawable.icon_collect);
                } else {
                    collectIcon.setImageResource(R.drawable.icon_collect_grey);
                }
                // The follow state picks the grey 已关注 or coloured 关注 style, the same looks the
                // follow handler switches between.
                attended = data.getData().isIsAttention();
                if (attended) {
                    attentionButton.setBackground(getResources().getDrawable(R.drawable.btn_complete_grey_bg));
                    attentionButton.setTextColor(getResources().getColor(R.color.text_color_gray));
                    attentionButton.setText("已关注");
                } else {
                    attentionButton.setBackground(getResources().getDrawable(R.drawable.publish_bg_complete));
                    attentionButton.setTextColor(getResources().getColor(R.color.white));
                    attentionButton.setText("关注");
                }
                // Each list fills its own section and count, or hides that section when empty.
                // WriteModuldAttLs goes to the need section, UploadAttLs to the annex section and
                // WriteContentAttLs to the upload section.
                if( data.getData().getWriteModuldAttLs().size() == 0){
                    needAnnexLayout.setVisibility(View.GONE);
                }else {
                    needNumText.setText(data.getData().getWriteModuldAttLs().size()+"");
                    needAnnexAdapter.setNewData(data.getData().getWriteModuldAttLs());
                    needAnnexAdapter.notifyDataSetChanged();
                }
                if( data.getData().getUploadAttLs().size() == 0){
                    annexLayout.setVisibility(View.GONE);
                }else {
                    annexNumText.setText(data.getData().getUploadAttLs().size()+"");
                    annexAdapter.setNewData(data.getData().getUploadAttLs());
                    annexAdapter.notifyDataSetChanged();
                }
                if( data.getData().getWriteContentAttLs().size() == 0){
                    uploadAnnexLayout.setVisibility(View.GONE);
                }else {
                    uploadNumText.setText(data.getData().getWriteContentAttLs().size()+"");
                    uploadAdapter.setNewData(data.getData().getWriteContentAttLs());
                    uploadAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(String e) {
                ToastUtil.toastLongMessage(e);
            }
        });
    }


    private void requestUserInfo(String createUserId, String 共享批复版本, String nickName) {
        String displayName;
        // The display name prefers the second argument (the remark at the call site) over the
        // nickname. An empty remark with nickname "A" gives "A".
        if (TextUtils.isEmpty(共享批复版本)) {
            displayName = nickName;
        } else {
            displayName = 共享批复版本;
        }
        // The callback keeps this activity, the author id and the display name for the add-friend
        // click handling.
        PublishModle.getInstance().publishUserInfo(createUserId, new UserInfoCallback(this, createUserId, displayName));
    }

    /**
     * Turns on JavaScript as a page starts and again when it finishes. The img onclick script
     * added by wrapHtml and its JsBridge calls depend on it. After a page finishes, it calls
     * injectScript with the view.
     */
    public class ContentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            injectScript(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }


        private void injectScript(WebView view) {
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_details;
    }

    /**
     * Wraps body HTML in a page with a non-zoomable device-width viewport and a script that sets
     * an onclick on every img element, calling window.scripted.openImage with its src. The script
     * sits after the body, so the images already exist when it runs.
     */
    private String wrapHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:30dp; height:30dp;}</style></head>"
                + "<body>" + html + "</body>"
                + "<script>var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) "
                + "{ objs[i].onclick=function()  {   window.scripted.openImage(this.src);  } }</script>"
                + "</html>";
    }


    private void showMoreDialog(){
        // Built once with the current mode and reused, so later taps keep the mode it was built
        // with. Choice 0 opens DataSumActivity, 2 confirms and deletes the item, and 3 files a
        // report. Other positions do nothing.
        if(moreDialog == null){
            moreDialog = new PublishDetailDialog(this,mode);
            moreDialog.setListener(new PublishDetailDialog.OnDetailActionListener() {
                @Override
                public void onSelect(int position) {
                    if(position == 0){
                        Intent intent = new Intent(PublishDetailsActivity.this, DataSumActivity.class);
                        intent.putExtra("publishId",publishId);
                        startActivity(intent);
                    }
                     else if(position == 2){
                         PublishDeleteDialog dialog = new PublishDeleteDialog(PublishDetailsActivity.this);
                        dialog.setListener(new PublishDeleteDialog.OnDeleteListener() {
                            @Override
                            public void onSelect(int position) {
                                if(position == 1){
                                    // Deletion runs only for choice 1 of the confirm dialog. On
                                    // success PUBLISH_COMPLETE is posted on the EventBus and the
                                    // page closes.
                                    PublishModle.getInstance().publishdelete(publishId, new ModelCallback<BaseBean2>() {
                                        @Override
                                        public void onSuccess(BaseBean2 data) {
                                            ToastUtil.toastShortMessage("删除成功");
                                            org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PUBLISH_COMPLETE,null,""));
                                            finish();
                                        }

                                        @Override
                                        public void onError(String errorMsg) {

                                        }

                                        @Override
                                        public void onFailure(String e) {

                                        }
                                    });
                                }
                            }
                        });
                        dialog.show();
                    }else if(position == 3){
                         // Reporting uses the same signed-out test as the other guarded actions.
                         if ( ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID,"").equals("")){
                             LoginHelper.showOneKeyLogin(PublishDetailsActivity.this, true);
                         }else {
                             ReportDialog reportDialog = new ReportDialog(PublishDetailsActivity.this);
                             reportDialog.setListener(new ReportDialog.OnReportSubmitListener() {
                                 @Override
                                 public void onSubmit(String info,String phone,String email,int type) {
                                     String username = ShareUtils.getString(Application.getContext(), ConstantUtil.MOBILE, "");
                                     String beatPersonName = ShareUtils.getString(Application.getContext(), ConstantUtil.NICE_NAME, "");
                                     Long audTime = System.currentTimeMillis();
                                     // The report carries the typed reason, the response's dataId,
                                     // the title when there is one and the chosen type.
                                     RequestReportBean2 reportBean = new RequestReportBean2();
                                     reportBean.setRemark(info);
                                     reportBean.setContentId(dataId);
                                     if (!TextUtils.isEmpty(pageTitle)) {
                                        reportBean.setContentTitle(pageTitle);
                                     }
                                     reportBean.setType(type);
                                     PublishModle.getInstance().complaintPublish(reportBean, new ModelCallback<BaseBean2>() {
                                         @Override
                                         public void onSuccess(BaseBean2 data) {
                                             ToastUtil.toastShortMessage("举报成功");
                                         }

                                         @Override
                                         public void onError(String errorMsg) {

                                         }

                                         @Override
                                         public void onFailure(String e) {

                                         }
                                     });
                                 }
                             });
                             reportDialog.show();
                         }
                    }
                }
            });
            moreDialog.show();
        }else{
            moreDialog.show();
        }
    }


    /**
     * Content loads with no base URL and no cache, using UTF-8.
     */
    private void setupWebView(String data) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);
        // The prepended style makes images full width with auto height. It comes after the head
        // style from wrapHtml, so for img it overrides the 30dp size there.
        String html = wrapHtml("<style> img{ width:100%; height:auto;} body{size:40px;}</style>" + data);
        Log.d("====", html);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // Registered under jsInterfaceName so window.scripted in the page script resolves to
        // JsBridge. The custom client is set right after.
        webView.addJavascriptInterface(new PublishDetailsActivity.JsBridge(), jsInterfaceName);
        webView.setWebViewClient(new PublishDetailsActivity.ContentWebViewClient());
    }



    private void markAsRead() {
        String id = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        // Marks this item read for the signed-in user, and on success posts SINGLE_READ on the
        // EventBus.
        HttpGetMessage.getInstance().singleRead(publishId, id, new ModelCallback<ReadMarkBean>() {
            @Override
            public void onSuccess(ReadMarkBean data) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.SINGLE_READ, null, ""));
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String e) {
                ToastUtil.toastLongMessage(e);
            }
        });
    }


    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // Every event this override receives, whatever its type, relabels the add-friend button as
        // 等待验证.
        addFriendButton.setText("等待验证");
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent first, since WebView.destroy expects a view
        // already out of the hierarchy. Loading is stopped and JavaScript turned off before
        // destroy, and the field is nulled.
        if(webView != null){
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            // CookieSyncManager.createInstance is the setup older platforms need before
            // CookieManager use. removeAllCookie then clears cookies for all of the app's
            // WebViews, not just this one.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
        }
        super.onDestroy();
    }

    /**
     * Exposed to the page script under jsInterfaceName and called with the src of the tapped
     * image.
     */
    public class JsBridge {
        @JavascriptInterface
        public void openImage(String url) {
            Log.d("====","==========="+url);

            // A tapped URL that contains an attachment's link is treated as a video. Its remark
            // becomes the path passed to VideoActivity, alone in a one-item list. A null remark
            // ends the call with no action.
            for (AppPulishDetailBean.DataBean.WriteModuldAttLsBean attachment : attachments) {
                if(url.contains(attachment.getLink())) {
                    String path = attachment.getRemark();
                    if (path == null) return;
                    Log.d("=====path", path);

                    ArrayList<FilesModel> pathList = new ArrayList<>();
                    pathList.add(new FilesModel("",path, 0, false));

                    Intent intent = new Intent(PublishDetailsActivity.this, VideoActivity.class);
                    intent.putExtra("path", path);
                    intent.putParcelableArrayListExtra("pathList", pathList);
                    startActivity(intent);
                    // Only the first matching attachment is used. When nothing matches, the URL
                    // falls through to the image browser below.
                    return;
                }
            }

            showImagePreview(url, webView);
        }
    }
}
