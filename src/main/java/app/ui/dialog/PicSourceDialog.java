/*
 * Shows a full-width bottom sheet offering four picture sources plus cancel. Each option reports a
 * fixed code from 0 to 3 to OnPicSelectListener and then dismisses, while cancel only dismisses.
 * The listener must be set before the user taps an option, because every handler calls it without
 * a null check.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrivan.chain.R;

public class PicSourceDialog extends Dialog {
    public Context context;

    public OnPicSelectListener listener;

    public PicSourceDialog(Context context) {
        // Being cancelable lets the back button close the dialog without notifying the listener.
        super(context, R.style.no_animation_dialog);
        this.context = context;
        setCancelable(true);
    }

    public static OnPicSelectListener getListener(PicSourceDialog dialog) {
        return dialog.listener;
    }

    public void setListener(OnPicSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_pic, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Only the width is set, to the full screen width, so the sheet spans edge to edge while
        // the layout decides its height.
        lp.width = widthPixels;
        window.setAttributes(lp);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_choiceness).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes map to views as follows: tv_choiceness 0, tv_mine 1, tv_mypic 2,
                // tv_photo 3. Callers decode these integers themselves.
                getListener(PicSourceDialog.this).onSelect(0);
                dismiss();
            }
        });

        findViewById(R.id.tv_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PicSourceDialog.this).onSelect(1);
                dismiss();
            }
        });

        findViewById(R.id.tv_mypic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PicSourceDialog.this).onSelect(2);
                dismiss();
            }
        });
        findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PicSourceDialog.this).onSelect(3);
                dismiss();
            }
        });
    }

    public interface OnPicSelectListener {
        void onSelect(int type);
    }
}
