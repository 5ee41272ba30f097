/*
 * Opens UserCardActivity from the third-set container of another user's card, passing the user id,
 * the displayed name and the relation flags.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class UserCardListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public UserCardListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        Intent intent = new Intent(callback.activity, UserCardActivity.class);
        intent.putExtra("userid", bean.getData().getUserId());
        // The name is read from the name view, so it is the remark when one is set.
        intent.putExtra("name", SCardActivity.getNameView(callback.activity).getText().toString());
        // The flags are passed as strings, so isFriend 1 becomes "1"; the colleague key is spelled
        // "IsColleague".
        intent.putExtra("isFriend", "" + bean.getData().getIsFriend());
        intent.putExtra("IsColleague", "" + bean.getData().getIsColleague());
        callback.activity.startActivity(intent);
    }
}
