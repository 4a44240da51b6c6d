/*
 * Builds the dashboard's fixed channel list in one pass. Each entry goes through one of three
 * helpers: obd for polled readings keyed by a PID string, ssm for one-byte readings at an address,
 * and derived for values worked out from other channels named as inputs. Each helper takes the new
 * channel's index from the list's current size, so a channel's index is its position in the order
 * of the calls. catalog wraps a freshly built list in a ChannelCatalog.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The channel catalog: the same channels in the same order as the shared core's table
 * (src/main/cpp/core/channels.c), so a Channel's index is the core's channel index.
 * Native.agreesWith(catalog.channels.size()) checks the two still match.
 */
public final class Channels {
    /**
     * Every channel is handed these shared empty collections, which cannot be added to, so no
     * channel can change them for the others.
     */
    private static final Map<Integer, String> NO_NAMES = Collections.emptyMap();
    private static final List<String> NO_INPUTS = Collections.emptyList();

    private Channels() {
    }

    /**
     * Each call runs all() again, so two catalogs never share Channel objects.
     */
    public static ChannelCatalog catalog() {
        return new ChannelCatalog(all(), null);
    }

    /**
     * The call order is the channel numbering: inserting or moving a line shifts the index of
     * every channel after it. Derived channels name their inputs by exact name strings, so
     * renaming one of those entries breaks the link.
     */
    public static ArrayList<Channel> all() {
        ArrayList<Channel> c = new ArrayList<>();
        // The arguments are read in order: a range of 0 to 8000, 0 decimals, arc style, fast, a
        // period of 0.1, no warn level, a crit level of 7000, PID "0C" and a 2-byte answer.
        obd(c, "Engine speed", "RPM", "Engine", "rpm", 0, 8000, 0, "arc", true, 0.1, null, 7000.0, "0C", 2, "How fast the crankshaft turns.");
        obd(c, "Vehicle speed", "Speed", "Engine", "km/h", 0, 260, 0, "arc", true, 0.2, null, null, "0D", 1, "Road speed from the car's own sensor.");
        obd(c, "Coolant temperature", "Coolant", "Temperatures", "°C", -40, 130, 0, "bar", false, 2, 110.0, 118.0, "05", 1, "Engine coolant; fully warm is about 90 °C.");
        obd(c, "Intake air temperature", "Intake air", "Temperatures", "°C", -40, 80, 0, "bar", false, 2, 55.0, 65.0, "0F", 1, "Air entering the engine; hotter air makes less power.");
        obd(c, "Engine load", "Load", "Engine", "%", 0, 100, 0, "bar", true, 0.5, null, null, "04", 1, "How much of its available torque the engine is asked for.");
        obd(c, "Throttle position", "Throttle", "Engine", "%", 0, 100, 0, "bar", true, 0.2, null, null, "11", 1, "How far the throttle plate is open.");
        obd(c, "Intake manifold pressure", "Manifold", "Air", "kPa", 0, 255, 0, "arc", true, 0.2, null, null, "0B", 1, "Absolute pressure after the throttle.");
        obd(c, "MAF", "Airflow", "Air", "g/s", 0, 300, 1, "bar", true, 0.2, null, null, "10", 2, "Mass of air the engine takes in each second.");
        obd(c, "Timing advance", "Timing", "Engine", "°", -10, 50, 1, "bar", true, 0.5, null, null, "0E", 1, "Spark advance before top dead centre on cylinder 1.");
        obd(c, "Short term fuel trim", "STFT", "Fuel", "%", -25, 25, 1, "bar", false, 1, null, null, "06", 1, "The ECU's quick fuel correction, bank 1.");
        obd(c, "Long term fuel trim", "LTFT", "Fuel", "%", -25, 25, 1, "bar", false, 5, null, null, "07", 1, "The ECU's learned fuel correction, bank 1.");
        obd(c, "Fuel Level", "Fuel", "Fuel", "%", 0, 100, 0, "bar", false, 10, null, null, "2F", 1, "Fuel left in the tank.");
        obd(c, "Barometric pressure", "Barometer", "Air", "kPa", 60, 110, 0, "bar", false, 30, null, null, "33", 1, "Outside air pressure.");
        obd(c, "Ambient air temperature", "Outside", "Temperatures", "°C", -40, 60, 0, "bar", false, 30, null, null, "46", 1, "Air temperature outside the car.");
        obd(c, "Control module voltage", "Voltage", "Electrical", "V", 8, 16, 2, "bar", false, 2, null, null, "42", 2, "Supply voltage at the engine computer.");
        obd(c, "Oil temperature", "Oil", "Temperatures", "°C", -40, 160, 0, "bar", false, 2, 130.0, 140.0, "5C", 1, "Engine oil temperature.");
        obd(c, "Fuel rail pressure", "Rail", "Fuel", "kPa", 0, 30000, 0, "bar", false, 1, null, null, "23", 2, "Fuel pressure at the injector rail.");
        obd(c, "Commanded lambda", "Lambda", "Fuel", "λ", 0.5, 1.5, 2, "bar", true, 0.5, null, null, "44", 2, "Air-fuel ratio the ECU asks for, as lambda.");
        obd(c, "Accelerator pedal", "Pedal", "Engine", "%", 0, 100, 0, "bar", true, 0.2, null, null, "49", 1, "How far the accelerator pedal is pressed.");
        obd(c, "Run time", "Run time", "Engine", "s", 0, 7200, 0, "bar", false, 10, null, null, "1F", 2, "Seconds since the engine started.");
        obd(c, "Distance since clear", "Since clear", "Engine", "km", 0, 5000, 0, "bar", false, 30, null, null, "31", 2, "Distance driven since trouble codes were last cleared.");
        obd(c, "Catalyst temperature", "Catalyst", "Temperatures", "°C", 0, 1000, 0, "bar", false, 5, 850.0, 950.0, "3C", 2, "Catalytic converter temperature, bank 1 sensor 1.");
        obd(c, "Fuel pressure", "Fuel pressure", "Fuel", "kPa", 0, 765, 0, "bar", false, 1, null, null, "0A", 1, "Fuel pressure (gauge).");
        // Here warn 0.75 and crit 0.5 are lower limits, so ssm sets the below flag true. The three
        // ssm channels after it pass null for both and get false.
        ssm(c, "IAM", "IAM", "", 0, 1, 2, 0xF9, "Subaru ignition advance multiplier; 1.0 means no knock learned.", 0.75, 0.5);
        ssm(c, "AF correction", "AF corr.", "%", -25, 25, 1, 0x09, "Subaru air-fuel correction #1.", null, null);
        ssm(c, "Battery voltage", "Battery", "V", 8, 16, 2, 0x1C, "Battery voltage as the Subaru ECU reads it.", null, null);
        ssm(c, "Knock correction", "Knock", "°", -10, 0, 1, 0x22, "Timing the Subaru ECU pulls for knock it hears; 0 means none.", null, null);
        // The trailing strings are input channel names and must equal a name given above exactly,
        // case included.
        derived(c, "Boost", "Boost", "Air", "kPa", -100, 200, 0, "arc", "Manifold pressure above the barometer.", "Intake manifold pressure");
        derived(c, "Fuel economy", "Economy", "Fuel", "mpg", 0, 60, 1, "bar", "Worked out from airflow and road speed.", "MAF", "Vehicle speed");
        derived(c, "Air-fuel ratio", "AFR", "Fuel", ":1", 10, 20, 1, "bar", "Commanded lambda as a gasoline air-fuel ratio.", "Commanded lambda");
        return c;
    }

    /**
     * Adds a polled channel at the next index, c.size() before the add. Its below flag is false
     * and its address 0; the PID and answer byte count identify it instead.
     */
    private static void obd(List<Channel> c, String name, String label, String group, String unit, double lo, double hi, int decimals,
            String style, boolean fast, double period, Double warn, Double crit, String pid, int bytes, String explainer) {
        c.add(new Channel(c.size(), name, label, group, unit, lo, hi, decimals, style, fast, period, false, warn, crit, "obd2", pid,
                bytes, 0, explainer, NO_INPUTS, NO_NAMES));
    }

    /** SSM2 channels: one byte at an address; warn and crit are lower limits (below is true). */
    private static void ssm(List<Channel> c, String name, String label, String unit, double lo, double hi, int decimals, int address,
            String explainer, Double warn, Double crit) {
        // The group, bar style, a period of 1, a 1-byte answer and no PID are fixed. The below
        // flag follows whether a warn level was given, and the address goes in the slot obd fills
        // with 0.
        c.add(new Channel(c.size(), name, label, "Subaru", unit, lo, hi, decimals, "bar", false, 1, warn != null, warn, crit, "ssm2",
                null, 1, address, explainer, NO_INPUTS, NO_NAMES));
    }

    private static void derived(List<Channel> c, String name, String label, String group, String unit, double lo, double hi,
            int decimals, String style, String explainer, String... from) {
        // Derived channels are fast with a period of 0.5, with no warn or crit levels, no PID, 0
        // bytes and address 0. Arrays.asList gives a fixed-size list over the varargs array.
        c.add(new Channel(c.size(), name, label, group, unit, lo, hi, decimals, style, true, 0.5, false, null, null, "derived", null, 0,
                0, explainer, Arrays.asList(from), NO_NAMES));
    }
}
