/*
 * Draws the label list screen and carries out the presenter's view requests. Once its view exists
 * it sets up the toolbar and add button, then asks the presenter to fill the list. Row menus
 * appear as a popup placed relative to the visible rows. Add, rename and delete each go through a
 * dialog whose OK button runs the presenter's lambda, and every popup and dialog is skipped while
 * the fragment has no activity.
 */
package com.callenia.luyan.contacts.labelIndex

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.databinding.FragmentLableIndexBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.mine.adapter.LabelAdapter
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.view.LabelPopWin
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

class LabelIndexFragment : SupportFragment(), LabelIndexContrast.View {
    /**
     * Set by the presenter's constructor, not here, and while it is null every user action below
     * does nothing.
     */
    override var presenter: LabelIndexContrast.Presenter? = null

    companion object {
        fun newInstance(): LabelIndexFragment {
            return LabelIndexFragment()
        }
    }

    private val binding by lazy {
        FragmentLableIndexBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.start()
        binding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        binding.toolBarLayout.toolbar.setNavigationOnClickListener {
            (activity as SupportActivity).onBackPressedSupport()
        }
        binding.toolBarLayout.tvTitle.text = "标签"
        binding.llAddLabel.setOnClickListener {
            presenter?.addNewLabel()
        }
        // Called last, so the adapter and add button are set up after the toolbar and click
        // listener are in place.
        presenter?.onViewReady()
    }

    override fun setAdapter(adapter: LabelAdapter) {
        binding.idLqrrv.adapter = adapter
    }

    override fun setAddNewVisible(visible: Boolean) {
        binding.llAddLabel.visibility = getVisibility(visible)
    }

    /**
     * Called from the host activity's onRestart, so the list redraws when the screen comes back
     * into view.
     */
    fun onRestart() {
        presenter?.notifyData()
    }

    override fun showReason(
        anchor: View,
        item: Label,
        parHeight: Int,
        position: Int,
        curViewX: Int,
        curViewY: Int,
        action: (Boolean) -> Unit
    ) {
        // Returns quietly when detached, because the popup and the inflated menu need the activity
        // as context.
        activity ?: return
        val labelPopWin = LabelPopWin(activity!!)
        labelPopWin.mIPopShowListener = (object : LabelPopWin.IPopShowListener {
            override fun popWindShow(show: Boolean) {
                // Forwards the popup's shown or hidden state to the presenter, which stores it on
                // the label.
                action(show)
            }
        })
        val inflate = View.inflate(activity, R.layout.label_dialog_item, null)
        val dialogRoot: View = inflate.findViewById(R.id.dialog_root)
        // Measuring with zero specs asks for the content's natural size, which gives the height
        // the popup is created with.
        dialogRoot.measure(0, 0)
        val reName = inflate.findViewById<View>(R.id.tv_label_rename)
        val del: View = inflate.findViewById(R.id.tv_label_del)
        del.setOnClickListener {
            presenter?.deleteTag(item)
            labelPopWin.hideView()
        }
        reName.setOnClickListener {
            presenter?.renameTag(item)
            labelPopWin.hideView()
        }
        activity?: return
        // The popup is 150 dp wide, converted to pixels for this device, and as tall as the
        // measured menu.
        labelPopWin.initView(
            inflate,
            CommonUitl.dip2px(activity!!, 150f),
            dialogRoot.measuredHeight
        )
        // If the list does not use a LinearLayoutManager, both stay 0, so the row offset below
        // equals the absolute position.
        var firstItem = 0
        var lastItem = 0
        val layoutManager = binding.idLqrrv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            lastItem = layoutManager.findLastVisibleItemPosition()
            firstItem = layoutManager.findFirstVisibleItemPosition()
        }
        // Passes the count of visible rows minus one and the row's offset from the first visible
        // row: with rows 3 to 10 visible and position 5, it passes 7 and 2.
        labelPopWin.showView(
            anchor, lastItem - firstItem, position - firstItem,
            parHeight, curViewX, curViewY
        )
    }

    override fun showDelDialog(action: () -> Unit) {
        activity?: return
        val customDialog = CustomDialog(activity!!)
        customDialog.setTitle("删除")
        customDialog.setText("确定要删除所选的内容么?")
        customDialog.setCancleText("取消")
        customDialog.setOkText("确认")
        customDialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickCancelButton() {
                customDialog.dismiss()
            }

            override fun clickOkButton(text: String) {
                action()
                customDialog.dismiss()
            }

            override fun clickCheckBox(checked: Boolean) {
            }
        })
        customDialog.show()
    }

    override fun showReNameDialog(
        oldName: String, action: (name: String) -> Unit
    ) {
        activity?: return
        val customDialog = CustomDialog(activity!!)
        customDialog.isEdit(true)
        customDialog.setTitle("重命名")
        customDialog.setCancleText("取消")
        customDialog.setOkText("确认")
        // Pre-fills the edit field with the current name, and whatever text is confirmed is passed
        // on as the new name.
        customDialog.setEtContent(oldName)
        customDialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickCancelButton() {
                customDialog.dismiss()
            }

            override fun clickOkButton(text: String) {
                action(text)
                customDialog.dismiss()
            }

            override fun clickCheckBox(checked: Boolean) {

            }
        })
        customDialog.show()

    }

    override fun showAddDialog(action: (name: String) -> Unit) {

        activity?: return
        val customDialog = CustomDialog(activity!!)
        customDialog.isEdit(true)
        customDialog.setTitle("新建标签")
        customDialog.setCancleText("取消")
        customDialog.setOkText("确认")
        customDialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickCancelButton() {
                customDialog.dismiss()
            }

            override fun clickOkButton(text: String) {
                // An empty name leaves the dialog open and adds nothing.
                if (!TextUtils.isEmpty(text)) {
                    action(text)
                    customDialog.dismiss()
                }

            }

            override fun clickCheckBox(checked: Boolean) {

            }
        })
        customDialog.show()
    }

    override fun startFragment(fragment: SupportFragment) {
        // Delegates to the Fragmentation library's start, which opens the given fragment from this
        // one.
        start(fragment)
    }


}
