/*
 * Models a nested result: a code and message around one data object that holds three groups of
 * contact entries. The groups are index-keyed buckets of card holders, a holder pair made of an
 * org list and a user list, and a flat list of recent contacts. Each bucket has its own index
 * string, and every entry inside it also carries an index field. That entry index is the only
 * field in the file with a setter. Both lists of the holder pair share a single element type.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class AiCardJiaBean {
    private int code;
    /**
     * Null when never filled, so callers must check it before reading any of the three groups.
     */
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
        /**
         * Each element is a bucket rather than a contact; the contacts sit one level lower, in
         * each bucket's cardholderList.
         */
        private List<CardholdersBean> cardholders;
        private MathHolderListBean mathHolderList;
        private List<RecentContactsBean> recentContacts;

        public List<CardholdersBean> getCardholders() {
            return cardholders;
        }

        public MathHolderListBean getMathHolderList() {
            return mathHolderList;
        }

        public List<RecentContactsBean> getRecentContacts() {
            return recentContacts;
        }

        /**
         * A bucket pairs one index string with its entries; nothing here keeps the bucket's index
         * equal to the index field of the entries inside it.
         */
        public static class CardholdersBean {
            private List<CardholderListBean> cardholderList;
            private String index;

            public List<CardholderListBean> getCardholderList() {
                return cardholderList;
            }

            public String getIndex() {
                return index;
            }

            /**
             * The grouped entry type: it has cardHolderId and an index, but no phone or userId,
             * unlike RecentContactsBean.
             */
            public static class CardholderListBean {
                private String avatar;
                private String cardHolderId;
                private String cardId;
                private String index;
                private String orgName;
                private String post;
                private int sex;
                private String userName;

                public String getAvatar() {
                    return avatar;
                }

                public String getCardHolderId() {
                    return cardHolderId;
                }

                public String getCardId() {
                    return cardId;
                }

                public String getIndex() {
                    return index;
                }

                public String getOrgName() {
                    return orgName;
                }

                public String getPost() {
                    return post;
                }

                public int getSex() {
                    return sex;
                }

                public String getUserName() {
                    return userName;
                }

                /**
                 * Only rewrites this entry's own field; the entry stays in whatever bucket list
                 * holds it, since no bucket is touched here.
                 */
                public void setIndex(String index) {
                    this.index = index;
                }
            }
        }

        public static class MathHolderListBean {
            private List<OrgListBean> orgList;
            /**
             * Typed with OrgListBean like orgList, so user entries expose exactly the same avatar,
             * cardId, orgName, post, sex and userName fields.
             */
            private List<OrgListBean> userList;

            public List<OrgListBean> getOrgList() {
                return orgList;
            }

            public List<OrgListBean> getUserList() {
                return userList;
            }

            /**
             * Element type for both lists of the holder pair; it has neither cardHolderId nor
             * phone, so it cannot be converted to the other entry types without losing those.
             */
            public static class OrgListBean {
                private String avatar;
                private String cardId;
                private String orgName;
                private String post;
                private int sex;
                private String userName;

                public String getAvatar() {
                    return avatar;
                }

                public String getCardId() {
                    return cardId;
                }

                public String getOrgName() {
                    return orgName;
                }

                public String getPost() {
                    return post;
                }

                public int getSex() {
                    return sex;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }

        /**
         * A flat entry, not grouped by index; of the three entry types it alone carries phone and
         * userId along with cardHolderId.
         */
        public static class RecentContactsBean {
            private String avatar;
            private String cardHolderId;
            private String cardId;
            private String orgName;
            private String phone;
            private String post;
            private int sex;
            private String userId;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getCardHolderId() {
                return cardHolderId;
            }

            public String getCardId() {
                return cardId;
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
