package app.dashboard;

import com.fenmelix.rpmlive.Native;

import androidx.compose.foundation.layout.d_2;

import androidx.glance.appwidget.protobuf.b1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TrackMapCard implements d6.f_2 {
    public final int lapIndex;
    public final Palette label;
    public final int sessionId;
    public final String trackPath;

    public TrackMapCard(int i, int i2, String str, Palette palette) {
        this.trackPath = str;
        this.lapIndex = i;
        this.sessionId = i2;
        this.label = palette;
    }

    /**
     * Draws a path given as space-separated "x,y" pairs, scaling each point by f and f2. Pairs
     * with a missing or unparsable coordinate are skipped. Segment i joins points i-1 and i and is
     * coloured by function1(i), so fewer than two points draws nothing.
     */
    public static final void drawColouredPath(p1.d_2 drawScope, float f, float f2, String str, d6.c_2 function1, float f3) {
        Float floatOrNull;
        Float floatOrNull2;
        if (str == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = m6.e_2.y0(str, new String[]{" "}, 6).iterator();
        while (true) {
            m1.b_2 offset = null;
            if (!it.hasNext()) {
                break;
            }
            List parts = m6.e_2.y0((String) it.next(), new String[]{","}, 6);
            String str2 = (String) s5.j_2.I(0, parts);
            if (str2 != null) {
                floatOrNull = m6.k_2.h0(str2);
            } else {
                floatOrNull = null;
            }
            String str3 = (String) s5.j_2.I(1, parts);
            if (str3 != null) {
                floatOrNull2 = m6.k_2.h0(str3);
            } else {
                floatOrNull2 = null;
            }
            if (floatOrNull != null && floatOrNull2 != null) {
                float x = floatOrNull * f;
                float y = floatOrNull2 * f2;
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                offset = new m1.b_2(packed);
            }
            if (offset != null) {
                arrayList.add(offset);
            }
        }
        int size = arrayList.size();
        for (int i = 1; i < size; i++) {
            p1.d_2.X(drawScope, ((n1.q) function1.f(i)).a, ((m1.b_2) arrayList.get(i - 1)).a, ((m1.b_2) arrayList.get(i)).a, f3, 1, null, 480);
        }
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        e0.u_2 boxScope = (e0.u_2) obj;
        u0.o_2 composer = (u0.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        // The body is skipped when the changed flags report nothing new and the composer allows
        // skipping.
        if ((intValue & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            String str2 = this.trackPath;
            String trackPath;
            // The circuit outline is fetched only when a track is set, and the lap line only for a
            // non-negative lap index.
            if (str2 != null) {
                // Paths come in the same 320 by 240 space that the painter scales from.
                trackPath = Native.INSTANCE.trackPath(str2, 320.0f, 240.0f);
            } else {
                trackPath = null;
            }
            int i = this.lapIndex;
            String lapPath;
            if (i >= 0) {
                lapPath = Native.INSTANCE.lapPath(this.sessionId, i, 320.0f, 240.0f);
            } else {
                lapPath = null;
            }
            Native nativeLib = Native.INSTANCE;
            String fullLapPath = nativeLib.lapPath(this.sessionId, -1, 320.0f, 240.0f);
            String lapSpeeds = nativeLib.lapSpeeds(this.sessionId, -1);
            g1.p_2 modifier = d_2.b(d_2.a, 240);
            composer.T(-1224400529);
            boolean changed = composer.h(trackPath);
            Palette palette = this.label;
            boolean changed2 = changed | composer.j(palette) | composer.h(lapPath) | composer.h(lapSpeeds) | composer.h(fullLapPath);
            Object rememberedValue = composer.I();
            // The painter is rebuilt only when a path, the speeds or the palette changed, or when
            // nothing was remembered yet.
            if (changed2 || rememberedValue == u0.l_2.a) {
                LazyListPainter painter = new LazyListPainter(trackPath, lapPath, lapSpeeds, fullLapPath, palette);
                composer.e0(painter);
                rememberedValue = painter;
            }
            d6.c_2 onDraw = (d6.c_2) rememberedValue;
            composer.q(false);
            r3.a_2.a(modifier, onDraw, composer, 6);
            // The caption wording depends on whether a circuit outline exists.
            r0.r1_2.a(str2 != null ? "The circuit in grey, your line coloured by speed — cool where the brakes are." : "Coloured by speed — cool where the brakes are, hot on the straights.", null, palette.accent, b1_2.M(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
