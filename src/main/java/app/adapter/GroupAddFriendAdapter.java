/*
 * Binds user business-card records into selectable rows of the sendcard_holder_item layout for
 * GroupAddFriendActivity, with load-more paging from BaseQuickAdapter. The activity owns the
 * selection state in selectedCardIds, and the adapter only reads it while binding to pick the
 * checked or unchecked icon. Clicks on the layout view go back to the activity through
 * BaseQuickAdapter's child-click mechanism.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.GroupAddFriendActivity;
import com.tencent.qcloud.tuicore.bean.UserCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupAddFriendAdapter extends BaseQuickAdapter<UserCardBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Owning activity, kept so that binding can read its selectedCardIds collection.
     */
    public final GroupAddFriendActivity activity;
    public GroupAddFriendAdapter(GroupAddFriendActivity context) {
        super(R.layout.sendcard_holder_item);
        activity = context;
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, UserCardBean.DataBean dataBean) {
        ImageView imageView =  helper.findView(R.id.click);
        // The icon is only set during binding, so after selectedCardIds changes the activity has
        // to rebind the row before the new state shows.
        if(activity.selectedCardIds.contains(dataBean.getId())){
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_click));
        }else{
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_notclick));
        }

        ShapeableImageView img = helper.findView(R.id.img);
        Glide.with(getContext()).load(dataBean.getAvatar()).into(img);

        // A null or empty organisation name falls back to " - ", so an orgName of "" shows " - ".
        String firm =  dataBean.getOrgName()!=null&&!(dataBean.getOrgName().equals(""))?dataBean.getOrgName():" - ";

        helper.setText(R.id.firm,firm);
        helper.setText(R.id.name,dataBean.getUserName());
        String post;
        if(dataBean.getPost()==null){
            post="";
        }else{
            post=dataBean.getPost();
        }

        String dept;
        if(dataBean.getDept()==null){
            dept="";
        }else{
            dept=dataBean.getDept();
        }

        String add;
        if(dataBean.getAddress()==null){
            add="";
        }else{
            add=dataBean.getAddress();
        }

        String email;
        if(dataBean.getEmail()==null){
            email="";
        }else{
            email=dataBean.getEmail();
        }


        // Post and department share one line. An empty post shows only " - " and drops the
        // department. Otherwise the line reads "post | dept", with " - " for a missing dept, so
        // post "Manager" and a null dept give "Manager |  - ".
        helper.setText(R.id.post,post.equals("")?" - ":post+" | "+(dept.equals("")?" - ":dept));
        helper.setText(R.id.phone,dataBean.getPhone()==null||dataBean.getPhone().equals("")?" - ":dataBean.getPhone());
        // The address view id comes from com.minminaya's R class, not the app's.
        helper.setText(com.minminaya.R.id.add,add.equals("")?" - ":add);
        helper.setText(R.id.email,email.equals("")?" - ":email);


    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row a distinct view type, so RecyclerView never hands
        // a holder made for one position to another position.
        return position;
    }
}
