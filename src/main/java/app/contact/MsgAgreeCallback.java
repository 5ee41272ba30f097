/*
 * Runs the first of three chained responses that fill a bottom-sheet dialog. It holds the views
 * and arrays the caller passes in, and the later callbacks read them through this instance. On
 * success it writes the response flag into agreed[0] and shows agreeButton only when that flag is
 * false. It then requests the phone source list with a SouDataCallback that wraps this object, and
 * that callback starts the next request. Errors and failures only toast.
 */
package app.contact;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public final class MsgAgreeCallback implements ModelCallback<MsgAgreeBean> {
    /**
     * agreed is written only at index 0. Because the caller holds the same array, the caller sees
     * the new value.
     */
    public final boolean[] agreed;
    public final Button agreeButton;
    public final BaseActivity activity;
    public final TagFlowLayout tagLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final String[] labels;
    /**
     * SouDataCallback reads index 0 of this array as the phone argument of its request.
     */
    public final String[] phoneNumbers;
    public final TextView titleView;
    public final String companyId;
    public final boolean[] expandedFlags;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final RecyclerView phoneList;
    public final RecyclerView telList;
    public final TextView phoneCountView;
    public final TextView telCountView;
    public final ConstraintLayout phoneGroup;
    public final ConstraintLayout telGroup;
    public final String extraText;
    public final BottomSheetDialog dialog;
    public final List<PhoneBean.DataBean.CompanyContactPhoneListBean>[] listArray;
    public final Button confirmButton;
    public final TextView subtitleView;
    public final TextView hintView;
    public final ConstraintLayout moreLayout;

    /**
     * The constructor only stores references. No view is touched until onSuccess runs.
     */
    public MsgAgreeCallback(
            boolean[] agreed,
            Button agreeButton,
            BaseActivity activity,
            TagFlowLayout tagLayout,
            CardView cardView,
            ImageView imageView,
            String[] labels,
            String[] phoneNumbers,
            TextView titleView,
            String companyId,
            boolean[] expandedFlags,
            View viewOne,
            View viewTwo,
            View viewThree,
            RecyclerView phoneList,
            RecyclerView telList,
            TextView phoneCountView,
            TextView telCountView,
            ConstraintLayout phoneGroup,
            ConstraintLayout telGroup,
            String extraText,
            BottomSheetDialog dialog,
            List<PhoneBean.DataBean.CompanyContactPhoneListBean>[] listArray,
            Button confirmButton,
            TextView subtitleView,
            TextView hintView,
            ConstraintLayout moreLayout
    ) {
        this.agreed = agreed;
        this.agreeButton = agreeButton;
        this.activity = activity;
        this.tagLayout = tagLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.labels = labels;
        this.phoneNumbers = phoneNumbers;
        this.titleView = titleView;
        this.companyId = companyId;
        this.expandedFlags = expandedFlags;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.phoneList = phoneList;
        this.telList = telList;
        this.phoneCountView = phoneCountView;
        this.telCountView = telCountView;
        this.phoneGroup = phoneGroup;
        this.telGroup = telGroup;
        this.extraText = extraText;
        this.dialog = dialog;
        this.listArray = listArray;
        this.confirmButton = confirmButton;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.moreLayout = moreLayout;
    }

    @Override
    public void onSuccess(MsgAgreeBean msgAgreeBean) {
        // 设置变量
        agreed[0] = msgAgreeBean.getData();
        // 设置按钮可见性
        if (!agreed[0]) {
            agreeButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the button but keeps its layout space, so the dialog does not
            // reflow.
            agreeButton.setVisibility(View.INVISIBLE);
        }
        // 获取号码来源
        HttpGetMessage.getInstance().getphonesource(new SouDataCallback(this));
    }

    /**
     * Errors and failures toast the message and make no further request, like the later steps.
     */
    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

}
