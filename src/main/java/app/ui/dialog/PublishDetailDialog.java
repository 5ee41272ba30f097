/*
 * Shows a bottom action sheet about a fifth of the screen tall, whose visible rows depend on mode.
 * Mode 1 shows only the report row, and any other mode shows the sum and delete rows. Tapping a
 * row reports its fixed code to OnDetailActionListener and dismisses. The listener must be set
 * before any row is tapped.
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

import com.talrivan.chain.R;

public class PublishDetailDialog extends Dialog {
    public Context context;
    /**
     * Only 1 is treated specially. Every other value, including this default of 0, selects the
     * sum/delete layout.
     */
    public int mode=0;

    public OnDetailActionListener listener;

    public PublishDetailDialog(Context context,int mode) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.mode=mode;
        setCancelable(true);
    }

    public static OnDetailActionListener getListener(PublishDetailDialog dialog) {
        return dialog.listener;
    }

    public void setListener(OnDetailActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_publihdetail, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = widthPixels;
        // The height is 20% of the screen, truncated to an int: on a 2400 px tall display, 2400 *
        // 0.20 = 480 px.
        lp.height=(int)(heightPixels*0.20);
        window.setAttributes(lp);


        // Visibility is decided once, in onCreate, so changing mode after the dialog is created
        // does not change which rows are shown. ll_post is hidden in both branches.
        if (mode==1){
            findViewById(R.id.ll_sum).setVisibility(View.GONE);
            findViewById(R.id.ll_post).setVisibility(View.GONE);
            findViewById(R.id.ll_delete).setVisibility(View.GONE);
            findViewById(R.id.ll_report).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_sum).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_post).setVisibility(View.GONE);
            findViewById(R.id.ll_report).setVisibility(View.GONE);
            findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
        }


        // The codes are ll_sum 0, ll_post 1, ll_delete 2 and ll_report 3. Hidden rows get
        // listeners too, so visibility alone decides which codes the user can trigger.
        findViewById(R.id.ll_sum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PublishDetailDialog.this).onSelect(0);
                dismiss();
            }
        });

        findViewById(R.id.ll_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PublishDetailDialog.this).onSelect(1);
                dismiss();
            }
        });

        findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PublishDetailDialog.this).onSelect(2);
                dismiss();
            }
        });

        findViewById(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(PublishDetailDialog.this).onSelect(3);
                dismiss();
            }
        });
    }

    public interface OnDetailActionListener {
        void onSelect(int type);
    }
}
