/*
 * Gives typed access to the views of R.layout.activity_condition_list. inflate creates that layout
 * and hands its root to bind. bind looks up eight required child views in order and throws with
 * the name of the first id that is missing; otherwise the constructor stores the views. getRoot
 * returns the root that was bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConditionListBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button cardAdd;

    public final LinearLayout tanLayout;

    public final RecyclerView rlList;

    public final SmartRefreshLayout smartRefresh;

    public final ConstraintLayout topLayout;

    public final ImageView topReturn;

    public final TextView topTitle;

    public final TextView tvTan;

    /**
     * Called only by bind after all lookups succeed. Arguments are positional, so their order must
     * match the call in bind.
     */
    public ConditionListBinding(LinearLayout rootView, Button cardAdd, LinearLayout tanLayout,
            RecyclerView rlList, SmartRefreshLayout smartRefresh, ConstraintLayout topLayout,
            ImageView topReturn, TextView topTitle, TextView tvTan) {
        this.root = rootView;
        this.cardAdd = cardAdd;
        this.tanLayout = tanLayout;
        this.rlList = rlList;
        this.smartRefresh = smartRefresh;
        this.topLayout = topLayout;
        this.topReturn = topReturn;
        this.topTitle = topTitle;
        this.tvTan = tvTan;
    }

    /**
     * No view is optional: the first missing id stops the search, and its name goes into the
     * exception. rootView must be a LinearLayout, and it is cast only after all eight lookups
     * succeed.
     */
    public static ConditionListBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.card_add;
            Button cardAdd = rootView.findViewById(id);
            if (cardAdd == null) {
                break missingId;
            }

            id = R.id.ll_tan;
            LinearLayout tanLayout = rootView.findViewById(id);
            if (tanLayout == null) {
                break missingId;
            }

            id = R.id.rl_list;
            RecyclerView rlList = rootView.findViewById(id);
            if (rlList == null) {
                break missingId;
            }

            // The field smartRefresh is filled from the id smartlay, so here the field name does
            // not follow the id.
            id = R.id.smartlay;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.top_return;
            ImageView topReturn = rootView.findViewById(id);
            if (topReturn == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = rootView.findViewById(id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.tv_tan;
            TextView tvTan = rootView.findViewById(id);
            if (tvTan == null) {
                break missingId;
            }

            return new ConditionListBinding((LinearLayout) rootView, cardAdd, tanLayout, rlList,
                    smartRefresh, topLayout, topReturn, topTitle, tvTan);
        }
        // id still holds the failed lookup's id, because each break happens right after it is
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * unattached.
     */
    public static ConditionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConditionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. This way bind
        // receives the layout's own root; with attachToRoot true, inflate would return the parent
        // instead.
        View root = inflater.inflate(R.layout.activity_condition_list, parent, false);
        // attachToParent true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
