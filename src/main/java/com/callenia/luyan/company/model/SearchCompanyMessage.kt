/*
 * Describes the company search call: its endpoint path and error codes, the request fields, the
 * response payload, and the wrapper that carries errCode and errMsg.
 */
package com.callenia.luyan.company.model

import com.callenia.luyan.api.ErrCodeDefine

object SearchCompanyMessage {
    val desc = "查询公司"
    val uri = "/interaction/company"
    val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

    class ReqMsg(var keyWord:String, var optType:String, var aidExt:String?)
    /**
     * The list defaults to an empty mutable list when no list is given.
     */
    class RspMsg(var aidExt:String, var list:List<CompanyInfo> = mutableListOf())
    class ServerMsg(var errCode:Int?, var errMsg:String?, var data:RspMsg)

}
