/*
 * Backs a two-level expandable filter list. Each group and child row shows a title and a check
 * icon, styled by a disabled flag and a clicked flag held on the bean itself, and each group with
 * a non-null child list shows an expand arrow. Group and child rows inflate their own layouts and
 * cache their views in holders kept in the row's tag, so scrolled-off rows are reused. The adapter
 * only reads the beans; the caller changes the flags and calls setGroups or notifyDataSetChanged
 * to redraw.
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

/**
 * 多选列表适配器
 **/
public class ScreenExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate row layouts and to read colours and drawables.
     */
    public Context context;

    /**
     * Groups are read by position on every call, so this list must not be null. A group's child
     * list may be null, which counts as no children.
     */
    public List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> groups;
    /**
     * Holds the views of one group row. The static accessors take the holder as an argument; they
     * are called through instances below and act the same as plain field access.
     */
    public static class GroupViewHolder {
        public TextView title;
        public ImageView arrow;
        public ImageView followIcon;

        public static TextView getTitle(GroupViewHolder obj) {
            return obj.title;
        }

        public static TextView setTitle(GroupViewHolder obj, TextView v) {
            obj.title = v;
            return v;
        }

        public static ImageView getArrow(GroupViewHolder obj) {
            return obj.arrow;
        }

        public static ImageView setArrow(GroupViewHolder obj, ImageView v) {
            obj.arrow = v;
            return v;
        }

        public static ImageView getFollowIcon(GroupViewHolder obj) {
            return obj.followIcon;
        }

        public static ImageView setFollowIcon(GroupViewHolder obj, ImageView v) {
            obj.followIcon = v;
            return v;
        }
    }

    /**
     * Holds the views of one child row, with the same accessor style but no arrow.
     */
    public static class ChildViewHolder {
        public TextView title;
        public ImageView followIcon;
        public static ImageView getFollowIcon(ChildViewHolder obj) {
            return obj.followIcon;
        }

        public static ImageView setFollowIcon(ChildViewHolder obj, ImageView v) {
            obj.followIcon = v;
            return v;
        }
        public static TextView getTitle(ChildViewHolder obj) {
            return obj.title;
        }

        public static TextView setTitle(ChildViewHolder obj, TextView v) {
            obj.title = v;
            return v;
        }

    }
    public ScreenExpandableAdapter(List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    /**
     * Assumes the group has a non-null child list. The list view asks for children only when
     * getChildrenCount is positive.
     */
    public ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe getChild(int groupPosition, int childPosition) {

        return groups.get(groupPosition).getChildren().get(childPosition);

    }

    public List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> getGroups() {
        return groups;
    }

    public ScreenBean.DataBean.ChildrenBean.ChildrenBea getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Replacing the list redraws at once through notifyDataSetChanged.
     */
    public void setGroups(List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Child ids are only positions, so they repeat across groups. This matches hasStableIds
     * returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // A null convertView means there is no row to reuse, so the layout is inflated and the
        // holder stored in its tag. Otherwise the cached holder is reused, so every property must
        // be reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_child_right_recyc_item2, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.setFollowIcon(childViewHolder,convertView.findViewById(R.id.follow_more));
            childViewHolder.setTitle(childViewHolder,(TextView) convertView.findViewById(R.id.firm_tit));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A disabled child (flag 1) gets the hint colour; others get the normal colour and the
        // unchecked icon. The clicked block after this sets both colour and icon in either branch,
        // so it decides the final look.
        if (groups.get(groupPosition).getChildren().get(childPosition).isIsdisable() == 1) {
            childViewHolder.getTitle(childViewHolder).setTextColor(context.getResources().getColor(R.color.color_edit_hint));
        } else {
            childViewHolder.getTitle(childViewHolder).setTextColor(context.getResources().getColor(R.color.xieyi));
            childViewHolder.getFollowIcon(childViewHolder).setImageResource(R.drawable.icon_choose2);
        }
        if (groups.get(groupPosition).getChildren().get(childPosition).isIsclick()) {
            childViewHolder.getTitle(childViewHolder).setTextColor(context.getResources().getColor(R.color.top_txt));
            childViewHolder.getFollowIcon(childViewHolder).setImageResource(R.drawable.icon_choose1);
        } else {
            childViewHolder.getTitle(childViewHolder).setTextColor(context.getResources().getColor(R.color.not_top));
            childViewHolder.getFollowIcon(childViewHolder).setImageResource(R.drawable.icon_choose2);
        }
        childViewHolder.getTitle(childViewHolder).setText(groups.get(groupPosition).getChildren().get(childPosition).getName());

        return convertView;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list is reported as zero children, so such a group shows nothing when
        // expanded.
        if (groups.get(groupPosition).getChildren()==null) {
            return 0;
        } else {
            return groups.get(groupPosition).getChildren().size();
        }
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_right_recyc_item2, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.setTitle(groupViewHolder,(TextView) convertView.findViewById(R.id.firm_tit));
            groupViewHolder.setArrow(groupViewHolder,(ImageView) convertView.findViewById(R.id.down));
            groupViewHolder.setFollowIcon(groupViewHolder,convertView.findViewById(R.id.follow_more));
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Group rows use the same two-step styling as child rows: the disabled flag first, then
        // the clicked flag, which sets colour and icon in both branches.
        if (groups.get(groupPosition).isIsdisable()==1) {
            groupViewHolder.getTitle(groupViewHolder).setTextColor(context.getResources().getColor(R.color.color_edit_hint));
        } else {
            groupViewHolder.getTitle(groupViewHolder).setTextColor(context.getResources().getColor(R.color.xieyi));
            groupViewHolder.getFollowIcon(groupViewHolder).setImageResource(R.drawable.icon_choose2);
        }
        if (groups.get(groupPosition).isIsclick()) {
            groupViewHolder.getTitle(groupViewHolder).setTextColor(context.getResources().getColor(R.color.top_txt));
            groupViewHolder.getFollowIcon(groupViewHolder).setImageResource(R.drawable.icon_choose1);
        } else {

            groupViewHolder.getTitle(groupViewHolder).setTextColor(context.getResources().getColor(R.color.not_top));
            groupViewHolder.getFollowIcon(groupViewHolder).setImageResource(R.drawable.icon_choose2);
        }
        // Only a null child list hides the arrow; an empty list still shows it. When shown, the
        // arrow icon follows isExpanded, so it flips each time the group is redrawn after
        // expanding or collapsing.
        if (groups.get(groupPosition).getChildren()==null) {
            groupViewHolder.getArrow(groupViewHolder).setVisibility(View.GONE);
        } else {
            groupViewHolder.getArrow(groupViewHolder).setVisibility(View.VISIBLE);
            if (isExpanded) {
                groupViewHolder.getArrow(groupViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cup));
            } else {
                groupViewHolder.getArrow(groupViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cdown));
            }
        }

        groupViewHolder.getTitle(groupViewHolder).setText(groups.get(groupPosition).getName());

        return convertView;
    }

    /**
     * Every child is selectable, so child clicks are delivered for all rows, disabled ones
     * included.
     */
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * False tells the list view that ids cannot be used to track items across data changes.
     */
    public boolean hasStableIds() {
        return false;
    }



}
