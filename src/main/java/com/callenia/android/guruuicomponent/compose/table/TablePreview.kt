/*
 * Renders a preview of Table with two 90dp columns over a fixed list of sample entries. Next to
 * the table is a label that shows the index of the last clicked row. A click writes the row index
 * into a remembered state, so only the label text changes. The column headers are empty lambdas,
 * so the header row is 32dp of blank space.
 */
package com.callenia.android.guruuicomponent.compose.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Twelve sample entries, each with a name, a long description and two eight-character strings for
 * light and dark. In this preview only name and description are shown; the light and dark strings
 * are never read.
 */
private val dataSet = listOf(
    TableTestData(
        name = "primary",
        description = "The primary color is the color displayed most frequently across your app\u2019s screens and components.",
        light = "FF6200EE",
        dark = "FFBB86FC"
    ),
    TableTestData(
        name = "primaryVariant",
        description = "The primary variant color is used to distinguish two elements of the app using the primary color, such as the top app bar and the system bar",
        light = "FF3700B3",
        dark = "FF3700B3"
    ),
    TableTestData(
        name = "secondary",
        description = "The secondary color provides more ways to accent and distinguish your product. Secondary colors are best for:\n\nFloating action buttons\nSelection controls, like checkboxes and radio buttons\nHighlighting selected text\nLinks and headlines",
        light = "FF03DAC6",
        dark = "FF03DAC6"
    ),
    TableTestData(
        name = "secondaryVariant",
        description = "The secondary variant color is used to distinguish two elements of the app using the secondary color.",
        light = "FF018786",
        dark = "FF03DAC6"
    ),
    TableTestData(
        name = "background",
        description = "The background color appears behind scrollable content.",
        light = "FFFFFFFF",
        dark = "FF121212"
    ),
    TableTestData(
        name = "surface",
        description = "The surface color is used on surfaces of components, such as cards, sheets and menus.",
        light = "FFFFFFFF",
        dark = "FF121212"
    ),
    TableTestData(
        name = "error",
        description = "The error color is used to indicate error within components, such as text fields.",
        light = "FFB00020",
        dark = "FFCF6679"
    ),
    TableTestData(
        name = "onPrimary",
        description = "Color used for text and icons displayed on top of the primary color.",
        light = "FFFFFFFF",
        dark = "00000000"
    ),
    TableTestData(
        name = "onSecondary",
        description = "Color used for text and icons displayed on top of the secondary color.",
        light = "00000000",
        dark = "00000000"
    ),
    TableTestData(
        name = "onBackground",
        description = "Color used for text and icons displayed on top of the background color.",
        light = "00000000",
        dark = "FFFFFFFF"
    ),
    TableTestData(
        name = "onSurface",
        description = "Color used for text and icons displayed on top of the surface color.",
        light = "00000000",
        dark = "FFFFFFFF"
    ),
    TableTestData(
        name = "onError",
        description = "Color used for text and icons displayed on top of the error color.",
        light = "FFFFFFFF",
        dark = "00000000"
    ),
)

/**
 * Table and the label are emitted as siblings with no wrapping layout, so their arrangement
 * depends on whatever container the preview places them in.
 */
@Composable
@Preview
fun TablePreview() {
    // The state starts at 0, which is also the index of the first row. The label therefore reads
    // the same before any click as after a click on row 0.
    val touchPoint = remember {
        mutableStateOf(0)
    }
    // rowCount is dataSet.size, so the cell lambdas can index dataSet directly.
    Table(
        modifier = Modifier.size(400.dp),
        headerHeight = 32.dp,
        fillSpace = FillSpace.NotFill,
        rowCount = dataSet.size,
        rowHeight = 32.dp,
        onRowClick = remember {
            { index -> touchPoint.value = index }
        },
    ) {
        // The cell lambda gets the row index in the range 0 until rowCount. It reads dataSet with
        // no bounds check and relies on rowCount matching the list size.
        TableColumn(90.dp, header = {}, cell = { index -> Text(text = dataSet[index].name) })
        TableColumn(90.dp, header = {}, cell = { index -> Text(text = dataSet[index].description) })
    }
    Text(
        text = "${touchPoint.value}",
        modifier = Modifier
            .width(100.dp)
            .background(Color.Black),
        color = Color.White,
        textAlign = TextAlign.Center
    )
}
