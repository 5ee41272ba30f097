/*
 * Three-column region picker. It fetches the region tree once and removes the entry named "全国".
 * Each top-level entry whose name contains 市, 省 or 区 gets leading "全…" entries added at the lower
 * levels. Tapping a province fills the second list, and tapping a city fills the third list or
 * returns. A selection with no deeper level ends the activity with RESULT_OK and puts code, name
 * and the chosen province, city and area names as extras. The two index fields carry earlier taps
 * into the later result.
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
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.RegionAdapter2;
import app.adapter.RegionSubAdapter;
import app.adapter.RegionAdapter3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AreaActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView titleText;
    public ImageView backButton;

    public RegionAdapter2 provinceAdapter;
    public RegionSubAdapter areaAdapter;
    public RegionAdapter3 cityAdapter;

    /**
     * Position tapped in the province list. The city and area handlers read it back for the
     * "province" extra, so it must match the list shown when the deeper tap happens.
     */
    public int provinceIndex;
    /**
     * Position tapped in the city list; the area handler uses it to look up the city name in
     * cityAdapter's current data.
     */
    public int cityIndex;

    private void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Uses topBar, titleText, backButton and provinceAdapter, so initViews must have bound them
     * before this runs.
     */
    @Override
    public void initEvents() {
        titleText.setText("选择城市");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> back());

        // The region tree is requested once here. On error or failure the code only shows a long
        // toast, so the lists stay empty.
        HttpGetMessage.getInstance().getRegionListByLevel(new ModelCallback<RegionListBean>() {
            @Override
            public void onSuccess(RegionListBean regionListBean) {

                // An explicit Iterator lets the loop remove the "全国" entry in place; removing
                // through the list inside a for-each loop would throw
                // ConcurrentModificationException.
                Iterator iterator = regionListBean.getData().iterator();
                while (iterator.hasNext()) {
                    RegionListBean.Data dataX = (RegionListBean.Data) iterator.next();

                    if (dataX.getName().equals("全国")) {
                        iterator.remove();
                    }

                    // Prepend an "all" entry on each level so the whole region can be picked
                    if (dataX.getName().contains("市") || dataX.getName().contains("省") || dataX.getName().contains("区")) {

                        // Worked example: take a province "X省" with one city "Y市" whose child list
                        // is null. Y市 gets a new list holding only "全Y市", then "全X省" is inserted
                        // at index 0, giving ["全X省", "Y市"]. The province entry is added after the
                        // loop, so it gets no "全" sub-entry of its own.
                        if (dataX.getChild() != null) {
                            for (RegionListBean.Data.Child child : dataX.getChild()) {
                                if (child.getChild() != null) {
                                    child.getChild().add(0, new RegionListBean.Data.Child.Childs(child.getName(), child.getCode(), "全"+child.getName()));
                                }else {
                                    List<RegionListBean.Data.Child.Childs> list = new ArrayList<>();
                                    list.add(new RegionListBean.Data.Child.Childs(child.getName(), child.getCode(), "全"+child.getName()));
                                    child.setChild(list);
                                }
                            }
                            dataX.getChild().add(0, new RegionListBean.Data.Child(dataX.getName(), dataX.getCode(), "全"+dataX.getName()));
                        } else {
                            // A matching entry with no children gets a one-item list holding only
                            // its own "全" entry, so tapping it opens a city list instead of
                            // returning at once.
                            List<RegionListBean.Data.Child> list = new ArrayList<>();
                            list.add(new RegionListBean.Data.Child(dataX.getName(), dataX.getCode(), "全"+dataX.getName()));
                            dataX.setChild(list);
                        }

                    }
                    
                    
                }
                // Entries whose names contain none of 市, 省 or 区 keep their original children,
                // which may be null; such an entry returns directly when tapped.
                provinceAdapter.setNewData(regionListBean.getData());
                provinceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastLongMessage(err);
            }

            @Override
            public void onFailure(String err) {
                ToastUtil.toastLongMessage(err);
            }
        });

    }

    @Override
    public void initViews() {
        topBar = (ViewGroup) findViewById(R.id.top_tit);
        titleText = (TextView) findViewById(R.id.top_title);
        backButton = (ImageView) findViewById(R.id.top_return);

        RecyclerView provinceRecview = (RecyclerView) findViewById(R.id.city_reycone);
        provinceRecview.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new RegionAdapter2();
        provinceRecview.setAdapter(provinceAdapter);

        RecyclerView cityRecview = (RecyclerView) findViewById(R.id.city_reyctwo);
        cityRecview.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new RegionAdapter3();
        cityRecview.setAdapter(cityAdapter);

        RecyclerView areaRecview = (RecyclerView) findViewById(R.id.city_reycthree);
        areaAdapter = new RegionSubAdapter();
        areaRecview.setLayoutManager(new LinearLayoutManager(this));
        areaRecview.setAdapter(areaAdapter);

        provinceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                provinceIndex = i;

                RegionListBean.Data data = (RegionListBean.Data) baseQuickAdapter.getData().get(i);

                // Any non-null child list, even an empty one, counts as a next level. Only a null
                // list returns the province at once, with just code and name extras.
                if (data.getChild() != null) {
                    provinceAdapter.setSelectedCode(data.getCode());
                    provinceAdapter.notifyDataSetChanged();
                    // Clearing the area list and the city highlight keeps an earlier province's
                    // deeper selection from staying on screen after switching provinces.
                    areaAdapter.setNewData(null);
                    cityAdapter.setSelectedCode("");
                    areaAdapter.notifyDataSetChanged();
                    cityAdapter.setNewData(data.getChild());
                    cityAdapter.notifyDataSetChanged();
                } else {
                    // Extras go onto the intent that started this activity, so whatever the caller
                    // put there comes back along with the selection.
                    Intent intent = getIntent();
                    intent.putExtra("code", data.getCode());
                    intent.putExtra("name", data.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        cityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                cityIndex = i;
                RegionListBean.Data.Child child = (RegionListBean.Data.Child) baseQuickAdapter.getData().get(i);
                cityAdapter.setSelectedCode(child.getCode());
                cityAdapter.notifyDataSetChanged();
                // Unlike the province level, a city needs a non-empty child list to open the third
                // column. A null or empty list returns the city as the result.
                if (child.getChild() != null && child.getChild().size() != 0) {
                    areaAdapter.setNewData(child.getChild());
                    areaAdapter.notifyDataSetChanged();
                } else {

                    Intent intent = getIntent();

                    intent.putExtra("code", child.getCode());
                    // The display name falls back to getName when getShowName is null; the same
                    // value goes into both "name" and "city".
                    intent.putExtra("name", child.getShowName() == null ? child.getName() : child.getShowName());
                    // Looks up the province name by provinceIndex in the first adapter's data,
                    // which holds the list passed to setNewData in onSuccess.
                    intent.putExtra("province", provinceAdapter.getData().get(provinceIndex).getName());
                    intent.putExtra("city", child.getShowName() == null ? child.getName() : child.getShowName());

                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        areaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                RegionListBean.Data.Child.Childs childs = (RegionListBean.Data.Child.Childs) baseQuickAdapter.getData().get(i);
                Intent intent = getIntent();
                intent.putExtra("code", childs.getCode());
                intent.putExtra("name", childs.getShowName() == null ? childs.getName() : childs.getShowName());
                intent.putExtra("province", provinceAdapter.getData().get(provinceIndex).getName());
                // cityIndex was set by the city tap that filled this area list, so it points at
                // the city whose children are shown.
                RegionListBean.Data.Child child = cityAdapter.getData().get(cityIndex);
                intent.putExtra("city", child.getShowName() == null ? child.getName() : child.getShowName());
                intent.putExtra("area", childs.getShowName() == null ? childs.getName() : childs.getShowName());

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
