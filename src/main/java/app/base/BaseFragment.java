/*
 * Base for the app's fragments: it inflates the layout from setLayoutId, then on view creation
 * runs the setView and setDate hooks, registers with EventBus and binds ButterKnife views.
 * lazyInit runs once, at the first onResume after the view exists. The EventBus registration made
 * in onViewCreated is undone in onDestroyView.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.ClickEvent;

public abstract class BaseFragment extends Fragment {
    public boolean viewCreated = false;
    public boolean lazyLoaded = false;

    public void showToast(String message) {
        ToastUtil.toastLongMessage(message);
    }

    /**
     * Adds the status bar height to the view's current top margin, so each call adds it again. The
     * view's layout params must be ConstraintLayout.LayoutParams or the cast fails.
     */
    public void intervalTop(View view) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        int topMargin = params.topMargin;
        params.topMargin = topMargin + ScreenUtils.getStatusHeight(getContext());
        view.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewCreated && !lazyLoaded && getView() != null) {
            lazyLoaded = true;
            lazyInit(getView());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setView(view);
        setDate();
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // Set last, so lazyInit in onResume runs only after every step above has finished.
        viewCreated = true;
    }

    public void lazyInit(View view) {
    }

    public void setView(View view) {
    }

    public void setDate() {
    }

    public abstract int setLayoutId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {

    }
}
