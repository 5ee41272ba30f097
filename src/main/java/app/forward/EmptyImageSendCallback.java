/*
 * No-op callback for the image CreateGroupTask sends to a newly created group. Success, error and
 * progress are all ignored, so that send's outcome never reaches the UI.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMSendCallback;

public class EmptyImageSendCallback implements V2TIMSendCallback<Object> {
    public final CreateGroupTask createGroupTask;

    public EmptyImageSendCallback(CreateGroupTask createGroupTask) {
        this.createGroupTask = createGroupTask;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onProgress(int i) {

    }
}
