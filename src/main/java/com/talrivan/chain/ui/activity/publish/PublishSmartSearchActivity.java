/*
 * Lets the user pick a company and hands it back to the caller through setResult as a
 * CompanyPublishSearchBean.DataBean under the "data" extra. Each non-empty edit of the search box
 * requests page 1 of matching companies and shows them in a list. A company can be picked from the
 * results, from a hot-ranked list, or from saved company history. Two SearchHistoryManager stores
 * keep typed queries, shown as flow-layout tags, and picked companies, saved as "name,logo,id"
 * strings and shown in a list. Each store's listener reloads its list on an io thread and redraws
 * on the main thread. initEvents uses hotAdapter and both stores, which initViews creates, so
 * initViews must run first.
 */
package com.talrivan.chain.ui.activity.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.talrivan.chain.R;
import app.adapter2.HotRankAdapter;
import app.adapter2.HotSearchAdapter;
import app.adapter2.SearchCompanyAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.PublishSmartSearchBinding;
import app.search.SearchHistoryManager;
import app.util.UiUtil;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.ClickBean;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.RequestClickBean;
import com.tencent.qcloud.tuicore.bean.SearchCompanyBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Two histories (query tags and company records) share one confirm dialog layout, and each has its
 * own show method and store.
 */
public class PublishSmartSearchActivity extends BaseActivity {
    private EditText searchInput;
    private TextView searchButton;
    RecyclerView searchList;
    //结果列表转化器
    private SearchCompanyAdapter companyResultAdapter; // 搜索结果适配器
    /**
     * Reset to 1 by every search, so only the first page of 20 results is ever requested.
     */
    private int pageIndex = 1;
    PublishSmartSearchBinding binding;
    private RecyclerView hotRecyclerView;
    private HotRankAdapter hotAdapter; // 热门搜索适配器
    private SearchHistoryManager smartSearchHistory;// 智能搜索记录管理器
    private SearchHistoryManager companySearchHistory; // 企业搜索记录管理器
    private TagFlowLayout historyTagLayout; // 历史记录标签布局
    private TagAdapter<String> historyTagAdapter; // 历史记录标签适配器
     /**
      * Upper bound passed to getRecords when either history is loaded.
      */
     private final int maxRecordCount = 100;
    /**
     * Replaced by the store's list on every reload. Tag clicks and the smart delete dialog index
     * into whatever list this holds at that moment.
     */
    private List<String> smartHistoryList = new ArrayList<>(); // 保存智能搜索历史记录列表
    /**
     * Replaced on every company reload. The company delete dialog reads the record at the tapped
     * position from this list.
     */
    private List<String> companyHistoryList = new ArrayList<>();//保存企业搜索历史记录列表
    /**
     * Holds only the most recently shown dialog; its confirm and cancel buttons dismiss whatever
     * this field holds.
     */
    private Dialog  clearDialog; //清空历史记录弹窗
    /**
     * Type code passed to the clear dialogs; confirm compares against it to wipe a whole store.
     */
    private int  clearAllType = 0; //清空全部历史记录
    /**
     * Type code for removing the single record at the given position.
     */
    private int  deleteItemType = 1;//删除单条历史记录
    private  ImageView arrowMore ; // 查看更多按钮
    private LinearLayout expandLayout; // 展开布局
    private TextView expandText; // 展开文字
    private LinearLayout historyContent;
    private ImageView clearAllRecords; // 清空全部历史记录
    private HotSearchAdapter historyAdapter; // 企业搜索历史记录适配器
    private ImageView clearAllCompanyRecords; // 企业搜索历史记录编辑按钮

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are read both through binding and through findViewById, so the binding's root has
        // to be the content view before view setup runs.
        binding = PublishSmartSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {

        // The layout comes from the binding in onCreate, so no layout id is returned here.
        return 0;
    }

    @Override
    public void initEvents() {
        // Fetches the hot ranking. Non-empty data shows the hot section and fills hotAdapter, and
        // null or empty data hides it. Errors and failures leave the section as it was.
        PublishModle.getInstance().getDataByType(new ModelCallback<ClickBean>() {
            @Override
            public void onSuccess(ClickBean baseBean) {
                if (baseBean.getData()!=null &&  baseBean.getData().size()!=0) {
                    binding.linHotList.setVisibility(View.VISIBLE);
                    hotAdapter.setNewData(baseBean.getData());
                }else {
                    binding.linHotList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
        // Both loads are asynchronous and deliver on the main thread, while setupHistoryViews
        // creates historyTagAdapter right away. The smart load still checks for a null adapter
        // before using it.
        loadSmartHistory(); // 初始化加载智能搜索历史记录
        loadCompanyHistory(); // 初始化加载企业搜索历史记录
        setupHistoryViews(); // 设置历史记录视图
        // Any add, remove or clear in a store triggers its listener, which reloads that store's
        // list so the views follow the stored records.
        smartSearchHistory.setListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onRecordChanged() {
                // 在历史记录变化时更新显示
                loadSmartHistory();
            }
        });
        companySearchHistory.setListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onRecordChanged() {
                // 在历史记录变化时更新显示
                loadCompanyHistory();
            }
        });
    }

    @Override
    public void initViews() {
        searchInput = (EditText) findViewById(R.id.edit_query);
        searchButton = (TextView)  findViewById(R.id.tv_search);
        // The screen opens with the search box focused.
        UiUtil.focusAndShowKeyboard(this, searchInput);
        searchList = findViewById(R.id.rv_searchlist);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        companyResultAdapter = new  SearchCompanyAdapter(new ArrayList<>());
        searchList.setAdapter(companyResultAdapter);
        hotRecyclerView = (RecyclerView) findViewById(R.id.recycler_hot);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter = new HotRankAdapter(new ArrayList<>()); // 可以传入实际数据
        hotRecyclerView.setAdapter(hotAdapter);
        historyAdapter = new HotSearchAdapter(new ArrayList<>()); // 可以传入实际数据
        binding.ryCompanyHistoryList.setLayoutManager(new  LinearLayoutManager(this));
        binding.ryCompanyHistoryList.setAdapter(historyAdapter);
        // The two keys keep typed queries and picked-company records in separate stores.
        smartSearchHistory = new SearchHistoryManager(this, "search_smart");
        companySearchHistory = new SearchHistoryManager(this, "search_smart_company");
        historyTagLayout = (TagFlowLayout)  findViewById(R.id.fl_search_records); // 获取历史标签布局
        // Starts collapsed; the expand row at lin_is_expand toggles this limit.
        historyTagLayout.setLimit(true); //是否限制一行显示
        arrowMore = (ImageView)  findViewById(R.id.iv_arrow_more); // 获取查看更多按钮
        historyContent = findViewById(R.id.ll_history_content);
        expandLayout = findViewById(R.id.lin_is_expand);
        expandText = findViewById(R.id.tv_is_expand);
        clearAllRecords = findViewById(R.id.clear_all_records);
        clearAllCompanyRecords = findViewById(R.id.clear_allcompany_records);
        // Bar holding the delete-all and done buttons for company-history edit mode.
        LinearLayout ll_sure_cancel = findViewById(R.id.ll_edit);
        // 设置搜索按钮点击事件
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes without calling setResult, so the caller receives RESULT_CANCELED and no
                // data.
                finish();
            }
        });
        // Enters edit mode. highlight 1 makes a tap on a company record open the delete dialog
        // instead of picking it, and the expand and clear controls are hidden while the edit bar
        // shows.
        clearAllCompanyRecords.setOnClickListener(new View.OnClickListener() { //编辑
            @Override
            public void onClick(View v) {
                ll_sure_cancel.setVisibility(View.VISIBLE);
                historyAdapter.setHighlight(1);
                historyAdapter.notifyDataSetChanged();
                binding.linIsCompanyExpand.setVisibility(View.GONE); //展开
                binding.clearAllcompanyRecords.setVisibility(View.GONE); //清空
            }
        });
        binding.tvAllDelete.setOnClickListener(new View.OnClickListener() { //全部删除
            @Override
            public void onClick(View v) {
                // Asks before clearing every company record; the position argument is not used for
                // a full clear.
                showCompanyClearDialog(clearAllType,"确认删除全部搜索历史？", 0);
            }
        });
        binding.tvComplete.setOnClickListener(new View.OnClickListener() { //完成
            @Override
            public void onClick(View v) {
                // Leaves edit mode. highlight 0 restores tap-to-pick and brings back the expand
                // and clear controls.
                ll_sure_cancel.setVisibility(View.GONE);
                historyAdapter.setHighlight(0);
                historyAdapter.notifyDataSetChanged();
                binding.linIsCompanyExpand.setVisibility(View.VISIBLE); //展开
                binding.clearAllcompanyRecords.setVisibility(View.VISIBLE); //清空
            }
        });
        // 监听搜索框的文本变化
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 这里不需要处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text in the box starts a new search. Responses for
                // older text are dropped inside searchCompany, and clearing the box hides the
                // results list.
                if(!TextUtils.isEmpty(searchInput.getText().toString())){
                    searchCompany();
                }else  {
                    searchList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 这里不需要处理
            }
        });
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) { // 热门
                // Moves the cursor to the end of the current text before the keyboard is
                // dismissed.
                searchInput.setSelection(searchInput.length());
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The company is returned only after its user count arrives. On error or failure
                // the message is shown and the screen stays open. The history record is also written
                // only on success.
                PublishModle.getInstance().getUserCountByOrgId(hotAdapter.getData().get(position).getClickId(), new ModelCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Intent intent = new Intent(getBaseContext(), PublishSmartActivity.class);
                        CompanyPublishSearchBean.DataBean companyData = new CompanyPublishSearchBean.DataBean();
                        companyData.setCompanyId(hotAdapter.getData().get(position).getClickId());
                        companyData.setCompanyName(hotAdapter.getData().get(position).getName());
                        // The user count arrives as text in getData and is parsed to an int for
                        // the bean.
                        companyData.setUserNumber(Integer.parseInt(baseBean.getData()));
                        companyData.setCompanyLogo(hotAdapter.getData().get(position).getLogoPath());
                        // Saved as "name,logo,id". splitCompanyRecord later cuts on the last two
                        // commas, so only the name may safely contain commas.
                        String record = companyData.getCompanyName()+","+companyData.getCompanyLogo()+","+companyData.getCompanyId();
                        companySearchHistory.addRecord(record); // 记录搜索历史
                        intent.putExtra("data", companyData);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() { //企业搜索历史记录
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                  //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // In edit mode a tap only asks to delete the tapped record; no lookup or return
                // happens.
                if (historyAdapter.highlight == 1) {  //删除
                    showCompanyClearDialog(deleteItemType,"确定要删除该条历史记录?", position);
                   return;
                }
                // Index 2 of the split record is the company id, which is used to fetch the
                // current user count before returning.
                PublishModle.getInstance().getUserCountByOrgId(splitCompanyRecord(historyAdapter.getData().get(position))[2], new ModelCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Intent intent = new Intent(getBaseContext(), PublishSmartActivity.class);
                        CompanyPublishSearchBean.DataBean companyData = new CompanyPublishSearchBean.DataBean();
                        // The id, name and logo are rebuilt from the same record string; this
                        // history pick does not add a new history entry.
                        companyData.setCompanyId(splitCompanyRecord(historyAdapter.getData().get(position))[2]);
                        companyData.setCompanyName(splitCompanyRecord(historyAdapter.getData().get(position))[0]);
                        companyData.setUserNumber(Integer.parseInt(baseBean.getData()));
                        companyData.setCompanyLogo(splitCompanyRecord(historyAdapter.getData().get(position))[1]);
                        intent.putExtra("data", companyData);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        });
        historyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() { //企业搜索历史记录长按
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Long press asks to delete the record whether or not edit mode is on; returning
                // true consumes the press.
                showCompanyClearDialog(deleteItemType,"确定要删除该条历史记录?", position);
                return true;
            }
        });

        //搜索结果
        companyResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A search result already carries its total member count, so no user-count request
                // is made, unlike hot and history picks.
                Intent intent = new Intent(getBaseContext(), PublishSmartActivity.class);
                SearchCompanyBean.DataBean.DataListBean item = companyResultAdapter.getData().get(position);
                CompanyPublishSearchBean.DataBean companyData = new CompanyPublishSearchBean.DataBean();
                companyData.setCompanyId(item.getCompanyId());
                companyData.setCompanyName(item.getCompanyName());
                companyData.setUserNumber(item.getTotalMembersNum()); //总用户数
                companyData.setCompanyLogo(item.getLogoPath());
                intent.putExtra("data", companyData);
                String record = companyData.getCompanyName()+","+companyData.getCompanyLogo()+","+companyData.getCompanyId();
                // The pick is saved to company history before the click count is reported, so it
                // is kept even if the report fails.
                companySearchHistory.addRecord(record); // 记录搜索历史
                RequestClickBean requestBean = new RequestClickBean(companyData.getCompanyId(),companyData.getCompanyLogo(),companyData.getCompanyName(),8);
                // All three callbacks return the same result and finish, so the click-count report
                // never blocks or cancels the selection.
                PublishModle.getInstance().incrementClickCount(requestBean, new ModelCallback<BaseBean2>() {
                    @Override
                    public void onSuccess(BaseBean2 baseBean) {
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        setResult(RESULT_OK, intent);
                        finish();

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }
        });
    }

    /**
     * 搜索企业
     */
    private void searchCompany() {
        // Every search restarts from the first page.
        pageIndex = 1;
        // The query is captured so the response can be matched to the text it was made for.
        final String query = searchInput.getText().toString();
        // Requests page pageIndex with 20 items for the captured query, passing the two fixed
        // client labels as given.
        PublishModle.getInstance().  getEntPageListForApp(query,pageIndex,20,"APP","Android", new ModelCallback<SearchCompanyBean>() {

            @Override
            public void onSuccess(SearchCompanyBean companyBean) {
                Log.d("====", "=data==" + companyBean);
                // Drops stale responses. If the user types "ab" and then "abc", the response for
                // "ab" returns here because the box now holds "abc".
                if (!TextUtils.equals(query, searchInput.getText().toString())) {
                    return;
                }
                // Results are shown only when data and its list are non-null and non-empty, and
                // only while the box still has text.
                if (companyBean.getData()!=null &&  companyBean.getData().getDataList()!=null &&  companyBean.getData().getDataList().size()!=0) {
                    companyResultAdapter.setNewData(companyBean.getData().getDataList());
                    companyResultAdapter.notifyDataSetChanged();
                    if(!TextUtils.isEmpty(searchInput.getText().toString())){
                        searchList.setVisibility(View.VISIBLE);
                    }                }else {
                        // No results empties the adapter. An operate word of type "stop" tells the
                        // user the query is too broad, and type "forbid" shows nothing.
                        companyResultAdapter.setNewData(new ArrayList<>());
                        if (companyBean.getData()!=null && companyBean.getData().getOperateWord()!=null) {
                        if (TextUtils.equals("stop",companyBean.getData().getOperateWord().getType())) {
                        showToast("您的搜索词太宽泛，建议更新一下搜索词");
                    }else if (TextUtils.equals("forbid",companyBean.getData().getOperateWord().getType())) {
                    }
                        }
                }
            }

            // Errors and failures are ignored, so the list keeps its previous contents.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Splits a "name,logo,id" record using the last two commas, so commas inside the name survive.
     * For "A,B Co,logo.png,42", idComma points before "42" and logoComma before "logo.png", which
     * gives {"A,B Co", "logo.png", "42"}. A record with fewer than two commas makes logoComma -1,
     * and substring then throws StringIndexOutOfBoundsException.
     */
    private static String[] splitCompanyRecord(String record) {
        int idComma = record.lastIndexOf(',');
        int logoComma = record.lastIndexOf(',', idComma - 1);
        return new String[]{record.substring(0, logoComma), record.substring(logoComma + 1, idComma), record.substring(idComma + 1)};
    }

    /**
     * 加载企业搜索历史记录
     */
    private void loadCompanyHistory() {
        // 子线程读取历史记录
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Reads up to maxRecordCount company records on an io thread, keeping storage
                // access off the main thread.
                List<String> records = companySearchHistory.getRecords(maxRecordCount);
                // Emits one list; the consumer below runs on the main thread.
                emitter.onNext(records);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception {
                        // 主线程刷新UI
                        companyHistoryList.clear();
                        // From here the field refers to the list returned by the store, which both
                        // the adapter and the delete dialog use.
                        companyHistoryList = records;
                        // A null or empty list hides the whole company history section; otherwise
                        // it is shown.
                        if (companyHistoryList==null || companyHistoryList.size()==0) { //隐藏布局
                            binding.llCompanyContent.setVisibility(View.GONE);
                        }else {
                            binding.llCompanyContent.setVisibility(View.VISIBLE);
                        }
                        // The adapter is created in initViews, so this check only matters if a
                        // load finishes before that.
                        if (historyAdapter != null) {
                            historyAdapter.setList(companyHistoryList);
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * 设置历史标签视图
     */
    private void setupHistoryViews() {
        // Tags are built from smartHistoryList; loadSmartHistory later swaps in each reloaded list
        // through setData.
        historyTagAdapter = new TagAdapter<String>(smartHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds each returned tag
                // view itself.
                TextView tv = (TextView) LayoutInflater.from(PublishSmartSearchActivity.this)
                        .inflate(R.layout.tv_history, historyTagLayout, false);
                tv.setText(s); // 使用历史记录文本构建标签
                return tv; // 返回标签对象
            }
        };

        historyTagLayout.setAdapter(historyTagAdapter); // 绑定适配器

        // 设置历史记录标签的点击事件
        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent)
            {
                // Clearing first means the watcher sees an empty box and then the tag text, even
                // when the text is the same as before.
                searchInput.setText("");
                searchInput.setText(smartHistoryList.get(position)); // 获取点击标签的文本
                searchInput.setSelection(searchInput.length());
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchCompany(); //搜索
            }
        });
        historyTagLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {// 标签长按事件

            @Override
            public void onTagLongClick(View view, int position) {
                   // Long press on a tag asks before removing that single query from the smart
                   // store.
                   showSmartClearDialog(deleteItemType,"确定要删除该条历史记录?", position);
            }
        });
        // 布局完成后检查标签是否超出显示范围
        historyTagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass. Once the tags overflow the limited display, the
                // expand row is shown; this listener never hides it again.
                boolean moreArrow = historyTagLayout.isOverflow();
                Log.d("moreArrow--", historyTagLayout.getVisibleCount()+"---"+moreArrow);
                if (moreArrow) {
                    expandLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        expandLayout.setOnClickListener(new View.OnClickListener() { //展开
            @Override
            public void onClick(View v) {
                // The current label decides the direction: "展开" expands and "收起" collapses.
                if ( expandText.getText().toString().equals("展开")) {
                    // Lifting the limit and calling notifyDataChanged re-lays out every tag.
                    // Collapsing restores the limit and hides the tag layout entirely.
                    historyTagLayout.setLimit(false); //是否限制一行显示
                    historyTagAdapter.notifyDataChanged();
                    expandText.setText("收起");
                    historyTagLayout.setVisibility(View.VISIBLE);
                    arrowMore.setImageResource(R.drawable.icon_top);

                }else {
                    historyTagLayout.setLimit(true); //是否限制一行显示
                    historyTagAdapter.notifyDataChanged();
                    expandText.setText("展开");
                    historyTagLayout.setVisibility(View.GONE);
                    arrowMore.setImageResource(R.drawable.icon_arrow);

                }
            }
        });
        binding.linIsCompanyExpand.setOnClickListener(new View.OnClickListener() { //企业搜索记录展开
            @Override
            public void onClick(View v) {
                // Toggles the company history list by its label, in the same way as the tag
                // toggle. The arrow image changed here is the same arrowMore view the tag toggle
                // uses.
                if ( binding.tvIsCompanyExpand.getText().toString().equals("展开")) {
                    binding.tvIsCompanyExpand.setText("收起");
                    binding.ryCompanyHistoryList.setVisibility(View.VISIBLE);
                    arrowMore.setImageResource(R.drawable.icon_top);

                }else {
                    binding.tvIsCompanyExpand.setText("展开");
                    binding.ryCompanyHistoryList.setVisibility(View.GONE);
                    arrowMore.setImageResource(R.drawable.icon_arrow);

                }
            }
        });
        clearAllRecords.setOnClickListener(new View.OnClickListener() { // 清空全部历史记录
            @Override
            public void onClick(View v) {
                // Asks before clearing every saved query; the position argument is not used for a
                // full clear.
                showSmartClearDialog(clearAllType,"确认删除全部搜索历史？", 0);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() { //回车键检查是否值输入
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String query = searchInput.getText().toString();  // 输入值
                    if (!TextUtils.isEmpty(query)) {
                        // Only non-empty queries are saved, and the tag area is hidden while the
                        // search runs.
                        smartSearchHistory.addRecord(query); // 记录搜索历史
                        historyContent.setVisibility(View.GONE);
                      // 执行搜索操作
                        searchCompany();
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false lets the default handling of the editor action continue.
                return false;
            }
        });

        // Same reload listeners as in initEvents: each store change reloads that store's list.
        smartSearchHistory.setListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onRecordChanged() {
                // 在历史记录变化时更新显示
                loadSmartHistory();
            }
        });
        companySearchHistory.setListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onRecordChanged() {
                // 在历史记录变化时更新显示
                loadCompanyHistory();
            }


        });
    }


    /**
     * 加载历史记录的方法
     */
    private void loadSmartHistory() {

        // 子线程读取历史记录
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Reads up to maxRecordCount saved queries on an io thread; the consumer below
                // runs on the main thread.
                List<String> records = smartSearchHistory.getRecords(maxRecordCount);
                emitter.onNext(records);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception {
                        // 主线程刷新UI
                        smartHistoryList.clear();
                        // The field now refers to the store's returned list, which tag clicks and
                        // the smart delete dialog index into.
                        smartHistoryList = records;
                        // A null or empty list hides the tag section; otherwise it is shown.
                        if (smartHistoryList==null || smartHistoryList.size()==0) { //隐藏布局
                            historyContent.setVisibility(View.GONE);
                        }else {
                            historyContent.setVisibility(View.VISIBLE);
                        }
                        if (historyTagAdapter != null) {
                            // Handing the adapter the new list and calling notifyDataChanged
                            // redraws the tags from it.
                            historyTagAdapter.setData(smartHistoryList);
                            historyTagAdapter.notifyDataChanged();
                        }
                    }
                });

    }


    /**
     * 显示清空企业历史记录弹窗
     *
     */
    private void showCompanyClearDialog(int type, String content,int position) {
        // Inflated with no parent because the dialog's window becomes the container through
        // setContentView.
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        clearDialog = new Dialog(this, R.style.no_animation_dialog);
        clearDialog.setContentView(rootView);
        Window dialogWindow = clearDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        // Dialog width is three quarters of the screen width; for 1080 px, 1080 * 3 / 4 = 810 px.
        lp.width = (d.widthPixels * 3) / 4;
        dialogWindow.setAttributes(lp);

        TextView tv_delete_record = rootView.findViewById(R.id.tv_delete_record);
        tv_delete_record.setText(content);
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                // A full clear also resets the tag layout to its limited one-row mode.
                if (type == clearAllType) { //清除所有历史记录
                    historyTagLayout.setLimit(true); //是否限制一行显示
                   companySearchHistory.clearRecords(); //清除所有历史记录
                }else if (type == deleteItemType) { //删除单条历史记录
                    // Removes the record string found at the tapped position. The store's listener
                    // then reloads the company list.
                    companySearchHistory.removeRecord(companyHistoryList.get(position));
                }
                // Dismisses only after the store call, whichever type was chosen.
                clearDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });
        clearDialog.show();
    }

    /**
     * 展示智能搜索历史记录弹框
     *
     */
    private void showSmartClearDialog(int type, String content, int position) {
        // Same dialog as the company one, but it acts on the smart query store and
        // smartHistoryList.
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        clearDialog =  new Dialog(this, R.style.no_animation_dialog);
        clearDialog.setContentView(rootView);
        Window dialogWindow = clearDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        // Three quarters of the screen width, as in the company dialog.
        lp.width = (d.widthPixels * 3) / 4;
        dialogWindow.setAttributes(lp);
        TextView tv_delete_record = rootView.findViewById(R.id.tv_delete_record);
        tv_delete_record.setText(content);
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == clearAllType) { //清除所有历史记录
                    historyTagLayout.setLimit(true); //是否限制一行显示
                    smartSearchHistory.clearRecords(); //清除所有历史记录
                }else if (type == deleteItemType) { //删除单条历史记录
                    // Removes the query string at the long-pressed tag's position; the store
                    // listener reloads the tags.
                    smartSearchHistory.removeRecord(smartHistoryList.get(position));
                }
                clearDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });
        clearDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // No result handling of its own; the call is passed straight to the superclass.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
