/*
 * Inflates the layout id a subclass returns and calls its setView and setDate hooks when the view
 * is created. Two flags carry state from onViewCreated to onResume and are reset in onDestroyView,
 * so a recreated view gets its lazy setup again. It also keeps one reusable ProgressDialog and two
 * helpers that enlarge a view by the status bar height.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.util.ScreenUtils;

/**
 * Base fragment that inflates setLayoutId() and calls lazyInit once per view, on the first resume
 * after that view exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set only after the setView and setDate hooks finish, and gates lazyInit in onResume.
     */
    private boolean isViewCreated = false;
    private boolean isDataLoaded = false;
    /**
     * Created on first showProgress and reused later; dismissProgress does nothing before that.
     */
    private ProgressDialog progressdialog;
    public abstract int setLayoutId();
    public void dismissProgress() {
        if (progressdialog != null) {
            progressdialog.dismiss();
        }
    }
    public void intervalTop(View view) {
        // The view's parent must be a ConstraintLayout, or this cast throws; each call adds the
        // status bar height again.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin += ScreenUtils.getStatusHeight(getContext());
        view.setLayoutParams(layoutParams);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onResume() {

        super.onResume();
        //初始化数据
        if (isViewCreated) {
            // isDataLoaded is cleared when the view is destroyed, so lazyInit runs once per created
            // view.
            if (!isDataLoaded && getView() != null) {
                lazyInit(getView());
                isDataLoaded = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setView(view);
        setDate();
        isViewCreated = true;
    }
    public void setView(View view) {

    }

    public void setDate() {

    }
    public void showProgress(String title, String message) {
        if (progressdialog == null)
            progressdialog = new ProgressDialog(getContext());
        progressdialog.setTitle(title);
        progressdialog.setMessage(message);
        progressdialog.show();
    }
    public void intervalTop( ViewGroup view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each call adds the status bar height once more to the current height value.
        layoutParams.height = layoutParams.height + ScreenUtils.getStatusHeight(getContext());
        view.setLayoutParams(layoutParams);
    }
    /**
     * 延迟加载 子类拿到view后可做一些数据初始化
     *
     * @param rootView 根布局控件
     */
    public void lazyInit(View rootView) {

    }

}
