/*
 * Onboarding screen that loads recommended companies, shows them all preselected, and lets the
 * user toggle rows before subscribing to the selected ones. Next sends the selected company ids. A
 * reply with error code 0 closes the screen; other replies show the error message. Skip and the
 * subscribe reply both write the "subscribe_company_finished" preference. Back presses are
 * ignored, so the screen is left through skip or a successful subscribe.
 */
package com.callenia.luyan.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.databinding.ActivityAttentionCompanyBinding
import com.callenia.luyan.login.adapter.AttentionCompanyAdapter
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.user.RecommendCompanyItem
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class AttentionCompanyActivity : BaseToolBarActivity() {

    private val binding by lazy {
        ActivityAttentionCompanyBinding.inflate(layoutInflater)
    }

    companion object {
        fun getCallIntent(context: Context): Intent {
            return Intent(context, AttentionCompanyActivity::class.java)
        }

    }

    val mAdapter: AttentionCompanyAdapter by lazy {
        AttentionCompanyAdapter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_attention_company
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }


    override fun initView() {
        // Skipping records the preference as true before finishing, the same value a completed
        // subscription writes.
        binding.layout.toolbar.inflateMenu(R.menu.menu_skip)
        binding.layout.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_skip) {
                subscribeCompanySuccess(true)
                finish()
            }
            false
        }
        binding.btnNext.setOnClickListener {
            subscribeCompany()
        }
        binding.rvAttention.layoutManager = LinearLayoutManager(this)
        binding.rvAttention.adapter = mAdapter
        // Tapping flips the row's selected flag and redraws only that row.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            item.selected = !item.selected
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun processLogic() {
        getCompanyList()
    }

    private fun getCompanyList() {
        NetworkManager
            .userApi
            .getCompanyRecommend()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getCompanyObserver)
    }

    /**
     * Every returned company is marked selected before being added. A null data list adds nothing,
     * and a failed request is silent.
     */
    private val getCompanyObserver =
        HttpObserver<List<RecommendCompanyItem>> { isSucc, response ->
            if (isSucc) {
                if (response != null && response.errCode == 0) {
                    val companyList = response.data?.map {
                        it.selected = true
                        it
                    }?.toMutableList() ?: mutableListOf()
                    mAdapter.addData(companyList)
                } else {
                    ToastUtil.showErrorToast(response?.errMsg)
                }
            }
        }

    private fun subscribeCompany() {
        // E.g. three rows with the second deselected send the first and third cids; with none
        // selected, an empty list is sent.
        val cidList = mAdapter.data
            .filter {
                it.selected
            }
            .map {
                it.cid
            }
        NetworkManager.userApi
            .subscribeCompany(cidList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscribeCompanyObserver)
    }

    private val subscribeCompanyObserver = HttpObserver<Any> { isSucc, response ->
        if (isSucc) {
            if (response != null && response.errCode == 0) {
                finish()
            } else {
                ToastUtil.showErrorToast(response?.errMsg)
            }
        }
        // Records isSucc rather than the error code, so a delivered reply with a nonzero errCode
        // still saves true while the screen stays open.
        subscribeCompanySuccess(isSucc)
    }

    private fun subscribeCompanySuccess(isSucc: Boolean) {
        SharePrefUtil.saveBoolean("subscribe_company_finished", isSucc)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both observers are fields shared across requests, so they are completed together here.
        getCompanyObserver.onComplete()
        subscribeCompanyObserver.onComplete()
    }

    /**
     * Not calling super keeps the back press from closing the screen.
     */
    override fun onBackPressedSupport() {
    }
}
