/*
 * Builds two kinds of dialog from layouts: a bottom sheet of file actions and a centered confirm
 * dialog with an optional text input. In both, type picks which views are shown, and every button
 * is wired through RxViewUtil.RxViewOnclick. An action button first calls the caller's listener,
 * if there is one, and then dismisses the dialog. Nothing is returned; results reach the caller
 * only through the listener interfaces.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    // 底部菜单项的回调接口
    public interface BottomSheetListener {
        void onRename();
        void onOpenInOther();
        void onWechat();
        void onDelete();
        void onDownload();
    }

    // 生成底部弹框
    public static void showBottomSheetDialog(Activity activity, int type, BottomSheetListener listener) {
        // Returns without showing anything when the activity is null, finishing or destroyed,
        // since a dialog cannot be shown on such an activity.
        if(activity==null||activity.isFinishing()||activity.isDestroyed())
            return;
        // 创建BottomSheetDialog
        View bottomSheetView = activity.getLayoutInflater().inflate(R.layout.dialog_bottom_ext, null, false);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(bottomSheetView);

        // Type 1 keeps rename, delete and open-in-other; type 2 keeps only the btn_wechat and
        // btn_download actions; any other value shows every action.
        switch (type){
            case 1:
                bottomSheetDialog.findViewById(R.id.btn_wechat).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.btn_download).setVisibility(View.GONE);
                break;
            case 2:
                bottomSheetDialog.findViewById(R.id.btn_rename).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.btn_del).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.ll_open_other).setVisibility(View.GONE);
                break;
        }
        // Cancel only dismisses and calls no listener method.
        RxViewUtil.RxViewOnclick(bottomSheetDialog.findViewById(R.id.btn_cancel),()->{
            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
        });
        // Each action calls its listener method before dismissing, so the callback runs while the
        // sheet is still showing; with a null listener the button just closes the sheet.
        RxViewUtil.RxViewOnclick(bottomSheetDialog.findViewById(R.id.btn_rename),()->{
            if (listener != null) listener.onRename();

            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
        });
        RxViewUtil.RxViewOnclick(bottomSheetDialog.findViewById(R.id.btn_del),()->{
            if (listener != null) listener.onDelete();

            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
        });
        RxViewUtil.RxViewOnclick(bottomSheetDialog.findViewById(R.id.btn_open_in_other),()->{
            if (listener != null) listener.onOpenInOther();

            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
        });
        RxViewUtil.RxViewOnclick(bottomSheetDialog.findViewById(R.id.btn_wechat),()->{
            if (listener != null) listener.onWechat();

            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
        });
        RxViewUtil.RxViewOnclick(bottomSheetDialog.findViewById(R.id.btn_download),()->{
            if (listener != null) listener.onDownload();

            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
        });

        // 显示弹框
        bottomSheetDialog.show();
    }

    /**
     * 输入确认回调。
     */
    public interface InputConfirmListener {
        void onConfirm(String inputText); // 仅在确定按钮时调用
    }
    /**
     * Type 1 shows a title and an input row whose trimmed text the confirm button returns; type 2
     * shows the second title without making the input row visible; other types show neither title.
     * maxLength only bounds the field's width in ems.
     */
    public static void showCenterConfirmDialog(Context context, int type,
                                               String title, String cancelBtnText, String confirmBtnText,
                                               int maxLength,
                                               InputConfirmListener listener) {
        //构建view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_center_confirm, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_title_2 = view.findViewById(R.id.tv_title_2);
        TextInputEditText et_input = view.findViewById(R.id.et_input);
        View i_clear = view.findViewById(R.id.iv_clear);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        // 设置最大宽度（ems）
        et_input.setMaxEms(maxLength);

        switch (type){
            case 1:
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
                view.findViewById(R.id.rl_input).setVisibility(View.VISIBLE);
                // In type 1, confirm starts disabled and only the watcher below enables it, once
                // the text has a non-space character.
                tv_confirm.setTextColor(Color.parseColor("#660659E6"));
                tv_confirm.setEnabled(false);
                // 输入框监听
                et_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Whitespace-only text counts as empty for confirm, because confirm trims
                        // it.
                        boolean isEmpty = TextUtils.isEmpty(s.toString().trim());
                        // 清空按钮显示/隐藏
                        i_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                        // 确定按钮可用/禁用
                        tv_confirm.setTextColor(Color.parseColor(isEmpty ? "#660659E6" : "#0659E6"));
                        // The clear icon follows the raw length, so text of only spaces shows it
                        // while confirm stays disabled. The disabled color is the enabled hex
                        // color with a 66 alpha byte in front, making it partly transparent.
                        tv_confirm.setEnabled(!isEmpty);
                    }
                });
                RxViewUtil.RxViewOnclick(i_clear,()->{
                    // Clearing the text fires the watcher, which hides the icon and disables
                    // confirm again.
                    et_input.setText("");
                });
                break;
            case 2:
                tv_title_2.setVisibility(View.VISIBLE);
                tv_title_2.setText(title);
                break;
            default:
                break;
        }
        // 创建dialog
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false) // 默认不允许点击外部关闭
                .setView(view)
                .create();
        // Because the dialog is not cancelable, neither the back key nor an outside tap closes it;
        // only the cancel and confirm buttons do.
        dialog.show();

        // dialog大小适配
        if (dialog.getWindow() != null) {
            // The dialog takes 68% of the screen width, cut to an int; on a 1080-pixel-wide screen
            // that is 734 pixels.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(
                    (int)(screenWidth * 0.68f),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Fully transparent, so only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // 按钮文本
        if (cancelBtnText!=null)
            tv_cancel.setText(cancelBtnText);
        // As with cancel, a null text keeps the layout's own label.
        if (confirmBtnText!=null)
            tv_confirm.setText(confirmBtnText);
        RxViewUtil.RxViewOnclick(tv_cancel,()->{
            // 取消按钮处理
            if (dialog.isShowing())
                dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(tv_confirm,()->{
            // 确定按钮处理（返回输入内容）
            String text = "";
            // When the field's Editable is null, an empty string is passed; otherwise the text is
            // trimmed, so the listener never sees leading or trailing whitespace. In type 2 the
            // input is not made visible, yet its text is still read.
            if (et_input.getText() != null)
                text = et_input.getText().toString().trim();
            if (listener != null)
                listener.onConfirm(text);
            if (dialog.isShowing())
                dialog.dismiss();
        });
    }
}
