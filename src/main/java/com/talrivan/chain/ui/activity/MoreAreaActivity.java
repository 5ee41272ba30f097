/*
 * Three-column region picker: the first list holds top-level regions fetched by
 * getRegionListByLevel, tapping a row fills the second list with its children, and tapping a
 * second-level row fills the third. Items at every level carry their own click flag, toggled
 * through their user_img view. On load, items whose codes appear in the "click" extra start
 * checked. The confirm button walks the tree under the first adapter's data and returns the
 * checked names and codes to the caller.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.RegionListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.RegionAdapter;
import app.adapter.RegionChildAdapter;
import app.adapter.RegionChildAdapter2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoreAreaActivity extends BaseActivity {
    private ViewGroup top_tit;
    private TextView top_title;
    private ImageView top_return;
    /**
     * Top-level regions; its data list is the root of the tree that the confirm button walks.
     */
    private RegionAdapter mFirstLevelAdapter;
    /**
     * Third column, showing the children of the last opened second-level item.
     */
    private RegionChildAdapter mThirdLevelAdapter;
    /**
     * Second column, showing the children of the last opened first-level item.
     */
    private RegionChildAdapter2 mSecondLevelAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_morearea;
    }
    /**
     * Binds the confirm button and the three RecyclerViews, each with a vertical
     * LinearLayoutManager, and wires each column's child-click listener; the data only arrives
     * later, in initEvents.
     */
    @Override
    public void initViews(){
        top_tit = findViewById(R.id.top_tit);
        top_title = findViewById(R.id.top_title);
        top_return = findViewById(R.id.top_return);
        Button can=findViewById(R.id.can);
        RxViewUtil.RxViewOnclick(can, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Names and codes are appended in step, so index k of each list describes the same
                // region.
                ArrayList<String>list=new ArrayList<>();
                ArrayList<String>list2=new ArrayList<>();
                List<RegionListBean.Data> iRegion=mFirstLevelAdapter.getData();
                // Checked first-level items come first; after them, each first-level item
                // contributes its checked children and then their checked children. Example: with
                // A, B, A1 and B1 checked, the names come out as [A, B, A1, B1].
                for (int l = 0; l < iRegion.size(); l++) {
                    if(iRegion.get(l).isClick()){
                        list.add(iRegion.get(l).getName());
                        list2.add(iRegion.get(l).getCode());
                    }
                }
                for (RegionListBean.Data dataX : mFirstLevelAdapter.getData()) {
                    if(dataX.getChild()!=null){
                        for (int i = 0; i < dataX.getChild().size(); i++) {
                            if(dataX.getChild().get(i).isClick()){
                                list.add(dataX.getChild().get(i).getName());
                                list2.add(dataX.getChild().get(i).getCode());
                            }
                        }
                        for (RegionListBean.Data.Child j : dataX.getChild()) {
                           // Second-level items without a child list have no third level to scan.
                           if (j.getChild() == null) {
                               continue;
                           }
                           for (int a=0;a<j.getChild().size();a++){
                               if(j.getChild().get(a).isClick()){
                                   list.add(j.getChild().get(a).getName());
                                   list2.add(j.getChild().get(a).getCode());
                               }
                           }
                        }
                    }
                }
                // The two lists go back to the caller as RESULT_OK data under "code" and "name",
                // even when nothing is checked and both are empty.
                Intent intent = new Intent(MoreAreaActivity.this, SpecialActivity.class);
                intent.putStringArrayListExtra("code", list2);
                intent.putStringArrayListExtra("name", list);
                MoreAreaActivity.this.setResult(RESULT_OK, intent);
                MoreAreaActivity.this.finish();
            }
        });
        RecyclerView city_reycone=findViewById(R.id.city_reycone);
        city_reycone.setLayoutManager(new LinearLayoutManager(this));
        mFirstLevelAdapter=new RegionAdapter();
        city_reycone.setAdapter(mFirstLevelAdapter);
        RecyclerView city_reyctwo=findViewById(R.id.city_reyctwo);
        city_reyctwo.setLayoutManager(new LinearLayoutManager(this));
         mSecondLevelAdapter=new RegionChildAdapter2();
        city_reyctwo.setAdapter(mSecondLevelAdapter);
        RecyclerView city_reycthree=findViewById(R.id.city_reycthree);
        mThirdLevelAdapter=new RegionChildAdapter();
        city_reycthree.setLayoutManager(new LinearLayoutManager(this));
        city_reycthree.setAdapter(mThirdLevelAdapter);

        // A tap on user_img toggles only that region's check flag. A tap elsewhere in the row
        // opens the region, but only if its child list is non-null: the row is highlighted by
        // code, the third column is emptied, the second column's highlight is reset to "", and the
        // second column is filled with this region's children.
        mFirstLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                RegionListBean.Data datas = (RegionListBean.Data) adapter.getData().get(i);
                if(view.getId()==R.id.user_img){
                    if(datas.isClick()){
                        datas.setClick(false);
                    }else {
                        datas.setClick(true);
                    }
                    mFirstLevelAdapter.notifyDataSetChanged();
                }
                else {
                    if (datas.getChild() != null) {
                        mFirstLevelAdapter.setSelectedCode(datas.getCode());
                        mFirstLevelAdapter.notifyDataSetChanged();
                        mThirdLevelAdapter.setNewData(null);
                        mSecondLevelAdapter.setSelectedCode("");
                        mThirdLevelAdapter.notifyDataSetChanged();
                        mSecondLevelAdapter.setNewData(datas.getChild());
                        mSecondLevelAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // A tap on user_img toggles the item's check. Any other tap highlights the item by code
        // and shows its children in the third column if there is at least one. Otherwise the third
        // column keeps whatever rows it already had.
        mSecondLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                RegionListBean.Data.Child datas = (RegionListBean.Data.Child) adapter.getData().get(i);
                if(view.getId()==R.id.user_img){
                    if(datas.isClick()){
                        datas.setClick(false);
                    }else {
                        datas.setClick(true);
                    }
                    mSecondLevelAdapter.notifyDataSetChanged();
                }else {
                    mSecondLevelAdapter.setSelectedCode(datas.getCode());;
                    mSecondLevelAdapter.notifyDataSetChanged();
                    if (datas.getChild() != null && datas.getChild().size() != 0) {
                        mThirdLevelAdapter.setNewData(datas.getChild());
                        mThirdLevelAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The third column has no deeper level, so only user_img taps do anything here; taps on
        // other child views are ignored.
        mThirdLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                RegionListBean.Data.Child.Childs datas = (RegionListBean.Data.Child.Childs) adapter.getData().get(i);
                if(view.getId()==R.id.user_img){
                    if(datas.isClick()){
                        datas.setClick(false);
                    }else {
                        datas.setClick(true);
                    }
                    mThirdLevelAdapter.notifyDataSetChanged();
                }

            }
        });


    }


    private void goBack(){
        finish();
    }

    /**
     * Reports whether code occurs in click as a whole token, meaning no letter or digit directly
     * before or after it. Each match position is tried in turn, and the search resumes one
     * character later. For click "110000,120100": "110000" matches at 0 and is followed by ',', so
     * true; "1100" matches only at 0 and is followed by '0', so false; "0100" matches at 9 but
     * follows '2', so false.
     */
    static boolean containsCode(String click, String code) {
        int from = click.indexOf(code);
        while (from >= 0) {
            int end = from + code.length();
            boolean startOk = from == 0 || !Character.isLetterOrDigit(click.charAt(from - 1));
            boolean endOk = end == click.length() || !Character.isLetterOrDigit(click.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            from = click.indexOf(code, from + 1);
        }
        return false;
    }
    /**
     * Sets the title and the back action, then requests the region tree; the first column stays
     * empty until that request succeeds.
     */
    @Override
    public void initEvents() {
        top_title.setText("选择城市");
        intervalTop(top_tit);
        RxViewUtil.RxViewOnclick(top_return, () -> {
            goBack();
        });
        HttpGetMessage.getInstance().getRegionListByLevel(new ModelCallback<RegionListBean>() {
            @Override
            public void onSuccess(RegionListBean i) {
                // "click" holds the earlier selection. A code is pre-checked when it appears
                // as a whole entry within this string.
                String click = getIntent().getStringExtra("click");
                // An explicit Iterator lets the "全国" entry be removed while looping. Pre-checking
                // then runs through all three levels.
                for (Iterator<RegionListBean.Data> iterator = i.getData().iterator(); iterator.hasNext(); ) {
                    RegionListBean.Data next = iterator.next();
                    if (next.getName().equals("全国")) {
                        iterator.remove();
                    }
                    if (containsCode(click, next.getCode())) {
                        next.setClick(true);
                    }
                    if (next.getChild() != null) {
                        for (RegionListBean.Data.Child child : next.getChild()) {
                            if (containsCode(click, child.getCode())) {
                                child.setClick(true);
                            }
                            if (child.getChild() != null) {
                                for (RegionListBean.Data.Child.Childs chil : child.getChild()) {
                                    if (containsCode(click, chil.getCode())) {
                                        chil.setClick(true);
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the first column is filled here; the other two fill as rows are tapped.
                mFirstLevelAdapter.setNewData(i.getData());
                mFirstLevelAdapter.notifyDataSetChanged();
            }

            // On an error or failure the columns stay empty and only a toast is shown.
            @Override
            public void onError(String e) {
                ToastUtil.toastLongMessage(e);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }

        });
    }
    @Override
    public void handleIntent(Intent intent) {

    }
}
