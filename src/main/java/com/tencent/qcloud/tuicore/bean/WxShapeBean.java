/*
 * Carries one person's card data (company id and logo, tenant name and id, real name, post, email,
 * address, phone and avatar), filled once through an eleven-argument constructor and exposed
 * through no getter.
 */
package com.tencent.qcloud.tuicore.bean;

public class WxShapeBean {

    private String companyId;
    private String cardUserId;
    private String phone;
    private String companyLogo;
    private String tenantName;
    private String realName;
    private String post;
    private String email;
    private String adress;
    private String cardTenantId;
    private String avatar;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch a swapped pair such as phone
     * and email.
     */
    public WxShapeBean(String companyId, String cardUserId, String phone, String companyLogo, String tenantName, String realName, String post, String email, String adress, String cardTenantId, String avatar) {
        this.companyId = companyId;
        this.cardUserId = cardUserId;
        this.phone = phone;
        this.companyLogo = companyLogo;
        this.tenantName = tenantName;
        this.realName = realName;
        this.post = post;
        this.email = email;
        this.adress = adress;
        this.cardTenantId = cardTenantId;
        this.avatar = avatar;
    }
}
