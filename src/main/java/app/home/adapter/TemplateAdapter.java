/*
 * Shows template entries by their dictValue text and saves a template to the server when one is
 * tapped. The tap styles the text view as chosen right away, then calls saveGroupTemplate with
 * that entry's dictKey. On success the adapter shows a toast and posts an ADD_TEMPLATE ClickEvent
 * on the default EventBus, so other screens can react. On an error or a failure it puts back the
 * view's earlier color, background and typeface and shows the returned message. selectedMap holds
 * a false flag for each dictKey; the constructor and setData fill it.
 */
package app.home.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.TemplateListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import app.event.ClickEvent;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.HashMap;
import java.util.List;

public class TemplateAdapter extends BaseQuickAdapter<TemplateListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Keys are the dictKey turned into a string with + "", so a null key is stored as "null".
     */
    public HashMap<String, Boolean> selectedMap = new HashMap<String, Boolean>();
    public TemplateAdapter(List<TemplateListBean.DataBean> list) {
        super(R.layout.item_template,list);
        addChildClickViewIds(R.id.item_rel);
        // The list must not be null, because its size is read here. Duplicate keys simply
        // overwrite each other with false.
        for (int i = 0; i < list.size(); i++) {
            TemplateListBean.DataBean item = list.get(i);
            selectedMap.put(item.getDictKey() + "", false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TemplateListBean.DataBean item) {
        TextView addTem = (TextView) helper.findView(R.id.tv_template);
        addTem.setText(item.getDictValue());
        // The highlight is applied at tap time, before the save request answers, and is undone if
        // the request does not succeed.
        addTem.setOnClickListener(view -> {
            // The current color list, background and typeface are captured before the restyle.
            // This lets onError and onFailure put back exactly what was shown before the tap.
            ColorStateList oldColors = addTem.getTextColors();
            Drawable oldBackground = addTem.getBackground();
            Typeface oldTypeface = addTem.getTypeface();
            addTem.setTextColor(getContext().getResources().getColor(R.color.text_today_check));
            addTem.setBackground(getContext().getResources().getDrawable(R.drawable.corner_template_check));
            addTem.setTypeface(null, Typeface.BOLD);
            // The request is sent on every tap. Tapping the same entry again sends another save
            // request.
            HttpGetMessage.getInstance().saveGroupTemplate(item.getDictKey(), "", new ModelCallback<PublicBean>() {
                @Override
                public void onSuccess(PublicBean successResult) {
                    ToastUtil.toastLongMessage("模板添加成功");
                    // Posted only on success; onError and onFailure post nothing.
                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.ADD_TEMPLATE, null, ""));
                }
                @Override
                public void onError(String errorResult) {
                    restoreStyle(addTem, oldColors, oldBackground, oldTypeface);
                    ToastUtil.toastLongMessage(errorResult);
                }
                @Override
                public void onFailure(String errorResult) {
                    restoreStyle(addTem, oldColors, oldBackground, oldTypeface);
                    ToastUtil.toastLongMessage(errorResult);
                }
            });
        });
    }

    /**
     * Puts back the full color state list, the background drawable and the typeface object that
     * were captured before the tap.
     */
    private void restoreStyle(TextView view, ColorStateList colors, Drawable background, Typeface typeface) {
        view.setTextColor(colors);
        view.setBackground(background);
        view.setTypeface(typeface);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /** Shows these templates, each new one unselected as in the constructor; the caller refreshes the list. */
    public void setData(List<TemplateListBean.DataBean> list) {
        // The new list is shown first and then its keys are added to the map. Keys from earlier
        // lists stay in the map, and a key that appears again is reset to false.
        setList(list);
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(list.get(i).getDictKey() + "", false);
        }
    }
}
