/*
 * Shows a group tree where each child group reports how many dynamic items are chosen. Each child
 * row also has a set button, which posts a ClickEvent of type SETING_DYN carrying the bound node
 * on EventBus's default bus. Root rows act as headers, with a scene logo and a divider. Flattening
 * and expand/collapse come from TreeRecyclerAdapter, and this class only creates and fills the
 * holders.
 */
package app.adapter.v4;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.tree.Node;

import app.event.ClickEvent;

import java.util.List;

public class SetTreeAdapter<T> extends TreeRecyclerAdapter<T>{


    public SetTreeAdapter(RecyclerView mTree, Context context, List<T> datas, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        Log.d("dong", "mData--" + datas.toString());
    }

    @Override
    public RecyclerView.ViewHolder createNodeHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_tree, parent, false);
        return new SetTreeViewHolder(view);
    }

    @Override
    public void bindNode(Node node, int position,RecyclerView.ViewHolder holder) {
        MyGroupListBean.DataBean group = (MyGroupListBean.DataBean) node.getmData();
        SetTreeViewHolder viewHolder = (SetTreeViewHolder) holder;
        viewHolder.name.setText(node.getName());
        // The listener is replaced on every bind, so it always posts the node that is bound to the
        // holder right now. The event's second argument is null.
        viewHolder.setDynButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handling the event is left to whatever EventBus subscriber is registered for
                // ClickEvent.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.SETING_DYN, null, node));
            }
        });
        // Roots hide the count and the set button, so SETING_DYN events only come from child rows.
        if (node.isRoot()) {
            viewHolder.logo.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            // The right image is hidden for roots and for children alike.
            viewHolder.rightImage.setVisibility(View.GONE);
            viewHolder.dynamicNumber.setVisibility(View.GONE);
            viewHolder.setDynButton.setVisibility(View.GONE);
            viewHolder.name.setTextSize(16);
            viewHolder.name.getPaint().setFakeBoldText(true);
            // Same scene-to-logo mapping as SelectTreeAdapter. Unlisted codes show the custom logo.
            if (group.getBusinessScene()!=null){
                if (group.getBusinessScene().equals("1")){
                    viewHolder.logo.setImageResource(R.drawable.icon_toker);
                }else if (group.getBusinessScene().equals("2")){
                    viewHolder.logo.setImageResource(R.drawable.icon_manage);
                }else if (group.getBusinessScene().equals("3")){
                    viewHolder.logo.setImageResource(R.drawable.icon_members);
                }else if (group.getBusinessScene().equals("4")){
                    viewHolder.logo.setImageResource(R.drawable.icon_investment);
                }else if (group.getBusinessScene().equals("5")){
                    viewHolder.logo.setImageResource(R.drawable.icon_member);
                }else if (group.getBusinessScene().equals("11")){
                    viewHolder.logo.setImageResource(R.drawable.icon_finance);
                }else {
                    viewHolder.logo.setImageResource(R.drawable.icon_custom);
                }
            }else {
                viewHolder.logo.setImageResource(R.drawable.icon_custom);
            }
        } else {
            // INVISIBLE hides the logo but keeps its space in the row, unlike GONE.
            viewHolder.logo.setVisibility(View.INVISIBLE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.rightImage.setVisibility(View.GONE);
            viewHolder.dynamicNumber.setVisibility(View.VISIBLE);
            // The count is put into a fixed text, so a dynamic number of 3 shows 已选3项.
            viewHolder.dynamicNumber.setText("已选" + group.getDynamicNumber() + "项");
            viewHolder.setDynButton.setVisibility(View.VISIBLE);
            viewHolder.name.setTextSize(15);
            viewHolder.name.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Looks up the row's views once per inflated item_set_tree layout, for bindNode to reuse.
     */
    public class SetTreeViewHolder extends RecyclerView.ViewHolder {

        public TextView name,dynamicNumber,setDynButton;
        public ImageView rightImage;
        public ImageView logo;
        public View divider;

        public SetTreeViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemGroupNameTv);
            rightImage = itemView.findViewById(R.id.itemRightImage);
            logo = itemView.findViewById(R.id.iv_logo);
            divider =itemView.findViewById(R.id.view_line);
            dynamicNumber = itemView.findViewById(R.id.tv_dynamicNumber);
            setDynButton = itemView.findViewById(R.id.tv_set_dyn);
        }
    }
}
