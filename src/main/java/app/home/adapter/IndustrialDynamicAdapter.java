/*
 * Lists industry dynamic records with their title, content and time, and opens a detail web page
 * when a row is tapped. The page address is built from the record's source table and source codes.
 * These are serialized to JSON with Gson, Base64-encoded, and appended as the webCode query
 * parameter to a page under the shared H5 base address. The page opens in WebViewActivity, passed
 * through the url extra.
 */
package app.home.adapter;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class IndustrialDynamicAdapter extends BaseQuickAdapter<HomeInduDynamicListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public IndustrialDynamicAdapter(List<HomeInduDynamicListBean.RecordsBean> data) {
        super(R.layout.item_industrial_dyn, data);
        // The row is also registered as a child-click view, but convert gives it its own click
        // listener.
        addChildClickViewIds(R.id.lin_item);

    }

    @Override
    public void convert(BaseViewHolder helper, final HomeInduDynamicListBean.RecordsBean item) {
        helper.setText(R.id.tv_companyName, item.getTitle());
        helper.setText(R.id.tv_item_indus_content, item.getContent());
        helper.setText(R.id.tv_operateTime, item.getOperateTime());

        LinearLayout lin_item = helper.findView(R.id.lin_item);
        lin_item.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // The third constructor argument is a fixed 0.00 for every record.
                TypegdBean typegdBean = new TypegdBean(item.getSrcTable(), item.getSrcCodes(), 0.00);
                // NO_WRAP keeps the encoded text on one line. Android's default Base64 flags
                // insert line breaks, which would split the query string.
                String url = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                String url_dest = ConstantUtil.BASE_H5 + "chainDynamicDetaile";
                // The result has the form BASE_H5 + "chainDynamicDetaile?webCode=" followed by the
                // encoded JSON.
                intent.putExtra("url", url_dest + "?webCode=" + url);
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, giving each row its own holder.
        return position;
    }
}
