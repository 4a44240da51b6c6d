/*
 * Holds one immutable set of readings taken at takenAt: three code lists, the milOn flag, complete
 * and incomplete monitor lists, optional counters, an optional vin and the unanswered list.
 * equals, hashCode and toString cover all twelve fields, so two snapshots are equal only when
 * every field matches, and equal snapshots produce the same hash.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;
import hashing.ComposeUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class PreClearSnapshot {
    public final Integer distanceSinceClear;
    public final Integer distanceWithMIL;
    public final List completeMonitors;
    public final List incompleteMonitors;
    public final boolean milOn;
    public final List stored;
    public final List pending;
    public final List permanent;
    public final long takenAt;
    public final ArrayList unanswered;
    public final Integer warmUpsSinceClear;
    public final String vin;

    /**
     * Only the five lists checked below reject null. The Integer counters, vin and unanswered are
     * accepted as null, but equals and hashCode call unanswered's methods directly, so it must be
     * non-null for them to work.
     */
    public PreClearSnapshot(long takenAt, List stored, List pending, List permanent, boolean milOn, List incompleteMonitors, List completeMonitors, Integer warmUpsSinceClear, Integer distanceSinceClear, Integer distanceWithMIL, String vin, ArrayList unanswered) {
        Intrinsics.checkNotNullParameter(stored, "stored");
        Intrinsics.checkNotNullParameter(pending, "pending");
        Intrinsics.checkNotNullParameter(permanent, "permanent");
        Intrinsics.checkNotNullParameter(incompleteMonitors, "incompleteMonitors");
        Intrinsics.checkNotNullParameter(completeMonitors, "completeMonitors");
        this.takenAt = takenAt;
        this.stored = stored;
        this.pending = pending;
        this.permanent = permanent;
        this.milOn = milOn;
        this.incompleteMonitors = incompleteMonitors;
        this.completeMonitors = completeMonitors;
        this.warmUpsSinceClear = warmUpsSinceClear;
        this.distanceSinceClear = distanceSinceClear;
        this.distanceWithMIL = distanceWithMIL;
        this.vin = vin;
        this.unanswered = unanswered;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreClearSnapshot)) {
            return false;
        }
        PreClearSnapshot other = (PreClearSnapshot) obj;
        // areEqual treats two nulls as equal, so a pair of snapshots that both lack a counter or
        // vin still compare equal. takenAt and milOn are compared as primitives.
        if (this.takenAt != other.takenAt || !Intrinsics.areEqual(this.stored, other.stored) || !Intrinsics.areEqual(this.pending, other.pending) || !Intrinsics.areEqual(this.permanent, other.permanent) || this.milOn != other.milOn || !Intrinsics.areEqual(this.incompleteMonitors, other.incompleteMonitors) || !Intrinsics.areEqual(this.completeMonitors, other.completeMonitors) || !Intrinsics.areEqual(this.warmUpsSinceClear, other.warmUpsSinceClear) || !Intrinsics.areEqual(this.distanceSinceClear, other.distanceSinceClear) || !Intrinsics.areEqual(this.distanceWithMIL, other.distanceWithMIL) || !Intrinsics.areEqual(this.vin, other.vin)) {
            return false;
        }
        // unanswered is checked last, and only when every other field already matches.
        return this.unanswered.equals(other.unanswered);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the running total multiplied by 31, in the same field
        // order as equals, so field order changes the result.
        int hashCode = Long.hashCode(this.takenAt) * 31;
        int hashCode2 = (hashCode + this.stored.hashCode()) * 31;
        int hashCode3 = (hashCode2 + this.pending.hashCode()) * 31;
        // milOn is folded in through combineBoolean, in place of the plain add-and-multiply step.
        int combineBoolean = ComposeUpdater.combineBoolean((hashCode3 + this.permanent.hashCode()) * 31, 31, this.milOn);
        int hashCode4 = (combineBoolean + this.incompleteMonitors.hashCode()) * 31;
        int hashCode5 = (hashCode4 + this.completeMonitors.hashCode()) * 31;
        Integer warmUps = this.warmUpsSinceClear;
        // A null counter contributes 0 to the hash, matching how equals treats two nulls as equal.
        int hashCode6 = (hashCode5 + (warmUps == null ? 0 : warmUps.hashCode())) * 31;
        Integer distance = this.distanceSinceClear;
        int hashCode7 = (hashCode6 + (distance == null ? 0 : distance.hashCode())) * 31;
        Integer distanceWithMil = this.distanceWithMIL;
        int hashCode8 = (hashCode7 + (distanceWithMil == null ? 0 : distanceWithMil.hashCode())) * 31;
        String vin = this.vin;
        // unanswered is added last without a further multiply by 31.
        return this.unanswered.hashCode() + ((hashCode8 + (vin != null ? vin.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field by name in constructor order. The nested lists print through their own
        // toString.
        return "PreClearSnapshot(takenAt=" + this.takenAt + ", stored=" + this.stored + ", pending=" + this.pending + ", permanent=" + this.permanent + ", milOn=" + this.milOn + ", incompleteMonitors=" + this.incompleteMonitors + ", completeMonitors=" + this.completeMonitors + ", warmUpsSinceClear=" + this.warmUpsSinceClear + ", distanceSinceClear=" + this.distanceSinceClear + ", distanceWithMIL=" + this.distanceWithMIL + ", vin=" + this.vin + ", unanswered=" + this.unanswered + ")";
    }
}
