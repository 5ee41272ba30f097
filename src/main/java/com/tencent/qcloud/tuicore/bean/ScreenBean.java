/*
 * Models a four-level code tree returned with a status code, message and success flag: the root
 * list holds DataBean nodes, whose children are ChildrenBean, then ChildrenBea, then leaf
 * ChildrenBe nodes. Every level repeats the same record fields (code, parentCode, name, level,
 * time and audit strings) and adds view-state flags such as isDisable, isValue, isclick and
 * hasChild that start at 0 or false. All accessors read or write one field directly with no
 * checks, copies or links between fields. Each node level is Serializable, so a node carries its
 * whole subtree when written.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response holding code, message, success flag and the root node list; unlike its nested
 * node classes it does not implement Serializable.
 */
public class ScreenBean {


    /**
     * code : 200
     * data : [{"children":[{"children":[{"children":[{"code":"f30725e1d506b1661f9d73cf9e1ba820","codeType":"DIC","createDept":"1123598821738675201","createTime":"2022-01-15 14:38:52","createUser":"1123598813738675201","desc":"娓╂09","fullname":"","id":"666","isDeleted":0,"level":3,"name":"娓╁窞","ordered":0,"parentCode":"fa12e6717241541c3515282c50df432e","status":1,"updateTime":"2022-01-15 14:38:52","updateUser":"1123598813738675201"}],"code":"fa12e6717241541c3515282c50df432e","codeType":"DIC","createDept":"1123598821738675201","createTime":"2022-01-15 14:38:52","createUser":"1123598813738675201","desc":"","fullname":"","id":"1481778351805001728","isDeleted":0,"level":2,"name":"娴欐睙","ordered":0,"parentCode":"fc0e571b6abef2f2024ceba9944a7c7a","status":1,"updateTime":"2022-01-15 14:38:52","updateUser":"1123598813738675201"}],"code":"fc0e571b6abef2f2024ceba9944a7c7a","codeType":"DIC","createDept":"1123598821738675201","createTime":"2022-01-15 14:38:52","createUser":"1123598813738675201","desc":"0","fullname":"","id":"1481778353979662336","isDeleted":0,"level":1,"name":"涓浗","ordered":0,"parentCode":"000000","status":1,"updateTime":"2022-01-15 14:38:52","updateUser":"1123598813738675201"}]
     * msg : 操作成功
     * success : true
     */


    private Integer code;
    /**
     * Root nodes of the tree; in the sample response above each child's parentCode equals its
     * parent's code, and level counts 1, 2, 3 going down.
     */
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    /**
     * Returns null if the response carried no code, so compare with equals or check for null
     * before unboxing into an int.
     */
    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boxed Boolean; null when absent, and unboxing null in a condition throws
     * NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * First tree level. It implements Serializable with no serialVersionUID, so the runtime
     * derives one from the class shape; adding or removing fields or methods changes it, and
     * copies serialized before such a change then fail to read back with InvalidClassException.
     */
    public static class DataBean  implements Serializable{
        /**
         * children : []
         * code : 0.0
         * codeType : DIC
         * createDept :
         * createTime : 2021-11-19 15:26:13
         * createUser : null
         * desc :
         * fullname :
         * id : 1461669249965875201
         * isDeleted : null
         * level : 7
         * name : 企业
         * ordered : null
         * parentCode : 0.0
         * status : null
         * updateTime : null
         * updateUser : null
         */

        public int isDisable;
        /**
         * Read through both getIsValue() and getValue() and written through both setIsValue() and
         * setValue(), so all four touch this one int: setValue(2) then getIsValue() returns 2.
         */
        private int isValue;
        /**
         * Public, so it can be set directly or by setBlue(); isBlue() reads it.
         */
        public boolean isBlue;
        /**
         * A separate field from isBlue despite the near-identical name: setIsblue(true) leaves
         * isBlue() false, and setBlue(true) leaves isIsblue() false.
         */
        public boolean isblue;
        private boolean isclick;
        /**
         * Stored as an int, so any value fits; it is kept apart from the children list, and
         * setting one does not update the other.
         */
        private int hasChild;
        private String code;
        private String codeType;
        private String createDept;
        private String createTime;
        private String createUser;
        private String desc;
        private String fullname;
        private String id;
        /**
         * The fields isDeleted, level, ordered and status are boxed and may be null, as the sample
         * block shows; unboxing a null one into an int throws NullPointerException.
         */
        private Integer isDeleted;
        private Integer level;
        private String name;
        private Integer ordered;
        private String parentCode;
        private Integer status;
        private String updateTime;
        private String updateUser;
        /**
         * Next tree level down; null until set, and setChildren keeps the caller's list rather
         * than a copy. Serializing this node writes the list too, which succeeds only if the list
         * implementation is serializable, as java.util.ArrayList is.
         */
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getCodeType() {
            return codeType;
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

        public String getDesc() {
            return desc;
        }

        public String getFullname() {
            return fullname;
        }

        public int getHasChild() {
            return hasChild;
        }

        public String getId() {
            return id;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        /**
         * isDisable has two accessor pairs, getIsDisable/setIsDisable and
         * isIsdisable/setIsdisable, plus direct public access; all three paths share one field, so
         * setIsdisable(1) makes getIsDisable() return 1.
         */
        public int getIsDisable() {
            return isDisable;
        }

        public int getIsValue() {
            return isValue;
        }

        public Integer getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public Integer getOrdered() {
            return ordered;
        }

        public String getParentCode() {
            return parentCode;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public int getValue() {
            return isValue;
        }

        public boolean isBlue() {
            return isBlue;
        }

        public boolean isIsblue() {
            return isblue;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public int isIsdisable() {
            return isDisable;
        }

        /**
         * The parameter is named blue, so the bare name isBlue here refers to the field with no
         * shadowing.
         */
        public void setBlue(boolean blue) {
            isBlue = blue;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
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

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public void setIsValue(int isValue) {
            this.isValue = isValue;
        }

        public void setIsblue(boolean isblue) {
            this.isblue = isblue;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        /**
         * Same effect as setIsDisable above; callers using either spelling change the same value.
         */
        public void setIsdisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrdered(Integer ordered) {
            this.ordered = ordered;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        /**
         * Same effect as setIsValue; both write isValue.
         */
        public void setValue(int isValue) {
            this.isValue = isValue;
        }

        /**
         * Second tree level, mirroring DataBean's fields but adding parentName and dropping
         * isblue. Here isDisable is reached only through isIsdisable/setIsdisable and the public
         * field, and its own children list holds third-level ChildrenBea nodes.
         */
        public static class ChildrenBean  implements Serializable{
            public int isDisable;
            private int isValue;
            public boolean isBlue;
            private boolean isclick;
            /**
             * children : []
             * code : 0.0
             * codeType : DIC
             * createDept :
             * createTime : 2021-11-19 15:26:13
             * createUser : null
             * desc :
             * fullname :
             * id : 1461669249965875201
             * isDeleted : null
             * level : 7
             * name : 企业
             * ordered : null
             * parentCode : 0.0
             * status : null
             * updateTime : null
             * updateUser : null
             */
            private int hasChild;
            /**
             * Not present at the root level; nothing here fills it from the enclosing node, so it
             * stays null until setParentName is called.
             */
            private String parentName;
            private String code;
            private String codeType;
            private String createDept;
            private String createTime;
            private String createUser;
            private String desc;
            private String fullname;
            private String id;
            private Integer isDeleted;
            private Integer level;
            private String name;
            private Integer ordered;
            private String parentCode;
            private Integer status;
            private String updateTime;
            private String updateUser;
            /**
             * Third-level nodes; serializing a ChildrenBean writes this list and every node
             * beneath it.
             */
            private List<ChildrenBea> children;

            public List<ChildrenBea> getChildren() {
                return children;
            }

            public String getCode() {
                return code;
            }

            public String getCodeType() {
                return codeType;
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

            public String getDesc() {
                return desc;
            }

            public String getFullname() {
                return fullname;
            }

            public int  getHasChild() {
                return hasChild;
            }

            public String getId() {
                return id;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public Integer getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public Integer getOrdered() {
                return ordered;
            }

            public String getParentCode() {
                return parentCode;
            }

            public String getParentName() {
                return parentName;
            }

            public Integer getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            /**
             * At this level isValue has only getValue/setValue, with no getIsValue or setIsValue
             * as on DataBean.
             */
            public int getValue() {
                return isValue;
            }

            public boolean isBlue() {
                return isBlue;
            }

            public boolean isIsclick() {
                return isclick;
            }

            public int isIsdisable() {
                return isDisable;
            }

            public void setBlue(boolean blue) {
                isBlue = blue;
            }

            public void setChildren(List<ChildrenBea> children) {
                this.children = children;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCodeType(String codeType) {
                this.codeType = codeType;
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

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public void setHasChild(int hasChild) {
                this.hasChild = hasChild;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDeleted(Integer isDeleted) {
                this.isDeleted = isDeleted;
            }

            /**
             * isclick is private at every level, reachable only through isIsclick/setIsclick, and
             * starts false for each new node.
             */
            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            public void setIsdisable(int isDisable) {
                this.isDisable = isDisable;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrdered(Integer ordered) {
                this.ordered = ordered;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setValue(int isValue) {
                this.isValue = isValue;
            }

            /**
             * Third tree level with the same fields as ChildrenBean minus isBlue; its children
             * list holds the leaf ChildrenBe nodes.
             */
            public static class ChildrenBea implements Serializable{
                public int isDisable;
                private int isValue;
                private boolean isclick;
                /**
                 * children : []
                 * code : 0.0
                 * codeType : DIC
                 * createDept :
                 * createTime : 2021-11-19 15:26:13
                 * createUser : null
                 * desc :
                 * fullname :
                 * id : 1461669249965875201
                 * isDeleted : null
                 * level : 7
                 * name : 企业
                 * ordered : null
                 * parentCode : 0.0
                 * status : null
                 * updateTime : null
                 * updateUser : null
                 */

                private int hasChild;
                private String code;
                private String codeType;
                private String createDept;
                private String createTime;
                private String createUser;
                private String desc;
                private String fullname;
                private String id;
                private Integer isDeleted;
                private Integer level;
                private String name;
                private Integer ordered;
                private String parentCode;
                private Integer status;
                private String updateTime;
                private String updateUser;
                /**
                 * Leaf nodes; ChildrenBe has no children field, so the tree stops at four levels
                 * counting the root list.
                 */
                private List<ChildrenBe> children;

                public List<ChildrenBe> getChildren() {
                    return children;
                }

                public String getCode() {
                    return code;
                }

                public String getCodeType() {
                    return codeType;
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

                public String getDesc() {
                    return desc;
                }

                public String getFullname() {
                    return fullname;
                }

                /**
                 * Reads hasChild under an is-prefixed name while returning an int; the setter is
                 * still setHasChild, so this getter's name differs from the other levels.
                 */
                public int  isHasChild() {
                    return hasChild;
                }

                public String getId() {
                    return id;
                }

                public Integer getIsDeleted() {
                    return isDeleted;
                }

                public Integer getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public Integer getOrdered() {
                    return ordered;
                }

                public String getParentCode() {
                    return parentCode;
                }

                /**
                 * Returns the public parentName field declared just below; Java lets a method use
                 * a field declared later in the same class body.
                 */
                public String getParentName() {
                    return parentName;
                }

                /**
                 * Public here, unlike ChildrenBean's private parentName, so it can be assigned
                 * without setParentName.
                 */
                public String parentName;

                public boolean isIsclick() {
                    return isclick;
                }

                public int isIsdisable() {
                    return isDisable;
                }

                public Integer getStatus() {
                    return status;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                /**
                 * The method shares its name with the isValue field; Java keeps fields and methods
                 * in separate namespaces, so both compile and isValue() returns the field.
                 */
                public int isValue() {
                    return isValue;
                }

                public void setChildren(List<ChildrenBe> children) {
                    this.children = children;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCodeType(String codeType) {
                    this.codeType = codeType;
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

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setFullname(String fullname) {
                    this.fullname = fullname;
                }

                public void setHasChild(int hasChild) {
                    this.hasChild = hasChild;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsDeleted(Integer isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setIsclick(boolean isclick) {
                    this.isclick = isclick;
                }

                /**
                 * Writes the public isDisable field, so isIsdisable() and direct field reads both
                 * see the new value.
                 */
                public void setIsdisable(int isDisable) {
                    this.isDisable = isDisable;
                }

                public void setLevel(Integer level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrdered(Integer ordered) {
                    this.ordered = ordered;
                }

                public void setParentCode(String parentCode) {
                    this.parentCode = parentCode;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public void setValue(int isValue) {
                    this.isValue = isValue;
                }

                /**
                 * Leaf level with the same node fields and flags but no children list, so hasChild
                 * is still stored while no nodes can be attached below.
                 */
                public static class ChildrenBe implements Serializable {
                    public int isDisable;
                    private int isValue;
                    private boolean isclick;
                    /**
                     * code : 0.0
                     * codeType : DIC
                     * createDept :
                     * createTime : 2021-11-19 15:26:13
                     * createUser : null
                     * desc :
                     * fullname :
                     * id : 1461669249965875201
                     * isDeleted : null
                     * level : 7
                     * name : 企业
                     * ordered : null
                     * parentCode : 0.0
                     * status : null
                     * updateTime : null
                     * updateUser : null
                     */

                    private int hasChild;
                    private String code;
                    private String codeType;
                    private String createDept;
                    private String createTime;
                    private String createUser;
                    private String desc;
                    private String fullname;
                    private String id;
                    private Integer isDeleted;
                    private Integer level;
                    private String name;
                    private Integer ordered;
                    private String parentCode;
                    private Integer status;
                    private String updateTime;
                    private String updateUser;
                    /**
                     * Public as at the third level; getParentName and setParentName read and write
                     * this same field.
                     */
                    public String parentName;


                    public String getCode() {
                        return code;
                    }

                    public String getCodeType() {
                        return codeType;
                    }

                    public String getCreateDept() {
                        return createDept;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }


                    public int  getHasChild() {
                        return hasChild;
                    }

                    public String getId() {
                        return id;
                    }

                    public Integer getIsDeleted() {
                        return isDeleted;
                    }

                    public Integer getLevel() {
                        return level;
                    }

                    public String getName() {
                        return name;
                    }

                    public Integer getOrdered() {
                        return ordered;
                    }

                    public String getParentCode() {
                        return parentCode;
                    }

                    public String getParentName() {
                        return parentName;
                    }

                    public boolean isIsclick() {
                        return isclick;
                    }

                    public int isIsdisable() {
                        return isDisable;
                    }

                    public Integer getStatus() {
                        return status;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getUpdateUser() {
                        return updateUser;
                    }

                    /**
                     * isValue is reached through getValue and setValue here, as on the second
                     * level.
                     */
                    public int getValue() {
                        return isValue;
                    }

                    public String getCreateUser() {
                        return createUser;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getFullname() {
                        return fullname;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setCodeType(String codeType) {
                        this.codeType = codeType;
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

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setFullname(String fullname) {
                        this.fullname = fullname;
                    }

                    public void setHasChild(int hasChild) {
                        this.hasChild = hasChild;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setIsDeleted(Integer isDeleted) {
                        this.isDeleted = isDeleted;
                    }

                    public void setIsclick(boolean isclick) {
                        this.isclick = isclick;
                    }

                    /**
                     * Writes the public isDisable field, so isIsdisable() and direct reads both
                     * see the value.
                     */
                    public void setIsdisable(int isDisable) {
                        this.isDisable = isDisable;
                    }

                    public void setLevel(Integer level) {
                        this.level = level;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOrdered(Integer ordered) {
                        this.ordered = ordered;
                    }

                    public void setParentCode(String parentCode) {
                        this.parentCode = parentCode;
                    }

                    public void setParentName(String parentName) {
                        this.parentName = parentName;
                    }

                    public void setStatus(Integer status) {
                        this.status = status;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUpdateUser(String updateUser) {
                        this.updateUser = updateUser;
                    }

                    public void setValue(int isValue) {
                        this.isValue = isValue;
                    }
                }
            }
        }
    }
}
