/*
 * Models a group-list response in three nested levels. The outer level holds code, msg and
 * success. DataBean holds an action status, an error code and info, a total count, and a list of
 * GroupIdListBean entries. Each entry has its own SelfInfoBean with JoinTime, MsgFlag, MsgSeq and
 * Role. Every level has a getter and a setter per field and no constructor arguments, so instances
 * start with Java defaults and are filled by setters or by reflection. A reader goes from outer to
 * inner: check success or ErrorCode, iterate getGroupIdList, then read getSelfInfo on each group.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class IMGrouplistBean {

    /**
     * These are primitive fields. When never set, code reads 0 and success reads false, so an
     * absent flag cannot be told apart from an explicit false.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until set. In that case getData().getGroupIdList() throws NullPointerException, so
     * check getData() first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field names keep their upper-case spelling. A mapper that matches keys by field name
         * reads keys spelled exactly this way, so renaming a field silently stops it being filled.
         */
        private String ActionStatus;
        private String ErrorInfo;
        private int ErrorCode;
        /**
         * TotalCount is stored independently of GroupIdList, and nothing here keeps the two equal.
         * For example, TotalCount can be 5 while the list holds 2 entries.
         */
        private int TotalCount;
        private List<GroupIdListBean> GroupIdList;

        public String getActionStatus() {
            return ActionStatus;
        }

        public String getErrorInfo() {
            return ErrorInfo;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        /**
         * Hands back the list object itself, so adding or removing entries through it changes the
         * bean. Returns null if the list was never set.
         */
        public List<GroupIdListBean> getGroupIdList() {
            return GroupIdList;
        }

        public void setActionStatus(String ActionStatus) {
            this.ActionStatus = ActionStatus;
        }

        public void setErrorInfo(String ErrorInfo) {
            this.ErrorInfo = ErrorInfo;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setGroupIdList(List<GroupIdListBean> GroupIdList) {
            this.GroupIdList = GroupIdList;
        }

        public static class GroupIdListBean {

            private String GroupId;
            private String Type;
            /**
             * CreateTime, LastInfoTime and LastMsgTime are raw strings, so any time arithmetic
             * needs parsing by the caller.
             */
            private String CreateTime;
            private String FaceUrl;
            /**
             * MemberNum and MaxMemberNum are separate ints with no check between them, and both
             * read 0 when unset.
             */
            private int MemberNum;
            private int MaxMemberNum;
            private String Owner_Account;
            private int NextMsgSeq;
            private String ShutUpAllMember;
            private String Name;
            private int Group_Chat_Type;
            /**
             * dynamicFlag is the only lower-case field at this level, and its accessors are
             * getDynamicFlag and setDynamicFlag. Fields such as Owner_Account and Group_Chat_Type
             * keep the underscore in their accessor names instead.
             */
            private int dynamicFlag;
            private String ApplyJoinOption;
            private String LastInfoTime;
            private String Notification;
            private String Introduction;
            private String MuteAllMember;
            private String LastMsgTime;
            private SelfInfoBean SelfInfo;

            public String getGroupId() {
                return GroupId;
            }

            public String getType() {
                return Type;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getFaceUrl() {
                return FaceUrl;
            }

            public int getMemberNum() {
                return MemberNum;
            }

            public int getMaxMemberNum() {
                return MaxMemberNum;
            }

            public String getOwner_Account() {
                return Owner_Account;
            }

            public int getNextMsgSeq() {
                return NextMsgSeq;
            }

            public String getShutUpAllMember() {
                return ShutUpAllMember;
            }

            public String getName() {
                return Name;
            }

            public int getGroup_Chat_Type() {
                return Group_Chat_Type;
            }

            public int getDynamicFlag() {
                return dynamicFlag;
            }

            public void setGroupId(String GroupId) {
                this.GroupId = GroupId;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setFaceUrl(String FaceUrl) {
                this.FaceUrl = FaceUrl;
            }

            public void setMemberNum(int MemberNum) {
                this.MemberNum = MemberNum;
            }

            public void setMaxMemberNum(int MaxMemberNum) {
                this.MaxMemberNum = MaxMemberNum;
            }

            public void setOwner_Account(String Owner_Account) {
                this.Owner_Account = Owner_Account;
            }

            public void setNextMsgSeq(int NextMsgSeq) {
                this.NextMsgSeq = NextMsgSeq;
            }

            public void setShutUpAllMember(String ShutUpAllMember) {
                this.ShutUpAllMember = ShutUpAllMember;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setGroup_Chat_Type(int Group_Chat_Type) {
                this.Group_Chat_Type = Group_Chat_Type;
            }

            public void setDynamicFlag(int dynamicFlag) {
                this.dynamicFlag = dynamicFlag;
            }

            public String getApplyJoinOption() {
                return ApplyJoinOption;
            }

            /**
             * From here on, setters assign without this. That works because each parameter is
             * lower-case (for example applyJoinOption), so it does not shadow the capitalised
             * field and the bare name refers to the field. A parameter spelled exactly like its
             * field would make the assignment write to the parameter and leave the field
             * unchanged.
             */
            public void setApplyJoinOption(String applyJoinOption) {
                ApplyJoinOption = applyJoinOption;
            }

            public String getLastInfoTime() {
                return LastInfoTime;
            }

            public void setLastInfoTime(String lastInfoTime) {
                LastInfoTime = lastInfoTime;
            }

            public String getNotification() {
                return Notification;
            }

            public void setNotification(String notification) {
                Notification = notification;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String introduction) {
                Introduction = introduction;
            }

            public String getMuteAllMember() {
                return MuteAllMember;
            }

            public void setMuteAllMember(String muteAllMember) {
                MuteAllMember = muteAllMember;
            }

            public String getLastMsgTime() {
                return LastMsgTime;
            }

            public void setLastMsgTime(String lastMsgTime) {
                LastMsgTime = lastMsgTime;
            }

            public SelfInfoBean getSelfInfo() {
                return SelfInfo;
            }

            /**
             * SelfInfo is null until set, so getSelfInfo().getRole() needs a null check first.
             */
            public void setSelfInfo(SelfInfoBean selfInfo) {
                SelfInfo = selfInfo;
            }

            /**
             * MsgSeq is an int and reads 0 when unset, while JoinTime, MsgFlag and Role are
             * strings that read null. Its setters use the same unshadowed lower-case parameters as
             * the enclosing class.
             */
            public static class SelfInfoBean {

                private String JoinTime;
                private String MsgFlag;
                private int MsgSeq;
                private String Role;

                public String getJoinTime() {
                    return JoinTime;
                }

                public void setJoinTime(String joinTime) {
                    JoinTime = joinTime;
                }

                public String getMsgFlag() {
                    return MsgFlag;
                }

                public void setMsgFlag(String msgFlag) {
                    MsgFlag = msgFlag;
                }

                public int getMsgSeq() {
                    return MsgSeq;
                }

                public void setMsgSeq(int msgSeq) {
                    MsgSeq = msgSeq;
                }

                public String getRole() {
                    return Role;
                }

                public void setRole(String role) {
                    Role = role;
                }
            }
        }
    }
}
