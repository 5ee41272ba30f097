/*
 * Shows a tree of categories (root rows) and groups (non-root rows) in a RecyclerView on top of
 * TreeRecyclerAdapter, and opens the dialogs that rename, create and delete them. bindNode styles
 * each row from its Node and the MyGroupListBean.DataBean it carries, then attaches click
 * listeners that open one of three dialogs. Each dialog calls HttpGetMessage and, on success,
 * posts a ClickEvent on the default EventBus: UPDATE_NAME after a rename or create, CANCEL_GROUP
 * after a delete. The adapter never edits its own data, so the tree only changes when a subscriber
 * to those events reloads it.
 */
package app.adapter.v4;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.NewBuildGroupBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.tree.Node;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GroupTreeAdapter<T> extends TreeRecyclerAdapter<T> {
    /**
     * Each showTipDialog call replaces this with a new dialog; the button listeners read the field
     * when clicked, so they dismiss the most recently built delete dialog.
     */
    private Dialog tipDialog;
    /**
     * Holds the latest create dialog in the same way, replaced on each showBuildDialog call.
     */
    private Dialog buildDialog;
    /**
     * Holds the latest rename dialog, replaced on each showEditDialog call and dismissed only
     * after a successful update or a cancel.
     */
    private Dialog editDialog;

    /**
     * The log call runs datas.toString() after the superclass constructor, so a null list throws
     * NullPointerException at this point.
     */
    public GroupTreeAdapter(RecyclerView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        Log.d("nova", "mData--" + datas.toString());
    }

    @Override
    public void bindNode(Node node, int position, RecyclerView.ViewHolder viewHolder) {
        // Every node payload must be a MyGroupListBean.DataBean, or this cast throws
        // ClassCastException.
        MyGroupListBean.DataBean dataBean = ((MyGroupListBean.DataBean) node.getmData());

        // The cast holds because createNodeHolder only ever returns GroupNodeHolder instances.
        final GroupNodeHolder groupHolder = (GroupNodeHolder) viewHolder;
        groupHolder.nameText.setText(node.getName());

        // A status that is non-null and not "0" marks an expired item; it is drawn in gray, cannot
        // get new groups and cannot be edited (see the name click handler).
        if (dataBean.getStatus() != null && !dataBean.getStatus().equals("0")) {
            groupHolder.nameText.setTextColor(context.getResources().getColor(R.color.add_firm_gray));
        } else {
            groupHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_1f2329));
        }

        // Holders are recycled between root and non-root rows, so both branches set the
        // visibility, text size and boldness they rely on.
        if (node.isRoot()) {
            groupHolder.logoIcon.setVisibility(View.VISIBLE);
            groupHolder.addText.setVisibility(View.VISIBLE);
            groupHolder.dragIcon.setVisibility(View.VISIBLE);
            groupHolder.divider.setVisibility(View.VISIBLE);
            groupHolder.deleteIcon.setVisibility(View.VISIBLE);

            groupHolder.nameText.setTextSize(16);
            groupHolder.nameText.getPaint().setFakeBoldText(true);

            // Overrides the VISIBLE set just above, so an expired category shows no add button.
            if (dataBean.getStatus() != null && !dataBean.getStatus().equals("0")) {
                groupHolder.addText.setVisibility(View.GONE);
            } else {
                groupHolder.addText.setVisibility(View.VISIBLE);
            }

            // Scene codes 1 to 5 and 11 each map to an icon. Any other non-null code falls back
            // to the custom icon. A null code means a custom category.
            if (dataBean.getBusinessScene() != null) {
                if (dataBean.getBusinessScene().equals("1")) {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_toker);
                } else if (dataBean.getBusinessScene().equals("2")) {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_manage);
                } else if (dataBean.getBusinessScene().equals("3")) {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_members);
                } else if (dataBean.getBusinessScene().equals("4")) {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_investment);
                } else if (dataBean.getBusinessScene().equals("5")) {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_member);
                } else if (dataBean.getBusinessScene().equals("11")) {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_finance);
                } else {
                    groupHolder.logoIcon.setImageResource(R.drawable.icon_custom);
                }
            } else {
                groupHolder.logoIcon.setImageResource(R.drawable.icon_custom);
            }
        } else {
            // Non-root rows reuse the logo slot as their delete button. The delete icon is
            // INVISIBLE rather than GONE, so it still takes up its space in the row.
            groupHolder.dragIcon.setVisibility(View.GONE);
            groupHolder.divider.setVisibility(View.GONE);
            groupHolder.addText.setVisibility(View.GONE);
            groupHolder.logoIcon.setImageResource(R.drawable.icon_manger_del);
            groupHolder.deleteIcon.setVisibility(View.INVISIBLE);

            groupHolder.nameText.setTextSize(15);
            groupHolder.nameText.getPaint().setFakeBoldText(false);
        }

        if (node.isRoot()) {
            // Clears any listener left from a non-root row that used this holder; without it, a
            // recycled root row's logo would still open the delete dialog.
            groupHolder.logoIcon.setOnClickListener(null);
            groupHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting a category sends the node id with the row's sort and type to
                    // removeGroup through the confirmation dialog.
                    showTipDialog("删除分类将同步删除该分类下群组及企业，\n确认删除当前分类吗？", String.valueOf(node.getId()), dataBean.getSort(), dataBean.getType());
                }
            });
        } else {
            groupHolder.logoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog("删除群组将同步删除该群组下企业，\n确认删除当前群组吗？", String.valueOf(node.getId()), dataBean.getSort(), dataBean.getType());
                }
            });
        }

        groupHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group or category is chosen by node.getIcon() == -1, not by isRoot(). Either way
                // an expired item only shows a toast.
                if (node.getIcon() == -1) {
                    if (dataBean.getStatus() != null && !dataBean.getStatus().equals("0")) {
                        ToastUtil.toastShortMessage("群组已过期，不可编辑");
                    } else {
                        String firstStr = node.getName();
                        // For a group, the text before the first "(" is passed on as its current
                        // name, e.g. "Sales(12)" becomes "Sales". A name starting with "(" becomes
                        // the empty string.
                        if (firstStr.contains("(")) {
                            firstStr = firstStr.substring(0, firstStr.indexOf("("));
                        }
                        showEditDialog("编辑群组", String.valueOf(node.getId()), String.valueOf(dataBean.getParentId()), dataBean.getType(), firstStr);
                    }
                } else {
                    if (dataBean.getStatus() != null && !dataBean.getStatus().equals("0")) {
                        ToastUtil.toastShortMessage("分类已过期，不可编辑");
                    } else {
                        // A category keeps its full node name, with no bracket trimming.
                        showEditDialog("编辑分类", String.valueOf(node.getId()), String.valueOf(dataBean.getParentId()), dataBean.getType(), node.getName());
                    }
                }
            }
        });

        groupHolder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("nova,", "size---" + dataBean.getChildren().size());
                // The new group gets order children + 1 (3 existing children give 4), type 2 and
                // this node's id as parent. getChildren() must not be null here.
                showBuildDialog("新建群组", String.valueOf(node.getId()), dataBean.getChildren().size() + 1, 2);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createNodeHolder(ViewGroup viewGroup, int viewType) {
        // All view types inflate the same row layout; bindNode alone makes root and non-root rows
        // look different.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manger_tree, viewGroup, false);
        return new GroupNodeHolder(view);
    }

    /**
     * Caches the row's views once per inflated layout so bindNode does not repeat the findViewById
     * calls.
     */
    public class GroupNodeHolder extends RecyclerView.ViewHolder {
        public TextView nameText;//组名称
        public ImageView dragIcon;//向上向下拖拽
        public ImageView logoIcon;
        public View divider;//竖线
        public TextView addText;//添加
        public ImageView deleteIcon;//删除
        public TextView newBuildText;

        public GroupNodeHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.itemGroupNameTv);
            dragIcon = itemView.findViewById(R.id.iv_drag);
            logoIcon = itemView.findViewById(R.id.iv_logo);
            divider = itemView.findViewById(R.id.view_line);
            addText = itemView.findViewById(R.id.tv_add);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            newBuildText = itemView.findViewById(R.id.tv_new_builid);
        }
    }

    /**
     * 重命名
     **/
    private void showEditDialog(String header, String id, String parentId, String type, String name) {
        // A new dialog and view are built on every call, so no text or error state carries over
        // from an earlier edit.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_build, null);
        editDialog = new Dialog(context, R.style.no_animation_dialog);
        editDialog.setContentView(view);
        editDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = editDialog.getWindow().getAttributes();
        // The dialog is three quarters of the screen width in pixels, with integer division, e.g.
        // 1080 gives 810.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        editDialog.getWindow().setAttributes(layoutParams);
        TextView title = view.findViewById(R.id.tv_new_builid);
        title.setText(header);

        EditText editText = view.findViewById(com.minminaya.R.id.edit_query);
        TextView errorTip = view.findViewById(R.id.tv_error_tip);
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so only a truly empty field counts as empty. A name
                // equal to the current one is refused locally, with the wording chosen by type "1"
                // (category) versus anything else (group).
                if (editText.getText().toString().equals("")) {
                    errorTip.setVisibility(View.VISIBLE);
                    errorTip.setText("群组名称不能为空");
                } else if (editText.getText().toString().equals(name)) {
                    errorTip.setVisibility(View.VISIBLE);
                    if (type.equals("1")) {
                        errorTip.setText("【" + name + "】分类已经存在");
                    } else {
                        errorTip.setText("【" + name + "】群组已经存在");
                    }
                } else {
                    // On error or failure the dialog stays open with the message in errorTip, so
                    // the user can change the name and confirm again.
                    HttpGetMessage.getInstance().updateGroupName(id, editText.getText().toString(), parentId, type, new ModelCallback<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean data) {
                            ToastUtil.toastShortMessage("修改成功");
                            // Subscribers to UPDATE_NAME are expected to reload the tree. This
                            // adapter changes nothing itself.
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.UPDATE_NAME, null, ""));
                            errorTip.setVisibility(View.GONE);
                            // Only a successful update closes the dialog from the confirm path.
                            editDialog.dismiss();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            errorTip.setVisibility(View.VISIBLE);
                            errorTip.setText(errorMsg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            errorTip.setVisibility(View.VISIBLE);
                            errorTip.setText(errorMsg);
                        }
                    });
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        editDialog.show();
    }

    /**
     * 创建
     **/
    private void showBuildDialog(String header, String parentId, int order, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_build, null);
        buildDialog = new Dialog(context, R.style.no_animation_dialog);
        buildDialog.setContentView(view);
        buildDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = buildDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        buildDialog.getWindow().setAttributes(layoutParams);
        TextView title = view.findViewById(R.id.tv_new_builid);
        title.setText(header);

        EditText editText = view.findViewById(com.minminaya.R.id.edit_query);
        TextView errorTip = view.findViewById(R.id.tv_error_tip);
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the edit dialog, an empty name is reported by a toast, and no
                // duplicate-name check is done before the request.
                if (editText.getText().toString().equals("")) {
                    ToastUtil.toastLongMessage("群组名称不能为空");
                } else {
                    // Arguments go in the order order, name, parentId, type; bindNode passes type
                    // 2 for a new group.
                    HttpGetMessage.getInstance().buildGroupOrType(order, editText.getText().toString(), parentId, type, new ModelCallback<NewBuildGroupBean>() {
                        @Override
                        public void onSuccess(NewBuildGroupBean data) {
                            Log.i("nova","data---"+data.getData().toString());

                            ToastUtil.toastLongMessage("创建成功");
                            // A successful create reuses the UPDATE_NAME event, so the same
                            // subscriber refresh covers both renames and creates.
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.UPDATE_NAME, null, ""));
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastShortMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtil.toastShortMessage(errorMsg);
                        }
                    });
                    // The dialog closes as soon as the request is sent, before any result arrives.
                    // An error or failure then appears only as a short toast.
                    buildDialog.dismiss();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildDialog.dismiss();
            }
        });
        buildDialog.show();
    }

    /**
     * 删除
     **/
    private void showTipDialog(String header, String id, String sort, String type) {
        // Confirming sends removeGroup and closes the dialog at once; the outcome is reported only
        // through toasts and the CANCEL_GROUP event.
        View tipView = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null);
        tipDialog = new Dialog(context, R.style.no_animation_dialog);
        tipDialog.setContentView(tipView);
        tipDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = tipDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        tipDialog.getWindow().setAttributes(layoutParams);
        TextView tip = tipView.findViewById(R.id.tv_delete_record);
        // The header carries the whole warning text, including its line break, for either a
        // category or a group.
        tip.setText(header);
        Button cancelBtn = tipView.findViewById(R.id.btn_cancel);
        Button confirmBtn = tipView.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpGetMessage.getInstance().removeGroup(id, sort, type, new ModelCallback<CardPrivacyBean>() {
                    @Override
                    public void onSuccess(CardPrivacyBean data) {
                        ToastUtil.toastLongMessage("删除成功");
                        // Only a successful delete produces a CANCEL_GROUP ClickEvent. Both error
                        // callbacks show the message in a toast.
                        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_GROUP, null, ""));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastShortMessage(errorMsg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.toastShortMessage(errorMsg);
                    }
                });
                // Runs right after the request is issued, not in the callbacks, so the dialog is
                // gone before the server answers.
                tipDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }
}
