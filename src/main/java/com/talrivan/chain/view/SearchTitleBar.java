/*
 * A title bar that switches between a title with a search icon and an inline search field. Tapping
 * the icon or the cancel view toggles the mode: entering shows the field, focuses it and raises
 * the keyboard, and leaving clears the text and hides the keyboard. Searches reach the
 * ResultCallback through onSuccess with trimmed text, from either the keyboard's search action or
 * the cancel view, and the back view finishes the hosting Activity when the context is one. Styled
 * attributes can set the title, the hint and both icons when the bar is inflated.
 */
package com.talrivan.chain.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivan.chain.R;

import app.util.ResultCallback;

public class SearchTitleBar extends RelativeLayout {

    public TextView titleView;
    public EditText searchInput;
    public ImageView searchIcon;
    public LinearLayout searchContainer;

    public ResultCallback<String> searchListener;

    public SearchTitleBar(Context context) {
        this(context, null);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // The layout is attached to this view, and the lookups below expect its ids to be present.
        LayoutInflater.from(context).inflate(R.layout.view_search_title_bar, this, true);

        // 初始化视图
        titleView = findViewById(R.id.tv_toolbar_title);
        View cancelButton = findViewById(R.id.tv_toolbar_cancel);
        searchInput = findViewById(R.id.et_toolbar_search);
        searchIcon = findViewById(R.id.iv_toolbar_search);
        searchContainer = findViewById(R.id.ll_toolbar_search);
        View backButton = findViewById(R.id.iv_toolbar_return);

        // 设置监听器
        cancelButton.setOnClickListener(this::onSearchSubmitClick);
        searchIcon.setOnClickListener(this::onSearchIconClick);
        backButton.setOnClickListener(this::onBackClick);

        // 处理自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar);
            try {
                // Indexes are raw positions in the SearchTitleBar styleable array and must match
                // its entry order; empty or absent values leave the layout's defaults in place.
                String title = typedArray.getString(3);
                String hint = typedArray.getString(1);
                Drawable leftIcon = typedArray.getDrawable(0);
                Drawable searchIconDrawable = typedArray.getDrawable(2);

                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                if (!TextUtils.isEmpty(hint)) {
                    searchInput.setHint(hint);
                }
                if (leftIcon != null) {
                    ((ImageView) backButton).setImageDrawable(leftIcon);
                }
                if (searchIconDrawable != null) {
                    searchIcon.setImageDrawable(searchIconDrawable);
                }
            } finally {
                // Recycled in finally so the array is released even if reading a value throws.
                typedArray.recycle();
            }
        }

        // 设置搜索框的操作监听
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    // 点击搜索图标
    private void onSearchIconClick(View v) {
        toggleSearchMode();
    }

    // 点击返回按钮
    private void onBackClick(View v) {
        // Only an Activity context is finished; with any other context the tap does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    // 切换搜索模式
    public final void toggleSearchMode() {
        // The container's visibility is the only mode flag: GONE means title mode, while VISIBLE
        // or INVISIBLE both count as search mode.
        if (searchContainer.getVisibility() == GONE) {
            titleView.setVisibility(GONE);
            searchIcon.setVisibility(GONE);
            searchContainer.setVisibility(VISIBLE);
            searchInput.requestFocus();
            showKeyboard();
        } else {
            // The field is cleared on leaving search mode, so the next entry starts empty.
            searchInput.setText("");
            searchContainer.setVisibility(GONE);
            titleView.setVisibility(VISIBLE);
            searchIcon.setVisibility(VISIBLE);
            hideKeyboard();
        }
    }

    // 点击取消按钮
    private void onSearchSubmitClick(View v) {
        // The mode flips first, and the trimmed field content is read after that toggle.
        toggleSearchMode();
        String search = searchInput.getText().toString().trim();
        if (searchListener != null) {
            searchListener.onSuccess(search);
        }
        hideKeyboard();
    }

    // 处理搜索操作
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; false lets other actions get
        // their default handling. The keyboard hides but the bar stays in search mode.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String search = searchInput.getText().toString().trim();
            if (searchListener != null) {
                searchListener.onSuccess(search);
            }
            hideKeyboard();
            return true;
        }
        return false;
    }

    // 显示键盘
    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, which is why the field is
            // focused just before this call.
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // 隐藏键盘
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token so the keyboard attached to this window is closed from
            // either mode.
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    // 获取搜索框内容
    public String getSearchText() {
        // Trimmed the same way as the text passed to the listener.
        return searchInput.getText().toString().trim();
    }

    // 设置搜索监听器
    public void setSearchListener(ResultCallback<String> listener) {
        this.searchListener = listener;
    }

    // 设置标题文本
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
