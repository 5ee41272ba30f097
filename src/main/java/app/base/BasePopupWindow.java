/*
 * Wraps a full-screen PopupWindow built from a subclass layout. On first use, show builds it
 * through createPopup, dims the host activity's window to 0.7 alpha and shows it over the content
 * view; dismissal restores alpha 1. The outer PopupWindow is never shown itself. dismiss and
 * isShowing forward to the inner popupWindow, which stays null until show or createPopup runs.
 */
package app.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talrivan.chain.R;

public abstract class BasePopupWindow extends PopupWindow {
    public Activity activity;
    public PopupWindow popupWindow;

    public View contentView;

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public PopupWindow createPopup() {
        // contentView is inflated before initView is called, so subclasses can use findView inside
        // initView.
        contentView = activity.getLayoutInflater().inflate(getLayoutId(), null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // A fully transparent background, so nothing is drawn behind the popup's own layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popupWindow_anim_style);
        popupWindow.update();
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        initView();
        // If the layout holds a kongbai view, a tap anywhere on the content view dismisses the
        // popup.
        if(contentView.findViewById(R.id.kongbai) != null){
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        return popupWindow;
    }

    public <T extends View> T findView(int viewId) {
        return contentView.findViewById(viewId);
    }

    @Override
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    public void show() {
        if (null == popupWindow) {
            createPopup();
        }
        setWindowAlpha(0.7f);
        popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), 0, 0, 0);
    }

    @Override
    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * Other threads can set the window alpha by posting a Message whose obj is a Float. The
     * handler uses the looper of the thread that builds this object.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setWindowAlpha((Float) msg.obj);
        }
    };
}
