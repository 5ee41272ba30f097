/*
 * Static helpers for the company-contact bottom sheet and the "more contacts" page.
 * showPhoneDialog builds the sheet and looks up its views. It then starts two requests: an unlock
 * query handled by MsgAgreeCallback, and a count query that fills the title and tab labels and
 * stores the total in contactCount. The sheet is shown at once, before either response arrives.
 * startMorePhoneActivity later reads that stored total and sends it, along with up to three
 * contacts, to WebNewSpecialActivity. countChecked is also used by the list listeners to count
 * selected rows.
 */
package app.contact;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebNewSpecialActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.bean.PhoneCountBean;
import com.tencent.qcloud.tuicore.bean.SouDataBean;
import com.tencent.qcloud.tuicore.bean.WebBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactPhoneDialogs {
    // 公司联系人总数，用于"更多联系人"页面
    public static int contactCount = 0;
    /**
     * Public static holder with no writer in the code shown here.
     */
    public static List<SouDataBean.DataBean> contactList;

    /**
     * 打开"更多联系人"页面
     */
    public static void launchMorePhone(PhoneBean phoneBean, BaseActivity activity, String company, BottomSheetDialog dialog) {
        // Only forwards to startMorePhoneActivity with the same arguments.
        startMorePhoneActivity(phoneBean, activity, company, dialog);
    }

    /**
     * 设置联系人总数
     */
    public static int setContactCount(int count) {
        // Returns its argument so the caller can store the total and use it in one expression.
        contactCount = count;
        return count;
    }

    /**
     * 统计已勾选联系人数量
     */
    public static int countChecked(List<Boolean> booleans) {
        // Null entries count as unchecked, so [true, null, false, true] gives 2.
        int count = 0;
        for (Boolean aBoolean : booleans) {
            if (aBoolean != null && aBoolean) {
                count++;
            }
        }
        return count;
    }

    /**
     * 构建并打开"更多联系人"页面
     * 优先展示手机联系人，不足3个再补充座机联系人
     */
    public static void startMorePhoneActivity(PhoneBean phoneBean, BaseActivity activity, String company, BottomSheetDialog dialog) {
        // The page receives at most three contacts. With 2 mobile and 5 landline contacts, the
        // list gets both mobiles plus the first landline. With 4 mobiles, the list gets the first
        // three and no landlines.
        ArrayList<WebBean.ContactsList> list = new ArrayList<>();
        List<PhoneBean.DataBean.CompanyContactPhoneListBean> companyContactPhoneList = phoneBean.getData().getCompanyContactPhoneList();
        List<PhoneBean.DataBean.CompanyContactPhoneListBean> companyContactTelephoneList = phoneBean.getData().getCompanyContactTelephoneList();

        // 优先添加手机联系人，最多3个
        if (companyContactPhoneList != null) {
            for (PhoneBean.DataBean.CompanyContactPhoneListBean contact : companyContactPhoneList) {
                // Checked before each add, so the list stops at exactly three entries.
                if (list.size() == 3) break;
                list.add(new WebBean.ContactsList(contact.getContactPhone(), contact.getContactPerson(),
                        contact.getStaffType(), contact.getPhoneSourceList()));
            }
        }

        // 手机联系人不足3个时，用座机联系人补充
        if (list.size() < 3 && companyContactTelephoneList != null) {
            for (PhoneBean.DataBean.CompanyContactPhoneListBean contact : companyContactTelephoneList) {
                if (list.size() == 3) break;
                list.add(new WebBean.ContactsList(contact.getContactPhone(), contact.getContactPerson(),
                        contact.getStaffType(), contact.getPhoneSourceList()));
            }
        }

        Intent intent = new Intent(activity, WebNewSpecialActivity.class);
        intent.putExtra("type", "morePhone");
        // contactCount holds whatever the last count response stored through setContactCount. It
        // keeps that value, or its initial 0, until a response for this company arrives.
        intent.putExtra("contactsNum", "" + contactCount);
        intent.putExtra("company", company);
        intent.putExtra("contactsList", list);
        activity.startActivity(intent);
        // The sheet is dismissed after the new activity is started, so leaving that page does not
        // return to the sheet.
        dialog.dismiss();
    }

    /**
     * 显示企业联系人弹窗
     * 查询公司联系人列表，以BottomSheetDialog形式展示
     * 包含手机/座机联系人的选择和导出功能
     */
    public static void showPhoneDialog(BaseActivity activity, String companyId, String company) {
        // 用数组包装以便在内部类间共享可变引用
        final List<PhoneBean.DataBean.CompanyContactPhoneListBean>[] contactLists = new List[]{new ArrayList<>()};
        final String[] keywordData = {""};
        final boolean[] firstLoad = {false};
        final String[] kword = {""};
        final boolean[] isSearch = {false};

        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomDialog);
        // The sheet is requested fully expanded, so it does not open at its half-height peek
        // position.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(R.layout.phone_vip);

        // ===== 获取弹窗子View引用 =====
        TextView allTextNum = dialog.findViewById(R.id.all_text);
        Button pay = dialog.findViewById(R.id.pay);
        RecyclerView phoneRecycler = dialog.findViewById(R.id.phone_recyc);
        RecyclerView bPhoneRecycler = dialog.findViewById(R.id.bphone_recyc);
        ConstraintLayout phoneLayout = dialog.findViewById(R.id.phone_layout);
        ConstraintLayout bPhoneLayout = dialog.findViewById(R.id.bphone_layout);
        TextView phoneText = dialog.findViewById(R.id.phone_num);
        TextView bphoneText = dialog.findViewById(R.id.bphone_num);
        ConstraintLayout laiyuanLayout = dialog.findViewById(R.id.laiyuan_layout);
        CardView cardView = dialog.findViewById(R.id.card);
        TextView laiyuanText = dialog.findViewById(R.id.laiyuan_text);
        ImageView noSearchImg = dialog.findViewById(R.id.laiyuan_img);
        View viewLine = dialog.findViewById(R.id.all_line);
        View xuanLine = dialog.findViewById(R.id.xuan_line);
        View notData = dialog.findViewById(R.id.not_data);
        Button mBtnNotData = dialog.findViewById(R.id.dao);
        ConstraintLayout notSearch = dialog.findViewById(R.id.not_search);
        TagFlowLayout fouScore = dialog.findViewById(R.id.fl_keyword);
        TextView xuanText = dialog.findViewById(R.id.xuan_text);
        TextView textTitle = dialog.findViewById(R.id.phone_title);

        // The stored user id is read from shared preferences and sent with the unlock query.
        String userId = ShareUtils.getString(activity, ConstantUtil.USER_ID, "");

        // 查询已解锁的公司联系人
        HttpGetMessage.getInstance().userCompanyUnlock(companyId, userId, false, new MsgAgreeCallback(
                firstLoad, pay, activity, fouScore, cardView, noSearchImg, keywordData,
                kword, laiyuanText, companyId, isSearch, viewLine, notData, xuanLine,
                phoneRecycler, bPhoneRecycler, phoneText, bphoneText, phoneLayout,
                bPhoneLayout, company, dialog, contactLists, mBtnNotData, allTextNum,
                xuanText, laiyuanLayout));

        // 查询联系人数量
        HttpGetMessage.getInstance().phonecoutn(companyId, kword[0], new ModelCallback<PhoneCountBean>() {
            @Override
            public void onSuccess(PhoneCountBean phoneCount) {
                // Key is the company's own contacts and value the recommended ones. For example,
                // key 4 and value 2 give a title of 6, "本公司(4)" and "精选推荐(2)", and contactCount
                // becomes 6.
                int totalCount = setContactCount(phoneCount.getData().getKey() + phoneCount.getData().getValue());
                textTitle.setText(Html.fromHtml("为您找到 <font color='#0659E6'>" + totalCount + "</font> 位联系人"));
                allTextNum.setText("本公司(" + phoneCount.getData().getKey() + ")");
                xuanText.setText("精选推荐(" + phoneCount.getData().getValue() + ")");
                // The no-data view is only ever made visible here and never hidden again by this
                // callback.
                if (phoneCount.getData().getKey() == 0) {
                    notData.setVisibility(View.VISIBLE);
                }
                // The no-search view appears only when both counts are zero and is hidden
                // otherwise.
                if (phoneCount.getData().getKey() + phoneCount.getData().getValue() == 0) {
                    notSearch.setVisibility(View.VISIBLE);
                } else {
                    notSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });

        // Shows the sheet immediately, while the views are still filled by the two asynchronous
        // callbacks.
        dialog.show();
    }
}
