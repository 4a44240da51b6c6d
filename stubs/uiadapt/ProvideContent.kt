// Adapter: b1_2.R, Glance's suspend GlanceAppWidget.provideContent that R8 merged into b1_2, for the Kotlin
// callers: `b1_2.R { content }` runs this object's suspend invoke, which hands the content (a composable
// Function2<Composer, Int, Unit>) on to the real provideContent (b1_2.provideContent).
package uiadapt

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ProvideContent {
    suspend operator fun invoke(content: () -> Any?): Nothing =
        suspendCoroutineUninterceptedOrReturn { androidx.glance.appwidget.protobuf.b1_2.provideContent(content(), it) }
}
