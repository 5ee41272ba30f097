/*
 * Routes taps on child views of a followed-firm row by view id. The delete button opens the
 * unfollow confirmation, the write button opens the move-to-group sheet, and the row layout opens
 * the company's H5 detail page. The activity, user id and group id all come from the
 * FirmListCallback that built the list.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

// 列表点击事件监听器
public class FirmItemClickListener implements OnItemChildClickListener {

    public final FirmListCallback callback;

    public FirmItemClickListener(FirmListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each branch reads the company id from the adapter data at the tapped position, cast to
        // FirmListItemBean.DataBean; other view ids do nothing.
        if (view.getId() == R.id.del_but) {
            //取消关注弹窗
            callback.activity.showCancelFollowDialog(((FirmListItemBean.DataBean) adapter.getData().get(position)).
                            getCompanyId(), callback.activity.groupIdSelList, callback.userId,
                    callback.groupId);
        } else if (view.getId() == R.id.write_but) {
            //移动至分组弹窗
            callback.activity.showMoveGroupDialog(((FirmListItemBean.DataBean) adapter.getData().get(position)).
                    getCompanyId(), callback.userId, callback.groupId);
        } else if (view.getId() == R.id.firm_layout) {
            //跳转到H5页面
            TypegdBean typegdBean = new TypegdBean(((FirmListItemBean.DataBean) adapter.getData().get(position)).getCompanyId());
            // The company id is wrapped in a TypegdBean, turned into JSON and Base64-encoded with
            // NO_WRAP, so the value carries no line breaks inside the webCode query parameter.
            String base64 = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
            Intent intent = new Intent(callback.activity, WebViewActivity.class);
            String url = ConstantUtil.BASE_H5 + "comInfo";
            intent.putExtra("url", url + "?webCode=" + base64);
            callback.activity.startActivity(intent);
        }
    }
}
