/*
 * Holds a response envelope of code, data, msg and success, with a nested DataBean of captcha
 * fields such as ids, Base64 images, token, secret key and word or point lists. Plain getters and
 * setters store and return field references directly, with no copying or checks.
 */
package com.tencent.qcloud.tuicore.slide;

import java.util.List;

public class CaptchaCheckIt {

    /**
     * The boxed type lets code stay null when it was never set; unboxing that null into an int
     * throws a NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Boolean, not boolean, so this field can be null as well as true or false.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Stores the given DataBean reference itself, so later changes to that object show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Field-for-field record of one captcha exchange; every field starts out null.
     */
    public static class DataBean {
        private String browserInfo;
        private Integer captchaFontSize;
        private String captchaFontType;
        private String captchaId;
        private String captchaOriginalPath;
        private String captchaType;
        private String captchaVerification;
        private String clientUid;
        private String jigsawImageBase64;
        private String originalImageBase64;
        private PointBean point;
        private String pointJson;
        private String projectCode;
        /**
         * Boxed Boolean, so callers need a null check before testing it as a condition.
         */
        private Boolean result;
        private String secretKey;
        private String token;
        /**
         * ts is a 32-bit Integer, so it can hold values only up to 2147483647.
         */
        private Integer ts;
        /**
         * Wildcard lists carry no element type, so callers must cast each element they read.
         */
        private List<?> wordList;
        private List<?> pointList;

        public String getBrowserInfo() {
            return browserInfo;
        }

        public Integer getCaptchaFontSize() {
            return captchaFontSize;
        }

        public String getCaptchaFontType() {
            return captchaFontType;
        }

        public String getCaptchaId() {
            return captchaId;
        }

        public String getCaptchaOriginalPath() {
            return captchaOriginalPath;
        }

        public String getCaptchaType() {
            return captchaType;
        }

        public String getCaptchaVerification() {
            return captchaVerification;
        }

        public String getClientUid() {
            return clientUid;
        }

        public String getJigsawImageBase64() {
            return jigsawImageBase64;
        }

        public String getOriginalImageBase64() {
            return originalImageBase64;
        }

        public PointBean getPoint() {
            return point;
        }

        public String getPointJson() {
            return pointJson;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public Boolean getResult() {
            return result;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getToken() {
            return token;
        }

        public Integer getTs() {
            return ts;
        }

        /**
         * Returns the stored list itself, so changes made to it also change this bean.
         */
        public List<?> getWordList() {
            return wordList;
        }

        public List<?> getPointList() {
            return pointList;
        }

        public void setBrowserInfo(String browserInfo) {
            this.browserInfo = browserInfo;
        }

        public void setCaptchaFontSize(Integer captchaFontSize) {
            this.captchaFontSize = captchaFontSize;
        }

        public void setCaptchaFontType(String captchaFontType) {
            this.captchaFontType = captchaFontType;
        }

        public void setCaptchaId(String captchaId) {
            this.captchaId = captchaId;
        }

        public void setCaptchaOriginalPath(String captchaOriginalPath) {
            this.captchaOriginalPath = captchaOriginalPath;
        }

        public void setCaptchaType(String captchaType) {
            this.captchaType = captchaType;
        }

        public void setCaptchaVerification(String captchaVerification) {
            this.captchaVerification = captchaVerification;
        }

        public void setClientUid(String clientUid) {
            this.clientUid = clientUid;
        }

        public void setJigsawImageBase64(String jigsawImageBase64) {
            this.jigsawImageBase64 = jigsawImageBase64;
        }

        public void setOriginalImageBase64(String originalImageBase64) {
            this.originalImageBase64 = originalImageBase64;
        }

        public void setPoint(PointBean point) {
            this.point = point;
        }

        public void setPointJson(String pointJson) {
            this.pointJson = pointJson;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTs(Integer ts) {
            this.ts = ts;
        }

        /**
         * Keeps the caller's list reference rather than copying it.
         */
        public void setWordList(List<?> wordList) {
            this.wordList = wordList;
        }

        public void setPointList(List<?> pointList) {
            this.pointList = pointList;
        }

        /**
         * Declares no fields, so any point value can only be an empty object.
         */
        public static class PointBean {
        }
    }
}
