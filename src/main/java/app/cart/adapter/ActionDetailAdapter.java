/*
 * Shows one row per GetdiestfBean record in a RecyclerView. onCreateViewHolder inflates
 * actiondetail_layout and the holder caches its views. onBindViewHolder reads the record at the
 * position, writes its name, phone, update time and join-mode text, and loads its avatar with
 * Glide. getItemCount returns the list size, so the list must not be null.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetdiestfBean;

import java.util.List;

public class ActionDetailAdapter extends RecyclerView.Adapter<ActionDetailAdapter.ActionDetailHolder> {

    public Context context;

    /**
     * Held by reference from the constructor, so a caller that edits this list must notify the
     * adapter for getItemCount and binding to agree.
     */
    public List<GetdiestfBean.DataBean.RecordsBean> records;


    public ActionDetailAdapter(Context context, List<GetdiestfBean.DataBean.RecordsBean> records) {
        this.records = records;
        this.context = context;
    }

    /**
     * Looked up once per inflated row and reused on every rebind. onBindViewHolder fills
     * avatarImage, a TextView, with the phone; joinModeText, the ImageView, with the avatar URL;
     * and phoneText with the join-mode string.
     */
    public class ActionDetailHolder extends RecyclerView.ViewHolder {

        public final TextView phoneText;
        public final TextView nameText;
        public final TextView updateTimeText;
        public final ImageView joinModeText;
        public final TextView avatarImage;

        public ActionDetailHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.text_biaoti);
            avatarImage = itemView.findViewById(R.id.text_ipone);
            phoneText = itemView.findViewById(R.id.btn_selec);
            updateTimeText = itemView.findViewById(R.id.text_riqi);
            joinModeText = itemView.findViewById(R.id.image_dai);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ActionDetailHolder holder, final int position) {

        if (records.size() > 0) {
            if (records != null) {

                // Any getter may return null. A null value clears that view's content.
                final GetdiestfBean.DataBean.RecordsBean recordsBean = records.get(position);
                String name = recordsBean.getName();
                String avatar = recordsBean.getAvatar();
                String phone = recordsBean.getPhone();
                String updateTime = recordsBean.getUpdateTime();
                String joinModeStr = recordsBean.getJoinModeStr();

                // Both branches write the view because holders are recycled; without the else, a
                // row with a null value would keep the previous row's text.
                if (name != null) {
                    holder.nameText.setText(name);
                } else {
                    holder.nameText.setText("");
                }
                if (avatar != null) {
                    Glide.with(context).load(avatar).into(holder.joinModeText);
                } else {
                    // Clearing cancels any Glide load still pending from the row this holder
                    // showed before, so a late image cannot land on this row.
                    Glide.with(context).clear(holder.joinModeText);
                    holder.joinModeText.setImageDrawable(null);
                }
                if (phone != null) {
                    holder.avatarImage.setText(phone);
                } else {
                    holder.avatarImage.setText("");
                }
                if (updateTime != null) {
                    holder.updateTimeText.setText(updateTime);
                } else {
                    holder.updateTimeText.setText("");
                }
                if (joinModeStr != null) {
                    holder.phoneText.setText(joinModeStr);
                } else {
                    holder.phoneText.setText("");
                }

            }
        }
    }

    @NonNull
    @Override
    public ActionDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.actiondetail_layout, parent, false);
        return new ActionDetailHolder(view);

    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
