/*
 * Holder for a two-level list: data holds groups, each with deptName, tenantId and a users list,
 * and each user carries its own deptName and tenantId next to ids, names and two flags. Users have
 * setters for deptName, tenantId, first and isclick, so group-level values can be copied down into
 * each user.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ImGroupColleagueBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String deptName;
        private String tenantId;
        private List<UsersBean> users;

        public String getDeptName() {
            return deptName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String avatar;
            /**
             * Separate from the group's deptName; the two only match if a caller copies the value
             * through setDeptName.
             */
            private String deptName;
            private String id;
            private String imAccount;
            private String imUserId;
            private String postName;
            private String realName;
            /**
             * first and isclick are plain flags starting false; both change only through their
             * setters.
             */
            private boolean first;
            private boolean isclick;
            /**
             * Has a setter but no getter here, so a value written to it cannot be read back
             * through this class.
             */
            private String tenantId;

            public String getAvatar() {
                return avatar;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getId() {
                return id;
            }

            public String getImAccount() {
                return imAccount;
            }

            public String getImUserId() {
                return imUserId;
            }

            public String getPostName() {
                return postName;
            }

            public String getRealName() {
                return realName;
            }

            public boolean isFirst() {
                return first;
            }

            public boolean isIsclick() {
                return isclick;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }
        }
    }
}
