/*
 * Shows a group tree with a tri-state checkbox on each node, on top of the row flattening done by
 * TreeRecyclerAdapter. Checkbox states live in selectionStates, keyed by node id. A click toggles
 * the node's state, then pushes it down to the node's children or, for a leaf, works out its
 * parent's state from the sibling counts. After that every row is redrawn. mode decides whether
 * checkboxes appear at all, getSelectedIds reads the result, and resetSelection seeds the states.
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

import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.tree.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectTreeAdapter<T> extends TreeRecyclerAdapter<T>{

    /**
     * Values: 0 unselected, 1 selected, 2 partly selected. A click compares the clicked node's
     * stored Integer with 0, so the node's id needs an entry before its checkbox is clicked;
     * resetSelection can set those entries.
     */
    public HashMap<String,Integer> selectionStates = new HashMap<>();
    public List<T> items = new ArrayList<>();
    /**
     * 0 hides every checkbox; any other value shows names, with each checkbox's visibility set by
     * the group's status and children.
     */
    public int mode;

    public SelectTreeAdapter(RecyclerView mTree, Context context, List<T> datas, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        Log.d("mData--",datas.toString());
    }

    @Override
    public RecyclerView.ViewHolder createNodeHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_view, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void bindNode(Node node, int position,RecyclerView.ViewHolder holder) {
        MyGroupListBean.DataBean group = (MyGroupListBean.DataBean) node.getmData();
        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        // Roots are styled as headers, with a logo chosen by business scene, the right image, a
        // divider and a bold 16sp name. Child rows hide these and use a 15sp plain name.
        if (node.isRoot()) {
            viewHolder.logo.setVisibility(View.VISIBLE);
            viewHolder.rightImage.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.name.setTextSize(16);
            viewHolder.name.getPaint().setFakeBoldText(true);
            // A null scene or a code other than those listed gets the custom icon.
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
            viewHolder.rightImage.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.logo.setVisibility(View.INVISIBLE);
            viewHolder.name.setTextSize(15);
            viewHolder.name.getPaint().setFakeBoldText(false);
        }
        // Sliding is turned off on every row of this tree.
        viewHolder.slideLayout.setEnable(false);

        // 添加复选框点击事件处理
        viewHolder.checkIcon.setOnClickListener(v -> {
            // 切换选中状态
            selectionStates.put(""+node.getId(), selectionStates.get(""+node.getId()) == 0 ? 1 : 0);

            // 向下级联操作
            if (!node.isLeaf()) {
                // Only direct children take the new state. Grandchildren keep their states, and so
                // does this node's own parent.
                for (int i = 0; i < node.getChildren().size(); i++) {
                    Node child = (Node) node.getChildren().get(i);
                    selectionStates.put("" + child.getId(), selectionStates.get("" + node.getId()));
                }
            } else {
                // 向上级联操作
                Node parent = node.getParent();
                // The count covers the clicked leaf's siblings, including the leaf with its new
                // state. Children 1, 1, 0 give selectedNum 2 and notSelectedNum 1, so the parent
                // becomes 2. Children 1, 1 make it 1, and children 0, 0 make it 0. A sibling in
                // state 2 counts toward neither total.
                List<Node> nodes = parent.getChildren();
                int selectedNum = 0;
                int notSelectedNum = 0;
                for (int i = 0; i < nodes.size(); i++) {
                    Node child = nodes.get(i);
                    Integer state = selectionStates.get("" + child.getId());
                    if (state == 0) {
                        notSelectedNum++;
                    }
                    if (state == 1) {
                        selectedNum++;
                    }
                }
                Node parents = node.getParent();
                if (notSelectedNum != 0 && selectedNum != 0) {
                    selectionStates.put("" + parents.getId(), 2);
                } else if (notSelectedNum == 0) {
                    selectionStates.put("" + parents.getId(), 1);
                } else {
                    selectionStates.put("" + parents.getId(), 0);
                }
            }
            // Every row is redrawn so that states changed on other nodes become visible.
            notifyDataSetChanged();
        });
        if (mode==0){
            viewHolder.checkIcon.setVisibility(View.GONE);
        }else {
            viewHolder.name.setText(node.getName());
            // A status that is neither null nor "0" greys the name and hides the checkbox. An
            // INVISIBLE view gets no clicks, so that group can't be toggled from here.
            if (group.getStatus() != null && !group.getStatus().equals("0")){
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.add_firm_gray));
                viewHolder.checkIcon.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.color_1f2329));
                // A root with no children shows no checkbox, since it has nothing to cascade to.
                if (node.isRoot() && node.getChildren().size() == 0) {
                    viewHolder.checkIcon.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // 设置复选框状态
        Integer state = selectionStates.get(""+node.getId());
        // A node without an entry keeps whatever check image its holder already showed.
        if (state!=null) {
            switch (state) {
                case 0:
                    // 未选中
                    viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_no));
                    break;
                case 1:
                    // 选中
                    viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_yes));
                    break;
                case 2:
                    // 半选中
                    viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_del));
                    break;
            }
        }
    }

    /**
     * Returns only ids in state 1, so partly selected parents are left out. The order follows
     * HashMap iteration, not tree order.
     */
    public List<String> getSelectedIds() {
        List<String> selectedIds = new ArrayList<>();
        for (String id : selectionStates.keySet()) {
            if (selectionStates.get(id) == 1) {  // '1' 代表选中状态
                selectedIds.add(id);
            }
        }
        return selectedIds;
    }

    /**
     * Each item is cast to MyGroupListBean.DataBean and its id is set to 0. Ids not in the list
     * keep their current states.
     */
    public void resetSelection(List<T> allITems) {
        for (int i = 0 ;i < allITems.size();i++){
            MyGroupListBean.DataBean bean = (MyGroupListBean.DataBean) allITems.get(i);
            selectionStates.put("" + bean.getId(), 0);
        }
        notifyDataSetChanged();
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView rightImage;
        public ImageView logo;
        public ImageView checkIcon;
        public SlideLayout slideLayout;
        public View divider;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemGroupNameTv);
            rightImage = itemView.findViewById(R.id.itemRightImage);
            logo = itemView.findViewById(R.id.iv_logo);
            divider =itemView.findViewById(R.id.view_line);
            checkIcon = itemView.findViewById(R.id.ivCheck);
            slideLayout = itemView.findViewById(R.id.slidelayout);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
