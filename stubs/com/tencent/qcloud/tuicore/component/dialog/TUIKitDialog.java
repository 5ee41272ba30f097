// Stand-in for TUIKit's TUIKitDialog (com.tencent.qcloud.tuicore.component.dialog): a confirm dialog, built on AlertDialog.
package com.tencent.qcloud.tuicore.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

public class TUIKitDialog {

    private final Context context;
    private final AlertDialog.Builder builder;
    private boolean cancelOutside = true;
    private float dialogWidth;

    public TUIKitDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public TUIKitDialog builder() {
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** The width as a fraction of the screen's. */
    public TUIKitDialog setDialogWidth(float dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        builder.setPositiveButton(text, buttonListener(listener));
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        builder.setNegativeButton(text, buttonListener(listener));
        return this;
    }

    public void show() {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        if (dialogWidth > 0 && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * dialogWidth);
            dialog.getWindow().setAttributes(params);
        }
    }

    /** The dialog closes after the button's listener has run. */
    private static DialogInterface.OnClickListener buttonListener(View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
