/*
 * Holds one observed device entry: address, name, signal strength, raw payload bytes, counters and
 * service list, plus a summary derived from the instance itself. equals, hashCode and toString use
 * the seven constructor fields and leave summary out.
 */
package app.dashboard;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class Sighting {
    public final String address;
    public final String name;
    public final int payloadChanges;
    public final int rssi;

    public final int sightings;
    public final List services;

    public final r5.l_2 summary;
    public final byte[] payload;

    public Sighting(String address, String name, int rssi, byte[] payload, int payloadChanges, int sightings, List services) {
        // Only name is checked for null here. address may still be null, which equals tolerates
        // but hashCode does not, since it calls address.hashCode().
        Intrinsics.checkNotNullParameter(name, "name");
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.payload = payload;
        this.payloadChanges = payloadChanges;
        this.sightings = sightings;
        this.services = services;

        // Assigned last, so every other field is already set when this instance is handed to
        // l6.i_2 through Lazies.lazy.
        this.summary = Lazies.lazy(new l6.i_2(1, this));
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Sighting)) return false;
        Sighting sighting = (Sighting) obj;
        if (!Intrinsics.areEqual(this.address, sighting.address)) return false;
        if (!Intrinsics.areEqual(this.name, sighting.name)) return false;
        if (this.rssi != sighting.rssi) return false;
        if (!Intrinsics.areEqual(this.payload, sighting.payload)) return false;
        if (this.payloadChanges != sighting.payloadChanges) return false;
        if (this.sightings != sighting.sightings) return false;
        if (!Intrinsics.areEqual(this.services, sighting.services)) return false;
        return true;
    }

    public final int hashCode() {
        int withName = HashUtils.mixString(this.address.hashCode() * 31, 31, this.name);
        int withRssi = HashUtils.mixInt(this.rssi, withName, 31);
        byte[] payload = this.payload;
        // A null payload adds 0; otherwise Arrays.hashCode mixes in the array contents rather than
        // its identity.
        int withPayload = (withRssi + (payload == null ? 0 : Arrays.hashCode(payload))) * 31;
        return this.services.hashCode() + HashUtils.mixInt(this.sightings, HashUtils.mixInt(this.payloadChanges, withPayload, 31), 31);
    }

    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed list, or "null" for a null payload.
        String payloadText = Arrays.toString(this.payload);
        return "Sighting(address=" + this.address + ", name=" + this.name + ", rssi=" + this.rssi + ", payload=" + payloadText
                + ", payloadChanges=" + this.payloadChanges + ", sightings=" + this.sightings + ", services="
                + this.services + ")";
    }
}
