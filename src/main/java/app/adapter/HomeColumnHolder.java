/*
 * Binds one cell of a TransformersLayout grid to a home column entry, setting its name as text and
 * its drawable as the image.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.HomeColumnBean;

import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class HomeColumnHolder extends Holder<HomeColumnBean> {
    public TextView numView;
    public ImageView iconView;
    public int position = 0;

    public HomeColumnHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView(View convertView) {
        // The text goes into the view with id num and the image into the view with id name, so
        // these ids must match the cell layout's TextView and ImageView.
        numView= convertView.findViewById(R.id.num);
        iconView=convertView.findViewById(R.id.name);
    }
    @Override
    public void onBind(Context context, List<HomeColumnBean> dataList, HomeColumnBean data, int position) {
            // Reads the entry from dataList at position instead of using the data argument. The
            // two give the same entry only while position indexes that list.
            numView.setText(dataList.get(position).getName());
            iconView.setImageDrawable(dataList.get(position).getDrawable());

    }
}
