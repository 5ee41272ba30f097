/*
 * Applies the company phone list reply to the firm call sheet. It picks which of the list, empty
 * and more layouts are shown, loads only the first phone into the adapter, and attaches a
 * CallClickListener that can later expand or collapse the list. That listener reaches the layouts,
 * adapter, icon and expanded array through this object's public fields.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.CompanyCallAdapter;

import java.util.ArrayList;

public final class CompanyCallCallback implements ModelCallback<CompanyCallBean> {
    public final ConstraintLayout listLayout;
    /**
     * True when the member list loaded entries. The empty placeholder then stays hidden, so it
     * shows only when both members and phones are missing.
     */
    public final boolean hasMembers;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout moreLayout;
    public final CompanyCallAdapter adapter;
    public final Activity activity;
    /**
     * A one-element array created in showFirmCall, so CallClickListener can change the state in
     * place.
     */
    public final boolean[] expanded;
    public final ImageView iconView;

    public CompanyCallCallback(ConstraintLayout listLayout, boolean hasMembers, ConstraintLayout emptyLayout,
                        ConstraintLayout moreLayout, CompanyCallAdapter adapter,
                        Activity act, boolean[] expanded, ImageView ivIcon) {
        this.listLayout = listLayout;
        this.hasMembers = hasMembers;
        this.emptyLayout = emptyLayout;
        this.moreLayout = moreLayout;
        this.adapter = adapter;
        this.activity = act;
        this.expanded = expanded;
        this.iconView = ivIcon;
    }

    @Override
    public void onSuccess(CompanyCallBean bean) {
        // Example: 0 phones hides the list and sets the placeholder by hasMembers. 1 phone shows
        // one row with "more" hidden. 3 phones show one row plus the more layout.
        if (bean.getData().size() == 0) {
            listLayout.setVisibility(View.GONE);
            if (!hasMembers) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            if (bean.getData().size() > 1) {
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
            ArrayList<CompanyCallBean.DataBean> data = new ArrayList<>();
            data.add(bean.getData().get(0));
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
        // The click listener is attached in every success case, including an empty list, and
        // replaces any earlier one.
        listLayout.setOnClickListener(new CallClickListener(this, bean));
    }

    @Override
    public void onError(String msg) {
        // Error and failure both repeat the empty-data layout choice and also toast the message.
        if (!hasMembers) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        listLayout.setVisibility(View.GONE);
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String error) {
        if (!hasMembers) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        listLayout.setVisibility(View.GONE);
        ToastUtil.toastLongMessage(error);
    }
}
