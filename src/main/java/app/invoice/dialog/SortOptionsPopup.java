/*
 * Shows a full-width, content-height popup that lists sort options in a vertical RecyclerView
 * through SortAdapter2. The constructor does all the setup. Tapping an option passes its position
 * and option to the caller's listener and then dismisses the popup, which is focusable and also
 * closes on outside touches.
 */
package app.invoice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;

import app.adapter.SortAdapter2;

import java.util.List;

/**
 * 排序选项弹窗
 * 显示排序选项列表
 */
public class SortOptionsPopup extends PopupWindow {

    public RecyclerView recyclerView;
    public SortAdapter2 adapter;

    public SortOptionsPopup(Context context, List<SortOption> options, SortAdapter2.SortOptionListener listener) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sort_options, null);
        setContentView(view);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置焦点和触摸外部可关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup on older Android
        // releases; transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 初始化RecyclerView
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 创建适配器，点击后回调并关闭弹窗
        adapter = new SortAdapter2(options, (position, option) -> {
            listener.onSelected(position, option);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }
}
