package app.animation

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app log: the newest 1500 lines in memory for the LOG screen, every line also in [file]. The writing is
 * AnimationStateHolder.appendLog, over the slots it reads: the time format, the line buffer and the file.
 */
class AppState(val file: File?) {
    private val holder = AnimationStateHolder().apply {
        primaryRef = e1.v_2<String>()
        velocityVector = file
        endVelocityVector = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    }
    @Suppress("UNCHECKED_CAST")
    val lines: SnapshotStateList<String> = (holder.primaryRef as e1.v_2<String>).real

    fun appendLog(text: String) = holder.appendLog(text)
}
