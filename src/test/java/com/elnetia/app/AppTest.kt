/*
 * Robolectric tests for the Android side, run against the Flutter stubs, which record what they
 * are given. Each test reads the engine cached under "myCachedEngine" and either checks its Dart
 * entrypoint and plugins or calls the bring-to-front channel handler directly, with this class as
 * the reply. Every reply callback overwrites one string, and send reads it right after the handler
 * returns.
 */
package com.elnetia.app

import android.content.ComponentName
import android.content.Intent.*
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint
import io.flutter.plugin.common.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest : MethodChannel.Result {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * getValue throws when nothing is cached under this key, so the engine must already be stored
     * when a test runs.
     */
    private val engine get() = FlutterEngineCache.getInstance().getValue("myCachedEngine")
    private var reply = ""

    override fun success(result: Any?) { reply = "success $result" }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
    override fun notImplemented() { reply = "notImplemented" }

    // Calls the channel as the overlay isolate does.
    private fun send(method: String): String {
        engine.dartExecutor.binaryMessenger.getValue("com.elnetia.app/bring_to_front")(MethodCall(method), this)
        return reply
    }

    @Test
    fun startsOverlayEngine() {
        assertEquals(listOf(DartEntrypoint("flutter_assets", "overlayMain")), engine.dartExecutor.entrypoints)
        assertEquals(listOf("FlutterOverlayWindowPlugin", "SharedPreferencesPlugin"), engine.plugins.map { it.javaClass.simpleName })
    }

    @Test
    fun launchBringsMainActivityToFront() {
        assertEquals("success null", send("launch"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, MainActivity::class.java), intent.component)
        // This compares the flags for exact equality, so any extra or missing flag fails the test.
        assertEquals(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_REORDER_TO_FRONT or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
    }

    @Test
    fun otherMethodsAndFailedStartsReplyErrors() {
        assertEquals("notImplemented", send("other"))
        // With activity checks on, starting an activity that cannot be resolved throws
        // ActivityNotFoundException. Removing MainActivity next therefore turns launch into the
        // launch_failed error.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).removeActivity(ComponentName(app, MainActivity::class.java))
        assertEquals("launch_failed", send("launch"))
    }

    @Test
    fun mainScreenResumes() {
        assertTrue(Robolectric.buildActivity(MainActivity::class.java).setup().get().isResumed)
    }
}
