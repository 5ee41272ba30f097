/*
 * Builds the whole dialog in its constructor, with a fixed message and two buttons. Both buttons
 * go through select, so with no listener set the dialog simply closes.
 */
package app.module.main.ui.page.publish.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before a publication is deleted. The listener gets 1 for delete and 0 for cancel.
 */
public class PublishDeleteDialog extends AlertDialog {

    public interface OnDeleteListener {
        /**
         * position is a choice code and not a list position.
         */
        void onSelect(int position);
    }

    private OnDeleteListener listener;

    public PublishDeleteDialog(Context context) {
        super(context);
        setMessage("确定删除该发布吗？");
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                select(0);
            }
        });
        setButton(BUTTON_POSITIVE, "删除", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                select(1);
            }
        });
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        if (listener != null) {
            listener.onSelect(position);
        }
    }
}
