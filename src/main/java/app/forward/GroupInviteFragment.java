/*
 * Shows the signed-in user's group-chat invitations as a list that can be pulled to refresh and
 * extended with load-more. Pages of 10 come from creategroupchatrecord, keyed by the stored
 * ConstantUtil.ID. setView binds the views, and setDate builds the adapter, makes the first
 * request and registers the refresh, load-more and row-button listeners. All three use these
 * views, so setDate depends on setView having run first. The page field is shared by refresh,
 * load-more and the reload after an invitation is accepted. A row's buttons accept an invitation
 * (then open the group chat and reload page 1), delete it, or open a card screen for the other
 * party.
 */
package app.forward;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.GroupMsgBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import app.adapter.GroupInviteAdapter;
import app.base.BaseFragment;

public class GroupInviteFragment extends BaseFragment{

    private RecyclerView recyclerView;
    private GroupInviteAdapter adapter;
    private ImageView findFriendView;
    /**
     * The next page number for load-more. The first load asks for page "1" directly and leaves
     * this field as it is; the reload after accepting sets it back to 1.
     */
    private int page=1;
    /**
     * Shown or hidden in step with emptyLayout: every branch below sets one to VISIBLE and the
     * other to GONE, depending on whether any records are left.
     */
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout emptyLayout;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_new_friend;
    }

    @Override
    public void setView(View inflate) {
        findFriendView=inflate.findViewById(R.id.find_friend);
        recyclerView=inflate.findViewById(R.id.list_recyc);
        // The classic header and footer supply the indicators that the refresh and load-more
        // listeners registered in setDate later finish or stop.
        refreshLayout = inflate.findViewById(com.minminaya.R.id.bottom);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // The empty-state layout and its text view come from the inflated layout; the text is
        // replaced with a message about having no group invitations.
        emptyLayout=inflate.findViewById(R.id.not_search);
        TextView textView = inflate.findViewById(R.id.not_search_txt);
        textView.setText("你还有没有任何群聊邀请~");
    }

    @Override
    public void setDate() {
        adapter=new GroupInviteAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // First load, not started by the refresh layout, so there is no indicator to finish. Page
        // and size go as strings, the user id defaults to "" when nothing is stored, and page "1"
        // is sent without touching the page field.
        HttpGetMessage.getInstance().creategroupchatrecord(ShareUtils.getString(getContext(), ConstantUtil.ID,""), "1", "10", new ModelCallback<GroupMsgBean>() {
            @Override
            public void onSuccess(GroupMsgBean bean) {
                // A first page with zero records swaps the list area for emptyLayout; otherwise
                // the list area is shown.
                if (bean.getData().getRecords().size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                // setNewData replaces whatever the adapter held, so a repeated load never
                // duplicates rows.
                adapter.setNewData(bean.getData().getRecords());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // Reset before the request so that the next load-more asks for page 2 no matter
                // how far the user had scrolled.
                page = 1;
                HttpGetMessage.getInstance().creategroupchatrecord(ShareUtils.getString(getContext(), ConstantUtil.ID,""), page + "", "10", new ModelCallback<GroupMsgBean>() {
                    @Override
                    public void onSuccess(GroupMsgBean bean) {
                        if (bean.getData().getRecords().size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // The int overload of finishRefresh ends the header animation after a 100
                        // ms delay.
                        refreshLayout.finishRefresh(100);
                        adapter.setNewData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        // Marks the refresh as failed. page stays at 1 and the old rows stay in
                        // the adapter.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }
                });

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. After the first load page is 1, so the first
                // load-more asks for "2", the next for "3", and so on.
                page++;
                HttpGetMessage.getInstance().creategroupchatrecord(ShareUtils.getString(getContext(), ConstantUtil.ID,""), page + "", "10", new ModelCallback<GroupMsgBean>() {
                    @Override
                    public void onSuccess(GroupMsgBean bean) {
                        // An empty page switches the footer to its no-more-data state and adds
                        // nothing. page keeps the incremented value.
                        if (bean.getData().getRecords().size() <= 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        refreshLayout.finishLoadMore();
                        adapter.addData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        // Rolls the increment back so a retry asks for the same page. For example,
                        // a failed request for page 3 returns page to 2, and the next pull asks
                        // for 3 again.
                        page--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The send_card button accepts the invitation. The record id from the row is what
                // confirmJoinGroupChat receives.
                if (view.getId()==R.id.send_card){
                    HttpGetMessage.getInstance().confirmJoinGroupChat(((GroupMsgBean.DataBean.RecordsBean)baseAdapter.getData().get(position)).getId(), new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean bean1) {
                            ToastUtil.toastLongMessage("已接受");
                            // The chat is opened from the group id and group name of the row at
                            // the clicked position, read from the adapter after the server has
                            // confirmed.
                            ContactUtils.startChatActivity(((GroupMsgBean.DataBean.RecordsBean)baseAdapter.getData().get(position)).getGroupId(), 2, ((GroupMsgBean.DataBean.RecordsBean)baseAdapter.getData().get(position)).getGroupName(), "1");
                            // Reloads page 1 after accepting so the list reflects the server's
                            // current records.
                            HttpGetMessage.getInstance().creategroupchatrecord(ShareUtils.getString(getContext(), ConstantUtil.ID,""), "1", "10", new ModelCallback<GroupMsgBean>() {
                                @Override
                                public void onSuccess(GroupMsgBean bean) {
                                    if (bean.getData().getRecords().size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    }
                                    // Reset only once the reload succeeds, so later load-more
                                    // requests continue from page 2 of the new list.
                                    page = 1;
                                    adapter.setNewData(bean.getData().getRecords());
                                    adapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }else if (view.getId()==R.id.group_item_layout){
                    // clicking the item itself does nothing
                }else if (view.getId() == R.id.delect){
                    // The record is captured before the request. The success callback then finds
                    // its row again by the record instead of by the clicked position, which may
                    // have changed while the delete was in flight.
                    GroupMsgBean.DataBean.RecordsBean deletedRecord = (GroupMsgBean.DataBean.RecordsBean)baseAdapter.getData().get(position);
                    HttpGetMessage.getInstance().deleteByIds(deletedRecord.getId(), new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean bean) {
                            // The row is removed at its current position only after the server reports
                            // success. The empty check below uses what is left in the adapter.
                            int index = adapter.getData().indexOf(deletedRecord);
                            // indexOf returns -1 when the record is no longer in the adapter, for
                            // example after a refresh replaced the data; then nothing is removed.
                            if (index >= 0) {
                                adapter.removeAt(index);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty adapter after removal swaps in emptyLayout, with the same
                            // rule the loads use.
                            if (adapter.getData().size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }else if (view.getId() == R.id.user_icon || view.getId() == R.id.user_name || view.getId() == R.id.user_firm){
                    // The icon, name and firm views all open the same card screen for this row's
                    // record.
                    GroupMsgBean.DataBean.RecordsBean recordsBean = (GroupMsgBean.DataBean.RecordsBean)baseAdapter.getData().get(position);
                    String creatorImUserId = recordsBean.getCreatorImUserId();
                    // The user id stored under ConstantUtil.USER_ID, not ConstantUtil.ID, is what
                    // gets compared with the creator's IM user id.
                    String usId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID,"");
                    Intent intent = new Intent(getActivity(), SCardActivity.class);
                    // When the signed-in user created the invitation, the card shows the invitee.
                    // Otherwise it shows the creator, the person who sent it.
                    if(creatorImUserId.equals(usId)){
                        intent.putExtra("userid",recordsBean.getInviteeImUserId());
                    }else{
                        intent.putExtra("userid",creatorImUserId);
                    }
                    // The title combines the inviter's nickname and the group name into a line
                    // telling the user they were invited to join that group.
                    intent.putExtra("title",recordsBean.getNickName()+":邀请您加入群聊“"+recordsBean.getGroupName()+"“,进入可查看详情");
                    startActivity(intent);
                }
            }
        });
    }
}
