/*
 * Draws a rounded search bar that holds no text state of its own: the caller passes the current
 * keyword and gets each edit through onKeywordChange, so the field changes only when the caller
 * passes the new value back. One row holds a search icon, an EditableTextField and, while there is
 * text, a clear button. The keyboard's search action clears focus and then reports the keyword,
 * while the clear button only sends an empty string through the edit callback.
 */
package com.callenia.android.guruuicomponent.compose.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.library.R

/**
 * 搜索组件
 *
 * @param keyword 搜索关键字
 * @param height 搜索框高度
 * @param hint 提示文案
 * @param focusRequester 搜索框焦点控制
 * @param onFocusChange 焦点变化回调
 * @param onKeywordChange 搜索关键字变化回调
 * @param onSearch 触发搜索事件回调
 */
@Composable
fun SearchTextField(keyword: String, height: Dp = 32.dp, hint: String = LocalContext.current.getString(
    R.string.search_hint
), focusRequester: FocusRequester = FocusRequester.Default, onFocusChange: (FocusState) -> Unit = {}, onKeywordChange: (String) -> Unit, onSearch: (String) -> Unit) {
    // Taken from the composition so the keyboard search action below can clear focus from the
    // field.
    val focusManager = LocalFocusManager.current

    // CircleShape on a fixed-height row gives fully rounded ends at any height passed in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(UICompPalette.colors.bgCellColor, shape = CircleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))

        Icon(
            painter = painterResource(id = R.drawable.icon_search_small),
            contentDescription = hint,
            modifier = Modifier
                .size(16.dp),
            tint = if (keyword.isBlank()) {
                // Blank keywords, including whitespace-only ones such as "  ", get the dimmer
                // tint.
                UICompPalette.colors.textSecondaryColor
            } else {
                UICompPalette.colors.textTitleColor
            }
        )

        Spacer(Modifier.width(6.dp))

        // weight(1f) gives the field all width left after the icon, spacers and the clear button.
        // The same focusRequester is set both on the modifier and as a parameter, and each focus
        // change is forwarded to onFocusChange.
        EditableTextField(
            value = keyword,
            onValueChange = onKeywordChange,
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxHeight()
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChange(it) },
            placeholder = hint,
            textStyle = UICompTypography.textStyles.secondary.copy(fontSize = 15.sp),
            focusRequester = focusRequester,
            keyboardOptions = getDefaultKeyboardOptions().copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    focusManager.clearFocus()
                    onSearch.invoke(keyword)
                }),
        )

        // This check uses isNotEmpty while the icon tint uses isBlank, so a keyword of "  " shows
        // the clear button with the icon still in its dim tint.
        if (keyword.isNotEmpty()) {
            // Clearing only calls onKeywordChange with an empty string and does not trigger
            // onSearch. The field empties only once the caller applies that value.
            IconButton(
                onClick = {
                    onKeywordChange("")
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .size(30.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_close_small_fill),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = UICompPalette.colors.textOccupyColor
                )
            }
        }
    }
}
