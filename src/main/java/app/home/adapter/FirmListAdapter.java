/*
 * Binds company search results from HomeFirmNotBean.DataListBean into rows of the home_firm_item
 * layout and wires each row's actions. convert fills in the name, optional tag chips, fields that
 * fall back to '-', and a logo that is either loaded by Glide or built from the first characters
 * of the name. Each action first reads the stored USER_ID and shows the one-key login when it is
 * empty. Otherwise it opens a web page, opens the contact dialog, or calls HttpGetMessage. Follow
 * and unfollow results write isFollow back into the item and rebind the whole list, so the row
 * redraws from that field.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebNewSpecialActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.LoginHelper;
import app.contact.ContactPhoneDialogs;

/**
 * LoadMoreModule lets BaseQuickAdapter attach its load-more footer. The adapter has no fields of
 * its own beyond the data list it inherits.
 */
public class FirmListAdapter extends BaseQuickAdapter<HomeFirmNotBean.DataListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Registers four child view ids so that taps on them go to the child-click listener set by
     * whoever owns the adapter. The handlers bound in convert cover other views.
     */
    public FirmListAdapter() {
        super(R.layout.home_firm_item);
        addChildClickViewIds(R.id.item_rel,R.id.rel_monitor,R.id.rel_friend,R.id.rel_chart);
    }

    /**
     * Runs on every bind. Because the listeners are created here, each rebind replaces them, and
     * each new listener captures the item currently bound.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeFirmNotBean.DataListBean item) {
        TextView tvtitle = baseViewHolder.findView(R.id.tv_companyName);
        RelativeLayout relatt = baseViewHolder.findView(R.id.rel_att);
        RelativeLayout reltatted = baseViewHolder.findView(R.id.rel_atted);
        tvtitle.setText(item.getCompanyName());

        // For a logged-in user, a tap on rel_att asks isBuySixDegreeNetworkInfo on the server and
        // picks the destination from the answer.
        RxViewUtil.RxViewOnclick(relatt, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // An empty stored USER_ID is the logged-out test used by every action in this row.
                // The cast requires the adapter's context to be an Activity.
                String token = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
                if (token.equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(),true);
                } else {

                    HttpGetMessage.getInstance().isBuySixDegreeNetworkInfo(new ModelCallback<MsgAgreeBean>() {
                        @Override
                        public void onSuccess(MsgAgreeBean data) {
                            // On a true success flag, the company id is serialized to JSON through
                            // TypegdBean and Base64 encoded without line breaks. It is then
                            // appended as webCode after the query built from BASE_H5, the company
                            // id, customerType 5 and the title.
                            if (data.getSuccess()) {
                                TypegdBean typegdBean = new TypegdBean(item.getCompanyId());
                                Gson gson = new Gson();
                                String typegd = gson.toJson(typegdBean);
                                String webCode = Base64.encodeToString(typegd.getBytes(), Base64.NO_WRAP);
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                String url = ConstantUtil.BASE_H5 + "sixDegreeNetwork?companyId=" + item.getCompanyId() + "&customerType=5"+"&title="+ Uri.parse("智能拓客");
                                intent.putExtra("url", url + "&webCode=" + webCode);
                                getContext().startActivity(intent);
                            } else {
                                // A false flag opens WebNewSpecialActivity with type relation
                                // instead of the web view.
                                Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                                intent.putExtra("type", "relation");
                                intent.putExtra("title", "智能拓客");
                                getContext().startActivity(intent);
                            }

                        }

                        @Override
                        public void onError(String reason) {
                            // The reason "12-2" leads to the same special page as a false success
                            // flag. Any other reason is shown as a long toast.
                            if(reason.equals("12-2")) {
                                Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                                intent.putExtra("type", "relation");
                                intent.putExtra("title", "智能拓客");
                                getContext().startActivity(intent);
                            }else {
                                ToastUtil.toastLongMessage(reason);
                            }
                        }

                        @Override
                        public void onFailure(String reason) {
                            // Handled the same way as onError.
                            if(reason.equals("12-2")) {
                                Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                                intent.putExtra("type", "relation");
                                intent.putExtra("title", "智能拓客");
                                getContext().startActivity(intent);
                            }else {
                                ToastUtil.toastLongMessage(reason);
                            }
                        }
                    });
                }
            }
        });
        // A tap on the company name opens the comInfo page. The same JSON and Base64 encoding
        // identifies the company, here as the only query parameter.
        tvtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
                if (token.equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(),true);
                } else {

                        TypegdBean typegdBean = new TypegdBean(item.getCompanyId());
                        Gson gson = new Gson();
                        String typegd = gson.toJson(typegdBean);
                        String webCode = Base64.encodeToString(typegd.getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        String url = ConstantUtil.BASE_H5 + "comInfo";
                        intent.putExtra("url", url + "?webCode=" + webCode);
                        getContext().startActivity(intent);

                }
            }
        });

        // Each of the five tag chips is hidden when its text is null or empty. Visibility is set
        // in both branches because the same view can be bound again after notifyDataSetChanged.
        TextView regstu = baseViewHolder.findView(R.id.tv_regStatusName);
        if (TextUtils.isEmpty(item.getRegStatusName())) {
            regstu.setVisibility(View.GONE);
        } else {
            regstu.setVisibility(View.VISIBLE);
            regstu.setText(item.getRegStatusName());
        }

        TextView sczj = baseViewHolder.findView(R.id.tv_companyScaleTag);
        if (TextUtils.isEmpty(item.getCompanyScaleTag())) {
            sczj.setVisibility(View.GONE);
        } else {
            sczj.setVisibility(View.VISIBLE);
            sczj.setText(item.getCompanyScaleTag());
        }
        TextView xzlx = baseViewHolder.findView(R.id.tv_companyTypeTag);
        if (TextUtils.isEmpty(item.getCompanyTypeTag())) {
            xzlx.setVisibility(View.GONE);
        } else {
            xzlx.setVisibility(View.VISIBLE);
            xzlx.setText(item.getCompanyTypeTag());
        }
        TextView chlf = baseViewHolder.findView(R.id.tv_industryStatusTags);
        if (TextUtils.isEmpty(item.getIndustryStatusTags())) {
            chlf.setVisibility(View.GONE);
        } else {
            chlf.setVisibility(View.VISIBLE);
            chlf.setText(item.getIndustryStatusTags());
        }

        TextView rzjd = baseViewHolder.findView(R.id.tv_financingStageTag);
        if (TextUtils.isEmpty(item.getFinancingStageTag())) {
            rzjd.setVisibility(View.GONE);
        } else {
            rzjd.setVisibility(View.VISIBLE);
            rzjd.setText(item.getFinancingStageTag());
        }
        // An empty legal entity name shows '-'. A name longer than 8 characters is cut to its
        // first 8 plus '...', so a 10-character name shows 8 characters followed by the ellipsis.
        TextView tvcity = baseViewHolder.findView(R.id.tv_legalEntityName);
        if (TextUtils.isEmpty(item.getLegalEntityName())) {
            tvcity.setText("-");
        } else if (item.getLegalEntityName().length() > 8) {
            tvcity.setText(item.getLegalEntityName().substring(0, 8) + "..." + "");
        }else {
            tvcity.setText(item.getLegalEntityName());
        }
        // Capital and establishment date fall back to '-' when empty.
        TextView tvz = baseViewHolder.findView(R.id.tv_regCapital);
        if (TextUtils.isEmpty(item.getRegCapital())) {
            tvz.setText("-");
        } else {
            tvz.setText(item.getRegCapital());
        }
        TextView tvg = baseViewHolder.findView(R.id.tv_esDt);
        if (TextUtils.isEmpty(item.getEsDt())) {
            tvg.setText("-");
        } else {
            tvg.setText(item.getEsDt());
        }

        ImageView iv_logo = baseViewHolder.findView(R.id.iv_logo);
        TextView tv_logo = baseViewHolder.findView(R.id.tv_logo);
        ConstraintLayout top = baseViewHolder.findView(R.id.rel_view);
        // Only a null logo path takes the text-logo branch. Any other value, even an empty string,
        // is handed to Glide.
        if (item.getLogoPath()==null){
            // Without a logo, the company name is shown as text in two lines of two characters
            top.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
            iv_logo.setVisibility(View.GONE);
            tv_logo.setVisibility(View.VISIBLE);
            String companyName = item.getCompanyName();
           // A 3-character name becomes 2 characters, a newline, and 1 character, while 1 or 2
           // characters are shown as they are. A name of 4 or more keeps only the first four, so
           // "ABCDEF" shows "AB" over "CD".
           if(companyName.length()<4){
               if(companyName.length()>2){
                   tv_logo.setText(companyName.substring(0,2)+"\n"+ companyName.substring(2));
               }else {
                   tv_logo.setText(companyName);
               }

           }else {
               tv_logo.setText(companyName.substring(0,2)+"\n"+ companyName.substring(2,4));
           }

        }else {
            top.setBackground(getContext().getResources().getDrawable(R.drawable.btn_compangy_bg));
            iv_logo.setVisibility(View.VISIBLE);
            tv_logo.setVisibility(View.GONE);
            // If loading fails, Glide shows the icon drawable. centerInside scales the logo down
            // to fit without cropping.
            Glide.with(getContext()).load(item.getLogoPath())
                    .error(getContext().getResources().getDrawable(R.drawable.icon))
                    .centerInside()
                    .into(iv_logo);
        }




        RelativeLayout tv_money =  baseViewHolder.findView(R.id.rel_monitor);
        TextView tv_phone = baseViewHolder.findView(R.id.calltext);
        // The label is parsed as HTML so the font tag colors the phone count shown in parentheses.
        tv_phone.setText(Html.fromHtml("查看联系方式 <font color='#0659E6'>("+item.getPhoneCount()+")" + "</font >"));

        // The call button opens ContactPhoneDialogs for this company. The cast requires the
        // context to be a BaseActivity.
        RxViewUtil.RxViewOnclick(baseViewHolder.findView(R.id.call), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {

                if(ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")){
                    LoginHelper.showOneKeyLogin((Activity) getContext(),true);
                }else {
                    ContactPhoneDialogs.showPhoneDialog((BaseActivity) getContext(),item.getCompanyId(),item.getCompanyName());

                }
            }
        });

        ImageView iv_att = (ImageView) baseViewHolder.findView(R.id.iv_att);
        TextView tv_att = baseViewHolder.findView(R.id.tv_attention);

        ImageView iv_atted = (ImageView) baseViewHolder.findView(R.id.iv_attention);

        // isFollow is read once at bind time. 0 shows the follow label and the extra icon, and any
        // other non-null value shows the followed label without it. Null leaves the label, its
        // color and the icon as they were.
        Integer isFollow = item.getIsFollow();
        if (isFollow != null) {
            if (isFollow == 0) {
                tv_att.setText("关注");
                tv_att.setTextColor(getContext().getResources().getColor(R.color.city_30));
                iv_atted.setVisibility(View.VISIBLE);
            } else {
                tv_att.setText("已关注");
                tv_att.setTextColor(getContext().getResources().getColor(R.color.color_c0c4cc));
                iv_atted.setVisibility(View.GONE);

            }
        }
        // The handler uses the captured isFollow: null or 0 sends a follow request, and anything
        // else sends a cancel. The captured value matches the item because every successful
        // request rebinds the row.
        tv_att.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String token = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
                if (token.equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(),true);
                } else {
                    if (isFollow == null || isFollow == 0) {
                        HttpGetMessage.getInstance().myAttentionCompany(item.getCompanyId(),item.getCompanyName(), new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                Log.i("okhttp", "hhh" + data.getData());

                                // The flag is set on the item before notifyDataSetChanged so the
                                // rebind reads the new state and captures it for the next tap.
                                item.setIsFollow(1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String reason) {
                                ToastUtil.toastLongMessage(reason);
                            }

                            @Override
                            public void onFailure(String reason) {
                                ToastUtil.toastLongMessage(reason);
                            }
                        });
                    } else {
                        // Cancelling sends only the company id, while the follow call also sends
                        // the name.
                        HttpGetMessage.getInstance().cancelMyAttentionCompany(item.getCompanyId(), new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                item.setIsFollow(0);
                                notifyDataSetChanged();

                            }

                            @Override
                            public void onError(String reason) {
                                ToastUtil.toastLongMessage(reason);
                            }

                            @Override
                            public void onFailure(String reason) {
                                ToastUtil.toastLongMessage(reason);
                            }
                        });
                    }
                }


            }
        });


    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }

}
