/*
 * Draws the content of several cards and list items through one Function3 whose invoke switches on
 * caseIndex. Case 0 shows a listening status with frame and identifier counts. Case 1 shows a
 * column of channel rows with dividers. Case 2 shows a run-file button with a warning and
 * captions, and case 3 shows one channel reading tile. Any other value shows a flow of label
 * buttons. Each branch draws through the composer argument and stores its click actions there, so
 * an action is rebuilt only when its inputs change.
 */
package app;

import app.dashboard.Sample;
import app.dashboard.Channel;
import app.dashboard.Palette;
import app.dashboard.CarViewModel;
import app.dashboard.ActionRunnable;
import app.dashboard.PickFileAction;
import app.dashboard.UiActionTask;

import layout.FillElement;

import buttons.ButtonsKt;
import app.ui.CardComponentsKt;
import app.glance.appwidget.HashUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Each caseIndex selects one branch of invoke. Every branch casts payload, primaryState and
 * secondaryState to its own types, so the constructor used must supply exactly those types. A
 * mismatch shows up only as a ClassCastException when invoke runs.
 */
public final class CardContent implements Function3 {
    public final Object payload;
    public final Palette palette;
    public final Object primaryState;
    public final Object secondaryState;
    /**
     * Values 0 to 3 select their own branch of invoke. The value 4, set by the List constructor,
     * and every other value take the default label-button branch.
     */
    public final int caseIndex;

    /**
     * Builds the label-button case: payload is the list of labels, and both states are passed
     * unchanged to every UiActionTask built in invoke.
     */
    public CardContent(List payload, Palette palette, u0.v0_2 primaryState, u0.v0_2 secondaryState) {
        caseIndex = 4;
        this.payload = payload;
        this.palette = palette;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * caseIndex is stored unchecked. Case 0 needs payload as e1.y_2 with a Boolean state and a Number
     * state. Case 1 needs a List of Channel, a CarViewModel and a Function1. Case 2 needs d.f_2,
     * then states holding a nullable String and a List of Strings.
     */
    public CardContent(Palette palette, Object payload, Object primaryState, Object secondaryState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.palette = palette;
        this.payload = payload;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * Always case 3. The channel (payload) may be null, and then primaryState supplies the title.
     * The reading (secondaryState) may be null, and then the value reads "--".
     */
    public CardContent(Channel payload, String primaryState, Palette palette, Sample secondaryState) {
        caseIndex = 3;
        this.payload = payload;
        this.primaryState = primaryState;
        this.palette = palette;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0:
                e0.u_2 boxScope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int monitorFlags = ((Number) changedArg).intValue();
                u0.i2_2 listening = (u0.v0_2) primaryState;
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                // The drawing is skipped when changedArg & 17 equals 16 (bit 4 set, bit 0 clear)
                // and composer.y() returns true; then only composer.O() runs. Example: 16 skips
                // when y() is true, while 17 and 0 always draw. Every branch below uses the same
                // test on its own flags.
                if ((monitorFlags & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    // The same Boolean picks both the text and its color: true gives LISTENING in
                    // the mint tone, false gives STOPPED in the muted color.
                    String statusLabel = ((Boolean) listening.getValue()).booleanValue() ? "LISTENING" : "STOPPED";
                    r0.r1_2.a(statusLabel, null, ((Boolean) listening.getValue()).booleanValue() ? palette.tone("mint").color : palette.mutedColor, androidx.glance.appwidget.protobuf.b1_2.M(10), s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782592, 0, 130898);
                    // Example: a secondaryState holding 120 and a payload of size 3 read "120
                    // frames · 3 identifiers". secondaryState must hold a Number, or the cast
                    // throws.
                    r0.r1_2.a(((Number) ((u0.v0_2) secondaryState).getValue()).intValue() + " frames \u00b7 " + ((e1.y_2) payload).size() + " identifiers", null, palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(20), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a("Passive. This sends nothing to the car — it opens the adapter's ears and reports what the modules are already saying to each other.", null, palette.captionColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 1:
                // The same n1.m_2.a shape is passed both for the card background and for every
                // divider drawn between rows.
                androidx.car.app.messaging.model.f_2 rectangleShape = n1.m_2.a;
                g0.c_2 lazyItemScope = (g0.c_2) scopeArg;
                u0.o_2 listComposer = (u0.o_2) composerArg;
                int listFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((listFlags & 17) == 16 && listComposer.y()) {
                    listComposer.O();
                } else {
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    // The same 14 goes to k0.e_2.a for the clipped card and is the first float
                    // argument of a_2.k for each divider.
                    float spacing = 14;
                    g1.p_2 clipped = androidx.glance.appwidget.protobuf.b1_2.A(fillMaxWidth, k0.e_2.a(spacing));
                    g1.p_2 cardBackground = androidx.compose.foundation.a_2.b(clipped, palette.outline, rectangleShape);
                    List channels = (List) payload;
                    CarViewModel viewModel = (CarViewModel) primaryState;
                    Function1 onSelect = (Function1) secondaryState;
                    e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, g1.c_2.r, listComposer, 0);
                    int compoundKey = listComposer.P;
                    u0.g1_2 localMap = listComposer.n();
                    g1.p_2 materialized = g1.a_2.c(cardBackground, listComposer);
                    d2.f_2.a.getClass();
                    d2.d_2 applierAdapter = d2.e_2.b;
                    // The steps from listComposer.X() through the last u0.c_2.t run in this fixed
                    // order, and listComposer.q(true) at the end of the branch closes them. Keep them
                    // together.
                    listComposer.X();
                    if (listComposer.O) {
                        listComposer.m(applierAdapter);
                    } else {
                        listComposer.h0();
                    }
                    u0.c_2.t(d2.e_2.f, columnPolicy, listComposer);
                    u0.c_2.t(d2.e_2.e, localMap, listComposer);
                    d2.c_2 composeUiNode = d2.e_2.g;
                    // z.g_2.c runs when listComposer.O is true or the stored value no longer equals
                    // compoundKey.
                    if (listComposer.O || !Intrinsics.areEqual(listComposer.I(), compoundKey)) {
                        z.g_2.c(compoundKey, listComposer, compoundKey, composeUiNode);
                    }
                    u0.c_2.t(d2.e_2.d, materialized, listComposer);
                    // Every listComposer.T call in this branch has a matching listComposer.q(false)
                    // later. Keep the pairs balanced when adding branches.
                    listComposer.T(-521136925);
                    // An empty channel list draws no rows and no dividers, yet the column is still
                    // opened above and both groups are still closed after the loop.
                    Iterator channelIterator = channels.iterator();
                    int index = 0;
                    while (channelIterator.hasNext()) {
                        Object element = channelIterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only once an int overflows after Integer.MAX_VALUE
                        // items. If CollectionsKt.throwIndexOverflow() returns, throw null raises a NullPointerException.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Any element that is not a Channel makes this cast throw
                        // ClassCastException.
                        Channel channel = (Channel) element;
                        // readings may lack this id. sample is then null and passed on to
                        // channelRow as null.
                        Sample sample = (Sample) viewModel.readings.get(channel.channel);
                        listComposer.T(-1633490746);
                        // A new ActionRunnable is built only when onSelect or channel is
                        // reported changed, or the stored value is u0.l_2.a. Otherwise the stored
                        // one is reused.
                        boolean changed = listComposer.h(onSelect) | listComposer.j(channel);
                        Object remembered = listComposer.I();
                        if (changed || remembered == u0.l_2.a) {
                            remembered = new ActionRunnable(8, onSelect, channel);
                            listComposer.e0(remembered);
                        }
                        // onClick is the ActionRunnable stored for this group, new or reused.
                        // channelRow gets it together with the sample, which may be null.
                        Function0 onClick = (Function0) remembered;
                        listComposer.q(false);
                        CardComponentsKt.channelRow(channel, sample, palette, false, onClick, listComposer, 512, 8);
                        listComposer.T(-521130530);
                        // A divider follows every row but the last. Example: three channels give a
                        // last index of 2, so dividers follow only the rows at index 0 and 1.
                        if (index < CollectionsKt.getLastIndex(channels)) {
                            e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.k(g1.m_2.a, spacing, 0.0f, 0.0f, 0.0f, 14).d(androidx.compose.foundation.layout.d_2.a), 1), palette.dividerColor, rectangleShape), listComposer);
                        }
                        listComposer.q(false);
                        index = nextIndex;
                    }
                    listComposer.q(false);
                    listComposer.q(true);
                }
                return Unit.INSTANCE;
            case 2:
                e0.u_2 fileScope = (e0.u_2) scopeArg;
                u0.o_2 fileComposer = (u0.o_2) composerArg;
                int fileFlags = ((Number) changedArg).intValue();
                // payload must be a d.f_2. It is handed to PickFileAction together with the
                // constant 2.
                d.f_2 activityLauncher = (d.f_2) payload;
                Intrinsics.checkNotNullParameter(fileScope, "$this$Card");
                if ((fileFlags & 17) == 16 && fileComposer.y()) {
                    fileComposer.O();
                } else {
                    long textColor = palette.onAccent;
                    long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                    s2.l_2 fontWeight = s2.l_2.k;
                    g1.p_2 buttonBackground = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(androidx.compose.foundation.layout.d_2.a, k0.e_2.a(14)), palette.buttonBackground, n1.m_2.a);
                    fileComposer.T(5004770);
                    boolean launcherChanged = fileComposer.j(activityLauncher);
                    Object rememberedPick = fileComposer.I();
                    // A new PickFileAction is built only when j reports activityLauncher changed
                    // or the stored value is u0.l_2.a. Otherwise the stored one is reused as
                    // pickFile.
                    if (launcherChanged || rememberedPick == u0.l_2.a) {
                        rememberedPick = new PickFileAction(activityLauncher, 2);
                        fileComposer.e0(rememberedPick);
                    }
                    Function0 pickFile = (Function0) rememberedPick;
                    fileComposer.q(false);
                    r0.r1_2.a("Open a run file", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(buttonBackground, false, null, pickFile, 7), 0.0f, 16, 1), textColor, fontSize, fontWeight, null, 0L, new z2.k_2(3), 0L, 0, false, 0, 0, null, fileComposer, 199686, 0, 130512);
                    // primaryState must hold a String or null, and null draws no warning line.
                    // Example: "bad header" is shown as "⚠ bad header" in the warning color.
                    String warning = (String) ((u0.v0_2) primaryState).getValue();
                    fileComposer.T(2103515439);
                    if (warning != null) {
                        r0.r1_2.a("⚠ ".concat(warning), null, palette.warningColor, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, fileComposer, 3072, 0, 131058);
                    }
                    fileComposer.q(false);
                    fileComposer.T(2103524484);
                    // secondaryState must hold a non-null List of Strings. Each entry becomes one
                    // muted caption, and an empty list draws none, but the T and q(false) around
                    // the loop still run.
                    Iterator captions = ((List) ((u0.v0_2) secondaryState).getValue()).iterator();
                    while (captions.hasNext()) {
                        r0.r1_2.a((String) captions.next(), null, palette.mutedColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, fileComposer, 3072, 0, 131058);
                    }
                    fileComposer.q(false);
                    // This caption is always drawn last, after any warning and captions.
                    r0.r1_2.a("A GPS meter samples about twenty-five times a second. The car's own speed PID reports whole km/h a few times a second, so an imported run is the more precise of the two — the results above are replayed through the same timing this screen uses live.", null, palette.captionColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, fileComposer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 3:
                e0.u_2 tileScope = (e0.u_2) scopeArg;
                u0.o_2 tileComposer = (u0.o_2) composerArg;
                int tileFlags = ((Number) changedArg).intValue();
                Channel tileChannel = (Channel) payload;
                Intrinsics.checkNotNullParameter(tileScope, "$this$Card");
                if ((tileFlags & 17) == 16 && tileComposer.y()) {
                    tileComposer.O();
                } else {
                    // The title uses the channel label when a channel is given and primaryState
                    // otherwise. It is then upper-cased with Locale.ROOT, so the result does not
                    // depend on the device language. If both the channel and primaryState are
                    // null, toUpperCase throws NullPointerException.
                    String title = (tileChannel != null ? tileChannel.label : (String) primaryState).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
                    s2.l_2 boldWeight = s2.l_2.l;
                    r0.r1_2.a(title, null, palette.mutedColor, androidx.glance.appwidget.protobuf.b1_2.M(10), boldWeight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, tileComposer, 12782592, 0, 130898);
                    g1.g_2 horizontal = g1.c_2.q;
                    Sample reading = (Sample) secondaryState;
                    e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, horizontal, tileComposer, 48);
                    int tileCompoundKey = tileComposer.P;
                    u0.g1_2 tileLocalMap = tileComposer.n();
                    g1.p_2 tileMaterialized = g1.a_2.c(g1.m_2.a, tileComposer);
                    d2.f_2.a.getClass();
                    d2.d_2 tileApplier = d2.e_2.b;
                    tileComposer.X();
                    if (tileComposer.O) {
                        tileComposer.m(tileApplier);
                    } else {
                        tileComposer.h0();
                    }
                    u0.c_2.t(d2.e_2.f, rowPolicy, tileComposer);
                    u0.c_2.t(d2.e_2.e, tileLocalMap, tileComposer);
                    d2.c_2 tileUiNode = d2.e_2.g;
                    if (tileComposer.O || !Intrinsics.areEqual(tileComposer.I(), tileCompoundKey)) {
                        z.g_2.c(tileCompoundKey, tileComposer, tileCompoundKey, tileUiNode);
                    }
                    u0.c_2.t(d2.e_2.d, tileMaterialized, tileComposer);
                    // The value text has three outcomes. No reading gives "--". A reading with a
                    // channel goes through channel.format. A reading without a channel is passed
                    // to b1_2.J with 1.
                    String valueText = reading != null ? tileChannel != null ? tileChannel.format(reading.value) : androidx.glance.appwidget.protobuf.b1_2.J(reading.value, 1) : "--";
                    r0.r1_2.a(valueText, null, palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(42), boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, tileComposer, 199680, 0, 131026);
                    tileComposer.T(832969562);
                    String description = null;
                    // unit is non-null only when tileChannel is non-null, so the channel side of
                    // the inner check in the call below is always taken. An empty unit string
                    // draws nothing, the same as null.
                    String unit = tileChannel != null ? tileChannel.unit : null;
                    if (unit != null && unit.length() != 0) {
                        r0.r1_2.a(HashUtils.concat(" ", tileChannel != null ? tileChannel.unit : null), androidx.compose.foundation.layout.a_2.k(g1.m_2.a, 0.0f, 0.0f, 0.0f, 8, 7), palette.captionColor, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, tileComposer, 3120, 0, 131056);
                    }
                    tileComposer.q(false);
                    // Closes the row opened at tileComposer.X(), so the description below sits under
                    // the row, not inside it.
                    tileComposer.q(true);
                    // description stays null, so no description is drawn, unless a channel exists and its
                    // description is not blank.
                    if (tileChannel != null) {
                        String explainer = tileChannel.explainer;
                        if (!StringsKt.isBlank(explainer)) {
                            description = explainer;
                        }
                    }
                    if (description != null) {
                        r0.r1_2.a(description, null, palette.mutedColor, androidx.glance.appwidget.protobuf.b1_2.L(11.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, tileComposer, 3072, 0, 131058);
                    }
                }
                return Unit.INSTANCE;
            default:
                e0.j0_2 flowRowScope = (e0.j0_2) scopeArg;
                u0.o_2 chipComposer = (u0.o_2) composerArg;
                int chipFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                if ((chipFlags & 17) == 16 && chipComposer.y()) {
                    chipComposer.O();
                } else {
                    // payload must be a List of Strings. Each label becomes one button in order,
                    // and an empty list draws none.
                    Iterator labels = ((List) payload).iterator();
                    while (labels.hasNext()) {
                        String label = (String) labels.next();
                        // Only a change in label rebuilds the task. The two state objects are
                        // whatever this instance held when the task was first built.
                        chipComposer.T(-1746271574);
                        boolean labelChanged = chipComposer.h(label);
                        Object rememberedTask = chipComposer.I();
                        if (labelChanged || rememberedTask == u0.l_2.a) {
                            rememberedTask = new UiActionTask(label, (u0.v0_2) primaryState, (u0.v0_2) secondaryState, 8);
                            chipComposer.e0(rememberedTask);
                        }
                        // onLabelClick is the UiActionTask stored for this label's group, new or
                        // reused, and renderButton receives it together with the palette.
                        Function0 onLabelClick = (Function0) rememberedTask;
                        chipComposer.q(false);
                        ButtonsKt.renderButton(label, palette, null, false, onLabelClick, chipComposer, 64, 12);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
