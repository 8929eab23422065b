/*
 * At application start, builds a Flutter engine that runs the Dart entrypoint "overlayMain" from
 * the app bundle, adds the overlay-window and shared-preferences plugins to it, and caches it
 * under "myCachedEngine". The engine also carries a method channel. When Dart calls "launch" on
 * it, the handler brings MainActivity to the front, or falls back to the package's launcher
 * intent. It then reports success or an error back to Dart.
 */
package com.elnetia.app

import android.content.Intent

import flutter.overlay.window.flutter_overlay_window.FlutterOverlayWindowPlugin

import io.flutter.FlutterInjector
import io.flutter.app.FlutterApplication
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin

class App : FlutterApplication() {
    override fun onCreate() {
        super.onCreate()
        // The empty array passes no extra Dart VM arguments, and false turns off automatic plugin
        // registration, so the plugins below are added by hand.
        val engine = FlutterEngine(this, arrayOf(), false)
        engine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                "overlayMain"
            )
        )

        // With automatic registration off, only these two plugins are available to the overlay
        // entrypoint.
        engine.plugins.add(FlutterOverlayWindowPlugin())
        engine.plugins.add(SharedPreferencesPlugin())

        // Channel for bring-to-front requests from overlay Flutter isolate
        val launchChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            "com.elnetia.app/bring_to_front"
        )
        launchChannel.setMethodCallHandler { call, result ->
            if (call.method == "launch") {
                try {
                    // Try launching the MainActivity explicitly; fallback to launcher intent
                    val activityIntent = Intent(applicationContext, MainActivity::class.java)
                    // NEW_TASK is required because an application context has no task of its own.
                    // The other flags reuse an existing MainActivity instead of stacking a new
                    // one.
                    activityIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    try {
                        applicationContext.startActivity(activityIntent)
                    } catch (e: Throwable) {
                        // fallback to package launcher intent
                        val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)?.apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        }
                        // If there is no launcher intent, the original exception is rethrown so
                        // that the outer catch reports it.
                        if (launchIntent != null) applicationContext.startActivity(launchIntent)
                        else throw e
                    }
                    result.success(null)
                } catch (e: Throwable) {
                    // A failure in either attempt reaches Dart as "launch_failed" with the
                    // exception message.
                    result.error("launch_failed", e.message, null)
                }
            } else {
                // Any method name other than "launch" is answered as not implemented.
                result.notImplemented()
            }
        }

        // The engine is cached only after setup, so any lookup of "myCachedEngine" gets it already
        // running with its plugins and channel.
        FlutterEngineCache
            .getInstance()
            .put("myCachedEngine", engine)
    }
}
