/*
 * Carries one UI event as a plain mutable value: an EventType tag for what happened, the View
 * involved, an untyped payload and an optional int index. Receivers branch on type and cast data
 * to whatever that type implies, and nothing here checks that the two match.
 */
package app.event;

import android.view.View;

/**
 * 事件
 */
public class ClickEvent {
    /**
     * Every constructor sets this tag, and receivers dispatch on it.
     */
    public EventType type;
    public View view;
    public Object data;
    /**
     * The three-argument constructor leaves this at 0, so a receiver cannot tell an unset index
     * from position 0.
     */
    public int index;

    public ClickEvent(EventType type, View view, Object data) {
        this.type = type;
        this.view = view;
        this.data = data;
    }

    public ClickEvent(EventType type, View view, Object data, int index) {
        this.type = type;
        this.view = view;
        this.data = data;
        this.index = index;
    }

    /**
     * 类型判断
     */
    public enum EventType {
        PUBLISH_HALL_TOP_VIEW,//信息大厅刷新头
        PUBLISH_HALL_TIME_FILTER,//信息大厅刷新数据
        MY_PUBLISH_FTIME_FILTER,
        MY_PUBLISH_TOP_VIEW,
        MY_PUBLISH_FILTER_DATE,
        PUBLISH_HALL_FILTER_DATE,
        PHOTO_CLICK,
        PHOTO_SELECT,
        DELETE_PHOTO,
        PUBLISH_COMPLETE,
        GROUP_DYN,//加入或退出十大集团
        INDUSTRIAL_DYN,//加入或退出赛道
        LOGIN_OK,//登录成功
        ADD_CARD,//添加名片
        EDIT_CARD,//编辑名片
        MONITOR_INDU_SUCCESS,//重点关注赛道
        GROUP_DYN_ISREAD,//十大集团动态是否已读
        INDU_DYN_ISREAD,//赛道动态是否已读
        MONITOR_ONE_COMPANY_SUCCESS,//关注的那一个企业
        MONITOR_COMPANY_SUCCESS,//添加要关注企业
        SINGLE_READ,//单个消息已读
        ALL_READ,//一键已读
        CANCEL_MONITOR_INDU,//取消关注赛道
        WEBVIEW_CARD,//webview扫一扫输入公司名称
        CANCEL_GROUP,//取消关注十大集团
        ADD_TEMPLATE,//添加个人电子名片模板
        SETING_DYN,//设置新融媒
        CANCEL_MONITOR_ORG,//集团企业主体取消关注
        UPDATE_NAME,//修改昵称
        APPLY_ADD_FRIENF,//申请添加好友
        UPDATE_SORT_SUCCESS,
        EXPERIENCE_SUCCESS,
        MEMBER_REFUSH,
        POLICY_COLLECT,
        Add,
        LOGIN,
        ADVANCED_SEARCH_CONFIRM,//高级搜索确定
        PHOTO_UPDATE,//编辑图片
        LETTER_DELETE,//统战信框，删除点击
        HOME_FIRM,
        HOME_PAUSE,//第二次返回
        ONE_PAUSE,
        TWO_PAUSE,
        THREE_PAUSE,
        PAY,
        SEARCH_PAGE_CLEAR,//搜索首页删除历史
    }
}
