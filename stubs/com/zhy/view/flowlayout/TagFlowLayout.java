// Stand-in for hongyang flowlayout's TagFlowLayout (not served, and the code uses a fork's API).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of the views its TagAdapter makes. A click on a tag selects or unselects it (at
 * most {@link #setMaxSelectCount} at once; 1 swaps the selection), reports the selection, then
 * reports the click. A selected tag view is shown selected (and checked when it is Checkable).
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selection callback, with every selected position. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** Tag click callback. */
    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    /** Tag long-click callback. */
    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int position);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        populate();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnLongClickListener(OnTagLongClickListener listener) {
        onTagLongClickListener = listener;
    }

    /** The selected positions. */
    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<>() : new HashSet<>(adapter.selected());
    }

    /** Unselects every tag. */
    public void a() {
        if (adapter != null) {
            adapter.selected().clear();
            showSelection();
        }
    }

    /** Makes the tag views again from the adapter. */
    void populate() {
        removeAllViews();
        Set<Integer> selected = adapter.selected();
        selected.removeIf(position -> position >= adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            TagAdapter<Object> tags = (TagAdapter<Object>) adapter;
            View tag = tags.getView(this, i, tags.getItem(i));
            if (tags.setSelected(i, tags.getItem(i))) {
                selected.add(i);
            }
            int position = i;
            tag.setOnClickListener(v -> onTagClicked(v, position));
            tag.setOnLongClickListener(v -> {
                if (onTagLongClickListener == null) {
                    return false;
                }
                onTagLongClickListener.onTagLongClick(v, position);
                return true;
            });
            addView(tag);
        }
        showSelection();
    }

    private void onTagClicked(View view, int position) {
        Set<Integer> selected = adapter.selected();
        if (maxSelectCount != 0) {
            boolean changed = true;
            if (selected.contains(position)) {
                selected.remove(position);
            } else if (maxSelectCount == 1 && selected.size() == 1) {
                selected.clear();
                selected.add(position);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                changed = false;
            } else {
                selected.add(position);
            }
            if (changed) {
                showSelection();
                if (onSelectListener != null) {
                    onSelectListener.onSelected(new HashSet<>(selected));
                }
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            boolean on = adapter.selected().contains(i);
            tag.setSelected(on);
            if (tag instanceof Checkable) {
                ((Checkable) tag).setChecked(on);
            }
        }
    }
}
