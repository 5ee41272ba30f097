/*
 * Click handler for a cart row's add-count button: it holds the bean, count field, minus button
 * and holder captured when the row was bound, and runs the adapter's step-up on each tap.
 */
package app.cart.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.bean.ShoppingCartBean;

public final class AddCountListener implements View.OnClickListener {
    public final ShoppingCartAdapter adapter;
    public final ShoppingCartBean bean;
    public final EditText countInput;
    public final View removeButton;
    public final BaseViewHolder holder;

    public AddCountListener(ShoppingCartAdapter adapter,
                     ShoppingCartBean bean,
                     EditText countInput,
                     View removeButton,
                     BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.countInput = countInput;
        this.removeButton = removeButton;
        this.holder = holder;
    }

    /**
     * Passes the captured values and the clicked view to ShoppingCartAdapter.onAddCountClick, the
     * public entry to the adapter's private step-up logic.
     */
    @Override
    public final void onClick(View v) {
        adapter.onAddCountClick(bean, countInput, removeButton, holder, v);
    }
}
