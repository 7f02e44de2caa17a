package com.valtanix.myrealme

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.datastore.preferences.core.edit
import app.userdata.legalDataStore
import app.userdata.userDataStore
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.core.SuccessResult
import app.repository.AuthRepository
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as the launcher does and follows the screens it opens, until one stays.
 */
object AppRunner {

    /** Gives the simulated device a network with internet access, as a phone on Wi-Fi has. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Launches the launcher activity and returns the activity the app settles on. */
    fun launch(): Activity {
        online()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(intent))
    }

    /** Starts the activity [intent] names. */
    fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Idles the app until [controller]'s activity, or one it starts, stays on screen. */
    fun follow(controller: ActivityController<out Activity>): Activity {
        var current = controller
        repeat(20) {
            settle()
            val next = shadowOf(current.get()).nextStartedActivity
            if (next == null) {
                if (!current.get().isFinishing) return current.get()
            } else {
                current = start(next)
            }
        }
        return current.get()
    }

    /** Runs the main looper while background work (DataStore, network) is still arriving. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The fragments shown by [activity], innermost last. */
    fun fragments(activity: Activity): List<Fragment> {
        val out = ArrayList<Fragment>()
        fun walk(list: List<Fragment>) = list.filter { it.isVisible }.forEach { out.add(it); walkChildren(it, out) }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager.fragments)
        return out
    }

    private fun walkChildren(f: Fragment, out: MutableList<Fragment>) {
        f.childFragmentManager.fragments.filter { it.isVisible }.forEach { out.add(it); walkChildren(it, out) }
    }

    /** Launches the app on a fresh install, accepts the legal terms and returns the screen that follows. */
    fun launchPastLegal(): Activity {
        val legal = launch()
        legal.findViewById<CompoundButton>(R.id.legal_checkbox)!!.isChecked = true
        legal.findViewById<View>(R.id.legal_accept_button)!!.performClick()
        settle()
        return follow(start(shadowOf(legal).nextStartedActivity!!))
    }

    /**
     * Empties the app's DataStores, as on a fresh install: each DataStore is a process-wide
     * singleton that keeps its data from one test method to the next.
     */
    fun freshInstall() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        app.userDataStore.edit { it.clear() }
        app.legalDataStore.edit { it.clear() }
        Unit
    }

    /**
     * Stores the legal acceptance as the legal screen does, signs [email] in through the app's
     * AuthRepository, and lets the device allow notifications, so a launch lands on the dashboard.
     */
    fun signIn(email: String = "demo@example.com", password: String = "Demo@1234") {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as MyRealmeApplication).generatedComponent() as SingletonComponentImpl
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        online()
        runBlocking {
            component.sessionManagerProvider.get().saveAcceptance()
            check((component.authRepositoryProvider.get() as AuthRepository).login(email, password) is SuccessResult)
        }
    }

    /** The launcher's intent, with [extras] added as a notification would carry them. */
    fun launcherIntent(vararg extras: Pair<String, String>): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .apply { extras.forEach { putExtra(it.first, it.second) } }
    }

    /**
     * Undoes [signIn]: logs out through the app's AuthRepository and clears the legal acceptance,
     * as the app's DataStores outlive a test within one JVM.
     */
    fun signOut() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as MyRealmeApplication).generatedComponent() as SingletonComponentImpl
        runBlocking {
            (component.authRepositoryProvider.get() as AuthRepository).logout()
            app.legalDataStore.edit { it.clear() }
        }
    }

    /** The fragment [activity] shows innermost. */
    fun screen(activity: Activity) = fragments(activity).last()

    /** Picks a section in the dashboard's bottom navigation and returns the screen it shows. */
    fun openTab(dashboard: Activity, destination: Int): Fragment {
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = destination
        settle()
        return screen(dashboard)
    }

    /** The item list of the popup menu shown last. */
    fun popupMenuList(): android.widget.ListView =
        generateSequence(listOf(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<android.widget.ListView>().first()

    /** The texts of the text views under [view], in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
