/*
 * Shows the user's saved card holders in two sections: a recent-contacts list that collapses to
 * one row, and a list of saved cards grouped by index letter, with a letter side bar that scrolls
 * an outer NestedScrollView. setView binds views and listeners, and setDate attaches the grouped
 * list's adapter and calls loadCardHolders. loadCardHolders fetches the data, fills both lists,
 * then waits for a layout pass to record a scroll offset for each letter in positions. Typing in
 * the search field calls searchContacts, which swaps the normal panel for contact and company
 * result lists, or for a no-results panel. Deleting a row from either list takes a delete tap,
 * then a confirm tap, then a server call.
 */
package app.forward;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.view.LetterSideBar;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.CardJiaAdapter;
import app.adapter.CardSearchAdapter;
import app.adapter.RecentContactAdapter;
import app.base.BaseFragment;
import app.contact.IndexItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Views are kept in public fields and shared across the callbacks. setView must run before
 * setDate, because setDate configures peopleRecycler, which only setView binds.
 */
public class CardJiaFragment extends BaseFragment {

    public LetterSideBar indexBar;
    public NestedScrollView scrollView;
    public RecyclerView peopleRecycler;
    public View peopleLayout;
    public TextView newCountLabel;
    public TextView allButton;
    public CardJiaAdapter peopleAdapter;
    public RecentContactAdapter newAdapter;
    public RecyclerView newRecycler;
    public View newHeader;
    public View topView;
    /**
     * Maps each group index string, the same strings given to indexBar, to a y offset for
     * scrollView. It is rebuilt as a new map after each load and after each expand or collapse of
     * the recent list.
     */
    public HashMap<String, Integer> positions;
    /**
     * Assigned only when a load returns a non-null recent list; updatePeopleList reads from it.
     */
    public List<AiCardJiaBean.DataBean.RecentContactsBean>recentContacts;
    public View noCompanyLayout;
    public View groupSearchLayout;
    public EditText searchInput;
    public ImageView clearButton;
    public View searchLayout;
    public View nowLayout;
    public RecyclerView contactsRecycler;
    public RecyclerView companyRecycler;
    public View contactsLayout;
    public View companyLayout;

    public TextView lxrText;

    public TextView qyText;
    public View companyPanel;


    public CardSearchAdapter contactsAdapter;
    public CardSearchAdapter companyAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_card_jia;
    }

    @Override
    public void setView(View view) {
        groupSearchLayout = view.findViewById(R.id.group_search_lay);
        indexBar = view.findViewById(R.id.contact_indexBar);
        scrollView = view.findViewById(R.id.scroll);
        peopleRecycler = view.findViewById(R.id.people_recyc);
        peopleLayout = view.findViewById(R.id.people_layout);

        newCountLabel = view.findViewById(R.id.new_text);
        allButton = view.findViewById(R.id.all);
        // The recent adapter receives this fragment itself, while the other adapters are built
        // with no arguments.
        newAdapter = new RecentContactAdapter(this);
        newAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(view.getId() == R.id.phone){
                    // ACTION_DIAL opens the dialer with the row's phone number filled in from a
                    // tel: URI, and the user still has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + ((List<AiCardJiaBean.DataBean.RecentContactsBean>)adapter.getData()).get(position).getPhone()));
                    startActivity(intent);
                }
                if(view.getId() == R.id.send){

                    // Opens a chat using the row's user id and user name, passing 1 as the third
                    // argument.
                    TUIUtils.startChat(((List<AiCardJiaBean.DataBean.RecentContactsBean>)adapter.getData()).get(position).getUserId(), ((List<AiCardJiaBean.DataBean.RecentContactsBean>)adapter.getData()).get(position).getUserName(),1);
                }
                // The first tap on delete hides that button and shows the confirm button in the
                // same row, so one stray tap deletes nothing.
                if(view.getId() == R.id.delect){
                    view.setVisibility(View.GONE);
                    adapter.getViewByPosition(position,R.id.delect_sure).setVisibility(View.VISIBLE);
                }
                if(view.getId() == R.id.delect_sure){

                    // Deletes recent entries with type "2", while the grouped list uses "1". On
                    // success this path does no local removal and reloads both lists from the
                    // server instead.
                    HttpGetMessage.getInstance().delcardinholder(((List<AiCardJiaBean.DataBean.RecentContactsBean>)adapter.getData()).get(position).getCardHolderId(), "2", new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean response) {

                            loadCardHolders();

                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String failureMsg) {
                            ToastUtil.toastLongMessage(failureMsg);
                        }
                    });

                }
            }
        });

        newRecycler = view.findViewById(R.id.new_recyc);

        newRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newRecycler.setAdapter(newAdapter);


        // Binds the same view as newCountLabel. Here it is the reference point whose screen y is
        // subtracted when letter offsets are computed.
        newHeader = view.findViewById(R.id.new_text);
        topView = view.findViewById(R.id.topview);
        noCompanyLayout = view.findViewById(R.id.ctl_no_company);
        lxrText = view.findViewById(R.id.lxr_text);
        qyText = view.findViewById(R.id.qy_text);
        // A letter with no entry in positions does nothing, except the search entry handled below.
        indexBar.setLetterTouchListener(new LetterSideBar.LetterTouchListener() {
            @Override
            public void onLetterSelected(CharSequence certainLetter, boolean isSamePositionAnyTime) {
                // 根据字母，找到对应的索引，然后滚动到特定位置
                if(positions.containsKey(certainLetter)){
                    Integer pos = positions.get(certainLetter);
                    // scrollTo takes an absolute y inside scrollView, so the stored value is a
                    // distance from the top of the scrolled content, not a relative step.
                    scrollView.scrollTo(0,pos);
                }
                // The search icon entry scrolls back to the top
                if (certainLetter.equals("\uD83D\uDD0D") ){

                    scrollView.scrollTo(0,0);
                }

            }
        });

        // This id comes from a different R class than the other views, so it must match the search
        // layout of that module.
        searchInput = view.findViewById(com.minminaya.R.id.edit_query);
        contactsLayout = view.findViewById(R.id.lxr_layout);
        companyLayout = view.findViewById(R.id.qy_layout);
        companyPanel = view.findViewById(R.id.ctl_company);
        clearButton = view.findViewById(R.id.iv_clear_search);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged below, which restores the normal panel,
                // so the clear button needs no reset logic of its own.
                searchInput.setText("");
            }
        });
        searchLayout = view.findViewById(R.id.search_layout);
        nowLayout = view.findViewById(R.id.now_layout);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The test reads the field's current text, not the s argument. A request is sent
                // on every non-empty edit, and the index bar stays hidden while a query is
                // present.
                if(searchInput.getText().toString().equals("")){
                    clearButton.setVisibility(View.INVISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    nowLayout.setVisibility(View.VISIBLE);
                    noCompanyLayout.setVisibility(View.GONE);
                    indexBar.setVisibility(View.VISIBLE);
                }
                else {
                    clearButton.setVisibility(View.VISIBLE);
                    indexBar.setVisibility(View.GONE);

                    searchContacts();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });





        // Two instances of one adapter class: one gets the matched users and the other the matched
        // organisations from the same search response.
        contactsAdapter = new CardSearchAdapter();
        companyAdapter = new CardSearchAdapter();

        // 设置 RecyclerView
        contactsRecycler = view.findViewById(R.id.lxr_recyc);
        contactsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        contactsRecycler.setAdapter(contactsAdapter);

        companyRecycler = view.findViewById(R.id.qy_recyc);
        companyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        companyRecycler.setAdapter(companyAdapter);

    }

    /**
     * The allButton text holds the expand state: while it reads "全部" the list is collapsed to the
     * first recent contact, or to no rows when recentContacts is empty.
     */
    public final void updatePeopleList() {
        if (allButton.getText().toString().equals("全部")) {
            List<AiCardJiaBean.DataBean.RecentContactsBean> firstItem = new ArrayList<>();
            if (!recentContacts.isEmpty()) {
                firstItem.add(recentContacts.get(0));
            }
            // The one-row view gets a fresh list, so collapsing never changes recentContacts
            // itself. An empty recentContacts gives an empty list.
            newAdapter.setNewData(firstItem);
            newAdapter.notifyDataSetChanged();
        } else {
            // The expanded view hands the full recentContacts list to the adapter.
            newAdapter.setNewData(recentContacts);
            newAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Fetches all card-holder data and refills both sections. It runs on the first load and again
     * after any delete. Each call also replaces the toggle listener and posts a fresh offset
     * computation.
     */
    public final void loadCardHolders() {
        HttpGetMessage.getInstance().getMyHolderVcardList(new ModelCallback<AiCardJiaBean>() {
            @Override
            public void onSuccess(AiCardJiaBean response) {
                if (response.getData().getRecentContacts() == null) {
                    peopleLayout.setVisibility(View.GONE);
                } else {
                    recentContacts = response.getData().getRecentContacts();
                    // A toggle is pointless with zero or one row, since the collapsed view already
                    // shows everything. Example: 3 contacts set the label to "最近联系（3人）", show the
                    // toggle, and display 1 row while collapsed.
                    if (response.getData().getRecentContacts().size() <= 1) {
                        allButton.setVisibility(View.INVISIBLE);
                    } else {
                        allButton.setVisibility(View.VISIBLE);
                    }
                    newCountLabel.setText("最近联系（" + response.getData().getRecentContacts().size() + "人）");
                    updatePeopleList();
                    peopleLayout.setVisibility(View.VISIBLE);
                }

                if (response.getData().getCardholders() == null){
                    indexBar.setVisibility(View.GONE);
                    peopleRecycler.setVisibility(View.GONE);
                }

                // The companyPanel appears only when the response has neither a recent list nor a
                // card-holder list. If either one is present, it is hidden.
                if (response.getData().getRecentContacts() == null && response.getData().getCardholders() == null){
                    companyPanel.setVisibility(View.VISIBLE);
                }else {
                    companyPanel.setVisibility(View.GONE);
                }

                indexBar.setVisibility(View.VISIBLE);
                peopleRecycler.setVisibility(View.VISIBLE);

                // A null card-holder list becomes an empty one, so the loops, the letter array and
                // the offset pass below all run with zero groups rather than failing.
                final List<AiCardJiaBean.DataBean.CardholdersBean> cardholders = response.getData().getCardholders() != null ? response.getData().getCardholders() : new ArrayList<>();
                List<AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean> groupedItems = new ArrayList<>();

                // Flattens the groups into one adapter list and stamps each row with its group's
                // index. Example: group A with 2 cards and group B with 3 cards give 5 rows, at
                // positions 0–1 for A and 2–4 for B.
                for (AiCardJiaBean.DataBean.CardholdersBean item : cardholders) {
                    for (int i = 0; i < item.getCardholderList().size(); i++) {
                        item.getCardholderList().get(i).setIndex(item.getIndex());
                        groupedItems.add(item.getCardholderList().get(i));
                    }
                }
                // The side-bar letters keep the server's group order, which matches the order of
                // the flattened rows.
                List<String> group = cardholders.stream()
                        .map((item) -> item.getIndex())
                        .collect(Collectors.toList());

                String[] groupArrays = new String[group.size()];
                groupArrays = group.toArray(groupArrays);

                indexBar.setLetters(groupArrays);
                // peopleAdapter is created in setDate before the first call here, so this block
                // runs on every load that setDate starts.
                if (peopleAdapter != null) {

                    // Refresh the adapter with new data
                    peopleAdapter.setNewData(groupedItems);
                    peopleAdapter.notifyDataSetChanged();


                    // A decoration is built only when there are rows. The one at slot 0 is removed
                    // first, so repeated reloads keep a single index decoration instead of
                    // stacking them.
                    if (groupedItems.size() > 0) {
                        IndexItemDecoration indexItemDecoration = new IndexItemDecoration(groupedItems, getContext());
                        if (peopleRecycler.getItemDecorationCount() > 0) {
                            peopleRecycler.removeItemDecorationAt(0);
                        }
                        peopleRecycler.addItemDecoration(indexItemDecoration);
                    }

                }

                // The button's text is the only expand state. "全部" switches to "收起" (expanded) and
                // back, and updatePeopleList then reads the new text.
                allButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(allButton.getText().toString().equals("全部")){

                            allButton.setText("收起");
                        }else {
                            allButton.setText("全部");

                        }

                        updatePeopleList();


                        // Expanding or collapsing changes the recent list's height and moves the
                        // grouped list down or up. The letter offsets are therefore recomputed
                        // after the next layout, via post.
                        peopleRecycler.post(new Runnable() {
                            @Override
                            public void run() {
                                positions = new HashMap<>();
                                positions.clear();

                                int pos = 0;

                                // Same computation as the pass posted after the load below. pos
                                // tracks the adapter position of each group's first row.
                                for (AiCardJiaBean.DataBean.CardholdersBean item : cardholders) {

                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) peopleRecycler.getLayoutManager();

                                    // 获取要定位到的项的View
                                    View view = linearLayoutManager.findViewByPosition(pos);

                                    int[] topViewLocation = new int[2];
                                    topView.getLocationOnScreen(topViewLocation);
                                    int topViewY = topViewLocation[1];

                                    // 获取 newHeader 的屏幕坐标
                                    int[] newHeaderLocation = new int[2];
                                    newHeader.getLocationOnScreen(newHeaderLocation);
                                    int newHeaderY = newHeaderLocation[1];

                                    if (view != null) {
                                        // 获取该项目在RecyclerView中的位置
                                        int top = linearLayoutManager.getDecoratedTop(view);

                                        int recyclerViewY = top;

                                        // 计算目标位置的Y坐标（相对于屏幕）
                                        int targetY = topViewY + recyclerViewY;

                                        int scrollToPosition = targetY - newHeaderY;
                                        positions.put(item.getIndex(), scrollToPosition);
                                    }


                                    pos = pos + item.getCardholderList().size();
                                }

                            }
                        });
                    }
                });




                // Posting defers this until the new rows have been laid out. Without it,
                // findViewByPosition would find no views and no letter would get an offset.
                peopleRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        positions = new HashMap<>();
                        positions.clear();

                        int pos = 0;

                        // For each group, looks up the laid-out view of its first row. A group
                        // whose first row has no view gets no entry, and its letter then does
                        // nothing when touched.
                        for (AiCardJiaBean.DataBean.CardholdersBean item : cardholders) {

                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) peopleRecycler.getLayoutManager();

                            // 获取要定位到的项的View
                            View view = linearLayoutManager.findViewByPosition(pos);

                            int[] topViewLocation = new int[2];
                            topView.getLocationOnScreen(topViewLocation);
                            int topViewY = topViewLocation[1];

                            // 获取 newHeader 的屏幕坐标
                            int[] newHeaderLocation = new int[2];
                            newHeader.getLocationOnScreen(newHeaderLocation);
                            int newHeaderY = newHeaderLocation[1];

                            if (view != null) {
                                // 获取该项目在RecyclerView中的位置
                                int top = linearLayoutManager.getDecoratedTop(view);

                                int recyclerViewY = top;

                                // 计算目标位置的Y坐标（相对于屏幕）
                                int targetY = topViewY + recyclerViewY;

                                // The offset is topView's screen y plus the row's top inside the
                                // recycler, minus newHeader's screen y. Example: topViewY 200,
                                // decorated top 600 and newHeaderY 400 store 400 for that letter.
                                int scrollToPosition = targetY - newHeaderY;
                                positions.put(item.getIndex(), scrollToPosition);
                            }


                            // Skips past the current group's rows. Example: group A with 2 rows
                            // means group B's first row is at position 2.
                            pos = pos + item.getCardholderList().size();
                        }

                    }
                });


            }

            // On an error or failure only a short toast is shown, and the lists and positions keep
            // their previous contents.
            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastShortMessage(failureMsg);
            }
        });
    }

    /**
     * Sends the current query text and reads mathHolderList from the response, which splits into
     * user matches and organisation matches.
     */
    public final void searchContacts() {
        HttpGetMessage.getInstance().getMyHolderVcardList(searchInput.getText().toString(), new ModelCallback<AiCardJiaBean>() {
            @Override
            public void onSuccess(AiCardJiaBean response) {

                // The text is checked again because the user may have cleared it while the request
                // was in flight. In that case the normal panel comes back instead of stale
                // results.
                if (searchInput.getText().toString().equals("")) {
                    clearButton.setVisibility(View.INVISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    nowLayout.setVisibility(View.VISIBLE);
                    noCompanyLayout.setVisibility(View.GONE);
                    indexBar.setVisibility(View.VISIBLE);
                } else {

                    // A null match list shows the no-results panel and hides the results panel.
                    if (response.getData().getMathHolderList() == null){
                        noCompanyLayout.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.GONE);

                    }else {
                        nowLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                        noCompanyLayout.setVisibility(View.GONE);
                        // The keyword is given to the adapter before the new data arrives, so the
                        // rows bind with the current query. Example: 2 matched users set the
                        // header to "联系人（2)".
                        if (response.getData().getMathHolderList().getUserList().size() != 0) {
                            lxrText.setText("联系人（" + response.getData().getMathHolderList().getUserList().size() + ")");
                            contactsLayout.setVisibility(View.VISIBLE);
                            contactsAdapter.setNameKeyword(searchInput.getText().toString());
                            contactsAdapter.setNewData(response.getData().getMathHolderList().getUserList());
                            contactsAdapter.notifyDataSetChanged();
                        }else {
                            contactsLayout.setVisibility(View.GONE);

                        }

                        // Same steps for organisations, using the org keyword setter on the second
                        // adapter.
                        if (response.getData().getMathHolderList().getOrgList().size() != 0) {
                            companyAdapter.setOrgKeyword(searchInput.getText().toString());
                            qyText.setText("企业（" + response.getData().getMathHolderList().getOrgList().size() + ")");
                            companyLayout.setVisibility(View.VISIBLE);
                            companyAdapter.setNewData(response.getData().getMathHolderList().getOrgList());
                            companyAdapter.notifyDataSetChanged();
                        }else {

                            companyLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastShortMessage(failureMsg);
            }
        });
    }


    /**
     * Builds the grouped list's adapter and starts the first load. The delete listener is attached
     * afterwards, which is fine because the load only completes asynchronously.
     */
    @Override
    public void setDate() {

        peopleAdapter =  new CardJiaAdapter();

        // Lets the RecyclerView run its own drawing pass, where item decorations paint, instead of
        // only drawing its children.
        peopleRecycler.setWillNotDraw(false);
        peopleRecycler.setHasFixedSize(true);
        peopleRecycler.setItemAnimator(new DefaultItemAnimator());

        peopleRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        peopleRecycler.setAdapter(peopleAdapter);

        // Called only after peopleAdapter is attached, because loadCardHolders fills the rows only
        // when peopleAdapter is non-null.
        loadCardHolders();


        peopleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(view.getId() == R.id.delect){
                    view.setVisibility(View.GONE);
                    adapter.getViewByPosition(position,R.id.delect_sure).setVisibility(View.VISIBLE);
                }
                if(view.getId() == R.id.delect_sure){

                    // Grouped rows are deleted with type "1". The card-holder id is read from the
                    // row at the position captured when the confirm button was tapped.
                    HttpGetMessage.getInstance().delcardinholder(((List<AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean>)adapter.getData()).get(position).getCardHolderId(), "1", new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean response) {
                            // The row is removed locally at once so the list changes immediately.
                            // The reload that follows then replaces the whole list, the letters
                            // and the offsets with fresh server data.
                            peopleAdapter.removeAt(position);

                            peopleAdapter.notifyDataSetChanged();

                            loadCardHolders();

                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);

                        }

                        @Override
                        public void onFailure(String failureMsg) {
                            ToastUtil.toastLongMessage(failureMsg);

                        }
                    });

                }
            }
        });



    }
}
