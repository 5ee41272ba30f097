package com.talrivan.chain.ui.activity.group;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.dynamics.GroupdynActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.NewBuildGroupBean;
import com.tencent.qcloud.tuicore.bean.TemplateListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.v4.GroupTreeAdapter2;
import app.event.ClickEvent;
import app.home.adapter.TemplateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's groups as a flattened two-level tree, with a company total, an unread-dynamics
 * marker, and dialogs for adding a template or a new category.
 */
public class MyGroupActivity extends BaseActivity {

    private TextView setDynText, queryText, totalText, hasDynText, addTemplateText, mangerText, newCategoryText;
    private ImageView backImage;
    private ConstraintLayout emptyLayout;
    private LinearLayout dynLayout, totalsLayout;
    private RecyclerView recyclerView;
    private RelativeLayout searchLayout, mangerLayout;
    private GroupTreeAdapter2 groupAdapter;
    private TemplateAdapter templateAdapter;
    /**
     * Flattened tree in server order: each top-level item is followed directly by its own
     * children. It is rebuilt on every non-empty tree load.
     */
    private List<MyGroupListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the ids of child items only, because top-level ids are never added. These ids are what
     * the unread check sends.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private boolean loaded = false;
    private Dialog templateDialog, newBuildDialog;

    /**
     * Both requests run independently and update separate views, so the order in which they
     * complete does not matter.
     */
    @Override
    public void initEvents() {
        loadCompanyNumber();
        loadGroupTree();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        setDynText = findViewById(R.id.tv_set_dyn);
        queryText = findViewById(R.id.tv_query);
        backImage = findViewById(R.id.iv_back);
        totalText = findViewById(R.id.tv_total);
        emptyLayout = findViewById(R.id.ctl_not_val);
        dynLayout = findViewById(R.id.lin_dyn);
        hasDynText = findViewById(R.id.tv_has_dyn);
        addTemplateText = findViewById(R.id.tv_add_template);
        mangerText = findViewById(R.id.tv_manger);
        newCategoryText = findViewById(R.id.tv_new_category);
        searchLayout = findViewById(R.id.group_search_lay);
        totalsLayout = findViewById(R.id.lin_totals);
        mangerLayout = findViewById(R.id.rel_manger);
        recyclerView = findViewById(R.id.mRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.getItemAnimator().setAddDuration(300);
        recyclerView.getItemAnimator().setRemoveDuration(300);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mangerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGroupActivity.this, MangerMyGroupActivity.class);
                startActivity(intent);
            }
        });
        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGroupActivity.this, SearchMyGroupActivity.class);
                startActivity(intent);
            }
        });
        dynLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGroupActivity.this, GroupdynActivity.class);
                startActivity(intent);
            }
        });
        addTemplateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTemplateDialog();
            }
        });

        setDynText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGroupActivity.this, SetMyGroupActivity.class);
                startActivity(intent);
            }
        });
        newCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the name dialog for a top-level category, passing type 1 and count 1 on to
                // the create request.
                showNewBuildDialog("新建分类", "0", 1, 1);
            }
        });
    }

    private void loadTemplateTypes() {
        HttpGetMessage.getInstance().dictionary("group_template_type", new ModelCallback<TemplateListBean>() {
            @Override
            public void onSuccess(TemplateListBean data) {
                // This runs only from showAddTemplateDialog, after templateAdapter has been
                // created for the dialog that is currently open.
                templateAdapter.setData(data.getData());
                templateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Every refresh-type event reloads both the tree and the company total, so the list and the
     * counter stay in step.
     */
    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        super.onClickEvent(clickEvent);
        if (clickEvent.type == ClickEvent.EventType.GROUP_DYN_ISREAD) {
            // INVISIBLE keeps the marker's space, so the layout does not shift when the marker is
            // hidden or shown again.
            hasDynText.setVisibility(View.INVISIBLE);
        }
        if (clickEvent.type == ClickEvent.EventType.MONITOR_COMPANY_SUCCESS || clickEvent.type == ClickEvent.EventType.MONITOR_ONE_COMPANY_SUCCESS || clickEvent.type == ClickEvent.EventType.CANCEL_MONITOR_ORG) {
            loadGroupTree();
            loadCompanyNumber();
        }
        if (clickEvent.type == ClickEvent.EventType.CANCEL_GROUP) {
            loadGroupTree();
            loadCompanyNumber();
        }
        if (clickEvent.type == ClickEvent.EventType.ADD_TEMPLATE) {
            loadGroupTree();
            loadCompanyNumber();
            // Assumes showAddTemplateDialog has run at least once, since templateDialog stays null
            // until then.
            templateDialog.dismiss();
        }
        if (clickEvent.type == ClickEvent.EventType.UPDATE_NAME) {
            loadGroupTree();
            loadCompanyNumber();
        }
    }

    /**
     * On error or failure the previous total stays on screen.
     */
    private void loadCompanyNumber() {
        HttpGetMessage.getInstance().getCompanyNumber(new ModelCallback<LikeNumBean>() {
            @Override
            public void onSuccess(LikeNumBean data) {
                // Concatenating with "" turns the value into a String before setText, e.g. 12
                // becomes "12".
                totalText.setText(data.getData() + "");
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Always requests the full tree with an empty string argument, then rebuilds the adapter from
     * scratch.
     */
    private void loadGroupTree() {
        HttpGetMessage.getInstance().getGroupTree("", new ModelCallback<MyGroupListBean>() {
            @Override
            public void onSuccess(MyGroupListBean data) {

                // An empty tree hides every list-related control. dataList, idList and the adapter
                // keep their previous contents in this branch.
                if (data.getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    dynLayout.setVisibility(View.GONE);
                    setDynText.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    totalsLayout.setVisibility(View.GONE);
                    mangerLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    dynLayout.setVisibility(View.VISIBLE);
                    setDynText.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    totalsLayout.setVisibility(View.VISIBLE);
                    mangerLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so repeated reloads triggered by
                    // events do not append duplicates.
                    dataList.clear();
                    idList.clear();
                    for (int i = 0; i < data.getData().size(); i++) {

                        // Only two levels are flattened. Assumes getChildren() is non-null; deeper
                        // children are not added to dataList here.
                        List<MyGroupListBean.DataBean> list = data.getData().get(i).getChildren();
                        dataList.add(data.getData().get(i));
                        for (int j = 0; j < list.size(); j++) {
                            // Child titles get the org number appended, e.g. "Sales" with orgNum
                            // "5" becomes "Sales(5)". Numbers starting with "0" leave the title
                            // unchanged.
                            if (list.get(j).getOrgNum().startsWith("0")) {
                                list.get(j).setTitle(list.get(j).getTitle());
                            } else {
                                list.get(j).setTitle(list.get(j).getTitle() + "(" + list.get(j).getOrgNum() + ")");
                            }
                            idList.add(list.get(j).getId() + "");
                            dataList.add(list.get(j));
                        }

                    }

                    Log.d("mData--", dataList.toString());
                    try {
                        // A new adapter is built on every load, sized to the flattened list. If
                        // construction throws, the exception is only printed and the old adapter
                        // stays attached.
                        groupAdapter = new GroupTreeAdapter2<>(recyclerView, MyGroupActivity.this, dataList, dataList.size());
                        recyclerView.setAdapter(groupAdapter);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Runs only for a non-empty tree, after idList has been filled with the child
                    // ids.
                    loadUnreadStatus();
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

    /*
     *是否有未读动态
     */
    private void loadUnreadStatus() {
        // The server's boolean answer for the collected child ids alone decides whether the marker
        // is shown.
        Log.i("dong", "list--" + idList);
        HttpGetMessage.getInstance().getIsRead(idList, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean data) {
                Log.i("dong", "data---" + data.isData());
                if (data.isData()) {
                    hasDynText.setVisibility(View.VISIBLE);
                } else {
                    hasDynText.setVisibility(View.INVISIBLE);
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
    public int getLayoutId() {
        return R.layout.activity_my_group;
    }


    @SuppressLint("MissingInflatedId")
    private void showAddTemplateDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_template, null);
        // Each open creates a new dialog and a new adapter. templateDialog always refers to the
        // latest one, which the ADD_TEMPLATE event dismisses.
        templateDialog = new Dialog(this, R.style.no_animation_dialog);
        templateDialog.setContentView(contentView);
        Window dialogWindow = templateDialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom-anchored dialog spanning the full screen width.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        dialogWindow.setAttributes(lp);

        ImageView closeIcon = contentView.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templateDialog.dismiss();
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        templateAdapter = new TemplateAdapter(new ArrayList<>());
        recyclerView.setAdapter(templateAdapter);

        // The request starts before show, so the grid appears empty and fills in when the
        // dictionary arrives.
        loadTemplateTypes();
        templateDialog.show();
    }

    private void showNewBuildDialog(String builidName, String parentId, int type,int count) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_build, null);
        newBuildDialog = new Dialog(this, R.style.no_animation_dialog);
        newBuildDialog.setContentView(contentView);
        Window dialogWindow = newBuildDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of the screen width, multiplied before dividing, e.g. 1080 px gives 3240
        // / 4 = 810 px.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 3 / 4); // 宽度
        dialogWindow.setAttributes(lp);

        TextView title = contentView.findViewById(R.id.tv_new_builid);
        title.setText(builidName);
        EditText editText = contentView.findViewById(R.id.edit_query);
        TextView errorText = contentView.findViewById(R.id.tv_error_tip);
        Button cancleBtn = contentView.findViewById(R.id.btn_cancel);
        Button confirmBtn = contentView.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected. A whitespace-only name is still sent.
                if (editText.getText().toString().equals("")) {
                    ToastUtil.toastLongMessage("分类名称不能为空");
                } else {
                    HttpGetMessage.getInstance().buildGroupOrType(type, editText.getText().toString(), null,count, new ModelCallback<NewBuildGroupBean>() {
                        @Override
                        public void onSuccess(NewBuildGroupBean data) {
                            Log.i("dong", "data---" + data.getData().toString());
                            ToastUtil.toastLongMessage("创建成功");
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.UPDATE_NAME, null, ""));
                            loadGroupTree();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastShortMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtil.toastShortMessage(errorMsg);
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for its
                    // result.
                    newBuildDialog.dismiss();
                }

            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newBuildDialog.dismiss();

            }
        });
        newBuildDialog.show();

    }
}
