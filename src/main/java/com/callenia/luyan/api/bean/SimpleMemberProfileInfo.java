package com.callenia.luyan.api.bean;

/**
 * A member's short profile. Lists fill uid; screens that open OtherCenterActivity copy it to id
 * first and pass the bean as fastjson text under "key_data", and OtherCenterActivity sends id as
 * the member to load or follow.
 */
public class SimpleMemberProfileInfo {
    public int id;                  // 成员id
    public int uid;                 // 用户码
    public String nickname;         // 昵称
    public String nameTitle;        // 姓名
    public String portraitUrl;      // 头像
    public String positionTitle;    // 职位
    public boolean isSubscribe;     // 是否已关注
}
