/*
 * The dashboard shell a signed-in user lands on. It hosts the navigation graph in
 * nav_host_fragment above the bottom navigation, fits both to the system bars, restyles the bars
 * on each destination change, asks for the notification permission (token registration follows
 * either answer), shows the QR redemption dialog when the notification center reports one, and
 * opens the event, poll, product or lucky draw that a launching notification names.
 */
package com.valtanix.myrealme.ui.dashboard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.auth.listeners.ActivityInjector
import app.dashboard.support.DashboardInsetsListener
import app.dashboard.support.DashboardNavListener
import app.dashboard.support.DashboardProvider
import app.dashboard.support.NotificationViewModel
import app.dashboard.support.QrRedemptionDialogTask
import app.di2.O2_2
import app.luckydraw.LuckyDrawViewModel
import app.messaging.EventFlowHolder
import app.messaging.NotificationTarget
import app.messaging.RedemptionSuccess
import app.notification.NotificationIntents
import app.notification.TargetHolder
import app.ui.binding.MainContainerBinding
import app.userdata.LegalRepository
import base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Suppress("UNCHECKED_CAST")
class DashboardActivity : BaseActivity<MainContainerBinding>(), GeneratedComponentManager<Any> {

    /** Legal acceptance store; set by the injector. */
    @Inject
    lateinit var sessionManager: LegalRepository

    /** App-wide event flow; a [RedemptionSuccess] on it opens the QR redemption dialog. */
    @Inject
    lateinit var notificationCenter: EventFlowHolder

    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /** Registers the push token; shared by the insets listener's permission result. */
    val dashboardViewModel: NotificationViewModel by ViewModelLazy(
        NotificationViewModel::class,
        DashboardProvider(this, 1) as () -> ViewModelStore,
        DashboardProvider(this, 0) as () -> ViewModelProvider.Factory,
        DashboardProvider(this, 2) as () -> CreationExtras,
    )

    /** Activity-scoped lucky draw state, the same instance the home screen shares. */
    val luckyDrawViewModel: LuckyDrawViewModel by ViewModelLazy(
        LuckyDrawViewModel::class,
        DashboardProvider(this, 4) as () -> ViewModelStore,
        DashboardProvider(this, 3) as () -> ViewModelProvider.Factory,
        DashboardProvider(this, 5) as () -> CreationExtras,
    )

    /** The notification target still to open, from the launching intent or [TargetHolder]. */
    var pendingNotification: NotificationTarget? = null

    /** Set once [pendingNotification] has been opened, so destination changes don't reopen it. */
    var notificationHandled = false

    /** Hash of the redemption whose dialog is showing; a repeat of it shows no second dialog. */
    private var inappDeepLinkHash: Int? = null

    /** The binding under the name the deferred dashboard tasks read. */
    val viewBinding: MainContainerBinding?
        get() = binding

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DashboardInsetsListener(this))

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun inflateBinding(inflater: LayoutInflater): MainContainerBinding {
        val root = inflater.inflate(R.layout.activity_dashboard, null, false) as ConstraintLayout
        return MainContainerBinding(
            root,
            root.findViewById<BottomNavigationView>(R.id.bottom_nav),
            root.findViewById<FragmentContainerView>(R.id.nav_host_fragment),
        )
    }

    override fun checkLegalAcceptance() {
        // Without an accepted legal version the user is sent to the acceptance screen, carrying
        // any notification data along.
        lifecycleScope.launch {
            if (!sessionManager.legalStore.first()) {
                startActivity(Intent(this@DashboardActivity, LegalAcceptanceActivity::class.java).apply {
                    NotificationIntents.copyIntentData(intent, this)
                })
                finish()
            }
        }
    }

    override fun setupViews() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, DashboardInsetsListener(this))

        val navController = navController()
        binding.bottomNav.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(DashboardNavListener(this))

        pendingNotification = NotificationIntents.resolveTarget(intent) ?: TargetHolder.target
        // While a notification target is being opened the container stays hidden, so the home
        // screen does not flash before the target's screen.
        if (pendingNotification != null) {
            binding.fragmentContainer.visibility = View.INVISIBLE
        }
        binding.root.post { openPendingOrShow(navController) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun observeState() {
        collectFlow<Any>(notificationCenter.flow) { event ->
            if (event is RedemptionSuccess && event.hashCode() != inappDeepLinkHash) {
                inappDeepLinkHash = event.hashCode()
                QrRedemptionDialogTask(this).run(event)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val target = NotificationIntents.resolveTarget(intent) ?: return
        pendingNotification = target
        notificationHandled = false
        navigateToDestination(navController())
    }

    /** Forgets the shown redemption, so the next one opens its dialog again. */
    fun clearInappDeepLinkHash() {
        inappDeepLinkHash = null
    }

    /**
     * Opens the pending notification target on [navController] once, then clears it here and in
     * [TargetHolder] and shows the fragment container.
     */
    fun navigateToDestination(navController: NavController) {
        val target = pendingNotification
        if (target != null && !notificationHandled) {
            notificationHandled = true
            pendingNotification = null
            TargetHolder.target = null
            O2_2.a(navController, target)
        }
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    private fun openPendingOrShow(navController: NavController) {
        if (!notificationHandled && pendingNotification != null) {
            navigateToDestination(navController)
        } else {
            binding.fragmentContainer.visibility = View.VISIBLE
        }
    }

    private fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    companion object {
        /** Flags of an intent that opens the dashboard as the new root of the task. */
        @JvmField
        val defaultFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
