/*
 * Opens the article reader by id and waits for its view model to load the title from the test
 * backend. For news, it also taps copy link in the share dialog and reads the clipboard.
 */
package com.callenia.luyan.article

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.callenia.luyan.company.AppJobs
import com.callenia.luyan.util.shareUtils.dialog.ShareDialog
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news and research-report reader and its share link. */
@RunWith(RobolectricTestRunner::class)
class ArticleJobTest : AppJobs() {
    /**
     * ViewModelProvider on the same activity returns the model that the screen itself uses.
     */
    private fun title(activity: ArticleDetailActivity) = ViewModelProvider(activity)[ArticleDetailViewMode::class.java].articleDetailBean.value?.title

    @Test
    fun readsNewsAndSharesItsLink() {
        val activity = launch<ArticleDetailActivity>(ArticleDetailActivity.getCallIntent(app, 301, false))
        until { title(activity) == "腾讯发布季度业绩" }
        activity.shareContent()
        until { activity.supportFragmentManager.fragments.any { it is ShareDialog } }
        (activity.supportFragmentManager.fragments.first { it is ShareDialog } as ShareDialog).onItemClicked!!(ShareEndPoint.COPY_LINK)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://m.app.example/news/301", clip.getItemAt(0).text.toString())
    }

    @Test
    fun readsResearchReport() {
        // The true flag opens item 401 as a research report rather than as news.
        val activity = launch<ArticleDetailActivity>(ArticleDetailActivity.getCallIntent(app, 401, true))
        until { title(activity) == "腾讯深度研究" }
    }
}
