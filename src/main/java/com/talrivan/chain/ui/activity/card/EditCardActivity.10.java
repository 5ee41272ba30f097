package com.talrivan.chain.ui.activity.card;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCardDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.DateUtil;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import app.card.adapter.DefinedAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.databinding.EditCardBinding;
import app.util.FileNameUtil;
import app.util.ImageCropUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This screen edits a card. Each section editor reports back through onActivityResult, which
 * updates both the list behind that section's adapter and a joined or JSON string field built from
 * it.
 */
public class EditCardActivity extends BaseActivity {

    public d.a0.a.a.a_2 industryAdapter;
    public d.a0.a.a.a_2 fieldAdapter;
    public d.a0.a.a.a_2 articleAdapter;
    public d.a0.a.a.a_2 footerHolder;
    public ImageListAdapter partnerAdapter;
    public ProductListAdapter attachAdapter;
    public ImageListAdapter honorAdapter;
    public DynamicAdapter dynamicAdapter2;
    public DefinedAdapter moduleAdapter;
    /**
     * These are the pending tag updates grouped by tag code. The sum of their content sizes drives
     * the update banner.
     */
    public ArrayList<ChangeTagBean.DataBean> changeTags;
    public ImageListAdapter picAdapter;
    public EditCardBinding binding;
    public File imageFile;
    public VideoListAdapter addressAdapter;
    public File photoFile;
    public int cardType3;
    public String cardTypeName;
    public String cityName;
    public String areaCode;
    public String companyId;
    public String cardId;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList;//主营行业
    public ArrayList<String> dutyList;//技术领域
    public ArrayList<String> keyList;//经营资质
    public ArrayList<String> honorList;//服务与产品
    public ArrayList<String> certificateList;
    public ArrayList<EditBean> editBeanList;
    public ArrayList<String> imageList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList2;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public ArrayList<String> picList;
    public ArrayList<String> attachList;
    public HashMap<String, String> moduleIdMap;
    public String attachJson;
    public String picJson;
    public String clientText;
    public String industryLayout;
    public String qualificationList;
    public String fieldText;
    public String productText;
    public String businessScope;
    public String beanJson;
    public String customerInfo;
    public String honorContentJson;
    public String customDynamicsJson;
    public String deletedDynamic;
    public int concurrentJobDisplay;
    /**
     * This counts the custom modules added here and also serves as each new module's sort order
     * and module code.
     */
    public int displayCount;
    public int updateCount;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled editor leaves every list and
        // string unchanged.
        if (resultCode == RESULT_OK) {
            Gson gson = new Gson();
            if (requestCode == 1003) {
                //主营行业
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list = data.getParcelableArrayListExtra("recordList_checked");
                if (list != null && list.size() > 0) {
                    // Request 1003 appends the checked tags to the existing list rather than
                    // replacing it. Requests 106, 109, 107 and 110 replace the corresponding lists
                    // wholesale.
                    industryList.addAll(list.stream().map(bean -> {
                        CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean bean1 = new CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean();
                        bean1.setIndustryName(bean.getTagName());
                        bean1.setIndustryCode(bean.getId());
                        return bean1;
                    }).collect(Collectors.toList()));
                    industryAdapter.e();
                    // industryLayout must already be non-null here, because the log line
                    // dereferences it before it is recomputed. The same holds for fieldText at the
                    // other log lines.
                    Log.d("=========moduleContent6=", "======232====" + industryLayout.toString());
                    // The joined string is rebuilt from the whole list, not just the new tags, so
                    // it always mirrors what the adapter shows.
                    industryLayout = joinQuoted(industryList.stream().map(CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean::getIndustryName).collect(Collectors.toList()));
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        // Groups with a null or empty content list are skipped, since there is
                        // nothing to remove from them.
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("industrLayoutList", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list) {
                                    // Every checked tag that was just merged is removed from the
                                    // pending changes of the matching group, compared by id. The
                                    // ids of pending entries must be non-null because equals is
                                    // called on them.
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                            }
                        }
                    }
                }

                //技术领域
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list2 = data.getParcelableArrayListExtra("fieldList_checked");
                if (list2 != null && list2.size() > 0) {
                    dutyList.addAll(list2.stream().map(ChangeTagBean.DataBean.ContentListBean::getTagName).collect(Collectors.toList()));
                    fieldAdapter.e();
                    Log.d("=========moduleContent8=", "=====sdaff=====" + fieldText.toString());
                    fieldText = joinQuoted(dutyList);
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("techFieldTags", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list2) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                            }
                        }
                    }
                }

                //服务与产品
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list3 = data.getParcelableArrayListExtra("productList_checked");
                if (list3 != null && list3.size() > 0) {
                    honorList.addAll(list3.stream().map(ChangeTagBean.DataBean.ContentListBean::getTagName).collect(Collectors.toList()));
                    footerHolder.e();
                    productText = joinQuoted(honorList);
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("serviceAndProductTags", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list3) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                            }
                        }
                    }
                }

                //经营资质
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list4 = data.getParcelableArrayListExtra("materialsList_checked");
                if (list4 != null && list4.size() > 0) {
                    keyList.addAll(list4.stream().map(ChangeTagBean.DataBean.ContentListBean::getTagName).collect(Collectors.toList()));
                    articleAdapter.e();
                    qualificationList = joinQuoted(keyList);
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("qualificationTags", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list4) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                                Log.d("====", "==bean.getContentList()==" + updateBean.getContentList().size());
                            }
                        }
                    }
                }
                updateCount = 0;
                // The pending-update count is rebuilt from zero after all four merges. For
                // example, groups left with 3, 0 and 2 entries give a banner reading 5. A total of
                // 0, or no groups at all, hides the banner.
                if (changeTags.size() > 0) {
                    for (ChangeTagBean.DataBean changeTagBean : changeTags) {
                        if (changeTagBean.getContentList() != null) {
                            updateCount += changeTagBean.getContentList().size();
                        }
                    }
                    if (updateCount == 0) {
                        binding.llTan.setVisibility(View.GONE);
                    } else {
                        binding.llTan.setVisibility(View.VISIBLE);
                        binding.tvTan.setText("您所在的企业有" + updateCount + "条更新");
                    }

                } else {
                    binding.llTan.setVisibility(View.GONE);
                }
            }

            if (requestCode == 100) {
                // 并发岗位
                clientText = ((EditBean) data.getSerializableExtra("data")).getMsg();
                // Blank lines are collapsed by repeating the replacement until no double newline
                // is left. A single pass is not enough: three newlines become two after the first
                // pass and one after the second.
                while (clientText.contains("\n\n")) {
                    clientText = clientText.replace("\n\n", "\n");
                }
                // The part list is shown only when the text is non-empty and concurrentJobDisplay
                // is non-zero. The text is set either way.
                if (!TextUtils.isEmpty(clientText) && concurrentJobDisplay != 0) {
                    binding.tvPartList.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPartList.setVisibility(View.GONE);
                }
                binding.tvPartList.setText(clientText);
            }
            if (requestCode == 101) {
                // 公司简介
                businessScope = ((EditBean) data.getSerializableExtra("data")).getMsg();
                while (businessScope.contains("\n\n")) {
                    businessScope = businessScope.replace("\n\n", "\n");
                }
                // This only ever makes the intro visible. An empty result keeps whatever
                // visibility it had before.
                if (!TextUtils.isEmpty(businessScope)) {
                    binding.includedCompany.tvIntro.setVisibility(View.VISIBLE);
                }
                binding.includedCompany.tvIntro.setText(businessScope);
            }
            if (requestCode == 103) {
                //更新合作伙伴
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                gson.toJson(data2.getImgList());
                certificateList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    certificateList.addAll(data2.getImgList());
                }
                partnerAdapter.notifyDataSetChanged();
                // One timestamp is taken for the whole batch, so every partner entry carries the
                // same time value.
                String time3 = System.currentTimeMillis() + "";
                List everyHonorList = certificateList.stream().map(item -> buildPartnerContent(time3, item)).collect(Collectors.toList());
                customerInfo = gson.toJson(everyHonorList);
                Log.d("======", "===moduleContent12==" + customerInfo);
            }
            if (requestCode == 105) {
                //添加主推产品
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                editBeanList.clear();
                // && binds tighter than ||, so a product is kept when it has at least one image or
                // a non-empty title. The list is cleared first, so at most one product remains.
                if (data2.getImgList() != null && data2.getImgList().size() > 0 || !FileNameUtil.isEmpty(data2.getTitle())) {
                    //这里添加时不能为空
                    editBeanList.add(data2);
                }
                attachAdapter.notifyDataSetChanged();

                String time = System.currentTimeMillis() + "";
                List everyBeanList = editBeanList.stream().map(bean -> buildProductContent(time, bean)).collect(Collectors.toList());
                beanJson = gson.toJson(everyBeanList);
                Log.d("======", "===moduleContent11==" + beanJson);
            }
            if (requestCode == 102) {
                //更新产品
                ArrayList<EditBean> data2 = (ArrayList<EditBean>) data.getSerializableExtra("data");
                // A null result keeps the previous products, but the adapter is still refreshed
                // and beanJson is rebuilt from the current list.
                if (data2 != null) {
                    editBeanList.clear();
                    editBeanList.addAll(data2);
                }
                // The adapter receives at most the first two products, while beanJson below
                // serializes the full list. subList(0, 2) is a view backed by editBeanList, not a
                // copy.
                if (editBeanList.size() > 2) {
                    attachAdapter.Y(editBeanList.subList(0, 2));
                } else {
                    attachAdapter.Y(editBeanList);
                }
                attachAdapter.notifyDataSetChanged();
                String time2 = System.currentTimeMillis() + "";
                // The product-update path builds its items with buildProductItem, while request
                // 105 uses buildProductContent.
                List everyBeanList = editBeanList.stream().map(bean -> buildProductItem(time2, bean)).collect(Collectors.toList());
                beanJson = gson.toJson(everyBeanList);
            }

            if (requestCode == 106) {
                //主营业务
                ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> data2 = data.getParcelableArrayListExtra("bean");
                industryList.clear();
                if (data2 != null) {
                    industryList.addAll(data2);
                }
                industryAdapter.e();
                Log.d("=========moduleContent6=", "======232====" + industryLayout.toString());
                industryLayout = joinQuoted(industryList.stream().map(CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean::getIndustryName).collect(Collectors.toList()));
                Log.d("=========moduleContent6=", "==========" + industryLayout.toString());
                // Returning early skips the remaining checks. None of the later request codes can
                // match 106 anyway.
                return;
            }

            if (requestCode == 109) {
                //技术领域
                ArrayList<String> data2 = (ArrayList<String>) data.getSerializableExtra("data");
                dutyList.clear();
                if (data2 != null) {
                    dutyList.addAll(data2);
                }
                fieldAdapter.e();
                Log.d("=========moduleContent8=", "=====sdaff=====" + fieldText.toString());
                fieldText = joinQuoted(dutyList);
                Log.d("=========moduleContent8=", "==========" + fieldText.toString());
                return;
            }
            if (requestCode == 107) {
                //经营资质
                ArrayList<String> data2 = (ArrayList<String>) data.getSerializableExtra("data");
                keyList.clear();
                if (data2 != null) {
                    keyList.addAll(data2);
                }
                articleAdapter.e();
                qualificationList = joinQuoted(keyList);
                Log.d("=========moduleContent7=", "==========" + qualificationList.toString());
            }

            if (requestCode == 110) {
                //核心产品
                ArrayList<String> data2 = (ArrayList<String>) data.getSerializableExtra("data");

                honorList.clear();
                if (data2 != null) {
                    honorList.addAll(data2);
                }
                footerHolder.e();
                productText = joinQuoted(honorList);

            }

            if (requestCode == 104) {
                //公司荣誉
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                // The label is updated only for a non-null message, but setHonorContent below
                // receives the message even when it is null.
                if (data2.getMsg() != null) {
                    binding.includedCompany.tvCut.setText(data2.getMsg());
                }
                imageList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    imageList.addAll(data2.getImgList());
                }
                String time = System.currentTimeMillis() + "";
                // All honor images share the same timestamp string taken just above.
                List list1 = imageList.stream().map(item -> buildCardEntry(time, item)).collect(Collectors.toList());
                SaveCardhonorContentBean sc = new SaveCardhonorContentBean();
                sc.setAttachList(list1);
                sc.setHonorContent(data2.getMsg());
                honorContentJson = gson.toJson(sc);
                Log.d("======", "===moduleContent13==" + honorContentJson);
                honorAdapter.notifyDataSetChanged();

            }


            if (requestCode == 112) {
                //更新动态
                ArrayList<DynamicPageBean.DataBean.RecordsBean> data2 = (ArrayList) data.getSerializableExtra("data");
                ArrayList<String> removeIds = (ArrayList<String>) data.getSerializableExtra("removeData");
                // The records are replaced only when a list comes back. The display list always
                // holds at most the first 5 records, so for example 8 records show as 5.
                if (data2 != null) {
                    recordList2.clear();
                    recordList2.addAll(data2);

                    dynamicDisplayList.clear();
                    if (recordList2.size() > 5) {
                        dynamicDisplayList.addAll(recordList2.subList(0, 5));
                    } else {
                        dynamicDisplayList.addAll(recordList2);
                    }
                }
                // deletedDynamic is overwritten only when removal ids are returned. Otherwise it
                // keeps its previous value.
                if (removeIds != null) {
                    deletedDynamic = joinQuoted(removeIds);
                }
                dynamicAdapter2.notifyDataSetChanged();
                // If no user name is stored, this falls back to an empty string.
                String name = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
                String time = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                // Only records with isSys == 2, the custom ones, are serialized. All of them get
                // the current time at minute precision and the current user name, not the values
                // they were created with.
                List<SaveCardDynamicBean> customDynamics = recordList2.stream().filter(bean -> bean.getIsSys() == 2).map(bean -> new SaveCardDynamicBean(bean.getTitle(), bean.getContent(), bean.getUrl(), time, name)).collect(Collectors.toList());
                customDynamicsJson = gson.toJson(customDynamics);
            }
            if (requestCode == 111) {
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                // A dynamic is added when either the title or the message is non-empty. The
                // adapter refresh and the JSON rebuild below run in both cases.
                if (FileNameUtil.isEmpty(data2.getTitle()) && FileNameUtil.isEmpty(data2.getMsg())) {
                    //标题和内容都为空时不添加
                } else {
                    //这里添加时不能为空
                    DynamicPageBean.DataBean.RecordsBean recordsBean = new DynamicPageBean.DataBean.RecordsBean();
                    recordsBean.setUrl(data2.getUrl());
                    recordsBean.setContent(data2.getMsg());
                    recordsBean.setTitle(data2.getTitle());
                    recordsBean.setIsSys(2);//自定义动态
                    // New records are appended at the end. With 5 or more records already present,
                    // the new one is stored and serialized but falls outside the displayed first
                    // 5.
                    recordList2.add(recordsBean);
                    dynamicDisplayList.clear();
                    if (recordList2.size() > 5) {
                        dynamicDisplayList.addAll(recordList2.subList(0, 5));
                    } else {
                        dynamicDisplayList.addAll(recordList2);
                    }
                }
                dynamicAdapter2.notifyDataSetChanged();

                String name = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
                String time = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                List<SaveCardDynamicBean> customDynamics = recordList2.stream().filter(bean -> bean.getIsSys() == 2).map(bean -> new SaveCardDynamicBean(bean.getTitle(), bean.getContent(), bean.getUrl(), time, name)).collect(Collectors.toList());
                customDynamicsJson = gson.toJson(customDynamics);
                Log.d("======", "===moduleContent14==" + customDynamicsJson);
            }
            if (requestCode == 113) {
                //自定义模块
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                // When both title and message are empty nothing changes, and that includes a
                // delete request sent with empty fields.
                if (FileNameUtil.isEmpty(data2.getTitle()) && FileNameUtil.isEmpty(data2.getMsg())) {
                    //标题和内容都为空时不处理
                } else {
                    //没有id时新增模块
                    if (TextUtils.isEmpty(data2.getId())) {
                        SaveCardBean.VcardModuleDTOListBean moduleBean = new SaveCardBean.VcardModuleDTOListBean();
                        displayCount++;
                        String content = data2.getMsg();
                        while (content.contains("\n\n")) {
                            content = content.replace("\n\n", "\n");
                        }
                        moduleBean.setContent(content);
                        moduleBean.setModuleName(data2.getTitle());
                        moduleBean.setSort(displayCount);
                        moduleBean.setType(cardType3);
                        moduleBean.setModuleCode(displayCount);
                        moduleBean.setIfDisplay(1);
                        moduleBean.setId(moduleIdMap.get(displayCount));
                        moduleList.add(moduleBean);

                    } else {
                        // An existing module is matched by comparing its numeric module code, as a
                        // string, to the returned id. A delete flag of 1 removes every match.
                        // Otherwise the match's content and name are updated in place.
                        if (data2.getDelete() == 1) {
                            moduleList.removeIf(bean -> TextUtils.equals(bean.getModuleCode() + "", data2.getId()));
                        } else {
                            moduleList.forEach(bean -> {
                                if (TextUtils.equals(bean.getModuleCode() + "", data2.getId())) {
                                    String content = data2.getMsg();
                                    while (content.contains("\n\n")) {
                                        content = content.replace("\n\n", "\n");
                                    }
                                    bean.setContent(content);
                                    bean.setModuleName(data2.getTitle());
                                }
                            });
                        }

                    }
                }
                moduleAdapter.notifyDataSetChanged();
                // The entry for adding another custom module stays hidden while the adapter holds
                // 20 or more modules.
                if (moduleAdapter.t().size() >= 20) {
                    binding.tvDefined.setVisibility(View.GONE);
                } else {
                    binding.tvDefined.setVisibility(View.VISIBLE);
                }

            }

            if (requestCode == 114) {
                //轮播图
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                gson.toJson(data2.getImgList());
                picList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    picList.addAll(data2.getImgList());
                }
                picAdapter.notifyDataSetChanged();
                ArrayList<RegiobaseBean.DataBean.Pic> picList3 = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    // Each picture's position is stored as its index in string form, so three
                    // pictures get "0", "1" and "2".
                    RegiobaseBean.DataBean.Pic pic = new RegiobaseBean.DataBean.Pic(picList.get(i), i + "");
                    picList3.add(pic);
                }
                // This is serialized with fastjson, while the other sections use Gson.
                picJson = JSON.toJSONString(picList3);

            }

            if (requestCode == 115) {
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                attachList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    attachList.addAll(data2.getImgList());
                }
                ArrayList<RegiobaseBean.DataBean.Pic> picList3 = new ArrayList<>();
                for (int i = 0; i < attachList.size(); i++) {
                    RegiobaseBean.DataBean.Pic pic = new RegiobaseBean.DataBean.Pic(attachList.get(i), i + "");
                    picList3.add(pic);
                }
                attachJson = JSON.toJSONString(picList3);
                addressAdapter.notifyDataSetChanged();
            }
            if (requestCode == 202) {//选择企业后重新加载
                if (data != null) {
                    // The form is cleared before the new company or government unit is loaded, so
                    // no fields from the previous selection carry over.
                    clearForm();
                    companyId = data.getStringExtra("companyId");
                    Log.i("dong", "companyId---" + companyId);
                    loadCompanyDetails();
                }
            } else if (requestCode == 203) {//选择政府单位后重新加载
                if (data != null) {
                    clearForm();
                    Log.i("dong", "govname-----" + data.getStringExtra("govname"));
                    cardTypeName = data.getStringExtra("govname");
                    cityName = data.getStringExtra("govcode");
                    areaCode = data.getStringExtra("areaCode");
                    loadGovDetails();
                }
            }


            if (requestCode == 3) {
                // Request 3 starts the image picking and upload step.
                pickAndUploadImage();
            }
            if (requestCode == 1) {
                // The image directory is created before any file path inside it is handed to the
                // camera or the cropper.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The camera photo is written under the card id, so each capture for the same card
                // reuses the same file.
                photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/" + cardId);

                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }

                // The crop output goes to a separate "s"-prefixed file, so the raw photo is not
                // overwritten.
                imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/s" + cardId);
                // The image is rejected when its size, measured in the unit selected by 3, exceeds
                // 8.0, and no crop is started.
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(), 3);
                if (fileOrFilesSize > 8.0) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                ImageCropUtil.startCrop(this, uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile)
                        : Uri.fromFile(imageFile), 1, 1, 300, 300, 3, true);
            } else if (requestCode == 2) {
                Uri uri = data.getData();
                // The file path is read from the "_data" column only for the size check. The crop
                // still reads from the original Uri.
                String[] proj = {"_data"};
                Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow("_data");
                actualimagecursor.moveToFirst();
                String path = actualimagecursor.getString(actual_image_column_index);

                File pickedFile = new File(path);

                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The crop output name includes the current time, so each gallery pick writes to a
                // new file.
                imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/s" + System.currentTimeMillis() + ".jpg");
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(pickedFile.getAbsolutePath(), 3);
                if (fileOrFilesSize > 8.0) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                ImageCropUtil.startCrop(this, uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile)
                        : Uri.fromFile(imageFile), 1, 1, 300, 300, 3, true);
            }
        }
    }
}
