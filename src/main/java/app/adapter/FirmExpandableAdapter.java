/*
 * Backs a two-level ExpandableListView in which each element of groups is a parent row and its
 * getChildren() list supplies the child rows. getGroupView and getChildView inflate a layout only
 * when no recycled view is passed in, keep its widgets in a holder stored as the view's tag, and
 * on every bind read the bean's isIsclick flag to pick the chosen or unchosen icon. The adapter
 * never changes that flag itself: callers flip it on the beans and then call setGroups or
 * notifyDataSetChanged so the rows redraw. Taps on a group's icon are passed out through
 * GroupClickListener with the group position.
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
 * Module:  树形结构二级列表
 *
 */
public class FirmExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor stores the caller's list reference, so changes made to these beans elsewhere
     * appear at the next redraw.
     */
    public List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> groups;
    public Context context;



    //groups:父项集合
    public FirmExpandableAdapter(List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    /**
     * Lets the owner react to a tap on a group's choose icon; only the position is passed, so the
     * owner looks the bean up in groups.
     */
    public interface GroupClickListener {
        void onGroupClick(int groupPosition);
    }

    public GroupClickListener listener;

    /**
     * Must be called before any group icon can be tapped, because the click handler calls listener
     * without a null check.
     */
    public void setListener(GroupClickListener listener) {
        this.listener = listener;
    }




    @Override
    public ScreenBean.DataBean.ChildrenBean.ChildrenBea.ChildrenBe getChild(int groupPosition, int childPosition) {

        // Indexes straight into the group's child list; the list view asks only for positions
        // below getChildrenCount, which is 0 when that list is null.
        return groups.get(groupPosition).getChildren().get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> getGroups() {
        return groups;
    }

    @Override
    public ScreenBean.DataBean.ChildrenBean.ChildrenBea getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Replaces the list and redraws it; assigning the public groups field directly would skip the
     * notifyDataSetChanged call.
     */
    public void setGroups(List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> groups) {
        this.groups = groups;
        notifyDataSetChanged(); // 刷新列表
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }



    /**
     * Ids here are plain positions, so the list view does not match rows by id across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the child row's widgets so findViewById runs only when a view is first inflated; the
     * static accessors take the holder as their first argument.
     */
    public static class ChildViewHolder {
        public ImageView icon;
        public TextView title;

        public static ImageView getIcon(ChildViewHolder childViewHolder) {
            return childViewHolder.icon;
        }

        public static ImageView setIcon(ChildViewHolder childViewHolder, ImageView icon) {
            childViewHolder.icon = icon;
            return icon;
        }

        public static TextView getTitle(ChildViewHolder childViewHolder) {
            return childViewHolder.title;
        }

        public static TextView setTitle(ChildViewHolder childViewHolder, TextView title) {
            childViewHolder.title = title;
            return title;
        }
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder attached as the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_right_recyc_item, parent, false);

            childViewHolder = new ChildViewHolder();
            ChildViewHolder.setIcon(childViewHolder,convertView.findViewById(R.id.follow_more));
            ChildViewHolder.setTitle(childViewHolder, (TextView) convertView.findViewById(R.id.firm_tit));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // 更新icon和title
        if(groups.get(groupPosition).getChildren().get(childPosition).isIsclick()){
            // Both branches set a drawable because a recycled view still shows the icon of the
            // child it last displayed.
            ChildViewHolder.getIcon(childViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            ChildViewHolder.getIcon(childViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_choose2));
        }
        ChildViewHolder.getTitle(childViewHolder).setText(groups.get(groupPosition).getChildren().get(childPosition).getName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list counts as no children, so getChild is never asked for that group.
        if( groups.get(groupPosition).getChildren()==null){
            return 0;
        }
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Same pattern as ChildViewHolder, plus the expand arrow that only group rows have.
     */
    public static class GroupViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView arrow;

        public static ImageView getIcon(GroupViewHolder groupViewHolder) {
            return groupViewHolder.icon;
        }

        public static ImageView setIcon(GroupViewHolder groupViewHolder, ImageView icon) {
            groupViewHolder.icon = icon;
            return icon;
        }

        public static TextView getTitle(GroupViewHolder groupViewHolder) {
            return groupViewHolder.title;
        }

        public static TextView setTitle(GroupViewHolder groupViewHolder, TextView title) {
            groupViewHolder.title = title;
            return title;
        }

        public static ImageView getArrow(GroupViewHolder groupViewHolder) {
            return groupViewHolder.arrow;
        }

        public static ImageView setArrow(GroupViewHolder groupViewHolder, ImageView arrow) {
            groupViewHolder.arrow = arrow;
            return arrow;
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.right_recyc_item, parent, false);

            groupViewHolder = new GroupViewHolder();
            GroupViewHolder.setIcon(groupViewHolder,convertView.findViewById(R.id.follow_more));
            GroupViewHolder.setTitle(groupViewHolder, (TextView) convertView.findViewById(R.id.firm_tit));
            GroupViewHolder.setArrow(groupViewHolder, (ImageView) convertView.findViewById(R.id.down));
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // 更新icon和title

        if(groups.get(groupPosition).isIsclick()){
            GroupViewHolder.getIcon(groupViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            GroupViewHolder.getIcon(groupViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_choose2));
        }


        // 更新箭头状态
        if (groups.get(groupPosition).getChildren()==null) {
            // 如果group没有子项，就不显示箭头
            GroupViewHolder.getArrow(groupViewHolder).setVisibility(View.GONE);
        } else {
            // 如果group有子项，就显示箭头
            GroupViewHolder.getArrow(groupViewHolder).setVisibility(View.VISIBLE);
            // isExpanded is supplied by the ExpandableListView for this bind, so the arrow points
            // up when open and down when closed; a non-null but empty children list still shows
            // the arrow.
            if (isExpanded) {
                GroupViewHolder.getArrow(groupViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cup));
            } else {
                GroupViewHolder.getArrow(groupViewHolder).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cdown));
            }
        }

        // 添加对icon的点击事件处理
        GroupViewHolder.getIcon(groupViewHolder).setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind so a recycled row reports the group
            // position it shows now, not the one it was inflated for.
            @Override
            public void onClick(View v) {
                // 处理icon点击事件
                listener.onGroupClick(groupPosition);
            }
        });
        // 更新title
        GroupViewHolder.getTitle(groupViewHolder).setText(groups.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver child taps to its
        // OnChildClickListener.
        return true;
    }


}
