/*
 * Holds a code, a message and a list of companies, each with its id, names, logo and a nested list
 * of people records. Each company also carries two flags, click and have, which start false and
 * are the only fields with setters, so they can hold changing state while all other values stay
 * read-only.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyOrgListAndCollByUserIdBean {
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
        /**
         * People under this company; the list stays null if nothing set it.
         */
        private List<ChildrenBean> children;
        private String companyId;
        private String companyName;
        private String logoPath;
        private String shortName;
        /**
         * Both flags default to false and change only through setClick and setHave.
         */
        private boolean click;
        private boolean have;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getShortName() {
            return shortName;
        }

        public boolean isClick() {
            return click;
        }

        public boolean isHave() {
            return have;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setHave(boolean have) {
            this.have = have;
        }

        public static class ChildrenBean {
            private String avatar;
            private String companyName;
            /**
             * isColleague, isFriend and sex are ints, not booleans; this class gives their values
             * no meaning, and they default to 0.
             */
            private int isColleague;
            private int isFriend;
            private String nickName;
            private String post;
            private int sex;
            /**
             * userId and userName are separate fields, and nothing in this class ties them to the
             * company's companyId.
             */
            private String userId;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getIsColleague() {
                return isColleague;
            }

            public int getIsFriend() {
                return isFriend;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPost() {
                return post;
            }

            public int getSex() {
                return sex;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
