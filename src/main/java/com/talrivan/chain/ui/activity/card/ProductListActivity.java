/*
 * Shows a product list handed in by the caller, opens any product in ProductRedactContentActivity
 * and adds new ones. In edit mode it also lets rows be reordered by dragging. editPosition ties
 * each editor launch to its result: it is set just before the editor starts with request code 105,
 * then read in onActivityResult to overwrite that row or append a new one. Leaving by the top
 * return button or by back returns the whole list as the "data" extra, but only in edit mode. The
 * empty view and the add card follow the list size after each change.
 */
package com.talrivan.chain.ui.activity.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.card.adapter.ItemDragCallback;
import app.card.adapter.ProductAdapter;
import app.databinding.ProductListBinding;

import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.EditBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ProductListActivity extends BaseActivity {
    public ProductListBinding binding;

    /**
     * 产品列表数据
     */
    public ArrayList<EditBean> products = new ArrayList<>();
    public ProductAdapter adapter;
    /**
     * 编辑的位置
     */
    public int editPosition = -1;

    public ItemTouchHelper itemTouchHelper;

    /**
     * The editMode value that enables dragging, the add card and returning the list; a caller that
     * omits "isEdit" gets it.
     */
    public static int EDIT_MODE = 1;

    public int editMode = 1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handleIntent(Intent intent) {
        // The adapter built in initViews wraps this reference, so this must run before initViews.
        products = (ArrayList<EditBean>) intent.getSerializableExtra("data");
        editMode = intent.getIntExtra("isEdit", EDIT_MODE);
    }

    @Override
    public void initViews() {
        intervalTop(binding.topLayout);
        binding.rlList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        adapter = new ProductAdapter(products);
        adapter.setSlideMode(editMode);
        //设置数据改变回调
        adapter.setListener(new ProductAdapter.ProductActionListener() {
            @Override
            public void onProductDeleted(EditBean product) {
                // Shows the empty view once the last row is gone.
                if (adapter.getData().size() == 0) {
                    binding.rlList.setVisibility(View.GONE);
                    binding.notSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.rlList.setVisibility(View.VISIBLE);
                    binding.notSearch.setVisibility(View.GONE);
                }
                // More than 50 rows hides the add card: at 51 it is hidden, at 50 it shows again.
                if (adapter.getData().size() > 50) {
                    binding.cardAdd.setVisibility(View.GONE);
                } else {
                    binding.cardAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        if (products.size() == 0) {
            binding.rlList.setVisibility(View.GONE);
            binding.notSearch.setVisibility(View.VISIBLE);
        }
        binding.rlList.setAdapter(adapter);
        if (editMode == EDIT_MODE) {
            Handler handler = new Handler();
            // ItemDragCallback gets the adapter's own data list; each move is applied by
            // swapItems.
            ItemDragCallback<EditBean> callback = new ItemDragCallback<EditBean>(this, adapter.getData(), adapter,
                    (fromPosition, toPosition) -> swapItems(handler, fromPosition, toPosition)
            );
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.rlList);
        } else {
            binding.cardAdd.setVisibility(View.GONE);
        }
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int viewId) {
                // The clicked index is stored first so the request 105 result overwrites that row.
                setEditPosition(ProductListActivity.this, viewId);
                Intent intent = new Intent(ProductListActivity.this, ProductRedactContentActivity.class);
                intent.putExtra("data", products.get(viewId));
                intent.putExtra("isEdit", editMode);
                intent.putExtra("title", "产品编辑");
                startActivityForResult(intent, 105);
            }
        });
        binding.topReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
        binding.cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditPosition(ProductListActivity.this, -1);
                Intent intent = new Intent(ProductListActivity.this, ProductRedactContentActivity.class);
                // A blank TYPE_SIX product with null fields. Without an "isEdit" extra the editor
                // uses edit mode, and this title makes it start with Complete disabled.
                EditBean bean = new EditBean(RedactContentActivity.TYPE_SIX, null, null, null);
                intent.putExtra("data", bean);
                intent.putExtra("title", "产品添加");
                startActivityForResult(intent, 105);
            }
        });
    }

    private void swapItems(Handler handler, Integer fromPosition, Integer toPosition) {
        // A -1 position means no valid slot, so nothing is swapped.
        if (fromPosition == -1)
            return;
        if (toPosition == -1)
            return;
        Collections.swap(adapter.getData(), fromPosition, toPosition);
        // The swap is immediate; the full refresh is posted to the main thread so it runs after
        // the current drag callback returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    public void saveAndFinish() {
        // View mode finishes with no result set.
        if (editMode == EDIT_MODE) {
            Intent intent = new Intent();
            intent.putExtra("data", products);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105) {
            // The editor's back button finishes without a result, so data is null and nothing
            // changes; resultCode itself is not checked.
            if (data == null)
                return;
            EditBean product = (EditBean) data.getSerializableExtra("data");
            // Example: with 3 products, a new one goes to index 3 and editPosition becomes 3. A
            // product the editor flagged as deleted is stored like any edit.
            if (editPosition == -1) {
                editPosition = products.size();
                products.add(product);
            } else {
                products.set(editPosition, product);
            }
            adapter.notifyDataSetChanged();
            if (products.size() == 0) {
                binding.rlList.setVisibility(View.GONE);
                binding.notSearch.setVisibility(View.VISIBLE);
            } else {
                binding.rlList.setVisibility(View.VISIBLE);
                binding.notSearch.setVisibility(View.GONE);
            }
            if (adapter.getData().size() > 50) {
                binding.cardAdd.setVisibility(View.GONE);
            } else {
                binding.cardAdd.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so binding exists for any setup the base class runs there;
        // hence getLayoutId returns 0.
        binding = ProductListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    public static ProductAdapter getAdapter(ProductListActivity productListActivity) {
        return productListActivity.adapter;
    }

    /**
     * Static accessors over this activity's live fields; setEditPosition returns the value it
     * stored.
     */
    public static int setEditPosition(ProductListActivity productListActivity, int viewId) {
        productListActivity.editPosition = viewId;
        return viewId;
    }

    public static ArrayList getProducts(ProductListActivity productListActivity) {
        return productListActivity.products;
    }

    public static int getEditMode(ProductListActivity productListActivity) {
        return productListActivity.editMode;
    }


}
