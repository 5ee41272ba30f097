package com.talrivan.chain.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box of a shopping cart row and of "select all".
 */
public class CheckBoxShoppingCartView extends AppCompatCheckBox {

    public CheckBoxShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
