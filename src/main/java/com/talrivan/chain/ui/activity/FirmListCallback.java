/*
 * Fills FollowListActivity's followed-firm list from the server reply. A null or empty list shows
 * the empty layout, hides the group-chat and settings buttons and loads recommended firms; a
 * non-empty list sets the reverse visibility. In both cases it then collects tenant ids into the
 * activity's selectentlist, sets the count text and installs a new adapter whose child clicks go
 * to FirmItemClickListener.
 */
package com.talrivan.chain.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;

import app.adapter.FollowFirmAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 请求已关注企业列表回调
 */
public class FirmListCallback implements ModelCallback<FirmListItemBean> {

    public final FollowListActivity activity;
    public final String userId;
    public final String groupId;

    public FirmListCallback(FollowListActivity activity, String userId, String groupId) {
        this.activity = activity;
        this.userId = userId;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(FirmListItemBean data) {
        //如果企业列表的集合为空，则显示为空布局
        if (data.getData() == null || data.getData().size() == 0) {
            activity.notvalue_layout.setVisibility(View.VISIBLE);
            activity.sgs_service.setVisibility(View.GONE);
            activity.get_group.setVisibility(View.GONE);
            activity.notvalue_layout.scrollTo(0, 0);
            activity.loadRecommendedList();
            // A null list is replaced by an empty one so the loop, the count text and the adapter
            // below can use it; the count then reads "0" followed by the suffix.
            if (data.getData() == null) {
                data.setData(new ArrayList<>());
            }
        } else {
            activity.get_group.setVisibility(View.VISIBLE);
            activity.notvalue_layout.setVisibility(View.GONE);
            activity.sgs_service.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < data.getData().size(); i++) {
            // Only items whose isTenant equals 1 add their tenant id. loadFollowedFirms cleared
            // selectentlist before the request, so the set holds only this reply's tenants.
            if (data.getData().get(i).getIsTenant() == 1) {
                activity.selectentlist.add(data.getData().get(i).getTenantId());
            }
        }
        //配置关注家数
        activity.follow_txt.setText(data.getData().size() + "家企业");
        FollowFirmAdapter followFirmAdapterLoc = new FollowFirmAdapter(data.getData());
        activity.follow_recyc.setLayoutManager(new LinearLayoutManager(activity));
        activity.follow_recyc.setAdapter(followFirmAdapterLoc);
        followFirmAdapterLoc.setOnItemChildClickListener(new FirmItemClickListener(this));
    }

    @Override
    public void onError(String errMessage) {
        ToastUtil.toastLongMessage(errMessage);
    }

    @Override
    public void onFailure(String errMessage) {
        ToastUtil.toastLongMessage(errMessage);
    }
}
