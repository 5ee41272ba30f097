/*
 * Lets the user choose a region from three linked columns: province, city and district. initEvents
 * fetches the region tree, removes the "全国" row when the "all" extra asks for it, and inserts "全…"
 * rows so that a whole province or city can be chosen. It then fills the first column. A tap
 * cascades rightward: a province fills the city column and clears the districts, and a city with
 * children fills the district column. A final pick looks up the open NewSpecialValueActivity by
 * name through ActivityCollector and calls updateItem with the caller's "name" and "id" extras
 * plus the chosen code and label. This screen then closes.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.RegionListBean;
import com.tencent.qcloud.tuicore.bean.RegionListBean.Data;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.RegionAdapter2;
import app.adapter.RegionSubAdapter;
import app.adapter.RegionAdapter3;

import java.util.ArrayList;
import java.util.Iterator;

public class NewAreaActivity extends BaseActivity {
    public ViewGroup topBar;
    public TextView titleText;
    public ImageView backButton;

    public RegionAdapter2 provinceAdapter; // 省级地区适配器
    public RegionAdapter3 cityAdapter; // 市级地区适配器
    public RegionSubAdapter districtAdapter; // 区级地区适配器

    public int selectedProvinceIndex; // 选中的省级地区索引
    public int selectedCityIndex; // 选中的市级地区索引

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        topBar = (ViewGroup) this.findViewById(R.id.top_tit);
        titleText = (TextView) this.findViewById(R.id.top_title);
        backButton = (ImageView) this.findViewById(R.id.top_return);

        RecyclerView provinceRecyclerView = findViewById(R.id.city_reycone);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new RegionAdapter2();
        provinceRecyclerView.setAdapter(provinceAdapter);

        RecyclerView cityRecyclerView = findViewById(R.id.city_reyctwo);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new RegionAdapter3();
        cityRecyclerView.setAdapter(cityAdapter);

        // All three adapters exist before any listener is attached, because the province and city
        // listeners write into the adapters to their right.
        RecyclerView districtRecyclerView = findViewById(R.id.city_reycthree);
        districtAdapter = new RegionSubAdapter();
        districtRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        districtRecyclerView.setAdapter(districtAdapter);
        // 设置省级地区适配器点击事件
        provinceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Data provinceData = (Data) adapter.getData().get(i);
                selectedProvinceIndex = i;
                // A province with a child list is not a final choice. Its code is highlighted, the
                // district column is emptied, and the city highlight is reset to "" so no city
                // from the previously chosen province stays marked; then its cities are shown. A
                // province without children is returned directly by its own code and name.
                if (provinceData.getChild() != null) {
                    provinceAdapter.setSelectedCode(provinceData.getCode());
                    provinceAdapter.notifyDataSetChanged();
                    districtAdapter.setNewData(null);
                    cityAdapter.setSelectedCode("");
                    districtAdapter.notifyDataSetChanged();
                    // setNewData swaps in the province's own list, so the city rows show whatever
                    // the reshaping in initEvents added to it.
                    cityAdapter.setNewData(provinceData.getChild());
                    cityAdapter.notifyDataSetChanged();
                } else {
                    finish();
                    NewSpecialValueActivity activity = (NewSpecialValueActivity) ActivityCollector.getActivity("NewSpecialValueActivity");
                    activity.updateItem(getIntent().getStringExtra("name"),
                            getIntent().getStringExtra("id"),
                            provinceData.getCode(),
                            provinceData.getName());
                    finish();

                }
            }
        });

        cityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedCityIndex = position;
                // City rows are Data.Child items, and the city highlight is set before branching,
                // so it shows on leaf picks as well.
                Data.Child cityData = (Data.Child) adapter.getData().get(position);
                cityAdapter.setSelectedCode(cityData.getCode());
                cityAdapter.notifyDataSetChanged();
                // 检查是否有次级地区数据，如果有则显示在 districtRecyclerView 中
                if (cityData.getChild() != null && cityData.getChild().size() != 0) {
                    districtAdapter.setNewData(cityData.getChild());
                    districtAdapter.notifyDataSetChanged();
                } else {
                    NewSpecialValueActivity activity = (NewSpecialValueActivity) ActivityCollector.getActivity("NewSpecialValueActivity");
                    activity.updateItem(getIntent().getStringExtra("name"),
                            getIntent().getStringExtra("id"),
                            cityData.getCode(),
                            cityData.getShowName() == null ? cityData.getName() : cityData.getShowName());
                    finish();
                }
            }
        });
         //设置区级地区适配器点击事件
        districtAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // District rows are always final: there is no fourth column.
                NewSpecialValueActivity activity = (NewSpecialValueActivity) ActivityCollector.getActivity("NewSpecialValueActivity");
                Data.Child.Childs cityData = (Data.Child.Childs) adapter.getData().get(position);
                activity.updateItem(getIntent().getStringExtra("name"),
                        getIntent().getStringExtra("id"),
                        cityData.getCode(),
                        cityData.getShowName() == null ? cityData.getName() : cityData.getShowName());
                finish();
            }
        });


    }


    @Override
    public void initEvents() {
        titleText.setText("选择城市");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> {
            closePage();
        });
        HttpGetMessage.getInstance().getRegionListByLevel(new ModelCallback<RegionListBean>() {
            @Override
            public void onSuccess(RegionListBean datas) {
                // An explicit iterator allows rows to be removed from the response list while
                // walking it.
                Iterator<Data> iterator = datas.getData().iterator();
                // "4" and "2" both drop the "全国" row; any other value keeps it in the list.
                String all = getIntent().getStringExtra("all");
                while (iterator.hasNext()) {
                    Data data = iterator.next();
                    if(all.equals("4")&&data.getName().equals("全国")){
                        iterator.remove();
                    }
                    if(all.equals("2")&&data.getName().equals("全国")){
                        iterator.remove();
                    }
                    // Only top-level names containing 市, 省 or 区 are reshaped. Other rows keep
                    // their children exactly as delivered.
                    if (data.getName().contains("市") || data.getName().contains("省") || data.getName().contains("区")) {
                        if (data.getChild() != null) {
                            for (Data.Child child : data.getChild()) {
                                if (child.getChild()!= null) {
                                    // Inserted at index 0, so the first district row stands for
                                    // the whole city and carries the city's code. For example, a
                                    // city named X with code C gets a leading row built from X, C
                                    // and "全X".
                                    child.getChild().add(0,new Data.Child.Childs(child.getName(), child.getCode(), "全" + child.getName()));
                                } else {
                                    ArrayList<Data.Child.Childs> childs = new ArrayList<>();
                                    // A city without districts gets a single entry built from the
                                    // city's own name and code, so picking it returns the city
                                    // code.
                                    childs.add(new Data.Child.Childs(child.getName(), child.getCode(),  "全" + child.getName()));
                                    child.setChild(childs);
                                }
                            }
                            // Added after the loop over the cities, so this leading "whole
                            // province" city row is not given the district entries the loop
                            // creates. If it has no child list, the city listener takes its leaf
                            // branch and returns the province's code.
                            data.getChild().add(0, new Data.Child(data.getName(), data.getCode(), "全" + data.getName()));
                        } else {
                            // A province with no cities gets a one-row city list built from
                            // itself. Tapping it then opens that single row instead of returning
                            // immediately.
                            ArrayList<Data.Child> childs = new ArrayList<>();
                            childs.add(new Data.Child(data.getName(), data.getCode(),  "全" + data.getName()));
                            data.setChild(childs);
                        }
                    }
                }
                // The filtered and reshaped list is what the province column shows. The city and
                // district columns stay empty until taps fill them.
                provinceAdapter.setNewData(datas.getData());
                provinceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // On error or failure, all three columns stay empty and only the toast is shown.
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

    }

    private void closePage() {
        finish();
    }
}
