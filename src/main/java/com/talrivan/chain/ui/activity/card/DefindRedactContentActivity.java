/*
 * Edits the title, content and url of an EditBean and sends the updated bean back with RESULT_OK,
 * or sends it flagged for deletion. handleIntent reads the bean, code and edit flag. initViews
 * fills the fields from the bean, attaches the watchers that set dirty, and wires back, delete and
 * complete. initEvents switches to a read-only layout when the flag equals VIEW_ONLY_FLAG. The
 * bean's code decides whether the delete button and the fixed-height image area are shown.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.wang.avi.AVLoadingIndicatorView;

import app.databinding.DefindRedactContentBinding;
import app.util.KeyboardUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class DefindRedactContentActivity extends BaseActivity {

    /**
     * Bean code that shows the delete button and gives the image container a 60dp height.
     */
    public static int CODE_WITH_IMAGES=8;
    public AVLoadingIndicatorView loadingView;

    public ImageView backButton;
    public EditText titleEdit;
    public EditText contentEdit;
    public TextView completeView;
    public String title;
    public List<String> imageList=new ArrayList<>();
    public EditBean bean;
    /**
     * Copied from the bean's code in handleIntent and compared with CODE_WITH_IMAGES.
     */
    public int code=0;
    public  int isEdit = 1;
    /**
     * Has no initializer, so it holds 0; an "isEdit" extra of 0 puts the screen in read-only mode.
     */
    public static int VIEW_ONLY_FLAG;
    public static int DEFAULT_EDIT_FLAG=1;
    public DefindRedactContentBinding binding;
    /**
     * Used both by the length filter on the content field and by the counter text.
     */
    public int maxLength =3000;
    /**
     * Set by any change to the content, title or url text.
     */
    public boolean dirty=false;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = DefindRedactContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * @param intent intent中可以获取启动传入的数据
     */
    @Override
    public void handleIntent(Intent intent) {
        // The intent must carry an EditBean under "data"; without it bean is null and the getCode
        // call below throws.
        bean = (EditBean) intent.getSerializableExtra("data");
        this.title = intent.getStringExtra("title");
        code = bean.getCode();
        // Without an "isEdit" extra the screen is editable.
        isEdit = intent.getIntExtra("isEdit",DEFAULT_EDIT_FLAG);
    }

    @Override
    public void initEvents() {

        // Disables and empties the hints of all inputs, hides delete, the counter and the title
        // field, and copies the title into viewText. It reads binding.title, which initViews fills
        // from the bean, so viewText shows the bean title only if initViews has already run.
        if (isEdit == VIEW_ONLY_FLAG){
            binding.tipView.setVisibility(View.GONE);
            binding.content.setEnabled(false);
            binding.title.setEnabled(false);
            binding.title.setHint("");
            binding.content.setHint("");
            binding.deleteButton.setVisibility(View.GONE);
            binding.url.setHint("");
            binding.url.setEnabled(false);
            binding.countText.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.viewText.setText(binding.title.getText().toString());
        }
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading_view);
        backButton = findViewById(R.id.iv_back);
        titleEdit = findViewById(R.id.etTitle);
        contentEdit = findViewById(R.id.etContext);
        completeView = findViewById(R.id.tv_complete);

        if (code==CODE_WITH_IMAGES) {
            binding.deleteButton.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageContainer.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(60);
            binding.imageContainer.setLayoutParams(layoutParams);
        }else {
            binding.deleteButton.setVisibility(View.GONE);
        }

        // The fields are filled here, before the text watchers are attached further down, so
        // prefilled text does not set dirty.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                binding.content.setText(bean.getMsg());
                // The counter is set only when the bean has a message; otherwise it keeps its
                // layout text until the first edit.
                binding.countText.setText(contentEdit.getText().toString().length()+"/"+maxLength);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                binding.title.setText(bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getUrl())){
                binding.url.setText(bean.getUrl());
            }
        }

        backButton.setOnClickListener(v -> {
            // With unsaved changes a confirmation dialog is shown first; confirming closes the
            // page, cancelling stays.
            if (dirty) {
                PopUtil.dialogSet("返回后页面数据不会保留！", this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        finish();
                    }
                    @Override
                    public void cancle() {

                    }
                });
            } else {
                finish();
            }


        });

        // When the keyboard shows, the image container collapses to 0, or to 60dp for code 8. When
        // the keyboard hides, the container height is set to the height the listener passes.
        KeyboardUtil.setKeyboardListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                System.out.println("SoftKeyboard height = " + keyboardHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageContainer.getLayoutParams();
                layoutParams.height = 0;
                if (code == CODE_WITH_IMAGES){
                    layoutParams.height = ScreenUtils.dip2px(60);
                }
                binding.imageContainer.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                System.out.println("SoftKeyboard height = " + keyboardHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageContainer.getLayoutParams();
                layoutParams.height = keyboardHeight;
                binding.imageContainer.setLayoutParams(layoutParams);
            }
         });

        // The filter stops input at 3000 characters, so the warning branch below shows at exactly
        // 3000. For example, 2999 characters show "2999/3000" in grey, and 3000 show the red limit
        // text.
        contentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (contentEdit.getText().toString().length()>=maxLength){
                    binding.countText.setText("不得超过"+maxLength+"个字");
                    binding.countText.setTextColor(ContextCompat.getColor(DefindRedactContentActivity.this, R.color.red));
                }else {
                    binding.countText.setText(contentEdit.getText().toString().length()+"/"+maxLength);
                    binding.countText.setTextColor(Color.parseColor("#C0C4CC"));
                }
                dirty=true;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // One watcher is shared by title and url because both only need to mark the page as
        // changed.
        TextWatcher changeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dirty=true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.title.addTextChangedListener(changeWatcher);
        binding.url.addTextChangedListener(changeWatcher);

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation the bean goes back with its delete flag set to 1 and
                // RESULT_OK, instead of with edited text.
                PopUtil.dialogSet("确认删除该模块", DefindRedactContentActivity.this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        Intent intent = new Intent();
                        bean.setDelete(1);
                        intent.putExtra("data",bean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void cancle() {

                    }
                });

            }
        });
        completeView.setOnClickListener(v -> {
            // Repeated taps in quick succession are ignored.
            if (UiUtil.isFastClick()) return;
            // Title and content are both required; the url may be left empty.
            if (TextUtils.isEmpty(binding.title.getText().toString())){
                showToast("请输入自定义模块名称");
                return;
            }
            if (TextUtils.isEmpty(binding.content.getText().toString())){
                showToast("请输入内容");
                return;
            }
            // Disabled before the result is set so a second tap cannot submit again.
            completeView.setEnabled(false);

            bean.setMsg(binding.content.getText().toString());

            bean.setTitle(binding.title.getText().toString());

            // Only the url is trimmed; title and content are kept exactly as typed.
            bean.setUrl(binding.url.getText().toString().trim());

            Intent intent = new Intent();
            // The returned bean carries no image list.
            bean.setImgList(null);

            intent.putExtra("data",bean);
            setResult(RESULT_OK,intent);
            finish();

        });

    }
}
