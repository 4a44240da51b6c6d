/*
 * Immutable snapshot of one stored car with its counts, last-seen time and channel list. equals,
 * hashCode and toString each cover all eleven fields, so a field added to one must be added to the
 * other two to keep equal objects hashing alike.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class GarageCar {
    
    public final boolean hasSSM2;
    public final String id;
    public final boolean isCurrent;
    public final double lastSeen;
    
    /**
     * Held as Object and cast back to List by getChannels. equals and hashCode call into it
     * directly, so it must not be null.
     */
    public final Object channels;

    public final String describedAs;
    public final String name;
    public final String vin;
    public final int drives;
    public final int gauges;
    public final int pids;

    public GarageCar(String id, String name, String describedAs, String vin, boolean hasSSM2, int pids, int gauges, int drives, double lastSeen, List channels, boolean isCurrent) {
        this.id = id;
        this.name = name;
        this.describedAs = describedAs;
        this.vin = vin;
        this.hasSSM2 = hasSSM2;
        this.pids = pids;
        this.gauges = gauges;
        this.drives = drives;
        this.lastSeen = lastSeen;
        this.channels = channels;
        this.isCurrent = isCurrent;
    }

    public final List getChannels() {
        return (List) this.channels;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GarageCar) {
            GarageCar garageCar = (GarageCar) obj;
            // Only vin goes through Intrinsics.areEqual and may be null; id, name and describedAs
            // call equals on this object's value, which throws if that value is null. lastSeen
            // uses Double.compare, so two NaN values count as equal while 0.0 and -0.0 do not.
            if (this.id.equals(garageCar.id) && this.name.equals(garageCar.name) && this.describedAs.equals(garageCar.describedAs) && Intrinsics.areEqual(this.vin, garageCar.vin) && this.hasSSM2 == garageCar.hasSSM2 && this.pids == garageCar.pids && this.gauges == garageCar.gauges && this.drives == garageCar.drives && Double.compare(this.lastSeen, garageCar.lastSeen) == 0 && this.channels.equals(garageCar.channels) && this.isCurrent == garageCar.isCurrent) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals; a null vin adds 0,
        // matching the null-tolerant check in equals.
        int withDescribedAs = HashUtils.mixString(HashUtils.mixString(this.id.hashCode() * 31, 31, this.name), 31, this.describedAs);
        String vin = this.vin;
        int withSsm = z.g_2.b((withDescribedAs + (vin == null ? 0 : vin.hashCode())) * 31, 31, this.hasSSM2);
        int withPids = HashUtils.mixInt(this.pids, withSsm, 31);
        int withGauges = HashUtils.mixInt(this.gauges, withPids, 31);
        int withLastSeen = HashUtils.mixDouble(HashUtils.mixInt(this.drives, withGauges, 31), 31, this.lastSeen);
        int withChannels = (this.channels.hashCode() + withLastSeen) * 31;
        return Boolean.hashCode(this.isCurrent) + withChannels;
    }

    public final String toString() {
        return "GarageCar(id=" + this.id + ", name=" + this.name + ", describedAs=" + this.describedAs + ", vin=" + this.vin + ", hasSSM2=" + this.hasSSM2 + ", pids=" + this.pids + ", gauges=" + this.gauges + ", drives=" + this.drives + ", lastSeen=" + this.lastSeen + ", channels=" + this.channels + ", isCurrent=" + this.isCurrent + ")";
    }
}
