package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.DefinedAdapter;
import app.databinding.EditCardBinding;
import app.event.ClickEvent;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class EditCardActivity extends BaseActivity {

     public EditCardBinding binding;

     public int clientEyeState;
     public int contactEyeState;
     public int businessScopeDisplay;//业务范围
     public String attachJson;//宣传片
     public int dynamicModuleId;
     public int deletedModuleId;//删除
     public String qualificationList;
     public ArrayList<ChangeTagBean.DataBean> changeTags;
     public String module9Content;
     public String businessScope;//业务范围
     public String beanJson;
     public String customerInfo;
     public int customerModuleId;
     public int honorModuleId;
     public String deletedDynamic;
     public int displayCount;//区域概况
     public int limitCount;
     public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList;
     public ArrayList<String> dutyList;
     public ArrayList<String> keyList;
     public ArrayList<String> honorList;
     public ArrayList<EditBean> editBeanList;
     public ArrayList<String> imageList;
     public ArrayList<String> certificateList;
     public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList;
     public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
     public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
     public ArrayList<String> deletedModuleIdList;//删除的模块id

     public HashMap<String, String> moduleIdMap;//模块id
     public int cardStatus;
     public int cardType;
     public int businessMode;
     public String cardId;//电子名片档案id
     public String companyId;//公司id
     public String cityCode;
     public String companyText;//档案名片手机号
     public String deptName;//部门
     public String clientText;
     public int concurrentJobDisplay;//兼职展示
     public String companyInfo;//公司信息
     public String industryLayout;//产业布局
     public int countIndex;
     public File photoFile;
     public String fieldText;//技术领域
     public int linkIndex;
     public ArrayList<String> picList;
     public int cardType3;
     public int audioIndex;
     public int fileIndex;
     public String avatar;//头像
     public ArrayList<String> attachList;
     public String stockInfo;//股票行情
     public String customDynamicsJson;
     public String cardTypeName;
     public final String cardType2;
     public final int maxCount;
     public String areaCode;
     public int honorEyeState;
     public int companyInfoDisplay;//公司信息是否展示
     public String honorContentJson;
     public String cityName;
     public int certificateCount;
     public String industryText;
     public String picJson;

     public EditText edtFirmName;
     public EditText contactEdit;
     public Button saveButton;
     public EditText addressEdit;
     public EditText emailEdit;    // 邮箱输入框
     public TextView headerText;
     public TextView companyErrorText;
     public TextView addressLabel;
     public TextView addressLabel2;
     public EditText addressInput;
     public EditText addressInput2;
     public EditText companyCodeInput;
     public TextView companyNameText;  // 企业名称显示文本
     public RegiobaseBean.DataBean regionData;  // 区域数据
     public TextView typeLabel;  // 类型标签
     public ImageView avatarView;

     public DynamicAdapter dynamicAdapter2;
     public ImageListAdapter picAdapter;
     public VideoListAdapter addressAdapter;
     public DefinedAdapter moduleAdapter;
     public ImageListAdapter honorAdapter;
     public ProductListAdapter attachAdapter;
     public ImageListAdapter dynamicAdapter;
     public d.a0.a.a.a_2 industryAdapter;
     public d.a0.a.a.a_2 fieldAdapter;
     public d.a0.a.a.a_2 articleAdapter;
     public d.a0.a.a.a_2 footerHolder;

     /**
      * Saves the edited card. It checks the inputs in a fixed order and stops at the first one
      * that fails. Only when all checks pass does it build the module list for the current
      * cardType3 (2, 1 or any other value) and send one updateVcard request.
      */
     public final void saveCard() {

        //保存电子名片
        String accountName = addressEdit.getText().toString().trim();
        String mobilePhone = contactEdit.getText().toString().trim();
        String deptName = addressInput2.getText().toString().trim();
        String contactName = edtFirmName.getText().toString().trim();
        String companyNameText = this.companyNameText.getText().toString().trim();
        //联系电话
        String mobilePhone2 = addressInput.getText().toString().trim();
        String companyCode = companyCodeInput.getText().toString().trim();

        // This step only shows erroCompany and does not return. For types 2 and 1, the placeholder
        // name is rejected again with a toast and a return before any module list is built.
        if (cardType3 == 2) {

            if (TextUtils.isEmpty(companyNameText) || companyNameText.equals("请添加企业名称")) {
                binding.erroCompany.setVisibility(View.VISIBLE);
                binding.erroCompany.setText("请添加企业名称");
            }
        } else {
            if (cardType3 == 1) {
                if (companyNameText.equals("请添加地方政府名称")) {
                    binding.erroCompany.setVisibility(View.VISIBLE);
                    binding.erroCompany.setText("请添加地方政府名称");
                }
            }
        }

        // The value is trimmed, so a phone made only of spaces counts as empty. The empty case
        // scrolls back to the top; the invalid-format case below does not.
        if (mobilePhone2.equals("")) {
            addressLabel.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        } else {
            addressLabel.setVisibility(View.GONE);
        }
        // This runs only for a non-empty phone, so at most one of addressLabel and addressLabel2
        // is visible after a check.
        if (!isValidPhone(mobilePhone2)) {
            addressLabel2.setVisibility(View.VISIBLE);
            return;
        } else {
            addressLabel2.setVisibility(View.GONE);
        }

        String email = emailEdit.getText().toString().trim();

        // Each label is hidden again once its own check passes. A later save therefore clears
        // labels from an earlier failed attempt, up to the first check that fails this time.
        if (!isValidEmail(email)) {
            companyErrorText.setVisibility(View.VISIBLE);
            return;
        } else {
            companyErrorText.setVisibility(View.GONE);
        }
        if (edtFirmName.getText().toString().trim().equals("")) {
            headerText.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        } else {
            headerText.setVisibility(View.GONE);
        }


        //判断类型是否选择
        if (typeLabel.getText().toString().trim().equals("请选择类型")) {
            showToast("请选择类型");
            return;
        }

        // If no user id has been stored, an empty string is sent as the user id.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");

        // These flags are 0 when the field still equals the stored value and 1 when it differs.
        // For example, if the shown name equals cityCode, accountNameState is 0. TextUtils.equals
        // also returns true when both values are null.
        int accountNameState = 1;
        if (TextUtils.equals(companyNameText, cityCode)) {
            accountNameState = 0;
        } else {
            accountNameState = 1;
        }
        int contactPhaneState = 1;
        if (TextUtils.equals(mobilePhone, companyText)) {
            contactPhaneState = 0;
        } else {
            contactPhaneState = 1;
        }
        int deptNameState = 1;
        if (TextUtils.equals(deptName, this.deptName)) {
            deptNameState = 0;
        } else {
            deptNameState = 1;
        }
        ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleList1;
        // The three branches send different module sets and different values in the same
        // updateVcard argument slots. Type 2 sends companyId and the tag JSON. Type 1 sends
        // cityName and businessMode. Any other type sends "" and companyCode.
        if (cardType3 == 2) {

            // The error label above does not stop the save, so this return is what keeps the
            // placeholder name from being sent.
            if (companyNameText.equals("请添加企业名称")) {
                ToastUtil.toastLongMessage("请选择企业");
                return;
            }

            vcardModuleList1 = new ArrayList<>();
            // Each fixed module looks up its id in moduleIdMap under the same number passed as its
            // second argument, written as a string. A number with no entry gets null.
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("公司信息", 2, companyInfo, companyInfoDisplay, 2, 0, cardId, moduleIdMap.get("2")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("产业布局", 6, industryLayout, audioIndex, 6, 0, cardId, moduleIdMap.get("6")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("资质榜单", 7, qualificationList, fileIndex, 7, 0, cardId, moduleIdMap.get("7")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("技术领域", 8, fieldText, linkIndex, 8, 0, cardId, moduleIdMap.get("8")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("产品与服务", 9, module9Content, clientEyeState, 9, 0, cardId, moduleIdMap.get("9")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("业务范围", 10, businessScope, businessScopeDisplay, 10, 0, cardId, moduleIdMap.get("10")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("产品列表", 11, beanJson, honorEyeState, 11, 0, cardId, moduleIdMap.get("11")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("主要客户/合作伙伴", 12, customerInfo, customerModuleId, 12, 0, cardId, moduleIdMap.get("12")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("荣誉/资质", 13, honorContentJson, honorModuleId, 13, 0, cardId, moduleIdMap.get("13")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("相关动态", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("股票行情", 17, stockInfo, contactEyeState, 17, 0, cardId, moduleIdMap.get("17")));

            // User-defined modules from moduleList come after the fixed modules, so they are sent
            // last in this branch.
            vcardModuleList1.addAll(moduleList);
            // All ids in moduleIdMap are added to deletedModuleIdList first. Then each id is
            // passed to removeEntriesByIdFirst together with the list being sent.
            deletedModuleIdList.addAll(moduleIdMap.values());
            moduleIdMap.values().forEach(s -> removeEntriesByIdFirst(vcardModuleList1, s));
            Log.d("===", "==deletedModuleIdList==d==" + deletedModuleIdList);
            String s = "";
            // When changeTags is null, an empty string is sent instead of a JSON array.
            if (changeTags != null) {
                s = new Gson().toJson(changeTags);
            }
            HttpGetMessage.getInstance().
                    updateVcard(cardId, accountName, avatar, mobilePhone, this.companyText, email, cardStatus,
                            contactPhaneState, accountNameState, deptNameState, cardType, companyId, "",
                            companyNameText, cityCode, mobilePhone2, deptName, this.deptName, cardType3, userId,
                            contactName, vcardModuleList1, deletedModuleIdList, s, 0, new ModelCallback<MsgBean>() {
                                @Override
                                public void onSuccess(MsgBean data) {
                                    showToast("电子名片更新成功");
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.EDIT_CARD, null, ""));
                                    finish();

                                }

                                @Override
                                public void onError(String errorMsg) {
                                    ToastUtil.toastLongMessage(errorMsg);
                                }


                                @Override
                                public void onFailure(String message) {
                                    ToastUtil.toastLongMessage(message);
                                }
                            });
        } else if (cardType3 == 1) {

            if (companyNameText.equals("请添加地方政府名称")) {
                ToastUtil.toastLongMessage("请添加地方政府名称");
                return;
            }

            // A region field in regionData is overwritten only when its input is non-empty.
            // Clearing an input keeps the earlier value in regionData. These inputs are not
            // trimmed, so a value made only of spaces does overwrite.
            if (!TextUtils.isEmpty(binding.includedGovernment.edtRegionName.getText().toString())) {
                regionData.setRegionName(binding.includedGovernment.edtRegionName.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtRegionFullname.getText().toString())) {
                regionData.setRegionFullname(binding.includedGovernment.edtRegionFullname.getText().toString());

            }
            if (!TextUtils.isEmpty(binding.includedGovernment.edtRegionArea.getText().toString())) {
                regionData.setRegionArea(binding.includedGovernment.edtRegionArea.getText().toString());

            }
            if (!TextUtils.isEmpty(binding.includedGovernment.edtGdp.getText().toString())) {
                regionData.setGdp(binding.includedGovernment.edtGdp.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtPopulation.getText().toString())) {
                regionData.setPopulationAmt(binding.includedGovernment.edtPopulation.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtAirport.getText().toString())) {
                regionData.setAirportNames(binding.includedGovernment.edtAirport.getText().toString());

            }


            if (!TextUtils.isEmpty(binding.includedGovernment.edtTrainStation.getText().toString())) {
                regionData.setTrainStations(binding.includedGovernment.edtTrainStation.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtScenicSpot.getText().toString())) {
                regionData.setScenicSpots(binding.includedGovernment.edtScenicSpot.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtHistoricalFigure.getText().toString())) {
                regionData.setHistoricalFigures(binding.includedGovernment.edtHistoricalFigure.getText().toString());

            }


            if (!TextUtils.isEmpty(binding.includedGovernment.edtLocalSpecialty.getText().toString())) {
                regionData.setLocalSpecialty(binding.includedGovernment.edtLocalSpecialty.getText().toString());

            }


            if (!TextUtils.isEmpty(binding.includedGovernment.edtHonoraryTitle.getText().toString())) {
                regionData.setHonoraryTitle(binding.includedGovernment.edtHonoraryTitle.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtFeaturedIndustry.getText().toString())) {
                regionData.setFeaturedIndustry(binding.includedGovernment.edtFeaturedIndustry.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtWellKnownCom.getText().toString())) {
                regionData.setWellKnownCom(binding.includedGovernment.edtWellKnownCom.getText().toString());

            }


            // regionData is passed through fastjson, and the result is stored as the text of the
            // region overview module. If parsing yields null, industryText keeps its earlier
            // value.
            JSON json = JSON.parseObject(JSON.toJSONString(regionData));

            if (json != null) {
                industryText = json.toJSONString();
            }

            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleList;
            vcardModuleList = new ArrayList<>();
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            // This module's content is the industryText built just above. Moving this line before
            // the regionData updates would send stale region data.
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("区域概况", 3, industryText, displayCount, 2, 0, cardId, moduleIdMap.get("3")));
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("宣传片", 4, attachJson, certificateCount, 4, 0, cardId, moduleIdMap.get("4")));
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("相关图片", 5, picJson, countIndex, 5, 0, cardId, moduleIdMap.get("5")));
            // In this branch, moduleList sits between the fixed modules 1 to 5 and the dynamics
            // modules 14 and 16. That order is the order sent to the server.
            vcardModuleList.addAll(moduleList);
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));
            deletedModuleIdList.addAll(moduleIdMap.values());
            // This uses removeEntriesByIdChecked, not the helper used by the other branches.
            moduleIdMap.values().forEach(s -> removeEntriesByIdChecked(vcardModuleList, s));
            Log.d("===", "==deletedModuleIdList====" + deletedModuleIdList);

            HttpGetMessage.getInstance().updateVcard(cardId, accountName, avatar, mobilePhone, this.companyText, email, cardStatus,
                    contactPhaneState, accountNameState, deptNameState, cardType, cityName, "",
                    companyNameText, cityCode, mobilePhone2, deptName, this.deptName, cardType3, userId,
                    contactName, vcardModuleList, deletedModuleIdList, "", businessMode, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            showToast("电子名片更新成功");
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.EDIT_CARD, null, ""));
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });
        } else {
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleList;
            int companyState;
            // companyState is 0 when the entered company code equals cityCode and 1 otherwise. It
            // is sent in the same position as accountNameState in the other branches.
            if (TextUtils.equals(companyCode, cityCode)) {
                companyState = 0;
            } else {
                companyState = 1;
            }
            vcardModuleList = new ArrayList<>();
            // Only the concurrent-job module is built by hand here; every other module comes from
            // moduleList.
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            vcardModuleList.addAll(moduleList);
            deletedModuleIdList.addAll(moduleIdMap.values());
            // This uses removeEntriesByIdOnce, not the helper used by the other branches.
            moduleIdMap.values().forEach(s -> removeEntriesByIdOnce(vcardModuleList, s));


            HttpGetMessage.getInstance().
                    updateVcard(cardId, accountName, avatar, mobilePhone, this.companyText, email, cardStatus,
                            contactPhaneState, companyState, deptNameState, cardType, "", "",
                            companyCode, cityCode, mobilePhone2, deptName, this.deptName, cardType3, userId,
                            contactName, vcardModuleList, deletedModuleIdList, "", 0, new ModelCallback<MsgBean>() {
                                @Override
                                public void onSuccess(MsgBean data) {
                                    showToast("电子名片更新成功");
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.EDIT_CARD, null, ""));
                                    finish();
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    ToastUtil.toastLongMessage(errorMsg);
                                }

                                @Override
                                public void onFailure(String message) {
                                    ToastUtil.toastLongMessage(message);
                                }
                            });
        }

    }

     /**
      * Resets the form to empty. The lists are cleared in place, and the string fields are set to
      * "" rather than null.
      */
     public final void clearForm() {
        // 重置计数为默认值
        limitCount = 50;

        // 清空所有列表
        industryList.clear();
        // The data is cleared before the adapters are notified below, so each adapter redraws from
        // empty data.
        dutyList.clear();
        keyList.clear();
        honorList.clear();
        editBeanList.clear();
        imageList.clear();
        certificateList.clear();
        recordList.clear();
        dynamicDisplayList.clear();
        moduleList.clear();
        deletedModuleIdList.clear();
        picList.clear();
        attachList.clear();

        // 清空字符串
        cityName = "";
        cardTypeName = "";
        areaCode = "";
        companyInfo = "";
        industryText = "";
        attachJson = "";
        picJson = "";
        industryLayout = "";
        qualificationList = "";
        fieldText = "";
        module9Content = "";
        businessScope = "";
        beanJson = "";
        customerInfo = "";
        honorContentJson = "";
        customDynamicsJson = "";
        deletedDynamic = "";

        binding.includedInfo.infoText.setText("");
        binding.includedInfo.infoExtraText.setText("");
        companyCodeInput.setText("");

        // 通知适配器数据变化
        dynamicAdapter2.notifyDataSetChanged();
        picAdapter.notifyDataSetChanged();
        addressAdapter.notifyDataSetChanged();
        moduleAdapter.notifyDataSetChanged();
        honorAdapter.notifyDataSetChanged();
        // Z receives editBeanList after it has been cleared above.
        attachAdapter.Z(editBeanList);
        attachAdapter.notifyDataSetChanged();
        dynamicAdapter.notifyDataSetChanged();

        industryAdapter.e();
        fieldAdapter.e();
        articleAdapter.e();
        footerHolder.e();

        // 隐藏其他视图
        binding.includedHint.hintView.setVisibility(View.GONE);

        // 重置错误提示
        binding.erroCompany.setVisibility(View.GONE);

        // 清空输入框
        binding.includedGovernment.edtRegionName.setText("");
        binding.includedGovernment.edtRegionFullname.setText("");
        binding.includedGovernment.edtRegionArea.setText("");
        binding.includedGovernment.edtGdp.setText("");
        binding.includedGovernment.edtPopulation.setText("");
        binding.includedGovernment.edtAirport.setText("");
        binding.includedGovernment.edtTrainStation.setText("");
        binding.includedGovernment.edtScenicSpot.setText("");
        binding.includedGovernment.edtHistoricalFigure.setText("");
        binding.includedGovernment.edtLocalSpecialty.setText("");
        binding.includedGovernment.edtHonoraryTitle.setText("");
        binding.includedGovernment.edtFeaturedIndustry.setText("");
        binding.includedGovernment.edtWellKnownCom.setText("");
    }

     /**
      * Turns a comma-separated string into JSON array text, with each item quoted. For example,
      * "a,b" becomes ["a","b"]. String.split drops trailing empty items, so "a,b," also gives
      * ["a","b"]. An empty string gives [""], and a null argument throws.
      */
     public final String toJsonArray(String string) {
        StringBuilder jsonArray = new StringBuilder("[");
        for (String item : string.split(",")) {
            String escapedItem = item.replace("\"", "\"\""); // 转义内部引号
            jsonArray.append("\"").append(escapedItem).append("\",");
        }
        // Removes the comma written after the last item before the closing bracket is added.
        if (jsonArray.length() > 0) {
            jsonArray.setLength(jsonArray.length() - 1);
        }
        jsonArray.append("]");
        return jsonArray.toString();
    }

}
