/*
 * Pairs a user id with a nickname; QuestionDetails keeps these in a list.
 */
package com.callenia.luyan.company.bean

data class WantedQAMember(
        var uid : Int,
        var nickName:String){
}
