/*
 * Shows one business card read-only. It either fetches the card by id or renders a card object
 * passed in the intent. It then fills the contact fields, the organization-specific sections and
 * the user-defined modules from the card's module list. initViews fixes the setup order: show the
 * loading view, look up views and create adapters, lock every field, configure the chart, wire the
 * "more" handlers, then load content. bindCardDetails is the hub: it stores each module's id and
 * raw content in fields, refills the lists the adapters display, and from there starts the
 * related-dynamics request and the two stock requests.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.talrivan.chain.ui.activity.PeopleDynActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.talrivan.chain.view.MyScrollView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.CardContentDataBean;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCardProductContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean2;
import com.tencent.qcloud.tuicore.bean.SaveCardpartnerContentBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.GlideUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.card.adapter.DefinedAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.databinding.DetailCardBinding;
import app.event.ClickEvent;
import app.util.InputValidator;
import app.util.LoginState;
import app.forward.ForwardSheetFragment;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Most list fields are shown by an adapter created in bindViews. They are cleared and refilled in
 * place, and each refill is followed by a notify call on the matching adapter. The String content
 * fields keep each module's raw text so the item-delete handlers can rewrite them and the "more"
 * screens can be opened with the same data.
 */
public class CardDetailActivity extends BaseActivity {
    public EditText orgNameEdit;
    public ImageView cityIcon;
    public ImageView topReturnButton;
    public EditText userNameEdit;
    public EditText deptEdit;
    public EditText postEdit;
    public EditText addressEdit;
    public EditText phoneEdit;
    public EditText emailEdit;
    public TextView typeView;
    public ViewGroup topLayout;
    public ImageView updateImage;
    public TextView orgLabelView;
    public TextView orgNameView;
    public TextView orgCodeView;
    /**
     * Card id from the "id" extra. When it is non-empty, showCardContent fetches the card from the
     * server even if a card object was also passed.
     */
    public String vcardId;
    /**
     * Card object from the "databean" extra. It is rendered directly only when vcardId is empty.
     */
    public CardHaveBean cardBean;
    /**
     * Set first from the "type" extra and overwritten by bindCardDetails from the card data. The
     * value 1 takes the local-government branch and 2 the enterprise branch; any other value takes
     * the generic branch. loadRelatedDynamics chooses between orgId and companyId by the same
     * values.
     */
    public int cardType;
    /**
     * Industry tags from module 6. Each element wraps one industry name and is shown by
     * industryAdapter in a flow layout.
     */
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList = new ArrayList<>();
    public ArrayList<String> techList = new ArrayList<>();
    public ArrayList<String> qualificationList = new ArrayList<>();
    public ArrayList<String> productServiceList = new ArrayList<>();
    public ArrayList<String> partnerList = new ArrayList<>();
    /**
     * Product entries from module 11. productAdapter is given at most the first two, and the full
     * list goes to the product list screen.
     */
    public ArrayList<EditBean> productList = new ArrayList<>();
    public ArrayList<String> honorList = new ArrayList<>();
    /**
     * Full page returned by the related-dynamics request. The "more" screen receives this list.
     */
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicRecords = new ArrayList<>();
    /**
     * At most the first five entries of dynamicRecords, and the list behind dynamicAdapter.
     * Because it is always a prefix of dynamicRecords, an adapter position is also a valid index
     * into dynamicRecords.
     */
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> topDynamics = new ArrayList<>();
    /**
     * User-defined modules with codes 50 and up, rebuilt on each bind and shown by moduleAdapter.
     */
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList = new ArrayList<>();
    public ArrayList<String> pendingList = new ArrayList<>();
    public ArrayList<String> imageList = new ArrayList<>();
    public ArrayList<String> videoList = new ArrayList<>();
    /**
     * Maps a module code, written as a decimal string, to that module's server id. It is filled
     * for every code bindCardDetails handles except 17.
     */
    public HashMap<String, String> moduleIdMap = new HashMap<>();
    public TagAdapter industryAdapter;
    public TagAdapter techAdapter;
    public TagAdapter qualificationAdapter;
    public TagAdapter productServiceAdapter;
    public ImageListAdapter partnerAdapter;
    public ProductListAdapter productAdapter;
    public ImageListAdapter honorAdapter;
    public DynamicAdapter dynamicAdapter;
    public DefinedAdapter moduleAdapter;
    /**
     * Latest related-dynamics request. Each response compares its own request with this field and
     * is dropped if a newer request has replaced it.
     */
    public RequestDynamicBean dynamicRequest;
    public RegiobaseBean.DataBean regionData;
    /**
     * Raw module contents as received, mostly JSON. The delete handlers in bindViews rewrite
     * imageContent, partnerContent and honorContent.
     */
    public String regionContent = "";
    public String videoContent = "";
    public String imageContent = "";
    public String introContent = "";
    public String companyContent = "";
    public String industryContent = "";
    public String qualificationContent = "";
    public String techContent = "";
    public String productServiceContent = "";
    public String scopeContent = "";
    public String productContent = "";
    public String partnerContent = "";
    public String honorContent = "";
    /**
     * Module 14 content. It is passed to the dynamics request only when it is non-empty.
     */
    public String customDynamicsJson = "";
    /**
     * Module 16 content. It starts as "[]" so that Gson yields an empty list if
     * loadRelatedDynamics runs before module 16 has been read.
     */
    public String deletedDynamicIdsJson = "[]";
    /**
     * Set only for type 2 cards, from the card's orgId. It gates the stock requests of module 17
     * and is the company filter for type 2 dynamics.
     */
    public String companyId;
    /**
     * Set only for type 1 cards, from the card's orgId. It is the company filter for type 1
     * dynamics.
     */
    public String orgId;
    public String orgNameText;
    public String deptText;
    public String postText;
    public String unusedContent = "";
    /**
     * Toggled between 0 and 1 by the ivCheck click handler, which swaps the checkbox image to
     * match.
     */
    public int checkedState = 0;
    /**
     * Running maximum of the user-defined module codes seen. It starts at 50, the lowest code the
     * default branch accepts.
     */
    public int maxModuleCode = 50;
    public int stockVisible = 1;
    /**
     * Set to 0 when module 14 is hidden, which makes loadRelatedDynamics hide the loading view and
     * return without a request.
     */
    public int dynamicVisible = 1;
    public VideoListAdapter videoAdapter;
    public ImageListAdapter imageAdapter;
    /**
     * Inflated in onCreate before super.onCreate, so it is set before anything the base class
     * starts from there.
     */
    public DetailCardBinding binding;

    @Override
    public int getLayoutId() {
        // The content view is set from binding in onCreate rather than from this id.
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // All three extras are optional. A missing "type" leaves cardType at 0 until
        // bindCardDetails sets it from the card.
        vcardId = intent.getStringExtra("id");
        String typeStr = intent.getStringExtra("type");
        if (!TextUtils.isEmpty(typeStr)) {
            // parseInt throws NumberFormatException for a non-numeric type string. Only null or
            // empty strings skip the parse.
            cardType = Integer.parseInt(typeStr);
        }
        cardBean = (CardHaveBean) intent.getSerializableExtra("databean");
    }

    @Override
    public void initViews() {
        // The loading view stays up until one of these hides it: a failed detail fetch, a
        // generic-type card, a hidden module 14, or a dynamics callback.
        binding.loadingView.show();
        // bindViews must run before disableEditing and showCardContent, because both use the view
        // fields and adapters it assigns.
        bindViews();
        disableEditing();
        setupChart();
        // Click listeners are wired before content loads, so bindCardDetails can later turn off
        // clickability on "more" views that have too little content.
        setupClickListeners();
        showCardContent();
    }

    /**
     * Picks the data source. The card is fetched when an id is present or no card object was
     * passed. The passed object is used only when the id is empty and a card object exists. For
     * example, id "" with a card object renders locally, while id "x" with a card object still
     * fetches.
     */
    public final void showCardContent() {
        if (!TextUtils.isEmpty(vcardId) || cardBean == null) {
            loadCardDetail();
        } else {
            // On the local path the dynamics entry and the forward button are hidden. No dynamics
            // request is made here; one starts only from a visible module 14 inside
            // bindCardDetails.
            binding.cardDongtai.setVisibility(View.GONE);
            binding.cardPost.setVisibility(View.GONE);
            bindCardDetails(cardBean);
        }
    }

    /**
     * Fetches the card by vcardId. On success it binds the card and then requests related
     * dynamics. Both error callbacks hide the loading view and show the message as a short toast.
     */
    public final void loadCardDetail() {
        HttpGetMessage.getInstance().getVcardDetailById(vcardId, new ModelCallback<CardHaveBean>() {

            @Override
            public void onSuccess(CardHaveBean result) {
                bindCardDetails(result);
                // Runs after bindCardDetails, so the request is built from every module's values,
                // including the module 16 deleted ids and the module 14 custom JSON. A call made
                // from inside the module loop may not have read those yet. The stale-response
                // check in loadRelatedDynamics lets only this later request update the list.
                loadRelatedDynamics();
            }


            @Override
            public void onError(String errorMessage) {
                binding.loadingView.hide();
                ToastUtil.toastShortMessage(errorMessage);
            }


            @Override
            public void onFailure(String failureMessage) {
                binding.loadingView.hide();
                ToastUtil.toastShortMessage(failureMessage);
            }
        });
    }

    /**
     * Starts two independent requests for companyId: a price series for the line chart and a daily
     * quote for the figures panel. Their error callbacks do nothing, so a failure leaves those
     * sections as they were.
     */
    public final void loadStockData() {
        HttpGetMessage.getInstance().getCompanyStockKline(companyId, new ModelCallback<ComanyKlineBean>() {

            @Override
            public void onSuccess(ComanyKlineBean result) {
                // A null data object skips everything. Otherwise the stock name is shown with its
                // symbol in parentheses.
                ComanyKlineBean.DataBean dataBean = result.getData();
                if (dataBean != null) {
                    binding.chartInclude.stockName.setText(dataBean.getName() + "（" + dataBean.getSymbol() + ")");
                    // The chart layouts are made visible and drawn only when at least one row
                    // arrived. An empty series leaves them hidden.
                    if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                        binding.chartInclude.chartLayout.setVisibility(View.VISIBLE);
                        binding.chartInclude.chartSubLayout.setVisibility(View.VISIBLE);
                        drawKlineChart(dataBean.getData());
                    }
                }
            }


            @Override
            public void onError(String errorMessage) {
            }


            @Override
            public void onFailure(String failureMessage) {
            }
        });
        HttpGetMessage.getInstance().getCompanyStockDay(companyId, new ModelCallback<ComanyStockBean>() {

            @Override
            public void onSuccess(ComanyStockBean result) {
                // A null quote hides the whole figures panel instead of showing stale values.
                ComanyStockBean.DataBean dataBean = result.getData();
                if (dataBean != null) {
                    binding.chartInclude.stockDataLayout.setVisibility(View.VISIBLE);
                    binding.chartInclude.currentPriceText.setText(dataBean.getCurrentPrice());
                    binding.chartInclude.changeText.setText(dataBean.getUpsDownsAmt() + " " + dataBean.getUpsDownsRate());
                    binding.chartInclude.ceilingText.setText("涨停：" + dataBean.getCeilingPrice());
                    binding.chartInclude.limitText.setText("跌停：" + dataBean.getLimitPrice());
                    binding.chartInclude.closeTimeText.setText(dataBean.getCloseTime());
                    binding.chartInclude.openTodayText.setText(dataBean.getOpenToday());
                    binding.chartInclude.dealActText.setText(dataBean.getDealAct());
                    binding.chartInclude.highTodayText.setText(dataBean.getHighToday());
                    // Each "Ident" field is compared with the exact string "green". Any other
                    // value, including null, gives red. For example, "green" makes the high price
                    // green and "red" or null makes it red.
                    if (TextUtils.equals(dataBean.getHighTodayIdent(), "green")) {
                        binding.chartInclude.highTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.chartInclude.highTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(dataBean.getLowestTodayIdent(), "green")) {
                        binding.chartInclude.lowestTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.chartInclude.lowestTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(dataBean.getOpenTodayIdent(), "green")) {
                        binding.chartInclude.openTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.chartInclude.openTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The up/down flag also chooses the arrow: "green" shows the down arrow and
                    // colors the current price and change text green. Everything else shows the up
                    // arrow in red.
                    if (TextUtils.equals(dataBean.getUpsDownsIdent(), "green")) {
                        binding.chartInclude.changeIcon.setImageResource(R.drawable.img_down);
                        binding.chartInclude.currentPriceText.setTextColor(getResources().getColor(R.color.green));
                        binding.chartInclude.changeText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.chartInclude.changeIcon.setImageResource(R.drawable.img_up);
                        binding.chartInclude.currentPriceText.setTextColor(getResources().getColor(R.color.red));
                        binding.chartInclude.changeText.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The lowest price text is set after its color was chosen above. The order
                    // does not matter, since text and color are independent.
                    binding.chartInclude.lowestTodayText.setText(dataBean.getLowestToday());
                    binding.chartInclude.dealAmtText.setText(dataBean.getDealAmt());
                    binding.chartInclude.marketAmtText.setText(dataBean.getMarketAmt());
                    binding.chartInclude.yestCloseText.setText(dataBean.getYestClosePrice());
                    binding.chartInclude.circulationAmtText.setText(dataBean.getCirculationAmt());
                    binding.chartInclude.equityAmtText.setText(dataBean.getEquityAmt());
                    binding.chartInclude.circulationActText.setText(dataBean.getCirculationAct());
                    binding.chartInclude.amplitudeText.setText(dataBean.getAmplitudeRate());
                    binding.chartInclude.handsRateText.setText(dataBean.getHandsRate());
                    binding.chartInclude.pbRateText.setText(dataBean.getPbRate());
                    binding.chartInclude.peRateText.setText(dataBean.getPeRate());
                } else {
                    binding.chartInclude.stockDataLayout.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(String errorMessage) {
            }


            @Override
            public void onFailure(String failureMessage) {
            }
        });
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // After an add-friend event the card is fetched and bound again, so the friend button
        // reflects the new isFriend value.
        if (event.type == ClickEvent.EventType.APPLY_ADD_FRIENF) {
            loadCardDetail();
        }
    }


    @Override
    public void initEvents() {
    }

    /**
     * Builds a request for the first page of ten related dynamics, filtered by card type and
     * company, excluding the module 16 ids and carrying the module 14 custom JSON.
     */
    public final void loadRelatedDynamics() {
        // When module 14 is hidden, no request is sent. The loading view is hidden here because no
        // callback will do it.
        if (dynamicVisible == 0) {
            binding.loadingView.hide();
            return;
        }
        dynamicRequest = new RequestDynamicBean();
        // Type 1 filters by orgId and type 2 by companyId. Other types send no company id.
        if (cardType == 1) {
            dynamicRequest.setCompanyId(orgId);
        }
        if (cardType == 2) {
            dynamicRequest.setCompanyId(companyId);
        }
        dynamicRequest.setCurrent(1);
        dynamicRequest.setSize(10);
        dynamicRequest.setType(cardType);
        // Gson parses the JSON into a raw List, so numeric ids come back as Double. "[]" gives an
        // empty list, and malformed text throws JsonSyntaxException.
        List deletedIds = new Gson().fromJson(deletedDynamicIdsJson, List.class);
        dynamicRequest.setDeletedDynamicIds(deletedIds);
        if (!TextUtils.isEmpty(customDynamicsJson)) {
            dynamicRequest.setCustomDynamicsJson(customDynamicsJson);
        }
        // A local copy is captured by the callback so its response can be matched against whatever
        // dynamicRequest holds when the response arrives.
        RequestDynamicBean request = dynamicRequest;
        HttpGetMessage.getInstance().getRelatedDynamicPage(request, new ModelCallback<DynamicPageBean>() {

            @Override
            public void onSuccess(DynamicPageBean result) {
                // Only the most recent request updates the list.
                if (request != dynamicRequest) {
                    return;
                }
                DynamicPageBean.DataBean data = result.getData();
                // The section title is shown only when the page holds at least one record.
                if (data.getRecords().size() == 0) {
                    binding.aboutInclude.dynamicsTitle.setVisibility(View.GONE);
                } else {
                    binding.aboutInclude.dynamicsTitle.setVisibility(View.VISIBLE);
                }
                dynamicRecords.clear();
                dynamicRecords.addAll(data.getRecords());
                topDynamics.clear();
                // Keeps the first five for the inline list. For example, 8 records give 5 shown
                // with the "more" bar left active; 4 records give 4 shown.
                if (dynamicRecords.size() > 5) {
                    topDynamics.addAll(dynamicRecords.subList(0, 5));
                } else {
                    topDynamics.addAll(dynamicRecords);
                }
                dynamicAdapter.notifyDataSetChanged();
                // With five or fewer records the "more" bar is hidden and its view made
                // unclickable, since the inline list already shows everything.
                if (dynamicRecords.size() <= 5) {
                    binding.aboutInclude.dynamicsMore.setClickable(false);
                    binding.aboutInclude.dynamicsMoreBar.setVisibility(View.GONE);
                }
                binding.loadingView.hide();
            }


            @Override
            public void onError(String errorMessage) {
                binding.loadingView.hide();
            }


            @Override
            public void onFailure(String failureMessage) {
                binding.loadingView.hide();
            }
        });
    }

    /**
     * Passed as the action of the back button in setupClickListeners.
     */
    private void finishActivity() {
        finish();
    }

    /**
     * Makes every field read-only: disabled, black text and no hint. phoneEdit is recolored and
     * its hint cleared but not disabled, and bindCardDetails gives it a dial listener. orgNameView
     * and orgCodeView are looked up from the same id in bindViews, so their lines act on one view.
     */
    public final void disableEditing() {
        orgNameView.setEnabled(false);
        orgNameEdit.setEnabled(false);
        orgNameView.setHint("");
        orgNameEdit.setHint("");
        orgNameEdit.setTextColor(getResources().getColor(R.color.black));
        orgNameView.setTextColor(getResources().getColor(R.color.black));
        orgCodeView.setEnabled(false);
        orgCodeView.setTextColor(getResources().getColor(R.color.black));
        orgCodeView.setHint("");
        addressEdit.setEnabled(false);
        addressEdit.setTextColor(getResources().getColor(R.color.black));
        addressEdit.setHint("");
        userNameEdit.setEnabled(false);
        userNameEdit.setTextColor(getResources().getColor(R.color.black));
        userNameEdit.setHint("");
        deptEdit.setEnabled(false);
        deptEdit.setTextColor(getResources().getColor(R.color.black));
        deptEdit.setHint("");
        emailEdit.setEnabled(false);
        emailEdit.setTextColor(getResources().getColor(R.color.black));
        emailEdit.setHint("");
        phoneEdit.setTextColor(getResources().getColor(R.color.black));
        phoneEdit.setHint("");
        postEdit.setEnabled(false);
        postEdit.setTextColor(getResources().getColor(R.color.black));
        postEdit.setHint("");
        // Disables and recolors every field of the government region section the same way.
        binding.governmentInclude.regionName.setEnabled(false);
        binding.governmentInclude.regionName.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.regionFullName.setEnabled(false);
        binding.governmentInclude.regionFullName.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.regionArea.setEnabled(false);
        binding.governmentInclude.regionArea.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.gdp.setEnabled(false);
        binding.governmentInclude.gdp.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.population.setEnabled(false);
        binding.governmentInclude.population.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.airports.setEnabled(false);
        binding.governmentInclude.airports.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.trainStations.setEnabled(false);
        binding.governmentInclude.trainStations.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.scenicSpots.setEnabled(false);
        binding.governmentInclude.scenicSpots.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.historicalFigures.setEnabled(false);
        binding.governmentInclude.historicalFigures.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.localSpecialty.setEnabled(false);
        binding.governmentInclude.localSpecialty.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.honoraryTitle.setEnabled(false);
        binding.governmentInclude.honoraryTitle.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.featuredIndustry.setEnabled(false);
        binding.governmentInclude.featuredIndustry.setTextColor(getResources().getColor(R.color.black));
        binding.governmentInclude.wellKnownCompanies.setEnabled(false);
        binding.governmentInclude.wellKnownCompanies.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Binds one card in this order: the card type and the current user, the social buttons, the
     * type-specific header, the contact fields, then one pass over the module list dispatched on
     * module code. It runs on both load paths and again after an add-friend event, so every list
     * it fills is cleared first.
     */
    public final void bindCardDetails(CardHaveBean cardHaveBean) {
        // The type from the card replaces the intent's type from here on, so later branches and
        // loadRelatedDynamics use the server value.
        cardType = cardHaveBean.getData().getType();
        CardHaveBean.DataBean cardData = cardHaveBean.getData();
        // The current user's id comes from shared preferences and decides whether the card is the
        // viewer's own.
        String currentUserId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
        // On the viewer's own card the entry to the owner's dynamics page is hidden.
        if (currentUserId.equals(cardHaveBean.getData().getUserId())) {
            binding.cardDongtai.setVisibility(View.GONE);
        }
        // Opens the card owner's dynamics page, passing the owner's user id.
        binding.cardDongtai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, PeopleDynActivity.class);
                intent.putExtra("id", cardHaveBean.getData().getUserId());
                startActivity(intent);

            }
        });
        binding.cardPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Checks run in order: a private card (ifOpened 0) is refused first, then a
                // deleted card (isDeleted 1). A card that is both private and deleted gets the
                // private message.
                if (cardHaveBean.getData().getIfOpened() == 0) {
                    ToastUtil.toastShortMessage("转发失败，对方已将此名片设为私密");
                } else if (cardHaveBean.getData().getIsDeleted() == 1) {
                    ToastUtil.toastShortMessage("转发失败，对方已删除此名片");
                } else {
                    // Builds the forward payload from the card's fields. userId is set to the
                    // current user's id, not the card owner's, and ifOpened is converted to a
                    // string.
                    CardHolderBean.DataBean dataBean = new CardHolderBean.DataBean();
                    dataBean.setPost(cardHaveBean.getData().getPost());
                    dataBean.setOrgName(cardHaveBean.getData().getOrgName());
                    dataBean.setAvatar(cardHaveBean.getData().getAvatar());
                    dataBean.setUserId(currentUserId);
                    dataBean.setUserCenterAvatar(cardHaveBean.getData().getUserCenterAvatar());
                    dataBean.setId(cardHaveBean.getData().getId());
                    dataBean.setNickName(cardHaveBean.getData().getNickName());
                    dataBean.setDept(cardHaveBean.getData().getDept());
                    dataBean.setEmail(cardHaveBean.getData().getEmail());
                    dataBean.setPhone(cardHaveBean.getData().getPhone());
                    dataBean.setAddress(cardHaveBean.getData().getAddress());
                    dataBean.setUserName(cardHaveBean.getData().getUserName());
                    dataBean.setIfOpened(cardHaveBean.getData().getIfOpened() + "");
                    ForwardSheetFragment fragment = ForwardSheetFragment.newCardInstance("card", dataBean);
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                }
            }
        });
        // Follow, save and friend actions appear only on other people's cards. On the viewer's own
        // card the whole bar is hidden below.
        if (!TextUtils.equals(currentUserId, cardHaveBean.getData().getUserId())) {
            binding.llWatch.setVisibility(View.VISIBLE);
            // isFriend 1 means already friends. Both the icon and the label open a one-to-one chat
            // with the owner.
            if (cardHaveBean.getData().getIsFriend() == 1) {
                binding.tvFriend.setText("发消息");
                binding.ivFriend.setImageResource(R.drawable.img_endmsg);
                binding.tvFriend.setTextColor(Color.parseColor("#1F2329"));
                binding.ivFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = "";
                        // The chat title uses the nickname and falls back to the user name when
                        // the nickname is null or empty.
                        if (!TextUtils.isEmpty(cardHaveBean.getData().getNickName())) {
                            title = cardHaveBean.getData().getNickName();
                        } else {
                            title = cardHaveBean.getData().getUserName();
                        }
                        TUIUtils.startChat(cardHaveBean.getData().getUserId(), title, V2TIMConversation.V2TIM_C2C);
                    }
                });
                binding.tvFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = "";
                        if (!TextUtils.isEmpty(cardHaveBean.getData().getNickName())) {
                            title = cardHaveBean.getData().getNickName();
                        } else {
                            title = cardHaveBean.getData().getUserName();
                        }
                        TUIUtils.startChat(cardHaveBean.getData().getUserId(), title, V2TIMConversation.V2TIM_C2C);
                    }
                });

            } else if (cardHaveBean.getData().getIsFriend() == 2) {
                binding.tvFriend.setText("等待验证");
                binding.ivFriend.setImageResource(R.drawable.img_friend_unadd);
                binding.tvFriend.setTextColor(Color.parseColor("#C0C4CC"));
            } else {
                binding.tvFriend.setText("添加好友");
                binding.tvFriend.setTextColor(Color.parseColor("#1F2329"));
                binding.ivFriend.setImageResource(R.drawable.img_friend_unadd);
                binding.ivFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent addFriendIntent = new Intent(CardDetailActivity.this, AddFridenActivity.class);
                        addFriendIntent.putExtra("applyAddSource", "通过名片分享添加");

                        addFriendIntent.putExtra("applyImUserId", cardHaveBean.getData().getUserId());
                        startActivity(addFriendIntent);

                    }
                });
                binding.tvFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addFriendIntent = new Intent(CardDetailActivity.this, AddFridenActivity.class);
                        addFriendIntent.putExtra("applyAddSource", "通过名片分享添加");
                        addFriendIntent.putExtra("applyImUserId", cardHaveBean.getData().getUserId());
                        startActivity(addFriendIntent);
                    }
                });
            }

            // isAttention 0 or 3 counts as not followed. Every other value shows the followed
            // state.
            if (cardHaveBean.getData().getIsAttention() == 0 || cardHaveBean.getData().getIsAttention() == 3) {
                binding.tvCardWatch.setText("关注");
                binding.ivCardWatch.setImageResource(R.drawable.img_watch);
                binding.tvCardWatch.setTextColor(Color.parseColor("#1F2329"));
            } else {
                binding.tvCardWatch.setText("已关注");
                binding.ivCardWatch.setImageResource(R.drawable.img_watched);
                binding.tvCardWatch.setTextColor(Color.parseColor("#C0C4CC"));
            }
            // The current label text, not a field, decides the action. The success handlers
            // rewrite the label so the next tap does the opposite. Label text other than the two
            // cases does nothing.
            binding.llCardWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = binding.tvCardWatch.getText().toString();
                    switch (text) {
                        case "关注":
                            HttpGetMessage.getInstance().attentionUser(cardHaveBean.getData().getUserId(), new ModelCallback<PublicBean>() {

                                @Override
                                public void onSuccess(PublicBean result) {
                                    // Only the label and the icon change on success. The text
                                    // color keeps whatever value was set when the card was bound.
                                    binding.tvCardWatch.setText("已关注");
                                    binding.ivCardWatch.setImageResource(R.drawable.img_watched);
                                    showToast("关注成功");
                                }


                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.toastLongMessage(errorMessage);
                                }


                                @Override
                                public void onFailure(String failureMessage) {
                                    ToastUtil.toastLongMessage(failureMessage);
                                }
                            });
                            break;

                        case "已关注":
                            HttpGetMessage.getInstance().cancelAttentionUser(cardHaveBean.getData().getUserId(), new ModelCallback<PublicBean>() {

                                @Override
                                public void onSuccess(PublicBean result) {
                                    binding.tvCardWatch.setText("关注");
                                    binding.ivCardWatch.setImageResource(R.drawable.img_watch);
                                    showToast("取消关注成功");
                                }


                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.toastLongMessage(errorMessage);
                                }


                                @Override
                                public void onFailure(String failureMessage) {
                                    ToastUtil.toastLongMessage(failureMessage);
                                }
                            });
                            break;
                    }
                }
            });
            // isInFolder 0 shows the save action. Any other value shows the already-saved state.
            if (cardHaveBean.getData().getIsInFolder() == 0) {
                binding.tvCardSave.setText("存入名片夹");
                binding.ivCardSave.setImageResource(R.drawable.img_save);
                binding.tvCardSave.setTextColor(Color.parseColor("#1F2329"));
            } else {
                binding.tvCardSave.setText("已存名片夹");
                binding.ivCardSave.setImageResource(R.drawable.img_saved);
                binding.tvCardSave.setTextColor(Color.parseColor("#C0C4CC"));
            }
            // Only the not-saved label triggers a request. The saved label is a no-op, so a card
            // cannot be removed from the folder from here.
            binding.llCardSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String text = binding.tvCardSave.getText().toString();
                    switch (text) {
                        case "存入名片夹":
                            // Saves the card to the current user's folder, passing the current
                            // user's id and the card id.
                            PublishModle.getInstance().saveVcardsToMyFolder(currentUserId, cardHaveBean.getData().getId(), new ModelCallback<BaseBean2>() {

                                @Override
                                public void onSuccess(BaseBean2 result) {
                                    binding.tvCardSave.setText("已存名片夹");
                                    binding.tvCardSave.setTextColor(Color.parseColor("#C0C4CC"));
                                    binding.ivCardSave.setImageResource(R.drawable.img_saved);
                                    showToast("已存入名片夹");
                                }


                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.toastLongMessage(errorMessage);
                                }


                                @Override
                                public void onFailure(String failureMessage) {
                                    ToastUtil.toastLongMessage(failureMessage);
                                }
                            });
                            break;

                        case "已存名片夹":
                            break;
                    }
                }
            });
        } else {
            binding.llWatch.setVisibility(View.GONE);
        }
        // The card type chooses which organization section is visible and how the organization
        // name is shown.
        if (cardType == 1) {
            // Only orgId is set on this branch. companyId keeps any earlier value.
            orgId = cardData.getOrgId();
            typeView.setText("地方政府");
            orgNameView.setVisibility(View.VISIBLE);
            orgNameEdit.setVisibility(View.GONE);
            cityIcon.setVisibility(View.GONE);
            typeView.setTextColor(getResources().getColor(R.color.black));
            orgLabelView.setText("地方政府");
            // This placeholder is replaced a few lines below when the card's organization name is
            // set on the same view.
            orgNameView.setText("请添加地方政府名称");

            binding.governmentInclude.regionLayout.setVisibility(View.VISIBLE);
            binding.clCompany.setVisibility(View.GONE);
        } else if (cardType == 2) {
            // The organization id becomes companyId. loadRelatedDynamics and module 17 use it to
            // filter dynamics and fetch stock data.
            companyId = cardData.getOrgId();
            typeView.setText("企业");
            binding.governmentInclude.regionLayout.setVisibility(View.GONE);
            binding.clCompany.setVisibility(View.VISIBLE);

            orgNameView.setVisibility(View.VISIBLE);
            orgNameEdit.setVisibility(View.GONE);
            cityIcon.setVisibility(View.GONE);
            typeView.setTextColor(getResources().getColor(R.color.black));
            orgLabelView.setText("企业名称");
            orgNameView.setText("请添加企业名称");
        } else {
            // Generic cards show the organization name in the edit field and hide both
            // organization sections and the dynamics title. The loading view is hidden here
            // directly.
            typeView.setText("中央国家机关/机构/协会/个人/其他");
            orgLabelView.setText("单位名称");
            orgNameEdit.setVisibility(View.VISIBLE);

            orgNameView.setVisibility(View.GONE);
            binding.governmentInclude.regionLayout.setVisibility(View.GONE);
            binding.clCompany.setVisibility(View.GONE);
            binding.aboutInclude.dynamicsTitle.setVisibility(View.GONE);
            typeView.setTextColor(getResources().getColor(R.color.black));
            binding.loadingView.hide();
        }
        // Loads the avatar cropped to a circle into the header image.
        Glide.with(getBaseContext()).load(cardData.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(updateImage);
        // The organization name is written to both the label and the edit field, so whichever the
        // branch above made visible shows it.
        orgNameView.setText(cardData.getOrgName());
        orgNameEdit.setText(cardData.getOrgName());
        orgNameText = cardData.getOrgName();
        userNameEdit.setText(cardData.getUserName());
        deptEdit.setText(cardData.getDept());
        deptText = cardData.getDept();
        // An empty department hides its row. Post, address and email follow the same rule, while
        // the phone row always stays.
        if (TextUtils.isEmpty(cardData.getDept())) {
            binding.sgsPeopleLayout.setVisibility(View.GONE);
        }
        postEdit.setText(cardData.getPost());
        postText = cardData.getPost();
        if (TextUtils.isEmpty(cardData.getPost())) {
            binding.sgsCityLayout.setVisibility(View.GONE);
        }
        addressEdit.setText(cardData.getAddress());
        if (TextUtils.isEmpty(cardData.getAddress())) {
            binding.sgsAddLayout.setVisibility(View.GONE);
        }
        phoneEdit.setText(cardData.getPhone());

        emailEdit.setText(cardData.getEmail());
        if (TextUtils.isEmpty(cardData.getEmail())) {
            binding.sgsCoedLayout.setVisibility(View.GONE);
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
        // phone icon and the phone field behave the same.
        binding.phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cardData.getPhone()));
                startActivity(intent);
            }
        });
        phoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cardData.getPhone()));
                startActivity(intent);
            }
        });
        // With no modules the intro section is hidden. A null module list would throw here.
        if (cardData.getVcardModuleVOList().size() == 0) {
            binding.clPartTime.setVisibility(View.GONE);
        }

        // Custom modules are cleared and the adapter notified before the loop, so binding again
        // does not duplicate them.
        Gson gson = new Gson();
        moduleList.clear();
        moduleAdapter.notifyDataSetChanged();
        // Most cases follow one pattern: a hidden module (ifDisplay 0) gets the closed-eye icon
        // and its section hidden, and then the eye icon itself is hidden because this screen is
        // read-only. The module id goes into moduleIdMap, and empty or "[]" content hides the
        // title and the "more" link.
        for (CardHaveBean.DataBean.VcardModuleVOListBean moduleVOListBean : cardData.getVcardModuleVOList()) {
            switch (moduleVOListBean.getModuleCode() + "") {
                case "1":
                    moduleIdMap.put("1", moduleVOListBean.getId());
                    introContent = moduleVOListBean.getContent();
                    binding.tvPartList.setText(introContent);
                    // Empty intro text hides the whole intro section.
                    if (TextUtils.isEmpty(introContent)) {
                        binding.clPartTime.setVisibility(View.GONE);
                    }
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.ivEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.tvPartList.setVisibility(View.GONE);
                        binding.clPartTime.setVisibility(View.GONE);
                    }
                    binding.ivEye.setVisibility(View.GONE);
                    // Intro text under 300 characters, or null, makes the section unclickable and
                    // hides the arrow. For example, 120 characters shows no arrow, while 450
                    // characters keeps the section clickable and opens the full text. This runs
                    // after setupClickListeners, so this setting overrides the clickable state set
                    // by setOnClickListener.
                    if (introContent == null || introContent.length() < 300) {
                        binding.clPartTime.setClickable(false);
                        binding.ivRight.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    // A hidden region module hides the name, full-name and company layouts.
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.governmentInclude.regionEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.governmentInclude.regionNameLayout.setVisibility(View.GONE);
                        binding.governmentInclude.regionFullNameLayout.setVisibility(View.GONE);
                        binding.governmentInclude.companyLayout.setVisibility(View.GONE);
                    }
                    binding.governmentInclude.regionEye.setVisibility(View.GONE);
                    moduleIdMap.put("3", moduleVOListBean.getId());
                    regionContent = moduleVOListBean.getContent();
                    if (!TextUtils.isEmpty(regionContent)) {
                        // The region content is parsed as a region object, and regionData is built
                        // from its getters.
                        RegiobaseBean.DataBean regiobaseBean = gson.fromJson(regionContent, RegiobaseBean.DataBean.class);
                        regionData = new RegiobaseBean.DataBean(
                                regiobaseBean.getRegionId(),
                                regiobaseBean.getRegionName(),
                                regiobaseBean.getRegionFullname(),
                                regiobaseBean.getRegionArea(),
                                regiobaseBean.getGdp(),
                                regiobaseBean.getPopulationAmt(),
                                regiobaseBean.getAirportNames(),
                                regiobaseBean.getTrainStations(),
                                regiobaseBean.getScenicSpots(),
                                regiobaseBean.getHistoricalFigures(),
                                regiobaseBean.getLocalSpecialty(),
                                regiobaseBean.getHonoraryTitle(),
                                regiobaseBean.getHistoricalFigures(),
                                regiobaseBean.getWellKnownCom()
                        );
                        // When LoginState.isMissing reports regionId for regionData, the three
                        // region layouts are hidden and no fields are filled.
                        if (LoginState.isMissing(regionData, "regionId")) {
                            binding.governmentInclude.regionNameLayout.setVisibility(View.GONE);
                            binding.governmentInclude.regionFullNameLayout.setVisibility(View.GONE);
                            binding.governmentInclude.companyLayout.setVisibility(View.GONE);
                        } else {
                            // The layouts are turned visible only when the module is displayed, so
                            // a hidden module stays hidden even with complete data.
                            if (moduleVOListBean.getIfDisplay() == 1) {
                                binding.governmentInclude.regionNameLayout.setVisibility(View.VISIBLE);
                                binding.governmentInclude.regionFullNameLayout.setVisibility(View.VISIBLE);
                                binding.governmentInclude.companyLayout.setVisibility(View.VISIBLE);
                            }
                            // Each region field that follows gets its text, and its label and icon
                            // are hidden when the value is empty.
                            if (!TextUtils.isEmpty(regiobaseBean.getRegionName())) {
                                binding.governmentInclude.regionName.setText(regiobaseBean.getRegionName());
                            } else {
                                binding.governmentInclude.regionNameLabel.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(regiobaseBean.getRegionFullname())) {
                                binding.governmentInclude.regionFullName.setText(regiobaseBean.getRegionFullname());
                            } else {
                                binding.governmentInclude.regionFullNameLabel.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.regionArea.setText(regiobaseBean.getRegionArea());
                            if (TextUtils.isEmpty(regiobaseBean.getRegionArea())) {
                                binding.governmentInclude.regionAreaLabel.setVisibility(View.GONE);
                                binding.governmentInclude.regionAreaIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.gdp.setText(regiobaseBean.getGdp());
                            if (TextUtils.isEmpty(regiobaseBean.getGdp())) {
                                binding.governmentInclude.gdpLabel.setVisibility(View.GONE);
                                binding.governmentInclude.gdpIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.population.setText(regiobaseBean.getPopulationAmt());
                            if (TextUtils.isEmpty(regiobaseBean.getPopulationAmt())) {
                                binding.governmentInclude.populationLabel.setVisibility(View.GONE);
                                binding.governmentInclude.populationIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.airports.setText(regiobaseBean.getAirportNames());
                            if (TextUtils.isEmpty(regiobaseBean.getAirportNames())) {
                                binding.governmentInclude.airportLabel.setVisibility(View.GONE);
                                binding.governmentInclude.airportIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.trainStations.setText(regiobaseBean.getTrainStations());
                            if (TextUtils.isEmpty(regiobaseBean.getTrainStations())) {
                                binding.governmentInclude.trainLabel.setVisibility(View.GONE);
                                binding.governmentInclude.trainIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.scenicSpots.setText(regiobaseBean.getScenicSpots());
                            if (TextUtils.isEmpty(regiobaseBean.getScenicSpots())) {
                                binding.governmentInclude.scenicLabel.setVisibility(View.GONE);
                                binding.governmentInclude.scenicIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.historicalFigures.setText(regiobaseBean.getHistoricalFigures());
                            if (TextUtils.isEmpty(regiobaseBean.getHistoricalFigures())) {
                                binding.governmentInclude.historicalLabel.setVisibility(View.GONE);
                                binding.governmentInclude.historicalIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.localSpecialty.setText(regiobaseBean.getLocalSpecialty());
                            if (TextUtils.isEmpty(regiobaseBean.getLocalSpecialty())) {
                                binding.governmentInclude.specialtyLabel.setVisibility(View.GONE);
                                binding.governmentInclude.specialtyIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.honoraryTitle.setText(regiobaseBean.getHonoraryTitle());
                            if (TextUtils.isEmpty(regiobaseBean.getHonoraryTitle())) {
                                binding.governmentInclude.honorLabel.setVisibility(View.GONE);
                                binding.governmentInclude.honorIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.featuredIndustry.setText(regiobaseBean.getFeaturedIndustry());
                            if (TextUtils.isEmpty(regiobaseBean.getFeaturedIndustry())) {
                                binding.governmentInclude.industryLabel.setVisibility(View.GONE);
                                binding.governmentInclude.industryIcon.setVisibility(View.GONE);
                            }
                            binding.governmentInclude.wellKnownCompanies.setText(regiobaseBean.getWellKnownCom());
                            // Empty well-known-company text hides the whole company layout, not
                            // just the label.
                            if (TextUtils.isEmpty(regiobaseBean.getWellKnownCom())) {
                                binding.governmentInclude.companyLayout.setVisibility(View.GONE);
                                binding.governmentInclude.companyIcon.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Empty region content hides the same three layouts as a hidden module.
                        binding.governmentInclude.regionNameLayout.setVisibility(View.GONE);
                        binding.governmentInclude.regionFullNameLayout.setVisibility(View.GONE);
                        binding.governmentInclude.companyLayout.setVisibility(View.GONE);
                    }
                    break;

                case "2":
                    // A hidden company module hides the logo, name, status, scale, legal line and
                    // type views.
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.companyInclude.companyEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.logoImage.setVisibility(View.GONE);
                        binding.companyInclude.companyName.setVisibility(View.GONE);
                        binding.companyInclude.logoPlaceholder.setVisibility(View.GONE);
                        binding.companyInclude.regStatusText.setVisibility(View.GONE);
                        binding.companyInclude.scaleText.setVisibility(View.GONE);
                        binding.companyInclude.legalText.setVisibility(View.GONE);
                        binding.companyInclude.companyTypeText.setVisibility(View.GONE);
                        binding.companyInclude.companyTypeLayout.setVisibility(View.GONE);
                        binding.companyInclude.companyDetailsLayout.setVisibility(View.GONE);
                    }
                    binding.companyInclude.companyEye.setVisibility(View.GONE);
                    moduleIdMap.put("2", moduleVOListBean.getId());
                    companyContent = moduleVOListBean.getContent();
                    // Gson returns null for null content, and the case then ends with the company
                    // views left as they were.
                    CompanyInfoByCompanyIdsBean.DataBean companyBean = gson.fromJson(companyContent, CompanyInfoByCompanyIdsBean.DataBean.class);
                    if (companyBean == null) {
                        break;
                    }
                    binding.companyInclude.companyName.setText(companyBean.getCompanyName());
                    binding.companyInclude.scaleText.setText(companyBean.getCompanyScaleTag());
                    binding.companyInclude.regStatusText.setText(companyBean.getRegStatusName());
                    // Registration status is hidden when empty. Otherwise ifDisplay 0 hides it and
                    // 1 shows it; other ifDisplay values leave it unchanged.
                    if (TextUtils.isEmpty(companyBean.getRegStatusName())) {
                        binding.companyInclude.regStatusText.setVisibility(View.GONE);
                    } else if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.companyInclude.regStatusText.setVisibility(View.GONE);
                    } else if (moduleVOListBean.getIfDisplay() == 1) {
                        binding.companyInclude.regStatusText.setVisibility(View.VISIBLE);
                    }
                    binding.companyInclude.companyTypeText.setText(companyBean.getCompanyTypeTag());
                    // Legal entity, registered capital and the value from getEsDt are joined with
                    // " | ".
                    binding.companyInclude.legalText.setText(companyBean.getLegalEntityName() + " | " + companyBean.getRegCapital() + " | " + companyBean.getEsDt());
                    // Loads the logo. When loading fails, the placeholder is shown with a short
                    // text form of the company name, and the image becomes INVISIBLE so it keeps
                    // its layout space.
                    Glide.with(CardDetailActivity.this).load(companyBean.getLogoPath())
                            .listener(new RequestListener<Drawable>() {

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    // Glide加载失败，显示占位图
                                    binding.companyInclude.logoPlaceholder.setVisibility(View.VISIBLE);
                                    binding.companyInclude.logoImage.setVisibility(View.INVISIBLE);
                                    if (TextUtils.isEmpty("")) {
                                        String companyName = companyBean.getCompanyName();
                                        // Names shorter than four characters are shown whole, and
                                        // longer ones are cut to the first four. For example,
                                        // "ABCDEF" gives "ABCD" and "ABC" stays "ABC".
                                        if (companyName.length() < 4) {
                                            binding.companyInclude.logoFallbackText.setText(companyName);
                                        } else binding.companyInclude.logoFallbackText.setText(companyName.substring(0, 4));
                                    } else binding.companyInclude.logoFallbackText.setText("");
                                    // Returning false lets Glide continue its normal failure
                                    // handling for the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide place the loaded drawable into
                                    // the image view itself.
                                    return false;
                                }
                            }).into(binding.companyInclude.logoImage);
                    break;
                case "4":
                    // A hidden video module hides the list, the "more" link and the title.
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.governmentInclude.videoEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.governmentInclude.videoRecycler.setVisibility(View.GONE);
                        binding.governmentInclude.videoMore.setVisibility(View.GONE);
                        binding.governmentInclude.videoTitle.setVisibility(View.GONE);
                    }
                    binding.governmentInclude.videoEye.setVisibility(View.GONE);
                    moduleIdMap.put("4", moduleVOListBean.getId());
                    videoContent = moduleVOListBean.getContent();
                    // The URL list is cleared before parsing, so binding again does not append
                    // duplicates.
                    videoList.clear();
                    // Content is parsed only when it is non-empty and not exactly "[]". Each
                    // parsed item contributes its URL in order.
                    if (!TextUtils.isEmpty(videoContent) && !TextUtils.equals(videoContent, "[]")) {
                        Type listType = new TypeToken<List<RegiobaseBean.DataBean.Pic>>() {
                        }.getType();
                        List<RegiobaseBean.DataBean.Pic> pics = gson.fromJson(videoContent, listType);
                        for (int i = 0; i < pics.size(); i++) {
                            videoList.add(pics.get(i).getUrl());
                        }
                    } else {
                        binding.governmentInclude.videoMore.setVisibility(View.GONE);
                        binding.governmentInclude.videoTitle.setVisibility(View.GONE);
                    }
                    videoAdapter.notifyDataSetChanged();
                    // With four or fewer videos the "more" link is disabled and its bar hidden.
                    // For example, 3 videos show no bar and 6 keep it.
                    if (videoList.size() <= 4) {
                        binding.governmentInclude.videoMore.setClickable(false);
                        binding.governmentInclude.videoMoreBar.setVisibility(View.GONE);
                    }
                    break;

                case "5":
                    // A hidden image module hides the list, the title and the "more" link.
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.governmentInclude.imageEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.governmentInclude.imageRecycler.setVisibility(View.GONE);
                        binding.governmentInclude.imageTitle.setVisibility(View.GONE);
                        binding.governmentInclude.imageMore.setVisibility(View.GONE);
                    }
                    binding.governmentInclude.imageEye.setVisibility(View.GONE);
                    moduleIdMap.put("5", moduleVOListBean.getId());
                    imageContent = moduleVOListBean.getContent();
                    imageList.clear();
                    Log.d("==moduleContent5==", imageContent);
                    // Same parsing as the video module: each item's URL is added to imageList in
                    // order.
                    if (!TextUtils.isEmpty(imageContent) && !TextUtils.equals(imageContent, "[]")) {
                        Type listType = new TypeToken<List<RegiobaseBean.DataBean.Pic>>() {
                        }.getType();
                        List<RegiobaseBean.DataBean.Pic> pics = gson.fromJson(imageContent, listType);
                        for (int i = 0; i < pics.size(); i++) {
                            imageList.add(pics.get(i).getUrl());
                        }
                    } else {
                        binding.governmentInclude.imageMore.setVisibility(View.GONE);
                        binding.governmentInclude.imageTitle.setVisibility(View.GONE);
                    }
                    imageAdapter.notifyDataSetChanged();
                    // With four or fewer images the "more" link is disabled and its bar hidden.
                    if (imageList.size() <= 4) {
                        binding.governmentInclude.imageMore.setClickable(false);
                        binding.governmentInclude.imageMoreBar.setVisibility(View.GONE);
                    }
                    break;

                case "6":
                    // A hidden industry module hides the flow layout, the "more" link and the
                    // title.
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.companyInclude.industryEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.industryFlow.setVisibility(View.GONE);
                        binding.companyInclude.industryMore.setVisibility(View.GONE);
                        binding.companyInclude.industryTitle.setVisibility(View.GONE);
                    }
                    binding.companyInclude.industryEye.setVisibility(View.GONE);
                    moduleIdMap.put("6", moduleVOListBean.getId());
                    industryContent = moduleVOListBean.getContent();
                    if (!TextUtils.isEmpty(industryContent) && !TextUtils.equals(industryContent, "[]")) {
                        // Gson yields a raw list, and each element is cast to String and wrapped
                        // in an industry bean. A non-string element such as a number would throw
                        // ClassCastException.
                        List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryData = (List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>) gson.fromJson(industryContent, List.class).stream().map(industry -> {
                            CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean database = new CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean();
                            database.setIndustryName((String) industry);
                            return database;
                        }).collect(Collectors.toList());
                        industryList.clear();
                        if (industryData != null)
                            industryList.addAll(industryData);
                        industryAdapter.notifyDataChanged();
                        // Overflow is known only after layout, so the check runs in a
                        // global-layout listener. The listener stays registered and repeats on
                        // each layout pass. Once the flow does not overflow, the "more" link is
                        // disabled and its bar hidden.
                        binding.companyInclude.industryFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                if (!binding.companyInclude.industryFlow.isOverflow()) {
                                    binding.companyInclude.industryMore.setClickable(false);
                                    binding.companyInclude.industryMoreBar.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        binding.companyInclude.industryMore.setVisibility(View.GONE);
                        binding.companyInclude.industryTitle.setVisibility(View.GONE);
                    }
                    break;

                case "7":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden qualification module hides the flow layout, the "more" link and
                        // the title.
                        binding.companyInclude.qualificationEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.qualificationFlow.setVisibility(View.GONE);
                        binding.companyInclude.qualificationMore.setVisibility(View.GONE);
                        binding.companyInclude.qualificationTitle.setVisibility(View.GONE);
                    }
                    binding.companyInclude.qualificationEye.setVisibility(View.GONE);
                    moduleIdMap.put("7", moduleVOListBean.getId());
                    qualificationContent = moduleVOListBean.getContent();
                    if (!TextUtils.isEmpty(qualificationContent) && !TextUtils.equals(qualificationContent, "[]")) {
                        // The content is parsed as a JSON array of strings and copied into the
                        // list the tag adapter shows.
                        List<String> qualification = gson.fromJson(qualificationContent, List.class);
                        qualificationList.clear();
                        qualificationList.addAll(qualification);
                        qualificationAdapter.notifyDataChanged();
                    } else {
                        binding.companyInclude.qualificationMore.setVisibility(View.GONE);
                        binding.companyInclude.qualificationTitle.setVisibility(View.GONE);
                    }
                    // This overflow listener is added even when the content was empty. It then
                    // finds nothing overflowing and disables "more".
                    binding.companyInclude.qualificationFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            if (!binding.companyInclude.qualificationFlow.isOverflow()) {
                                binding.companyInclude.qualificationMore.setClickable(false);
                                binding.companyInclude.qualificationMoreBar.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;

                case "8":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden technology module hides the flow layout, the title and the
                        // "more" link.
                        binding.companyInclude.techEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.techFlow.setVisibility(View.GONE);
                        binding.companyInclude.techTitle.setVisibility(View.GONE);
                        binding.companyInclude.techMore.setVisibility(View.GONE);
                    }
                    binding.companyInclude.techEye.setVisibility(View.GONE);
                    moduleIdMap.put("8", moduleVOListBean.getId());
                    techContent = moduleVOListBean.getContent();
                    if (!TextUtils.isEmpty(techContent) && !TextUtils.equals(techContent, "[]")) {
                        List<String> technologyData = gson.fromJson(techContent, List.class);
                        techList.clear();
                        techList.addAll(technologyData);
                    } else {
                        binding.companyInclude.techMore.setVisibility(View.GONE);
                        binding.companyInclude.techTitle.setVisibility(View.GONE);
                    }
                    // The tech adapter is notified in both branches, so empty content still
                    // refreshes the flow with whatever techList holds.
                    techAdapter.notifyDataChanged();
                    // Same overflow check as the other flows: "more" stays active only while the
                    // tags overflow the limited flow layout.
                    binding.companyInclude.techFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            if (!binding.companyInclude.techFlow.isOverflow()) {
                                binding.companyInclude.techMore.setClickable(false);
                                binding.companyInclude.techMoreBar.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;

                case "9":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden product-and-service module hides the flow layout, the title and
                        // the "more" link.
                        binding.companyInclude.productServiceEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.productServiceFlow.setVisibility(View.GONE);
                        binding.companyInclude.productServiceTitle.setVisibility(View.GONE);
                        binding.companyInclude.productServiceMore.setVisibility(View.GONE);
                    }
                    binding.companyInclude.productServiceEye.setVisibility(View.GONE);
                    moduleIdMap.put("9", moduleVOListBean.getId());
                    productServiceContent = moduleVOListBean.getContent();
                    if (!TextUtils.isEmpty(productServiceContent) && !TextUtils.equals(productServiceContent, "[]")) {
                        // The content is parsed as a JSON array of strings and copied into the
                        // list the tag adapter shows.
                        List<String> productService = gson.fromJson(productServiceContent, List.class);
                        productServiceList.clear();
                        productServiceList.addAll(productService);
                        productServiceAdapter.notifyDataChanged();
                    } else {
                        binding.companyInclude.productServiceMore.setVisibility(View.GONE);
                        binding.companyInclude.productServiceTitle.setVisibility(View.GONE);
                    }

                    // The overflow listener decides after layout whether the "more" link stays
                    // active.
                    binding.companyInclude.productServiceFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            if (!binding.companyInclude.productServiceFlow.isOverflow()) {
                                binding.companyInclude.productServiceMore.setClickable(false);
                                binding.companyInclude.productServiceMoreBar.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;

                case "10":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden business-scope module hides the text, the title and the "more"
                        // link.
                        binding.companyInclude.scopeEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.scopeText.setVisibility(View.GONE);
                        binding.companyInclude.scopeTitle.setVisibility(View.GONE);
                        binding.companyInclude.scopeMore.setVisibility(View.GONE);
                    }
                    binding.companyInclude.scopeEye.setVisibility(View.GONE);
                    moduleIdMap.put("10", moduleVOListBean.getId());
                    scopeContent = moduleVOListBean.getContent();

                    binding.companyInclude.scopeText.setText(scopeContent);
                    // Text made only of whitespace counts as empty and hides the title and the
                    // "more" link.
                    if (TextUtils.isEmpty(scopeContent) || TextUtils.isEmpty(scopeContent.trim())) {
                        binding.companyInclude.scopeMore.setVisibility(View.GONE);
                        binding.companyInclude.scopeTitle.setVisibility(View.GONE);
                    } else {
                        binding.companyInclude.scopeText.setVisibility(View.VISIBLE);
                    }

                    // The line count exists only after layout. Under 10 lines, "more" is disabled
                    // and the listener removes itself. At 10 or more it stays registered and
                    // checks again on later layouts. For example, 12 lines keep "more" active.
                    binding.companyInclude.scopeText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            int lineCount = binding.companyInclude.scopeText.getLineCount();
                            if (lineCount < 10) {
                                binding.companyInclude.scopeMore.setClickable(false);
                                binding.companyInclude.scopeMoreBar.setVisibility(View.GONE);
                                binding.companyInclude.scopeText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });

                    break;
                case "11":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden product module hides the list, the title and the "more" link.
                        binding.companyInclude.productEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.productRecycler.setVisibility(View.GONE);
                        binding.companyInclude.productTitle.setVisibility(View.GONE);
                        binding.companyInclude.productMore.setVisibility(View.GONE);
                    }
                    binding.companyInclude.productEye.setVisibility(View.GONE);
                    Log.d("===moduleContent11", "=moduleContent11===" + productContent);
                    moduleIdMap.put("11", moduleVOListBean.getId());
                    productContent = moduleVOListBean.getContent();
                    // Null, blank or "[]" content hides the title and the "more" link.
                    if (TextUtils.isEmpty(productContent) || TextUtils.isEmpty(productContent.trim()) || TextUtils.equals(productContent, "[]")) {
                        binding.companyInclude.productMore.setVisibility(View.GONE);
                        binding.companyInclude.productTitle.setVisibility(View.GONE);
                    }

                    // "[]" passes this check and parses to an empty list. productList then becomes
                    // empty, which hides the title and the "more" link.
                    if (productContent != null && !TextUtils.isEmpty(productContent.trim())) {

                        Type listType = new TypeToken<List<SaveCardProductContentBean>>() {
                        }.getType();
                        List<SaveCardProductContentBean> product = gson.fromJson(productContent, listType);
                        // Drops entries with no name and no attachments. A null attachment list
                        // would throw.
                        product.removeIf(item -> TextUtils.isEmpty(item.getProductName()) && item.getAttachList().size() == 0);
                        // Each product becomes a TYPE_SIX EditBean holding the name, empty text
                        // and the attachment URLs in order.
                        List<EditBean> productData = product.stream().map(item -> new EditBean(RedactContentActivity.TYPE_SIX, item.getProductName(), "", item.getAttachList().stream().map(imagePath -> imagePath.getUrlAddr()).collect(Collectors.toList()))).collect(Collectors.toList());
                        productList.clear();
                        productList.addAll(productData);
                        // Only two products are shown inline. For example, 5 products show the
                        // first two and keep "more" active, and the full five go to the product
                        // list screen.
                        if (productList.size() > 2) {
                            productAdapter.setNewData(productList.subList(0, 2));
                        } else {
                            productAdapter.setNewData(productList);
                        }
                        if (productList.size() == 0) {
                            binding.companyInclude.productMore.setVisibility(View.GONE);
                            binding.companyInclude.productTitle.setVisibility(View.GONE);
                        }
                        if (productList.size() <= 2) {
                            binding.companyInclude.productMore.setClickable(false);
                            binding.companyInclude.productMoreBar.setVisibility(View.GONE);
                        }

                    }
                    break;

                case "12":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden partner module hides the list, the title and the "more" link.
                        binding.companyInclude.partnerEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.partnerRecycler.setVisibility(View.GONE);
                        binding.companyInclude.partnerTitle.setVisibility(View.GONE);
                        binding.companyInclude.partnerMore.setVisibility(View.GONE);
                    }
                    binding.companyInclude.partnerEye.setVisibility(View.GONE);
                    Log.d("===moduleContent12", "=moduleContent12===" + partnerContent);
                    moduleIdMap.put("12", moduleVOListBean.getId());
                    partnerContent = moduleVOListBean.getContent();
                    if (TextUtils.isEmpty(partnerContent) || TextUtils.isEmpty(partnerContent.trim()) || TextUtils.equals(partnerContent, "[]")) {
                        binding.companyInclude.partnerMore.setVisibility(View.GONE);
                        binding.companyInclude.partnerTitle.setVisibility(View.GONE);
                        // Empty partner content ends the case here, before any parsing.
                        break;
                    }
                    Type listType = new TypeToken<List<SaveCardpartnerContentBean>>() {
                    }.getType();
                    List<SaveCardpartnerContentBean> partnerData = gson.fromJson(partnerContent, listType);
                    partnerList.clear();
                    // Each partner entry contributes its URL. After a load the "more" link is
                    // always disabled and its bar hidden, whatever the count.
                    partnerList.addAll(partnerData.stream().map(item -> item.getUrlAddr()).collect(Collectors.toList()));
                    partnerAdapter.notifyDataSetChanged();
                    binding.companyInclude.partnerMore.setClickable(false);
                    binding.companyInclude.partnerMoreBar.setVisibility(View.GONE);
                    break;

                case "13":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden honor module hides the list, the title and the "more" link.
                        binding.companyInclude.honorEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.companyInclude.honorRecycler.setVisibility(View.GONE);
                        binding.companyInclude.honorTitle.setVisibility(View.GONE);
                        binding.companyInclude.honorMore.setVisibility(View.GONE);
                    }
                    binding.companyInclude.honorEye.setVisibility(View.GONE);
                    moduleIdMap.put("13", moduleVOListBean.getId());

                    honorContent = moduleVOListBean.getContent();
                    Log.d("===moduleContent13", "=moduleContent13===" + honorContent);
                    // Honor content is a JSON object holding text and attachments. "[]" and "{}"
                    // count as empty along with null or empty strings.
                    if (TextUtils.isEmpty(honorContent) || honorContent.equals("[]") || honorContent.equals("{}")) {
                        binding.companyInclude.honorMore.setVisibility(View.GONE);
                        binding.companyInclude.honorTitle.setVisibility(View.GONE);
                        break;
                    } else {
                        SaveCardhonorContentBean2 honorData = gson.fromJson(honorContent, SaveCardhonorContentBean2.class);
                        // An object with no text and no attachments hides the title and the "more"
                        // link. Otherwise the text and the attachment URLs are shown.
                        if (TextUtils.isEmpty(honorData.getHonorContent()) && honorData.getAttachList().size() == 0) {
                            binding.companyInclude.honorMore.setVisibility(View.GONE);
                            binding.companyInclude.honorTitle.setVisibility(View.GONE);
                        } else {
                            binding.companyInclude.honorText.setText(honorData.getHonorContent());
                            honorList.clear();
                            honorList.addAll(honorData.getAttachList().stream().map(item -> item.getUrlAddr()).collect(Collectors.toList()));
                            honorAdapter.notifyDataSetChanged();
                        }
                    }
                    // Whenever honor content was present, the "more" link ends up disabled and its
                    // bar hidden.
                    binding.companyInclude.honorMore.setClickable(false);
                    binding.companyInclude.honorMoreBar.setVisibility(View.GONE);
                    break;

                case "14":
                    Log.d("===moduleContent14", "=moduleContent14===" + customDynamicsJson);
                    moduleIdMap.put("14", moduleVOListBean.getId());
                    // The custom JSON is stored before the request below, so that request already
                    // carries it.
                    customDynamicsJson = moduleVOListBean.getContent();
                    Log.d("===moduleContent14", "=moduleContent14===" + customDynamicsJson);
                    // Hidden dynamics set dynamicVisible to 0 and hide the loading view. Otherwise
                    // dynamics are requested now, with whatever deleted ids have been read so far.
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        binding.aboutInclude.aboutEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.aboutInclude.dynamicsRecycler.setVisibility(View.GONE);
                        dynamicVisible = 0;
                        binding.aboutInclude.dynamicsTitle.setVisibility(View.GONE);
                        binding.loadingView.hide();
                    } else {
                        loadRelatedDynamics();
                    }
                    binding.aboutInclude.aboutEye.setVisibility(View.GONE);
                    break;

                case "16":
                    Log.d("===moduleContent16", "==moduleContent16==" + deletedDynamicIdsJson);
                    moduleIdMap.put("16", moduleVOListBean.getId());
                    // The deleted dynamic ids are kept as raw JSON and parsed by
                    // loadRelatedDynamics.
                    deletedDynamicIdsJson = moduleVOListBean.getContent();
                    Log.d("===moduleContent16", "==moduleContent16==" + deletedDynamicIdsJson);
                    break;

                case "17":
                    if (moduleVOListBean.getIfDisplay() == 0) {
                        // A hidden stock module sets stockVisible to 0 and hides the chart and the
                        // figures panel.
                        binding.chartInclude.chartEye.setImageResource(R.drawable.icon_eyeclose);
                        binding.chartInclude.chartLayout.setVisibility(View.GONE);
                        stockVisible = 0;
                        binding.chartInclude.stockDataLayout.setVisibility(View.GONE);
                    } else {
                        // Stock data is requested only when companyId is set, which on a fresh
                        // screen happens only for a type 2 card whose id was read earlier in this
                        // method.
                        if (!TextUtils.isEmpty(companyId)) {
                            loadStockData();
                        }
                    }
                    binding.chartInclude.chartEye.setVisibility(View.GONE);
                    break;

                default:
                    // Codes from 50 up are user-defined modules. Any other code not matched above
                    // is ignored.
                    if (moduleVOListBean.getModuleCode() >= 50) {
                        moduleIdMap.put(moduleVOListBean.getModuleCode() + "", moduleVOListBean.getId());
                        // The sort and code given to each module are the running maximum, while
                        // moduleIdMap keeps the original code. For example, codes 60 then 55 both
                        // get 60; codes 55 then 60 get 55 and 60.
                        if (moduleVOListBean.getModuleCode() > maxModuleCode) {
                            maxModuleCode = moduleVOListBean.getModuleCode();
                        }
                        SaveCardBean.VcardModuleDTOListBean moduleDTOListBean = new SaveCardBean.VcardModuleDTOListBean();
                        moduleDTOListBean.setContent(moduleVOListBean.getContent());
                        moduleDTOListBean.setModuleName(moduleVOListBean.getModuleName());
                        moduleDTOListBean.setSort(maxModuleCode);
                        moduleDTOListBean.setType(moduleVOListBean.getType());
                        moduleDTOListBean.setModuleCode(maxModuleCode);
                        moduleDTOListBean.setIfDisplay(moduleVOListBean.getIfDisplay());
                        moduleDTOListBean.setId(moduleVOListBean.getId());
                        moduleList.add(moduleDTOListBean);
                        moduleAdapter.notifyDataSetChanged();
                    }
            }
        }
    }

    public final void setupChart() {
        // Configures the chart once at start-up: no legend or description, touch, drag and pinch
        // zoom on, x labels at the bottom. Data arrives later in drawKlineChart.
        binding.chartInclude.lineChart.getLegend().setEnabled(false);
        binding.chartInclude.lineChart.setBackgroundColor(Color.WHITE);
        binding.chartInclude.lineChart.getDescription().setEnabled(false);
        binding.chartInclude.lineChart.setTouchEnabled(true);
        binding.chartInclude.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }


            @Override
            public void onNothingSelected() {

            }
        });
        binding.chartInclude.lineChart.setDrawGridBackground(false);
        binding.chartInclude.lineChart.setDragEnabled(true);
        binding.chartInclude.lineChart.setScaleEnabled(true);
        binding.chartInclude.lineChart.setPinchZoom(true);

        // Set up the X axis
        XAxis xAxis = binding.chartInclude.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setDrawGridLines(false);
        // Forces exactly four evenly spaced x labels. The formatter in drawKlineChart maps each
        // label position to a row's first element.
        xAxis.setLabelCount(4, true);

        // Set up the Y axis
        AxisBase yAxisLeft = binding.chartInclude.lineChart.getAxisLeft();
        binding.chartInclude.lineChart.getAxisRight().setEnabled(true);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setDrawGridLines(true);
        // Both y axes start at 0. The fill formatter in drawKlineChart fills the area down to the
        // left axis minimum, so the fill reaches the bottom.
        yAxisLeft.setAxisMinimum(0f);

        binding.chartInclude.lineChart.getAxisRight().setAxisMinimum(0f);
        LimitLine ll1 = new LimitLine(9f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);
        yAxisLeft.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // Animates the x direction over 1500 ms.
        binding.chartInclude.lineChart.animateX(1500);

        Legend legend = binding.chartInclude.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Turns the price rows into one line series. Row i becomes the point (i, element 5), element 0
     * is the x label, and the right axis shows each value as a percentage change from the first
     * row's element 5.
     */
    public final void drawKlineChart(List<List<String>> klineData) {
        AxisBase xAxis = binding.chartInclude.lineChart.getXAxis();
        AxisBase yAxis = binding.chartInclude.lineChart.getAxisRight();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < klineData.size(); i++) {
            List<String> kLine = klineData.get(i);
            // Every row needs at least six elements, and element 5 must parse as a float;
            // otherwise this throws.
            float closePrice = Float.parseFloat(kLine.get(5));
            entries.add(new Entry(i, closePrice));
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The axis value is truncated to a row index, so a label at x 12.7 reads row 12.
                return klineData.get((int) value).get(0);
            }
        });
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // For example, a first close of 20.0 shows axis value 21.0 as "5.00%" and 19.0 as
                // "-5.00%". A base of 0 makes the division give infinity or NaN.
                float base = Float.parseFloat(klineData.get(0).get(5));
                float percent = (value - base) / base;
                return new DecimalFormat("0.00%").format(percent);
            }
        });
        // When the chart already has a data set, it is reused and its values replaced, so drawing
        // again updates the same line instead of adding a second one.
        if (binding.chartInclude.lineChart.getData() != null && binding.chartInclude.lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.chartInclude.lineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            set1.notifyDataSetChanged();
            binding.chartInclude.lineChart.getData().notifyDataChanged();
            binding.chartInclude.lineChart.notifyDataSetChanged();
        } else {
            // On first draw, a new data set is created: a thin blue linear line, tiny circles, no
            // value labels, and a filled area.
            LineDataSet set1 = new LineDataSet(entries, "");
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.enableDashedLine(10f, 0f, 0f);
            set1.setColor(Color.parseColor("#568CF2"));
            set1.setCircleColor(Color.parseColor("#568CF2"));

            set1.setLineWidth(1f);
            set1.setCircleRadius(1f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);

            DashPathEffect effect = new DashPathEffect(new float[]{10, 5}, 0);
            set1.setFormLineDashEffect(effect);

            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(0f, 5f, 0f);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return binding.chartInclude.lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // API 18 and above gets the gradient drawable as fill; older versions get a flat
            // color.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Use gradient fill for API level 18 (JELLY_BEAN_MR2) and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue);
                // An alpha of 150 out of 255 makes the gradient partly transparent.
                drawable.setAlpha(150);
                set1.setFillDrawable(drawable);
            } else {
                // Set fill color for earlier API levels
                set1.setFillColor(Color.parseColor("#BBCFFB"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            binding.chartInclude.lineChart.setData(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created and set as the content view before super.onCreate, so it exists
        // before the base class runs any view setup.
        binding = DetailCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the part of the URL from the first "upload/" onward. For example, "a/b/upload/c.png"
     * gives "upload/c.png", and a URL without "upload/" gives "". With two markers only the middle
     * part is kept: "x/upload/y/upload/z" gives "upload/y/".
     */
    public final String toUploadPath(String entireUrl) {
        String suffix = "";
        String[] parts = entireUrl.split("upload/");
        if (parts.length > 1) {
            suffix = "upload/" + parts[1];
            return suffix;
        }
        return "";
    }

    /**
     * Looks up the header views, applies input filters to five edit fields, and creates every list
     * and tag adapter on its field's list, together with the item-click and delete handlers. It
     * must run before bindCardDetails, which notifies these adapters.
     */
    public final void bindViews() {
        orgNameEdit = findViewById(R.id.edt_unit_value);
        cityIcon = findViewById(R.id.user_city_todo);
        topLayout = findViewById(R.id.top_layout);
        topReturnButton = findViewById(R.id.top_return);
        updateImage = findViewById(R.id.update_img);
        orgNameView = findViewById(R.id.firm_code_value);
        userNameEdit = findViewById(R.id.firm_name_value);
        deptEdit = findViewById(R.id.firm_people_value);
        postEdit = findViewById(R.id.firm_city_value);
        addressEdit = findViewById(R.id.firm_add_values);
        phoneEdit = findViewById(R.id.firm_phone_values);
        emailEdit = findViewById(R.id.firm_code_values);
        typeView = findViewById(R.id.tv_select_type);
        orgLabelView = findViewById(R.id.firm_code);
        InputValidator.applyInputFilters(userNameEdit);
        InputValidator.applyInputFilters(deptEdit);
        InputValidator.applyInputFilters(emailEdit);
        InputValidator.applyInputFilters(phoneEdit);
        InputValidator.applyInputFilters(postEdit);

        // Uses the same id as orgNameView, so both fields refer to one view.
        orgCodeView = findViewById(R.id.firm_code_value);
        intervalTop(topLayout);

        binding.governmentInclude.videoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new VideoListAdapter(videoList);
        binding.governmentInclude.videoRecycler.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped video path together with the full list of non-empty paths,
                // each wrapped in a FilesModel, to the video screen.
                String videoPath = videoAdapter.getData().get(position);
                ArrayList<FilesModel> filesModels = (ArrayList<FilesModel>) videoAdapter.getData().stream().map(path -> new FilesModel("", path, 0L, false)).collect(Collectors.toList());
                filesModels.removeIf(model -> TextUtils.isEmpty(model.getFilePath()));
                Intent intent = new Intent(CardDetailActivity.this, VideoActivity.class);
                intent.putExtra("path", videoPath);
                intent.putParcelableArrayListExtra("pathList", filesModels);
                startActivity(intent);
            }


        });

        binding.governmentInclude.imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageListAdapter(imageList);
        binding.governmentInclude.imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int viewId = view.getId();

                // Deleting an image removes it and rebuilds imageContent as a JSON list of
                // pictures whose second value is the new index as a string. For example, three
                // images minus one leaves two entries numbered "0" and "1".
                if (viewId == R.id.ivDel) {
                    imageList.remove(position);
                    adapter.notifyDataSetChanged();
                    List<RegiobaseBean.DataBean.Pic> images = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        images.add(new RegiobaseBean.DataBean.Pic(imageList.get(i), "" + i));
                    }
                    imageContent = JSON.toJSONString(images);
                }
            }
        });

        binding.ryDefined.setLayoutManager(new LinearLayoutManager(this));
        moduleAdapter = new DefinedAdapter(moduleList);
        moduleAdapter.setViewMode(1);
        binding.ryDefined.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SaveCardBean.VcardModuleDTOListBean moduleDTO = moduleList.get(position);
                // A custom module opens its full view only when its content is longer than 300
                // characters. Shorter content ignores the tap, and null content throws.
                if (moduleDTO.getContent().length() > 300) {
                    Intent intent = new Intent(CardDetailActivity.this, DefindRedactContentActivity.class);
                    EditBean editBean = new EditBean(RedactContentActivity.TYPE_EIGHT, moduleDTO.getModuleName(), moduleDTO.getContent(), null);
                    // The id given to the view screen is the module code stored in moduleList,
                    // which is the running maximum from bindCardDetails.
                    editBean.setId("" + moduleDTO.getModuleCode());
                    intent.putExtra("isEdit", RedactContentActivity.MODE_VIEW);
                    intent.putExtra("data", editBean);
                    intent.putExtra("title", editBean.getTitle());
                    startActivityForResult(intent, 113);
                }
            }
        });
        binding.aboutInclude.dynamicsRecycler.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter = new DynamicAdapter(topDynamics);
        dynamicAdapter.setSlideMode(RedactContentActivity.MODE_VIEW);
        binding.aboutInclude.dynamicsRecycler.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // topDynamics, which backs this adapter, is a prefix of dynamicRecords, so the
                // position indexes the same record.
                DynamicPageBean.DataBean.RecordsBean item = dynamicRecords.get(position);
                if (item != null) {
                    // isSys 1 opens the detail screen, 2 opens it for result 111, and 3 shows a
                    // toast. Any other value ignores the tap.
                    if (item.getIsSys() == 1) {
                        Intent dynamicDetailIntent = new Intent(CardDetailActivity.this, DynamicDetailActivity.class);
                        dynamicDetailIntent.putExtra("data", item);
                        dynamicDetailIntent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                        startActivity(dynamicDetailIntent);

                    } else if (item.getIsSys() == 2) {
                        Intent dynamicDetailIntent = new Intent(CardDetailActivity.this, DynamicDetailActivity.class);
                        dynamicDetailIntent.putExtra("data", item);
                        dynamicDetailIntent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                        startActivityForResult(dynamicDetailIntent, 111);
                    } else if (item.getIsSys() == 3) {
                        showToast("该类型的动态详情正在补充中");
                    }
                }
            }
        });
        binding.companyInclude.partnerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        partnerAdapter = new ImageListAdapter(partnerList);
        binding.companyInclude.partnerRecycler.setAdapter(partnerAdapter);
        partnerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Pairs an image's upload-relative path with its full URL and the given timestamp.
            private SaveCardpartnerContentBean createPartnerContent(String timestamp, String imagePath) {
                String upldPath = toUploadPath(imagePath);
                return new SaveCardpartnerContentBean(upldPath, imagePath, timestamp);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int viewId = view.getId();

                // Deleting a partner image removes it and rebuilds partnerContent as JSON from the
                // images left.
                if (viewId == R.id.ivDel) {
                    partnerList.remove(position);
                    // One timestamp is shared by every rebuilt entry in the same delete.
                    String timestamp = "" + System.currentTimeMillis();
                    String moduleBody = new Gson().toJson(partnerList.stream().map(path -> createPartnerContent(timestamp, path)).collect(Collectors.toList()));
                    partnerContent = moduleBody;
                    adapter.notifyDataSetChanged();
                    Log.d("======", "===moduleContent12==" + partnerContent);
                }
            }
        });
        binding.companyInclude.productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductListAdapter(productList);
        binding.companyInclude.productRecycler.setAdapter(productAdapter);
        // Each tag flow layout gets setLimit(true). bindCardDetails reads isOverflow from these
        // flows to decide whether "more" stays active.
        binding.companyInclude.industryFlow.setLimit(true);

        industryAdapter = new TagAdapter<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>(industryList) {

            @Override
            public View getView(FlowLayout parent, int position, CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean ipBean) {
                TextView tv = (TextView) LayoutInflater.from(CardDetailActivity.this).inflate(R.layout.tv_history, binding.companyInclude.industryFlow, false);
                // An empty industry name leaves the inflated view's own text. A null name throws.
                if (!ipBean.getIndustryName().isEmpty()) {
                    tv.setText(ipBean.getIndustryName());
                }
                return tv;
            }
        };
        binding.companyInclude.industryFlow.setAdapter(industryAdapter);

        binding.companyInclude.techFlow.setLimit(true);
        techAdapter = new TagAdapter<String>(techList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(CardDetailActivity.this).inflate(R.layout.tv_history, binding.companyInclude.techFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.companyInclude.techFlow.setAdapter(techAdapter);

        binding.companyInclude.productServiceFlow.setLimit(true);
        productServiceAdapter = new TagAdapter<String>(productServiceList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(CardDetailActivity.this).inflate(R.layout.tv_history, binding.companyInclude.productServiceFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.companyInclude.productServiceFlow.setAdapter(productServiceAdapter);

        binding.companyInclude.qualificationFlow.setLimit(true);
        qualificationAdapter = new TagAdapter<String>(qualificationList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(CardDetailActivity.this).inflate(R.layout.tv_history, binding.companyInclude.qualificationFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.companyInclude.qualificationFlow.setAdapter(qualificationAdapter);

        binding.companyInclude.honorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        honorAdapter = new ImageListAdapter(honorList);
        binding.companyInclude.honorRecycler.setAdapter(honorAdapter);
        honorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Pairs an honor image's upload-relative path with its full URL and the given
            // timestamp.
            private CardContentDataBean createHonorContent(String timestamp, String imagePath) {
                String upldPath = toUploadPath(imagePath);
                return new CardContentDataBean(upldPath, imagePath, timestamp);
            }


            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int viewId = view.getId();
                // Deleting an honor image rebuilds honorContent as an object holding the remaining
                // images and the current honor text, trimmed.
                if (viewId == R.id.ivDel) {
                    honorList.remove(position);
                    String timestamp = "" + System.currentTimeMillis();
                    List<CardContentDataBean> attachList = honorList.stream().map(path -> createHonorContent(timestamp, path)).collect(Collectors.toList());
                    SaveCardhonorContentBean contentData = new SaveCardhonorContentBean();
                    contentData.setAttachList(attachList);
                    contentData.setHonorContent(binding.companyInclude.honorText.getText().toString().trim());
                    String moduleBody = new Gson().toJson(contentData);
                    honorContent = moduleBody;
                    honorAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called before the card is bound. bindCardDetails later calls setClickable(false) on several
     * of these views, and that only sticks because it runs after setOnClickListener, which makes a
     * view clickable.
     */
    public void setupClickListeners() {
        // The back button finishes the screen through finishActivity.
        RxViewUtil.RxViewOnclick(topReturnButton, this::finishActivity);
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating top button scrolls the page back to its start.
                binding.scroll.scrollTo(0, 0);
            }
        });
        binding.scroll.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                // The top button is shown only while the page is scrolled down.
                if (scrollY > 0) {
                    binding.imgTop.setVisibility(View.VISIBLE);
                } else {
                    binding.imgTop.setVisibility(View.GONE);

                }
            }
        });
        // Opens the full video list with videoList, request code 115.
        binding.governmentInclude.videoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, VideoListActivity.class);
                EditBean editBean = new EditBean(RedactContentActivity.TYPE_FIVE, null, null, videoList);
                intent.putExtra("data", editBean);
                intent.putExtra("isEdit", VideoListActivity.modePromo);
                startActivityForResult(intent, 115);
            }
        });
        // Opens the full image list titled with the related-images heading, request code 114.
        binding.governmentInclude.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, RedactImgContentActivity.class);
                EditBean editBean = new EditBean(RedactContentActivity.TYPE_FIVE, null, null, imageList);
                intent.putExtra("data", editBean);
                intent.putExtra("isEdit", VideoListActivity.modePromo);
                intent.putExtra("title", "相关图片");
                startActivityForResult(intent, 114);
            }
        });
        // Opens the custom-module screen with an empty TYPE_TWO bean, request code 113.
        binding.tvDefined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, DefindRedactContentActivity.class);
                EditBean editBean = new EditBean(RedactContentActivity.TYPE_TWO, null, "", null);
                intent.putExtra("data", editBean);
                startActivityForResult(intent, 113);
            }
        });
        binding.aboutInclude.dynamicsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full dynamics list opens only when at least one record was loaded, with
                // request code 112.
                if (dynamicRecords.size() > 0) {
                    Intent intent = new Intent(CardDetailActivity.this, ConditionListActivity.class);
                    intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                    intent.putExtra("data", dynamicRecords);
                    startActivityForResult(intent, 112);
                }
            }
        });
        binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips checkedState between 0 and 1 and loads the matching checkbox image.
                if (checkedState == 0) {
                    checkedState = 1;
                    GlideUtils.getInstance().loadImage(CardDetailActivity.this, R.drawable.img_checked, binding.ivCheck);
                    Log.d("====", "===onClick=");
                } else if (checkedState == 1) {
                    checkedState = 0;
                    GlideUtils.getInstance().loadImage(CardDetailActivity.this, R.drawable.imageselector_select_uncheck, binding.ivCheck);
                    Log.d("====", "===onClick=meiyou");
                }
            }
        });
        binding.companyInclude.scopeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Business scope opens in view mode with the text currently shown, request code
                // 101, only when scopeContent is non-empty.
                if (!TextUtils.isEmpty(scopeContent)) {
                    Intent intent = new Intent(CardDetailActivity.this, RedactContentActivity.class);
                    EditBean editBean = new EditBean(RedactContentActivity.TYPE_ONE, null, binding.companyInclude.scopeText.getText().toString(), null);
                    intent.putExtra("data", editBean);
                    intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                    intent.putExtra("title", "业务范围");
                    startActivityForResult(intent, 101);
                }
            }
        });
        binding.clPartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the intro text in view mode with request code 100. Short intros never
                // reach here because bindCardDetails made the section unclickable.
                Intent intent = new Intent(CardDetailActivity.this, RedactContentActivity.class);
                EditBean editBean = new EditBean(RedactContentActivity.TYPE_ONE, null, binding.tvPartList.getText().toString(), null);
                intent.putExtra("data", editBean);
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                intent.putExtra("title", "兼任职务");
                startActivityForResult(intent, 100);
            }
        });

        binding.companyInclude.partnerMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the partner images in view mode with request code 103.
                Intent intent = new Intent(CardDetailActivity.this, RedactImgContentActivity.class);
                EditBean editBean = new EditBean(RedactContentActivity.TYPE_FIVE, null, null, partnerList);
                intent.putExtra("data", editBean);
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                intent.putExtra("title", "主要客户/合作伙伴");
                startActivityForResult(intent, 103);
            }
        });
        binding.companyInclude.productMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The product list opens with all products, not just the two shown inline, and
                // only when there is at least one; request code 102.
                if (productList.size() > 0) {
                    Intent intent = new Intent(CardDetailActivity.this, ProductListActivity.class);
                    intent.putExtra("data", productList);
                    intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                    intent.putExtra("title", "产品列表");

                    startActivityForResult(intent, 102);
                }
            }
        });
        binding.companyInclude.industryMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, RedactTagActivity.class);
                // Industries are sent as a parcelable list along with an extra int flag, request
                // code 106.
                intent.putParcelableArrayListExtra("bean", industryList);
                intent.putExtra("lesbian", 1);
                intent.putExtra("title", "产业布局");
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                startActivityForResult(intent, 106);
            }
        });
        binding.companyInclude.qualificationMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, RedactTagActivity.class);
                // Qualifications, technology fields and product services each open the tag screen
                // with their string list, using request codes 107, 109 and 110.
                intent.putExtra("data", qualificationList);
                intent.putExtra("title", "资质榜单");
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                startActivityForResult(intent, 107);
            }
        });
        binding.companyInclude.techMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, RedactTagActivity.class);
                intent.putExtra("data", techList);
                intent.putExtra("title", "技术领域");
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                startActivityForResult(intent, 109);
            }
        });
        binding.companyInclude.productServiceMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardDetailActivity.this, RedactTagActivity.class);
                intent.putExtra("data", productServiceList);
                intent.putExtra("title", "产品与服务");
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                startActivityForResult(intent, 110);
            }
        });
        binding.companyInclude.honorMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Honors open with the current honor text and the attachment URLs as a TYPE_FOUR
                // bean, request code 104.
                Intent intent = new Intent(CardDetailActivity.this, RedactContentActivity.class);
                EditBean editBean = new EditBean(RedactContentActivity.TYPE_FOUR, null, binding.companyInclude.honorText.getText().toString(), honorList);
                intent.putExtra("data", editBean);
                intent.putExtra("title", "荣誉/资质");
                intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                startActivityForResult(intent, 104);
            }
        });
    }

}
