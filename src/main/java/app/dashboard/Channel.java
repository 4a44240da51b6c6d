/*
 * Describes one dashboard readout as an immutable value: its display range and precision, warning
 * and critical thresholds, where its data comes from (a source string, an optional pid with bytes
 * and address, or the channels listed in from), and labels for discrete values in names. format is
 * the only behaviour beyond value semantics and turns a raw double into display text. equals,
 * hashCode and toString cover all 21 fields, so two channels match only when every field matches;
 * ChannelCatalog relies on this when it removes resolved channels from its pending list.
 */
package app.dashboard;

import app.glance.appwidget.HashUtils;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import mixing.HashSupport;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Channel {
    public final int index;

    public final String channel;

    public final String label;

    public final String group;

    public final String unit;

    public final double lo;

    public final double hi;

    public final int decimals;

    public final String style;

    public final boolean fast;

    public final double period;

    public final boolean below;

    /**
     * Nullable like crit and pid; equals compares these three with null-aware equality, and
     * hashCode folds a null in as 0.
     */
    @Nullable
    public final Double warn;

    @Nullable
    public final Double crit;

    public final String source;

    @Nullable
    public final String pid;
    public final int bytes;
    public final int address;

    public final String explainer;

    /**
     * The channels that must already be supported for a derived channel to resolve.
     */
    public final List<String> from;

    /**
     * Enumerated readouts (rounded raw value -> label).
     */
    public final Map<Integer, String> names;

    public Channel(int index, String channel, String label, String group, String unit, double lo, double hi, int decimals, String style, boolean fast, double period, boolean below, @Nullable Double warn, @Nullable Double crit, String source, @Nullable String pid, int bytes, int address, String explainer, List<String> from, Map<Integer, String> names) {
        this.index = index;
        this.channel = channel;
        this.label = label;
        this.group = group;
        this.unit = unit;
        this.lo = lo;
        this.hi = hi;
        this.decimals = decimals;
        this.style = style;
        this.fast = fast;
        this.period = period;
        this.below = below;
        this.warn = warn;
        this.crit = crit;
        this.source = source;
        this.pid = pid;
        this.bytes = bytes;
        this.address = address;
        this.explainer = explainer;
        this.from = from;
        this.names = names;
    }

    /**
     * Checks names before numeric formatting and only formats the number when no label exists. NaN
     * returns "--" before any rounding, because Math.round(NaN) is 0 and would otherwise pick up a
     * label for 0.
     */
    @NotNull
    public final String format(double value) {
        if (Double.isNaN(value)) {
            return "--";
        }

        // Math.round returns a long that is narrowed to int, and only the lookup key is rounded:
        // with names {1: "On"}, 0.6 becomes 1 and shows "On", while 2.49 becomes 2, finds no label
        // and prints the unrounded value.
        int rounded = (int) Math.round(value);
        String str = this.names.get(rounded);
        if (str == null) {
            // Builds a pattern such as "%.1f" from decimals, so 2.49 prints as "2.5", and with
            // decimals 0 it prints "2". String.format uses the default locale, so the decimal
            // separator can differ from device to device.
            String pattern = "%." + this.decimals + "f";
            return String.format(pattern, Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        }

        return str;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Channel) {
                Channel channel = (Channel) other;
                // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
                // warn, crit and pid use null-safe equality, and from and names rely on their own
                // list and map equality.
                if (this.index == channel.index && this.channel.equals(channel.channel) && this.label.equals(channel.label) && this.group.equals(channel.group) && this.unit.equals(channel.unit) && Double.compare(this.lo, channel.lo) == 0 && Double.compare(this.hi, channel.hi) == 0 && this.decimals == channel.decimals && this.style.equals(channel.style) && this.fast == channel.fast && Double.compare(this.period, channel.period) == 0 && this.below == channel.below && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.warn, (Object) channel.warn) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.crit, (Object) channel.crit) && this.source.equals(channel.source) && kotlin.jvm.internal.Intrinsics.areEqual(this.pid, channel.pid) && this.bytes == channel.bytes && this.address == channel.address && this.explainer.equals(channel.explainer) && this.from.equals(channel.from) && this.names.equals(channel.names)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, using 31 as the multiplier at
        // each step. Any field added to equals must also be folded in here, or equal channels
        // could hash differently.
        int hash = HashUtils.mixDouble(HashUtils.mixDouble(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(Integer.hashCode(this.index) * 31, 31, this.channel), 31, this.label), 31, this.group), 31, this.unit), 31, this.lo), 31, this.hi);
        hash = HashSupport.mixBoolean(HashUtils.mixDouble(HashSupport.mixBoolean(HashUtils.mixString(HashUtils.mixInt(this.decimals, hash, 31), 31, this.style), 31, this.fast), 31, this.period), 31, this.below);
        Double warn = this.warn;
        // A null warn, crit or pid adds 0 to the running hash instead of throwing.
        int withWarn = (hash + (warn == null ? 0 : warn.hashCode())) * 31;
        Double crit = this.crit;
        int withSource = HashUtils.mixString((withWarn + (crit == null ? 0 : crit.hashCode())) * 31, 31, this.source);
        String str = this.pid;
        int withPid = (withSource + (str != null ? str.hashCode() : 0)) * 31;
        int withBytes = HashUtils.mixInt(this.bytes, withPid, 31);
        int withExplainer = HashUtils.mixString(HashUtils.mixInt(this.address, withBytes, 31), 31, this.explainer);
        // from and names are folded in last, and names is added without a further multiply by 31.
        return this.names.hashCode() + ((this.from.hashCode() + withExplainer) * 31);
    }

    @NotNull
    public final String toString() {
        return "Channel(index=" + this.index + ", channel=" + this.channel + ", label=" + this.label + ", group="
                + this.group + ", unit=" + this.unit + ", lo=" + this.lo + ", hi=" + this.hi + ", decimals="
                + this.decimals + ", style=" + this.style + ", fast=" + this.fast + ", period=" + this.period
                + ", below=" + this.below + ", warn=" + this.warn + ", crit=" + this.crit + ", source=" + this.source
                + ", pid=" + this.pid + ", bytes=" + this.bytes + ", address=" + this.address + ", explainer="
                + this.explainer + ", from=" + this.from + ", names=" + this.names + ")";
    }
}
