/*
 * Holds the in-memory label list shown on screen and turns view events into list edits, local
 * database writes and server calls. The list is rebuilt from the database when the view reports
 * ready. Adding or renaming uploads tags through ContactDataHelper, while deleting removes the
 * label locally and asks the server to delete it. A row tap opens a screen for that label, and the
 * drop-down menu callback updates the row's flag.
 */
package com.callenia.luyan.contacts.labelIndex

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.contacts.contact.LabelAddContactActivity
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.mine.adapter.LabelAdapter
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.mine.bean.Tag
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.contacts.TagIdReq

class ContactLabelPresenter constructor(private val labelIndexView: LabelIndexContrast.View) :
        LabelIndexContrast.Presenter {
    /**
     * Tags passed to the next upload. Rename and delete clear it before their dialogs open, but
     * add only appends, so two adds in a row upload one tag and then both.
     */
    private val labelList: ArrayList<Tag> = ArrayList()
    private val mAdapter: LabelAdapter
    /**
     * The same list is handed to the adapter, so positions in the adapter callbacks index into it
     * directly.
     */
    private val mLabelList: ArrayList<Label> = ArrayList()
    init {
        mAdapter = LabelAdapter()
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val label = mLabelList[position]
            val intent = Intent(labelIndexView.getActivity(),
                    LabelAddContactActivity::class.java)
            intent.putExtra("LABEL", label)
            labelIndexView.getActivity()?.startActivity(intent)
        }
        mAdapter.onCallDropDownMenu = { v, position, xPos, yPos ->
            val label = mLabelList[position]
            labelIndexView.showReason(v, label,
                    v.height, position, xPos.toInt(), yPos.toInt()) { flag ->
                label.flag = flag
                // Only the touched row is redrawn once the popup reports whether it is showing.
                mAdapter.notifyItemChanged(position)
            }
        }
        mAdapter.setNewData(mLabelList)
        labelIndexView.presenter = this
    }
    override fun onViewReady() {
        labelIndexView.setAddNewVisible(true)
        labelIndexView.setAdapter(mAdapter)
        getAllLabelFromDB()
    }

    private fun getAllLabelFromDB() {
        mLabelList.clear()
        val queryAll = LabelsDaoOpe.queryAll(labelIndexView.getActivity())
        for (i in 0 until queryAll.size) {
            val bean: LabelsDao = queryAll[i]
            val tag = Tag(bean.tagId, bean.tagName)
            // Every label loaded from the database starts with its flag false.
            val label = Label(tag, false)
            mLabelList.add(label)
        }
    }

    override fun addNewLabel() {
        labelIndexView.showAddDialog {
            // The id is the current millisecond clock value, so two labels added in the same
            // millisecond would get the same id.
            val tag = Tag(System.currentTimeMillis(), it)
            val label = Label(tag)
            mLabelList.add(label)
            mAdapter.notifyDataSetChanged()
            labelList.add(tag)
            ContactDataHelper.uploadAndSaveTags(labelList)
        }
    }

    override fun notifyData() {
        mAdapter.notifyDataSetChanged()
    }

    override fun deleteTag(item: Label) {
        labelList.clear()
        labelIndexView.showDelDialog {
            mLabelList.remove(item)
            mAdapter.notifyDataSetChanged()
            // The server delete and the local database delete run independently, and the local row
            // is removed whatever the network result.
            reportServiceDel(item.tag.tagId)
            LabelsDaoOpe.deleteDataByKey(MyApplication.getInst(), item.tag.tagId)
        }
    }

    override fun renameTag(item: Label) {
        labelList.clear()
        labelIndexView.showReNameDialog(item.tag.tagName) {
            item.tag.tagName = it
            mAdapter.notifyDataSetChanged()
            labelList.add(item.tag)
            ContactDataHelper.uploadAndSaveTags(labelList)
        }
    }

    private fun reportServiceDel(tagId: Long) {
        NetworkManager.contacts.deleteTags(TagIdReq(tagId))
                .subscribe()
    }

    override fun start() {
    }

}
