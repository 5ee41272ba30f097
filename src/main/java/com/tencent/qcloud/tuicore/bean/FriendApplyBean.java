/*
 * Holds one response as a tree of plain mutable beans. The outer object carries a numeric code, a
 * message, a success flag and one DataBean. The DataBean carries counters and a list of
 * RecordsBean, and each RecordsBean pairs an apply side and a resp side, each with one user bean
 * and one list of card beans. No method computes or checks anything across fields, so success,
 * code, total, pages and the list sizes are never reconciled with each other. Getters hand back
 * the stored references, so lists read out are the very lists the bean holds. The two card bean
 * types share field names, but only the apply-side one returns empty strings in place of a missing
 * organisation name, post or user name.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * 获取好友申请列表详情
 */

public class FriendApplyBean {

    /**
     * Kept as a primitive int, so an envelope whose code was never set reads as 0, the same as an
     * explicit 0. Nothing in this class links it to success, so a caller must pick which of the
     * two to test.
     */
    private int code;
    /**
     * Stays null until setData is called or the field is written another way. A chain such as
     * getData().getRecords() therefore throws NullPointerException when no data was supplied.
     */
    private DataBean data;
    /**
     * Returned exactly as stored, with no empty-string substitution, so it is null when absent.
     */
    private String msg;
    /**
     * Primitive boolean, so an absent value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the result
     * show up in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Reports only the stored flag. It never looks at code, so success can be true while code
     * holds any value, and the reverse.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Any int is accepted, with no range check and no effect on success or msg.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole DataBean reference. Passing null is accepted, and later calls to getData
     * then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Sets only the flag. code and msg keep their previous values.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Holds a set of counters plus the list of records. Every counter is kept exactly as given and
     * never derived from the list. For example, with size set to 10 and a records list of 3
     * entries, getSize still returns 10 and getTotal returns whatever was set, or 0 if nothing
     * was.
     */
    public static class DataBean {

        /**
         * Held as text rather than a number, so it is null when absent and is never parsed here.
         */
        private String countId;
        /**
         * Primitive int, so an unset value reads as 0. Nothing checks it against pages.
         */
        private int current;
        /**
         * Kept as a String even though the sibling counters are ints. Any numeric use needs
         * parsing by the caller, after a null check.
         */
        private String maxLimit;
        /**
         * Primitive boolean, so it defaults to false. No method in this class reads it.
         */
        private boolean optimizeCountSql;
        /**
         * Stored as given, not computed. With total 25 and size 10 a caller might expect 3, but
         * getPages returns the set value, or 0 if none was set.
         */
        private int pages;
        /**
         * Defaults to false. It has no effect on total or pages inside this class.
         */
        private boolean searchCount;
        /**
         * Never compared with the records list, so the list may hold more or fewer entries than
         * this number.
         */
        private int size;
        /**
         * Independent of records.size(). A bean can report a total of 40 while holding 10 records,
         * or while records is null.
         */
        private int total;
        /**
         * The wildcard element type means entries come out only as Object, and only null can be
         * added through this reference.
         */
        private List<?> orders;
        /**
         * Null until set. An empty list and a null list are different states here, so iterate only
         * after a null check.
         */
        private List<RecordsBean> records;

        public String getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public String getMaxLimit() {
            return maxLimit;
        }

        /**
         * Returns the stored list reference, possibly null. Entries must be cast by the caller
         * before use.
         */
        public List<?> getOrders() {
            return orders;
        }

        /**
         * Returns the stored number unchanged. It is not recomputed from total and size.
         */
        public int getPages() {
            return pages;
        }

        /**
         * Hands out the stored list, not a copy, so adding or removing entries through the result
         * changes this DataBean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        /**
         * Returns the stored count, which may differ from the number of entries that getRecords
         * returns.
         */
        public int getTotal() {
            return total;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(String maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        /**
         * Accepts a list of any element type because of the wildcard, and keeps that exact
         * reference.
         */
        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list reference. Later changes the caller makes to that list are
         * visible through getRecords, and null is stored as given.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Accepts any int, including negatives. pages and size are left untouched.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of the records list. It holds two parallel sides named apply and resp, each
         * with an add source, add wording, user id, remark, one user bean and one list of card
         * beans. Status, timestamps and flags belong to the entry as a whole.
         */
        public static class RecordsBean {

            /**
             * No setter exists for this field. Code that builds the bean through setters leaves it
             * at 0, and only something writing the field directly can change it.
             */
            private int actionFlag;
            /**
             * Apply-side text kept verbatim. It is null when absent and is not validated.
             */
            private String applyAddSource;
            private String applyAddWording;
            /**
             * Held as a String. Nothing here checks it against the id inside applyImUserVO, so the
             * two can disagree.
             */
            private String applyImUserId;
            /**
             * Null unless set. Its type is distinct from respImUserVO's even though both classes
             * have the same fields, so a value cannot be moved from one side to the other without
             * copying each field.
             */
            private ApplyImUserVOBean applyImUserVO;
            private String applyRemark;
            /**
             * A separate int from status below. Neither getter consults the other, and an unset
             * value reads as 0.
             */
            private int applyStatus;
            private String createDept;
            /**
             * Timestamps in this class are kept as raw text and never parsed. Sorting or comparing
             * entries by time needs a parser chosen by the caller.
             */
            private String createTime;
            private String createUser;
            /**
             * Text identifier, null when absent. It is not tied to either user id.
             */
            private String id;
            /**
             * These three flags are stored as int rather than boolean, so callers compare them
             * against numbers. An absent value reads as 0.
             */
            private int isActivelyAdded;
            private int isDeleted;
            private int isExpired;
            private String respAddSource;
            private String respAddWording;
            /**
             * Resp-side counterpart of applyImUserId, likewise never checked against the id inside
             * respImUserVO.
             */
            private String respImUserId;
            /**
             * Null unless set. Its type is RespImUserVOBean, which is unrelated to
             * ApplyImUserVOBean even though their members match.
             */
            private RespImUserVOBean respImUserVO;
            private String respRemark;
            /**
             * Entry-level int status, independent of applyStatus and of the status field inside
             * each user bean.
             */
            private int status;
            private String updateTime;
            private String updateUser;
            /**
             * Null until set. Its element type differs from respVcardVOList's, so entries from one
             * list cannot be added to the other.
             */
            private List<ApplyVcardVOListBean> applyVcardVOList;
            private List<RespVcardVOListBean> respVcardVOList;

            /**
             * Returns 0 for any bean built only through the setters, since none of them writes
             * actionFlag.
             */
            public int getActionFlag() {
                return actionFlag;
            }

            public String getApplyAddSource() {
                return applyAddSource;
            }

            public String getApplyAddWording() {
                return applyAddWording;
            }

            public String getApplyImUserId() {
                return applyImUserId;
            }

            /**
             * May return null. Check before reading the user's fields.
             */
            public ApplyImUserVOBean getApplyImUserVO() {
                return applyImUserVO;
            }

            public String getApplyRemark() {
                return applyRemark;
            }

            /**
             * Returns the raw int. The class attaches no meaning to particular values.
             */
            public int getApplyStatus() {
                return applyStatus;
            }

            public String getCreateDept() {
                return createDept;
            }

            /**
             * Returns the raw text. An empty or null value is passed through unchanged.
             */
            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getId() {
                return id;
            }

            public int getIsActivelyAdded() {
                return isActivelyAdded;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            /**
             * Returns 0 both when the flag was never set and when it was set to 0.
             */
            public int getIsExpired() {
                return isExpired;
            }

            public String getRespAddSource() {
                return respAddSource;
            }

            public String getRespAddWording() {
                return respAddWording;
            }

            public String getRespImUserId() {
                return respImUserId;
            }

            /**
             * May return null independently of getApplyImUserVO. One side being present says
             * nothing about the other.
             */
            public RespImUserVOBean getRespImUserVO() {
                return respImUserVO;
            }

            public String getRespRemark() {
                return respRemark;
            }

            /**
             * Reads only the entry-level status. It does not fall back to applyStatus or to either
             * user bean's status.
             */
            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            /**
             * Returns the stored list itself, possibly null. The code does not tie its entries to
             * applyImUserVO.
             */
            public List<ApplyVcardVOListBean> getApplyVcardVOList() {
                return applyVcardVOList;
            }

            /**
             * Same behaviour as getApplyVcardVOList, for the resp-side list.
             */
            public List<RespVcardVOListBean> getRespVcardVOList() {
                return respVcardVOList;
            }

            public void setApplyAddSource(String applyAddSource) {
                this.applyAddSource = applyAddSource;
            }

            public void setApplyAddWording(String applyAddWording) {
                this.applyAddWording = applyAddWording;
            }

            public void setApplyImUserId(String applyImUserId) {
                this.applyImUserId = applyImUserId;
            }

            /**
             * Stores the reference as given, so later changes to that user bean are visible
             * through this entry.
             */
            public void setApplyImUserVO(ApplyImUserVOBean applyImUserVO) {
                this.applyImUserVO = applyImUserVO;
            }

            public void setApplyRemark(String applyRemark) {
                this.applyRemark = applyRemark;
            }

            /**
             * Any int is accepted, and status is left untouched.
             */
            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * No range check. Values other than 0 and 1 are stored as given.
             */
            public void setIsActivelyAdded(int isActivelyAdded) {
                this.isActivelyAdded = isActivelyAdded;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            /**
             * Changes only this flag. No timestamp or status is updated as a side effect.
             */
            public void setIsExpired(int isExpired) {
                this.isExpired = isExpired;
            }

            public void setRespAddSource(String respAddSource) {
                this.respAddSource = respAddSource;
            }

            public void setRespAddWording(String respAddWording) {
                this.respAddWording = respAddWording;
            }

            public void setRespImUserId(String respImUserId) {
                this.respImUserId = respImUserId;
            }

            /**
             * Null is accepted and stored, and getRespImUserVO will then return null.
             */
            public void setRespImUserVO(RespImUserVOBean respImUserVO) {
                this.respImUserVO = respImUserVO;
            }

            public void setRespRemark(String respRemark) {
                this.respRemark = respRemark;
            }

            /**
             * Sets only the entry-level status. applyStatus keeps its own value.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            /**
             * Keeps the caller's list reference rather than copying it.
             */
            public void setApplyVcardVOList(List<ApplyVcardVOListBean> applyVcardVOList) {
                this.applyVcardVOList = applyVcardVOList;
            }

            /**
             * Keeps the caller's list reference. Null is stored as given.
             */
            public void setRespVcardVOList(List<RespVcardVOListBean> respVcardVOList) {
                this.respVcardVOList = respVcardVOList;
            }

            /**
             * User data for the apply side. Its fields, getters and setters match RespImUserVOBean
             * one for one, but the two types are unrelated, so converting between them means
             * calling each setter. Every String getter returns null when unset and every int
             * getter returns 0.
             */
            public static class ApplyImUserVOBean {

                /**
                 * Plain text, returned as stored with no empty-string fallback.
                 */
                private String address;
                private String appletId;
                private String avatar;
                private String companyId;
                private String createDept;
                private String createTime;
                private String createUser;
                private String email;
                /**
                 * Text identifier for this user record. Nothing here relates it to applyImUserId
                 * on the enclosing entry.
                 */
                private String id;
                private String imAccount;
                /**
                 * Stored as int here, although the card beans store a field with the same name as
                 * a String. Comparing the two needs a conversion.
                 */
                private int isAttention;
                /**
                 * isColleague, isFriend and isSynced are Strings while isAttention and isDeleted
                 * are ints, so similar-looking flags need different comparisons.
                 */
                private String isColleague;
                private int isDeleted;
                private String isFriend;
                private String isSynced;
                private String logo;
                /**
                 * name, nickName and realName are separate fields. No getter falls back from one
                 * to another, so a display name must choose among them.
                 */
                private String name;
                private String nickName;
                private String organizationName;
                private String phone;
                private String positionName;
                private String realName;
                private String remark;
                private String sdkAppId;
                /**
                 * Primitive int, so an unset value reads as 0. No values are checked.
                 */
                private int sex;
                /**
                 * This user's own int status, separate from the status fields of the enclosing
                 * entry.
                 */
                private int status;
                private String tenantId;
                private String tenantName;
                private String tenantShortName;
                /**
                 * A String here but an int in the card beans, so values cannot be compared across
                 * them without conversion.
                 */
                private String type;
                private String updateTime;
                private String updateUser;
                private String userAccountId;
                private String userSig;
                /**
                 * Text identifier. Nothing checks it against the ids of the card entries in
                 * applyVcardVOList.
                 */
                private String vcardId;

                public String getAddress() {
                    return address;
                }

                public String getAppletId() {
                    return appletId;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getCreateDept() {
                    return createDept;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public String getEmail() {
                    return email;
                }

                public String getId() {
                    return id;
                }

                public String getImAccount() {
                    return imAccount;
                }

                /**
                 * Returns 0 both when unset and when set to 0.
                 */
                public int getIsAttention() {
                    return isAttention;
                }

                public String getIsColleague() {
                    return isColleague;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                /**
                 * Returns the stored String, possibly null, so compare with a null-safe equals.
                 */
                public String getIsFriend() {
                    return isFriend;
                }

                public String getIsSynced() {
                    return isSynced;
                }

                public String getLogo() {
                    return logo;
                }

                /**
                 * Returns only the name field, with no fallback to nickName or realName when it is
                 * null.
                 */
                public String getName() {
                    return name;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getOrganizationName() {
                    return organizationName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPositionName() {
                    return positionName;
                }

                /**
                 * Returns only realName, so it is null when that field is unset even if name or
                 * nickName are filled.
                 */
                public String getRealName() {
                    return realName;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSdkAppId() {
                    return sdkAppId;
                }

                public int getSex() {
                    return sex;
                }

                /**
                 * Reads this user's own status only. The enclosing entry's status is not
                 * consulted.
                 */
                public int getStatus() {
                    return status;
                }

                public String getTenantId() {
                    return tenantId;
                }

                public String getTenantName() {
                    return tenantName;
                }

                public String getTenantShortName() {
                    return tenantShortName;
                }

                /**
                 * Returns text, which differs from the int getType of the card beans.
                 */
                public String getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public String getUserAccountId() {
                    return userAccountId;
                }

                public String getUserSig() {
                    return userSig;
                }

                public String getVcardId() {
                    return vcardId;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAppletId(String appletId) {
                    this.appletId = appletId;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setCreateDept(String createDept) {
                    this.createDept = createDept;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImAccount(String imAccount) {
                    this.imAccount = imAccount;
                }

                /**
                 * Any int is stored. No mapping to boolean takes place.
                 */
                public void setIsAttention(int isAttention) {
                    this.isAttention = isAttention;
                }

                public void setIsColleague(String isColleague) {
                    this.isColleague = isColleague;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                /**
                 * Stores the String as given. There is no check that it holds a particular set of
                 * values.
                 */
                public void setIsFriend(String isFriend) {
                    this.isFriend = isFriend;
                }

                public void setIsSynced(String isSynced) {
                    this.isSynced = isSynced;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setOrganizationName(String organizationName) {
                    this.organizationName = organizationName;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSdkAppId(String sdkAppId) {
                    this.sdkAppId = sdkAppId;
                }

                /**
                 * Any int is accepted without a range check.
                 */
                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTenantId(String tenantId) {
                    this.tenantId = tenantId;
                }

                public void setTenantName(String tenantName) {
                    this.tenantName = tenantName;
                }

                public void setTenantShortName(String tenantShortName) {
                    this.tenantShortName = tenantShortName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public void setUserAccountId(String userAccountId) {
                    this.userAccountId = userAccountId;
                }

                public void setUserSig(String userSig) {
                    this.userSig = userSig;
                }

                /**
                 * Stores the identifier only. No card entry is looked up or linked.
                 */
                public void setVcardId(String vcardId) {
                    this.vcardId = vcardId;
                }
            }

            /**
             * User data for the resp side. Its members match ApplyImUserVOBean, and like it, every
             * String getter returns null when unset and every int getter returns 0.
             */
            public static class RespImUserVOBean {

                private String address;
                private String appletId;
                private String avatar;
                private String companyId;
                private String createDept;
                private String createTime;
                private String createUser;
                private String email;
                /**
                 * Text identifier for this user record. It is not checked against respImUserId on
                 * the enclosing entry.
                 */
                private String id;
                private String imAccount;
                /**
                 * An int here, while the card beans hold a field with the same name as a String.
                 */
                private int isAttention;
                private String isColleague;
                private int isDeleted;
                /**
                 * A String flag, so a null check is needed before comparing it.
                 */
                private String isFriend;
                private String isSynced;
                private String logo;
                /**
                 * One of three name fields (with nickName and realName). None falls back to
                 * another when null.
                 */
                private String name;
                private String nickName;
                private String organizationName;
                private String phone;
                private String positionName;
                private String realName;
                private String remark;
                private String sdkAppId;
                private int sex;
                /**
                 * This user's own status, independent of both status fields on the enclosing
                 * entry.
                 */
                private int status;
                private String tenantId;
                private String tenantName;
                private String tenantShortName;
                /**
                 * Text here but int in the card beans.
                 */
                private String type;
                private String updateTime;
                private String updateUser;
                private String userAccountId;
                private String userSig;
                private String vcardId;

                public String getAddress() {
                    return address;
                }

                public String getAppletId() {
                    return appletId;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getCreateDept() {
                    return createDept;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public String getEmail() {
                    return email;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Returns the stored account text, possibly null.
                 */
                public String getImAccount() {
                    return imAccount;
                }

                public int getIsAttention() {
                    return isAttention;
                }

                public String getIsColleague() {
                    return isColleague;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public String getIsFriend() {
                    return isFriend;
                }

                public String getIsSynced() {
                    return isSynced;
                }

                public String getLogo() {
                    return logo;
                }

                /**
                 * Returns only the name field, with no fallback when it is null.
                 */
                public String getName() {
                    return name;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getOrganizationName() {
                    return organizationName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPositionName() {
                    return positionName;
                }

                public String getRealName() {
                    return realName;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSdkAppId() {
                    return sdkAppId;
                }

                /**
                 * Returns 0 when unset, the same as an explicit 0.
                 */
                public int getSex() {
                    return sex;
                }

                public int getStatus() {
                    return status;
                }

                public String getTenantId() {
                    return tenantId;
                }

                public String getTenantName() {
                    return tenantName;
                }

                public String getTenantShortName() {
                    return tenantShortName;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public String getUserAccountId() {
                    return userAccountId;
                }

                public String getUserSig() {
                    return userSig;
                }

                public String getVcardId() {
                    return vcardId;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAppletId(String appletId) {
                    this.appletId = appletId;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setCreateDept(String createDept) {
                    this.createDept = createDept;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImAccount(String imAccount) {
                    this.imAccount = imAccount;
                }

                /**
                 * Stores any int without mapping it to true or false.
                 */
                public void setIsAttention(int isAttention) {
                    this.isAttention = isAttention;
                }

                public void setIsColleague(String isColleague) {
                    this.isColleague = isColleague;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setIsFriend(String isFriend) {
                    this.isFriend = isFriend;
                }

                public void setIsSynced(String isSynced) {
                    this.isSynced = isSynced;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setOrganizationName(String organizationName) {
                    this.organizationName = organizationName;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSdkAppId(String sdkAppId) {
                    this.sdkAppId = sdkAppId;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                /**
                 * Sets only this user's status. The enclosing entry is not notified.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTenantId(String tenantId) {
                    this.tenantId = tenantId;
                }

                public void setTenantName(String tenantName) {
                    this.tenantName = tenantName;
                }

                public void setTenantShortName(String tenantShortName) {
                    this.tenantShortName = tenantShortName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public void setUserAccountId(String userAccountId) {
                    this.userAccountId = userAccountId;
                }

                public void setUserSig(String userSig) {
                    this.userSig = userSig;
                }

                /**
                 * Stores the identifier only. No card entry is linked.
                 */
                public void setVcardId(String vcardId) {
                    this.vcardId = vcardId;
                }
            }

            /**
             * A card entry on the apply side. Unlike RespVcardVOListBean, it guards dept, orgName,
             * post and userName against null in various ways, so some of its getters return ""
             * where the resp-side class returns null.
             */
            public static class ApplyVcardVOListBean {

                private String address;
                private String avatar;
                private String createDept;
                private String createTime;
                private String createUser;
                /**
                 * Initialized to an empty string, so a bean never given a dept reports "" rather
                 * than null.
                 */
                private String dept = "";
                private String email;
                /**
                 * Despite its name this is a single String. Nothing here splits or parses it into
                 * a list.
                 */
                private String entUpdateRecIdList;
                private String friendRemark;
                private String id;
                /**
                 * ifAuth and ifAuth2 are independent ints. Neither getter reads the other, and
                 * both default to 0.
                 */
                private int ifAuth;
                private int ifAuth2;
                private int ifDefault;
                private int ifOpened;
                /**
                 * A String here, while the user beans store isAttention as an int.
                 */
                private String isAttention;
                private String isColleague;
                private int isDeleted;
                private String isFriend;
                private int isInFolder;
                private String nickName;
                private String orgId;
                private String orgLogo;
                /**
                 * Starts as "", and getOrgName also maps null to "", so that getter returns a
                 * non-null string in every case.
                 */
                private String orgName = "";
                private String partTimePost;
                private String phone;
                /**
                 * Starts as "", and getPost maps null to "", so that getter returns a non-null
                 * string in every case.
                 */
                private String post = "";
                private String remark;
                /**
                 * No method sorts by this value. The order of a card list is whatever order it was
                 * set in.
                 */
                private int sort;
                /**
                 * Held as a String, unlike the int status used by the user beans and by the
                 * enclosing entry.
                 */
                private String status;
                private String syncTime;
                /**
                 * An int here but a String in the user beans.
                 */
                private int type;
                private String updateTime;
                private String updateUser;
                private String userCenterAvatar;
                private String userId;
                /**
                 * Has no initializer, unlike dept, orgName and post, so the field itself starts
                 * null. getUserName still returns "" for it.
                 */
                private String userName;
                /**
                 * A single String despite its name. No conversion to a list happens in this class.
                 */
                private String vcardModuleVOList;

                public String getAddress() {
                    return address;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCreateDept() {
                    return createDept;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCreateUser() {
                    return createUser;
                }

                /**
                 * Unlike getOrgName and getPost, this getter has no null check. After
                 * setDept(null) it returns null even though the field started as "".
                 */
                public String getDept() {
                    return dept;
                }

                public String getEmail() {
                    return email;
                }

                /**
                 * Returns the raw String, possibly null.
                 */
                public String getEntUpdateRecIdList() {
                    return entUpdateRecIdList;
                }

                public String getFriendRemark() {
                    return friendRemark;
                }

                public String getId() {
                    return id;
                }

                public int getIfAuth() {
                    return ifAuth;
                }

                /**
                 * Reads only ifAuth2. It does not combine it with ifAuth.
                 */
                public int getIfAuth2() {
                    return ifAuth2;
                }

                public int getIfDefault() {
                    return ifDefault;
                }

                public int getIfOpened() {
                    return ifOpened;
                }

                public String getIsAttention() {
                    return isAttention;
                }

                public String getIsColleague() {
                    return isColleague;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public String getIsFriend() {
                    return isFriend;
                }

                public int getIsInFolder() {
                    return isInFolder;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getOrgId() {
                    return orgId;
                }

                public String getOrgLogo() {
                    return orgLogo;
                }

                /**
                 * Maps null to "". For example, setOrgName(null) followed by getOrgName() gives
                 * "", whereas the resp-side class returns null in the same case.
                 */
                public String getOrgName() {
                    return orgName == null ? "" : orgName;
                }

                public String getPartTimePost() {
                    return partTimePost;
                }

                public String getPhone() {
                    return phone;
                }

                /**
                 * Maps null to "". For example, setPost(null) then getPost() gives "". The stored
                 * field still holds null.
                 */
                public String getPost() {
                    return post == null ? "" : post;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * Returns the stored int, 0 when unset. It has no effect on list order.
                 */
                public int getSort() {
                    return sort;
                }

                /**
                 * Returns text, which needs a null check before comparing.
                 */
                public String getStatus() {
                    return status;
                }

                public String getSyncTime() {
                    return syncTime;
                }

                public int getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public String getUserCenterAvatar() {
                    return userCenterAvatar;
                }

                public String getUserId() {
                    return userId;
                }

                /**
                 * The field has no initializer, so without this check an unset name would come
                 * back null. With it the result is "" both when the name was never set and when it
                 * was set to null.
                 */
                public String getUserName() {
                    return userName == null ? "" : userName;
                }

                /**
                 * Returns the raw String. Any structure inside it is for the caller to parse.
                 */
                public String getVcardModuleVOList() {
                    return vcardModuleVOList;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCreateDept(String createDept) {
                    this.createDept = createDept;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                /**
                 * Null is stored as given, and getDept will then return null, not "".
                 */
                public void setDept(String dept) {
                    this.dept = dept;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                /**
                 * Stores the text unchanged. It is not split into items.
                 */
                public void setEntUpdateRecIdList(String entUpdateRecIdList) {
                    this.entUpdateRecIdList = entUpdateRecIdList;
                }

                public void setFriendRemark(String friendRemark) {
                    this.friendRemark = friendRemark;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Any int is accepted, and ifAuth2 is left unchanged.
                 */
                public void setIfAuth(int ifAuth) {
                    this.ifAuth = ifAuth;
                }

                public void setIfAuth2(int ifAuth2) {
                    this.ifAuth2 = ifAuth2;
                }

                public void setIfDefault(int ifDefault) {
                    this.ifDefault = ifDefault;
                }

                public void setIfOpened(int ifOpened) {
                    this.ifOpened = ifOpened;
                }

                public void setIsAttention(String isAttention) {
                    this.isAttention = isAttention;
                }

                public void setIsColleague(String isColleague) {
                    this.isColleague = isColleague;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setIsFriend(String isFriend) {
                    this.isFriend = isFriend;
                }

                public void setIsInFolder(int isInFolder) {
                    this.isInFolder = isInFolder;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setOrgId(String orgId) {
                    this.orgId = orgId;
                }

                public void setOrgLogo(String orgLogo) {
                    this.orgLogo = orgLogo;
                }

                /**
                 * Stores null as given. The empty-string substitution happens only when reading
                 * through getOrgName.
                 */
                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public void setPartTimePost(String partTimePost) {
                    this.partTimePost = partTimePost;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                /**
                 * Null is stored. Only getPost turns it into "" when read.
                 */
                public void setPost(String post) {
                    this.post = post;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Stores the value only. No list that holds this entry is re-sorted.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSyncTime(String syncTime) {
                    this.syncTime = syncTime;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public void setUserCenterAvatar(String userCenterAvatar) {
                    this.userCenterAvatar = userCenterAvatar;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                /**
                 * Null is stored. getUserName returns "" for it, while the field itself holds
                 * null.
                 */
                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Stores the text unchanged. There is no parsing into list items.
                 */
                public void setVcardModuleVOList(String vcardModuleVOList) {
                    this.vcardModuleVOList = vcardModuleVOList;
                }
            }

            /**
             * A card entry on the resp side. It has the same fields as ApplyVcardVOListBean but no
             * initial values and no null guards, so every String getter, including getOrgName,
             * getPost and getUserName, returns null when unset.
             */
            public static class RespVcardVOListBean {

                private String address;
                private String avatar;
                private String createDept;
                private String createTime;
                private String createUser;
                /**
                 * No initializer, unlike the apply-side class, so this field starts null.
                 */
                private String dept;
                private String email;
                /**
                 * A single String despite its name, returned and stored without parsing.
                 */
                private String entUpdateRecIdList;
                private String friendRemark;
                private String id;
                private int ifAuth;
                private int ifAuth2;
                private int ifDefault;
                private int ifOpened;
                /**
                 * A String, unlike the int field of the same name in the user beans.
                 */
                private String isAttention;
                private String isColleague;
                private int isDeleted;
                private String isFriend;
                private int isInFolder;
                private String nickName;
                private String orgId;
                private String orgLogo;
                /**
                 * Starts null and is returned unguarded.
                 */
                private String orgName;
                private String partTimePost;
                private String phone;
                /**
                 * Starts null. getPost has no fallback to "".
                 */
                private String post;
                private String remark;
                /**
                 * Stored only. No code in this class orders entries by it.
                 */
                private int sort;
                private String status;
                private String syncTime;
                private int type;
                private String updateTime;
                private String updateUser;
                private String userCenterAvatar;
                private String userId;
                /**
                 * Starts null, and getUserName returns it as is.
                 */
                private String userName;
                private String vcardModuleVOList;

                public String getAddress() {
                    return address;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCreateDept() {
                    return createDept;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCreateUser() {
                    return createUser;
                }

                /**
                 * Returns null when unset, whereas the apply-side class returns "" for a never-set
                 * dept.
                 */
                public String getDept() {
                    return dept;
                }

                public String getEmail() {
                    return email;
                }

                /**
                 * Returns the raw String, possibly null.
                 */
                public String getEntUpdateRecIdList() {
                    return entUpdateRecIdList;
                }

                public String getFriendRemark() {
                    return friendRemark;
                }

                public String getId() {
                    return id;
                }

                public int getIfAuth() {
                    return ifAuth;
                }

                public int getIfAuth2() {
                    return ifAuth2;
                }

                public int getIfDefault() {
                    return ifDefault;
                }

                public int getIfOpened() {
                    return ifOpened;
                }

                public String getIsAttention() {
                    return isAttention;
                }

                public String getIsColleague() {
                    return isColleague;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public String getIsFriend() {
                    return isFriend;
                }

                public int getIsInFolder() {
                    return isInFolder;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getOrgId() {
                    return orgId;
                }

                public String getOrgLogo() {
                    return orgLogo;
                }

                /**
                 * Returns null when unset. Code that treats apply and resp cards alike needs its
                 * own null check here, because the apply-side getter returns "" in the same case.
                 */
                public String getOrgName() {
                    return orgName;
                }

                public String getPartTimePost() {
                    return partTimePost;
                }

                public String getPhone() {
                    return phone;
                }

                /**
                 * No null guard, so it may return null where the apply-side getPost returns "".
                 */
                public String getPost() {
                    return post;
                }

                public String getRemark() {
                    return remark;
                }

                public int getSort() {
                    return sort;
                }

                /**
                 * Returns text, possibly null.
                 */
                public String getStatus() {
                    return status;
                }

                public String getSyncTime() {
                    return syncTime;
                }

                public int getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public String getUserCenterAvatar() {
                    return userCenterAvatar;
                }

                public String getUserId() {
                    return userId;
                }

                /**
                 * Returns the stored value, null if unset, unlike the apply-side getter, which
                 * turns null into "".
                 */
                public String getUserName() {
                    return userName;
                }

                /**
                 * Returns the raw String without parsing.
                 */
                public String getVcardModuleVOList() {
                    return vcardModuleVOList;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCreateDept(String createDept) {
                    this.createDept = createDept;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                /**
                 * Null is stored, and getDept returns it unchanged.
                 */
                public void setDept(String dept) {
                    this.dept = dept;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setEntUpdateRecIdList(String entUpdateRecIdList) {
                    this.entUpdateRecIdList = entUpdateRecIdList;
                }

                public void setFriendRemark(String friendRemark) {
                    this.friendRemark = friendRemark;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Stores any int. ifAuth2 is left unchanged.
                 */
                public void setIfAuth(int ifAuth) {
                    this.ifAuth = ifAuth;
                }

                public void setIfAuth2(int ifAuth2) {
                    this.ifAuth2 = ifAuth2;
                }

                public void setIfDefault(int ifDefault) {
                    this.ifDefault = ifDefault;
                }

                public void setIfOpened(int ifOpened) {
                    this.ifOpened = ifOpened;
                }

                public void setIsAttention(String isAttention) {
                    this.isAttention = isAttention;
                }

                public void setIsColleague(String isColleague) {
                    this.isColleague = isColleague;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setIsFriend(String isFriend) {
                    this.isFriend = isFriend;
                }

                public void setIsInFolder(int isInFolder) {
                    this.isInFolder = isInFolder;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setOrgId(String orgId) {
                    this.orgId = orgId;
                }

                public void setOrgLogo(String orgLogo) {
                    this.orgLogo = orgLogo;
                }

                /**
                 * Null is stored and returned by getOrgName as is.
                 */
                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public void setPartTimePost(String partTimePost) {
                    this.partTimePost = partTimePost;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                /**
                 * Null is stored and returned by getPost as is.
                 */
                public void setPost(String post) {
                    this.post = post;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Stores the value only. The list holding this entry is not re-sorted.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSyncTime(String syncTime) {
                    this.syncTime = syncTime;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public void setUserCenterAvatar(String userCenterAvatar) {
                    this.userCenterAvatar = userCenterAvatar;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                /**
                 * Null is stored, and getUserName returns null for it.
                 */
                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Stores the text unchanged, with no parsing into list items.
                 */
                public void setVcardModuleVOList(String vcardModuleVOList) {
                    this.vcardModuleVOList = vcardModuleVOList;
                }
            }
        }
    }
}
