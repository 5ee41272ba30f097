package com.talrivan.chain.ui.activity.card;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.databinding.EditCardBinding;
import app.widget.flow.tag.TagListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCardProductContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean2;
import com.tencent.qcloud.tuicore.bean.SaveCardpartnerContentBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 编辑名片
 */
public class EditCardActivity extends BaseActivity {
    /**
     * The views and state below are filled when the card detail loads.
     */
    public TextView typeLabel;
    public TextView nameLabel;
    public EditText companyCodeInput;
    public ImageView addIcon;
    public TagListAdapter industryTagAdapter;
    public TagListAdapter fieldTagAdapter;
    public ImageListAdapter picAdapter;
    public ProductListAdapter productAdapter;
    /**
     * Accessors for many of these fields are used in the callbacks below.
     */
    public RequestDynamicBean requestBean;
    public String cardId;
    public ImageListAdapter attachAdapter;
    public EditCardBinding binding;
    public File photoFile;
    public int cardType3;
    public ImageView avatarView;
    public int selectedIndex;
    public String cityName;
    public Button saveButton;
    public String cardTypeCopy;
    public String cardTypeName;
    public RegiobaseBean.DataBean regionData;
    public EditText userNameInput;
    public String avatarUrl;
    public EditText deptInput;
    public String orgName;
    public EditText postInput;
    public String orgId;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText emailInput;
    public TextView regionText;
    public TextView scaleText;
    public TextView industryLabel;
    public TextView categoryText;
    public TextView companyNameText;
    public final String logTag;
    public final int requestCode;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryLayoutList;
    public ArrayList<String> keyList;
    public ArrayList<EditBean> editBeanList;
    public ArrayList<String> categoryIds;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
    /**
     * moduleList receives the custom modules with codes of 50 and above, rebuilt from the detail.
     */
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public ArrayList<String> selectedIds;
    public ArrayList<String> picList;
    public ArrayList<String> nameList;
    public HashMap<String, String> moduleIdMap;
    public String industryText;
    public String attachJson;//精品展示附件
    public String picJson;//事迹风采图
    public String clientText;
    public String companyInfo;
    public String industryLayout;
    public String qualificationList;
    public String fieldText;
    public String module9Content;//模块9
    public String businessScope;
    public String beanJson;
    public String customerInfo;
    public String honorContentJson;//荣誉
    public String customDynamicsJson;
    public String deletedDynamic;
    public String stockInfo;
    public int partListDisplay;
    public int companyInfoDisplay;
    public int honorEyeState;
    public int fileIndex;
    public int linkIndex;
    public int clientEyeState;
    public int businessScopeDisplay;
    public int productDisplay;
    public int customerModuleId;
    public int honorModuleId;
    public int addressEyeState;
    public int concurrentJobDisplay;
    public int contactEyeState;
    public int regionDisplay;
    public int audioIndex;
    public int countIndex;
    /**
     * cardType is 1 when the card's ifOpened is 1, otherwise 0.
     */
    public int cardType;
    /**
     * displayCount holds the highest custom module code of 50 or above seen while loading.
     */
    public int displayCount;
    /**
     * updateCount holds the sum of content list sizes in the latest change-tag response.
     */
    public int updateCount;


    /**
     * The layout is chosen by cardType3 before the detail request, so the right sections are
     * visible before any data arrives. Type 1 shows the government block, type 2 the company
     * block, and every other value shows the unit-name input with no organisation modules.
     */
    public final void loadCardDetail() {
        // 根据用户身份显示不同的UI
        if (cardType3 == 1) {
            // 政府
            typeLabel.setText("地方政府");
            companyNameText.setVisibility(View.VISIBLE);
            companyCodeInput.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            typeLabel.setTextColor(getResources().getColor(R.color.black));
            nameLabel.setText("地方政府");
            companyNameText.setText("请添加地方政府名称");
            binding.includedGovernment.llGovernment.setVisibility(View.VISIBLE);
            binding.llCompany.setVisibility(View.GONE);
            binding.includedDynamic.llDynamic.setVisibility(View.VISIBLE);
            binding.llOrgModules.setVisibility(View.VISIBLE);

        } else if (cardType3 == 2) {
            // 企业
            typeLabel.setText("企业");
            binding.includedGovernment.llGovernment.setVisibility(View.GONE);
            binding.includedDynamic.llDynamic.setVisibility(View.VISIBLE);
            binding.llCompany.setVisibility(View.VISIBLE);
            companyNameText.setVisibility(View.VISIBLE);
            // The company name is picked from a list here, so the free-text unit input is hidden.
            companyCodeInput.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            typeLabel.setTextColor(getResources().getColor(R.color.black));
            nameLabel.setText("企业名称");
            companyNameText.setText("请添加企业名称");
            binding.llOrgModules.setVisibility(View.VISIBLE);

        } else {
            // 个人或其他
            typeLabel.setText("中央国家机关/机构/协会/个人/其他");
            typeLabel.setTextColor(getResources().getColor(R.color.black));
            nameLabel.setText("单位名称");
            // There is no add icon for this type, because the unit name is typed into
            // companyCodeInput.
            addIcon.setVisibility(View.GONE);
            companyCodeInput.setVisibility(View.VISIBLE);
            companyNameText.setVisibility(View.GONE);
            binding.includedGovernment.llGovernment.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
            binding.includedDynamic.llDynamic.setVisibility(View.GONE);
            binding.llOrgModules.setVisibility(View.GONE);
        }
// 获取名片详情数据
        HttpGetMessage.getInstance().getVcardDetailById(cardId, new ModelCallback<CardHaveBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(CardHaveBean result) {
                CardHaveBean.DataBean data = result.getData();

                // ifOpened is stored first and then read back, so the branch below uses the stored
                // value.
                EditCardActivity.setUploadIndex(EditCardActivity.this, data.getIfOpened());
                EditCardActivity.setPageNumber(EditCardActivity.this, data.getIsCustomizeGov());

                // cardType mirrors ifOpened. It is 1 only when ifOpened is 1, and 0 for every
                // other value, including values other than 0.
                if (EditCardActivity.getUploadIndex(EditCardActivity.this) == 1) {
                    EditCardActivity.getBinding(EditCardActivity.this).tvCut.setText("设置私密");
                    EditCardActivity.getBinding(EditCardActivity.this).ivCheck.setVisibility(View.VISIBLE);
                    EditCardActivity.getBinding(EditCardActivity.this).tvCheckText.setVisibility(View.VISIBLE);
                    cardType = 1;
                } else {
                    EditCardActivity.getBinding(EditCardActivity.this).tvCut.setText("公开");
                    cardType = 0;
                    EditCardActivity.getBinding(EditCardActivity.this).ivCheck.setVisibility(View.GONE);
                    EditCardActivity.getBinding(EditCardActivity.this).tvCheckText.setVisibility(View.GONE);

                }

                // Edit mode 1 stores orgId through setCityName. Edit mode 2 stores it as the page
                // title.
                if (EditCardActivity.getEditMode(EditCardActivity.this) == 1) {
                    EditCardActivity.setCityName(EditCardActivity.this, data.getOrgId());
                }

                if (EditCardActivity.getEditMode(EditCardActivity.this) == 2) {
                    EditCardActivity.setPageTitle(EditCardActivity.this, data.getOrgId());
                }

                // The change-tag request runs only when the page title is non-empty. In this
                // callback, the title is filled from orgId only in edit mode 2.
                if (!TextUtils.isEmpty(EditCardActivity.getPageTitle(EditCardActivity.this))) {
                    // A failure or error from this request leaves the banner as it was.
                    HttpGetMessage.getInstance().changeTag(EditCardActivity.getPendingTag(EditCardActivity.this),
                            EditCardActivity.getPageTitle(EditCardActivity.this), data.getSyncTime(), new ModelCallback<ChangeTagBean>() {

                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onSuccess(ChangeTagBean bean) {
                            if (bean != null && bean.getData() != null) {
                                // The count is reset before summing so that repeated responses do
                                // not add up. Beans whose content list is null count as zero. For
                                // example, lists of 3 and 2 items show "5条更新".
                                updateCount = 0;
                                // When the response carries an empty data list, the banner's
                                // visibility is left as it was.
                                if (bean.getData().size() > 0) {
                                    for (ChangeTagBean.DataBean dataBean : bean.getData()) {
                                        if (dataBean.getContentList() != null) {
                                            updateCount += dataBean.getContentList().size();
                                        }
                                    }

                                    if (updateCount > 0) {
                                        EditCardActivity.getBinding(EditCardActivity.this).llTan.setVisibility(View.VISIBLE);
                                        EditCardActivity.getBinding(EditCardActivity.this).tvTan.setText("您所在的企业有" + updateCount + "条更新");
                                        // This cast holds only while getData returns an ArrayList
                                        // instance.
                                        EditCardActivity.setSelectedTags(EditCardActivity.this, (ArrayList<ChangeTagBean.DataBean>) bean.getData());
                                    } else {
                                        EditCardActivity.getBinding(EditCardActivity.this).llTan.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                }

                // The avatar URL is stored before loading so that it is kept even if the image
                // fails to load.
                EditCardActivity.setStreetName(EditCardActivity.this, data.getAvatar());

                // The avatar is shown cropped to a circle.
                Glide.with(getBaseContext()).load(data.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(EditCardActivity.getBinding(EditCardActivity.this).userImg);

                // The organisation name fills both the label and the input. Both are set to black
                // so they no longer look like hint text.
                EditCardActivity.getHintText(EditCardActivity.this).setText(data.getOrgName());
                EditCardActivity.getNameEdit(EditCardActivity.this).setText(data.getOrgName());
                EditCardActivity.getNameEdit(EditCardActivity.this).setTextColor(getResources().getColor(R.color.black));
                EditCardActivity.getHintText(EditCardActivity.this).setTextColor(getResources().getColor(R.color.black));
                EditCardActivity.setCityCode(EditCardActivity.this, data.getOrgName());
                EditCardActivity.getTitleEdit(EditCardActivity.this).setText(data.getUserName());
                EditCardActivity.getContactEdit(EditCardActivity.this).setText(data.getDept());
                EditCardActivity.setRegionCode(EditCardActivity.this, data.getDept());
                EditCardActivity.getRemarkEdit(EditCardActivity.this).setText(data.getPost());
                EditCardActivity.setDistrictCode(EditCardActivity.this, data.getPost());
                EditCardActivity.getEmailEdit(EditCardActivity.this).setText(data.getAddress());
                EditCardActivity.getAddressEdit(EditCardActivity.this).setText(data.getPhone());
                EditCardActivity.getPhoneEdit(EditCardActivity.this).setText(data.getEmail());

                // One Gson instance is shared by every module in the loop.
                Gson gson = new Gson();
                for (CardHaveBean.DataBean.VcardModuleVOListBean listBean : data.getVcardModuleVOList()) {
                    // The code is turned into a string so it can match the string cases below.
                    // Anything unmatched goes to the default branch.
                    switch ("" + listBean.getModuleCode()) {
                        case "1": {
                            // Each module's server id is recorded under its code as a string key.
                            EditCardActivity.getExtraMap(EditCardActivity.this).put("1", listBean.getId());
                            clientText = listBean.getContent();

                            EditCardActivity.getBinding(EditCardActivity.this).tvPartList.setText(clientText);
                            if (!TextUtils.isEmpty(clientText)) {
                                EditCardActivity.getBinding(EditCardActivity.this).tvPartList.setVisibility(View.VISIBLE);
                            }
                            // A module hidden on the server is shown hidden by clicking its eye
                            // icon, so the icon's own click handler applies the state. The display
                            // field is written only when the module is hidden. Otherwise it keeps
                            // its earlier value.
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).ivPartListEye.performClick();
                                partListDisplay = listBean.getIfDisplay();
                            }
                            break;
                        }
                        case "2": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivBasicInfoEye.performClick();
                                companyInfoDisplay = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("2", listBean.getId());
                            companyInfo = listBean.getContent();
                            // Module 2 content is a JSON object holding the company info shown in
                            // the company block.
                            CompanyInfoByCompanyIdsBean.DataBean dataBean = gson.fromJson(companyInfo, CompanyInfoByCompanyIdsBean.DataBean.class);

                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvCompanyName.setText(dataBean.getCompanyName());//企业名称
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvScaleTag.setText(dataBean.getCompanyScaleTag());//企业规模
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setText(dataBean.getRegStatusName());//注册状态

                            if (TextUtils.isEmpty(dataBean.getRegStatusName())) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setVisibility(View.GONE);
                            } else {
                                // Only reached when a registration status exists. It reads
                                // companyInfoDisplay, which this case updates only when the module
                                // is hidden. An empty status always hides the view, whatever the
                                // display flag says.
                                if (companyInfoDisplay == 0) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setVisibility(View.GONE);
                                }
                                if (companyInfoDisplay == 1) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setVisibility(View.VISIBLE);
                                }
                            }
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvTypeTag.setText(dataBean.getCompanyTypeTag());//企业类型
                            // The three parts are joined with " | ", for example "name | capital |
                            // date". A null part appears as the text null.
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLegalInfo.setText(dataBean.getLegalEntityName() + " | "
                                    + dataBean.getRegCapital() + " | " + dataBean.getEsDt());

                            // The text placeholder is hidden before loading and shown only when
                            // the logo fails to load. The image is made invisible rather than
                            // gone, so it keeps its space in the layout.
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.llLogoText.setVisibility(View.GONE);
                            Glide.with(EditCardActivity.this)
                                    .load(dataBean.getLogoPath())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.llLogoText.setVisibility(View.VISIBLE);
                                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivLogo.setVisibility(View.INVISIBLE);

                                            String constantLogo = "";

                                            if (TextUtils.isEmpty(constantLogo)) {
                                                String name = dataBean.getCompanyName();
                                                // The placeholder shows at most the first four
                                                // characters of the company name. For example, a
                                                // six-character name shows its first four, and a
                                                // shorter name is shown whole.
                                                if (name.length() < 4) {
                                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLogoText.setText(name);
                                                } else {
                                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLogoText.setText(name.substring(0, 4));
                                                }
                                            } else {
                                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLogoText.setText("");
                                            }
                                            // Returning false lets Glide go on to notify the
                                            // target as usual, so the failure is still handled by
                                            // the request.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Returning false leaves setting the loaded drawable
                                            // on ivLogo to Glide.
                                            return false;
                                        }
                                    })
                                    .into(EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivLogo);
                            break;
                        }
                        case "3": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.ivRegionEye.performClick();
                                regionDisplay = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("3", listBean.getId());
                            industryText = listBean.getContent();

                            // Module 3 content is a JSON object holding the region info for the
                            // government block.
                            RegiobaseBean.DataBean dataBean2 = gson.fromJson(industryText, RegiobaseBean.DataBean.class);
                            // Gson returns null for empty content. In that case, both name fields
                            // are made editable so the user can type them.
                            if (dataBean2 != null) {
                                EditCardActivity.setSelectedRegion(EditCardActivity.this, new RegiobaseBean.DataBean(dataBean2.getRegionId(), dataBean2.getRegionName(),
                                        dataBean2.getRegionFullname(), dataBean2.getRegionArea(), dataBean2.getGdp(),
                                        dataBean2.getPopulationAmt(), dataBean2.getAirportNames(), dataBean2.getTrainStations(),
                                        dataBean2.getScenicSpots(), dataBean2.getHistoricalFigures(), dataBean2.getLocalSpecialty(),
                                        dataBean2.getHonoraryTitle(), dataBean2.getHistoricalFigures(), dataBean2.getWellKnownCom()));

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionName.setText(dataBean2.getRegionName());
                                // The name stays editable when the server has no name or when the
                                // government card is customised. Otherwise the field keeps the
                                // enabled state from its layout.
                                if (TextUtils.isEmpty(dataBean2.getRegionName()) || data.getIsCustomizeGov() == 1) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionName.setEnabled(true);
                                }

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setText(dataBean2.getRegionFullname());
                                if (TextUtils.isEmpty(dataBean2.getRegionFullname()) || data.getIsCustomizeGov() == 1) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setEnabled(true);
                                }

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setTextColor(getResources().getColor(R.color.black));

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionArea.setText(dataBean2.getRegionArea());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etGdp.setText(dataBean2.getGdp());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etPopulation.setText(dataBean2.getPopulationAmt());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etAirports.setText(dataBean2.getAirportNames());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etTrainStations.setText(dataBean2.getTrainStations());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etScenicSpots.setText(dataBean2.getScenicSpots());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etHistoricalFigures.setText(dataBean2.getHistoricalFigures());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etLocalSpecialty.setText(dataBean2.getLocalSpecialty());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etHonoraryTitle.setText(dataBean2.getHonoraryTitle());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etFeaturedIndustry.setText(dataBean2.getFeaturedIndustry());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etWellKnownCom.setText(dataBean2.getWellKnownCom());
                            } else {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionName.setEnabled(true);
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setEnabled(true);
                            }
                            break;
                        }
                        case "4": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.ivShowcaseEye.performClick();
                                audioIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("4", listBean.getId());
                            attachJson = listBean.getContent();
                            if (!TextUtils.isEmpty(attachJson)) {
                                // Module 4 content is a JSON array of pictures, and only their
                                // URLs are kept.
                                Type type = new TypeToken<List<RegiobaseBean.DataBean.Pic>>() {
                                }.getType();
                                List<RegiobaseBean.DataBean.Pic> lists = gson.fromJson(attachJson, type);
                                for (int i = 0; i < lists.size(); i++) {
                                    // The URLs are added to whatever selectedIds already holds.
                                    // The adapter is refreshed even when the content is empty.
                                    EditCardActivity.getSelectedIds(EditCardActivity.this).add(lists.get(i).getUrl());
                                }
                            }
                            EditCardActivity.getAddressAdapter(EditCardActivity.this).notifyDataSetChanged();
                            break;
                        }
                        case "5": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.ivDeedsEye.performClick();
                                countIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("5", listBean.getId());
                            picJson = listBean.getContent();
                            if (!TextUtils.isEmpty(picJson)) {
                                // Module 5 content is a JSON array of pictures, and only their
                                // URLs are kept.
                                Type type = new TypeToken<List<RegiobaseBean.DataBean.Pic>>() {
                                }.getType();
                                List<RegiobaseBean.DataBean.Pic> lists = gson.fromJson(picJson, type);
                                for (int i = 0; i < lists.size(); i++) {
                                    // The URLs are added to whatever categoryIds already holds.
                                    // The adapter is refreshed even when the content is empty.
                                    EditCardActivity.getCategoryIds(EditCardActivity.this).add(lists.get(i).getUrl());
                                }
                            }
                            EditCardActivity.getCompanyAdapter(EditCardActivity.this).notifyDataSetChanged();
                            break;
                        }
                        case "6": {
                            if (listBean.getIfDisplay() == 0) {
                                // The click is skipped when honorEyeState already holds 0. This
                                // way the eye's click handler runs at most once to reach the
                                // hidden state.
                                if (listBean.getIfDisplay() != honorEyeState) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivIndustryLayoutEye.performClick();
                                }
                                honorEyeState = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("6", listBean.getId());
                            industryLayout = listBean.getContent();

                            if (!TextUtils.isEmpty(industryLayout)) {
                                List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> infoList =
                                        (List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>) gson.fromJson(industryLayout, List.class).stream().map(str -> {
                                            CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean bean = new CompanyInfoByCompanyIdsBean.
                                                    DataBean.IndustrLayoutListBean();
                                            bean.setIndustryName((String) str);
                                            return bean;
                                        }).collect(Collectors.toList());

                                // The list is cleared before it is refilled, so loading again
                                // replaces the earlier layouts instead of adding to them.
                                EditCardActivity.getCompanyInfoList(EditCardActivity.this).clear();
                                if (infoList != null) {
                                    EditCardActivity.getCompanyInfoList(EditCardActivity.this).addAll(infoList);
                                }
                                EditCardActivity.getRegionPicker(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "7": {
                            if (listBean.getIfDisplay() == 0) {
                                // The click is skipped when fileIndex already holds 0. This way
                                // the qualification eye's handler runs at most once to reach the
                                // hidden state.
                                if (listBean.getIfDisplay() != fileIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivQualificationEye.performClick();
                                }

                                fileIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("7", listBean.getId());
                            qualificationList = listBean.getContent();
                            if (!TextUtils.isEmpty(qualificationList)) {
                                List<String> list = gson.fromJson(qualificationList, List.class);
                                // The parsed strings are added without clearing keyList first. The
                                // picker is refreshed only when content exists.
                                EditCardActivity.getKeyList(EditCardActivity.this).addAll(list);
                                EditCardActivity.getTypePicker(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "8": {
                            if (listBean.getIfDisplay() == 0) {
                                // The click is skipped when linkIndex already holds 0. This way
                                // the field eye's handler runs at most once to reach the hidden
                                // state.
                                if (listBean.getIfDisplay() != linkIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivFieldEye.performClick();
                                }

                                linkIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("8", listBean.getId());
                            fieldText = listBean.getContent();
                            if (!TextUtils.isEmpty(fieldText)) {
                                List<String> nameList = gson.fromJson(fieldText, List.class);
                                // The parsed strings are added without clearing the name list
                                // first.
                                EditCardActivity.getNameList(EditCardActivity.this).addAll(nameList);
                                EditCardActivity.getIndustryPicker(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "9": {
                            if (listBean.getIfDisplay() == 0) {
                                if (listBean.getIfDisplay() != linkIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivMemberEye.performClick();
                                }

                                clientEyeState = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("9", listBean.getId());
                            module9Content = listBean.getContent();
                            if (!TextUtils.isEmpty(module9Content)) {
                                List<String> list = gson.fromJson(module9Content, List.class);
                                // The parsed strings are added without clearing the member list
                                // first.
                                EditCardActivity.getMemberList(EditCardActivity.this).addAll(list);
                                EditCardActivity.getScalePicker(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "10": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivBusinessScopeEye.performClick();
                                businessScopeDisplay = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("10", listBean.getId());
                            businessScope = listBean.getContent();

                            // The scope text is made visible only for a displayed module. Its text
                            // is set only when the content is non-empty.
                            if (listBean.getIfDisplay() == 1) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvBusinessScope.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(businessScope)) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvBusinessScope.setText(businessScope);
                            }
                            break;
                        }
                        case "11": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivProductEye.performClick();
                                productDisplay = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("11", listBean.getId());
                            beanJson = listBean.getContent();
                            if (!TextUtils.isEmpty(beanJson)) {
                                // Module 11 content is a JSON array of products, each with a name
                                // and attachment list.
                                Type type = new TypeToken<List<SaveCardProductContentBean>>() {
                                }.getType();
                                List<SaveCardProductContentBean> beanList = gson.fromJson(beanJson, type);

                                // An entry is dropped only when it has neither a product name nor
                                // any attachment. An entry with either one is kept.
                                beanList.removeIf(bean -> TextUtils.isEmpty(bean.getProductName()) && bean.getAttachList().size() == 0);

                                // Each product becomes a TYPE_SIX entry with its name, an empty
                                // second field and its attachment URLs.
                                List<EditBean> editBeans = beanList.stream()
                                        .map(bean -> new EditBean(
                                                RedactContentActivity.TYPE_SIX,
                                                bean.getProductName(),
                                                "",
                                                bean.getAttachList().stream()
                                                        .map(attach -> attach.getUrlAddr())
                                                        .collect(Collectors.toList())
                                        ))
                                        .collect(Collectors.toList());
                                EditCardActivity.getEditBeanList(EditCardActivity.this).clear();
                                EditCardActivity.getEditBeanList(EditCardActivity.this).addAll(editBeans);
                                // The adapter gets at most the first two products. The full list
                                // stays in editBeanList. For example, five products give an
                                // adapter list of two. subList returns a view backed by
                                // editBeanList, so structural changes to editBeanList after this
                                // invalidate that view.
                                if (EditCardActivity.getEditBeanList(EditCardActivity.this).size() > 2) {
                                    EditCardActivity.getContentAdapter(EditCardActivity.this).setList(EditCardActivity.getEditBeanList(EditCardActivity.this).subList(0, 2));
                                } else {
                                    EditCardActivity.getContentAdapter(EditCardActivity.this).setList(EditCardActivity.getEditBeanList(EditCardActivity.this));
                                }
                                EditCardActivity.getContentAdapter(EditCardActivity.this).notifyDataSetChanged();
                            }
                            break;
                        }
                        case "12": {
                            Log.d("===moduleContent12", "=moduleContent12===" + customerInfo);
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivPartnerEye.performClick();
                                customerModuleId = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("12", listBean.getId());
                            customerInfo = listBean.getContent();
                            if (!TextUtils.isEmpty(customerInfo)) {
                                // Module 12 content is a JSON array of partners, and only their
                                // URLs are kept.
                                Type type = new TypeToken<List<SaveCardpartnerContentBean>>() {
                                }.getType();
                                List<SaveCardpartnerContentBean> nameList = gson.fromJson(customerInfo, type);
                                // The list is cleared first, so it holds exactly the partner URLs
                                // of this card.
                                EditCardActivity.getIndustryList(EditCardActivity.this).clear();
                                EditCardActivity.getIndustryList(EditCardActivity.this).addAll(nameList.stream().map(SaveCardpartnerContentBean::getUrlAddr).collect(Collectors.toList()));
                                EditCardActivity.getTagAdapter(EditCardActivity.this).notifyDataSetChanged();
                            }
                            break;
                        }
                        case "13": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivHonorEye.performClick();
                                honorModuleId = listBean.getIfDisplay();
                            }

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("13", listBean.getId());
                            honorContentJson = listBean.getContent();
                            Log.d("===moduleContent13", "=moduleContent13===" + honorContentJson);

                            // The content is parsed as a single object, so an empty array "[]"
                            // would not match. An empty object "{}" carries no honor text or
                            // attachments, so both are skipped along with empty content.
                            if (!TextUtils.isEmpty(honorContentJson) && !honorContentJson.equals("[]") && !honorContentJson.equals("{}")) {
                                // Module 13 content is a single object holding the honor text and
                                // its attachments.
                                SaveCardhonorContentBean2 bean2 = gson.fromJson(honorContentJson, SaveCardhonorContentBean2.class);
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvHonorContent.setText(bean2.getHonorContent());
                                // The attachment URLs are added to the existing list without
                                // clearing it.
                                EditCardActivity.getStringList(EditCardActivity.this).addAll(bean2.getAttachList().stream().map(attach -> attach.getUrlAddr()).collect(Collectors.toList()));
                                EditCardActivity.getModuleAdapter(EditCardActivity.this).notifyDataSetChanged();
                            }
                            break;
                        }
                        case "14": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedDynamic.ivDynamicEye.performClick();
                                addressEyeState = listBean.getIfDisplay();
                            }

                            Log.d("===moduleContent14", "=moduleContent14===" + customDynamicsJson);

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("14", listBean.getId());
                            // The dynamics content is only stored here, and no view is updated in
                            // this case.
                            customDynamicsJson = listBean.getContent();
                            Log.d("===moduleContent14", "=moduleContent14===" + customDynamicsJson);
                            break;
                        }
                        case "16": {
                            Log.d("===moduleContent16", "==moduleContent16==" + deletedDynamic);

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("16", listBean.getId());
                            // The deleted-dynamics content is only stored here, and no view is
                            // updated in this case.
                            deletedDynamic = listBean.getContent();
                            Log.d("===moduleContent16", "==moduleContent16==" + deletedDynamic);
                            break;
                        }
                        case "17": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedStock.ivStockEye.performClick();
                                contactEyeState = listBean.getIfDisplay();
                            }

                            Log.d("===moduleContent17", "==moduleContent17==" + stockInfo);

                            EditCardActivity.getExtraMap(EditCardActivity.this).put("17", listBean.getId());
                            stockInfo = listBean.getContent();
                            // This runs after stockInfo is set, so it sees this card's content. It
                            // runs only in edit mode 2.
                            if (EditCardActivity.getEditMode(EditCardActivity.this) == 2) {
                                EditCardActivity.applyDialogState(EditCardActivity.this);
                            }

                            Log.d("===moduleContent17", "==moduleContent17==" + stockInfo);
                            break;
                        }
                        default: {
                            // Codes below 50 that have no case above, such as 15, are skipped
                            // without being recorded. Only codes of 50 and above are treated as
                            // custom modules.
                            if (listBean.getModuleCode() < 50) {
                                break;
                            }
                            // 扩展模块
                            EditCardActivity.getExtraMap(EditCardActivity.this).put(listBean.getModuleCode() + "", listBean.getId());
                            // displayCount holds the highest custom module code seen so far. The
                            // next two setters use this running maximum, not the module's own
                            // code. For example, codes 51 then 53 get sort values 51 and 53. A
                            // code 52 arriving after 53 would take 53.
                            if (listBean.getModuleCode() > displayCount) {
                                displayCount = listBean.getModuleCode();
                            }

                            // The server id is kept on the rebuilt module, while its code and sort
                            // come from displayCount.
                            SaveCardBean.VcardModuleDTOListBean dtoListBean = new SaveCardBean.VcardModuleDTOListBean();
                            String content = listBean.getContent();
                            // One replace pass does not remove every blank line, because each run
                            // of three newlines becomes a new double newline. The loop repeats
                            // until none are left. For example, "a\n\n\n\nb" becomes "a\n\nb"
                            // after the first pass and "a\nb" after the second.
                            while (content.contains("\n\n")) {
                                content = content.replace("\n\n", "\n");
                            }
                            dtoListBean.setContent(content);
                            dtoListBean.setModuleName(listBean.getModuleName());
                            dtoListBean.setSort(displayCount);
                            dtoListBean.setType(listBean.getType());
                            dtoListBean.setModuleCode(displayCount);
                            dtoListBean.setIfDisplay(listBean.getIfDisplay());
                            dtoListBean.setId(listBean.getId());

                            moduleList.add(dtoListBean);
                            // The adapter is refreshed after each custom module is added, so the
                            // count check below sees the new size.
                            EditCardActivity.getPickerHelper(EditCardActivity.this).notifyDataSetChanged();

                            // The add button for custom modules is hidden once the adapter holds
                            // 20 or more items, and shown again below that.
                            if (EditCardActivity.getPickerHelper(EditCardActivity.this).getData().size() >= 20) {
                                EditCardActivity.getBinding(EditCardActivity.this).tvDefined.setVisibility(View.GONE);
                            } else {
                                EditCardActivity.getBinding(EditCardActivity.this).tvDefined.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }

                // This runs once, after every module has been applied to the form.
                EditCardActivity.applyStepState(EditCardActivity.this);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
