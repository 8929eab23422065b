// Stand-in for the Flutter engine, with no Dart VM.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * All arguments are ignored, while Flutter's engine registers plugins when
 * automaticallyRegisterPlugins is true.
 */
class FlutterEngine(context: Context, dartVmArgs: Array<String>, automaticallyRegisterPlugins: Boolean) {
    val dartExecutor = DartExecutor()
    val plugins = mutableListOf<Any>()
}

object FlutterEngineCache : HashMap<String, FlutterEngine>() {
    fun getInstance() = this
}
