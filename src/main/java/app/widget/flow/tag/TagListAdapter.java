package app.widget.flow.tag;

import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Tag adapter of a card's industry and field tags; subclasses make the tag views.
 */
public abstract class TagListAdapter<T> extends TagAdapter<T> {
    public TagListAdapter(List<T> data) {
        super(data);
    }
}
