/*
 * Feeds a two-level expandable list of screening options, taking each group from the item list and
 * its children from that group's own child list. Group and child views are inflated once and
 * reused through a holder stored as the view's tag. Text color follows each entry's disabled and
 * clicked flags, and groups without a child list hide their expand arrow.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import java.util.List;

public class ScreenExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference; getItems returns this same list rather than a copy.
     */
    public List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> items;
    public Context context;

    public List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> getItems() {
        return items;
    }

    public ScreenExpandAdapter(List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> items, Context context) {

        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the whole list and then tells the list view to rebuild its rows.
     */
    public void setItems(List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so the group cannot expand.
        if (items.get(groupPosition).getChildren() == null) {
            return 0;
        } else {

            return items.get(groupPosition).getChildren().size();
        }

    }

    @Override
    public ScreenBean.DataBean.ChildrenBean.ChildrenBea getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe getChild(int groupPosition, int childPosition) {
        // The list view asks for children only below getChildrenCount, so for a null child list
        // this is never reached.
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index within its group, so children in different groups share ids;
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupHolder;

        // The holder is created only with a freshly inflated view; a reused view keeps its holder
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_right_recyc_item, parent, false);
            groupHolder = new GroupViewHolder();
            groupHolder.setTitleView((TextView) convertView.findViewById(R.id.firm_tit));
            groupHolder.setArrowView((ImageView) convertView.findViewById(R.id.down));
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        // A disabled value of 1 shows the hint color, and the clicked check after it overrides
        // either color.
        if (items.get(groupPosition).isIsdisable() == 1) {
            groupHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.color_edit_hint));
        } else {

            groupHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.color_1f2329));
        }

        if (items.get(groupPosition).isIsclick() == true) {

            groupHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.city_30));
        }

        // Shows the arrow only when there is a child list, using the up icon when expanded and the
        // down icon when collapsed.
        if (items.get(groupPosition).getChildren() == null) {
            groupHolder.getArrowView().setVisibility(View.GONE);
        } else {

            groupHolder.getArrowView().setVisibility(View.VISIBLE);
            if (isExpanded) {
                groupHolder.getArrowView().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cup));
            } else {

                groupHolder.getArrowView().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cdown));
            }
        }

        groupHolder.getTitleView().setText(items.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_child_right_recyc_item, parent, false);
            childHolder = new ChildViewHolder();
            childHolder.setNameView((TextView) convertView.findViewById(R.id.firm_tit));
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }


        // Same color rules as the group rows, applied to each child entry.
        if (items.get(groupPosition).getChildren().get(childPosition).isIsdisable() == 1) {
            childHolder.getNameView().setTextColor(context.getResources().getColor(R.color.color_edit_hint));
        } else {

            childHolder.getNameView().setTextColor(context.getResources().getColor(R.color.color_1f2329));
        }

        if (items.get(groupPosition).getChildren().get(childPosition).isIsclick() == true) {
            childHolder.getNameView().setTextColor(context.getResources().getColor(R.color.city_30));
        }


        childHolder.getNameView().setText(items.get(groupPosition).getChildren().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view report child clicks to its listener.
        return true;
    }

    /**
     * Caches a group row's title and arrow views so they are looked up only once per inflated
     * view.
     */
    public static class GroupViewHolder {
        public TextView titleView;
        public ImageView arrowView;

        public TextView getTitleView() {
            return titleView;
        }

        /**
         * Returns the view it was given.
         */
        public TextView setTitleView(TextView titleView) {
            this.titleView = titleView;
            return titleView;
        }

        public ImageView getArrowView() {
            return arrowView;
        }

        public ImageView setArrowView(ImageView arrowView) {
            this.arrowView = arrowView;
            return arrowView;
        }
    }

    /**
     * Caches a child row's name view for reuse of the same inflated view.
     */
    public static class ChildViewHolder {
        public TextView nameView;

        public TextView getNameView() {
            return nameView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }
    }
}
