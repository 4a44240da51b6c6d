package androidx.glance.appwidget.protobuf

import java.io.IOException

/** A request refused before it is sent: larger than the adapter's learned limit (BleSession). */
class j_2(message: String) : IOException(message)
