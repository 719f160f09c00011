/*
 * Keeps the local contacts and tags tables, reached through the DbManager DAO session, in step
 * with the server. backgroundSync runs at most once an hour unless forced. It first pushes rows
 * whose Report flag is false, with tags and contacts sent independently. Once the contact upload
 * answers, it downloads tags and then contacts, stores them with report true, and links each
 * downloaded contact to its tags in the join table. Every network answer is observed on the
 * Android main thread and reduced to one Boolean: request succeeded, result non-null and errCode
 * 0. The shared sync timestamp is reset to zero on failure so the next call is not throttled.
 */
package com.callenia.luyan.contacts

import android.util.Log
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.gen.ContactsDaoDao
import com.callenia.luyan.database.gen.LabelsDaoDao
import com.callenia.luyan.database.gen.LabelsDaoJoinContactsDaoDao
import com.callenia.luyan.mine.bean.Tag
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.contacts.UploadContacts
import com.callenia.luyan.network.model.contacts.UploadTags
import io.reactivex.android.schedulers.AndroidSchedulers

object ContactDataHelper {

    // =========================== SYNC ==========================

    private const val ONE_HOUR = 1000L * 60 * 60

    /**
     * Held only in memory and starting at 0, so the first call after process start always passes
     * the hourly check.
     */
    private var mLastBackgroundSyncTime: Long = 0

    /**
     * 在后台从服务器同步通讯录数据到本地
     */
    fun backgroundSync(force: Boolean = false) {

        // Without a logged-in user the method returns before touching the timestamp.
        if (MyApplication.getInst().user == null) {
            return
        }

        val currentTimeMillis = System.currentTimeMillis()

        // For example, if the last sync ran at T, a call at T+30 min is skipped and a call at T+61
        // min runs. Passing force skips the check.
        if (currentTimeMillis > mLastBackgroundSyncTime + ONE_HOUR || force) { // 至少间隔一个小时同步一次

            Log.d(LOG_TAG, "start background sync ----------------> ")

            // The timestamp is stamped before any request, so a second call while this sync is in
            // flight is throttled.
            mLastBackgroundSyncTime = currentTimeMillis

            // - 1. 优先上传本地未上传到服务器的 联系人标签 和 联系人
            uploadTags()
            // The tag upload is not awaited and its result is ignored. Downloading starts from
            // this callback whether or not the contact upload succeeded.
            uploadContacts { uploadSuccess ->

                if (!uploadSuccess) { // 上传不成功本次同步也可以不需要
                    mLastBackgroundSyncTime = 0
                }

                // - 2. 下载标签
                syncTags()
                // - 3. 下载联系人
                syncContacts { success ->
                    if (!success) {
                        // Same reset as above: after a failed download the next call is not
                        // throttled.
                        mLastBackgroundSyncTime = 0
                    }
                }
            }
        } else {
            Log.d(LOG_TAG, "sync task not at time")
        }
    }

    // =========================== STEP_01 ==========================

    /**
     * 上传本地联系人到服务器
     */
    fun uploadContacts(callback: ((Boolean) -> Unit)? = null) {

        // Selects only rows still flagged as not reported.
        val unFinished = DbManager.getDaoSession(MyApplication.getInst())
                .contactsDaoDao
                .queryBuilder()
                .where(ContactsDaoDao.Properties.Report.eq(false)) // 选取没有上传到服务器的联系人
                .list()


        val waitUploadList = unFinished.map { it.toContacts() }

        // With nothing to send, the callback is invoked synchronously with true and no request is
        // made, so backgroundSync moves straight on to downloading.
        if (waitUploadList.isEmpty()) {
            callback?.invoke(true)
        } else {
            uploadContacts(waitUploadList) { uploadSuccess ->
                callback?.invoke(uploadSuccess)
            }
        }
    }

    /**
     * 上传本地联系人标签到服务器
     */
    fun uploadTags(callback: ((Boolean) -> Unit)? = null) {

        val unFinished = DbManager

                .getDaoSession(MyApplication.getInst())
                .labelsDaoDao
                .queryBuilder()
                .where(LabelsDaoDao.Properties.Report.eq(false)) // 选取没有上传到服务器的标签
                .list()

        val waitUploadList = arrayListOf<Tag>()

        unFinished.forEach {
            // The !! operators throw NullPointerException for a row whose tagId or tagName is
            // null.
            @Suppress("SENSELESS_COMPARISON")
            Tag(it.tagId!!, it.tagName!!)
                    .also { tag -> waitUploadList.add(tag) }
        }

        if (waitUploadList.isEmpty()) {
            callback?.invoke(true)
        } else {
            uploadTags(waitUploadList) { uploadSuccess -> // 上传标签
                callback?.invoke(uploadSuccess)
            }
        }
    }

    // =========================== STEP_02 ==========================

    /**
     * 下载标签
     */
    fun syncTags(callback: ((Boolean) -> Unit)? = null) {
        NetworkManager
                .contacts
                .getTags()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { requestSuccess: Boolean, result: HttpResult<List<Tag>>? ->

                    var success: Boolean? = requestSuccess && result != null && result.errCode == 0

                    // After this step success is either true or null, so the non-null check below
                    // means the request succeeded.
                    if (success?.not() == true) {
                        success = null
                    }

                    if (success != null) {

                        val waitToProcess = arrayListOf<Tag>()

                        // A null data list saves nothing, yet the callback still reports success.
                        result?.data?.let {
                            waitToProcess.addAll(it)
                            // Downloaded tags come from the server, so they are stored with report
                            // set to true.
                            saveTagsToDB(true, waitToProcess)
                        }
                    }

                    logTool("tags downloaded <--------", success == true)

                    callback?.invoke(success == true)
                })
    }

    // =========================== STEP_03 ==========================

    /**
     * 下载联系人
     */
    fun syncContacts(callback: ((Boolean) -> Unit)? = null) {

        NetworkManager
                .contacts
                .getContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { requestSuccess: Boolean, result: HttpResult<List<Contacts>>? ->
                    var success: Boolean? = requestSuccess && result != null && result.errCode == 0

                    if (success?.not() == true) {
                        success = null
                    }

                    if (success != null) {

                        val contacts = arrayListOf<Contacts>()
                        result?.data?.let {
                            contacts.addAll(it)

                            saveContactsToDB(true, contacts)
                            // Links are built after saving and use each contact's own tags list.
                            joinTagsToContact(contacts)
                        }
                    }

                    logTool("contacts downloaded <--------", success == true)

                    callback?.invoke(success == true)
                })
    }

    // =========================== Utils ==========================

    private const val LOG_TAG = "ContactDataHelper"

    /**
     * 上传通讯录到服务器
     */
    fun uploadContacts(contacts: List<Contacts>?, callback: (Boolean) -> Unit) {

        // A null list returns without invoking the callback.
        if (contacts == null) { return }

        NetworkManager
                .contacts
                .uploadContacts(UploadContacts(contacts))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { requestSuccess: Boolean, result: HttpResult<Any>? ->
                    val uploadSuccess = requestSuccess && result != null && result.errCode == 0

                    logTool("contacts uploaded <--------", uploadSuccess)

                    callback(uploadSuccess)
                })
    }

    /**
     * 保存联系人到本地
     */
    fun saveContactsToDB(uploadSuccess: Boolean, contacts: List<Contacts>?) {
        if (contacts == null) { return }
        contacts.forEach { it.saveToContactsDao(uploadSuccess) }
    }

    /**
     * 上传联系人到服务器并保存数据到本地
     */
    fun uploadAndSaveContacts(contacts: ArrayList<Contacts>?) {
        if (contacts == null) { return }
        // The contacts are saved whether or not the upload succeeded, and the upload result is
        // passed along as the flag.
        ContactDataHelper.uploadContacts(contacts) { uploadSuccess ->
            ContactDataHelper.saveContactsToDB(uploadSuccess, contacts)
        }
    }

    /**
     * 上传联系人到服务器并保存数据到本地
     */
    fun uploadAndSaveContacts(contacts: ArrayList<Contacts>?, callback: (() -> Unit)?) {
        if (contacts == null) { return }
        ContactDataHelper.uploadContacts(contacts) { uploadSuccess ->
            ContactDataHelper.saveContactsToDB(uploadSuccess, contacts)
            // Runs after saving and carries no success value.
            callback?.invoke()
        }
    }

    /**
     * 上传标签到服务器
     */
    fun uploadTags(tags: List<Tag>?, callback: (Boolean) -> Unit) {
        if (tags == null) { return }
        NetworkManager.contacts
                .uploadTags(UploadTags(tags))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { requestSuccess: Boolean, result: HttpResult<Any>? ->

                    val uploadSuccess = requestSuccess && result != null && result.errCode == 0

                    logTool("tags uploaded <--------", uploadSuccess)

                    callback(uploadSuccess)
                })
    }

    /**
     * 保存标签到本地
     */
    fun saveTagsToDB(uploadSuccess: Boolean, tags: List<Tag>?): List<LabelsDao> {

        // A null input yields an empty list and no database work.
        if (tags == null) { return arrayListOf() }

        val needInsertLabels = ArrayList<LabelsDao>()

        val labelsDaoDao = DbManager
                .getDaoSession(MyApplication.getInst())
                .labelsDaoDao

        tags.forEach { tag ->
            LabelsDao().apply { report = uploadSuccess ; tagId = tag.tagId ; tagName = tag.tagName }
                    .also {
                        // The decision rests on whether any row with the same tagId exists: one or
                        // more rows means update, otherwise insert.
                        if (labelsDaoDao.queryBuilder().where(LabelsDaoDao.Properties.TagId.eq(tag.tagId)).buildCount().count() > 0L) {
                            labelsDaoDao.update(it) // 已经存在则更新DB
                        } else {
                            labelsDaoDao.insert(it) // 否则插入DB
                        }
                        // The returned list holds both updated and inserted labels.
                        needInsertLabels.add(it)
                    }
        }
        return needInsertLabels
    }

    /**
     * 上传标签到服务器并保存数据到本地
     */
    fun uploadAndSaveTags(tags: ArrayList<Tag>?) {
        if (tags == null) { return }
        // Tags are stored with report equal to the upload result. Tags that failed to upload
        // therefore still match the Report false query in uploadTags() on a later sync.
        ContactDataHelper.uploadTags(tags) { uploadSuccess ->
            ContactDataHelper.saveTagsToDB(uploadSuccess, tags)
        }
    }

    // ========== Database Relation

    fun joinTagsToContact(contact: Contacts?) { if (contact == null) { return} ; joinTagsToContact(arrayListOf(contact)) }

    fun joinTagsToContact(contacts: List<Contacts>?) {

        if (contacts == null) {
            return
        }

        val daoSession = DbManager.getDaoSession(MyApplication.getInst())
        val needInsert = ArrayList<LabelsDaoJoinContactsDao>()

        contacts.forEach { iterateContact ->

            val tags = iterateContact.tags ?: return@forEach

            // Existing join rows for this contact are loaded once and reused for each of its tags.
            val daoQuery = daoSession
                    .labelsDaoJoinContactsDaoDao
                    .queryBuilder()
                    .where(LabelsDaoJoinContactsDaoDao.Properties.CId.eq(iterateContact.id))
                    .build()
                    .list()

            // For example, if the existing links have lId 1 and 2 and the contact's tags are 2 and
            // 3, only the pair (contact, 3) is queued. With no existing links, every tag is
            // queued.
            tags.forEach { iterateTag ->

                if (daoQuery.isEmpty()) {
                    LabelsDaoJoinContactsDao().apply {
                        cId = iterateContact.id
                        lId = iterateTag.tagId
                    }.also { needInsert.add(it) }
                } else {
                    val isExist = daoQuery.any { it.lId == iterateTag.tagId }
                    if (!isExist) {
                        LabelsDaoJoinContactsDao().apply {
                            cId = iterateContact.id
                            lId = iterateTag.tagId
                        }.also { needInsert.add(it) }
                    }
                }
            }
        }

        // All new links are written in one transaction. Existing links that are no longer in a
        // contact's tags are never removed.
        if (needInsert.isNotEmpty()) { daoSession.labelsDaoJoinContactsDaoDao.saveInTx(needInsert) }
    }

    /**
     * Successes are logged at debug level and failures at warning level.
     */
    private fun logTool(msg: String, success: Boolean) {
        if (success) {
            Log.d(LOG_TAG, msg)
        } else {
            Log.w(LOG_TAG, msg)
        }
    }
}
