/*
 * Shows the outcome of a real-name verification. The fragment asks its view model for the
 * verification record, observes the returned LiveData and passes each record to the data-binding
 * layout. The layout then runs the companion's binding adapters, which turn the status string into
 * an image, a label, a tip and the visibility of the retry control. In those adapters "checkPass"
 * selects the success resources, "checkDeny" the refusal ones, and every other value, null
 * included, the in-review ones. The fragment is also set as the layout's handler, so authAgain can
 * open identity selection and close the current activity.
 */
package com.callenia.luyan.renzheng

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseBackFragment
import com.callenia.luyan.databinding.FragmentAuthStatusBinding
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.network.model.user.RealNameValidateRsp
import com.callenia.luyan.network.model.user.isInstitution
import com.callenia.luyan.util.setClickableSpan
import kotlin.jvm.JvmStatic

class AuthResultFragment : BaseBackFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater, so onCreateView ignores its inflater
     * and container and returns the same root every time.
     */
    private val mBinding by lazy { FragmentAuthStatusBinding.inflate(layoutInflater) }
    private val mViewModel by viewModels<AuthResultViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any data arrives, so layout expressions that use the handler resolve from the
        // first binding pass.
        mBinding.handler = this
        mBinding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        mBinding.toolBarLayout.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        mBinding.toolBarLayout.tvTitle.text = getString(R.string.real_name_auth)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        // executePendingBindings runs the adapters below at once instead of on the next frame.
        mViewModel.authResult.observe(viewLifecycleOwner) {
            mBinding.dataModel = it
            mBinding.executePendingBindings()
        }

        // Called after the observer is registered and again each time the view is recreated, so a
        // recreated view sends a fresh request.
        mViewModel.requestAuthInfo()
    }

    fun authAgain() {
        startActivity(SelectIdentityActivity.getCallIntent(requireContext(), false))
        // Finishing the host activity keeps this result screen out of the back stack once identity
        // selection opens.
        activity?.finish()
    }

    companion object {
        fun newInstance(): AuthResultFragment {
            return AuthResultFragment()
        }

        @JvmStatic
        @BindingAdapter("authAgainVisible")
        fun setAuthAgainVisiable(textView: TextView, status: String?) {
            // The control is hidden only for "inCheck" and shown for every other status, including
            // null.
            textView.isVisible = status != "inCheck"
        }

        @JvmStatic
        @BindingAdapter("authStatusImg")
        fun setAuthStatusImg(view: ImageView, status: String?) {
            when (status) {
                "checkPass" -> view.setImageResource(R.mipmap.image_realname_succeed)
                "checkDeny" -> view.setImageResource(R.mipmap.image_realname_refuse)
                else -> view.setImageResource(R.mipmap.image_realname_inreview)
            }
        }

        @JvmStatic
        @BindingAdapter("authStatusLabel")
        fun setAuthStatusLabel(textView: TextView, status: String?) {
            when (status) {
                "checkPass" -> textView.text = textView.context.getString(R.string.auth_success)
                "checkDeny" -> textView.text = textView.context.getString(R.string.auth_failed)
                else -> textView.text =
                    textView.context.getString(R.string.auth_waiting)
            }
        }

        @JvmStatic
        @BindingAdapter("authProgressTip")
        fun setAuthProgressTip(view: TextView, authInfo: RealNameValidateRsp?) {
            // A null record gives a null status, so it falls through to the waiting tip.
            when (authInfo?.status) {
                "checkPass" -> view.text = view.context.getString(R.string.auth_success_tip)
                "checkDeny" -> {
                    // A null reason is formatted as an empty string and then gives a span length
                    // of 0. For example, the reason "abc" makes the span cover offsets 18 to 21.
                    val spannableString = SpannableString.valueOf(
                        String.format(
                            view.context.getString(R.string.auth_faild_tip),
                            authInfo.reason ?: ""
                        )
                    )
                    // The reason text is inserted at offset 18 of the formatted tip
                    spannableString.setClickableSpan(
                        view.context,
                        "",
                        18,
                        18 + (authInfo.reason?.length ?: 0),
                        R.color.btn_question
                    )
                    view.text = spannableString
                }
                else -> view.text = view.context.getString(R.string.auth_waiting_tip)
            }
        }

        @JvmStatic
        @BindingAdapter("authUploadImg")
        fun setAuthImg(view: ImageView, imgUrl: String?) {
            // A null URL leaves whatever image the view already shows.
            imgUrl?.let {
                Glide.with(view.context).load(imgUrl).into(view)
            }
        }

        @JvmStatic
        @BindingAdapter("authIdentity")
        fun setAuthIdentity(view: TextView, identity: String?) {
            // Every identity that isInstitution does not accept, null included, is labelled as a
            // listed company.
            view.text = if (isInstitution(identity)) {
                view.context.getString(R.string.investment_org)
            } else {
                view.context.getString(R.string.listed_company)
            }
        }
    }
}
