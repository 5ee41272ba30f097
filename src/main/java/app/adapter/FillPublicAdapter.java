/*
 * Binds fill-in records into fill_public_item rows: avatar, display name, and a nested vertical
 * list of the record's attachments. Tapping the avatar or the name opens SCardActivity with the
 * record's user id under the "userid" extra. Both views register the same handler through
 * RxViewUtil.
 */
package app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.tencent.qcloud.tuicore.bean.FPublicBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FillPublicAdapter extends BaseQuickAdapter<FPublicBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public FillPublicAdapter() {
        super(R.layout.fill_public_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, FPublicBean.DataBean.RecordsBean item) {
        {
            ShapeableImageView imageView = helper.findView(R.id.user_icon);
            TextView textView = helper.findView(R.id.name);

            // The handler is registered again on every bind and captures this row's item, so the
            // id sent is that of the item last bound to the view.
            RxViewUtil.RxViewOnclick(imageView, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    Intent intent = new Intent(getContext(), SCardActivity.class);
                    intent.putExtra("userid",item.getUserId());
                    getContext().startActivity(intent);
                }
            });

            RxViewUtil.RxViewOnclick(textView, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    Intent intent = new Intent(getContext(), SCardActivity.class);
                    intent.putExtra("userid",item.getUserId());
                    getContext().startActivity(intent);
                }
            });

            // Loads the avatar into the shaped image view with no placeholder or error drawable.
            Glide.with(getContext()).load(item.getUserCenterAvatar()).into(imageView);

            // A non-empty friend remark takes precedence; a null or empty remark falls back to the
            // nickname.
            if(!TextUtils.isEmpty(item.getFriendRemark())){
                helper.setText(R.id.name, item.getFriendRemark());
            } else {
                helper.setText(R.id.name, item.getNickName());
            }
            // A new FileAdapter and LinearLayoutManager are built on every bind. The nested list
            // then gets this record's attachments through setNewData().
            FileAdapter mAdapter = new FileAdapter();
            RecyclerView recyclerView = (RecyclerView) helper.findView(R.id.recyc);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(item.getWriteContentAttLs());
            // Forces the nested list to redraw every attachment row after its data is set.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
