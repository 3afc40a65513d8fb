/*
 * Drives HomeActivity under Robolectric against a local stub server and checks what the home
 * screen builds from the server's answers. Setup starts the server, points the app's base URL at
 * it, places the device, launches from the launcher intent and polls the main looper until the
 * home request is made and tabs are drawn. Tests then act on the activity, its view model or its
 * fragments and idle the looper before asserting. Teardown destroys a still-live activity and
 * stops the server.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Parcelable
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.application.zomato.Device
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionPopupData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeActivityTest {

    /**
     * A new server per test, so request and event lists start empty.
     */
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var activity: HomeActivity

    @Before
    fun startFromTheLauncher() {
        server = StubServer.start(0, File("stubs/server/data"))
        // Set before the activity is built so its first calls can pick it up.
        System.setProperty("app.api.base_url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The test that reads the location subtitle expects "New Delhi" from the stub's answer for
        // this position.
        Device.placeAt(app, 28.6139, 77.2090)
        // The `!!` fails setup outright if the app declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume before any test code runs.
        controller = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup()
        activity = controller.get()
        // Waits for both the request and the drawn tabs, since the request alone does not mean the
        // answer has been bound.
        idleUntil { server.requests.contains("POST v2/tabbed/home") && tabTitles().isNotEmpty() }
        // The start's other answers (search config, analytics) land too before a test acts.
        repeat(20) {
            // Twenty rounds of idle and a 50 ms sleep give about one second for answers that no
            // condition waits on.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @After
    fun stopServer() {
        // Only a live activity is taken through pause, stop and destroy; a test may already have
        // destroyed it.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Polls at most 100 times, about five seconds with the 50 ms sleeps, and returns quietly on
     * timeout, so the caller's next assertion is what reports a missed condition.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Only direct TextView children of the bar count as tabs; nested views are ignored.
     */
    private fun tabTitles() = activity.binding.bottomNavigationBar.children
        .filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun launcherShowsTheTabsTheServerSentForTheDeviceLocation() {
        assertEquals(listOf("Delivery", "Dining", "Money"), tabTitles())
        // The pager's page count must match the three tab titles.
        assertEquals(3, activity.binding.viewPager.adapter?.count)
        assertTrue(server.requests.contains("POST v2/tabbed/home"))
        assertEquals("New Delhi", activity.viewModel.homeDataLiveData.value?.location?.displaySubtitle)
    }

    @Test
    fun blockerIsPublishedOnceAndTheLocationPromptWaitsForIt() {
        val action = ActionItemData(actionType = "deeplink")
        val blocker = BlockerItemData(BlockerConfigData(id = "app_update", type = "click_action"), action)
        val location = ZomatoLocation().apply {
            locationPrompt = ZomatoLocation.LocationPrompt(type = "home_gps_off_prompt")
        }
        // Feeds a success result straight into the repository's LiveData instead of going through
        // the server.
        activity.viewModel.repository.homeDataLiveData.value =
            Resource.success(HomeData(blockerItems = listOf(blocker), location = location))
        // Cleared so the assertion below can only see an action this call publishes.
        activity.viewModel.clickActionLD.value = null

        activity.handleBlockersAndLocationPrompt()
        assertEquals(action, activity.viewModel.clickActionLD.value)
        // While a blocker is being shown the location prompt is held back, even though the
        // location carries one.
        assertFalse(activity.viewModel.isLocationPromptShown)

        activity.viewModel.clickActionLD.value = null
        // A second pass with the same blocker publishes nothing, so each blocker's action fires
        // once.
        activity.handleBlockersAndLocationPrompt()
        assertNull(activity.viewModel.clickActionLD.value)
    }

    @Test
    fun deeplinkOpensTheTabItNames() {
        // With tabs Delivery, Dining, Money, the money tab is index 2.
        controller.newIntent(Intent().putExtra("initial_tab_enum", TabEnum.TAB_TYPE_ZOMATO_MONEY))
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.binding.viewPager.currentItem)
    }

    @Test
    fun backClosesTheDrawerThenReturnsToTheFirstTab() {
        activity.showDrawer()
        ShadowLooper.idleMainLooper()
        // Comparing with true lets the check fail cleanly when the fragment is missing and the tag
        // lookup gives null.
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("DrawerFragment")?.isAdded)

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Passes whether the drawer fragment is gone (null) or only detached (false).
        assertNotEquals(true, activity.supportFragmentManager.findFragmentByTag("DrawerFragment")?.isAdded)
        assertFalse(activity.isFinishing)

        activity.binding.viewPager.currentItem = 2
        // With the drawer closed, back from a later tab goes to tab 0 instead of finishing the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aResolvedDeeplinkActionOpensTheDeeplinkRouter() {
        val action = ActionItemData(actionType = "deeplink", actionData = mapOf("url" to "zomato://tab/money"))
        // The action is resolved with the activity as context, and the router it starts is read
        // from the shadow's started-activity queue.
        ActionItemResolver.resolve(action, activity)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started?.component?.className)
    }

    @Test
    fun drawerShowsTheServersHeaderAndItemsAndATapRunsItsAction() {
        activity.showDrawer()
        ShadowLooper.idleMainLooper()
        val drawer = activity.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        val texts = drawer.requireView().allTexts()
        // The full text list is the failure message, so a missing entry shows what the drawer did
        // show.
        assertTrue(texts.toString(), texts.containsAll(listOf("Your account", "Delivering in New Delhi", "NEW", "Scan QR", "Dining out", "Money")))

        // first throws if no TextView reads exactly "Dining out".
        drawer.requireView().allViews().filterIsInstance<TextView>().first { it.text == "Dining out" }.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started?.component?.className)
        // The tapped item's deeplink reaches the router as a string extra.
        assertEquals("zomato://tab/calvizo", started?.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }

    @Test
    fun theBottomBarShownAgainSlidesBackIntoPlace() {
        val bar = activity.binding.bottomNavigationBarContainer
        activity.viewModel.bottomBarVisibilityLD.value = false
        ShadowLooper.idleMainLooper()
        // Hiding the bar removes it from layout rather than only making it invisible.
        assertEquals(View.GONE, bar.visibility)

        activity.viewModel.bottomBarVisibilityLD.value = true
        // No looper pass here: showing the bar sets it visible synchronously.
        assertEquals(View.VISIBLE, bar.visibility)
        // A nonzero height makes the following translation check meaningful instead of trivially
        // 0.
        assertTrue(bar.height > 0)
        // The bar restarts a full height below its place, then slides up.
        assertEquals(bar.height.toFloat(), bar.translationY)
        // Advancing the looper clock by one second lets the slide-in finish, leaving translationY
        // at 0.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(0f, bar.translationY)
    }

    @Test
    fun theHomeAnswerSetsTheBarsFontsBadgesAndChannelAndTheIndicatorTakesATabsWidth() {
        assertEquals("12", activity.pagerAdapter?.selectedFontSizeTabData)
        assertNotNull(activity.viewModel.tabBadgeLD.value)
        assertEquals("city-1", activity.viewModel.subscriptionLD.value?.single()?.client?.username)
        val indicator = activity.findViewById<View>(com.application.zomato.R.id.bottom_navigation_bar_indicator)
        // The indicator takes a third of its parent for three tabs, e.g. a 360 px parent gives a
        // 120 px indicator.
        assertEquals((indicator.parent as View).width / 3, indicator.layoutParams.width)
    }

    @Test
    fun theNotificationPopupsAllowAsksForThePermissionAndItsCancelTracksTheRefusal() {
        // A null third argument shows the popup without anything attached there.
        NotificationPermissionFragment.show(activity.supportFragmentManager, NotificationPermissionPopupData(positiveButtonText = "Allow"), null)
        idleUntil { activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG)?.view != null }
        val popup = activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG)!!
        popup.requireView().allViews().first { (it as? TextView)?.text == "Allow" }.performClick()
        // Tapping Allow must ask for exactly one permission, POST_NOTIFICATIONS.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Captured outside the lambda because idleUntil does not report whether its condition was
        // met.
        var tracked = false
        idleUntil {
            // Flushes queued analytics each round so events reach the stub server instead of
            // waiting in the queue.
            JumboEventManager.getInstance().flush()
            // Reads lock the event list because the server adds to it from its own thread.
            tracked = synchronized(server.jumboEvents) {
                server.jumboEvents.any { it.get("table").asString == "app_notification_events" && it.toString().contains("EVENT_NAME_PERMISSION_REQUEST") }
            }
            tracked
        }
        assertTrue(tracked)

        popup.requireView().allViews().first { (it as? TextView)?.text == "Cancel" }.performClick()
        // Cancel must send a denied event for the unspecified type; the poll stops once the server
        // has it.
        idleUntil {
            JumboEventManager.getInstance().flush()
            synchronized(server.jumboEvents) { server.jumboEvents.any { it.toString().contains("TYPE_UNSPECIFIED:denied") } }
        }
        // Checked again because idleUntil returns on timeout without failing.
        assertTrue(synchronized(server.jumboEvents) { server.jumboEvents.any { it.toString().contains("TYPE_UNSPECIFIED:denied") } })
        // Cancelling also dismisses the popup.
        assertNull(activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG))
    }

    /**
     * Lists the root first and then each child's subtree depth first, so every descendant view is
     * included.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.allViews() }?.toList() ?: emptyList())

    private fun View.allTexts() = allViews().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aNewIntentsLocationIsUsedForTheNextHomeRequest() {
        // The cast selects the Parcelable overload of putExtra.
        controller.newIntent(Intent().putExtra("geo_intent_latitude_longitude", ZLatLng(19.076, 72.8777) as Parcelable))
        ShadowLooper.idleMainLooper()
        // A delta of 0.0 requires the stored latitude to equal the sent value exactly.
        assertEquals(19.076, activity.viewModel.repository.geoLatLng!!.latitude, 0.0)
    }

    @Test
    fun aSpokenQueryIsSearched() {
        val recognizer = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // Registers an activity for the speech intent so the app finds a recognizer installed.
        shadowOf(activity.packageManager).addResolveInfoForIntent(recognizer,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "speech"; name = "speech.Recognizer" } })
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The permission result is delivered straight to the activity, as if the user had just
        // granted recording.
        activity.onRequestPermissionsResult(7, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)

        // Returns the recognizer's result list to the activity, whose first entry should become
        // the search query.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("biryani")))
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchV14Activity::class.java.name, search.component?.className)
        assertEquals("biryani", search.getStringExtra(SearchV14Activity.EXTRA_QUERY))
    }
}
