/*
 * Lets classic Android view code or XML layouts host the Compose Toolbar. Callers set the public
 * properties, and Content passes them to Toolbar whenever the view composes. The properties are
 * plain fields, not Compose state, so changing one does not itself trigger recomposition. Set them
 * before the view is first composed.
 */
package com.callenia.android.guruuicomponent.compose.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title: ToolBarTitle? = null

    var rightWidget: (@Composable RowScope.() -> Unit)? = null

    var enabledNavigationBack: Boolean = true

    /**
     * The default tint is the library's title text color, read once from the context when the view
     * is constructed.
     */
    var contentTintColor: Color = Color(context.getColorCompat(R.color.text_title_color))

    @Composable
    override fun Content() {
        Toolbar(title, enabledNavigationBack, contentTintColor, actionArea = rightWidget)
    }
}
