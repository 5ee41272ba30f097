/*
 * Lets the user configure and order the product named by the "id" and "name" extras in the
 * launching intent. The user sets a quantity of 1–9999, a number of years of 1–99, an area where
 * shown and an add-on flag, and the server returns the price. Every change to the two counts,
 * typed or made with the +/- icons, goes through checkHandler. It clamps the value, updates the
 * icons and then calls requestPricing. requestPricing, addShoppingCart and the buy button each
 * build a SelectPayBean from the same shared fields: areaCode, the two text fields, checked and
 * packageList. The area and benefit screens report back through onActivityResult, which updates
 * areaCode and reprices, and the cart badge is refreshed on start, after adding to the cart and
 * after an OK return from the cart screen.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;

import java.util.ArrayList;

public class SpecialActivity extends BaseActivity {

    public ViewGroup topLayout;

    public ConstraintLayout numLayout;
    public ImageView iconDel;
    public EditText numEditPrice;
    public ImageView iconAdd;

    public ConstraintLayout yearLayout;
    public ImageView yearDel;
    public EditText yearEditPrice;
    public ImageView yearAdd;

    public ImageView userImg;

    public TextView title;
    public ConstraintLayout equity;
    public TextView titleName;

    public TextView priceNum;
    public TextView valuePrice;
    public ConstraintLayout localLayout;

    public TextView topTitle;

    /**
     * Empty means no area has been chosen. It holds one code after a single pick and comma-joined
     * codes after several picks in onActivityResult, and is sent as the area of every
     * SelectPayBean.
     */
    public String areaCode = "";
    public TextView localName;
    /**
     * Filled by the fetch in initEvents and null until that request succeeds. It is forwarded
     * unchanged to the benefits screen when equity is tapped.
     */
    public FunctionDetailsBean.DataBean details;
    public String productName;

    /**
     * Posted through checkHandler as a fixed instance so removeCallbacks can cancel it. This lets
     * typed edits be debounced and lets a +/- click replace a pending delayed check with an
     * immediate one.
     */
    public Runnable numCheckTask = () -> this.checkHandler.sendEmptyMessage(200);
    public Runnable yearCheckTask = () -> this.checkHandler.sendEmptyMessage(201);
    // Clamps the quantity (200) or year (201) input to its range, updates the +/- buttons and refreshes the price
    public Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: typed "12000" exceeds maxNum and is rewritten to "9999". Because setText
            // fires the TextWatcher again, one more check runs 800 ms later, finds 9999 in range
            // and prices again.
            if (200 == msg.what) {
                // A cleared field is reset to "1" before parsing, since Double.parseDouble throws
                // on an empty string. The reset also fires the watcher and schedules another
                // check.
                if (numEditPrice.getText().toString().equals("")) {
                    numEditPrice.setText("1");
                    // Each rewrite moves the cursor to the end so further typing appends after the
                    // digits.
                    numEditPrice.setSelection(numEditPrice.getText().length());
                }
                if (Double.parseDouble(numEditPrice.getText().toString()) > maxNum) {
                    numEditPrice.setText(maxNum + "");
                    numEditPrice.setSelection(numEditPrice.getText().length());
                } else if (Double.parseDouble(numEditPrice.getText().toString()) < minNum) {
                    numEditPrice.setText(minNum + "");
                    numEditPrice.setSelection(numEditPrice.getText().length());
                }
                double number = Double.parseDouble(numEditPrice.getText().toString());
                double checkNumber = Double.parseDouble(numEditPrice.getText().toString());
                if (checkNumber < maxNum) {
                    iconAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
                // Icon rule: at or below the minimum only + shows, at or above the maximum only −
                // shows, otherwise both show. For example, 1 hides −, 9999 hides + and 50 shows
                // both.
                if (number <= minNum) {
                    iconAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    iconDel.setVisibility(View.INVISIBLE);
                    iconAdd.setVisibility(View.VISIBLE);
                } else if (number >= maxNum) {
                    iconDel.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    iconAdd.setVisibility(View.INVISIBLE);
                    iconDel.setVisibility(View.VISIBLE);
                } else {
                    iconDel.setVisibility(View.VISIBLE);
                    iconAdd.setVisibility(View.VISIBLE);
                    iconDel.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    iconAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
            } else if (201 == msg.what) {
                if (yearEditPrice.getText().toString().equals("")) {
                    yearEditPrice.setText("1");
                    yearEditPrice.setSelection(yearEditPrice.getText().length());
                }
                if (Double.parseDouble(yearEditPrice.getText().toString()) > maxYear) {
                    yearEditPrice.setText(maxYear + "");
                    yearEditPrice.setSelection(yearEditPrice.getText().length());
                } else if (Double.parseDouble(yearEditPrice.getText().toString()) < minNum) {
                    yearEditPrice.setText(minNum + "");
                    yearEditPrice.setSelection(yearEditPrice.getText().length());
                }
                double yearNumber = Double.parseDouble(yearEditPrice.getText().toString());
                double checkNumber = Double.parseDouble(yearEditPrice.getText().toString());
                if (checkNumber < maxYear) {
                    yearAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
                if (yearNumber <= minNum) {
                    yearAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    yearDel.setVisibility(View.INVISIBLE);
                    yearAdd.setVisibility(View.VISIBLE);
                } else if (yearNumber >= maxYear) {
                    yearDel.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    yearAdd.setVisibility(View.INVISIBLE);
                    yearDel.setVisibility(View.VISIBLE);
                } else {
                    yearAdd.setVisibility(View.VISIBLE);
                    yearDel.setVisibility(View.VISIBLE);
                    yearDel.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    yearAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
            }
            // Runs after the clamp for both message codes, so pricing sees an in-range value. A
            // message with any other code skips the clamp but still reaches this call.
            requestPricing();
        }
    };
    /**
     * Upper bounds are enforced both by the +/- click handlers, which stop at them, and by
     * checkHandler, which rewrites typed values beyond them.
     */
    public int maxNum = 9999;
    public int maxYear = 99;
    public int minNum = 1;
    /**
     * Add-on choice toggled by userImg, starting on. Every request maps it to attachId 1 when true
     * and 0 when false.
     */
    public boolean checked = true;
    public TextView cartNumber;
    /**
     * Sent as the package list of every SelectPayBean built in this class.
     */
    public ArrayList<SelectPayBean.PackageListBean> packageList = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_layout);
        topTitle = findViewById(R.id.top_title);
        cartNumber = findViewById(R.id.cart_number);
        // The badge starts hidden and appears only once requestCartCount reports a count above
        // zero.
        cartNumber.setVisibility(View.GONE);
        bindViews();
    }

    @Override
    public void initEvents() {
        // The first price uses the layout's initial field values and the empty areaCode, before
        // the user has changed anything.
        requestPricing();
        String id = getIntent().getStringExtra("id");
        productName = getIntent().getStringExtra("name");
        // Both labels come straight from the intent's "name" extra; the area label appends a fixed
        // suffix to it.
        titleName.setText(productName+"属地范围");
        topTitle.setText(productName);
        // A name containing any of the four listed keywords hides the area picker. That also lifts
        // the area requirement checked before adding to the cart or buying.
        if (productName.contains("专项服务") || productName.contains("精准拓客")
                || productName.contains("客户管理") || productName.contains("会员管理")) {
            localLayout.setVisibility(View.GONE);
        }
        intervalTop(topLayout);
        requestCartCount();
        // Success only stores the details; an error or failure shows a toast and leaves details as
        // it was.
        HttpGetMessage.getInstance().packageFunctionDetailsByProId(id, new ModelCallback<FunctionDetailsBean>() {
            @Override
            public void onSuccess(FunctionDetailsBean data) {
                details = data.getData();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * Adds the current configuration to the cart, then refreshes the badge. It takes a View so it
     * can act as a click handler.
     */
    public void addShoppingCart(View view) {
        // An area is required only while the picker is visible; when it is hidden, an empty
        // areaCode is sent.
        if (localLayout.getVisibility() == View.VISIBLE && areaCode.equals("")) {
            ToastUtil.toastLongMessage("请选择地区");
            return;
        }
        String id = getIntent().getStringExtra("id");
        String num = numEditPrice.getText().toString();
        String year = yearEditPrice.getText().toString();
        int attachId = 0;
        if (checked) {
            attachId = 1;
        }
        // Built from the same fields as requestPricing and the buy button, with attachId derived
        // from checked.
        SelectPayBean selectPayBean = new SelectPayBean(id, areaCode, num, year, attachId, packageList, "1");
        HttpGetMessage.getInstance().addShoppingCart(selectPayBean, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> bean) {
                // The toast shows the text the server returns in the response data.
                ToastUtil.toastLongMessage(bean.getData());
                requestCartCount();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * Looks up the views and wires the listeners. initViews calls it after the top bar is bound,
     * and initEvents depends on the views bound here.
     */
    public final void bindViews() {
        numLayout = (ConstraintLayout) findViewById(R.id.num_layout);
        iconDel = (ImageView) findViewById(R.id.icon_del);
        numEditPrice = (EditText) findViewById(R.id.num_edit_price);
        iconAdd = (ImageView) findViewById(R.id.icon_add);
        yearLayout = (ConstraintLayout) findViewById(R.id.year_layout);
        yearDel = (ImageView) findViewById(R.id.year_del);
        yearEditPrice = (EditText) findViewById(R.id.year_edit_price);
        yearAdd = (ImageView) findViewById(R.id.year_add);
        userImg = (ImageView) findViewById(R.id.user_img);
        title = (TextView) findViewById(R.id.title);

        InputValidator.applyInputFilters(numEditPrice);
        InputValidator.applyInputFilters(yearEditPrice);
        // Places the cursor after the first character, which requires each field to start with at
        // least one character.
        numEditPrice.setSelection(1);
        yearEditPrice.setSelection(1);

        equity = (ConstraintLayout) findViewById(R.id.equity);
        titleName = (TextView) findViewById(R.id.title_name);
        localLayout = findViewById(R.id.local_layout);
        localName = findViewById(R.id.local_name);
        priceNum = findViewById(R.id.price_num);
        valuePrice = findViewById(R.id.value_price);
        Button button = findViewById(R.id.buy);
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        // Buy now uses the same area check and request fields as addShoppingCart. On success it
        // opens OrderActivity with the returned order id; errors and failures show nothing.
        RxViewUtil.RxViewOnclick(button, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (localLayout.getVisibility() == View.VISIBLE && areaCode.equals("")) {
                    ToastUtil.toastLongMessage("请选择地区");
                    return;
                }

                String id = getIntent().getStringExtra("id");
                String num = numEditPrice.getText().toString();
                String year = yearEditPrice.getText().toString();
                int attachId = 0;
                if (checked) {
                    attachId = 1;
                }
                SelectPayBean selectPayBean = new SelectPayBean(id, areaCode, num, year, attachId,packageList, "1");
                HttpGetMessage.getInstance().buyNow(selectPayBean, new ModelCallback<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        Intent intent = new Intent(SpecialActivity.this, OrderActivity.class);
                        intent.putExtra("orderid", data.getData().getOrderId());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        });
        RxViewUtil.RxViewOnclick(localLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // That single product name picks one area from AllAreaActivity (request 202).
                // Every other product uses MoreAreaActivity (request 203) and receives the current
                // areaCode as the "click" extra.
                if (productName.equals("政企互通")) {
                    startActivityForResult(new Intent(SpecialActivity.this, AllAreaActivity.class), 202);
                } else {
                    Intent intent = new Intent(SpecialActivity.this, MoreAreaActivity.class);
                    intent.putExtra("click", areaCode);
                    startActivityForResult(intent, 203);
                }
            }
        });
        iconAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numEditPrice.getText().toString().equals("")) {
                    return;
                }
                // The empty check above guards this parse. At the upper bound the click does
                // nothing.
                int i = Integer.parseInt(numEditPrice.getText().toString());
                if (i >= maxNum) {
                    return;
                }
                // setText fires the TextWatcher, which schedules a delayed check. The next two
                // lines cancel that delayed check and run it at once instead.
                numEditPrice.setText(String.valueOf(++i));
                numEditPrice.setSelection(numEditPrice.getText().length());
                checkHandler.removeCallbacks(numCheckTask);
                checkHandler.post(numCheckTask);
            }
        });
        numEditPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: every keystroke cancels the pending check and restarts the 800 ms
                // wait. Typing "250" therefore prices once, 800 ms after the last digit.
                checkHandler.removeCallbacks(numCheckTask);
                checkHandler.postDelayed(numCheckTask, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iconDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numEditPrice.getText().toString().equals("")) {
                    return;
                }
                // Mirrors the + handler: it does nothing on an empty field or at minNum, otherwise
                // it decrements and runs the check immediately.
                int i = Integer.parseInt(numEditPrice.getText().toString());
                if (i <= minNum) {
                    return;
                }
                numEditPrice.setText(String.valueOf(--i));
                numEditPrice.setSelection(numEditPrice.getText().length());
                checkHandler.removeCallbacks(numCheckTask);
                checkHandler.post(numCheckTask);
            }
        });
        yearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearEditPrice.getText().toString().equals("")) {
                    return;
                }
                // Same as the quantity + handler but bounded by maxYear; for example, 99 stays 99.
                int i = Integer.parseInt(yearEditPrice.getText().toString());
                if (i >= maxYear) {
                    return;
                }
                yearEditPrice.setText(String.valueOf(++i));
                yearEditPrice.setSelection(yearEditPrice.getText().length());
                checkHandler.removeCallbacks(yearCheckTask);
                checkHandler.post(yearCheckTask);
            }
        });
        yearEditPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 800 ms debounce as the quantity field. It uses the separate yearCheckTask
                // so edits in one field never cancel the other field's pending check.
                checkHandler.removeCallbacks(yearCheckTask);
                checkHandler.postDelayed(yearCheckTask, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        yearDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearEditPrice.getText().toString().equals("")) {
                    return;
                }
                // Stops at minNum, so the year count never goes below 1 from this icon.
                int i = Integer.parseInt(yearEditPrice.getText().toString());
                if (i <= minNum) {
                    return;
                }
                yearEditPrice.setText(String.valueOf(--i));
                yearEditPrice.setSelection(yearEditPrice.getText().length());
                checkHandler.removeCallbacks(yearCheckTask);
                checkHandler.post(yearCheckTask);
            }
        });
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the add-on flag and its icon without sending a request. The new flag
                // reaches the server with the next pricing, cart or buy request.
                if (checked) {
                    checked = false;
                    userImg.setImageDrawable(getResources().getDrawable(R.drawable.logout_notclick));
                } else {
                    checked = true;
                    userImg.setImageDrawable(getResources().getDrawable(R.drawable.user_click));
                }
            }
        });
        RxViewUtil.RxViewOnclick(equity, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(SpecialActivity.this, SpecialValueActivity.class);
                // Opened for result 204; an OK return triggers a reprice in onActivityResult.
                intent.putExtra("value", details);
                intent.putExtra("name", getIntent().getStringExtra("name") + "权益");
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("page_type", 1);
                startActivityForResult(intent, 204);
            }
        });
    }

    /**
     * Sends the current configuration for pricing and shows the totals. It runs on start, after
     * every count check and after each OK return from the area and benefit screens. Errors and
     * failures leave the shown prices unchanged.
     */
    public void requestPricing() {
        String id = getIntent().getStringExtra("id");
        String num = numEditPrice.getText().toString();
        String year = yearEditPrice.getText().toString();
        int attachId = 0;
        if (checked) {
            attachId = 1;
        }
        SelectPayBean selectPayBean = new SelectPayBean(id, areaCode, num, year, attachId, packageList,"1");
        HttpGetMessage.getInstance().pricing(selectPayBean, new ModelCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean data) {
                priceNum.setText("¥ " + data.getData().getTotalPrice());
                // The add-on total appears only when it is present and not "0.00". For example,
                // null or "0.00" blanks the text, while "12.50" shows "¥ 12.50".
                if (data.getData().getAddServiceTotalPrice() != null && !data.getData().getAddServiceTotalPrice().equals("0.00")) {
                    valuePrice.setText("¥ " + data.getData().getAddServiceTotalPrice());
                } else {
                    valuePrice.setText("");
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
     * Fetches the cart item count for the badge. A response whose success flag is false leaves the
     * badge as it was.
     */
    public final void requestCartCount() {
        HttpGetMessage.getInstance().queryCartCount(new ModelCallback<PubBean<Integer>>() {
            @Override
            public void onSuccess(PubBean<Integer> bean) {
                if (bean.getSuccess()){
                    cartNumber.setText(String.valueOf(bean.getData()));
                    // Example: 3 shows "3" and makes the badge visible; 0 hides it.
                    cartNumber.setVisibility(bean.getData() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * Opened for result 1001 so that an OK return refreshes the cart count.
     */
    public void goToShoppingCart(View view) {
        startActivityForResult(new Intent(this, ShoppingCartActivity.class), 1001);
    }

    /**
     * Reports RESULT_OK to the caller before finishing. Unlike onBackPressed, it does not delete
     * "topJson".
     */
    private void onBackClick(View view) {
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            if (data != null) {
                // The single-area picker returns one code and one name. Without data the old area
                // is kept, but the price is still refreshed.
                areaCode = data.getStringExtra("code");
                String name = data.getStringExtra("name");
                localName.setText(name);
            }
            requestPricing();
        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            if (data != null) {
                // The number of names decides the outcome. One name sets that code, none clears
                // the area and resets the label, and several join the codes: codes A and B become
                // "A,B", and the label shows a count of 2.
                ArrayList<String> code = data.getStringArrayListExtra("code");
                ArrayList<String> nameList = data.getStringArrayListExtra("name");
                if (nameList != null && nameList.size() == 1) {
                    areaCode = code.get(0);
                    localName.setText(nameList.get(0));
                } else if (nameList != null && nameList.size() == 0) {
                    areaCode = "";
                    localName.setText("请选择地区");
                } else if (nameList != null && nameList.size() > 1) {
                    areaCode = String.join(",", code);
                    localName.setText("已选了" + nameList.size() + "个地区");
                }
            }
            requestPricing();
        }else if (requestCode == 204 && resultCode == RESULT_OK){
            requestPricing();
        }else if (requestCode == 1001 && resultCode == RESULT_OK){
            requestCartCount();
        }

    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        // System back also removes the stored "topJson" entry through ShareUtils before finishing.
        ShareUtils.deleShare(this, "topJson");
        super.onBackPressed();
    }

}
