// Stand-in for Flutter's Application.
package io.flutter.app

/**
 * Does nothing on create, while Flutter's version starts the loader there.
 */
open class FlutterApplication : android.app.Application()
