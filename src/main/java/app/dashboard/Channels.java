package app.dashboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The channel catalog: every value the app can show. Row i is the shared core's channel i
 * (src/main/cpp/core/channels.c), which decodes it; keep the two tables in step.
 */
public final class Channels {
    private Channels() {}

    private static final List<String> NONE = Collections.emptyList();

    private static Channel obd(ArrayList<Channel> all, String name, String group, String unit, double lo, double hi,
                               int decimals, boolean fast, double period, Double warn, Double crit, String pid, int bytes,
                               String explainer) {
        Channel c = new Channel(all.size(), name, name.toUpperCase(), group, unit, lo, hi, decimals, "arc", fast, period,
                false, warn, crit, "obd2", pid, bytes, 0, explainer, NONE, Collections.emptyMap());
        all.add(c);
        return c;
    }

    public static ArrayList<Channel> all() {
        ArrayList<Channel> a = new ArrayList<>();
        obd(a, "Engine speed", "Engine", "rpm", 0, 8000, 0, true, 0.1, 6500.0, 7200.0, "0C", 2, "How fast the crankshaft turns.");
        obd(a, "Vehicle speed", "Motion", "km/h", 0, 260, 0, true, 0.1, null, null, "0D", 1, "Road speed as the car measures it.");
        obd(a, "Coolant temperature", "Engine", "\u00b0C", -40, 130, 0, false, 2, 105.0, 112.0, "05", 1, "Engine coolant; near 90 once warm.");
        obd(a, "Intake air temperature", "Air", "\u00b0C", -40, 80, 0, false, 2, 55.0, 65.0, "0F", 1, "Air entering the engine.");
        obd(a, "Engine load", "Engine", "%", 0, 100, 0, true, 0.2, null, null, "04", 1, "Calculated load.");
        obd(a, "Throttle position", "Driver", "%", 0, 100, 0, true, 0.1, null, null, "11", 1, "Throttle plate opening.");
        obd(a, "Intake manifold pressure", "Air", "kPa", 0, 255, 0, true, 0.2, null, null, "0B", 1, "Absolute pressure in the intake manifold.");
        obd(a, "MAF", "Air", "g/s", 0, 300, 1, true, 0.2, null, null, "10", 2, "Mass of air flowing in.");
        obd(a, "Timing advance", "Engine", "\u00b0", -64, 64, 1, true, 0.2, null, null, "0E", 1, "Ignition advance before top dead centre.");
        obd(a, "Short term fuel trim", "Fuel", "%", -100, 100, 1, false, 0.5, null, null, "06", 1, "Fast fuel correction.");
        obd(a, "Long term fuel trim", "Fuel", "%", -100, 100, 1, false, 2, null, null, "07", 1, "Learned fuel correction.");
        obd(a, "Fuel Level", "Fuel", "%", 0, 100, 0, false, 10, null, null, "2F", 1, "Fuel in the tank.");
        obd(a, "Barometric pressure", "Air", "kPa", 0, 255, 0, false, 10, null, null, "33", 1, "Outside air pressure.");
        obd(a, "Ambient air temperature", "Air", "\u00b0C", -40, 60, 0, false, 10, null, null, "46", 1, "Outside air.");
        obd(a, "Control module voltage", "Electrical", "V", 0, 18, 1, false, 2, null, null, "42", 2, "Supply voltage at the engine ECU.");
        obd(a, "Oil temperature", "Engine", "\u00b0C", -40, 160, 0, false, 2, 125.0, 135.0, "5C", 1, "Engine oil.");
        obd(a, "Fuel rail pressure", "Fuel", "kPa", 0, 30000, 0, false, 0.5, null, null, "23", 2, "Fuel pressure at the rail.");
        obd(a, "Commanded lambda", "Fuel", "\u03bb", 0.5, 1.5, 2, true, 0.2, null, null, "44", 2, "Air-fuel ratio the ECU asks for.");
        obd(a, "Accelerator pedal", "Driver", "%", 0, 100, 0, true, 0.1, null, null, "49", 1, "Pedal position.");
        obd(a, "Run time", "Engine", "s", 0, 65535, 0, false, 5, null, null, "1F", 2, "Time since the engine started.");
        obd(a, "Distance since clear", "Diagnostics", "km", 0, 65535, 0, false, 30, null, null, "31", 2, "Driven since codes were cleared.");
        obd(a, "Catalyst temperature", "Exhaust", "\u00b0C", -40, 1000, 0, false, 2, 850.0, 950.0, "3C", 2, "Catalyst, bank 1 sensor 1.");
        obd(a, "Fuel pressure", "Fuel", "kPa", 0, 765, 0, false, 1, null, null, "0A", 1, "Fuel pressure, gauge.");
        a.add(new Channel(a.size(), "IAM", "IAM", "SSM2", "", 0, 1, 2, "arc", false, 1, true, 0.9, 0.75, "ssm2", null, 1, 0xF9, "Subaru ignition advance multiplier.", NONE, Collections.emptyMap()));
        a.add(new Channel(a.size(), "AF correction", "AF CORRECTION", "SSM2", "%", -30, 30, 1, "arc", false, 0.5, false, null, null, "ssm2", null, 1, 0x09, "Subaru air-fuel correction.", NONE, Collections.emptyMap()));
        a.add(new Channel(a.size(), "Battery voltage", "BATTERY", "SSM2", "V", 0, 18, 1, "arc", false, 2, true, 12.0, 11.5, "ssm2", null, 1, 0x1C, "Battery as the Subaru ECU reads it.", NONE, Collections.emptyMap()));
        a.add(new Channel(a.size(), "Boost", "BOOST", "Air", "kPa", -100, 200, 0, "arc", true, 0.2, false, null, null, "derived", null, 0, 0, "Manifold pressure above the outside air.", Arrays.asList("Intake manifold pressure", "Barometric pressure"), Collections.emptyMap()));
        a.add(new Channel(a.size(), "Fuel economy", "ECONOMY", "Fuel", "L/100 km", 0, 40, 1, "arc", false, 1, false, null, null, "derived", null, 0, 0, "Fuel used per distance, from air flow and speed.", Arrays.asList("MAF", "Vehicle speed"), Collections.emptyMap()));
        a.add(new Channel(a.size(), "Air-fuel ratio", "AFR", "Fuel", ":1", 8, 22, 1, "arc", true, 0.2, false, null, null, "derived", null, 0, 0, "Commanded lambda as a gasoline air-fuel ratio.", Arrays.asList("Commanded lambda"), Collections.emptyMap()));
        return a;
    }
}
