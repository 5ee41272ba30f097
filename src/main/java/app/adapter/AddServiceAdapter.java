/*
 * Binds each add-on service to a row that shows its name, a gift or extra note, a price string and
 * a quantity stepper made of an add icon, a number field and a delete icon. Taps and typed edits
 * keep the count between minNumber and maxNumber. They write it back into the row's bean as both
 * setnum and buyNumber, and hand the whole data list to the ServiceListListener. All rows share
 * one Handler, and each row posts its delayed passes with its own EditText as the token so it can
 * cancel them. Binding, taps, the watcher and the delayed passes set the icons with one three-way
 * rule: at or below minNumber the delete icon hides, at or above maxNumber the add icon hides, and
 * otherwise both show.
 */
package app.adapter;

import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;

import app.util.InputValidator;
import app.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class AddServiceAdapter extends BaseQuickAdapter<FunctionDetailsBean.DataBean.AddServiceListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Inclusive bounds for the count: the steppers stop at them, and the delayed passes clamp
     * typed values back into range, so with these defaults 12000 becomes 9999.
     */
    public int maxNumber = 9999;
    public int minNumber = 0;

    /**
     * One Handler serves every row; each row posts with its EditText as token, so a row only drops
     * its own pending delayed passes.
     */
    public Handler handler = new Handler();
    public int itemMode;

    /**
     * Must be set through setChangeListener before a row is tapped or edited, because every
     * write-back calls it directly.
     */
    public ServiceListListener changeListener; //外部监听

    /**
     * Every row uses the special_top_item layout whatever the mode is; the mode is kept in
     * itemMode.
     */
    public AddServiceAdapter(int mode) {
        super(R.layout.special_top_item);
        itemMode = mode;
    }

    /**
     * Rebuilds the row from the bean and rewires the stepper; the listeners close over this bean
     * and these views, so they are replaced on every bind instead of piling up on a recycled view.
     */
    @Override
    public void convert(BaseViewHolder holder, FunctionDetailsBean.DataBean.AddServiceListBean addServiceListBean) {
        //判断副标题是否为空
        if (addServiceListBean.getSubTitle() != null) {
            // Example: title "Storage" with subtitle "annual" shows "Storage（annual）"; an empty
            // subtitle shows the title alone, and a null one takes the else branch with the same
            // result.
            holder.setText(R.id.name, addServiceListBean.getTitle() + (addServiceListBean.getSubTitle().equals("") ? "" : "（" + addServiceListBean.getSubTitle() + "）"));
        } else {
            holder.setText(R.id.name, addServiceListBean.getTitle());
        }
        //判断是否有赠送
        if (addServiceListBean.getGiftNumber() != null) {
            // With a gift number the line reads gift number, then numberUnit, then extra, with a
            // null extra adding nothing, e.g. 2, "pcs" and null give "2pcs"; without a gift number
            // it shows extra or an empty string.
            holder.setText(butterknife.R.id.title, addServiceListBean.getGiftNumber() + addServiceListBean.getNumberUnit() + (addServiceListBean.getExtra() == null ? "" : addServiceListBean.getExtra()));
        } else {
            holder.setText(butterknife.R.id.title, addServiceListBean.getExtra() == null ? "" : addServiceListBean.getExtra());
        }
        // Example: price 30, number 3, numberUnit "pcs" and timeUnit "year" give "¥30/3pcs/year";
        // number 1 drops the figure, giving "¥30/pcs/year"; a number of 0 or less skips the unit
        // part, giving "¥30/year".
        String moneyString = "¥" + addServiceListBean.getPrice();
        if (addServiceListBean.getNumber() > 0) {
            moneyString = moneyString + (addServiceListBean.getNumber() > 1 ? ("/" + addServiceListBean.getNumber()) : "/") + addServiceListBean.getNumberUnit();
        }
        if (isNotEmpty(addServiceListBean.getTimeUnit())) {
            moneyString = moneyString + ("/" + addServiceListBean.getTimeUnit());
        }
        holder.setText(R.id.money, moneyString);
        ImageView add_butn = holder.findView(R.id.icon_add);
        EditText num_edit = holder.findView(R.id.num_edit_price);
        ImageView del_icon = holder.findView(R.id.icon_del);
        InputValidator.applyInputFilters(num_edit);

        // The watcher from this view's previous bind sits in the view tag under num_edit_price; it
        // is detached before the setText below, or loading this bean's count would fire a watcher
        // still bound to the old bean and write into it.
        Object oldWatcher = num_edit.getTag(R.id.num_edit_price);
        if (oldWatcher instanceof TextWatcher) {
            num_edit.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        //加载默认值
        num_edit.setText(addServiceListBean.getBuyNumber() != 0 ? String.valueOf(addServiceListBean.getBuyNumber()) : "");
        // getNumberText reads an empty field as "0", so a zero count stores setnum "0".
        addServiceListBean.setSetnum(getNumberText(num_edit));
        LogUtil.log("setnum1 = " + addServiceListBean.getSetnum());
        //判断一开始初始显示
        if (getNumberText(num_edit).equals("0")) {
            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
            del_icon.setVisibility(View.INVISIBLE);
            add_butn.setVisibility(View.VISIBLE);
        } else {
            int size = Integer.parseInt(getNumberText(num_edit));
            if (size <= minNumber) {
                add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                del_icon.setVisibility(View.INVISIBLE);
                add_butn.setVisibility(View.VISIBLE);
            } else if (size >= maxNumber) {
                del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                add_butn.setVisibility(View.INVISIBLE);
                del_icon.setVisibility(View.VISIBLE);
            } else {
                del_icon.setVisibility(View.VISIBLE);
                add_butn.setVisibility(View.VISIBLE);
                del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
            }

        }

        add_butn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field reads as 0 here, so the first tap on an empty row gives 1.
                int size = Integer.parseInt(getNumberText(num_edit));
                // At maxNumber the tap changes nothing and posts no recheck.
                if (size >= maxNumber) {
                    return;
                }
                // These icons follow the count before the increment. The setText below runs the
                // watcher synchronously, which redraws them for the new count, so going from 0 to
                // 1 ends with both icons shown.
                if (size <= minNumber) {
                    add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                    del_icon.setVisibility(View.INVISIBLE);
                    add_butn.setVisibility(View.VISIBLE);
                } else if (size >= maxNumber) {
                    del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                    add_butn.setVisibility(View.INVISIBLE);
                    del_icon.setVisibility(View.VISIBLE);
                } else {
                    del_icon.setVisibility(View.VISIBLE);
                    add_butn.setVisibility(View.VISIBLE);
                    del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                    add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                }
                num_edit.setText(String.valueOf(++size));
                num_edit.setSelection(num_edit.getText().length());
                //赋值到类里面
                addServiceListBean.setSetnum(getNumberText(num_edit));
                // Written straight away, so the listener sees the new count without waiting for
                // any delayed pass.
                addServiceListBean.setBuyNumber(Integer.parseInt(getNumberText(num_edit)));
                //通知外部改变
                changeListener.onServiceListChanged(getData());
                // The setText above already ran the text watcher, which posted its 200 ms pass.
                // Clearing this row's callbacks drops that pass, since the bean was written and
                // reported just above, and leaves only the 2000 ms recheck.
                handler.removeCallbacksAndMessages(num_edit);
                // The 2000 ms recheck clears a lone "0", clamps the value into range and redraws
                // the icons. It writes nothing to the bean itself, but a clamping setText runs the
                // watcher, whose own 200 ms pass then writes the count and notifies.
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {

                        // Emptying the field runs the watcher, which returns at once on empty
                        // text; getNumberText still reads "0" for the checks below.
                        if (getNumberText(num_edit).equals("0")) {
                            num_edit.setText("");
                            num_edit.setSelection(num_edit.getText().length());
                        }

                        // The text is parsed as a double and compared with the bounds, so 12000 is
                        // set back to "9999" and a value under minNumber is raised to minNumber.
                        if (Double.parseDouble(getNumberText(num_edit)) > maxNumber) {
                            num_edit.setText("" + maxNumber);
                            num_edit.setSelection(num_edit.getText().length());
                        } else if (Double.parseDouble(getNumberText(num_edit)) < minNumber) {
                            num_edit.setText("" + minNumber);
                            num_edit.setSelection(num_edit.getText().length());
                        }

                        double size1 = Double.parseDouble(getNumberText(num_edit));

                        if (size1 <= minNumber) {
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                            del_icon.setVisibility(View.INVISIBLE);
                            add_butn.setVisibility(View.VISIBLE);
                        } else if (size1 >= maxNumber) {
                            del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                            add_butn.setVisibility(View.INVISIBLE);
                            del_icon.setVisibility(View.VISIBLE);
                        } else {
                            del_icon.setVisibility(View.VISIBLE);
                            add_butn.setVisibility(View.VISIBLE);
                            del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                        }
                    }
                }, num_edit, SystemClock.uptimeMillis() + 2000);

            }
        });


        // Each bind makes a fresh watcher that closes over the current bean and views; it is
        // stored in the tag at the end of convert so the next bind can remove it.
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field neither redraws the icons nor posts a pass, so the bean keeps
                // its last count until another edit or tap writes it.
                if (num_edit.getText().toString().equals("")) {
                    return;
                }
                if (getNumberText(num_edit).equals("0")) {
                    add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                    del_icon.setVisibility(View.INVISIBLE);
                    add_butn.setVisibility(View.VISIBLE);
                } else {
                    int size = Integer.parseInt(getNumberText(num_edit));
                    // The icons update at once for the typed text, before the debounced pass; e.g.
                    // typing 9999 hides the add icon immediately.
                    if (size <= minNumber) {
                        add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                        del_icon.setVisibility(View.INVISIBLE);
                        add_butn.setVisibility(View.VISIBLE);
                    } else if (size >= maxNumber) {
                        del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                        add_butn.setVisibility(View.INVISIBLE);
                        del_icon.setVisibility(View.VISIBLE);
                    } else {
                        del_icon.setVisibility(View.VISIBLE);
                        add_butn.setVisibility(View.VISIBLE);
                        del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                        add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                    }
                }

                // Every edit cancels this row's pending pass, so only the last edit within 200 ms
                // writes the count back and notifies the listener.
                handler.removeCallbacksAndMessages(num_edit);
                // After 200 ms with no further edit, this pass tidies the text, redraws, writes
                // the count into the bean and notifies the listener. If it clamps, its setText
                // re-enters the watcher and queues one more pass, which finds the value in range
                // and writes the same count again.
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        //判断如果开头有0去掉
                        if (getNumberText(num_edit).equals("0")) {
                            // A lone "0" is cleared; the cleared field still reads as "0" below,
                            // so the bean gets 0.
                            num_edit.setText("");
                            num_edit.setSelection(num_edit.getText().length());
                        }

                        String text = getNumberText(num_edit);

                        if (text.length() >= 2) {
                            text.startsWith("0");
                        }

                        // Example with maxNumber 9999: a typed 12000 becomes "9999" before the
                        // write-back.
                        if (Double.parseDouble(getNumberText(num_edit)) > maxNumber) {
                            num_edit.setText("" + maxNumber);
                            num_edit.setSelection(num_edit.getText().length());
                        } else if (Double.parseDouble(getNumberText(num_edit)) < minNumber) {
                            num_edit.setText("" + minNumber);
                            num_edit.setSelection(num_edit.getText().length());
                        }

                        double size1 = Double.parseDouble(getNumberText(num_edit));

                        double size2 = Double.parseDouble(getNumberText(num_edit));

                        if (size2 < maxNumber) {
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                        }

                        if (size1 <= minNumber) {
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                            del_icon.setVisibility(View.INVISIBLE);
                            add_butn.setVisibility(View.VISIBLE);
                        } else if (size1 >= maxNumber) {
                            del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                            add_butn.setVisibility(View.INVISIBLE);
                            del_icon.setVisibility(View.VISIBLE);
                        } else {
                            del_icon.setVisibility(View.VISIBLE);
                            add_butn.setVisibility(View.VISIBLE);
                            del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                        }

                        // Reads the text after clamping, so the bean and the listener only see the
                        // bounded count.
                        addServiceListBean.setSetnum(getNumberText(num_edit));
                        addServiceListBean.setBuyNumber(Integer.parseInt(getNumberText(num_edit)));

                        //通知外部改变
                        changeListener.onServiceListChanged(getData());
                    }
                }, num_edit, SystemClock.uptimeMillis() + 200);


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Keeping the watcher in the tag lets the next convert of this view find and detach it.
        num_edit.addTextChangedListener(numWatcher);
        num_edit.setTag(R.id.num_edit_price, numWatcher);


        del_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Icons are set for the count before the decrement. The watcher then redraws them
                // for the new count, except when the field ends up empty, where it returns early.
                int size = Integer.parseInt(getNumberText(num_edit));
                if (size <= minNumber) {
                    add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                    del_icon.setVisibility(View.INVISIBLE);
                    add_butn.setVisibility(View.VISIBLE);
                } else if (size >= maxNumber) {
                    del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                    add_butn.setVisibility(View.INVISIBLE);
                    del_icon.setVisibility(View.VISIBLE);
                } else {
                    del_icon.setVisibility(View.VISIBLE);
                    add_butn.setVisibility(View.VISIBLE);
                    del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                    add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                }

                // At or below minNumber the tap changes nothing, writes nothing and posts no pass.
                if (size <= minNumber) {
                    return;
                }
                String num = String.valueOf(--size);
                // Reaching 0 shows an empty field. Example from 1: size 1 took the middle branch
                // above, so both icons stay visible; the watcher skips empty text, and the 500 ms
                // pass below reads "0" and hides the delete icon.
                num_edit.setText(num.equals("0") ? "" : num);
                num_edit.setSelection(num_edit.getText().length());

                //赋值到类里面
                addServiceListBean.setSetnum(getNumberText(num_edit));
                // An empty field parses as 0 through getNumberText, so a row stepped down to
                // nothing stores buyNumber 0.
                addServiceListBean.setBuyNumber(Integer.parseInt(getNumberText(num_edit)));
                //通知外部改变
                changeListener.onServiceListChanged(getData());

                // Drops the 200 ms pass that the setText queued, of which there is none when the
                // field was emptied, plus any older recheck. Only the 500 ms pass remains, which
                // clamps and redraws like the add tap's recheck but writes nothing.
                handler.removeCallbacksAndMessages(num_edit);
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        if (getNumberText(num_edit).equals("0")) {
                            num_edit.setText("");
                            num_edit.setSelection(num_edit.getText().length());
                        }

                        if (Double.parseDouble(getNumberText(num_edit)) > maxNumber) {
                            num_edit.setText("" + maxNumber);
                            num_edit.setSelection(num_edit.getText().length());
                        } else if (Double.parseDouble(getNumberText(num_edit)) < minNumber) {
                            num_edit.setText("" + minNumber);
                            num_edit.setSelection(num_edit.getText().length());
                        }

                        double size1 = Double.parseDouble(getNumberText(num_edit));

                        if (size1 <= minNumber) {
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                            del_icon.setVisibility(View.INVISIBLE);
                            add_butn.setVisibility(View.VISIBLE);
                        } else if (size1 >= maxNumber) {
                            del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                            add_butn.setVisibility(View.INVISIBLE);
                            del_icon.setVisibility(View.VISIBLE);
                        } else {
                            del_icon.setVisibility(View.VISIBLE);
                            add_butn.setVisibility(View.VISIBLE);
                            del_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_del));
                            add_butn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_adds));
                        }
                    }
                }, num_edit, SystemClock.uptimeMillis() + 500);

            }
        });
    }

    //工具判断
    public final boolean isNotEmpty(String text) {
        // True only for a non-null string with at least one character, so a null or empty timeUnit
        // adds no suffix to the price.
        if (text != null && text.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //置入监听
    public void setChangeListener(ServiceListListener changeListener) {
        // Replaces any earlier listener; the one listener serves every row.
        this.changeListener = changeListener;
    }

    public interface ServiceListListener {
        /**
         * Receives the adapter's full data list after each count change, not just the bean that
         * changed.
         */
        void onServiceListChanged(List<FunctionDetailsBean.DataBean.AddServiceListBean> list);
    }

    /**
     * Static helper that turns an empty field into "0", so every parseInt and parseDouble in the
     * stepper gets a number for a cleared field.
     */
    public static String getNumberText(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return "0";
        } else {
            return editText.getText().toString();
        }
    }

    @Override
    public int getItemViewType(int viewType) {
        // The argument is the adapter position; returning it gives each position its own view
        // type, so RecyclerView only reuses a holder for the same position.
        return viewType;
    }

    /** Shows these services; the caller refreshes the list. */
    public void setServiceList(List<FunctionDetailsBean.DataBean.AddServiceListBean> list) {
        // setList swaps in the new data, and convert rebinds each row from its bean, including the
        // buyNumber it holds.
        setList(list);
    }

    /** Same as setChangeListener. */
    public void setServiceListListener(ServiceListListener listener) {
        setChangeListener(listener);
    }
}
