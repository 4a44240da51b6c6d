/*
 * Holds the full channel list and a name index that the constructor builds once, and works out
 * which channels can be shown for a vehicle. supportedChannels picks "obd2" channels whose pid is
 * in the given set. resolveDerived then grows a set of known names round by round, adding each
 * "derived" channel once every entry in its from list is known. Neither result is cached; both
 * lists are rebuilt from channels on each call.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelCatalog {
    @NotNull
    public final ArrayList<Channel> channels;

    public final Palette source;

    /**
     * Keyed by each channel's channel name, in list order. When two channels share a name, put
     * keeps the later one, so findChannel returns the last match.
     */
    @NotNull
    public final LinkedHashMap<String, Channel> byChannel;

    /**
     * Live OBD-II channels whose PID is in the supported set.
     */
    @NotNull
    public final ArrayList<Channel> supportedChannels(@NotNull Set<String> supportedPIDs) {
        Intrinsics.checkNotNullParameter(supportedPIDs, "supportedPIDs");
        ArrayList<Channel> result = new ArrayList<>();
        for (Channel channel : this.channels) {
            if (channel.source.equals("obd2")) {
                String pid = channel.pid;
                // A channel without a pid is never returned, whatever the set contains.
                if (pid != null && supportedPIDs.contains(pid)) {
                    result.add(channel);
                }
            }
        }
        return result;
    }

    /**
     * Derived channels whose inputs are all already supported, resolved transitively
     * (a derived channel can feed another derived channel).
     */
    @NotNull
    public final ArrayList<Channel> resolveDerived(Set<String> supportedSet) {
        // Works on a copy so that adding resolved names never changes the caller's set. The set is
        // matched against from entries and extended with channel names, so it must hold channel
        // names.
        Set mutableResolved = CollectionsKt.toMutableSet((Iterable) supportedSet);
        ArrayList<Channel> derived = new ArrayList<>();
        for (Channel channel : this.channels) {
            if (channel.source.equals("derived")) {
                derived.add(channel);
            }
        }
        ArrayList<Channel> pending = (ArrayList<Channel>) CollectionsKt.toMutableList(derived);
        ArrayList<Channel> result = new ArrayList<>();
        // Each round collects every pending channel whose inputs are all known, then adds their
        // names for the next round. The loop stops on the first round that finds nothing, so a
        // channel with an unknown or circular input is left out. Example: A from [rpm], B from
        // [A], set {rpm}: round one yields A, round two yields B, round three finds nothing, and
        // the result is [A, B].
        while (true) {
            ArrayList<Channel> ready = new ArrayList<>();
            Iterator<Channel> candidates = pending.iterator();
            while (candidates.hasNext()) {
                Channel next = candidates.next();
                Iterable iterable = next.from;
                // An empty from list skips the check, so such a channel is ready in the first
                // round.
                if (!((Collection) iterable).isEmpty()) {
                    boolean allResolved = false;
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            allResolved = true;
                            break;
                        }
                        if (!mutableResolved.contains((String) it.next())) {
                            break;
                        }
                    }
                    if (!allResolved) {
                        continue;
                    }
                }
                ready.add(next);
            }
            if (ready.isEmpty()) {
                return result;
            }
            CollectionsKt.addAll(result, ready);
            for (Channel channel : ready) {
                mutableResolved.add(channel.channel);
            }
            // removeAll matches by Channel.equals, which compares every field.
            pending.removeAll(ready);
        }
    }

    public ChannelCatalog(@NotNull ArrayList<Channel> channels, Palette source) {
        this.channels = channels;
        this.source = source;
        // Sizes the map for the channel count, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap byChannel = new LinkedHashMap(capacity);
        for (Object next : this.channels) {
            byChannel.put(((Channel) next).getChannel(), next);
        }

        this.byChannel = byChannel;
    }

    @Nullable
    public final Channel findChannel(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (Channel) this.byChannel.get(name);
    }

    @NotNull
    public final List<Channel> getChannels() {
        return this.channels;
    }
}
