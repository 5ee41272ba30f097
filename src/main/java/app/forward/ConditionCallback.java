/*
 * Receives the search-condition response and wires each condition group into the filter widget
 * that matches its code type name. onSuccess walks the groups once. The region group goes into the
 * city RecyclerView with an item-click listener, and six other groups each get a tag adapter and a
 * tag-click listener built with this callback. Each entry of the "资质认定" group instead starts its
 * own codetype request. The adapters and listeners read the fragment and layouts through this
 * object's public fields, and errors or failures only show a long toast.
 */
package app.forward;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.adapter.CategoryAdapter;
import app.adapter.IndustryAdapter;

import java.util.List;

public class ConditionCallback implements ModelCallback<CityCodeBean> {
    /**
     * Public so the tag adapters and click listeners built in onSuccess can reach the fragment and
     * the layout they render into; each is set once in the constructor and never reassigned.
     */
    public final RecyclerView cityRecycler;
    public final IndustryAdapter industryAdapter;
    public final CategoryAdapter categoryAdapter;
    public final TagFlowLayout registerTimeLayout;
    public final TagFlowLayout registeredCapitalLayout;
    public final TagFlowLayout enterpriseScaleLayout;
    public final TagFlowLayout enterpriseTypeLayout;
    public final TagFlowLayout listingStatusLayout;
    public final TagFlowLayout financingLayout;
    public final TagFlowLayout extraLayout1;
    public final TagFlowLayout extraLayout2;
    public final TagFlowLayout extraLayout3;
    public final TagFlowLayout extraLayout4;
    public final SearchFirmFragment fragment;

    public ConditionCallback(SearchFirmFragment fragment, RecyclerView cityRecycler, IndustryAdapter industryAdapter, CategoryAdapter categoryAdapter, TagFlowLayout registerTimeLayout, TagFlowLayout registeredCapitalLayout, TagFlowLayout enterpriseScaleLayout, TagFlowLayout enterpriseTypeLayout, TagFlowLayout listingStatusLayout, TagFlowLayout financingLayout, TagFlowLayout extraLayout1, TagFlowLayout extraLayout2, TagFlowLayout extraLayout3, TagFlowLayout extraLayout4) {
        this.fragment = fragment;
        this.cityRecycler = cityRecycler;
        this.industryAdapter = industryAdapter;
        this.categoryAdapter = categoryAdapter;
        this.registerTimeLayout = registerTimeLayout;
        this.registeredCapitalLayout = registeredCapitalLayout;
        this.enterpriseScaleLayout = enterpriseScaleLayout;
        this.enterpriseTypeLayout = enterpriseTypeLayout;
        this.listingStatusLayout = listingStatusLayout;
        this.financingLayout = financingLayout;
        this.extraLayout1 = extraLayout1;
        this.extraLayout2 = extraLayout2;
        this.extraLayout3 = extraLayout3;
        this.extraLayout4 = extraLayout4;
    }

    @Override
    public void onSuccess(CityCodeBean bean) {
        // Bind each condition group to its filter view by its code type name
        for (CityCodeBean.DataBean bean1 : bean.getData()) {
            // The check calls equals on the returned name, so a group with a null code type name
            // would throw here; a group whose name matches none of the branches is skipped without
            // binding anything.
            if (bean1.getCodeTypeName().equals("地区编码")) {
                List<GetInduClassBean.DataBean> conditions = bean1.getConditions();
                // Prepend a nationwide option to the region list
                conditions.add(0, new GetInduClassBean.DataBean("",0,"全国","地区"));
                // The list is changed in place, so if the server sends three regions the adapter
                // holds four items, and position 0 is the nationwide entry.
                IndustryAdapter adapter = new IndustryAdapter(conditions);
                cityRecycler.setAdapter(adapter);
                // The listener gets this callback and the same adapter, so item clicks resolve
                // against the list that includes the prepended entry.
                adapter.setOnItemChildClickListener(new IndustryItemClickListener(this, adapter));
            } else if (bean1.getCodeTypeName().equals("注册时间")) {
                // The adapter and the listener receive the same group, so a tag's position indexes
                // the same conditions list in both.
                registerTimeLayout.setAdapter(new SubTagAdapter(this, bean1.getConditions()));
                registerTimeLayout.setOnTagClickListener(new SubTagClickListener(this, bean1));
            } else if (bean1.getCodeTypeName().equals("注册资本")) {
                registeredCapitalLayout.setAdapter(new RegisteredCapitalAdapter(this, bean1.getConditions()));
                registeredCapitalLayout.setOnTagClickListener(new RegisteredCapitalClickListener(this, bean1));
            } else if (bean1.getCodeTypeName().equals("企业规模")) {
                enterpriseScaleLayout.setAdapter(new EnterpriseScaleAdapter(this, bean1.getConditions()));
                enterpriseScaleLayout.setOnTagClickListener(new EnterpriseScaleClickListener(this, bean1));
            } else if (bean1.getCodeTypeName().equals("企业类型")) {
                enterpriseTypeLayout.setAdapter(new EnterpriseTypeAdapter(this, bean1.getConditions()));
                enterpriseTypeLayout.setOnTagClickListener(new EnterpriseTypeClickListener(this, bean1));
            } else if (bean1.getCodeTypeName().equals("上市状态")) {
                listingStatusLayout.setAdapter(new IndustryTagAdapter(this, bean1.getConditions()));
                listingStatusLayout.setOnTagClickListener(new CityTagClickListener(this, bean1));
            } else if (bean1.getCodeTypeName().equals("融资信息")) {
                financingLayout.setAdapter(new CityTagAdapter(this, bean1.getConditions()));
                financingLayout.setOnTagClickListener(new RegionTagClickListener(this, bean1));
            } else if (bean1.getCodeTypeName().equals("资质认定")) {
                // No layout is bound for this group; each entry sends a separate codetype request
                // with its code, its code type and its level as a string, and each response goes
                // to its own IndustryTagCallback holding that entry.
                for (GetInduClassBean.DataBean bean2 : bean1.getConditions()) {
                    HttpGetMessage.getInstance().codetype(bean2.getCode(), bean2.getCodeType(), bean2.getLevel().toString(), new IndustryTagCallback(this, bean2));
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Both error paths only show the message, and no filter view is bound.
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
