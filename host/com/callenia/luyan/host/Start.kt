package com.callenia.luyan.host

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The start: runs the app in its host, Robolectric. It launches the manifest's launcher activity,
 * or the activity that `start.sh` names (with its extras; steps given before it are carried out from the
 * launcher first, and the activity is then opened above), carries out the steps given in order
 * (`click:TEXT_OR_ID` in the top screen, its dialog or a shown pop-up, `type:ID=TEXT`, `action:ID`: the
 * keyboard's action key in a field, `back`, `wait:MS`, `allow`: the user allows the permissions the
 * top screen asks for, `grant:PERMISSION`: the user grants it in the system's settings), and after each step prints the top activity's class and the texts it shows
 * and writes target/start/NN.png. As the system does, it stops a screen that another covers, resumes
 * it when the one above finishes, hands it that one's result and keeps the top screen in the task list.
 * The backend stand-in is started first, with the data file given by `--data` (default
 * build/backend-data.json), then the manifest's content providers are created. A picture given by
 * `--camera` is what the camera (a device) takes: it is put in the app's cache folder `camera`,
 * where the camera stand-in finds it, and the system camera's answer to the app's take-picture request.
 * Run by build/start.sh, which writes its arguments to target/start/args.txt.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    private val out = File("target/start").apply { mkdirs() }
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private var camera: File? = null
    private val services = HashMap<String, ServiceController<out Service>>()

    @Test
    fun start() {
        val args = File(out, "args.txt").takeIf { it.exists() }?.readLines()?.filter { it.isNotBlank() } ?: emptyList()
        // The backend stand-in first, on the port of the app's server setting, with the data file.
        val data = File(args.firstOrNull { it.startsWith("data=") }?.substringAfter("=") ?: "build/backend-data.json")
        val backend = Backend(Backend.appPort(), data).start()
        // The app's Application assigns this at start-up; until it is in the build the host does.
        if (ContextProvider.context == null) ContextProvider.context = app
        // The manifest's content providers, which the system creates as the process starts (here
        // after the Application, which the host has already made).
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        camera = args.firstOrNull { it.startsWith("camera=") }?.let { picture -> File(picture.substringAfter("=")) }
        camera?.let { file ->
            file.copyTo(File(File(app.cacheDir, "camera").apply { mkdirs() }, file.name), overwrite = true)
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        val activity = args.indexOfFirst { it.startsWith("activity=") }
        val intent = if (activity >= 0) Intent().setClassName(app, args[activity].substringAfter("=")) else launcher
        args.filter { it.startsWith("extra=") }.forEach { putExtra(intent, it.substringAfter("=")) }
        // Steps given before the activity (a sign-in, say) are carried out from the launcher first.
        val first = args.take(maxOf(activity, 0))
        var n = 0
        fun open(screen: Intent) { launch(screen); report(n++, "start ${screen.component?.className}") }
        fun steps(given: List<String>) = given.filter { it.startsWith("step=") }.map { it.substringAfter("=") }
            .forEach { step -> perform(step); report(n++, step) }
        if (first.any { it.startsWith("step=") }) {
            open(launcher)
            steps(first)
        }
        open(intent)
        steps(args.drop(maxOf(activity, 0)))
        backend.stop()
    }

    private fun putExtra(intent: Intent, spec: String) {
        val (key, value) = spec.substringBefore("=") to spec.substringAfter("=")
        when (key.substringAfter(":", "string")) {
            "int" -> intent.putExtra(key.substringBefore(":"), value.toInt())
            "long" -> intent.putExtra(key.substringBefore(":"), value.toLong())
            "bool" -> intent.putExtra(key.substringBefore(":"), value.toBoolean())
            "id" -> intent.putExtra(key.substringBefore(":"), RuntimeEnvironment.getApplication().resources.getIdentifier(value, "id", "com.callenia.luyan"))
            else -> intent.putExtra(key.substringBefore(":"), value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = intent.component }))
        settle(200)
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /** The top screen's shown dialog (one of a screen below stays behind the top screen). */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && owner(it.context) in listOf(null, top()) }

    private fun owner(context: android.content.Context?): Activity? =
        context as? Activity ?: (context as? android.content.ContextWrapper)?.let { owner(it.baseContext) }

    private fun perform(step: String) {
        val verb = step.substringBefore(":")
        val arg = step.substringAfter(":", "")
        when (verb) {
            "click" -> {
                val view = find(arg) ?: error("no view shows '$arg'")
                var target: View? = view
                while (target != null && !target.isClickable && target.parent !is AdapterView<*>) target = target.parent as? View
                val list = target?.parent as? AdapterView<*>
                if (list != null) list.performItemClick(target, list.getPositionForView(target), 0)
                // A disabled view takes the touch and does nothing, as on a device.
                else if ((target ?: view).isEnabled) (target ?: view).performClick()
            }
            // The field takes focus, as the user's tap gives it, then the text; a field that takes its entry
            // when left (a picker wheel's) takes it when another field is typed into or at `action:`.
            "type" -> (find(arg.substringBefore("=")) as? EditText ?: error("no text field '${arg.substringBefore("=")}'"))
                .apply { requestFocus() }.setText(arg.substringAfter("="))
            "action" -> (find(arg) as? EditText ?: error("no text field '$arg'")).let { field ->
                val action = field.imeOptions and EditorInfo.IME_MASK_ACTION
                field.onEditorAction(if (action == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else action)
            }
            "back" -> dialog()?.takeIf { it.isShowing }?.onBackPressed() ?: top()?.onBackPressed()
            "wait" -> settle(arg.toLong())
            "allow" -> top()?.let { a -> shadowOf(a).lastRequestedPermission?.let { asked ->
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            } }
            // A permission the app never asks for, granted as the user does in the system's settings.
            "grant" -> shadowOf(app).grantPermissions(arg)
            else -> error("unknown step '$step'")
        }
        settle(200)
    }

    /** Lets [ms] of time pass on the main looper and in real time, then follows started and finished activities. */
    private fun settle(ms: Long) {
        var left = ms
        do {
            val slice = minOf(left, 50)
            Thread.sleep(slice)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
            left -= slice
            while (stack.isNotEmpty() && top()!!.isFinishing) {
                val done = stack.removeAt(stack.size - 1).pause().stop().destroy().get()
                top()?.let { runCatching { shadowOf(it).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) } }
                stack.lastOrNull()?.restart()?.resume()
            }
            val next = shadowOf(app).nextStartedActivity ?: stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            if (next?.action == MediaStore.ACTION_IMAGE_CAPTURE && camera != null) takePicture(next)
            else if (next?.component != null && runCatching { Class.forName(next.component!!.className) }.isSuccess) launch(next)
            else if (next != null) println("asks the system: ${next.action} ${next.data ?: ""} ${next.type ?: ""}")
            // The app's started services run as the system runs them; a stopped one is destroyed.
            shadowOf(app).nextStartedService?.takeIf { it.component != null }?.let { start ->
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(start.component!!.className) as Class<Service>
                services.getOrPut(cls.name) { Robolectric.buildService(cls, start).create() }.withIntent(start).startCommand(0, 1)
            }
            shadowOf(app).nextStoppedService?.let { services.remove(it.component?.className)?.destroy() }
        } while (left > 0)
    }

    /** The system camera takes the `--camera` picture into the file the app hands it and reports it taken. */
    private fun takePicture(request: Intent) {
        val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java) ?: return
        app.contentResolver.openOutputStream(output)!!.use { camera!!.inputStream().use { picture -> picture.copyTo(it) } }
        shadowOf(top()!!).receiveResult(request, Activity.RESULT_OK, null)
    }

    private fun roots(): List<View> = popups() + listOfNotNull(dialog()?.window?.decorView, top()?.window?.decorView)

    /** The shown pop-up windows (panels over a screen), the newest first. */
    private fun popups(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        .filter { v -> v.isShown && (v.layoutParams as? WindowManager.LayoutParams)?.type in
            WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
        .reversed()

    /** The view that shows [key] or has it as id; `KEY#N` is the Nth of them (a picker's wheels share one id). */
    private fun find(key: String): View? {
        val nth = Regex("(.+)#(\\d+)").matchEntire(key)?.groupValues
        val name = nth?.get(1) ?: key
        val id = name.removePrefix("@").removePrefix("id/")
        return roots().asSequence().flatMap(::walk).filter { v ->
            (v is TextView && (v.text?.toString() == name || v.hint?.toString() == name)) ||
                (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == id)
        }.elementAtOrNull((nth?.get(2)?.toInt() ?: 1) - 1)
    }

    private fun walk(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    private fun report(n: Int, step: String) {
        val activity = top()
        println("== step $n: $step")
        println("activity: ${activity?.javaClass?.name ?: "(none)"}")
        dialog()?.let { println("dialog: ${it.javaClass.name}") }
        val texts = roots().flatMap { root -> walk(root).filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) } }
        println("texts: ${texts.joinToString(" | ")}")
        val root = activity?.window?.decorView ?: return
        val w = 720
        val h = 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        draw(root, canvas, w, h)
        dialog()?.window?.decorView?.let { d ->
            canvas.drawColor(0x66000000)
            draw(d, canvas, w, h)
        }
        popups().reversed().forEach { p ->
            val at = p.layoutParams as WindowManager.LayoutParams
            canvas.save()
            canvas.translate(at.x.coerceIn(0, (w - p.width).coerceAtLeast(0)).toFloat(), at.y.coerceIn(0, (h - p.height).coerceAtLeast(0)).toFloat())
            p.draw(canvas)
            canvas.restore()
        }
        val file = File(out, "%02d.png".format(n))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }

    private fun draw(view: View, canvas: Canvas, w: Int, h: Int) {
        if (view.width == 0 || view.height == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        canvas.save()
        canvas.translate(((w - view.width) / 2).toFloat(), ((h - view.height) / 2).coerceAtLeast(0).toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
