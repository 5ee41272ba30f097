/*
 * Searches industry chains and enterprises from one search bar placed above a two-page ViewPager
 * of result fragments. While the user types, the text watcher sends the query to one of two
 * network lookups, picked by the current page. Each response fills a suggestion list shown over
 * the pages. Tapping a suggestion opens a web page whose URL carries a Base64-encoded JSON id.
 * Pressing the keyboard's search action sends the trimmed query to both fragments. Every search
 * path first reads the stored user id; when it is empty, a prompt layout with a login entry is
 * shown instead, and initEvents relies on the views that initViews looks up.
 */
package com.talrivan.chain.ui.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GetChainBean;
import com.tencent.qcloud.tuicore.bean.GetentlistBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.ThinkFirmAdapter;
import app.adapter.ChainThinkFirmAdapter;
import app.forward.SearchChainFragment;
import app.forward.SearchFirmFragment;
import app.util.InputValidator;
import app.util.KeyboardUtil;
import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The four overlay layouts (no-result, suggestion, chain suggestion and not-logged-in prompt) are
 * hidden together by clearSearch, clearSearchAndLogin and the close button; the two suggestion
 * lists are filled only by loadEnterprises and loadIndustryChains.
 */
public class SearchFirmActivity extends BaseActivity {
    public TextView closeBtn;
    public ConstraintLayout searchLayout;
    public EditText searchEdit;
    public ImageView clearBtn;
    /**
     * Overlay holding enterprise suggestions; loadEnterprises shows it when a lookup returns at
     * least one hit.
     */
    public ConstraintLayout thinkLayout;
    public RecyclerView thinkRecycler;
    public ThinkFirmAdapter thinkAdapter;
    /**
     * Shown when a lookup returns zero hits; notSearchText inside it tells which kind of lookup
     * found nothing.
     */
    public ConstraintLayout notValueLayout;
    public ConstraintLayout toLoginLayout;
    /**
     * Shown instead of results whenever the stored user id is empty.
     */
    public ConstraintLayout notSearchLayout;

    public ViewPager viewPager;
    public SearchFirmFragment industryFragment;
    public TabLayout tabLayout;
    public SearchChainFragment enterpriseFragment;
    /**
     * Overlay holding industry-chain suggestions, driven by loadIndustryChains.
     */
    public ConstraintLayout collectThinkLayout;
    public TextView notSearchText;
    public RecyclerView collectThinkRecycler;
    public ChainThinkFirmAdapter collectThinkAdapter;


    /**
     * Emptying the text also fires the text watcher's empty-text branch, which hides the clear
     * button and, for a user with a stored id, resets both fragments with an empty query.
     */
    private void clearSearch() {
        searchEdit.setText("");
        notValueLayout.setVisibility(View.GONE);
        thinkLayout.setVisibility(View.GONE);
        collectThinkLayout.setVisibility(View.GONE);
        notSearchLayout.setVisibility(View.GONE);
    }

    /**
     * Same reset as clearSearch, then opens the one-key login screen; bound to the prompt shown to
     * users without a stored user id.
     */
    private void clearSearchAndLogin() {
        searchEdit.setText("");
        notValueLayout.setVisibility(View.GONE);
        thinkLayout.setVisibility(View.GONE);
        collectThinkLayout.setVisibility(View.GONE);
        notSearchLayout.setVisibility(View.GONE);
        LoginHelper.showOneKeyLogin(SearchFirmActivity.this, true);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_firm;
    }

    @Override
    public void initViews() {
        // A true "type" extra asks for the soft keyboard to be visible as soon as the window gets
        // focus; it defaults to false.
        boolean type = getIntent().getBooleanExtra("type",false);
        if (type){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        closeBtn = findViewById(R.id.close);
        searchLayout = findViewById(R.id.group_search_lay);
        searchEdit = findViewById(R.id.group_search);
        // The layout params are changed in place and then set back on the view, so the new margin
        // takes effect.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) searchLayout.getLayoutParams();

        //设置margin值
        params.topMargin += ScreenUtils.getStatusHeight(this);

        searchLayout.setLayoutParams(params);
        // Input filters are installed before any listener is added, so the watcher below only ever
        // sees filtered text.
        InputValidator.applyInputFilters(searchEdit);
        notSearchLayout = findViewById(R.id.not_search);
        toLoginLayout = findViewById(R.id.to_login);
        // RxViewUtil wraps the click handler; the same wrapper is used for the clear button in
        // initEvents.
        RxViewUtil.RxViewOnclick(toLoginLayout,() -> clearSearchAndLogin());
        clearBtn = findViewById(R.id.group_name_close);
        thinkLayout = findViewById(R.id.think_layout);
        collectThinkLayout = findViewById(R.id.collect_think_layout);
        thinkRecycler = findViewById(R.id.think_recyc);
        collectThinkRecycler = findViewById(R.id.collect_think_recyc);
        // Chain suggestions use their own adapter because their items are GetChainBean docs, while
        // enterprise suggestions are GetentlistBean docs.
        collectThinkAdapter = new ChainThinkFirmAdapter();
        collectThinkRecycler.setLayoutManager(new LinearLayoutManager(this));
        collectThinkRecycler.setAdapter(collectThinkAdapter);
        thinkAdapter = new ThinkFirmAdapter();
        thinkRecycler.setLayoutManager(new LinearLayoutManager(this));
        thinkRecycler.setAdapter(thinkAdapter);
        // A child click on a chain suggestion opens the H5 "industry" page for that chain's id.
        collectThinkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter only holds GetChainBean docs, which
                // loadIndustryChains guarantees by building the list with that exact type.
                TypegdBean typegdBean = new TypegdBean(((GetChainBean.DataBean.DocsBean) adapter.getData().get(position)).getId(),0);
                String str = new Gson().toJson(typegdBean);
                // NO_WRAP keeps the encoded JSON on one line, so no newline ends up inside the
                // query string.
                String webCod = android.util.Base64.encodeToString(str.getBytes(), android.util.Base64.NO_WRAP);
                Intent intent = new Intent(SearchFirmActivity.this, WebViewActivity.class);
                String url = ConstantUtil.BASE_H5 + "industry";
                // The page receives the item as a single webCode parameter, for example BASE_H5 +
                // "industry?webCode=" followed by the Base64 text.
                String jinFrptePort = url + "?webCode=" + webCod;
                intent.putExtra("url", jinFrptePort);
                startActivity(intent);
            }
        });
        // A child click on an enterprise suggestion opens the H5 "comInfo" page, keyed by the
        // item's company id instead of a chain id.
        thinkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TypegdBean typegdBean = new TypegdBean(((GetentlistBean.DataBean.DocsBean) adapter.getData().get(position)).getCompanyId());
                String str = new Gson().toJson(typegdBean);
                String webCod = android.util.Base64.encodeToString(str.getBytes(), android.util.Base64.NO_WRAP);
                Intent intent = new Intent(SearchFirmActivity.this, WebViewActivity.class);
                String url = ConstantUtil.BASE_H5 + "comInfo";
                String jinFrptePort = url + "?webCode=" + webCod;
                intent.putExtra("url", jinFrptePort);
                startActivity(intent);
            }
        });
        notValueLayout = findViewById(R.id.not_value);
        notSearchText = findViewById(R.id.snot_search_txt);
        viewPager = findViewById(R.id.viewpage);
        // The hint starts as the page-0 text; setHintForPage swaps it when the user changes pages.
        SpannableString ss = new SpannableString("请输入产业链名称、产业节点等");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        // The color span covers the whole hint, and the size span sets 14 in dip units (the true
        // flag), so the hint can differ from the typed text's style.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#86909C")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchEdit.setHint(ss);
        tabLayout = findViewById(R.id.tablayout);

    }

    /**
     * Builds the two pages, then wires the clear, close, text-change and editor-action handlers
     * that drive all searching.
     */
    @Override
    public void initEvents() {
        // 1.初始化Fragment
        final ArrayList<Fragment> fragments = new ArrayList<>();
        industryFragment = new SearchFirmFragment();
        enterpriseFragment = new SearchChainFragment();
        // Page order matters: the text watcher treats index 0 as the chain lookup and index 1 as
        // the enterprise lookup, and the editor action feeds both fragments.
        fragments.add(enterpriseFragment);
        fragments.add(industryFragment);
        // 2.初始化标题
        final String[] titles = {"产业", "企业",};
        // 3.绑定tab布局
        tabLayout.setupWithViewPager(viewPager, false);
        // Tab labels match the titles array, which getPageTitle below also returns, so each page
        // keeps the same label however the tabs get built.
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
        // 4.适配器(数据)
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the hint follows the page change; suggestions already shown are not
                // reloaded until the text changes again.
                setHintForPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // FragmentPagerAdapter keeps the created fragments attached, so the two fields above stay
        // the live instances that searches are pushed into.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        });
        String key = getIntent().getStringExtra("show");
        if (key != null) {
            // A "show" extra equal to "firm" jumps to page index 2 without animation; with only
            // two pages, ViewPager clamps this to the last page, index 1.
            if (key.equals("firm")) {
                //企业
                viewPager.setCurrentItem(2, false);
            }
        }

        RxViewUtil.RxViewOnclick(clearBtn, () -> clearSearch());
        // The close button works in two steps: the first press clears any visible overlay and the
        // text; a press with nothing shown finishes the activity.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(SearchFirmActivity.this);
                if (notValueLayout.getVisibility() == View.VISIBLE || thinkLayout.getVisibility() == View.VISIBLE ||
                notSearchLayout.getVisibility()==View.VISIBLE||collectThinkLayout.getVisibility() ==View.VISIBLE) {
                    notValueLayout.setVisibility(View.GONE);
                    thinkLayout.setVisibility(View.GONE);
                    collectThinkLayout.setVisibility(View.GONE);
                    notSearchLayout.setVisibility(View.GONE);
                    // Clearing the text here also runs the watcher's empty-text branch, which
                    // resets both fragments for a user with a stored id.
                    searchEdit.setText("");
                } else {
                    finish();
                }
            }
        });
        // All work happens in onTextChanged, so each keystroke can start a request; stale replies
        // are dropped inside the load methods.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty stored user id is treated as not logged in on every path of this
                // watcher.
                String token = ShareUtils.getString(getApplication(), ConstantUtil.USER_ID, "");
                // With no user id and some text, only the login prompt and the clear button
                // appear, and no request is sent.
                if (token.equals("")&&!searchEdit.getText().toString().equals("")){
                    notSearchLayout.setVisibility(View.VISIBLE);
                    if (searchEdit.getText().toString().equals("")) {
                        clearBtn.setVisibility(View.GONE);
                    } else {
                        clearBtn.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Empty text hides every overlay; without a user id it stops there and sends
                    // nothing to the fragments.
                    if (searchEdit.getText().toString().equals("")) {
                        clearBtn.setVisibility(View.GONE);
                        thinkLayout.setVisibility(View.GONE);
                        collectThinkLayout.setVisibility(View.GONE);
                        notValueLayout.setVisibility(View.GONE);
                        if (!token.equals("")){
                            enterpriseFragment.loadSearchResults("");
                            industryFragment.search_result("");
                        }
                    } else {
                        // A single character shows a toast asking for at least two characters and
                        // sends no request, for example "a"; "ab" goes on to the lookup.
                        if (searchEdit.getText().toString().length() == 1) {
                            ToastUtil.toastLongMessage("至少输入两个关键字");
                            clearBtn.setVisibility(View.VISIBLE);
                        } else {
                            if (!token.equals("")){
                                clearBtn.setVisibility(View.VISIBLE);
                                // The lookup follows the visible page: on page 0, typing "ab"
                                // calls loadIndustryChains("ab"), and on page 1 it calls
                                // loadEnterprises("ab").
                                if (viewPager.getCurrentItem()==0){
                                    loadIndustryChains(searchEdit.getText().toString().trim());
                                }else if (viewPager.getCurrentItem()==1){
                                    loadEnterprises(searchEdit.getText().toString().trim());
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard's search action hands the full query to both result fragments, unlike
        // typing, which only fills the suggestion lists.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before any check, so it closes even when the search
                    // is refused.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String token = ShareUtils.getString(getApplication(), ConstantUtil.USER_ID, "");
                    if (token.equals("")){
                        notSearchLayout.setVisibility(View.VISIBLE);
                    }else {
                        // Same two-character minimum as typing; a one-character query is answered
                        // only with the toast.
                        if (searchEdit.getText().toString().length() == 1) {
                            ToastUtil.toastLongMessage("至少输入两个关键字");
                            clearBtn.setVisibility(View.VISIBLE);
                        } else {
                            // All overlays are hidden first so the fragments' results are visible,
                            // then both fragments get the same trimmed text.
                            notValueLayout.setVisibility(View.GONE);
                            notSearchLayout.setVisibility(View.GONE);
                            collectThinkLayout.setVisibility(View.GONE);
                            enterpriseFragment.loadSearchResults(searchEdit.getText().toString().trim());
                            thinkLayout.setVisibility(View.GONE);
                            industryFragment.search_result(searchEdit.getText().toString().trim());

                        }
                    }
                }

                // Returning false lets the IME's default handling of the action continue after
                // this listener.
                return false;
            }
        });
    }

    /**
     * Page 0 gets the chain hint and page 1 the enterprise hint, styled with the same color and
     * size as in initViews; any other position leaves the hint unchanged.
     */
    public final void setHintForPage(int position) {
        switch (position) {
            case 0:
                SpannableString ss = new SpannableString("请输入产业链名称、产业节点等");//定义hint的值
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#86909C")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchEdit.setHint(ss);

                break;
            case 1:
                SpannableString ss2 = new SpannableString("请输入企业名称、法人等");//定义hint的值
                AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(14, true);
                ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#86909C")), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss2.setSpan(ass2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchEdit.setHint(ss2);

                break;
        }
    }

    /**
     * Looks up industry chains for a key and shows up to the returned docs in the chain suggestion
     * overlay.
     */
    public final void loadIndustryChains(String key) {
        HttpGetMessage.getInstance().getInduChainPageList(key, new ModelCallback<GetChainBean>() {
            @Override
            public void onSuccess(GetChainBean data) {
                // 处理成功逻辑
                if (!key.equals(searchEdit.getText().toString().trim())) {
                    // Replies are matched against the current trimmed text, so a slow reply for
                    // "ab" that arrives after the user typed "abc" is ignored rather than
                    // overwriting newer suggestions.
                    return;
                }
                // A total of zero selects the not-found branch, which shows the no-result layout
                // with the chain message and hides the chain list.
                if (data.getData().getTotal() > 0) {
                    collectThinkLayout.setVisibility(View.VISIBLE);
                    notValueLayout.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // Round-tripping docs through Gson yields a list typed exactly as the click
                    // handler casts its items.
                    List<GetChainBean.DataBean.DocsBean> bean = gson.fromJson(gson.toJson(data.getData().getDocs()), new TypeToken<List<GetChainBean.DataBean.DocsBean>>() {
                    }.getType());
                    // Each item stores the key it was found with, so the adapter can use the query
                    // when drawing the row.
                    for (GetChainBean.DataBean.DocsBean che:bean
                         ) {
                        che.setKeyword(key);
                    }
                    // setNewData replaces the previous suggestions instead of appending to them.
                    collectThinkAdapter.setNewData(bean);
                    collectThinkAdapter.notifyDataSetChanged();
                } else {
                    notSearchText.setText("抱歉，没有找到相关产业链");
                    notValueLayout.setVisibility(View.VISIBLE);
                    collectThinkLayout.setVisibility(View.GONE);
                }
            }

            // Both error callbacks only hide the list and toast the message; the no-result layout
            // and the text are left as they were.
            @Override
            public void onError(String error) {
                // 处理错误逻辑
                collectThinkLayout.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                // 处理失败逻辑
                collectThinkLayout.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(error);
            }
        });
    }

    /**
     * Same flow as loadIndustryChains, but for enterprises: it calls getentlist and fills
     * thinkAdapter and thinkLayout.
     */
    public final void loadEnterprises(String key) {
        HttpGetMessage.getInstance().getentlist(key, new ModelCallback<GetentlistBean>() {
            @Override
            public void onSuccess(GetentlistBean data) {
                // 处理成功逻辑
                if (!key.equals(searchEdit.getText().toString().trim())) {
                    // The stale-reply check keeps only the answer for the text now in the box, as
                    // in loadIndustryChains.
                    return;
                }
                // A positive total shows the enterprise list; zero shows the no-result layout with
                // the enterprise message.
                if (data.getData().getTotal() > 0) {
                    thinkLayout.setVisibility(View.VISIBLE);
                    notValueLayout.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // The typed list matches the GetentlistBean cast in the enterprise click
                    // handler.
                    List<GetentlistBean.DataBean.DocsBean> bean = gson.fromJson(gson.toJson(data.getData().getDocs()), new TypeToken<List<GetentlistBean.DataBean.DocsBean>>() {
                    }.getType());
                    for (GetentlistBean.DataBean.DocsBean che:bean
                    ) {
                        che.setKeyword(key);
                    }
                    thinkAdapter.setNewData(bean);
                    thinkAdapter.notifyDataSetChanged();
                } else {
                    notSearchText.setText("抱歉，没有找到相关企业");
                    notValueLayout.setVisibility(View.VISIBLE);
                    thinkLayout.setVisibility(View.GONE);
                }
            }

            // On error or failure the enterprise list is hidden and the message is shown as a long
            // toast.
            @Override
            public void onError(String error) {
                // 处理错误逻辑
                thinkLayout.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                // 处理失败逻辑
                thinkLayout.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(error);
            }
        });
    }

}
