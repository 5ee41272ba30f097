/*
 * Shows titled product entries, each with a horizontal strip of its images. Each bind builds a new
 * ImageListAdapter over the entry's own image list. Deleting an image in the strip removes it from
 * that shared list and redraws the strip.
 */
package app.card.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.EditBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<EditBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the last position passed to getItemViewType, not a selected row.
     */
    public int position;

    public ProductListAdapter(List<EditBean> data) {
        super(R.layout.item_title_image, data);
        // Taps on the title, the delete icon and the right-hand image go to the adapter's
        // item-child click listener.
        addChildClickViewIds(R.id.tv_title, R.id.ivDel, R.id.img_right);
    }

    @Override
    public int getItemViewType(int position) {
        this.position = position;
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder holder, EditBean item) {
         holder.setText(R.id.tv_title, item.getTitle());

        // The nested adapter is given the bean's own list, so changes made through it change the
        // bean.
        ImageListAdapter recyclerImageAdapter = new ImageListAdapter(item.getImgList());
        RecyclerView recyclerView = holder.getView(R.id.rv_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(recyclerImageAdapter);
        recyclerImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    // Here position is the image's index within the strip, not the product row's
                    // index.
                    item.getImgList().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
