/*
 * Binds a two-level tree of groups into swipeable rows. Root nodes are categories with a scene
 * icon, and child nodes are groups with a sync button that open the group's enterprise screen when
 * tapped. A row is inactive when its status is non-null and not "0". Inactive rows are grayed,
 * lose the sync button and answer taps with an expiry toast. The sync button runs a server member
 * check, which then opens either the member selection screen or a tip dialog. Deleting happens
 * inside the swipe menu and is reset when the menu closes, and a successful delete is posted on
 * EventBus.
 */
package app.adapter.v4;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.GroupEnterpriseActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupPerActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.tree.Node;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GroupTreeAdapter2<T> extends TreeRecyclerAdapter<T> {
    /**
     * The declared exceptions come from the TreeRecyclerAdapter constructor and pass straight to
     * the caller.
     */
    public GroupTreeAdapter2(RecyclerView mTree, Context context, List<T> mData, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, mData, defaultExpandLevel);
        Log.d("kai", "mData--" + mData.toString());
    }
    /**
     * Holds the dialog most recently built by showTip. The confirm button dismisses it through
     * this field.
     */
    public Dialog tipDialog;
    @Override
    public void bindNode(Node node, int position, RecyclerView.ViewHolder viewHolder) {
        // Each node's data must be a MyGroupListBean.DataBean and each holder must come from
        // createNodeHolder, otherwise these casts throw ClassCastException.
        MyGroupListBean.DataBean data = (MyGroupListBean.DataBean) node.getmData();
        NodeViewHolder nodeHolder = (NodeViewHolder) viewHolder;
        // Both branches set the same views' size, weight and visibility. Holders are reused
        // between root and child rows, so a row must not keep the other kind's look.
        if(node.isRoot()){
            nodeHolder.logoView.setVisibility(View.VISIBLE);
            nodeHolder.arrowView.setVisibility(View.VISIBLE);
            nodeHolder.lineView.setVisibility(View.VISIBLE);
            nodeHolder.nameView.setTextSize(16);
            nodeHolder.nameView.getPaint().setFakeBoldText(true);
            // A null scene or a non-null scene outside the listed values shows the custom icon.
            if (data.getBusinessScene() != null){
                if (data.getBusinessScene().equals("1")){
                    nodeHolder.logoView.setImageResource(R.drawable.icon_toker);
                }else if (data.getBusinessScene().equals("2")){
                    nodeHolder.logoView.setImageResource(R.drawable.icon_manage);
                }else if (data.getBusinessScene().equals("3")){
                    nodeHolder.logoView.setImageResource(R.drawable.icon_members);
                }else if (data.getBusinessScene().equals("4")){
                    nodeHolder.logoView.setImageResource(R.drawable.icon_investment);
                }else if (data.getBusinessScene().equals("5")){
                    nodeHolder.logoView.setImageResource(R.drawable.icon_member);
                }else if (data.getBusinessScene().equals("11")){
                    nodeHolder.logoView.setImageResource(R.drawable.icon_finance);
                }else {
                    nodeHolder.logoView.setImageResource(R.drawable.icon_custom);
                }
            }else {
                nodeHolder.logoView.setImageResource(R.drawable.icon_custom);
            }

        }else {
            nodeHolder.nameView.setTextSize(15);
            nodeHolder.nameView.getPaint().setFakeBoldText(false);
            nodeHolder.lineView.setVisibility(View.GONE);
            nodeHolder.arrowView.setVisibility(View.GONE);
            // INVISIBLE keeps the logo's space in the layout, while the line and arrow are removed
            // entirely.
            nodeHolder.logoView.setVisibility(View.INVISIBLE);
        }

        nodeHolder.nameView.setText(node.getName());
        // A null status counts as active. Active roots still hide the sync button, so it appears
        // only on active child rows.
        if (data.getStatus() != null && !data.getStatus().equals("0")){
            nodeHolder.nameView.setTextColor(context.getResources().getColor(R.color.add_firm_gray));
            nodeHolder.chartButton.setVisibility(View.GONE);
        }else {
            nodeHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_1f2329));
            if (node.isRoot()){
                nodeHolder.chartButton.setVisibility(View.GONE);
            }else {
                nodeHolder.chartButton.setVisibility(View.VISIBLE);
            }
        }
        // Tapping the name of an active root does nothing here. Only an active child opens
        // GroupEnterpriseActivity, with its node id passed as a string.
        nodeHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (node.isRoot()){
                  if (data.getStatus() != null && !data.getStatus().equals("0")){
                      ToastUtil.toastShortMessage("分类已过期");
                  }
              }else {
                  if (data.getStatus() != null && !data.getStatus().equals("0")){
                      ToastUtil.toastShortMessage("群组已过期");
                  }else {
                      Intent intent = new Intent(context, GroupEnterpriseActivity.class);
                      intent.putExtra("id", node.getId() + "");
                      intent.putExtra("name", node.getName());
                      context.startActivity(intent);
                  }

              }
            }
        });

        // Closing the menu applies the same sync-button rule as binding and restores the delete
        // label. This cancels a pending first tap on delete.
        nodeHolder.slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout viewContainer, boolean menuOpen) {
                if (!menuOpen){
                    //恢复原状
                    if (data.getStatus() != null && !data.getStatus().equals("0")){
                        nodeHolder.chartButton.setVisibility(View.GONE);
                    }else {
                        if (node.isRoot()){
                            nodeHolder.chartButton.setVisibility(View.GONE);
                        }else {
                            nodeHolder.chartButton.setVisibility(View.VISIBLE);
                        }
                    }
                    nodeHolder.deleteButton.setText("删除");
                }
            }
        });
        nodeHolder.chartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name without an opening parenthesis shows the tip instead of calling the
                // server. Either way, the swipe menu is closed.
                if (!node.getName().contains("(")){
                    showTip("当前群组下未监测企业，\n请您监测企业后再进行同步群聊");
                    nodeHolder.slideLayout.close();
                }else {
                    // The member check runs through a callback, so the menu closes before its
                    // result arrives.
                    startSync(GroupTreeAdapter2.this,String.valueOf(node.getId()),node.getName());
                    nodeHolder.slideLayout.close();
                }
            }
        });
        nodeHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting takes two taps. The first hides the sync button and asks for
                // confirmation, and the second sends the removal. Rows whose sync button is
                // already hidden (roots and inactive rows) delete on the first tap. Errors and
                // failures show their message.
                if (nodeHolder.chartButton.getVisibility() == View.GONE){
                    // The removal request sends the node id together with the row's sort and type
                    // values.
                    HttpGetMessage.getInstance().removeGroup(String.valueOf(node.getId()), data.getSort(), data.getType(), new ModelCallback<CardPrivacyBean>() {
                        @Override
                        public void onSuccess(CardPrivacyBean cardPrivacyBean) {
                            ToastUtil.toastLongMessage("删除成功");
                            // The adapter's own data is left unchanged. The event goes out on the
                            // default EventBus for whatever subscribes to it.
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_GROUP,null, ""));

                        }

                        @Override
                        public void onError(String err) {
                            ToastUtil.toastShortMessage(err);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastShortMessage(msg);
                        }
                    });
                }else {
                    // The hidden sync button is what makes the next tap delete, so its visibility
                    // serves as this row's confirmation state.
                    nodeHolder.chartButton.setVisibility(View.GONE);
                    nodeHolder.deleteButton.setText("确认删除");
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder createNodeHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_view, parent,false);
        return new NodeViewHolder(v);
    }

    /**
     * Looks up the row's views once at creation so that binding does not search for them again.
     */
    public class NodeViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView arrowView;
        public ImageView logoView;
        public View lineView;
        public SlideLayout slideLayout;
        public Button chartButton;
        public Button deleteButton;
        public NodeViewHolder(View itemView){
            super(itemView);
            nameView = itemView.findViewById(R.id.itemGroupNameTv);
            arrowView = itemView.findViewById(R.id.itemRightImage);
            logoView = itemView.findViewById(R.id.iv_logo);
            lineView = itemView.findViewById(R.id.view_line);
            slideLayout = itemView.findViewById(R.id.slidelayout);
            chartButton = itemView.findViewById(R.id.btn_chart);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }
    /**
     * The member selection screen opens only from the success callback. An error that contains the
     * no-members text shows a tip. Other errors are dropped, and failures show their message.
     */
    public final void checkUserExist(String id, String name) {
        HttpGetMessage.getInstance().checkUserExistInEntUnderGroup(id, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean cardPrivacyBean) {
                // The group id and name travel to the selection screen as the groupId and
                // groupName extras.
                Intent intent = new Intent(context, SelectGroupPerActivity.class);
                intent.putExtra("groupId",id);
                intent.putExtra("groupName",name);
                context.startActivity(intent);
            }

            @Override
            public void onError(String err) {
                // The no-members case is recognised only by this substring of the error text.
                if (err.contains("群组下所有企业无成员")){
                    //弹框提示
                    showTip("当前群组下监测企业无任何企业成员，\n暂时无法同步群聊");

                }


            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });

    }
    /**
     * 提示框
     */
    public void showTip(String powerName) {
        View viewTip = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip,
                null);
        // Each call builds a new dialog and replaces the one held in tipDialog.
        tipDialog = new Dialog(context, R.style.no_animation_dialog);
        tipDialog.setContentView(viewTip);
        tipDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = tipDialog.getWindow()
                .getAttributes();
        // The dialog is three quarters of the screen width; for example, 1080 px gives 810 px.
        // Multiplying before dividing keeps integer math from losing the fraction early.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        tipDialog.getWindow().setAttributes(lp);
        TextView textView = viewTip.findViewById(R.id.tv_delete_record);
        textView.setText(powerName);
        Button canbel = viewTip.findViewById(R.id.btn_cancel);
        // Only the confirm button is shown, so the tip works as a one-button notice.
        canbel.setVisibility(View.GONE);
        Button confirm = viewTip.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whatever tipDialog holds at tap time, which is the latest dialog built
                // by showTip.
                getTipDialog(GroupTreeAdapter2.this).dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * Static access to the tipDialog field, used by the confirm listener.
     */
    public static Dialog getTipDialog(GroupTreeAdapter2 groupTreeAdapter2) {
        return groupTreeAdapter2.tipDialog;
    }

    /**
     * Runs the member check on the given adapter. The chart button calls it with this adapter and
     * the node's id and name.
     */
    public  static void startSync(GroupTreeAdapter2 groupTreeAdapter2, String id, String name) {
        groupTreeAdapter2.checkUserExist(id,name);
    }
}
