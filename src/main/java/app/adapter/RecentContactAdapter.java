/*
 * Binds recent contacts into swipeable rows showing avatar, name, post, organization and a sex
 * icon. Tapping a row opens the contact's card in a web view. The tap first fetches the card's
 * basic info through HttpGetMessage. A card marked deleted only shows a toast; all other outcomes,
 * including a null response, an error or a failure, open WebViewActivity with the card URL.
 * Swiping is turned on or off on each bind from the host fragment's recentContacts and allButton,
 * so that state must be ready before binding.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;
import com.tencent.qcloud.tuicore.bean.VcardBasicInfoByIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.util.Utils;

import org.jetbrains.annotations.NotNull;

import app.forward.CardJiaFragment;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RecentContactAdapter extends BaseQuickAdapter<AiCardJiaBean.DataBean.RecentContactsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The host fragment's recentContacts and allButton are read on every bind, so the host must
     * not be null.
     */
    public CardJiaFragment host;

    public RecentContactAdapter(CardJiaFragment host) {
        super(R.layout.cardjia_new_item);
        this.host = host;
        // The delete, confirm, phone and send views report taps through the base adapter's child
        // click listener.
        addChildClickViewIds(R.id.delect, R.id.delect_sure, R.id.phone, R.id.send);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull AiCardJiaBean.DataBean.RecentContactsBean recentContactsBean) {
        SlideLayout slideLayout = baseViewHolder.findView(R.id.layout);
        // Closing the row on every bind returns it to its unswiped position before the new data is
        // shown.
        slideLayout.close();
        RxViewUtil.RxViewOnclick(slideLayout,new RxViewUtil.RxViewInterface(){

            @Override
            public void onNext() {
                HttpGetMessage.getInstance().getVcardBasicInfoById(recentContactsBean.getCardId(), new ModelCallback<VcardBasicInfoByIdBean>() {
                    @Override
                    public void onSuccess(VcardBasicInfoByIdBean data) {
                        // A null response falls through to open the card below. A card with
                        // isDeleted equal to 1 stops at the toast.
                        if (data!=null){
                            if (data.getData().getIsDeleted() == 1) {
                                ToastUtil.toastLongMessage("已被创建者删除");
                                return;
                            } else {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                // The URL carries the cardId, the stored access token (empty when
                                // none is saved) and the status bar height as query parameters on
                                // the LINGXIAOXI_DZMP base.
                                intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + recentContactsBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                                intent.putExtra("type", 1);
                                getContext().startActivity(intent);
                                return;
                            }
                        }
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + recentContactsBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(String message) {
                        // Errors and failures still open the card, so only a confirmed deletion
                        // blocks navigation.
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + recentContactsBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onFailure(String message) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + recentContactsBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }
                });
            }
        });
        // Swiping is off only when the host has more than one recent contact and allButton shows
        // the label compared here. Example: two contacts with that label disable swiping, while a
        // single contact enables it whatever the label.
        if (host.recentContacts.size()>1&&host.allButton.getText().toString().equals("全部")){
            slideLayout.setEnable(false);
        }else {
            slideLayout.setEnable(true);
        }
        View find = baseViewHolder.findView(R.id.delect);
        View find1 = baseViewHolder.findView(R.id.delect_sure);
        // Each bind resets the delete controls: delect is shown and delect_sure is hidden.
        find.setVisibility(View.VISIBLE);
        find1.setVisibility(View.GONE);


        ShapeableImageView imageView = baseViewHolder.findView(R.id.img);
        TextView name = baseViewHolder.findView(R.id.name);
        name.setText(recentContactsBean.getUserName());
        TextView firm = baseViewHolder.findView(R.id.firm);

        firm.setText(recentContactsBean.getPost());
        TextView company = baseViewHolder.findView(R.id.company);
        company.setText(recentContactsBean.getOrgName());
        ImageView people = baseViewHolder.findView(R.id.people);
        // A sex value of 1 shows the man drawable; 2 and any other value show the woman drawable.
        if (recentContactsBean.getSex() == 1) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.man);
            people.setImageDrawable(drawable);
        } else if (recentContactsBean.getSex() == 2) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.woman);
            people.setImageDrawable(drawable);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.woman);
            people.setImageDrawable(drawable);
        }

        // Glide shows core_default_user_icon_light when the load fails and crops the avatar to a
        // circle.
        Glide.with(getContext())
                .load(recentContactsBean.getAvatar())
                .error(R.drawable.core_default_user_icon_light)
                .transform(new CircleCrop())
                .into(imageView);

    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
