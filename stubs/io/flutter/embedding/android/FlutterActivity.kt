// Stand-in for Flutter's Activity, with no view.
package io.flutter.embedding.android

/**
 * Creates no engine, unlike Flutter's activity.
 */
open class FlutterActivity : android.app.Activity()
