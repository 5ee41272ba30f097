package com.talrivan.chain.ui.activity.card;

import a.h.b.b_2;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.SearchFirmsActivity;
import com.talrivan.chain.ui.activity.SearchGovActivity;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import d.j.c.a.d.k_2;
import d.j.c.a.d.l;
import d.j.c.a.g.a.g_2;
import d.j.c.a.g.b.f_2;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.DefinedAdapter;
import app.databinding.EditCardBinding;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditCardActivity extends BaseActivity  {

    public EditText edtFirmName, contactEdit, emailEdit,addressInput,addressInput2,companyCodeInput;
    public TextView typeLabel, companyErrorText, headerText,countView;
    public ImageView avatarImage;
    public Button saveButton;
    public ConstraintLayout companySearchLayout;

    public File photoFile;

    public VideoListAdapter addressAdapter;

    public String cardId,cityName,companyId,industryLayout;
    public int cardType,countIndex,cardType3,cardTypeCopy,cardStatus;

    public RegiobaseBean.DataBean regionData;
    public ArrayList<String> keyList;
    public ArrayList<String> certificateList;
    public ArrayList<String> honorList;
    public d.a0.a.a.a_2 articleAdapter,footerHolder,industryAdapter;
    public ProductListAdapter attachAdapter;
    public ImageListAdapter honorAdapter,dynamicAdapter;
    public DynamicAdapter dynamicAdapter2;

    public EditCardBinding binding;

    public ArrayList<EditBean> editList;
    public DefinedAdapter moduleAdapter;
    public ArrayList<String> imageList;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryLayoutList;

    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList;

    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public ArrayList<String> deletedModuleIdList;
    public int companyInfoDisplay;
    public int dynamicModuleId;
    public String deletedDynamic;
    public String customDynamicsJson;


    public RequestDynamicBean requestBean;

    public int contactEyeState;

    public int addressEyeState;

    public int selectedIndex;

    public int currentIndex;

    public Dialog loadingDialog;


    public final void updateLineChart(List<List<String>> cardInvestorDTOList) {
        d.j.c.a.c.a_2 xAxis = binding.includedChart.chart.getXAxis();
        d.j.c.a.c.a_2 yAxis = binding.includedChart.chart.getAxisRight();

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < cardInvestorDTOList.size(); i++) {
            List<String> cardInvestorItem = cardInvestorDTOList.get(i);
            // Each row must hold at least six fields, with field 5 a number; a null or non-numeric
            // value makes parseFloat throw and stops the update. The x position is the row index,
            // so rows are plotted in list order.
            float value = Float.parseFloat(cardInvestorItem.get(5));
            values.add(new Entry(i, value));
        }

        xAxis.L(new d.j.c.a.e.d_2() {
            @Override
            public String a(float value, d.j.c.a.c.a_2 axis) {
                // The float position is cast to an int, which truncates it: 2.7 reads the label
                // from row 2. Field 0 of that row is the label text.
                return cardInvestorDTOList.get((int) value).get(0);
            }
        });

        // right axis labels show the change relative to the first value
        yAxis.L(new d.j.c.a.e.d_2() {
            @Override
            public String a(float value, d.j.c.a.c.a_2 axis) {
                // Labels are relative to row 0's field 5. With a first value of 200, a value of
                // 250 gives (250 - 200) / 200 = 0.25, shown as "25.00%", and 150 gives "-25.00%".
                float oneHundredPercentValue = Float.parseFloat(cardInvestorDTOList.get(0).get(5));
                float currentValue = value;
                float percentage = (currentValue - oneHundredPercentValue) / oneHundredPercentValue;
                return new DecimalFormat("0.00%").format(percentage);
            }
        });

        // After the else branch has called setData, later calls take this branch and refill the
        // existing object. The styling below is applied only when the data is first created, so
        // style changes made there do not reach a chart that already has data.
        if (binding.includedChart.chart.getData() != null && ((k_2) binding.includedChart.chart.getData()).e() > 0) {
            l set1 = (l) ((k_2) binding.includedChart.chart.getData()).d(0);
            set1.c1(values);
            set1.P0();
            ((k_2) binding.includedChart.chart.getData()).r();
            binding.includedChart.chart.t();
        } else {
            // create a dataset and give it some data
            l set1 = new l(values, "");
            set1.p1(l.a_2.LINEAR);
            set1.S0(false);
            set1.T0(false);
            set1.j1(10f, 0f, 0f);
            set1.R0(Color.parseColor("#568CF2"));
            set1.l1(Color.parseColor("#568CF2"));
            set1.i1(1f);
            set1.m1(1f);
            set1.n1(false);
            set1.V0(1f);
            // 在此添加虚线的定义
            set1.U0(new DashPathEffect(new float[]{10f, 5f}, 0)); // 这里设置了虚线的样式
            set1.W0(15f);
            set1.X0(9f);
            set1.e1(0f, 5f, 0f);
            set1.f1(true);
            set1.o1(new d.j.c.a.e.e_2() {
                @Override
                public float a(f_2 dataSet, g_2 entry) {

                    // Called back per data set. It returns a value read from the left axis of this
                    // chart, not from the data set or entry it receives.
                    return getBinding(EditCardActivity.this).includedChart.chart.getAxisLeft().n();
                }
            });

            if (d.j.c.a.j.i_2.s() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = b_2.d(this, R.drawable.shape_gradient_blue);
                drawable.setAlpha(150);
                set1.h1(drawable);
            }else {
                set1.g1(Color.parseColor("#BBCFFB"));

            }

            // The chart data holds exactly one data set; the reuse branch above depends on finding
            // it first.
            ArrayList<f_2> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets

            k_2 data = new k_2(dataSets);
            // set data

            binding.includedChart.chart.setData(data);
        }

    }

    @Override
    public void handleIntent(Intent intent) {
        // "id" may be absent, which leaves cardId null.
        cardId = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        // An empty or missing "type" leaves both fields at their previous values, which is 0 on a
        // fresh instance. A non-numeric value makes parseInt throw.
        if(!TextUtils.isEmpty(type)){
            cardType3 = Integer.parseInt(type);
            cardTypeCopy = Integer.parseInt(type);

        }

    }

    public final void setupChart() {

        binding.includedChart.chart.getLegend().g(false);
        // 设置背景颜色为白色
        binding.includedChart.chart.setBackgroundColor(Color.WHITE);
        binding.includedChart.chart.getDescription().g(false);

        // 启用触摸手势
        binding.includedChart.chart.setTouchEnabled(true);
        // Selecting and deselecting a point both do nothing. Touch stays enabled for dragging and
        // zooming.
        binding.includedChart.chart.setOnChartValueSelectedListener(new d.j.c.a.h.d_2() {
            @Override
            public void a(Entry e, d.j.c.a.f.d_2 h) {
            }

            @Override
            public void b() {
            }
        });
        // 设置是否应该禁用背景网格
        binding.includedChart.chart.setDrawGridBackground(false);

        // 启用拖动和缩放
        binding.includedChart.chart.setDragEnabled(true);
        binding.includedChart.chart.setScaleEnabled(true);
        binding.includedChart.chart.setPinchZoom(true);

        // 获取X轴
        d.j.c.a.c.h_2 xAxis = binding.includedChart.chart.getXAxis();
        // 设置X轴位置
        xAxis.P(d.j.c.a.c.h_2.a_2.BOTTOM);
        // 设置偏移量
        xAxis.j(10f, 10f, 0f);

        xAxis.F(false);

        xAxis.I(4, true);

        // 获取左侧Y轴
        d.j.c.a.c.a_2 leftAxis = binding.includedChart.chart.getAxisLeft();
        d.j.c.a.c.a_2 rightAxis = binding.includedChart.chart.getAxisRight();
        rightAxis.g(true);
        // 设置偏移量
        leftAxis.j(10f, 10f, 0f);

        leftAxis.F(true);

        leftAxis.E(0f);
        rightAxis.E(0f);

        // 设置限制线
        d.j.c.a.c.g_2 limit = new d.j.c.a.c.g_2(9f, "Index 10");
        limit.r(4f);
        limit.i(10f, 10f, 0f);
        // 设置限制线标签位置
        limit.q(d.j.c.a.c.g_2.a_2.RIGHT_BOTTOM);
        limit.h(10f);


        leftAxis.G(true);
        xAxis.G(true);
        binding.includedChart.chart.f(1500);
        d.j.c.a.c.e_2 legend = binding.includedChart.chart.getLegend();
        // 设置图例的形状

        legend.G(d.j.c.a.c.e_2.c_2.LINE);

    }

    public final void loadRelatedDynamics() {
        requestBean = new RequestDynamicBean();

        // Type 1 sends cityName as the company id and type 2 sends companyId. For any other type
        // no company id is set at all.
        if(cardType3 ==1){
            requestBean.setCompanyId(cityName);
        }

        if(cardType3 ==2){

            requestBean.setCompanyId(companyId);
        }

        // Always asks for page 1 with 10 records; at most five of them are displayed below.
        requestBean.setCurrent(1);
        requestBean.setSize(10);
        requestBean.setType(cardType3);

        // A null deletedDynamic parses to null. Because the target is the raw List class, Gson
        // returns numbers as Double: "[3]" becomes a list holding 3.0.
        requestBean.setDeletedDynamicIds(new Gson().fromJson(deletedDynamic, List.class));
        requestBean.setCustomDynamicsJson(customDynamicsJson);

        HttpGetMessage.getInstance().getRelatedDynamicPage(requestBean, new ModelCallback<DynamicPageBean>() {
            @Override
            public void onSuccess(DynamicPageBean bean) {


                DynamicPageBean.DataBean dataList = bean.getData();
                // With null data, or with onError or onFailure, both lists keep their earlier
                // contents.
                if (dataList != null) {
                    getRecordList(EditCardActivity.this).clear();
                    getRecordList(EditCardActivity.this).addAll(dataList.getRecords());
                    getPageRecordList(EditCardActivity.this).clear();
                    // show at most the first five records
                    if(getRecordList(EditCardActivity.this).size()>5){
                        getPageRecordList(EditCardActivity.this).addAll(getRecordList(EditCardActivity.this).subList(0,5));

                    }else {
                        getPageRecordList(EditCardActivity.this).addAll(getRecordList(EditCardActivity.this));

                    }
                    // Notify only after both lists have been rebuilt, so the adapter never draws a
                    // half-filled list.
                    getUploadHelper(EditCardActivity.this).notifyDataSetChanged();
                }


            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    public void initEvents() {
        RxViewUtil.RxViewOnclick(typeLabel, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // refreshPageState runs only while no dialog exists yet; later taps show the
                // dialog that already exists.
                if(getLoadingDialog(EditCardActivity.this) ==null){
                    refreshPageState(EditCardActivity.this);
                }
                getLoadingDialog(EditCardActivity.this).show();
            }
        });

        // 点击搜索相应的搜索单位名称
        RxViewUtil.RxViewOnclick(companySearchLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {

                 // Mode 2 opens the firm search with request code 202 and mode 1 opens the
                 // government search with 203. Results come back under those codes. Any other mode
                 // ignores the tap.
                 if(getEditMode(EditCardActivity.this)==2){
                     startActivityForResult(new Intent(EditCardActivity.this, SearchFirmsActivity.class), 202);

                 }else  if(getEditMode(EditCardActivity.this)==1){
                     startActivityForResult(new Intent(EditCardActivity.this, SearchGovActivity.class), 203);

                 }

            }
        });


        // 底部确认按钮，确认后保存数据
        RxViewUtil.RxViewOnclick(binding.tvSubmit, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Saving overwrites the stored card with what the page shows, so it runs only
                // after the user confirms. Cancel leaves everything untouched.
                PopUtil.dialogSet("确定后，原来名片信息将被当前页面展示信息覆盖", EditCardActivity.this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        refreshLayout(EditCardActivity.this);

                    }

                    @Override
                    public void cancle() {

                    }
                });

            }
        });


        binding.cardLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview via refreshRegions; this button uses a plain click listener,
                // unlike the others.
                refreshRegions(EditCardActivity.this);
            }
        });

        RxViewUtil.RxViewOnclick(avatarImage, new RxViewUtil.RxViewInterface() {
            private void takePhoto(BottomSheetDialog dialog) {
                // The sheet is dismissed first so it does not stay open behind the camera or the
                // permission page.
                dialog.dismiss();
                // 检查是否有相机权限
                if (b_2.a(EditCardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // 已有权限，执行拍照操作
                    refreshContentState(EditCardActivity.this);
                } else {
                    // Without the permission, an explanation page is shown first and the system
                    // request follows only from its OK callback. If the request is denied, the
                    // page is shown again without a callback, so the photo is not taken.
                    PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            d.r.a.b_2 rxPermissions = new d.r.a.b_2(EditCardActivity.this);
                            rxPermissions.l(Manifest.permission.CAMERA)
                                    .y(aBoolean -> {
                                        if (aBoolean) {
                                            refreshContentState(EditCardActivity.this);
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "相机", "用于拍摄照片");
                                        }
                                    });

                        }
                    });
                }
            }

            private void pickFromAlbum(BottomSheetDialog dialog) {
                dialog.dismiss();
                // 检查是否有读取存储权限
                if (b_2.a(EditCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // 已有权限，执行从相册中选择照片操作
                    Intent intent = new Intent(Intent.ACTION_PICK);

                    intent.setType("image/*");
                    // Request code 2 marks the album pick result.
                    startActivityForResult(intent, 2);
                } else {
                    // Same flow as the camera: explanation page first, then the request, and the
                    // album opens only if access is granted.
                    PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            d.r.a.b_2 rxPermissions = new d.r.a.b_2(EditCardActivity.this);
                            rxPermissions.l(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .y(aBoolean -> {
                                        if (aBoolean) {
                                            // 权限已授予，执行从相册中选择照片操作
                                            Intent intent = new Intent(Intent.ACTION_PICK);

                                            intent.setType("image/*");
                                            startActivityForResult(intent, 2);
                                        } else {
                                            // 权限被拒绝，提示用户授予权限

                                            PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "存储", "用于存储图片");

                                        }
                                    });

                        }
                    });
                }
            }

            @Override
            public void onNext() {
                // 使用BottomSheetDialog 显示选择对话框 包括拍照和从相册中选择
                // 获取对话框布局
                View dialogView = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
                // 创建BottomSheetDialog
                BottomSheetDialog dialog = new BottomSheetDialog(EditCardActivity.this, R.style.BottomSheetDialog);
                dialog.setContentView(dialogView);
                // 显示BottomSheetDialog
                dialog.show();
                // 获取对话框中的按钮
                Button takePhotoButton = dialogView.findViewById(R.id.photo_take);
                Button pickFromAlbumButton = dialogView.findViewById(R.id.photo_book);
                Button cancleButton = dialogView.findViewById(R.id.photo_close);

                RxViewUtil.RxViewOnclick(takePhotoButton, () -> {
                    takePhoto(dialog);
                });

                RxViewUtil.RxViewOnclick(pickFromAlbumButton, () -> {
                    pickFromAlbum(dialog);
                });

                RxViewUtil.RxViewOnclick(cancleButton, () -> {
                    dialog.dismiss();

                });
            }
        });

        edtFirmName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                    // Runs only when focus leaves the field. The header hint shows while the
                    // trimmed name is empty, so whitespace alone counts as empty.
                    if (!hasFocus) {
                        // 焦点离开editText
                        String name = getTitleEdit(EditCardActivity.this).getText().toString().trim();
                        String address = getAddressEdit(EditCardActivity.this).getText().toString().trim();

                        // 执行需要在失去焦点时进行的操作
                        if (name.equals("")) {
                            getHeaderText(EditCardActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getHeaderText(EditCardActivity.this).setVisibility(View.GONE);
                        }
                    }
                }


        });

        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                    if (!hasFocus) {
                        // 焦点离开editText
                        String name = getTitleEdit(EditCardActivity.this).getText().toString().trim();
                        String address = getAddressEdit(EditCardActivity.this).getText().toString().trim();

                        // 执行需要在失去焦点时进行的操作
                        if (address.equals("")) {
                            getSubHeaderText(EditCardActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getSubHeaderText(EditCardActivity.this).setVisibility(View.GONE);
                        }

                        if(!isNameValid(EditCardActivity.this,address)){
                            getScopeText(EditCardActivity.this).setVisibility(View.VISIBLE);

                        }
                        else {

                            getScopeText(EditCardActivity.this).setVisibility(View.GONE);
                        }

                    }
                }


        });

        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    // 焦点离开editText
                    String name = getPhoneEdit(EditCardActivity.this).getText().toString().trim();


                    if(!isCodeValid(EditCardActivity.this,name)){
                        getScopeView(EditCardActivity.this).setVisibility(View.VISIBLE);
                    }
                    else {
                        getScopeView(EditCardActivity.this).setVisibility(View.GONE);

                    }
                }
            }


        });

        companyCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Every time focus leaves the field, a request is sent with the trimmed text, even
                // when that text is empty or has not changed.
                if (!hasFocus) {
                    // 焦点离开editText
                    String content = getNameEdit(EditCardActivity.this).getText().toString().trim();
                    HttpGetMessage.getInstance().iscompanygov(content, new ModelCallback<IsCompanyGovBean>() {
                        @Override
                        public void onSuccess(IsCompanyGovBean bean) {

                            int type = bean.getData().getType();
                            // 如果输入的单位类型为政府, 则提示是否切换至政府名片
                            if (type == 1) {
                                PopUtil.dialogSet("您输入的单位类型为地方政府，系统将自动切换至该类型",  EditCardActivity.this, new PopUtil.Confirm() {
                                    @Override
                                    public void dothing() {
                                        // The region is reset first and the industry list is
                                        // refreshed last, so the refresh follows the name,
                                        // government id and base code written in between.
                                        resetRegion(EditCardActivity.this);
                                        setProvinceName(EditCardActivity.this,getNameEdit(EditCardActivity.this).getText().toString());
                                        setCityName(EditCardActivity.this, bean.getData().getGovId());
                                        setBaseCode(EditCardActivity.this,  bean.getData().getBaseCode());
                                        refreshIndustryList(EditCardActivity.this);

                                    }

                                    @Override
                                    public void cancle() {
                                        // 重置输入框
                                        getNameEdit(EditCardActivity.this).setText("");
                                    }
                                });

                            } else if (type == 2) {
                                // 如果输入的单位类型为企业, 则提示是否切换至企业名片
                                PopUtil.dialogSet("您输入的单位类型为企业，系统将自动切换至该类型", EditCardActivity.this, new PopUtil.Confirm() {
                                    @Override
                                    public void cancle() {
                                        // 重置输入框
                                        getNameEdit(EditCardActivity.this).setText("");
                                    }

                                    @Override
                                    public void dothing() {

                                        // Confirming the enterprise switch sets the title from the
                                        // returned base code, then refreshes the save state and
                                        // the module state in that order.
                                        setPageTitle(EditCardActivity.this,bean.getData().getBaseCode());
                                        refreshSaveState(EditCardActivity.this);
                                        refreshModuleState(EditCardActivity.this);

                                    }
                                });


                            }

                        }

                        @Override
                        public void onError(String errorMsg) {


                        }


                        @Override
                        public void onFailure(String errorMsg) {


                        }

                    });

                }
            }


        });


    }
}
