/*
 * Holds a preference store and a job handle next to several plain mutable fields, and reads
 * integer preferences by key.
 */
package app.dashboard;

import app.holder.TypedHolder;
import kotlin.text.StringsKt;

public final class FieldValueReader {
    public final TypedHolder preferences;
    public final CoroutineJobHandle jobHandle;
    public boolean enabled;
    public String name;
    public int count;
    public Integer value;
    public boolean active;
    public String text;

    public FieldValueReader(TypedHolder preferences, CoroutineJobHandle jobHandle) {
        this.preferences = preferences;
        this.jobHandle = jobHandle;
    }

    /**
     * Returns null both when the key has no stored string and when the stored string is not a
     * valid integer, so callers cannot tell these two cases apart.
     */
    public final Integer readInt(String key) {
        String preference = this.preferences.getPreference(key);
        if (preference != null) {
            return StringsKt.toIntOrNull(preference);
        }
        return null;
    }
}
