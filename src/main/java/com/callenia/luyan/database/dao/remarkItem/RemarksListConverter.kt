/*
 * Lets greenDAO store a contact's remark list in one text column as JSON. Gson writes the list,
 * and the TypeToken keeps RemarksItem as the element type when the list is read back.
 */
package com.callenia.luyan.database.dao.remarkItem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.greendao.converter.PropertyConverter

class RemarksListConverter : PropertyConverter<List<RemarksItem>, String> {
    val gson = Gson()

    override fun convertToEntityProperty(databaseValue: String?): List<RemarksItem> {
        return gson.fromJson<List<RemarksItem>>(databaseValue, object : TypeToken<List<RemarksItem>>() {}.type)
    }

    override fun convertToDatabaseValue(entityProperty: List<RemarksItem>?): String {
        return gson.toJson(entityProperty)
    }
}
