package app.animation

import androidx.compose.runtime.mutableStateListOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app log: the newest 1500 lines in memory for the LOG screen, every line also in [file]. */
class AppState(val file: File?) {
    val lines = mutableStateListOf<String>()
    private val stamp = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    @Synchronized
    fun appendLog(text: String) {
        val line = "${stamp.format(Date())} $text"
        lines.add(line)
        if (lines.size > 1500) lines.removeAt(0)
        // A failed file write keeps the line in memory only.
        try { file?.appendText("$line\n") } catch (_: Throwable) {}
    }
}
