/*
 * Binds a swipeable list of dynamic records in two layouts. Records with isSys 3 show the company
 * name, a direction icon chosen by markId, and either the logo or, when there is no logo path, a
 * short text taken from the company name. All other records show a title, content and publish
 * time. Each row sits in a SlideLayout with edit (isSys 2 only) and a two-step delete: the first
 * tap reveals a confirm button, whose click reports the item's position to the listener. The
 * caller sets slideMode and the listener before binding; the listener must be set before any edit
 * or confirm tap.
 */
package app.card.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.tencent.qcloud.tuicore.util.ScreenUtils;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicPageBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Receives positions looked up at click time, so they match the current order of the data.
     */
    public DynamicActionListener listener;

    public DynamicAdapter(List<DynamicPageBean.DataBean.RecordsBean> list) {
        super(R.layout.item_condition, list);
    }

    public int position;
    public int slideMode = 1; //滑动模式（0:不可以滑动 1：可以滑动）

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so rows are not recycled across positions.
        this.position = position;
        Log.d("====", "===pos==" + this.position);
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicPageBean.DataBean.RecordsBean item) {
        if (item.getIsSys() == 3){
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_company).setVisibility(View.VISIBLE);
           // markId is parsed as an integer: 0 loads the forward icon, 1 the negative one, and any
           // other value loads nothing.
           if(Integer.parseInt(item.getMarkId())  == 0){
               GlideUtils.getInstance().loadImage(getContext(),R.drawable.icon_forward_direction,(ImageView) helper.getView(R.id.iv_icon));
           }else if(Integer.parseInt(item.getMarkId()) == 1){
               GlideUtils.getInstance().loadImage(getContext(),R.drawable.icon_negative_direction,(ImageView) helper.getView(R.id.iv_icon));
           }
           if (!TextUtils.isEmpty(item.getLogoPath())){
               helper.getView(R.id.iv_company).setVisibility(View.VISIBLE);
               helper.getView(R.id.tv_error).setVisibility(View.GONE);
               GlideUtils.getInstance().loadImage(getContext(), item.getLogoPath(), (ImageView) helper.getView(R.id.iv_company));
           }else {
               helper.getView(R.id.iv_company).setVisibility(View.INVISIBLE);
               helper.getView(R.id.tv_error).setVisibility(View.VISIBLE);
               String companyName = item.getCompanyName();
               // Shows at most the first four characters: "ABCDEFG" gives "ABCD", while "AB" stays
               // "AB".
               helper.setText(R.id.tv_error,companyName.substring(0,Math.min(4, companyName.length())));
           }
            helper.setText(R.id.tv_title, item.getCompanyName());
            helper.setText(R.id.tv_title_small,  "【"+item.getDynamicTypeName()+"】"+item.getContent());
            helper.setText(R.id.tv_time,item.getOperateTime());
           
        }else {
            String title = item.getTitle();
            // An empty title falls back to the content, cut to 30 characters; with null content
            // the title stays as returned.
            if (TextUtils.isEmpty(title)) {
                if (item.getContent() != null) {
                    if (item.getContent().length() > 30) {
                        title = item.getContent().substring(0, 30);
                    } else {
                        title = item.getContent();
                    }
                }
            }
            // The company icon, logo and fallback text belong only to the isSys 3 layout.
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_company).setVisibility(View.GONE);
            helper.getView(R.id.tv_error).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, title);
            helper.setText(R.id.tv_title_small, item.getContent());
            helper.setText(R.id.tv_time, item.getPublishDt());
        }


        SlideLayout layout = helper.getView(R.id.layout);
        Button delect = helper.getView(R.id.delect);
        Button edit = helper.getView(R.id.edit);
        Button delect_sure = helper.getView(R.id.delect_sure);
        // Only isSys 2 rows get edit; other rows just hide it and leave delete as the layout or
        // the last close set it.
        if (item.getIsSys() == 2) {
            edit.setVisibility(View.VISIBLE);
            delect.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        // slideMode 0 turns off swiping for this row.
        if (slideMode == 0) {
            layout.setEnable(false);
        }
        layout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean isOpen) {
                // Each time the row closes, the confirm button is hidden and delete is shown again,
                // with edit too for isSys 2. A confirm left pending from the last swipe is
                // discarded.
                if (!isOpen) {
                    delect_sure.setVisibility(View.GONE);

                    if (item.getIsSys() == 2) {
                        edit.setVisibility(View.VISIBLE);
                        delect.setVisibility(View.VISIBLE);
                    } else {
                        delect.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up when tapped, not when bound, so earlier removals are
                // taken into account.
                listener.onEdit(getItemPosition(item));
            }
        });
        delect_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(getItemPosition(item));

            }
        });
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap swaps delete and edit for the confirm button; for rows other than
                // isSys 2 the layout also scrolls a further 80dp, converted to pixels for the
                // screen.
                delect.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                delect_sure.setVisibility(View.VISIBLE);
                if (item.getIsSys() != 2) {
                    layout.scrollBy(ScreenUtils.dp2px(getContext(), 80.0f), 0);
                }

            }
        });
        // Every bind starts the row closed, so a swipe left open on a row does not carry over.
        layout.close();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setListener(DynamicAdapter.DynamicActionListener listener) {
        this.listener = listener;
    }

    public interface DynamicActionListener {
        public void onEdit(int pos);

        public void onDelete(int pos);
    }


}
