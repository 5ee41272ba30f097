package app.ui.callback;

import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;

import app.util.CallbackUtil;
import app.util.ResultCallback;
import d.d.a.a.a.b_2;

/**
 * Success data is cast to String, so any other payload type throws ClassCastException. Errors go
 * to CallbackUtil.deliverResult, never to the listener.
 */
public final class RecordItemUpdateCallback implements ResultCallback {
    public final MyRecordDownloadActivity.RecordItemClickListener listener;
    public final b_2 item;
    public final int position;

    public RecordItemUpdateCallback(MyRecordDownloadActivity.RecordItemClickListener listener, b_2 item, int position) {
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
        listener.updateItem(item, position, (String) data);
    }
}
