package com.talrivan.chain.ui.activity.card;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.CardContentDataBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardpartnerContentBean;
import com.zhy.view.flowlayout.FlowLayout;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.DefinedAdapter;
import app.databinding.EditCardBinding;
import app.util.InputValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class EditCardActivity extends BaseActivity {

    public TextView typeLabel;
    public TextView nameLabel;
    public EditText companyCodeInput;
    public ImageView addIcon;
    public d.a0.a.a.a_2 adapter;
    public d.a0.a.a.a_2 adapter2;
    public d.a0.a.a.a_2 adapter4;
    public d.a0.a.a.a_2 adapter3;
    public ImageListAdapter dynamicAdapter;
    public ProductListAdapter attachAdapter;
    public ImageListAdapter honorAdapter;
    public DynamicAdapter dynamicAdapter2;
    public DefinedAdapter moduleAdapter;
    public ImageListAdapter picAdapter;
    public EditCardBinding binding;
    public Dialog loadingDialog;
    public File imageFile;
    public VideoListAdapter addressAdapter;
    public int cardType;
    public ImageView avatarView;
    public int cardTypeCopy;
    public ViewGroup containerView;
    public String cityName;
    public Button saveButton;
    public String cardTypeName;
    public ImageView avatarImage;
    public EditText edtFirmName;
    public EditText contactEdit;
    public EditText emailEdit;
    public EditText addressEdit;
    public EditText addressInput;
    public EditText addressInput2;
    public TextView headerText;
    public TextView companyErrorText;
    public TextView addressLabel;
    public TextView addressLabel2;
    public TextView companyNameText;
    public ConstraintLayout companySearchLayout;
    public TextView countView;
    public final String cardType2;
    public final int defaultType;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> list;
    public ArrayList<String> dutyList;
    public ArrayList<String> keyList;
    public ArrayList<String> honorList;
    public ArrayList<String> list3;
    public ArrayList<EditBean> productList;
    public ArrayList<String> list5;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> mList;
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public ArrayList<String> deletedModuleIdList;
    public ArrayList<String> picList;
    public ArrayList<String> attachList;
    public HashMap<String, String> moduleIdMap;
    public String picJson;
    public String promoterContentJson;
    public String honorContentJson;
    public int selectedIndex;

    public final void showCardTypeDialog() {
        LayoutInflater inflater =   LayoutInflater.from(this);
        View toastLayout = inflater.inflate(R.layout.dialog_select_cardtype, null);
        // Each call builds a new dialog and stores it in loadingDialog, replacing any earlier one.
        loadingDialog = new Dialog(this, com.talrivan.chain.R.style.no_animation_dialog);
        loadingDialog.setContentView(toastLayout);

        // The sheet is anchored to the bottom and spans the full screen width in pixels.
        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics =    getResources().getDisplayMetrics();
        lp.width = displayMetrics.widthPixels;
        loadingDialog.getWindow().setAttributes(lp);

        TextView tvCancel = toastLayout.findViewById(R.id.tvCancel);
        // Variable names and ids differ: tvUnity is tv_company, tvRepositories is tv_government
        // and tvPlaceholder is tv_unity.
        TextView tvUnity = toastLayout.findViewById(R.id.tv_company);
        TextView tvRepositories = toastLayout.findViewById(R.id.tv_government);
        TextView tvPlaceholder = toastLayout.findViewById(R.id.tv_unity);
        tvUnity.setOnClickListener(view -> {
            applyUnitStyle(EditCardActivity.this);

            // The type handler runs first, so this comparison sees whatever that handler changed;
            // reloadState runs only when the two values are equal, and the dialog is dismissed
            // either way.
            if (editMode(EditCardActivity.this) == selectedIndexCopy(EditCardActivity.this)) {
                reloadState(EditCardActivity.this);
            }

            getLoadingDialog(EditCardActivity.this).dismiss();
        });

        tvRepositories.setOnClickListener(view -> {
            selectGovernmentType(EditCardActivity.this);

            if (editMode(EditCardActivity.this) == selectedIndexCopy(EditCardActivity.this)) {
                reloadState(EditCardActivity.this);
            }

            getLoadingDialog(EditCardActivity.this).dismiss();
        });

        tvPlaceholder.setOnClickListener(view -> {
            refreshSaveState(EditCardActivity.this);

            if (editMode(EditCardActivity.this) == selectedIndexCopy(EditCardActivity.this)) {
                reloadState(EditCardActivity.this);
            }

            getLoadingDialog(EditCardActivity.this).dismiss();
        });

        tvCancel.setOnClickListener(view -> getLoadingDialog(EditCardActivity.this).dismiss());

    }

    /**
     * binding and every list field must be set before this runs, since the views below are reached
     * through binding and each adapter is built on one of those lists.
     */
    public final void initViews3() {



        companyCodeInput = findViewById(R.id.edt_unit_value);

        addIcon = findViewById(R.id.user_city_todo);
        containerView = findViewById(R.id.top_layout);
        avatarView = findViewById(R.id.top_return);

        saveButton = findViewById(R.id.card_look);
        avatarImage = findViewById(R.id.update_img);
        companyNameText = findViewById(R.id.firm_code_value);
        edtFirmName = findViewById(R.id.firm_name_value);
        contactEdit = findViewById(R.id.firm_people_value);
        addressInput2 = findViewById(R.id.firm_city_value);
        addressEdit = findViewById(R.id.firm_add_values);
        addressInput = findViewById(R.id.firm_phone_values);
        emailEdit = findViewById(R.id.firm_code_values);
        typeLabel = findViewById(R.id.tv_select_type);
        nameLabel = findViewById(R.id.firm_code);

        // Only these five inputs get the filters; companyCodeInput and addressEdit are left
        // without them.
        InputValidator.applyInputFilters(edtFirmName);
        InputValidator.applyInputFilters(contactEdit);
        InputValidator.applyInputFilters(emailEdit);
        InputValidator.applyInputFilters(addressInput);
        InputValidator.applyInputFilters(addressInput2);

        headerText = findViewById(R.id.erro_name);
        companyErrorText = findViewById(R.id.erro_phone);
        addressLabel = findViewById(R.id.erro_phonen);
        addressLabel2 = findViewById(R.id.erro_email);
        companySearchLayout = findViewById(R.id.sgs_code_layout);

        // countView is bound to the same id as companyNameText, firm_code_value, so both fields
        // point at one view.
        countView = findViewById(R.id.firm_code_value);
        intervalTop(containerView);//最上方间隔
        // 2. 设置线性布局管理器
        binding.includedGovernment.rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 3. 初始化适配器
        addressAdapter = new VideoListAdapter(attachList);
        // 4. 绑定适配器
        binding.includedGovernment.rvVideo.setAdapter(addressAdapter);
        addressAdapter.e0(new d.d.a.a.a.h.d_2() {
            @Override
            public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
                // The clicked URL is taken before empty paths are filtered out, so its index in
                // pathList can differ from position, and the "path" extra is sent as it is.
                String videoUrl = getAddressAdapter(EditCardActivity.this).t().get(position);
                ArrayList<FilesModel> pathList = (ArrayList<FilesModel>) getAddressAdapter(EditCardActivity.this).t().stream()
                        .map(item -> new FilesModel("", item, 0L, false))
                        .collect(Collectors.toList());
                // Entries with an empty file path are left out of the list handed to the player.
                pathList.removeIf(item -> TextUtils.isEmpty(item.getFilePath()));
                Intent intent = new Intent(EditCardActivity.this, VideoActivity.class);
                intent.putExtra("path", videoUrl);
                intent.putParcelableArrayListExtra("pathList", pathList);
                startActivity(intent);
            }
        });

        binding.includedGovernment.rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 3. 初始化适配器
        picAdapter = new ImageListAdapter(picList);
        // 4. 绑定适配器
        binding.includedGovernment.rvImage.setAdapter(picAdapter);
        picAdapter.b0(new d.d.a.a.a.h.b_2() {
            @Override
            public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    // Removal has to happen before the rebuild below, or the deleted picture would
                    // be written back into picJson.
                    getCategoryIds(EditCardActivity.this).remove(position);
                    adapter.notifyDataSetChanged();
                    // Pictures are renumbered from zero on every deletion; deleting the second of
                    // three leaves two pictures indexed "0" and "1".
                    ArrayList<RegiobaseBean.DataBean.Pic> pictures = new ArrayList<>();
                    for (int i = 0; i < getCategoryIds(EditCardActivity.this).size(); i++) {
                        pictures.add(new RegiobaseBean.DataBean.Pic((String) getCategoryIds(EditCardActivity.this).get(i),i+""));
                    }
                    picJson = JSON.toJSONString(pictures);
                }

            }
        });



        // 2. 设置线性布局管理器
        binding.ryDefined.setLayoutManager(new LinearLayoutManager(this));
        moduleAdapter = new DefinedAdapter(moduleList);
        // 4. 绑定适配器
        binding.ryDefined.setAdapter(moduleAdapter);
        moduleAdapter.e0(new d.d.a.a.a.h.d_2() {//自定义模块,可跳转到编辑模块界面
            @Override
            public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
                // position indexes moduleList directly, and a null module code becomes the text
                // "null" in the id. Request code 113 marks the return from the module editor.
                SaveCardBean.VcardModuleDTOListBean data = moduleList.get(position);
                Intent intent = new Intent(EditCardActivity.this, DefindRedactContentActivity.class);
                EditBean bean = new EditBean(DefindRedactContentActivity.CODE_WITH_IMAGES,
                        data.getModuleName(),data.getContent(),null);
                bean.setId(data.getModuleCode()+"");
                intent.putExtra("data",bean);
                startActivityForResult(intent,113);
            }
        });


        // 2. 设置线性布局管理器
        binding.includedAbout.rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter2 = new DynamicAdapter(mList);
        // 4. 绑定适配器
        binding.includedAbout.rvDynamic.setAdapter(dynamicAdapter2);
        dynamicAdapter2.e0(new d.d.a.a.a.h.d_2() {//动态信息点击事件
            @Override
            public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
                // The record is read from getRecordList's list, so position has to line up with
                // that list; a null record does nothing.
                DynamicPageBean.DataBean.RecordsBean data = (DynamicPageBean.DataBean.RecordsBean) getRecordList(EditCardActivity.this).get(position);
                if (data!=null) {
                    // isSys 1 opens the detail read-only, 2 opens it for a result under request
                    // code 111 with the current isEdit flag, 3 only shows a notice that this
                    // type's details are still being added, and any other value is ignored.
                    if (data.getIsSys() == 1) {
                        Intent toDyna = new Intent(EditCardActivity.this, DynamicDetailActivity.class);
                        toDyna.putExtra("data",data);
                        startActivity(toDyna);
                    } else if(data.getIsSys() == 2){
                        Intent toDyna = new Intent(EditCardActivity.this, DynamicDetailActivity.class);
                        toDyna.putExtra("data",data);
                        toDyna.putExtra("isEdit",ConditionListActivity.isEdit);
                        startActivityForResult(toDyna,111);
                    }else if(data.getIsSys() == 3){
                        showToast("该类型的动态详情正在补充中");
                    }
                }
            }
        });

        binding.includedCompany.rvPartner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dynamicAdapter = new ImageListAdapter(list3);
        // 4. 绑定适配器
        binding.includedCompany.rvPartner.setAdapter(dynamicAdapter);
        dynamicAdapter.b0(new d.d.a.a.a.h.b_2() {
            @Override
            public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    getIndustryList(EditCardActivity.this).remove(position);
                    Gson gson = new Gson();
                    // One timestamp is taken per deletion and shared by every rebuilt entry; after
                    // removing one of three partners, both remaining entries carry the same millis
                    // string.
                    String time = System.currentTimeMillis()+"";
                    // The JSON is rebuilt only from the items left after removal; deleting the
                    // last one leaves "[]".
                    promoterContentJson =  gson.toJson(getIndustryList(EditCardActivity.this).stream()
                            .map(item -> buildContent(time, (String) item))
                            .collect(Collectors.toList()));

                    // The refresh follows the rebuild, so promoterContentJson already matches the
                    // list when the row redraws.
                    adapter.notifyDataSetChanged();
                    Log.d("======","===moduleContent12=="+promoterContentJson);
                }
            }

            private SaveCardpartnerContentBean buildContent(String o, String item) {
                return new SaveCardpartnerContentBean(buildLabel(EditCardActivity.this, item), item, o);
            }
        });

        binding.includedCompany.rvProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        attachAdapter = new ProductListAdapter(productList);
        // 4. 绑定适配器
        binding.includedCompany.rvProduct.setAdapter(attachAdapter);

        binding.includedCompany.flowIndustry.setLimit(true);
        adapter = new d.a0.a.a.a_2<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>(list) {

            @Override
            public View d(FlowLayout parent, int position, CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean s) {
                // The tag is inflated against its flow layout for layout params but not attached;
                // the view is returned instead.
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowIndustry, false);
                // An empty industry name leaves the tag text as the layout defines it.
                if (!s.getIndustryName().isEmpty()){
                    textView.setText(s.getIndustryName());
                }
                return textView;
            }
        };
        binding.includedCompany.flowIndustry.setAdapter(adapter);

        binding.includedCompany.flowDuty.setLimit(true);
        adapter2 = new d.a0.a.a.a_2<String>(dutyList) {

            @Override
            public View d(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowDuty, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.includedCompany.flowDuty.setAdapter(adapter2);
        binding.includedCompany.flowHonor.setLimit(true);
        adapter3 = new d.a0.a.a.a_2<String>(honorList) {

            @Override
            public View d(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowHonor, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.includedCompany.flowHonor.setAdapter(adapter3);
        binding.includedCompany.flowKey.setLimit(true);
        adapter4 = new d.a0.a.a.a_2<String>(keyList) {

            @Override
            public View d(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowKey, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.includedCompany.flowKey.setAdapter(adapter4);

        // 公司荣誉简介
        binding.includedCompany.rvHonor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        honorAdapter = new ImageListAdapter(list5);
        binding.includedCompany.rvHonor.setAdapter(honorAdapter);
        honorAdapter.b0(new d.d.a.a.a.h.b_2() {
            @Override
            public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    getStringList(EditCardActivity.this).remove(position);
                    Gson gson = new Gson();
                    // One timestamp is taken per deletion and shared by every rebuilt entry; after
                    // removing one of three honors, both remaining entries carry the same millis
                    // string.
                    String time = System.currentTimeMillis()+"";
                    // This local attachList hides the field of the same name, which backs the
                    // video list, so only honor attachments are built here and the field is left
                    // untouched.
                    List<CardContentDataBean> attachList = (List<CardContentDataBean>) getStringList(EditCardActivity.this).stream()
                            .map(item -> buildContent(time, (String) item))
                            .collect(Collectors.toList());
                    SaveCardhonorContentBean contentBean = new SaveCardhonorContentBean();
                    contentBean.setAttachList(attachList);
                    // The honor text is read, trimmed, at the moment of deletion, so
                    // honorContentJson holds the text as it stood then, next to the attachments
                    // that remain.
                    contentBean.setHonorContent(getBinding(EditCardActivity.this).includedCompany.edtHonor.getText().toString().trim());
                    honorContentJson =  gson.toJson(contentBean);
                    // The honor adapter is refreshed after honorContentJson is rebuilt, so the
                    // JSON already matches the list when the row redraws.
                    getHonorAdapter(EditCardActivity.this).notifyDataSetChanged();
                }
            }

            private CardContentDataBean buildContent(String o, String item) {
                return new CardContentDataBean(buildLabel(EditCardActivity.this, item), item, o);
            }
        });





    }

}
