/*
 * Binds search-result card entries into list rows and colors the first match of the name and
 * organization keywords. Tapping a row opens that card in a web view. Callers store nameKeyword
 * and orgKeyword through the setters, and convert reads both on every bind. On a tap, the row
 * first asks HttpGetMessage for the card's basic info. A card marked deleted only shows a toast;
 * every other outcome, including a null response, an error or a failure, starts WebViewActivity
 * with the same card URL.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Every row uses the single layout cardjia_item_new, and LoadMoreModule lets the base adapter
 * provide its load-more support for this list.
 */
public class CardSearchAdapter extends BaseQuickAdapter<AiCardJiaBean.DataBean.MathHolderListBean.OrgListBean, BaseViewHolder> implements LoadMoreModule {


    public CardSearchAdapter() {
        super(R.layout.cardjia_item_new);
    }

    /**
     * A null or empty value turns off name highlighting. The value is read on each bind, so a
     * change shows only after the rows are rebound.
     */
    public String nameKeyword = null;
    /**
     * Works the same way as nameKeyword, but for the organization name shown in the company view.
     */
    public String orgKeyword = null;


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull AiCardJiaBean.DataBean.MathHolderListBean.OrgListBean orgListBean) {
        ShapeableImageView imageView = baseViewHolder.findView(R.id.img);
        // The span covers the full user name, and only the first occurrence of nameKeyword is
        // colored because indexOf returns the first match. Example: the name "Anna Lee" with
        // keyword "Lee" gives index 5, so characters 5 up to 8 are colored.
        SpannableString spannableString = new SpannableString(orgListBean.getUserName());
        if (nameKeyword !=null&&!nameKeyword.equals("")) {
            if (orgListBean.getUserName().indexOf(nameKeyword) >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString.setSpan(colorSpan, orgListBean.getUserName().indexOf(nameKeyword),
                        orgListBean.getUserName().indexOf(nameKeyword) + nameKeyword.length(), 0);
            }
        }
        baseViewHolder.setText(R.id.name, spannableString);

        // The organization name goes through the same first-match coloring, using orgKeyword.
        SpannableString spannableString1 = new SpannableString(orgListBean.getOrgName());
        if (orgKeyword!=null&&!orgKeyword.equals("")) {
            if (orgListBean.getOrgName().indexOf(orgKeyword) >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString1.setSpan(colorSpan, orgListBean.getOrgName().indexOf(orgKeyword),
                        orgListBean.getOrgName().indexOf(orgKeyword) + orgKeyword.length(), 0);
            }
        }
        baseViewHolder.setText(R.id.company, spannableString1);
        TextView firm = baseViewHolder.findView(R.id.firm);
        firm.setText(orgListBean.getPost());
        ImageView people = baseViewHolder.findView(R.id.people);
        // A sex value of 1 shows the man drawable; 2 and any other value show the woman drawable.
        if (orgListBean.getSex() == 1) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.man);
            people.setImageDrawable(drawable);
        } else if (orgListBean.getSex() == 2) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.woman);
            people.setImageDrawable(drawable);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.woman);
            people.setImageDrawable(drawable);
        }
        View view = baseViewHolder.findView(R.id.layout);
        // RxViewUtil wraps the row click. onNext starts the lookup using the card id of the item
        // captured at bind time.
        RxViewUtil.RxViewOnclick(view, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                HttpGetMessage.getInstance().getVcardBasicInfoById(orgListBean.getCardId(), new ModelCallback<VcardBasicInfoByIdBean>() {
                    @Override
                    public void onSuccess(VcardBasicInfoByIdBean data) {
                        // A null response skips this block and falls through to open the card
                        // below. A non-null response with isDeleted equal to 1 stops at the toast
                        // and opens nothing.
                        if (data!=null){
                            if (data.getData().getIsDeleted()==1){
                                ToastUtil.toastLongMessage("已被创建者删除");
                                return;
                            }else {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                // The URL appends cardId, the stored access token (an empty string
                                // when none is saved) and the status bar height as query
                                // parameters to the LINGXIAOXI_DZMP base. The type extra is 1.
                                intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + orgListBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                                intent.putExtra("type",1);
                                getContext().startActivity(intent);
                                return;
                            }
                        }
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + orgListBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type",1);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(String message) {
                        // Errors and failures still open the card page, so only a confirmed
                        // deletion blocks navigation.
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + orgListBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type",1);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onFailure(String message) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", ConstantUtil.LINGXIAOXI_DZMP + "?cardId=" + orgListBean.getCardId() + "&token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, "") + "&statusBarHeight=" + Utils.getStatusBarHeight());
                        intent.putExtra("type",1);
                        getContext().startActivity(intent);
                    }
                });
            }
        });
        // Glide crops the avatar to a circle and shows core_default_user_icon_light if the load
        // fails.
        Glide.with(getContext())
                .load(orgListBean.getAvatar())
                .transform(new CircleCrop())
                .error(R.drawable.core_default_user_icon_light)
                .into(imageView);
    }

    /**
     * Both setters only store the keyword; the adapter must be refreshed before the new highlight
     * appears.
     */
    public void setNameKeyword(String keyword) {
        this.nameKeyword = keyword;
    }
    public void setOrgKeyword(String keyword) {
        this.orgKeyword = keyword;
    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
