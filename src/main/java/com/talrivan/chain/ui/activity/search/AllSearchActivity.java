/*
 * Hosts a five-tab search screen: a tab strip and a non-swipeable ViewPager2 of SearchFragment
 * pages share one query field. The selected tab sets mSearchType and currentFragment, the page
 * that receives searches. Typing on tab 0 requests keyword suggestions from HttpGetMessage and
 * shows them in rvAssociatedKey, and mSuggestRequest numbers each request so only the newest
 * relevant reply is shown. The keyboard's search action calls search() on the current page, and
 * tapping a suggestion calls searchByKeyword with its label. initViews relies on handleIntent
 * having stored the extras first, since it reads aliasName and type.
 */
package com.talrivan.chain.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AssociatedKeyBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.adapter.DocsDiscoverAdapter;
import app.databinding.SearchBinding;
import app.event.ClickEvent;
import app.forward.SearchFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *   全局搜索
 *
 */
public class AllSearchActivity extends BaseActivity {

    /**
     * Page that keyboard searches and suggestion taps are forwarded to. It stays null until a tab
     * is selected through the listener or preselected from type, and while it is null those
     * forwards do nothing.
     */
    private Fragment currentFragment;
    public EditText mSearchInput;
    public ImageView mClearButton;
    public TextView titleView;
    private String aliasName;
    /**
     * Starting tab from the "type" extra; initTabs acts only on 0 and 1.
     */
    private int type;
    private DocsDiscoverAdapter mResultAdapter;
    /**
     * Index of the active tab (0 to 4); suggestions are requested and shown only while it is 0.
     */
    private int mSearchType = 0;
    private String mKeyword = "";
    /**
     * One-shot flag: when true, the next text change skips the suggestion request, hides the list
     * and resets the flag to false.
     */
    public boolean mIsSearching = false;
    /**
     * Generation counter for suggestion requests. Every text change, tab selection and suggestion
     * tap increments it. A reply is applied only if the number captured when it was sent still
     * matches, so older replies are dropped.
     */
    private int mSuggestRequest = 0;
    private SearchBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view comes from SearchBinding rather than getLayoutId. binding is assigned
        // before super.onCreate, so it already exists for anything the base class runs during that
        // call.
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent){
        // Missing extras fall back to 0, which means the first tab and suggestion mode; a missing
        // aliasname leaves aliasName null.
        mSearchType = intent.getIntExtra("searchType",0);
        type = intent.getIntExtra("type",0);
        aliasName = intent.getStringExtra("aliasname");
    }

    @Override
    public void initViews() {
        mSearchInput = binding.editQuery;
        mClearButton = binding.ivClearSearch;
        titleView = binding.tvSearchCancel;
        // Prefills the query before the TextWatcher is attached below, so this text sends no
        // suggestion request and does not toggle the clear button; setText(null) leaves the field
        // empty.
        mSearchInput.setText(aliasName);
        initTabs();            // 初始化Tab
        initResultList();
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field also runs the watcher, which hides the suggestion list. The
                // EventBus post lets subscribers react to the clear.
                mSearchInput.setText("");
                mClearButton.setVisibility(View.GONE);
                EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.SEARCH_PAGE_CLEAR,null,""));
            }
        });
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter is bumped before any early return, so even an emptied or suppressed
                // change invalidates requests still in flight. Example: typing "a" sends request 1
                // and "ab" sends request 2; if the reply to 1 arrives last, 1 != 2 and it is
                // ignored.
                final int request = ++mSuggestRequest;
                if(!TextUtils.isEmpty(charSequence.toString())){
                    mClearButton.setVisibility(View.VISIBLE);
                }else{
                    mClearButton.setVisibility(View.GONE);
                }
                // Words typed on the company tab ask for suggestions; a keyword the search wrote
                // itself (mIsSearching) and an empty field hide them.
                if (mIsSearching || mSearchType != 0 || TextUtils.isEmpty(charSequence.toString())) {
                    // Clearing the flag here makes it cover exactly one text change.
                    mIsSearching = false;
                    binding.rvAssociatedKey.setVisibility(View.GONE);
                    return;
                }
                HttpGetMessage.getInstance().getEntListByKeywordsV2(charSequence.toString(), new ModelCallback<AssociatedKeyBean>() {
                    @Override
                    public void onSuccess(AssociatedKeyBean data) {
                        // Drops the reply if a newer text change, tab switch or suggestion tap
                        // happened after it was sent, or if tab 0 is no longer active.
                        if (request != mSuggestRequest || mSearchType != 0) {
                            return;
                        }
                        mResultAdapter.setNewData(data.getDocs());
                        binding.rvAssociatedKey.setVisibility(View.VISIBLE);
                    }

                    // Failures leave the suggestion list as it was.
                    @Override
                    public void onFailure(String err) {
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key triggers a search, and the keyboard is hidden
                // first. If currentFragment is null or not a SearchFragment, nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(currentFragment instanceof SearchFragment){
                        ((SearchFragment)currentFragment).search();
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Builds the suggestion list; tapping a suggestion runs a search on the current page.
     */
    private void initResultList() {
        mResultAdapter = new DocsDiscoverAdapter();
        binding.rvAssociatedKey.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAssociatedKey.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AssociatedKeyBean.DocsDiscoverMsgData info = mResultAdapter.getItem(position);
                if (info != null) {
                    // Invalidates any pending suggestion reply so the list does not reappear over
                    // the results.
                    mSuggestRequest++;
                    binding.rvAssociatedKey.setVisibility(View.GONE);
                    if(currentFragment instanceof SearchFragment){
                        ((SearchFragment)currentFragment).searchByKeyword(info.getLabel());
                    }
                }
            }
        });
    }

    private void initTabs() {
        // Tab order must match the fragment indices 0 to 4 below and the position checks in
        // onTabSelected, because tab position, page position and mSearchType are used
        // interchangeably.
        String[] titles = {"找企业", "找产业", "找研报", "找专利", "找政策"};
        binding.tablayoutSearch.addTab(binding.tablayoutSearch.newTab().setText(titles[0]));
        binding.tablayoutSearch.addTab(binding.tablayoutSearch.newTab().setText(titles[1]));
        binding.tablayoutSearch.addTab(binding.tablayoutSearch.newTab().setText(titles[2]));
        binding.tablayoutSearch.addTab(binding.tablayoutSearch.newTab().setText(titles[3]));
        binding.tablayoutSearch.addTab(binding.tablayoutSearch.newTab().setText(titles[4]));
        // 创建Fragment列表
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SearchFragment.newInstance(0));
        fragments.add(SearchFragment.newInstance(1));
        fragments.add(SearchFragment.newInstance(2));
        fragments.add(SearchFragment.newInstance(3));
        fragments.add(SearchFragment.newInstance(4));

        SearchPagerAdapter adapter = new SearchPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);

        // 处理Tab选中事件
        binding.tablayoutSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Switching tabs discards any suggestion reply meant for the previous tab.
                mSuggestRequest++;
                // false skips the page animation. setCurrentItem fires onPageSelected, which
                // selects the same tab again; that reaches onTabReselected, a no-op, so the two
                // listeners do not loop.
                binding.viewPager.setCurrentItem(position,false);
                if(position>-1 && position<adapter.fragments.size()){
                    // Resolved through pageFragment so that a page restored by the pager after
                    // recreation is used instead of the fresh list instance.
                    currentFragment = pageFragment(adapter.fragments, position);
                }
                if (tab.getPosition() == 0) {
                    binding.editQuery.setHint("请输入企业名称、法定代表人");
                    mSearchType = 0;
                } else if (tab.getPosition() == 1) {
                    binding.editQuery.setHint("请输入产业链名称、产业链节点名称");
                    mSearchType = 1;
                }else if (tab.getPosition() == 2){
                    binding.editQuery.setHint("请输入标题/发告机构/作者");
                    mSearchType = 2;
                }else if (tab.getPosition() == 3){
                    binding.editQuery.setHint("请输入专利名称/申请人名称");
                    mSearchType = 3;
                }else if (tab.getPosition() == 4){
                    binding.editQuery.setHint("请输入政策标题");
                    mSearchType = 4;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // 页面切换时同步选中Tab
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with the pager; with swiping disabled below, page
                // changes come from setCurrentItem.
                TabLayout.Tab tab = binding.tablayoutSearch.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        // With five pages, a limit of 5 keeps every page alive off screen, so each SearchFragment
        // keeps its state while another tab is shown.
        binding.viewPager.setOffscreenPageLimit(5);
        // Swiping is disabled, so pages change only through the tabs.
        binding.viewPager.setUserInputEnabled(false);

        // 设置初始Tab
        if(type==0||type==1){
            // addTab auto-selected the first tab before the listener existed, so selecting tab 0
            // here reaches only onTabReselected. For that reason mSearchType and currentFragment
            // are set directly. For type 1, onTabSelected runs as well.
            mSearchType = type;
           binding.tablayoutSearch.selectTab( binding.tablayoutSearch.getTabAt(type));
           if(type<fragments.size()){
               currentFragment = pageFragment(fragments, type);
           }
        }
    }

    private Fragment pageFragment(List<Fragment> fragments, int position) {
        // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, which equals
        // the position under the default getItemId. After recreation the fragment manager holds
        // restored pages under those tags, so the live page is returned rather than the list
        // instance.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        return restored != null ? restored : fragments.get(position);
    }

    /**
     * This serves the prebuilt fragment instances; pages the pager restored itself are reached
     * through pageFragment instead of this list.
     */
    class SearchPagerAdapter extends FragmentStateAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public SearchPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
            super(activity);
            this.fragments = fragments;

        }

        @Override
        public Fragment createFragment(int position) {
            // Position i yields the fragment built with SearchFragment.newInstance(i).
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }


    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        super.onClickEvent(clickEvent);
    }


}
