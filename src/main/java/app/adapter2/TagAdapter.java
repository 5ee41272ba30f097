/*
 * Shows tags as "#name" rows, each with a delete icon that mode 0 hides and any other mode shows.
 * setTags replaces the contents of the internal list and redraws. Tapping a row reports the tag
 * and its position to the listener. Tapping delete reports them too, then removes that position
 * from the list and redraws. Every row is created as a TagViewHolder, whose bind fills the row
 * only when given a TagDataBean.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.BaseTagViewHolder> {
    public Context context;
    /**
     * Owned by the adapter; setTags copies the caller's items into it instead of keeping the
     * caller's list.
     */
    public List<TagBean.TagDataBean> tags = new ArrayList<>();
    public List<TagBean.TagDataBean> selectedTags = new ArrayList<>();
    /**
     * Must be set through setListener before any tap, because both click handlers call it
     * directly.
     */
    public OnTagClickListener listener;
    public int mode;

    public interface OnTagClickListener {

        void onTagDelete(TagBean.TagDataBean tag, final int position);
        void onTagClick(TagBean.TagDataBean tag, final int position);
    }

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseTagViewHolder holder, int position) {
        holder.bind(tags.get(position),position);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public BaseTagViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        // viewType is ignored; every row inflates item_all_tag.
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_tag, parent, false));
    }

    public class BaseTagViewHolder extends RecyclerView.ViewHolder {
        public BaseTagViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The base bind does nothing; TagViewHolder overrides it to fill the row.
         */
        public void bind(Object t, final int position) {

        }
    }

    public class TagViewHolder extends BaseTagViewHolder {

        public TextView titleView;
        public ImageView deleteView;
        public TagBean.TagDataBean tag;
        /**
         * Set by each bind, so the click handlers report the position this holder was last bound
         * to.
         */
        public int position;

        public TagViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            deleteView = (ImageView) itemView.findViewById(R.id.ivDelete);

            //title
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTagClick(tag,position);
                }
            });

            //delete
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTagDelete(tag,position);
                    // The listener is called before the removal, so it still sees the list with
                    // the tag in it. The removal then uses the stored position and redraws all
                    // rows.
                    tags.remove(position);
                    notifyDataSetChanged();
                }

            });
        }

        @Override
        public void bind(Object obj, final int position) {
            this.position=position;
            // Any other object type leaves the holder's views and stored tag as they were.
            if (obj instanceof TagBean.TagDataBean) {
                tag=(TagBean.TagDataBean)obj;
                titleView.setText("#"+tag.getName());
                if (mode==0){
                    deleteView.setVisibility(View.GONE);
                }else {
                    deleteView.setVisibility(View.VISIBLE);
                }

            }
        }


    }

    public void setTags(List<TagBean.TagDataBean> tagDataList) {
        tags.clear();
        // A null or empty argument leaves the list empty, and the redraw then clears all rows.
        if (tagDataList != null && tagDataList.size() > 0) {
            tags.addAll(tagDataList);
        }
        notifyDataSetChanged();
    }
    public void setMode(int mode) {
        this.mode = mode;
        // Redraws so the delete icons on rows already shown follow the new mode.
        notifyDataSetChanged();
    }

}
