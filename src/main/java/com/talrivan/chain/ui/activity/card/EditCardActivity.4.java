package com.talrivan.chain.ui.activity.card;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.view.MyScrollView;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.GlideUtils;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.card.adapter.DefinedAdapter;
import app.databinding.EditCardBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for editing a card. Most sections have an eye icon that flips an int flag between 1
 * (shown) and 0 (hidden) and sets the section's visibility to match.
 */
public class EditCardActivity extends BaseActivity {
    public TextView headerText;
    public TextView nameLabel;
    public EditText emailEdit;
    public ImageView iconView;
    public d.a0.a.a.a_2 tagAdapter;
    public d.a0.a.a.a_2 labelAdapter;
    public ImageListAdapter honorAdapter;
    public ProductListAdapter attachAdapter;
    public ImageListAdapter dynamicAdapter;
    public RequestDynamicBean requestBean;
    public DefinedAdapter moduleAdapter;
    public EditCardBinding binding;
    public File photoFile;
    public VideoListAdapter addressAdapter;
    public File imageFile;
    public int companyId;
    public ImageView avatarView;
    public int dynamicModuleId;
    public String cityCode;
    public Button saveButton;
    public String areaCode;
    public RegiobaseBean.DataBean regionData;
    public String deptName;
    public String companyText;
    public EditText addressEdit;
    public String clientText;
    public EditText addressInput;
    public EditText addressInput2;
    public EditText companyCodeInput;
    public TextView addressLabel;
    public TextView addressLabel2;
    public TextView companyErrorText;
    public TextView companyNameText;
    public TextView typeLabel;
    public final String cardTypeName;
    public String picJson;
    public final int maxCount;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList;
    public ArrayList<String> certificateList;
    public ArrayList<String> keyList;
    public ArrayList<String> honorList;
    public ArrayList<String> dutyList;
    public ArrayList<EditBean> editBeans;
    public ArrayList<String> imageList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
    public ArrayList<String> attachList;
    public ArrayList<String> picList;
    public HashMap<String, String> shengLvMap;
    public String industryText;
    public String fieldText;
    public String companyInfo;
    public String module9Content;
    public String qualificationList;
    public String attachJson;
    public String cardId2;
    public String summaryText;
    // Visibility flags of the card sections: 1 = shown, 0 = hidden
    public int concurrentJobDisplay;
    public int companyInfoDisplay;
    /**
     * audioIndex, fileIndex, linkIndex, clientEyeState, honorEyeState, businessScopeDisplay,
     * certificateCount, countIndex, cardType, contactEyeState, addressEyeState, honorModuleId and
     * customerModuleId are all used in setListeners only as 1/0 visibility flags, whatever their
     * names suggest.
     */
    public int audioIndex;
    public int fileIndex;
    public int linkIndex;
    public int clientEyeState;
    public int honorEyeState;
    public int businessScopeDisplay;
    public int certificateCount;
    public int countIndex;
    public int cardType;
    public int contactEyeState;
    public int addressEyeState;
    public int honorModuleId;
    public int customerModuleId;
    /**
     * State of the public check box: 1 checked, 0 unchecked. The check-box listener ignores any
     * other value.
     */
    public int cardTypeCopy;
    /**
     * Sent to the company update screen as "changeNum".
     */
    public int updateCount;

    /**
     * Wires every click and scroll handler on the card screen. The request codes here are 100
     * part-time, 101 business scope, 102 product list, 103 clients, 104 honor, 106 industry, 107
     * qualifications, 109 technical field, 110 product tags, 112 conditions, 113 custom, 114
     * images, 115 video and 1003 company update. Each code tells the results apart, so a new
     * editor needs a code not already in this list.
     */
    public void setListeners() {
        RxViewUtil.RxViewOnclick(avatarView, () -> closeActivity());

        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming tells the server through modifyVcardSynctime. Cancelling closes the
                // dialog with no request, so the banner stays.
                PopUtil.dialogSet("关闭后，将取消本次更新内容，不影响下次更新提示", EditCardActivity.this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        HttpGetMessage.getInstance().modifyVcardSynctime(getPendingTag(EditCardActivity.this), new ModelCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean t) {
                                // The banner is hidden only after the server accepts. onError and
                                // onFailure do nothing, so on any failure the banner stays and no
                                // message is shown.
                                getBinding(EditCardActivity.this).llTan.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }

                            @Override
                            public void onFailure(String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });

        binding.tvTan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditCardActivity.this, CompanyUpdateActivity.class);
                // The company update screen gets the selected tags, updateCount as "changeNum",
                // and the company name read from the hint text view at tap time.
                intent.putParcelableArrayListExtra("data", getSelectedTags(EditCardActivity.this));
                intent.putExtra("changeNum", updateCount);
                intent.putExtra("companyName", getHintText(EditCardActivity.this).getText().toString());
                startActivityForResult(intent, 1003);
            }
        });
        binding.scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                // Any downward offset shows the back-to-top button. Only an offset of exactly 0
                // hides it.
                if (scrollY > 0) {
                    getBinding(EditCardActivity.this).imgTop.setVisibility(View.VISIBLE);
                } else {
                    getBinding(EditCardActivity.this).imgTop.setVisibility(View.GONE);
                }
            }
        });

        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding(EditCardActivity.this).scrollView.scrollTo(0, 0);//跳转到顶部
            }
        });
        binding.ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every eye listener below follows this pattern. At 1 it sets the closed icon,
                // stores 0 and hides the content. At any other value it sets the open icon, stores
                // 1 and shows the content.
                if (concurrentJobDisplay == 1) {
                    getBinding(EditCardActivity.this).ivEye.setImageResource(R.drawable.icon_eyeclose);
                    concurrentJobDisplay = 0;
                    getBinding(EditCardActivity.this).tvPartList.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).ivEye.setImageResource(R.drawable.icon_eye);
                    concurrentJobDisplay = 1;
                    getBinding(EditCardActivity.this).tvPartList.setVisibility(View.VISIBLE);
                }
            }
        });
        this.binding.includedCompany.companyEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company eye also drives five child eyes by calling performClick. That runs
                // each child's own listener at once, so the child's flag, icon and view all change
                // together. When hiding, only children still at 1 are clicked. When showing, only
                // children at 0 are clicked. This leaves every child in the same state as the
                // parent. A child whose flag holds some value other than 0 or 1 is skipped both
                // ways.
                if (EditCardActivity.this.companyInfoDisplay == 1) {
                    getBinding(EditCardActivity.this).includedCompany.companyEye.setImageResource(R.drawable.icon_eyeclose);
                    companyInfoDisplay = 0;
                    getBinding(EditCardActivity.this).includedCompany.companyContent.setVisibility(View.GONE);
                    // businessEye, certEye and countEye are not part of this cascade. They keep
                    // their own state when the company section is toggled.
                    if (audioIndex == 1)
                        getBinding(EditCardActivity.this).includedCompany.audioEye.performClick();
                    if (fileIndex == 1)
                        getBinding(EditCardActivity.this).includedCompany.fileEye.performClick();
                    if (linkIndex == 1)
                        getBinding(EditCardActivity.this).includedCompany.linkEye.performClick();
                    if (clientEyeState == 1)
                        getBinding(EditCardActivity.this).includedCompany.clientEye.performClick();
                    if (honorEyeState == 1)
                        getBinding(EditCardActivity.this).includedCompany.honorEye.performClick();
                } else {
                    getBinding(EditCardActivity.this).includedCompany.companyEye.setImageResource(R.drawable.icon_eye);
                    companyInfoDisplay = 1;
                    getBinding(EditCardActivity.this).includedCompany.companyContent.setVisibility(View.VISIBLE);
                    // The title is set only when showing. Hiding leaves whatever title was there.
                    getBinding(EditCardActivity.this).includedCompany.companyTitle.setText("公司信息");
                    if (audioIndex == 0)
                        getBinding(EditCardActivity.this).includedCompany.audioEye.performClick();
                    if (fileIndex == 0)
                        getBinding(EditCardActivity.this).includedCompany.fileEye.performClick();
                    if (linkIndex == 0)
                        getBinding(EditCardActivity.this).includedCompany.linkEye.performClick();
                    if (clientEyeState == 0)
                        getBinding(EditCardActivity.this).includedCompany.clientEye.performClick();
                    if (honorEyeState == 0)
                        getBinding(EditCardActivity.this).includedCompany.honorEye.performClick();
                }
            }
        });


        binding.includedCompany.audioEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (audioIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.audioEye.setImageResource(R.drawable.icon_eyeclose);
                    audioIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.audioContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.audioEye.setImageResource(R.drawable.icon_eye);
                    audioIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.audioContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.fileEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.fileEye.setImageResource(R.drawable.icon_eyeclose);
                    fileIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.fileContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.fileEye.setImageResource(R.drawable.icon_eye);
                    fileIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.fileContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.linkEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (linkIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.linkEye.setImageResource(R.drawable.icon_eyeclose);
                    linkIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.linkContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.linkEye.setImageResource(R.drawable.icon_eye);
                    linkIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.linkContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.clientEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clientEyeState == 1) {
                    getBinding(EditCardActivity.this).includedCompany.clientEye.setImageResource(R.drawable.icon_eyeclose);
                    clientEyeState = 0;
                    getBinding(EditCardActivity.this).includedCompany.clientContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.clientEye.setImageResource(R.drawable.icon_eye);
                    clientEyeState = 1;
                    getBinding(EditCardActivity.this).includedCompany.clientContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.honorEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // honorEyeState controls scopeText. That is the same view whose text pre-fills the
                // business scope editor (request 101).
                if (honorEyeState == 1) {
                    getBinding(EditCardActivity.this).includedCompany.honorEye.setImageResource(R.drawable.icon_eyeclose);
                    honorEyeState = 0;
                    getBinding(EditCardActivity.this).includedCompany.scopeText.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.honorEye.setImageResource(R.drawable.icon_eye);
                    honorEyeState = 1;
                    getBinding(EditCardActivity.this).includedCompany.scopeText.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.businessEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (businessScopeDisplay == 1) {
                    getBinding(EditCardActivity.this).includedCompany.businessEye.setImageResource(R.drawable.icon_eyeclose);
                    businessScopeDisplay = 0;
                    getBinding(EditCardActivity.this).includedCompany.businessContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.businessEye.setImageResource(R.drawable.icon_eye);
                    businessScopeDisplay = 1;
                    getBinding(EditCardActivity.this).includedCompany.businessContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.certEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (certificateCount == 1) {
                    getBinding(EditCardActivity.this).includedCompany.certEye.setImageResource(R.drawable.icon_eyeclose);
                    certificateCount = 0;
                    getBinding(EditCardActivity.this).includedCompany.certContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.certEye.setImageResource(R.drawable.icon_eye);
                    certificateCount = 1;
                    getBinding(EditCardActivity.this).includedCompany.certContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedCompany.countEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // countIndex hides or shows both countContent and countText. countText's text also
                // pre-fills the honor editor (request 104).
                if (countIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.countEye.setImageResource(R.drawable.icon_eyeclose);
                    countIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.countContent.setVisibility(View.GONE);
                    getBinding(EditCardActivity.this).includedCompany.countText.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.countEye.setImageResource(R.drawable.icon_eye);
                    countIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.countContent.setVisibility(View.VISIBLE);
                    getBinding(EditCardActivity.this).includedCompany.countText.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedAbout.aboutEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here cardType is only the about section's visibility flag.
                if (cardType == 1) {
                    getBinding(EditCardActivity.this).includedAbout.aboutEye.setImageResource(R.drawable.icon_eyeclose);
                    cardType = 0;
                    getBinding(EditCardActivity.this).includedAbout.aboutContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedAbout.aboutEye.setImageResource(R.drawable.icon_eye);
                    cardType = 1;
                    getBinding(EditCardActivity.this).includedAbout.aboutContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedChart.chartEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (contactEyeState == 1) {
                    getBinding(EditCardActivity.this).includedChart.chartEye.setImageResource(R.drawable.icon_eyeclose);
                    contactEyeState = 0;
                    getBinding(EditCardActivity.this).includedChart.chartContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedChart.chartEye.setImageResource(R.drawable.icon_eye);
                    contactEyeState = 1;
                    getBinding(EditCardActivity.this).includedChart.chartContent.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedGovernment.govEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addressEyeState == 1) {
                    getBinding(EditCardActivity.this).includedGovernment.govEye.setImageResource(R.drawable.icon_eyeclose);
                    addressEyeState = 0;
                    getBinding(EditCardActivity.this).includedGovernment.govContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedGovernment.govEye.setImageResource(R.drawable.icon_eye);
                    addressEyeState = 1;
                    getBinding(EditCardActivity.this).includedGovernment.govContent.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.includedGovernment.govEye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // honorModuleId and customerModuleId below act only as visibility flags for
                // govContent2 and govContent3.
                if (honorModuleId == 1) {
                    getBinding(EditCardActivity.this).includedGovernment.govEye2.setImageResource(R.drawable.icon_eyeclose);
                    honorModuleId = 0;
                    getBinding(EditCardActivity.this).includedGovernment.govContent2.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedGovernment.govEye2.setImageResource(R.drawable.icon_eye);
                    honorModuleId = 1;
                    getBinding(EditCardActivity.this).includedGovernment.govContent2.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.includedGovernment.govEye3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (customerModuleId == 1) {
                    getBinding(EditCardActivity.this).includedGovernment.govEye3.setImageResource(R.drawable.icon_eyeclose);
                    customerModuleId = 0;
                    getBinding(EditCardActivity.this).includedGovernment.govContent3.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedGovernment.govEye3.setImageResource(R.drawable.icon_eye);
                    customerModuleId = 1;
                    getBinding(EditCardActivity.this).includedGovernment.govContent3.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.tvCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At upload index 1 the tap is passed to reloadIndustries. Otherwise the card is
                // switched to public in one step. The step sets the index to 1, pre-checks the
                // public box through cardTypeCopy = 1, relabels the button to "设置私密" and reveals
                // the check box and its layout. The check box image itself is not reloaded here.
                if (getUploadIndex(EditCardActivity.this) == 1) {
                    reloadIndustries(EditCardActivity.this);
                } else {
                    showToast("设置公开成功");
                    setUploadIndex(EditCardActivity.this, 1);
                    cardTypeCopy = 1;
                    getBinding(EditCardActivity.this).tvCut.setText("设置私密");
                    getBinding(EditCardActivity.this).ivCheck.setVisibility(View.VISIBLE);
                    getBinding(EditCardActivity.this).checkLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //视频
        binding.includedGovernment.videoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(EditCardActivity.this,
                        VideoListActivity.class);
                // The video list gets the currently selected ids as the list part of the EditBean.
                // It gets no text.
                intent1.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_VIDEO, null, null,
                        getSelectedIds(EditCardActivity.this)));
                startActivityForResult(intent1, 115);

            }

        });
        //相关图片
        binding.includedGovernment.imageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(EditCardActivity.this,
                        RedactImgContentActivity.class);
                // The images editor gets its category ids in the same list slot. Its title is
                // passed separately.
                intent1.putExtra("data", new EditBean(
                        RedactImgContentActivity.TYPE_IMAGE, null, null,
                        getCategoryIds(EditCardActivity.this)));
                intent1.putExtra("title", "相关图片");

                startActivityForResult(intent1, 114);

            }
        });
        //自定义
        binding.tvDefined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent6 = new Intent(EditCardActivity.this,
                        DefindRedactContentActivity.class);
                // The custom editor always starts from empty text and no list. Each tap opens a
                // blank custom module instead of editing an existing one.
                intent6.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_DEFINED, null, "", null));
                intent6.putExtra("title", "自定义");
                startActivityForResult(intent6, 113);
            }
        });
        binding.includedAbout.conditionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, ConditionListActivity.class);
                // The condition list gets the current record list under "data" and returns it
                // through request 112.
                it.putExtra("data", getRecordList(EditCardActivity.this));
                startActivityForResult(it, 112);
            }
        });
        //公开
        binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only toggles between 0 and 1. The image swap and the flag change must stay
                // together, or the icon stops matching the value.
                if (cardTypeCopy == 0) {
                    cardTypeCopy = 1;
                    GlideUtils.getInstance().loadImage(EditCardActivity.this, R.drawable.img_checked, getBinding(EditCardActivity.this).ivCheck);
                    Log.d("====", "===onClick=");
                } else if (cardTypeCopy == 1) {
                    cardTypeCopy = 0;
                    GlideUtils.getInstance().loadImage(EditCardActivity.this, R.drawable.check_box_unselected, getBinding(EditCardActivity.this).ivCheck);
                    Log.d("====", "===onClick=meiyou");
                }
            }
        });
        //业务范围
        binding.includedCompany.bizScopeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCardActivity.this,
                        RedactContentActivity.class);
                intent.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_TEXT, null, getBinding(EditCardActivity.this).includedCompany.scopeText.getText().toString(), null));
                intent.putExtra("title", "业务范围");
                startActivityForResult(intent, 101);
            }
        });
        //兼任职位
        binding.clPartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCardActivity.this,
                        RedactContentActivity.class);
                intent.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_TEXT, null, getBinding(EditCardActivity.this).tvPartList.getText().toString(), null));
                intent.putExtra("title", "兼任职务");
                startActivityForResult(intent, 100);
            }
        });
        //主要客户
        binding.includedCompany.clientRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(EditCardActivity.this,
                        RedactImgContentActivity.class);
                EditBean data = new EditBean(
                        RedactImgContentActivity.TYPE_IMAGE, null, null, getEditBeanList(EditCardActivity.this));
                intent1.putExtra("title", "主要客户/合作伙伴");
                intent1.putExtra("data", data);
                startActivityForResult(intent1, 103);
            }
        });
        //产品与服务
        binding.includedCompany.productRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, ProductListActivity.class);
                // The product list screen gets the company info list under "data" (request 102).
                // This differs from productRow2, which opens the tag editor (request 110).
                it.putExtra("data", getCompanyInfoList(EditCardActivity.this));
                startActivityForResult(it, 102);
            }
        });
        //产业布局
        binding.includedCompany.industryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                // Unlike the other RedactTagActivity launches, this one passes its list as a
                // parcelable array list under "bean" and adds the "lesbian" flag set to 1. The
                // other launches pass "data". The receiving screen has to read whichever keys each
                // launch uses.
                it.putParcelableArrayListExtra("bean", getKeyList(EditCardActivity.this));
                it.putExtra("lesbian", 1);
                it.putExtra("title", "产业布局");
                startActivityForResult(it, 106);

            }

        });

        //资质荣誉

        binding.includedCompany.certRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                // Qualification, technical field and product tag editors all reuse
                // RedactTagActivity. Only the "data" list, the title and the request code (107,
                // 109, 110) differ between them.
                it.putExtra("data", getNameList(EditCardActivity.this));
                it.putExtra("title", "资质榜单");
                startActivityForResult(it, 107);
            }
        });
        //技术领域
        binding.includedCompany.fieldRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                it.putExtra("data", getMemberList(EditCardActivity.this));
                it.putExtra("title", "技术领域");
                startActivityForResult(it, 109);
            }
        });
        //产品与服务
        binding.includedCompany.productRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                it.putExtra("data", getProductServiceList(EditCardActivity.this));
                it.putExtra("title", "产品与服务");
                startActivityForResult(it, 110);
            }
        });
        //荣誉
        binding.includedCompany.honorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCardActivity.this,
                        HorRedactContentActivity.class);
                intent.putExtra("data", new EditBean(
                        HorRedactContentActivity.TYPE_HONOR, null, getBinding(EditCardActivity.this).includedCompany.countText.getText().toString(), getStringList(EditCardActivity.this)));
                intent.putExtra("title", "荣誉/资质");
                startActivityForResult(intent, 104);
            }
        });
    }

}
