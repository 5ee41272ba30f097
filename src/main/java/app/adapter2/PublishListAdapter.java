/*
 * Shows the publication hall list with title, author nickname, a consultable badge, a rounded
 * cover, a round avatar and a like icon with its count. Tapping the row opens
 * PublishDetailsActivity with the record's id. Tapping the like icon first asks a user who isn't
 * logged in to log in. Otherwise it sends a like or a cancel, depending on the record's current
 * flag. On success it writes the new count back into the record and redraws the whole list.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.publish.PublishDetailsActivity;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.contact.RoundedCornerTransform;
import app.util.LoginHelper;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PublishListAdapter extends BaseQuickAdapter<PulishListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Reassigned on each bind, so the field points at the row bound last. Each click listener is
     * attached to the view found during its own bind.
     */
    public ImageView iv_item_public_like;
    public TextView tv_item_like_num;

    public PublishListAdapter(List<PulishListBean.RecordsBean> data) {
        super(R.layout.item_publish_hall, data);
        // Registers agree_item so its taps go to the child-click listener the owner sets.
        addChildClickViewIds(R.id.agree_item);

    }

    @Override
    public void convert(BaseViewHolder helper, PulishListBean.RecordsBean item) {
        helper.setText(R.id.tv_item_publish, item.getTitle());
        helper.setText(R.id.tv_item_publish_nikename, item.getNickName());
        TextView isconsult = (TextView) helper.findView(R.id.isconsult);//可咨询
        // Only a value of 1 shows the badge; any other value hides it.
        if (item.getIsConsult() == 1) {
            isconsult.setVisibility(View.VISIBLE);
        } else {
            isconsult.setVisibility(View.GONE);
        }


        iv_item_public_like = (ImageView) helper.findView(R.id.item_public_like);
        tv_item_like_num = (TextView) helper.findView(R.id.tv_item_like_num);


        //跳转详情
        LinearLayout itemLayout = (LinearLayout) helper.findView(R.id.item);
        // Replaced on every bind so the captured item is always this row's current record.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), PublishDetailsActivity.class);
                intent.putExtra("id", item.getId());
                getContext().startActivity(intent);
            }
        });

        //报告资料封面
        ImageView iv_item_publish = (ImageView) helper.findView(R.id.iv_item_publish);
        // While the cover loads, or if it fails, bg_publish_top is shown in its place.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().placeholder(R.drawable.bg_publish_top).error(R.drawable.bg_publish_top).transform(new RoundedCornerTransform(12));


        // frame(0) sets the video frame time to zero, so a cover link that points at a video shows
        // its opening frame.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions()
                .frame(0).centerCrop())
                .load(item.getBillOssLink()).apply(requestOptions).into(iv_item_publish);


        //用户头像
        ImageView iv_item_userLogo = (ImageView) helper.findView(R.id.item_public_userLogo);
        Glide.with(getContext()).load(item.getUserLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_item_userLogo);//用户头像


        //是否点赞图标
        iv_item_public_like = (ImageView) helper.findView(R.id.item_public_like);


        //点赞个数
        if (!TextUtils.isEmpty(item.getGiveLikeNum()) && !item.getGiveLikeNum().startsWith("0")) {
            // Counts that are empty or start with "0" show the label 赞 instead, e.g. "0" shows the
            // label while "12" shows "12".
            tv_item_like_num.setText(item.getGiveLikeNum());
        } else {
            tv_item_like_num.setText("赞");
        }
        // The icon follows the record's like flag, which the callbacks below flip only after a
        // successful request.
        if (item.isMylike()) {
            iv_item_public_like.setImageResource(R.drawable.icon_like);
        } else {
            iv_item_public_like.setImageResource(R.drawable.icon_like_grey);
        }

        //点赞
        iv_item_public_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //判断是否登录
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    return;
                }


                Log.i("okhttp", "dddd---" + item.isMylike());
                // The flag at tap time picks the request. A record not yet liked sends a like with
                // its id, creator and title; a liked one sends a cancel with its id.
                if (!item.isMylike()) {
                    HttpGetMessage.getInstance().getLike(item.getId(), item.getCreateUser(), item.getTitle(), new ModelCallback<LikeNumBean>() {
                        @Override
                        public void onSuccess(LikeNumBean likeNumBean) {
                            Log.i("okhttp", "hhh" + likeNumBean.getData());
                            // The server returns the new like count in data, which replaces the
                            // shown count. notifyDataSetChanged then rebinds every row, not just
                            // this one.
                            item.setMylike(true);
                            item.setGiveLikeNum("" + likeNumBean.getData());
                            notifyDataSetChanged();

                        }

                        @Override
                        public void onError(String error) {
                            // Errors and failures only show a long toast; the record's flag and
                            // count stay as they were.
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String cause) {
                            ToastUtil.toastLongMessage(cause);

                        }
                    });

                } else {
                    Log.i("okhttp", "dddd---" + item.isMylike());
                    HttpGetMessage.getInstance().likeCancel(item.getId(), new ModelCallback<LikeNumBean>() {
                        @Override
                        public void onSuccess(LikeNumBean likeNumBean) {
                            item.setMylike(false);
                            item.setGiveLikeNum("" + likeNumBean.getData());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String cause) {
                            ToastUtil.toastLongMessage(cause);


                        }
                    });

                }


            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }
}
