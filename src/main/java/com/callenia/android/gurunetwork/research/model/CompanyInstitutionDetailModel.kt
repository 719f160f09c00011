/*
 * Holds a serializable company or institution detail record whose fields are all nullable and
 * default to null, plus a nested pair of an identity id and a DiscoveryType.
 */
package com.callenia.android.gurunetwork.research.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, kotlinx.serialization accepts input missing any key, so
 * readers must null-check each field, including followed.
 */
@Serializable
data class CompanyInstitutionDetailModel(
    val identity: ResearchUserInfo.Identity? = null,
    val identityId: Int? = null,
    val logo: String? = null,
    val identityName: String? = null,
    val market: GuruStock.Market? = null,
    val code: String? = null,
    @Deprecated("use introduction")
    val description: String? = null,
    val introduction: String? = null,
    // 机构类型
    val institutionType: String? = null,
    // 员工信息
    val employeeList: List<UserDetailInfo>? = null,
    // 是否关注
    val followed: Boolean? = null,
    // 机构类型
    val type: InstitutionType? = null,
) {
    data class DataParam(
        val identityId: Int? = null,
        val form: DiscoveryType? = null,
    )
}
