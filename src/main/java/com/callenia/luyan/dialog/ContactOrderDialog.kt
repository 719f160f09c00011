/*
 * A bottom sheet that lists three contact sort orders, passes the chosen Type to a callback and
 * then closes.
 */
package com.callenia.luyan.dialog

import android.content.Context
import com.callenia.luyan.view.TextBottomSheetDialog

class ContactOrderDialog private constructor(context: Context ) : TextBottomSheetDialog(context) {

    constructor(context: Context, onItemClick: (Type)->Unit) : this(context){
        // The position indexes types, whose order matches mItems, so tapping row 1 yields DATE.
        setOnItemClickListener { dialog, _, position ->
            onItemClick(types[position])
            dialog.dismiss()
        }
    }

    enum class Type(val text: String) {
        NAME("按联系人姓名"),
        DATE("按添加日期"),
        COMPANY("按所在公司")
    }
    private val mItems:ArrayList<String> = arrayListOf(Type.NAME.text,Type.DATE.text,Type.COMPANY.text)

    private val types:ArrayList<Type> = arrayListOf(Type.NAME,Type.DATE,Type.COMPANY)

    init {
        setTitle("选择排序方式")
        setItems(mItems)
    }


}
