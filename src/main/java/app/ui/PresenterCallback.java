/*
 * Adapts ResultCallback to a CompanySearchFragment. A success result is cast to String and passed
 * to searchKeyword as the keyword, and an error message goes to CallbackUtil.deliverResult
 * together with this callback.
 */
package app.ui;

import app.dynamic.fragment.CompanySearchFragment;
import app.util.CallbackUtil;
import app.util.ResultCallback;

public final class PresenterCallback implements ResultCallback {
    public final CompanySearchFragment presenter;

    public PresenterCallback(CompanySearchFragment type) {
        presenter = type;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A non-String result throws ClassCastException here, while a null passes through as a
        // null keyword.
        presenter.searchKeyword((String) obj);
    }

    @Override
    public void onError(String string) {
        CallbackUtil.deliverResult(this, string);
    }
}
