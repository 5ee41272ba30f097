// Stand-in for TransformersLayout (com.zaaach.transformerslayout, not served).
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

/** A horizontally scrolling grid of two rows, five cells to a screen width. */
public class TransformersLayout<T> extends FrameLayout {
    private static final int ROWS = 2;
    private static final int COLUMNS = 5;

    private final RecyclerView recyclerView;
    private OnTransformersItemClickListener clickListener;

    public TransformersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, ROWS, GridLayoutManager.HORIZONTAL, false));
        // Only the grid is added here; the library also draws a scroll bar under the grid, which
        // this stub leaves out.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The only caller passes null, the default look. */
    public TransformersLayout<T> apply(Object options) {
        // The options are ignored here, though the library applies them to its rows, columns and
        // scroll bar.
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        final List<T> items = data != null ? data : new ArrayList<T>();
        recyclerView.setAdapter(new RecyclerView.Adapter<Cell>() {
            @NonNull
            @Override
            public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width > 0) {
                    view.getLayoutParams().width = width / COLUMNS;
                }
                Holder<T> holder = creator.createHolder(view);
                holder.initView(view);
                return new Cell(view, holder);
            }

            @Override
            public void onBindViewHolder(@NonNull Cell cell, int position) {
                cell.holder.onBind(getContext(), items, items.get(position), position);
                cell.itemView.setOnClickListener(v -> {
                    int at = cell.getBindingAdapterPosition();
                    if (clickListener != null && at != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(at);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    private final class Cell extends RecyclerView.ViewHolder {
        final Holder<T> holder;

        Cell(View itemView, Holder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
