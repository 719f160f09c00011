/*
 * Backs a searchable list of companies or institutions that loads pages from the roadshow API into
 * a quick adapter, lets the user follow companies, and lets them pick institutions to invite.
 * Picks live in companion-object lists that outlast any one view model, so an outer list screen
 * and a search screen can share them. The outer screen edits the picks directly; a search session
 * records its picks and cancellations separately, and pickConfirm either merges them into the
 * shared list or sends the invite request. Each load result goes through onResponseSuccess or
 * onResponseFailure, which update the paging state and the empty placeholder.
 */
package com.callenia.luyan.search

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.RoadshowLegacyAPI
import com.callenia.android.gurunetwork.roadshowapi.model.Company
import com.callenia.android.gurunetwork.roadshowapi.model.Institution
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.utils.tintCompat
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.databinding.ItemSearchItemBinding
import com.callenia.luyan.search.SearchActivity.Type
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.github.kittinunf.result.Result
import java.util.Objects

class SearchViewModel : ViewModel() {
    companion object {
        var invitedIDs: MutableList<Int> = mutableListOf()
        var alsoPickedIDs: MutableList<Int> = mutableListOf()
        // Already picked IDs, minus the ones cancelled and plus the ones picked in the current search session
        val pickedIDs: Set<Int> get() = (alsoPickedIDs - currentCancelIDs + currentPickedIDs).toSet()
        var currentPickedIDs: MutableList<Int> = mutableListOf()
        var currentCancelIDs: MutableList<Int> = mutableListOf()
        /**
         * Sent with the picked IDs by submitInvite; it is -1 until a caller assigns it.
         */
        var roadshowID = -1
    }

    /**
     * The type is the ordinal of Type, and the value is a Company or an Institution.
     */
    class Container(val type: Int, val value: Any) {
        override fun hashCode(): Int {
            val id = when (value) {
                is Company -> value.id
                is Institution -> value.id
                else -> -1
            }
            // Values that are not a Company or an Institution all hash with id -1; equals is the
            // identity check inherited from Any.
            return Objects.hash(type, id)
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }

    class Adapter : BaseQuickAdapter<Container, BaseViewHolder>(R.layout.item_search_item) {
        var context: Context? = null
        var isPickMode = false
        /**
         * Both row kinds use one layout, so each branch sets the visibility of every part it uses,
         * so that a recycled row keeps nothing from its other kind.
         */
        override fun convert(helper: BaseViewHolder, item: Container?) {
            item ?: return

            helper.addOnClickListener(R.id.checkbox)
                .addOnClickListener(R.id.subscribe)
                .getView<View>(R.id.checkbox).visibility = isPickMode.getVisibility()
            when (item.value) {
                is Company -> {
                    (helper.getView<View>(R.id.avatar) as? ImageView)?.also {
                        it.loadImageUrl(item.value.icon)
                    }
                    helper.setText(R.id.primary_title, item.value.name)
                        .setText(R.id.sub_title, "${item.value.market}${item.value.code}")
                        .getView<View>(R.id.title).visibility = false.getVisibility()
                    helper.getView<View>(R.id.subtitle_container).visibility = true.getVisibility()
                    helper.getView<TextView>(R.id.subscribe)
                        .apply {
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    if (item.value.isSubscribed == true) R.color.color_999999 else R.color.primary
                                )
                            )
                            // A subscribed company shows a grey button, any other a
                            // primary-coloured one; a null isSubscribed counts as not subscribed.
                            text = if (item.value.isSubscribed == true) "已关注" else "+关注"
                            visibility = true.getVisibility()
                        }
                }
                is Institution -> {
                    (helper.getView<View>(R.id.avatar) as? ImageView)?.also {
                        it.loadImageUrl(item.value.icon)
                    }
                    helper.setText(R.id.title, item.value.name)
                        .getView<View>(R.id.title).visibility = true.getVisibility()
                    helper.getView<View>(R.id.subtitle_container).visibility = false.getVisibility()
                    helper.getView<TextView>(R.id.subscribe).visibility = false.getVisibility()
                    helper.getView<ImageView>(R.id.checkbox)
                        .apply {
                            // The icon is filled for an invited or picked ID, but the tint is
                            // primary only when picked. For example, an institution that is
                            // invited but not picked shows a filled grey radio.
                            setImageResource(
                                if (item.value.id in invitedIDs || item.value.id in pickedIDs)
                                    R.mipmap.icon_radio_small_fill
                                else
                                    R.mipmap.icon_radio_small
                            )
                            tintCompat(
                                ContextCompat.getColor(
                                    context,
                                    if (item.value.id in pickedIDs) R.color.primary else R.color.color_cccccc
                                )
                            )
                        }
                }
            }
            // Applies any pending data-binding changes now, so the row is correct before it is
            // drawn.
            DataBindingUtil.getBinding<ItemSearchItemBinding>(helper.itemView)?.executePendingBindings()
        }

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            // Keeps the parent's context for the colour lookups in convert and for the login route
            // on a subscribe click; it stays null until the first holder is made.
            context = parent?.context
            val binding = DataBindingUtil.inflate<ItemSearchItemBinding>(
                LayoutInflater.from(context), R.layout.item_search_item, parent, false
            )
            return BaseViewHolder(binding.root)
        }
    }

    val adapter = Adapter()
    var isSearchMode = false
    var isPickMode = false
        set(value) {
            field = value
            adapter.isPickMode = value
        }
    val inviteCountLiveData = MutableLiveData<Int>(0)
    val submitSuccess = MutableLiveData<Boolean>()
    var type = Type.COMPANY
    val placeholderVisible = MutableLiveData(false)
    /**
     * The last page that loaded with data; loadMore asks for the next one.
     */
    var page = 1

    init {
        // The companion lists outlive this instance, so a new one starts its search session with
        // no pending picks or cancels.
        currentPickedIDs.clear()
        currentCancelIDs.clear()
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val container = adapter.data[position]
            when (view.id) {
                R.id.checkbox -> {
                    // Only institution rows have a selectable checkbox, and an already invited
                    // institution can't be toggled.
                    if (container.value !is Institution) return@OnItemChildClickListener
                    if (container.value.id in invitedIDs) return@OnItemChildClickListener
                    val newStatus = container.value.id !in pickedIDs
                    val id: Int? = container.value.id
                    id ?: return@OnItemChildClickListener
                    // In search mode the change is only staged, so it can be merged by
                    // pickConfirm. Example: unchecking 5 while it is in alsoPickedIDs adds 5 to
                    // currentCancelIDs, which removes it from pickedIDs; checking it again removes
                    // it from the cancel list.
                    if (isSearchMode) {
                        if (newStatus) {
                            currentPickedIDs.add(id)
                            currentCancelIDs.remove(id)
                        } else {
                            currentPickedIDs.remove(id)
                            if (id in alsoPickedIDs) {
                                currentCancelIDs.add(id)
                            }
                        }
                    } else {
                        if (newStatus) {
                            alsoPickedIDs.add(id)
                        } else {
                            alsoPickedIDs.remove(id)
                        }
                    }
                    // The count is of picked IDs only; invited institutions are not added unless
                    // they are also picked.
                    inviteCountLiveData.value = pickedIDs.size
                    adapter.notifyItemChanged(position)
                }
                R.id.subscribe -> {
                    if (MyApplication.getInst().hasLogin) {
                        toggleSubscribe(position)
                    } else {
                        // A user who is not logged in is sent to the login page instead, if a row
                        // has been created yet.
                        adapter.context?.let { PageRouter.openNumberAuthLogin(it) }
                    }
                }
            }
        }
    }

    fun loadNewData(keyword: String? = null) {
        // A search with no keyword loads nothing and leaves the current rows in place.
        if (isSearchMode && keyword.isNullOrBlank()) return
        when (type) {
            Type.COMPANY -> getCompany(keyword)
            Type.Institution -> getInstitution(keyword)
        }
    }

    fun loadMore() {
        // Search results are not paged, so load-more is ended at once.
        if (isSearchMode) {
            adapter.loadMoreEnd(isSearchMode)
            return
        }
        when (type) {
            Type.COMPANY -> getCompany(page = page + 1)
            Type.Institution -> getInstitution(page = page + 1)
        }
    }

    private fun getCompany(query: String? = null, page: Int? = null) {
        GuruRequest.request<List<Company>>(RoadshowAPI.GetCompanyList(query, page)) { result ->
            when (result) {
                is Result.Success -> {
                    // A null page means page 1; a null result list becomes an empty page.
                    onResponseSuccess(page, result.value.result?.map {
                        Container(Type.COMPANY.ordinal, it)
                    } ?: emptyList())
                }
                is Result.Failure -> {
                    onResponseFailure()
                }
            }
        }
    }

    private fun getInstitution(query: String? = null, page: Int? = null) {
        GuruRequest.request<List<Institution>>(RoadshowAPI.GetInstitutionList(query, page)) { result ->
            when (result) {
                is Result.Success -> {
                    onResponseSuccess(page, result.value.result?.map {
                        // Marks the institutions that have already been invited, using the shared
                        // invitedIDs.
                        if (it.id in invitedIDs) {
                            it.invited = true
                        }
                        it
                    }?.map {
                        Container(Type.Institution.ordinal, it)
                    } ?: emptyList())
                }
                is Result.Failure -> {
                    onResponseFailure()
                }
            }
        }
    }

    private fun submitInvite() {
        // Sends the whole shared pick list; the picks are kept on both success and failure.
        GuruRequest.request<Any>(RoadshowAPI.InviteInstitutionAttending(roadshowID, alsoPickedIDs)) { result ->
            when (result) {
                is Result.Success -> {
                    submitSuccess.value = true
                }
                is Result.Failure -> {
                    // The screen stays open with the picks, so the user can confirm again.
                    ToastUtil.showErrorToast(R.string.toast_network_malfunction)
                }
            }
        }
    }

    var isSubscribeBusy = false
    var isSubscribeStageRestorable = false
    /**
     * A page of 1 replaces the rows and clears isSubscribeStageRestorable; any later page is
     * appended. page advances only when data arrived, so an empty page ends loading and a later
     * loadMore asks for the same page number again.
     */
    private fun onResponseSuccess(page: Int?, data: List<Container>) {
        val newPage = page ?: 1
        if (newPage == 1) {
            adapter.setNewData(data)
            isSubscribeStageRestorable = false
        } else {
            adapter.addData(data)
        }
        if (data.isNotEmpty()) {
            adapter.loadMoreComplete()
            this.page = newPage
        } else {
            adapter.loadMoreEnd(isSearchMode)
        }
        // The placeholder follows the adapter's full list, not only this page, so an empty later
        // page leaves it hidden.
        placeholderVisible.value = adapter.data.isEmpty()
    }

    private fun onResponseFailure() {
        // The page number is left unchanged, so the next loadMore retries the same page.
        adapter.loadMoreFail()
        placeholderVisible.value = adapter.data.isEmpty()
    }

    fun toggleSubscribe(adapterIndex: Int) {
        // The index is counted among the Company values only, but the same index is later used to
        // write into adapter.data.
        val company = adapter.data
            .map { it.value }
            .filterIsInstance<Company>()
            .getOrNull(adapterIndex) ?: return
        val id = company.id ?: return
        // Only one subscribe request runs at a time; the flag is cleared in the callback whether
        // it succeeds or fails.
        if (isSubscribeBusy) return
        isSubscribeBusy = true
        val subscribe = company.isSubscribed ?: false
        // Update the item right away and revert it if the request fails
        company.isSubscribed = !subscribe
        // The row is wrapped in a new Container and redrawn, so it shows the new state before the
        // server replies.
        adapter.data[adapterIndex] = Container(Type.COMPANY.ordinal, company)
        adapter.notifyItemChanged(adapterIndex)
        val api = if (subscribe) RoadshowLegacyAPI.UnsubscribeCompany(id) else RoadshowLegacyAPI.SubscribeCompany(id)
        GuruRequest.rsRequest<Any>(api) { result ->
            when (result) {
                is Result.Success -> {
                }
                is Result.Failure -> {
                    company.isSubscribed = subscribe
                    // The row is found again by identity, because the list may have been reloaded
                    // or extended while the request ran; if the company is gone, only the object
                    // is reverted.
                    val index = adapter.data.indexOfFirst { it.value === company }
                    if (index >= 0) {
                        adapter.data[index] = Container(Type.COMPANY.ordinal, company)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            isSubscribeBusy = false
        }
    }

    fun pickConfirm() {
        if (isSearchMode) {
            // Cancels are removed before the new picks are added. Example: alsoPicked [1,2],
            // cancel [2], picked [3] becomes [1,3], and no network call is made.
            alsoPickedIDs.removeAll(currentCancelIDs)
            alsoPickedIDs.addAll(currentPickedIDs)
            submitSuccess.value = true
        } else {
            submitInvite()
        }
    }
}
