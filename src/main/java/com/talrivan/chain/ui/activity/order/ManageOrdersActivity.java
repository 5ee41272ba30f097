/*
 * Shows orders in six tabs, each backed by an OrderListFragment built with a status code, and puts
 * each status's count from the server into its tab title. fragments and pageTitles are parallel
 * lists by index. initViews fills both before the pager adapter is set, and initEvents rewrites
 * the titles from the server's status counts and asks the adapter to redraw. The filter dialog is
 * built once and reused, and back closes it before leaving. A 1001 result refreshes only the tab
 * on screen.
 */
package com.talrivan.chain.ui.activity.order;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.invoice.dialog.OrderScreenDialog;
import app.order.ui.OrderListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManageOrdersActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<OrderListFragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();
    public OrderPagerAdapter mAdapter;
    public OrderScreenDialog filterDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Each title's index matches the fragment added at the same index below. The first
        // fragment is built with 999, while initEvents takes its count from status -1; the other
        // five codes match the counts' statuses.
        pageTitles.add("全部(0)");
        pageTitles.add("未支付(0)");
        pageTitles.add("未到账(0)");
        pageTitles.add("已支付(0)");
        pageTitles.add("对公已支付(0)");
        pageTitles.add("作废(0)");
        fragments.add(new OrderListFragment(999));
        fragments.add(new OrderListFragment(1));
        fragments.add(new OrderListFragment(7));
        fragments.add(new OrderListFragment(2));
        fragments.add(new OrderListFragment(8));
        fragments.add(new OrderListFragment(4));
        mAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tabs take their labels from getPageTitle, so a later notifyDataSetChanged on the
        // adapter makes them pick up the new counts.
        tabLayout.setupWithViewPager(viewPager);
        RxViewUtil.RxViewOnclick(findViewById(R.id.filter), this::showFilterDialog);
        RxViewUtil.RxViewOnclick(findViewById(R.id.iv_back), this::finish);
    }

    private void showFilterDialog() {
        // The dialog is made on first use and kept, so later opens reuse the same instance.
        if(filterDialog == null){
            filterDialog = new OrderScreenDialog(this);
        }
        filterDialog.show();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001 && resultCode == RESULT_OK){
            int currentItem = viewPager.getCurrentItem();
            // Because instantiateItem writes restored fragments back into the list, the current
            // index reaches the fragment actually on screen.
            OrderListFragment listFragment = fragments.get(currentItem);
            if(listFragment != null){
                listFragment.refreshOrders();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter dialog takes the back press, and the screen stays open.
        if(filterDialog != null && filterDialog.isShowing()){
            filterDialog.dismiss();
        }else{
            super.onBackPressed();
        }
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This is used only when the fragment manager holds no fragment yet for the position;
            // otherwise the existing one is reused.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A screen made again shows the fragments restored with it; the list keeps those.
            OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
            // The slot is overwritten even when the fragment is the same object, which keeps later
            // lookups by index pointing at the shown fragment.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }


    @Override
    public void initEvents() {
        // An empty map sends the request with no filter values.
        HttpGetMessage.getInstance().getOrderList(new HashMap<>(), new ModelCallback<PayStatusBean>(){
            @Override
            public void onSuccess(PayStatusBean payStatusBean) {
                if(payStatusBean.isSuccess()){
                    // Statuses outside the six handled codes are skipped, and a tab with no
                    // matching status keeps its previous title. For example, status 7 with count 3
                    // sets index 2 to "未到账(3)".
                    for(PayStatusBean.DataBean.StatusStatsListDTO bean : payStatusBean.getData().getStatusStatsList()){
                        if(bean.getPayStatus() == -1){
                            pageTitles.set(0, "全部(" + bean.getCount() + ")");
                        }else if(bean.getPayStatus() == 1){
                            pageTitles.set(1, "未支付(" + bean.getCount() + ")");
                        }else if(bean.getPayStatus() == 7){
                            pageTitles.set(2, "未到账(" + bean.getCount() + ")");
                        }else if(bean.getPayStatus() == 2){
                            pageTitles.set(3, "已支付(" + bean.getCount() + ")");
                        }else if(bean.getPayStatus() == 8){
                            pageTitles.set(4, "对公已支付(" + bean.getCount() + ")");
                        }else if(bean.getPayStatus() == 4){
                            pageTitles.set(5, "作废(" + bean.getCount() + ")");
                        }
                    }
                    // Redrawing the adapter makes the tabs read the new titles.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
    }
}
