/*
 * Runs one of ten small jobs chosen by taskId, and each job reads input, state and arg through
 * unchecked casts, so each id needs its own argument types. Ids 0 to 2 return rebuilt preferences
 * or layout protos, 3 looks up a session, and 4 launches and publishes a job. Ids 5 to 7 list USB
 * devices, run a callback and set the keep-screen-on flag, 8 fetches a VIN decode, and every other
 * id compares store states. Mismatched types throw ClassCastException at the casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.glance.appwidget

import android.app.Activity
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.glance.session.SessionWorker
import app.dashboard.CarViewModel
import app.dashboard.UsbObdAdapter
import app.datastore.FinalState
import app.datastore.StoreState
import app.datastore.UninitializedState
import app.glance.proto.LayoutConfig
import app.glance.proto.LayoutDefinition
import app.glance.session.SessionRegistry
import app.runner.SingleJobRunner
import com.fenmelix.rpmlive.GaugeWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@Suppress("UNCHECKED_CAST")
class WidgetTask(
    val taskId: Int,
    val state: Any?,
    val arg: Any?
) {
    suspend operator fun invoke(input: Any?): Any? {
        return when (taskId) {
            0 -> {
                // Records every receiver and the provider class it serves.
                val prefs = (input as Preferences).toMutablePreferences()
                val receivers = arg as ArrayList<GaugeWidgetReceiver>
                // The set holds each receiver's binary class name, while the per-receiver keys
                // below use the canonical name.
                prefs[ReceiverRegistry.providersKey] = receivers.map { it.javaClass.name }.toSet()
                for (receiver in receivers) {
                    // canonicalName is null for anonymous and local classes, so any such receiver
                    // or provider aborts the whole update with an exception.
                    val receiverName = receiver.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no receiver name")
                    val key = ReceiverRegistry.providerKey(receiverName)
                    val providerName = receiver.glanceAppWidget.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no provider name")
                    prefs[key] = providerName
                }
                prefs.toPreferences()
            }
            1 -> {
                // Drops stored receivers that are no longer present.
                var prefs = input as Preferences
                val providers = prefs[ReceiverRegistry.providersKey]
                if (providers != null) {
                    val receiverNames = arg as Set<String>
                    // Example: stored {A, B, C} with present names {A, C} gives removed [B], so
                    // the set becomes {A, C} and B's provider key is deleted.
                    val removed = providers.filter { it !in receiverNames }
                    if (removed.isNotEmpty()) {
                        val mutable = prefs.toMutablePreferences()
                        mutable[ReceiverRegistry.providersKey] = providers - removed
                        for (name in removed) {
                            mutable.remove(ReceiverRegistry.providerKey(name))
                        }
                        prefs = mutable.toPreferences()
                    }
                }
                // When nothing was removed, or no set was stored, the input preferences are
                // returned as they came.
                prefs
            }
            2 -> {
                // Rewrites the stored layouts, keeping only the indexes still in use.
                val config = input as LayoutConfig
                val layouts = arg as LayoutRegistry
                val builder = config.toBuilder()
                builder.setNextIndex(layouts.nextIndex)
                // Old entries are cleared before the rebuild, so layouts whose index is unused
                // disappear; nextIndex is the registry's, past every index it has handed out.
                builder.clearLayout()
                // Example: indexes {n1→0, n2→1, n3→2} with used {0, 2} write only n1 and n3, and
                // nextIndex still comes from the registry.
                for ((node, index) in layouts.layoutIndexes) {
                    if (index in layouts.usedIndexes) {
                        val definition = LayoutDefinition.newBuilder()
                        definition.setLayout(node)
                        definition.setLayoutIndex(index)
                        builder.addLayout(definition.build())
                    }
                }
                builder.build()
            }
            3 -> {
                val registry = input as SessionRegistry
                // Returns null when no session is stored under the worker's r, and the cast throws
                // if the entry is of another type.
                registry.sessions[(arg as SessionWorker).r] as AppWidgetSession?
            }
            4 -> {
                val scope = input as CoroutineScope
                val runner = arg as SingleJobRunner
                // The stored job is taken out first and handed to the new job's step.
                val previous = runner.currentJob.getAndSet(null)
                val currentJob = runner.currentJob
                val job = scope.launch(block = JobStep(previous, runner, null, 19))
                // Publishes the new job unless another one was stored in the meantime.
                var published = true
                // compareAndSet fails only while a non-null job is stored, so the loop ends on its
                // first pass: the result is true when this job was published and false when
                // another job took the slot first.
                while (!currentJob.compareAndSet(null, job)) {
                    if (currentJob.get() != null) {
                        published = false
                        break
                    }
                }
                published
            }
            5 -> loadUsbDevices()
            6 -> {
                val vm = state as CarViewModel
                // The callback runs only while the view model reports a connection; otherwise
                // nothing happens.
                if (vm.isConnected) {
                    (arg as () -> Unit).invoke()
                }
                Unit
            }
            7 -> {
                val window = (state as Activity?)?.window
                if (window != null) {
                    // The state's value must be a Boolean: true keeps the screen on and false
                    // clears the flag, and a null activity or window is skipped.
                    if ((arg as MutableState<*>).value as Boolean) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
                Unit
            }
            8 -> decodeVin()
            else -> {
                // True only when the given state is still the current, settled one.
                val given = input as StoreState
                val current = arg as StoreState
                // Example: the same object, neither an UninitializedState nor a FinalState, gives
                // true, while an equal but distinct object gives false because identity is
                // compared.
                current !is UninitializedState && current !is FinalState && given === current
            }
        }
    }

    private fun loadUsbDevices(): Any? {
        val deviceList = arg as MutableState<List<UsbDevice>>
        val vm = state as CarViewModel
        val usb = vm.context.getSystemService(Context.USB_SERVICE) as? UsbManager
        // A missing USB service gives an empty list; otherwise only the devices for which chipFor
        // returns a result are kept.
        val devices = usb?.deviceList?.values
            ?.filter { UsbObdAdapter.chipFor(it) != null }
            .orEmpty()
        // Assigning the state replaces the whole list, even when it is empty.
        deviceList.value = devices
        return Unit
    }

    private fun decodeVin(): Any? {
        // The VIN is URL-encoded as UTF-8 before it is appended, and the query asks for JSON.
        val vin = arg as String
        return try {
            // The service's address: the setting rpmlive.vpic.url (README), else the public one.
            val conn = (URL(
                System.getProperty("rpmlive.vpic.url", "https://vpic.nhtsa.dot.gov/api/vehicles/decodevin/") +
                    URLEncoder.encode(vin, "UTF-8") + "?format=json"
            ).openConnection() as HttpURLConnection).apply {
                // Each connection attempt and each read give up after 8 seconds of waiting.
                connectTimeout = 8_000
                readTimeout = 8_000
            }
            try {
                // Returns the whole response body as text; HttpURLConnection throws for error
                // statuses, and these, like timeouts and bad addresses, end in null.
                conn.inputStream.bufferedReader().readText()
            } finally {
                // disconnect runs whether or not reading succeeded.
                conn.disconnect()
            }
        } catch (t: Throwable) {
            null
        }
    }
}
