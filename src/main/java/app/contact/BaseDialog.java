/*
 * Builds a centered Dialog from a subclass's layout and gives it show and dismiss calls that skip
 * a null dialog. The constructor runs init at once. init inflates getLayoutId, sizes the window
 * and then passes the inflated view to initViews. Subclasses therefore receive both calls during
 * super construction, before their own field initializers run.
 */
package app.contact;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.talrivan.chain.R;

public abstract class BaseDialog {

    public Dialog dialog;
    public View contentView;
    public Context context;

    public BaseDialog(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        dialog = new Dialog(context, R.style.no_animation_dialog);
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is three quarters of the screen width, multiplied before dividing in int
        // arithmetic: a 1080 px wide screen gives 810 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialog.getWindow().setAttributes(params);
        initViews(contentView);
    }

    public final <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public abstract void initViews(View dialogView);

    public abstract int getLayoutId();
}
