// Stand-in for androidx.appcompat's AlertDialog under its obfuscated name a.b.a.b_2, over the real class.
package a.b.a;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    /** AlertDialog.Builder under its obfuscated name. */
    public static class a_2 {
        private final Context context;
        private View view;
        private boolean cancelable = true;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 setView(View view) {
            this.view = view;
            return this;
        }

        public a_2 setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public b_2 create() {
            b_2 dialog = new b_2(context);
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
