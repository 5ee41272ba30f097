/*
 * Binds group member records into item_company_info rows showing the nickname, a post line built
 * from real name and position, a sex icon and an avatar loaded through Glide.
 */
package app.adapter.v4;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.OrgInfoAndPersonListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 公司信息Adapter群组。
 */
public class CompanyInfoAdapter extends BaseQuickAdapter<OrgInfoAndPersonListBean.ImUsers, BaseViewHolder> implements LoadMoreModule {
    public CompanyInfoAdapter(List<OrgInfoAndPersonListBean.ImUsers> data) {
        super(R.layout.item_company_info, data);
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position, which
     * keeps a hidden sex icon from carrying over to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, OrgInfoAndPersonListBean.ImUsers item) {
        helper.setText(R.id.tv_name, item.getNickName());
        TextView tvPost=helper.findView(R.id.tv_post);
        // The post line joins real name and position name with " - " and drops an empty part: real
        // name A with position B gives "A - B", and a missing real name gives " - B".
        String depart="";
        if (TextUtils.isEmpty(item.getPositionName())){
            depart="";
        }else {
            depart=" - "+item.getPositionName();
        }
        String realName="";
        if (TextUtils.isEmpty(item.getRealName())){
            realName="";
        }else {
            realName=item.getRealName();
        }
        String post=realName+depart;
        tvPost.setText(post);
        ImageView  ivSex=helper.findView(R.id.iv_sex);
        // Sex is a string code here: "1" shows the male icon, "2" the female icon, and anything
        // else hides the icon.
        if (item.getSex().equals("1")){//男
            ivSex.setImageResource(R.drawable.icon_man);
        }else if (item.getSex().equals("2")){//女
            ivSex.setImageResource(R.drawable.icon_woman);
        }else {
            ivSex.setVisibility(View.GONE);

        }
        ImageView ivLogo=helper.findView(R.id.iv_logo);
        // frame(0) asks Glide for the frame at time zero when the avatar source is a video.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions()
                        .frame(0)).
                load(item.getAvatar()).into(ivLogo);
    }
}
