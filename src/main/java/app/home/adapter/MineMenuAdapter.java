/*
 * Builds a fixed menu from three parallel arrays. An entry's icon, its title and the id reported
 * to the OnMenuClickListener share one index, so adding or reordering an entry means editing all
 * three arrays at the same position. The item count comes from menuIcons alone, so a shorter
 * titles or ids array would throw an index error when that row binds. Taps go through RxViewUtil
 * and end in the listener passed to the constructor.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder> {
    /**
     * Eleven icons, one per menu row, in display order.
     */
    public int[] menuIcons = {
            R.drawable.mineicon,R.drawable.wdsc,R.drawable.bgxz, R.drawable.wdfb,R.drawable.wdfx,R.drawable.wdtp,
            R.drawable.wdlx,R.drawable.lxx,R.drawable.yjfk,R.drawable.wdqy,R.drawable.xsgl
    };
    public String[] menuTitles = {
            "我的组织", "我的收藏","报告下载", "我的发布","我的分享","我的图谱", "我的来信","灵小犀" , "意见反馈", "我的权益", "销售管理" };

    /**
     * Each value is passed to the listener to identify which entry was tapped.
     */
    public int[] menuIds = {
            R.id.wdzz_layout, R.id.wdsc_layout, R.id.bgxz_layout, R.id.wdfb_layout, R.id.wdfx_layout,
            R.id.wdtp_layout, R.id.wdlx_layout, R.id.lxx_layout, R.id.yjfk_layout, R.id.my_rights_layout, R.id.xsgl_layout
    };

    public OnMenuClickListener clickListener;

    public MineMenuAdapter(OnMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_menu, null));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows this array only, so the other two arrays must be at least as long.
        return menuIcons.length;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.menu_icon);
            title = (TextView) itemView.findViewById(R.id.menu_txt);
        }

        /**
         * The parameter is the adapter position, used as the index into all three arrays. Example:
         * position 2 shows the third icon and title and reports bgxz_layout.
         */
        public void bind(final int id ) {
            icon.setImageResource(menuIcons[id]);
            title.setText(menuTitles[id]);
            RxViewUtil.RxViewOnclick(itemView, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    // The listener given to the constructor is called without a null check, so it
                    // must not be null.
                    clickListener.onClick(menuIds[id]);
                }
            });

        }

    }

    public interface OnMenuClickListener {
        void onClick(int id);
    }
}
