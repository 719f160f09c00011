/*
 * Hosts one fragment chosen at runtime from intent extras. The companion builds the intent from a
 * class name and an argument bundle. onCreate turns the name back into a class, creates an
 * instance with no constructor arguments and shows it in the container, unless the fragment
 * manager has already restored one there. fragment keeps a weak reference to whichever instance is
 * shown.
 */
package com.callenia.android.guruuicomponent.toolbar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.guruuicomponent.library.R
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/**
 * Hosts the fragment whose class name and arguments are passed in the intent extras.
 */
class FragmentNavigableActivity : FragmentActivity() {

    /**
     * Null when the intent has no name extra or the class cannot be loaded; the failure is logged
     * as a warning, with its throwable, under tag CatchAll.
     */
    private val fragmentClass by lazy {
        this
            .intent?.getStringExtra(FRAGMENT_NAME)
            ?.let {
                val mode = CatchAllLogMode.FULL
                try {
                    Class.forName(it).kotlin
                } catch (e: Throwable) {
                    when (mode) {
                        CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                        CatchAllLogMode.SIMPLE -> {
                            val message = e.message?.takeIf { m -> m.isNotBlank() } ?: "unknown error"
                            Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                        }
                        CatchAllLogMode.NONE -> Unit
                    }
                    null
                }
            }
    }

    var fragment: WeakReference<Fragment>? = null

    companion object {
        const val FRAGMENT_NAME = "FRAGMENT_NAME"
        const val FRAGMENT_ARGUMENTS = "FRAGMENT_ARGUMENTS"

        fun <T : Fragment> getCallIntent(context: Context, fragment: KClass<T>, arguments: Bundle? = null) =
            Intent(context, FragmentNavigableActivity::class.java).apply {
                // The class travels as its name string, which fragmentClass turns back into a
                // class with Class.forName.
                putExtra(FRAGMENT_NAME, fragment.java.name)
                putExtra(FRAGMENT_ARGUMENTS, arguments)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_fragment_navigable)

        (fragmentClass?.createInstance() as? Fragment)
            ?.also {
                // A fresh instance is created on every onCreate, but it is only shown when nothing
                // was restored.
                it.arguments = intent?.getBundleExtra(FRAGMENT_ARGUMENTS)
                // After recreation the fragment manager has already put the old fragment back in
                // the container, so reusing it avoids a second copy on top.
                val restored = supportFragmentManager.findFragmentById(R.id.container)
                fragment = WeakReference(restored ?: it)
                if (restored == null) {
                    supportFragmentManager.beginTransaction().run {
                        replace(R.id.container, it)
                        // Lets the commit go through even after state was saved, at the risk of
                        // this change being lost on a later restore.
                        commitAllowingStateLoss()
                    }
                }
            }
    }
}
