/*
 * Shows, in a pull-to-refresh RecyclerView, the participants that the roadShow service returns for
 * the road show rid and the given status. A search tab shows only the matches for key instead of
 * the full list. newInstance stores rid, status and isSearch, onCreate restores them, and
 * onCreateView binds the views, registers with EventBus and calls initView, which builds the
 * adapter and starts the first request. requestMessage and requestSearchMessage handle answers the
 * same way: on the main thread they stop the refresh spinner, hide the loading view, and either
 * fill the adapter or show the ccmvNull empty view. A RefreshSignList event or a call to refresh
 * reloads the list, and onDestroyView unregisters and drops pending requests.
 */
package com.callenia.luyan.luyan

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.bean.RefreshSignList
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.company.model.GetCompanyResearchListMessage
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding
import com.callenia.luyan.domain.MyRequestParam
import com.callenia.luyan.luyan.adapter.ParticipantAdapter
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.roadShow.ParticipantInfo
import com.callenia.luyan.network.model.roadShow.RoadShowApplyReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplySearchReq
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.view.CustomCompanyMessageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 视频路演-报名审核组件
class ParticipantListFragment : Fragment(), ScrollableHelper.ScrollableContainer {
    /**
     * Taken from binding in onCreateView; every use goes through ?. so calls made before then do
     * nothing to the views.
     */
    private var mSwipeToLoadLayout: SwipeToLoadLayout? = null
    private var ccmvNull: CustomCompanyMessageView? = null
    private var listView: RecyclerView? = null
    private var loading_layout: LinearLayout? = null

    lateinit var companyInfo: CompanyInfo
    private var adapter: ParticipantAdapter? = null

    private var isSearch: Boolean = false

    private var isOpen: Boolean = false // 实时专区是否关闭实时专区，用于提示公司未报名还是未开启"有报名"
    /**
     * Set by noOpenApply() and cleared by refresh(); while true, an empty full list shows the
     * message chosen by isOpen instead of the default one.
     */
    private var noOpenApply: Boolean = false
    private val param = MyRequestParam()
    /**
     * Search text, set by search() and read by requestSearchMessage(); initView searches only when
     * it is non-empty, so a new search tab stays blank until search() is called.
     */
    var key: String = ""
    /**
     * Set by newInstance or by onCreate from the arguments; a missing argument gives "".
     */
    private lateinit var status: String
    private var rid = 0

    companion object {
        val TAG = "ParticipantListFragment"
        private const val KEY_STATUS = "status"
        private const val KEY_RID = "rid"
        private const val KEY_SEARCH = "isSearch"

        /**
         * The values are written into fields and into the arguments, from which a fragment that
         * the system recreates (after a rotation, say) reads them back in onCreate.
         */
        fun newInstance(rid: Int, status: String, isSearch: Boolean): ParticipantListFragment {
            val reviewFragment = ParticipantListFragment()
            reviewFragment.status = status
            reviewFragment.rid = rid
            reviewFragment.isSearch = isSearch
            reviewFragment.arguments = Bundle().apply {
                putString(KEY_STATUS, status)
                putInt(KEY_RID, rid)
                putBoolean(KEY_SEARCH, isSearch)
            }
            return reviewFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getString(KEY_STATUS, "")
            rid = it.getInt(KEY_RID)
            isSearch = it.getBoolean(KEY_SEARCH)
        }
    }

    /**
     * Inflated once on first use; being lazy, the same view tree is returned again if onCreateView
     * runs a second time.
     */
    private val binding: FragCommonRecycleviewBinding by lazy {
        FragCommonRecycleviewBinding.inflate(layoutInflater)
    }
    private var progressDialog: MaterialDialog? = null
    // Requests still waiting for an answer; cleared when the view goes, so no answer reaches it.
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unregister in onDestroyView so each view lifetime registers exactly once;
        // EventBus throws on a second register of the same subscriber.
        EventBus.getDefault().register(this)

        mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout
        ccmvNull = binding.mainContainer.ccmvNull
        listView = binding.mainContainer.swipeTarget
        loading_layout = binding.mainContainer.loadingView.loadingLayout
        param.optType = 1
        param.aidFilter = ""
        // Same message mode 3 that the empty-result branches below select.
        ccmvNull?.setComopanyMessageShow(3)
        initView()
        return binding.root
    }

    private fun initView() {
        progressDialog = activity?.let {
            MaterialDialog.Builder(it)
                .title("玩命加载中")
                .content("请稍后")
                .progress(true, 0)
                .build()
        }
        mSwipeToLoadLayout?.isLoadMoreEnabled = false
        // 刷新: a search tab reloads its matches, the others their whole list.
        mSwipeToLoadLayout?.setOnRefreshListener { if (isSearch) requestSearchMessage() else requestMessage() }
        // 加载更多
        mSwipeToLoadLayout?.setOnLoadMoreListener { }
        mSwipeToLoadLayout?.isLoadMoreEnabled = false

        // isSearch is passed on so the adapter can lay out search results differently.
        adapter = ParticipantAdapter(R.layout.sign_management_list_item, isSearch)
        listView?.layoutManager = LinearLayoutManager(activity)
        listView?.adapter = adapter

        if (isSearch) { //本层是搜索结果
            loading_layout?.visibility = View.GONE
            if (!TextUtils.isEmpty(key)) {
                requestSearchMessage()
            }
        } else {
            requestMessage()
        }

        // Without login the user is sent to the login page and nothing else happens; otherwise the
        // tapped item goes as "key_data" and rid as "id".
        adapter?.setOnItemClickListener { _, _, i ->
            if (!MyApplication.getInst().hasLogin) {
                PageRouter.openNumberAuthLogin(requireContext())
                return@setOnItemClickListener
            }
            val intent = Intent(activity, ParticipantDetailActivity::class.java)
            intent.putExtra("key_data", adapter?.getItem(i) as Serializable?)
            intent.putExtra("id", rid)
            activity?.startActivity(intent)
        }

        // Only taps on ll_company_top react; the item's cid opens the company detail page.
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.ll_company_top) {
                val researchInfo = adapter.getItem(i) as GetCompanyResearchListMessage.ResearchInfo
                val cid = researchInfo.cid
                startActivity(CompanyDetailV2Activity.getCallIntent(activity, cid))
            }
        }
    }

    private fun requestMessage() {
        val roadShow =
            NetworkManager.roadShow.roadShowApply(RoadShowApplyReq(rid, status, System.currentTimeMillis() / 1000))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it) }
        roadShow.subscribe(HttpObserver { success: Boolean, result: HttpResult<List<ParticipantInfo>>? ->
            mSwipeToLoadLayout?.isRefreshing = false
            loading_layout?.visibility = View.GONE
            if (success) {
                // errCode 0 marks success; any other code, or a null result, falls to the error
                // toast below.
                if (result != null && result.errCode == 0) {
                    // Null data counts as an empty list.
                    val resultList = (result.data ?: ArrayList()) as ArrayList<ParticipantInfo>
                    if (resultList.isNotEmpty()) {
                        ccmvNull?.visibility = View.GONE
                        adapter?.setNewData(resultList)
                    } else {
                        // An empty list repeats the message chosen by the last noOpenApply() call,
                        // as long as refresh() has not cleared the flag since.
                        if (noOpenApply) {
                            noOpenApply(isOpen)
                        } else {
                            ccmvNull?.setComopanyMessageShow(3)
                            ccmvNull?.visibility = View.VISIBLE
                        }
                        adapter?.setNewData(ArrayList())
                    }
                    // setNewData replaces the items, and this redraws every row.
                    adapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showErrorToast(result?.errMsg)
                    ccmvNull?.visibility = View.VISIBLE
                    adapter?.setNewData(ArrayList())
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // On a network failure the previous rows stay in the adapter under the empty view.
                ccmvNull?.visibility = View.VISIBLE
                ToastUtil.showErrorToast(R.string.toast_network_malfunction)
            }
        })
    }

    private fun requestSearchMessage() {
        // Unlike requestMessage, no timestamp is sent; the current key selects the matches.
        val roadShow = NetworkManager.roadShow.roadShowApplySearch(RoadShowApplySearchReq(rid, key, status))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
        roadShow.subscribe(HttpObserver { success: Boolean,
                                          result: HttpResult<List<ParticipantInfo>>? ->
            loading_layout?.visibility = View.GONE
            mSwipeToLoadLayout?.isRefreshing = false
            if (success) {
                if (result != null && result.errCode == 0) {
                    val resultList = (result.data ?: ArrayList()) as ArrayList<ParticipantInfo>
                    if (resultList.isNotEmpty()) {
                        ccmvNull?.visibility = View.GONE
                        adapter?.setNewData(resultList)
                        // The key goes to the adapter only with a non-empty result, so after an
                        // empty search the adapter keeps the previous key.
                        adapter?.setKey(key)
                    } else {
                        ccmvNull?.setComopanyMessageShow(3)
                        ccmvNull?.visibility = View.VISIBLE
                        adapter?.setNewData(ArrayList())
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showErrorToast(result?.errMsg)
                    ccmvNull?.visibility = View.VISIBLE
                    adapter?.setNewData(ArrayList())
                    adapter?.notifyDataSetChanged()
                }
            } else {
                ccmvNull?.visibility = View.VISIBLE
                ToastUtil.showErrorToast(R.string.toast_network_malfunction)
            }
        })
    }

    /**
     * Null until onCreateView has run.
     */
    override fun getScrollableView(): View? {
        return listView
    }

    private val unchecked: ArrayList<ParticipantInfo> = ArrayList()
    private val pass: ArrayList<ParticipantInfo> = ArrayList()
    private val refuse: ArrayList<ParticipantInfo> = ArrayList() //拒绝的人

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // clear() rather than dispose() leaves the container usable for the requests of a
        // recreated view.
        disposables.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(msg: RefreshSignList) {
        refresh()
    }

    /**
     * Stores the key and requests at once, whether or not this is a search tab.
     */
    fun search(key: String) {
        this.key = key
        requestSearchMessage()
    }

    //关闭实时专区，未报名提示文案
    fun noOpenApply(isOpen: Boolean) {
        this.isOpen = isOpen
        if (isOpen) {
            ccmvNull?.setComopanyMessageShow(3)
            ccmvNull?.visibility = View.VISIBLE
        } else {
            ccmvNull?.setComopanyMessageShow(9)
            ccmvNull?.visibility = View.VISIBLE
        }
        noOpenApply = true
    }

    fun refresh() {
        // A search tab reloads its matches, as on pull-to-refresh.
        if (isSearch) requestSearchMessage() else requestMessage()
        // The answer is delivered through the main-thread scheduler after this method returns, so
        // the reload started here already sees the flag cleared and uses the default empty
        // message.
        noOpenApply = false
    }
}
