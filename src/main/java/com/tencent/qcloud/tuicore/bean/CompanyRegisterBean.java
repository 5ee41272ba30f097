/*
 * Groups company registration details into one object built through one of two constructors. Its
 * fields are private and have no accessors, so after construction nothing in this class exposes or
 * changes them.
 */
package com.tencent.qcloud.tuicore.bean;

public class CompanyRegisterBean {

    private String companyName;
    private String legalEntityName;
    private String uscNo;
    private String userId;
    private String businessLicences;
    private String inviteCode;
    private String address;
    private String authModeType;
    private String companyId;
    private String userName;
    private String idnumber;
    private boolean personCert;
    private String companyNameAlias;
    private String companyLogo;

    /**
     * Sets seven fields. authModeType, companyId, userName, idnumber, companyNameAlias and
     * companyLogo stay null, and personCert stays false.
     */
    public CompanyRegisterBean(String companyName, String legalEntityName, String uscNo, String userId, String businessLicences, String inviteCode, String address) {
        this.companyName = companyName;
        this.legalEntityName = legalEntityName;
        this.uscNo = uscNo;
        this.userId = userId;
        this.businessLicences = businessLicences;
        this.inviteCode = inviteCode;
        this.address = address;
    }

    /**
     * The parameter order differs from the other constructor: address comes first and inviteCode
     * comes last. With twelve String parameters a swapped argument still compiles, so every call
     * site must follow this order exactly.
     */
    public CompanyRegisterBean(String address, String authModeType, String companyId, String companyName, String legalEntityName, String uscNo, String userId, String userName, String idnumber, boolean personCert, String companyNameAlias, String companyLogo,String inviteCode) {
        this.address = address;
        this.authModeType = authModeType;
        this.companyId = companyId;
        this.companyName = companyName;
        this.legalEntityName = legalEntityName;
        this.uscNo = uscNo;
        this.userId = userId;
        this.userName = userName;
        this.idnumber = idnumber;
        this.personCert = personCert;
        this.companyNameAlias = companyNameAlias;
        this.companyLogo = companyLogo;
        this.inviteCode = inviteCode;
    }
}
