/*
 * Serves two roles, set by the constructor that ran. Kind 0 fills a device scan list in a lazy
 * column; kind 1 paints a track map on a canvas. The four generic fields hold each role's inputs
 * in constructor order, and invoke casts them back, so each field's type depends on kind. The scan
 * role adds a header panel, a timeline when a meter is connected, and filter and capture rows once
 * anything is heard. It then adds one meter row per device and closing help cards. The paint role
 * draws three paths laid out in a 320 by 240 space.
 */
package app.dashboard;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class LazyListPainter implements Function1 {
    /**
     * 1 from the path constructor, 0 from the scanner constructor; invoke treats any value other
     * than 0 as the painter.
     */
    public final int kind;
    public final Object fourth;
    public final Palette palette;
    public final Object first;
    public final Object third;
    /**
     * Typed Serializable so it can hold either the lap path String or the device ArrayList.
     */
    public final Serializable second;

    public LazyListPainter(String trackPath, String lapPath, String speeds, String fullLapPath, Palette palette) {
        this.kind = 1;
        this.first = trackPath;
        this.second = lapPath;
        this.third = speeds;
        this.fourth = fullLapPath;
        this.palette = palette;
    }

    public LazyListPainter(BleScanner scanner, ArrayList devices, Palette palette, Context context, u0.v0_2 filterState) {
        this.kind = 0;
        this.first = scanner;
        this.second = devices;
        this.palette = palette;
        this.third = context;
        this.fourth = filterState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                BleScanner bleScanner = (BleScanner) this.first;
                ArrayList devices = (ArrayList) this.second;
                Context context = (Context) this.third;
                u0.v0_2 filterState = (u0.v0_2) this.fourth;
                g0.h_2 lazyListScope = (g0.h_2) argument;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                Palette palette = this.palette;
                ScanPanel scanPanel = new ScanPanel(palette, bleScanner, context, 1);
                g0.h_2.a(lazyListScope, null, new c1.d_2(-274945903, true, scanPanel), 3);
                String connectedName = (String) bleScanner.connectedName.getValue();
                e1.y_2 captureList = bleScanner.heardDevices;
                // The connected-meter timeline appears only while connectedName is non-null.
                if (connectedName != null) {
                    Timeline timeline = new Timeline(palette, bleScanner);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(-2081000916, true, timeline), 3);
                }
                // Whether heardDevices is empty decides three items: the filter row and the second
                // timeline here, the row for an empty device list, and the help cards at the end.
                if (!captureList.isEmpty()) {
                    ScanListRow scanListRow = new ScanListRow(palette, filterState, 1);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(1633385443, true, scanListRow), 3);
                    Timeline timeline2 = new Timeline(bleScanner, palette, 2);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(1468958170, true, timeline2), 3);
                }
                l6.j_2 keyFunction = new l6.j_2(7);
                int size = devices.size();
                a0.d_2 itemKey = new a0.d_2(25, keyFunction, devices);
                b2.w0_2 itemContentType = new b2.w0_2(5, devices);
                MeterRowContent meterRowContent = new MeterRowContent(devices, palette, bleScanner, 0);
                lazyListScope.b(size, itemKey, itemContentType, new c1.d_2(-632812321, true, meterRowContent));
                // This row appears when something was heard but devices is empty, e.g. 4 heard
                // devices and 0 listed.
                if (!captureList.isEmpty() && devices.isEmpty()) {
                    ScanListRow scanListRow2 = new ScanListRow(palette, filterState, 2);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(748649636, true, scanListRow2), 3);
                }
                if (!captureList.isEmpty()) {
                    HelpCardsRenderer helpCardsRenderer = new HelpCardsRenderer(palette, 0);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(-136086171, true, helpCardsRenderer), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                String trackPath = (String) this.first;
                String lapPath = (String) this.second;
                String speeds = (String) this.third;
                String fullLapPath = (String) this.fourth;
                p1.d_2 drawScope = (p1.d_2) argument;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The canvas size arrives packed, with width bits in the high 32 and height bits
                // in the low 32. Dividing by 320 and 240 maps path coordinates onto the canvas, so
                // a 640 by 480 canvas gives scale 2 on both axes.
                float scaleX = Float.intBitsToFloat((int) (drawScope.d() >> 32)) / 320.0f;
                float scaleY = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) / 240.0f;
                Palette palette = this.palette;
                // Order sets layering: the track at width 6, then the selected lap at width 2 over
                // it, then the full lap at width 4 on top.
                TrackMapCard.drawColouredPath(drawScope, scaleX, scaleY, trackPath, new AlphaTintProvider(palette, 0), 6.0f);
                TrackMapCard.drawColouredPath(drawScope, scaleX, scaleY, lapPath, new AlphaTintProvider(palette, 1), 2.0f);
                List list = null;
                // Speeds are space-separated numbers, and tokens that do not parse are dropped, so
                // "12 x 30" gives [12, 30]; a null string leaves an empty list.
                if (speeds != null) {
                    Iterable speedParts = StringsKt.split(speeds, new String[]{" "}, false, 0);
                    ArrayList parsedSpeeds = new ArrayList();
                    Iterator it = speedParts.iterator();
                    while (it.hasNext()) {
                        Float floatOrNull = StringsKt.toFloatOrNull((String) it.next());
                        if (floatOrNull != null) {
                            parsedSpeeds.add(floatOrNull);
                        }
                    }
                    list = parsedSpeeds;
                }
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // The top speed is the largest parsed value; with no values it stays null and 1 is
                // passed instead, so the mapper never receives a missing maximum.
                Iterator speedIterator = list.iterator();
                Float maxSpeed = null;
                if (speedIterator.hasNext()) {
                    float max = ((Number) speedIterator.next()).floatValue();
                    while (speedIterator.hasNext()) {
                        max = Math.max(max, ((Number) speedIterator.next()).floatValue());
                    }
                    maxSpeed = max;
                }
                TrackMapCard.drawColouredPath(drawScope, scaleX, scaleY, fullLapPath, new SweepColorMapper(list, palette, maxSpeed != null ? maxSpeed.floatValue() : 1.0f), 4.0f);
                return Unit.INSTANCE;
            }
        }
    }
}
