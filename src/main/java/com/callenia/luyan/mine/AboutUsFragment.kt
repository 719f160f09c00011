/*
 * Shows an about screen with a back toolbar and the app version. onCreateView inflates the layout
 * through data binding with this fragment as handler, so bound click expressions can call
 * onICPRecordClicked. onViewCreated then installs the binding's toolbar as the host's action bar,
 * which needs the host to be an AppCompatActivity. Tapping the logo appends a fixed suffix to the
 * version text.
 */
package com.callenia.luyan.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseBackFragment
import com.callenia.luyan.databinding.FragAboutUsBinding
import com.qmuiteam.qmui.kotlin.onClick

class AboutUsFragment : BaseBackFragment() {

    private var mBinding: FragAboutUsBinding? = null

    companion object {

        @JvmStatic
        fun newInstance(): AboutUsFragment {
            return AboutUsFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.frag_about_us,
            container,
            false
        )
        // Gives the layout's bound click handlers, such as onICPRecordClicked, access to this
        // fragment.
        mBinding?.handler = this
        return mBinding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)?.setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        mBinding?.toolbarLayout?.toolbar?.setNavigationIcon(R.drawable.icon_back_btn)
        (activity as AppCompatActivity?)?.supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The back icon delegates to the host activity's own back handling.
        mBinding?.toolbarLayout?.toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding?.toolbarLayout?.tvTitle?.text = getString(R.string.about_us)

        mBinding?.version?.text =
            "当前版本 V" + PackageInfoUtil.versionName
        mBinding?.aboutUsLogo?.onClick {
            mBinding?.version?.text =
                "当前版本 V" + PackageInfoUtil.versionName + "-a5c4c0ed4"
        }
    }


    fun onICPRecordClicked() {
        // Opens an external registry page through GuruRouter using this fragment's context.
        GuruRouter.route(requireContext(), "https://beian.miit.gov.cn/")
    }

}
