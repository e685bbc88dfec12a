package app.start

import com.dradedor.sjmfztmh.App
import org.robolectric.RuntimeEnvironment

/**
 * App.onCreate joins its parts once per process (isAppInitialized, MmkvUtils.mmkv and the other
 * statics). Robolectric gives each test a new App in one process, so a test calls this first to let
 * its App join them as a fresh process does; Glide and the FileProvider's roots are dropped too, as
 * they hold the previous test's directories.
 */
fun startAsAFreshProcess() {
    // Cleared so that App.onCreate runs its once-per-process setup again.
    app.emoticon.isAppInitialized = false
    // Nulled so the new App creates it again instead of reusing the previous test's.
    com.dream.baselib.utils.MmkvUtils.mmkv = null
    // Left in place, listeners registered by the previous test's App would still be called.
    app.network3.CallbackRegistry.listeners.clear()
    // This drops Glide's singleton, which holds the previous test's cache directory.
    com.bumptech.glide.Glide.tearDown()
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    (RuntimeEnvironment.getApplication() as App).onCreate()
}

/** Lets the main looper run for the given time, in 100 ms steps, giving background work a moment each step. */
fun idleMain(millis: Long) {
    // A remainder under 100 ms is dropped, so 250 gives two steps and 50 gives none.
    repeat((millis / 100).toInt()) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // This is real time for background threads to post back before the next looper step.
        Thread.sleep(20)
    }
}

/** Lets the main looper run until the condition holds, for at most the given real time. */
fun idleUntil(maxMillis: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + maxMillis
    // The condition is checked before each 100 ms step, so one already true costs nothing; the
    // limit is wall-clock time, not looper time.
    while (!done() && System.currentTimeMillis() < end) idleMain(100)
}

/** Opens home and selects the bottom tab at the index, as a user taps it; returns home once the tab has loaded. */
fun openHomeTab(index: Int, loadMillis: Long = 3000): com.dradedor.sjmfztmh.splash.HomeActivity {
    val home = org.robolectric.Robolectric.buildActivity(com.dradedor.sjmfztmh.splash.HomeActivity::class.java).setup().get()
    // Lets posted start-up work run before the tab is selected.
    idleMain(500)
    val nav = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.dradedor.sjmfztmh.R.id.bottomNavigation)
    // Setting selectedItemId runs the item-selected listener just as a tap does.
    nav.selectedItemId = nav.menu.getItem(index).itemId
    idleMain(loadMillis)
    return home
}

/** The fragment the home tab shows now. */
fun shownTab(home: com.dradedor.sjmfztmh.splash.HomeActivity): androidx.fragment.app.Fragment =
    home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

/** The shown views of the type under the view, in layout order. */
fun <T : android.view.View> findShown(view: android.view.View, type: Class<T>): List<T> {
    val out = ArrayList<T>()
    // Children of a hidden group are still visited, but each fails isShown itself because isShown
    // checks the ancestors.
    if (type.isInstance(view) && view.isShown) out.add(type.cast(view)!!)
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out.addAll(findShown(view.getChildAt(i), type))
    return out
}

/** Taps the first shown text view under the view that reads the label, as a user does. */
fun tapLabel(view: android.view.View, label: String): Boolean =
    findShown(view, android.widget.TextView::class.java).firstOrNull { it.text.toString() == label }?.performClick() ?: false

/**
 * A test's app, started as a fresh process, with the stand-in backend up for the length of the
 * test; with consent, the privacy terms count as agreed, as after a first start.
 */
class FreshAppWithBackend(private val consent: Boolean = false) : org.junit.rules.ExternalResource() {
    lateinit var server: backend.StandInServer

    override fun before() {
        startAsAFreshProcess()
        server = backend.StandInServer.startFromSettings()
        if (consent) com.dream.common.privacy.PrivacyManager.savePrivacyAgreed(true)
    }

    override fun after() {
        // Stopped after every test, so each test gets its own server.
        server.stop()
    }
}

/** Every fragment under the manager, children included. */
fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** Wallpapers 101.. with the stand-in server's images wall_1.png.., their addresses encrypted as the server sends them. */
fun serverWallpapers(count: Int) = ArrayList((1..count).map {
    // Ids run from 101 to count + 100 and item n uses wall_n.png, so count 2 gives ids 101 and
    // 102.
    com.dradedor.sjmfztmh.splash.data.WallpaperContents(100 + it, com.dream.baselib.utils.EncryptUtils.b("http://127.0.0.1:9999/files/wall_$it.png"), "", 1, 10)
})

/** The wallpaper pager opened on the list, as a grid tap opens it. */
fun openWallpaperPager(list: ArrayList<com.dradedor.sjmfztmh.splash.data.WallpaperContents>, position: Int = 0): com.prisanex.splash.ui.ActivityWallPaperPage {
    val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.prisanex.splash.ui.ActivityWallPaperPage::class.java)
        .putExtra("wallpaper_list", list).putExtra("initial_position", position).putExtra("wallpaperType", "STATIC_WALLPAPER")
    // setup() takes the activity through create, start, post-create, resume and visible.
    return org.robolectric.Robolectric.buildActivity(com.prisanex.splash.ui.ActivityWallPaperPage::class.java, intent).setup().get()
}
