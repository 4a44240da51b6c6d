/*
 * Value type over five strings: identity, description, an optional STN identity, voltage and
 * protocol name. Equality, hashing and toString all cover every field.
 */
package app.dashboard;

import util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class Fingerprint {
    public final String identity;
    public final String description;
    public final String stnIdentity;
    public final String voltage;
    public final String protocolName;

    /**
     * Every field except stnIdentity must be non-null. stnIdentity is the only nullable one, and
     * equals and hashCode handle it that way.
     */
    public Fingerprint(String identity, String description, String stnIdentity, String voltage, String protocolName) {
        Intrinsics.checkNotNull(identity, "identity");
        Intrinsics.checkNotNull(description, "description");
        Intrinsics.checkNotNull(voltage, "voltage");
        Intrinsics.checkNotNull(protocolName, "protocolName");
        this.identity = identity;
        this.description = description;
        this.stnIdentity = stnIdentity;
        this.voltage = voltage;
        this.protocolName = protocolName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fingerprint)) {
            return false;
        }
        Fingerprint fingerprint = (Fingerprint) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two fingerprints that both have a null
        // stnIdentity compare equal when the other fields match.
        if (!Intrinsics.areEqual(this.identity, fingerprint.identity) || !Intrinsics.areEqual(this.description, fingerprint.description) || !Intrinsics.areEqual(this.stnIdentity, fingerprint.stnIdentity) || !Intrinsics.areEqual(this.voltage, fingerprint.voltage) || !Intrinsics.areEqual(this.protocolName, fingerprint.protocolName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares also goes into the hash, so equal fingerprints hash
        // equal; a null stnIdentity contributes 0.
        int withDescription = StringHelpers.combineHash(this.identity.hashCode() * 31, 31, this.description);
        String stnIdentity = this.stnIdentity;
        int stnHash = stnIdentity == null ? 0 : stnIdentity.hashCode();
        // protocolName's hash is added last with no further multiply by 31.
        return this.protocolName.hashCode() + StringHelpers.combineHash((withDescription + stnHash) * 31, 31, this.voltage);
    }

    @Override
    public final String toString() {
        return "Fingerprint(identity=" + this.identity + ", description=" + this.description + ", stnIdentity=" + this.stnIdentity + ", voltage=" + this.voltage + ", protocolName=" + this.protocolName + ')';
    }
}
