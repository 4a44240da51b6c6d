/*
 * A zero-argument function whose result depends on kind: 0 returns the stored value, 1 asks
 * Native.bleJudge about a Sighting and splits the verdict on tabs, 2 builds a BleScanner from an
 * Application's application context, and any other kind runs the value as a Function0 and returns
 * Unit. generateSequence uses kind 0 to provide the seed of its sequence.
 */
package util.sequence;

import android.app.Application;
import android.content.Context;

import com.fenmelix.rpmlive.Native;

import java.util.List;

import app.dashboard.BleScanner;
import app.dashboard.CarViewModel;
import app.dashboard.Sighting;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch(kind) {
            case 0:
                return value;
            case 1: {
                Sighting sighting = (Sighting)value;
                String verdict = Native.INSTANCE.bleJudge(sighting.rssi, sighting.payloadChanges);
                // A null verdict becomes an empty list, so callers always get a list; the verdict
                // a b split on tabs gives two fields.
                if (verdict != null) {
                    return StringsKt.split(verdict, new String[]{"\t"}, false, 0);
                }

                return CollectionsKt.emptyList();
            }
            case 2: {
                Context context = (Application)value;
                List flagBits = CarViewModel.FLAG_BITS;
                Object descriptorUuid = BleScanner.CCC_DESCRIPTOR_UUID;
                // The application context is used rather than the Application passed in, and a
                // null context throws here.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new BleScanner(applicationContext);
            }
        }

        ((Function0)value).invoke();
        return Unit.INSTANCE;
    }
}
