package app.dashboard;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * There are two uses, chosen by the constructor: kind 0 fills the scan list and kind 1 draws the
 * track map. The fields hold different types for each kind, so they must match it.
 */
public final class LazyListPainter implements d6.c_2 {
    public final int kind;
    public final Object consistentTint;
    public final Palette info;
    public final Object source;
    public final Object title;
    public final Serializable view;

    public LazyListPainter(String str, String str2, String str3, String str4, Palette palette) {
        this.kind = 1;
        this.source = str;
        this.view = str2;
        this.title = str3;
        this.consistentTint = str4;
        this.info = palette;
    }

    public LazyListPainter(BleScanner bleScanner, ArrayList arrayList, Palette palette, Context context, u0.v0_2 mutableState) {
        this.kind = 0;
        this.source = bleScanner;
        this.view = arrayList;
        this.info = palette;
        this.title = context;
        this.consistentTint = mutableState;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0: {
                BleScanner bleScanner = (BleScanner) this.source;
                ArrayList arrayList = (ArrayList) this.view;
                Context context = (Context) this.title;
                u0.v0_2 mutableState = (u0.v0_2) this.consistentTint;
                g0.h_2 lazyListScope = (g0.h_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                Palette palette = this.info;
                ScanPanel scanPanel = new ScanPanel(palette, bleScanner, context, 1);
                g0.h_2.a(lazyListScope, null, new c1.d_2(-274945903, true, scanPanel), 3);
                String str = (String) bleScanner.connectedName.getValue();
                e1.y_2 captureList = bleScanner.heardDevices;
                // The timeline row appears only while a connected device name is present.
                if (str != null) {
                    Timeline timeline = new Timeline(palette, bleScanner);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(-2081000916, true, timeline), 3);
                }
                if (!captureList.isEmpty()) {
                    ScanListRow scanListRow = new ScanListRow(palette, mutableState, 1);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(1633385443, true, scanListRow), 3);
                    Timeline timeline2 = new Timeline(bleScanner, palette, 2);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(1468958170, true, timeline2), 3);
                }
                l6.j_2 keyFunction = new l6.j_2(7);
                int size = arrayList.size();
                a0.d_2 itemKey = new a0.d_2(25, keyFunction, arrayList);
                b2.w0_2 itemContentType = new b2.w0_2(5, arrayList);
                MeterRowContent meterRowContent = new MeterRowContent(arrayList, palette, bleScanner, 0);
                lazyListScope.b(size, itemKey, itemContentType, new c1.d_2(-632812321, true, meterRowContent));
                // This row shows only when devices were heard but none reached the meter list.
                if (!captureList.isEmpty() && arrayList.isEmpty()) {
                    ScanListRow scanListRow2 = new ScanListRow(palette, mutableState, 2);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(748649636, true, scanListRow2), 3);
                }
                if (!captureList.isEmpty()) {
                    HelpCardsRenderer helpCardsRenderer = new HelpCardsRenderer(palette, 0);
                    g0.h_2.a(lazyListScope, null, new c1.d_2(-136086171, true, helpCardsRenderer), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.source;
                String str2 = (String) this.view;
                String str3 = (String) this.title;
                String str4 = (String) this.consistentTint;
                p1.d_2 drawScope = (p1.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Canvas size is packed with width in the high 32 bits and height in the low 32.
                // Paths live in a 320 by 240 space, so a 640 by 480 canvas gives scale 2 on both
                // axes.
                float scaleX = Float.intBitsToFloat((int) (drawScope.d() >> 32)) / 320.0f;
                float scaleY = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) / 240.0f;
                Palette palette = this.info;
                // Drawing order matters: the wide track outline goes first, the thin lap line over
                // it, then the speed-coloured full lap on top.
                TrackMapCard.drawColouredPath(drawScope, scaleX, scaleY, str, new AlphaTintProvider(palette, 0), 6.0f);
                TrackMapCard.drawColouredPath(drawScope, scaleX, scaleY, str2, new AlphaTintProvider(palette, 1), 2.0f);
                List list = null;
                if (str3 != null) {
                    // Speed tokens that do not parse as floats are dropped, so this list can be
                    // shorter than the path.
                    Iterable speedParts = m6.e_2.y0(str3, new String[]{" "}, 6);
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = speedParts.iterator();
                    while (it.hasNext()) {
                        Float floatOrNull = m6.k_2.h0((String) it.next());
                        if (floatOrNull != null) {
                            arrayList2.add(floatOrNull);
                        }
                    }
                    list = arrayList2;
                }
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                Iterator speedIterator = list.iterator();
                Float maxSpeed = null;
                // maxSpeed stays null when there are no speeds, and 1.0 is then passed in its
                // place.
                if (speedIterator.hasNext()) {
                    float max = ((Number) speedIterator.next()).floatValue();
                    while (speedIterator.hasNext()) {
                        max = Math.max(max, ((Number) speedIterator.next()).floatValue());
                    }
                    maxSpeed = max;
                }
                TrackMapCard.drawColouredPath(drawScope, scaleX, scaleY, str4, new SweepColorMapper(list, palette, maxSpeed != null ? maxSpeed.floatValue() : 1.0f), 4.0f);
                return Unit.INSTANCE;
            }
        }
    }
}
