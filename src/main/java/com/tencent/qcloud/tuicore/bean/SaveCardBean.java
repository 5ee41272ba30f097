/*
 * Describes a business card to be saved: personal and organisation details, flags, an optional
 * list of card modules and, for edits, the ids of removed modules plus earlier org name,
 * department and post values. Three constructors cover different saves: the full one with id and
 * before-change values, one without id or earlier values, and a minimal one with name, type,
 * phone, sharing flag, user id and ifOpened. Fields that a constructor skips stay null or 0 until
 * a setter fills them. VcardModuleDTOListBean describes one module of the card.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SaveCardBean {

    /**
     * id 新增的时候数组里面不需要传这个参数
     */
    private String id;
    /**
     * avatar : string
     * userName : string
     * type : 1
     * orgName : string
     * dept : string
     * post : string
     * email : string
     * address : string
     * phone : string
     * isDeptChanged : 0
     * isOrgChanged : 0
     * isPostChanged : 0
     * isShareWithFriends : 0
     * userId : string
     * orgLogo : string
     * ifOpened : 1
     * vcardModuleDTOList : [{"moduleName":"string","moduleCode":"string","content":"string","ifDisplay":2,"sort":0,"type":1}]
     */
    private String userName;
    private String avatar;
    private int type;
    private String orgName;
    /**
     * Like deptBeforeChange and postBeforeChange, it is filled only by the first constructor or
     * its setter; the other two constructors leave it null.
     */
    private String orgNameBeforeChange;
    private String orgId;

    private String dept;
    private String deptBeforeChange;

    private String post;
    private String postBeforeChange;

    private String email;
    private String address;
    private String phone;
    /**
     * No constructor sets isCustomizeGov, so it stays 0 unless setIsCustomizeGov is called.
     */
    private int isCustomizeGov;
    /**
     * 0-不能删除，1-可修改
     */
    private int isDeptChanged;
    /**
     * isOrgChanged and isPostChanged are plain ints like isDeptChanged. Any value is stored
     * without checks, and both are 0 after the third constructor.
     */
    private int isOrgChanged;
    private int isPostChanged;
    /**
     * 0-不设置 1-设置
     */
    private int isShareWithFriends;
    private String userId;
    private String orgLogo;
    /**
     * ifOpened is set by all three constructors, so every bean carries whatever value the caller
     * passed.
     */
    private int ifOpened;
    /**
     * Stored by reference, so later edits to the caller's list also change this bean; it is null
     * after the third constructor.
     */
    private List<VcardModuleDTOListBean> vcardModuleDTOList;
    /**
     * tobeupdatedTag has no getter or setter. Only the first constructor can set it, and the other
     * two leave it null.
     */
    private String tobeupdatedTag;

    /**
     * 删除从前面的列表中删除
     */
    private List<String> deletedModuleIdList;

    /**
     * Full form for updating an existing card, and the only constructor that sets id, the three
     * before-change values, deletedModuleIdList and tobeupdatedTag. Its first parameter is id, so
     * every later argument is shifted by one compared with the second constructor. Swapping any of
     * the many adjacent String arguments still compiles, so check the order carefully.
     */
    public SaveCardBean(String id, String avatar, String userName, int type, String orgName, String orgNameBeforeChange, String orgId, String dept, String deptBeforeChange, String post, String postBeforeChange, String email, String address, String phone, int isDeptChanged, int isOrgChanged, int isPostChanged, int isShareWithFriends, String userId, String orgLogo, int ifOpened, List<VcardModuleDTOListBean> vcardModuleDTOList, List<String> deletedModuleIdList, String tobeupdatedTag) {
        this.id = id;
        this.avatar = avatar;
        this.userName = userName;
        this.type = type;
        this.orgName = orgName;
        this.orgNameBeforeChange = orgNameBeforeChange;
        this.orgId = orgId;
        this.dept = dept;
        this.deptBeforeChange = deptBeforeChange;
        this.post = post;
        this.postBeforeChange = postBeforeChange;
        this.email = email;
        this.address = address;
        this.phone = phone;
        this.isDeptChanged = isDeptChanged;
        this.isOrgChanged = isOrgChanged;
        this.isPostChanged = isPostChanged;
        this.isShareWithFriends = isShareWithFriends;
        this.userId = userId;
        this.orgLogo = orgLogo;
        this.ifOpened = ifOpened;
        this.vcardModuleDTOList = vcardModuleDTOList;
        this.deletedModuleIdList = deletedModuleIdList;
        this.tobeupdatedTag = tobeupdatedTag;
    }

    /**
     * Takes the same data as the first constructor minus id, the before-change values,
     * deletedModuleIdList and tobeupdatedTag, which all stay null. This matches the field note
     * that id is not passed when adding.
     */
    public SaveCardBean(String avatar, String userName, int type, String orgName, String orgId, String dept, String post, String email, String address, String phone, int isDeptChanged, int isOrgChanged, int isPostChanged, int isShareWithFriends, String userId, String orgLogo, int ifOpened, List<VcardModuleDTOListBean> vcardModuleDTOList) {
        this.avatar = avatar;
        this.userName = userName;
        this.type = type;
        this.orgName = orgName;
        this.orgId = orgId;
        this.dept = dept;
        this.post = post;
        this.email = email;
        this.address = address;
        this.phone = phone;
        this.isDeptChanged = isDeptChanged;
        this.isOrgChanged = isOrgChanged;
        this.isPostChanged = isPostChanged;
        this.isShareWithFriends = isShareWithFriends;
        this.userId = userId;
        this.orgLogo = orgLogo;
        this.ifOpened = ifOpened;
        this.vcardModuleDTOList = vcardModuleDTOList;
    }






    /**
     * Minimal form that sets only userName, type, phone, isShareWithFriends, userId and ifOpened.
     * All org, contact and module fields stay null, and the remaining int flags stay 0.
     */
    public SaveCardBean(String userName, int type, String phone, int isShareWithFriends, String userId, int ifOpened) {

        this.userName = userName;
        this.type = type;
        this.phone = phone;
        this.isShareWithFriends = isShareWithFriends;
        this.userId = userId;
        this.ifOpened = ifOpened;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns List<?> although the field and setter use List<String>, so callers see the elements
     * as Object and must cast them to String.
     */
    public List<?> getDeletedModuleIdList() {
        return deletedModuleIdList;
    }

    public String getDept() {
        return dept;
    }

    public String getDeptBeforeChange() {
        return deptBeforeChange;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public int getIfOpened() {
        return ifOpened;
    }

    public int getIsCustomizeGov() {
        return isCustomizeGov;
    }

    public int getIsDeptChanged() {
        return isDeptChanged;
    }

    public int getIsOrgChanged() {
        return isOrgChanged;
    }

    public int getIsPostChanged() {
        return isPostChanged;
    }

    public int getIsShareWithFriends() {
        return isShareWithFriends;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNameBeforeChange() {
        return orgNameBeforeChange;
    }

    public String getPhone() {
        return phone;
    }

    public String getPost() {
        return post;
    }

    public String getPostBeforeChange() {
        return postBeforeChange;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public List<VcardModuleDTOListBean> getVcardModuleDTOList() {
        return vcardModuleDTOList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Keeps the caller's list object itself, and the getter later returns that same object typed
     * as List<?>.
     */
    public void setDeletedModuleIdList(List<String> deletedModuleIdList) {
        this.deletedModuleIdList = deletedModuleIdList;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDeptBeforeChange(String deptBeforeChange) {
        this.deptBeforeChange = deptBeforeChange;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfOpened(int ifOpened) {
        this.ifOpened = ifOpened;
    }

    public void setIsCustomizeGov(int isCustomizeGov) {
        this.isCustomizeGov = isCustomizeGov;
    }

    public void setIsDeptChanged(int isDeptChanged) {
        this.isDeptChanged = isDeptChanged;
    }

    public void setIsOrgChanged(int isOrgChanged) {
        this.isOrgChanged = isOrgChanged;
    }

    public void setIsPostChanged(int isPostChanged) {
        this.isPostChanged = isPostChanged;
    }

    public void setIsShareWithFriends(int isShareWithFriends) {
        this.isShareWithFriends = isShareWithFriends;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgNameBeforeChange(String orgNameBeforeChange) {
        this.orgNameBeforeChange = orgNameBeforeChange;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setPostBeforeChange(String postBeforeChange) {
        this.postBeforeChange = postBeforeChange;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVcardModuleDTOList(List<VcardModuleDTOListBean> vcardModuleDTOList) {
        this.vcardModuleDTOList = vcardModuleDTOList;
    }

    /**
     * Holds one card module: a name, a numeric code, content, a display flag, a sort position, a
     * type and the owning card id, plus an optional module id.
     */
    public static class VcardModuleDTOListBean {
        /**
         * 模块名称
         */
        private String moduleName;      //模块名称
        /**
         * 模块编码
         */
        private int moduleCode;        //模块编码
        /**
         * 模块ID
         */
        private String id;              //模块ID
        /**
         * 内容
         */
        private String content;         //内容
        /**
         * No values for ifDisplay are documented here; any int is stored as given, and the
         * no-argument constructor leaves it 0.
         */
        private int ifDisplay;
        /**
         * 顺序
         */
        private int sort;              //顺序
        /**
         * 类型
         */
        private int type;              //类型
        /**
         * 模块所属名片ID
         */
        private String cardId;          //模块所属名片ID

        /**
         * Takes its arguments in the order moduleName, moduleCode, content, ifDisplay, sort, type,
         * cardId, id. id comes last even though the field is declared third, so the two String
         * arguments at the end are easy to swap.
         */
        public VcardModuleDTOListBean(String moduleName, int moduleCode, String content, int ifDisplay, int sort, int type, String cardId, String id) {
            this.moduleName = moduleName;
            this.moduleCode = moduleCode;
            this.id = id;
            this.content = content;
            this.ifDisplay = ifDisplay;
            this.sort = sort;
            this.type = type;
            this.cardId = cardId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getIfDisplay() {
            return ifDisplay;
        }

        public int getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfDisplay(int ifDisplay) {
            this.ifDisplay = ifDisplay;
        }

        public void setModuleCode(int moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Leaves every String field null and every int 0, so values arrive only through the
         * setters afterwards.
         */
        public VcardModuleDTOListBean() {


        }

        /**
         * Same as the eight-argument constructor without id, so the module's id stays null until
         * setId is called.
         */
        public VcardModuleDTOListBean(String moduleName, int moduleCode, String content, int ifDisplay, int sort, int type, String cardId) {
            this.moduleName = moduleName;
            this.moduleCode = moduleCode;
            this.content = content;
            this.ifDisplay = ifDisplay;
            this.sort = sort;
            this.type = type;
            this.cardId = cardId;
        }
    }
}
