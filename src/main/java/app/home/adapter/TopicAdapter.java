/*
 * Shows service items in a grid; each row is one-fifth of the screen wide by default. On each bind
 * the entry's product name picks the icon. For each of the ten known names, a tap on the icon is
 * registered through RxViewUtil.RxViewOnclick. When no user id is stored, that tap opens one-key
 * login. Otherwise it opens the entry's h5 page in WebViewActivity with the stored access token
 * attached, or, for three of the names, a WeChat mini program. Any other name gets the default
 * icon and an icon that cannot be tapped. A tap anywhere on the row goes to the optional
 * TopicClickListener.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 服务项目列表
 */

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    /**
     * Held by reference, not copied. It must not be null, because getItemCount reads its size.
     * Changes made through this list show up only after a notify call.
     */
    public List<TopicBean.AllList> topics;
    /**
     * Optional. It is checked for null at tap time, so it can be set after the rows are bound.
     */
    public TopicClickListener listener;
    public int selectedPosition;
    /**
     * Used for the login prompt, for reading stored preferences, and for the screen width that
     * sizes each row.
     */
    public Activity activity;
    /**
     * Divides the screen width in onBindViewHolder. A value of 0 would throw ArithmeticException
     * on the first bind.
     */
    public int spanCount = 5;

    public TopicAdapter(Activity activity, List<TopicBean.AllList> topics) {
        this.topics = topics;
        this.activity = activity;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_service_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        TopicBean.AllList topic = topics.get(position);
        // A null entry returns before any view is set. The holder keeps the icon, title and
        // listeners from its previous bind.
        if (topic == null) {
            return;
        }
        // A switch on a null String throws NullPointerException, so every entry needs a product
        // name. Names must match exactly, and any name not listed falls to the default branch.
        switch (topic.getProductName()) {
            case "会员管理":
                holder.icon.setImageResource(R.drawable.icon_two);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // With no stored USER_ID the read returns its default "", and the user is
                        // sent to one-key login instead of the service.
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            // The stored access token is added as a token query parameter after
                            // the entry's h5_url. If no token is stored, the parameter is empty.
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            // The activity is started from the application context, not from an
                            // Activity. Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            case "精准拓客":
                holder.icon.setImageResource(R.drawable.icon_service_one);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            // This case, 产业诊断 and 产业对标 open a mini program by id instead of a web page, so they
            // never read h5_url. The other seven named cases open WebViewActivity.
            case "产业分析":
                holder.icon.setImageResource(R.drawable.icon_three);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            // A signed-in user goes straight to the mini program, and no token is
                            // passed along.
                            WxShareHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID_1","");
                        }
                    }
                });
                break;
            case "产业诊断":
                holder.icon.setImageResource(R.drawable.icon_four);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            WxShareHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID_3","");
                        }
                    }
                });
                break;
            case "精准招商":
                holder.icon.setImageResource(R.drawable.icon_service_five);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            case "客户管理":
                holder.icon.setImageResource(R.drawable.icon_one);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            case "产业图谱":
                holder.icon.setImageResource(R.drawable.icon_service_three);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            case "产业对标":
                holder.icon.setImageResource(R.drawable.icon_service_four);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            WxShareHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID_2","");
                        }
                    }
                });
                break;
            case "政企互通":
                holder.icon.setImageResource(R.drawable.icon_hutong);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            // The parentheses in this name are full-width characters. A name written with ASCII
            // parentheses falls to the default branch.
            case "精准拓客（金融）":
                holder.icon.setImageResource(R.drawable.icon_service_two);
                RxViewUtil.RxViewOnclick(holder.icon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        if (ShareUtils.getString(activity, ConstantUtil.USER_ID, "").equals("")){
                            LoginHelper.showOneKeyLogin(activity,true);
                        } else {
                            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                            intent.putExtra("url", topic.getH5_url() + "?token=" + ShareUtils.getString(activity, ConstantUtil.ACCESS_TOKEN,""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            default:
                holder.icon.setImageResource(R.drawable.icon_five);
                // Clears any tap action left by an earlier bind of this holder, because holders
                // are reused across positions.
                holder.icon.setOnClickListener(null);
                holder.icon.setClickable(false);
                break;
        }
        holder.title.setText(topic.getProductName());
        // The buy label is hidden for every entry.
        holder.buy.setVisibility(View.GONE);
        // This row-level listener is separate from the icon's listener, so a tap on the icon runs
        // only the icon's action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(topic);
                }
            }
        });
        // The cast needs a GridLayoutManager. Under another layout manager whose params are not
        // GridLayoutManager.LayoutParams, this line throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        // Integer division drops the remainder. For example, 1082 pixels divided by 5 gives
        // 216-pixel rows and leaves 2 pixels unused.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels / spanCount;
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which gives every row the same view type, so holders are
        // recycled across all positions.
        return super.getItemViewType(position);
    }

    /**
     * Stores the position and redraws every row.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once per holder. The title id comes from butterknife's R class, so
     * the title view in layout_service_item must carry that same id.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView icon;
        public TextView buy;
        public LinearLayout item;
        public TopicViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(butterknife.R.id.title);
            icon = itemView.findViewById(R.id.iv_icon);
            buy = itemView.findViewById(R.id.tv_buy);
            item = itemView.findViewById(R.id.lin_item);
        }
    }

    /**
     * Receives the whole entry when a row is tapped.
     */
    public interface TopicClickListener{
        void onItemClick(TopicBean.AllList topic);
    }
}
