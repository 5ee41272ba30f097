// Stand-in for TUIKit's MessageCustom (com.tencent.qcloud.tuikit.tuicontact.bean): the JSON of a custom notice message (Gson).
package com.tencent.qcloud.tuikit.tuicontact.bean;

public class MessageCustom {

    public int version;
    public String businessID;
    public String opUser;
    public String content;
}
