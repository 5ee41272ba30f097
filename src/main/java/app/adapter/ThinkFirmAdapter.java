/*
 * Binds company search results, showing the label type and the company name, with search matches
 * in the name drawn in blue. Below the name, an optional line shows why the company matched, with
 * a matching prefix. It uses the first present highlight among legal person, senior manager,
 * shareholder, former name and patent name. Each bind first resets the name margin to 16dp and
 * hides that line. A match then shows the line and shrinks the margin to 8dp, so a reused holder
 * never keeps a line from an earlier item.
 */
package app.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetentlistBean;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ThinkFirmAdapter extends BaseQuickAdapter<GetentlistBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule{


    public ThinkFirmAdapter() {
        super(R.layout.think_firm_item);
        // Taps on the follow button and on the row go through the child click listener.
        addChildClickViewIds(R.id.firm_follow,R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GetentlistBean.DataBean.DocsBean item) {
        helper.setText(R.id.line_txt,item.getLabelTypeName());

        // A highlighted label takes the place of the plain label. Its <em> tags become blue font
        // tags for Html.fromHtml.
        if(item.getHighlight() != null &&
                item.getHighlight().getLabel() != null){
            TextView firmName = helper.findView(R.id.firm_name);
            String old = item.getHighlight().getLabel().getText();
            // For example, <em>river</em> tech becomes <font color='#0080E2'>river</font> tech, so
            // only the matched word turns blue.
            String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");
            firmName.setText(Html.fromHtml(text));
        }else {
            helper.setText(R.id.firm_name,item.getLabel());
        }

        TextView firmName = helper.findView(R.id.firm_name);

        // Default spacing for a row with no match line; the branches below shrink it to 8dp when a
        // line is shown.
        ConstraintLayout.LayoutParams firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
        firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),16F));
        firmName.setLayoutParams(firm_image_param);

        TextView userName = helper.findView(R.id.title_name);
        TextView userTxt = helper.findView(R.id.title_txt);
        // Hidden before the checks so that only the branch that matches can show them.
        userName.setVisibility(View.GONE);
        userTxt.setVisibility(View.GONE);

        // The else-if chain takes the first non-null field in the order legal, manager, holder,
        // history name, patent name. An item matching both a manager and a shareholder shows only
        // the manager line.
        if(item.getHighlight() != null){
            if(item.getHighlight().getLegal() != null){//法人
                String old = item.getHighlight().getLegal().getText();
                String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

                userName.setText("法人：");
                userTxt.setText(Html.fromHtml(text));
                userName.setVisibility(View.VISIBLE);
                userTxt.setVisibility(View.VISIBLE);

                // Reads the params from the view again before changing them, then sets them back
                // so the new margin takes effect.
                firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),8F));
                firmName.setLayoutParams(firm_image_param);


            }else if(item.getHighlight().getManager() != null){//高管
                String old = item.getHighlight().getManager().getText();
                String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

                userName.setText("高管：");
                userTxt.setText(Html.fromHtml(text));
                userName.setVisibility(View.VISIBLE);
                userTxt.setVisibility(View.VISIBLE);

                firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),8F));
                firmName.setLayoutParams(firm_image_param);


            }else if(item.getHighlight().getHolder() != null){//股东
                String old = item.getHighlight().getHolder().getText();
                String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

                userName.setText("股东：");
                userTxt.setText(Html.fromHtml(text));
                userName.setVisibility(View.VISIBLE);
                userTxt.setVisibility(View.VISIBLE);

                firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),8F));
                firmName.setLayoutParams(firm_image_param);


            }else if(item.getHighlight().getComNameHis() != null){//历史名称
                String old = item.getHighlight().getComNameHis().getText();
                String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

                userName.setText("历史名称：");
                userTxt.setText(Html.fromHtml(text));
                userName.setVisibility(View.VISIBLE);
                userTxt.setVisibility(View.VISIBLE);

                firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),8F));
                firmName.setLayoutParams(firm_image_param);


            }else if(item.getHighlight().getPatName() != null){//专利名称
                String old = item.getHighlight().getPatName().getText();
                String text = old.replace("</em>","</font>").replace("<em>","<font color='#0080E2'>");

                userName.setText("专利名称：");
                userTxt.setText(Html.fromHtml(text));
                userName.setVisibility(View.VISIBLE);
                userTxt.setVisibility(View.VISIBLE);

                firm_image_param = (ConstraintLayout.LayoutParams) firmName.getLayoutParams();
                firm_image_param.bottomMargin = (DisplayUtil.dip2px(getContext(),8F));
                firmName.setLayoutParams(firm_image_param);

            }
        }
    }

    /**
     * Gives each position its own view type, so a holder is reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
