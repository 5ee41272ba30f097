/*
 * Binds friend entries into group_people_item rows. Each row gets a display name, a subtitle built
 * from card name, post and company, a gender icon, an avatar with a default on error, and a pair
 * of icons driven by getDynamicFlag. Taps on the row layout and on notdt_icon arrive as child
 * clicks.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class FriendAdapter extends BaseQuickAdapter<MyFriendBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    public FriendAdapter() {
        super(R.layout.group_people_item);
        addChildClickViewIds(R.id.group_item_layout, R.id.notdt_icon);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyFriendBean.DataBeanX.DataBean dataBean) {
        ShapeableImageView imageView = baseViewHolder.findView(R.id.user_icon);
        TextView textView = baseViewHolder.findView(R.id.user_name);
        // The friend remark is used over the nickname whenever it is non-empty.
        textView.setText(TextUtils.isEmpty(dataBean.getRemark())?dataBean.getNickName():dataBean.getRemark());
        TextView tenatName = baseViewHolder.findView(R.id.user_firm);
        String userIntro;
        // The short company name is preferred over the full one; with neither, this part is a
        // single space.
        if (TextUtils.isEmpty(dataBean.getTenantShortName())) {
            if (TextUtils.isEmpty(dataBean.getTenantName())){
                userIntro=" ";
            }else {
                userIntro = "·" + dataBean.getTenantName();
            }
        } else {
            userIntro = "·" + dataBean.getTenantShortName();
        }
        String postIntro;
        if (TextUtils.isEmpty(dataBean.getPostName())) {
            postIntro = " ";
        } else {
            postIntro = "·" + dataBean.getPostName();
        }
        String aboutUs = "";
        // A null or empty card name leaves this part of the subtitle empty.
        if (dataBean.getDefVcardUserName() != null && !dataBean.getDefVcardUserName().equals("")) {
            aboutUs = dataBean.getDefVcardUserName();
        }

        ImageView dt_icon = baseViewHolder.findView(R.id.dt_icon);
        ImageView notdt_icon = baseViewHolder.findView(R.id.notdt_icon);
        int status=dataBean.getDynamicFlag();
        // 1 shows dt_icon, 2 shows notdt_icon and 3 hides both; any other value leaves both icons
        // as the holder last had them.
        switch (status) {
            case 1:
                dt_icon.setVisibility(View.VISIBLE);
                notdt_icon.setVisibility(View.INVISIBLE);
                break;
            case 2:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.VISIBLE);
                break;
            case 3:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.INVISIBLE);
                break;
        }
        // Example: card name "Li Wei", post "Manager" and short name "Acme" give "Li
        // Wei·Manager·Acme"; with no post and no company the result is "Li Wei" followed by two
        // spaces.
        tenatName.setText(aboutUs + postIntro + userIntro);
        ImageView sex = baseViewHolder.findView(R.id.sex);
        // Only 1 gets the man icon; 2 and every other value get the woman icon.
        if (dataBean.getSex() == 1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (dataBean.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }
        Glide.with(getContext()).load(dataBean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
