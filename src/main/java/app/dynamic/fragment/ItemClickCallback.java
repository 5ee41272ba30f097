/*
 * Holds one click's fragment, adapter, position and view across the asynchronous login check
 * started by onItemClickWithLogin. onSuccess casts the result to Boolean and replays the click
 * through dispatchItemClick. onError passes the error text to CallbackUtil.deliverResult.
 */
package app.dynamic.fragment;

import android.view.View;

import app.util.CallbackUtil;
import app.util.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemClickCallback implements ResultCallback {
  public final CompanySearchFragment fragment;
  public final BaseQuickAdapter adapter;
  public final int position;
  public final View itemView;
  @Override public final void onSuccess(Object result) {
    fragment.dispatchItemClick(adapter, position, itemView, (java.lang.Boolean)result);
  }

  public ItemClickCallback(CompanySearchFragment fragment, BaseQuickAdapter adapter, int position,
      View itemView) {
    this.fragment = fragment;
    this.adapter = adapter;
    this.position = position;
    this.itemView = itemView;
  }

  @Override
  public void onError(String error) {
    CallbackUtil.deliverResult(this, error);
  }
}
