/*
 * Handles each raw monitor frame string. It logs the frame with the seconds elapsed since
 * startTime into lines and decodes it through the native monitor. A decoded frame with a key and a
 * payload adds to the frame counter. It also stores a running count per key, plus the payload
 * shown as space-separated character pairs, and then updates the listen statistics from the native
 * listen result. A non-blank frame that fails decoding adds to the rejected counter.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import core.Pair;
import androidx.compose.runtime.MutableState;
import snapshots.StateMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class FrameProcessor implements Function1 {
    public final long startTime;
    public final List lines;
    public final StateMap counts;
    public final MutableState frameCount;
    public final MutableState listenMisses;
    public final MutableState lastHeard;
    public final MutableState heardCount;
    public final MutableState rejectedFrames;

    public FrameProcessor(long startTime, List lines, StateMap counts, MutableState frameCount, MutableState listenMisses, MutableState lastHeard, MutableState heardCount, MutableState rejectedFrames) {
        this.startTime = startTime;
        this.lines = lines;
        this.counts = counts;
        this.frameCount = frameCount;
        this.listenMisses = listenMisses;
        this.lastHeard = lastHeard;
        this.heardCount = heardCount;
        this.rejectedFrames = rejectedFrames;
    }

    @Override
    public final Object invoke(Object frame) {
        List fields;
        String raw = (String) frame;
        double elapsed = (System.currentTimeMillis() - this.startTime) / 1000.0d;
        List list = this.lines;
        // The log stops growing at 200000 entries so a long session cannot fill memory; later
        // frames are still decoded and counted.
        if (list.size() < 200000) {
            // Locale.US keeps '.' as the decimal mark. For example, 1234 ms elapsed and frame F
            // give the line "1.234 F".
            list.add(String.format(Locale.US, "%.3f %s", Arrays.copyOf(new Object[]{Double.valueOf(elapsed), raw}, 2)));
        }
        String decoded = Native.INSTANCE.monitorFrame(raw);
        if (decoded != null) {
            // Tab-separated fields. A frame counts only with at least a key and a payload.
            fields = StringsKt.split(decoded, new String[]{"\t"}, false, 0);
        } else {
            fields = null;
        }
        if (fields != null && fields.size() >= 2) {
            MutableState frames = this.frameCount;
            frames.setValue(Integer.valueOf(((Number) frames.getValue()).intValue() + 1));
            Object key = fields.get(0);
            StateMap counts = this.counts;
            Pair previous = (Pair) counts.get(key);
            // The first time a key appears its count starts at 1, and each later frame with that
            // key adds 1 to the stored count.
            int count = (previous != null ? ((Number) previous.first).intValue() : 0) + 1;
            Object sameKey = fields.get(0);
            CharSequence payload = (CharSequence) fields.get(1);
            Intrinsics.checkNotNull(payload, "<this>");
            WindowChecks.requireSizeAndStep(2, 2);
            int length = payload.length();
            // Capacity rounds up so an odd-length payload has room for its last single character;
            // length 7 gives 4 chunks.
            int capacity = length / 2;
            if (length % 2 != 0) {
                capacity++;
            }
            // Split the payload into groups of two characters
            ArrayList chunks = new ArrayList(capacity);
            int start = 0;
            while (start >= 0 && start < length) {
                int next = start + 2;
                // The last chunk is clamped to the payload end, and next >= 0 stops at int
                // overflow. For example, "ABCDE" becomes AB, CD and E.
                int end = next >= 0 && next <= length ? next : length;
                CharSequence chunk = payload.subSequence(start, end);
                Intrinsics.checkNotNull(chunk, "it");
                chunks.add(chunk.toString());
                start = next;
            }
            // With limit -1 every chunk is joined by single spaces, so the payload "0A1B2C" is
            // stored as "0A 1B 2C" next to its count.
            counts.put(sameKey, new Pair(Integer.valueOf(count), CollectionsKt.joinToString(chunks, " ", "", "", -1, "...", null)));
            int heard = Native.INSTANCE.listenHeard(raw);
            // A native result of -2 counts as a listen miss and -1 changes nothing. Any other
            // value is stored as the last heard value and adds one to the heard counter.
            if (heard != -2) {
                if (heard != -1) {
                    this.lastHeard.setValue(Integer.valueOf(heard));
                    MutableState heardState = this.heardCount;
                    heardState.setValue(Integer.valueOf(((Number) heardState.getValue()).intValue() + 1));
                }
            } else {
                MutableState misses = this.listenMisses;
                misses.setValue(Integer.valueOf(((Number) misses.getValue()).intValue() + 1));
            }
        } else if (!StringsKt.isBlank(raw)) {
            // Blank frames reach neither counter; only non-blank frames that fail decoding or lack
            // a payload are counted as rejected.
            MutableState rejected = this.rejectedFrames;
            rejected.setValue(Integer.valueOf(((Number) rejected.getValue()).intValue() + 1));
        }
        return Unit.INSTANCE;
    }
}
