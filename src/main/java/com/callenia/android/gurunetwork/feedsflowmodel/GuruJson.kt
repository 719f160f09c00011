/*
 * Holds the shared Json configuration used to decode feed types and payloads. Polymorphic subtypes
 * are resolved by the guruObjectType key instead of the default discriminator. The module
 * registers the listed subclasses for two open hierarchies.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

object GuruJson {
    const val GuruCommonClassDiscriminator = "guruObjectType"

    private val module = SerializersModule {
        polymorphic(RecommendRawDataModel::class) {
            subclass(RecommendRawDataModel.Contents::class)
            subclass(RecommendRawDataModel.VipArticle::class)
            subclass(RecommendRawDataModel.CoreAssertArticle::class)
        }
        polymorphic(DynamicModel::class) {
            subclass(DynamicModel.ActivityModel::class)
            subclass(DynamicModel.ArticleModel::class)
        }
    }

    val format: Json = Json {
        serializersModule = module
        // Unknown keys, unquoted values and values that can be coerced to defaults pass instead of
        // failing the decode.
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        classDiscriminator = GuruCommonClassDiscriminator
    }
}
