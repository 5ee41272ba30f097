/*
 * Abstract base that turns a tree into a flat list of rows. TreeHelper builds sorted nodes from
 * the data, expanded down to the given level, and then picks out the visible ones. Subclasses
 * create and fill holders through createNodeHolder and bindNode. A click or long click on a row
 * flips that node's expansion, rebuilds the visible list and then tells the listener.
 */
package app.adapter.v4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.tree.Node;
import com.tencent.qcloud.tuicore.tree.TreeHelper;

import java.util.List;

public abstract class TreeRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    /**
     * Derived from allNodes. It has to be recomputed whenever a node's expansion changes, because
     * getItemCount and binding read only this list.
     */
    public List<Node> visibleNodes;

    /**
     * The full sorted tree, built once in the constructor; expansion flags are changed on these
     * same node objects.
     */
    public List<Node> allNodes;

    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<T> datas,
                               int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        Log.d("dong","TreeRecyclerViewAdapter mData--"+datas.toString());
        this.context = context;
        // datas is turned into nodes once; later changes to that list don't reach this adapter.
        allNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
        inflater = LayoutInflater.from(context);
    }


    /**
     * Leaf rows are left as they are. Otherwise the node's expansion flag flips, the visible list
     * is rebuilt from allNodes and every row is redrawn.
     */
    public void toggleExpand(int position) {
        Node node = visibleNodes.get(position);
        if (node == null) return;
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(Node node, int position);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(Node node, int position);
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Node node = visibleNodes.get(position);
        bindNode(node, position, holder);
        // The 3-pixel padding is set after bindNode, so it replaces any padding bindNode set.
        holder.itemView.setPadding(3,3, 3,3);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expansion flips before the listener runs, so the listener is given the node at
                // this position in the rebuilt visible list.
                toggleExpand(position);
                if (clickListener != null) {
                    clickListener.onItemClick(visibleNodes.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggleExpand(position);
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(visibleNodes.get(position), position);
                }
                // Returning true consumes the long press, so a normal click doesn't also fire.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createNodeHolder(parent,viewType);
    }

    /**
     * Called for every new holder; viewType comes from getItemViewType, which this class doesn't
     * override.
     */
    public abstract RecyclerView.ViewHolder createNodeHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Called on every bind, before padding and click handlers are attached to the row.
     */
    public abstract void bindNode(final Node node, final int position,RecyclerView.ViewHolder holder);
}
