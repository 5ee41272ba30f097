/*
 * Lists filter options by name, each in a logout_item row whose background and check image follow
 * the option's isIsclick flag; taps on logout_layout arrive as child clicks. The flag is only read
 * here, so a change on the beans shows once the rows are bound again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;

public class ScreenAdapter extends BaseQuickAdapter<ScreenBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public ScreenAdapter(ArrayList<ScreenBean.DataBean> list) {
        super(R.layout.logout_item, list);
        addChildClickViewIds(R.id.logout_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ScreenBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.logout_type, dataBean.getName());
        ConstraintLayout constraintLayout = baseViewHolder.findView(R.id.logout_layout);
        ImageView imageView = baseViewHolder.findView(R.id.logout_img);
        // Both branches set the background and the image, so a recycled holder never keeps another
        // option's highlight.
        if (dataBean.isIsclick()) {
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.click_logout_item));
            imageView.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.logout_item));
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
