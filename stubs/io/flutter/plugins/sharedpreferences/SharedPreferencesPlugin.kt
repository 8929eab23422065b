// Stand-in for the shared_preferences plugin.
package io.flutter.plugins.sharedpreferences

/**
 * Empty class, while the real plugin implements FlutterPlugin.
 */
class SharedPreferencesPlugin
