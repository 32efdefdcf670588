// Stand-in for the Android host's launcher: under Robolectric, Android creates App from the
// manifest; this opens the launcher activity (or -Dstart.activity, with -Dstart.extras=k=v,k=v),
// follows the screens it opens, then prints the visible texts of the last one and writes a PNG of
// its window to target/start.png. The stub server runs on 127.0.0.1 meanwhile.
// Run: mvn -q test -Dtest=StartApp [-Dstart.activity=ui.SignInActivity] [-Dstart.extras=k=v]
package stub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start()
        try {
            val name = System.getProperty("start.activity", "ui.SplashActivity")
            val intent = Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(if (name.startsWith("com.")) name else "com.teltatro.chamkasupplier.$name"))
            System.getProperty("start.extras", "").split(",").filter { it.contains("=") }.forEach {
                intent.putExtra(it.substringBefore("="), it.substringAfter("="))
            }
            val activity = open(intent)
            println("Screen: ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("  $it") }
            val out = File(System.getProperty("start.png", "target/start.png"))
            screenshot(activity, out)
            println("PNG: ${out.path}")
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Opens [intent], then each activity that the shown one starts, as Android would. */
        @JvmStatic
        fun open(intent: Intent, maxScreens: Int = 5): Activity {
            var next: Intent? = intent
            var activity: Activity? = null
            var screens = 0
            while (next != null && screens++ < maxScreens) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
                settle()
                next = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
            }
            return activity!!
        }

        /** Lets the main looper and the app's background work (network, Room) run for a while. */
        @JvmStatic
        fun settle(millis: Long = 1500) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The texts a person sees on the screen, in view order. */
        @JvmStatic
        fun texts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val own = (view as? TextView)?.let { listOfNotNull(it.text?.toString()?.takeIf { t -> t.isNotBlank() }) } ?: emptyList()
            val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
            return own + children
        }

        @JvmStatic
        fun screenshot(activity: Activity, out: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            out.parentFile?.mkdirs()
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
