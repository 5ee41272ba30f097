package com.talrivan.chain.ui.activity.card;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import app.card.adapter.ImageListAdapter;
import app.databinding.EditCardBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edits a card. Its fields carry the form state and the text built from the server's company data,
 * and they persist across repeated loads.
 */
public class EditCardActivity extends BaseActivity {
    public EditCardBinding binding;
    public ImageView addIcon;
    public File photoFile;
    public int honorEyeState, contactEyeState, addressEyeState, dynamicModuleId, honorModuleId, customerModuleId;
    public String companyInfo;
    public ArrayList<EditBean> editBeanList;
    public ArrayList<ChangeTagBean.DataBean> changeTags;
    public String cardId, companyId;
    public int cardType3;
    public EditText edtFirmName, addressInput2, contactEdit, emailEdit, addressEdit;
    public String cardId2;
    public String cardRemark;
    public TextView headerText, companyNameText, companyErrorText, typeLabel, nameLabel, addressLabel, countView, addressLabel2;
    public ImageListAdapter picAdapter;
    public RegiobaseBean.DataBean regionData;
    public EditText companyCodeInput;
    public ArrayList<String> picList;
    public Button saveButton;
    public String industryLayout, qualificationList, fieldText, module9Content, businessScope;
    public int companyInfoDisplay;
    public ConstraintLayout companySearchLayout;
    public RequestDynamicBean requestBean;
    public int audioIndex, businessMode;
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public ArrayList<String> deletedModuleIdList;
    public final String cardType2;

    /**
     * Sets the company sections' visibility from whether companyId is empty. It then always starts
     * the dynamics, stock and company-info requests, even when companyId is empty.
     */
    public final void loadCompanyDetails() {
        if (TextUtils.isEmpty(companyId)) {//公司信息ID为空 不显示

            if (binding.clCompany.getVisibility() == View.VISIBLE) {
                binding.clCompany.setVisibility(View.GONE);
            }
            if (binding.clPartTime.getVisibility() == View.VISIBLE) {
                binding.clPartTime.setVisibility(View.GONE);
            }
        } else {
            binding.clCompany.setVisibility(View.VISIBLE);
            binding.clPartTime.setVisibility(View.VISIBLE);
            binding.includedCompany.logoImage.setVisibility(View.VISIBLE);
            binding.includedCompany.nameText.setVisibility(View.VISIBLE);
            binding.includedCompany.statusText.setVisibility(View.VISIBLE);
            binding.includedCompany.scaleText.setVisibility(View.VISIBLE);
            binding.includedCompany.legalInfoText.setVisibility(View.VISIBLE);
            binding.includedCompany.typeText.setVisibility(View.VISIBLE);

            // The group is made visible only when it is GONE, so an INVISIBLE logo group stays as
            // it is.
            if (binding.includedCompany.logoGroup.getVisibility() == View.GONE) {
                binding.includedCompany.logoGroup.setVisibility(View.VISIBLE);
            }
        }
        // These requests are asynchronous, so their callbacks can arrive in any order relative to
        // the company-info response below.
        loadRelatedDynamics();
        loadStockQuotes();
        HttpGetMessage.getInstance().getCompanyInfoByCompanyIds(companyId, new ModelCallback<CompanyInfoByCompanyIdsBean>() {
            @Override
            public void onSuccess(CompanyInfoByCompanyIdsBean companyInfoByCompanyIdsBean) {

                // With no company data both sections are hidden and nothing below runs. clPartTime
                // is hidden only when clCompany was visible.
                if (companyInfoByCompanyIdsBean.getData() == null) {
                    if (binding.clCompany.getVisibility() == View.VISIBLE) {
                        binding.clCompany.setVisibility(View.GONE);
                        binding.clPartTime.setVisibility(View.GONE);
                    }
                    // 没有公司数据时不再继续填充
                    return;
                } else {
                    // Data arriving shows both sections again, including when the earlier
                    // empty-companyId branch had hidden them.
                    if (binding.clCompany.getVisibility() == View.GONE) {
                        binding.clCompany.setVisibility(View.VISIBLE);
                    }
                    if (binding.clPartTime.getVisibility() == View.GONE) {
                        binding.clPartTime.setVisibility(View.VISIBLE);
                    }
                }
                getCompanyNameView(EditCardActivity.this).setText(companyInfoByCompanyIdsBean.getData().getCompanyName());
                getCompanyNameView(EditCardActivity.this).setTextColor(getResources().getColor(R.color.black));

                getRegAddressEdit(EditCardActivity.this).setText(companyInfoByCompanyIdsBean.getData().getRegAddr());
                binding.erroCompany.setVisibility(View.GONE);
                getHintText(EditCardActivity.this).getText().toString().trim();
                getTitleEdit(EditCardActivity.this).getText().toString().trim();
                getAddressEdit(EditCardActivity.this).getText().toString().trim();

                // Keeps the whole company record as a JSON string in companyInfo.
                companyInfo = JSON.toJSONString(companyInfoByCompanyIdsBean.getData());
                binding.includedCompany.nameText.setText(companyInfoByCompanyIdsBean.getData().getCompanyName());
                binding.includedCompany.scaleText.setText(companyInfoByCompanyIdsBean.getData().getCompanyScaleTag());

                binding.includedCompany.statusText.setText(companyInfoByCompanyIdsBean.getData().getRegStatusName());
                // An empty status is always hidden. A non-empty one is shown only when
                // companyInfoDisplay is 0; otherwise its visibility is left unchanged.
                if (TextUtils.isEmpty(companyInfoByCompanyIdsBean.getData().getRegStatusName())) { // 状态为空 隐藏
                    binding.includedCompany.statusText.setVisibility(View.GONE);
                } else {// 不为空 判断隐藏还是显示
                    if (companyInfoDisplay == 0) {
                        binding.includedCompany.statusText.setVisibility(View.VISIBLE);
                    }
                }

                binding.includedCompany.typeText.setText(companyInfoByCompanyIdsBean.getData().getCompanyTypeTag());
                // Joins the three fields with " | ", for example "Name | Capital | Date". String
                // concatenation turns a null field into the text "null".
                binding.includedCompany.legalInfoText.setText(companyInfoByCompanyIdsBean.getData().getLegalEntityName() + " | " + companyInfoByCompanyIdsBean.getData().getRegCapital() + " | " + companyInfoByCompanyIdsBean.getData().getEsDt());
                // 使用Glide库加载图片，将图片加载到binding.logoImage中
                Glide.with(EditCardActivity.this)
                        .load(companyInfoByCompanyIdsBean.getData().getLogoPath())// 图片地址
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {// 图片加载失败时的处理逻辑
                                binding.includedCompany.placeholderLayout.setVisibility(View.VISIBLE);
                                binding.includedCompany.logoImage.setVisibility(View.INVISIBLE);
                                if (TextUtils.isEmpty("")) {
                                    // 加载失败时，取companyName的前4个字符显示
                                    String companyName = companyInfoByCompanyIdsBean.getData().getCompanyName();
                                    // The fallback logo text is at most the first 4 chars of the
                                    // name. "ABCDEF" shows "ABCD", while "ABC" is shown whole.
                                    if (companyName.length() < 4) {
                                        binding.includedCompany.logoText.setText(companyName);
                                    } else {
                                        binding.includedCompany.logoText.setText(companyName.substring(0, 4));
                                    }
                                } else {
                                    binding.includedCompany.logoText.setText(""); // 清空文本
                                }
                                // Returning false lets Glide go on with its normal failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {// 在图片加载成功时的处理逻辑
                                // Returning false leaves setting the drawable to Glide.
                                return false;
                            }
                        })
                        .into(binding.includedCompany.logoImage);
                // The industry names are appended to the current industryLayout, which is not
                // reset here. Names A and B add "A,B", with no comma after the last one.
                List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industrLayoutList = companyInfoByCompanyIdsBean.getData().getIndustrLayoutList();
                // Cleared first so that a repeated load does not duplicate entries.
                getCompanyInfoList(EditCardActivity.this).clear();// 先清除因为会展示
                if (industrLayoutList != null) {
                    for (int i = 0; i < industrLayoutList.size(); i++) {
                        if (i == industrLayoutList.size() - 1) {
                            industryLayout = industryLayout + industrLayoutList.get(i).getIndustryName();
                        } else {
                            industryLayout = industryLayout + industrLayoutList.get(i).getIndustryName() + ",";
                        }

                    }
                    industryLayout = resolveName(EditCardActivity.this, industryLayout);
                    getCompanyInfoList(EditCardActivity.this).addAll(industrLayoutList);
                }
                getRegionPicker(EditCardActivity.this).e();

                String qualificationTags = companyInfoByCompanyIdsBean.getData().getQualificationTags();
                getKeyList(EditCardActivity.this).clear();// 先清除因为会展示
                if (qualificationTags != null && !qualificationTags.equals("")) {
                    qualificationList = resolveName(EditCardActivity.this, qualificationTags);
                    // String.split drops trailing empty strings. "a,b" gives two tags, but ","
                    // gives an empty array, and then the whole string is added as a single tag.
                    String[] qualificationTagsarr = qualificationTags.split(",");
                    if (qualificationTagsarr.length > 0) {
                        getKeyList(EditCardActivity.this).addAll(Arrays.asList(qualificationTagsarr));
                    } else {
                        getKeyList(EditCardActivity.this).add(qualificationTags);
                    }
                }
                getTypePicker(EditCardActivity.this).e();
                String techFieldTags = companyInfoByCompanyIdsBean.getData().getTechFieldTags();
                // Tags are added to getNameList without clearing it first, so a repeated load adds
                // them again.
                if (techFieldTags != null && !techFieldTags.equals("")) {
                    fieldText = resolveName(EditCardActivity.this, techFieldTags);
                    String[] qualificationTagsarr = techFieldTags.split(",");
                    if (qualificationTagsarr.length > 0) {
                        getNameList(EditCardActivity.this).addAll(Arrays.asList(qualificationTagsarr));
                    } else {
                        getNameList(EditCardActivity.this).add(qualificationTags);
                    }
                }

                getIndustryPicker(EditCardActivity.this).e();
                String serviceAndProductTags = companyInfoByCompanyIdsBean.getData().getServiceAndProductTags();
                getMemberList(EditCardActivity.this).clear();// 先清除因为会展示
                // Same split rule as for the qualification tags. The whole string becomes one
                // entry only when it is made up of commas alone.
                if (serviceAndProductTags != null && !serviceAndProductTags.equals("")) {
                    module9Content = resolveName(EditCardActivity.this, serviceAndProductTags);
                    String[] qualificationTagsarr = serviceAndProductTags.split(",");
                    if (qualificationTagsarr.length > 0) {
                        getMemberList(EditCardActivity.this).addAll(Arrays.asList(qualificationTagsarr));
                    } else {
                        getMemberList(EditCardActivity.this).add(serviceAndProductTags);
                    }
                }

                getScalePicker(EditCardActivity.this).e();
                String businessScope1 = companyInfoByCompanyIdsBean.getData().getBusinessScope();
                // An empty scope leaves both businessScope and the text view as they were.
                if (!TextUtils.isEmpty(businessScope1)) {
                    businessScope = businessScope1;
                    binding.includedCompany.businessScopeText.setVisibility(View.VISIBLE);
                    binding.includedCompany.businessScopeText.setText(businessScope1);
                }
            }

            @Override
            public void onError(String msg) {
                // Both error paths show the server's message as a long toast.
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });

    }

    /**
     * Sends two independent requests, one for the k-line points and one for the day quote. Either
     * may finish first, and each fills only its own part of the chart panel.
     */
    public final void loadStockQuotes() {
        HttpGetMessage.getInstance().getCompanyStockKline(companyId, new ModelCallback<ComanyKlineBean>() {
            @Override
            public void onSuccess(ComanyKlineBean comanyKlineBean) {
                ComanyKlineBean.DataBean data = comanyKlineBean.getData();
                if(data != null){
                    // 股票名称 代码
                    binding.includedChart.stockNameText.setText(data.getName() + "（" + data.getSymbol() + ")");
                    // The chart is filled only when there is at least one point. It is shown only
                    // when contactEyeState is 1; otherwise its visibility is left unchanged.
                    if(data.getData() != null && data.getData().size() > 0){
                        applyListItems(EditCardActivity.this, data.getData());
                        if(contactEyeState == 1){
                            binding.includedChart.chartView.setVisibility(View.VISIBLE);
                            binding.includedChart.chartContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // K-line errors are ignored, so the chart stays in whatever state it had before.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
        HttpGetMessage.getInstance().getCompanyStockDay(companyId, new ModelCallback<ComanyStockBean>() {
            @Override
            public void onSuccess(ComanyStockBean comanyStockBean) {
                ComanyStockBean.DataBean data = comanyStockBean.getData();
                // The price group is shown only when day data exists and hidden otherwise.
                if(data != null){
                    binding.includedChart.priceGroup.setVisibility(View.VISIBLE);
                    binding.includedChart.currentPriceText.setText(data.getCurrentPrice());

                    binding.includedChart.changeText.setText(data.getUpsDownsAmt() + " " + data.getUpsDownsRate());

                    // The labels mean "limit up" and "limit down", followed by the server values
                    // as given.
                    binding.includedChart.ceilingPriceText.setText("涨停：" + data.getCeilingPrice());
                    binding.includedChart.limitPriceText.setText("跌停：" + data.getLimitPrice());

                    binding.includedChart.closeTimeText.setText(data.getCloseTime());

                    binding.includedChart.openTodayText.setText(data.getOpenToday());
                    binding.includedChart.dealActText.setText(data.getDealAct());

                    binding.includedChart.highTodayText.setText(data.getHighToday());
                    // Only the exact string "green" gives the green colour. Any other value, null
                    // included, gives red.
                    if (TextUtils.equals(data.getHighTodayIdent(), "green")) {
                        binding.includedChart.highTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.highTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(data.getLowestTodayIdent(), "green")) {
                        binding.includedChart.lowestTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.lowestTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(data.getOpenTodayIdent(), "green")) {
                        binding.includedChart.openTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.openTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    // Follows the market convention of green for a fall and red for a rise. Green
                    // pairs with the down icon, and everything else with the up icon.
                    if (TextUtils.equals(data.getUpsDownsIdent(), "green")) {
                        binding.includedChart.trendIcon.setImageResource(R.drawable.img_down);
                        binding.includedChart.currentPriceText.setTextColor(getResources().getColor(R.color.green));
                        binding.includedChart.changeText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.trendIcon.setImageResource(R.drawable.img_up);
                        binding.includedChart.currentPriceText.setTextColor(getResources().getColor(R.color.red));
                        binding.includedChart.changeText.setTextColor(getResources().getColor(R.color.red));
                    }

                    binding.includedChart.lowestTodayText.setText(data.getLowestToday());

                    binding.includedChart.dealAmtText.setText(data.getDealAmt());

                    binding.includedChart.marketAmtText.setText(data.getMarketAmt());

                    binding.includedChart.yestClosePriceText.setText(data.getYestClosePrice());

                    binding.includedChart.circulationAmtText.setText(data.getCirculationAmt());

                    binding.includedChart.equityAmtText.setText(data.getEquityAmt());

                    binding.includedChart.circulationActText.setText(data.getCirculationAct());

                    binding.includedChart.amplitudeRateText.setText(data.getAmplitudeRate());
                    binding.includedChart.handsRateText.setText(data.getHandsRate());

                    binding.includedChart.pbRateText.setText(data.getPbRate());
                    binding.includedChart.peRateText.setText(data.getPeRate());

                }else{
                    binding.includedChart.priceGroup.setVisibility(View.GONE);
                }
            }

            // Quote errors are ignored, so the price group keeps its previous visibility.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
