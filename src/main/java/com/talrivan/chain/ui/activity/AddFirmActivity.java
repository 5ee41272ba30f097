/*
 * A company search-and-follow screen: it starts with a recommended company list, and once the
 * search box holds two or more characters it switches to a paged search list with load-more.
 * Follow actions open a bottom-sheet group picker. The picker collects group ids into the static
 * selectedIds set, which is seeded with the intent's "id" extra, and then sends them to the
 * server; unfollowing goes through a confirm dialog. After a successful change the list chosen by
 * searchMode (0 recommended, 1 search) is reloaded. onResume refreshes the follow-quota tip and
 * reloads the current list when needRefresh was set by opening a company detail page.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.bean.FollowTipBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.AddFirmListAdapter;
import app.adapter.FirmListAdapter;
import app.util.InputValidator;
import app.util.VipPurchaseManager;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashSet;

public class AddFirmActivity extends BaseActivity {
    /**
     * Group ids chosen in the picker dialog, shared by every instance because the field is static.
     * It is cleared when setting up events, when opening a picker, when closing via the return
     * button, and in onDestroy, so selections do not leak between screens.
     */
    public static HashSet<String> selectedIds = new HashSet<>();
    public ViewGroup topTitleLayout;
    public TextView titleText;
    public ImageView topReturn;
    public EditText searchEdit;
    public ImageView nameCloseButton;
    public NestedScrollView scrollView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView memberRecycler;
    public RecyclerView groupMemberRecycler;
    public FirmListAdapter recommendAdapter;
    public FirmListAdapter memberAdapter;
    public TextView addTitleText;
    public ConstraintLayout recommendLayout;
    public ConstraintLayout mrecommendLayout;
    public Button addColleagueButton;
    public ConstraintLayout tipLayout;
    public TextView tipText;
    public ConstraintLayout searchTipLayout;
    public TextView searchTipText;
    public ConstraintLayout sgsBottomLayout;
    public String userId;
    public String tenantId;
    /**
     * One-based search page index. Every text change and loadSearchResults reset it to 1, and each
     * load-more advances it by one.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public ConstraintLayout notSearchLayout;
    public String firmId;
    /**
     * 0 while the recommended view is shown and 1 while the search view is shown. It picks which
     * id set the bulk follow sends and which list is reloaded after a change.
     */
    public int searchMode = 0;
    /**
     * Company ids taken from recommended-list responses and sent together by the bulk follow
     * button in mode 0. Each load adds to it, and it is emptied only after a successful bulk
     * follow.
     */
    public HashSet<String> recommendedIds = new HashSet<>();
    /**
     * Holds the ids of first-page search results whose isFollow is 0, and is sent by the bulk
     * follow button in mode 1.
     */
    public HashSet<String> followedIds = new HashSet<>();
    /**
     * Set when a company detail page is opened, and consumed once by onResume to reload the
     * visible list on return.
     */
    public boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_firm;
    }

    @Override
    public void initViews() {
        topTitleLayout = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        searchEdit = findViewById(R.id.group_search);
        nameCloseButton = findViewById(R.id.group_name_close);
        scrollView = findViewById(R.id.smartlay);
        memberRecycler = findViewById(R.id.group_member_recyc);
        refreshLayout = findViewById(R.id.msmartlay);
        // Only load-more paging is used here, so pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        groupMemberRecycler = findViewById(R.id.mgroup_member_recyc);
        addTitleText = findViewById(R.id.madd_title);
        recommendLayout = findViewById(R.id.recommend_layout);
        mrecommendLayout = findViewById(R.id.mrecommend_layout);
        addColleagueButton = findViewById(R.id.add_colleague);
        tipLayout = findViewById(R.id.tip_layout);
        tipText = findViewById(R.id.tip_txt);
        searchTipLayout = findViewById(R.id.search_tip_layout);
        searchTipText = findViewById(R.id.search_tip_txt);
        sgsBottomLayout = findViewById(R.id.sgs_bottom);
        //找到去开通控件
        TextView searchToVip = findViewById(R.id.search_to_vip);
        //找到去开通控件
        TextView ToVip = findViewById(R.id.to_vip);
        //未搜索
        notSearchLayout = findViewById(R.id.not_search);
        //设置面板点击事件
        RxViewUtil.RxViewOnclick(searchToVip, () -> openVipFromSearch());
        // Both upgrade entries open the same purchase dialog for the follow product type.
        RxViewUtil.RxViewOnclick(ToVip, () -> openVip());
        // 输入合法性校验 - 应用于公司名称输入框
        InputValidator.applyInputFilters(searchEdit);

        //设置间隔点击
        intervalTop(topReturn);
        RxViewUtil.RxViewOnclick(topReturn, () -> closeActivity());
    }

    /**
     * The shared static selection outlives this activity, so it is cleared as the screen closes.
     */
    private void closeActivity() {
        finish();
        selectedIds.clear();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initEvents() {

        // The login user id is read once and captured by the click handlers below, which pass it
        // as the id for group listing and group creation.
        String loginUserId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        /* 清除输入框数据 */
        RxViewUtil.RxViewOnclick(nameCloseButton, () -> {
            clearSearchText();
        });
        //搜索
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action hides the keyboard, and returning false lets default
                // handling continue. The query itself is sent by the text watcher, not by this
                // action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        /* 添加到我的关注 */
        RxViewUtil.RxViewOnclick(addColleagueButton, () -> {
            followSelected(loginUserId);
        });

        // When the caller passes an id, that value is preselected in every group picker, and it
        // also stops the default group from being auto-selected in loadGroupList.
        firmId = getIntent().getStringExtra("id");
        selectedIds.clear();
        if (firmId != null) {
            selectedIds.add(firmId);
        }
        recommendAdapter = new FirmListAdapter();
        memberAdapter = new FirmListAdapter();
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        // recommendAdapter backs memberRecycler and is filled by loadRecommended; memberAdapter
        // backs groupMemberRecycler and is filled by the search calls.
        memberRecycler.setAdapter((RecyclerView.Adapter) recommendAdapter);
        groupMemberRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupMemberRecycler.setAdapter((RecyclerView.Adapter) memberAdapter);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // In the recommended list the follow button always opens the group picker,
                // whatever the row's isFollow value.
                if (view.getId() == R.id.firm_follow) {
                    showMoveGroupForFirm(
                            ((AddFirmClickBean.DataBean.DocsBean) baseQuickAdapter.getData().get(position))
                                    .getCompanyId(), loginUserId);
                    return;
                }

                if (view.getId() == R.id.layout) {
                    // To open the detail page, the company id is wrapped in a TypegdBean,
                    // serialized to JSON with Gson and Base64-encoded with NO_WRAP. NO_WRAP keeps
                    // the result on one line so it fits in the webCode query parameter of the
                    // comInfo H5 URL.
                    TypegdBean bean = new TypegdBean((String) ((AddFirmClickBean.DataBean.DocsBean) baseQuickAdapter.getData().get(position)).getCompanyId());
                    String code = Base64.encodeToString((new Gson()).toJson(bean).getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(AddFirmActivity.this, WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "comInfo";
                    intent.putExtra("url", url + "?webCode=" + code);
                    // Marks that the visible list should be reloaded when this screen resumes, so
                    // follow changes made on the detail page show up.
                    needRefresh = true;
                    AddFirmActivity.this.startActivity(intent);
                }
            }
        });

        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.firm_follow) {
                    // Search rows toggle: isFollow 0 opens the group picker to follow, and any
                    // other value asks for confirmation to unfollow.
                    if (((AddFirmClickBean.DataBean.DocsBean) baseQuickAdapter.getData()
                            .get(position)).getIsFollow() == 0) {
                        showMoveGroupForFirm(((AddFirmClickBean.DataBean.DocsBean) baseQuickAdapter.getData()
                                .get(position)).getCompanyId(), loginUserId);
                    } else {
                        showUnfollowDialog(((AddFirmClickBean.DataBean.DocsBean) baseQuickAdapter.getData()
                                .get(position)).getCompanyId());
                    }
                    return;
                }
                if (view.getId() == R.id.layout) {
                    TypegdBean bean = new TypegdBean(
                            (String) ((AddFirmClickBean.DataBean.DocsBean) baseQuickAdapter.getData()
                                    .get(position)).getCompanyId());
                    String code = Base64.encodeToString((new Gson()).toJson(bean).getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(AddFirmActivity.this, WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "comInfo";
                    intent.putExtra("url", url + "?webCode=" + code);
                    needRefresh = true;
                    AddFirmActivity.this.startActivity(intent);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // The page advances before the request, and the query is re-read from the box at
                // this moment rather than taken from the first-page search.
                pageNum++;
                HttpGetMessage.getInstance().legalPerson(searchEdit.getText().toString().trim(), pageNum, pageSize, new ModelCallback<AddFirmClickBean>() {
                    @Override
                    public void onSuccess(AddFirmClickBean bean) {
                        // Calling onResume directly re-fetches the follow-quota tip and also runs
                        // the needRefresh check, outside the normal lifecycle.
                        onResume();
                        // A total of zero or less, or an empty page, takes the no-more-data path
                        // and appends nothing.
                        if (bean.getData().getTotal().intValue() <= 0 || bean.getData().getDocs().size() == 0) {
                            refreshLayout1.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout1.finishLoadMore();
                            // Each row is given the trimmed query so the adapter receives it along
                            // with the row data.
                            for (int i = 0; i < ((AddFirmClickBean) bean).getData().getDocs().size(); i++) {
                                ((AddFirmClickBean) bean).getData().getDocs().get(i).setSearchText(searchEdit.getText().toString().trim());
                            }
                            // addData appends the page below the rows already shown, whereas
                            // loadSearchResults replaces them with setNewData.
                            memberAdapter.addData(bean.getData().getDocs());
                        }

                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        refreshLayout1.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        refreshLayout1.finishLoadMoreWithNoMoreData();
                    }
                });

            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts paging from the first page.
                pageNum = 1;
                // Passes only for two or more characters. For example, "ab" switches to search
                // mode 1 and requests page 1, while "a" or an empty box shows the two-character
                // toast, restores the recommended view and sets mode 0. Clearing through the close
                // button also sets an empty text and so takes the toast path.
                if (!searchEdit.getText().toString().equals("") && searchEdit.getText().toString().length() != 1) {
                    searchMode = 1;
                    nameCloseButton.setVisibility(View.VISIBLE);
                    sgsBottomLayout.setVisibility(View.GONE);
                    recommendLayout.setVisibility(View.GONE);
                    mrecommendLayout.setVisibility(View.VISIBLE);
                    // Each edit that meets the length rule issues a fresh first-page request.
                    loadSearchResults();
                    return;
                }
                ToastUtil.toastLongMessage("至少输入两个关键字");
                nameCloseButton.setVisibility(View.GONE);
                recommendLayout.setVisibility(View.VISIBLE);
                mrecommendLayout.setVisibility(View.GONE);
                notSearchLayout.setVisibility(View.GONE);
                sgsBottomLayout.setVisibility(View.VISIBLE);
                searchMode = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The recommended list is requested once during setup; later reloads come from follow
        // changes or needRefresh.
        loadRecommended();
    }

    private void openVipFromSearch() {
        VipPurchaseManager.getInstance().showVipDialogByProduct(this, VipPurchaseManager.tenantTypeFollow);
    }

    private void openVip() {
        VipPurchaseManager.getInstance().showVipDialogByProduct(this, VipPurchaseManager.tenantTypeFollow);
    }

    public final void loadSearchResults() {
        // Re-enables load-more in case an earlier query ended in the no-more-data state.
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        HttpGetMessage.getInstance().legalPerson(searchEdit.getText().toString().trim(), pageNum, pageSize, new ModelCallback<AddFirmClickBean>() {
            @Override
            public void onSuccess(AddFirmClickBean bean) {
                // An empty first page shows the nothing-found layout instead of the list.
                if (bean.getData().getDocs().size() == 0) {
                    notSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    notSearchLayout.setVisibility(View.GONE);
                }
                // The count title uses the server's total, not the number of rows in this page.
                addTitleText.setText("共找到" + bean.getData().getTotal() + "家相关企业");
                // The set is rebuilt from each first-page response, so it holds only the current
                // query's results.
                followedIds.clear();
                for (int i = 0; i < bean.getData().getDocs().size(); i++) {
                    if (bean.getData().getDocs().get(i).getIsFollow() == 0) {
                        // The set is rebuilt from each first-page response, so it holds only the
                        // current query's results.
                        followedIds.add(bean.getData().getDocs().get(i).getCompanyId());
                    }
                    bean.getData().getDocs().get(i).setSearchText(searchEdit.getText().toString().trim());
                }
                // setNewData replaces the whole list, matching the page reset to 1 above.
                memberAdapter.setNewData(bean.getData().getDocs());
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

    private void clearSearchText() {
        searchEdit.setText("");
    }

    /**
     * The bulk button follows every id in the current mode's set rather than rows picked one by
     * one; id is the login user id used to list and create groups.
     */
    private void followSelected(String id) {
        if (searchMode == 0) {
            showFollowGroupDialog(recommendedIds, id);
        } else {
            showFollowGroupDialog(followedIds, id);
        }
    }

    public final void loadRecommended() {
        // Always requests page 1 with 10 rows; the recommended list has no paging.
        HttpGetMessage.getInstance().recommendedEntList(1, 10, new ModelCallback<AddFirmClickBean>() {
            @Override
            public void onSuccess(AddFirmClickBean bean) {
                for (int i = 0; i < bean.getData().getDocs().size(); i++) {
                    // Ids are added to a set that is not cleared here, so they build up across
                    // reloads until a successful bulk follow empties it.
                    recommendedIds.add(bean.getData().getDocs().get(i).getCompanyId());
                }
                recommendAdapter.setNewData(bean.getData().getDocs());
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
     * Follows a single company. The selection is reset to the caller's id, or left empty, before
     * loadGroupList may add the default group, and the confirm button sends the company with flag
     * 0 and the chosen group ids.
     */
    public final void showMoveGroupForFirm(String companyId, String id) {
        selectedIds.clear();
        if (firmId != null) {
            selectedIds.add(firmId);
        }
        Dialog dialog = new BottomSheetDialog((Context) this, R.style.BottomDialog);
        dialog.setContentView(R.layout.move_group);
        ((TextView) dialog.findViewById(R.id.move_tit)).setText("选择关注分组");
        RecyclerView groupRecycler = dialog.findViewById(R.id.recycler);
        Button confirmButton = dialog.findViewById(R.id.pageoneput);
        TextView newGroupView = dialog.findViewById(R.id.new_group);
        String currentTenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        RxViewUtil.RxViewOnclick(newGroupView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showAddGroupDialog(id, currentTenantId, groupRecycler);
            }
        });
        RxViewUtil.RxViewOnclick(confirmButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // At least one group must be selected before the request is sent.
                if (selectedIds.size() == 0) {
                    ToastUtil.toastLongMessage("请选择分组");
                    return;
                }
                HttpGetMessage.getInstance().saveOrcancel(AddFirmActivity.this, companyId, 0, selectedIds, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        // A response code of 111111 opens the upgrade purchase dialog with the
                        // server's message instead of the normal path, and the picker stays open.
                        if (bean.getCode() == 111111) {
                            VipPurchaseManager.getInstance().openVipDialog(AddFirmActivity.this, VipPurchaseManager.tenantTypeFollow, bean.getMsg());
                        } else {
                            onResume();//这里还是刷新一下基础信息
                            ToastUtil.toastLongMessage(bean.getMsg());
                            // Only a successful result closes the picker and reloads the current
                            // list; otherwise the message is shown and the picker stays open for
                            // another try.
                            if (bean.getSuccess()) {
                                dialog.dismiss();
                                if (searchMode == 0) {
                                    loadRecommended();
                                } else {
                                    loadSearchResults();
                                }
                            }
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
        });
        // The picker is shown at once and its group list fills in when the request returns.
        loadGroupList(id, groupRecycler, currentTenantId, null);
        dialog.show();
    }

    public final void showUnfollowDialog(String companyId) {
        // Builds a centered confirm dialog and calls cancelFollow only when the user confirms.
        View dialogView = LayoutInflater.from((Context) this).inflate(R.layout.dia_remove, null, false);
        /* 标题 提示 */
        TextView titleView = dialogView.findViewById(R.id.dia_text_tit);
        TextView msgView = dialogView.findViewById(R.id.dia_text_msg);
        titleView.setText("确定取消关注吗?");
        msgView.setText("取消后,将无法收到该企业的动态提醒。");
        Button cancelButton = dialogView.findViewById(R.id.dia_cancle);
        Button confirmButton = dialogView.findViewById(R.id.dia_confirm);
        AlertDialog dialog = (new AlertDialog.Builder((Context) this)).create();
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside does not close the dialog, so it can only be dismissed through its
        // buttons.
        dialog.getWindow().setBackgroundDrawableResource(17170445);
        dialog.setView(dialogView);
        dialog.show();
        // The width is set after show(), at 70% of the screen width (for example 1080 px gives 756
        // px), with a height of -2, which is WRAP_CONTENT.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth((Context) this) * 0.7D), -2);
        RxViewUtil.RxViewOnclick(cancelButton, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(confirmButton, () -> cancelFollow(companyId, dialog));
    }

    private void cancelFollow(String id, AlertDialog dialog) {
        // Unfollowing uses flag 1 and sends no group ids.
        HttpGetMessage.getInstance().saveOrcancel(id, 1, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                // Any server response closes the dialog, but the list is reloaded only when the
                // response reports success; error and failure paths leave the dialog open.
                onResume();//这里还是刷新一下基础信息
                dialog.dismiss();
                ToastUtil.toastLongMessage(bean.getMsg());
                if (bean.getSuccess()) {
                    if (searchMode == 0) {
                        loadRecommended();
                    } else {
                        loadSearchResults();
                    }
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
     * Bulk follow of every id in ids. It uses the same picker setup as showMoveGroupForFirm but
     * sends through the follow endpoint.
     */
    public final void showFollowGroupDialog(HashSet<String> ids, String id) {
        selectedIds.clear();
        if (firmId != null) {
            selectedIds.add(firmId);
        }
        Dialog dialog = new BottomSheetDialog((Context) this, R.style.BottomDialog);
        dialog.setContentView(R.layout.move_group);
        ((TextView) dialog.findViewById(R.id.move_tit)).setText("选择关注分组");
        RecyclerView groupRecycler = dialog.findViewById(R.id.recycler);
        Button confirmButton = dialog.findViewById(R.id.pageoneput);
        TextView newGroupView = dialog.findViewById(R.id.new_group);
        String currentTenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        RxViewUtil.RxViewOnclick(newGroupView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showAddGroupDialog(id, currentTenantId, groupRecycler);
            }
        });
        RxViewUtil.RxViewOnclick(confirmButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (selectedIds.size() == 0) {
                    ToastUtil.toastLongMessage("请选择分组");
                    return;
                }
                // Sends the whole company id set together with the chosen group ids in one
                // request.
                HttpGetMessage.getInstance().follow(ids, selectedIds, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        if (bean.getCode() == 111111) {
                            VipPurchaseManager.getInstance().openVipDialog(AddFirmActivity.this, VipPurchaseManager.tenantTypeFollow, bean.getMsg());
                        } else {
                            onResume();//这里还是刷新一下基础信息
                            ToastUtil.toastLongMessage(bean.getMsg());
                            if (bean.getSuccess()) {
                                dialog.dismiss();
                                if (searchMode == 0) {
                                    loadRecommended();
                                    // The recommended id set is emptied after a successful bulk
                                    // follow.
                                    recommendedIds.clear();
                                } else {
                                    // The search id set is emptied before the first page is
                                    // reloaded.
                                    followedIds.clear();
                                    loadSearchResults();
                                }
                            }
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
        });
        loadGroupList(id, groupRecycler, currentTenantId, null);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static selection so the next instance starts empty.
        selectedIds.clear();
    }

    /**
     * Fetches the user's follow groups, preselects the group named "默认分组" when no id came from the
     * intent, and installs a fresh adapter whose taps toggle a group's id in selectedIds. After
     * the adapter is attached, the group whose name equals groupName is also selected. For
     * example, saving a new group called "Suppliers" reloads with groupName "Suppliers", so that
     * group is checked alongside the earlier choices.
     */
    public final void loadGroupList(String id, RecyclerView groupRecycler, String tenantId, String groupName) {
        HttpGetMessage.getInstance().selectList(id, tenantId, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean bean) {
                for (FollowListBean.DataBean item : bean.getData()) {
                    // 未传入分组时默认选中“默认分组”
                    if (item.getGroupName().equals("默认分组") && firmId == null) {
                        selectedIds.add(item.getId());
                    }
                }
                // Each load installs a new adapter and layout manager, replacing whatever the
                // recycler showed before.
                AddFirmListAdapter adapter = new AddFirmListAdapter(bean.getData());
                groupRecycler.setLayoutManager(new LinearLayoutManager(AddFirmActivity.this));
                groupRecycler.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                        if (selectedIds.contains(((FollowListBean.DataBean) baseQuickAdapter.getData()
                                .get(position)).getId())) {
                            selectedIds.remove(((FollowListBean.DataBean) baseQuickAdapter.getData().get(position)).getId());
                        } else {
                            selectedIds.add(((FollowListBean.DataBean) baseQuickAdapter.getData().get(position)).getId());
                        }
                        // Redraws only the tapped row after its id is added or removed.
                        adapter.notifyItemChanged(position);
                    }
                });
                for (FollowListBean.DataBean item : bean.getData()) {

                    // A null groupName, as passed when the picker opens, selects nothing here.
                    if (groupName != null && groupName.equals(item.getGroupName())) {
                        selectedIds.add(item.getId());
                    }
                }
                // Redraws all rows because the groupName match above changed the selection after
                // the adapter was attached.
                adapter.notifyDataSetChanged();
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
     * Dialog for naming a new follow group. Confirming calls saveNewGroup, which refreshes the
     * picker's list in groupRecycler.
     */
    public final void showAddGroupDialog(String id, String tenantId, RecyclerView groupRecycler) {
        View dialogView = LayoutInflater.from((Context) this).inflate(R.layout.dia_add_group, null, false);
        /* 标题 提示 */
        TextView msgView = dialogView.findViewById(R.id.dia_text_msg);
        EditText editText = dialogView.findViewById(R.id.add_edit);
        // 输入合法性校验 - 应用于新建分组名称输入框
        InputValidator.applyInputFilters(editText);
        msgView.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button cancelButton = dialogView.findViewById(R.id.dia_cancle);
        Button confirmButton = dialogView.findViewById(R.id.dia_confirm);
        AlertDialog dialog = (new AlertDialog.Builder((Context) this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(17170445);
        dialog.setView(dialogView);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth((Context) this) * 0.7D), -2);
        RxViewUtil.RxViewOnclick(cancelButton, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(confirmButton, () -> saveNewGroup(editText, id, tenantId, dialog, groupRecycler));
    }

    private void saveNewGroup(EditText editText, String id, String tenantId, AlertDialog dialog, RecyclerView groupRecycler) {
        String groupName = editText.getText().toString().trim();
        // A name that is empty after trimming is rejected; for example "   " becomes "".
        if (groupName.equals("")) {
            ToastUtil.toastLongMessage("请输入分组名称");
            return;
        }
        HttpGetMessage.getInstance().saveGroup(id, tenantId, groupName, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                onResume();//这里还是刷新一下基础信息
                dialog.dismiss();
                // Reloads the picker's groups with the new name so the created group is selected;
                // earlier selections are kept because selectedIds is not cleared.
                loadGroupList(id, groupRecycler, tenantId, groupName);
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

    @Override
    public void onResume() {
        super.onResume();

        // The user and tenant ids are re-read from preferences on every resume before the quota
        // request.
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        HttpGetMessage.getInstance().enterprise(tenantId, userId, new ModelCallback<FollowTipBean>() {
            @Override
            public void onSuccess(FollowTipBean bean) {
                // The quota tip is shown in both the recommended and search areas only when the
                // server sets the pop flag.
                if (bean.getData().isPop()) {
                    tipLayout.setVisibility(View.VISIBLE);
                    String content = "当前已关注" + bean.getData().getAlready() + "家企业，还可以关注" + bean.getData().getSurplus() + "家企业";
                    SpannableString string = new SpannableString(content);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5B60"));
                    // Colours just the remaining count. The span starts at the length of the text
                    // before it and ends after the count's digits. For example, with 3 followed
                    // and 7 remaining, the prefix "当前已关注3家企业，还可以关注" is 15 characters long, so the
                    // span covers 15 to 16, which is the "7".
                    string.setSpan(span, new String("当前已关注" + bean.getData().getAlready() + "家企业，还可以关注").length(), new String("当前已关注" + bean.getData().getAlready() + "家企业，还可以关注").length() + bean.getData().getSurplus().toString().length(), 0);
                    tipText.setText(string);
                    searchTipLayout.setVisibility(View.VISIBLE);
                    searchTipText.setText(string);
                } else {
                    tipLayout.setVisibility(View.GONE);
                    searchTipLayout.setVisibility(View.GONE);
                }
            }

            // Errors are ignored here, so the tip keeps its previous state.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(String message) {

            }
        });

        if (needRefresh) {
            // The flag is reset before reloading, so each return from the detail page triggers a
            // single reload.
            needRefresh = false;
            // The search mode decides which list to reload.
            if (searchMode == 0) {
                loadRecommended();
            }
            if (searchMode == 1) {
                loadSearchResults();
            }
        }
    }
}
