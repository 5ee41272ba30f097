/*
 * Holds a code, a message and a list of member records, each with ids, names, an avatar, an
 * organization and position name, and two ints for sex and status. Every field is read-only and
 * keeps its default unless set by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SearchMemberBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String avatar;
            /**
             * Three separate identifiers are kept, id, imAccount and userAccountId, and this class
             * does not say how they relate.
             */
            private String id;
            private String imAccount;
            private String nickName;
            private String organizationName;
            private String positionName;
            private String realName;
            /**
             * sex and status default to 0, so an unfilled record reads as 0 for both.
             */
            private int sex;
            private int status;
            private String userAccountId;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getImAccount() {
                return imAccount;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getRealName() {
                return realName;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public String getUserAccountId() {
                return userAccountId;
            }
        }
    }
}
