/*
 * Renders business cards in one of five layouts, picking the layout from the card-style key each
 * item reports. Styles 1 to 4 show an image, post and organisation, plus a saved or not-saved
 * badge. Tapping any of those cards opens WebViewActivity on the card editor for that card. Style
 * 5 is an add tile: tapping it opens the same page with no card id, unless the tile sits at
 * position 10 or later.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuikit.tuichat.util.CustomImageView;
import com.tencent.qcloud.tuicore.bean.AiCardBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.util.Utils;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class AiCardAdapter extends BaseMultiItemQuickAdapter<AiCardBean.DataBean, BaseViewHolder> {

    public AiCardAdapter() {
        // The keys 1 to 5 here are the same card-style values that the switch in convert handles.
        addItemType(1, R.layout.card1);
        addItemType(2, R.layout.card2);
        addItemType(3, R.layout.card3);
        addItemType(4, R.layout.card4);
        addItemType(5, R.layout.card5);
        // layout is also a child-click id, but convert attaches its own RxViewOnclick handler to
        // the same view.
        addChildClickViewIds(R.id.save, R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AiCardBean.DataBean bean) {
        View del = baseViewHolder.findView(R.id.del);
        // Every card style hides the delete control.
        del.setVisibility(View.GONE);

        ConstraintLayout layout = (ConstraintLayout) baseViewHolder.findView(R.id.layout);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Each card is half the screen minus 24dp wide. For example, a 1080px screen at density 3
        // gives 540 - 72 = 468px.
        layoutParams.width = screenWidth / 2 - ScreenUtils.dpToPx(getContext(), 24);
        layout.setLayoutParams(layoutParams);

        // A style outside 1 to 5 gets only the hidden delete control and the width. Its content is
        // not bound and no tap handler is set.
        switch (bean.getCardStyle()) {
            case 1:
            case 2:
            case 3:
            case 4:
                CustomImageView img = (CustomImageView) baseViewHolder.findView(R.id.img);

                // A category of "1" shows the person's avatar, and any other category shows the
                // card image. ai_notimg is shown when the load fails.
                if (bean.getVcardCategory().equals("1")) {
                    Glide.with(getContext())
                            .load(bean.getAvatar())
                            .error(R.drawable.ai_notimg)
                            .into(img);
                } else {
                    Glide.with(getContext())
                            .load(bean.getImgUrl())
                            .error(R.drawable.ai_notimg)
                            .into(img);
                }

                baseViewHolder.setText(R.id.post, bean.getPost());
                baseViewHolder.setText(R.id.firm, bean.getOrgName());

                TextView save = baseViewHolder.findView(R.id.save);
                TextView notsave = baseViewHolder.findView(R.id.not_save);

                // The save badge appears only when status is 1 and cardChangeSource is 2 together.
                // Every other combination shows not_save.
                if (bean.getStatus() == 1 && bean.getCardChangeSource() == 2) {
                    save.setVisibility(View.VISIBLE);
                    notsave.setVisibility(View.GONE);
                } else {
                    save.setVisibility(View.GONE);
                    notsave.setVisibility(View.VISIBLE);
                }

                // The handler is attached again on every bind. It builds the editor URL from the
                // base address, the access token from shared preferences (empty if none is
                // stored), the card id and the status bar height, and passes type 1.
                RxViewUtil.RxViewOnclick(layout, new RxViewUtil.RxViewInterface() {
                    @Override

                    public void onNext() {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_BJMP + "?isNewUser=0&"
                                + "token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "")
                                + "&vcardId=" + bean.getId()
                                + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type", 1);
                        getContext().startActivity(intent);
                    }
                });
                break;
            case 5:
                RxViewUtil.RxViewOnclick(layout, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // The add tile's own index sets the limit. With cards at positions 0 to 9
                        // the tile is at 10, so a tap shows the message that at most 10 cards can
                        // be uploaded instead of opening the editor.
                        if (getItemPosition(bean) >=10){
                            ToastUtil.toastLongMessage("最多上传10张名片");
                        }else {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            // The URL is the same as for existing cards but has no vcardId, so the
                            // editor opens without a card.
                            intent.putExtra("url", ConstantUtil.LINGXIAOXI_BJMP + "?isNewUser=0&"
                                    + "token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "")
                                    + "&statusBarHeight=" + Utils.getStatusBarHeight());
                            intent.putExtra("type", 1);
                            getContext().startActivity(intent);
                        }
                    }
                });
                break;
        }
    }
}
