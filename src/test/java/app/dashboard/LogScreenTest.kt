package app.dashboard

import android.content.Intent
import android.net.Uri
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.obd.WifiAdapter

/** LOG (job 8): every command goes on the LOG screen with its reply, and "Send the log" hands on a file of it, read through the ContentResolver. */
class LogScreenTest : HandOn() {
    @Test fun theLogShowsCommandsWithTheirRepliesAndSendsThemAsAFile() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        click(screen, "Close")
        click(screen, "LOG")
        val shown = texts(screen).first { it.contains("-> ATZ   <- ELM327") }
        click(screen, "Send the log")
        val send = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertTrue(RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.reader().readText().contains(shown))
    }
}
