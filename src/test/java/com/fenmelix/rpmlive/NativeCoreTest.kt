/*
 * Checks the native core's base layer through the Native singleton against the Kotlin channel
 * catalog: loading and self-test, storage and preferences, OBD-II request building and reply
 * parsing, decoding and derived channels, and the CAN bus frame processor. Channel indexes are
 * looked up by name in the catalog, so the core and the catalog must number channels alike, which
 * the first test checks.
 */
package com.fenmelix.rpmlive

import app.dashboard.Channels
import app.dashboard.FrameProcessor
import snapshot.SnapshotState
import snapshots.StateMap
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shared core, part 1: loading, self-test, storage, and the OBD path with the text the adapter sends. */
@RunWith(RobolectricTestRunner::class)
class NativeCoreTest {
    private val core = Native.INSTANCE
    private val catalog = Channels.catalog()
    /**
     * Looks up a channel's index by name, and the !! throws when the catalog has no channel of
     * that name.
     */
    private fun index(name: String) = catalog.findChannel(name)!!.index

    @Test
    fun loadsAndPassesItsSelfTestWithTheCatalog() {
        assertTrue(core.available)
        assertNull(core.selfTest(catalog))
        assertTrue(core.agreesWith(catalog.channels.size))
        // Not only the count: each OBD-II channel's index asks the core for its own PID.
        catalog.channels.filter { it.source == "obd2" }.forEach { assertEquals("01" + it.pid, core.obd2BatchRequest(intArrayOf(it.index))) }
    }

    @Test
    fun storageInstallsTheAssetsAndKeepsPreferences() {
        val app = RuntimeEnvironment.getApplication()
        core.prepareStorage(app)
        assertTrue(File(app.filesDir, "assets/roadload.csv").isFile)
        // The installed assets yield 13 tracks, and setting a preference to null removes it, so it
        // reads back as null.
        assertEquals(13, core.tracksLoad())
        core.setPrefString("speech.enabled", "0")
        assertEquals("0", core.prefString("speech.enabled"))
        core.setPrefString("speech.enabled", null)
        assertNull(core.prefString("speech.enabled"))
    }

    @Test
    fun batchedPidsAskAndParse() {
        assertEquals(6, core.obd2BatchPIDs(0))
        assertEquals(3, core.obd2BatchPIDs(4))
        val asked = intArrayOf(index("Engine speed"), index("Vehicle speed"), index("Coolant temperature"))
        // A batch request is mode 01 followed by each channel's PID in the order given, and reply
        // lines map back to index and value pairs in that same order.
        assertEquals("010C0D05", core.obd2BatchRequest(asked))
        val reply = core.obd2BatchReply(asked, "7E81008410C1AF80D32\n7E8210558")!!.split("\n")
        assertEquals(listOf("${asked[0]}\t1726", "${asked[1]}\t50", "${asked[2]}\t48"), reply)
        // A refusal is no reply at all; a channel without a PID asks nothing.
        assertNull(core.obd2BatchReply(asked, "7E8037F0112"))
        assertNull(core.obd2BatchRequest(intArrayOf(index("Boost"))))
    }

    @Test
    fun repliesGiveCodesIdentityAndReadiness() {
        assertEquals("P0103 U0123", core.codesInReply("7E80643020103000000\n7E9044301C123", 3))
        assertNull(core.codesInReply("NO DATA", 3))
        assertNull(core.faults(byteArrayOf(0x7F, 0x03, 0x11), 3))
        // payload joins the data of a multi-frame reply, here 20 bytes. vehicleInfo then returns
        // VIN, maker, year and country, and a 15-character VIN is refused.
        val vin = core.payload("7E810144902014A4631\n7E82156413143363047\n7E82239383132333435")
        assertEquals(20, vin.size)
        assertEquals("JF1VA1C60G9812345\tSubaru\t2016\tJapan", core.vehicleInfo(vin, false))
        assertNull(core.vehicleInfo("JF1VA1C60G98123".toByteArray(), false))
        assertEquals("1\t3\nMisfire\t1\nFuel system\t1\nComponents\t1\nCatalyst\t0\nOxygen sensor\t0\nOxygen sensor heater\t1",
            core.readiness("7E8064101830761A1"))
        // Adapter status text with no frames in it gives an empty payload.
        assertEquals(0, core.payload("SEARCHING...\nUNABLE TO CONNECT").size)
    }

    @Test
    fun channelsDecodeAndDerive() {
        // Coolant is the byte minus 40, so 130 decodes to 90, and IAM byte 12 decodes to 0.75.
        // Engine speed needs two bytes, so a single byte gives NaN.
        assertEquals(90.0, core.decode(index("Coolant temperature"), byteArrayOf(130.toByte())), 1e-9)
        assertEquals(0.75, core.decode(index("IAM"), byteArrayOf(12)), 1e-9)
        assertTrue(core.decode(index("Engine speed"), byteArrayOf(0x1A)).isNaN())
        // derive takes name, value and time lines and returns each derived channel with its value,
        // one per line.
        val derived = core.derive("Intake manifold pressure\t150\t1.5\nMAF\t20\t1.5\nVehicle speed\t100\t1.5", "", 0.0, 0.0)
        assertEquals("Boost\t48.675\nFuel economy\t35.535", derived)
        // What the core derives from these inputs is what the catalog resolves from them.
        assertEquals(listOf("Boost", "Fuel economy"), catalog.resolveDerived(setOf("Intake manifold pressure", "MAF", "Vehicle speed")).map { it.channel })
    }

    @Test
    fun busMonitorCountsFramesAndHearsEngineSpeed() {
        val frames = SnapshotState(0)
        val misses = SnapshotState(0)
        val heard = SnapshotState(-1)
        val heardCount = SnapshotState(0)
        val rejected = SnapshotState(0)
        val counts = StateMap<Any, Any>()
        // FrameProcessor writes into the states passed to it, and counts is keyed by CAN id. The
        // expected results are three frames, engine speed 2500 from id 140 heard once, one miss
        // and one rejection.
        val processor = FrameProcessor(0L, mutableListOf<String>(), counts, frames, misses, heard, heardCount, rejected)
        // Engine speed heard on id 140, a short 140 frame (refused), another id, and adapter text.
        listOf("140 00 00 C4 09 00 00 00 00", "1400000", "7E803410C00", "BUFFER FULL").forEach { processor.invoke(it) }
        assertEquals(listOf(3, 2500, 1, 1, 1), listOf(frames.value, heard.value, heardCount.value, misses.value, rejected.value))
        assertEquals("00 00", (counts["140"] as basics.Pair).second)
    }

    @Test
    fun verdicts() {
        // bleJudge returns three tab-separated fields, while t1Judge returns -1 for these bytes
        // and leaves the volts slot null.
        assertEquals(listOf("Sensor", "1", "1"), core.bleJudge(-50, 4).split("\t"))
        assertEquals(listOf("Tag", "0", "0"), core.bleJudge(127, 0).split("\t"))
        val volts = arrayOfNulls<String>(1)
        assertEquals(-1, core.t1Judge(byteArrayOf(0x97.toByte()), byteArrayOf(0x2F), volts))
        assertNull(volts[0])
    }
}
