/*
 * Keeps the cancel button's label lambda in an object, so ShareImageDialogContent passes the same
 * instance to its TextButton on every recomposition.
 */
package com.callenia.android.gurukit.utils.shareUtils.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.callenia.android.gurukit.R
import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.fontSize

internal object ComposableSingletonsShareImageDialogKt {
  // Label shown inside the cancel button of the share dialog
  val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.label_cancel),
      style = UICompTypography.typography.title.fontSize(16.sp),
    )
  }
}
