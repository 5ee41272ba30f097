/*
 * Shows picked image Uris as tiles with a close button, treating a null entry as the tile for
 * adding another image. The adapter binds the list given to its constructor, and the three
 * child-click ids let the caller react to taps on the image, the add tile and the close button.
 */
package app.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class AgreeImageAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> implements LoadMoreModule {
    public AgreeImageAdapter(List<Uri> data) {
        super(R.layout.agree_img, data);
        addChildClickViewIds(R.id.agree_img, R.id.agree_add, R.id.agree_close);
    }

    @Override
    public void convert(BaseViewHolder helper, Uri item) {
        ConstraintLayout add = helper.itemView.findViewById(R.id.agree_add);
        ImageView img = helper.itemView.findViewById(R.id.agree_img);
        ImageView close = helper.itemView.findViewById(R.id.agree_close);
        // A non-null Uri hides the add tile and loads the image with Glide; a null entry shows
        // only the add tile.
        if (item != null && !item.equals("")) {
            close.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            Glide.with(getContext()).load(item).into(img);
        } else {
            img.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
        }
        // once the list holds six or more items, the sixth slot is hidden
        if (getData().size() >= 6 && helper.getPosition() == 5) {
            img.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
