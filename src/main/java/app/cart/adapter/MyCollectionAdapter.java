/*
 * Shows collected records of several kinds in one list: each record's getItemType() picks one of
 * eleven registered layouts, and convert fills the views for types 5, 9, 10 and 11. The public
 * selectMode flag is read on every bind to show or hide each row's check icon and to pick its
 * selected or unselected image from the record's isChceck() value. toggleSelectMode and
 * toggleEditMode only flip that flag and notify nothing, so rows change only after the caller
 * refreshes the list. Taps on any check icon reach the caller's child click listener.
 */
package app.cart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyColletionListBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseMultiItemQuickAdapter<MyColletionListBean.DataBean.Records, BaseViewHolder> {
    /**
     * The list passed in becomes the adapter's data. Each value that getItemType() can return
     * needs a layout registered below to have a view to inflate.
     */
    public MyCollectionAdapter(List<MyColletionListBean.DataBean.Records> data) {
        super(data);
        addItemType(1, R.layout.item_collect_type_1);
        addItemType(2, R.layout.item_collect_type_2);
        addItemType(3, R.layout.item_collect_type_3);
        addItemType(4, R.layout.item_collect_type_4);
        addItemType(5, R.layout.item_collect_type_5);
        addItemType(6, R.layout.item_collect_type_6);
        addItemType(7, R.layout.item_collect_type_7);
        addItemType(8, R.layout.item_collect_type_8);
        addItemType(9, R.layout.item_collect_type_9);
        addItemType(10, R.layout.item_collect_type_10);
        addItemType(11, R.layout.item_collect_type_11);
        // One check view per layout is registered, so a tap on the check icon of any type goes to
        // the child click listener rather than the row click listener.
        addChildClickViewIds(R.id.item_collection_type_1_check, R.id.item_collection_type_2_check, R.id.item_collection_type_3_check, R.id.item_collection_type_4_check, R.id.item_collection_type_5_check, R.id.item_collection_type_6_check, R.id.item_collection_type_7_check, R.id.item_collection_type_8_check, R.id.item_collection_type_9_check, R.id.item_collection_type_10_check, R.id.item_collection_type_11_check);
    }

    /**
     * Shared by all rows: true shows the check icons. It starts false, so a new adapter shows
     * none.
     */
    public boolean selectMode = false;

    /**
     * Reports the same flag that toggleSelectMode flips.
     */
    public boolean isClick() {
        return selectMode;
    }

    /**
     * Flips the mode without redrawing. Call a notify method afterwards so convert runs again and
     * the check icons appear or disappear.
     */
    public void toggleSelectMode() {
        selectMode = !selectMode;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyColletionListBean.DataBean.Records item) {
        ImageView imageView;
        // The switch uses the record's own type, the same value that chose the layout, so each
        // case only looks up views that exist in that layout.
        switch (item.getItemType()) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                // Cases 5, 9, 10 and 11 handle the check icon the same way. Visibility is set on
                // every bind because holders are reused; otherwise a row bound in select mode
                // would keep its icon after the mode is turned off.
                ImageView check5 = baseViewHolder.getView(R.id.item_collection_type_5_check);
                //根据数据来决定显示和隐藏
                if (selectMode) {
                    check5.setVisibility(View.VISIBLE);
                    //根据数据源中选中的状态来判断
                    boolean isSelect = item.isChceck(); // 假设这是从数据源中获取选中状态的方法
                    if (isSelect) {
                        check5.setImageResource(R.drawable.check_box_selected); // 设置选中状态的图标
                    } else {
                        check5.setImageResource(R.drawable.check_box_unselected); // 设置未选中状态的图标
                    }
                } else {
                    check5.setVisibility(View.GONE);
                }

                //绑定文本数据
                baseViewHolder.setText(R.id.item_collection_type_5_title, !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "--");

                //地区
                TextView tvArea = baseViewHolder.getView(R.id.item_collection_type_5_area);
                // Area and issuing unit are hidden when null or empty, and their visibility is
                // reset on each bind so a reused holder does not keep a previous row's state; the
                // text is set either way.
                if (!TextUtils.isEmpty(item.getArea())) {
                    tvArea.setVisibility(View.VISIBLE);
                } else {
                    tvArea.setVisibility(View.GONE);
                }
                tvArea.setText(item.getArea());

                //发布单位
                TextView tvUnit = baseViewHolder.getView(R.id.item_collection_type_5_unit);
                if (!TextUtils.isEmpty(item.getIssuingUnit())) {
                    tvUnit.setVisibility(View.VISIBLE);
                } else {
                    tvUnit.setVisibility(View.GONE);
                }
                tvUnit.setText(item.getIssuingUnit());

                //收藏时间
                baseViewHolder.setText(R.id.item_collection_type_5_time, item.getRecTime());


                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                ImageView check9 = baseViewHolder.getView(R.id.item_collection_type_9_check);
                //根据数据来决定显示和隐藏
                if (selectMode) {
                    check9.setVisibility(View.VISIBLE);
                    //根据数据源中选中的状态来判断
                    boolean isSelect = item.isChceck(); // 假设这是从数据源中获取选中状态的方法
                    if (isSelect) {
                        check9.setImageResource(R.drawable.check_box_selected); // 设置选中状态的图标
                    } else {
                        check9.setImageResource(R.drawable.check_box_unselected); // 设置未选中状态的图标
                    }
                } else {
                    check9.setVisibility(View.GONE);
                }
                //绑定头像
                imageView = baseViewHolder.getView(R.id.item_collection_type_9_img);
                // The image falls back from getUrl() to getLogoPath() when the URL is null or
                // empty. The fallback is loaded as it is, even if it is also empty.
                String imgUrl = item.getUrl();
                if (TextUtils.isEmpty(imgUrl)) {
                    imgUrl = item.getLogoPath();
                }


                //绑定昵称
                String nickName = item.getUserNickname();
                // getUserNickname() is tried first, and getUserNickName() is used when it gives
                // null or empty text.
                if (TextUtils.isEmpty(nickName)) {
                    nickName = item.getUserNickName();
                }
                GlideUtils.getInstance().loadRoundImage(getContext(), imgUrl, imageView, 2);


                //设置标题
                baseViewHolder.setText(R.id.item_collection_type_9_title, !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "--");
                baseViewHolder.setText(R.id.item_collection_type_9_name, nickName);
                baseViewHolder.setText(R.id.item_collection_type_9_time, item.getRecTime());
                break;
            case 10:

                ImageView check10 = baseViewHolder.getView(R.id.item_collection_type_10_check);
                //根据数据来决定显示和隐藏
                if (selectMode) {
                    check10.setVisibility(View.VISIBLE);
                    //根据数据源中选中的状态来判断
                    boolean isSelect = item.isChceck(); // 假设这是从数据源中获取选中状态的方法
                    if (isSelect) {
                        check10.setImageResource(R.drawable.check_box_selected); // 设置选中状态的图标
                    } else {
                        check10.setImageResource(R.drawable.check_box_unselected); // 设置未选中状态的图标
                    }
                } else {
                    check10.setVisibility(View.GONE);
                }

                // A null or empty title shows as "--". Content and time are written unchanged.
                baseViewHolder.setText(R.id.item_collection_type_10_title, !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "--");
                baseViewHolder.setText(R.id.item_collection_type_10_content, item.getContent());
                baseViewHolder.setText(R.id.item_collection_type_10_time, item.getRecTime());
                break;

            case 11:
                ImageView check11 = baseViewHolder.getView(R.id.item_collection_type_11_check);
                //根据数据来决定显示和隐藏
                if (selectMode) {
                    check11.setVisibility(View.VISIBLE);
                    //根据数据源中选中的状态来判断
                    boolean isSelect = item.isChceck(); // 假设这是从数据源中获取选中状态的方法
                    if (isSelect) {
                        check11.setImageResource(R.drawable.check_box_selected); // 设置选中状态的图标
                    } else {
                        check11.setImageResource(R.drawable.check_box_unselected); // 设置未选中状态的图标
                    }
                } else {
                    check11.setVisibility(View.GONE);
                }

                // Type 11 rows show the company name and dynamic type name with no placeholder, so
                // a null value leaves that text view empty.
                baseViewHolder.setText(R.id.item_collection_type_11_title, item.getCompanyName());
                baseViewHolder.setText(R.id.item_collection_type_11_content, item.getDynamicTypeName());
                baseViewHolder.setText(R.id.item_collection_type_11_time, item.getRecTime());
                break;
        }
    }

    /** Same as toggleSelectMode. */
    public void toggleEditMode() {
        toggleSelectMode();
    }
}
