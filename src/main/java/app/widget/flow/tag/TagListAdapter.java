package app.widget.flow.tag;

import java.util.List;

import d.a0.a.a.a_2;

/**
 * Tag adapter of a card's industry and field tags; subclasses make the tag views.
 */
public abstract class TagListAdapter<T> extends a_2<T> {
    public TagListAdapter(List<T> data) {
        super(data);
    }
}
