/*
 * Value type pairing an ECU identifier string with a capability byte count, with equality, hashing
 * and text all built from both fields.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class EcuIdentity {
    public final String ecuId;
    public final int capabilityBytes;

    public EcuIdentity(String ecuId, int capabilityBytes) {
        // Null is rejected at once, with the message naming the parameter ecuID.
        Intrinsics.checkNotNullParameter(ecuId, "ecuID");
        this.ecuId = ecuId;
        this.capabilityBytes = capabilityBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EcuIdentity)) {
            return false;
        }
        EcuIdentity other = (EcuIdentity) obj;
        if (!Intrinsics.areEqual(this.ecuId, other.ecuId) || this.capabilityBytes != other.capabilityBytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * ecuId.hashCode() + capabilityBytes; an id hash of 2 with 5 bytes gives 67.
        return Integer.hashCode(this.capabilityBytes) + (this.ecuId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Identity(ecuID=" + this.ecuId + ", capabilityBytes=" + this.capabilityBytes + ")";
    }
}
