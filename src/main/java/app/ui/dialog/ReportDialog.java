/*
 * Bottom sheet where the user picks one report category from a dictionary loaded from the server,
 * may type details, and submits. The category list is fetched through PublishModle each time the
 * dialog is created and shown in a three-column grid. Submit finds the flagged item, validates the
 * input, hides the keyboard, and passes the text, parentId, dictValue and numeric dictKey to
 * OnReportSubmitListener before dismissing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ReportdictionaryBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.home.adapter.ReportDictAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ReportDialog extends Dialog {
    public Context context;

    public OnReportSubmitListener listener;
    public int selectedIndex = 0;

    public ReportDialog(Context context) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        setCancelable(true);
    }

    public static OnReportSubmitListener getListener(ReportDialog dialog) {
        return dialog.listener;
    }

    public void setListener(OnReportSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reportl, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = widthPixels;
        // The height is 60% of the screen, truncated to an int: a 2000 px tall display gives 1200
        // px.
        lp.height = (int) (heightPixels * 0.6);
        window.setAttributes(lp);


        RecyclerView rylist = view.findViewById(R.id.rylist);
        rylist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ReportDictAdapter reportDictAdapter = new ReportDictAdapter();
        rylist.setAdapter(reportDictAdapter);
        // 单选：只保留被点击的举报类型
        reportDictAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected. notifyDataSetChanged redraws all cells because the position of the old
                // selection is not tracked.
                reportDictAdapter.getData().forEach(t -> t.setIsclick(false));
                reportDictAdapter.getData().get(position).setIsclick(true);
                reportDictAdapter.notifyDataSetChanged();
            }
        });

        // The dictionary loads asynchronously. Until onSuccess arrives the grid is empty, no item
        // can be flagged, and submit shows the choose-type toast. Error and failure leave the list
        // empty with no message to the user.
        PublishModle.getInstance().dictionary(new ModelCallback<ReportdictionaryBean>() {
            @Override
            public void onSuccess(ReportdictionaryBean model) {
                reportDictAdapter.setNewData(model.getData());
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {

            }
        });

        EditText input = findViewById(R.id.et_input);

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps the last flagged item it finds, and the single-select handler
                // ensures there is at most one.
                ReportdictionaryBean.DataBean selectItem = null;
                for (ReportdictionaryBean.DataBean item : reportDictAdapter.getData()) {
                    if (item.isIsclick()) {
                        selectItem = item;
                    }
                }
                if (selectItem != null) {
                    // Text is required only when the chosen category's value is 其他 ("other"). For
                    // any other category an empty description is accepted and submitted as an
                    // empty string.
                    if (TextUtils.isEmpty(input.getText().toString()) && selectItem.getDictValue().equals("其他")) {
                        ToastUtil.toastShortMessage("请输入举报信息");
                        return;
                    }

                    // The keyboard is closed through the input's window token before dismiss
                    // removes the window.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0); //隐藏键盘

                    // dictKey must be a decimal integer string, otherwise Integer.parseInt throws
                    // before dismiss runs. The listener must already be set.
                    getListener(ReportDialog.this).onSubmit(input.getText().toString(), selectItem.getParentId(), selectItem.getDictValue(), Integer.parseInt(selectItem.getDictKey()));

                    dismiss();
                } else {
                    ToastUtil.toastShortMessage("请选择举报类型");
                }
            }
        });

        // The close icon dismisses without calling the listener.
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnReportSubmitListener {
        void onSubmit(String content, String parentId, String dictValue, int dictKey);
    }
}
