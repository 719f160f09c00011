/*
 * Shows the home feed: a top bar with a badge above a pull-to-refresh list of sections fetched
 * from the home feeds endpoint. On first lazy init the list is wired to a long-lived adapter and
 * loaded. It is reloaded on pull, on a five-minute loop that runs between onStart and onStop, and
 * on refresh or login events from EventBus. When the view is created it may show an image guide
 * first, and then records the app version code in the splash preferences. Event registration
 * happens in onViewCreated and is undone in onDestroyView, so the two must stay paired.
 */
package com.callenia.luyan.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseMainFragment
import com.callenia.luyan.bean.LogoutMsg
import com.callenia.luyan.bean.RefreshHomeMsg
import com.callenia.luyan.databinding.LayoutHomePageFragmentBinding
import com.callenia.luyan.home.feedsflow.FeedsFlowAdapter
import com.callenia.luyan.home.feedsflow.model.SectionModel
import com.callenia.luyan.home.feedsflow.util.FeedsFlowContentTransfer
import com.callenia.luyan.home.helper.HomeTopBarHelper
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.main.helper.FeaturesGuideHelper
import com.callenia.luyan.mine.model.LoginStatusChangeEvent
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.user.UserInfoDidChange
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import callenia.com.guidpage.FeaturesGuideView
import java.io.Reader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

class HomePageFragment : BaseMainFragment(), LoggingView {

    private var subscription: Subscription? = null
    /**
     * Created once per fragment instance, so it keeps its data when the view is torn down and
     * rebuilt.
     */
    private var adapter = FeedsFlowAdapter()

    override fun getViewName(): String =
        "首页"

    //定时轮询
    private val INTERVAL_TIME = 5 * 60 * 1000
    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment,
     * normally the main thread, so the polling task can touch views.
     */
    private val mHandler = Handler()

    /**
     * Inflated once with no parent and reused, so onCreateView returns the same root each time the
     * view is recreated.
     */
    private val binding: LayoutHomePageFragmentBinding by lazy {
        DataBindingUtil.inflate<LayoutHomePageFragmentBinding>(layoutInflater, R.layout.layout_home_page_fragment, null, false)
    }

    private val topBarHelper by lazy {
        HomeTopBarHelper(requireContext())
    }

    companion object {
        fun newInstance(): HomePageFragment {
            val args = Bundle()
            val fragment = HomePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reused binding may already hold the top bar, and adding a view that has a parent
        // throws, so it is inserted at index 0 only when detached.
        if (topBarHelper.getRootView().parent == null) binding.layoutRoot.addView(topBarHelper.getRootView(), 0)
        // EventBus throws if the same subscriber registers twice, so this relies on onDestroyView
        // unregistering before the next onViewCreated.
        EventBus.getDefault().register(this)

        //第一种引导样式 图片引导
        if (FeaturesGuideHelper.needToShowGuide()) {
            val titlePicUrls = ArrayList<String>()
            val picUrls = ArrayList<String>()

            //获得对应的URL列表
            titlePicUrls.addAll(FeaturesGuideHelper.getGuideTitleUrls())
            picUrls.addAll(FeaturesGuideHelper.getGuideContentUrls())

            // The image guide needs both lists; if either is empty it is skipped and only the
            // version step runs.
            if (titlePicUrls.isEmpty() || picUrls.isEmpty()) {
                //直接显示第二步引导，从启动页获取第二次引导的显示
                toShowFuncGuide()
            } else {
                activity?.apply {
                    // The lambda loads each URL pair, title then content, into the two given
                    // views. The trailing callback runs the version step and then sets the
                    // guide_has_showed flag.
                    FeaturesGuideView(
                            this@apply,
                            titlePicUrls,
                            picUrls,
                            { url, imageView, guidePageView ->
                                val titleUrl = url.first
                                val guideUrl = url.second
                                Glide.with(imageView).load(titleUrl).into(imageView)
                                Glide.with(guidePageView).load(guideUrl).into(guidePageView)
                            }) {
                        //保存第二步引导显示
                        toShowFuncGuide()

                        //保存第一步引导已经显示过
                        SharePrefUtil.saveBoolean("guide_has_showed", true)
                    }.show()
                }
            }
        } else {
            //直接显示第二步引导，从启动页获取第二次引导的显示
            toShowFuncGuide()
        }

        //初始化小红点
        topBarHelper.updateBadge()
    }

    private fun toShowFuncGuide() {
        //初始化顶部第二步引导显示
        val context = context ?: return
        val versionCode = CommonUitl.getVersionCode(context)
        //为空或者小于当前的版本号，那么显示
        val storedGuideVersion = SplashActivity.SplashSharePref.getFloat(context, "GUIDE_VERSION_CODE", -1f)
        // A stored value is only ever raised. For example, stored 12 and current 15 saves 15,
        // while stored 15 and current 15 leaves it unchanged; -1 means nothing was stored.
        if (storedGuideVersion == -1f || storedGuideVersion < versionCode) {
            SplashActivity.SplashSharePref.saveFloat(context, "GUIDE_VERSION_CODE", versionCode)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        binding.recyclerViewLayout.swipeTarget.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewLayout.swipeTarget.adapter = adapter

        // Only pull-to-refresh is used; the whole feed arrives in one response, so loading more is
        // turned off.
        binding.recyclerViewLayout.swipeToLoadLayout.setLoadMoreEnabled(false)
        binding.recyclerViewLayout.swipeToLoadLayout.setOnRefreshListener {
            requestDataV3()
        }
        requestDataV3()
    }

    /**
     * 拉取列表数据
     */
    private fun requestDataV3() {
        val target: TargetType = RoadshowAPI.HomeFeedsFlow()
        // Every path in the response handler ends here, so the loading view and the refresh
        // spinner are cleared whether the request succeeded or failed.
        val completion: (Result<BaseResponse<List<SectionModel>>, GuruRequestError>) -> Unit = completion@{ result ->
            if (context == null) {
                return@completion
            }
            binding.recyclerViewLayout.loadingView.loadingLayout.visibility = View.GONE
            binding.recyclerViewLayout.swipeToLoadLayout.setRefreshing(false)
            if (result is Result.Success) {
                // A success with a null result returns quietly and leaves the current list as it
                // is.
                val sections = result.value.result ?: return@completion
                resetDataV3(sections)
            } else {
                ToastUtil.showErrorToast("网络异常，拉取首页数据失败 + ${result.component2()?.message}")
            }
        }
        val gson = Gson()
        Fuel.universalRequest(target).prepareBody(target)
                .response(object : ResponseDeserializable<BaseResponse<List<SectionModel>>> {
                    override fun deserialize(reader: Reader): BaseResponse<List<SectionModel>>? {
                        // The anonymous TypeToken keeps the nested generic type, so Gson builds
                        // SectionModel items instead of untyped maps.
                        return gson.fromJson(reader, object : TypeToken<BaseResponse<List<SectionModel>>>() {}.type)
                    }
                }) { _, _, result ->
                    when (result) {
                        is Result.Success -> {
                            // HTTP success is not enough; only a body statusCode of 200 counts as
                            // success, and any other code becomes a Business error carrying the
                            // server message.
                            if (result.value.statusCode == 200) {
                                completion(Result.success(result.value))
                            } else {
                                // 业务错误码转为 Business 错误，回调自身抛出的异常转为 Serialization 错误
                                runCatching {
                                    completion(Result.error(GuruRequestError.Business(result.value.statusCode, result.value.message)))
                                }.onFailure {
                                    completion(Result.error(GuruRequestError.Serialization(it)))
                                }
                            }
                        }
                        is Result.Failure -> {
                            // Transport or parse failures from Fuel are wrapped as Network errors.
                            completion(Result.error(GuruRequestError.Network(result.getException())))
                        }
                    }
                }
    }

    /**
     * 新的首页列表刷新逻辑
     */
    private fun resetDataV3(sectionModels: List<SectionModel>) {
        // The whole list is replaced on each fetch, never appended.
        adapter.setNewData(FeedsFlowContentTransfer.toFeedsFlowAdapterEntity(sectionModels))
    }

    override fun onStart() {
        super.onStart()
        // 开启Loop
        mHandler.postDelayed(loopTask, INTERVAL_TIME.toLong())
    }

    override fun onStop() {
        super.onStop()
        // 关闭Loop
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared again here so no poll reaches a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        EventBus.getDefault().unregister(this)
    }

    private val loopTask: Runnable = object : Runnable {
        override fun run() {
            requestDataV3()
            // Each run schedules the next one, so polling continues until the handler is cleared.
            mHandler.postDelayed(this, INTERVAL_TIME.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleRefresh(msg: RefreshHomeMsg) {
        // Scrolls to the top first so the refreshed content is visible from its start.
        binding.recyclerViewLayout.swipeTarget.scrollToPosition(0)
        requestDataV3()
    }

    /**
     * 推出登陆成功时，重置小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetRedDot(msg: LogoutMsg) {
        // The badge is set straight to zero rather than recomputed.
        topBarHelper.setBadge(0)
    }

    /**
     * 登陆状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(state: LoginStatusChangeEvent) {
        // The feed is fetched again after a login status change.
        requestDataV3()
    }


    /**
     * 更新用户数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoDidChange(state: UserInfoDidChange) {
        // The badge is recomputed from current data when user info changes.
        topBarHelper.updateBadge()
    }
}
