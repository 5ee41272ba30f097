/*
 * Binds attachment rows: an icon picked by the record's format code, the original file name cut at
 * its first dot, and the extension taken from its own field. Tapping the row's layout opens
 * ReportDetailActivity, passing the attachment's link and its full original name as extras. The
 * layout id is also registered as a child-click view of the adapter.
 */
package app.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.search.ReportDetailActivity;
import com.tencent.qcloud.tuicore.bean.FPublicBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FileAdapter extends BaseQuickAdapter<FPublicBean.DataBean.RecordsBean.WriteContentAttLsBean, BaseViewHolder> implements LoadMoreModule {
    public FileAdapter() {
        super(R.layout.file_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FPublicBean.DataBean.RecordsBean.WriteContentAttLsBean writeContentAttLsBean) {
        // Codes 1 to 5 each pick an icon; any other value leaves logo_layout as the layout or the
        // holder's previous bind set it.
        switch (writeContentAttLsBean.getFormat()) {
            case 1:
                //图片
                baseViewHolder.setImageDrawable(R.id.logo_layout, getContext().getResources().getDrawable(R.drawable.tp_icon));
                break;
            case 2:
                //视频
                baseViewHolder.setImageDrawable(R.id.logo_layout, getContext().getResources().getDrawable(R.drawable.sp_icon));
                break;
            case 3:
                //word
                baseViewHolder.setImageDrawable(R.id.logo_layout, getContext().getResources().getDrawable(R.drawable.word_icon));
                break;
            case 4:
                //xl
                baseViewHolder.setImageDrawable(R.id.logo_layout, getContext().getResources().getDrawable(R.drawable.xl_icon));
                break;
            case 5:
                baseViewHolder.setImageDrawable(R.id.logo_layout, getContext().getResources().getDrawable(R.drawable.pdf_icon));
                break;
        }
        //文件名字
        String name = writeContentAttLsBean.getOriginalName();
        // Cut at the first dot, so "plan.v2.pdf" shows "plan", and a name with no dot shows in
        // full.
        int j = name.indexOf(".");
        String firmName = "";
        if (j != -1) {
            firmName = name.substring(0, j);
        } else {
            firmName = name;
        }
        baseViewHolder.setText(R.id.firm_name, firmName);
        // The suffix comes from getExtension rather than from the name, with a dot prepended, e.g.
        // "pdf" shows ".pdf".
        baseViewHolder.setText(R.id.firm_type, "." + writeContentAttLsBean.getExtension());
        RxViewUtil.RxViewOnclick(baseViewHolder.findView(R.id.layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The detail screen gets the getOssLink value under "url" and the untrimmed
                // original name under "title".
                Intent intent = new Intent(getContext(), ReportDetailActivity.class);
                intent.putExtra("url", writeContentAttLsBean.getOssLink());
                intent.putExtra("title", writeContentAttLsBean.getOriginalName());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int viewType) {
        // The argument is the adapter position; returning it makes each position its own view
        // type, so holders are only reused at the same position.
        return viewType;
    }
}
