/*
 * Shows the user's cards in a two-column grid and reloads the list from the server each time the
 * fragment resumes, and again 500 ms after a WEBVIEW_CARD click event. After each load, one extra
 * entry is appended at the end of the server data. Clicking a card's save child opens a
 * ForwardDialog built from that card. Long-pressing a card starts a drag and shows its delete
 * view. A swipe that requests deletion asks for confirmation in a shared static dialog, then calls
 * delvcard and reloads the list on success by calling onResume().
 */
package app.forward;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.AiCardBean;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.MsgAiBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import app.adapter.AiCardAdapter;
import app.base.BaseFragment;
import app.contact.SwipeToDeleteCallback;
import app.event.ClickEvent;

public class AiCardFragment extends BaseFragment {
    /**
     * Set up in setView; replaced wholesale with setNewData whenever the list is fetched.
     */
    public AiCardAdapter adapter;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    /**
     * Static, so one dialog reference is shared by every instance and by showClearHistoryDialog
     * callers anywhere.
     */
    public static AlertDialog dialog;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_a_icard;
    }

    @Override
    public void setView(View view) {
        Window window = getActivity().getWindow();
        // The flag is set on the host activity's window, so hardware acceleration applies to the
        // whole activity, not only to this fragment's views.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        View layout = view.findViewById(R.id.del_layout);
        recyclerView = view.findViewById(R.id.recyc);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AiCardAdapter();
        recyclerView.setAdapter(adapter);
        scrollView = view.findViewById(R.id.scroll);

        // The same callback drives swipe gestures and the long-press drag below; its listener is
        // attached further down in this method.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(adapter);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The card is read before the view id is checked, so every click resolves
                // adapter.getData().get(position), even on ids that are not handled.
                AiCardBean.DataBean dataBean = (AiCardBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.save:
                        //保存
                        CardHolderBean.DataBean dataBean1=new CardHolderBean.DataBean();
                        // Copies the card's identity and contact fields, fills the owner avatar
                        // and nickname from stored preferences (defaulting to ""), and leaves dept
                        // and email empty.
                        dataBean1.setPost(dataBean.getPost());
                        dataBean1.setOrgName(dataBean.getOrgName());
                        dataBean1.setAvatar(dataBean.getAvatar());
                        dataBean1.setUserId(dataBean.getUserId());
                        dataBean1.setUserCenterAvatar(ShareUtils.getString(getContext(), ConstantUtil.USER_IMG,""));
                        dataBean1.setId(dataBean.getId());
                        dataBean1.setNickName(ShareUtils.getString(getContext(),ConstantUtil.USER_NAME,""));
                        dataBean1.setDept("");
                        dataBean1.setEmail("");
                        dataBean1.setPhone(dataBean.getPhone());
                        dataBean1.setAddress(dataBean.getAddress());
                        dataBean1.setUserName(dataBean.getUserName());
                        // Marks the forwarded card as opened ("1") and as the user's own (1)
                        // before handing it to the dialog under the "card" key.
                        dataBean1.setIfOpened("1");
                        dataBean1.setIfMyself(1);
                        dataBean1.setType(dataBean.getItemType());
                        ForwardDialog dialog = ForwardDialog.newInstance("card", dataBean1);
                        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
                        break;
                }

            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Looks up the holder from the pressed view so the drag can be started on exactly
                // that row.
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                int cardStyle = ((AiCardBean.DataBean) adapter.getData().get(position)).getCardStyle();
                // A card whose style is 5 gets no drag and no delete view; every other card does
                // both.
                if (cardStyle != 5) {
                    itemTouchhelper.startDrag(vh);
                    AiCardFragment.this.adapter.getViewByPosition(position, R.id.del).setVisibility(View.VISIBLE);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        swipeToDeleteCallback.setSwipeListener(new SwipeToDeleteCallback.SwipeListener() {
            @Override
            public void onSwipeReset() {

            }

            @Override
            public void setButtonsVisible(boolean isOpen) {
                if (isOpen) {
                    // Slides the delete layout up by its own height in 100 ms; with a height of
                    // 120 the layout goes from 0 to -120.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0, 0 - layout.getHeight());
                    animator.setDuration(100);
                    animator.start();
                    // With fewer than ten entries, the child view at index size-1 is hidden while
                    // the buttons are shown. For example, with 4 entries, child 3 is hidden.
                    if (adapter.getData().size() < 10) {
                        View itemView = recyclerView.getChildViewHolder(recyclerView.getChildAt(adapter.getData().size() - 1)).itemView;
                        itemView.setVisibility(View.GONE);
                    }
                } else {
                    // Animates from the current offset down by one height, so an open followed by
                    // a close returns the layout to 0 (for example -120 back to 0).
                    ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", layout.getTranslationY(), layout.getTranslationY() + layout.getHeight());
                    animator.setDuration(100);
                    animator.start();
                    // Restores the child view hidden when the buttons opened, using the same
                    // size-based index.
                    if (adapter.getData().size() < 10) {
                        View itemView = recyclerView.getChildViewHolder(recyclerView.getChildAt(adapter.getData().size() - 1)).itemView;
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSwipeDeleteRequested(boolean deleted, final int position) {
                // Only an actual delete request opens the confirmation. Other swipe outcomes leave
                // the list unchanged.
                if (deleted) {
                    showClearHistoryDialog("确认删除名片？", getContext(), new PopUtil.Confirm() {

                        @Override
                        public void cancle() {
                            // Cancelling makes the swiped row's view visible again, because
                            // nothing was deleted.
                            View itemView = recyclerView.getChildViewHolder(recyclerView.getChildAt(position)).itemView;
                            itemView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void dothing() {
                            // Here `adapter` is the fragment's typed AiCardAdapter field, so
                            // getId() is read from the card without a cast. The id is read at
                            // confirm time, using the swipe's position.
                            HttpGetMessage.getInstance().delvcard(adapter.getData().get(position).getId(), new ModelCallback<MsgAiBean>() {
                                @Override
                                public void onError(String error) {
                                    ToastUtil.toastLongMessage(error);
                                    // Error and failure show the message and make the row visible
                                    // again, so the card stays on screen when deletion does not go
                                    // through.
                                    View itemView = recyclerView.getChildViewHolder(recyclerView.getChildAt(position)).itemView;
                                    itemView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onFailure(String error) {
                                    ToastUtil.toastLongMessage(error);
                                    View itemView = recyclerView.getChildViewHolder(recyclerView.getChildAt(position)).itemView;
                                    itemView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onSuccess(MsgAiBean msgAiBean) {
                                    View itemView = recyclerView.getChildViewHolder(recyclerView.getChildAt(position)).itemView;
                                    itemView.setVisibility(View.VISIBLE);
                                    // Calls onResume() directly to refetch the list, so the
                                    // deleted card disappears once the server data arrives.
                                    onResume();
                                }
                            });
                        }
                    });

                }
            }
        });

    }

    /**
     * Builds, shows and wires a confirmation dialog whose buttons call cancle() or dothing() on
     * the given Confirm.
     */
    public static void showClearHistoryDialog(String toastStr, Context context, PopUtil.Confirm confirm) {
        //创建自定义布局
        if (null != dialog && dialog.isShowing()) return;
        View dialogView = LayoutInflater.from(context).inflate(context.getResources().getLayout(R.layout.dialog_clear_history), null, false);
        ((TextView) dialogView.findViewById(R.id.tv_delete_record)).setText(toastStr);
        //查找控件
        Button cancel = dialogView.findViewById(R.id.btn_cancel);
        Button confirm_btn = dialogView.findViewById(R.id.btn_confirm);
        //通过 dialog 找到 window, 设置 window 背景透明
        dialog = new AlertDialog.Builder(context).create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialogView);
        dialog.show();
        // Width is 70% of the screen, sized after show(); on a 1080 px wide screen that is (int)
        // 756.0 = 756 px, and the height wraps the content.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(context) * .7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(cancel, () -> {
            // Each button dismisses first, so the dialog is closed before the caller's callback
            // runs.
            dialog.dismiss();
            confirm.cancle();
        });
        RxViewUtil.RxViewOnclick(confirm_btn, () -> {
            dialog.dismiss();
            confirm.dothing();
        });
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // Only WEBVIEW_CARD events trigger a refetch; other types are handled by the base class
        // alone.
        if (event.type == ClickEvent.EventType.WEBVIEW_CARD) {
                /**
                 * 延时操作
                 */
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        HttpGetMessage.getInstance().getvcardlist(new ModelCallback<AiCardBean>() {
                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }

                            @Override
                            public void onSuccess(AiCardBean aiCardBean) {
                                // Scrolls back to the top so the refreshed list is seen from its
                                // first card.
                                scrollView.smoothScrollTo(0, 0);
                                // Appends the extra entry after the server data, so it is always
                                // last in the adapter. If getData() returned null this would
                                // throw.
                                aiCardBean.getData().add(new AiCardBean.DataBean("", "", 5,0,0));
                                adapter.setNewData(aiCardBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }, 500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the direct call after a delete, fetches the whole list again and
        // replaces the adapter data.
        HttpGetMessage.getInstance().getvcardlist(new ModelCallback<AiCardBean>() {
            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onSuccess(AiCardBean aiCardBean) {
                // Same trailing extra entry as in the delayed refresh, so both load paths give the
                // adapter the same shape.
                aiCardBean.getData().add(new AiCardBean.DataBean("", "", 5,0,0));
                adapter.setNewData(aiCardBean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setDate() {

    }
}
