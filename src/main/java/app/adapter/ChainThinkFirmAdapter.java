/*
 * Binds chain search results to rows of chain_think_firm_item, showing a label type and the chain
 * name, and renders matched search words in blue when the item carries highlight fragments. A
 * highlighted node name shows the title icon and text and shrinks the name's bottom margin to 8dp.
 * A highlight without a node name hides them and uses 16dp. A highlighted chain name then replaces
 * the plain name set earlier, so the plain text shows only when no such highlight exists.
 */
package app.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetChainBean;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChainThinkFirmAdapter extends BaseQuickAdapter<GetChainBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule{


    public ChainThinkFirmAdapter() {
        super(R.layout.chain_think_firm_item);
        // Taps on the follow button and on the whole row reach the child click listener rather
        // than the item click listener.
        addChildClickViewIds(R.id.firm_follow,R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GetChainBean.DataBean.DocsBean item) {

        helper.setText(R.id.line_txt,item.getLabelTypeName());

        //企业赛道名称
        helper.setText(R.id.firm_name,item.getChainName());

        TextView firmName = helper.findView(R.id.firm_name);
        ImageView userName = helper.findView(R.id.title_name);
        TextView userTxt = helper.findView(R.id.title_txt);

        if(item.getHighlight() != null){
            if(item.getHighlight().getNodeName() != null){//赛道节点
                String old = item.getHighlight().getNodeName().getText();
                // Search markup such as <em>node</em> becomes <font color='#0080E2'>node</font>,
                // which Html.fromHtml draws as blue text.
                String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

                userTxt.setText(Html.fromHtml(text));
                userName.setVisibility(View.VISIBLE);
                userTxt.setVisibility(View.VISIBLE);

                // The params are read from the view, changed and set back so the new margin takes
                // effect.
                ConstraintLayout.LayoutParams firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),8F));
                firmName.setLayoutParams(firm_image_param);
            }else {
                userName.setVisibility(View.GONE);
                userTxt.setVisibility(View.GONE);

                ConstraintLayout.LayoutParams firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),16F));
                firmName.setLayoutParams(firm_image_param);
            }
        }

        //好配置一下高亮名称
        if(item.getHighlight() != null && item.getHighlight().getChainName() != null){
            // Runs after the plain name was set, so it overwrites that name only when a
            // highlighted chain name exists.
            String old = item.getHighlight().getChainName().getText();
            String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

            helper.setText(R.id.firm_name,Html.fromHtml(text));
        }
    }
    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
