/*
 * Manages the user's group categories: it loads a two-level group tree from the server, shows it
 * in a RecyclerView, and opens a dialog for creating a new category. getTree flattens the tree
 * into a list in which each top-level entry is followed by its children, then hands that list to a
 * GroupTreeAdapter. A successful creation in the dialog, or a CANCEL_GROUP or UPDATE_NAME event,
 * runs getTree again so the list is rebuilt from the server. The item count and ID list that
 * getTree fills are shared with the click handlers that open the dialog.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.NewBuildGroupBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.v4.GroupTreeAdapter;
import app.event.ClickEvent;

import java.util.ArrayList;
import java.util.List;

public class MangerMyGroupActivity extends BaseActivity {

    public ImageView backIcon;

    public RecyclerView recyclerView;

    public TextView settingView;
    public ConstraintLayout emptyLayout;
    public Dialog mDialog;
    public Button buildButton;
    public TextView newCategoryView;
    /**
     * Shown only when the loaded tree has at least one top-level entry, together with buildButton;
     * emptyLayout takes its place otherwise.
     */
    public LinearLayout dataLayout; // has data view

    /**
     * Flat display order built by getTree, for example parent A, its children A1 and A2, then
     * parent B and its children. It is cleared and refilled on each non-empty load.
     */
    public List<MyGroupListBean.DataBean> mGroupList = new ArrayList<>();
    /**
     * String IDs of second-level entries only; parents are not added. It is rebuilt alongside
     * mGroupList.
     */
    public ArrayList<String> groupIds = new ArrayList<>();
    /**
     * Number of top-level entries from the last non-empty load. The build button uses it to
     * compute the next sort value.
     */
    public int itemCount = 0;
    public String tempName = "";

    public GroupTreeAdapter mGroupAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manger_group;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        // getTree's callback touches the views found in initViews, so those views must already be
        // bound when this runs.
        getTree();
    }

    @Override
    public void initViews() {
        backIcon = findViewById(R.id.iv_back);
        emptyLayout = findViewById(R.id.ctl_not_val);
        settingView = findViewById(R.id.tv_set);
        recyclerView = findViewById(R.id.mRecyclerView);
        buildButton = findViewById(R.id.btn_build);
        newCategoryView = findViewById(R.id.tv_new_category);
        dataLayout = findViewById(R.id.lin_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes will not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.getItemAnimator().setAddDuration(300);
        recyclerView.getItemAnimator().setRemoveDuration(300);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buildButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("lumi", "sort++" + itemCount);
                // Appends after the existing categories: with 3 top-level entries loaded, the new
                // category gets sort 4.
                showBuildDialog("新建分类", "0", itemCount + 1, 1);
            }
        });
        newCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This view belongs to the empty state, where there are no categories yet, so the
                // sort value is 1.
                showBuildDialog("新建分类", "0", 1, 1);
            }
        });
    }


    // get tree
    public final void getTree() {
        HttpGetMessage.getInstance().getGroupTree("", new ModelCallback<MyGroupListBean>() {
            @Override
            public void onSuccess(MyGroupListBean data) {
                // An empty result only switches which views are visible; mGroupList and the
                // current adapter are left as they were.
                if (data.getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    buildButton.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    buildButton.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.VISIBLE);
                    // Counts top-level entries only, so children do not affect the next sort
                    // value.
                    itemCount = data.getData().size();
                    mGroupList.clear();
                    groupIds.clear();
                    for (int i = 0; i < data.getData().size(); i++) {
                        List<MyGroupListBean.DataBean> groupList = data.getData().get(i).getChildren();
                        mGroupList.add(data.getData().get(i));
                        for (int j = 0; j < groupList.size(); j++) {
                            // A child whose orgNum starts with "0" keeps its title. Otherwise the
                            // orgNum is appended, so title "Sales" with orgNum "12" becomes
                            // "Sales(12)".
                            if (groupList.get(j).getOrgNum().startsWith("0")) {
                                groupList.get(j).setTitle(groupList.get(j).getTitle());
                            }else {
                                groupList.get(j).setTitle(groupList.get(j).getTitle()+"("+groupList.get(j).getOrgNum()+")");
                            }
                            groupIds.add(groupList.get(j).getId() + "");
                            mGroupList.add(groupList.get(j));
                        }
                    }
                    Log.d("lumi", "mData--" + mGroupList.toString());
                    try {

                        // A new adapter is created on every load instead of updating the old one.
                        // Its constructor declares IllegalAccessException, which is logged here,
                        // and in that case the previous adapter stays attached.
                        mGroupAdapter = new GroupTreeAdapter(recyclerView, MangerMyGroupActivity.this, mGroupList, mGroupList.size());
                        recyclerView.setAdapter(mGroupAdapter);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors and failures leave the screen in its previous state and show no message.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Builds a fresh dialog on each call and stores it in mDialog, replacing any earlier
     * reference. sort and type are passed through unchanged to buildGroupOrType.
     */
    public final void showBuildDialog(String title, String hitn, int sort, int type) {
        View view = LayoutInflater.from(MangerMyGroupActivity.this).inflate(R.layout.dialog_new_build, null);
        mDialog = new Dialog(this, R.style.no_animation_dialog);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The dialog is three quarters of the screen width, for example 810 px on a 1080 px
        // display.
        lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        mDialog.getWindow().setAttributes(lp);
        TextView titleView = view.findViewById(R.id.tv_new_builid);

        titleView.setText(title);
        EditText nameEditView = view.findViewById(R.id.edit_query);
        TextView errorTipView = view.findViewById(R.id.tv_error_tip);
        Button cancelButton = view.findViewById(R.id.btn_cancel);

        Button confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected; any other text, including spaces alone,
                // is sent as the name.
                if (nameEditView.getText().toString().equals("")) {
                    ToastUtil.toastLongMessage("分类名称不能为空");
                    return;
                }

                HttpGetMessage.getInstance().buildGroupOrType(sort, nameEditView.getText().toString(), null, type, new ModelCallback<NewBuildGroupBean>() {
                    @Override
                    public void onSuccess(NewBuildGroupBean data) {
                        Log.i("lumi", "data---" + data.getData().toString());
                        ToastUtil.toastLongMessage("创建成功");
                        // onClickEvent in this activity also reloads on UPDATE_NAME, so if this
                        // event is delivered here the tree is fetched again in addition to the
                        // direct getTree call below.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.UPDATE_NAME, null, ""));
                        getTree();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastShortMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastShortMessage(message);
                    }
                });
                // Runs right after the request is issued, so the dialog closes before the server
                // answers and the result is shown only as a toast.
                mDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // Both cancelling a group and renaming can change the tree, so either event triggers a
        // full reload from the server.
        if (event.type == ClickEvent.EventType.CANCEL_GROUP || event.type == ClickEvent.EventType.UPDATE_NAME) {
            getTree();
        }
    }



}
