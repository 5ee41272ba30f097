package com.talrivan.chain.ui.activity.card;

import app.databinding.EditCardBinding;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

//            new   SaveCardBean  数据   保存 所有 模板
public class EditCardActivity extends BaseActivity {

    public EditText edtFirmName;
    public EditText contactEdit;
    public EditText emailEdit;
    public EditText addressEdit;
    public EditText addressInput;  //联系电话
    public EditText addressInput2; //职务
    public EditText companyCodeInput;

    /**
     * Used as the org id for every card type except 2.
     */
    public String companyId;
    public TextView companyNameText;  //公司名称文本
    public Button saveButton;
    public TextView typeLabel;  //  名片类型

    public TextView addressLabel2;  //邮箱地址

    public TextView addressLabel;//电话地址
    public TextView companyErrorText;  //电话  空
    public TextView headerText;  //姓名  空
    /**
     * The user's own modules. They are appended after or between the fixed modules of each card
     * type when saving.
     */
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public String cardId;
    /**
     * Card type that drives saveCard2. 2 and 1 each build their own module set, and any other
     * value falls to the default branch.
     */
    public int cardType3;
    public String avatar;
    /**
     * Grows on every save attempt by all values of moduleIdMap. It is never cleared in this class.
     */
    public ArrayList<String> deletedModuleIdList; // 成员变量，用于存储已删除的 moduleId
    public EditCardBinding binding;

    /**
     * Maps a module code, written as a string such as "14", to the id of that module.
     */
    public HashMap<String, String> moduleIdMap; // 成员变量，用于存储模块编号和 ID 的关联

    public int dynamicModuleId;
    public String customDynamicsJson;
    public File imageFile;

    /**
     * Used as the org id for type 2 cards only.
     */
    public String enterpriseId;
    /**
     * Holds the region overview fields for type 1 cards. It is created lazily in saveCard2 if it
     * is still null.
     */
    public RegiobaseBean.DataBean regionData;
    public String industryText;
    public String attachJson;
    public String picJson;
    public String fieldText;
    public String companyInfoJson;
    public String industryLayoutJson;
    public String qualificationRankJson;
    public String techFieldJson;
    public String productServiceJson;
    public String businessScopeJson;
    public String productListJson;
    public String customerJson;
    public String honorJson;
    public String deletedDynamic;
    public String stockQuoteJson;
    public int concurrentJobDisplay;
    public int companyInfoDisplay;
    public int industryLayoutDisplay;
    public int qualificationRankDisplay;
    public int techFieldDisplay;
    public int productServiceDisplay;
    public int businessScopeDisplay;
    public int productListDisplay;
    public int customerDisplay;
    public int honorDisplay;
    public int deletedModuleId;
    public int stockQuoteDisplay;
    public int countIndex;
    public int certificateCount;
    public int relatedPictureDisplay;

    /**
     * Picks the image held in imageFile, keeps only non-empty paths not ending in ".gif", and
     * uploads the result. The upload path is the same on compression success or failure; only the
     * file differs.
     */
    public final void pickAndUploadImage() {
        k.a.a.e_2.j(this)
                .m(imageFile)
                .j(100)
                .i(new k.a.a.b_2() {
                    @Override
                    public boolean apply(String path) {
                        // Lowercasing first means ".GIF" and ".Gif" are rejected too. An empty or
                        // null path is also dropped.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).p(new k.a.a.f_2() {
                    @Override
                    public void a(File file) {
                        //上传压缩生成的图片 file
                        HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean args) {

                                // The returned link is stored through setStreetName and then read
                                // back through getStreetName for Glide. The stored value and the
                                // image shown in userImg therefore come from the same link.
                                EditCardActivity.setStreetName(EditCardActivity.this, args.getData().getLink());
                                Glide.with(EditCardActivity.this).load(EditCardActivity.getStreetName(EditCardActivity.this))
                                        .into(EditCardActivity.getBinding(EditCardActivity.this).userImg);
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }


                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败时上传原图
                        HttpGetMessage.getInstance().uploadImage(EditCardActivity.getPhotoFile(EditCardActivity.this), new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean args) {
                                EditCardActivity.setStreetName(EditCardActivity.this, args.getData().getLink());
                                Glide.with(EditCardActivity.this)
                                        .load(EditCardActivity.getStreetName(EditCardActivity.this))
                                        .into(EditCardActivity.getBinding(EditCardActivity.this).userImg);
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }


                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                    }
                }).k();
    }

    //    保存名片
    public int cardStatus;

    /**
     * Validates the form in a fixed order and stops at the first failure, so only one hint is
     * visible at a time. This method sends nothing itself: it builds a CardHaveBean and hands it
     * to CardDetailActivity. Fields with no hint of their own (address, dept, post) are passed
     * through even when empty.
     */
    public final void saveCard2() {
        String cardAddress1 = addressEdit.getText().toString().trim();  //地址
        String cardDept = contactEdit.getText().toString().trim();  //dept
        String cardPost = addressInput2.getText().toString().trim();  //职务
        String cardUserName = edtFirmName.getText().toString().trim();  //个人姓名
        String cardOrgName = companyNameText.getText().toString().trim();  //公司名称
        String cardPhone = addressInput.getText().toString().trim();  //电话
        String companyPhone = companyCodeInput.getText().toString().trim();

        //企业或地方政府名称未添加  样式提示
        if (cardType3 == 2) {
            if (TextUtils.isEmpty(cardOrgName) || cardOrgName.equals("\u8bf7\u6dfb\u52a0\u4f01\u4e1a\u540d\u79f0")) {
                binding.erroCompany.setVisibility(View.VISIBLE);
                binding.erroCompany.setText("\u8bf7\u6dfb\u52a0\u4f01\u4e1a\u540d\u79f0");
            }
        } else if (cardType3 == 1) {
            // Unlike type 2, there is no empty check here; only the placeholder literal triggers
            // the hint.
            if (cardOrgName.equals("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0")) {
                binding.erroCompany.setVisibility(View.VISIBLE);
                binding.erroCompany.setText("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0");
            }
        }
        //电话 为空  样式提示
        if (cardPhone.equals("")) {
            companyErrorText.setVisibility(View.VISIBLE);
            // Resets the scroll to the top before returning.
            binding.scrollView.scrollTo(0, 0);
            return;
        }
        companyErrorText.setVisibility(View.GONE);
        //电话合法性判断
        if (!isValidPhone(cardPhone)) {
            addressLabel.setVisibility(View.VISIBLE);
            return;
        }

        addressLabel.setVisibility(View.GONE);
        String cardEmail = emailEdit.getText().toString().trim();
        //邮箱判断
        if (!isValidEmail(cardEmail)) {
            addressLabel2.setVisibility(View.VISIBLE);
            return;
        }
        addressLabel2.setVisibility(View.GONE);

        //名字不可以为空 样式点击提示
        String trim = edtFirmName.getText().toString().trim();
        if (trim.equals("")) {
            headerText.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }
        headerText.setVisibility(View.GONE);

        //没有选择名片类型  弹窗提示
        if (typeLabel.getText().toString().trim().equals("\u8bf7\u9009\u62e9\u7c7b\u578b")) {
            showToast("\u8bf7\u9009\u62e9\u7c7b\u578b");
            return;
        }
        // Falls back to an empty user id when none is stored.
        String id = ShareUtils.getString(EditCardActivity.this, ConstantUtil.USER_ID, "");
        //生成 cardhavebean   跳转名片详情
        CardHaveBean cardHaveBean = new CardHaveBean();
        CardHaveBean.DataBean dataBean = new CardHaveBean.DataBean();
        // Each card type gets its own fixed module set. Type 2 gets codes 1, 2, 6 to 14, 16 and
        // 17, type 1 gets codes 1, 3, 4, 5, 14 and 16, and any other type gets code 1 only. In
        // every case the user's moduleList is added as well.
        if (cardType3 == 2) {
            if (cardOrgName.equals("\u8bf7\u6dfb\u52a0\u4f01\u4e1a\u540d\u79f0")) {
                ToastUtil.toastLongMessage("\u8bf7\u9009\u62e9\u4f01\u4e1a");
                return;
            }

            ArrayList<SaveCardBean.VcardModuleDTOListBean> modules = new ArrayList<>();
            // moduleIdMap is keyed by the module code as a string ("1", "2", ...). A code with no
            // entry gets a null id.
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u517c\u4efb\u804c\u52a1", 1, fieldText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u516c\u53f8\u4fe1\u606f", 2, companyInfoJson, companyInfoDisplay, 2, 0, cardId, moduleIdMap.get("2")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4ea7\u4e1a\u5e03\u5c40", 6, industryLayoutJson, industryLayoutDisplay, 6, 0, cardId, moduleIdMap.get("6")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u8d44\u8d28\u699c\u5355", 7, qualificationRankJson, qualificationRankDisplay, 7, 0, cardId, moduleIdMap.get("7")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u6280\u672f\u9886\u57df", 8, techFieldJson, techFieldDisplay, 8, 0, cardId, moduleIdMap.get("8")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4ea7\u54c1\u4e0e\u670d\u52a1", 9, productServiceJson, productServiceDisplay, 9, 0, cardId, moduleIdMap.get("9")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4e1a\u52a1\u8303\u56f4", 10, businessScopeJson, businessScopeDisplay, 10, 0, cardId, moduleIdMap.get("10")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4ea7\u54c1\u5217\u8868", 11, productListJson, productListDisplay, 11, 0, cardId, moduleIdMap.get("11")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4e3b\u8981\u5ba2\u6237/\u5408\u4f5c\u4f19\u4f34", 12, customerJson, customerDisplay, 12, 0, cardId, moduleIdMap.get("12")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u8363\u8a89/\u8d44\u8d28", 13, honorJson, honorDisplay, 13, 0, cardId, moduleIdMap.get("13")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u76f8\u5173\u52a8\u6001", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u5220\u9664\u7684\u7cfb\u7edf\u63a8\u9001\u52a8\u6001", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u80a1\u7968\u884c\u60c5", 17, stockQuoteJson, stockQuoteDisplay, 17, 0, cardId, moduleIdMap.get("17")));
            // User-defined modules come after all fixed modules for type 2. For type 1 they sit
            // between code 5 and code 14.
            modules.addAll(moduleList);

            // Every id in moduleIdMap is appended to deletedModuleIdList, and entries with that id
            // are taken out of modules. The list is a member and is not cleared here, so each save
            // attempt appends the same ids again.
            deletedModuleIdList.addAll(moduleIdMap.values());
            for (String moduleId : moduleIdMap.values()) {
                removeEntriesById(modules, moduleId);
            }
            Log.d("===", "==deletedModuleIdList==d==" + deletedModuleIdList);
            dataBean.setAddress(cardAddress1);
            dataBean.setAvatar(avatar);
            dataBean.setDept(cardDept);
            dataBean.setEmail(cardEmail);
            dataBean.setIfOpened(cardStatus);
            dataBean.setUserId(id);
            dataBean.setUserName(cardUserName);
            dataBean.setPost(cardPost);
            // The org id comes from enterpriseId for type 2 only; the other types use companyId.
            dataBean.setOrgId(enterpriseId);
            dataBean.setOrgName(cardOrgName);
            dataBean.setPhone(cardPhone);
            dataBean.setType(cardType3);
            // Module DTOs are copied field by field into the view-model list that
            // CardDetailActivity receives. List order is kept as built above.
            List<CardHaveBean.DataBean.VcardModuleVOListBean> collect = modules.stream().map(model -> {
                CardHaveBean.DataBean.VcardModuleVOListBean vcardModuleVOListBean = new CardHaveBean.DataBean.VcardModuleVOListBean();

                vcardModuleVOListBean.setCardId(model.getCardId());
                vcardModuleVOListBean.setModuleCode(model.getModuleCode());
                vcardModuleVOListBean.setModuleName(model.getModuleName());
                vcardModuleVOListBean.setContent(model.getContent());
                vcardModuleVOListBean.setId(model.getContent());
                vcardModuleVOListBean.setIfDisplay(model.getIfDisplay());
                vcardModuleVOListBean.setSort(model.getSort());
                vcardModuleVOListBean.setType(model.getType());
                return vcardModuleVOListBean;

            }).collect(Collectors.toList());
            dataBean.setVcardModuleVOList(collect);
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(EditCardActivity.this, CardDetailActivity.class);
            // putExtra takes the bean as a Serializable or Parcelable extra under the key
            // "databean". The receiver must read the same key.
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }else if (cardType3 == 1) {
            if (cardOrgName.equals("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0")) {
                ToastUtil.toastLongMessage("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0");
                return;
            }

            // Created on first use so the region fields below have somewhere to land.
            if (regionData == null)  regionData = new RegiobaseBean.DataBean();
            // Only non-empty inputs overwrite regionData. An input the user cleared leaves the
            // earlier value in place. The same rule applies to every region field below.
            if (!TextUtils.isEmpty(binding.includedGovernment.regionName.getText().toString())){
                regionData.setRegionName(binding.includedGovernment.regionName.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.regionFullname.getText().toString())){
                regionData.setRegionFullname(binding.includedGovernment.regionFullname.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.regionArea.getText().toString())){
                regionData.setRegionArea(binding.includedGovernment.regionArea.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.gdp.getText().toString())){
                regionData.setGdp(binding.includedGovernment.gdp.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.populationAmt.getText().toString())){
                regionData.setPopulationAmt(binding.includedGovernment.populationAmt.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.airportNames.getText().toString())){
                regionData.setAirportNames(binding.includedGovernment.airportNames.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.trainStations.getText().toString())){
                regionData.setTrainStations(binding.includedGovernment.trainStations.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.scenicSpots.getText().toString())){
                regionData.setScenicSpots(binding.includedGovernment.scenicSpots.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.historicalFigures.getText().toString())){
                regionData.setHistoricalFigures(binding.includedGovernment.historicalFigures.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.localSpecialty.getText().toString())){
                regionData.setLocalSpecialty(binding.includedGovernment.localSpecialty.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.honoraryTitle.getText().toString())){
                regionData.setHonoraryTitle(binding.includedGovernment.honoraryTitle.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.featuredIndustry.getText().toString())){
                regionData.setFeaturedIndustry(binding.includedGovernment.featuredIndustry.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.wellKnownCom.getText().toString())){
                regionData.setWellKnownCom(binding.includedGovernment.wellKnownCom.getText().toString());
            }
            // regionData is serialised to a JSON string and becomes the content of module code 3.
            // If parsing yields null, industryText keeps its previous value.
            JSON jsonObject = JSON.parseObject(JSON.toJSONString(regionData));
            if (jsonObject !=null)  industryText = jsonObject.toJSONString();

            ArrayList<SaveCardBean.VcardModuleDTOListBean> modules = new ArrayList<>();
            modules.add( new SaveCardBean.VcardModuleDTOListBean("\u517c\u4efb\u804c\u52a1", 1, fieldText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            // Module code 3 is given sort 2. Code 2 is not in the type 1 set, so the values do not
            // collide.
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u533a\u57df\u6982\u51b5", 3, industryText, countIndex, 2, 0, cardId, moduleIdMap.get("3")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u5ba3\u4f20\u7247", 4, attachJson, certificateCount, 4, 0, cardId, moduleIdMap.get("4")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u76f8\u5173\u56fe\u7247", 5, picJson, relatedPictureDisplay, 5, 0, cardId, moduleIdMap.get("5")));
            modules.addAll(moduleList);
            // The dynamics modules (14 and 16) are added after moduleList, so for type 1 they
            // follow the user's own modules.
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u76f8\u5173\u52a8\u6001", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u5220\u9664\u7684\u7cfb\u7edf\u63a8\u9001\u52a8\u6001", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));

            // Same id bookkeeping as in type 2, using this branch's own removal helper.
            deletedModuleIdList.addAll(moduleIdMap.values());
            for (String moduleId : moduleIdMap.values()) {
                removeEntriesByIdAll(modules, moduleId);
            }
            // Type 1 fills the same card fields as type 2 apart from the org id.
            dataBean.setAddress(cardAddress1);
            dataBean.setAvatar(avatar);
            dataBean.setDept(cardDept);
            dataBean.setEmail(cardEmail);
            dataBean.setIfOpened(cardStatus);
            dataBean.setUserId(id);
            dataBean.setUserName(cardUserName);
            dataBean.setPost(cardPost);
            dataBean.setOrgId(companyId);
            dataBean.setOrgName(cardOrgName);
            dataBean.setPhone(cardPhone);
            dataBean.setType(cardType3);
            List<CardHaveBean.DataBean.VcardModuleVOListBean> collect = modules.stream().map(model -> {
                CardHaveBean.DataBean.VcardModuleVOListBean vcardModuleVOListBean = new CardHaveBean.DataBean.VcardModuleVOListBean();

                vcardModuleVOListBean.setCardId(model.getCardId());
                vcardModuleVOListBean.setModuleCode(model.getModuleCode());
                vcardModuleVOListBean.setModuleName(model.getModuleName());
                vcardModuleVOListBean.setContent(model.getContent());
                vcardModuleVOListBean.setId(model.getContent());
                vcardModuleVOListBean.setIfDisplay(model.getIfDisplay());
                vcardModuleVOListBean.setSort(model.getSort());
                vcardModuleVOListBean.setType(model.getType());
                return vcardModuleVOListBean;

            }).collect(Collectors.toList());
            dataBean.setVcardModuleVOList(collect);
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(EditCardActivity.this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }
        else  {
            // Any other card type carries only module code 1 plus the user's modules.
            ArrayList<SaveCardBean.VcardModuleDTOListBean> modules = new ArrayList<>();
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u517c\u4efb\u804c\u52a1", 1, fieldText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            modules.addAll(moduleList);
            deletedModuleIdList.addAll(moduleIdMap.values());
            for (String moduleId : moduleIdMap.values()) {
                removeEntriesByIdEvery(modules, moduleId);
            }
            // Here the module list is mapped before the card fields are set. The order does not
            // matter, as both are set on dataBean before it is sent.
            List<CardHaveBean.DataBean.VcardModuleVOListBean> vcardModuleVOList = modules.stream().map(model -> {
                CardHaveBean.DataBean.VcardModuleVOListBean vcardModuleVOListBean = new CardHaveBean.DataBean.VcardModuleVOListBean();

                vcardModuleVOListBean.setCardId(model.getCardId());
                vcardModuleVOListBean.setModuleCode(model.getModuleCode());
                vcardModuleVOListBean.setModuleName(model.getModuleName());
                vcardModuleVOListBean.setContent(model.getContent());
                vcardModuleVOListBean.setId(model.getContent());
                vcardModuleVOListBean.setIfDisplay(model.getIfDisplay());
                vcardModuleVOListBean.setSort(model.getSort());
                vcardModuleVOListBean.setType(model.getType());
                return vcardModuleVOListBean;

            }).collect(Collectors.toList());
            dataBean.setAddress(cardAddress1);
            dataBean.setAvatar(avatar);
            dataBean.setDept(cardDept);
            dataBean.setEmail(cardEmail);
            dataBean.setIfOpened(cardStatus);
            dataBean.setUserId(id);
            dataBean.setUserName(cardUserName);
            dataBean.setPost(cardPost);
            dataBean.setOrgId(companyId);
            // For this type the org name is taken from companyCodeInput (companyPhone), not from
            // companyNameText.
            dataBean.setOrgName(companyPhone);
            dataBean.setPhone(cardPhone);
            dataBean.setType(cardType3);
            dataBean.setVcardModuleVOList(vcardModuleVOList);
            cardHaveBean.setData(dataBean);

            Intent intent = new Intent(EditCardActivity.this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }
    }
}
