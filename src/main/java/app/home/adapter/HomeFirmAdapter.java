/*
 * Binds home-page company rows and wires their taps. The company name opens a company-info web
 * page. The follow controls and the call area first check for a stored user id and show the
 * one-key login when it is empty. For a logged-in user, rel_att asks the server whether six-degree
 * network info is bought and opens either a web page for that company or a special page, rel_atted
 * cancels the follow, and the follow label sends a follow or cancel request. Successful follow
 * changes write the new flag into the item and call notifyDataSetChanged, so the next bind redraws
 * the label. Web pages get the company id as Base64 of a Gson-serialized TypegdBean.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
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
import com.tencent.qcloud.tuicore.bean.HomeFirmBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.LoginHelper;
import app.contact.ContactPhoneDialogs;

/**
 * Implementing LoadMoreModule turns on BaseQuickAdapter's load-more module for paging this list.
 */
public class HomeFirmAdapter extends BaseQuickAdapter<HomeFirmBean.DataBean.DataListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position and never shows another row's leftover state.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public HomeFirmAdapter() {
        super(R.layout.home_firm_item);
        // Clicks on these ids go to the child click listener the host sets. The follow and call
        // controls get their own listeners in convert instead.
        addChildClickViewIds(R.id.item_rel, R.id.rel_monitor, R.id.rel_friend, R.id.rel_chart);
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeFirmBean.DataBean.DataListBean item) {
        TextView tvName = (TextView) helper.findView(R.id.tv_companyName);
        RelativeLayout relAtt = (RelativeLayout) helper.findView(R.id.rel_att);
        RelativeLayout relAtted = (RelativeLayout) helper.findView(R.id.rel_atted);

        tvName.setText(item.getCompanyName());

        RxViewUtil.RxViewOnclick(relAtt, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Login is judged only by an empty USER_ID in shared preferences. The cast needs
                // the adapter's context to be an Activity.
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                } else {
                    // Each tap on rel_att makes a new server query, and the result decides which
                    // page opens.
                    HttpGetMessage.getInstance().isBuySixDegreeNetworkInfo(new ModelCallback<MsgAgreeBean>() {
                        @Override
                        public void onSuccess(MsgAgreeBean data) {
                            // A true success flag opens the six-degree network page for this
                            // company. False opens the special page with type "relation", which is
                            // the same page the error paths below use.
                            if (data.getSuccess()) {
                                TypegdBean webviewBean = new TypegdBean(item.getCompanyId());
                                String webviewBeanjson = new Gson().toJson(webviewBean);
                                // NO_WRAP keeps the Base64 text on a single line, so it can be
                                // appended as one query value. The JSON holds the company id
                                // passed to TypegdBean.
                                String webCode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                // customerType is fixed at 5 for this page, and webCode is
                                // appended after the title parameter.
                                String url_ = ConstantUtil.BASE_H5 + "sixDegreeNetwork"+"?companyId="+item.getCompanyId()+"&customerType=5&title="+ Uri.parse("智能拓客");
                                intent.putExtra("url", url_ + "&webCode=" + webCode);
                                getContext().startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                                intent.putExtra("type","relation");
                                intent.putExtra("title","智能拓客");
                                getContext().startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(String message) {
                           // An error message equal to "12-2" is handled like an unbought result
                           // and opens the special page; any other message is shown as a long
                           // toast. onFailure follows the same rule.
                           if (message.equals("12-2")){
                               Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                               intent.putExtra("type","relation");
                               intent.putExtra("title","智能拓客");
                               getContext().startActivity(intent);
                           }else {
                               ToastUtil.toastLongMessage(message);
                           }

                        }

                        @Override
                        public void onFailure(String message) {
                            if (message.equals("12-2")){
                                Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                                intent.putExtra("type","relation");
                                intent.putExtra("title","智能拓客");
                                getContext().startActivity(intent);
                            }else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }
                    });


                }
            }
        });

        RxViewUtil.RxViewOnclick(relAtted, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    // The same login check runs before the cancel request, so a logged-out user
                    // gets the login screen and nothing is sent.
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                } else {
                    // On success these two layouts swap visibility, the item's follow flag is
                    // cleared and the list is rebound. convert never sets these layouts'
                    // visibility from that flag.
                    HttpGetMessage.getInstance().cancelMyAttentionCompany(item.getCompanyId(), new ModelCallback<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean data) {
                            relAtt.setVisibility(View.VISIBLE);
                            relAtted.setVisibility(View.GONE);
                            item.setIsFollow(0);
                            HomeFirmAdapter.this.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.toastLongMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });

                }
            }
        });
        // The company name opens the company-info page with no login check. The Base64 webCode is
        // the only query parameter of that URL.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypegdBean webviewBean = new TypegdBean(item.getCompanyId());
                String webviewBeanjson = new Gson().toJson(webviewBean);
                Log.i("kai", "webviewBeanjson---" + webviewBeanjson);
                String webCode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                String url_ = ConstantUtil.BASE_H5 + "comInfo";
                intent.putExtra("url", url_ + "?webCode=" + webCode);
                getContext().startActivity(intent);
            }
        });
        // Non-empty values set the view back to VISIBLE, so a tag hidden on this holder shows
        // again if the same position is later bound with a value. The four tags below behave the
        // same way.
        TextView tvRegStatusName = (TextView) helper.findView(R.id.tv_regStatusName);
        if (TextUtils.isEmpty(item.getRegStatusName())) {
            tvRegStatusName.setVisibility(View.GONE);
        } else {
            tvRegStatusName.setVisibility(View.VISIBLE);
            tvRegStatusName.setText(item.getRegStatusName());
        }

        TextView scaleTag = (TextView) helper.findView(R.id.tv_companyScaleTag);
        if (TextUtils.isEmpty(item.getCompanyScaleTag())) {
            scaleTag.setVisibility(View.GONE);
        } else {
            scaleTag.setVisibility(View.VISIBLE);
            scaleTag.setText(item.getCompanyScaleTag());
        }

        TextView companyTypeTag = (TextView) helper.findView(R.id.tv_companyTypeTag);
        if (TextUtils.isEmpty(item.getCompanyTypeTag())) {
            companyTypeTag.setVisibility(View.GONE);
        } else {
            companyTypeTag.setVisibility(View.VISIBLE);
            companyTypeTag.setText(item.getCompanyTypeTag());
        }

        TextView tvIndustryStatusTags = (TextView) helper.findView(R.id.tv_industryStatusTags);
        if (TextUtils.isEmpty(item.getIndustryStatusTags())) {
            tvIndustryStatusTags.setVisibility(View.GONE);
        } else {
            tvIndustryStatusTags.setVisibility(View.VISIBLE);
            tvIndustryStatusTags.setText(item.getIndustryStatusTags());
        }

        TextView tvFinancingStageTag = (TextView) helper.findView(R.id.tv_financingStageTag);
        if (TextUtils.isEmpty(item.getFinancingStageTag())) {
            tvFinancingStageTag.setVisibility(View.GONE);
        } else {
            tvFinancingStageTag.setVisibility(View.VISIBLE);
            tvFinancingStageTag.setText(item.getFinancingStageTag());
        }

        // Empty or null shows "-". Names longer than 8 characters are cut and marked: a
        // 10-character name shows its first 8 characters followed by "...". A name of exactly 8 is
        // shown whole.
        TextView tvLegalEntityName = (TextView) helper.findView(R.id.tv_legalEntityName);
        if (TextUtils.isEmpty(item.getLegalEntityName())) {
            tvLegalEntityName.setText("-");
        } else {
            if (item.getLegalEntityName().length() > 8 ) {
                tvLegalEntityName.setText(item.getLegalEntityName().substring(0, 8) + "...");
            } else {
                tvLegalEntityName.setText(item.getLegalEntityName());
            }
        }

        // Empty capital or date shows "-", so a reused holder never keeps the text from an earlier
        // bind.
        TextView tvRegCapital = (TextView) helper.findView(R.id.tv_regCapital);
        if (TextUtils.isEmpty(item.getRegCapital())) {
            tvRegCapital.setText("-");
        } else {
            tvRegCapital.setText(item.getRegCapital());
        }

        TextView tvEsDt = (TextView) helper.findView(R.id.tv_esDt);
        if (TextUtils.isEmpty(item.getEsDt())) {
            tvEsDt.setText("-");
        } else {
            tvEsDt.setText(item.getEsDt());
        }
        ImageView imageView = (ImageView) helper.findView(R.id.iv_logo);
        TextView tvlogo = (TextView) helper.findView(R.id.tv_logo);
        ConstraintLayout relView = (ConstraintLayout) helper.findView(R.id.rel_view);
        // Only a null logo path takes the text badge; any other path goes to Glide, which shows
        // the icon drawable on error. The badge splits the first four characters over two lines:
        // "ABCDE" gives "AB\nCD", "ABC" gives "AB\nC", and "AB" stays on one line.
        if (item.getLogoPath() == null) {
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
            imageView.setVisibility(View.GONE);
            tvlogo.setVisibility(View.VISIBLE);
            String input = item.getCompanyName();
            if (input.length() < 4) {
                if (input.length() > 2) {
                    String suffix1 = input.substring(0, 2); // 获取前两个字符
                    String suffix2 = input.substring(2);
                    tvlogo.setText(suffix1 + "\n" + suffix2);
                } else {
                    tvlogo.setText(input);
                }
            } else {
                String suffix1 = input.substring(0, 2); // 获取前两个字符
                String suffix2 = input.substring(2, 4); // 获取第三、第四个字符
                tvlogo.setText(suffix1 + "\n" + suffix2);
            }


        } else {
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.btn_compangy_bg));
            imageView.setVisibility(View.VISIBLE);
            tvlogo.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.getLogoPath()).error(getContext().getResources().getDrawable(R.drawable.icon)).centerInside().into(imageView);
        }

        RelativeLayout relMonitor = (RelativeLayout) helper.findView(R.id.rel_monitor);
        TextView callTv = (TextView) helper.findView(R.id.calltext);
        // The phone count is joined into the HTML as it stands and drawn in blue parentheses after
        // the label, so a count of 3 shows as "(3)".
        Spanned spanned = Html.fromHtml("查看联系方式" + " " + "<font color='#0659E6'>(" + item.getPhoneCount() + ")</font >");
        callTv.setText(spanned);
        ConstraintLayout callView = (ConstraintLayout) helper.findView(R.id.call);
        // For a logged-in user the cast requires a BaseActivity context, and ContactPhoneDialogs
        // gets the company id and name of this row.
        RxViewUtil.RxViewOnclick(callView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                } else {
                    ContactPhoneDialogs.showPhoneDialog((BaseActivity) getContext(), item.getCompanyId(), item.getCompanyName());

                }
            }
        });

        ImageView imageAtt = (ImageView) helper.findView(R.id.iv_att);
        TextView tvAttention = (TextView) helper.findView(R.id.tv_attention);
        ImageView imageAttention = (ImageView) helper.findView(R.id.iv_attention);

        // Read once per bind and shared by the label display and the click listener below, so both
        // use the same value until the next rebind.
        Integer isFollow = item.getIsFollow();

        // A null flag leaves the label as the layout or an earlier bind left it, yet a click on it
        // still sends a follow request.
        if (isFollow == null) {
        } else {

            if (isFollow == 0) {
                tvAttention.setText("关注");
                tvAttention.setTextColor(getContext().getResources().getColor(R.color.city_30));
                imageAttention.setVisibility(View.VISIBLE);
            } else {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(getContext().getResources().getColor(R.color.color_c0c4cc));
                imageAttention.setVisibility(View.GONE);
            }
        }


        helper.findView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login check as the other controls runs first, so no request is sent
                // while logged out.
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                } else {
                    // isFollow is the value captured at bind time. 0 or null sends a follow
                    // request, and any other value sends a cancel.
                    if (isFollow == null || isFollow == 0) {
                        // 点击关注
                        HttpGetMessage.getInstance().myAttentionCompany(item.getCompanyId(), item.getCompanyName(), new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                // Only the item's flag changes here. The label text, color and
                                // icon are redrawn from that flag when notifyDataSetChanged
                                // rebinds the row.
                                item.setIsFollow(1);
                                HomeFirmAdapter.this.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtil.toastLongMessage(message);
                            }
                        });
                    } else {
                        // 点击已关注
                        HttpGetMessage.getInstance().cancelMyAttentionCompany(item.getCompanyId(), new ModelCallback<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean data) {
                                // Setting the flag to 0 makes the next bind show the follow label
                                // with its icon visible again.
                                item.setIsFollow(0);
                                HomeFirmAdapter.this.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtil.toastLongMessage(message);
                            }
                        });
                    }
                }
            }
        });
    }
}
