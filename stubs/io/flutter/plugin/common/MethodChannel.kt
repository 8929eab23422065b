// Stand-in for Flutter's channels; the messenger holds each channel's handler.
package io.flutter.plugin.common

class MethodCall(val method: String)

class BinaryMessenger : HashMap<String, (MethodCall, MethodChannel.Result) -> Unit>()

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    /**
     * The handler is stored as is, so its exceptions reach the caller, while Flutter replies with
     * an error instead.
     */
    fun setMethodCallHandler(handler: (MethodCall, Result) -> Unit) = messenger.set(name, handler)

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }
}
