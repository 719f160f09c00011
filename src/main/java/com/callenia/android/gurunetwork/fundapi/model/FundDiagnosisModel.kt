/*
 * Describes a fund-diagnosis payload for kotlinx.serialization. Each of six optional lists holds
 * entries of one concrete DiagnosisInfo subclass, so each list decodes with that subclass's own
 * serializer. Every entry also carries the order and Type fields declared on the sealed base.
 */
package com.callenia.android.gurunetwork.fundapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FundDiagnosisModel(
    val accessionDate: List<DiagnosisInfo.AccessionDate?>? = null,
    val heavyStocksValuation: List<DiagnosisInfo.HeavyStocksValuation?>? = null,
    val managerAnnualizedReturnRatio: List<DiagnosisInfo.ManagerAnnualizedReturnRatio?>? = null,
    val performance: List<DiagnosisInfo.Performance?>? = null,
    val practiceDate: List<DiagnosisInfo.PracticeDate?>? = null,
    val heavyStocksConcentration: List<DiagnosisInfo.HeavyStocksConcentration?>? = null
) {
    @Serializable
    sealed class DiagnosisInfo {
        /**
         * These are declared in the body with initializers, so they are optional fields and stay
         * null when the input leaves them out.
         */
        val order: Int? = null
        val type: Type? = null

        @Serializable
        class AccessionDate(
            val accessionDate: Long? = null,
            val manager: String? = null,
        ) : DiagnosisInfo()

        @Serializable
        class HeavyStocksValuation(
            val heavyStocksValuation: Double? = null
        ) : DiagnosisInfo()

        @Serializable
        class ManagerAnnualizedReturnRatio(
            val manager: String? = null,
            val managerAnnualizedReturnRatio: Double? = null
        ) : DiagnosisInfo()

        @Serializable
        class Performance(
            val performance: Double? = null
        ) : DiagnosisInfo()

        @Serializable
        class PracticeDate(
            val manager: String? = null,
            val practiceDate: Long? = null,
        ) : DiagnosisInfo()

        @Serializable
        class HeavyStocksConcentration(
            val heavyStocksConcentration: Double? = null
        ) : DiagnosisInfo()
    }

    @Serializable
    enum class Type {
        @SerialName("highlights")
        Highlights,
        @SerialName("risks")
        Risks
    }
}
