/*
 * Holds the milOn flag, a stored count and a list of MonitorStatus entries, and derives name lists
 * from that list. readyMonitors and pendingMonitors split the same list by each entry's ready
 * flag, so each monitor's name appears in exactly one of the two results, in list order. Equality
 * and hashing cover all three fields.
 */
package app.dashboard;

import java.util.ArrayList;
import app.glance.appwidget.HashUtils;

public final class Readiness {
    public final boolean milOn;
    public final int storedCount;
    public final ArrayList monitors;

    public Readiness(boolean milOn, int storedCount, ArrayList monitors) {
        this.milOn = milOn;
        this.storedCount = storedCount;
        this.monitors = monitors;
    }

    /**
     * Filters first, then maps to names: for monitors A ready, B not ready and C ready, the result
     * is [A, C]. An empty monitors list gives an empty result.
     */
    public final ArrayList readyMonitors() {
        ArrayList ready = new ArrayList<>();
        ArrayList monitors = this.monitors;
        int size = monitors.size();
        int i = 0;
        int j = 0;
        while (j < size) {
            Object monitor = monitors.get(j);
            j++;
            // Every element must be a MonitorStatus, because any other type makes this cast throw
            // ClassCastException.
            if (((MonitorStatus) monitor).ready) {
                ready.add(monitor);
            }
        }
        ArrayList names = new ArrayList<>(s5.l_2.A(ready));
        int readyCount = ready.size();
        while (i < readyCount) {
            Object monitor = ready.get(i);
            i++;
            names.add(((MonitorStatus) monitor).name);
        }
        return names;
    }

    /**
     * Works like readyMonitors with the test inverted; for the same A, B and C example it returns
     * [B].
     */
    public final ArrayList pendingMonitors() {
        ArrayList pending = new ArrayList<>();
        ArrayList monitors = this.monitors;
        int size = monitors.size();
        int i = 0;
        int j = 0;
        while (j < size) {
            Object monitor = monitors.get(j);
            j++;
            if (!((MonitorStatus) monitor).ready) {
                pending.add(monitor);
            }
        }
        ArrayList names = new ArrayList<>(s5.l_2.A(pending));
        int pendingCount = pending.size();
        while (i < pendingCount) {
            Object monitor = pending.get(i);
            i++;
            names.add(((MonitorStatus) monitor).name);
        }
        return names;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Readiness) {
                Readiness other = (Readiness) o;
                // monitors.equals compares element by element, so the same monitors in a different
                // order make two Readiness values unequal.
                if (milOn == other.milOn && storedCount == other.storedCount && monitors.equals(other.monitors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(milOn) * 31;
        int combined = HashUtils.mixInt(storedCount, hash, 31);
        return monitors.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Readiness(milOn=" + milOn + ", storedCount=" + storedCount + ", monitors=" + monitors + ")";
    }
}
