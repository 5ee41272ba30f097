/*
 * Presents a three-column region picker and returns the chosen region to the caller as an activity
 * result. initEvents loads the top-level region list from the server into the province column. A
 * tap on a province with children fills the city column, a tap on a city with children fills the
 * district column, and a tap at a leaf finishes. provinceIndex and cityIndex remember earlier taps
 * so deeper columns can look up their parents' names. Every result carries code and name extras;
 * deeper levels also add province, city and area.
 */
package com.talrivan.chain.ui.activity;

import android.app.Activity;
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
import app.adapter.RegionAdapter3;
import app.adapter.RegionSubAdapter;

import java.util.Iterator;

public class AllAreaActivity extends BaseActivity {
    public TextView titleView;
    public ImageView returnButton;
    public ViewGroup titleBar;
    public RegionAdapter2 provinceAdapter;
    public RegionAdapter3 cityAdapter;
    public RegionSubAdapter districtAdapter;

    /**
     * Positions of the last tapped province and city. They are read back only when a deeper column
     * finishes, so they assume the province and city lists have not been replaced since the tap.
     */
    public int provinceIndex;
    public int cityIndex;

    private void close() {
        finish();
    }

    @Override
    public void initEvents() {
        titleView.setText("选择城市");
        intervalTop(titleBar);
        // The back button only finishes and sets no result, so the caller receives
        // RESULT_CANCELED.
        RxViewUtil.RxViewOnclick(returnButton, ()->close());

        HttpGetMessage.getInstance().getRegionListByLevel(new ModelCallback<RegionListBean>() {

            @Override
            public void onSuccess(RegionListBean data) {
                // Removing through the iterator avoids the ConcurrentModificationException a
                // remove inside a for-each loop would raise. Every entry not named 全国 keeps its
                // server order.
                for (Iterator<RegionListBean.Data> it = data.getData().iterator(); it.hasNext(); ){
                    RegionListBean.Data d = it.next();
                    if (d.getName().equals("全国")){
                        it.remove();
                    }
                }

                // Only the province column is filled here; the city and district columns stay
                // empty until taps fill them.
                provinceAdapter.setNewData(data.getData());
                provinceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String info) {
                ToastUtil.toastLongMessage(info);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        RecyclerView provinceRecyclerView = findViewById(R.id.city_reycone);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        provinceRecyclerView.setAdapter(provinceAdapter = new RegionAdapter2());

        RecyclerView cityRecyclerView = findViewById(R.id.city_reyctwo);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerView.setAdapter(cityAdapter = new RegionAdapter3());

        RecyclerView districtRecyclerView = findViewById(R.id.city_reycthree);
        districtAdapter = new RegionSubAdapter();
        districtRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        districtRecyclerView.setAdapter(districtAdapter);

        provinceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position){
                // Stored before the branch so the city and district handlers can later read this
                // province's name by position.
                provinceIndex = position;
                RegionListBean.Data data = (RegionListBean.Data)adapter.getData().get(position);
                // Only a null child list makes the province itself the answer. An empty child list
                // still takes this branch and shows an empty city column.
                if (data.getChild() != null){
                    provinceAdapter.setSelectedCode(data.getCode());
                    provinceAdapter.notifyDataSetChanged();
                    // Clearing the districts and the city selection first keeps districts from a
                    // previous province from staying beside the new cities.
                    districtAdapter.setNewData(null);
                    cityAdapter.setSelectedCode("");
                    districtAdapter.notifyDataSetChanged();
                    cityAdapter.setNewData(data.getChild());
                    cityAdapter.notifyDataSetChanged();
                }
                else {
                    // The launching intent is reused as the result, so any extras the caller put
                    // on it come back along with code and name.
                    Intent intent = getIntent();
                    intent.putExtra("code", data.getCode());
                    intent.putExtra("name", data.getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        cityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position){
                cityIndex = position;
                RegionListBean.Data.Child childS = (RegionListBean.Data.Child)adapter.getData().get(position);
                cityAdapter.setSelectedCode(childS.getCode());
                cityAdapter.notifyDataSetChanged();
                // A city with a null or empty child list is a leaf. Both name and city use
                // showName when it is set and fall back to name otherwise.
                if (childS.getChild() == null || childS.getChild().size() == 0){
                    Intent intent = getIntent();
                    intent.putExtra("code", childS.getCode());
                    intent.putExtra("name", childS.getShowName()==null?childS.getName():childS.getShowName());
                    // The province name comes from the remembered provinceIndex, not from the
                    // province adapter's selected code.
                    intent.putExtra("province", provinceAdapter.getData().get(provinceIndex).getName());
                    intent.putExtra("city", childS.getShowName()==null?childS.getName():childS.getShowName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                else {
                    // Otherwise the city's children replace whatever districts were shown for an
                    // earlier city.
                    districtAdapter.setNewData(childS.getChild());
                    districtAdapter.notifyDataSetChanged();
                }
            }
        });

        districtAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position){
                // Every district tap finishes with the full set of extras: code, name and area
                // from the district, province from provinceIndex, and city from cityIndex.
                RegionListBean.Data.Child.Childs data = (RegionListBean.Data.Child.Childs)adapter.getData().get(position);
                Intent intent = getIntent();
                intent.putExtra("code", data.getCode());
                intent.putExtra("name", data.getShowName()==null?data.getName():data.getShowName());
                intent.putExtra("province", provinceAdapter.getData().get(provinceIndex).getName());
                // cityIndex points at the city whose districts are showing, because the district
                // column is filled only by a city tap, and that tap sets cityIndex.
                RegionListBean.Data.Child childS = (RegionListBean.Data.Child)cityAdapter.getData().get(cityIndex);
                intent.putExtra("city", childS.getShowName()==null?childS.getName():childS.getShowName());
                intent.putExtra("area", data.getShowName()==null?data.getName():data.getShowName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
