/*
 * Shows a checkable list of options, each with a code, a name and a setting, and keeps their check
 * state in the settings map keyed by code. There, "1" means checked and any other value, or no
 * entry, means unchecked. initSettings seeds the map from the rows' own settings. convert reads
 * the map to draw the check icon and text color. getCheckedCodes reads it back into a list of
 * codes. A tap on a row's left_layout goes to the host's child-click listener. Nothing in this
 * adapter changes settings on a tap, so the host must update the map and refresh the list itself.
 */
package app.home.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupScreenAdapter extends BaseQuickAdapter<GroupScreenBean.ChildrenBea, BaseViewHolder> implements LoadMoreModule {

    /**
     * Option code to check state, "1" meaning checked. It is filled by initSettings and read by
     * convert and getCheckedCodes.
     */
    public HashMap<String, String> settings = new HashMap<String, String>();

    /**
     * A value of 1 gives rows the color_f5f7fa background, and any other value gives a white
     * background. convert reads it, so change it before the list is drawn or refreshed.
     */
    public int style;

    public GroupScreenAdapter() {
        super(R.layout.item_set_type);
        // Registers left_layout so that taps on it reach the host's child-click listener.
        addChildClickViewIds(R.id.left_layout);
    }
    @Override
    public void convert(BaseViewHolder helper, GroupScreenBean.ChildrenBea item) {
        RelativeLayout left_layout = (RelativeLayout) helper.findView(R.id.left_layout);
        TextView firm_tit = (TextView) helper.findView(R.id.firm_tit);
        firm_tit.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        if (style==1){
            left_layout.setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f7fa));
        }else{
            left_layout.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
        }
        helper.setText(R.id.firm_tit,item.getName());
        ImageView iv_check = (ImageView) helper.findView(R.id.iv_check);
        // A code with no entry in the map, or with any value other than "1", is drawn unchecked.
        if (settings.get(item.getCode())!=null&&settings.get(item.getCode()).equals("1")) {
            iv_check.setImageResource(R.drawable.icon_checked);
            firm_tit.setTextColor(getContext().getResources().getColor(R.color.city_30));
        } else {
            iv_check.setImageResource(R.drawable.icon_nocheck);
            firm_tit.setTextColor(getContext().getResources().getColor(R.color.money_text));
        }
    }

    /**
     * 获取所有选中项的code
     */
    public ArrayList<String> getCheckedCodes() {
        // Every row's code must already have an entry in settings, so call initSettings for the
        // current data first. The result keeps the list order and is empty when nothing is
        // checked.
        ArrayList<String> checkedcodes = new ArrayList<>();
        for (int i=0;i<getData().size();i++){
            if (settings.get(getData().get(i).getCode()).equals("1")){
                checkedcodes.add(getData().get(i).getCode());
            }
        }
        return checkedcodes;
    }

    public void initSettings() {
        for (int i=0;i<getData().size();i++){
            // A row with a null setting is stored as "0", which is unchecked. If two rows share a
            // code, the later row's value wins.
            if (getData().get(i).getSetting()!=null){
                settings.put(getData().get(i).getCode(), getData().get(i).getSetting());
            }else{
                settings.put(getData().get(i).getCode(), "0");
            }
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /** The same map as settings. */
    public HashMap<String, String> isSettings = settings;

    /** Same as getCheckedCodes. */
    public ArrayList<String> getSettingCodes() {
        return getCheckedCodes();
    }

    /** Same as initSettings: takes each row's own setting into the map. */
    public void syncSettings() {
        initSettings();
    }
}
