/*
 * Shows one rights category for the current user: an icon chosen from the category label, the end
 * time, an optional region, a buy or renewal button, and the list of function permissions. The
 * category is stored in the arguments and read back in setView, which also finds every view and
 * sets up the adapter. loadRights runs on every onResume, and the refresh listener that setDate
 * installs sends the same myAuthStats request with extra empty-state and footer handling. Both
 * search the response for the entry whose productId equals the category and copy its fields into
 * the views and into expired, showRenewal and buyCode. The buy button then uses buyCode.
 */
package app.rights;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.view.BoldTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.RightsBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.base.BaseFragment;
import app.rights.adapter.RightsAdapter;

import java.util.ArrayList;

public class RightsFragment extends BaseFragment {
    /**
     * Category label; it chooses the icon and is matched against each entry's productId.
     */
    private String category;
    private TextView endTimeView,areaView;
    private LinearLayout notDataLayout,areaLayout;
    private RecyclerView rightsRecycler;
    private RightsAdapter rightsAdapter;
    private ConstraintLayout rightsListLayout;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout backgroundLayout;
    private ImageView iconView;
    private String effectiveRegion;
    /**
     * Starts true until a matching entry is found; it sets the end-time colour, the button style
     * and the adapter's disabled state.
     */
    private boolean expired=true;
    /**
     * Copied from the matching entry; when false, the buy button is hidden whether or not the
     * right has expired.
     */
    private boolean showRenewal=true;
    private BoldTextView buyButton;
    /**
     * Taken from the matching entry and passed to WebViewActivity on click; an empty or null value
     * makes the click do nothing.
     */
    private String buyCode;

    public RightsFragment() {
    }

    /**
     * Stores the category in the arguments as well as the field, so setView can still read it
     * after the system recreates the fragment through the no-argument constructor.
     */
    public RightsFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my_rights;
    }

    @Override
    public void setView(View view) {
        // Reads from the arguments rather than the field, so recreated instances keep their
        // category.
        category = requireArguments().getString("category");
        iconView = view.findViewById(R.id.iv_rights_icon);
        notDataLayout = view.findViewById(R.id.not_data_layout);
        rightsRecycler = view.findViewById(R.id.recycler_rights);
        endTimeView = view.findViewById(R.id.tv_endTime);
        areaLayout = view.findViewById(R.id.lin_area);
        backgroundLayout = view.findViewById(R.id.rel_bg);
        areaView = view.findViewById(R.id.tv_area);
        buyButton = view.findViewById(R.id.tv_is_buy);
        // This id comes from the com.minminaya R class, not from the app's own R.
        refreshLayout = view.findViewById(com.minminaya.R.id.bottom);
        rightsListLayout = view.findViewById(R.id.ctl_rights_list);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        rightsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rightsAdapter = new RightsAdapter(new ArrayList<>());
        rightsRecycler.setAdapter(rightsAdapter);

        // Chooses the icon from the category label; a label not listed here leaves the icon as the
        // layout defines it.
        switch (category){
            case "精准拓客":
                iconView.setImageResource(R.drawable.icon_rights_jztk);
                break;
            case "产业图谱":
                iconView.setImageResource(R.drawable.icon_rights_cytp);
                break;
            case "政企互通":
                iconView.setImageResource(R.drawable.icon_rights_zqht);
                break;
            case "客户管理":
                iconView.setImageResource(R.drawable.icon_rights_khgl);
                break;
            case "会员管理":
                iconView.setImageResource(R.drawable.icon_rights_hygl);
                break;
            case "产业对标":
                iconView.setImageResource(R.drawable.icon_rights_cydb);
                break;
            case "专项服务":
                iconView.setImageResource(R.drawable.icon_rights_zxgn);
                break;
            case "精准招商":
                iconView.setImageResource(R.drawable.icon_rights_jzzs);
                break;
            case "产业分析":
                iconView.setImageResource(R.drawable.icon_rights_cyfx);
                break;
            case "产业诊断":
                iconView.setImageResource(R.drawable.icon_rights_cyzd);
                break;
            case "精准拓客（金融）":
                iconView.setImageResource(R.drawable.icon_rights_jr);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRights();
    }

    /**
     * Fetches all rights and applies the entry matching category. Unlike the refresh path, it
     * neither toggles the no-data layout nor finishes a refresh.
     */
    private void loadRights() {
        HttpGetMessage.getInstance().myAuthStats(new ModelCallback<RightsBean>() {
            @Override
            public void onSuccess(RightsBean bean) {
                // A screen already left shows nothing.
                if (getContext() == null) return;
                // Every entry is checked, so if several share the productId, the last one's values
                // are the ones left on screen; if none match, the views keep their previous state.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getProductId().equals(category)) {
                        endTimeView.setText(bean.getData().get(i).getEndTime());
                        effectiveRegion = bean.getData().get(i).getEffectiveRegion();
                        // An empty or null region gives the plain background and hides the area
                        // row. Otherwise the area background is used and the region text is shown.
                        if (TextUtils.isEmpty(effectiveRegion)) {
                            backgroundLayout.setBackground(getResources().getDrawable(R.drawable.bg_my_rights));
                            areaLayout.setVisibility(View.GONE);
                        } else {
                            backgroundLayout.setBackground(getResources().getDrawable(R.drawable.bg_rights_area));
                            areaLayout.setVisibility(View.VISIBLE);
                            areaView.setText(bean.getData().get(i).getEffectiveRegion());
                        }

                        expired = bean.getData().get(i).isExpired();
                        showRenewal = bean.getData().get(i).isShowRenewalBtn();
                        // Expired with renewal allowed shows the button with the buy background,
                        // white text and its first label. Not expired with renewal allowed shows
                        // the renewal background and the second label. With renewal not allowed,
                        // the button is hidden in both cases.
                        if (expired){
                            endTimeView.setTextColor(getResources().getColor(R.color.color_c0c4cc));
                            if (showRenewal){
                                buyButton.setVisibility(View.VISIBLE);
                                buyButton.setBackground(getResources().getDrawable(R.drawable.btn_my_rights_buy));
                                buyButton.setTextColor(getResources().getColor(R.color.white));
                                buyButton.setText("购买");
                            }else {
                                buyButton.setVisibility(View.GONE);
                            }

                        }else {
                            // In the non-expired branch the button's background and text colour
                            // are set before the visibility check, so they change even when the
                            // button ends up hidden.
                            endTimeView.setTextColor(getResources().getColor(R.color.color_3D485C));
                            buyButton.setBackground(getResources().getDrawable(R.drawable.btn_my_rights_renewal));
                            buyButton.setTextColor(getResources().getColor(R.color.city_30));
                            if (showRenewal){
                                buyButton.setVisibility(View.VISIBLE);
                                buyButton.setText("续费");
                            }else {
                                buyButton.setVisibility(View.GONE);
                            }

                        }

                        buyCode = bean.getData().get(i).getBuyCode();

                        // The list is replaced with the matched entry's function permissions, and
                        // the adapter is told whether that right has expired before it redraws.
                        rightsAdapter.setNewData(bean.getData().get(i).getFunctionAuthList());
                        rightsAdapter.setDisabled(expired);
                        rightsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String resultInfo) {
                showToast(resultInfo);
            }

            @Override
            public void onFailure(String resultInfo) {
                showToast(resultInfo);
            }
        });
    }

    /**
     * Only installs listeners; no request is sent here, so the first data arrives from onResume's
     * loadRights.
     */
    @Override
    public void setDate() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                HttpGetMessage.getInstance().myAuthStats(new ModelCallback<RightsBean>() {
                    @Override
                    public void onSuccess(RightsBean bean) {
                        if (getContext() == null) return;
                        // Closes the refresh indicator after a 100 ms delay, before the views are
                        // updated.
                        refreshLayout.finishRefresh(100);
                        // An empty response shows the no-data layout and hides the rights list;
                        // otherwise the list is shown and the same matching and view updates as in
                        // loadRights follow.
                        if (bean.getData().size()==0){
                            notDataLayout.setVisibility(View.VISIBLE);
                            rightsListLayout.setVisibility(View.GONE);
                        }else {
                            notDataLayout.setVisibility(View.GONE);
                            rightsListLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if (bean.getData().get(i).getProductId().equals(category)) {
                                    endTimeView.setText(bean.getData().get(i).getEndTime());
                                    effectiveRegion = bean.getData().get(i).getEffectiveRegion();
                                    if (TextUtils.isEmpty(effectiveRegion)) {
                                        backgroundLayout.setBackground(getResources().getDrawable(R.drawable.bg_my_rights));
                                        areaLayout.setVisibility(View.GONE);
                                    } else {
                                        backgroundLayout.setBackground(getResources().getDrawable(R.drawable.bg_rights_area));
                                        areaLayout.setVisibility(View.VISIBLE);
                                        areaView.setText(bean.getData().get(i).getEffectiveRegion());
                                    }

                                    expired = bean.getData().get(i).isExpired();
                                    showRenewal = bean.getData().get(i).isShowRenewalBtn();
                                    if (expired){
                                        endTimeView.setTextColor(getResources().getColor(R.color.color_c0c4cc));
                                        if (showRenewal){
                                            buyButton.setVisibility(View.VISIBLE);
                                            buyButton.setBackground(getResources().getDrawable(R.drawable.btn_my_rights_buy));
                                            buyButton.setTextColor(getResources().getColor(R.color.white));
                                            buyButton.setText("购买");
                                        }else {
                                            buyButton.setVisibility(View.GONE);
                                        }

                                    }else {
                                        endTimeView.setTextColor(getResources().getColor(R.color.color_3D485C));
                                        buyButton.setBackground(getResources().getDrawable(R.drawable.btn_my_rights_renewal));
                                        buyButton.setTextColor(getResources().getColor(R.color.city_30));
                                        if (showRenewal){
                                            buyButton.setVisibility(View.VISIBLE);
                                            buyButton.setText("续费");
                                        }else {
                                            buyButton.setVisibility(View.GONE);
                                        }

                                    }

                                    buyCode = bean.getData().get(i).getBuyCode();

                                    rightsAdapter.setNewData(bean.getData().get(i).getFunctionAuthList());
                                    rightsAdapter.setDisabled(expired);
                                    rightsAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // Compares the adapter's item count, which is the matched entry's function
                        // list, with the number of rights entries. For example, 3 functions
                        // against 5 entries calls finishLoadMore, while 5 functions against 5
                        // entries reports that there is no more data.
                        if (rightsAdapter.getData().size()>= bean.getData().size()){
                            refresh.finishLoadMoreWithNoMoreData();
                        }else {
                            refresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String resultInfo) {
                        showToast(resultInfo);
                        // On failure the refresh indicator closes as failed and the views keep
                        // what they showed before.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String resultInfo) {
                        showToast(resultInfo);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        buyButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Without a buy code the tap is ignored, for example when no entry has matched
                // yet.
                if (!TextUtils.isEmpty(buyCode)){
                    WebViewActivity.extracted(getActivity(),buyCode);
                }
            }
        });


    }


}
