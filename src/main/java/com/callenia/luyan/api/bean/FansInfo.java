package com.callenia.luyan.api.bean;

/**
 * One fan from /UserProfile/QueryFans. isFollowing is 1 when the current user follows back.
 */
public class FansInfo {
    public SimpleMemberProfileInfo simpleMemberProfileInfo; // 粉丝信息
    public int isFollowing;                                 // 是否已关注
}
