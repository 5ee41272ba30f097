/*
 * Fixes the generic list adapter's element type to String.
 */
package app.widget.list;

public abstract class StringListAdapter extends GenericListAdapter<String> {
}
