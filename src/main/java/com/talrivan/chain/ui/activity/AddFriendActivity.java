/*
 * Runs the add-friend screen: a search box that looks up organisations and people in two pager
 * tabs, a list of organisation label suggestions, and entry points to a personal QR card dialog
 * and the QR scanner. Each change to the search text goes through searchKeyword. On page 1 it
 * sends the text to the person fragment. On page 0 it sends it to the organisation fragment and
 * also sends an async suggestion request. The suggestionPicked flag is shared by the suggestion
 * click, the text watcher and the page listener, so text they set themselves runs a search without
 * fetching suggestions again. The QR dialog is filled in by QrCardImageCallback once the avatar
 * has downloaded.
 */
package com.talrivan.chain.ui.activity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.EntAssoListByKeywordBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;

import app.adapter.SearchFirmAdapter;
import app.forward.FirmFragment;
import app.forward.SearchMemberFragment;
import app.util.InputValidator;
import app.util.KeyboardUtil;

import java.util.ArrayList;

/**
 * initEvents reads views that initViews looks up, and the suggestion click set up in initViews
 * calls orgSearchFragment, which initEvents creates, so both hooks must have run before the user
 * can interact.
 */
public class AddFriendActivity extends BaseActivity {
    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView returnButton;
    public ConstraintLayout titleShowLayout;
    public ConstraintLayout myGroupLayout;
    public EditText searchEditText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public NestedScrollView resultScrollView;
    public RecyclerView resultRecycler;
    public SearchFirmAdapter resultAdapter;
    public ConstraintLayout searchLayout;
    public ImageView topReturnShowButton;
    public ConstraintLayout showLayout;
    public ConstraintLayout threeLayout;
    public ImageView clearButton;
    /**
     * The order matches the fragments list built in initEvents: index 0 is the organisation page
     * and index 1 the person page, which searchKeyword tests through getCurrentItem().
     */
    public String[] tabTitles = {"组织", "人员"};
    /**
     * Both fragments stay null until initEvents creates them; the suggestion click, the page
     * listener and searchKeyword all call into them.
     */
    public FirmFragment orgSearchFragment;
    public SearchMemberFragment personSearchFragment;
    // When set, searchKeyword() skips loading keyword suggestions.
    public boolean suggestionPicked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        titleShowLayout = findViewById(R.id.top_titshow);
        EditText groupSearchShow = findViewById(R.id.group_searchshow);
        myGroupLayout = findViewById(R.id.my_group_layout);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        clearButton = findViewById(R.id.group_name_close);
        searchEditText = findViewById(R.id.group_search);
        InputValidator.applyInputFilters(searchEditText);
        searchLayout = findViewById(R.id.search_layout);
        resultScrollView = findViewById(R.id.searchscrollview);
        resultRecycler = findViewById(R.id.search_recycler);
        resultAdapter = new SearchFirmAdapter();
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setAdapter(resultAdapter);

        resultAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's items are the docs list set by the suggestion reply in
                // searchKeyword, hence the cast.
                String label = ((EntAssoListByKeywordBean.DataBean.DocsBean) adapter.getData().get(position)).getLabel();
                // Set before setText because setText fires the TextWatcher at once; the watcher's
                // searchKeyword call then skips a new suggestion request for the picked label, and
                // the watcher clears the flag afterwards.
                suggestionPicked=true;
                searchEditText.setText(label);
                searchEditText.setSelection(label.length());
                resultScrollView.setVisibility(View.GONE);
                // Searches the organisation page with the picked label, whichever tab is showing.
                orgSearchFragment.search(searchEditText.getText().toString());

            }
        });
        topReturnShowButton = findViewById(R.id.top_returnshow);
        // The top-level back icon closes the whole screen and hides the keyboard first.
        topReturnShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(AddFriendActivity.this);
                AddFriendActivity.this.finish();
            }
        });
        showLayout = findViewById(R.id.show);
        threeLayout = findViewById(R.id.three);
        // The search box on the main panel acts as a button: tapping it swaps showLayout for
        // threeLayout, focuses searchEditText and raises the keyboard; showMainPanel reverses
        // this.
        groupSearchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLayout.setVisibility(View.GONE);
                threeLayout.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                KeyboardUtil.showKeyboard(AddFriendActivity.this, searchEditText);
            }
        });
        TextView erweimaText = findViewById(R.id.erweima);
        ImageView erwmImg = findViewById(R.id.erwm);
        // The QR text, the QR icon and the surrounding layout all open the same personal QR card
        // dialog.
        RxViewUtil.RxViewOnclick(erweimaText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() { showQrDialog(); }
        });
        RxViewUtil.RxViewOnclick(erwmImg, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showQrDialog();
            }
        });
        ConstraintLayout layout = findViewById(R.id.layout);
        RxViewUtil.RxViewOnclick(layout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() { showQrDialog(); }
        });
        ConstraintLayout saoLayout = findViewById(R.id.sao_layout);
        // This row starts QRActivity directly, without the camera permission check that
        // openScanner runs for myGroupLayout.
        RxViewUtil.RxViewOnclick(saoLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() { startActivity(new Intent(AddFriendActivity.this, QRActivity.class)); }
        });
    }

    @Override
    public void initEvents() {
        titleView.setText("添加朋友");
        intervalTop(titleBar);
        intervalTop(titleShowLayout);
        // The title bar's back arrow only returns from the search panel to the main panel; it does
        // not finish the activity.
        RxViewUtil.RxViewOnclick(returnButton, () -> showMainPanel());
        // myGroupLayout opens the scanner through the camera permission check in openScanner.
        RxViewUtil.RxViewOnclick(myGroupLayout, () -> openScanner());
        RxViewUtil.RxViewOnclick(clearButton, () -> clearSearch());
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));

        // The fragment order must match tabTitles, because getPageTitle indexes tabTitles by page
        // position.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        personSearchFragment = new SearchMemberFragment();
        orgSearchFragment = new FirmFragment();
        fragments.add(orgSearchFragment);
        fragments.add(personSearchFragment);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab switch re-runs the search for the current text without loading
                // suggestions. The flag is cleared again right after, and an empty box is skipped.
                if (!searchEditText.getText().toString().equals("")) {
                    suggestionPicked = true;
                    searchKeyword();
                    suggestionPicked = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getItem returns the instances built above, so orgSearchFragment and personSearchFragment
        // point at the pages this adapter supplies.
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
                return tabTitles[position];
            }
        });
        // Links the tabs to the pager so that tapping a tab changes the page and swiping selects
        // the tab, with titles taken from getPageTitle; false turns off automatic refresh when the
        // adapter changes.
        tabLayout.setupWithViewPager(viewPager, false);

        // Every edit passes through here, whether typed or set in code. For example, on the
        // organisation tab, typing 'a' only toasts the two-character minimum; adding 'b' makes
        // 'ab', which requests suggestions and runs the organisation search.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the clear button and the suggestions; searchLayout becomes
                // INVISIBLE rather than GONE, so it keeps its space.
                if (searchEditText.getText().toString().equals("")) {
                    clearButton.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.INVISIBLE);
                    resultScrollView.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    searchKeyword();
                    // Cleared after the search, so only the one edit made by a suggestion pick
                    // skips suggestions; the next typed change fetches them again.
                    suggestionPicked=false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Searching is driven by the watcher, so the keyboard's search key only hides the keyboard
        // and the suggestion list; returning false keeps the editor's default action handling.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    resultScrollView.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Returns from the search panel to the main panel and hides the keyboard; the search text and
     * results are left as they are.
     */
    private void showMainPanel() {
        showLayout.setVisibility(View.VISIBLE);
        threeLayout.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Opens QRActivity at once if the camera permission is held. Otherwise PermissionPageUtils
     * gets a callback whose getOk asks for the camera at runtime through RxPermissions and opens
     * the scanner only if it is granted.
     */
    private void openScanner() {
        if (ContextCompat.checkSelfPermission(AddFriendActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(AddFriendActivity.this, QRActivity.class));
        } else {
            PermissionPageUtils.jumpPermissionPage(AddFriendActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success(){
                @Override
                public void getOk() {
                    new com.tbruyelle.rxpermissions2.RxPermissions(AddFriendActivity.this).request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    startActivity(new Intent(AddFriendActivity.this, QRActivity.class));
                                } else {
                                    // If the runtime request is denied, PermissionPageUtils is
                                    // called again without a callback, so the scanner is not
                                    // opened on this path.
                                    PermissionPageUtils.jumpPermissionPage(AddFriendActivity.this, "相机", "用于拍摄照片");
                                }
                            });
                }
            });
        }
    }

    /**
     * Setting empty text triggers the watcher's empty branch, which hides the clear button, the
     * result area and the suggestions.
     */
    private void clearSearch() {
        searchEditText.setText("");
    }

    public final void showQrDialog() {
        View view = LayoutInflater.from(AddFriendActivity.this).inflate(R.layout.group_ewm, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(AddFriendActivity.this).create();
        // A transparent window background, so the window adds no backing of its own behind the
        // card layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        // Back presses and outside touches do not close the dialog; only the close icon bound
        // below dismisses it.
        dialog.setCancelable(false);
        // Uses 70% of the screen width, truncated: a 1080-pixel-wide screen gives a 756-pixel
        // dialog.
        int width = (int) (ScreenUtils.getScreenWidth(AddFriendActivity.this)*0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView closeImg = view.findViewById(R.id.close);
        TextView titleText = view.findViewById(R.id.title);
        TextView ewmText = view.findViewById(R.id.name);
        ImageView saveImg = view.findViewById(R.id.save_img);
        ImageView forwardImg = view.findViewById(R.id.forword_img);
        // The name and avatar come from saved preferences, with empty defaults; the name is passed
        // to QrCardImageCallback for the name lines.
        String name = ShareUtils.getString(AddFriendActivity.this, ConstantUtil.USER_NAME, "");
        String avatar = ShareUtils.getString(AddFriendActivity.this, ConstantUtil.USER_IMG, "");
        ImageView erweima = view.findViewById(R.id.erweima);
        titleText.setText("扫一扫上面的二维码图案，加我为好友");
        // The download is asynchronous; until the callback runs, the QR image is empty and the
        // save and forward icons have no click handlers from this code.
        UrltoBitmap.downloadImage(avatar, new QrCardImageCallback(this, erweima, ewmText, name, saveImg, view, forwardImg));
        RxViewUtil.RxViewOnclick(closeImg, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Text of one character or less only shows a toast asking for at least two. On page 1 the
     * person fragment searches. On page 0 a suggestion request is sent unless suggestionPicked is
     * set, and the organisation fragment searches.
     */
    public final void searchKeyword() {
        if (searchEditText.getText().toString().length() <= 1) {
            ToastUtil.toastShortMessage("至少输入两个关键字");
        } else {
            if (viewPager.getCurrentItem() == 1) {
                personSearchFragment.searchByKeyword(searchEditText.getText().toString());
            } else {
                if (!suggestionPicked) {
                    // The keyword is captured so the reply can be compared with the box text when
                    // it arrives.
                    final String keyword = searchEditText.getText().toString();
                    HttpGetMessage.getInstance().getEntAssoListByKeywords(keyword, new ModelCallback<EntAssoListByKeywordBean>() {
                        @Override
                        public void onSuccess(EntAssoListByKeywordBean data) {
                            // Drops a stale reply if a suggestion was picked meanwhile or the text
                            // changed; for example, if the request was for 'ab' and the box now
                            // holds 'abc', the list is not updated.
                            if (suggestionPicked || !keyword.equals(searchEditText.getText().toString())) {
                                return;
                            }
                            // An empty docs list closes the suggestion area rather than showing an
                            // empty list.
                            if (data.getData().getDocs().size() != 0) {
                                resultScrollView.setVisibility(View.VISIBLE);
                                resultAdapter.setNewData(data.getData().getDocs());
                            } else {
                                resultScrollView.setVisibility(View.GONE);
                            }
                        }

                        // Errors and failures leave the suggestion area as it was.
                        @Override
                        public void onError(String status) {

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                }
                // The organisation search runs on every page-0 call, whether or not suggestions
                // were requested.
                orgSearchFragment.search(searchEditText.getText().toString());
            }
        }
    }
}
