/*
 * Card content that shows a track map above a caption. On each composition it asks the native
 * library for strings in a 320 by 240 space. These are the circuit outline when trackName is set
 * and the chosen lap when lapIndex is not negative. It also fetches the session's full lap path
 * and its speeds. All of these are remembered in one LazyListPainter, which draws them through
 * drawColouredPath.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;

import androidx.compose.foundation.layout.d_2;

import androidx.glance.appwidget.protobuf.b1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TrackMapCard implements Function3 {
    public final int lapIndex;
    public final Palette palette;
    public final int sessionId;
    public final String trackName;

    public TrackMapCard(int lapIndex, int sessionId, String trackName, Palette palette) {
        this.trackName = trackName;
        this.lapIndex = lapIndex;
        this.sessionId = sessionId;
        this.palette = palette;
    }

    /**
     * Draws a path given as space-separated "x,y" pairs, scaling each point by scaleX and scaleY. Pairs
     * with a missing or unparsable coordinate are skipped. Each segment joins point segment-1 to point
     * segment and is coloured by colourOf(segment), so fewer than two points draws nothing.
     */
    public static final void drawColouredPath(p1.d_2 drawScope, float scaleX, float scaleY, String path, Function1 colourOf, float strokeWidth) {
        Float xValue;
        Float yValue;
        // An empty string also draws nothing: it splits into one empty token whose x fails to
        // parse.
        if (path == null) {
            return;
        }
        ArrayList points = new ArrayList();
        Iterator it = StringsKt.split(path, new String[]{" "}, false, 0).iterator();
        while (true) {
            m1.b_2 offset = null;
            if (!it.hasNext()) {
                break;
            }
            List parts = StringsKt.split((String) it.next(), new String[]{","}, false, 0);
            String xText = (String) CollectionsKt.getOrNull(parts, 0);
            if (xText != null) {
                xValue = StringsKt.toFloatOrNull(xText);
            } else {
                xValue = null;
            }
            String yText = (String) CollectionsKt.getOrNull(parts, 1);
            if (yText != null) {
                yValue = StringsKt.toFloatOrNull(yText);
            } else {
                yValue = null;
            }
            if (xValue != null && yValue != null) {
                // The pair "10,20" with scales 2 and 0.5 becomes the point (20, 10).
                float x = xValue * scaleX;
                float y = yValue * scaleY;
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                offset = new m1.b_2(packed);
            }
            if (offset != null) {
                points.add(offset);
            }
        }
        int size = points.size();
        // Segment indices start at 1, so colourOf is asked for 1 through size-1; five points give
        // four segments, coloured by 1 to 4.
        for (int segment = 1; segment < size; segment++) {
            p1.d_2.X(drawScope, ((n1.q) colourOf.invoke(segment)).a, ((m1.b_2) points.get(segment - 1)).a, ((m1.b_2) points.get(segment)).a, strokeWidth, 1, null, 480);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.u_2 boxScope = (e0.u_2) scopeArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        // When this test holds, the body is skipped entirely and no native call is made; otherwise
        // every path is fetched again.
        if ((flags & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            String trackName = this.trackName;
            String trackPath;
            if (trackName != null) {
                // These 320 and 240 must match the divisors in LazyListPainter, which scale these
                // coordinates to the canvas.
                trackPath = Native.INSTANCE.trackPath(trackName, 320.0f, 240.0f);
            } else {
                trackPath = null;
            }
            int lapIndex = this.lapIndex;
            String lapPath;
            // A negative lapIndex means no selected lap is drawn; -1 is passed below for the full
            // path and the speeds.
            if (lapIndex >= 0) {
                lapPath = Native.INSTANCE.lapPath(this.sessionId, lapIndex, 320.0f, 240.0f);
            } else {
                lapPath = null;
            }
            Native nativeLib = Native.INSTANCE;
            String fullLapPath = nativeLib.lapPath(this.sessionId, -1, 320.0f, 240.0f);
            String lapSpeeds = nativeLib.lapSpeeds(this.sessionId, -1);
            g1.p_2 modifier = d_2.b(d_2.a, 240);
            composer.T(-1224400529);
            boolean changed = composer.h(trackPath);
            Palette palette = this.palette;
            // Combines change checks on every input the painter captures, so a new path, speed
            // string or palette builds a fresh painter; otherwise the remembered one is reused.
            boolean changed2 = changed | composer.j(palette) | composer.h(lapPath) | composer.h(lapSpeeds) | composer.h(fullLapPath);
            Object rememberedValue = composer.I();
            if (changed2 || rememberedValue == u0.l_2.a) {
                LazyListPainter painter = new LazyListPainter(trackPath, lapPath, lapSpeeds, fullLapPath, palette);
                composer.e0(painter);
                rememberedValue = painter;
            }
            Function1 onDraw = (Function1) rememberedValue;
            composer.q(false);
            r3.a_2.a(modifier, onDraw, composer, 6);
            // The caption depends only on whether a track name is known, since the grey circuit is
            // drawn only in that case.
            r0.r1_2.a(trackName != null ? "The circuit in grey, your line coloured by speed — cool where the brakes are." : "Coloured by speed — cool where the brakes are, hot on the straights.", null, palette.accent, b1_2.M(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
