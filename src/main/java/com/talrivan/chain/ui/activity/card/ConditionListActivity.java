/*
 * Shows a list of dynamic records handed in by the caller. In edit mode it also lets the user add,
 * edit and delete records before handing the changed list back. handleIntent fills the shared
 * records list and the mode, and initViews builds the adapter on that same list. Adding and
 * editing both open RedactContentActivity with request code 112, and onActivityResult turns the
 * returned EditBean into a record. The editIndex field links each launch to its result.
 * finishWithResult, reached from the top back button and the system back key, returns the list
 * together with the ids of deleted records.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import app.util.file.DateUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.card.adapter.DynamicAdapter;
import app.databinding.ConditionListBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConditionListActivity extends BaseActivity {
    public ConditionListBinding binding;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> records=new ArrayList<>();
    /**
     * Collects the newsId of each record deleted in edit mode; finishWithResult returns it under
     * "removeData" so the caller can drop those records too.
     */
    public ArrayList removedIds=new ArrayList<>();

    public static int EDIT_MODE=1;
    public static int VIEW_MODE=0;
    public DynamicAdapter adapter;
    /**
     * Position of the record being edited, or -1 when the editor was opened to add a new record;
     * onActivityResult uses it to choose between insert and replace.
     */
    public int editIndex=-1;
    public RequestDynamicBean requestBean;
    /**
     * Starts as EDIT_MODE and is overwritten in handleIntent; it decides which listeners and views
     * initViews sets up.
     */
    public int mode=EDIT_MODE;

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view comes from the view binding inflated in onCreate.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and installed before super.onCreate, so any view access made
        // during the base class's onCreate already finds binding set.
        binding = ConditionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    /**
     * @param intent intent中可以获取启动传入的数据
     */
    @Override
    public void handleIntent(Intent intent) {
        // Reads the list from the launching intent; if the extra is absent, records stays empty
        // and the screen shows an empty list.
        ArrayList data =  getIntent().getParcelableArrayListExtra("data");
        if (data!=null) {
            records.addAll(data);
        }
        // When the caller sends no "isEdit" extra, the screen opens in edit mode.
        mode = intent.getIntExtra("isEdit",EDIT_MODE);

    }

    @Override
    public void initEvents() {
        // Only redraws the adapter from the in-memory records; adapter is created in initViews, so
        // this must run after it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        //给appbar设置top间距
        intervalTop(binding.topLayout);


        // Pull-to-refresh and load-more gestures are turned off here, so the listeners registered
        // below are not reached by swiping.
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(false);
        binding.tanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tanLayout.setVisibility(View.GONE);
            }
        });
        binding.cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts only user-defined records (isSys 2); system records do not count toward
                // the limit. With 20 such records the toast is shown instead of opening the
                // editor.
                List<DynamicPageBean.DataBean.RecordsBean> records = ConditionListActivity.this.records.stream().filter(a -> a.getIsSys() == 2).collect(Collectors.toList());

                if (records.size() >= 20){
                    showToast("您只能自定义20条动态，请先删除已存动态后再新增发布");
                }else {
                    Intent intent = new Intent(getBaseContext(), RedactContentActivity.class);
                    // A new record starts with null title and empty message; the editor fills them
                    // in.
                    intent.putExtra("data", new EditBean(RedactContentActivity.TYPE_SEVEN,null,"",null));
                    intent.putExtra("title","发布动态");
                    // Request code 112 is shared with editing. onActivityResult tells the two
                    // apart by editIndex, which is set to -1 for a new record.
                    editIndex=-1;
                    ConditionListActivity.this.startActivityForResult(intent,112);
                }

            }
        });

        binding.topReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        binding.rlList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter shares the records list, so every add, set or remove on it must be followed
        // by notifyDataSetChanged for the rows to match.
        adapter = new DynamicAdapter(records);
        adapter.setSlideMode(mode);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // records here is the activity field, not the adapter parameter, so the position
                // indexes the shared list.
                DynamicPageBean.DataBean.RecordsBean recordsBean = records.get(position);
                if (recordsBean !=null){
                    // System records (isSys 1) open the detail page with its default flag, user
                    // records (isSys 2) open it read-only, and type 3 only shows a toast. Any
                    // other value does nothing.
                    if (recordsBean.getIsSys()  == 1){
                        Intent intent = new Intent(ConditionListActivity.this, DynamicDetailActivity.class);
                        intent.putExtra("data", recordsBean);
                        startActivity(intent);
                    }
                    if (recordsBean.getIsSys()  == 2){
                        Intent intent = new Intent(ConditionListActivity.this, DynamicDetailActivity.class);
                        intent.putExtra("data", recordsBean);
                        intent.putExtra("isEdit",VIEW_MODE);
                        startActivity(intent);
                    }
                    if (recordsBean.getIsSys()  == 3){
                        showToast("该类型的动态详情正在补充中");
                    }
                }
            }
        });
        // A read-only list hides the add button and the count banner, and gets no delete or edit
        // listener below.
        if (mode==VIEW_MODE){
            binding.cardAdd.setVisibility(View.GONE);
            binding.tanLayout.setVisibility(View.GONE);
        }

        if (mode==EDIT_MODE){
            adapter.setListener(new DynamicAdapter.DynamicActionListener() {
                @Override
                public void onDelete(int position) {
                    DynamicPageBean.DataBean.RecordsBean recordsBean = records.get(position);
                    // The id is captured before remove() because removing shifts the later items
                    // down, after which the position would point at a different record.
                    removedIds.add(recordsBean.getNewsId());
                    records.remove(position);
                    adapter.notifyDataSetChanged();
                    binding.tvTan.setText("当前最多显示20条，目前共"+records.size()+"条");
                }

                @Override
                public void onEdit(int position) {
                    DynamicPageBean.DataBean.RecordsBean recordsBean = records.get(position);
                    if (recordsBean != null){
                        // Stored before launching the editor so onActivityResult replaces this
                        // record instead of inserting a new one.
                        editIndex =position;
                        if (recordsBean.getIsSys() == 2){
                            Intent intent = new Intent(ConditionListActivity.this, RedactContentActivity.class);
                            String title = recordsBean.getTitle();
                            // A record without a title gets the first 30 characters of its content
                            // as the title. For example, a 45-character text gives characters 0 to
                            // 29, while a 12-character text is used whole.
                            if (TextUtils.isEmpty(title)){
                                if (recordsBean.getContent().length()>30){
                                    title=recordsBean.getContent().substring(0,30);
                                }else {
                                    title=recordsBean.getContent();
                                }

                            }
                            intent.putExtra("data", new EditBean(RedactContentActivity.TYPE_SEVEN,title,recordsBean.getContent(),null,recordsBean.getUrl()));
                            intent.putExtra("isEdit",1);
                            intent.putExtra("title","编辑动态");
                            ConditionListActivity.this.startActivityForResult(intent,112);
                        }
                    }
                }
            });
            // At exactly 20 records the banner adds a hint to delete or publish; otherwise it
            // shows only the count.
            if (this.records.size()==20){
                binding.tvTan.setText("当前最多显示20条，目前共"+this.records.size()+"条\n您可删除动态或通过“发布”自定义调整动态。");
            }else {
                binding.tvTan.setText("当前最多显示20条，目前共"+this.records.size()+"条");
            }
        }


        binding.rlList.setAdapter(adapter);

        binding.smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page counter to 1; initEvents then only redraws the list already
                // held.
                requestBean.setCurrent(1);
                initEvents();
                refreshLayout.finishRefresh();
            }
        });


        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int current = requestBean.getCurrent();
                // Advances the page counter by one; the redraw in initEvents does not load
                // anything new.
                requestBean.setCurrent(current + 1);
                initEvents();
                refreshLayout.finishLoadMore();
            }
        });


    }
    public void finishWithResult(){
        // In view mode nothing can change, so the screen closes without setting a result.
        if (mode==VIEW_MODE){
            finish();
        }else {
            Intent intent = new Intent();
            // Returns the whole current list plus the removed ids so the caller can apply both
            // deletions and edits.
            intent.putParcelableArrayListExtra("data", records);
            intent.putExtra("removeData",removedIds);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112){
            // The editor closed without sending data, so the list stays unchanged.
            if (data == null) return;
            String userName = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
            EditBean bean = (EditBean) data.getSerializableExtra("data");
            // A result with both message and title empty adds or changes nothing.
            if (TextUtils.isEmpty(bean.getMsg())&&TextUtils.isEmpty(bean.getTitle())){
                return;
            }
            // Builds a fresh record holding only url, content, title, publisher, publish time and
            // isSys 2. On an edit, this object replaces the old one entirely.
            DynamicPageBean.DataBean.RecordsBean recordsBean = new DynamicPageBean.DataBean.RecordsBean();
            recordsBean.setUrl(bean.getUrl());
            recordsBean.setContent(bean.getMsg());
            recordsBean.setTitle(bean.getTitle());
            recordsBean.setPublisher(userName);
            // The publish time is the current time in "yyyy-MM-dd HH:mm" form, for example 2-digit
            // month and 24-hour clock.
            String dateToString = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
            recordsBean.setPublishDt(dateToString);
            recordsBean.setIsSys(2);
            // New records go to the top; edits keep their position, and editIndex is reset so the
            // next result counts as an add.
            if (editIndex==-1){
                records.add(0,recordsBean);
            }else {
                records.set(editIndex,recordsBean);
                editIndex=-1;
            }
            // Keeps at most 20 records by dropping the last one. For example, adding a 21st record
            // at index 0 pushes the oldest bottom record out, leaving 20.
            if (records.size()>20){
                records.remove(records.size()-1);
            }
            adapter.notifyDataSetChanged();

            if (records.size()==20){
                binding.tvTan.setText("当前最多显示20条，目前共"+records.size()+"条\n您可删除动态或通过“发布”自定义调整动态。");
            }else {
                binding.tvTan.setText("当前最多显示20条，目前共"+records.size()+"条");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through finishWithResult so edits reach the caller.
        finishWithResult();
    }
}
