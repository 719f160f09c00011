/*
 * Runs a permission request on a screen of its own and reports the outcome as an activity result.
 * Callers start it through the contrast contract or through getCallContract. Both pack a
 * PermissionGroup's flags and string resource ids into intent extras under the same keys. onCreate
 * rebuilds the group from those extras, shows its explanation texts, then passes the flags to
 * requestPermission. Only a grant sets RESULT_OK, so both contracts read every other ending as
 * false.
 */
package com.callenia.android.gurukit.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.baseextensions.convenience.CompactActivityResultContract
import com.callenia.android.baseextensions.convenience.generateActivityResultContract
import com.callenia.android.gurukit.databinding.ActivityRequestPermissionBinding
import com.callenia.android.gurukit.utils.permission.requester.requestPermission

class RequestPermissionActivity : AppCompatActivity() {

    companion object {
        /**
         * Both contracts write these keys and the permissionGroup property reads them, so a
         * renamed key must change on both sides.
         */
        private const val KEY_PERMISSION_GROUP = "permission_group"
        private const val KEY_TIP_TITLE_RES_ID = "tip_title_res_id"
        private const val KEY_TIP_RES_ID = "res_id"
        private const val KEY_EXPLAIN_TITLE_RES_ID = "explain_title_res_id"
        private const val KEY_EXPLAIN_RES_ID = "explain_res_id"

        val contrast: ActivityResultContract<PermissionGroup, Boolean> =
            object : ActivityResultContract<PermissionGroup, Boolean>() {
                override fun createIntent(context: Context, input: PermissionGroup): Intent =
                    Intent(context, RequestPermissionActivity::class.java).apply {
                        // Flags are stored as a String array because the reading side uses
                        // getStringArrayExtra.
                        putExtra(KEY_PERMISSION_GROUP, input.flags.toTypedArray())
                        putExtra(KEY_TIP_TITLE_RES_ID, input.tipTitleResId)
                        putExtra(KEY_TIP_RES_ID, input.tipsResId)
                        putExtra(KEY_EXPLAIN_TITLE_RES_ID, input.explainTitleResId)
                        putExtra(KEY_EXPLAIN_RES_ID, input.explainResId)
                    }

                // Only RESULT_OK maps to true, and the returned intent is ignored.
                // RESULT_CANCELED, or a finish with no result set, gives false.
                override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                    resultCode == Activity.RESULT_OK
            }

        @Suppress("OPT_IN_USAGE")
        fun getCallContract(
            context: Context,
            input: PermissionGroup
        ): CompactActivityResultContract<Boolean> {
            val intent = Intent(context, RequestPermissionActivity::class.java).apply {
                putExtra(KEY_PERMISSION_GROUP, input.flags.toTypedArray())
                putExtra(KEY_TIP_TITLE_RES_ID, input.tipTitleResId)
                putExtra(KEY_TIP_RES_ID, input.tipsResId)
                putExtra(KEY_EXPLAIN_TITLE_RES_ID, input.explainTitleResId)
                putExtra(KEY_EXPLAIN_RES_ID, input.explainResId)
            }
            // Puts the same extras as contrast into the intent, then returns a contract bound to
            // this context. It maps the result code the same way and ignores the second lambda
            // argument.
            return context.generateActivityResultContract(intent) { resultCode, _ ->
                resultCode == Activity.RESULT_OK
            }
        }
    }

    /**
     * Built lazily, so the extras are decoded only after onCreate has checked that the flags array
     * exists. A missing resource id falls back to 0.
     */
    private val permissionGroup: PermissionGroup by lazy {
        val flags = intent.getStringArrayExtra(KEY_PERMISSION_GROUP) ?: emptyArray()
        val titleResId = intent.getIntExtra(KEY_TIP_TITLE_RES_ID, 0)
        val tipResId = intent.getIntExtra(KEY_TIP_RES_ID, 0)
        val explainTitleResId = intent.getIntExtra(KEY_EXPLAIN_TITLE_RES_ID, 0)
        val explainResId = intent.getIntExtra(KEY_EXPLAIN_RES_ID, 0)
        PermissionGroup.build(
            arrayOf(*flags),
            tipsResId = tipResId,
            explainTitleResId = explainTitleResId,
            explainResId = explainResId,
            tipTitleResId = titleResId
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val binding = ActivityRequestPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no flags extra there is nothing to request, so the screen closes before any text is
        // looked up. No result is set, which the contracts read as false.
        if (intent == null || intent.getStringArrayExtra(KEY_PERMISSION_GROUP) == null) {
            finish()
            return
        }

        binding.tvTitle.text = getString(permissionGroup.explainTitleResId)
        binding.tvContent.text = getString(permissionGroup.explainResId)

        // The trailing lambda is onDenied, so the rationale case and a closed never-ask-again tip
        // both end the screen with RESULT_CANCELED.
        requestPermissionGroup(permissionGroup, {
            setResult(Activity.RESULT_OK)
            finish()
        }) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    fun requestPermissionGroup(
        permissionGroup: PermissionGroup,
        onGrant: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        // onBeforeRequesting calls proceed at once. The rationale case reports denial without
        // asking again, and only the never-ask-again case shows the group's tip texts.
        requestPermission(
            permissions = *permissionGroup.flags.toTypedArray(),
            onBeforeRequesting = {
                it.proceed()
            },
            onShowRequestPermissionRationale = {
                onDenied?.invoke()
            },
            onNeverAskAgain = {
                showTipsWhenDeniedV2(
                    activity = this,
                    title = getString(permissionGroup.tipTitleResId),
                    content = getString(permissionGroup.tipsResId),
                ) {
                    // The tip callback dismisses its dialog before reporting denial, so the dialog
                    // is already closed when onDenied finishes the activity.
                    it.dismiss()
                    onDenied?.invoke()
                }
            }, onGrant = onGrant
        ).launch()

    }
}
