/*
 * Binds URL path patterns on the shared Router.INSTANCE to actions that open screens, and offers
 * the same actions as helpers other code can call directly. initRouteMap must run before Router
 * can dispatch these paths. Each handler gets a Result that carries the context, the path
 * variables and the query values. Some routes start activities through the private startActivity,
 * which adds FLAG_ACTIVITY_NEW_TASK for the application context. Others start RouteHostActivity
 * with a destination id and arguments. Login and company-identity gates stand in front of several
 * routes and send the user to number-auth login or to a certification prompt.
 */
package com.callenia.luyan.util.router

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.rensavan.urlrouter.Result
import com.rensavan.urlrouter.Router
import com.callenia.android.gurukit.messagecenter.MessageCenterLauncher
import com.callenia.android.gurukit.phonenumberauth.NumberAuthManager
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.home.PerformanceMeetingFragment
import com.callenia.luyan.home.TotalMetingFragment
import com.callenia.luyan.login.LoginActivity
import com.callenia.luyan.luyan.PublishMeetingAct
import com.callenia.luyan.luyan.RoadShowVideoActivity
import com.callenia.luyan.luyan.SignUpManagementActivity
import com.callenia.luyan.luyan.roadshowlist.RoadShowListFragment
import com.callenia.luyan.mine.LuyanHelperFragment
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.qAndA.QAndAActivity
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.qAndA.qaSearchCompany.CreateQuestionSearchActivity
import com.callenia.luyan.renzheng.AuthResultActivity
import com.callenia.luyan.search.SearchActivity
import com.callenia.luyan.util.user.GuruUserService

import java.util.Locale

object PageRouter {

    private const val TAG = "UrlRouter"


    /**
     * 通过 GuruRouter 打开 url
     */
    fun route(context: Context?, url:String?) {
        // A null context makes the call return with no effect, so callers may pass a possibly
        // detached context.
        if (context == null) {
            return
        }
        GuruRouter.route(context, url)

    }

    /**
     * Every registration targets the single Router.INSTANCE, so calling this more than once maps
     * the same patterns again on that shared instance.
     */
    fun initRouteMap() {
        Router.INSTANCE.map("/message/notification/") {
            MessageCenterLauncher.launch(it.context)
        }
        Router.INSTANCE.map("/meeting/manager") {
            // The string resource names the feature in the no-permission dialog; the navigation
            // only runs when requireIsCompany lets it through.
            requireIsCompany(it.context, it.context.getString(R.string.meeting_manager)) {
                val destinationId = LuyanHelperFragment.navInfo().destinationId
                RouteHostActivity.routeToNavigate(it.context, destinationId)
            }
        }
        // 认证申请页面
        Router.INSTANCE.map("/verified/submit") {
            openVerifiedSubmit(it.context)
        }
        // 认证审核结果页面
        Router.INSTANCE.map("/verified/result") {
            openVerifiedResult(it.context)
        }
        // 公司列表页面
        Router.INSTANCE.map("/companies") {
            openCompanyList(it.context)
        }
        // 机构列表页面
        Router.INSTANCE.map("/organizations") {
            openInstitutionList(it.context)
        }

        // Both company patterns share this lambda, so the plain path and its ".html" form open the
        // same company screen.
        val openCompanyRoute: (Result) -> Unit = {
            val companyId = it.variables.getInt("company_id")
            val defaultPage = it.queries.getInt("index")
            openCompany(it.context, companyId)
        }
        // The [0-9]+ constraint means "/company/42" matches with company_id 42, while
        // "/company/abc" does not match this pattern.
        Router.INSTANCE.map("/company/<company_id:[0-9]+>") {
            openCompanyRoute(it)
        }
        // Handles web-style links: "/company/42.html" also yields company_id 42.
        Router.INSTANCE.map("/company/<company_id:[0-9]+>.html") {
            openCompanyRoute(it)
        }

        val openRoadshowRoute: (Result) -> Unit = {
            val roadshowId = it.variables.getInt("live_id")
            openRoadshow(it.context, roadshowId)
        }
        // 视频直播活动页面
        Router.INSTANCE.map("/live/<live_id:[0-9]+>") {
            openRoadshowRoute(it)
        }
        // 视频直播活动 Web 页面
        Router.INSTANCE.map("/live/<live_id:[0-9]+>.html") {
            openRoadshowRoute(it)
        }
        // 联系人列表页面
        Router.INSTANCE.map("/contacts") {
            openContacts(it.context)
        }
        // 问答详情页面
        Router.INSTANCE.map("/question/<question_id>") {
            val qaId = it.variables.getInt("question_id")
            val commentId = it.queries.getInt("commentId")
            // Any non-zero value turns reply on: "?reply=1" gives true and "?reply=0" gives false.
            val reply = it.queries.getInt("reply") != 0
            val replyName = it.queries.getString("name")
            openQADetail(it.context, qaId, commentId, reply, replyName)
        }

        // 路演报名管理页面
        Router.INSTANCE.map("/meetingEnrollManagement/<sid>") { mapResult ->
            val roadshowId = mapResult.variables.getInt("sid")
            mapResult.context.startActivity(
                SignUpManagementActivity.getCallIntent(mapResult.context, roadshowId)
            )
        }

        // 全部路演
        Router.INSTANCE.map("/roadshows/<type>") {
            // Uppercasing with Locale.ENGLISH keeps the result independent of the device locale.
            // The later match is case-insensitive, so "/roadshows/all" resolves to PageType.ALL.
            val pageType = it.variables.getString("type").uppercase(Locale.ENGLISH)
            val page =
                RoadShowListFragment.PageType.values()
                    .find { pageInfo -> pageInfo.name.equals(pageType, true) }
            // A type that names no PageType is ignored, and nothing opens.
            if (page != null) {
                // A date of 0 is treated as absent and becomes null, so "/roadshows/all" and
                // "/roadshows/all?date=0" navigate the same way.
                val date = it.queries.getLong("date")
                val (destinationId, args) = RoadShowListFragment.navInfo(
                    type = page,
                    date = if (date == 0L) null else date
                )
                RouteHostActivity.routeToNavigate(it.context, destinationId, args)
            }
        }

        // 设置
        Router.INSTANCE.map("/userSetting") {
            // Navigates with a global action id rather than a destination built by a navInfo
            // helper.
            RouteHostActivity.routeToNavigate(it.context, R.id.action_global_settingFragment)
        }

        // 问答首页
        Router.INSTANCE.map("/qna") {
            it.context.startActivity(QAndAActivity.getCallIntent(it.context))
        }

        // 新建问答-选择公司页
        Router.INSTANCE.map("/qna/ask") {
            it.context.startActivity(CreateQuestionSearchActivity.getCallIntent(it.context))
        }


        Router.INSTANCE.map("/news") {
            val (destinationId, args) = PerformanceMeetingFragment.navInfo(30)
            RouteHostActivity.routeToNavigate(it.context, destinationId, args)
        }

        Router.INSTANCE.map("/roadshow/calendar") {
            RouteHostActivity.routeToNavigate(it.context, R.id.action_global_calendar_road_show)
        }



        Router.INSTANCE.map("/roadshow/present") {
            // Publishing opens only for a logged-in user whose identity is "company"; otherwise
            // the gate shows login or the certification dialog.
            requireIsCompany(it.context, it.context.getString(R.string.publish_road_show)) {
                it.context.startActivity(Intent(it.context, PublishMeetingAct::class.java))
            }
        }

        Router.INSTANCE.map("/huiluyan/index") {
            // Unlike "/live/<live_id>", the roadshow id here comes from the "sid" query, so
            // "/huiluyan/index?sid=7" opens roadshow 7.
            val eventId = it.queries.getInt("sid")
            openRoadshow(it.context, eventId)
        }

        runTest()
    }

    /**
     * The date argument is multiplied by 1000 before it goes into the bundle, so 60 becomes 60000.
     * A null date uses the current time in milliseconds instead.
     */
    fun openCalendar(context: Context, date: Long?) {
        val data = if (date != null) {
            date * 1000
        } else {
            System.currentTimeMillis()
        }
        RouteHostActivity.routeToNavigate(
            context,
            R.id.action_global_calendar_road_show,
            TotalMetingFragment.getBundle(data)
        )
    }

    /**
     * This opens the same identity-selection intent as showCertification.
     */
    private fun openVerifiedSubmit(context: Context) {
        startActivity(context, SelectIdentityActivity.getCallIntent(context, false))
    }

    private fun openVerifiedResult(context: Context) {
        startActivity(context, Intent(context, AuthResultActivity::class.java))
    }

    /**
     * A null cid does nothing; otherwise the company detail activity opens for that id.
     */
    fun openCompany(context: Context, cid: Int?) {
        cid?.let {
            val intent = CompanyDetailV2Activity.getCallIntent(context, it)
            startActivity(context, intent)
        }
    }


    private fun openQADetail(
        context: Context,
        questionId: Int,
        commentId: Int?,
        needReply: Boolean?,
        replyName: String?,
    ) {
        startActivity(
            context,
            QADetailActivity.getCallIntent(
                context,
                questionId,
                commentId,
                needReply,
                replyName
            )
        )
    }

    fun openRoadshow(
        context: Context,
        rid: Int
    ) {
        // The video activity starts only when GuruUserService.isLogin(true, context) returns true;
        // otherwise no intent is sent from here.
        if (GuruUserService.isLogin(true, context)) {
            val intent = RoadShowVideoActivity.getCallIntent(context, rid)
            startActivity(context, intent)
        }
    }

    /**
     * Callable with a nullable context; with no arguments after it, this opens the ALL list with
     * no date.
     */
    fun routeToRoadShowCenter(
        context: Context?,
        type: RoadShowListFragment.PageType = RoadShowListFragment.PageType.ALL,
        date: Long? = null,
    ) {
        if (context == null) {
            return
        }
        val (destinationId, args) = RoadShowListFragment.navInfo(type, date)
        RouteHostActivity.routeToNavigate(context, destinationId, args)
    }

    private fun openContacts(context: Context) {
        // A user who is not logged in is sent to number-auth login, and the contacts screen is not
        // opened.
        if (!MyApplication.getInst().hasLogin) {
            openNumberAuthLogin(context)
            return
        }
        val contactIntent = Intent(context, ContactActivity::class.java)
        contactIntent.putExtra("FLAG", 1)
        startActivity(context, contactIntent)
    }

    /**
     * Opens the company list; the search variant below differs only by isSearchMode = true.
     */
    fun openCompanyList(
        context: Context
    ) {
        val intent = SearchActivity.getCallIntent(context, SearchActivity.Type.COMPANY)
        startActivity(context, intent)
    }

    fun openInstitutionList(
        context: Context
    ) {
        val intent = SearchActivity.getCallIntent(context, SearchActivity.Type.Institution)
        startActivity(context, intent)
    }


    fun openCompanySearch(context: Context) {
        val intent =
            SearchActivity.getCallIntent(context, SearchActivity.Type.COMPANY, isSearchMode = true)
        startActivity(context, intent)
    }

    fun openInstitutionSearch(context: Context) {
        val intent =
            SearchActivity.getCallIntent(context, SearchActivity.Type.Institution, isSearchMode = true)
        startActivity(context, intent)
    }


    /**
     * An authStatus of 1, 2 or 3 shows the result page. Any other value, including one that is not
     * set, shows the certification entry.
     */
    fun showCertificationIfNeeded(context: Context) {
        val authStatus = MyApplication.getInst().user.authStatus
        if (listOf(1, 2, 3).contains(authStatus)) {
            // 认证状态为 1、2、3 时显示认证结果页面
            showCertificateResult(context)
        } else {
            showCertification(context)
        }
    }
    /**
     * 显示认证申请入口
     */
    fun showCertification(context: Context) {
        startActivity(context, SelectIdentityActivity.getCallIntent(context, false))
    }

    /**
     * 显示认证结果页面
     */
    fun showCertificateResult(context: Context) {
        startActivity(context, Intent(context, AuthResultActivity::class.java))
    }

    /**
     * Every activity launch in this object goes through here so that launches from the application
     * context get a new task.
     */
    private fun startActivity(context: Context, intent: Intent) {
        if (context == MyApplication.getInst()) {
            // This assigns the flags instead of adding to them, so any flags already set on the
            // intent are replaced.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK// 从 Application 启动 Activity 需要新任务栈
        }
        context.startActivity(intent)
    }

    /**
     * Returns -1 for any string that does not parse: "7" gives 7 and "12a" gives -1. An input of
     * "-1" therefore looks the same as a failure.
     */
    fun toInt(data: String): Int {
        return try {
            data.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * A null context is ignored; otherwise LoginActivity starts through startActivity, so the
     * application context also works.
     */
    fun openLogin(context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent(context, LoginActivity::class.java)
        startActivity(context, intent)
    }


    fun openNumberAuthLogin(context: Context?){
        if(context == null){
            return
        }
        // This is the login route used by the gates in this object, in place of openLogin.
        NumberAuthManager.launch(context)
    }

    /**
     * 如果当前没有登录，需要去登录，否则如果不是上市公司，需要提示用户去认证
     * @param functionName run 对应的功能的名字
     */
    fun requireIsCompany(
        context: Context,
        functionName: String,
        run: () -> Unit
    ) {
        // 如果当前没有登录,需要去登录
        if (!MyApplication.getInst().hasLogin) {
            openNumberAuthLogin(context)
            return
        }
        // 如果不是上市公司，需要提示用户去认证
        if (MyApplication.getInst().user.identity != "company") {
            // The dialog needs a FragmentActivity. With any other context, such as the
            // application, the method returns without a dialog and without calling run.
            val activity = context as? FragmentActivity ?: return
            // The content string is formatted with the listed-company label and then functionName,
            // in that order, into the no_permission_content template.
            val dialog = TextViewDialog(
                context = activity,
                title = activity.getString(R.string.no_permission_title),
                content = String.format(
                    activity.getString(R.string.no_permission_content),
                    activity.getString(R.string.listed_company),
                    functionName
                ),
                onConfirm = { isConfirmed ->
                    if (isConfirmed) {
                        // Confirming hands off to showCertificationIfNeeded, which picks the
                        // result page or the submission page from authStatus.
                        showCertificationIfNeeded(activity)
                    }
                },
            )
            dialog.apply {
                // A non-cancelable dialog closes only through its buttons, so back or an outside
                // tap cannot dismiss it.
                setCancelable(false)
                negativeButtonText = activity.getString(R.string.cancel)
                positiveButtonText = activity.getString(R.string.go_auth)
            }.show()
            return
        }
        // This line is reached only when the user is logged in and the identity is "company".
        run()
    }

    private fun runTest() {
    }


    private fun testLog(it: Result) {
    }
}
