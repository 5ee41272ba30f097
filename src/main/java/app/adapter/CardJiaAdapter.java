/*
 * Binds cardholder entries into swipeable rows that show name, post, organisation, a gender icon
 * and a circle-cropped avatar. A tap on a row fetches that card's basic info and then opens a web
 * page for the card. The two delete views are registered as child-click targets, so their taps
 * reach whatever child-click listener is registered on the adapter. convert itself only toggles
 * which of those two views is visible. Every bind closes the row's slide state, and the slide
 * listener resets the confirm view whenever a row closes.
 */
package app.adapter;

import android.content.Intent;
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

import com.chad.library.adapter.base.module.LoadMoreModule;

public class CardJiaAdapter extends BaseQuickAdapter<AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean, BaseViewHolder> implements LoadMoreModule {

    public CardJiaAdapter() {
        super(R.layout.cardjia_item);
        // Registers the delete view and its confirm view so their taps go to the adapter's
        // child-click listener rather than to the row's own click handler.
        addChildClickViewIds(R.id.delect,R.id.delect_sure);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean dataBean) {
        SlideLayout slideLayout=  baseViewHolder.findView(R.id.layout);
        // Closing on each bind keeps a rebound row from keeping an open swipe state left over from
        // an earlier bind.
        slideLayout.close();
        RxViewUtil.RxViewOnclick(slideLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The card is looked up first so that a card removed by its creator is caught.
                // Only a non-null result with isDeleted equal to 1 stops navigation, showing a
                // long toast instead. Every other outcome opens the same page, including a result
                // with another isDeleted value, a null result, onError and onFailure.
                HttpGetMessage.getInstance().getVcardBasicInfoById(dataBean.getCardId(), new ModelCallback<VcardBasicInfoByIdBean>() {
                    @Override
                    public void onSuccess(VcardBasicInfoByIdBean vcardBasicInfoByIdBean) {
                        if (vcardBasicInfoByIdBean!=null){
                            if (vcardBasicInfoByIdBean.getData().getIsDeleted() == 1) {
                                ToastUtil.toastLongMessage("已被创建者删除");
                                return;
                            }else {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                // The URL is the LINGXIAOXI_DZMP base plus three query parameters:
                                // cardId, the stored access token (empty when none is saved) and
                                // the status bar height. For example, it reads
                                // base?cardId=42&token=abc&statusBarHeight=72. A type extra of 1
                                // is passed along with the URL.
                                intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + dataBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "")+ "&statusBarHeight="+Utils.getStatusBarHeight());
                                intent.putExtra("type", 1);
                                getContext().startActivity(intent);
                                return;
                            }
                        }

                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + dataBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "")+ "&statusBarHeight="+Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(String e) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + dataBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "")+ "&statusBarHeight="+Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onFailure(String e) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + dataBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "")+ "&statusBarHeight="+Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }
                });

            }
        });
        View delectText=baseViewHolder.findView(R.id.delect);
        View delectSure=baseViewHolder.findView(R.id.delect_sure);
        // When a row slides shut, the delete view returns and the confirm view hides, so a
        // reopened row shows the delete view rather than the confirm view.
        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout view, boolean isOpen) {
                if (!isOpen){
                    delectText.setVisibility(View.VISIBLE);
                    delectSure.setVisibility(View.GONE);
                }
            }
        });
        // The same initial state is set on every bind, because the listener above fires only when
        // the slide state changes.
        delectText.setVisibility(View.VISIBLE);
        delectSure.setVisibility(View.GONE);

        ShapeableImageView img=  baseViewHolder.findView(R.id.img);
        TextView name=  baseViewHolder.findView(R.id.name);
        name.setText(dataBean.getUserName());
        TextView firm=  baseViewHolder.findView(R.id.firm);
        firm.setText(dataBean.getPost());
        TextView company=  baseViewHolder.findView(R.id.company);
        company.setText(dataBean.getOrgName());
        ImageView  people=  baseViewHolder.findView(R.id.people);
        // Sex 1 maps to the man icon; 2 and any other value, including 0, show the woman icon.
        if (dataBean.getSex()==1){
            people.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if (dataBean.getSex()==2){
            people.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else {
            people.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }
        // The avatar is circle-cropped, and a failed or null load shows the default user icon.
        Glide.with(getContext()).load(dataBean.getAvatar())
                .transform(new CircleCrop())
                .error(R.drawable.core_default_user_icon_light)
                .into(img);
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Because the type equals the position, RecyclerView's pool hands a holder back only to a
        // row at the same position index.
        return position;
    }
}
