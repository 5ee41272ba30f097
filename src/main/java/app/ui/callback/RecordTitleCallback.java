/*
 * Adapts a ResultCallback to the download activity. On success, it opens the report detail for the
 * record it was built with, passing along the returned value.
 */
package app.ui.callback;

import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;
import com.tencent.qcloud.tuicore.bean.MyRecordDownBean;

import app.util.CallbackUtil;
import app.util.ResultCallback;

/**
 * Success data must be a String for startReportDetail; errors are routed through
 * CallbackUtil.deliverResult with this callback.
 */
public final class RecordTitleCallback implements ResultCallback {
    /**
     * Both fields are fixed at construction, so every result of this callback goes to the same
     * activity and record.
     */
    public final MyRecordDownloadActivity activity;
    public final MyRecordDownBean.DataBean.Records record;

    public RecordTitleCallback(MyRecordDownloadActivity activity, MyRecordDownBean.DataBean.Records record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onError(String msg) {
        CallbackUtil.deliverResult(this, msg);
    }

    @Override
    public final void onSuccess(Object data) {
        activity.startReportDetail(record, (String) data);
    }
}
