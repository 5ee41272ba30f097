package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one search screen, newest first, kept in the preferences file
 * "search_history" under the key the screen passes (e.g. "company" + userId). Adding a word moves
 * it to the front; every change is written at once and reported to the listener.
 * The screens name the same operations differently, so each has several names here.
 */
public class SearchHistoryManager {
    private static final String PREFS = "search_history";

    /** Told after every change; override the callback your screen uses. */
    public interface SearchHistoryListener {
        default void onHistoryChanged() {
        }

        default void onChanged() {
        }

        default void onRecordChanged() {
        }

        default void onClearHistory() {
        }
    }

    /** Told after every change. */
    public interface OnHistoryChangeListener {
        void onHistoryChange();
    }

    private final SharedPreferences preferences;
    private final String key;
    private final List<String> records;
    private SearchHistoryListener listener;
    private OnHistoryChangeListener changeListener;

    public SearchHistoryManager(Context context, String key) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.key = key;
        List<String> stored = new Gson().fromJson(preferences.getString(key, "[]"), new TypeToken<List<String>>() {
        }.getType());
        this.records = stored == null ? new ArrayList<String>() : stored;
    }

    public synchronized void add(String word) {
        records.remove(word);
        records.add(0, word);
        changed();
    }

    public void addHistory(String word) {
        add(word);
    }

    public void addRecord(String word) {
        add(word);
    }

    public void save(String word) {
        add(word);
    }

    public void saveHistory(String word) {
        add(word);
    }

    public synchronized void delete(String word) {
        records.remove(word);
        changed();
    }

    public void deleteHistory(String word) {
        delete(word);
    }

    public void removeRecord(String word) {
        delete(word);
    }

    public synchronized void clear() {
        records.clear();
        changed();
    }

    public void clearAll() {
        clear();
    }

    public void clearHistory() {
        clear();
    }

    public void clearRecords() {
        clear();
    }

    /** At most limit words, newest first, as a new list. */
    public synchronized List<String> getHistory(int limit) {
        return new ArrayList<>(records.subList(0, Math.min(limit, records.size())));
    }

    public List<String> getHistoryList(int limit) {
        return getHistory(limit);
    }

    public List<String> queryHistory(int limit) {
        return getHistory(limit);
    }

    public List<String> getRecords(int limit) {
        return getHistory(limit);
    }

    /** Writes the history to the preferences file. */
    public synchronized void save() {
        preferences.edit().putString(key, new Gson().toJson(records)).commit();
    }

    public void close() {
        save();
    }

    public void setListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    public void setHistoryListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    public void setOnHistoryChangedListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    public void setOnHistoryChangedListener(OnHistoryChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnHistoryChangeListener(OnHistoryChangeListener listener) {
        this.changeListener = listener;
    }

    /** Drops the listeners; the history stays stored. */
    public void release() {
        listener = null;
        changeListener = null;
    }

    public void unregister() {
        release();
    }

    public void destroy() {
        release();
    }

    private void changed() {
        save();
        if (listener != null) {
            listener.onHistoryChanged();
            listener.onChanged();
            listener.onRecordChanged();
            listener.onClearHistory();
        }
        if (changeListener != null) {
            changeListener.onHistoryChange();
        }
    }
}
