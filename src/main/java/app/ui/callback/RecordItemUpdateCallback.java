/*
 * Adapts a ResultCallback to a record-list listener. A successful result updates the row at the
 * stored position of the given adapter, and errors are passed, together with this callback, to
 * CallbackUtil.deliverResult.
 */
package app.ui.callback;

import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;

import app.util.CallbackUtil;
import app.util.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecordItemUpdateCallback implements ResultCallback {
    public final MyRecordDownloadActivity.RecordItemClickListener listener;
    public final BaseQuickAdapter item;
    public final int position;

    public RecordItemUpdateCallback(MyRecordDownloadActivity.RecordItemClickListener listener, BaseQuickAdapter item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onError(String msg) {
        CallbackUtil.deliverResult(this, msg);
    }

    @Override
    public final void onSuccess(Object data) {
        // The data is cast to String, so any other type throws ClassCastException before the
        // listener is called.
        listener.updateItem(item, position, (String) data);
    }
}
