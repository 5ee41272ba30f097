/*
 * Shows the signed-in user's electronic business cards in a swipeable pager and offers actions on
 * the card being viewed. initViews binds the widgets and click handlers and reads the user ID from
 * shared preferences. initEvents then fetches the card list for that ID and builds one page view
 * per card, or a single placeholder page from locally stored profile data when the list is empty,
 * and hands the views to CardPagerAdapter. The pager index, the page views and cardList's data
 * stay aligned by position, and the arrow buttons, the page counter and the share dialog depend on
 * that. onResume can rerun initEvents once the placeholder's tip has been tapped, and
 * onActivityResult sends queued IM messages to conversations chosen on another screen.
 */
package com.talrivan.chain.ui.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.bean.CardListBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.WxShapeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.wxshare.WxShareHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名片
 */
public class CardActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView title;
    public ImageView returnImage;

    public Button writerMsgButton;

    public ImageView forwardImage;

    public ImageView wxImage;

    public ConstraintLayout scrollLayout;
    public ImageView saveImage;
    /**
     * User ID that initViews reads from shared preferences; initEvents passes it to privatePage,
     * so initViews has to run before initEvents.
     */
    public String userId;
    public TextView cardMoreText;

    public TextView cardNumText;
    public ImageView cardLeftImage;
    public ImageView cardRightImage;
    public ConstraintLayout centerLayout;
    public ConstraintLayout bottomLayout;

    /**
     * Supplies the content layout that initViews then searches with findViewById.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    /**
     * Stays null until privatePage succeeds; the share button checks for null, but the right arrow
     * and the page listener read it directly.
     */
    public CardListBean cardList;

    //监听viewpager滑动改变页面数据
    @Override
    public void initEvents() {
        //监听点击发消息按钮
        RxViewUtil.RxViewOnclick(writerMsgButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                open();
            }
        });
        //viewpager滑动事件
        cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Builds a 1-based "current/total" label, e.g. position 2 with 5 cards gives
                // "3/5张".
                cardNumText.setText((position + 1) + "/" + cardList.getData().size() + "张");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //获取数据并展示名片
        HttpGetMessage.getInstance().privatePage(userId, new ModelCallback<CardListBean>() {
            @Override
            public void onSuccess(CardListBean cardListBean) {
                cardList = cardListBean;
                // With no cards from the server, a single placeholder page is built from the
                // profile values cached in shared preferences, and the counter is fixed at "1/1张".
                if (cardListBean.getData().size() == 0) {
                    centerLayout.setVisibility(View.GONE);
                    cardNumText.setText((1) + "/" + 1 + "张");
                    View item = LayoutInflater.from(CardActivity.this).inflate(R.layout.card_item_layout, null, false);
                    ConstraintLayout tipLayout = item.findViewById(R.id.tip_layout);
                    tipLayout.setVisibility(View.VISIBLE);
                    RxViewUtil.RxViewOnclick(tipLayout, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            // Nothing navigates here; the flag only makes the next onResume call
                            // initEvents again, which reloads the cards.
                            isReOnresume = true;
                        }
                    });
                    ImageView userFirmView = item.findViewById(R.id.user_firm);
                    TextView userNameView = item.findViewById(R.id.user_name);
                    TextView userFirmNamePost = item.findViewById(R.id.user_post);
                    TextView userFirmName = item.findViewById(R.id.user_firmname);
                    TextView userPhone = item.findViewById(R.id.user_phone);
                    TextView userEmail = item.findViewById(R.id.user_email);
                    TextView userCity = item.findViewById(R.id.user_city);
                    // 设置个人名片展示数据
                    if (ShareUtils.getString(CardActivity.this, ConstantUtil.USER_REALNAME, "").equals("")) {
                        userNameView.setText("未实名");
                    } else {
                        userNameView.setText(ShareUtils.getString(CardActivity.this, ConstantUtil.USER_REALNAME, ""));
                    }
                    String img = ShareUtils.getString(CardActivity.this, ConstantUtil.USER_IMG, "");
                    // Falls back to the app icon drawable when the cached avatar cannot be loaded.
                    Glide.with(CardActivity.this)
                            .load(img)
                            .error(CardActivity.this.getResources().getDrawable(R.drawable.icon))
                            .into(userFirmView);
                    // The placeholder has no server card, so post, organisation and address use
                    // fixed "none" texts, and the organisation name gets the not_top colour.
                    userFirmNamePost.setText("暂无岗位");
                    userPhone.setText(ShareUtils.getString(CardActivity.this, ConstantUtil.USER_PHONE, ""));
                    userFirmName.setTextColor(getResources().getColor(R.color.not_top));
                    userFirmName.setText("暂无组织机构名称");
                    String userEmailString = ShareUtils.getString(CardActivity.this, ConstantUtil.USER_EMAIL, "");
                    if (userEmailString.equals("")) {
                        userEmail.setText("该用户暂未设置");
                    } else {
                        userEmail.setText(userEmailString);
                    }
                    userCity.setText("暂无企业/组织经营地址");
                    List<View> views = new ArrayList<>();
                    views.add(item);
                    // A new adapter on every load replaces any earlier page set, and
                    // setCurrentItem(0) resets the position so it matches the counter text.
                    cardPager.setAdapter(new CardPagerAdapter(views));
                    cardPager.setCurrentItem(0);
                } else {
                    // centerLayout is shown only when there are at least two cards to move
                    // between.
                    if (cardListBean.getData().size() == 1) {
                        centerLayout.setVisibility(View.GONE);
                    } else {
                        centerLayout.setVisibility(View.VISIBLE);
                    }
                    cardNumText.setText((1) + "/" + cardList.getData().size() + "张");
                    List<View> views = new ArrayList<>();
                    // 设置名片展示数据
                    for (int i = 0; i < cardList.getData().size(); i++) {
                        View item = LayoutInflater.from(CardActivity.this).inflate(R.layout.card_item_layout, null, false);
                        ImageView userFirmView = item.findViewById(R.id.user_firm);
                        TextView userNameView = item.findViewById(R.id.user_name);
                        TextView userFirmNamePost = item.findViewById(R.id.user_post);
                        TextView userFirmName = item.findViewById(R.id.user_firmname);
                        TextView userPhone = item.findViewById(R.id.user_phone);
                        TextView userEmail = item.findViewById(R.id.user_email);
                        TextView userCity = item.findViewById(R.id.user_city);
                        //显示名称
                        if (cardList.getData().get(i).getRealName().equals("")) {
                            userNameView.setText("未实名");
                        } else {
                            userNameView.setText(cardList.getData().get(i).getRealName());
                        }
                        Glide.with(CardActivity.this)
                                .load(cardList.getData().get(i).getAvatar())
                                .error(getResources().getDrawable(R.drawable.icon))
                                .into(userFirmView);
                        //显示岗位
                        if (cardList.getData().get(i).getPostName().equals("")) {
                            userFirmNamePost.setText("暂无岗位");
                        } else {
                            userFirmNamePost.setText(cardList.getData().get(i).getPostName());
                        }
                        //跳转企业详情页面
                        int finalI = i;
                        RxViewUtil.RxViewOnclick(userFirmName, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                // Only cards with a non-empty IM user ID open the organisation
                                // page, and users whose stored tenant type is "2" get no reaction
                                // at all.
                                if (!cardList.getData().get(finalI).getImUserId().equals("")) {
                                    if (ShareUtils.getString(CardActivity.this, ConstantUtil.USER_TENANTTYPE, "").equals("2")) {
                                        return;
                                    }
                                    TypegdBean typegdBean = new TypegdBean(cardList.getData().get(finalI).getCompanyId());
                                    String typet = new Gson().toJson(typegdBean);
                                    // The company ID is wrapped in a TypegdBean, serialised to
                                    // JSON with Gson and Base64-encoded without line breaks, so
                                    // the value fits as the webCode query parameter of the comInfo
                                    // H5 page.
                                    String action = Base64.encodeToString(typet.getBytes(), Base64.NO_WRAP);
                                    Intent intent = new Intent(CardActivity.this, WebViewActivity.class);
                                    String openUrl = ConstantUtil.BASE_H5 + "comInfo";
                                    intent.putExtra("url", openUrl + "?webCode=" + action);
                                    startActivity(intent);
                                }
                            }
                        });
                        //显示联系电话
                        userPhone.setText(cardList.getData().get(i).getPhone());
                        //显示组织机构名
                        if (cardList.getData().get(i).getTenantName().equals("")) {
                            userFirmName.setText("暂无组织机构名称");
                        } else {
                            userFirmName.setText(cardList.getData().get(i).getTenantName());
                        }
                        //显示企业邮箱
                        if (cardList.getData().get(i).getEntEmail().equals("")) {
                            userEmail.setText("该用户暂未设置");
                        } else {
                            userEmail.setText(cardList.getData().get(i).getEntEmail());
                        }
                        //显示地址
                        if (cardList.getData().get(i).getAddress().equals("")) {
                            userCity.setText("暂无企业/组织经营地址");
                        } else {
                            userCity.setText(cardList.getData().get(i).getAddress());
                        }
                        views.add(item);
                    }
                    cardPager.setAdapter(new CardPagerAdapter(views));
                    cardPager.setCurrentItem(0);
                }
            }

            // Both failure callbacks do nothing, so the pager stays empty and cardList stays null
            // until a later reload succeeds.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * Same target as the cardMoreText click set up in initViews.
     */
    private void open() {
        startActivity(new Intent(CardActivity.this, ContactsActivity.class));
    }

    /**
     * Closes the screen; used by the top bar's return button.
     */
    private void clearlyText() {
        finish();
    }

    //分享提示信息
    private void wxText() {
        //判断是个人还是企业
        String type = ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE, "");
        // Only tenant type "1" gets the toast; for any other stored type this method does nothing.
        if (type.equals("1")) {
            ToastUtil.toastLongMessage("暂不支持个人身份分享，请切换至至企业身份完成分享");
        }
    }

    /**
     * Ignores the launching intent; the user ID comes from shared preferences instead.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        title = findViewById(R.id.top_title);
        cardMoreText = findViewById(R.id.card_more);
        cardNumText = findViewById(R.id.card_num);
        cardLeftImage = findViewById(R.id.card_left);
        cardRightImage = findViewById(R.id.card_right);
        centerLayout = findViewById(R.id.center_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        title.setText("电子名片");
        topBar = findViewById(R.id.top_tit);
        // intervalTop from BaseActivity is applied to the top bar right after it is found, before
        // any other setup.
        intervalTop(topBar);
        returnImage = findViewById(R.id.top_return);
        cardPager = findViewById(R.id.cardlayout);
        writerMsgButton = findViewById(R.id.writer_msg_btn);
        forwardImage = findViewById(R.id.forword_img);
        wxImage = findViewById(R.id.wx_img);
        scrollLayout = findViewById(R.id.nscrollow);
        saveImage = findViewById(R.id.save_img);
        recyclerView = findViewById(R.id.member_recyclerview);
        RxViewUtil.RxViewOnclick(returnImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                clearlyText();
            }
        });
        cardLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at the first page, e.g. current 0 gives max(-1, 0) = 0, so the pager
                // never receives a negative index.
                cardPager.setCurrentItem((cardPager.getCurrentItem() - 1) < 0 ? 0 : (cardPager.getCurrentItem() - 1));
            }
        });
        cardRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at the last card, e.g. 5 cards and current 4: 5 > 4, so it stays on 4.
                cardPager.setCurrentItem((cardPager.getCurrentItem() + 1) > (cardList.getData().size() - 1) ? cardList.getData().size() - 1 : (cardPager.getCurrentItem() + 1));
            }
        });
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");

        RxViewUtil.RxViewOnclick(cardMoreText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                startActivity(new Intent(CardActivity.this, ContactsActivity.class));
            }
        });
        RxViewUtil.RxViewOnclick(saveImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // With storage permission already granted, the scrollLayout snapshot is saved and
                // confirmed at once; otherwise a permission explanation comes first.
                if (ContextCompat.checkSelfPermission(CardActivity.this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ScreenshotUtil.saveViewToGallery(CardActivity.this, scrollLayout);
                    ToastUtil.toastLongMessage("已保存到系统相册");
                } else {
                    PermissionPageUtils.jumpPermissionPage(CardActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            // The runtime request only starts after the user accepts the
                            // explanation; if it is denied, the user is sent to the permission
                            // page without a callback.
                            new com.tbruyelle.rxpermissions2.RxPermissions(CardActivity.this).request(WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            ScreenshotUtil.saveViewToGallery(CardActivity.this, scrollLayout);
                                            ToastUtil.toastLongMessage("已保存到系统相册");
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(CardActivity.this, "存储", "用于存储图片");
                                        }
                                    });
                        }
                    });
                }
            }
        });
        RxViewUtil.RxViewOnclick(forwardImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                wxText();
            }
        });
        RxViewUtil.RxViewOnclick(wxImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Creates the IWXAPI client and checks that the app is installed before touching
                // any card data.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(CardActivity.this, "YOUR_WX_APP_ID", true);
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtil.toastLongMessage("请先安装微信");
                    return;
                }
                // A tap before the card list has loaded, or after the load failed, is ignored
                // without a message.
                if (cardList == null) {
                    return;
                }
                // An empty list means only the placeholder page exists, so the dialog is not
                // opened and the same message as wxText is shown.
                if (cardList.getData().size() == 0) {
                    ToastUtil.toastLongMessage("暂不支持个人身份分享，请切换至至企业身份完成分享");
                } else {
                    showShareDialog();
                }

            }
        });
    }

    /**
     * Opens a bottom sheet that shares the card currently shown in the pager. It is reached only
     * when cardList has at least one entry, because the pager position is used directly as an
     * index into the data.
     */
    public final void showShareDialog() {
        BottomSheetDialog mCameraDialog = new BottomSheetDialog(this, R.style.BottomDialog);
        mCameraDialog.setContentView(R.layout.card_shape);
        ImageView wx_card = (ImageView) mCameraDialog.findViewById(R.id.wx_card);
        ImageView peng_card = (ImageView) mCameraDialog.findViewById(R.id.peng_card);
        TextView close = (TextView) mCameraDialog.findViewById(R.id.close);
        // This view is only inflated and filled, never attached to the window; later it is turned
        // into a bitmap for the share thumbnail.
        View wxRoot = LayoutInflater.from(this).inflate(R.layout.wx_card_shape, null);
        TextView itemNamTextView = wxRoot.findViewById(R.id.user_name);
        TextView itemPostTextView = wxRoot.findViewById(R.id.user_post);
        TextView itemFirmTextView = wxRoot.findViewById(R.id.user_firm);
        ImageView itemIconImageView = wxRoot.findViewById(R.id.user_icon);
        // Pager position and data index match because initEvents adds the page views in list
        // order.
        CardListBean.DataBean dataBean = cardList.getData().get(cardPager.getCurrentItem());
        // A card without an IM user ID shows "认证后显示" instead of the real name.
        if (dataBean.getImUserId().equals("")) {
            itemNamTextView.setText("认证后显示");
        } else {
            itemNamTextView.setText(dataBean.getRealName());
        }
        itemFirmTextView.setText(dataBean.getTenantName());
        Glide.with(this)
                .load(dataBean.getAvatar())
                .error(getResources().getDrawable(R.drawable.icon))
                .into(itemIconImageView);
        // An empty post name leaves the label's layout default text in place.
        if (!dataBean.getPostName().equals("")) {
            itemPostTextView.setText(dataBean.getPostName());
        }
        String companyId = dataBean.getCompanyId();
        // U_id is the signed-in user's stored ID, not the owner of the card shown, so the shared
        // payload carries both the viewer and the card's data.
        String U_id = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String phone = dataBean.getPhone();
        String companyLogo = dataBean.getCompanyLogo();
        String tenantName = dataBean.getTenantName();
        String realName = dataBean.getRealName();
        String postName = dataBean.getPostName();
        String entEmail = dataBean.getEntEmail();
        String address = dataBean.getAddress();
        String tenantId = dataBean.getTenantId();
        String avatar = dataBean.getAvatar();
        WxShapeBean wxShapeBean = new WxShapeBean(companyId, U_id, phone, companyLogo, tenantName, realName, postName, entEmail, address, tenantId, avatar);
        // The JSON payload is built once when the dialog opens; the card fields are captured as
        // they are at that moment.
        String wxCardJson = new Gson().toJson(wxShapeBean);
        RxViewUtil.RxViewOnclick(wx_card, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                mCameraDialog.dismiss();
                // The bitmap is rendered at tap time from the detached wxRoot view. It is passed
                // to shareCardThumbnail with scene argument 0 and the card JSON.
                Bitmap bitmap = ScreenshotUtil.convertViewToBitmap(wxRoot);
                WxShareHelper.shareCardThumbnail(bitmap, 0, wxCardJson);
            }
        });
        // This option and close only dismiss the dialog.
        RxViewUtil.RxViewOnclick(peng_card, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                mCameraDialog.dismiss();
            }
        });
        RxViewUtil.RxViewOnclick(close, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result whose request code and result code are both 101, and only when
        // there are queued messages to send.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null && messages != null && !messages.isEmpty()) {
                // Maps each chosen conversation ID to a flag that says whether it is a group.
                Map<String, Boolean> selectIdList = (Map<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
                if (selectIdList != null && !selectIdList.isEmpty()) {
                    for (Map.Entry<String, Boolean> entry : selectIdList.entrySet()) {
                        boolean isGroup = entry.getValue();
                        String conversationId = entry.getKey();
                        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();//自定义离线消息推送样式
                        info.setExt(new Gson().toJson("[个人名片]").getBytes());
                        info.setAndroidOPPOChannelID("tuikit");//设置oppo离线展示的channel ID
                        // Sends the first queued message once per chosen conversation, with the ID
                        // as the user ID for one-to-one chats or as the group ID for groups, and
                        // the other left null.
                        V2TIMManager.getMessageManager().sendMessage(messages.get(0), isGroup ? null : conversationId, isGroup ? conversationId : null,
                                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                    }
                }
            }

        }
    }

    /**
     * Set by tapping the empty-state tip; onResume clears it once it has reloaded the cards.
     */
    public boolean isReOnresume = false;
    /**
     * Messages that onActivityResult forwards; only the first entry is sent.
     */
    public final List<V2TIMMessage> messages = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // After a reload, this pass leaves bottomLayout's visibility as it was; only a plain
        // resume refreshes it from the stored certification flag.
        if (isReOnresume) {
            initEvents();
            isReOnresume = false;
        } else {
            // The bottom action bar is shown only when USER_ISCERT is stored as true, and a
            // missing value counts as false.
            Boolean isCert = ShareUtils.getBoolean(this, ConstantUtil.USER_ISCERT, false);
            if (isCert == false) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    //    遍历名片数据显示
    public class CardPagerAdapter extends PagerAdapter {
        /**
         * Prebuilt page views, one per card or the single placeholder, owned by the adapter and
         * indexed by pager position.
         */
        public List<View> views;

        public CardPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view itself, so it can be removed from the container
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the same prebuilt instance each time instead of inflating a new one, so the
            // page keeps any state its views hold.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are the views themselves, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Assigned in initViews; initEvents and the arrow handlers rely on it not being null.
     */
    public ViewPager cardPager;
    public RecyclerView recyclerView;

}
