/*
 * Carries one company and its id through an asynchronous result callback. On success it passes the
 * Boolean result, with both values, to the adapter's toggleAttention. On error it passes the
 * message on to CallbackUtil.deliverResult.
 */
package app.home.adapter;

import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;

import app.util.CallbackUtil;
import app.util.ResultCallback;

public final class CompanyCheckCallback implements ResultCallback {
    public final CompanySearchListBean.DataList company;
    public final Integer companyId;
    public final HomeEntrustAdapter handler;

    public CompanyCheckCallback(HomeEntrustAdapter handler, Integer companyId, CompanySearchListBean.DataList company) {
        this.handler = handler;
        this.companyId = companyId;
        this.company = company;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Boolean or null, otherwise this cast throws ClassCastException.
        this.handler.toggleAttention(this.companyId, this.company, (Boolean) result);
    }

    @Override
    public void onError(String errorResult) {
        CallbackUtil.deliverResult(this, errorResult);
    }
}
