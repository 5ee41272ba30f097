// Stand-in for hongyang flowlayout's TagAdapter (not served, and the code uses a fork's API).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes a TagFlowLayout's tag views from a data list and keeps which positions are selected.
 */
public abstract class TagAdapter<T> {
    private List<T> data;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** The tag view for this item. */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Whether this item starts selected when the tags are laid out (none unless a subclass says so). */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Takes a new data list; the selection is cleared. The caller then calls {@link #notifyDataChanged()}. */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected.clear();
    }

    /** Selects exactly these positions and lays the tags out again. */
    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) {
            selected.addAll(positions);
        }
        notifyDataChanged();
    }

    /** Lays the tags out again from the data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.populate();
        }
    }

    /** The selected positions, kept here so that a new layout pass keeps them. */
    Set<Integer> selected() {
        return selected;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
