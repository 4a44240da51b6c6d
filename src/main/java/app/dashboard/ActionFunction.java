/*
 * Dispatches on kind inside one invoke method. Kinds 0 to 9 each cast target and argument to their
 * own types, and every other kind, including the 10 set by the second constructor, takes the
 * default branch. The branches start a Bluetooth characteristic read, pair numeric JSON keys with
 * their strings, pass a state's float to a layer, filter text down to numeric characters, draw a
 * solid or gradient rounded rectangle, and print collection and map entries without recursing into
 * themselves. Every exception from a branch, cast failures included, passes through sneakyThrow
 * unchanged.
 */
package app.dashboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Map;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several small actions chosen by kind, so a single class serves many call sites. The
 * types of target and of the argument to invoke depend on kind, and a mismatched pair fails with a
 * ClassCastException.
 */
public final class ActionFunction implements Function1 {
    /**
     * Selects the branch in invoke; 0 through 9 have their own cases and every other value falls
     * to default.
     */
    public final int kind;
    /**
     * Cast in invoke to a type that depends on kind, for example a BluetoothGattCharacteristic for
     * 0 and a JSONObject for 1.
     */
    public final Object target;

    public ActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            int kind = this.kind;
            n1.y_2 gradient = null;
            // Shared by two branches: case 1 returns it as the pair or as null, and case 6 uses it
            // to tell whether a gradient was built.
            Object result = null;
            Object unit = Unit.INSTANCE;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) target;
                        BluetoothGatt gatt = (BluetoothGatt) argument;
                        Intrinsics.checkNotNullParameter(gatt, "g");
                        // Returns the Boolean from BluetoothGatt.readCharacteristic, which only
                        // reports whether the read was started; the value itself arrives later
                        // through the GATT callback.
                        return gatt.readCharacteristic(characteristic);
                    }
                case 1:
                    {
                        JSONObject json = (JSONObject) target;
                        String key = (String) argument;
                        Intrinsics.checkNotNull(key);
                        // A key yields a pair only when it reads as a whole number. Every
                        // other key gives null, so callers must skip null results.
                        Number number = StringsKt.toIntOrNull(key);
                        if (number != null) {
                            Integer integer = number.intValue();
                            // JSONObject.getString throws JSONException when the key is absent or
                            // its value is null, and the catch passes that on unchanged. For
                            // example, key "12" with value "on" gives a pair of 12 and "on".
                            String string = json.getString(key);
                            result = new r5.h_2(integer, string);
                        }
                        return result;
                    }
                case 2:
                    {
                        u0.i2_2 state = (u0.i2_2) target;
                        n1.d0_2 layer = (n1.d0_2) argument;
                        Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                        // The state must hold a Number; its current float goes to both g and j of
                        // the layer, so the two always receive the same value.
                        layer.g(((Number) state.getValue()).floatValue());
                        layer.j(((Number) state.getValue()).floatValue());
                        // the point (0.5, 0.0) packed into a long
                        long origin = (long) Float.floatToRawIntBits(0.5F) << 32
                                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                        int originCompanion = n1.k0_2.b;
                        // x sits in the high 32 bits and y in the low 32; the mask stops sign
                        // extension of the low int from overwriting x. 0.5F has raw bits
                        // 0x3F000000 and 0.0F has 0, so origin equals 0x3F00000000000000.
                        layer.q(origin);
                        return unit;
                    }
                case 3:
                    {
                        e6.u_2 floatRef = (e6.u_2) target;
                        m1.b_2 offset = (m1.b_2) argument;
                        // Sets f of the target to zero whatever offset the argument carries.
                        floatRef.f = 0.0F;
                        return unit;
                    }
                case 4:
                    {
                        DisposeTarget disposeTarget = (DisposeTarget) target;
                        Intrinsics.checkNotNullParameter((u0.e0_2) argument, "$this$DisposableEffect");
                        // Returns a new d.b_2 built from 8 and the target on every call, after
                        // checking that the scope argument is non-null.
                        return new d.b_2(8, disposeTarget);
                    }
                case 5:
                    {
                        Function1 onChange = (Function1) target;
                        String text = (String) argument;
                        Intrinsics.checkNotNullParameter(text, "t");
                        StringBuilder builder = new StringBuilder();
                        int length = text.length();
                        // Keeps only digits, '.' and '-', in their original order.
                        // Character.isDigit also accepts non-ASCII Unicode digits. "-12.5 km"
                        // becomes "-12.5", and "1-2.3.4" passes through unchanged, so the result
                        // need not parse as a number.
                        for (int i = 0; i < length; i++) {
                            char charAt = text.charAt(i);
                            if (Character.isDigit(charAt) || charAt == '.' || charAt == '-') {
                                builder.append(charAt);
                            }
                        }
                        // onChange receives the filtered string, which is empty when no character
                        // qualifies.
                        onChange.invoke(builder.toString());
                        return unit;
                    }
                case 6:
                    {
                        Rect bar = (Rect) target;
                        p1.d_2 scope = (p1.d_2) argument;
                        Intrinsics.checkNotNullParameter(scope, "<this>");
                        n1.q endColor = bar.gradientTo;
                        float radius = bar.radius;
                        float height = bar.height;
                        float width = bar.width;
                        float y = bar.y;
                        float x = bar.x;
                        // A non-null gradientTo switches to a two-stop gradient running from color
                        // at 0.0 to gradientTo at 1.0; rampFrom, rampTo and 8 go to the builder
                        // along with the stops.
                        if (endColor != null) {
                            r5.h_2[] stops = new r5.h_2[2];
                            long endValue = endColor.a;
                            Float startStop = 0.0F;
                            long color = bar.color;
                            n1.q startColor = new n1.q(color);
                            stops[0] = new r5.h_2(startStop, startColor);
                            Float endStop = 1.0F;
                            n1.q endStopColor = new n1.q(endValue);
                            stops[1] = new r5.h_2(endStop, endStopColor);
                            gradient = androidx.car.app.messaging.model.f_2.g(stops, bar.rampFrom, bar.rampTo, 8);
                            result = gradient;
                        }
                        // result is non-null only when the gradient branch ran and its builder
                        // returned non-null, so a null builder result also falls back to the solid
                        // fill.
                        if (result != null) {
                            // Each long packs two floats with the first in the high 32 bits: (x,
                            // y) for the corner, (width, height) for the size, and radius twice so
                            // both corner axes match.
                            p1.d_2.j0(scope, gradient,
                                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                                    null, 240);
                        } else {
                            p1.d_2.H(scope, bar.color,
                                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                                    null, 240);
                        }
                        return unit;
                    }
                case 7:
                    {
                        d.f_2 launcher = (d.f_2) target;
                        String[] permissions = (String[]) argument;
                        Intrinsics.checkNotNullParameter(permissions, "permissions");
                        launcher.e0(permissions);
                        return unit;
                    }
                case 8:
                    // Compares by identity, so a collection that contains itself prints "(this
                    // Collection)" instead of recursing into its own toString.
                    return argument == (s5.a_2) target ? "(this Collection)" : String.valueOf(argument);
                case 9:
                    {
                        s5.d_2 map = (s5.d_2) target;
                        Map.Entry entry = (Map.Entry) argument;
                        Intrinsics.checkNotNullParameter(entry, "it");
                        StringBuilder builder = new StringBuilder();
                        Object key = entry.getKey();
                        // Key and value are each checked by identity against the map, so a
                        // self-referencing entry prints "(this Map)" rather than recursing; key
                        // "a" with the map as its value gives "a=(this Map)".
                        StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key))
                                .append('=');
                        Object value = entry.getValue();
                        return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                    }
                default:
                    {
                        w6.c_2 callback = (w6.c_2) target;
                        Throwable error = (Throwable) argument;
                        // Reached for kind 10 and every value outside 0 to 9; the target must be a
                        // w6.c_2 and the argument a Throwable, or the casts fail.
                        callback.e(null);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without wrapping them, even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    public ActionFunction(w6.c_2 target, w6.b_2 source) {
        // Fixes kind at 10, which invoke handles in its default branch.
        kind = 10;
        this.target = target;
    }

    /**
     * T is inferred as RuntimeException at the call, so the compiler accepts the throw. Erasure
     * makes the cast a no-op at run time, so the original Throwable propagates as is. The declared
     * return type exists only so callers can write throw sneakyThrow(...); the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
