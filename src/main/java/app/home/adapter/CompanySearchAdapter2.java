package app.home.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebNewSpecialActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupActivity;
import com.talrivan.chain.ui.activity.search.MoreCompanyPersonActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.contact.ContactPhoneDialogs;
import app.event.ClickEvent;
import app.util.CallbackUtil;
import app.util.LoginHelper;
import app.util.ResultCallback;
import app.util.UiUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one company search result per row: the highlighted name, the tag chips, the logo or the
 * name initials, and the monitor, network, members, contact and follow actions. What the monitor
 * button does depends on the mode set through setMode.
 */
public class CompanySearchAdapter2 extends BaseQuickAdapter<CompanySearchListBean.DataList, BaseViewHolder> implements LoadMoreModule {
    private Dialog dialog;
    private int mode;//按 监测 模式区分，拉起监测页面,和选择我的群聊
    private String companyId;//监测页面传过来的群号
    private String maxNumber;//获取版本监测数量的最大值
    private String keyword;
    private String code;
    private CompanyListener listener;

    public CompanySearchAdapter2(List<CompanySearchListBean.DataList> data) {
        super(R.layout.item_search_company, data);
        addChildClickViewIds(R.id.tv_companyName);
    }

    @Override
    public void convert(BaseViewHolder helper, final CompanySearchListBean.DataList item) {
//关键词高亮
        TextView tv_companyName = helper.findView(R.id.tv_companyName);
        Log.i("search", "hight--" + keyword);
        if (tv_companyName != null) {
            String content = item.getCompanyName();
            if (keyword != null) {
                String key = CompanySearchAdapter2.this.keyword;
                // The keyword is split on runs of whitespace, and the empty token left by leading
                // whitespace is skipped. Every case-sensitive occurrence of each token is wrapped
                // in a blue font tag, and the result is rendered with Html.fromHtml.
                String[] arry = key.split("\\s+");
                for (String keyWord : arry) {
                    if (TextUtils.isEmpty(keyWord)) {
                        continue;
                    }
                    content = content.replace(keyWord, "\u0001" + keyWord + "\u0002");
                }
                content = content.replace("\u0001", "<font color='#0659E6'>").replace("\u0002", "</font>");
                tv_companyName.setText(Html.fromHtml(content));
            } else {
                tv_companyName.setText(content);
            }

            tv_companyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page opens only when getContext() is an Activity. requireLogin runs onSuccess
                    // after its login step.
                    if (getContext() != null && getContext() instanceof Activity) {
                        LoginHelper.requireLogin((Activity) getContext(), new ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                TypegdBean webviewBean = new TypegdBean(item.getCompanyId());
                                String webviewBeanjson = new Gson().toJson(webviewBean);
                                Log.i("search", "webviewBeanjson---" + webviewBeanjson);
                                // NO_WRAP keeps the Base64 of the JSON on a single line, so it can
                                // be appended as the webCode query value.
                                String base64Code = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                String url = ConstantUtil.BASE_H5 + "comInfo";
                                intent.putExtra("url", url + "?webCode=" + base64Code);
                                getContext().startActivity(intent);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                CallbackUtil.deliverResult(this, errorMsg);
                            }
                        });
                    }

                }
            });
        }

        TextView tvRegStatusName = helper.findView(R.id.tv_regStatusName);
        // An empty value hides its chip, and a non-empty value shows it again, since a holder may
        // be rebound to a different item at the same position.
        if (TextUtils.isEmpty(item.getRegStatusName())) {
            tvRegStatusName.setVisibility(View.GONE);
        } else {
            tvRegStatusName.setVisibility(View.VISIBLE);
            tvRegStatusName.setText(item.getRegStatusName());

        }
        TextView tv_companyScaleTag = helper.findView(R.id.tv_companyScaleTag);
        if (TextUtils.isEmpty(item.getCompanyScaleTag())) {
            tv_companyScaleTag.setVisibility(View.GONE);
        } else {
            tv_companyScaleTag.setVisibility(View.VISIBLE);
            tv_companyScaleTag.setText(item.getCompanyScaleTag());
        }
        TextView tv_companyTypeTag = helper.findView(R.id.tv_companyTypeTag);
        if (TextUtils.isEmpty(item.getCompanyTypeTag())) {
            tv_companyTypeTag.setVisibility(View.GONE);
        } else {
            tv_companyTypeTag.setVisibility(View.VISIBLE);
            tv_companyTypeTag.setText(item.getCompanyTypeTag());
        }
        TextView tv_industryStatusTags = helper.findView(R.id.tv_industryStatusTags);
        if (TextUtils.isEmpty(item.getIndustryStatusTags())) {
            tv_industryStatusTags.setVisibility(View.GONE);
        } else {
            tv_industryStatusTags.setVisibility(View.VISIBLE);
            tv_industryStatusTags.setText(item.getIndustryStatusTags());
        }
        TextView tv_financingStageTag = helper.findView(R.id.tv_financingStageTag);
        if (TextUtils.isEmpty(item.getFinancingStageTag())) {
            tv_financingStageTag.setVisibility(View.GONE);
        } else {
            tv_financingStageTag.setVisibility(View.VISIBLE);
            tv_financingStageTag.setText(item.getFinancingStageTag());
        }
        TextView tv_legalEntityName = helper.findView(R.id.tv_legalEntityName);
//关键人高亮
        if (tv_legalEntityName != null) {
            if (TextUtils.isEmpty(item.getLegalEntityName())) {
                tv_legalEntityName.setText("-");
            } else {
                if (keyword != null) {
                    String key = CompanySearchAdapter2.this.keyword;
                    String content;
                    // The name is cut to its first 8 characters before the font tags are inserted,
                    // so the cut never falls inside a tag. Only the branch without a keyword
                    // appends "...".
                    if (item.getLegalEntityName().length() > 8) {
                        content = item.getLegalEntityName().substring(0, 8);
                    } else {
                        content = item.getLegalEntityName();
                    }
                    String[] arry = key.split("\\s+");
                    for (String keyWord : arry) {
                        if (TextUtils.isEmpty(keyWord)) {
                            continue;
                        }
                        content = content.replace(keyWord, "\u0001" + keyWord + "\u0002");
                    }
                    content = content.replace("\u0001", "<font color='#0659E6'>").replace("\u0002", "</font>");

                    tv_legalEntityName.setText(Html.fromHtml(content));
                } else {

                    if (item.getLegalEntityName().length() > 8) {
                        tv_legalEntityName.setText(item.getLegalEntityName().substring(0, 8) + "...");
                    } else {
                        tv_legalEntityName.setText(item.getLegalEntityName());
                    }

                }

            }
        }
        // A missing registered capital or establishment date shows "-" instead of an empty field.
        TextView tv_regCapital = helper.findView(R.id.tv_regCapital);
        if (TextUtils.isEmpty(item.getRegCapital())) {
            tv_regCapital.setText("-");
        } else {
            tv_regCapital.setText(item.getRegCapital());
        }

        TextView tv_esDt = helper.findView(R.id.tv_esDt);

        if (TextUtils.isEmpty(item.getEsDt())) {
            tv_esDt.setText("-");
        } else {
            tv_esDt.setText(item.getEsDt());
        }
        ImageView ivLogo = helper.findView(R.id.iv_logo);
        TextView logoText = helper.findView(R.id.tv_logo);
        RelativeLayout relView = helper.findView(R.id.rel_view);
        // Only a null logoPath falls back to text initials. Any non-null path, including an empty
        // one, goes to Glide, which shows the icon drawable on error.
        if (item.getLogoPath() == null) {
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
            ivLogo.setVisibility(View.GONE);
            logoText.setVisibility(View.VISIBLE);
            String comName = item.getCompanyName();
            // Initials use at most four characters in two lines of two. For example, "ABCDE" shows
            // "AB\nCD", "ABC" shows "AB\nC", and a name of one or two characters is shown
            // unchanged.
            if (comName.length() < 4) {
                if (comName.length() > 2) {
                    logoText.setText(comName.substring(0, 2) + "\n" + comName.substring(2));
                } else {
                    logoText.setText(comName);
                }
            } else {
                logoText.setText(comName.substring(0, 2) + "\n" + comName.substring(2, 4));
            }

        } else {
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.btn_compangy_bg));
            ivLogo.setVisibility(View.VISIBLE);
            logoText.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.getLogoPath()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(ivLogo);
        }
        RelativeLayout relMonitor = helper.findView(R.id.rel_monitor);
        relMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断是否登陆
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    return;
                }
                // Mode 0 adds this company to monitoring for the group given by setCompanyId. Mode
                // 1 opens group selection with this company's id. Any other mode does nothing.
                if (mode == 0) {
                    //加入监测
                    ArrayList<String> groupChatId = new ArrayList<>();
                    groupChatId.add(companyId);
                    // This local list shadows the companyId field. The field was already read on
                    // the line above as the group id.
                    ArrayList<String> companyId = new ArrayList<>();
                    companyId.add(item.getCompanyId());
                    HttpGetMessage.getInstance().saveGroupOrganization(groupChatId, companyId, new ModelCallback<CardPrivacyBean>() {
                        @Override
                        public void onSuccess(CardPrivacyBean data) {
                            //加入监测成功
                            UiUtil.showToast(getContext(), "监测成功，可在【我的群组】中查看");
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MONITOR_ONE_COMPANY_SUCCESS, null, ""));
                        }

                        @Override
                        public void onError(String errMsg) {
                            // The error text has the form "code-rest", and only the part before
                            // the first dash is the code. For example, "13-abc" gives "13", which
                            // is sent as "10"; "24" is sent as "5"; any other code passes through
                            // unchanged. The full errMsg still goes on to the dialog and its buy
                            // button.
                            if (errMsg.contains("-")) {
                                int index = errMsg.indexOf("-");
                                code = errMsg.substring(0, index);
                            } else {
                                code = errMsg;
                            }
                            if (code.equals("13")) {
                                code = "10";
                            } else if (code.equals("24")) {
                                code = "5";
                            }
                            loadMaxMonitorNumber(errMsg, code);

                        }

                        @Override
                        public void onFailure(String errMsg) {
                            UiUtil.showToast(getContext(), errMsg);
                        }
                    });
                } else if (mode == 1) {
                    //选择我的群聊
                    Intent intent = new Intent(getContext(), SelectGroupActivity.class);
                    intent.putExtra("orgIds", item.getCompanyId());
                    getContext().startActivity(intent);
                }


            }
        });
        RelativeLayout relAtt = helper.findView(R.id.rel_att);
        relAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断是否登陆
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    return;
                }
                HttpGetMessage.getInstance().isBuySixDegreeNetworkInfo(new ModelCallback<MsgAgreeBean>() {
                    @Override
                    public void onSuccess(MsgAgreeBean data) {
                        if (data.getSuccess()) {
                            TypegdBean typeBean = new TypegdBean(item.getCompanyId());
                            String typedata = new Gson().toJson(typeBean);
                            String base64Code = Base64.encodeToString(typedata.getBytes(), Base64.NO_WRAP);
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            String url = ConstantUtil.BASE_H5 + "sixDegreeNetwork?companyId=" + item.getCompanyId() + "&customerType=" + 5 + "&title=" + Uri.parse("智能拓客");
                            intent.putExtra("url", url + "&webCode=" + base64Code);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                            intent.putExtra("type", "relation");
                            intent.putExtra("title", "智能拓客");
                            getContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // "12-2" opens the same intro page as a check that returns getSuccess()
                        // false. Any other error is shown as a long toast.
                        if (errMsg.equals("12-2")) {
                            Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                            intent.putExtra("type", "relation");
                            intent.putExtra("title", "智能拓客");
                            getContext().startActivity(intent);
                        } else {
                            ToastUtil.toastLongMessage(errMsg);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Same handling as onError: "12-2" opens the intro page, and anything else
                        // is toasted.
                        if (errMsg.equals("12-2")) {
                            Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                            intent.putExtra("type", "relation");
                            intent.putExtra("title", "智能拓客");
                            getContext().startActivity(intent);
                        } else {
                            ToastUtil.toastLongMessage(errMsg);
                        }
                    }
                });
            }
        });
        RelativeLayout relChart = helper.findView(R.id.rel_chart);
        relChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断是否登陆
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    return;
                }
                //获取成员详情
                int personNum = item.getOrgNumber();
                // With zero members, a toast is shown and the member list is not opened.
                if (personNum == 0) {
                    ToastUtil.toastShortMessage("暂无企业成员");
                    return;
                }
                Intent intent = new Intent(getContext(), MoreCompanyPersonActivity.class);
                intent.putExtra("personNum", personNum);
                intent.putExtra("companyId", item.getCompanyId());
                getContext().startActivity(intent);
            }
        });
        TextView callText = helper.findView(R.id.calltext);
        // The phone count is shown in brackets in the same blue used for highlights.
        callText.setText(Html.fromHtml("查看联系方式 " + "<font color='#0659E6'>(" + item.getPhoneCount() + ")</font >"));
        RxViewUtil.RxViewOnclick(helper.findView(R.id.call), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //先判断是否登陆
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    return;
                }
                ContactPhoneDialogs.showPhoneDialog((BaseActivity) getContext(), item.getCompanyId(), item.getCompanyName());
            }
        });

        ImageView ivAtt = helper.findView(R.id.iv_att);
        TextView tvAttention = helper.findView(R.id.tv_attention);
        ImageView ivAttention = helper.findView(R.id.iv_attention);
        final Integer isFollow = item.getIsFollow();
        // A null isFollow leaves the label as the layout defines it.
        if (isFollow != null) {
            if (isFollow == 0) {
                tvAttention.setText("关注");
                tvAttention.setTextColor(getContext().getResources().getColor(R.color.city_30));
                ivAttention.setVisibility(View.VISIBLE);
            } else {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(getContext().getResources().getColor(R.color.color_c0c4cc));
                ivAttention.setVisibility(View.GONE);
            }
        }
        helper.findView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断是否登陆
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin((Activity) getContext(), true);
                    return;
                }
                // isFollow is the value captured when this row was bound. Each success callback
                // flips the item's flag and calls notifyDataSetChanged, so the row is rebound and
                // the next click sees the new state.
                if (isFollow == null || isFollow == 0) {
                    //关注
                    HttpGetMessage.getInstance().myAttentionCompany(item.getCompanyId(), item.getCompanyName(), new ModelCallback<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean mdata) {
                            item.setIsFollow(1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String errMsg) {
                            ToastUtil.toastLongMessage(errMsg);
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            ToastUtil.toastLongMessage(errMsg);
                        }
                    });

                } else {
                    //取消关注
                    HttpGetMessage.getInstance().cancelMyAttentionCompany(item.getCompanyId(), new ModelCallback<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean mdata) {
                            item.setIsFollow(0);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String errMsg) {
                            ToastUtil.toastLongMessage(errMsg);
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            ToastUtil.toastLongMessage(errMsg);
                        }
                    });
                }


            }
        });
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    //获取版本监测数量的最大值
    private void loadMaxMonitorNumber(String errMsg, String code) {
        // The code passed here is the remapped one from onError. The dialog opens only once the
        // server returns the limit.
        HttpGetMessage.getInstance().getMaxMonitorNumber(code, new ModelCallback<LikeNumBean>() {
            @Override
            public void onSuccess(LikeNumBean mdata) {
                // The numeric limit is turned into text for the dialog message.
                maxNumber = mdata.getData() + "";
                showMonitorLimitDialog(errMsg, maxNumber);
            }

            @Override
            public void onError(String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    /**
     * 展示购买监测提示框.
     */
    private void showMonitorLimitDialog(String errMsg, String maxNumber) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View alert_layout = layoutInflater.inflate(R.layout.dialog_monitor, null);
        // The dialog is kept in a field so both buttons can dismiss it. Each call replaces the
        // previous reference.
        dialog = new Dialog(getContext(), R.style.no_animation_dialog);
        dialog.setContentView(alert_layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is three quarters of the screen width; for example, 1080 px gives 810 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4); // 宽度
        dialog.getWindow().setAttributes(lp);
        TextView tv_tip = alert_layout.findViewById(R.id.tv_tip);
        tv_tip.setText("超过监测上限值，目前用户权益中监测\n企业数量最多" + maxNumber + "家");
        Button btn_cancel = alert_layout.findViewById(R.id.btn_cancel);
        Button btn_buy_monitor = alert_layout.findViewById(R.id.btn_buy);
        // 确定按钮点击事件
        btn_buy_monitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // errMsg is passed on exactly as the monitor request returned it, including any
                // part after the dash.
                WebViewActivity.extracted((Activity) getContext(), errMsg);
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface CompanyListener {

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position. A new list can still put a different item at that position, so the bind code
        // resets chip visibility each time.
        return position;
    }

    public void setListener(CompanyListener listener) {
        this.listener = listener;
    }

    /** Same as setMode. */
    public void setType(int type) {
        setMode(type);
    }

    /** The group the monitored companies are saved to; same as setCompanyId. */
    public void setGroupId(String groupId) {
        setCompanyId(groupId);
    }
}
