/*
 * Binds each attachment of a publication to a row with its file name and a type icon picked from
 * its extension. Tapping the name opens the attachment in ReportDetailActivity. A record with an
 * OSS link opens at once. One without first asks PublishModle for a temporary link and opens only
 * when that call returns data. Taps on lin_item go to whatever child-click listener the owner sets
 * on the adapter.
 */
package app.adapter2;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.search.ReportDetailActivity;
import com.tencent.qcloud.tuicore.bean.AppPulishDetailBean;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class AnnexAdapter extends BaseQuickAdapter<AppPulishDetailBean.DataBean.WriteModuldAttLsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Overwritten on every bind, so it holds the extension of the row bound most recently, not of
     * any particular row.
     */
    public String extension;

    public AnnexAdapter(List<AppPulishDetailBean.DataBean.WriteModuldAttLsBean> data) {
        super(R.layout.item_annex, data);
        // Registers lin_item so BaseQuickAdapter forwards its taps to the owner's child-click
        // listener.
        addChildClickViewIds(R.id.lin_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AppPulishDetailBean.DataBean.WriteModuldAttLsBean attachment) {
        helper.setText(R.id.tv_file_name, attachment.getOriginalName());
        ImageView iv_file_type = (ImageView) helper.findView(R.id.iv_file_type);

        extension = attachment.getExtension();

        Log.i("dong", "attLsBean----" + attachment.toString());
        Log.i("dong", "getName----" + attachment.getName());
        Log.i("dong", "Extension----" + extension);


        // The substring tests run in order and the first match wins. For example, "jpeg" fails the
        // first four tests and gets icon_ping, while "jpg" matches none and falls to icon_defalt.
        if (extension.contains("docx")) {
            iv_file_type.setImageResource(R.drawable.icon_word);
        } else if (extension.contains("xlsx")) {
            iv_file_type.setImageResource(R.drawable.icon_exl);
        } else if (extension.contains("pdf")) {
            iv_file_type.setImageResource(R.drawable.icon_ppt);
        } else if (extension.contains("mp4")) {
            iv_file_type.setImageResource(R.drawable.icon_mp4);
        } else if (extension.contains("png") || extension.contains("jpeg")) {
            iv_file_type.setImageResource(R.drawable.icon_ping);
        } else if (extension.contains("pptx")) {
            iv_file_type.setImageResource(R.drawable.icon_ppt);
        } else if (extension.contains("zip")) {
            iv_file_type.setImageResource(R.drawable.icon_zip);
        } else {
            iv_file_type.setImageResource(R.drawable.icon_defalt);
        }


        // A new listener is set on each bind and replaces the one from the row this holder showed
        // before, so the captured attachment is always the current row's.
        helper.getView(R.id.tv_file_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 判断字符串不为空或者长度不为0
                if (!TextUtils.isEmpty(attachment.getOssLink())) {
                    Intent intent = new Intent(getContext(), ReportDetailActivity.class);
                    // Concatenating with "" turns the link into a String extra.
                    intent.putExtra("url", "" + attachment.getOssLink());
                    intent.putExtra("title", attachment.getOriginalName());
                    getContext().startActivity(intent);
                } else {
                    //先获取临时链接，根据ossLink或link，决定获取方式
                    PublishModle.getInstance().gettempLink(attachment.getLink(), new ModelCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // Null data means no link was issued, and the tap then does nothing
                            // visible.
                            if (bean.getData() != null) {

                                Intent intent = new Intent(getContext(), ReportDetailActivity.class);
                                intent.putExtra("url", "" + bean.getData());
                                intent.putExtra("title", attachment.getOriginalName());
                                getContext().startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.d("====http", "===" + error);
                            // Error and failure both show the callback's message as a short toast
                            // and open nothing.
                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onFailure(String error) {
                            Log.d("====http", "===" + error);
                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();


                        }
                    });
                }


            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }
}
