// Adapter: app.util.appWidgetKey is Glance's createUniqueRemoteUiName (an app widget's session and state key;
// see u.a_2.g0).
package app.util

fun appWidgetKey(appWidgetId: Int): String = u.a_2.g0(appWidgetId)
