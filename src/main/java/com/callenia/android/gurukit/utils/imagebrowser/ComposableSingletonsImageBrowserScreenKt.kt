/*
 * Holds two reusable composable lambdas for the image browser's toolbar buttons. Both icons are
 * tinted white. The close icon uses the Material Close vector at its default size. The share icon
 * loads a mipmap resource and is fixed at 22dp.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.callenia.android.gurukit.R

object ComposableSingletonsImageBrowserScreenKt {
    internal val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Close", tint = Color.White)
    }
    internal val shareIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.mipmap.icon_share), contentDescription = "Share", modifier = Modifier.size(22.dp), tint = Color.White)
    }
}
