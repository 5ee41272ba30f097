/*
 * Binds a swipeable product list showing each title, its image count and its first image as a
 * rounded thumbnail. Deletion happens inside the adapter. The delete button's label holds its
 * state: the first tap turns it into a confirm label, and the second removes the item from the
 * data, tells the optional listener and refreshes the list.
 */
package app.card.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 产品列表
 */
public class ProductAdapter extends BaseQuickAdapter<EditBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Optional: a deletion goes ahead without it, and it is told only after the item is removed.
     */
    public ProductActionListener listener;

    public ProductAdapter(List<EditBean> list) {
        super(R.layout.item_product, list);
    }

    public int position;
    public int slideMode = 1; //滑动模式（0:不可以滑动 1：可以滑动）

    @Override
    public int getItemViewType(int position) {
        this.position = position;
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, EditBean item) {

        // A null or empty image list shows a count of 0 and loads no thumbnail.
        List<String> list = item.getImgList();
        if (list != null && list.size() != 0) {
            helper.setText(R.id.tv_img_size, "产品图片： " + list.size());
            GlideUtils.getInstance().loadRoundImage(getContext(), list.get(0), (ImageView) helper.getView(R.id.iv_img), 2);
        } else {
            helper.setText(R.id.tv_img_size, "产品图片： " + "0");
        }
        helper.setText(R.id.tv_title, item.getTitle());

        SlideLayout layout = helper.getView(R.id.layout);
        Button delect = helper.getView(R.id.delect);
        // slideMode 0 turns off swiping for this row.
        if (slideMode == 0) {
            layout.setEnable(false);
        }
        layout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean isOpen) {
                if (!isOpen) {
                    // Closing resets the label, so deleting takes two taps within the same open
                    // swipe.
                    delect.setText("删除");
                }
            }
        });

        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action; any other text makes the tap do nothing.
                String text = delect.getText().toString();
                switch (text) {
                    case "删除":
                        delect.setText("确认删除");
                        break;
                    case "确认删除":
                        // Removes by the item rather than a position, so the right product goes
                        // even if rows moved since binding.
                        getData().remove(item);
                        if (listener != null)
                            listener.onProductDeleted(item);
                        notifyDataSetChanged();
                        break;
                }
            }
        });
        // Every bind starts the row closed, which also returns its label to the first step.
        layout.close();

    }


    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }

    public interface ProductActionListener {
        public void onProductDeleted(EditBean item);
    }
}
