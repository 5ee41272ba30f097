/*
 * Shows a list of attachments as file rows. Each row gets an icon chosen from the item's numeric
 * format code, a name cut at its first dot, and the extension in a separate label. Tapping a row
 * opens ReportDetailActivity with that attachment's link and name. The tap handler is set up
 * inside convert, so every bind sets it again for the item now in that row.
 */
package app.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.search.ReportDetailActivity;
import com.tencent.qcloud.tuicore.bean.InfoWriteUserBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Implements LoadMoreModule so the base adapter's load-more support can be used when the
 * attachment list is paged.
 */
public class FileAdapter2 extends BaseQuickAdapter<InfoWriteUserBean.DataBean.WriteContentAttLsBean, BaseViewHolder> implements LoadMoreModule {
    public FileAdapter2() {
        super(R.layout.file_item);
        // Registers the row container for the adapter's child-click callbacks, separate from the
        // RxViewUtil tap handler set in convert.
        addChildClickViewIds(R.id.layout);
    }
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, InfoWriteUserBean.DataBean.WriteContentAttLsBean item) {
        // Format codes 1 to 5 each map to their own icon; any other value, for example 0 or 6,
        // falls through to the not_file icon.
        switch (item.getFormat()){
            case 1://图片
                baseViewHolder.setImageDrawable(R.id.logo_layout,getContext().getResources().getDrawable(R.drawable.tp_icon));
                break;
            case 2://视频
                baseViewHolder.setImageDrawable(R.id.logo_layout,getContext().getResources().getDrawable(R.drawable.sp_icon));
                break;
            case 3://文档
                baseViewHolder.setImageDrawable(R.id.logo_layout,getContext().getResources().getDrawable(R.drawable.word_icon));
                break;
            case 4://表格
                baseViewHolder.setImageDrawable(R.id.logo_layout,getContext().getResources().getDrawable(R.drawable.xl_icon));
                break;
            case  5://文件附件
                baseViewHolder.setImageDrawable(R.id.logo_layout,getContext().getResources().getDrawable(R.drawable.pdf_icon));
                break;
            default:
                baseViewHolder.setImageDrawable(R.id.logo_layout,getContext().getResources().getDrawable(R.drawable.not_file));
        }
        String fileName=item.getOriginalName();
        // Only the first dot counts, so "report.v2.pdf" displays as "report", and a name with no
        // dot is shown whole.
        int n = fileName.indexOf(".");
        String results;
        if(n != -1) {
            results = fileName.substring(0, n);
        } else {
            results=fileName;
        }
        baseViewHolder.setText(R.id.firm_name,results);
        // The type label comes from getExtension with a dot added, not from the name's suffix. For
        // example, extension "pdf" is shown as ".pdf", whatever follows the first dot in the name.
        baseViewHolder.setText(R.id.firm_type,"."+item.getExtension());
        // The listener captures the item passed to this convert call, so the screen it opens
        // always belongs to the row's current data.
        RxViewUtil.RxViewOnclick(baseViewHolder.findView(R.id.layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent=new Intent(getContext(), ReportDetailActivity.class);
                // Passes the attachment's link under "url" and the full original name, extension
                // included, under "title".
                intent.putExtra("url",item.getOssLink());
                intent.putExtra("title",item.getOriginalName());
                getContext().startActivity(intent);
            }
        });

    }

    // one view type per position, so item views are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
