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

/**
 * Each caseIndex selects one branch of d. Every branch casts payload, primaryState and
 * secondaryState to its own types, so the constructor used must supply exactly those types. A
 * mismatch shows up only as a ClassCastException when d runs.
 */
public final class CardContent implements d6.f_2 {
    public final Object payload;
    public final Palette palette;
    public final Object primaryState;
    public final Object secondaryState;
    public final int caseIndex;

    /**
     * Always sets caseIndex 4, which reaches the default branch. The list must hold Strings, and
     * both states are captured into every UiActionTask built there.
     */
    public CardContent(List list, Palette colorScheme, u0.v0_2 mutableState, u0.v0_2 mutableState2) {
        caseIndex = 4;
        payload = list;
        palette = colorScheme;
        primaryState = mutableState;
        secondaryState = mutableState2;
    }

    /**
     * index is stored unchecked. Case 0 needs payload as e1.y_2 with a Boolean state and a Number
     * state. Case 1 needs a List of Channel, a CarViewModel and a d6.c_2. Case 2 needs d.f_2,
     * then states holding a nullable String and a List of Strings.
     */
    public CardContent(Palette colorScheme, Object obj, Object obj2, Object obj3, int index) {
        caseIndex = index;
        palette = colorScheme;
        payload = obj;
        primaryState = obj2;
        secondaryState = obj3;
    }

    /**
     * Always case 3. channelInfo may be null, and then str supplies the title. listItem may be
     * null, and then the value reads "--".
     */
    public CardContent(Channel channelInfo, String str, Palette colorScheme, Sample listItem) {
        caseIndex = 3;
        payload = channelInfo;
        primaryState = str;
        palette = colorScheme;
        secondaryState = listItem;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (caseIndex) {
            case 0:
                e0.u_2 boxScope = (e0.u_2) obj;
                u0.o_2 composer = (u0.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                u0.i2_2 mutableState = (u0.v0_2) primaryState;
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                // Only a mask whose bit 4 is set and bit 0 clear can take this path, and only when
                // composer.y() is true. For example, 16 can; 17 and 0 never do.
                if ((intValue & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    // The one Boolean picks both the label and its colour, so both always agree.
                    // True gives LISTENING in the mint tone.
                    String str = ((Boolean) mutableState.getValue()).booleanValue() ? "LISTENING" : "STOPPED";
                    Palette colorScheme = palette;
                    r0.r1_2.a(str, null, ((Boolean) mutableState.getValue()).booleanValue() ? colorScheme.tone("mint").color : colorScheme.mutedColor, androidx.glance.appwidget.protobuf.b1_2.M(10), s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782592, 0, 130898);
                    // For example, 42 frames and 7 entries in payload render as "42 frames · 7
                    // identifiers".
                    r0.r1_2.a(((Number) ((u0.v0_2) secondaryState).getValue()).intValue() + " frames \u00b7 " + ((e1.y_2) payload).size() + " identifiers", null, colorScheme.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(20), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a("Passive. This sends nothing to the car — it opens the adapter's ears and reports what the modules are already saying to each other.", null, colorScheme.captionColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.car.app.messaging.model.f_2 rectangleShape = n1.m_2.a;
                g0.c_2 lazyItemScope = (g0.c_2) obj;
                u0.o_2 composer2 = (u0.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.y()) {
                    composer2.O();
                } else {
                    // spacing sets both the corner radius and the divider's start inset, so
                    // changing it moves both.
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    float spacing = 14;
                    g1.p_2 clipped = androidx.glance.appwidget.protobuf.b1_2.A(fillMaxWidth, k0.e_2.a(spacing));
                    Palette colorScheme2 = palette;
                    g1.p_2 cardBackground = androidx.compose.foundation.a_2.b(clipped, colorScheme2.outline, rectangleShape);
                    List list = (List) payload;
                    CarViewModel carViewModel = (CarViewModel) primaryState;
                    d6.c_2 function1 = (d6.c_2) secondaryState;
                    e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer2, 0);
                    int compoundKey = composer2.P;
                    u0.g1_2 localMap = composer2.n();
                    g1.p_2 materialized = g1.a_2.c(cardBackground, composer2);
                    d2.f_2.a.getClass();
                    d2.d_2 applierAdapter = d2.e_2.b;
                    // The steps from composer2.X() through the last u0.c_2.t run in this fixed
                    // order, and composer2.q(true) at the end of the branch closes them. Keep them
                    // together.
                    composer2.X();
                    if (composer2.O) {
                        composer2.m(applierAdapter);
                    } else {
                        composer2.h0();
                    }
                    u0.c_2.t(d2.e_2.f, columnPolicy, composer2);
                    u0.c_2.t(d2.e_2.e, localMap, composer2);
                    d2.c_2 composeUiNode = d2.e_2.g;
                    // z.g_2.c runs when composer2.O is true or the stored value no longer equals
                    // compoundKey.
                    if (composer2.O || !Intrinsics.areEqual(composer2.I(), compoundKey)) {
                        z.g_2.c(compoundKey, composer2, compoundKey, composeUiNode);
                    }
                    u0.c_2.t(d2.e_2.d, materialized, composer2);
                    // Every composer2.T call in this branch has a matching composer2.q(false)
                    // later. Keep the pairs balanced when adding branches.
                    composer2.T(-521136925);
                    Iterator it = list.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index turns negative only once an int overflows after Integer.MAX_VALUE
                        // items. If CollectionsKt.throwIndexOverflow() returns, throw null raises a NullPointerException.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Channel channelInfo = (Channel) next;
                        // readings may lack this id. listItem is then null and passed on to
                        // channelRow as null.
                        Sample listItem = (Sample) carViewModel.readings.get(channelInfo.channel);
                        composer2.T(-1633490746);
                        // A new ActionRunnable is built only when function1 or channelInfo is
                        // reported changed, or the stored value is u0.l_2.a. Otherwise the stored
                        // one is reused.
                        boolean changed = composer2.h(function1) | composer2.j(channelInfo);
                        Object remembered = composer2.I();
                        if (changed || remembered == u0.l_2.a) {
                            // 8 is passed through unchanged to ActionRunnable.
                            remembered = new ActionRunnable(8, function1, channelInfo);
                            composer2.e0(remembered);
                        }
                        d6.a_2 onClick = (d6.a_2) remembered;
                        composer2.q(false);
                        CardComponentsKt.channelRow(channelInfo, listItem, colorScheme2, false, onClick, composer2, 512, 8);
                        composer2.T(-521130530);
                        if (index < CollectionsKt.getLastIndex(list)) {
                            e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.k(g1.m_2.a, spacing, 0.0f, 0.0f, 0.0f, 14).d(androidx.compose.foundation.layout.d_2.a), 1), colorScheme2.dividerColor, rectangleShape), composer2);
                        }
                        composer2.q(false);
                        index = nextIndex;
                    }
                    composer2.q(false);
                    composer2.q(true);
                }
                return Unit.INSTANCE;
            case 2:
                e0.u_2 boxScope2 = (e0.u_2) obj;
                u0.o_2 composer3 = (u0.o_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                d.f_2 activityLauncher = (d.f_2) payload;
                Intrinsics.checkNotNullParameter(boxScope2, "$this$Card");
                if ((intValue3 & 17) == 16 && composer3.y()) {
                    composer3.O();
                } else {
                    Palette colorScheme3 = palette;
                    long textColor = colorScheme3.onAccent;
                    long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                    s2.l_2 fontWeight = s2.l_2.k;
                    g1.p_2 buttonBackground = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(androidx.compose.foundation.layout.d_2.a, k0.e_2.a(14)), colorScheme3.buttonBackground, n1.m_2.a);
                    composer3.T(5004770);
                    boolean changed2 = composer3.j(activityLauncher);
                    Object remembered2 = composer3.I();
                    if (changed2 || remembered2 == u0.l_2.a) {
                        remembered2 = new PickFileAction(activityLauncher, 2);
                        composer3.e0(remembered2);
                    }
                    d6.a_2 pickFile = (d6.a_2) remembered2;
                    composer3.q(false);
                    r0.r1_2.a("Open a run file", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(buttonBackground, false, null, pickFile, 7), 0.0f, 16, 1), textColor, fontSize, fontWeight, null, 0L, new z2.k_2(3), 0L, 0, false, 0, 0, null, composer3, 199686, 0, 130512);
                    // A null value adds no warning line. Any other string is shown after a warning
                    // sign.
                    String str2 = (String) ((u0.v0_2) primaryState).getValue();
                    composer3.T(2103515439);
                    if (str2 != null) {
                        r0.r1_2.a("⚠ ".concat(str2), null, colorScheme3.warningColor, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                    }
                    composer3.q(false);
                    composer3.T(2103524484);
                    // One caption line is drawn per string, in list order. An empty list adds
                    // none.
                    Iterator it2 = ((List) ((u0.v0_2) secondaryState).getValue()).iterator();
                    while (it2.hasNext()) {
                        r0.r1_2.a((String) it2.next(), null, colorScheme3.mutedColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                    }
                    composer3.q(false);
                    r0.r1_2.a("A GPS meter samples about twenty-five times a second. The car's own speed PID reports whole km/h a few times a second, so an imported run is the more precise of the two — the results above are replayed through the same timing this screen uses live.", null, colorScheme3.captionColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 3:
                e0.u_2 boxScope3 = (e0.u_2) obj;
                u0.o_2 composer4 = (u0.o_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Channel channelInfo2 = (Channel) payload;
                Intrinsics.checkNotNullParameter(boxScope3, "$this$Card");
                if ((intValue4 & 17) == 16 && composer4.y()) {
                    composer4.O();
                } else {
                    // With no channel, primaryState must be a non-null String, or toUpperCase
                    // throws. Locale.ROOT keeps the result the same on every device locale, for
                    // example a Turkish one.
                    String upperCase = (channelInfo2 != null ? channelInfo2.label : (String) primaryState).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    Palette colorScheme4 = palette;
                    s2.l_2 boldWeight = s2.l_2.l;
                    r0.r1_2.a(upperCase, null, colorScheme4.mutedColor, androidx.glance.appwidget.protobuf.b1_2.M(10), boldWeight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer4, 12782592, 0, 130898);
                    g1.g_2 horizontal = g1.c_2.q;
                    Sample listItem2 = (Sample) secondaryState;
                    e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, horizontal, composer4, 48);
                    int compoundKey2 = composer4.P;
                    u0.g1_2 localMap2 = composer4.n();
                    g1.p_2 materialized2 = g1.a_2.c(g1.m_2.a, composer4);
                    d2.f_2.a.getClass();
                    d2.d_2 applierAdapter2 = d2.e_2.b;
                    composer4.X();
                    if (composer4.O) {
                        composer4.m(applierAdapter2);
                    } else {
                        composer4.h0();
                    }
                    u0.c_2.t(d2.e_2.f, rowPolicy, composer4);
                    u0.c_2.t(d2.e_2.e, localMap2, composer4);
                    d2.c_2 composeUiNode2 = d2.e_2.g;
                    if (composer4.O || !Intrinsics.areEqual(composer4.I(), compoundKey2)) {
                        z.g_2.c(compoundKey2, composer4, compoundKey2, composeUiNode2);
                    }
                    u0.c_2.t(d2.e_2.d, materialized2, composer4);
                    // There are three outcomes. No reading gives "--". A reading with a channel
                    // uses that channel's format. A reading without one goes through b1_2.J with
                    // 1.
                    String valueText = listItem2 != null ? channelInfo2 != null ? channelInfo2.format(listItem2.value) : androidx.glance.appwidget.protobuf.b1_2.J(listItem2.value, 1) : "--";
                    r0.r1_2.a(valueText, null, colorScheme4.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(42), boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 199680, 0, 131026);
                    composer4.T(832969562);
                    String str3 = null;
                    String unit = channelInfo2 != null ? channelInfo2.unit : null;
                    // The unit suffix appears only for a non-null, non-empty unit, and a space is
                    // prefixed, for example " km/h".
                    if (unit != null && unit.length() != 0) {
                        r0.r1_2.a(HashUtils.concat(" ", channelInfo2 != null ? channelInfo2.unit : null), androidx.compose.foundation.layout.a_2.k(g1.m_2.a, 0.0f, 0.0f, 0.0f, 8, 7), colorScheme4.captionColor, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3120, 0, 131056);
                    }
                    composer4.q(false);
                    // Closes the row opened at composer4.X(), so the description below sits under
                    // the row, not inside it.
                    composer4.q(true);
                    // str3 stays null, so no description is drawn, unless a channel exists and its
                    // description is not blank.
                    if (channelInfo2 != null) {
                        String str4 = channelInfo2.explainer;
                        if (!StringsKt.isBlank(str4)) {
                            str3 = str4;
                        }
                    }
                    if (str3 != null) {
                        r0.r1_2.a(str3, null, colorScheme4.mutedColor, androidx.glance.appwidget.protobuf.b1_2.L(11.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3072, 0, 131058);
                    }
                }
                return Unit.INSTANCE;
            default:
                e0.j0_2 flowRowScope = (e0.j0_2) obj;
                u0.o_2 composer5 = (u0.o_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                if ((intValue5 & 17) == 16 && composer5.y()) {
                    composer5.O();
                } else {
                    Iterator it3 = ((List) payload).iterator();
                    while (it3.hasNext()) {
                        String str5 = (String) it3.next();
                        Palette colorScheme5 = palette;
                        // Only a change in str5 rebuilds the task. The two state objects are
                        // whatever this instance held when the task was first built.
                        composer5.T(-1746271574);
                        boolean changed5 = composer5.h(str5);
                        Object remembered5 = composer5.I();
                        if (changed5 || remembered5 == u0.l_2.a) {
                            remembered5 = new UiActionTask(str5, (u0.v0_2) primaryState, (u0.v0_2) secondaryState, 8);
                            composer5.e0(remembered5);
                        }
                        d6.a_2 onClick5 = (d6.a_2) remembered5;
                        composer5.q(false);
                        ButtonsKt.renderButton(str5, colorScheme5, null, false, onClick5, composer5, 64, 12);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
