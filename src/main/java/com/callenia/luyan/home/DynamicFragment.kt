/*
 * Shows the follow tab as either a holder screen (when the user is logged out or has no
 * subscriptions) or a five-page ViewPager of company feeds. On view creation the app's cached
 * user's subscriber count goes to checkLoginStatus, which picks one of the two modes. Each time
 * the fragment becomes visible, a subscription request re-fetches the company list and switches
 * mode only when the shown state disagrees. EventBus events for logout, refresh, follow close and
 * user-info change re-run the choice or update the top bar badge. The visibility of mainView and
 * followViewHolder serves as the record of which mode is shown.
 */
package com.callenia.luyan.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.alibaba.fastjson.JSON
import com.callenia.luyan.R
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseMainFragment
import com.callenia.luyan.bean.LogoutMsg
import com.callenia.luyan.bean.RefreshMsg
import com.callenia.luyan.company.CompanyEventFragment
import com.callenia.luyan.company.CompanyMeetingFragment
import com.callenia.luyan.company.CompanyNoticeFragment
import com.callenia.luyan.company.CompanyResearchFragment
import com.callenia.luyan.company.DynamicAllFragment
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.databinding.FragmentDynamicBinding
import com.callenia.luyan.home.helper.HomeTopBarHelper
import com.callenia.luyan.home.model.GetSubscribeCompany
import com.callenia.luyan.main.model.FollowCloseEvent
import com.callenia.luyan.mine.adapter.PageAdapter
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.user.UserInfoDidChange
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import java.io.IOException

/*
* 关注tab
* */
class DynamicFragment : BaseMainFragment(), LoggingView {
    override fun getViewName() = "关注"

    override fun eventParams(s: String): List<String>? {
        return super.eventParams(s)
    }

    private var mBinding: FragmentDynamicBinding? = null

    /**
     * Written only by the pager's onPageSelected callback, so callers outside this fragment can
     * read the selected page but not set it.
     */
    var currentPage = 0
        private set

    private var param1: String? = null
    private var param2: String? = null
    private var subscription: Subscription? = null

    /**
     * Holds the page fragments given to the current adapter; clearFragmentCache relies on it still
     * holding the old pages when it removes them from the fragment manager.
     */
    internal var fragments: ArrayList<androidx.fragment.app.Fragment> =
            ArrayList<androidx.fragment.app.Fragment>()

    /**
     * Lazy because requireContext throws before the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val topBarHelper: HomeTopBarHelper by lazy {
        HomeTopBarHelper(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate<FragmentDynamicBinding>(
                inflater,
                R.layout.fragment_dynamic, container, false
        )?.apply {
            handler = this@DynamicFragment
        }
        // Registration is paired with the unregister in onDestroyView, so events only arrive while
        // mBinding holds a live view.
        EventBus.getDefault().register(this)
        return mBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        checkUserLoginStatus()
        topBarHelper.updateBadge()
    }

    private fun initView() {
        (topBarHelper.getRootView().parent as? ViewGroup)?.removeView(topBarHelper.getRootView())
        mBinding?.layoutTitle?.addView(topBarHelper.getRootView(), 0)
        // The tab strip is bound to the pager before any adapter exists; initFragments calls reset
        // on it when pages are rebuilt.
        mBinding?.slidingTabStrip?.setViewPager(mBinding?.viewpagerCom)
        mBinding?.slidingTabStrip?.setOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetRedDot(msg: LogoutMsg) {
        // LogoutMsg also reaches logoutEvent, so a logout both clears the badge here and switches
        // to the holder screen there.
        topBarHelper.setBadge(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoDidChange(state: UserInfoDidChange) {
        topBarHelper.updateBadge()
    }

    /**
     * 检测用户登录状态并更新界面
     * 根据用户登录状态和订阅数量决定显示订阅提示界面还是显示公司列表
     */
    fun checkUserLoginStatus() {
        // 获取当前登录用户信息
        val user = MyApplication.getInst().user
        // 根据用户订阅数量检查登录状态
        checkLoginStatus(user?.subscriberCount ?: 0)
    }

    /**
     * Both hasLogin and a non-null user are needed to count as logged in. For example, logged in
     * with a count of 3 builds the pages; a count of 0, or a logged-out user with any count, shows
     * the holder.
     */
    fun checkLoginStatus(subscriberCount: Int) {
        // 判断用户是否已登录
        if (MyApplication.getInst().hasLogin && MyApplication.getInst().user != null) {
            // 用户已登录，隐藏登录消息提示
            mBinding?.messageLogin?.visibility = View.GONE
            // 根据用户订阅数量决定显示内容
            if (subscriberCount > 0) {
                // 用户有订阅，显示订阅内容
                initFragments()
            } else {
                // 用户无订阅，显示订阅提示界面
                showSubscriptionView()
            }
        } else {
            // 用户未登录，显示订阅提示界面
            showSubscriptionView()
        }
    }

    private fun showSubscriptionView() {
        mBinding?.mainView?.visibility = View.GONE
        mBinding?.followViewHolder?.visibility = View.VISIBLE
        // Resets the pager to its first page so the pages open at the start when they are shown
        // again.
        mBinding?.viewpagerCom?.setCurrentItem(0, true)

        (activity?.supportFragmentManager?.beginTransaction())?.apply {
            replace(R.id.follow_view_holder, DynamicHolderFragment())
            commitAllowingStateLoss()
        }
    }

    private fun initFragments() {
        mBinding?.followViewHolder?.visibility = View.GONE
        mBinding?.llNoNet?.visibility = View.GONE
        mBinding?.mainView?.visibility = View.VISIBLE

        // One CompanyInfo with cid 0 is shared by all five pages, each created with true.
        val info = CompanyInfo().apply {
            cid = 0
        }
        // Must run before fragments.clear, because it iterates the old list to remove those
        // fragments.
        clearFragmentCache()
        mBinding?.slidingTabStrip?.reset()
        fragments.clear()
        fragments.add(
                DynamicAllFragment.newInstance(
                        info,
                        true
                )
        )
        fragments.add(
                CompanyEventFragment.newInstance(
                        info,
                        true
                )
        )
        fragments.add(
                CompanyMeetingFragment.newInstance(
                        info,
                        true
                )
        )
        fragments.add(
                CompanyNoticeFragment.newInstance(
                        info,
                        true
                )
        )
        fragments.add(
                CompanyResearchFragment.newInstance(
                        info,
                        true
                )
        )
        // A limit equal to the page count (five) keeps every page alive while swiping.
        mBinding?.viewpagerCom?.offscreenPageLimit = fragments.size
        // The page titles come from a string array, spread as varargs.
        mBinding?.viewpagerCom?.adapter =
                PageAdapter(
                        fragmentManager,
                        fragments,
                        *resources.getStringArray(R.array.dynamic_page_titles)
                )
        mBinding?.viewpagerCom?.setCurrentItem(0, true)
    }

    private fun clearFragmentCache() {
        // Skipped on the first build, when no adapter has been set yet.
        if (mBinding?.viewpagerCom?.adapter != null) {
            if (fragmentManager != null) {
                // 使用事务来管理Fragment的添加、删除、替换等操作
                val transaction: FragmentTransaction =
                        fragmentManager?.beginTransaction()!!
                // 遍历旧的页面Fragment，并尝试移除它们
                // 注意：这里直接移除可能不适用于所有情况，因为可能存在正在使用的Fragment
                for (fragment in fragments) {
                    transaction.remove(fragment)
                }
                // 提交事务，立即执行Fragment的移除操作
                transaction.commitNowAllowingStateLoss()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: FollowCloseEvent) {
        // Rebuilds the pages without checking login or subscription count.
        initFragments()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(msg: RefreshMsg?) {
        // When the pages are already showing, a refresh leaves them as they are.
        if (mBinding?.mainView?.visibility != View.VISIBLE) {
            checkUserLoginStatus()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Every time the tab becomes visible, the subscription list is fetched again.
        updateSubscriptionCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: LogoutMsg) {
        checkLoginStatus(0)
    }

    private fun updateSubscriptionCount() {
        val reqMsg = GetSubscribeCompany.ReqMsg()
        OkHttpManager.getInstance().postJsonRequest(
                "/Show/v2/GetSubscribeCompany",
                object : LoadCallBack<GetSubscribeCompany.ServerMsg>() {

                    // Failures are ignored, so the current mode stays on screen.
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onSuccess(
                            call: Call,
                            response: Response,
                            rspMsg: GetSubscribeCompany.ServerMsg?
                    ) {
                        // View changes run inside runOnUiThread; if the fragment has no activity,
                        // nothing happens.
                        activity?.runOnUiThread {
                            if (rspMsg?.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                val companyList = rspMsg.data?.list
                                // A missing data or list counts as 0.
                                val companyCount =
                                        if (rspMsg.data != null && companyList != null) companyList.size else 0
                                // Examples: logged in with 4 companies and the pages visible, it
                                // returns; with the pages hidden, it calls checkLoginStatus(4). A
                                // count of 0 with the holder visible returns; with the holder
                                // hidden, it shows the holder. A nonzero count while logged out
                                // returns.
                                if (companyCount > 0 && MyApplication.getInst().hasLogin == true) {
                                    if (mBinding?.mainView?.visibility == View.VISIBLE) {
                                        return@runOnUiThread
                                    }
                                } else if (companyCount != 0 || mBinding?.followViewHolder?.visibility == View.VISIBLE) {
                                    return@runOnUiThread
                                }
                                checkLoginStatus(companyCount)
                            }
                        }
                    }

                    // Errors are ignored, like failures.
                    override fun onError(call: Call, statusCode: Int, e: Exception) {
                    }
                }, JSON.toJSONString(reqMsg)
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.let {
            it.unsubscribe()
            subscription = null
        }
        // Matches the register in onCreateView, so a recreated view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this)
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private val INTERVAL_TIME = 5 * 1000 * 60

        /**
         * The two strings are stored in the arguments bundle, which onCreate reads back, so they
         * survive when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                DynamicFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
