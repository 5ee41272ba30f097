/*
 * Shows a wrapping list of tags that are either plain strings or industry beans, and lets the user
 * view them or edit them before sending them back. handleIntent reads the list, the kind, the mode
 * and the title, and initViews then builds a TagAdapter for the chosen kind. In edit mode each
 * list keeps one empty placeholder at its end, rendered as an input box, as long as it holds fewer
 * than maxCount real tags. Adding and deleting tags change the list in place and refresh the
 * adapter. The confirm button strips the placeholder and returns both lists as the activity
 * result.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.databinding.RedactTagBinding;

import java.util.ArrayList;

/**
 * @Desc "自动换行标签编辑页面"
 */
public class RedactTagActivity extends BaseActivity {
    /**
     * Holds the views inflated in onCreate; handleIntent and initViews reach every widget through
     * it.
     */
    public RedactTagBinding binding;
    /**
     * Replaced by each call to showLongTagDialog; the tag click handler shows it right after
     * building it.
     */
    public Dialog dialog;
    /**
     * In edit mode the last entry may be an empty string used as the input placeholder, so the
     * size can reach maxCount + 1 for a moment.
     */
    public ArrayList<String> textTags = new ArrayList<>();
    /**
     * Industry tags; a bean whose industry name is null marks the input placeholder at the end.
     */
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> beanList = new ArrayList<>();
    public int type = 0, mode = 1, maxCount = 50;//type 0:文本标签 1:产业标签 mode 展示模式
    /**
     * Values compared against mode; the "isEdit" extra is matched against them.
     */
    public static int VIEW_MODE = 0, EDIT_MODE = 1;
    public String title;
    public TagAdapter adapter;

    @Override
    public int getLayoutId() {
        // The screen is set from the view binding in onCreate, not from a layout resource id.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated and set as content before super.onCreate, so binding is assigned before the
        // base class's onCreate runs.
        binding = RedactTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The int extra named "lesbian" picks the tag kind; it defaults to 0, plain text tags.
        type = intent.getIntExtra("lesbian", 0);
        // Only one list is loaded: a "data" string list wins, and "bean" is read only when "data"
        // is absent.
        if (intent.getSerializableExtra("data") != null) {
            textTags = (ArrayList<String>) intent.getSerializableExtra("data");
        } else if (intent.getParcelableArrayListExtra("bean") != null) {
            beanList = intent.getParcelableArrayListExtra("bean");
        }
        // Edit mode is the default when the caller passes no "isEdit" extra.
        mode = intent.getIntExtra("isEdit", EDIT_MODE);
        if (mode == VIEW_MODE) {
            // With no editing there is nothing to confirm, so the confirm button is removed.
            binding.cardAdd.setVisibility(View.GONE);
        }
        title = intent.getStringExtra("title");
    }

    @Override
    public void initViews() {
        intervalTop(binding.topLayout);
        if (!TextUtils.isEmpty(title)) {
            binding.topTitle.setText(title);
        }
        binding.tagList.setLimit(false);
        switch (type) {
            case 0://文本标签
                if (mode == EDIT_MODE) {
                    // Appends the input placeholder only while fewer than maxCount real tags
                    // exist; with 50 tags no input box appears.
                    if (textTags.size() < maxCount) {
                        textTags.add("");
                    }
                }
                adapter = new TagAdapter<String>(textTags) {
                    @Override
                    public View getView(FlowLayout parent, final int position, String s) {
                        // The last position is special: in view mode it is a real tag drawn with
                        // the tv_history layout, and in edit mode it is normally the placeholder.
                        if (position == textTags.size() - 1) {
                            if (mode == VIEW_MODE) {
                                TextView tv = (TextView) LayoutInflater.from(RedactTagActivity.this).inflate(R.layout.tv_history, binding.tagList, false);
                                tv.setText(s);
                                return tv;
                            } else {
                                // The input box is shown only while the placeholder is present;
                                // otherwise the last entry falls through and is drawn as an
                                // ordinary tag.
                                if (textTags.size() < maxCount+1 && textTags.contains("")) {
                                    final EditText et = (EditText) LayoutInflater.from(RedactTagActivity.this).inflate(R.layout.et_tag, binding.tagList, false);
                                    et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                        @Override
                                        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                            if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                                                // Inserts the typed text before the placeholder,
                                                // e.g. ["a","b",""] becomes ["a","b","c",""], so the
                                                // placeholder stays last.
                                                textTags.add(textTags.size() - 1, et.getText().toString().trim());
                                                // Reaching 51 entries means 50 real tags plus the
                                                // placeholder, so the placeholder is dropped and no
                                                // further input box is drawn.
                                                if (textTags.size() == maxCount + 1) {
                                                    textTags.remove("");
                                                }
                                                et.setText("");
                                                notifyDataChanged();
                                            }
                                            // Returning false leaves the editor action to the
                                            // default handling.
                                            return false;
                                        }
                                    });
                                    return et;
                                }
                            }
                        }
                        // Every ordinary tag uses layout_edit, a text plus a delete icon that is
                        // shown only in edit mode.
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(RedactTagActivity.this).inflate(R.layout.layout_edit, binding.tagList, false);
                        TextView textView = linearLayout.findViewById(R.id.tv_text);
                        ImageView imageView = linearLayout.findViewById(R.id.iv_del);
                        textView.setText(s);
                        if (mode == VIEW_MODE) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // position is the index this view was built for;
                                    // notifyDataChanged rebuilds all views, so later indexes are
                                    // bound afresh.
                                    textTags.remove(position);
                                    // After a delete from a full list, e.g. 50 tags down to 49
                                    // with no placeholder, an empty entry is appended to bring the
                                    // input box back.
                                    if (textTags.size() < maxCount && !textTags.contains("")) {
                                        textTags.add("");
                                    }
                                    adapter.notifyDataChanged();
                                }
                            });
                        }
                        return linearLayout;
                    }
                };
                break;
            case 1://产业标签
                // Same placeholder rule as the text list, using a bean with no industry name
                // instead of an empty string.
                if (mode == EDIT_MODE) {
                    if (beanList.size() < maxCount) {
                        beanList.add(new CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean());
                    }
                }
                adapter = new TagAdapter<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>(beanList) {
                    @Override
                    public View getView(FlowLayout parent, int position, CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean industrLayoutListBean) {
                        if (position == beanList.size() - 1) {
                            // The input box is drawn only in edit mode, within the size cap, and
                            // when the last bean is the nameless placeholder.
                            if (mode == EDIT_MODE && beanList.size() < maxCount + 1 && beanList.get(beanList.size() - 1).getIndustryName() == null) {
                                final EditText et = (EditText) LayoutInflater.from(RedactTagActivity.this).inflate(R.layout.et_tag, binding.tagList, false);
                                et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                        if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                                            CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean bean = new CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean();
                                            bean.setIndustryName(et.getText().toString().trim());
                                            // New bean goes in before the placeholder so the
                                            // placeholder stays last.
                                            beanList.add(beanList.size() - 1, bean);
                                            // At 51 entries the last one is the placeholder, since
                                            // the new bean was inserted before it, so removing the
                                            // last index drops the placeholder and keeps 50 real
                                            // tags.
                                            if (beanList.size() == maxCount + 1) {
                                                beanList.remove(beanList.size() - 1);
                                            }
                                            et.setText("");
                                            notifyDataChanged();
                                        }
                                        return false;
                                    }
                                });
                                return et;
                            }
                        }
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(RedactTagActivity.this).inflate(R.layout.layout_edit, binding.tagList, false);
                        TextView textView = linearLayout.findViewById(R.id.tv_text);
                        ImageView imageView = linearLayout.findViewById(R.id.iv_del);
                        textView.setText(industrLayoutListBean.getIndustryName());
                        if (mode == VIEW_MODE) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        // The listener is attached in both modes, but in view mode the icon is
                        // GONE and takes no clicks.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                beanList.remove(position);
                                // Re-adds the placeholder when the list is within the cap and its
                                // last entry is a named bean, i.e. no placeholder is present.
                                if (beanList.size() <= maxCount && beanList.get(beanList.size() - 1).getIndustryName() != null) {
                                    beanList.add(new CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean());
                                }
                                adapter.notifyDataChanged();
                            }
                        });
                        return linearLayout;
                    }
                };
                break;
            default:
                break;
        }
        binding.tagList.setAdapter(adapter);
        binding.tagList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Tag taps do nothing in view mode.
                if (mode == VIEW_MODE) {
                } else {
                    // Reads the tapped tag's text from whichever list the current type uses; any
                    // other type leaves it empty.
                    String tvString = "";
                    switch (type) {
                        case 0:
                            tvString = textTags.get(position);
                            break;
                        case 1:
                            tvString = beanList.get(position).getIndustryName();
                            break;
                    }
                    // Only tags longer than 30 characters open the full-text dialog; the null
                    // check covers the bean placeholder, which has no name.
                    if (tvString != null && tvString.length() > 30) {
                        showLongTagDialog(tvString);
                        dialog.show();
                    }
                }
            }
        });
        binding.topReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder is kept at the end, so when an empty string is present the last
                // entry is removed.
                if (textTags.size() > 0 && textTags.contains("")) {
                    textTags.remove(textTags.size() - 1);
                }
                // Drops a trailing nameless bean, the placeholder, before returning the list.
                if (beanList.size() > 0 && beanList.get(beanList.size() - 1).getIndustryName() == null) {
                    beanList.remove(beanList.size() - 1);
                }
                Intent intent = new Intent();
                // Both lists are always returned; the one not in use is whatever handleIntent left
                // it, normally empty.
                intent.putExtra("data", textTags);
                intent.putParcelableArrayListExtra("bean", beanList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 弹窗显示完整的长标签
     */
    public final void showLongTagDialog(String tagBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show, null);
        dialog = new Dialog(this, R.style.no_animation_dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Dialog spans the full screen width and one fifth of its height, e.g. 2400 px tall gives
        // 480 px, anchored at the bottom.
        params.height = getResources().getDisplayMetrics().heightPixels * 1 / 5;
        window.setAttributes(params);
        ImageView imageView = view.findViewById(R.id.iv_del);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(tagBean);
        // Captures this dialog instance so the close icon dismisses the dialog it belongs to, even
        // after the dialog field is replaced by a later call.
        final Dialog shownDialog = dialog;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownDialog.dismiss();
            }
        });
    }

    @Override
    public void initEvents() {

    }
}
