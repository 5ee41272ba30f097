/*
 * A plain RecyclerView adapter for a sort-option picker. Each row shows an option's name and icon,
 * and the row at selectedPosition is drawn in the highlight color. A tap moves the selection,
 * reports the option to the listener and redraws every row, so both the old and the new highlight
 * update.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;

import app.invoice.dialog.SortOption;

import java.util.List;

public class SortAdapter2 extends RecyclerView.Adapter<SortAdapter2.SortViewHolder> {
    public List<SortOption> items;
    public SortOptionListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first option shows as selected before
     * any tap.
     */
    public int selectedPosition = 0; // 默认为第一个选项选中
    public SortAdapter2(List<SortOption> items, SortOptionListener listener) {
        this.items = items;
        this.listener = listener;
    }
    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_option, parent, false);
        return new SortViewHolder(view);
    }
    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        SortOption item = items.get(position);
        // pos is the holder's adapter position and position is the bound index; the highlight test
        // uses pos, while the listener receives position.
        int pos = holder.getAdapterPosition();
        holder.titleView.setText(item.getName());
        holder.sortTypeIcon.setImageResource(item.getIconRes());
        int textColor = holder.titleView.getContext().getResources().getColor(
                pos == selectedPosition ? R.color.city_30 : R.color.indu_no_check);
        holder.titleView.setTextColor(textColor);
        // The lambda captures this bind's positions and item; notifyDataSetChanged after each tap
        // rebinds all rows with fresh values.
        holder.itemView.setOnClickListener(v -> onItemClicked(pos,position, item, v));
    }
    private void onItemClicked(int clickPosition,int pos, SortOption sortOption, View view) {
        selectedPosition = clickPosition;
        if (listener != null) {
            listener.onSelected(pos, sortOption);
        }
        // A full refresh is used because both the previously selected row and the tapped row need
        // new colors.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView sortTypeIcon;
        public ImageView checkStateIcon;
        public SortViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_option);
            sortTypeIcon = itemView.findViewById(R.id.iv_sort_type);
            checkStateIcon = itemView.findViewById(R.id.iv_check_state);
        }
    }
    public interface SortOptionListener {
        void onSelected(int position, SortOption sortOption);
    }
}
