/*
 * Shows product groups, each row titled with the group name and holding a nested four-column grid
 * of that group's products, backed by a new ProductGroupAdapter2. Tapping a product opens
 * SpecialNotActivity when it is named "政企互通" and specialNotMode is on. Otherwise it opens
 * SpecialActivity for a result through the host activity. Taps on firm_follow and layout in the
 * group row are child clicks.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.SpecialActivity;
import com.talrivan.chain.ui.activity.SpecialNotActivity;
import com.tencent.qcloud.tuicore.bean.GroupListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ProductGroupAdapter extends BaseQuickAdapter<GroupListBean.DataBean.ProductGroupListBean, BaseViewHolder> implements LoadMoreModule {

    public Activity activity;

    public ProductGroupAdapter(Activity activity) {
        super(R.layout.price_item);
        this.activity = activity;
        addChildClickViewIds(R.id.firm_follow, R.id.layout);
    }
    /**
     * Static accessors that the nested click listener uses to reach this adapter's fields.
     */
    public static boolean getSpecialNotMode(ProductGroupAdapter productGroupAdapter){
        return productGroupAdapter.specialNotMode;
    }
    public static Activity getActivity(ProductGroupAdapter productGroupAdapter){
        return productGroupAdapter.activity;
    }
    /**
     * Reassigned on every bind, so it refers to the grid of the most recently bound group row.
     */
    public RecyclerView recyclerView;
    /**
     * Read when a product is tapped, not when the row binds, so a change takes effect without
     * rebinding.
     */
    public boolean specialNotMode;
    public void setSpecialNotMode(boolean specialNotMode){
        this.specialNotMode=specialNotMode;
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, GroupListBean.DataBean.ProductGroupListBean groupListBean) {
        baseViewHolder.setText(R.id.name, groupListBean.getGroupName());
        // A new inner adapter is built on every bind, and the group's product list is passed
        // straight in.
        BaseQuickAdapter<GroupListBean.DataBean.ProductGroupListBean.ProductListBean, BaseViewHolder> productAdapter = new ProductGroupAdapter2(groupListBean.getProductList());
        recyclerView = baseViewHolder.findView(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes the group's product list, which is the list the inner adapter
                // was built from.
                if (groupListBean.getProductList().get(i).getName().equals("政企互通")&&specialNotMode){
                    Intent intent = new Intent(getContext(), SpecialNotActivity.class);
                    getContext().startActivity(intent);
                }else{
                    // The product id and name go as extras. Starting through the host activity
                    // with request code 1001 delivers the result to that activity's
                    // onActivityResult.
                    Intent intent = new Intent(getContext(), SpecialActivity.class);
                    intent.putExtra("id",groupListBean.getProductList().get(i).getId());
                    intent.putExtra("name",groupListBean.getProductList().get(i).getName());
                    getActivity(ProductGroupAdapter.this).startActivityForResult(intent, 1001);
                }

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Whether the government-enterprise service is already in effect for the user; the same flag
     * as setSpecialNotMode.
     */
    public void setGovEntEffective(boolean govEntEffective) {
        setSpecialNotMode(govEntEffective);
    }
}
