package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.PopUtil;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.VideoListAdapter;
import app.databinding.EditCardBinding;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Edit screen for a card. It handles the privacy toggle, the related dynamics list and the region
 * details loaded by area code.
 */
public class EditCardActivity extends BaseActivity {

    public TextView headerText;
    public d.a0.a.a.a_2 viewHelper;
    public RequestDynamicBean requestBean;
    public ImageListAdapter picAdapter;
    public EditCardBinding binding;
    public VideoListAdapter videoAdapter;
    public File photoFile;
    public int cardType3;
    public ImageView avatarView;
    public String cardTypeName;
    public Button saveButton;
    public String cityName;
    public String areaCode;
    public RegiobaseBean.DataBean regionData;
    public EditText emailEdit;
    public EditText edtFirmName;
    public String attachJson2;
    public EditText contactEdit;
    public EditText addressInput;
    public TextView nameLabel;
    public TextView addressLabel;
    public TextView countView;
    public final String cardType2;
    public final int maxCount;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList;
    public ArrayList<EditBean> editList;
    public ArrayList<String> picList;
    public HashMap<String, String> moduleIdMap;
    public String industryText;
    public String attachJson;
    public String picJson1;
    public int displayCount;
    public int cardStatus;
    public int clientEyeState;
    public int linkIndex1;
    public int cardType;
    public int linkIndex2;
    public int businessScopeDisplay;
    public int businessMode;

    @Override
    public void initData() {
        // Views and listeners are set up before loadCardDetail, which comes last.
        initViews3();
        setupChart();
        setListeners();
        loadCardDetail();
    }

    /**
     * Confirming makes the card private: the upload index and cardType become 0 and the public
     * section is hidden. Cancelling only clears the hint text and leaves cardType unchanged.
     */
    public final void showPrivacyDialog() {
        PopUtil.dialogSet("设为私密后，在组织中无法找到您，已经有您电子名片的朋友依旧可以看到私密名片的更新，同时您也可以转发私密的电子名片给朋友", this, new PopUtil.Confirm() {
            @Override
            public void dothing() {
                EditCardActivity.setUploadIndex(EditCardActivity.this, 0);
                EditCardActivity.getBinding(EditCardActivity.this).tvPrivacy.setText("设置公开");
                EditCardActivity.getBinding(EditCardActivity.this).publicSection.setVisibility(View.GONE);
                EditCardActivity.getBinding(EditCardActivity.this).publicDivider.setVisibility(View.GONE);
                EditCardActivity activity = EditCardActivity.this;
                activity.cardType = 0;
                activity.showToast("设置私密成功");
            }

            @Override
            public void cancle() {
                EditCardActivity.getHintText(EditCardActivity.this).setText("");
            }
        });
    }

    /**
     * Sets businessMode, then loads related dynamics by cityName and region details by areaCode.
     * Both requests run asynchronously, so their results arrive after this method returns.
     */
    public final void loadCompanyData() {

            // businessMode is 1 only when a card type name exists and cityName is empty. Every
            // other combination gives 0.
            if (!TextUtils.isEmpty(cardTypeName) && TextUtils.isEmpty(cityName)) {
                businessMode = 1;
            } else {
                businessMode = 0;
            }
            binding.regionLayout.regionContainer.setVisibility(View.VISIBLE);
            // The request is skipped only for null. An empty cityName is still sent as the company
            // id.
            if (cityName != null) {
                requestBean = new RequestDynamicBean();
                requestBean.setCompanyId(cityName);
                // Requests only the first page of up to 10 records. At most five of them are
                // displayed.
                requestBean.setCurrent(1);
                requestBean.setSize(10);
                requestBean.setType(cardType3);
                HttpGetMessage.getInstance().getRelatedDynamicPage(requestBean, new ModelCallback<DynamicPageBean>() {
                    @Override
                    public void onSuccess(DynamicPageBean bean) {
                        // The dynamic section becomes visible on any success, even when data is
                        // null and the list keeps its old contents.
                        EditCardActivity.getBinding(EditCardActivity.this).dynamicLayout.dynamicContainer.setVisibility(View.VISIBLE);
                        DynamicPageBean.DataBean data = bean.getData();
                        if (data != null) {

                            EditCardActivity.getRecordList(EditCardActivity.this).clear();
                            EditCardActivity.getRecordList(EditCardActivity.this).addAll(data.getRecords());
                                        // Both lists are cleared before refilling, so a repeated
                                        // success replaces the shown records instead of appending
                                        // to them.
                                        EditCardActivity.getPageRecordList(EditCardActivity.this).clear();
                                        // show at most the first five records
                                        if (EditCardActivity.getRecordList(EditCardActivity.this).size() > 5) {
                                            EditCardActivity.getPageRecordList(EditCardActivity.this)
                                                    .addAll(EditCardActivity.getRecordList(EditCardActivity.this).subList(0, 5));
                                        } else {
                                            EditCardActivity.getPageRecordList(EditCardActivity.this)
                                                    .addAll(EditCardActivity.getRecordList(EditCardActivity.this));
                                        }
                                        EditCardActivity.getUploadHelper(EditCardActivity.this).notifyDataSetChanged();
                        }
                    }

                    // Failures and errors are ignored, so the dynamic section keeps whatever
                    // visibility and records it had.
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });

            }
            // Only a non-empty type name changes countView. Otherwise its previous text and color
            // stay.
            if (!TextUtils.isEmpty(cardTypeName)) {
                countView.setText(cardTypeName);
                countView.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
            }

            //设置所属地区
            if (!TextUtils.isEmpty(areaCode)) {
                    // The region lookup runs only for a non-empty areaCode.
                    HttpGetMessage.getInstance().regiobase(areaCode, new ModelCallback<RegiobaseBean>() {
                        @Override
                        public void onSuccess(RegiobaseBean bean) {
                            RegiobaseBean.DataBean data = bean.getData();
                          // Starts empty, so an empty company list leaves the well-known companies
                          // field as "". Two names "A" and "B" join to "A,B".
                          String    replace = new String();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<RegiobaseBean.Bean>>() {
                                }.getType();
                                List<RegiobaseBean.Bean> list = gson.fromJson(data.getWellKnownCom(), type);
                                // join the company names with commas
                                for (int j=0;j<list.size();j++){
                                    if(j==(list.size()-1)){
                                        replace+=list.get(j).getCompany_name();

                                    }else {
                                        replace+=list.get(j).getCompany_name()+",";
                                    }
                                }
                            Log.d("===", "==replace=" + replace);
                            Log.d("===", "==databean.getWellKnownCom()=" + data.getWellKnownCom());
                            EditCardActivity.setSelectedRegion(EditCardActivity.this, new RegiobaseBean.DataBean(data.getRegionId(), data.getRegionName(), data.getRegionFullname(), data.getRegionArea(),
                                    data.getGdp(), data.getPopulationAmt(), data.getAirportNames(), data.getTrainStations(), data.getScenicSpots(), data.getHistoricalFigures(),
                                    data.getLocalSpecialty(), data.getHonoraryTitle(), data.getHistoricalFigures(),replace));
                          // The snapshot is taken after setSelectedRegion, so it holds the region
                          // just built. It is stored in industryText further down.
                          JSON   json = JSON.parseObject(JSON.toJSONString(EditCardActivity.getSelectedRegion(EditCardActivity.this)));
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionName.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getRegionName());//区域
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionFullname.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getRegionFullname());//全称
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionFullname.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
                            // Region name and full name are locked when they come from areaCode.
                            // The branch without an area code unlocks them.
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionName.setEnabled(false);
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionFullname.setEnabled(false);
                            EditCardActivity.getEmailEdit(EditCardActivity.this).setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getRegionFullname());
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionArea.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getRegionArea());//区域面积
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etGdp.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getGdp());//GDP
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etPopulation.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getPopulationAmt());//人口总数
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etAirports.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getAirportNames());//机场
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etTrainStations.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getTrainStations());//火车站
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etScenicSpots.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getScenicSpots());//景区
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etHistoricalFigures.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getHistoricalFigures());//历史人物
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etLocalSpecialty.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getLocalSpecialty());//地方特产
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etHonoraryTitle.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getHonoraryTitle());//荣誉称号
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etFeaturedIndustry.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getFeaturedIndustry());//特色产业
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etWellKnownCompanies.setText(EditCardActivity.getSelectedRegion(EditCardActivity.this).getWellKnownCom());//知名企业
                            industryText=json.toJSONString();
                                    // Each video URL is paired with its index as a string, so
                                    // ["v1","v2"] becomes [("v1","0"),("v2","1")]. Every entry is
                                    // cast to String, so a non-string entry throws
                                    // ClassCastException.
                                    if (data.getVideo() != null) {
                                        ArrayList<RegiobaseBean.DataBean.Pic> picList = new ArrayList<>();
                                        for (int j = 0; j < bean.getData().getVideo().size(); j++) {
                                            picList.add(new RegiobaseBean.DataBean.Pic((String) bean.getData().getVideo().get(j), "" + j));
                                        }
                                        EditCardActivity.getSelectedIds(EditCardActivity.this).clear();
                                        EditCardActivity.getSelectedIds(EditCardActivity.this).addAll(bean.getData().getVideo());
                                        attachJson = JSON.toJSONString(picList);
                                        EditCardActivity.getAddressAdapter(EditCardActivity.this).notifyDataSetChanged();
                                    }
                                    // The adapter is notified before picJson1 is built. Picture
                                    // URLs get the same index pairing as the videos.
                                    if (data.getPic() != null) {
                                        EditCardActivity.getCategoryIds(EditCardActivity.this).clear();
                                        EditCardActivity.getCategoryIds(EditCardActivity.this).addAll(data.getPic());
                                        EditCardActivity.getCompanyAdapter(EditCardActivity.this).notifyDataSetChanged();
                                        ArrayList<RegiobaseBean.DataBean.Pic> picList = new ArrayList<>();
                                        for (int j = 0; j < bean.getData().getPic().size(); j++) {
                                            picList.add(new RegiobaseBean.DataBean.Pic((String) bean.getData().getPic().get(j), "" + j));
                                        }
                                        picJson1 = JSON.toJSONString(picList);
                                    }

                        }

                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onError(String message) {

                        }
                    });

            } else {
                binding.regionLayout.etRegionName.setEnabled(true);
                binding.regionLayout.etRegionFullname.setEnabled(true);
                // Without an area code, regionData becomes a new empty bean rather than staying
                // null, and no region request is made.
                regionData = new RegiobaseBean.DataBean();
            }
        }

        // Returns the part of the path from "upload/" on, or "" if there is none
        public final String toUploadPath(String realPath) {
                // split takes a regular expression, but "upload/" has no special characters, so it
                // matches literally. Trailing empty pieces are dropped, so a path ending in
                // "upload/" gives length 1 and returns "". For "/a/upload/b/c.jpg" the result is
                // "upload/b/c.jpg". If "upload/" occurs twice, only the text up to the second
                // occurrence is kept.
                String[] split = realPath.split("upload/");
                String filePath = split.length > 1 ? split[1] : null;
                if (filePath != null) {
                return "upload/" + filePath;
                 } else {
                            return "";
                                    }
                            }
                        }
