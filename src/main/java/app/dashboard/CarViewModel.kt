package app.dashboard

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import adapter.BleSession
import app.animation.AppState
import app.retry.reconnectLoop
import app.widget.SessionRestartJob
import appearance.AppearanceManager
import com.fenmelix.rpmlive.Native
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's one view model: the link to the car and its state, the readings, the channel catalog
 * and gauges, the native handles of the shared core, the phone's and the meter's speed sources,
 * the radar, speech, the log, the garage and the trouble-code work. Every screen gets this object.
 */
class CarViewModel(application: Application) : AndroidViewModel(application) {

    /** A snapshot state that every state name of the code accepts. */
    private fun <T> state(value: T) = snapshot.SnapshotState(value)

    val context: Application get() = getApplication()

    // ---- the log
    @JvmField val logger = AppState(File(application.filesDir, "rpmlive.log"))
    fun log(text: String) = logger.appendLog(text)
    fun exportLogFile(): File = File(context.cacheDir, "rpmlive-log.txt").also { it.writeText(logger.lines.joinToString("\n")) }
    /** A file of the app's data folder; recordings and captures live here. */
    fun fileIn(name: String): File = File(context.filesDir, name)
    /** DashboardActions 15, LIVE_DATA's "Reset min and max": the drive's lowest and highest values start again. */
    fun resetExtremes() { handOn.newDrive(System.currentTimeMillis()); changeCount++ }

    // ---- the shared core and its handles
    @JvmField val selfTestError: String?
    @JvmField val catalog: ChannelCatalog = Channels.catalog()
    @JvmField val boardHandle: Int
    @JvmField val tripHandle: Int
    @JvmField val intervalsHandle: Int
    @JvmField val runHandle: Int
    @JvmField val lapHandle: Int
    @JvmField val dynoHandle: Int
    @JvmField val logHandle: Int
    @JvmField val simHandle: Int
    @JvmField val extremesHandle: Int
    @JvmField val detectionFeed: Int
    @JvmField val knockHandle: Int
    @JvmField val garageHandle: Int

    init {
        val n = Native.INSTANCE
        n.prepareStorage(application)
        selfTestError = n.selfTest(catalog)
        boardHandle = n.boardOpen(); tripHandle = n.tripOpen(); intervalsHandle = n.intervalsOpen()
        runHandle = n.runOpen(); lapHandle = n.lapOpen(); dynoHandle = n.dynoOpen(); logHandle = n.logOpen()
        simHandle = n.simOpen(); extremesHandle = n.extremesOpen(); detectionFeed = n.eventsOpen()
        knockHandle = n.knockOpen(); garageHandle = n.garageOpen()
        n.eventsWatchBoard(detectionFeed, boardHandle)
        n.prefString("meter.service")?.let { BleManager.SERVICE_UUID = java.util.UUID.fromString(it) }
        if (selfTestError != null) log("self-test: $selfTestError")
    }

    override fun onCleared() {
        val n = Native.INSTANCE
        disconnect()
        n.boardClose(boardHandle); n.tripClose(tripHandle); n.intervalsClose(intervalsHandle); n.runClose(runHandle)
        n.lapClose(lapHandle); n.dynoClose(dynoHandle); n.logClose(logHandle); n.simClose(simHandle)
        n.extremesClose(extremesHandle); n.eventsClose(detectionFeed); n.knockClose(knockHandle); n.garageClose(garageHandle)
        radar.close(); meter.disconnect(); fusion.stop(); handOn.close()
    }

    // ---- connection
    /** The link to the adapter; replaced by each connect attempt. */
    @JvmField var transport: CarConnection = LoggingBluetoothClient(WifiTransport(), logger)
    @JvmField val statusText = state("Not connected")
    @JvmField val subtitle = state<String?>(null)
    /** The adapter last connected, as (kind, address): kind is "wifi", "classic", "ble" or "usb". */
    @JvmField val lastAdapter = state(Native.INSTANCE.prefString("adapter.last")?.split("\t")?.takeIf { it.size == 2 }?.let { r5.h_2(it[0], it[1]) })
    @JvmField val adapter = state<Fingerprint?>(null)
    @JvmField val addressing = state<FilterMode?>(null)
    @JvmField val selfTests = state<List<SelfTestResult>>(emptyList())
    @JvmField val pollingFlag = state(false)
    private val connected = state(false)
    private val connecting = state(false)
    private val busy = state(false)
    @JvmField var manuallyDisconnected = false
    private var reconnecting = false
    @JvmField var pollJob: Job? = null
    private var connectJob: Job? = null
    private var reconnectJob: Job? = null
    private var simJob: Job? = null

    /** Set up and not yet dropped; a link that goes quietly (a BLE drop) fails the next poll, which reconnects. */
    val isConnected: Boolean get() = connected.value
    fun isConnecting(): Boolean = connecting.value
    fun setConnecting(value: Boolean) { connecting.value = value }
    fun isBusy(): Boolean = busy.value
    fun setBusy(value: Boolean) { busy.value = value }
    fun setStatus(text: String) { statusText.value = text; log(text) }
    fun setReconnectFlag(value: Boolean) { reconnecting = value }

    /** Connects to the adapter last used, or over Wi-Fi when none is known. */
    fun connect() {
        if (isBusy() || isConnected || isConnecting()) return
        manuallyDisconnected = false
        if (!tryReconnect()) {
            setConnecting(true)
            val wifi = WifiTransport()
            transport = LoggingBluetoothClient(wifi, logger)
            setStatus("Looking for a Wi-Fi adapter\u2026")
            connectJob = viewModelScope.launch {
                val r = wifi.connectAny(::log)
                if (r.isFailure) {
                    setStatus("No adapter answered over Wi-Fi")
                    setConnecting(false)
                } else {
                    subtitle.value = r.getOrNull()
                    connectTo(this@CarViewModel, "wifi", r.getOrNull().orEmpty())
                    connectAny(this@CarViewModel)
                }
            }
        }
    }

    /** Opens a Bluetooth adapter: BLE when [fast], else classic RFCOMM. */
    @SuppressLint("MissingPermission")
    fun connectDevice(device: BluetoothDevice, fast: Boolean) {
        if (isConnecting()) return
        setConnecting(true)
        manuallyDisconnected = false
        stopScanning()
        transport = LoggingBluetoothClient(if (fast) BleSession(context, ::log) else BluetoothTransport(), logger)
        setStatus("Connecting to ${device.name ?: device.address}\u2026")
        connectJob = viewModelScope.launch { bluetoothConnectCoroutine(this@CarViewModel, device, fast) }
    }

    /** Starts a connect to [lastAdapter]; false when there is none or Bluetooth cannot reach it. */
    @SuppressLint("MissingPermission")
    fun tryReconnect(): Boolean {
        val last = lastAdapter.value ?: return false
        val kind = last.f as String
        val address = last.g as String
        return when (kind) {
            "classic", "ble" -> {
                val bt = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
                if (bt == null || !runCatching { bt.isEnabled }.getOrDefault(false)) return false
                connectDevice(bt.getRemoteDevice(address), kind == "ble"); true
            }
            "usb" -> {
                val device = (context.getSystemService(Context.USB_SERVICE) as? UsbManager)?.deviceList?.get(address) ?: return false
                ActionRunnable(7, this, device).invoke(); true
            }
            "wifi" -> {
                val (host, port) = address.substringBeforeLast(':') to (address.substringAfterLast(':').toIntOrNull() ?: 35000)
                val wifi = WifiTransport()
                setConnecting(true)
                transport = LoggingBluetoothClient(wifi, logger)
                setStatus("Connecting to $address\u2026")
                connectJob = viewModelScope.launch {
                    if (wifi.connectTo(host, port).isSuccess) { subtitle.value = address; connectAny(this@CarViewModel) }
                    else { setStatus("No answer from $address"); setConnecting(false) }
                }
                true
            }
            else -> false
        }
    }

    /** The user's disconnect: no automatic reconnect follows. */
    fun stop() { manuallyDisconnected = true; disconnect(); setStatus("Disconnected") }

    fun disconnect() {
        stopPolling()
        connectJob?.cancel()
        runCatching { transport.close() }
        connected.value = false
        setConnecting(false)
    }

    /** After a dropped link: waits out the back-off in [FLAG_BITS] and connects again. */
    fun scheduleReconnect(reason: String) {
        log("link lost: $reason")
        setStatus("Disconnected \u2014 $reason")
        if (manuallyDisconnected || reconnecting) return
        setReconnectFlag(true)
        reconnectJob = viewModelScope.launch { reconnectLoop() }
    }

    // ---- polling
    /** Channels the car answers, in the order they are polled. */
    val gauges: List<Channel> get() = gaugeList
    private var gaugeList: List<Channel> = emptyList()
    private var supported: Set<String> = emptySet()
    fun mode01Pids(): List<String> = supported.toList()
    fun getSupportedPids(): List<String> = supported.toList()
    @JvmField val pending: MutableMap<String, Double> = ConcurrentHashMap()
    /** The newest value of each channel, for the screens. */
    @JvmField val readings = mutableStateMapOf<String, Sample>()
    @JvmField val latestReadings: MutableMap<String, Sample> = ConcurrentHashMap()
    @JvmField var lastDetectionFeed = 0L
    var vehicleId: String? = null
    var changeCount by state(0)
    fun readingFor(channel: String): Sample? = latestReadings[channel]
    private val handOn = SampleHandOn(this)

    fun publish(gauge: Channel, value: Double) {
        val sample = Sample(value, System.currentTimeMillis())
        pending[gauge.channel] = value
        latestReadings[gauge.channel] = sample
        readings[gauge.channel] = sample
        changeCount++
        handOn.sample(gauge, value, sample.capturedAt)
    }

    fun startAutoPoll() {
        if (pollJob?.isActive == true) return
        pollingFlag.value = true
        pollJob = viewModelScope.launch { pollingLoop() }
    }

    /** Stops polling; a link found dropped meanwhile (the SSM2 path stops polling on one) is handed on as the OBD-II path does. */
    fun stopPolling() {
        pollJob?.cancel(); pollJob = null; pollingFlag.value = false
        if (isConnected && !transport.isConnected) { connected.value = false; disconnect(); scheduleReconnect("the link dropped") }
    }
    /** Stops polling and waits out the request in flight, so that the caller has the link to itself. */
    suspend fun pausePolling() { val job = pollJob; stopPolling(); job?.join() }
    /** Polling comes back after a pause only while the link is up. */
    fun maybeResume() { if (isConnected) startAutoPoll() }
    suspend fun checkRestore() = maybeResume()

    /** One request through the transport; null when it fails. */
    suspend fun requestMode(mode: Int): List<String>? =
        runCatching { transport.requestData("%02X".format(mode), 5000L) }.getOrNull()

    /** After the link opens: the adapter handshake, addressing, supported PIDs, then polling. */
    internal suspend fun setUpAdapter() {
        try {
            setStatus("Setting up the adapter\u2026")
            adapter.value = AdapterProbe.readVehicleInfo(transport, ::log)
            // Before the addressing is settled: the tests set their own header and filter.
            runSelfTests()
            addressing.value = AdapterProbe.detectFilterMode(::log, transport)
            supported = AdapterProbe.scanSupportedPids(transport, ::log)
            // The car's SSM2 channels (those its ECU answers a read of; none when T1 disagreed) are polled with the OBD-II ones.
            val live = catalog.supportedChannels(supported) + catalog.channels.filter {
                it.source == "ssm2" && !subaruWithheld.value && UsbSerialChip.FTDI.readSsm2Reply(transport, intArrayOf(it.address), ::log) != null
            }
            // Derived channels resolve by the names of the channels the car answers.
            gaugeList = live + catalog.resolveDerived(live.mapTo(HashSet()) { it.channel })
            connected.value = true
            setReconnectFlag(false)
            // The car joins the garage, and the board shows its layout.
            val info = identifyVehicle()?.let { vehicleInfo }
            if (info != null) {
                Native.INSTANCE.garageArrive(garageHandle, boardHandle, info.getOrElse(1) { "" }, "", info.getOrElse(2) { "" }, "", false)
                reloadBoard()
            }
            setStatus("Connected \u2014 ${gaugeList.size} channels")
            // A drive starts: its own extremes, and the car's values in place of the simulation's.
            handOn.newDrive(System.currentTimeMillis()); readings.clear()
            startAutoPoll()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log("setup failed: ${e.message}")
            setStatus(e.message ?: "The adapter did not set up")
            runCatching { transport.close() }
        } finally {
            setConnecting(false)
        }
    }

    // ---- simulation
    fun setSimulation(on: Boolean) {
        simJob?.cancel()
        simJob = if (on) viewModelScope.launch { simulationLoop(Native.INSTANCE.simInterval()) } else null
    }

    // ---- screens and layout
    @JvmField val screen = state(Screen.HOME)
    /** The board is laid out for landscape (the screen is wider than tall). */
    @JvmField val landscape = state(false)
    @JvmField val snapPoints = state<List<Any>>(emptyList())
    private var layoutVer = 0
    fun layoutVersion() = layoutVer
    fun setLayoutVersion(value: Int) { layoutVer = value }
    var boardRevision by state(0)
    private var rev by state(0)
    fun revision() = rev
    fun setRevision(value: Int) { rev = value }
    fun refreshBoard() { boardRevision++ }
    fun reloadBoard() { refreshBoard(); garageRevision.value = garageRevision.value + 1 }
    /** The screen size last laid out for (width << 32 | height) and its aspect, width / height. */
    @JvmField var lastScreenSize = 0L
    @JvmField var screenAspect = 0.0

    /** Where tile [tile] dragged to (x, y) (its top-left corner, pixels) lands after snapping to the board's guides; the guides it
     *  snapped to become [snapPoints] ("x" or "y" to a pixel position) for the board to draw. */
    fun snapTrackPoint(x: Float, y: Float, width: Double, height: Double, boardWidth: Double, boardHeight: Double, tile: Int, density: Float): core.Pair {
        // The core snaps in dp.
        val d = density.toDouble()
        val r = Native.INSTANCE.snap("move", x / d, y / d, width / d, height / d, boardWidth / d, boardHeight / d, boardWidth > boardHeight)
        val parts = r?.split("\t", ",")?.map { it.toDoubleOrNull()?.takeIf { v -> !v.isNaN() }?.times(d) }
        snapPoints.value = listOfNotNull(parts?.getOrNull(2)?.let { "x" to it }, parts?.getOrNull(3)?.let { "y" to it })
        return core.Pair(parts?.getOrNull(0) ?: x.toDouble(), parts?.getOrNull(1) ?: y.toDouble())
    }

    // ---- performance, trip, laps, dyno
    @JvmField val runState = state(0)
    @JvmField val lapCount = state(0)
    @JvmField val trackCount = state(0)
    /** Bumped when the start line moves: the lap screen rereads on [trackCount]. */
    @JvmField val lapGateRevision = trackCount
    @JvmField val trackName = state<String?>(null)
    @JvmField var lastTimeOfWeek: Double? = null
    private var altRun: String? = null
    private var shownRun = 0
    fun setRunState(value: Int) { runState.value = value }
    /** The run that Results show: 0 the live one, else an imported run's handle. */
    fun switchRun(mode: Int) { shownRun = mode }
    fun runResult(slot: Int): Double = Native.INSTANCE.runValue(if (shownRun != 0) shownRun else runHandle, slot)
    fun readDyno(field: Int): Double = Native.INSTANCE.dynoValue(dynoHandle, field)
    /** Intake air temperature in °C, NaN when the car does not report it. */
    fun airValue(): Double = latestReadings["Intake air temperature"]?.value ?: Double.NaN
    fun densityAltitude(): Double {
        val baro = latestReadings["Barometric pressure"]?.value ?: return Double.NaN
        return Native.INSTANCE.densityAltitude(baro, airValue())
    }
    fun getAltRunHandle(): String? = altRun
    fun setAltRunHandle(value: Int) { altRun = value.toString() }
    fun getSessionKey(): String = vehicleId ?: "default"
    fun getSensors(): List<Channel> = gaugeList
    /** Stores a trip setting (register 1: tank size, ...) for the car. */
    fun updateValue(value: Double, register: Int) { Native.INSTANCE.tripSet(tripHandle, register, value); changeCount++ }
    fun setPosition(fraction: Double, register: Int) = updateValue(fraction, register)
    /** Names the track the GPS position (the meter's, else the phone's) is on; a change bumps [trackCount] so the lap screen rereads. */
    fun checkLocation() {
        val lat = meter.ubxValue(6)
        val lon = meter.ubxValue(7)
        if (lat.isNaN() || lon.isNaN()) return
        val here = Native.INSTANCE.trackHere(lat, lon)
        if (here != trackName.value) {
            trackName.value = here
            trackCount.value = trackCount.value + 1
        }
    }

    // ---- phone, meter, radar, speech
    /** The phone's GPS and motion sensors; their speed feeds the run timer like the car's. */
    @JvmField val fusion: FusionTracker = FusionTracker(application).also { f ->
        val speedIn = ActionDispatcher(this, 6)
        val fixIn = ActionDispatcher(this, 5)
        var fixSeen: Any? = null
        f.listener = CoroutineJobHandle {
            speedIn.invoke(it)
            // A new fix of the phone's own goes the meter's way too (laps, the track) while the meter has none.
            if (f.fix !== fixSeen && !(meter.hasEnoughSamples() && meter.getNotifying())) {
                fixSeen = f.fix
                meter.sampleCountState.value = meter.sampleCountState.value as Int + 1
                fixIn.invoke(it)
            }
        }
    }
    /** The GPS meter; its fixes go to case 5, and the phone's last fix stands in while it has none. */
    @JvmField val meter: BleManager = BleManager(application).also { it.phone = fusion; it.fixIn = ActionDispatcher(this, 5) }
    @JvmField val meterSearching = state(false)
    @JvmField val radar = RadarGattManager(application, ::log)
    @JvmField val speech = SpeechController(application)
    @JvmField val seenKeys: MutableMap<String, BluetoothDevice> = ConcurrentHashMap()
    @JvmField val notifier = AppearanceManager(application)
    /** The BLE explorer's scanner, made on first use; its scan, link and capture outlive the screen. */
    val bleScanner: BleScanner by lazy { util.sequence.DeferredProvider(2, application).invoke() as BleScanner }
    private val bleScanning = state(false)
    private val searchCallback = BleScanCallback(1, this)
    fun isBleScanning(): Boolean = bleScanning.value

    /** Looks for the radar and the GPS meter over BLE; [stopScanning] or a match ends it. */
    @SuppressLint("MissingPermission")
    fun startBleScan(context: Context) {
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.bluetoothLeScanner ?: return
        if (runCatching { scanner.startScan(searchCallback) }.isSuccess) {
            bleScanning.value = true
            if (radar.isEnabled()) radar.searched = true
            viewModelScope.launch { stopScanningAfterDelay(this@CarViewModel) }
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScanning() {
        if (!bleScanning.value) return
        bleScanning.value = false
        meterSearching.value = false
        runCatching { (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.bluetoothLeScanner?.stopScan(searchCallback) }
        // A search for the radar that found nothing ends with the scan (PUT DOWN's action), so FIND is offered again.
        if (Native.INSTANCE.radarFlag(radar.handle, 0) == 1) DashboardActions(this, 12).invoke()
    }

    /** The GPS meter: already linked, or searched for. */
    fun connect(context: Context) {
        if (meter.getConnected()) { log("meter already connected"); return }
        log("looking for a meter")
        meterSearching.value = true
        startBleScan(context)
    }

    /** The radar's phrase to speak: the speaking handler says it and logs it. */
    fun noteFromRadar(text: String) { ActionDispatcher(this, 2).invoke(text) }

    // ---- recording and events
    @JvmField val loggingState = state(false)
    val isRecording: Boolean get() = loggingState.value
    val recordingLog: Int get() = logHandle
    fun logChannels(): List<String> = gaugeList.map { it.channel }
    /** The recording's file name and its start time. */
    fun logFile(): r5.h_2 {
        val now = System.currentTimeMillis()
        return fileIn("log-" + java.text.SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", java.util.Locale.US).format(now) + ".csv").path.let { r5.h_2(it, now) }
    }
    fun logOptions(): String = vehicleName().orEmpty()
    fun eventAction(action: Int) { Native.INSTANCE.eventsAction(detectionFeed, action); changeCount++ }
    /** EVENTS' "Keep this moment" (DashboardActions 3 passes 0): the recorder keeps the seconds either side of now. */
    fun setPreviewMode(mode: Int) { if (mode == 0) eventAction(1) }

    // ---- car identity, lookup, garage
    /** (car, engine) as the online lookup names them. */
    @JvmField val carIdentity = state<r5.h_2?>(null)
    @JvmField val calibration = state<String?>(null)
    @JvmField val previousCalibration = state<String?>(null)
    @JvmField val checksum = state<String?>(null)
    @JvmField val subaruWithheld = state(false)
    @JvmField val consentRequest = state<String?>(null)
    @JvmField val lookupRunning = state(false)
    @JvmField val garageRevision = state(0)
    private var vinText: String? = null
    private var vehicleInfo: List<String>? = null
    private var vehicle: String? = null
    fun isLookupRunning(): Boolean = lookupRunning.value
    fun vin(): String? = vinText
    fun vehicleName(): String? = vehicle
    /** The key the online lookup uses: the VIN. */
    fun lookupKey(): String? = vinText

    /** Asks for consent before the VIN leaves the phone; a "1" stored for this VIN skips the ask, a "0" (declined) too until "Ask me again". */
    fun startLookup() {
        val key = lookupKey() ?: return
        val consent = Native.INSTANCE.prefString("lookup.consent.$key")
        if (consent == "1") lookUp(key)
        else if (consent != "0") consentRequest.value = key
    }

    /** "Look it up" stores the consent for this VIN ("1") and looks it up; "Not now" stores the refusal ("0"). */
    fun answerLookupConsent(yes: Boolean) {
        val key = consentRequest.value ?: return
        consentRequest.value = null
        Native.INSTANCE.setPrefString("lookup.consent.$key", if (yes) "1" else "0")
        if (yes) lookUp(key)
    }

    /** The lookup; its failure becomes the status line. */
    private fun lookUp(key: String) {
        setStatusLine(null)
        viewModelScope.launch { runGuarded(this@CarViewModel) { lookupVehicle(this@CarViewModel, key) } }
    }

    /** Reads the VIN (mode 09 02) and names the car from it. */
    suspend fun identifyVehicle(): String? {
        val reply = runCatching { transport.requestData("0902", 5000L) }.getOrNull() ?: return null
        // "VIN<TAB>make<TAB>model year<TAB>country"
        val info = Native.INSTANCE.vehicleInfo(Native.INSTANCE.payload(reply.joinToString("\n")), false)?.split("\t") ?: return null
        vehicleInfo = info
        vinText = info[0].takeIf { it.isNotBlank() }
        vehicle = listOf(info.getOrNull(2), info.getOrNull(1)).filterNot { it.isNullOrBlank() }.joinToString(" ").ifBlank { null }
        vehicleId = vinText
        return vinText
    }

    suspend fun queryVehicleInfo(key: String?, commercial: Boolean): String? = identifyVehicle()

    /** Forgets a garage car (0) or makes it the current one (1). */
    fun garageAction(action: Int, id: String) {
        if (Native.INSTANCE.garageAct(garageHandle, boardHandle, action, id) != 0) reloadBoard()
        else garageRevision.value = garageRevision.value + 1
    }

    // ---- trouble codes
    @JvmField val diagnosticsResult = state<PreClearSnapshot?>(null)
    @JvmField val codeReport = state<CodeReport?>(null)
    /** The same report: the clear's verification read sets it under this name. */
    @JvmField val ecuError = codeReport
    @JvmField val statusLine = state<String?>(null)
    private val clearing = state(false)
    private val saving = state(false)
    val isClearing: Boolean get() = clearing.value
    val isSaving: Boolean get() = saving.value
    fun setSnapshot(report: CodeReport?) { codeReport.value = report }
    fun setStatusLine(text: String?) { statusLine.value = text; if (text != null) log(text) }

    /** Codes of one mode (03 stored, 07 pending, 0A permanent) with their meaning; empty when the car says nothing. */
    suspend fun readFaults(): List<TroubleCode> = readFaults(0x03)

    suspend fun readFaults(mode: Int): List<TroubleCode> {
        val reply = requestMode(mode) ?: return emptyList()
        return Native.INSTANCE.codesInReply(reply.joinToString("\n"), mode)?.split(" ")?.filter { it.isNotBlank() }?.map { code ->
            // "title<TAB>cause<TAB>..." from the core's code table; null for a code it does not hold.
            val meaning = Native.INSTANCE.dtcExplain(code, vehicleInfo?.getOrNull(1).orEmpty())?.split("\t")
            if (meaning == null) TroubleCode(code, false, "Unknown code", emptyList()) else TroubleCode(code, true, meaning[0], meaning.drop(1))
        } ?: emptyList()
    }

    suspend fun readReadiness(): Readiness? {
        val reply = runCatching { transport.requestData("0101", 5000L) }.getOrNull() ?: return null
        // "mil<TAB>stored" then one "monitor<TAB>complete" line per monitor the car has.
        val lines = Native.INSTANCE.readiness(reply.joinToString("\n"))?.split("\n") ?: return null
        val head = lines[0].split("\t")
        val monitors = lines.drop(1).map { it.split("\t") }.filter { it.size == 2 }.mapTo(ArrayList()) { MonitorStatus(it[0], it[1] == "1") }
        return Readiness(head[0] == "1", head.getOrNull(1)?.toIntOrNull() ?: 0, monitors)
    }

    /** Clearing needs a readable speed at which the core knows the car stands still. */
    suspend fun checkClearAuthorised(): Boolean {
        val reply = runCatching { transport.requestData("010D", 3000L) }.getOrNull() ?: return false
        val speed = Native.INSTANCE.decode(catalog.findChannel("Vehicle speed")?.index ?: return false, Native.INSTANCE.payload(reply.joinToString("\n")).drop(2).toByteArray())
        return !speed.isNaN() && Native.INSTANCE.clearAuthorise(speed) == 0.0
    }

    /** Wakes the engine ECU before a request that must reach it. */
    suspend fun probeEcu() { AdapterProbe.checkEngineReply(::log, transport) }

    /**
     * The Subaru voltage check (T1): the battery voltage read over SSM2 at the core's address against
     * the engine ECU's module voltage (01 42), as the core judges the pair: they agree, they do not,
     * or there is nothing to judge (no SSM2 answer).
     */
    suspend fun runT1Check(): SelfTestResult {
        val n = Native.INSTANCE
        val volts = arrayOfNulls<String>(1)
        runCatching { transport.requestData("ATSH7E0", 3000L) }
        repeat(n.t1Attempts()) {
            val ssm = UsbSerialChip.FTDI.readSsm2Reply(transport, intArrayOf(n.t1Address()), ::log) ?: return@repeat
            val reply = runCatching { transport.requestData("0142", 3000L) }.getOrNull() ?: return@repeat
            val verdict = n.t1Judge(ssm, n.payload(reply.joinToString("\n")), volts)
            if (verdict >= 0) {
                log("T1: ${volts[0]}")
                return SelfTestResult("T1", "Subaru voltage check", verdict == 1, volts[0] + if (verdict == 1) " \u2014 they agree" else " \u2014 they do not agree")
            }
        }
        return SelfTestResult("T1", "Subaru voltage check", null, "No SSM2 answer to compare \u2014 not a Subaru, or not on CAN.")
    }

    /** The adapter's self-tests for the SELF-TESTS card: T1, then the SSM2 identification; a T1 that disagrees withholds the Subaru values. */
    suspend fun runSelfTests() {
        val t1 = runT1Check()
        subaruWithheld.value = t1.passed == false
        val ecu = UsbSerialChip.FTDI.identifyEcu(transport) { log(it) }
        selfTests.value = listOf(t1, SelfTestResult("SSM2", "ECU identification", if (ecu != null) true else null,
            if (ecu != null) "ECU ID ${ecu.ecuId}, ${ecu.capabilityBytes} capability bytes" else "No answer to the SSM2 init \u2014 not a Subaru, or not on CAN."))
    }

    /**
     * Listens to the bus (ATMA) and hands each line to [onLine] while [keepGoing] holds: the receive
     * filter is dropped (ATAR) so every identifier is heard, and the set-up's ATCRA7E8 comes back after.
     */
    suspend fun monitorBus(onLine: (String) -> Unit, keepGoing: () -> Boolean, forcePid: String?) {
        pausePolling()
        try {
            runCatching { transport.requestData("ATAR", 3000L) }
            transport.connectCar(onLine) { !keepGoing() }
        } finally {
            withContext(NonCancellable) {
                if (addressing.value == FilterMode.PHYSICAL) runCatching { transport.requestData("ATCRA7E8", 3000L) }
            }
            maybeResume()
        }
    }

    /** Clears the codes with polling paused (SessionRestartJob 1: the stationary check, mode 04, the verification read). */
    fun clearCodes() {
        if (isClearing) return
        clearing.value = true
        viewModelScope.launch {
            try { pausePolling(); SessionRestartJob(this@CarViewModel, this, 1).invoke() } finally { clearing.value = false }
        }
    }

    /** The connect flow of the codes screen: reads the codes and readiness. */
    suspend fun runConnect(scope: CoroutineScope): CodeReport? = runDiagnostics(this)

    suspend fun runLookup(scope: CoroutineScope) { identifyVehicle()?.let { lookupVehicle(this, it) } }

    companion object {
        /** Reconnect back-off in seconds; past the end every wait is 15 s. */
        @JvmField val FLAG_BITS: List<Int> = listOf(2, 3, 5, 8, 10)
        /** The PIDs every car is asked first. */
        @JvmField val DEFAULTS: List<String> = listOf("0C", "0D", "05", "0F")
        /** The columns of an exported sample row. */
        @JvmField val SAMPLE_KEYS: List<String> = listOf("time", "channel", "value")

        @JvmStatic fun connectTo(vm: CarViewModel, kind: String, address: String) {
            vm.lastAdapter.value = r5.h_2(kind, address)
            Native.INSTANCE.setPrefString("adapter.last", "$kind\t$address")
        }

        @JvmStatic fun connectAny(vm: CarViewModel) {
            vm.connectJob = vm.viewModelScope.launch { vm.setUpAdapter() }
        }

        /** A failure of [block] becomes a status line instead of an exception. */
        @JvmStatic suspend fun <T> runGuarded(vm: CarViewModel, block: suspend () -> T): T? = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            vm.setStatusLine(e.message ?: e.toString()); null
        }

        /** Keeps what a clear would erase, taken from [report]. */
        @JvmStatic fun savePreClearSnapshot(vm: CarViewModel, report: CodeReport?) {
            if (report == null) return
            val r = report.readiness
            val codes = { list: List<*> -> list.map { (it as TroubleCode).code } }
            vm.diagnosticsResult.value = PreClearSnapshot(System.currentTimeMillis(), codes(report.stored), codes(report.pending), codes(report.permanent),
                r.milOn, r.pendingMonitors(), r.readyMonitors(), null, null, null, vm.vin(), ArrayList<String>())
        }

        @JvmStatic fun clearingWarning(vm: CarViewModel): String =
            if (vm.diagnosticsResult.value == null) " No snapshot was saved before clearing." else ""

        /** Stored, pending and permanent codes with readiness; null when the car does not answer. */
        @JvmStatic suspend fun runDiagnostics(vm: CarViewModel): CodeReport? = runSession(vm) {
            val stored = vm.readFaults(0x03)
            val readiness = vm.readReadiness() ?: return@runSession null
            CodeReport(stored, vm.readFaults(0x07), vm.readFaults(0x0A), readiness)
        }

        /** Looks the VIN up online and applies the answer. */
        @JvmStatic suspend fun lookupVehicle(vm: CarViewModel, key: String?) {
            if (key == null) return
            vm.lookupRunning.value = true
            try {
                val json = withContext(Dispatchers.IO) { app.glance.appwidget.WidgetTask(8, null, key).invoke(null) } as String?
                    ?: throw java.io.IOException("The online lookup got no answer; the car is named from its VIN alone.")
                val applied = Native.INSTANCE.vehicleLookupApply(vm.garageHandle, json, "US")?.split("\t") ?: return
                vm.carIdentity.value = r5.h_2(applied.getOrNull(0), applied.getOrNull(1))
            } finally {
                vm.lookupRunning.value = false
            }
        }

        /** The payload of one mode-01 PID, or null. */
        @JvmStatic suspend fun readPidPayload(vm: CarViewModel, pid: String): ByteArray? {
            val reply = runCatching { vm.transport.requestData("01$pid", 3000L) }.getOrNull() ?: return null
            return Native.INSTANCE.payload(reply.joinToString("\n"))
        }

        /** Runs [block] with polling paused, once a poll under way has had its answer. */
        @JvmStatic suspend fun <T> runSession(vm: CarViewModel, block: suspend () -> T): T {
            vm.pausePolling()
            try { return block() } finally { vm.maybeResume() }
        }

        /** Saves what a clear would erase before the clear goes out. */
        @JvmStatic suspend fun save(vm: CarViewModel, mode: Int): Boolean {
            vm.saving.value = true
            try {
                val report = runDiagnostics(vm) ?: return false
                savePreClearSnapshot(vm, report)
                return true
            } finally {
                vm.saving.value = false
            }
        }
    }
}
