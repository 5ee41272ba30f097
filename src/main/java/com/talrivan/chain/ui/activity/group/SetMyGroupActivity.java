/*
 * Shows the user's group tree and a bottom dialog for checking dynamic type codes in a
 * three-column tree, then submits them for one tree node or, in one-click mode, for all groups.
 * The group list comes from getBusinessTree and is flattened into groupItems for SetTreeAdapter. A
 * SETING_DYN click event carrying a Node opens the dialog for that node, while the set label opens
 * a confirmation that opens it in one-click mode. The dialog has two tabs, tab 0 showing
 * negativeItems and tab 1 justItems, and renderTree spreads the chosen tab's beans across three
 * GroupScreenAdapter columns. Check state lives in the setting field of those shared beans, so it
 * survives tab switches until a load replaces the lists. On confirm, the codes checked in both
 * tabs are merged into dynamicTypeCodes and submitted, and success closes the dialog and reloads
 * the group tree.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.view.BoldTextView3;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.tree.Node;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;
import app.home.adapter.GroupScreenAdapter;
import app.adapter.v4.SetTreeAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置我的群组界面
 */
public class SetMyGroupActivity extends BaseActivity {
    public ImageView backIcon;
    /**
     * Made visible when the group tree request returns no items; nothing in this class hides it
     * again.
     */
    public ConstraintLayout notValidLayout;
    public TextView setLabel;
    public RecyclerView groupRecyclerView;
    /**
     * Replaced by a new SetTreeAdapter on each successful reloadGroupTree; the one built in
     * initViews starts over the still empty groupItems.
     */
    public SetTreeAdapter groupAdapter;
    /**
     * Level-1, level-2 and level-3 columns of the dialog tree; a click in any column can change
     * bean settings shown in the other two.
     */
    public RecyclerView firstMonitorList;
    public RecyclerView secondMonitorList;
    public RecyclerView thirdMonitorList;
    public GroupScreenAdapter firstAdapter;
    public GroupScreenAdapter secondAdapter;
    public GroupScreenAdapter thirdAdapter;
    /**
     * Rebuilt, with new adapters and listeners, every time buildMonitorDialog runs.
     */
    public Dialog monitorDialog;  //监测维度列表dialog
    public Dialog commonTipDialog;  //直接修改并同步所有群组的 动态类型
    /**
     * 0 is the tab showing negativeItems, 1 the tab showing justItems; the tab handlers read the
     * old value to decide which code list to save before switching.
     */
    public int selectTab;  //记录选择的tab
    /**
     * Flattened group list, each top-level item followed by its children, cleared and rebuilt on
     * every successful reload.
     */
    public List<MyGroupListBean.DataBean> groupItems = new ArrayList<MyGroupListBean.DataBean>();
    /**
     * Receives the id of each child added in reloadGroupTree, as a string.
     */
    public ArrayList<String> groupIds = new ArrayList<String>();
    /**
     * Trees for the two tabs, replaced as whole lists by loadDictSetting or loadOneDictTree; the
     * column click handlers write checks into these same bean objects.
     */
    public List<GroupScreenBean.ChildrenBea> negativeItems = new ArrayList<>();
    public List<GroupScreenBean.ChildrenBea> justItems = new ArrayList<>();
    /**
     * Codes checked on tab 0, saved when the user leaves tab 0; after a confirm it holds the
     * merged list of both tabs that submitSettings sends.
     */
    public ArrayList<String> dynamicTypeCodes = new ArrayList<>();//记录动态code
    /**
     * Holds the tab 1 codes. It is filled when the user leaves tab 1 or confirms.
     */
    public ArrayList<String> dynamicTypeCodes2 = new ArrayList<>();//记录动态code 2


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_group;
    }

    @Override
    public void initViews() {
        backIcon = findViewById(R.id.iv_back);
        notValidLayout = findViewById(R.id.ctl_not_val);
        setLabel = findViewById(R.id.tv_set);
        groupRecyclerView = findViewById(R.id.mRecyclerView);

        LinearLayoutManager manage = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manage.setAutoMeasureEnabled(true);
        groupRecyclerView.setLayoutManager(manage);
        groupRecyclerView.setHasFixedSize(true);
        //动画时间
        groupRecyclerView.getItemAnimator().setAddDuration(300);
        groupRecyclerView.getItemAnimator().setRemoveDuration(300);
        try {
            // groupItems is empty here, so the tree is blank until reloadGroupTree installs a new
            // adapter; unlike that path, an IllegalAccessException here is rethrown as a
            // RuntimeException.
            groupAdapter = new SetTreeAdapter(groupRecyclerView, SetMyGroupActivity.this, groupItems, groupItems.size());
            groupRecyclerView.setAdapter(groupAdapter);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        //设置tab列表
        buildMonitorDialog();
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens a confirmation; one-click mode begins when its confirm button is
                // pressed.
                showCommonTip("设置后，动态类型将同步至全部群组，\n原先设置的群组动态类型将被覆盖");
            }
        });
    }

    /**
     * Creates a fresh bottom dialog at full display width, builds its three column adapters and
     * wires tab, reset, confirm and item clicks. Each call replaces monitorDialog and the adapter
     * fields and empties both code lists, so selections not yet submitted are dropped. The columns
     * stay empty until renderTree fills them from a loaded tree.
     */
    public final void buildMonitorDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_add_monitor, null);
        //自定义Dialog的样式加载在其构造函数里面
        monitorDialog = new Dialog(this, R.style.no_animation_dialog);
        monitorDialog.setContentView(v);
        monitorDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = monitorDialog.getWindow().getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        monitorDialog.getWindow().setAttributes(lp);
        BoldTextView3 nav_monitor = v.findViewById(R.id.tv_nav);
        BoldTextView3 just_boint = v.findViewById(R.id.tv_just);

        // The dialog always opens styled with tab 0 selected; the tab and reset handlers reapply
        // the same colour, background and stroke pairs.
        nav_monitor.setTextColor(getResources().getColor(R.color.text_today_check));
        nav_monitor.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
        just_boint.setTextColor(getResources().getColor(R.color.grey));
        just_boint.setBackground(null);

        nav_monitor.setStrokeWidth(0.9f);
        just_boint.setStrokeWidth(0.3f);

        TextView sureText = v.findViewById(R.id.tv_settype_sure);
        ImageView closeIcon = v.findViewById(R.id.iv_close);
        TextView resetText = v.findViewById(R.id.tv_settype_reset);

        firstMonitorList = v.findViewById(R.id.recyclerView_monitor1);
        secondMonitorList = v.findViewById(R.id.recyclerView_monitor2);
        thirdMonitorList = v.findViewById(R.id.recyclerView_monitor3);


        firstAdapter = new GroupScreenAdapter();
        firstMonitorList.setLayoutManager(new LinearLayoutManager(this));
        firstMonitorList.setAdapter(firstAdapter);
        // Each adapter gets its own style number, 1 to 3, in column order.
        firstAdapter.setStyle(1);

        secondAdapter = new GroupScreenAdapter();
        secondMonitorList.setLayoutManager(new LinearLayoutManager(this));
        secondMonitorList.setAdapter(secondAdapter);
        secondAdapter.setStyle(2);

        thirdAdapter = new GroupScreenAdapter();
        thirdMonitorList.setLayoutManager(new LinearLayoutManager(this));
        thirdMonitorList.setAdapter(thirdAdapter);
        thirdAdapter.setStyle(3);

        // A rebuilt dialog starts with no codes gathered from an earlier one.
        dynamicTypeCodes.clear();
        dynamicTypeCodes2.clear();

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorDialog.dismiss();
            }
        });

        nav_monitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换前保存另一个tab的已选code
                if (selectTab == 1) {
                    // Checks are copied only when leaving tab 1; clicking the tab that is already
                    // active skips the save and just re-renders it.
                    dynamicTypeCodes2.clear();

                    dynamicTypeCodes2.addAll(firstAdapter.getCheckedCodes());
                    dynamicTypeCodes2.addAll(secondAdapter.getCheckedCodes());
                    dynamicTypeCodes2.addAll(thirdAdapter.getCheckedCodes());
                }
                selectTab = 0;

                // Re-rendering reuses the negativeItems beans, so checks made earlier on this tab
                // reappear from their setting values.
                renderTree(negativeItems, true);

                nav_monitor.setTextColor(getResources().getColor(R.color.text_today_check));
                nav_monitor.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                nav_monitor.setStrokeWidth(0.9f);

                just_boint.setTextColor(getResources().getColor(R.color.grey));
                just_boint.setBackground(null);
                just_boint.setStrokeWidth(0.1f);
            }
        });

        just_boint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换前保存另一个tab的已选code
                if (selectTab == 0) {
                    // Tab 0's checks must be read now, because rendering justItems below puts tab
                    // 1's beans into the same three adapters.
                    dynamicTypeCodes.clear();

                    dynamicTypeCodes.addAll(firstAdapter.getCheckedCodes());
                    dynamicTypeCodes.addAll(secondAdapter.getCheckedCodes());
                    dynamicTypeCodes.addAll(thirdAdapter.getCheckedCodes());
                }
                selectTab = 1;

                // The columns now show justItems; any checks made on tab 1 earlier come back from
                // those beans.
                renderTree(justItems, true);

                just_boint.setTextColor(getResources().getColor(R.color.text_today_check));
                just_boint.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                just_boint.setStrokeWidth(0.9f);

                nav_monitor.setTextColor(getResources().getColor(R.color.grey));
                nav_monitor.setBackground(null);
                nav_monitor.setStrokeWidth(0.1f);
            }
        });

        //重置：清空已选并重新加载字典树
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties both code lists and returns to tab 0, then reloads from the
                // server, so the columns show the returned settings rather than an empty tree.
                dynamicTypeCodes.clear();
                dynamicTypeCodes2.clear();
                selectTab = 0;

                nav_monitor.setTextColor(getResources().getColor(R.color.text_today_check));
                nav_monitor.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                nav_monitor.setStrokeWidth(0.9f);

                just_boint.setTextColor(getResources().getColor(R.color.grey));
                just_boint.setBackground(null);
                just_boint.setStrokeWidth(0.1f);

                // The mode picks the source: the settings of the clicked node through
                // beforeDynamicCode, or the one-click tree.
                if (!OneClickSetting) {
                    //重新获取当前群组的字典设置
                    loadDictSetting(beforeDynamicCode);
                } else {
                    //一键设置时重新获取字典树
                    loadOneDictTree();
                }
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据tab判断 点击确认时取哪个列表数据
                if (selectTab == 1) {
                    // On tab 1 the current checks go to dynamicTypeCodes2. On tab 0 they replace
                    // dynamicTypeCodes, and dynamicTypeCodes2 is read from the tab 1 tree.
                    dynamicTypeCodes.removeAll(dynamicTypeCodes2);
                    // The removeAll above drops tab 1 codes merged by an earlier confirm, so
                    // repeating confirm does not duplicate them. Example: tab 0 saved [a, b]; a
                    // first confirm with [x] gives [a, b, x]; if the dialog stays open and confirm
                    // is pressed with [x, y], removeAll leaves [a, b] and the result is [a, b, x,
                    // y].
                    dynamicTypeCodes2.clear();
                    dynamicTypeCodes2.addAll(firstAdapter.getCheckedCodes());
                    dynamicTypeCodes2.addAll(secondAdapter.getCheckedCodes());
                    dynamicTypeCodes2.addAll(thirdAdapter.getCheckedCodes());

                } else {
                    dynamicTypeCodes.clear();
                    dynamicTypeCodes.addAll(firstAdapter.getCheckedCodes());
                    dynamicTypeCodes.addAll(secondAdapter.getCheckedCodes());
                    dynamicTypeCodes.addAll(thirdAdapter.getCheckedCodes());
                    // With justItems rendered, the adapters hold tab 1's beans, whose setting
                    // values carry the checks made on that tab.
                    renderTree(justItems, true);
                    dynamicTypeCodes2.clear();
                    dynamicTypeCodes2.addAll(firstAdapter.getCheckedCodes());
                    dynamicTypeCodes2.addAll(secondAdapter.getCheckedCodes());
                    dynamicTypeCodes2.addAll(thirdAdapter.getCheckedCodes());
                    // Tab 0 is rendered again so the open dialog matches selectTab 0 and shows the
                    // tab the user is on.
                    renderTree(negativeItems, true);
                }
                //每次点击确定就 全量追加
                dynamicTypeCodes.addAll(dynamicTypeCodes2);
                Log.d("dynamicTypeCodes2", dynamicTypeCodes.size() + "---" + dynamicTypeCodes2);

                //是否一键设置
                submitSettings(OneClickSetting);

            }
        });


        // Level-1 click: toggles the item by reading the adapter's settings map rather than the
        // bean, then pushes the new value down to every level-2 child and level-3 grandchild.
        // Example: an item whose map value is "1" becomes "0", and so does each of its
        // descendants.
        firstAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> data = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                // A missing map entry counts as unchecked, so the first click on an item checks
                // it.
                if (firstAdapter.settings.get(data.get(position).getCode()) != null
                        && firstAdapter.settings.get(data.get(position).getCode()).equals("1")) {
                    data.get(position).setSetting("0");
                } else {
                    data.get(position).setSetting("1");
                }

                // This column's map is written directly here; the other two columns rebuild theirs
                // through initSettings below.
                firstAdapter.settings.put(data.get(position).getCode(), data.get(position).getSetting());

                for (int i = 0; data.get(position).getChildren() != null && i < data.get(position).getChildren().size(); i++) {
                    // For the item at position 0 the level-2 column scrolls to its first child;
                    // for any other item it scrolls to the last child.
                    if (position == 0) {
                        if (i == 0)
                            secondMonitorList.scrollToPosition(secondAdapter.getItemPosition(data.get(position).getChildren().get(i)));
                    } else {
                        if (i == data.get(position).getChildren().size() - 1)
                            secondMonitorList.scrollToPosition(secondAdapter.getItemPosition(data.get(position).getChildren().get(i)));
                    }

                    // Each child and grandchild copies the parent's new state, and the level-3
                    // column scrolls to the last grandchild of each child.
                    if (data.get(position).getSetting() != null && data.get(position).getSetting().equals("1")) {

                        data.get(position).getChildren().get(i).setSetting("1");

                        for (int j = 0; j < data.get(position).getChildren().get(i).getChildren().size(); j++) {
                            data.get(position).getChildren().get(i).getChildren().get(j).setSetting("1");

                            if (j == data.get(position).getChildren().get(i).getChildren().size() - 1) {
                                thirdMonitorList.scrollToPosition(thirdAdapter.getItemPosition(data.get(position).getChildren().get(i).getChildren().get(j)));
                            }
                        }
                    } else {

                        data.get(position).getChildren().get(i).setSetting("0");

                        for (int j = 0; j < data.get(position).getChildren().get(i).getChildren().size(); j++) {
                            data.get(position).getChildren().get(i).getChildren().get(j).setSetting("0");

                            if (j == data.get(position).getChildren().get(i).getChildren().size() - 1) {
                                thirdMonitorList.scrollToPosition(thirdAdapter.getItemPosition(data.get(position).getChildren().get(i).getChildren().get(j)));
                            }
                        }

                    }

                }

                // Only the level-2 and level-3 columns rebuild their maps; this column's map was
                // already updated above.
                firstAdapter.notifyDataSetChanged();

                secondAdapter.initSettings();
                secondAdapter.notifyDataSetChanged();

                thirdAdapter.initSettings();
                thirdAdapter.notifyDataSetChanged();

            }
        });

        // Level-2 click: toggles through secondAdapter's map. Unchecking also clears the level-1
        // parent, found by matching its code to parentCode; checking sets that parent only when
        // every one of its children is now "1". Example: parent A with children B "1" and C "0";
        // clicking C makes C "1", all children are "1", so A becomes "1".
        secondAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> data = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();

                if (secondAdapter.settings.get(data.get(position).getCode()) != null
                        && secondAdapter.settings.get(data.get(position).getCode()).equals("1")) {

                    data.get(position).setSetting("0");

                    // The parent lookup scans by code and stops at the first match.
                    for (int i = 0; i < firstAdapter.getData().size(); i++) {
                        if (firstAdapter.getData().get(i).getCode().equals(data.get(position).getParentCode())) {
                            firstAdapter.getData().get(i).setSetting("0");
                            break;
                        }
                    }

                } else {
                    data.get(position).setSetting("1");

                    for (int i = 0; i < firstAdapter.getData().size(); i++) {
                        if (firstAdapter.getData().get(i).getCode().equals(data.get(position).getParentCode())) {
                            boolean all = true;
                            // A null setting counts as unchecked, so one such child keeps the
                            // parent from being set.
                            for (int j = 0; j < firstAdapter.getData().get(i).getChildren().size(); j++) {
                                if (firstAdapter.getData().get(i).getChildren().get(j).getSetting() == null || !firstAdapter.getData().get(i).getChildren().get(j).getSetting().equals("1")) {
                                    all = false;
                                }
                            }
                            if (all) {
                                firstAdapter.getData().get(i).setSetting("1");
                            }
                            break;
                        }
                    }

                }

                secondAdapter.settings.put(data.get(position).getCode(), data.get(position).getSetting());

                // Level-3 children take the new state. On uncheck each child goes to "0" and the
                // level-1 parent is cleared too; on check the level-3 column scrolls to the last
                // child.
                for (int i = 0; i < data.get(position).getChildren().size(); i++) {
                    if (data.get(position).getSetting() == null || !data.get(position).getSetting().equals("1")) {

                        data.get(position).getChildren().get(i).setSetting("0");

                        for (int j = 0; j < firstAdapter.getData().size(); j++) {
                            if (firstAdapter.getData().get(j).getCode().equals(data.get(position).getParentCode())) {
                                firstAdapter.getData().get(j).setSetting("0");
                                break;
                            }
                        }

                    } else {

                        data.get(position).getChildren().get(i).setSetting("1");

                        if (i == data.get(position).getChildren().size() - 1) {
                            thirdMonitorList.scrollToPosition(thirdAdapter.getItemPosition(data.get(position).getChildren().get(i)));
                        }

                    }
                }


                // All three maps are rebuilt because this handler changed beans in every column.
                firstAdapter.initSettings();
                firstAdapter.notifyDataSetChanged();

                secondAdapter.initSettings();
                secondAdapter.notifyDataSetChanged();

                thirdAdapter.initSettings();
                thirdAdapter.notifyDataSetChanged();

            }
        });

        // Level-3 click: same toggle rule through thirdAdapter's map, carried two levels up.
        // Unchecking clears the level-2 parent and its level-1 parent; checking sets the level-2
        // parent when all its children are "1", then the level-1 grandparent when all of its
        // children are "1". Example: B has c1 "1" and c2 "0", and A has children B and D "1";
        // clicking c2 sets c2, B and A to "1".
        thirdAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> data = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();


                if (thirdAdapter.settings.get(data.get(position).getCode()) != null
                        && thirdAdapter.settings.get(data.get(position).getCode()).equals("1")) {

                    data.get(position).setSetting("0");

                    // This scan has no break, so every level-2 entry whose code matches parentCode
                    // is cleared.
                    for (int i = 0; i < secondAdapter.getData().size(); i++) {
                        if (secondAdapter.getData().get(i).getCode().equals(data.get(position).getParentCode())) {

                            secondAdapter.getData().get(i).setSetting("0");

                            for (int j = 0; j < firstAdapter.getData().size(); j++) {
                                if (secondAdapter.getData().get(i).getParentCode().equals(firstAdapter.getData().get(j).getCode())) {

                                    firstAdapter.getData().get(j).setSetting("0");
                                    break;

                                }
                            }

                        }
                    }
                } else {

                    data.get(position).setSetting("1");

                    for (int i = 0; i < secondAdapter.getData().size(); i++) {
                        if (secondAdapter.getData().get(i).getCode().equals(data.get(position).getParentCode())) {

                            boolean all = true;

                            for (int j = 0; j < secondAdapter.getData().get(i).getChildren().size(); j++) {
                                if (secondAdapter.getData().get(i).getChildren().get(j).getSetting() == null || !secondAdapter.getData().get(i).getChildren().get(j).getSetting().equals("1")) {
                                    all = false;
                                }
                            }

                            if (all) {
                                secondAdapter.getData().get(i).setSetting("1");
                            }

                            for (int j = 0; j < firstAdapter.getData().size(); j++) {
                                if (firstAdapter.getData().get(j).getCode().equals(secondAdapter.getData().get(i).getParentCode())) {

                                    // The same flag is reused for the grandparent check, which
                                    // looks at every child of the level-1 item.
                                    all = true;
                                    for (int k = 0; k < firstAdapter.getData().get(j).getChildren().size(); k++) {
                                        if (firstAdapter.getData().get(j).getChildren().get(k).getSetting() == null || !firstAdapter.getData().get(j).getChildren().get(k).getSetting().equals("1")) {
                                            all = false;
                                        }
                                    }
                                    if (all) {

                                        firstAdapter.getData().get(j).setSetting("1");

                                    }

                                    break;

                                }
                            }

                        }
                    }

                }

                // thirdAdapter.settings is not written directly in this handler; it is refreshed
                // only through initSettings here.
                firstAdapter.initSettings();
                firstAdapter.notifyDataSetChanged();

                secondAdapter.initSettings();
                secondAdapter.notifyDataSetChanged();

                thirdAdapter.initSettings();
                thirdAdapter.notifyDataSetChanged();

            }
        });


    }


    /**
     * Fetches the group tree, flattens its first two levels into groupItems and installs a new
     * SetTreeAdapter; errors and failures are ignored, so the current list stays on screen.
     */
    public final void reloadGroupTree() {
        HttpGetMessage.getInstance().getBusinessTree("", "", new ModelCallback<MyGroupListBean>() {
            @Override
            public void onSuccess(MyGroupListBean data) {
                // An empty result shows the not-valid layout but does not return, so an adapter
                // over the empty list is still installed.
                if (data.getData().size() == 0) {
                    notValidLayout.setVisibility(View.VISIBLE);
                }
                // Cleared so a repeated reload replaces the items instead of appending duplicates.
                groupItems.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    List<MyGroupListBean.DataBean> child = data.getData().get(i).getChildren();
                    groupItems.add(data.getData().get(i));
                    for (int j = 0; j < child.size(); j++) {
                        // A child's title gets its org number appended unless that number starts
                        // with "0". Example: title Sales with orgNum 12 becomes Sales(12); with
                        // orgNum 012 it stays Sales.
                        if (child.get(j).getOrgNum().startsWith("0")) {
                            child.get(j).setTitle(child.get(j).getTitle());
                        } else {
                            child.get(j).setTitle(child.get(j).getTitle() + "(" + child.get(j).getOrgNum() + ")");
                        }

                        groupIds.add(child.get(j).getId() + "");
                        groupItems.add(child.get(j));
                    }
                }
                Log.d("mData--", groupItems.toString());
                try {
                    // The adapter is rebuilt rather than notified, since its constructor takes the
                    // list and its size; here an IllegalAccessException is only printed.
                    groupAdapter = new SetTreeAdapter(groupRecyclerView, SetMyGroupActivity.this, groupItems, groupItems.size());
                    groupRecyclerView.setAdapter(groupAdapter);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }


    /**
     * Loads the dialog tree for one group node id, replaces both tab lists with the response and
     * renders tab 0; checks held in the old beans are lost. Errors and failures only show a toast.
     */
    public final void loadDictSetting(String dicId) {
        HttpGetMessage.getInstance().getDictTreeSetting(dicId, new ModelCallback<GroupScreenBean>() {
            @Override
            public void onSuccess(GroupScreenBean data) {
                Log.i("dong", data.getData().toString());
                // New list objects replace the old ones, so renderTree and the tab handlers read
                // the fresh beans from here on.
                negativeItems = data.getData().getNegative();
                justItems = data.getData().getJust();
                renderTree(negativeItems, true);

            }

            @Override
            public void onError(String e) {
                ToastUtil.toastLongMessage(e);
            }

            @Override
            public void onFailure(String e) {
                ToastUtil.toastLongMessage(e);
            }
        });
    }


    /**
     * Id of the tree node from the last SETING_DYN event; reset reloads with it and submitSettings
     * targets typeSetting with it. Empty until such an event arrives.
     */
    public String beforeDynamicCode = "";
    /**
     * Selects the one-click paths for reset and submit; set true when the tip dialog is confirmed
     * and false on a SETING_DYN event.
     */
    public boolean OneClickSetting = false;

    /**
     * Opens the dialog for a single group when a SETING_DYN event arrives; event.data is cast to
     * Node without a type check.
     */
    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);

        if (event.type == ClickEvent.EventType.SETING_DYN) {
            //获取点击的树结构的id
            Node item = (Node) event.data;
            beforeDynamicCode = String.valueOf(item.getId());
            // The request starts before buildMonitorDialog replaces the adapters; its callback
            // renders into whichever adapters the fields hold when it runs.
            loadDictSetting(beforeDynamicCode);

            OneClickSetting = false;
            selectTab = 0;  //默认选中第一个tab
            buildMonitorDialog();
            if (monitorDialog != null)
                monitorDialog.show();
        }

    }

    /**
     * Works like loadDictSetting but fetches the tree used for the one-click setting and takes no
     * node id.
     */
    public final void loadOneDictTree() {
        HttpGetMessage.getInstance().getOneDictTree(new ModelCallback<GroupScreenBean>() {
            @Override
            public void onSuccess(GroupScreenBean data) {
                Log.i("dong", data.getData().toString());
                negativeItems = data.getData().getNegative();
                justItems = data.getData().getJust();
                renderTree(negativeItems, true);

            }

            @Override
            public void onError(String e) {
                ToastUtil.toastLongMessage(e);
            }

            @Override
            public void onFailure(String e) {
                ToastUtil.toastLongMessage(e);
            }
        });
    }


    /**
     * Sends dynamicTypeCodes either to the one-click endpoint for all groups or to typeSetting for
     * beforeDynamicCode. The parameter shadows the field of the same name, and the confirm handler
     * passes that field.
     */
    public final void submitSettings(boolean OneClickSetting) {
        // An empty merged list stops here with a toast and leaves the dialog open; codes from
        // either tab count, so one checked code on any tab is enough.
        if (dynamicTypeCodes.size() == 0) {
            showToast("请至少设置一个指标");
            return;
        }
        if (OneClickSetting) {
            HttpGetMessage.getInstance().OneClickSetting(dynamicTypeCodes, new ModelCallback<CardPrivacyBean>() {
                @Override
                public void onSuccess(CardPrivacyBean createGroupBean) {
                    // Success closes the dialog and reloads the group tree so the new settings
                    // show.
                    showToast("设置成功");
                    monitorDialog.dismiss();
                    reloadGroupTree();  //重新获取我的群组

                }

                @Override
                public void onError(String e) {
                    // Error messages containing "10-2" are passed to WebViewActivity.extracted.
                    // Any other error leaves the dialog open and shows the message.
                    if (e.contains("10-2")) {
                        WebViewActivity.extracted(SetMyGroupActivity.this, e);
                    } else {
                        ToastUtil.toastLongMessage(e);
                    }
                }

                @Override
                public void onFailure(String e) {
                    // A failure shows the message and closes the dialog, and the checked codes stay
                    // in the lists.
                    ToastUtil.toastLongMessage(e);
                    monitorDialog.dismiss();
                }
            });
        } else {
            //按群组树id设置
            HttpGetMessage.getInstance().typeSetting(beforeDynamicCode, dynamicTypeCodes, new ModelCallback<CardPrivacyBean>() {
                @Override
                public void onSuccess(CardPrivacyBean createGroupBean) {
                    showToast("设置成功");
                    monitorDialog.dismiss();
                    reloadGroupTree();  //重新获取我的群组
                }

                @Override
                public void onError(String e) {
                    // Same error split as the one-click path: "10-2" errors go to
                    // WebViewActivity.extracted, others become a toast.
                    if (e.contains("10-2")) {
                        WebViewActivity.extracted(SetMyGroupActivity.this, e);
                    } else {
                        ToastUtil.toastLongMessage(e);
                    }

                }

                @Override
                public void onFailure(String e) {
                    ToastUtil.toastLongMessage(e);
                    monitorDialog.dismiss();
                }
            });
        }


    }

    /**
     * @param data        要渲染的tree数据
     */
    public final void renderTree(List<GroupScreenBean.ChildrenBea> data, boolean isNavStatus) {
        // Splits a tab's tree into three columns: firstAdapter gets the children of each top item,
        // secondAdapter their children, thirdAdapter one level deeper, so the top items are never
        // shown. It then derives parent checks from their children and refreshes all three
        // adapters.
        Log.d("dataBeans", data.size() + "");
        List<GroupScreenBean.ChildrenBea> dataBeans = new ArrayList<>();
        // Only the top-level list is copied; the child beans are shared with negativeItems or
        // justItems, so checks made in the columns persist in them.
        dataBeans.addAll(data);

        // Empty input clears all three columns so no rows from the other tab remain.
        if (dataBeans.size() == 0) {
            firstAdapter.setNewData(dataBeans);
            firstAdapter.notifyDataSetChanged();

            Log.d("dataBeans--add", dataBeans.size() + "--");

            dataBeans = new ArrayList<>();
            secondAdapter.setNewData(dataBeans);
            secondAdapter.notifyDataSetChanged();

            thirdAdapter.setNewData(dataBeans);
            thirdAdapter.notifyDataSetChanged();
        } else {
            //按级别收集一、二、三级数据
            List<GroupScreenBean.ChildrenBea> dataBeans2 = new ArrayList<>();
            List<GroupScreenBean.ChildrenBea> dataBeans3 = new ArrayList<>();
            List<GroupScreenBean.ChildrenBea> dataBeans4 = new ArrayList<>();

            for (int i = 0; i < dataBeans.size(); i++) {
                // Top items without children add nothing to any column.
                if (dataBeans.get(i).getChildren() != null && dataBeans.get(i).getChildren().size() > 0) {

                    // Only the first child of the first top item that has children is marked
                    // clicked. Later siblings that have children of their own
                    // are marked not clicked.
                    if (dataBeans2.isEmpty()) {
                        dataBeans.get(i).getChildren().get(0).setIsclick(true);
                    }

                    for (int j = 0; j < dataBeans.get(i).getChildren().size(); j++) {
                        // Only level-1 items that have children contribute to the third column; a
                        // childless one still appears in the first and second lists.
                        if (dataBeans.get(i).getChildren().get(j).getChildren() != null && dataBeans.get(i).getChildren().get(j).getChildren().size() > 0) {

                            String setting = dataBeans.get(i).getChildren().get(j).getSetting();
                            if (setting != null) {
                                setting.equals("1");
                            }
                            if (j != 0) {
                                dataBeans.get(i).getChildren().get(j).setIsclick(false);
                            }


                            boolean third = true;

                            for (int m = 0; m < dataBeans.get(i).getChildren().get(j).getChildren().size(); m++) {
                                if (dataBeans.get(i).getChildren().get(j).getChildren().get(m).getChildren() != null && dataBeans.get(i).getChildren().get(j).getChildren().get(m).getChildren().size() > 0) {

                                    String setting2 = dataBeans.get(i).getChildren().get(j).getChildren().get(m).getSetting();
                                    if (setting2 != null && setting2.equals("1")) {
                                        Log.d("isSetting---1", dataBeans.get(i).getChildren().get(j).getName());
                                    } else {
                                        //有未选中的子项 不是全选
                                        third = false;
                                    }

                                    // Grandchildren after the first that have children are marked
                                    // not clicked; the first keeps whatever flag it already has.
                                    if (m != 0) {
                                        dataBeans.get(i).getChildren().get(j).getChildren().get(m).setIsclick(false);
                                    }

                                    dataBeans4.addAll(dataBeans.get(i).getChildren().get(j).getChildren().get(m).getChildren());

                                } else {
                                    third = false;
                                }

                            }

                            if (third) {
                                //子项全部选中
                                Log.d("isSetting---", dataBeans.get(i).getChildren().get(j).getName());
                            }
                            // All children of this level-1 item go to the second column, whether
                            // or not they have children of their own.
                            dataBeans3.addAll(dataBeans.get(i).getChildren().get(j).getChildren());

                        }
                    }


                    dataBeans2.addAll(dataBeans.get(i).getChildren());
                }
            }

            // The adapters are loaded here because the passes below read their data through
            // getData.
            firstAdapter.setNewData(dataBeans2);  //数据

            firstAdapter.initSettings();  //初始化数据
            firstAdapter.notifyDataSetChanged();


            secondAdapter.setNewData(dataBeans3);

            secondAdapter.initSettings();
            secondAdapter.notifyDataSetChanged();

            thirdAdapter.setNewData(dataBeans4);

            thirdAdapter.initSettings();
            thirdAdapter.notifyDataSetChanged();

            //3--->2
            for (int i = 0; i < thirdAdapter.getData().size(); i++) {

                // Upward pass from level 3: for each checked item, its level-2 parent becomes "1"
                // when all of its children are "1", then that parent's level-1 parent is checked
                // the same way. It only ever sets "1" and never clears a value from the server.
                // Example: B with children c1 and c2 both "1" becomes "1"; its parent A with
                // children B and D "0" is left as it was.
                if (thirdAdapter.getData().get(i).getSetting() != null && thirdAdapter.getData().get(i).getSetting().equals("1")) {

                    for (int j = 0; j < secondAdapter.getData().size(); j++) {
                        if (secondAdapter.getData().get(j).getCode().equals(thirdAdapter.getData().get(i).getParentCode())) {

                            boolean all = true;

                            for (int k = 0; k < secondAdapter.getData().get(j).getChildren().size(); k++) {
                                if (secondAdapter.getData().get(j).getChildren().get(k).getSetting() == null || !secondAdapter.getData().get(j).getChildren().get(k).getSetting().equals("1")) {
                                    all = false;
                                }
                            }

                            if (all) {

                                Log.d("isSettingceshiing---", secondAdapter.getData().get(j).getName());
                                secondAdapter.getData().get(j).setSetting("1");

                            }

                            // This lookup has no break, so every level-1 entry matching the parent
                            // code is examined.
                            for (int l = 0; l < firstAdapter.getData().size(); l++) {
                                if (firstAdapter.getData().get(l).getCode().equals(secondAdapter.getData().get(j).getParentCode())) {

                                    all = true;
                                    for (int m = 0; m < firstAdapter.getData().get(l).getChildren().size(); m++) {
                                        if (firstAdapter.getData().get(l).getChildren().get(m).getSetting() == null || !firstAdapter.getData().get(l).getChildren().get(m).getSetting().equals("1")) {
                                            all = false;
                                        }
                                    }
                                    if (all) {

                                        Log.d("isSettingceshiing2---", firstAdapter.getData().get(l).getName());
                                        firstAdapter.getData().get(l).setSetting("1");

                                    }

                                }
                            }

                        }
                    }

                }

            }


            //2----->1
            for (int i = 0; i < secondAdapter.getData().size(); i++) {

                // This pass reaches level-2 items that are "1" but have no checked level-3 child,
                // such as those checked by the server or with no children, which the first pass
                // never visits.
                if (secondAdapter.getData().get(i).getSetting() != null && secondAdapter.getData().get(i).getSetting().equals("1")) {

                    for (int j = 0; j < firstAdapter.getData().size(); j++) {
                        if (firstAdapter.getData().get(j).getCode().equals(secondAdapter.getData().get(i).getParentCode())) {

                            boolean all = true;

                            for (int k = 0; k < firstAdapter.getData().get(j).getChildren().size(); k++) {
                                if (firstAdapter.getData().get(j).getChildren().get(k).getSetting() == null || !firstAdapter.getData().get(j).getChildren().get(k).getSetting().equals("1")) {
                                    all = false;
                                }
                            }

                            if (all) {

                                firstAdapter.getData().get(j).setSetting("1");

                            }

                        }
                    }

                }

            }


            // The passes changed bean settings after the first refresh, so each adapter runs
            // initSettings and notify again.
            firstAdapter.initSettings();
            firstAdapter.notifyDataSetChanged();

            secondAdapter.initSettings();
            secondAdapter.notifyDataSetChanged();

            thirdAdapter.initSettings();
            thirdAdapter.notifyDataSetChanged();

        }


    }


    /**
     * Shows a centered confirmation with the given text at three quarters of the display width;
     * confirming switches the monitor dialog to one-click mode. Example: a 1080 px wide display
     * gives an 810 px dialog.
     */
    public final void showCommonTip(String content) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_common_tip, null);
        //自定义Dialog的样式加载在其构造函数里面
        commonTipDialog = new Dialog(this, R.style.no_animation_dialog);
        commonTipDialog.setContentView(v);
        commonTipDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = commonTipDialog.getWindow().getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        commonTipDialog.getWindow().setAttributes(lp);

        TextView label = v.findViewById(R.id.tv_delete_record);
        label.setText(content);
        Button cancelButton = v.findViewById(R.id.btn_cancel);
        Button confirmButton = v.findViewById(R.id.btn_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilding first means the adapter fields already point at the new dialog when
                // the one-click load starts, and any earlier codes are cleared.
                buildMonitorDialog();  //重新创建设置对话框
                loadOneDictTree();  //一键设置
                // From here on, reset and confirm in this dialog take the one-click paths.
                OneClickSetting = true;  //一键设置
                if (monitorDialog != null)
                    monitorDialog.show();
                commonTipDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTipDialog.dismiss();
            }
        });

        commonTipDialog.show();

    }
    /**
     * Starts the group tree request; the tree stays empty until it succeeds.
     */
    @Override
    public void initEvents() {
        //获取我的群组
        reloadGroupTree();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

}
