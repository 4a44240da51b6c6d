/*
 * Builds the entry for one recorded event in a list. invoke casts its four arguments, looks up the
 * RecordedEvent at index in files, and passes several texts to r0.r1_2.a: the event kind and its
 * formatted time, then the detail. When the event's file exists on disk it also passes the file
 * name, its size and a SEND label, which is tied to a cached RecordingSendAction. Every composer
 * call opened in invoke is closed in invoke, so edits must keep those calls paired.
 */
package app.dashboard;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FileEntryCard extends Lambda implements Function4 {
    /**
     * Held as Object and cast back to List on each invoke; index must be a valid position in it,
     * or get throws.
     */
    public final Object files;
    public final CarViewModel store;
    public final Palette theme;
    public final Context context;

    public FileEntryCard(List files, CarViewModel store, Palette theme, Context context) {
        super(4);
        this.files = files;
        this.store = store;
        this.theme = theme;
        this.context = context;
    }

    /**
     * Before any content, invoke folds the composer's answers about itemScope and index into
     * changed, then composer.L decides whether the body runs at all.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int changed;
        g0.c_2 itemScope = (g0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        u0.o_2 composer = (u0.o_2) composerArg;
        int changedIn = ((Number) changedArg).intValue();
        // When neither bit of 6 is set in changedIn, composer.h(itemScope) decides the bits for
        // itemScope: true adds 4, false adds 2.
        if ((changedIn & 6) == 0) {
            changed = changedIn | (composer.h(itemScope) ? 4 : 2);
        } else {
            changed = changedIn;
        }
        // Index gets the same treatment in bits 48: 32 when composer.f(index) is true, else 16.
        // For example, changedIn 0 with both checks false gives 2 | 16 = 18.
        if ((changedIn & 48) == 0) {
            changed |= composer.f(index) ? 32 : 16;
        }
        // (changed & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // With changed 18 it is true, since 18 & 147 = 18.
        if (composer.L(changed & 1, (changed & 147) != 146)) {
            RecordedEvent dialogEvent = (RecordedEvent) ((List) this.files).get(index);
            composer.T(1285354236);
            String path = dialogEvent.file;
            File fileIn;
            // fileIn is null when the event has no path or store.fileIn(path) names a file that
            // does not exist; the optional file row depends only on this.
            if (path == null || !(fileIn = this.store.fileIn(path)).exists()) {
                fileIn = null;
            }
            g1.p_2 padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.a, 14, 11);
            // Three blocks follow (column, header row, file row), each running the same sequence
            // of composer calls and reusing nodeFactory and setCompoundHash. Keep the steps in the
            // same order when editing any one of them.
            e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer, 0);
            int columnKey = composer.P;
            u0.g1_2 columnLocals = composer.n();
            g1.p_2 columnModifier = g1.a_2.c(padded, composer);
            d2.f_2.a.getClass();
            d2.d_2 nodeFactory = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, columnPolicy, composer);
            u0.c_2.t(d2.e_2.e, columnLocals, composer);
            d2.c_2 setCompoundHash = d2.e_2.g;
            // z.g_2.c runs when composer.O is true or composer.I() differs from columnKey, which
            // was read from composer.P before this block began.
            if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
                z.g_2.c(columnKey, composer, columnKey, setCompoundHash);
            }
            u0.c_2.t(d2.e_2.d, columnModifier, composer);
            g1.g_2 verticalAlignment = g1.c_2.p;
            e0.i0_2 horizontalArrangement = e0.h_2.a;
            e0.y0_2 headerPolicy = e0.w0_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            int headerKey = composer.P;
            u0.g1_2 headerLocals = composer.n();
            g1.m_2 modifierCompanion = g1.m_2.a;
            g1.p_2 headerModifier = g1.a_2.c(modifierCompanion, composer);
            composer.X();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, headerPolicy, composer);
            u0.c_2.t(d2.e_2.e, headerLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), headerKey)) {
                z.g_2.c(headerKey, composer, headerKey, setCompoundHash);
            }
            u0.c_2.t(d2.e_2.d, headerModifier, composer);
            String kind = dialogEvent.kind;
            Palette palette = this.theme;
            r0.r1_2.a(kind, e0.j0_2.a(), palette.emphasis, androidx.glance.appwidget.protobuf.b1_2.M(14), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
            // Locale.US keeps month abbreviations in English whatever the device language. The
            // formatter is created anew on every invoke and uses the default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, HH:mm:ss", Locale.US);
            double timestamp = dialogEvent.timestamp;
            // timestamp is in seconds; multiplying by 1000 gives milliseconds and the long cast
            // drops the fraction, so 12.3456 becomes 12345 ms after the epoch.
            Date date = new Date((long) (timestamp * 1000.0d));
            String formatted = simpleDateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            r0.r1_2.a(formatted, null, palette.textFaint, androidx.glance.appwidget.protobuf.b1_2.M(10), null, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
            // Pairs with the header's composer.X(); the detail text is emitted after this pair is
            // closed.
            composer.q(true);
            r0.r1_2.a(dialogEvent.detail, null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(11.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Inside the file branch, composer.T(-1746271574) pairs with the composer.q(false)
            // after the cache check, and the file row's composer.X() pairs with the
            // composer.q(true) that ends the branch.
            composer.T(-2011362867);
            if (fileIn != null) {
                g1.p_2 fileRowPadding = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, 4, 0.0f, 0.0f, 13);
                e0.y0_2 fileRowPolicy = e0.w0_2.a(horizontalArrangement, verticalAlignment, composer, 48);
                int fileRowKey = composer.P;
                u0.g1_2 fileRowLocals = composer.n();
                g1.p_2 fileRowModifier = g1.a_2.c(fileRowPadding, composer);
                composer.X();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, fileRowPolicy, composer);
                u0.c_2.t(d2.e_2.e, fileRowLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.I(), fileRowKey)) {
                    z.g_2.c(fileRowKey, composer, fileRowKey, setCompoundHash);
                }
                u0.c_2.t(d2.e_2.d, fileRowModifier, composer);
                // Joins the file name and fileSizeText of its length with a middle dot.
                r0.r1_2.a(fileIn.getName() + " \u00b7 " + v1.c_2.fileSizeText(fileIn.length()), e0.j0_2.a(), palette.textFaint, androidx.glance.appwidget.protobuf.b1_2.M(10), null, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130992);
                long sendSize = androidx.glance.appwidget.protobuf.b1_2.M(11);
                composer.T(-1746271574);
                Context context = this.context;
                // Uses | rather than || so all three composer checks run every time. The action is
                // rebuilt if any check returns true or composer.I() returns u0.l_2.a; otherwise
                // the earlier RecordingSendAction is reused.
                boolean sendChanged = composer.j(context) | composer.j(fileIn) | composer.h(dialogEvent);
                Object sendAction = composer.I();
                if (sendChanged || sendAction == u0.l_2.a) {
                    sendAction = new RecordingSendAction(context, fileIn, dialogEvent, 1);
                    composer.e0(sendAction);
                }
                composer.q(false);
                // SEND receives the cached sendAction, so the object passed only changes when the
                // checks above trigger a rebuild.
                r0.r1_2.a("SEND", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifierCompanion, false, null, (Function0) sendAction, 7), 6), palette.accent, sendSize, s2.l_2.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131024);
                composer.q(true);
            }
            // These last three calls pair, in reverse order, with composer.T(-2011362867), the
            // column's composer.X() and composer.T(1285354236).
            composer.q(false);
            composer.q(true);
            composer.q(false);
        } else {
            // When composer.L returns false, none of the entry's content is emitted and only
            // composer.O() is called.
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
