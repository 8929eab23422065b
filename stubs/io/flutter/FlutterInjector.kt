// Stand-in for Flutter's injector and loader.
package io.flutter

object FlutterInjector {
    fun instance() = this
    fun flutterLoader() = FlutterLoader
}

object FlutterLoader {
    /**
     * This returns a fixed path rather than the configured assets directory.
     */
    fun findAppBundlePath() = "flutter_assets"
}
