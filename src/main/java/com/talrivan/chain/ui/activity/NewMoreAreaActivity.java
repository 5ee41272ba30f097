/*
 * Lets the user pick regions from a three-level tree shown in three lists, then passes the chosen
 * codes and names to an open NewSpecialValueActivity. initEvents fetches the tree, adds or drops
 * top-level entries according to the "all" extra, and sets each node's newClick state from the
 * "ontclick" and "have" extras before loading the first list. Tapping a first- or second-level row
 * fills the next list with that node's children. Tapping a row's user_img toggles the node between
 * 0 and 1; state 2 is locked. The confirm button collects every node in state 1, walking down from
 * the first adapter's data, and then closes the page.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.RegionListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.RegionAdapter4;
import app.adapter.RegionChildAdapter3;
import app.adapter.RegionAdapter5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Node state lives in newClick: 0 is unselected, 1 is selected and 2 is disabled. Every handler
 * below reads and writes that field on the region beans.
 */
public class NewMoreAreaActivity extends BaseActivity {
    /**
     * Holds the top-level nodes. The confirm handler and the 全部地区 handling read the whole tree
     * from this adapter's data, not from the other two adapters.
     */
    public RegionAdapter4 firstLevelAdapter;
    /**
     * Shows the children of the top-level node last opened through its agree_item view.
     */
    public RegionAdapter5 secondLevelAdapter;
    /**
     * Shows the grandchildren of the second-level node last tapped outside its user_img. Opening a
     * new top-level node clears it.
     */
    public RegionChildAdapter3 thirdLevelAdapter;
    public TextView titleView;
    public ImageView returnButton;
    public ViewGroup titleBar;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_morearea;
    }

    /**
     * Used by the return button set up in initEvents.
     */
    private void closePage() {
        this.finish();
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        // Confirm button handler. It builds the result from the current tree state, not from the
        // extras.
        RxViewUtil.RxViewOnclick((Button) findViewById(R.id.can), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // names2 and codes2 stay index-aligned because a name is only added together with
                // its code. The contains check on codes2 skips a code already collected, so a code
                // that appears twice in the tree is sent once.
                List<String> names2 = new ArrayList<>();
                List<String> codes2 = new ArrayList<>();
                // First pass: top-level nodes only, in list order.
                List<RegionListBean.Data> s = getFirstLevelAdapter(NewMoreAreaActivity.this).getData();
                for (int i = 0; i < s.size(); i++) {
                    if (s.get(i).getNewClick() == 1 && !codes2.contains(s.get(i).getCode())) {
                        names2.add(s.get(i).getName());
                        codes2.add(s.get(i).getCode());
                    }
                }

                // Second pass: for each top-level node, its selected children come first, then the
                // selected grandchildren of those children. For example, selected top-level A, its
                // child B and B's child C give codes "A,B,C" and the names in the same order. With
                // nothing selected, both joined strings passed to updateItem are empty.
                for (RegionListBean.Data data : getFirstLevelAdapter(NewMoreAreaActivity.this).getData()) {
                    if (data.getChild() != null) {
                        for (int i = 0; i < data.getChild().size(); i++) {
                            if (data.getChild().get(i).getNewClick() == 1 && !codes2.contains(data.getChild().get(i).getCode())) {
                                names2.add(data.getChild().get(i).getName());
                                codes2.add(data.getChild().get(i).getCode());
                            }
                        }

                        for (RegionListBean.Data.Child cc : data.getChild()) {
                            if (cc.getChild() == null) {
                                continue;
                            }
                            for (int i = 0; i < cc.getChild().size(); i++) {
                                if (cc.getChild().get(i).getNewClick() == 1 && !codes2.contains(cc.getChild().get(i).getCode())) {
                                    names2.add(cc.getChild().get(i).getName());
                                    codes2.add(cc.getChild().get(i).getCode());
                                }

                            }
                        }
                    }
                }
                ((NewSpecialValueActivity) ActivityCollector.getActivity("NewSpecialValueActivity")).updateItem(NewMoreAreaActivity.this.getIntent().getStringExtra("name"), NewMoreAreaActivity.this.getIntent().getStringExtra("id"), String.join(",", codes2), String.join(",", names2));
                // The page closes only after updateItem has been given this page's own "name" and
                // "id" extras together with the joined codes and names.
                NewMoreAreaActivity.this.finish();
            }
        });
        // Each list gets a vertical LinearLayoutManager. The adapters are created here, before
        // their listeners are attached below, and receive data only later from initEvents and the
        // click handlers.
        RecyclerView childRecyclerView = findViewById(R.id.city_reycone);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firstLevelAdapter = new RegionAdapter4();
        childRecyclerView.setAdapter(firstLevelAdapter);
        RecyclerView childRecyclerView2 = findViewById(R.id.city_reyctwo);
        childRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        childRecyclerView2.setAdapter(secondLevelAdapter = new RegionAdapter5());
        RecyclerView childRecyclerView3 = findViewById(R.id.city_reycthree);
        thirdLevelAdapter = new RegionChildAdapter3();
        childRecyclerView3.setLayoutManager(new LinearLayoutManager(this));
        childRecyclerView3.setAdapter(thirdLevelAdapter);

        firstLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes into the data of the adapter that raised the click. For this
                // listener that data is the top-level list.
                RegionListBean.Data item = (RegionListBean.Data) adapter.getData().get(position);
                // Only nodes with a non-null child list open. An agree_item tap on a top-level
                // node without children changes nothing in this block.
                if (view.getId() == R.id.agree_item && item.getChild() != null) {
                    getFirstLevelAdapter(NewMoreAreaActivity.this).setSelectedCode(item.getCode());
                    getFirstLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    getThirdLevelAdapter(NewMoreAreaActivity.this).setNewData(null);// clear the third level adapter
                    getSecondLevelAdapter(NewMoreAreaActivity.this).setSelectedCode(""); // clear the second level's select
                    getThirdLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    // The second list now shows the tapped node's children, with no second-level
                    // row marked as selected.
                    getSecondLevelAdapter(NewMoreAreaActivity.this).setNewData(item.getChild());
                    getSecondLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                }
                if (view.getId() == R.id.user_img) {
                    // A locked node (2) ignores the tap, but the 全部地区 check below still runs for
                    // it. Otherwise 0 becomes 1 and 1 becomes 0.
                    if (item.getNewClick() != 2) {
                        if (item.getNewClick() == 0) {
                            item.setNewClick(1);
                        } else {
                            item.setNewClick(0);
                        }
                        getFirstLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    }
                    // The 全部地区 entry acts as a switch for the whole tree, based on the state just
                    // set above.
                    if (item.getName().equals("全部地区")) {
                        if (item.getNewClick() == 1) {
                            // Turning 全部地区 on locks every other node at all three levels. Their
                            // current selections are overwritten; the branch below rebuilds them
                            // from the extras rather than restoring them.
                            for (RegionListBean.Data data : getFirstLevelAdapter(NewMoreAreaActivity.this).getData()) {
                                //全部地区本身不禁用，其他地区都禁用
                                if (data.getName().equals("全部地区")) {
                                } else {
                                    data.setNewClick(2);
                                    if (data.getChild() != null) {
                                        for (RegionListBean.Data.Child c : data.getChild()) {
                                            c.setNewClick(2);
                                            if (c.getChild() != null) {
                                                for (RegionListBean.Data.Child.Childs cs : c.getChild()) {
                                                    cs.setNewClick(2);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        } else {
                            //取消全部地区后，按禁用的id和已选地区恢复各级状态
                            Iterator<RegionListBean.Data> iterator = getFirstLevelAdapter(NewMoreAreaActivity.this).getData().iterator();
                            // The extras are read again here. A null or empty value becomes "", so
                            // containsCode always receives a non-null string.
                            String ontclick = NewMoreAreaActivity.this.getIntent().getStringExtra("ontclick");//禁用的id
                            if (TextUtils.isEmpty(ontclick)) {
                                ontclick = "";
                            }
                            String have = NewMoreAreaActivity.this.getIntent().getStringExtra("have");//已选地区
                            if (TextUtils.isEmpty(have)) {
                                have = "";
                            }
                            while (iterator.hasNext()) {
                                RegionListBean.Data data = iterator.next();
                                // Each node is reset to 0 first. ontclick can then set it to 2 and
                                // have can set it to 1, so a code found in both ends up selected.
                                // For example, a code listed only in ontclick ends at 2, and a
                                // code listed in both ends at 1.
                                data.setNewClick(0);
                                //全部地区只重置状态
                                if (data.getName().equals("全部地区")) {
                                } else {
                                    // A code matches only as a whole entry of the extra string.
                                    if (MoreAreaActivity.containsCode(ontclick, data.getCode())) {
                                        data.setNewClick(2);
                                    }
                                    if (MoreAreaActivity.containsCode(have, data.getCode())) {
                                        data.setNewClick(1);
                                    }
                                    if (data.getChild() != null) {
                                        for (RegionListBean.Data.Child c : data.getChild()) {
                                            c.setNewClick(0);
                                            if (MoreAreaActivity.containsCode(ontclick, c.getCode())) {
                                                c.setNewClick(2);
                                            }
                                            if (MoreAreaActivity.containsCode(have, c.getCode())) {
                                                c.setNewClick(1);
                                            }
                                            if (c.getChild() != null) {
                                                for (RegionListBean.Data.Child.Childs cs : c.getChild()) {
                                                    cs.setNewClick(0);
                                                    if (MoreAreaActivity.containsCode(ontclick, cs.getCode())) {
                                                        cs.setNewClick(2);
                                                    }
                                                    if (MoreAreaActivity.containsCode(have, cs.getCode())) {
                                                        cs.setNewClick(1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // All three lists are refreshed because nodes at every level may have
                        // changed.
                        getFirstLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                        getSecondLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                        getThirdLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    }
                }
            }
        });

        // Second-level rows: the user_img view toggles the row, and any other child view opens it.
        secondLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RegionListBean.Data.Child item = (RegionListBean.Data.Child) adapter.getData().get(position);
                if (view.getId() == R.id.user_img) {
                    // Same toggle rule as the first level: 2 stays locked, and otherwise 0 and 1
                    // swap.
                    if (item.getNewClick() != 2) {
                        if (item.getNewClick() == 0) {
                            item.setNewClick(1);
                        } else
                            item.setNewClick(0);
                        // All three adapters are notified, not only this one, after a change in
                        // this list.
                        getFirstLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                        getSecondLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                        getThirdLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    }
                } else {
                    // Marks this row as the one opened in the second list.
                    getSecondLevelAdapter(NewMoreAreaActivity.this).setSelectedCode(item.getCode());
                    getSecondLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    // The third list is replaced only when the node has at least one grandchild.
                    // Otherwise it keeps whatever it showed before.
                    if (item.getChild() != null && item.getChild().size() != 0) {
                        getThirdLevelAdapter(NewMoreAreaActivity.this).setNewData(item.getChild());
                        getThirdLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    }
                }
            }
        });

        // Third-level rows can only be toggled, because there is no deeper level to open.
        thirdLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The toggle rule is the same as at the other levels: a locked node (2) stays
                // unchanged, and otherwise 0 and 1 swap.
                RegionListBean.Data.Child.Childs item = (RegionListBean.Data.Child.Childs) adapter.getData().get(position);
                if (view.getId() == R.id.user_img) {
                    if (item.getNewClick() != 2) {
                        if (item.getNewClick() == 0) {
                            item.setNewClick(1);
                        } else
                            item.setNewClick(0);
                        getFirstLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                        getSecondLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                        getThirdLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Static accessors that the anonymous listeners use to reach the activity's adapters.
     */
    public static RegionAdapter4 getFirstLevelAdapter(NewMoreAreaActivity activity) {
        return activity.firstLevelAdapter;
    }

    public static RegionChildAdapter3 getThirdLevelAdapter(NewMoreAreaActivity activity) {
        return activity.thirdLevelAdapter;
    }

    public static RegionAdapter5 getSecondLevelAdapter(NewMoreAreaActivity activity) {
        return activity.secondLevelAdapter;
    }

    @Override
    public void initEvents() {
        titleView.setText("选择城市");
        intervalTop(titleBar);
        // The return button closes the page without calling updateItem, so no selection is passed
        // back.
        RxViewUtil.RxViewOnclick(returnButton, () -> {
            closePage();
        });

        // Request data
        HttpGetMessage.getInstance().getRegionListByLevel(new ModelCallback<RegionListBean>() {
            @Override
            public void onSuccess(RegionListBean data) {
                // Missing or empty extras become "" so the containsCode calls and the equals
                // checks below always get a non-null string.
                String ontclick = NewMoreAreaActivity.this.getIntent().getStringExtra("ontclick");//禁用的id
                if (TextUtils.isEmpty(ontclick)) {
                    ontclick = "";
                }
                String have = NewMoreAreaActivity.this.getIntent().getStringExtra("have");//已选地区
                if (TextUtils.isEmpty(have)) {
                    have = "";
                }

                // For example, all="2" inserts 全部地区 and removes the 全国 entry. all="4" only removes
                // 全国, and all="1" only inserts.
                String all = NewMoreAreaActivity.this.getIntent().getStringExtra("all");//all: 1：含全部地区 2：含全部地区，不含全国 4：不含全国
                if (all.equals("1") || all.equals("2")) {
                    // Inserted at index 0 so it is listed first. Its code "000000" is the value
                    // the have checks below compare against.
                    data.getData().add(0, new RegionListBean.Data("000000", "全部地区"));
                }

                // An explicit iterator is used so the 全国 entry can be removed during the loop
                // without a ConcurrentModificationException.
                for (Iterator<RegionListBean.Data> iterator = data.getData().iterator(); iterator.hasNext(); ) {
                    RegionListBean.Data data1 = iterator.next();
                    if (all.equals("4") || all.equals("2"))
                        if (data1.getName().equals("全国"))
                            iterator.remove(); //使用迭代器的remove()移除元素
                    // The order matters: ontclick sets 2, then have sets 1, then a have value of
                    // exactly "000000" forces 2 again. With have="000000", every top-level node
                    // except the inserted one ends locked. With have="000000,X", the lock rule
                    // does not apply, because the value is no longer equal to "000000".
                    if (MoreAreaActivity.containsCode(ontclick, data1.getCode())) {
                        data1.setNewClick(2);
                    }
                    if (MoreAreaActivity.containsCode(have, data1.getCode())) {
                        data1.setNewClick(1);
                    }
                    if (have.equals("000000") && !data1.getCode().equals("000000")) {//有全部地区的时候，其他都禁用
                        data1.setNewClick(2);
                    }
                    if (data1.getChild() != null) {
                        // Children follow the same order of checks as their parent.
                        for (RegionListBean.Data.Child data2 : data1.getChild()) {//一级的数据
                            if (MoreAreaActivity.containsCode(ontclick, data2.getCode())) {
                                data2.setNewClick(2);
                            }
                            if (MoreAreaActivity.containsCode(have, data2.getCode())) {
                                data2.setNewClick(1);
                                // A preselected child flags its top-level parent with setBlue.
                                data1.setBlue(true);
                            }
                            // Under the exact "000000" value every child is locked, including one
                            // that have had just selected.
                            if (have.equals("000000")) {//有全部地区的时候，其他都禁用
                                data2.setNewClick(2);
                            }
                            if (data2.getChild() != null) {
                                // Grandchildren get the same three checks as the levels above.
                                for (RegionListBean.Data.Child.Childs data4 : data2.getChild()) {//二级的的数据
                                    if (MoreAreaActivity.containsCode(ontclick, data4.getCode())) {
                                        data4.setNewClick(2);
                                    }
                                    if (MoreAreaActivity.containsCode(have, data4.getCode())) {
                                        data4.setNewClick(1);
                                        // A preselected grandchild flags both of its ancestors
                                        // with setBlue.
                                        data1.setBlue(true);
                                        data2.setBlue(true);
                                    }
                                    // Grandchildren are locked under the same exact "000000" rule.
                                    if (have.equals("000000")) {//有全部地区的时候，其他都禁用

                                        data4.setNewClick(2);
                                    }
                                }
                            }
                        }
                    }

                }
                // Only the first list is filled here. The second and third lists stay empty until
                // a row is opened.
                getFirstLevelAdapter(NewMoreAreaActivity.this).setNewData(data.getData());
                getFirstLevelAdapter(NewMoreAreaActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // On either failure path the message is only shown as a toast, and no region data
                // is loaded.
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }
}
