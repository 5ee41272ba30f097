/*
 * Shows contacts as rows with an avatar and a nickname. Taps on group_item_layout go to the
 * child-click listener. The constructor reads the logged-in user id from shared preferences once,
 * using the app context from TUILogin.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AddressBookBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class UserCardAdapter2 extends BaseQuickAdapter<AddressBookBean.DataBean.Data, BaseViewHolder> implements LoadMoreModule {

    public final String userId;

    public UserCardAdapter2() {
        super(R.layout.user_card);
        addChildClickViewIds(R.id.group_item_layout);
        // 读取当前登录用户的ID
        userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AddressBookBean.DataBean.Data data) {
        ImageView src_left = baseViewHolder.findView(R.id.src_left);
        // The icon drawable replaces any avatar that fails to load.
        Glide.with(getContext())
                .load(data.getAvatar())
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(src_left);
        baseViewHolder.setText(R.id.left_text, data.getNickName());
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, each row keeps a holder of its own.
        return position;
    }
}
