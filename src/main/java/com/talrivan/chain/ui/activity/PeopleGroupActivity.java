/*
 * Shows a friend picker that keeps one shared selection, selectedPeople, and acts on it when the
 * confirm button is pressed. The full friend list is reloaded from the server on every onResume
 * and flattened into one list with an alphabetical index bar. Typed text switches the screen to
 * server search results instead. Taps in either list, or on the horizontal strip of chosen people,
 * add or remove people by IM user id, then redraw all three lists and the button label. Confirm
 * invites the chosen people into an existing group, opens a one-to-one chat, or creates a group,
 * posts a custom message to it and opens it. initViews must run before initEvents, which uses the
 * views it finds.
 */
package com.talrivan.chain.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.view.LetterSideBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.bean.GetFriendBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.AddFirmBottomAdapter;
import app.adapter.FriendAdapter;
import app.adapter.GroupPeopleAdapter;
import app.contact.FriendIndexDecoration;
import app.util.InputValidator;
import app.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class PeopleGroupActivity extends BaseActivity {
  /**
   * Read from shared preferences under ConstantUtil.ID in initEvents and passed as the owner id to
   * every friend search.
   */
  private String userId;
  /**
   * Maps each group acronym to a scroll offset for contentScrollView. It is rebuilt after each
   * friend list load in the runnable that onResume posts, and stays null until that runnable first
   * runs.
   */
  private HashMap<String, Integer> letterPositions;
  /**
   * Reference view whose on-screen Y is added to each row's decorated top when letter offsets are
   * computed.
   */
  private View anchorView;
  private EditText searchEditText;
  private ImageView returnButton, clearSearchButton;
  private ViewGroup titleBar;
  private TextView titleText, groupNumText;
  private RecyclerView  memberRecyclerView, searchRecyclerView, selectedRecyclerView;
  private ConstraintLayout userSetLayout;
  /**
   * IM user ids read from the intent extra "member", and possibly null. Friends whose id is in
   * this list are marked isclick, so taps on them are ignored.
   */
  public ArrayList<String> memberIds;
  private NestedScrollView contentScrollView;
  private FriendAdapter memberAdapter;//通讯录好友列表
  private GroupPeopleAdapter searchAdapter;//搜索好友列表
  /**
   * Non-null when the screen is opened for an existing group. In that case confirm sends an invite
   * instead of creating a chat, and the group name row is hidden.
   */
  protected String groupId;
  /**
   * The selection shared by every click handler. Its entries are unique by IM user id because each
   * list handler checks the id before adding. It is cleared after a successful invite or group
   * create and in onDestroy.
   */
  public ArrayList<CreatePeopleBean> selectedPeople;
  private AddFirmBottomAdapter selectedAdapter;
  private ConstraintLayout emptyLayout,groupNameLayout,notSearchListLayout;
    TextView groupNameValue;
  /**
   * Set only from the result of CreateGroupNamesActivity. It stays null if the user never edits
   * the name, and is sent as-is when a group is created.
   */
  protected String groupName;
  private Button confirmButton;
  public LetterSideBar indexBar;
  @Override
  public int getLayoutId() {
    return R.layout.activity_people_group;
  }

  @Override
  public void initViews() {
    // Binds every view field. initEvents and onResume read these fields, so this has to run first.
    groupNumText = findViewById(R.id.group_num);
    titleBar = findViewById(R.id.top_tit);
    titleText = findViewById(R.id.top_title);
    returnButton = findViewById(R.id.top_return);
    clearSearchButton = findViewById(R.id.group_name_close);
    searchEditText = findViewById(R.id.group_search);
    memberRecyclerView = findViewById(R.id.member_recyclerview);
      contentScrollView = findViewById(R.id.scrollview);
    userSetLayout = findViewById(R.id.user_set);
    selectedRecyclerView = findViewById(R.id.click_recyc);
    confirmButton = findViewById(R.id.add_colleague);
    searchRecyclerView = findViewById(R.id.search_recyclerview);
    emptyLayout = findViewById(R.id.not_search);
    notSearchListLayout = findViewById(R.id.not_search_list);
    // Setting a listener makes the empty-result view clickable, so touches on it are consumed here
    // rather than reaching views underneath.
    emptyLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });
    InputValidator.applyInputFilters(searchEditText);
      groupNameLayout = findViewById(R.id.groupname_notice); //群名字
      // Opens the name editor with request code 201, which onActivityResult matches. A null name
      // is sent as an empty string.
      RxViewUtil.RxViewOnclick(groupNameLayout, new RxViewUtil.RxViewInterface() {
          @Override
          public void onNext() {
              Intent intent = new Intent(PeopleGroupActivity.this, CreateGroupNamesActivity.class);
              intent.putExtra("groupname", groupName == null ? "" : groupName);
              startActivityForResult(intent, 201);
          }
      });
      groupNameValue = findViewById(R.id.groupname_notice_value);
  }

  @Override
  public void handleIntent(Intent intent) {

  }



  @Override
  public void initEvents() {
      anchorView = findViewById(R.id.view);
      indexBar = findViewById(R.id.contact_indexBar);
      // A touched letter scrolls contentScrollView to the offset stored for it. For example, "B"
      // stored at 640 gives scrollTo(0, 640). A letter with no stored offset does nothing, because
      // its first row was not laid out when offsets were measured.
      indexBar.setLetterTouchListener(new LetterSideBar.LetterTouchListener() {
          @Override
          public void onLetterSelected(CharSequence letter, boolean shown) {
              if (letterPositions.containsKey(letter)) {
                  int position = letterPositions.get(letter);
                  contentScrollView.scrollTo(0, position);
              }
              // Compares against the same string that onResume inserts at index 0 of the index bar
              // letters. Selecting it scrolls back to the top.
              if (letter.equals("\uD83D\uDD0D")) {
                  contentScrollView.scrollTo(0, 0);
              }
          }
      });
    titleText.setText("选择联系人");
    intervalTop(titleBar);
    // A group id here means members are being added to an existing group, so the group name row is
    // not needed.
    groupId = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
    if (groupId != null) {
      groupNameLayout.setVisibility(View.GONE);
    }
    userId = ShareUtils.getString(this, ConstantUtil.ID, "");
    memberIds = getIntent().getStringArrayListExtra("member");
    RxViewUtil.RxViewOnclick(returnButton, () -> closeActivity());
    RxViewUtil.RxViewOnclick(clearSearchButton, () -> clearSearchText());
    RxViewUtil.RxViewOnclick(userSetLayout, () -> openCollectSelection());
    // Three paths follow: invite into groupId when it is set, a direct chat when exactly one
    // person is chosen, or group creation when more are chosen.
    RxViewUtil.RxViewOnclick(confirmButton,4, new RxViewUtil.RxViewInterface() {
      @Override
      public void onNext() {
        // With nothing chosen, the press does nothing and the button stays clickable.
        if(selectedPeople.size() == 0){
          return;
        }
        // The button is disabled before any request starts. The create-group and invite error
        // paths turn it back on; the single-chat path and a successful invite finish the screen.
        confirmButton.setClickable(false);
        // Collects IM user ids into a set, which is the form both server calls take.
        HashSet<String> mems = new HashSet<>();
        for (int i = 0; i <selectedPeople.size(); i++) {
            mems.add(selectedPeople.get(i).getImUserId());
        }
        if(groupId != null){
        HttpGetMessage.getInstance().inviteFriendsAndColleague(groupId, mems, new ModelCallback<MsgBean>() {
          @Override
          public void onSuccess(MsgBean data) {
            // Selection is cleared before finishing, so nothing chosen here carries over.
            selectedPeople.clear();
            finish();
          }

          @Override
          public void onError(String errormessage) {
            ToastUtil.toastLongMessage(errormessage);
            confirmButton.setClickable(true);
          }

          @Override
          public void onFailure(String msg) {
            ToastUtil.toastLongMessage(msg);
            confirmButton.setClickable(true);
          }
        });
        }else {
          // One person opens a direct chat with conversation type 1 and makes no server call. The
          // button stays unclickable because the screen finishes.
          if (selectedPeople.size() == 1){
            TUIUtils.startChat(selectedPeople.get(0).getImUserId(),selectedPeople.get(0).getName(), 1);
            finish();
          }else{
            // groupName may still be null here if the name row was never used.
            HttpGetMessage.getInstance().creategeneralgroupChat(mems , groupName, new ModelCallback<CreatePeoplesBean>() {
                @Override
                public void onSuccess(CreatePeoplesBean data) {
                    // Reads USER_ID, a different preference key from the ConstantUtil.ID used for
                    // userId. The new group's id, name and type come from the create response
                    // data, not from this list.
                    String id = ShareUtils.getString(PeopleGroupActivity.this, ConstantUtil.USER_ID,"");
                    HttpGetMessage.getInstance().selectGroups(id,new ModelCallback<IMGrouplistBean>() {
                        @Override
                        public void onSuccess(IMGrouplistBean groups) {
                            // The button is re-enabled before the message is built, even though
                            // this path then finishes the screen.
                            confirmButton.setClickable(true);
                            // Builds the custom message body as JSON: businessID "group_create",
                            // the creator's real name from preferences, and content from the
                            // create_group string resource.
                            Gson gson = new Gson();
                            MessageCustom customEntity = new MessageCustom();
                            customEntity.version = TUIContactConstants.version;
                            customEntity.businessID = "group_create";
                            customEntity.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                            customEntity.content = TUIContactService.getAppContext().getString(R.string.create_group);
                            final String json = gson.toJson(customEntity);
                            // The message is created and sent on the shared thread pool instead of
                            // inside this callback.
                            ThreadPoolUtil.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The JSON bytes are the message payload, and the fixed string
                                    // is passed both as description and, as bytes, as extension.
                                    V2TIMMessage firstIdentityMsg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(),
                                            "首次创群", "首次创群".getBytes());
                                    // Sent to the newly created group's id with a null user
                                    // receiver, priority 0, not limited to online users, and with
                                    // no offline push info.
                                    V2TIMManager.getMessageManager().sendMessage(firstIdentityMsg, null, data.getData().getGroupId(), 0,
                                            false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                                @Override
                                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                    // Waits one second before opening the new group chat
                                                    // with conversation type 2.
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The chat is opened once the send completes;
                                                    // a failed send still opens the created group.
                                                    ContactUtils.startChatActivity(data.getData().getGroupId(),2, data.getData().getGroupName(), data.getData().getGroupType());
                                                    selectedPeople.clear();
                                                    finish();
                                                }

                                                @Override
                                                public void onError(int code, String desc) {
                                                    // Shows the SDK error text, then opens the group and
                                                    // finishes exactly as on success.
                                                    ToastUtil.toastLongMessage(desc);
                                                    ContactUtils.startChatActivity(data.getData().getGroupId(),2, data.getData().getGroupName(), data.getData().getGroupType());
                                                    selectedPeople.clear();
                                                    finish();
                                                }

                                                @Override
                                                public void onProgress(int progress) {

                                                }
                                            });
                                }
                            });
                        }

                        @Override
                        public void onError(String errormessage) {
                            // If the group list request fails, the button is only re-enabled. No
                            // chat opens, no toast appears and the screen stays.
                            confirmButton.setClickable(true);
                        }

                        @Override
                        public void onFailure(String msg) {
                            confirmButton.setClickable(true);
                        }
                    });
                }

                @Override
                public void onError(String errormessage) {
                    // Group creation failed: show the message and allow another try with the same
                    // selection.
                    ToastUtil.toastLongMessage(errormessage);
                    confirmButton.setClickable(true);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                    confirmButton.setClickable(true);
                }
            });
          }
        }
      }
    });
    // Every text change sends a new search request. Clearing the text hides the search list and
    // empty view and shows the contact list again.
    searchEditText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        // The raw text is tested, so input of only spaces is not empty here. searchFriends is then
        // called with the trimmed empty string.
        if (searchEditText.getText().toString().equals("")) {
          clearSearchButton.setVisibility(View.GONE);
          searchRecyclerView.setVisibility(View.GONE);
          contentScrollView.setVisibility(View.VISIBLE);
          emptyLayout.setVisibility(View.GONE);
        } else {
          clearSearchButton.setVisibility(View.VISIBLE);
          searchFriends(searchEditText.getText().toString().trim());
        }

      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // The search key only hides the keyboard. Searching already happens as text changes. Returning
    // false leaves the event unconsumed.
    searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //隐藏软键盘
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
      }
    });
      memberAdapter = new FriendAdapter();
      searchAdapter = new GroupPeopleAdapter();
    searchRecyclerView.setLayoutManager(new LinearLayoutManager(PeopleGroupActivity.this));
    searchRecyclerView.setAdapter(searchAdapter);

      // A RecyclerView skips onDraw by default, and this turns that drawing pass on.
      memberRecyclerView.setWillNotDraw(false);
      memberRecyclerView.setHasFixedSize(true);
      memberRecyclerView.setItemAnimator(new DefaultItemAnimator());
      memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      memberRecyclerView.setAdapter(memberAdapter);
      // A fresh selection list is created each time initEvents runs.
      selectedPeople = new ArrayList<>();
      if (selectedPeople != null) {
          selectedPeople.clear();
      }
      selectedAdapter = new AddFirmBottomAdapter();
      selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//水平展示样式
      selectedRecyclerView.setAdapter(selectedAdapter);
      // Tapping a child view in the strip removes that person, then refreshes every list and the
      // button the same way the list handlers do.
      selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
          @Override
          public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
              // Removal uses the item from the strip adapter's data, matched by equals against
              // selectedPeople.
              selectedPeople.remove((CreatePeopleBean) adapter.getData().get(position));
              memberAdapter.notifyDataSetChanged();
              searchAdapter.notifyDataSetChanged();
              selectedAdapter.setNewData(selectedPeople);
              selectedAdapter.notifyDataSetChanged();
              // The label shows the count. For example, 3 chosen gives the blue background and
              // "确定·3"; 0 chosen gives the plain background and "确定".
              if (selectedPeople.size() > 0) {
                  confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                  confirmButton.setText("确定·" + selectedPeople.size());
              } else {
                  confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                  confirmButton.setText("确定");
              }
          }
      });
      memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
          @Override
          public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
              // Friends already in the group carry isclick and cannot be toggled.
              if (((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).isIsclick()) {
                  return;
              }
              // Toggles by IM user id. If the id is already chosen, every entry with that id is
              // removed; otherwise a new entry is added with the friend's nickname.
              List<String> imUserIds = selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
              if (imUserIds.contains(((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).getImUserId())) {
                  Iterator<CreatePeopleBean> iterator = selectedPeople.iterator();
                  // 遍历列表并移除匹配项
                  while (iterator.hasNext()) {
                      CreatePeopleBean person = iterator.next();
                      if (person.getImUserId().equals(((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).getImUserId())) {
                          iterator.remove(); // 使用迭代器的remove方法安全移除
                      }
                  }
              } else {
                  CreatePeopleBean createPeopleBean = new CreatePeopleBean(((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).getNickName(), ((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).getImUserId());
                  selectedPeople.add(createPeopleBean);
              }
              // All three lists are refreshed after each toggle, followed by the button update.
              memberAdapter.notifyDataSetChanged();
              searchAdapter.notifyDataSetChanged();
              selectedAdapter.setNewData(selectedPeople);
              selectedAdapter.notifyDataSetChanged();
              if (selectedPeople.size() > 0) {
                  confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                  confirmButton.setText("确定·" + selectedPeople.size());
              } else {
                  confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                  confirmButton.setText("确定");
              }
          }
      });
      searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
          @Override
          public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
              // Same toggle as the contact list, but search results add entries using the employee
              // name.
              if (((GetFriendBean.DataBean) adapter.getData().get(position)).isIsclick()) {
                  return;
              }
              List<String> imUserIds = selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
              if (imUserIds.contains(((GetFriendBean.DataBean) adapter.getData().get(position)).getImUserId())) {
                  Iterator<CreatePeopleBean> iterator = selectedPeople.iterator();
                  while (iterator.hasNext()) {
                      CreatePeopleBean person = iterator.next();
                      if (person.getImUserId().equals(((GetFriendBean.DataBean) adapter.getData().get(position)).getImUserId())) {
                          iterator.remove(); // 使用迭代器的remove方法安全移除
                      }
                  }
              } else {
                  CreatePeopleBean createPeopleBean = new CreatePeopleBean(((GetFriendBean.DataBean) adapter.getData().get(position)).getEmployeeName(), ((GetFriendBean.DataBean) adapter.getData().get(position)).getImUserId());
                  selectedPeople.add(createPeopleBean);
              }
              memberAdapter.notifyDataSetChanged();
              searchAdapter.notifyDataSetChanged();
              selectedAdapter.setNewData(selectedPeople);
              selectedAdapter.notifyDataSetChanged();
              if (selectedPeople.size() > 0) {
                  confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                  confirmButton.setText("确定·" + selectedPeople.size());
              } else {
                  confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                  confirmButton.setText("确定");
              }
          }
      });
      // Leaves the confirm button clickable once setup is done.
      confirmButton.setClickable(true);
  }



  /**
   * Each call replaces the search list with the server's results for the trimmed text. An empty
   * result only shows emptyLayout and leaves the other views as they were. Failures show a toast
   * and keep the previous results.
   */
  public void searchFriends(String search) {
    HttpGetMessage.getInstance().getfriends(userId, search, new ModelCallback<GetFriendBean>() {
      @Override
      public void onSuccess(GetFriendBean data) {
        if (data.getData().size() == 0) {
          emptyLayout.setVisibility(View.VISIBLE);
        } else {
            for (GetFriendBean.DataBean bean : data.getData()) {
                // Marks current group members so the search click handler ignores them, as the
                // contact list does.
                if (memberIds != null && memberIds.contains(bean.getImUserId())) {
                    bean.setIsclick(true);
                }
            }
          emptyLayout.setVisibility(View.GONE);
          searchRecyclerView.setVisibility(View.VISIBLE);
          contentScrollView.setVisibility(View.GONE);

          searchAdapter.setNewData(data.getData());
          searchAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onError(String errormessage) {
        ToastUtil.toastLongMessage(errormessage);
      }

      @Override
      public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
      }
    });

  }


  /**
   * Only request 201 with RESULT_OK and a non-null intent updates the stored and shown group name.
   * Other results leave it unchanged.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 201 && resultCode == RESULT_OK) {
          if (data != null) {
              groupName = data.getStringExtra("groupname");
              groupNameValue.setText(groupName);
          }
      }
  }


  /**
   * 关闭activity
   */
  private void closeActivity() {
    // Hides the keyboard before the screen closes.
    KeyboardUtil.hideKeyboard(this);
    finish();
  }

  /**
   * 清空搜索框文字
   */
  private void clearSearchText() {
    searchEditText.setText("");
  }

  /**
   * 打开我的收藏列表
   */
  private void openCollectSelection() {
    Intent intent = new Intent(PeopleGroupActivity.this, SelectMyCollectActivity.class);
    startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the selection when the screen is destroyed.
    selectedPeople.clear();
  }

  @Override
  public void onResume() {
    // Runs on every resume, including returns from the name editor and the collect list. It
    // redraws the selection, the button, and reloads the whole friend list.
    super.onResume();
      selectedAdapter.setNewData(selectedPeople);
      selectedAdapter.notifyDataSetChanged();
      memberAdapter.notifyDataSetChanged();
      searchAdapter.notifyDataSetChanged();
    if (selectedPeople.size() > 0) {
      confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
      confirmButton.setText("确定·" + selectedPeople.size());
    } else {
      confirmButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
      confirmButton.setText("确定");
    }
    // Loads friends grouped by acronym, using the ConstantUtil.ID preference as owner id.
    HttpGetMessage.getInstance().getfriends(ShareUtils.getString(this, ConstantUtil.ID, ""), new ModelCallback<MyFriendBean>() {
        @Override
        public void onSuccess(final MyFriendBean response) {
            // notSearchListLayout is shown only when the server returns no groups.
            if (response.getData().size() == 0) {
            notSearchListLayout.setVisibility(View.VISIBLE);
        } else {
            notSearchListLayout.setVisibility(View.GONE);
        }
            // Flattens the groups in order and stamps each friend with its group acronym. For
            // example, group A with 2 friends and group B with 3 give 5 rows, with B's first
            // friend at position 2.
            List<MyFriendBean.DataBeanX.DataBean> FirstContactList = new ArrayList<>();
            for (MyFriendBean.DataBeanX indexinfo : response.getData()) {
                for (int j = 0; j < indexinfo.getData().size(); j++) {
                    indexinfo.getData().get(j).setAcronym(indexinfo.getAcronym());
                    FirstContactList.add(indexinfo.getData().get(j));
                    if (memberIds != null && memberIds.contains(indexinfo.getData().get(j).getImUserId())) {
                        indexinfo.getData().get(j).setIsclick(true);
                    }
                }
            }
            // Index letters follow group order, with the fixed scroll-to-top entry inserted at
            // index 0.
            List<String> stringList = response.getData().stream().map(MyFriendBean.DataBeanX::getAcronym).collect(Collectors.toList());
            stringList.add(0, "\uD83D\uDD0D");
            String[] letters = stringList.toArray(new String[stringList.size()]);
            indexBar.setLetters(letters);
            // The bar shows only with more than 3 groups and more than 20 friends. For example, 4
            // groups with 21 friends show it, while 3 groups with 100 friends hide it.
            if (response.getData().size() > 3 && FirstContactList.size() > 20) {
                indexBar.setVisibility(View.VISIBLE);
            } else {
                indexBar.setVisibility(View.GONE);
            }
            groupNumText.setText(FirstContactList.size() + "个好友");
            memberAdapter.setNewData(FirstContactList);
            memberAdapter.notifyDataSetChanged();
            if (FirstContactList.size() > 0) {
                // Any earlier decoration at index 0 is removed first, so repeated resumes do not
                // stack decorations.
                FriendIndexDecoration decoration = new FriendIndexDecoration(FirstContactList, PeopleGroupActivity.this);
                if (memberRecyclerView.getItemDecorationCount() > 0) {
                    memberRecyclerView.removeItemDecorationAt(0);
                }
                memberRecyclerView.addItemDecoration(decoration);
            }
            // Posted so it runs after the current message, giving the list a chance to lay out the
            // new rows before they are measured.
            memberRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Offsets are rebuilt from scratch on each load, replacing the earlier map.
                    letterPositions = new HashMap<>();
                    letterPositions.clear();
                    // Adapter position of the current group's first friend. It advances by each
                    // group's size, so B follows A's 2 friends at position 2.
                    int runPosition = 0;
                    for (MyFriendBean.DataBeanX indexinfo : response.getData()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) memberRecyclerView.getLayoutManager();
                        // findViewByPosition returns null for rows that are not laid out. Such
                        // groups get no offset, so their letter does nothing.
                        View childView = layoutManager.findViewByPosition(runPosition);
                        // 锚点视图在屏幕上的纵坐标
                        int[] location = new int[2];
                        anchorView.getLocationOnScreen(location);
                        int anchorY = location[1];
                        if (childView != null) {
                            int top = layoutManager.getDecoratedTop(childView);
                            // For example, a decorated top of 120 with the anchor at screen Y 300
                            // stores 420 as the scroll offset.
                            int absoluteY = top + anchorY;
                            letterPositions.put(indexinfo.getAcronym(), absoluteY);
                        }
                        runPosition += indexinfo.getData().size();
                    }
                }
            });
        }

        // Load errors are ignored, leaving the previous list, index bar and offsets in place.
        @Override
        public void onError(String errormessage) {

        }

        @Override
        public void onFailure(String msg) {

        }
    });
  }
}
