/*
 * Displays an empty-state placeholder made of an image, a description and an optional button,
 * inflated from custom_company_message into this LinearLayout. Both constructors inflate the
 * layout and cache the three child views together with the button's initial text.
 * setComopanyMessageShow chooses the image, text and button behavior from an integer code.
 * setUpPlaceHolder takes a ContentType for the image and a message supplied by the caller, and it
 * does not touch the button. Both methods can be called repeatedly on the same view, and each call
 * overwrites the image and description it sets.
 */
package com.callenia.luyan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.luyan.R
import com.callenia.luyan.bean.OpenApplyMsg
import com.callenia.luyan.util.router.PageRouter
import org.greenrobot.eventbus.EventBus

class CustomCompanyMessageView : LinearLayout {
    /**
     * The cached children are nullable, and every use below is guarded by a null check before the
     * non-null assertion.
     */
    private var ivCompanyMessage: ImageView? = null
    private var tvCompanyDes: TextView? = null
    private var tvLogin: TextView? = null
    /**
     * Captured once in initView, before any code has run, so it keeps the layout's own label even
     * after code 9 changes the button text.
     */
    private var tvLoginText: CharSequence? = null

    constructor(context: Context) : super(context) {
        this.initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView(context)
    }

    /**
     * Inflates with this view as the root, so the layout's views become its children. The
     * findViewById lookups only work after that.
     */
    private fun initView(ctx: Context) {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_company_message, this)
        this.ivCompanyMessage = this.findViewById(R.id.iv_company_message)
        this.tvCompanyDes = this.findViewById(R.id.tv_company_des)
        this.tvLogin = this.findViewById(R.id.btn_login)
        this.tvLoginText = this.tvLogin?.text
    }

    fun setComopanyMessageShow(showMessageType: Int) {
        if (tvLogin != null) {
            // Every call hides the button first, and only codes 8 and 9 show it again. Switching
            // from 8 or 9 to any other code therefore removes the button.
            tvLogin!!.visibility = View.GONE
        }
        // Codes outside 1 to 11 leave the image and text as they were and only hide the button.
        // Codes 2, 3 and 4 share one image and differ only in their text.
        when (showMessageType) {
            1 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_structure))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.bulding_company_team)
                }
                return
            }

            2 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_content))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.no_company_message)
                }
                return
            }

            3 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_content))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.no_company_xg_message)
                }
                return
            }

            4 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_content))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.no_company_subject)
                }
                return
            }

            5 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_notice))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.no_notice)
                }
                return
            }

            6 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_answer))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.no_ask)
                }
                return
            }

            7 -> {
                if (this.tvLogin != null) {
                    this.tvLogin!!.visibility = View.GONE
                }
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_signin))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = "暂无动态，试试关注更多公司"
                    return
                }
                return
            }

            8 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_signin))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = "登录后查看公司的动态"
                }
                if (this.tvLogin != null) {
                    this.tvLogin!!.visibility = View.VISIBLE
                    this.tvLogin!!.text = tvLoginText
                }
                if (this.tvLogin != null) {
                    // Opens the login page with the button's own context. This replaces any
                    // listener set by code 9, so the one button serves both actions depending on
                    // the last code shown.
                    this.tvLogin!!.setOnClickListener { view -> PageRouter.openNumberAuthLogin(view.context) }
                }
                return
            }

            9 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.drawable.icon_no_open_apply))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = "您未开启线上报名哦"
                }
                if (this.tvLogin != null) {
                    this.tvLogin!!.visibility = View.VISIBLE
                }
                if (this.tvLogin != null) {
                    // Code 9 sets its own button text; code 8 restores the text the layout
                    // gave the button.
                    this.tvLogin!!.text = "立即开启"
                }
                if (this.tvLogin != null) {
                    // Posts a new OpenApplyMsg on the default EventBus. This view does nothing
                    // else; whichever subscriber is registered handles the event.
                    this.tvLogin!!.setOnClickListener { EventBus.getDefault().post(OpenApplyMsg()) }
                }
                return
            }

            10 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_communication))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.no_chat)
                }
                return
            }

            11 -> {
                if (this.ivCompanyMessage != null) {
                    this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(R.mipmap.icon_vacancy_bantopost))
                }
                if (this.tvCompanyDes != null) {
                    this.tvCompanyDes!!.text = resources.getString(R.string.meeting_meeting_forbid_communication)
                }
                return
            }

            else -> return
        }
    }

    /**
     * Maps each ContentType to a drawable and shows it with tipMessage. The when covers every enum
     * value, so imageId always holds a real drawable before it is used. A new ContentType needs
     * its own branch here.
     */
    fun setUpPlaceHolder(contentType: ContentType, tipMessage: String) {
        var imageId: Int = 0
        when (contentType) {
            ContentType.NoContent -> imageId = R.drawable.no_content
            ContentType.NoAsk -> imageId = R.drawable.no_ask
            ContentType.NoDynamic -> imageId = R.drawable.no_dynamic
            ContentType.NoNotice -> imageId = R.drawable.no_notice
            ContentType.DynamicLogin -> imageId = R.drawable.dynamic_login
            ContentType.NoOpenApply -> imageId = R.drawable.icon_no_open_apply
            ContentType.TeamBuilding -> imageId = R.drawable.team_bulding
        }
        if (this.ivCompanyMessage != null) {
            this.ivCompanyMessage!!.setImageDrawable(resources.getDrawable(imageId))
        }
        if (this.tvCompanyDes != null) {
            this.tvCompanyDes!!.text = tipMessage
        }
    }

    /**
     * NoOpenApply uses the same drawable that code 9 uses in setComopanyMessageShow.
     */
    enum class ContentType {
        NoContent, NoAsk, NoDynamic, NoNotice, DynamicLogin, NoOpenApply,TeamBuilding
    }
}
