/*
 * Provides the library's color schemes and typography to composable content through composition
 * locals. Each public Theme wraps content in a default MaterialTheme and provides the base
 * UICompPalette or UICompTypography values outside the receiver's own, so content can read both
 * when their locals differ. UICompTheme nests the palette theme around the typography theme.
 */
package com.callenia.android.guruuicomponent.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.GuruPalette
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.model.ColorScheme

@Composable
private fun <T : ColorScheme> GuruPalette<T>.InternalTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // remember is keyed on darkTheme and the palette, so a later change of darkTheme swaps the
    // scheme here.
    val colorScheme = remember(darkTheme, this) { if (darkTheme) this.darkColorScheme else this.lightColorScheme }
    CompositionLocalProvider(
        this.localPalette provides colorScheme,
    ) {
        content()
    }
}

@Composable
fun <T : ColorScheme> GuruPalette<T>.Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme {
        // Base first, receiver inside: where both share one local, the receiver's value is the one
        // content reads.
        UICompPalette.InternalTheme(darkTheme) {
            this.InternalTheme(darkTheme) {
                content()
            }
        }
    }
}

@Composable
private fun <T : Typography> GuruTypography<T>.InternalTheme(
    content: @Composable () -> Unit
) {
    // Unlike the palette, the typography is not chosen by dark mode and is provided as is.
    CompositionLocalProvider(
        this.localTypography provides this.typography,
    ) {
        content()
    }
}

@Composable
fun <T : Typography> GuruTypography<T>.Theme(
    content: @Composable () -> Unit
) {
    MaterialTheme {
        UICompTypography.InternalTheme {
            this.InternalTheme {
                content()
            }
        }
    }
}

@Composable
fun UICompTheme(
    content: @Composable () -> Unit
) {
    // Dark mode here follows the system setting through the default argument.
    UICompPalette.Theme {
        UICompTypography.Theme(content = content)
    }
}
