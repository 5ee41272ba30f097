/*
 * Shows a grid of product entries from a list of TopicBean.AuthList, one layout_topic_item per
 * entry, each sized to a share of the screen width. onBindViewHolder picks the icon and the icon's
 * tap action from the product name. Seven known names open the entry's H5 URL with the stored
 * access token in WebViewActivity, three launch a mini program through WxShareHelper, and unknown
 * names get a generic icon with no icon action. Each icon action checks the stored USER_ID first
 * and shows the one-key login when it is empty. Taps elsewhere on a cell go to the optional
 * OnTopicClickListener, and setMode turns on badge styling for mode 1.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.TopicBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.util.LoginHelper;
import app.wxshare.WxShareHelper;

import java.util.List;

/**
 * The list passed in is held by reference, so changes the caller makes to it show only after a
 * notify call.
 */
public class TopicAdapter2 extends RecyclerView.Adapter<TopicAdapter2.TopicViewHolder> {
    public List<TopicBean.AuthList> authList;
    public OnTopicClickListener listener;
    /**
     * The divisor for each cell's width. It is read on every bind, so a change affects only cells
     * bound afterwards.
     */
    public int spanCount = 5;

    /**
     * Rebinds every cell so the new mode takes effect at once. Only mode 1 changes how the badge
     * is handled.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so badge styling is skipped until setMode(1) is called.
     */
    public int mode;
    /**
     * Used for the login prompt, preference reads and resources.
     */
    public Activity activity;
    /**
     * Overwritten on each bind, so after binding it holds the status of the last bound entry.
     */
    public String productStatus;

    /**
     * Keeps the given list itself rather than a copy. getItemCount requires that list to be
     * non-null.
     */
    public TopicAdapter2(Activity activity, List<TopicBean.AuthList> data) {
        authList = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_topic_item, viewGroup, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder viewHolder, int i) {

        // A null entry returns early, leaving the icon, title and listeners the holder had from
        // its previous binding.
        TopicBean.AuthList auth = authList.get(i);
        if (auth == null) {
            return;
        }

        // The product name selects both the icon and the tap action. Names must match these labels
        // exactly, including the full-width parentheses in the first one.
        switch (auth.getProductName()) {
            case "精准拓客（金融）":
                viewHolder.iconView.setImageResource(R.drawable.icon_service_two);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // A logged-in tap joins the entry's H5 URL and the stored access token
                        // with '?token=', whatever the H5 URL already contains. The activity
                        // starts from the application context, which requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }
                    }
                });
                break;
            case "客户管理":
                viewHolder.iconView.setImageResource(R.drawable.icon_one);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // Same login check and token URL as the first case; only the icon differs.
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }

                    }
                });
                break;
            case "会员管理":
                viewHolder.iconView.setImageResource(R.drawable.icon_two);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }

                    }
                });
                break;
            case "精准拓客":
                viewHolder.iconView.setImageResource(R.drawable.icon_service_one);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }

                    }
                });
                break;
            case "精准招商":
                viewHolder.iconView.setImageResource(R.drawable.icon_service_five);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }

                    }
                });
                break;
            // Also a web entry with the same token URL; only the icon differs.
            case "政企互通":
                viewHolder.iconView.setImageResource(R.drawable.icon_hutong);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }

                    }
                });
                break;
            case "产业分析":
                viewHolder.iconView.setImageResource(R.drawable.icon_three);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            // For this name and the next two, a logged-in tap launches a mini
                            // program by id instead of opening a page, and the entry's H5 URL is
                            // not used.
                            WxShareHelper.launchMiniProgram("MINI_PROGRAM_ID_1", "");
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }
                    }
                });
                break;
            case "产业对标":
                viewHolder.iconView.setImageResource(R.drawable.icon_service_four);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            WxShareHelper.launchMiniProgram("MINI_PROGRAM_ID_2", "");
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }
                    }
                });
                break;
            case "产业诊断":
                viewHolder.iconView.setImageResource(R.drawable.icon_four);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            WxShareHelper.launchMiniProgram("MINI_PROGRAM_ID_3", "");
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }
                    }
                });
                break;
            case "产业图谱":
                viewHolder.iconView.setImageResource(R.drawable.icon_service_three);
                RxViewUtil.RxViewOnclick(viewHolder.iconView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (!ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", auth.getH5_url()+"?token="+ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN, ""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }else {
                            LoginHelper.showOneKeyLogin(activity,true);
                        }

                    }
                });
                break;
            default:
                // Unknown names get the generic icon. setOnClickListener(null) by itself leaves a
                // View clickable, so setClickable(false) follows to stop the icon taking taps and
                // let them reach the cell's own listener.
                viewHolder.iconView.setImageResource(R.drawable.icon_five);
                viewHolder.iconView.setOnClickListener(null);
                viewHolder.iconView.setClickable(false);
                break;
        }

        viewHolder.titleView.setText(auth.getProductName());

        // In mode 1, only status "10" or "20" touches the badge, each setting its own background,
        // text and color. The badge is set to GONE in both branches, and any other status leaves
        // it as it was.
        if(mode == 1){
            if((productStatus = auth.getProductStatus())!=null&&!TextUtils.isEmpty(productStatus)){
                if(productStatus.equals("10")){
                    viewHolder.buyView.setVisibility(View.GONE);
                    viewHolder.buyView.setBackground(activity.getResources().getDrawable(R.drawable.icon_experience));
                    viewHolder.buyView.setText("体验版");
                    viewHolder.buyView.setTextColor(activity.getResources().getColor(R.color.textbg));
                }
                else if(productStatus.equals("20")){
                    viewHolder.buyView.setVisibility(View.GONE);
                    viewHolder.buyView.setBackground(activity.getResources().getDrawable(R.drawable.icon_service_bg));
                    viewHolder.buyView.setText("已购买");
                    viewHolder.buyView.setTextColor(activity.getResources().getColor(R.color.white));
                }
            }
        }

        // A cell tap passes the bound entry to the listener when one is set. Taps on a clickable
        // icon run the icon's own action instead.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(auth);
                }
            }
        });

        // Each item takes an equal share of the screen width
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // The cast above requires a GridLayoutManager parent. With the default spanCount of 5 on a
        // 1080-pixel-wide screen, each cell gets 216 pixels, and integer division drops any
        // remainder.
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        layoutParams.width = screenWidth / spanCount;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Counts the held list directly, so the count follows the caller's changes at once even though
     * cells refresh only after a notify call.
     */
    @Override
    public int getItemCount() {
        return authList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every cell shares one view type and holders are recycled
        // across entries. That is why each bind resets the icon and its listener.
        return super.getItemViewType(position);
    }

    /**
     * Holds the views looked up once per inflated cell. The title id comes from the butterknife R
     * class, and the others from the app's R.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView,buyView;
        public LinearLayout itemLayout;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(butterknife.R.id.title);
            iconView = itemView.findViewById(R.id.iv_icon);
            buyView = itemView.findViewById(R.id.tv_buy);
            itemLayout = itemView.findViewById(R.id.lin_item);
        }
    }

    /**
     * Receives the bound entry when its cell is tapped.
     */
    public interface OnTopicClickListener {
        void onItemClick(TopicBean.AuthList auth);
    }
}
