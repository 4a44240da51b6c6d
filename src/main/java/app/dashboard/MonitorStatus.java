/*
 * Immutable value pairing a monitor name with its ready flag. Instances are equal only when both
 * fields match, and name is checked for null when constructed.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorStatus {
    public final String name;
    public final boolean ready;

    public MonitorStatus(String name, boolean ready) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.ready = ready;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonitorStatus)) {
            return false;
        }
        MonitorStatus monitorStatus = (MonitorStatus) other;
        if (!Intrinsics.areEqual(this.name, monitorStatus.name)) {
            return false;
        }
        return this.ready == monitorStatus.ready;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 plus the flag's hash, so equal instances always hash alike.
        return Boolean.hashCode(this.ready) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Uses the prefix Monitor, e.g. Monitor(name=Catalyst, ready=true).
        return "Monitor(name=" + this.name + ", ready=" + this.ready + ")";
    }
}
