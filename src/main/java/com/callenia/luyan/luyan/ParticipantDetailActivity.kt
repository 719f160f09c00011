/*
 * Shows one applicant's record, identified by the serialized ParticipantInfo and the int "id" in
 * the launching intent, and lets the user pass or refuse the application. initView reads both
 * extras and requests the full record. initDetail then fills the views and chooses which status
 * block and buttons are visible from the status string. applyManage sends the chosen status and
 * redraws the screen from the record it gets back. Both requests add their subscriptions to one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.callenia.luyan.luyan

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.RefreshSignList
import com.callenia.luyan.databinding.ActivityParticipantDetailBinding
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.roadShow.ParticipantInfo
import com.callenia.luyan.network.model.roadShow.RoadShowApplyDetailReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplyManageReq
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.ToastUtil
import com.maning.imagebrowserlibrary.MNImageBrowser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

class ParticipantDetailActivity : BaseToolBarActivity(), View.OnClickListener {

    private val binding by lazy {
        ActivityParticipantDetailBinding.inflate(layoutInflater)
    }

    /**
     * Set from the intent in initView and read by onClick and applyManage. Records returned by the
     * server are only drawn and never stored here, so later requests keep using the id from the
     * intent.
     */
    lateinit var participantInfo: ParticipantInfo

    /**
     * Sent as sid when managing the application and as the second argument of the detail request.
     * It is 0 when the extra is absent.
     */
    var rid: Int = 0

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // Disposing before super stops pending responses from calling initDetail on a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun initView() {
        binding.toolBarLayout.tvTitle.text = "投资者详情"
        val toolbar = binding.toolBarLayout.toolbar
        initToolbarNav(toolbar)
        participantInfo = intent.getSerializableExtra("key_data") as ParticipantInfo
        rid = intent.getIntExtra("id", 0)

        getApplyDetail(participantInfo.id, rid)

        binding.rlPass.setOnClickListener(this)
        binding.rlReject.setOnClickListener(this)
        binding.ivCard.setOnClickListener(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_participant_detail
    }

    override fun processLogic() {
    }

    override fun initToolbarNav(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * All three status blocks are hidden first, so only the block matching the status becomes
     * visible. An unknown status leaves all three hidden and llTwoButton unchanged.
     */
    private fun initDetail(participantInfo: ParticipantInfo) {
        binding.llCheckPending.visibility = View.GONE
        binding.llPassed.visibility = View.GONE
        binding.llReject.visibility = View.GONE
        Glide.with(this).load(participantInfo.portraitUrl).into(binding.civHead)
        when (participantInfo.status) {
            "unchecked" -> {
                binding.llCheckPending.visibility = View.VISIBLE
                binding.llTwoButton.visibility = View.VISIBLE
            }
            "pass" -> {
                binding.llPassed.visibility = View.VISIBLE
                binding.llTwoButton.visibility = View.GONE
            }
            "refuse" -> {
                binding.llReject.visibility = View.VISIBLE
                // The refused state adds a toolbar action, which onClick handles together with
                // rl_pass to switch the decision to pass.
                binding.toolBarLayout.tvRight.visibility = View.VISIBLE
                binding.toolBarLayout.tvRight.text = "改为通过"
                binding.toolBarLayout.tvRight.setOnClickListener(this)
                binding.llTwoButton.visibility = View.GONE
            }
        }
        binding.tvName.text = participantInfo.name
        binding.tvPhone.text = participantInfo.phoneNum
        binding.tvMail.text = participantInfo.email
        binding.tvCompany.text = participantInfo.company
        binding.tvPosition.text = participantInfo.position
        // creatTime is treated as seconds and converted to milliseconds, so for example
        // 1,700,000,000 becomes 1,700,000,000,000.
        binding.tvApplyTime.text = CommonUitl.convertToDate(participantInfo.creatTime * 1000L,"yyyy-MM-dd HH:mm")
        Glide.with(this).load(participantInfo.nameCard).into(binding.ivCard)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_pass, R.id.tv_right -> {
                // The button is hidden once the request succeeds.
                applyManage("pass")
            }
            R.id.rl_reject -> {
                applyManage("refuse")
            }
            R.id.iv_card -> {
                // The image browser takes a list, so the single card image is wrapped in one and
                // opened at index 0.
                val list = arrayListOf<String>()
                list.add(participantInfo.nameCard)
                MNImageBrowser.showImageBrowser(
                    this,
                    binding.ivCard,
                    0,
                    0,
                    list
                )
            }
        }
    }

    /**
     * Posts the given status for this record. On errCode 0 it redraws from the returned record. A
     * failed request shows the network-malfunction toast.
     */
    private fun applyManage(status: String) {
        NetworkManager.roadShow.roadShowApplyManange(
            RoadShowApplyManageReq(
                sid = rid,
                id = participantInfo.id,
                status = status
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(HttpObserver { success, result ->
                if (success) {
                    if (result?.errCode == 0) {
                        ToastUtil.showErrorToast("操作成功")
                        // The toolbar action only offers pass, so it is hidden after a pass. After
                        // a refuse it is left alone, and initDetail shows it again for refused
                        // data.
                        if (status == "pass") {
                            binding.toolBarLayout.tvRight.visibility = View.GONE
                        }
                        val data: ParticipantInfo? = result.data
                        data?.let { participantInfo ->
                            initDetail(participantInfo)
                        }
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                }
            })
    }

    /**
     * Loads the current record for the applicant id and the record id and redraws the screen with
     * it.
     */
    private fun getApplyDetail(id: Int, rid: Int) {
        NetworkManager.roadShow
            .roadShowApplyDetails(RoadShowApplyDetailReq(id, rid))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(HttpObserver { success, result ->
                if (success) {
                    if (result?.errCode == 0) {
                        val data: ParticipantInfo? = result.data
                        data?.let { participantInfo ->
                            initDetail(participantInfo)
                        }
                        // Posted after every load with errCode 0, even when data is null, so that
                        // subscribers refresh their sign lists.
                        EventBus.getDefault().post(RefreshSignList())
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                }
            })
    }
}
