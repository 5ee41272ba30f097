/*
 * Receives the tag options for one extra condition group and wires them into the matching flow
 * layout. The requested group's name picks one of four layouts. Each layout gets an adapter and a
 * click listener built from the same response, so tap positions match the rendered entries. A name
 * that matches none of the four changes nothing.
 */
package app.forward;

import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

class IndustryTagCallback implements ModelCallback<GetInduClassBean> {
    /**
     * Package-visible so that the adapters and listeners built here can reach the fragment and
     * layouts through it.
     */
    final ConditionCallback conditionCallback;
    private final GetInduClassBean.DataBean industry;

    public IndustryTagCallback(ConditionCallback conditionCallback, GetInduClassBean.DataBean industry) {
        this.conditionCallback = conditionCallback;
        this.industry = industry;
    }

    @Override
    public void onSuccess(GetInduClassBean bean) {
        // Fill the tag layout that belongs to the requested condition group
        if(industry.getName().equals("500强")) {
            conditionCallback.extraLayout1.setAdapter(new TopTagAdapter(this, bean.getData()));
            // The adapter receives bean.getData() and the listener receives bean itself, so both
            // read one list.
            conditionCallback.extraLayout1.setOnTagClickListener(new TopTagClickListener(this, bean));
        } else if(industry.getName().equals("高新企业")) {
            conditionCallback.extraLayout2.setAdapter(new HighTechTagAdapter(this, bean.getData()));
            conditionCallback.extraLayout2.setOnTagClickListener(new HighTechTagClickListener(this, bean));
        } else if(industry.getName().equals("科技型企业")) {
            conditionCallback.extraLayout3.setAdapter(new TechTagAdapter(this, bean.getData()));
            conditionCallback.extraLayout3.setOnTagClickListener(new TechTagClickListener(this, bean));
        } else if(industry.getName().equals("获奖专利")) {
            conditionCallback.extraLayout4.setAdapter(new AwardTagAdapter(this, bean.getData()));
            conditionCallback.extraLayout4.setOnTagClickListener(new AwardTagClickListener(this, bean));
        }
    }

    /**
     * Failure and error leave every layout unchanged.
     */
    @Override
    public void onFailure(String failureMessage) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
