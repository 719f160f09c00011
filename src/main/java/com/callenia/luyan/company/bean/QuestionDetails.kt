/*
 * Holds one question-and-answer record: question and answer text with their user ids and times,
 * plus the company fields and a list of members marked as wanting it.
 */
package com.callenia.luyan.company.bean

import java.util.ArrayList

/**
 * All properties are mutable, yet the data class equality and hash use them, so changing one
 * breaks lookups in sets or maps.
 */
data class QuestionDetails(
        var id: Int,
        var questionUID: Int,
        var questionDesc:String,
        var questionUserName:String,
        var questionUserUrl:String,
        var status:String,
        var answerDesc:String,
        var answerUID:Int,
        var answerTime:Long,
        var questionTime:Long,
        var time:Long,
        var wanted_counts:Int,
        var cid:Int,
        var companyName:String,
        var logoUrl:String,
        var wanted:Boolean,
        var isAuth:Boolean,
        var stockCode:String,
        var wantedQAMember:ArrayList<WantedQAMember>,
        var isAnonymity:Boolean) {
}
