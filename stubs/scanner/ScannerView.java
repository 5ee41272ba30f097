// Stand-in for a camera QR-code scanning view (the camera is a device): it decodes nothing itself; the text a camera would have decoded is handed in through decoded(String).
package scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    public interface OnScannedListener {
        void onScanned(String text);
    }

    private OnScannedListener listener;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannedListener(OnScannedListener listener) {
        this.listener = listener;
    }

    /** Reports text as read from a code in front of the camera. */
    public void decoded(String text) {
        if (listener != null) {
            listener.onScanned(text);
        }
    }
}
