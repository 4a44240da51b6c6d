/*
 * Drives the native core's feature engines through the Native singleton, feeding them samples,
 * frames or text as the app would and reading results back as numbers, tab- or line-separated
 * strings, or JSON. Most engines are opened with an *Open call that returns a handle, and that
 * handle is passed to every later call on the same engine. Storage is prepared before each test.
 * Engines that persist, such as the board layout, the log file and event files, write under the
 * Robolectric application's files directory, and later calls read them back from there.
 */
package com.fenmelix.rpmlive

import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shared core, part 2: the engines behind the screens, through Native as the app calls them. */
@RunWith(RobolectricTestRunner::class)
class NativeCorePart2Test {
    private val core = Native.INSTANCE

    /**
     * Runs before every test, so the saved layouts and files that the board, garage, log and event
     * checks read back have a place to live.
     */
    @Before
    fun storage() = core.prepareStorage(RuntimeEnvironment.getApplication())

    @Test
    fun runTimerStartsOnlyAfterAStopAndInterpolatesItsMarks() {
        // The timer only times from a standstill: with speed 20 at arming the expected state stays
        // 1, and the timer reaches state 3 only after the zero sample at t=1.0 and the ramp that
        // follows.
        val run = core.runOpen()
        core.runArm(run, 0.0)
        core.runIngest(run, 20.0, 0.1)
        assertEquals(1, core.runState(run)) // moving when armed: no run yet
        core.runIngest(run, 0.0, 1.0)
        // Speed i at t = 1.0 + 0.1·i climbs 10 per second and caps at 120, so it passes 60 at t =
        // 7.0, six seconds after the stop sample; that is the 6.0 expected at index 3.
        for (i in 1..200) core.runIngest(run, minOf(i * 1.0, 120.0), 1.0 + i * 0.1) // 10 mph/s from the stop
        assertEquals(3, core.runState(run))
        assertEquals(6.0, core.runValue(run, 3), 0.01)
        assertTrue(core.runValue(run, 6) > core.runValue(run, 4))
        // A second arming at t=50, with the last reading at 50.5 and a check at t=53 that reports
        // readings stopped, is expected to end in state 4 with a reason string.
        core.runArm(run, 50.0)
        core.runIngest(run, 0.0, 50.0)
        core.runIngest(run, 10.0, 50.5)
        core.runCheck(run, 53.0, true, false, false) // readings stopped
        assertEquals(4, core.runState(run))
        assertNotNull(core.runReason(run))
    }

    @Test
    fun importReadsARunFileOrSaysWhyNot() {
        // The one-element array is an out-parameter: slot 0 receives a summary on success or an
        // explanation on failure, and the return value is a positive id or -1.
        val message = arrayOfNulls<String>(1)
        val run = core.importDragy("Time (s),Speed (km/h)\n0,0\n1,40\n2,80\n3,100\n4,120\n", message)
        assertTrue(run > 0)
        assertTrue(message[0]!!.contains("0\u201360 mph"))
        // A header with no recognisable time and speed columns returns -1 and leaves the exact
        // message checked below.
        assertEquals(-1, core.importDragy("a,b\n1,2\n", message))
        assertEquals("No time and speed columns in that file.", message[0])
    }

    @Test
    fun intervalsTimeThemselvesAndKeepTheBest() {
        val iv = core.intervalsOpen()
        // Speed 4·i at time 100 + 0.5·i rises 8 per second from a stop at t=100 and reaches 60 at
        // i=15, t=107.5, which gives the expected best of 7.5.
        for (i in 0..40) core.intervalsIngest(iv, i * 4.0, 100 + i * 0.5) // 8 mph/s
        // Interval names are labels ended by a tab, so the 0–60 entry is found by its prefix
        // instead of by an assumed index.
        val zeroToSixty = (0 until core.intervalsCount()).first { core.intervalName(it)!!.startsWith("0\u201360\t") }
        assertEquals(7.5, core.intervalBest(iv, zeroToSixty), 0.01)
        assertTrue(core.intervalsRecent(iv)!!.lines().any { it.startsWith("0\u201360\t7.50\t") })
        // Action 1 is expected to clear both the recent list and the best times, so a best that
        // has not been timed reads NaN.
        core.intervalsAction(iv, 1)
        assertNull(core.intervalsRecent(iv))
        assertTrue(core.intervalBest(iv, zeroToSixty).isNaN())
        // Two samples of the same millisecond either side of 60 still time the crossing.
        listOf(0.0 to 200.0, 58.0 to 204.0, 62.0 to 204.0, 64.0 to 205.0).forEach { (v, t) -> core.intervalsIngest(iv, v, t) }
        // Both samples at t=204 sit either side of 60 (58 and 62), so the crossing lands at 204,
        // which is 4.0 after the stop at 200.
        assertEquals(4.0, core.intervalBest(iv, zeroToSixty), 0.01)
    }

    /**
     * Parses the board's JSON and returns its tiles array; tile() then takes the first tile whose
     * channel matches, and a missing channel throws NoSuchElementException.
     */
    private fun tiles(board: Int) = JSONObject(core.boardJson(board, false)!!).getJSONArray("tiles")
    private fun tile(tiles: JSONArray, channel: String) =
        (0 until tiles.length()).map { tiles.getJSONObject(it) }.first { it.getString("channel") == channel }

    @Test
    fun boardEditsAreKeptAndUndone() {
        val board = core.boardOpen()
        // Resetting before the tile count is taken keeps the baseline independent of any layout an
        // earlier test saved in the same storage.
        core.boardReset(board)
        core.boardNoteAspect(board, 0.5, false)
        val count = tiles(board).length()
        core.boardAddOnPage(board, "MAF", 0, false)
        val maf = tile(tiles(board), "MAF").getInt("index")
        // Dropped off the board a tile is benched; onto another tile they swap; undo brings it back.
        assertEquals(2, core.boardDropKind(board, maf, -400.0, 0.0, 100.0, 100.0, 400.0, 800.0))
        // The same off-board point at x=-400, which boardDropKind classed as 2, takes MAF off the
        // page, so the count falls back to its value before the add.
        assertTrue(core.boardDrop(board, maf, -400.0, 0.0, 100.0, 100.0, 400.0, 800.0))
        assertEquals(count, tiles(board).length())
        core.boardUndo(board)
        assertEquals(count + 1, tiles(board).length())
        // Moving the tile one page back from the first page is refused with -1, while moving it
        // one page forward returns page 1.
        assertEquals(-1, core.tileMovePage(board, maf, -1, false))
        assertEquals(1, core.tileMovePage(board, maf, 1, true))
        // The fourth limit, 250, is read back as the tile's crit field.
        core.tileSetLimits(board, maf, 0.0, 300.0, 200.0, 250.0, false)
        assertEquals(250.0, tile(tiles(board), "MAF").getDouble("crit"), 0.0)
        // The layout is saved: a board opened again shows it.
        assertEquals(1, tile(tiles(core.boardOpen()), "MAF").getInt("page"))
        // Discarding MAF succeeds once and returns false the second time, when there is nothing
        // left to discard.
        assertTrue(core.boardDiscard(board, "MAF"))
        assertFalse(core.boardDiscard(board, "MAF"))
    }

    @Test
    fun limitsAreCheckedBeforeTheyAreSet() {
        // Blank warning and critical fields are accepted. For a rising value the warning must not
        // exceed the critical, and for a falling one that order flips. A minimum above the
        // maximum, or a field that is not a number, returns a problem string.
        assertNull(core.limitsProblem("0", "100", "", "", false))
        assertNull(core.limitsProblem("0", "100", "90", "80", false))
        assertNotNull(core.limitsProblem("0", "100", "80", "90", false)) // amber past red on a rising value
        assertNull(core.limitsProblem("0", "1", "0.9", "0.95", true))    // falling: amber above red
        assertNotNull(core.limitsProblem("100", "0", "", "", false))
        assertNotNull(core.limitsProblem("x", "100", "", "", false))
    }

    @Test
    fun gaugePlansColourTheValueByTheTileThresholds() {
        val board = core.boardOpen()
        core.boardReset(board)
        val rpm = tile(tiles(board), "Engine speed").getInt("index")
        core.tileSetLimits(board, rpm, 0.0, 8000.0, 6000.0, 7000.0, false)
        fun valueColour(v: Double) = core.gaugePlan(0, rpm, v, 0.0, 8000.0, 200.0, 200.0, Double.NaN, true)!!
            .lines()[1].split(" ")[7].toInt()
        assertEquals(0xFFB020, valueColour(6500.0))
        assertEquals(0xFF4D5E, valueColour(7500.0))
        // Plan kind 1 produces only blank lines and lines that start with R or L.
        assertTrue(core.gaugePlan(1, rpm, 3000.0, 0.0, 8000.0, 300.0, 80.0, 5000.0, false)!!.lines().all { it.isEmpty() || it[0] in "RL" })
        // For a 200 by 150 size, gaugeMetrics returns seven space-separated numbers.
        assertEquals(7, core.gaugeMetrics(200.0, 150.0)!!.split(" ").size)
        // A gauge with zero size gets no plan at all.
        assertNull(core.gaugePlan(0, rpm, 1.0, 0.0, 1.0, 0.0, 0.0, Double.NaN, true))
    }

    @Test
    fun appearanceIsKeptAndDescribed() {
        // The settings are stored first and read back through appearanceJson. Its own arguments
        // also decide the reported translucency: the second call, given false, reports it off even
        // though it was set on.
        core.appearanceSet(0.5, false, 0.8, true)
        val json = JSONObject(core.appearanceJson(true, true, 2.0)!!)
        assertEquals(0.5, json.getDouble("dim"), 1e-9)
        assertFalse(json.getBoolean("showBadge"))
        assertTrue(json.getBoolean("translucent"))
        assertEquals("80%", json.getString("translucencyLabel"))
        assertFalse(JSONObject(core.appearanceJson(true, false, 1.0)!!).getBoolean("translucent"))
    }

    /**
     * Converts metres north into latitude at 111195 metres per degree, so ±5 places the fix 5 m
     * either side of the gate at 45, -122.
     */
    private fun fix(lap: Int, metresNorth: Double, t: Double) = core.lapIngest(lap, 45.0 + metresNorth / 111195.0, -122.0, 50.0, t)

    @Test
    fun lapsCountCrossingsOfTheGateInItsDirection() {
        val lap = core.lapOpen()
        assertFalse(core.lapHasGate(lap))
        core.lapSetGate(lap, 45.0, -122.0, 0.0, 20.0)
        // Each fix returns true only when it completes a lap; the fixes lie symmetrically about
        // the gate, so every crossing falls halfway between two fix times.
        assertFalse(fix(lap, -5.0, 0.0))
        assertFalse(fix(lap, 5.0, 1.0))   // out lap ends, lap 1 starts at 0.5 s
        assertFalse(fix(lap, -5.0, 20.0)) // crossing back the wrong way is no lap
        assertTrue(fix(lap, 5.0, 41.0))   // crossed at 30.5 s: lap 1 took 30 s
        assertFalse(fix(lap, -5.0, 50.0))
        assertTrue(fix(lap, 5.0, 51.0))   // lap 2: 20 s
        assertEquals(2, core.lapCount(lap))
        // lapBest returns index 1, the 20 s lap, and lapValue(1, 1) reads that lap's time. A path
        // exists for lap 0, but index 5 lies past the recorded laps and gives null.
        assertEquals(1, core.lapBest(lap))
        assertEquals(20.0, core.lapValue(lap, 1, 1), 1e-6)
        assertNotNull(core.lapPath(lap, 0, 320.0, 240.0))
        assertNull(core.lapPath(lap, 5, 320.0, 240.0))
    }

    @Test
    fun tripGivesFuelLeftFromTheTankSetting() {
        val trip = core.tripOpen()
        // The expected 7.5 equals the 15.0 set under key 1 scaled by 50/100.
        core.tripSet(trip, 1, 15.0)
        assertEquals(7.5, core.tripSetting(trip, 2, 50.0), 1e-9)
        assertTrue(core.tripSetting(trip, 3, 50.0).isNaN()) // no fuel used yet: no range
    }

    @Test
    fun meterFixesAndFusedSpeed() {
        // Builds a UBX frame by hand: two sync bytes, class, id and a little-endian length of 92,
        // then a 92-byte payload that put() fills with little-endian 32-bit fields, and finally
        // two checksum bytes.
        val pvt = ByteArray(100)
        val p = ByteArray(92)
        fun put(at: Int, v: Int) = (0..3).forEach { p[at + it] = (v shr (8 * it)).toByte() }
        put(0, 123456000); p[20] = 3; p[21] = 1; p[23] = 11
        put(24, -1220000000); put(28, 450000000); put(60, 26822); put(64, 9000000)
        byteArrayOf(0xB5.toByte(), 0x62, 1, 7, 92, 0).copyInto(pvt); p.copyInto(pvt, 6)
        var a = 0; var b = 0
        // The checksum is two running byte sums over bytes 2 to 97, from the class through the
        // payload, where the second sums the first and both are kept modulo 256.
        for (i in 2 until 98) { a = (a + (pvt[i].toInt() and 255)) and 255; b = (b + a) and 255 }
        pvt[98] = a.toByte(); pvt[99] = b.toByte()
        val meter = core.ubxOpen()
        // Appending 40 bytes and then the remaining 60 shows that a split frame is buffered: the
        // first append completes nothing and the second returns one frame.
        assertEquals(0, core.ubxAppend(meter, pvt.copyOf(40), 40))
        assertEquals(1, core.ubxAppend(meter, pvt.copyOfRange(40, 100), 60))
        assertEquals(60.0, core.ubxValue(meter, 0), 0.01)
        assertEquals(3.0, core.ubxValue(meter, 3), 0.0)
        assertEquals(45.0, core.ubxValue(meter, 6), 1e-9)
        pvt[99] = (b + 1).toByte() // a bad checksum is no fix
        assertEquals(0, core.ubxAppend(meter, pvt, 100))
        core.ubxClose(meter)

        val fusion = core.fusionOpen()
        core.fusionReset(fusion)
        // An identity 3×3 matrix in row order, so the acceleration components pass through
        // unrotated.
        val level = doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)
        assertTrue(core.fusionMotion(fusion, level, 0.0, 1.0, 0.0, 0.1).isNaN()) // nothing before a fix
        assertEquals(10.0 * 2.2369363, core.fusionGPS(fusion, 10.0, 1.0, 0.0, 0.0), 1e-9) // m/s in, mph out
        // Starting from 10 m/s, 2 m/s² for 0.1 s adds 0.2, and the resulting 10.2 m/s is converted
        // with the same factor.
        assertEquals(10.2 * 2.2369363, core.fusionMotion(fusion, level, 0.0, 2.0, 0.0, 0.1), 1e-9) // north at 2 m/s2
    }

    @Test
    fun knockMapLabelsItsBandsAndLegend() {
        // Band labels exist for indexes 0 through 12 and the lookup returns null at 13; each
        // non-blank legend line has four tab fields, and a fresh knock map has no findings.
        assertEquals(listOf("1000", "7000", null), listOf(0, 12, 13).map { core.knockLabel(0, it) })
        assertTrue(core.knockLegend()!!.lines().filter { it.isNotBlank() }.all { it.split("\t").size == 4 })
        assertNull(core.knockFindings(core.knockOpen()))
    }

    @Test
    fun radarConnectsOnlyWhileWanted() {
        // A device seen before any find request is ignored. Only after event 0 does seeing the
        // same name lead to a connect, and flag 3 reads 1 while connected and 0 after event 5.
        val radar = core.radarOpen()
        assertEquals(0, core.radarEvent(radar, 2, "V1C-1234")) // seen but not asked for
        assertEquals(1, core.radarEvent(radar, 0, null))        // find: scan
        assertEquals(3, core.radarEvent(radar, 2, "V1C-1234"))  // connect to it
        assertEquals(1, core.radarFlag(radar, 3))
        assertTrue(core.radarStatus(radar)!!.contains("V1C-1234"))
        // radarAlerts turns a JSON notification with a hex data field into one line per alert,
        // each with four tab-separated fields.
        val alerts = core.radarAlerts("{\"uuid\":\"x\",\"data\":\"0305000C02020200\"}")!!
        assertEquals(listOf("5\tKa 33.520 GHz\tahead, 5 of 8\tKa ahead", "2\tK\tbehind, 2 of 8\tK behind"), alerts.lines().filter { it.isNotEmpty() })
        assertEquals("Ka ahead", core.radarAnnounce(radar, alerts))
        // The announcer remembers what it last said, so the same alert list passed again returns
        // null.
        assertNull(core.radarAnnounce(radar, alerts)) // said once until it grows or goes
        assertEquals(4, core.radarEvent(radar, 5, null))        // put down: disconnect
        assertEquals(0, core.radarFlag(radar, 3))
        assertNull(core.radarStatus(radar))
    }

    @Test
    fun logsEventsAndTheWidgetSnapshotAreWritten() {
        val log = core.logOpen()
        // A log is started with the channel names one per line and a file name; each frame holds
        // one line per reading with name, value and time separated by tabs.
        core.logStart(log, "Engine speed\nVehicle speed", "part2.csv", "")
        core.logFrame(log, "Engine speed\t800\t100.0\nVehicle speed\t0\t100.0")
        core.logFrame(log, "Vehicle speed\t12\t102.5")
        assertEquals(1.0, core.logValue(log, 0), 0.0)
        assertEquals(2.0, core.logValue(log, 1), 0.0)
        // The expected 2.5 equals the span between the frame times 100.0 and 102.5.
        assertEquals(2.5, core.logValue(log, 2), 1e-9)
        core.logStop(log)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "logs/part2.csv")
        // Each frame becomes one CSV row keyed by its time to three decimals, and a channel
        // missing from a frame leaves its column empty, as engine speed does in the second row.
        assertEquals(listOf("time,Engine speed,Vehicle speed", "100.000,800,0", "102.500,,12"), file.readLines())

        val events = core.eventsOpen()
        val board = core.boardOpen()
        core.boardReset(board)
        core.tileSetLimits(board, tile(tiles(board), "Coolant temperature").getInt("index"), 0.0, 130.0, 100.0, 105.0, false)
        // The events engine follows the board's tile limits, so a reading of 106, above the
        // critical 105 set just before, raises a red-mark event.
        core.eventsWatchBoard(events, board)
        core.eventsIngest(events, "Coolant temperature\t106", 900.0)
        assertTrue(core.eventsList(events)!!.startsWith("Red mark\tCoolant temperature at 106"))
        core.eventsAction(events, 0)
        // Ten samples at 100 followed by a drop to 60 within half a second are reported as hard
        // braking. The event's fourth field names a file under filesDir whose readings include the
        // speed of 100.
        for (i in 0..30) core.eventsIngest(events, "Vehicle speed\t${if (i < 10) 100 else 60}", 1000 + i * 0.5)
        val event = core.eventsList(events)!!.lines()[0].split("\t")
        assertEquals("Hard braking", event[0])
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, event[3]).readText().contains("Vehicle speed,100"))
        core.eventsAction(events, 0)
        assertNull(core.eventsList(events))
    }

    @Test
    fun dynoMeasuresOneGearPullsAndRefusesOthers() {
        val dyno = core.dynoOpen()
        var v = 40.0
        // Engine speed stays at 50 times road speed while speed climbs from 40 to 80 at throttle
        // 95 over 4 s; throttle 5 at 4.2 s then ends the pull.
        for (i in 0..40) {
            core.dynoFrame(dyno, "Engine speed\t${v * 50}\nVehicle speed\t$v\nThrottle position\t95", Double.NaN, i * 0.1)
            v += 1.0
        }
        core.dynoFrame(dyno, "Throttle position\t5", Double.NaN, 4.2)
        // After this one accepted pull, value 0 reads 1.0, no refusal reason is set, and value 2
        // is positive.
        assertEquals(1.0, core.dynoValue(dyno, 0), 0.0)
        assertNull(core.dynoReason(dyno))
        assertTrue(core.dynoValue(dyno, 2) > 0)
        // Here engine speed rises steadily while road speed restarts every 20 samples, so the
        // ratio between them changes and the pull is refused with the gear message.
        for (i in 0..40) core.dynoFrame(dyno, "Engine speed\t${2000 + i * 50}\nVehicle speed\t${40 + (i % 20) * 3}\nThrottle position\t95", Double.NaN, 10 + i * 0.1)
        core.dynoFrame(dyno, "Throttle position\t5", Double.NaN, 14.2)
        assertEquals("The gear changed during the pull; keep one gear.", core.dynoReason(dyno))
        core.dynoClear(dyno)
        assertEquals(0.0, core.dynoValue(dyno, 0), 0.0)
    }

    @Test
    fun garageKeepsALayoutPerCar() {
        val board = core.boardOpen()
        val garage = core.garageOpen()
        // Arriving with a car switches the board to that car's layout. IAM, added for the Subaru,
        // is gone once the Honda arrives, and copying the Subaru's layout onto the Honda brings it
        // back.
        core.garageArrive(garage, board, "Subaru", "WRX", "2015", "", true)
        core.boardAddOnPage(board, "IAM", 0, false)
        core.garageArrive(garage, board, "Honda", "Civic", "2017", "", false)
        assertFalse(JSONObject(core.boardJson(board, false)!!).toString().contains("IAM"))
        // Car ids are make, model and year lowercased and joined by hyphens; copying to an unknown
        // id returns 0.
        assertEquals(1, core.garageCopy(garage, board, "subaru-wrx-2015", "honda-civic-2017"))
        assertTrue(core.boardJson(board, false)!!.contains("IAM"))
        assertEquals(0, core.garageCopy(garage, board, "honda-civic-2017", "nobody"))
        core.garageRename(garage, "subaru-wrx-2015", "Blue")
        val cars = JSONArray(core.garageJson(garage)!!)
        val wrx = (0 until cars.length()).map { cars.getJSONObject(it) }.first { it.getString("id") == "subaru-wrx-2015" }
        assertEquals("Blue", wrx.getString("name"))
        // The Honda, the last car to arrive, is still current, so the renamed Subaru reports
        // isCurrent false.
        assertFalse(wrx.getBoolean("isCurrent"))
        // A reply shaped like NHTSA vPIC decode results. The make is shown as Honda, the null trim
        // is left out, and the displacement follows a tab; an empty Results array yields null.
        val vpic = """{"Results":[{"Value":"HONDA","Variable":"Make"},{"Value":"Civic","Variable":"Model"},""" +
            """{"Value":"2017","Variable":"Model Year"},{"Value":"1.5","Variable":"Displacement (L)"},{"Value":null,"Variable":"Trim"}]}"""
        assertEquals("2017 Honda Civic\t1.5 L", core.vehicleLookupApply(garage, vpic, "US"))
        assertNull(core.vehicleLookupApply(garage, """{"Results":[]}""", "US"))
    }

    @Test
    fun clearingSsm2AndTheSweepReadTheCarsReplies() {
        // clearAuthorise returns its number unchanged, NaN included.
        assertEquals(0.0, core.clearAuthorise(0.0), 0.0)
        assertEquals(12.0, core.clearAuthorise(12.0), 0.0)
        assertTrue(core.clearAuthorise(Double.NaN).isNaN())
        // A single 0x44 byte is read as code 0, a reply starting 0x7F yields its last byte, 22,
        // before a tab, and an empty reply gives null.
        assertEquals("0", core.clearInterpret(byteArrayOf(0x44)))
        assertTrue(core.clearInterpret(byteArrayOf(0x7F, 0x04, 0x22))!!.startsWith("22\t"))
        assertNull(core.clearInterpret(byteArrayOf()))
        assertTrue(core.clearVerified(null, false)!!.startsWith("Cleared."))

        // The identity is the five bytes after the leading 0xEA written in hex, and a reply that
        // does not start with 0xEA gives null.
        assertEquals("0102030405\t2", core.ssm2Identity(byteArrayOf(0xEA.toByte(), 1, 2, 3, 4, 5, 9, 9), "AA"))
        assertNull(core.ssm2Identity(byteArrayOf(0x41, 0), "AA"))
        // A single address 0xF9 produces A8, three zero bytes and then the address in hex; the
        // array 1, 2 gets no request.
        assertEquals("A8000000F9", core.ssm2ReadRequest(intArrayOf(0xF9)))
        assertNull(core.ssm2ReadRequest(intArrayOf(1, 2)))
        // why is an out-parameter that reads -2 after a 0x7F reply and -3 after a reply that does
        // not start with 0xE8; only the 0xE8 reply returns its data bytes.
        val why = IntArray(1)
        assertEquals(0x10.toByte(), core.ssm2ReadReply(byteArrayOf(0xE8.toByte(), 0x10), 1, why)!![0])
        assertNull(core.ssm2ReadReply(byteArrayOf(0x7F, 0xA8.toByte(), 0x22), 1, why))
        assertEquals(-2, why[0])
        assertNull(core.ssm2ReadReply(byteArrayOf(0x41, 0x0C), 1, why))
        assertEquals(-3, why[0])
        assertEquals("raw \u00d7 32", core.sweepMatch(94, 25, 800.0, 3000.0))
        assertNull(core.sweepMatch(50, 40, 800.0, 3000.0))
        // 101.325 kPa at 15 °C is the standard sea-level atmosphere, so the density altitude comes
        // out near zero.
        assertEquals(0.0, core.densityAltitude(101.325, 15.0), 1.0)
    }

    @Test
    fun trackBrowserListsStatesAndTracks() {
        // The states arrive as one space-separated string that is already sorted. Each track row
        // has four tab fields, and an unknown track name has no path.
        val states = core.trackStates()!!.split(" ")
        assertEquals(states.sorted(), states)
        val rows = core.tracksInState(states[0])!!.lines().filter { it.isNotEmpty() }.map { it.split("\t") }
        assertTrue(rows.isNotEmpty() && rows.all { it.size == 4 })
        assertNull(core.trackPath("No such track", 320.0, 240.0))
    }

    @Test
    fun simulatedCarDrives() {
        val sim = core.simOpen()
        // 300 steps of 0.1 s run the simulated car for 30 s, after which engine speed is expected
        // at or above 800.
        for (i in 1..300) core.simStep(sim, 0.1)
        assertTrue(core.simValue(sim, "Engine speed") >= 800)
        assertTrue(core.simValue(sim, "No such channel").isNaN())
    }
}
