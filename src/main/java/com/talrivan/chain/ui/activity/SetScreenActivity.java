/*
 * Builds a screen where the user picks dynamic types from a four-level tree loaded by
 * HttpGetMessage.dynamictype: top tabs, a left menu of entries per tab, the groups of the chosen
 * entry in an expandable list, and optional child rows under a group. Every tap flips isclick
 * flags on the shared ScreenBean tree and then rebuilds selectedItems, the chips in the selected
 * strip, so that a fully chosen group or menu entry collapses into one chip and a partial choice
 * expands into separate chips. Once the tree loads, selectdynamic returns the saved choice, which
 * is replayed onto the same flags and chips. Submit sends the chip codes through savedynamic, and
 * the two clear controls reset every flag and empty the chip list.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SaveScreenBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.FirmExpandableAdapter;
import app.adapter.ScreenTopAdapter;
import app.adapter.LeftMenuAdapter;
import app.adapter.FirmFilterAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Tree levels by type: ScreenBean.getData() holds DataBean tabs, each DataBean holds ChildrenBean
 * menu entries, each entry holds ChildrenBea groups, and a group holds ChildrenBe child rows or
 * null. Chips in selectedItems reuse ChildrenBean but carry only a name, a code and a parentCode.
 * Whole-entry chips are built with the same value as code and parentCode, which is how the
 * chip-removal handler tells them apart from group and child chips.
 */
public class SetScreenActivity extends BaseActivity{
    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backButton;
    public RecyclerView parentRecycler,selectedRecycler,topRecycler;
    public LeftMenuAdapter parentAdapter;
    public FirmFilterAdapter selectedAdapter;
    public ScreenTopAdapter topAdapter;
    public ExpandableListView childList;
    public ImageView clearIcon;
    public TextView clearText;
    /**
     * Created in the dynamictype callback with the groups of the first tab's first menu entry. The
     * group and child handlers index its getGroups() list by groupPosition and read index 0 as the
     * 全部 row inserted on load: its parentCode gives the entry code and its parentName the label of
     * a whole-entry chip.
     */
    public FirmExpandableAdapter childAdapter;
    /**
     * Assigned only in the dynamictype success callback. Every listener reads and mutates this one
     * tree, and the adapters are given lists taken from it, so a flag set here shows on screen
     * after the matching notifyDataSetChanged call.
     */
    public ScreenBean screenData;
    /**
     * Chips for the current choice, in insertion order; their codes are exactly what
     * submitSelection sends. Handlers find chips by code, parentCode or name, never by position,
     * and most of them first delete every matching chip before adding a fresh one, so a
     * re-selected item ends with one chip rather than two.
     */
    public ArrayList<ScreenBean.DataBean.ChildrenBean> selectedItems = new ArrayList<>();
    public Button submitButton;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_screen;
    }

    /**
     * No extras are read; the screen takes all its data from the two network calls in initEvents.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Wires every control and then starts the load. The clear, tab, menu and chip listeners are
     * set at once, while the group and child listeners are attached only inside the dynamictype
     * callback, because they work on childAdapter, which is created there. initEvents reads every
     * view field, so initViews has to have bound them first.
     */
    @Override
    public void initEvents() {
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(submitButton, this::submitSelection);
        titleView.setText("动态类型设置");
        RxViewUtil.RxViewOnclick(backButton, this::exitPage);
        // Clears every group and child-row flag across all tabs and empties the chip list. Tab and
        // menu entry flags are left alone, so the current top and left highlight stays. screenData
        // is dereferenced directly, so this needs the tree to have loaded.
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four indices walk tab i, menu entry j, group k and child row l; only the
                // child-row level is checked for null.
                for (int i = 0; i < screenData.getData().size(); i++) {
                    for (int j = 0; j < screenData.getData().get(i).getChildren().size(); j++) {
                        for (int k = 0; k < screenData.getData().get(i).getChildren().get(j).getChildren().size(); k++) {
                            screenData.getData().get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                            if(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null){
                                for (int l = 0; l < screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().size(); l++) {
                                    screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setIsclick(false);
                                }
                            }
                        }
                    }
                }
                // The chip list is emptied in place and the same list object is passed back to
                // setNewData, so later handlers keep working on the list the strip was given.
                selectedItems.clear();
                childAdapter.notifyDataSetChanged();
                selectedAdapter.setNewData(selectedItems);
                selectedAdapter.notifyDataSetChanged();
            }
        });
        // Same reset as the clear text, but it also skips menu entries whose group list is null,
        // so an entry without groups does not stop the loop.
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < screenData.getData().size(); i++) {
                    for (int j = 0; j < screenData.getData().get(i).getChildren().size(); j++) {
                        if(screenData.getData().get(i).getChildren().get(j).getChildren()!=null){
                            for (int k = 0; k < screenData.getData().get(i).getChildren().get(j).getChildren().size(); k++) {
                                screenData.getData().get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                if(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null){
                                    for (int l = 0; l < screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().size(); l++) {
                                        screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setIsclick(false);
                                    }
                                }
                            }
                        }
                    }
                }
                selectedItems.clear();
                childAdapter.notifyDataSetChanged();
                selectedAdapter.setNewData(selectedItems);
                selectedAdapter.notifyDataSetChanged();
            }
        });
        // 初始化顶部RecyclerView和其适配器
        topAdapter = new ScreenTopAdapter();
        topRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topRecycler.setAdapter(topAdapter);
        // Tab click: makes the tapped tab the only flagged one, then for each of its menu entries
        // that carries the flag it stamps the entry's name on its groups and shows those groups on
        // the right. The left menu switches to the tab's entries only when the tab has at least
        // one.
        topAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArrayList<ScreenBean.DataBean> data = (ArrayList<ScreenBean.DataBean>) adapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setIsclick(false);
                }
                data.get(position).setIsclick(true);

                // 选中的二级分类把名称写入其子项，并刷新右侧列表
                for (int j = 0; j < data.get(position).getChildren().size(); j++) {
                    if(data.get(position).getChildren().get(j).isIsclick()){
                        for (int k = 0; k < data.get(position).getChildren().get(j).getChildren().size(); k++) {
                            // Sets parentName on every group of the entry, the 全部 row included;
                            // the 全部 handlers take the whole-entry chip label from row 0's
                            // parentName.
                            data.get(position).getChildren().get(j).getChildren().get(k).setParentName(data.get(position).getChildren().get(j).getName());
                        }
                        childAdapter.setGroups(data.get(position).getChildren().get(j).getChildren());
                    }
                }

                // For a tab with no menu entries the left menu keeps showing the previous tab's
                // entries.
                if(data.size() > 0 && data.get(position).getChildren().size() > 0){
                    parentAdapter.setNewData(data.get(position).getChildren());
                }
                // 修正数据后通知两个适配器
                topAdapter.notifyDataSetChanged();
                parentAdapter.notifyDataSetChanged();
            }

        });
        // 初始化左侧一级菜单RecyclerView和其适配器
        parentAdapter = new LeftMenuAdapter();
        parentRecycler.setLayoutManager(new LinearLayoutManager(this));
        parentRecycler.setAdapter(parentAdapter);
        // Menu entry click: single-select among the shown entries and load that entry's groups
        // into the right list. Group and child flags are untouched, so returning to an entry shows
        // the choice made there earlier.
        parentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter b_, View view, int position) {
                ArrayList<ScreenBean.DataBean.ChildrenBean> data = (ArrayList<ScreenBean.DataBean.ChildrenBean>) b_.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIsclick(false);
                }
                data.get(position).setIsclick(true);
                parentAdapter.notifyDataSetChanged();
                childAdapter.setGroups(data.get(position).getChildren());
            }
        });
        selectedAdapter = new FirmFilterAdapter();
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setAdapter(selectedAdapter);
        // Chip click removes a chip: it first clears the flags the chip stands for, then drops the
        // chip. Codes are compared at entry, group and child level, so the same pass handles
        // whole-entry, group and child chips.
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The chip is read from the adapter's data by position; only its code and
                // parentCode are used below.
                ScreenBean.DataBean.ChildrenBean childrenBeann = (ScreenBean.DataBean.ChildrenBean) adapter.getData().get(position);
                for (int i = 0; i < screenData.getData().size(); i++) {
                    for (int j = 0; j < screenData.getData().get(i).getChildren().size(); j++) {
                        // A chip whose code equals a menu entry's code is a whole-entry chip:
                        // every group of that entry and every child row under them is unflagged.
                        if(childrenBeann.getCode().equals(screenData.getData().get(i).getChildren().get(j).getCode())){
                            for (int k = 0; k < screenData.getData().get(i).getChildren().get(j).getChildren().size(); k++) {
                                screenData.getData().get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                if(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null){
                                    if(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null){
                                        for (int l = 0; l < screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().size(); l++) {
                                            screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setIsclick(false);
                                        }
                                    }
                                }
                            }
                        }

                        // This second pass runs for every menu entry. It unflags a group whose
                        // code equals the chip's code, or, when the chip's code equals its own
                        // parentCode, any group whose parentCode is that code; e.g. a whole-entry
                        // chip with code E clears every group listing E as parentCode.
                        for (int k = 0; k < screenData.getData().get(i).getChildren().get(j).getChildren().size(); k++) {
                            if(childrenBeann.getCode().equals(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getCode())){
                                screenData.getData().get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                            }
                            if(childrenBeann.getCode().equals(childrenBeann.getParentCode())&&childrenBeann.getCode().equals(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getParentCode())){
                                screenData.getData().get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                            }
                            // Child rows are unflagged when their own code matches the chip,
                            // covering a child chip, or when their parentCode matches it, covering
                            // a group chip over them.
                            if(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null){
                                for (int l = 0; l < screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().size(); l++) {
                                    if(childrenBeann.getCode().equals(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).getCode())){
                                        screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setIsclick(false);
                                    }
                                    if(childrenBeann.getCode().equals(screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).getParentCode())){
                                        screenData.getData().get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setIsclick(false);
                                    }
                                }
                            }

                        }
                    }
                }

                // The chip object read from the adapter's data is removed from selectedItems, then
                // both the strip and the right list are redrawn so the cleared flags show.
                selectedItems.remove((ScreenBean.DataBean.ChildrenBean) adapter.getData().get(position));
                selectedAdapter.setNewData(selectedItems);
                selectedAdapter.notifyDataSetChanged();
                childAdapter.notifyDataSetChanged();
            }
        });

        // Loads the full type tree. Everything that depends on its shape is built in this
        // callback: childAdapter, the 全部 rows, the saved-choice request and the group and child
        // listeners. On error or failure only a toast is shown and the lists stay empty.
        HttpGetMessage.getInstance().dynamictype(new ModelCallback<ScreenBean>() {
            @Override
            public void onSuccess(ScreenBean screenBean) {
                screenData = screenBean;
                // The first tab is flagged and its first entry's groups are read before the size
                // check below, so the response is expected to hold at least one tab whose first
                // entry has a group list.
                screenData.getData().get(0).setIsclick(true);
                // childAdapter starts on the first tab's first menu entry, matching the top and
                // left highlight set here and below.
                childAdapter = new FirmExpandableAdapter(screenBean.getData().get(0).getChildren().get(0).getChildren(), SetScreenActivity.this);
                topAdapter.setNewData(screenBean.getData());
                // Only when the first tab has menu entries are the defaults, the 全部 rows, the
                // saved-choice request and the list listeners set up; otherwise only the adapters
                // are refreshed and the list is filled.
                if(screenBean.getData().size() > 0 && screenBean.getData().get(0).getChildren().size() > 0){
                    for (int i = 0; i < screenBean.getData().size(); i++) {
                        // Flags the first menu entry of every tab so that a later tab click finds
                        // a flagged entry to show; this reads index 0 of each tab's entries, so
                        // each tab needs at least one.
                        screenBean.getData().get(i).getChildren().get(0).setIsclick(true);
                        for (int j = 0; j < screenBean.getData().get(i).getChildren().size(); j++) {
                            // Each menu entry gets a 全部 group at index 0 whose code and parentCode
                            // both equal the entry's code and whose parentName is the entry's
                            // name. For an entry with code E and groups [A, B] the list becomes
                            // [全部(E), A, B]. The handlers depend on this row being first: they
                            // drop index 0 when testing whether every real group is on.
                            ScreenBean.DataBean.ChildrenBean.ChildrenBea  childrenBea = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                            childrenBea.setName("全部");
                            childrenBea.setParentName(screenBean.getData().get(i).getChildren().get(j).getName());
                            childrenBea.setParentCode(screenBean.getData().get(i).getChildren().get(j).getCode());
                            childrenBea.setCode(screenBean.getData().get(i).getChildren().get(j).getCode());
                            screenBean.getData().get(i).getChildren().get(j).getChildren().add(0,childrenBea);
                        }
                    }
                    // Fetches the saved choice, a tree of the same shape holding only chosen
                    // items, and replays it onto the flags and chips. It is started after the 全部
                    // rows exist, because the full-entry test below counts that row. Errors and
                    // failures only show a toast, leaving nothing selected.
                    HttpGetMessage.getInstance().selectdynamic(new ModelCallback<ScreenBean>() {
                        @Override
                        public void onSuccess(ScreenBean screenBean2) {
                            for (int i = 0; i < screenBean2.getData().size(); i++) {
                                for (int j = 0; j < screenBean2.getData().get(i).getChildren().size(); j++) {
                                    for (int k = 0; k < screenData.getData().size(); k++) {
                                        for (int l = 0; l < screenData.getData().get(k).getChildren().size(); l++) {
                                            // Saved and loaded trees are joined on menu entry code
                                            // by scanning every loaded entry for each saved one,
                                            // so a saved entry with no loaded match is ignored.
                                            if(screenBean2.getData().get(i).getChildren().get(j).getCode().equals(screenData.getData().get(k).getChildren().get(l).getCode())){
                                                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas = screenBean2.getData().get(i).getChildren().get(j).getChildren();
                                                // Full-entry case: saved groups plus the local 全部
                                                // row equal the local group count. With local [全部,
                                                // A, B, C] and saved [A, B, C], 3 + 1 == 4, so one
                                                // chip labelled with the entry name plus "*3",
                                                // carrying the entry code as code and parentCode, is
                                                // added, and every group and child row of the entry
                                                // is flagged.
                                                if(childrenBeas != null && screenBean2.getData().get(i).getChildren().get(j).getChildren().size()+1 == screenData.getData().get(k).getChildren().get(l).getChildren().size()){
                                                    ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                                    List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas1 = screenBean2.getData().get(i).getChildren().get(j).getChildren();
                                                    String extraText = "";
                                                    if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                                        // The suffix is the number of saved groups; an empty
                                                        // saved list leaves the name without a suffix.
                                                        extraText = "*" + childrenBeas1.size();
                                                    }
                                                    childrenBeann.setName(screenBean2.getData().get(i).getChildren().get(j).getName()+extraText);
                                                    childrenBeann.setCode(screenBean2.getData().get(i).getChildren().get(j).getCode());
                                                    childrenBeann.setParentCode(screenBean2.getData().get(i).getChildren().get(j).getCode());
                                                    selectedItems.add(childrenBeann);
                                                    for (int i1 = 0; i1 < screenData.getData().get(k).getChildren().get(l).getChildren().size(); i1++) {
                                                        screenData.getData().get(k).getChildren().get(l).getChildren().get(i1).setIsclick(true);
                                                        if(screenData.getData().get(k).getChildren().get(l).getChildren().get(i1).getChildren()!=null){
                                                            for (int i2 = 0; i2 < screenData.getData().get(k).getChildren().get(l).getChildren().get(i1).getChildren().size(); i2++) {
                                                                screenData.getData().get(k).getChildren().get(l).getChildren().get(i1).getChildren().get(i2).setIsclick(true);
                                                            }
                                                        }
                                                    }
                                                }else if(childrenBeas != null){
                                                    List<String> code = screenBean2.getData().get(i).getChildren().get(j).getChildren().stream().map(ScreenBean.DataBean.ChildrenBean.ChildrenBea::getCode).collect(Collectors.toList());
                                                    for (int m = 0; m < screenData.getData().get(k).getChildren().get(l).getChildren().size(); m++) {
                                                        if(code.contains(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getCode())){
                                                            screenData.getData().get(k).getChildren().get(l).getChildren().get(m).setIsclick(true);
                                                            ScreenBean.DataBean.ChildrenBean childrenBeann1 = new ScreenBean.DataBean.ChildrenBean();
                                                            List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren();
                                                            String extraText = "";
                                                            if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                                                extraText = "*" + childrenBeas1.size();
                                                            }
                                                            childrenBeann1.setName(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getName()+extraText);
                                                            childrenBeann1.setCode(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getCode());
                                                            childrenBeann1.setParentCode(screenData.getData().get(k).getChildren().get(l).getCode());
                                                            selectedItems.add(childrenBeann1);
                                                            // For a flagged group that has child rows, the saved
                                                            // group with the same code and a non-null child list
                                                            // decides the child state: equal child counts flag
                                                            // every child row and keep the group chip.
                                                            if(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren()!=null){
                                                                for (int n = 0; n < screenBean2.getData().get(i).getChildren().get(j).getChildren().size(); n++) {
                                                                    if(screenBean2.getData().get(i).getChildren().get(j).getChildren().get(n).getChildren()!=null && screenBean2.getData().get(i).getChildren().get(j).getChildren().get(n).getCode().equals(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getCode())){
                                                                        if(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().size() == screenBean2.getData().get(i).getChildren().get(j).getChildren().get(n).getChildren().size()){
                                                                            for (int n2 = 0; n2 < screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().size(); n2++) {
                                                                                screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().get(n2).setIsclick(true);
                                                                            }
                                                                        }else{
                                                                            // Unequal counts: the group is unflagged and every
                                                                            // chip with its code is removed, then only child
                                                                            // rows whose codes are in the saved list are flagged
                                                                            // and get chips with the group code as parentCode.
                                                                            // E.g. local children [x, y, z] with saved [x, z]
                                                                            // give child chips x and z and no group chip.
                                                                            Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                                                            screenData.getData().get(k).getChildren().get(l).getChildren().get(m).setIsclick(false);
                                                                            while (iterator.hasNext()) {
                                                                                ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                                                                if (item.getCode().equals(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getCode())) {
                                                                                    iterator.remove();
                                                                                }
                                                                            }
                                                                            List<String> str = screenBean2.getData().get(i).getChildren().get(j).getChildren().get(n).getChildren().stream().map(ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe::getCode).collect(Collectors.toList());
                                                                            for (int n2 = 0; n2 < screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().size(); n2++) {
                                                                                if(str.contains(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().get(n2).getCode())){
                                                                                    screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().get(n2).setIsclick(true);
                                                                                    ScreenBean.DataBean.ChildrenBean childrenBeann2 = new ScreenBean.DataBean.ChildrenBean();
                                                                                    childrenBeann2.setName(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().get(n2).getName());
                                                                                    childrenBeann2.setCode(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getChildren().get(n2).getCode());
                                                                                    childrenBeann2.setParentCode(screenData.getData().get(k).getChildren().get(l).getChildren().get(m).getCode());
                                                                                    selectedItems.add(childrenBeann2);
                                                                                }
                                                                            }
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                            }
                                        }
                                    }
                                }
                            }
                            // After the whole replay the chip strip and the right list are redrawn
                            // once.
                            selectedAdapter.setNewData(selectedItems);
                            selectedAdapter.notifyDataSetChanged();
                            childAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.toastLongMessage(message);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.toastLongMessage(error);
                        }
                    });
                    // Until a tab is tapped the left menu shows the first tab's entries.
                    parentAdapter.setNewData(screenBean.getData().get(0).getChildren());  // 默认显示第一个组的子项
                    // Group toggle reported by FirmExpandableAdapter. It flips the tapped group
                    // and its child rows, treats the 全部 row as select-all or clear-all, then
                    // normalises the entry's chips: when every real group is on they collapse into
                    // one whole-entry chip, otherwise the whole-entry chip is replaced by one chip
                    // per selected group. Last, chips of the tapped group's child rows are
                    // dropped.
                    childAdapter.setListener(new FirmExpandableAdapter.GroupClickListener() {
                        @Override
                        public void onGroupClick(int groupPosition) {
                            // Turning a group off removes chips by its code and unflags its child
                            // rows.
                            if(childAdapter.getGroups().get(groupPosition).isIsclick()){
                                childAdapter.getGroups().get(groupPosition).setIsclick(false);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();

                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getCode().equals(childAdapter.getGroups().get(groupPosition).getCode())) {
                                        iterator.remove();
                                    }
                                }
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                                if(childAdapter.getGroups().get(groupPosition).getChildren()!=null){
                                    for (int i = 0; i < childAdapter.getGroups().get(groupPosition).getChildren().size(); i++) {
                                        childAdapter.getGroups().get(groupPosition).getChildren().get(i).setIsclick(false);
                                    }
                                }
                            }else{
                                // Turning a group on adds a chip labelled with the name plus "*"
                                // and the child-row count, e.g. a group with 4 rows becomes
                                // "name*4"; its parentCode is read from row 0, which carries the
                                // entry code.
                                childAdapter.getGroups().get(groupPosition).setIsclick(true);

                                ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = childAdapter.getGroups().get(groupPosition).getChildren();
                                String extraText = "";
                                if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                    extraText = "*" + childrenBeas1.size();
                                }
                                childrenBeann.setName(childAdapter.getGroups().get(groupPosition).getName()+extraText);
                                childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getCode());
                                childrenBeann.setParentCode(childAdapter.getGroups().get(0).getParentCode());
                                selectedItems.add(childrenBeann);
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                                if(childAdapter.getGroups().get(groupPosition).getChildren()!=null){
                                    for (int i = 0; i < childAdapter.getGroups().get(groupPosition).getChildren().size(); i++) {
                                        childAdapter.getGroups().get(groupPosition).getChildren().get(i).setIsclick(true);
                                    }
                                }
                            }
                            // The 全部 row was already toggled above, so its new flag decides: on
                            // adds a whole-entry chip with the real-group count and flags every
                            // group and child row, off unflags all of them.
                            if(childAdapter.getGroups().get(groupPosition).getName().equals("全部")){
                                if(childAdapter.getGroups().get(groupPosition).isIsclick()){
                                    ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                    List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas1 = childAdapter.getGroups();
                                    String extraText = "";
                                    if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                        extraText = "*" + (childrenBeas1.size()-1);
                                    }
                                    childrenBeann.setName(childAdapter.getGroups().get(0).getParentName()+extraText);
                                    childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                    childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                    selectedItems.add(childrenBeann);
                                    selectedAdapter.setNewData(selectedItems);
                                    selectedAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < childAdapter.getGroups().size(); i++) {
                                        childAdapter.getGroups().get(i).setIsclick(true);
                                        if(childAdapter.getGroups().get(i).getChildren()!=null){
                                            for (int j = 0; j < childAdapter.getGroups().get(i).getChildren().size(); j++) {
                                                childAdapter.getGroups().get(i).getChildren().get(j).setIsclick(true);
                                            }
                                        }
                                    }
                                }else{
                                    // Clearing walks every group of the entry, row 0 included, and
                                    // unflags it and its child rows.
                                    for (int i = 0; i < childAdapter.getGroups().size(); i++) {
                                        ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                        childrenBeann.setName(childAdapter.getGroups().get(0).getParentName());
                                        childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                        childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                        selectedItems.remove(childrenBeann);
                                        selectedAdapter.setNewData(selectedItems);
                                        selectedAdapter.notifyDataSetChanged();
                                        childAdapter.getGroups().get(i).setIsclick(false);
                                        if(childAdapter.getGroups().get(i).getChildren()!=null){
                                            for (int j = 0; j < childAdapter.getGroups().get(i).getChildren().size(); j++) {
                                                childAdapter.getGroups().get(i).getChildren().get(j).setIsclick(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Flags of all groups; remove(0) removes by index, dropping row 0, so
                            // the test below asks whether every real group is on. With [全部, A, B]
                            // and only A on, the list is [true, false] and the partial branch
                            // runs.
                            List<Boolean> collect = childAdapter.getGroups().stream().map(ScreenBean.DataBean.ChildrenBean.ChildrenBea::isIsclick).collect(Collectors.toList());
                            collect.remove(0);
                            // Partial: row 0 is turned off and any chip with row 0's code, the
                            // entry code, is removed, then each selected group that has no chip
                            // yet gets one. The scan stops at a selected row named 全部 that lacks a
                            // chip.
                            if(collect.contains(false)){
                                childAdapter.getGroups().get(0).setIsclick(false);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getCode().equals(childAdapter.getGroups().get(0).getCode())) {
                                        iterator.remove();
                                    }
                                }
                                // Chip codes are captured once before the loop, so chips added
                                // inside the loop are not checked against.
                                List<String> code = selectedItems.stream().map(ScreenBean.DataBean.ChildrenBean::getCode).collect(Collectors.toList());
                                for (int i = 0; i < childAdapter.getGroups().size(); i++) {
                                    if(!code.contains(childAdapter.getGroups().get(i).getCode()) && childAdapter.getGroups().get(i).isIsclick()){
                                        if(childAdapter.getGroups().get(i).getName().equals("全部")){
                                            break;
                                        }
                                        ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                        List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = childAdapter.getGroups().get(i).getChildren();
                                        String extraText = "";
                                        if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                            extraText = "*" + childrenBeas1.size();
                                        }
                                        childrenBeann.setName(childAdapter.getGroups().get(i).getName()+extraText);
                                        childrenBeann.setCode(childAdapter.getGroups().get(i).getCode());
                                        childrenBeann.setParentCode(childAdapter.getGroups().get(0).getParentCode());
                                        selectedItems.add(childrenBeann);
                                    }
                                }
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                            }else{
                                childAdapter.getGroups().get(0).setIsclick(true);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getParentCode().equals(childAdapter.getGroups().get(0).getParentCode())) {
                                        iterator.remove();
                                    }
                                }
                                ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas1 = childAdapter.getGroups();
                                String extraText = "";
                                if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                    extraText = "*" + (childrenBeas1.size()-1);
                                }
                                childrenBeann.setName(childAdapter.getGroups().get(0).getParentName()+extraText);
                                childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                selectedItems.add(childrenBeann);
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                            }
                            // Chips of the tapped group's child rows are removed whatever happened
                            // above: if the group is on, its own or a whole-entry chip covers
                            // them; if off, their flags were just cleared.
                            if(childAdapter.getGroups().get(groupPosition).getChildren()!=null){
                                for (int j = 0; j < childAdapter.getGroups().get(groupPosition).getChildren().size(); j++) {
                                    Iterator<ScreenBean.DataBean.ChildrenBean> iterator1 = selectedItems.iterator();
                                    while (iterator1.hasNext()) {
                                        ScreenBean.DataBean.ChildrenBean item = iterator1.next();
                                        if (item.getCode().equals(childAdapter.getGroups().get(groupPosition).getChildren().get(j).getCode())) {
                                            iterator1.remove();
                                        }
                                    }
                                }
                            }
                            selectedAdapter.setNewData(selectedItems);
                            selectedAdapter.notifyDataSetChanged();
                            childAdapter.notifyDataSetChanged();
                        }
                    });
                    // 设置ExpandableListView的点击事件
                    childList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            // 有子项的组交给列表自己处理展开/收起
                            if(childAdapter.getGroups().get(groupPosition).getChildren()!=null){
                                return false;
                            }
                            if(childAdapter.getGroups().get(groupPosition).isIsclick()){
                                childAdapter.getGroups().get(groupPosition).setIsclick(false);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();

                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getCode().equals(childAdapter.getGroups().get(groupPosition).getCode())) {
                                        iterator.remove();
                                    }
                                }
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                                if(childAdapter.getGroups().get(groupPosition).getChildren()!=null){
                                    for (int i = 0; i < childAdapter.getGroups().get(groupPosition).getChildren().size(); i++) {
                                        childAdapter.getGroups().get(groupPosition).getChildren().get(i).setIsclick(false);
                                    }
                                }
                            }else{
                                childAdapter.getGroups().get(groupPosition).setIsclick(true);
                                ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = childAdapter.getGroups().get(groupPosition).getChildren();
                                String extraText = "";
                                if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                    extraText = "*" + childrenBeas1.size();
                                }
                                childrenBeann.setName(childAdapter.getGroups().get(groupPosition).getName()+extraText);
                                childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getCode());
                                childrenBeann.setParentCode(childAdapter.getGroups().get(0).getParentCode());
                                selectedItems.add(childrenBeann);
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                                if(childAdapter.getGroups().get(groupPosition).getChildren()!=null){
                                    for (int i = 0; i < childAdapter.getGroups().get(groupPosition).getChildren().size(); i++) {
                                        childAdapter.getGroups().get(groupPosition).getChildren().get(i).setIsclick(true);
                                    }
                                }
                            }
                            // Same 全部 handling as the adapter callback: on selects the whole entry
                            // with one chip, off clears every group.
                            if(childAdapter.getGroups().get(groupPosition).getName().equals("全部")){
                                if(childAdapter.getGroups().get(groupPosition).isIsclick()){
                                    ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                    List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas1 = childAdapter.getGroups();
                                    String extraText = "";
                                    if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                        extraText = "*" + (childrenBeas1.size()-1);
                                    }
                                    childrenBeann.setName(childAdapter.getGroups().get(0).getParentName()+extraText);
                                    childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                    childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                    selectedItems.add(childrenBeann);
                                    selectedAdapter.setNewData(selectedItems);
                                    selectedAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < childAdapter.getGroups().size(); i++) {
                                        childAdapter.getGroups().get(i).setIsclick(true);
                                        if(childAdapter.getGroups().get(i).getChildren()!=null){
                                            for (int j = 0; j < childAdapter.getGroups().get(i).getChildren().size(); j++) {
                                                childAdapter.getGroups().get(i).getChildren().get(j).setIsclick(true);
                                            }
                                        }
                                    }
                                }else{
                                    for (int i = 0; i < childAdapter.getGroups().size(); i++) {
                                        ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                        childrenBeann.setName(childAdapter.getGroups().get(0).getParentName());
                                        childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                        childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                        selectedItems.remove(childrenBeann);
                                        selectedAdapter.setNewData(selectedItems);
                                        selectedAdapter.notifyDataSetChanged();
                                        childAdapter.getGroups().get(i).setIsclick(false);
                                        if(childAdapter.getGroups().get(i).getChildren()!=null){
                                            for (int j = 0; j < childAdapter.getGroups().get(i).getChildren().size(); j++) {
                                                childAdapter.getGroups().get(i).getChildren().get(j).setIsclick(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Same whole-entry test: row 0's flag is dropped by index and the
                            // remaining flags choose between one chip per selected group and a
                            // single whole-entry chip.
                            List<Boolean> collect = childAdapter.getGroups().stream().map(ScreenBean.DataBean.ChildrenBean.ChildrenBea::isIsclick).collect(Collectors.toList());
                            collect.remove(0);
                            if(collect.contains(false)){
                                childAdapter.getGroups().get(0).setIsclick(false);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getCode().equals(childAdapter.getGroups().get(0).getCode())) {
                                        iterator.remove();
                                    }
                                }
                                List<String> code = selectedItems.stream().map(ScreenBean.DataBean.ChildrenBean::getCode).collect(Collectors.toList());
                                for (int i = 0; i < childAdapter.getGroups().size(); i++) {
                                    if(!code.contains(childAdapter.getGroups().get(i).getCode()) && childAdapter.getGroups().get(i).isIsclick()){
                                        if(childAdapter.getGroups().get(i).getName().equals("全部")){
                                            break;
                                        }
                                        ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                        List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = childAdapter.getGroups().get(i).getChildren();
                                        String extraText = "";
                                        if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                            extraText = "*" + childrenBeas1.size();
                                        }
                                        childrenBeann.setName(childAdapter.getGroups().get(i).getName()+extraText);
                                        childrenBeann.setCode(childAdapter.getGroups().get(i).getCode());
                                        childrenBeann.setParentCode(childAdapter.getGroups().get(0).getParentCode());
                                        selectedItems.add(childrenBeann);
                                    }
                                }
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                            }else{
                                childAdapter.getGroups().get(0).setIsclick(true);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getParentCode().equals(childAdapter.getGroups().get(0).getParentCode())) {
                                        iterator.remove();
                                    }
                                }
                                ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas1 = childAdapter.getGroups();
                                String extraText = "";
                                if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                    extraText = "*" + (childrenBeas1.size()-1);
                                }
                                childrenBeann.setName(childAdapter.getGroups().get(0).getParentName()+extraText);
                                childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                selectedItems.add(childrenBeann);
                                selectedAdapter.setNewData(selectedItems);
                                selectedAdapter.notifyDataSetChanged();
                            }
                            childAdapter.notifyDataSetChanged();
                            // Returning false leaves the click to the ExpandableListView's default
                            // handling after the flags and chips are updated.
                            return false;
                        }
                    });

                    // 设置子项点击监听
                    childList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                            // Turning a row off removes its own chip and any chip whose code
                            // equals the row's parentCode, so a group chip covering the row goes
                            // too.
                            if(childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).isIsclick()){
                                childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).setIsclick(false);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if (item.getCode().equals(childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).getCode()) || item.getCode().equals(childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).getParentCode())) {
                                        iterator.remove();
                                    }
                                }
                            }else{
                                // Turning a row on adds a plain chip, with no count suffix, whose
                                // parentCode is the group code.
                                childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).setIsclick(true);
                                ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                childrenBeann.setName(childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).getName());
                                childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getChildren().get(childPosition).getCode());
                                childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getCode());
                                selectedItems.add(childrenBeann);
                            }
                            childAdapter.notifyDataSetChanged();
                            // Flags of the tapped group's child rows; a single false means the
                            // group is only partly chosen.
                            List<Boolean> collect = childAdapter.getGroups().get(groupPosition).getChildren().stream().map(ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe::isIsclick).collect(Collectors.toList());
                            if(collect.contains(false)){
                                childAdapter.getGroups().get(0).setIsclick(false);
                                childAdapter.getGroups().get(groupPosition).setIsclick(false);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    // Removes chips whose name equals the group's name or whose
                                    // code equals row 0's code, the whole-entry chip, before chips
                                    // are rebuilt from the flags below.
                                    if (item.getName().equals(childAdapter.getGroups().get(groupPosition).getName()) || childAdapter.getGroups().get(0).getCode().equals(item.getCode())) {
                                        iterator.remove();
                                    }
                                }
                                // Codes are captured once and both loops test against this
                                // snapshot. E.g. with rows [x, y] where only x is on and x has no
                                // chip, x gets a chip with the group code as parentCode.
                                List<String> code = selectedItems.stream().map(ScreenBean.DataBean.ChildrenBean::getCode).collect(Collectors.toList());
                                for (int i = 0; i < childAdapter.getGroups().get(groupPosition).getChildren().size(); i++) {
                                    if(!code.contains(childAdapter.getGroups().get(groupPosition).getChildren().get(i).getCode()) && childAdapter.getGroups().get(groupPosition).getChildren().get(i).isIsclick()){
                                        ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                        childrenBeann.setName(childAdapter.getGroups().get(groupPosition).getChildren().get(i).getName());
                                        childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getChildren().get(i).getCode());
                                        childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getCode());
                                        selectedItems.add(childrenBeann);
                                    }
                                }
                                // Then each other selected group of the entry without a chip gets
                                // a group chip; the group just turned off is skipped because its
                                // flag is now false.
                                for (int i = 0; i < childAdapter.getGroups().size(); i++){
                                    if(!code.contains(childAdapter.getGroups().get(i).getCode()) && childAdapter.getGroups().get(i).isIsclick()){
                                        if(childAdapter.getGroups().get(i).getName().equals("全部")){
                                            break;
                                        }
                                        ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                        List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = childAdapter.getGroups().get(i).getChildren();
                                        String extraText = "";
                                        if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                            extraText = "*" + childrenBeas1.size();
                                        }
                                        childrenBeann.setName(childAdapter.getGroups().get(i).getName()+extraText);
                                        childrenBeann.setCode(childAdapter.getGroups().get(i).getCode());
                                        childrenBeann.setParentCode(childAdapter.getGroups().get(0).getParentCode());
                                        selectedItems.add(childrenBeann);
                                    }
                                }
                            }else{
                                // All child rows on: the group is turned on and its child chips,
                                // found by parentCode equal to the group code, are replaced by one
                                // group chip, e.g. three rows give "name*3". This chip's
                                // parentCode is the group's own parentCode rather than row 0's.
                                childAdapter.getGroups().get(groupPosition).setIsclick(true);
                                Iterator<ScreenBean.DataBean.ChildrenBean> iterator = selectedItems.iterator();
                                while (iterator.hasNext()) {
                                    ScreenBean.DataBean.ChildrenBean item = iterator.next();
                                    if(item.getParentCode().equals(childAdapter.getGroups().get(groupPosition).getCode())){
                                        iterator.remove();
                                    }
                                }
                                ScreenBean.DataBean.ChildrenBean childrenBeann = new ScreenBean.DataBean.ChildrenBean();
                                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe> childrenBeas1 = childAdapter.getGroups().get(groupPosition).getChildren();
                                String extraText1 = "";
                                if (childrenBeas1 != null && childrenBeas1.size() > 0) {
                                    extraText1 = "*" + childrenBeas1.size();
                                }
                                childrenBeann.setName(childAdapter.getGroups().get(groupPosition).getName()+extraText1);
                                childrenBeann.setCode(childAdapter.getGroups().get(groupPosition).getCode());
                                childrenBeann.setParentCode(childAdapter.getGroups().get(groupPosition).getParentCode());
                                selectedItems.add(childrenBeann);
                                // Same whole-entry test as in the group handlers: when no real
                                // group is off, all chips whose parentCode matches row 0's are
                                // replaced by one chip with the entry code as code and parentCode.
                                List<Boolean> collect1 = childAdapter.getGroups().stream().map(ScreenBean.DataBean.ChildrenBean.ChildrenBea::isIsclick).collect(Collectors.toList());
                                collect1.remove(0);
                                if(!collect1.contains(false)) {
                                    childAdapter.getGroups().get(0).setIsclick(true);
                                    Iterator<ScreenBean.DataBean.ChildrenBean> iterator1 = selectedItems.iterator();
                                    while (iterator1.hasNext()) {
                                        ScreenBean.DataBean.ChildrenBean item = iterator1.next();
                                        if (item.getParentCode().equals(childAdapter.getGroups().get(0).getParentCode())) {
                                            iterator1.remove();
                                        }
                                    }
                                    ScreenBean.DataBean.ChildrenBean childrenBeann1 = new ScreenBean.DataBean.ChildrenBean();
                                    List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenBeas2 = childAdapter.getGroups();
                                    String extraText2 = "";
                                    if (childrenBeas2 != null && childrenBeas2.size() > 0) {
                                        // The "全部" row is not counted; [全部, A, B] gives
                                        // "*2".
                                        extraText2 = "*" + (childrenBeas2.size()-1);
                                    }
                                    childrenBeann1.setName(childAdapter.getGroups().get(0).getParentName()+extraText2);
                                    childrenBeann1.setCode(childAdapter.getGroups().get(0).getParentCode());
                                    childrenBeann1.setParentCode(childAdapter.getGroups().get(0).getParentCode());
                                    selectedItems.add(childrenBeann1);
                                }
                            }
                            childAdapter.notifyDataSetChanged();
                            selectedAdapter.setNewData(selectedItems);
                            selectedAdapter.notifyDataSetChanged();
                            return false;
                        }
                    });

                    // 去掉子类别显示的指示器
                    childList.setGroupIndicator(null);
                    childList.setDivider(null);
                }
                // Runs whether or not the first tab had entries: the list receives childAdapter
                // and every group is expanded so child rows show without a tap.
                topAdapter.notifyDataSetChanged();
                parentAdapter.notifyDataSetChanged();
                childList.setAdapter(childAdapter);
                // The count is read right after setAdapter, when no group is expanded yet, so it
                // equals the number of groups; it is captured before the loop because expanding
                // changes it.
                int groupCount = childList.getCount();
                for (int i = 0; i < groupCount; i++) {
                    childList.expandGroup(i);
                }
            }
            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }
            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });


    }

    /**
     * Sends the codes of the current chips, in chip order, as the saved choice: a whole-entry chip
     * contributes the entry code, a group chip the group code and a child chip the child code.
     * With no chips it only shows a toast and sends nothing.
     */
    private void submitSelection() {
        List<String> codes = selectedItems.stream()
                .map(ScreenBean.DataBean.ChildrenBean::getCode)
                .collect(Collectors.toList());
        if(codes.size() == 0){
            ToastUtil.toastLongMessage("请选择动态类型");
            return;
        }
        SaveScreenBean saveScreenBean2 = new SaveScreenBean(codes);
        HttpGetMessage.getInstance().savedynamic(saveScreenBean2, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean messageBean) {
                ToastUtil.toastLongMessage("设置成功");
                // On success an empty string is posted on the default EventBus before the screen
                // closes; any subscriber for String events on that bus receives it.
                org.greenrobot.eventbus.EventBus.getDefault().post("");
                finish();
            }
            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }
            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

    }


    private void exitPage() {
        finish();
    }

    /**
     * Binds each field to its view in activity_set_screen; the names differ from the ids, e.g. the
     * group list is right_recyc, the left menu left_recyc and the chip strip click_recyc.
     */
    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        parentRecycler = findViewById(R.id.left_recyc);
        childList = findViewById(R.id.right_recyc);
        selectedRecycler = findViewById(R.id.click_recyc);
        clearIcon = findViewById(R.id.clear_img);
        clearText = findViewById(R.id.clear_txt);
        submitButton = findViewById(R.id.pageoneput);
        topRecycler = findViewById(R.id.top_recycview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key is swallowed only on key-down and only when ActivityCollector lists a single
     * activity, so the last open screen cannot be closed with back; every other key event, and
     * back with more screens open, goes to the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //禁用返回键
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (ActivityCollector.activities.size() == 1) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
