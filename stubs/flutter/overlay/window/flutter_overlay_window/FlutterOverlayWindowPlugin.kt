// Stand-in for the flutter_overlay_window plugin.
package flutter.overlay.window.flutter_overlay_window

/**
 * Empty class, while the real plugin implements FlutterPlugin.
 */
class FlutterOverlayWindowPlugin
