/*
 * Binds the users who filled in a form into fill_user_item rows: member line, gender icon, avatar,
 * name, follow label, friend button, and a nested attachment list. The avatar, name and member
 * line each open SCardActivity with the user's id under "userid". The follow label calls the
 * follow or unfollow service through HttpGetMessage and toasts the result. The friend button only
 * gets its label here; taps on firm_follow and send_card go to the adapter's item-child click
 * listener.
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
import com.tencent.qcloud.tuicore.bean.InfoWriteUserBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FillUserAdapter extends BaseQuickAdapter<InfoWriteUserBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public FillUserAdapter() {
        super(R.layout.fill_user_item);
        addChildClickViewIds(R.id.firm_follow, R.id.send_card);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoWriteUserBean.DataBean item) {
        {
            ShapeableImageView imageView = helper.findView(R.id.user_icon);
            TextView textView = helper.findView(R.id.name);
            TextView memberFirm = helper.findView(R.id.member_firm);
            // Joins user name and post with a middle dot and drops empty parts. Name "A" and post
            // "B" give "A·B", an empty name with post "B" gives "·B", and an empty post gives just
            // "A".
            memberFirm.setText((((TextUtils.isEmpty(item.getUserName())) ? "" : item.getUserName()))+(TextUtils.isEmpty(item.getPost()) ? "" : "·" + item.getPost()));

            // Sex 1 shows the man icon; every other value, 0 included, shows the woman icon.
            if (item.getSex() == 1) {
                helper.setImageDrawable(R.id.sex, getContext().getResources().getDrawable(R.drawable.man));
            } else {
                helper.setImageDrawable(R.id.sex, getContext().getResources().getDrawable(R.drawable.woman));
            }

            // The three identical handlers below all start SCardActivity for this row's user. Each
            // bind registers them again with the current item.
            RxViewUtil.RxViewOnclick(memberFirm, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    Intent intent = new Intent(getContext(), SCardActivity.class);
                    intent.putExtra("userid",item.getUserId());
                    getContext().startActivity(intent);
                }
            });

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

            Glide.with(getContext()).load(item.getUserCenterAvatar()).into(imageView);

            if(!TextUtils.isEmpty(item.getFriendRemark())){
                helper.setText(R.id.name, item.getFriendRemark());
            } else {
                helper.setText(R.id.name, item.getNickName());
            }

            TextView follow = helper.findView(R.id.follow);
            TextView sendCard = helper.findView(R.id.send_card);

            // Only 1 and 0 set the label. Any other value leaves whatever text the view already
            // had, from the layout or from an earlier bind.
            if (item.getIsAttention() == 1) {//已关注
                follow.setText("已关注");
            } else if(item.getIsAttention() == 0){
                follow.setText("关注");
            }
            RxViewUtil.RxViewOnclick(follow, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    // The branch is chosen from the label currently shown, not from the item, so
                    // the request matches what the user sees. trim() ignores surrounding spaces.
                    if (follow.getText().toString().trim().equals("关注")) {
                        HttpGetMessage.getInstance().attentionUser(item.getUserId(), new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean t) {
                                ToastUtil.toastLongMessage("关注成功");
                                // Only the label is updated on success. The item's isAttention
                                // value stays as it was, and convert() reads that value on the
                                // next bind.
                                follow.setText("已关注");
                            }

                            @Override
                            public void onError(String errorCode) {
                                // Both service errors and failures just toast the string they
                                // receive; the label is left unchanged.
                                ToastUtil.toastLongMessage(errorCode);
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                ToastUtil.toastLongMessage(errorMessage);
                            }
                        });
                    } else {
                        HttpGetMessage.getInstance().cancelAttentionUser(item.getUserId(), new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean t) {
                                ToastUtil.toastLongMessage("取消关注成功");
                                follow.setText("关注");
                            }

                            @Override
                            public void onError(String errorCode) {
                                ToastUtil.toastLongMessage(errorCode);
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                ToastUtil.toastLongMessage(errorMessage);
                            }
                        });
                    }
                }
            });

            // Values outside 0–3 leave sendCard's text unchanged. The button has no handler here,
            // and R.id.send_card is passed to addChildClickViewIds() in the constructor.
            switch (item.getIsFriend()) {
                case 0:
                    sendCard.setText("加好友");
                    break;
                case 1:
                    sendCard.setText("发消息");
                    break;
                case 2:
                    sendCard.setText("等待验证");
                    break;
                case 3:
                    sendCard.setText("待接受");
                    break;
            }

            // Same nested attachment list as FillPublicAdapter, but built with FileAdapter2.
            FileAdapter2 mAdapter = new FileAdapter2();
            RecyclerView recyclerView = (RecyclerView) helper.findView(R.id.recyc);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(item.getWriteContentAttLs());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, as in the other adapters of this package.
        return position;
    }

}
