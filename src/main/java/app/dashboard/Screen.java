/*
 * Lists the app's screens in a fixed declaration order, each with a display title and a short
 * subtitle set once by the constructor; ordinal() and values() follow this order.
 */
package app.dashboard;

public enum Screen {
    /**
     * CloseAction passes HOME to its screen callback when it does not or cannot reconnect.
     */
    HOME("RPM Live", "Performance instruments"),
    GAUGES("Gauges", "Your cluster"),
    LIVE_DATA("Live Data", "Every value the car will answer"),
    PERFORMANCE("Performance", "0\u201360, eighth, quarter"),
    ECONOMY("Fuel Economy", "Instant and trip mpg"),
    TRACK("Racetrack", "Lap times and the line you drove"),
    GARAGE("Garage", "Cars this phone knows, and their layouts"),
    DIAGNOSTICS("Diagnostics", "Codes, logs & connection tools"),
    CODES("Codes & readiness", "What the ECU has stored"),
    KNOCK_MAP("Knock map", "Where this car knocks"),
    ADAPTER("Adapter & self-tests", "What is on the other end"),
    DYNO("Dyno", "Power from how it accelerates"),
    LOGS("Data logs", "Every value, every cycle"),
    RADAR("Radar", "Alerts from a Uniden detector"),
    CAN_BUS("CAN bus", "Everything the modules are saying"),
    SWEEP("ECU parameter sweep", "Find what moves"),
    BLE_EXPLORER("BLE explorer", "What is inside a device"),
    APPEARANCE("Appearance", "How it looks"),
    TRACE("Graph", "One channel over time"),
    EVENTS("Recorded events", "What it caught on its own"),
    SETTINGS("Settings", "About this build"),
    LOG("Log", "Every command and reply");
    
    /**
     * Both strings are final and set only in the constructor, so each constant's text is fixed,
     * and renaming an entry does not change what it shows.
     */
    public final String title;
    public final String subtitle;

    Screen(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
