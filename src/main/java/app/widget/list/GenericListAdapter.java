package app.widget.list;

import android.widget.BaseAdapter;

/*
 * Description:  通用列表适配器类
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {
}
