package com.callenia.luyan.api.bean;

/**
 * One viewer of a roadshow from /Show/QueryShowUser. isFollowing is 1 when the current user
 * follows the viewer.
 */
public class ComplexShowUserInfo {
    public SimpleMemberProfileInfo memberProfile;   // 观众信息
    public int isFollowing;                         // 是否已关注
}
