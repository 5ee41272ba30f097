/*
 * Read-only holder for a list of group-related records: data wraps records, and each record
 * carries group identity, the invitee and creator user ids, display fields and an inviterVcardList
 * of contact entries. Every field is private with only getters, so values are whatever was written
 * from outside, and unset ones read as 0 or null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GroupMsgBean {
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
            /**
             * Kept as a raw int; no constants or checks here constrain its range, and an unset
             * value reads as 0.
             */
            private int applyStatus;
            private String avatar;
            /**
             * creatorImUserId and inviteeImUserId are separate strings; nothing here requires them
             * to differ or to be non-null.
             */
            private String creatorImUserId;
            private String groupId;
            private String groupName;
            private String id;
            private String inviteeImUserId;
            /**
             * A list, so a record can carry zero, one or several inviter entries; it is null when
             * never filled.
             */
            private List<InviterVcardListBean> inviterVcardList;
            private String nickName;
            /**
             * A raw int like applyStatus; an unset value reads as 0, which a caller cannot tell
             * apart from an explicit 0.
             */
            private int sex;

            public int getApplyStatus() {
                return applyStatus;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreatorImUserId() {
                return creatorImUserId;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getId() {
                return id;
            }

            public String getInviteeImUserId() {
                return inviteeImUserId;
            }

            public List<InviterVcardListBean> getInviterVcardList() {
                return inviterVcardList;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            /**
             * Contact details of one inviter, all held as unvalidated strings; the id here is
             * separate from the record's own id.
             */
            public static class InviterVcardListBean {
                private String address;
                private String avatar;
                private String dept;
                private String email;
                private String id;
                private String orgName;
                private String phone;
                private String post;
                private String userName;

                public String getAddress() {
                    return address;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getDept() {
                    return dept;
                }

                public String getEmail() {
                    return email;
                }

                public String getId() {
                    return id;
                }

                public String getOrgName() {
                    return orgName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPost() {
                    return post;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
