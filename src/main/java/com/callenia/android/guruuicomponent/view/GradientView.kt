/*
 * Custom View whose background is a GradientDrawable running from startColor to endColor in a
 * chosen direction, with rounded corners. Values come from XML attributes in initAttrs, or from
 * the colour constructor and updateColors. Each of these paths ends in prepare, which rebuilds and
 * assigns the background. The radius setter also calls prepare, so changing radius alone redraws.
 */
package com.callenia.android.guruuicomponent.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class GradientView : View {
    /**
     * prepare matches these names to GradientDrawable.Orientation ignoring case; L_BR maps to
     * TL_BR, and any other name with no match falls back to TOP_BOTTOM.
     */
    enum class Orientation {
        TOP_BOTTOM,
        TR_BL,
        RIGHT_LEFT,
        BR_TL,
        BOTTOM_TOP,
        BL_TR,
        LEFT_RIGHT,
        L_BR
    }


    /**
     * These defaults take effect only once prepare runs.
     */
    private var startColor: Int = -1
    private var endColor: Int = -1
    private var orientation: Orientation = Orientation.TOP_BOTTOM
    var radius: Float = 0f
        set(value) {
            field = value
            // Rebuilds the background on every assignment, including the one in initAttrs, before
            // that method's own prepare call.
            prepare()
        }

    /**
     * No attributes are read and prepare is not called, so the view has no gradient background
     * until radius is set or updateColors runs.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    constructor(
        context: Context,
        startColor: Int,
        endColor: Int,
        orientation: Orientation = Orientation.TOP_BOTTOM,
        radius: Float = 0f
    ) : this(context) {
        // Radius is assigned last because its setter calls prepare, which then uses the colours
        // and orientation set just before it.
        this.startColor = startColor
        this.endColor = endColor
        this.orientation = orientation
        this.radius = radius
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val typearr: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GradientView,
            defStyleAttr,
            defStyleRes
        )
        // A missing colour attribute defaults to 0, which is fully transparent.
        startColor = typearr.getColor(R.styleable.GradientView_gradientStartColor, 0)
        endColor = typearr.getColor(R.styleable.GradientView_gradientEndColor, 0)

        // The integer attribute indexes Orientation in declaration order. An out-of-range value
        // falls back to TOP_BOTTOM: for example, 7 gives L_BR but 8 gives TOP_BOTTOM.
        orientation =
            Orientation.values().getOrNull(typearr.getInteger(R.styleable.GradientView_gradientOrientation, 0))
                ?: Orientation.TOP_BOTTOM
        // The current radius, 0f here, is the default, and the setter already rebuilds the
        // background once.
        radius = typearr.getFloat(R.styleable.GradientView_gradientRadius, radius)
        // The TypedArray must be recycled after reading.
        typearr.recycle()
        prepare()
    }

    private fun prepare() {
        var orientationDrawable: GradientDrawable.Orientation? =
            GradientDrawable.Orientation::class.java.enumConstants?.find {
                it.name.equals(
                    orientation.name,
                    true
                )
            }
        if (orientationDrawable == null) {
            orientationDrawable = if (orientation == Orientation.L_BR) GradientDrawable.Orientation.TL_BR else GradientDrawable.Orientation.TOP_BOTTOM
        }
        val drawable =
            GradientDrawable(orientationDrawable, intArrayOf(startColor, endColor)).apply {
                // radius is passed through DisplayUtil.dip2px and converted to Float before it
                // becomes the corner radius.
                cornerRadius = DisplayUtil.dip2px(radius).toFloat()
            }
        background = drawable
    }


    fun updateColors(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        radius: Float? = null
    ) {
        this.startColor = startColor
        this.endColor = endColor
        // A non-null radius goes through the setter, which calls prepare, so prepare runs twice in
        // that case. A null radius keeps the current value.
        if (radius != null) {
            this.radius = radius
        }
        prepare()
    }
}
