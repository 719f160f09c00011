/*
 * Wraps BasicTextField so that the caller owns the text. The caller must feed each onValueChange
 * result back in as value, or edits never appear. The decoration box places a placeholder under
 * the input only while that value is empty, and the cursor is painted in the palette's
 * themePrimaryColor. Focus is reached through the requester attached to the modifier.
 */
package com.callenia.android.guruuicomponent.compose.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette

/** Keyboard of the app's text fields: plain text, no auto-correction or capitals. */
fun getDefaultKeyboardOptions(): KeyboardOptions =
    KeyboardOptions(capitalization = KeyboardCapitalization.None, autoCorrectEnabled = false)

/** A one-line text field that shows [placeholder] in the occupy colour while it is empty. */
@Composable
fun EditableTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    textStyle: TextStyle,
    focusRequester: FocusRequester = FocusRequester.Default,
    keyboardOptions: KeyboardOptions = getDefaultKeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // focusRequester is chained after the caller's modifier, so a requester the caller passes can
    // move focus into this field.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(UICompPalette.colors.themePrimaryColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Tests the value passed in, not the field's own state, so the placeholder tracks
                // the caller's state.
                if (value.isEmpty()) {
                    // Drawn before inner() so that the typed text and the cursor are layered above
                    // it in the Box.
                    androidx.compose.material3.Text(placeholder, style = textStyle.copy(color = UICompPalette.colors.textOccupyColor))
                }
                // The decoration box has to call inner exactly once, since it draws the editable
                // text itself.
                inner()
            }
        }
    )
}
