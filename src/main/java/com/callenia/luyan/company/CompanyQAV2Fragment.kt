/*
 * Shows a company's questions and answers in two child lists, answered and unanswered, switched by
 * two tab views. Both child fragments are built lazily and loaded together into one container,
 * with one shown and the other hidden. The selected flag on each tab tracks which list is visible,
 * and every switch also tells the ScrollableLayout which child now scrolls. companyInfo has to be
 * set, normally through newInstance, before onCreateView first touches the lazy children, or they
 * get no presenter.
 */
package com.callenia.luyan.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.cpoopc.scrollablelayoutlib.ScrollableLayout
import com.callenia.luyan.R
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.company.qaFragments.CoQaFragment
import com.callenia.luyan.company.qaFragments.CoQaPresenter
import com.callenia.luyan.dialog.WenDaCustomDialog

import me.yokeyword.fragmentation.SupportFragment

class CompanyQAV2Fragment : SupportFragment(), ScrollableHelper.ScrollableContainer, View.OnClickListener {


    private var mRoot: View? = null
    /**
     * Built on first access; a presenter for the "answered" list is created only when companyInfo
     * is non-null, and this class keeps no reference to it.
     */
    private val answeredFragment: CoQaFragment by lazy {
        val fragment = CoQaFragment.newInstance()
        companyInfo?.let {
            CoQaPresenter(
                fragment,
                it.cid,
                "answered"
            )
        }
        fragment
    }
    /**
     * Same as answeredFragment, but the presenter asks for the "noReply" list.
     */
    private val noAnswerFragment: CoQaFragment by lazy {
        val fragment = CoQaFragment.newInstance()
        companyInfo?.let {
            CoQaPresenter(
                fragment,
                it.cid,
                "noReply"
            )
        }
        fragment
    }
    var companyInfo: CompanyInfo? = null
    lateinit var selectAnswered: TextView
    lateinit var selectNoAnswer: TextView
    lateinit var fragmentContainer: FrameLayout
    private var isIR: Boolean = false
    lateinit var scrollableLayout: ScrollableLayout
    internal var dialog: WenDaCustomDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRoot = inflater.inflate(R.layout.frag_company_qa, container, false)
        mRoot?.let {
            // If any of these views is missing, the inflated root is returned without initView, so
            // the remaining lateinit fields stay unset.
            fragmentContainer = it.findViewById<FrameLayout>(R.id.fl_fragment_container) ?: return mRoot
            selectAnswered = it.findViewById<TextView>(R.id.btn_answered_qa) ?: return mRoot
            selectNoAnswer = it.findViewById<TextView>(R.id.btn_no_answer_qa) ?: return mRoot
            scrollableLayout = it.findViewById<ScrollableLayout>(R.id.scrollableLayout) ?: return mRoot
            initView()
        }
        return mRoot
    }

    private fun initView() {
        selectNoAnswer.setOnClickListener(this)
        selectAnswered.setOnClickListener(this)
        // Both children are loaded only when neither is attached yet; index 0 shows the answered
        // list and hides the other.
        if (!answeredFragment.isAdded && !noAnswerFragment.isAdded) {
            loadMultipleRootFragment(
                fragmentContainer.id, 0,
                answeredFragment,
                noAnswerFragment
            )
        }
        // Restores the tab highlight from whichever child is visible, and defaults to answered.
        if (noAnswerFragment.isAdded && !noAnswerFragment.isHidden) {
            selectNoAnswer.isSelected = true
            scrollableLayout.helper.setCurrentScrollableContainer(
                noAnswerFragment
            )
        } else {
            selectAnswered.isSelected = true
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.btn_answered_qa || v.id == R.id.btn_no_answer_qa) {
                // Clicking the tab that is already selected does nothing.
                if (!v.isSelected) {
                    switchItem()
                }
            }
        }
    }

    private fun switchItem() {
        // Flipping both flags keeps exactly one tab selected; for example, answered true and
        // unanswered false become false and true, so the unanswered list is shown.
        selectAnswered.isSelected = !selectAnswered.isSelected
        selectNoAnswer.isSelected = !selectNoAnswer.isSelected
        val showFragment =
            if (selectAnswered.isSelected) answeredFragment else noAnswerFragment
        val hideFragment =
            if (selectAnswered.isSelected) noAnswerFragment else answeredFragment
        showHideFragment(showFragment, hideFragment)
        scrollableLayout.helper.setCurrentScrollableContainer(
            showFragment
        )
    }

    fun setIsIR(isIR: Boolean) {
        this.isIR = isIR
    }

    /**
     * Always hands over the answered list's view, whichever tab is current.
     */
    override fun getScrollableView(): View {
        return answeredFragment
            .scrollableView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(companyInfo: CompanyInfo): CompanyQAV2Fragment {
            val fragment = CompanyQAV2Fragment()
            fragment.companyInfo = companyInfo
            return fragment
        }

        val TAG = "CompanyQAFragment"
    }
}
