/*
 * Builds the Q&A screen from a view binding: a toolbar with its title, a pager of two fixed tab
 * fragments linked to a tab strip, and an ask button that opens the company search. The pages list
 * pairs each tab title with its fragment, and the adapter reads both from it by position.
 */
package com.callenia.luyan.qAndA

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.databinding.ActivityQandABinding
import com.callenia.luyan.qAndA.qaSearchCompany.CreateQuestionSearchActivity

/**
 * Q&A home (route /qna): two tabs, the latest questions and answers (LastestQAFragment) and the
 * interaction Q&A (InteractionQAFragment), and a button that starts a new question by picking a
 * company.
 */
class QAndAActivity : BaseToolBarActivity() {

    /**
     * Inflated on first access; onCreate then sets its root as the content view.
     */
    private val binding: ActivityQandABinding by lazy { ActivityQandABinding.inflate(layoutInflater) }

    companion object {
        fun getCallIntent(context: Context): Intent = Intent(context, QAndAActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun getLayout(): Int = R.layout.activity_qand_a

    override fun initView() {
        initToolbarNav(binding.toolBarLayout.toolbar)
        binding.toolBarLayout.tvTitle.text = "问答"

        // Both fragments are created once here, and the adapter hands out these same instances.
        val pages = listOf<Pair<String, Fragment>>(
            "最新问答" to LastestQAFragment.newInstance(),
            "互动问答" to InteractionQAFragment.newInstance(),
        )
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed; the other
        // stays started.
        @Suppress("DEPRECATION")
        binding.vpQa.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position].second
            override fun getCount(): Int = pages.size
            override fun getPageTitle(position: Int): CharSequence = pages[position].first
        }
        // Bound after the adapter is set, so the strip takes its titles from getPageTitle.
        binding.smarttablayoutQa.setViewPager(binding.vpQa)

        binding.btnGotoCreateAQuestion.text = "我要提问"
        binding.btnGotoCreateAQuestion.setOnClickListener {
            startActivity(CreateQuestionSearchActivity.getCallIntent(this))
        }
    }

    /**
     * Nothing further is loaded; each tab fragment fetches its own data.
     */
    override fun processLogic() {
    }
}
