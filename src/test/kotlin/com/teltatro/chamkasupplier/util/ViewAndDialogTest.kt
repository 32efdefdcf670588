/*
 * Checks under Robolectric, with the app theme, that two custom layouts apply drawable attributes
 * given through an AttributeSet. It also checks that five dialog and bottom-sheet fragments
 * survive an activity recreation without crashing and without staying shown. Each fragment is
 * shown on its own freshly set-up AppCompatActivity, and the main looper is drained. The activity
 * is then recreated and drained again, and its fragment manager is searched for the tag. Failing
 * classes are collected by name, so one assertion reports them all.
 */
package com.teltatro.chamkasupplier.util

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.dialog.SaleReportActionDialog
import com.teltatro.chamkasupplier.util.dialog.YearDialog
import com.teltatro.chamkasupplier.util.dialog.category.CategoryDialog
import com.teltatro.chamkasupplier.util.layout.BronxEmptyLayout
import com.teltatro.chamkasupplier.util.layout.GenderLayout
import com.teltatro.membership.issara.util.libraries.bottomsheet.profile.ProfileBottomSheet
import com.teltatro.membership.issara.util.libraries.bottomsheet.profile.ProfileBottomSheetItem
import com.teltatro.membership.issara.util.libraries.bottomsheet.profile.ProfileBottomSheetListener
import com.teltatro.tshop.util.libraries.bottomsheet.AppBottomSheet
import com.teltatro.tshop.util.libraries.bottomsheet.BottomSheetItem
import com.teltatro.tshop.util.libraries.bottomsheet.BottomSheetListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own layouts as XML sets them, and its dialogs and sheets when the system recreates a screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewAndDialogTest {

    /**
     * The layouts get a context that can resolve the app theme's attributes; a new wrapper is
     * built on each access.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun layoutsTakeTheirIconFromXml() {
        val empty = BronxEmptyLayout(context, Robolectric.buildAttributeSet().addAttribute(R.attr.empty_icon, "@drawable/ic_sad").build())
        // Index 1 of compoundDrawables is the top drawable, so the empty icon is expected above
        // the message.
        assertNotNull(empty.findViewById<TextView>(R.id.tv_error_message).compoundDrawables[1])

        val gender = GenderLayout(context, Robolectric.buildAttributeSet().addAttribute(R.attr.genderDrawable, "@drawable/ic_sad")
                .addAttribute(R.attr.iconHeight, "30px").addAttribute(R.attr.iconWidth, "10px").build())
        // Index 0 is the left drawable, whose bounds should take iconWidth 10px and iconHeight
        // 30px: width 10, height 30.
        val bounds = gender.findViewById<TextView>(R.id.txt_gender).compoundDrawables[0].bounds
        assertEquals(listOf(10, 30), listOf(bounds.width(), bounds.height()))
    }

    @Test
    fun builderDialogsAndSheetsCloseWhenTheSystemRecreatesTheScreen() {
        val shown = listOf<DialogFragment>(CategoryDialog.Builder().build(), YearDialog.Builder().build(),
                SaleReportActionDialog.Builder().setAction(2).build(),
                ProfileBottomSheet().apply {
                    arrayItem = arrayListOf(ProfileBottomSheetItem("Take photo", null, R.drawable.ic_sad))
                    listener = object : ProfileBottomSheetListener { override fun onItemClicked(position: Int, item: ProfileBottomSheetItem) {} }
                },
                AppBottomSheet().apply {
                    arrayItem = arrayListOf(BottomSheetItem("Take photo", null, R.drawable.ic_sad))
                    listener = object : BottomSheetListener { override fun onItemClicked(position: Int, item: BottomSheetItem) {} }
                })
        // each is shown on a screen that rotates; a crash or a dialog left open counts against it
        val left = shown.filter { dialog ->
            runCatching {
                val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
                // The same tag is safe to reuse because each fragment gets its own activity and
                // fragment manager.
                dialog.show(screen.get().supportFragmentManager, "dialog")
                // Drains pending main-thread work so the show transaction is committed before the
                // recreation.
                shadowOf(Looper.getMainLooper()).idle()
                screen.recreate()
                shadowOf(Looper.getMainLooper()).idle()
                // After recreate, get() returns the new activity, so this searches the restored
                // fragment manager; a non-null result means the dialog came back.
                screen.get().supportFragmentManager.findFragmentByTag("dialog") != null
            }.getOrDefault(true)
        }
        // Comparing class names rather than a single Boolean makes one failure name every fragment
        // that crashed or stayed open.
        assertEquals(emptyList<String>(), left.map { it.javaClass.simpleName })
    }
}
