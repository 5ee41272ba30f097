/*
 * Binds shopping-cart items into item_shopping_cart rows with steppers and text fields for account
 * count and duration, two checkboxes, a region summary and a swipe-out delete action. Each count
 * or duration change writes the bean, refreshes the row's price text, then calls onTotalChanged
 * and onQuantityChanged on the CartActionListener, passing -1 for count and -2 for duration. Text
 * the adapter sets itself is wrapped in the shared suppressWatch flag so the row's TextWatchers
 * skip it. Removing one item or all items waits for the server's success reply before the list
 * changes and onCartChanged is called.
 */
package app.cart.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.SpecialValueActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.talrivan.chain.view.CheckBoxShoppingCartView;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.ShoppingCartBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts SpecialValueActivity for a result, so the reply reaches this activity with request
     * code 1001.
     */
    private ShoppingCartActivity activity;
    /**
     * Optional; every call on it below is guarded by a null check.
     */
    private CartActionListener actionListener;
    /**
     * True while the adapter writes EditText text itself; both TextWatchers return at once while
     * it is set. setText runs the watchers synchronously, so resetting it right after the call is
     * enough.
     */
    private boolean suppressWatch;
    /**
     * Item whose region row was tapped last; set just before onRegionSelected is called with its
     * region names.
     */
    private ShoppingCartBean currentBean;

    /**
     * Callbacks for the cart screen; in this adapter onQuantityChanged always gets -1 for a count
     * change or -2 for a duration change as its count argument.
     */
    public interface CartActionListener {
        void onQuantityChanged(int count, ShoppingCartBean ShoppingCartBean);
        void onRegionSelected(String regionText);
        void onTotalChanged();

        void onCartChanged();
    }

    public ShoppingCartAdapter(ShoppingCartActivity activity) {
        super(R.layout.item_shopping_cart);
        this.activity = activity;
    }

    public void setActionListener(CartActionListener listener) {
        actionListener = listener;
    }

    /**
     * Joins the ids of all loaded items with a trailing comma, e.g. ids 3 and 7 give "3,7,", and
     * asks the server to delete them in one request; an empty cart sends an empty string. The
     * local list is cleared only in onSuccess, so onError or onFailure leave the rows on screen.
     */
    public void  deleteAll(){
        String ids = "";
        for (int i = 0; i < getData().size(); i++) {
            ids=ids+(getData().get(i).getId())+",";
        }
        HttpGetMessage.getInstance().deleteShoppingCartById(ids, new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> result) {
                getData().clear();
                notifyDataSetChanged();
                if (null != actionListener) {
                    actionListener.onCartChanged();
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Each position reports its own view type, so RecyclerView hands a recycled holder back only
     * to the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Binds one row. Holders are reused, so every click and checkbox listener is replaced and old
     * TextWatchers are detached before new ones are added.
     */
    @Override
    public void convert(BaseViewHolder holder, ShoppingCartBean bean) {
        EditText count = (EditText) holder.findView(R.id.count);
        EditText year = (EditText) holder.findView(R.id.year);
        View removeCount = holder.findView(R.id.removeCount);
        View removeYear = holder.findView(R.id.removeYear);
        SlideLayout slideLayout = (SlideLayout) holder.findView(R.id.slideLayout);
        CheckBoxShoppingCartView checkBox = (CheckBoxShoppingCartView) holder.findView(R.id.chose);
        checkBox.setChecked(bean.isChose());
        checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            bean.setChose(isChecked);
            if (null != actionListener) {
                actionListener.onTotalChanged();
            }
        });
        // The price string must be a whole number, optionally ending in ".00", and duration and
        // account number must be non-zero: "120.00" becomes 120, and with duration 2 and 3
        // accounts the unit price is 120 / 2 / 3 = 20, with integer division dropping any
        // remainder. A price such as "120.50" makes parseInt throw.
        long cPrice = Integer.parseInt(bean.getPrice().replace(".00", ""));

        bean.setUnitPrice((int) (cPrice/bean.getBuyDuration()/bean.getAccountNumber()));

        CheckBoxShoppingCartView myselfCheckBox = (CheckBoxShoppingCartView) holder.findView(R.id.myself);
        myselfCheckBox.setChecked(1 == bean.getActiveForMe());
        myselfCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            bean.setActiveForMe(isChecked ? 1 : 0);
        });
        // The minus buttons are hidden at 1 or below; the watchers and stepper methods update this
        // visibility after each later change.
        if (bean.getAccountNumber() <= 1) {
            removeCount.setVisibility(View.GONE);
        } else {
            removeCount.setVisibility(View.VISIBLE);
        }
        if (bean.getBuyDuration() <= 1) {
            removeYear.setVisibility(View.GONE);
        } else {
            removeYear.setVisibility(View.VISIBLE);
        }
        // Each EditText keeps its current watcher in its tag under its own id. The watcher from
        // the previous bind still writes to the old bean, so it must be removed before the new one
        // is added, or typing would change both beans.
        TextWatcher oldCountWatcher = (TextWatcher) count.getTag(R.id.count);
        if (oldCountWatcher != null) {
            count.removeTextChangedListener(oldCountWatcher);
        }
        TextWatcher oldYearWatcher = (TextWatcher) year.getTag(R.id.year);
        if (oldYearWatcher != null) {
            year.removeTextChangedListener(oldYearWatcher);
        }
        // Filling the fields from the bean is not user input, so the flag keeps any watcher from
        // toasting or reporting it.
        suppressWatch = true;
        count.setText(bean.getAccountNumber() + "");
        year.setText(bean.getBuyDuration() + "");
        suppressWatch = false;
        // Add-count uses the AddCountListener class, which calls back into onAddCountClick; the
        // other three steppers use lambdas with the same kind of arguments.
        holder.getView(R.id.addCount).setOnClickListener(new AddCountListener(this, bean, count, removeCount, holder));
        holder.getView(R.id.removeCount).setOnClickListener(v -> removeItemCount(bean, count, removeCount, holder, v));

        // Handles typed counts. Empty text and 0 are refused with a toast and leave the bean as it
        // was. Text that is not a plain int, including one beyond int range, is ignored and also
        // leaves the bean as it was.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (suppressWatch) {
                    return;
                }
                if (count.getText().toString().trim().length() == 0) {
                    ToastUtil.toastLongMessage("不能为空");
                    return;
                }
                int countNum;
                try {
                    countNum = Integer.parseInt(count.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                if (countNum == 0) {
                    ToastUtil.toastLongMessage("不能为0");
                    return;
                }
                // Accepted input goes through setCount, while the stepper buttons use addCount and
                // removeCount; the price text is then re-read from the bean, and the listener
                // hears -1 for a count change.
                bean.setCount(countNum);
                removeCount.setVisibility(countNum <= 1 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.price, bean.getPrice() + " ");
                if (null != actionListener) {
                    actionListener.onTotalChanged();
                    actionListener.onQuantityChanged(-1, bean);
                }
            }
        };
        count.addTextChangedListener(countWatcher);
        count.setTag(R.id.count, countWatcher);

        holder.getView(R.id.addYear).setOnClickListener(v -> addDuration(bean, year, removeYear, holder, v));

        holder.getView(R.id.removeYear).setOnClickListener(v -> removeDuration(bean, year, removeYear, holder, v));


        // Same rules as countWatcher for the duration field: empty text or 0 is refused with a
        // toast, non-int text is ignored, and an accepted value goes to setYear and is reported as
        // -2.
        TextWatcher yearWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (suppressWatch) {
                    return;
                }
                if (year.getText().toString().trim().length() == 0) {
                    ToastUtil.toastLongMessage("不能为空");
                    return;
                }
                int countNum;
                try {
                    countNum = Integer.parseInt(year.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                if (countNum == 0) {
                    ToastUtil.toastLongMessage("不能为0");
                    return;
                }
                bean.setYear(countNum);
                removeYear.setVisibility(countNum <= 1 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.price, bean.getPrice() + " ");
                if (null != actionListener) {
                    actionListener.onTotalChanged();
                    actionListener.onQuantityChanged(-2, bean);
                }
            }
        };
        year.addTextChangedListener(yearWatcher);
        year.setTag(R.id.year, yearWatcher);
        holder.setText(R.id.name, bean.getName() + " ");
        holder.setText(R.id.price, bean.getPrice() + " ");

        // Region names are comma-separated: a single name is shown as is, several are summarized
        // by count, e.g. "A,B,C" shows "已选3个地区 ". With no names the region row is hidden.
        if (!TextUtils.isEmpty(bean.getRegionNames())) {
            String[] array = bean.getRegionNames().split(",");
            holder.setText(R.id.placeCount, array.length == 1 ? array[0] + " " : "已选" + array.length + "个地区 ");
            holder.setVisible(R.id.needGone, true);
        } else {
            holder.setGone(R.id.needGone, true);
        }
        // Opens SpecialValueActivity for this item with its name plus a suffix, its cart id and
        // page_type 2, started from the activity with request code 1001.
        holder.findView(R.id.goToSpecial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SpecialValueActivity.class);
                intent.putExtra("name", bean.getName() + "权益");
                intent.putExtra("cartId", bean.getId());
                intent.putExtra("page_type",2);
                activity.startActivityForResult(intent, 1001);
            }
        });
        // Remembers the tapped item in currentBean, then passes its region names to the listener.
        holder.findView(R.id.needGone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentBean = bean;
                if (null != actionListener){
                    actionListener.onRegionSelected(currentBean.getRegionNames());
                }
            }
        });
        // Opens the confirm dialog and closes the swiped row; nothing is deleted until the dialog
        // is confirmed.
        holder.findView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(bean);
                slideLayout.close();
            }
        });
    }

    /**
     * Builds the confirm dialog from dialog_clear_history; cancel only dismisses, and confirm
     * hands the dialog and item to confirmDelete.
     */
    @SuppressLint("SetTextI18n")
    public void showDeleteDialog(ShoppingCartBean bean) {
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_clear_history, null, false);
        TextView tvDeleteRecord = (TextView) inflate.findViewById(R.id.tv_delete_record);
        Button btnCancel = (Button) inflate.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) inflate.findViewById(R.id.btn_confirm);
        int colorId = getContext().getResources().getColor(R.color.dialog_msg);
        tvDeleteRecord.setTextColor(colorId);
        tvDeleteRecord.setText("确认删除该产品?");
        AlertDialog create = new AlertDialog.Builder(getContext()).create();
        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        create.setView(inflate);
        create.show();
        // The window width is set after show(); on a screen 1080 px wide the dialog becomes 756 px
        // wide.
        int width = ScreenUtils.getScreenWidth(getContext());
        //宽度为屏幕宽度的70%，高度自适应
        create.getWindow().setLayout((int) (width * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        btnCancel.setOnClickListener(v -> {
            create.dismiss();
        });

        btnConfirm.setOnClickListener(v -> confirmDelete(create, bean, v));
    }

    /**
     * Steps the account count up through the bean, rewrites the field from getAccountNumber() with
     * watchers suppressed, and shows the minus button without checking the new value.
     */
    private void addItemCount(ShoppingCartBean item, EditText count, View removeCount, BaseViewHolder holder, View v) {
        item.addCount();
        suppressWatch = true;
        count.setText(item.getAccountNumber() + "");
        suppressWatch = false;
        removeCount.setVisibility(View.VISIBLE);
        holder.setText(R.id.price, item.getPrice() + " ");
        if (null != actionListener) {
            actionListener.onTotalChanged();
            actionListener.onQuantityChanged(-1, item);
        }
    }

    /**
     * Steps the count down and rewrites the field; the minus button is hidden only when the result
     * is exactly 1, which ends further decreases from the button.
     */
    private void removeItemCount(ShoppingCartBean item, EditText count, View removeCount, BaseViewHolder holder, View v) {
        item.removeCount();
        suppressWatch = true;
        count.setText(item.getAccountNumber() + "");
        suppressWatch = false;
        if (item.getAccountNumber() == 1) {
            removeCount.setVisibility(View.GONE);
        }
        holder.setText(R.id.price, item.getPrice() + " ");
        if (null != actionListener) {
            actionListener.onTotalChanged();
            actionListener.onQuantityChanged(-1, item);
        }
    }

    /**
     * Duration counterpart of addItemCount: steps up through addYear, rewrites the field from
     * getBuyDuration() and reports -2.
     */
    private void addDuration(ShoppingCartBean item, EditText year, View removeYear, BaseViewHolder holder, View v) {
        item.addYear();
        suppressWatch = true;
        year.setText(item.getBuyDuration() + "");
        suppressWatch = false;
        removeYear.setVisibility(View.VISIBLE);
        holder.setText(R.id.price, item.getPrice() + " ");
        if (null != actionListener) {
            actionListener.onTotalChanged();
            actionListener.onQuantityChanged(-2, item);
        }
    }

    /**
     * Duration counterpart of removeItemCount: the minus button is hidden once getBuyDuration()
     * reaches exactly 1, and the change is reported as -2.
     */
    private void removeDuration(ShoppingCartBean item, EditText year, View removeYear, BaseViewHolder holder, View v) {
        item.removeYear();
        suppressWatch = true;
        year.setText(item.getBuyDuration() + "");
        suppressWatch = false;
        if (item.getBuyDuration() == 1) {
            removeYear.setVisibility(View.GONE);
        }
        holder.setText(R.id.price, item.getPrice() + " ");
        if (null != actionListener) {
            actionListener.onTotalChanged();
            actionListener.onQuantityChanged(-2, item);
        }
    }

    /**
     * Dismisses the dialog before the request, so it closes whatever the server answers. Only
     * onSuccess removes the item, using List.remove(Object) and so its equals, then refreshes
     * every row and calls onCartChanged.
     */
    private void confirmDelete(AlertDialog dialog, ShoppingCartBean item, View v) {
        dialog.dismiss();
        HttpGetMessage.getInstance().deleteShoppingCartById(item.getId(), new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> result) {
                getData().remove(item);
                notifyDataSetChanged();
                if (null != actionListener) {
                    actionListener.onCartChanged();
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Public entry for AddCountListener, because addItemCount is private; arguments pass through
     * unchanged.
     */
    public void onAddCountClick(ShoppingCartBean item, EditText count, View removeCount, BaseViewHolder holder, View v) {
        addItemCount(item, count, removeCount, holder, v);
    }

    /** Empties the cart; same as deleteAll. */
    public void clearAll() {
        deleteAll();
    }
}
