/*
 * Shows a company's pending tag updates in four sections (industry layout, technical field,
 * qualification list, product service) and returns which tags the user accepted. handleIntent
 * sorts the incoming DataBean entries into one offered list per section by their change tag code,
 * and hides sections that have no tags. initViews then wraps each offered list in a TagAdapter
 * with every tag preselected, keeps a parallel selected list in step with the layout's selection,
 * and wires each section's right-hand button to move the selected tags into that section's checked
 * list. The banner starts from the changeNum extra and is later recomputed as the sum of the four
 * offered lists. Every exit path finishes with RESULT_OK and the four checked lists under fixed
 * keys; only the add-all button also adds the tags still on screen.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.CompanyUpdateBinding;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Each section keeps three lists: the tags still offered, the subset selected in the layout, and
 * the tags already accepted. The adapters index into the offered list, so positions reported by a
 * layout only make sense against that list's current contents.
 */
public class CompanyUpdateActivity extends BaseActivity {

    private CompanyUpdateBinding binding;
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> industryList = new ArrayList<>();//产业布局可选数据
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> selectedIndustryList = new ArrayList<>();//产业布局已选数据
    /**
     * Industry tags accepted so far; the accept button and the add-all button fill it, and it is
     * returned under "recordList_checked".
     */
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> checkedRecordList = new ArrayList<>();//产业布局

    private ArrayList<ChangeTagBean.DataBean.ContentListBean> techFieldList = new ArrayList<>();//技术领域可选数据
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> selectedTechFieldList = new ArrayList<>();//技术领域已选数据
    /**
     * Accepted technical field tags, returned under "fieldList_checked".
     */
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> checkedFieldList = new ArrayList<>();//技术领域

    private ArrayList<ChangeTagBean.DataBean.ContentListBean> qualificationList = new ArrayList<>();//资质榜单可选数据
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> selectedQualificationList = new ArrayList<>();//资质榜单已选数据
    /**
     * Accepted qualification tags, returned under "materialsList_checked".
     */
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> checkedMaterialsList = new ArrayList<>();//资质榜单

    private ArrayList<ChangeTagBean.DataBean.ContentListBean> productList = new ArrayList<>();//产品服务可选数据
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> selectedProductList = new ArrayList<>();//产品服务已选数据
    /**
     * Accepted product service tags, returned under "productList_checked".
     */
    private ArrayList<ChangeTagBean.DataBean.ContentListBean> checkedProductList = new ArrayList<>();//产品服务

    /**
     * handleIntent replaces this with the intent's "data" list. It becomes null if that extra is
     * absent, which handleIntent checks before reading it.
     */
    private ArrayList<ChangeTagBean.DataBean> changeTagBeans = new ArrayList<>();
    /**
     * Initial update count for the banner. It is used only until the first accept button
     * recomputes the banner from the list sizes.
     */
    private int changeNum = 0;
    private TagAdapter industryAdapter;
    private TagAdapter techFieldAdapter;
    private TagAdapter qualificationAdapter;
    private TagAdapter productAdapter;

    private String companyName;

    /**
     * Nothing in this class adds to this set. Passing it to setSelectedList after an accept
     * therefore leaves the shrunken list with no tag selected.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    @Override
    public int getLayoutId() {
        // The layout comes from the view binding set in onCreate, not from this id.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created and set as content before super.onCreate, so any of the hooks
        // below that run during it find binding already assigned. Every one of them reads binding
        // fields.
        binding = CompanyUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent) {
        changeTagBeans = intent.getParcelableArrayListExtra("data");
        changeNum = intent.getIntExtra("changeNum", 0);
        companyName = intent.getStringExtra("companyName");
        // getParcelableArrayListExtra gives null when "data" is missing; in that case all four
        // offered lists stay empty.
        if (changeTagBeans != null && changeTagBeans.size() > 0) {
            for (int i = 0; i < changeTagBeans.size(); i++) {
                ChangeTagBean.DataBean dataBean = changeTagBeans.get(i);
                // Codes are matched exactly, and an entry whose code matches none of the four is
                // skipped. A later entry with the same code appends to the same list and rewrites
                // that heading with its own count.
                if (TextUtils.equals("industrLayoutList", dataBean.getChangeTagCode())) {
                    if (dataBean.getContentList() != null && dataBean.getContentList().size() != 0) {
                        industryList.addAll(dataBean.getContentList());
                        // The heading shows this entry's list size; for example, 3 tags give
                        // 产业布局(3).
                        binding.industrialText.setText("产业布局(" + dataBean.getContentList().size() + ")");
                    } else {
                        // A section with no tags is hidden together with its divider line.
                        // initViews still builds its adapter, over the empty list.
                        binding.industrialLayout.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("serviceAndProductTags", dataBean.getChangeTagCode())) {
                    if (dataBean.getContentList() != null && dataBean.getContentList().size() != 0) {
                        binding.productText.setText("产品服务(" + dataBean.getContentList().size() + ")");
                        productList.addAll(dataBean.getContentList());
                    } else {
                        binding.productLayout.setVisibility(View.GONE);
                        binding.line5.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("techFieldTags", dataBean.getChangeTagCode())) {
                    if (dataBean.getContentList() != null && dataBean.getContentList().size() != 0) {
                        binding.fieldText.setText("技术领域(" + dataBean.getContentList().size() + ")");
                        techFieldList.addAll(dataBean.getContentList());
                    } else {
                        binding.fieldLayout.setVisibility(View.GONE);
                        binding.line4.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("qualificationTags", dataBean.getChangeTagCode())) {
                    if (dataBean.getContentList() != null && dataBean.getContentList().size() != 0) {
                        binding.materialsText.setText("资质榜单(" + dataBean.getContentList().size() + ")");
                        qualificationList.addAll(dataBean.getContentList());
                    } else {
                        binding.materialsLayout.setVisibility(View.GONE);
                        binding.line3.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void initEvents() {
        // The top return button returns only the tags accepted with the section buttons, not the
        // ones still shown, the same as onBackPressed.
        binding.topReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("recordList_checked", checkedRecordList);
                intent.putParcelableArrayListExtra("fieldList_checked", checkedFieldList);
                intent.putParcelableArrayListExtra("productList_checked", checkedProductList);
                intent.putParcelableArrayListExtra("materialsList_checked", checkedMaterialsList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initViews() {

        intervalTop(binding.topLayout);

        // The first banner uses the changeNum extra as passed in, which need not equal the number
        // of tags actually received.
        binding.tanText.setText("您所在的" + companyName + "有" + changeNum + "条更新");

        //产业布局
        binding.tagListIndustrial.setLimit(false);
        // The adapter holds industryList itself, so removals made by the accept handler appear
        // once notifyDataChanged is called.
        industryAdapter = new TagAdapter<ChangeTagBean.DataBean.ContentListBean>(industryList) {
            @Override
            public View getView(FlowLayout parent, int position, ChangeTagBean.DataBean.ContentListBean entity) {
                //加载布局 设置标签内容
                TextView tv = (TextView) LayoutInflater.from(CompanyUpdateActivity.this).inflate(R.layout.tv_card_tag,
                        binding.tagListIndustrial, false);
                // The text is set only for a non-empty name, so an empty name keeps the layout's
                // default text. The other three sections set the name without this check.
                if (!entity.getTagName().isEmpty()) {
                    tv.setText(entity.getTagName());
                }
                return tv;
            }
        };
        binding.tagListIndustrial.setAdapter(industryAdapter);
        // Every position from 0 to size-1 is preselected; for example, 4 tags give {0,1,2,3}.
        // selectedIndustryList is filled to match, so the accept button works before any tap.
        Set<Integer> industryListSet = new HashSet<>();
        for (int i = 0; i < industryList.size(); i++) {
            industryListSet.add(i);
        }
        industryAdapter.setSelectedList(industryListSet);
        selectedIndustryList.addAll(industryList);
        binding.tagListIndustrial.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The listener receives the whole current position set, so the list is rebuilt
                // from scratch rather than changed one position at a time. Its order follows the
                // set's iteration order.
                selectedIndustryList.clear();
                Iterator iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    // Positions index the current industryList. After an accept removes tags, the
                    // same numbers refer to other entries, which is why the accept handler resets
                    // the adapter's selection.
                    selectedIndustryList.add(industryList.get((Integer) iterator.next()));
                }
                Log.i("devtag", "regCapitalSectionList choose---" + selectedIndustryList);
                // The button shows #3D485C when nothing is selected and #0659E6 otherwise, so its
                // colour tells whether an accept would do anything.
                if (selectedIndustryList.size() == 0) {
                    binding.industrialRight.setTextColor(Color.parseColor("#3D485C"));
                } else {
                    binding.industrialRight.setTextColor(Color.parseColor("#0659E6"));
                }
            }
        });

        //技术领域
        binding.tagListField.setLimit(false);
        // The technical field section follows the industry pattern: an adapter over techFieldList,
        // every tag preselected, and the selection mirrored in selectedTechFieldList.
        techFieldAdapter = new TagAdapter<ChangeTagBean.DataBean.ContentListBean>(techFieldList) {
            @Override
            public View getView(FlowLayout parent, int position, ChangeTagBean.DataBean.ContentListBean entity) {
                //加载布局 设置标签内容
                TextView tv = (TextView) LayoutInflater.from(CompanyUpdateActivity.this).inflate(R.layout.tv_card_tag,
                        binding.tagListField, false);
                tv.setText(entity.getTagName());
                return tv;
            }
        };
        binding.tagListField.setAdapter(techFieldAdapter);
        Set<Integer> techFieldListSet = new HashSet<>();
        for (int i = 0; i < techFieldList.size(); i++) {
            techFieldListSet.add(i);
        }
        techFieldAdapter.setSelectedList(techFieldListSet);
        selectedTechFieldList.addAll(techFieldList);
        binding.tagListField.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectedTechFieldList.clear();
                Iterator iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    selectedTechFieldList.add(techFieldList.get((Integer) iterator.next()));
                }
                Log.i("devtag", "regCapitalSectionList choose---" + selectedTechFieldList);
                if (selectedTechFieldList.size() == 0) {
                    binding.fieldRight.setTextColor(Color.parseColor("#3D485C"));
                } else {
                    binding.fieldRight.setTextColor(Color.parseColor("#0659E6"));
                }

            }
        });

        //产品服务
        binding.tagListProduct.setLimit(false);
        // The product section follows the same pattern over productList and selectedProductList.
        productAdapter = new TagAdapter<ChangeTagBean.DataBean.ContentListBean>(productList) {
            @Override
            public View getView(FlowLayout parent, int position, ChangeTagBean.DataBean.ContentListBean entity) {
                //加载布局 设置标签内容
                TextView tv = (TextView) LayoutInflater.from(CompanyUpdateActivity.this).inflate(R.layout.tv_card_tag,
                        binding.tagListProduct, false);
                tv.setText(entity.getTagName());
                return tv;
            }
        };
        binding.tagListProduct.setAdapter(productAdapter);
        Set<Integer> productListSet = new HashSet<>();
        for (int i = 0; i < productList.size(); i++) {
            productListSet.add(i);
        }
        // Here the selected list is filled before the adapter's selection is set. As in the other
        // sections, every product tag ends up selected.
        selectedProductList.addAll(productList);
        productAdapter.setSelectedList(productListSet);
        binding.tagListProduct.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectedProductList.clear();
                Iterator iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    selectedProductList.add(productList.get((Integer) iterator.next()));
                }
                Log.i("devtag", "regCapitalSectionList choose---" + selectedProductList);
                if (selectedProductList.size() == 0) {
                    binding.productRight.setTextColor(Color.parseColor("#3D485C"));
                } else {
                    binding.productRight.setTextColor(Color.parseColor("#0659E6"));
                }

            }
        });

        //资质榜单
        binding.tagListMaterials.setLimit(false);
        // The qualification section follows the same pattern over qualificationList and
        // selectedQualificationList.
        qualificationAdapter = new TagAdapter<ChangeTagBean.DataBean.ContentListBean>(qualificationList) {
            @Override
            public View getView(FlowLayout parent, int position, ChangeTagBean.DataBean.ContentListBean entity) {
                //加载布局 设置标签内容
                TextView tv = (TextView) LayoutInflater.from(CompanyUpdateActivity.this).inflate(R.layout.tv_card_tag,
                        binding.tagListMaterials, false);
                tv.setText(entity.getTagName());
                return tv;
            }
        };
        binding.tagListMaterials.setAdapter(qualificationAdapter);
        Set<Integer> qualificationListSet = new HashSet<>();
        for (int i = 0; i < qualificationList.size(); i++) {
            qualificationListSet.add(i);
        }
        qualificationAdapter.setSelectedList(qualificationListSet);
        selectedQualificationList.addAll(qualificationList);
        binding.tagListMaterials.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectedQualificationList.clear();
                Iterator iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    selectedQualificationList.add(qualificationList.get((Integer) iterator.next()));
                }
                Log.i("devtag", "regCapitalSectionList choose---" + selectedQualificationList);
                if (selectedQualificationList.size() == 0) {
                    binding.materialsRight.setTextColor(Color.parseColor("#3D485C"));
                } else {
                    binding.materialsRight.setTextColor(Color.parseColor("#0659E6"));
                }
            }
        });

        // Moves the selected industry tags from the offered list to checkedRecordList. Nothing
        // happens when no tag is selected.
        binding.industrialRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndustryList.size() > 0) {
                    checkedRecordList.addAll(selectedIndustryList);
                    // removeAll matches by equals. The selected entries are the same objects taken
                    // from industryList, so all of them are found, and any other entry equal to
                    // one of them is removed too.
                    industryList.removeAll(selectedIndustryList);
                    selectedIndustryList.clear();
                    // The old positions would point at the wrong tags once the list shrank, so the
                    // selection is cleared and the layout redrawn.
                    industryAdapter.setSelectedList(selectedPositions);
                    industryAdapter.notifyDataChanged();
                    // For example, 5 tags with 2 accepted leave 产业布局(3); at 0, the section and its
                    // divider are hidden.
                    binding.industrialText.setText("产业布局(" + industryList.size() + ")");
                    if (industryList.size() == 0) {
                        binding.industrialLayout.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                    }
                    showToast("添加成功");
                    binding.industrialRight.setTextColor(Color.parseColor("#3D485C"));
                    // The banner count now comes from the four offered lists instead of changeNum.
                    // With 3 industry and 2 field tags, accepting 2 industry tags shows 1+2 = 3.
                    binding.tanText.setText("您所在的" + companyName + "有"
                            + (techFieldList.size() + industryList.size() + qualificationList.size() + productList.size()) + "条更新");
                }
            }
        });

        // Runs the same accept steps for qualifications, whose accepted tags go to
        // checkedMaterialsList. The heading is updated after the visibility check, with the same
        // result.
        binding.materialsRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedQualificationList.size() > 0) {
                    checkedMaterialsList.addAll(selectedQualificationList);
                    qualificationList.removeAll(selectedQualificationList);
                    selectedQualificationList.clear();
                    qualificationAdapter.setSelectedList(selectedPositions);
                    qualificationAdapter.notifyDataChanged();
                    if (qualificationList.size() == 0) {
                        binding.materialsLayout.setVisibility(View.GONE);
                        binding.line3.setVisibility(View.GONE);
                    }
                    binding.materialsText.setText("资质榜单(" + qualificationList.size() + ")");
                    showToast("添加成功");
                    binding.materialsRight.setTextColor(Color.parseColor("#3D485C"));
                    binding.tanText.setText("您所在的" + companyName + "有"
                            + (techFieldList.size() + industryList.size() + qualificationList.size() + productList.size()) + "条更新");
                }
            }
        });

        // Runs the same accept steps for product tags into checkedProductList.
        binding.productRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedProductList.size() > 0) {
                    checkedProductList.addAll(selectedProductList);
                    productList.removeAll(selectedProductList);
                    selectedProductList.clear();
                    productAdapter.setSelectedList(selectedPositions);
                    productAdapter.notifyDataChanged();
                    if (productList.size() == 0) {
                        binding.productLayout.setVisibility(View.GONE);
                        binding.line5.setVisibility(View.GONE);
                    }
                    binding.productText.setText("产品服务(" + productList.size() + ")");
                    showToast("添加成功");
                    binding.productRight.setTextColor(Color.parseColor("#3D485C"));
                    binding.tanText.setText("您所在的" + companyName + "有"
                            + (techFieldList.size() + industryList.size() + qualificationList.size() + productList.size()) + "条更新");
                }
            }
        });

        // Runs the same accept steps for technical field tags into checkedFieldList, using an
        // early return instead of a wrapping if.
        binding.fieldRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTechFieldList.size() == 0) {
                    return;
                }
                checkedFieldList.addAll(selectedTechFieldList);
                techFieldList.removeAll(selectedTechFieldList);
                selectedTechFieldList.clear();
                techFieldAdapter.setSelectedList(selectedPositions); // 重置选择位置
                techFieldAdapter.notifyDataChanged();
                if (techFieldList.size() == 0) {
                    binding.fieldLayout.setVisibility(View.GONE);
                    binding.line4.setVisibility(View.GONE);
                }
                binding.fieldText.setText("技术领域(" + techFieldList.size() + ")");
                showToast("添加成功");
                binding.fieldRight.setTextColor(Color.parseColor("#3D485C"));
                binding.tanText.setText("您所在的" + companyName + "有"
                        + (techFieldList.size() + industryList.size() + qualificationList.size() + productList.size()) + "条更新");
            }
        });

        binding.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adds the tags still listed in each section to the checked lists and returns
                // them under the same keys the back paths use. Tags accepted earlier with the
                // section buttons are included.
                showToast("添加成功");
                Intent intent = new Intent();
                // Accepted tags were already removed from the offered lists, so adding what
                // remains does not add any earlier-accepted tag again.
                checkedRecordList.addAll(industryList);
                checkedFieldList.addAll(techFieldList);
                checkedProductList.addAll(productList);
                checkedMaterialsList.addAll(qualificationList);
                // The key names differ from the section names: industry is returned as
                // "recordList_checked" and qualifications as "materialsList_checked".
                intent.putParcelableArrayListExtra("recordList_checked", checkedRecordList);
                intent.putParcelableArrayListExtra("fieldList_checked", checkedFieldList);
                intent.putParcelableArrayListExtra("productList_checked", checkedProductList);
                intent.putParcelableArrayListExtra("materialsList_checked", checkedMaterialsList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back returns only the accepted lists, without the tags still shown, matching the
        // top return button.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("recordList_checked", checkedRecordList);
        intent.putParcelableArrayListExtra("fieldList_checked", checkedFieldList);
        intent.putParcelableArrayListExtra("productList_checked", checkedProductList);
        intent.putParcelableArrayListExtra("materialsList_checked", checkedMaterialsList);
        // the result must be set before the activity finishes, or it is lost
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }
}
