/*
 * Receives parseInt(fourthParam) and a page's record count from HistoryFragment and
 * PublishRecordFragment.
 */
package app.publish.list;

/**
 * 回调
 */
public interface PageLoadListener {
    void onPageLoaded(int page, int totalCount);
}
