// Stand-in for the Dart executor; it keeps what it is told to run.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
    val entrypoints = mutableListOf<DartEntrypoint>()

    /**
     * This records every call, while Flutter's executor ignores any call after the first.
     */
    fun executeDartEntrypoint(entrypoint: DartEntrypoint) = entrypoints.add(entrypoint)

    data class DartEntrypoint(val pathToBundle: String, val dartEntrypointFunctionName: String)
}
