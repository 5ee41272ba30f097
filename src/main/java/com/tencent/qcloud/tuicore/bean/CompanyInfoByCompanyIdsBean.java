/*
 * Holds a response made of a status code, a message, a success flag and one DataBean describing a
 * company. The outer class and DataBean are plain holders: every field is private, starts as null,
 * 0 or false, and changes only through its setter, so nothing here checks or converts a value.
 * DataBean carries the company's details as strings plus a list of IndustrLayoutListBean entries.
 * Only IndustrLayoutListBean implements Parcelable, so an entry can travel through an Android
 * Parcel on its own while the two enclosing objects cannot.
 */
package com.tencent.qcloud.tuicore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * getData returns null until setData is called, so a caller chaining getData().getCompanyName()
 * has to handle a response whose data was never filled.
 */
public class CompanyInfoByCompanyIdsBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * A primitive, so an instance that was never given a value reports false rather than null, and
     * code is likewise 0 in that case.
     */
    private boolean success;
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an outer instance. Every scalar is a String, so
     * no parsing or format check happens here; each value comes back out exactly as it was set,
     * including null.
     */
    public static class DataBean {

        private String businessScope;
        private String circlesTags;
        private String companyId;
        private String companyName;
        private String companyScaleTag;
        private String companyTypeTag;
        private String esDt;
        private String expansionTag;
        private String industryStatusTags;
        private String legalEntityName;
        private String linkIndustryCodes;
        private String logoPath;
        private String nicCode;
        private String phones;
        private String phonesMore;
        private String qualificationTags;
        private String regAddr;
        private String regCapital;
        private String regStatusCode;
        private String regStatusName;
        private String regionFullname;
        private String serviceAndProductTags;
        private String techFieldTags;
        private String uscNo;
        /**
         * Starts null, not empty. The getter returns the same list reference that was passed to
         * the setter, so a change made through either side shows up in this bean.
         */
        private List<IndustrLayoutListBean> industrLayoutList;

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCirclesTags() {
            return circlesTags;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyScaleTag() {
            return companyScaleTag;
        }

        public String getCompanyTypeTag() {
            return companyTypeTag;
        }

        public String getEsDt() {
            return esDt;
        }

        public String getExpansionTag() {
            return expansionTag;
        }

        public String getIndustryStatusTags() {
            return industryStatusTags;
        }

        public String getLegalEntityName() {
            return legalEntityName;
        }

        public String getLinkIndustryCodes() {
            return linkIndustryCodes;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getNicCode() {
            return nicCode;
        }

        public String getPhones() {
            return phones;
        }

        public String getPhonesMore() {
            return phonesMore;
        }

        public String getQualificationTags() {
            return qualificationTags;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegStatusCode() {
            return regStatusCode;
        }

        public String getRegStatusName() {
            return regStatusName;
        }

        public String getRegionFullname() {
            return regionFullname;
        }

        public String getServiceAndProductTags() {
            return serviceAndProductTags;
        }

        public String getTechFieldTags() {
            return techFieldTags;
        }

        public List<IndustrLayoutListBean> getIndustrLayoutList() {
            return industrLayoutList;
        }


        public String getUscNo() {
            return uscNo;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCirclesTags(String circlesTags) {
            this.circlesTags = circlesTags;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyScaleTag(String companyScaleTag) {
            this.companyScaleTag = companyScaleTag;
        }

        public void setCompanyTypeTag(String companyTypeTag) {
            this.companyTypeTag = companyTypeTag;
        }

        public void setEsDt(String esDt) {
            this.esDt = esDt;
        }

        public void setExpansionTag(String expansionTag) {
            this.expansionTag = expansionTag;
        }

        public void setIndustrLayoutList(List<IndustrLayoutListBean> industrLayoutList) {
            this.industrLayoutList = industrLayoutList;
        }

        public void setIndustryStatusTags(String industryStatusTags) {
            this.industryStatusTags = industryStatusTags;
        }

        public void setLegalEntityName(String legalEntityName) {
            this.legalEntityName = legalEntityName;
        }

        public void setLinkIndustryCodes(String linkIndustryCodes) {
            this.linkIndustryCodes = linkIndustryCodes;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public void setNicCode(String nicCode) {
            this.nicCode = nicCode;
        }

        public void setPhones(String phones) {
            this.phones = phones;
        }

        public void setPhonesMore(String phonesMore) {
            this.phonesMore = phonesMore;
        }

        public void setQualificationTags(String qualificationTags) {
            this.qualificationTags = qualificationTags;
        }

        public void setRegAddr(String regAddr) {
            this.regAddr = regAddr;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public void setRegStatusCode(String regStatusCode) {
            this.regStatusCode = regStatusCode;
        }

        public void setRegStatusName(String regStatusName) {
            this.regStatusName = regStatusName;
        }

        public void setRegionFullname(String regionFullname) {
            this.regionFullname = regionFullname;
        }

        public void setServiceAndProductTags(String serviceAndProductTags) {
            this.serviceAndProductTags = serviceAndProductTags;
        }

        public void setTechFieldTags(String techFieldTags) {
            this.techFieldTags = techFieldTags;
        }

        public void setUscNo(String uscNo) {
            this.uscNo = uscNo;
        }

        /**
         * A Parcelable list entry of three strings. The write and read methods must keep the same
         * field order, industryName then logoVideo then industryCode. Changing one method without
         * the others shifts each value into the wrong field.
         */
        public static class IndustrLayoutListBean implements Parcelable {
            private String industryName;
            private String logoVideo;
            private String industryCode;

            public String getIndustryCode() {
                return industryCode;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getLogoVideo() {
                return logoVideo;
            }

            /**
             * Refills an existing instance in place, in the same order writeToParcel uses. It is
             * not part of the Parcelable interface, so Android's unmarshalling goes through
             * CREATOR and the Parcel constructor, and this method runs only when code calls it
             * directly. The Parcel's read position must sit at the start of this entry's data, or
             * the three strings are read from the wrong bytes.
             */
            public void readFromParcel(Parcel source) {
                industryName = source.readString();
                logoVideo = source.readString();
                industryCode = source.readString();
            }

            public void setIndustryCode(String industryCode) {
                this.industryCode = industryCode;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public void setLogoVideo(String logoVideo) {
                this.logoVideo = logoVideo;
            }

            /**
             * Returning 0 declares that the parcel holds no special objects such as file
             * descriptors, which matches a body that writes only strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is ignored. Each call writes exactly three strings, and any of them may be
             * null because writeString accepts null and readString gives null back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.industryName);
                dest.writeString(this.logoVideo);
                dest.writeString(this.industryCode);
            }

            /**
             * Leaves all three fields null, so an entry can be built empty and then filled through
             * the setters.
             */
            public IndustrLayoutListBean() {
            }

            /**
             * Reads in the order writeToParcel writes. For example, an entry written with name
             * "A", a null video and code "01" comes back with those same three values in the same
             * fields.
             */
            public IndustrLayoutListBean(Parcel in) {
                this.industryName = in.readString();
                this.logoVideo = in.readString();
                this.industryCode = in.readString();
            }

            /**
             * Android finds this public static field by its exact name when it reads entries back,
             * so renaming it or making it non-public breaks unmarshalling. createFromParcel
             * delegates to the Parcel constructor, and newArray returns an array of the requested
             * size whose slots are all null.
             */
            public static final Parcelable.Creator<IndustrLayoutListBean> CREATOR = new Parcelable.Creator<IndustrLayoutListBean>() {
                @Override
                public IndustrLayoutListBean createFromParcel(Parcel source) {
                    return new IndustrLayoutListBean(source);
                }

                @Override
                public IndustrLayoutListBean[] newArray(int size) {
                    return new IndustrLayoutListBean[size];
                }
            };
        }
    }
}
