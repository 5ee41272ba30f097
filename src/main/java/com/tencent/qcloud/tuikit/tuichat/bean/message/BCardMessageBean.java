/*
 * Turns an enterprise-card custom message's JSON payload into six string fields and gives it a
 * fixed label as display text and extra. onProcessMessage resets every field to empty, reads the
 * custom element's bytes as a string, and copies the values under the matching keys.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class BCardMessageBean  extends TUIMessageBean {
    private String companyId;
    private String serve;
    private String company;
    private String avatar;
    private String tenantId;
    private String companyShortName;

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getServe() {
        return serve;
    }

    public String getTenantId() {
        return tenantId;
    }

    @Override
    public String onGetDisplayString() {
        return "[企业名片]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Resetting first keeps a reused bean from showing an earlier message's values; a key
        // missing from a parsed map still ends up null, not empty.
        companyId = "";
        serve = "";
        company = "";
        avatar = "";
        tenantId = "";
        companyShortName = "";
        String customData = new String(v2TIMMessage.getCustomElem().getData());
        Gson gson = new Gson();
        // JsonSyntaxException and ClassCastException are caught; malformed JSON keeps the empty defaults above.
        try {
            HashMap hashMap=gson.fromJson(customData,HashMap.class);
            // Gson returns null for an empty payload, which leaves all fields empty.
            if(hashMap!=null){
                // Gson reads JSON numbers as Double, so a payload like
                // {"companyId":12,"company":"A"} throws on this cast and every field stays empty.
                companyId = (String) hashMap.get("companyId");
                serve=(String) hashMap.get("serve");
                company=(String) hashMap.get("company");
                avatar=(String) hashMap.get("avatar");
                tenantId=(String) hashMap.get("tenantId");
                companyShortName=(String) hashMap.get("companyShortName");
            }
        } catch (JsonSyntaxException | ClassCastException e) {
        }

        // Set whether or not parsing succeeded.
        setExtra("[企业名片]");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setServe(String serve) {
        this.serve = serve;
    }
}
