/*
 * Hosts the Flutter UI with the default FlutterActivity behaviour, adding nothing.
 */
package com.elnetia.app

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {

}
