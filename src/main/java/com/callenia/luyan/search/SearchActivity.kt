/*
 * Shows a list of companies or institutions, searches it and, in pick mode, lets the user pick
 * entries for an invite. The activity runs in one of two modes. List mode loads data at once and
 * has a placeholder bar that opens a second instance in search mode. Search mode puts an editable
 * bar in the toolbar and sends typed text through a debounced Rx stream to SearchViewModel. Picks
 * live in static sets on SearchViewModel's companion, shared by both instances. Each instance
 * clears its own sets on finish, and onResume redraws the counter from them.
 */
package com.callenia.luyan.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurunetwork.roadshowapi.model.Company
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.gurukit.utils.showSoftInput
import com.callenia.luyan.R
import com.callenia.luyan.databinding.ActivitySearchBinding
import com.callenia.luyan.search.SearchViewModel.Companion.alsoPickedIDs
import com.callenia.luyan.search.SearchViewModel.Companion.currentCancelIDs
import com.callenia.luyan.search.SearchViewModel.Companion.currentPickedIDs
import com.callenia.luyan.search.SearchViewModel.Companion.pickedIDs
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.router.PageRouter
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

class SearchActivity : AppCompatActivity() {
    /**
     * Chooses which kind of entity is listed and supplies the toolbar title and the search hint
     * for that kind.
     */
    enum class Type {
        COMPANY,
        Institution;

        val listname: String
            get() = when (this) {
                COMPANY -> "上市公司列表"
                Institution -> "机构列表"
            }

        val searchPlaceholder: String
            get() = when (this) {
                COMPANY -> "请输入上市公司名称或代码"
                Institution -> "请输入机构名称"
            }
    }

    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Keeps the activity flag and the view model flag in step. The first call in onCreate comes
     * before setContentView, so prepareToolbar stops at its toolbar lookup and only the flags take
     * effect.
     */
    private fun setSearchMode(value: Boolean) {
        isSearchMode = value
        prepareToolbar()
        viewModel.isSearchMode = value
    }

    private var isSearchMode = false
    private var isPickMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // A missing or wrong-typed extra leaves the default COMPANY.
        type = intent?.getSerializableExtra(TYPE) as? Type ?: type
        setSearchMode(intent?.getBooleanExtra(IS_SEARCHING_MODE, false) ?: false)
        isPickMode = intent?.getBooleanExtra(IS_PICK_MODE, false) ?: false

        // getIntExtra returns -1 when no id was passed, as with the placeholder's own launch. The
        // shared SearchViewModel.roadshowID then keeps the value an earlier instance set.
        intent?.getIntExtra(ROADSHOW_ID, -1)?.let {
            if (it != -1) {
                SearchViewModel.roadshowID = it
            }
        }

        binding.lifecycleOwner = this
        viewModel.type = type
        viewModel.isSearchMode = isSearchMode
        viewModel.isPickMode = isPickMode

        setContentView(binding.root)
        initToolbar()
        prepareToolbar()
        prepareUI()
        prepareObserves()
        prepareActions()
        loadInitialData()
        if (isSearchMode) {
            toSearchMode()
        }
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshInvite()
    }

    /**
     * In pick mode, drops this instance's unconfirmed picks before closing. Search mode owns
     * currentPickedIDs and currentCancelIDs, and list mode owns alsoPickedIDs. pickedIDs is not
     * cleared here.
     */
    override fun finish() {
        if (isPickMode) {
            if (isSearchMode) {
                currentPickedIDs.clear()
                currentCancelIDs.clear()
            } else {
                alsoPickedIDs.clear()
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        queryObserver.unsubscribeOn(AndroidSchedulers.mainThread())
        // Ends the debounced query stream so a pending search cannot reach the view model after
        // the activity is gone.
        querySubscription?.unsubscribe()
        querySubscription = null
        super.onDestroy()
    }

    /**
     * view
     */
    private val binding: ActivitySearchBinding by lazy {
        // Inflated with no parent, then attached through setContentView(binding.root) in onCreate.
        DataBindingUtil.inflate<ActivitySearchBinding>(layoutInflater, R.layout.activity_search, null, false)
    }

    private var searchBar: View? = null
    private fun initToolbar() {
        StatusViewUtil.initStatusView(this)

        val toolbar = findViewById<StdToolBar>(R.id.tool_bar) ?: return
        // Uses the toolbar only for layout params and does not attach the bar. prepareToolbar
        // installs it as the toolbar's center content in search mode only.
        searchBar = layoutInflater.inflate(R.layout.layout_search_bar, toolbar, false)
        binding.placeholderSearchBar.findViewById<EditText>(R.id.edit_text)?.apply {
            // Not focusable, so a tap reaches the click listener that opens search mode instead of
            // raising the keyboard.
            isFocusable = false
        }
    }

    private fun prepareToolbar() {
        val toolbar = findViewById<StdToolBar>(R.id.tool_bar) ?: return
        val searchBar = searchBar ?: return
        val editText = searchBar.findViewById<EditText>(R.id.edit_text) ?: return
        editText.hint = type.searchPlaceholder
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including the setText("") in toSearchMode, goes into the query
                // stream. That stream debounces it before searching.
                queryObserver.onNext(s?.toString())
            }
        })
        editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // IME_NULL covers a hardware Enter key as well as the keyboard's search action.
                // Both search at once and skip the debounce.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_NULL -> {
                    // Skips key events other than ACTION_DOWN, so a hardware Enter, which also
                    // sends ACTION_UP, searches once. A null event from the keyboard action key
                    // searches too. Returning false leaves the event to default handling.
                    if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                        return@setOnEditorActionListener false
                    }
                    search(v.text.toString().trim())
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        // The placeholder bar and the left button show only in list mode. The center area and the
        // right cancel button show only in search mode.
        binding.placeholderSearchBarContainer.visibility = (!isSearchMode).getVisibility()
        toolbar.widgets.leftButton1.view.visibility = (!isSearchMode).getVisibility()
        toolbar.widgets.centerArea.view.visibility = (isSearchMode).getVisibility()
        toolbar.widgets.rightButton1.view.visibility =
            isSearchMode.getVisibility()
        if (isSearchMode) {
            toolbar.centerAreaContent = searchBar
            toolbar.setTitle("")
            toolbar.widgets.rightButton1.setText("取消").setOnClickListener {
                onBackPressed()
            }
        } else {
            toolbar.setTitle(type.listname)
            toolbar.widgets.leftButton1?.apply {
                // Pick mode shows a back arrow and plain list mode shows a text button. Both close
                // the page.
                if (isPickMode) {
                    setIcon(R.drawable.icon_arrow_left)
                    iconColor = ContextCompat.getColor(this@SearchActivity, R.color.color_333333)
                } else {
                    setText("取消")
                }
                setOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    private fun prepareActions() {
        // throttleWithTimeout emits a value only after one second with no newer text.
        // distinctUntilChanged then drops a query equal to the last one sent. For example, typing
        // "a" then "ab" within a second, then pausing, gives one search for "ab".
        querySubscription = queryObserver.throttleWithTimeout(1, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                search(it!!)
            }

        binding.placeholderSearchBarContainer.setOnClickListener {
            // Starts a new instance in search mode with the same type and pick mode and no
            // roadshow id. The picks are shared through the static sets.
            startActivity(getCallIntent(this, type, true, isPickMode))
        }
        binding.placeholderSearchBar.findViewById<EditText>(R.id.edit_text)
            ?.setOnClickListener {
                startActivity(getCallIntent(this, type, true, isPickMode))
            }
        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            Log.d("setOnItemClickListener", "$adapter $view $position")
            (adapter.data.getOrNull(position) as? SearchViewModel.Container) ?: return@setOnItemClickListener
            // Only company rows open a detail page. Institution rows ignore taps.
            when (type) {
                Type.COMPANY -> {
                    val container = adapter.data.getOrNull(position) as? SearchViewModel.Container
                        ?: return@setOnItemClickListener
                    val company = (container.value as? Company) ?: return@setOnItemClickListener
                    val id = company.id ?: return@setOnItemClickListener
                    PageRouter.openCompany(this, id)
                }
                Type.Institution -> return@setOnItemClickListener
            }
        }
        binding.confirm.setOnClickListener {
            // On success the view model fires submitSuccess, and prepareObserves then finishes the
            // activity.
            viewModel.pickConfirm()
        }
    }

    private fun prepareUI() {
        binding.recyclerView.apply {
            adapter = viewModel.adapter
            // Paging is driven by the adapter's load-more callback on this RecyclerView.
            viewModel.adapter.setOnLoadMoreListener({ viewModel.loadMore() }, this)
        }
        // The invite bar with the counter and confirm button exists only in pick mode. Its label
        // depends on whether this is the search instance or the list instance.
        binding.inviteBar.visibility = isPickMode.getVisibility()
        if (isPickMode) {
            if (isSearchMode) {
                binding.confirm.text = "确定"
            } else {
                binding.confirm.text = "发送邀请"
            }
        }
        binding.recyclerView.addItemDecoration(
            VerticalDivider(
                resources.getColor(R.color.color_e8e8e8),
                DisplayUtil.dip2px(0.5F).toInt(),
                DisplayUtil.dip2px(16),
                0
            )
        )
        binding.layoutSearchPlaceholder.findViewById<View>(R.id.institution_invite)?.visibility =
            (isPickMode).getVisibility()
        binding.placeholderSearchBar.findViewById<EditText>(R.id.edit_text)?.hint =
            type.searchPlaceholder
    }

    private fun prepareObserves() {
        // A change in the invite count redraws the counter and the confirm button.
        viewModel.inviteCountLiveData.observe(this, Observer {
            refreshInvite()
        })
        viewModel.submitSuccess.observe(this, Observer {
            finish()
        })
        viewModel.placeholderVisible.observe(this, Observer {
            binding.layoutSearchPlaceholder.visibility = it.getVisibility()
        })
    }

    private fun refreshInvite() {
        // Redraws rows so their picked state follows the shared sets.
        viewModel.adapter.notifyDataSetChanged()

        // The prefix before the count is four characters, so the span starts at index 4 and covers
        // only the digits. With 12 picks it spans indices 4 to 6.
        val spannable = SpannableString.valueOf("已选 (${pickedIDs.size})").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#3764e6")),
                4,
                4 + pickedIDs.size.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.invitedTip.text = spannable
        // Confirm is enabled when this instance has something to submit. In search mode that is
        // any pick or cancel made during this search. In list mode it is any pick not yet sent.
        val shouldConfirm = if (isSearchMode) {
            currentPickedIDs.isNotEmpty() || currentCancelIDs.isNotEmpty()
        } else {
            alsoPickedIDs.isNotEmpty()
        }
        binding.confirm.background = if (isSearchMode) {
            ContextCompat.getDrawable(
                this,
                if (currentPickedIDs.isEmpty() && currentCancelIDs.isEmpty()) R.drawable.bg_8_eeeeee else R.drawable.bg_8_376ff4
            )
        } else {
            ContextCompat.getDrawable(
                this,
                if (alsoPickedIDs.isEmpty()) R.drawable.bg_8_eeeeee else R.drawable.bg_8_376ff4
            )
        }
        // Active drawable when there is something to confirm, grey otherwise.
        binding.confirm.background = ContextCompat.getDrawable(
            this,
            if (shouldConfirm) R.drawable.bg_8_376ff4 else R.drawable.bg_8_eeeeee
        )
        binding.confirm.setTextColor(
            ContextCompat.getColor(
                this,
                if (shouldConfirm) R.color.color_white_ffffffff else R.color.color_999999
            )
        )
    }

    /**
     * params
     */
    private var type: Type = Type.COMPANY

    /**
     * other
     */
    private val queryObserver =
        PublishSubject.create<String?>()
    /**
     * Held so onDestroy can stop the debounced search stream.
     */
    private var querySubscription: Subscription? = null

    private fun search(keyword: String) {
        // A new keyword replaces the current results; paging continues through loadMore.
        viewModel.loadNewData(keyword)
    }

    private fun toSearchMode() {
        searchBar?.findViewById<EditText>(R.id.edit_text)?.apply {
            // Clearing the text fires the text watcher, so an empty query enters the stream and,
            // after the one-second wait, reaches loadNewData("").
            setText("")
            // Focuses the field and asks for the keyboard, as gurukit's View.showSoftInput does.
            showSoftInput()
        }
    }

    private fun hideKeyboard() {
        // Does nothing when no view has focus, because there is no window token to hide the
        // keyboard from.
        currentFocus?.let {
            it.windowToken?.let { iBinder ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                    hideSoftInputFromWindow(
                        iBinder,
                        0
                    )
                }
            }
        }
    }

    /**
     * others
     */
    private fun loadInitialData() {
        // Search mode loads nothing until the user types or submits a query.
        if (isSearchMode) {
            return
        }
        viewModel.loadNewData()
    }

    companion object {
        private const val TYPE = "TYPE"
        private const val ROADSHOW_ID = "ROADSHOW_ID"
        private const val IS_SEARCHING_MODE = "IS_SEARCHING_MODE"
        private const val IS_PICK_MODE = "IS_PICK_MODE"
        /**
         * Builds the launch intent. isSearchMode picks the toolbar search bar over the list view.
         * isPickMode adds the invite bar and confirm flow. roadshowID, when given, sets the shared
         * id used by the view model.
         */
        fun getCallIntent(
            context: Context,
            type: Type,
            isSearchMode: Boolean = false,
            isPickMode: Boolean = false,
            roadshowID: Int? = null
        ): Intent {
            val i = Intent(context, SearchActivity::class.java)
            i.putExtra(TYPE, type)
            i.putExtra(IS_SEARCHING_MODE, isSearchMode)
            i.putExtra(IS_PICK_MODE, isPickMode)
            i.putExtra(ROADSHOW_ID, roadshowID)
            return i
        }
    }
}
