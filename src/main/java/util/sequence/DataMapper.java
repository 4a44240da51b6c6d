/*
 * Bundles many unrelated one-argument functions in one class, chosen by the kind fixed at
 * construction: random ids, a null test, Bluetooth sighting and characteristic formatting, file
 * dumps, drawing-line parsing, and dashboard channel and sample extraction. invoke switches on
 * kind on every call, casts its argument to the type that case needs, and returns a boxed result.
 * Kind 1 is the null test that SequenceUtilsKt.mapNotNull and FilteringIterator build on. Any
 * checked exception, such as one from reading a file, is rethrown unchanged through sneakyThrow,
 * so callers see the original exception type.
 */
package util.sequence;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.glance.appwidget.protobuf.b1_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import base.Failure;
import base.ValuePair;
import callbacks.ModeCallback;
import coroutine.ContextElement;
import app.dashboard.ArcStyle;
import app.dashboard.CarViewModel;
import app.dashboard.Channel;
import app.dashboard.DashboardTile;
import app.dashboard.LapUtilsKt;
import app.dashboard.Line;
import app.dashboard.Rect;
import app.dashboard.Sample;
import app.dashboard.Shape;
import app.dashboard.Sighting;
import graphics.ColorValue;
import math.ColorMath;
import random.RandomSource;
import app.ui.CardComponentsKt;
import app.gauge.compose.ComposeHelpers;
import units.PackedFloat;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class DataMapper implements Function1 {
    /**
     * Picks the case in invoke; any value outside 0 to 21 falls to the default, which formats a
     * byte exactly like kind 5.
     */
    public final int kind;

    public DataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The whole switch is wrapped so checked exceptions from file reading can leave a
        // Function1.invoke that declares none.
        try {
            switch (this.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(value, "it");
                    // The argument is only null-checked. nextInt(2147418112) gives 0 to
                    // 2147418111, so adding 65536 yields 65536 to 2147483647, never negative and
                    // never below 65536.
                    return RandomSource.implementation.getDefaultRandom().nextInt(2147418112) + 65536;
                }
                case 1:
                    // True for null input; FilteringIterator drops items for which this returns
                    // true, which is how mapNotNull removes nulls.
                    return value == null;
                case 2: {
                    ContextElement element = (ContextElement) value;
                    // Passes the element through only if it is a ModeCallback and otherwise
                    // returns null, so a following mapNotNull can drop it.
                    return element instanceof ModeCallback ? element : null;
                }
                case 3: {
                    Sighting sighting = (Sighting) value;
                    Intrinsics.checkNotNullParameter(sighting, "it");
                    // Gives 0 when the third entry of the summary list equals "1" and 1 otherwise,
                    // including when the list has fewer than three entries.
                    return Intrinsics.areEqual(CollectionsKt.getOrNull((List) sighting.summary.getValue(), 2), "1") ? Integer.valueOf(0)
                            : Integer.valueOf(1);
                }
                case 4: {
                    Sighting sighting = (Sighting) value;
                    Intrinsics.checkNotNullParameter(sighting, "it");
                    // Negates rssi so stronger signals give smaller keys: -40 becomes 40 and -80
                    // becomes 80, so in an ascending sort -40 comes first.
                    return -sighting.rssi;
                }
                case 5:
                    // Masking with 0xff prints negative bytes as unsigned: byte -1 becomes 255 and
                    // prints FF, byte 10 prints 0A, always two digits.
                    return String.format("%02X",
                            Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) value).byteValue() & 0xff)}, 1));
                case 6: {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) value;
                    UUID uuid = characteristic.getUuid();
                    Intrinsics.checkNotNullExpressionValue(uuid, "getUuid(...)");
                    String shortUuid = ComposeHelpers.shortUuid(uuid);
                    // Each property bit tested below adds its letter in a fixed order, so the same
                    // bits always give the same text.
                    int properties = characteristic.getProperties();
                    // read, write, write without response, notify, indicate
                    ArrayList flags = new ArrayList();
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                        flags.add("R");
                    }
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                        flags.add("W");
                    }
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                        flags.add("WNR");
                    }
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        flags.add("N");
                    }
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        flags.add("I");
                    }
                    // Joins with + and no prefix or suffix; a limit of -1 means no truncation, so
                    // the ... marker never appears. Read and notify give R+N.
                    String joined = CollectionsKt.joinToString(flags, "+", "", "", -1, "...", null);
                    // An empty flag list prints none, so a characteristic with short UUID text u
                    // and no tested bits yields u[none], and one with read and notify yields
                    // u[R+N].
                    return shortUuid + "[" + (joined.length() == 0 ? "none" : joined) + "]";
                }
                case 7: {
                    Sighting sighting = (Sighting) value;
                    Intrinsics.checkNotNullParameter(sighting, "it");
                    return sighting.address;
                }
                case 8: {
                    File file = (File) value;
                    Intrinsics.checkNotNullParameter(file, "it");
                    String name = file.getName();
                    Charset charset = Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    // The file is read whole as UTF-8 text; a missing or unreadable file throws
                    // here, and the exception escapes invoke unchanged.
                    FileInputStream stream = new FileInputStream(file);
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    String content;
                    try {
                        // On failure the reader is closed with the error passed along and the same
                        // throwable is rethrown; on success it is closed after reading instead.
                        content = TextStreamsKt.readText(reader);
                    } catch (Throwable e) {
                        try {
                            // Throwing inside try with finally makes closeQuietly run before the
                            // exception leaves this case.
                            throw e;
                        } finally {
                            CardComponentsKt.closeQuietly(reader, e);
                        }
                    }
                    reader.close();
                    // Puts a header naming the file before its text, so a.txt containing hi gives
                    // ===== a.txt ===== then a newline then hi.
                    return "===== " + name + " =====\n" + content;
                }
                case 9: {
                    ValuePair pair = (ValuePair) value;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Reads the pair's value field as a double; kind 10 reads rawValue instead,
                    // and both need a Number there or the cast throws.
                    return ((Number) pair.value).doubleValue();
                }
                case 10: {
                    ValuePair pair = (ValuePair) value;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    return ((Number) pair.rawValue).doubleValue();
                }
                case 11: {
                    // parses one space-separated shape line; unknown or malformed lines give null
                    String line = (String) value;
                    Intrinsics.checkNotNullParameter(line, "line");
                    // Splits on each single space with no limit, so two spaces in a row give an
                    // empty field, whose number parse throws and makes the whole line yield null.
                    List parts = StringsKt.split(line, new String[]{" "}, false, 0);
                    Object shape;
                    // Any exception while parsing, such as a missing field throwing
                    // IndexOutOfBoundsException or bad number text, is caught here and turned into
                    // a failure result.
                    try {
                        String command = (String) CollectionsKt.getOrNull(parts, 0);
                        if (command != null) {
                            switch (command) {
                                // Arc line: A, then center x and y, radius, start angle, sweep
                                // angle, stroke width, stroke rgb, field 8, fill rgb; field 8 goes
                                // into argbColor for both stroke and fill.
                                case "A": {
                                    float centerX = Float.parseFloat((String) parts.get(1));
                                    float centerY = Float.parseFloat((String) parts.get(2));
                                    float radius = Float.parseFloat((String) parts.get(3));
                                    float startAngle = Float.parseFloat((String) parts.get(4));
                                    float sweepAngle = Float.parseFloat((String) parts.get(5));
                                    float strokeWidth = Float.parseFloat((String) parts.get(6));
                                    int rgb = Integer.parseInt((String) parts.get(7));
                                    long color = ColorMath.argbColor(Double.parseDouble((String) parts.get(8)), rgb);
                                    int fillRgb = Integer.parseInt((String) parts.get(9));
                                    ColorValue fillColor;
                                    // A negative fill rgb means no fill, so -1 gives a null
                                    // fillColor while 0 still gives a fill.
                                    if (fillRgb >= 0) {
                                        long fillArgb = ColorMath.argbColor(Double.parseDouble((String) parts.get(8)), fillRgb);
                                        fillColor = new ColorValue(fillArgb);
                                    } else {
                                        fillColor = null;
                                    }
                                    shape = new ArcStyle(centerX, centerY, radius, startAngle, sweepAngle,
                                            strokeWidth, color, fillColor);
                                    break;
                                }
                                // Line: L, then x1 y1 x2 y2, stroke width, rgb and field 7 for
                                // argbColor; extra fields are ignored.
                                case "L": {
                                    float x1 = Float.parseFloat((String) parts.get(1));
                                    float y1 = Float.parseFloat((String) parts.get(2));
                                    float x2 = Float.parseFloat((String) parts.get(3));
                                    float y2 = Float.parseFloat((String) parts.get(4));
                                    float strokeWidth = Float.parseFloat((String) parts.get(5));
                                    int rgb = Integer.parseInt((String) parts.get(6));
                                    long color = ColorMath.argbColor(Double.parseDouble((String) parts.get(7)), rgb);
                                    shape = new Line(x1, y1, x2, y2, strokeWidth, color);
                                    break;
                                }
                                // Rect: R, then x y width height radius, stroke rgb, field 7, fill
                                // rgb, stroke width, then optional left and right at fields 10 and
                                // 11.
                                case "R": {
                                    float x = Float.parseFloat((String) parts.get(1));
                                    float y = Float.parseFloat((String) parts.get(2));
                                    float width = Float.parseFloat((String) parts.get(3));
                                    float height = Float.parseFloat((String) parts.get(4));
                                    float radius = Float.parseFloat((String) parts.get(5));
                                    int rgb = Integer.parseInt((String) parts.get(6));
                                    long color = ColorMath.argbColor(Double.parseDouble((String) parts.get(7)), rgb);
                                    int fillRgb = Integer.parseInt((String) parts.get(8));
                                    ColorValue fillColor;
                                    if (fillRgb >= 0) {
                                        long fillArgb = ColorMath.argbColor(Double.parseDouble((String) parts.get(7)), fillRgb);
                                        fillColor = new ColorValue(fillArgb);
                                    } else {
                                        fillColor = null;
                                    }
                                    float strokeWidth = Float.parseFloat((String) parts.get(9));
                                    String leftText = (String) CollectionsKt.getOrNull(parts, 10);
                                    // A missing left falls back to x.
                                    float left = Float.parseFloat(leftText == null ? (String) parts.get(1) : leftText);
                                    String rightText = (String) CollectionsKt.getOrNull(parts, 11);
                                    float right;
                                    // A missing right falls back to x plus width: R 10 0 30 … with
                                    // no field 11 gives right 40.
                                    if (rightText != null) {
                                        right = Float.parseFloat(rightText);
                                    } else {
                                        float start = Float.parseFloat((String) parts.get(1));
                                        right = Float.parseFloat((String) parts.get(3)) + start;
                                    }
                                    shape = new Rect(x, y, width, height, radius, color, fillColor, strokeWidth,
                                            left, right);
                                    break;
                                }
                                // Unknown commands, including the empty first field of a blank
                                // line, give null rather than an error.
                                default:
                                    shape = null;
                                    break;
                            }
                        } else {
                            shape = null;
                        }
                    } catch (Throwable e) {
                        // Stores the caught exception as a failure value so the return can map it
                        // to null.
                        shape = LapUtilsKt.toFailureResult(e);
                    }
                    // Failures become null, so callers only ever get a Shape or null and never an
                    // exception from parsing.
                    return (Shape) (!(shape instanceof Failure) ? shape : null);
                }
                case 12: {
                    // Passes the boxed Float to b1_2.Q with the constant 4294967296 and wraps the
                    // result as a PackedFloat; a null argument throws on unboxing.
                    return new PackedFloat(b1_2.Q((Float) value, 4294967296L));
                }
                case 13: {
                    Channel channel = (Channel) value;
                    Intrinsics.checkNotNullParameter(channel, "it");
                    // Kinds 13 to 16 and 19 all return the channel field, 16 from a DashboardTile
                    // and the rest from a Channel.
                    return channel.channel;
                }
                case 14: {
                    Channel channel = (Channel) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(channel, "it");
                    return channel.channel;
                }
                case 15: {
                    Channel channel = (Channel) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(channel, "it");
                    return channel.channel;
                }
                case 16: {
                    DashboardTile tile = (DashboardTile) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(tile, "it");
                    return tile.channel;
                }
                case 17: {
                    Map.Entry entry = (Map.Entry) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    Object key = entry.getKey();
                    double sampleValue = ((Sample) entry.getValue()).value;
                    // capturedAt is divided by 1000.0, so 1500 becomes 1.5 in the third column.
                    double seconds = ((Sample) entry.getValue()).capturedAt / 1000.0;
                    // Builds a tab-separated row of key, value and scaled time: key k, value
                    // 3000.0 and capturedAt 1500 give k, 3000.0 and 1.5 separated by tabs.
                    return key + "\t" + sampleValue + "\t" + seconds;
                }
                case 18: {
                    String text = (String) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // Only checks that the text is not null and returns Unit, whatever the text
                    // holds.
                    return Unit.INSTANCE;
                }
                case 19: {
                    Channel channel = (Channel) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(channel, "it");
                    return channel.channel;
                }
                case 20: {
                    Map.Entry entry = (Map.Entry) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    Object key = entry.getKey();
                    double sampleValue = ((Sample) entry.getValue()).value;
                    // Same row as the timed kinds but with only the key and value columns, so k
                    // and 3000.0 give k, a tab, then 3000.0.
                    return key + "\t" + sampleValue;
                }
                case 21: {
                    Map.Entry entry = (Map.Entry) value;
                    List flagBits = CarViewModel.FLAG_BITS;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    Object key = entry.getKey();
                    double sampleValue = ((Sample) entry.getValue()).value;
                    double seconds = ((Sample) entry.getValue()).capturedAt / 1000.0;
                    // Same row format as kind 17: key, value and capturedAt divided by 1000.0,
                    // joined by tabs.
                    return key + "\t" + sampleValue + "\t" + seconds;
                }
                default:
                    // Same two-digit unsigned hex format as kind 5, applied to any unmatched kind.
                    return String.format("%02X",
                            Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) value).byteValue() & 0xff)}, 1));
            }
        } catch (Throwable thrown) {
            // Hands every throwable, checked or not, to sneakyThrow so it propagates with its own
            // type instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and does no runtime check, so the original
        // throwable itself is thrown and the declared return is never reached.
        throw (T) thrown;
    }
}
