/*
 * Compose content with two modes, fixed by which constructor built it. Mode 0 shows a note and a
 * column of preset names; tapping a name runs a GarageAction built from the model, that preset,
 * the current car and nameState. Mode 1 shows a single "Save" label whose tap runs a GarageAction
 * built from the model, car, nameState and a second state. The items field carries the preset list
 * in mode 0 and that second state in mode 1, and invoke() casts it according to mode.
 */
package app.dashboard;

import layout.FillElement;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// mode 0: list of layout presets to apply; mode 1: the "Save" button.
public final class LayoutEditorContent implements Function2 {
    /**
     * Set to 0 by the list constructor and to 1 by the save constructor. The switch sends any
     * value other than 0 to the save branch.
     */
    public final int mode;
    public final Palette palette;
    public final Object items;
    public final CarViewModel model;
    public final GarageCar car;
    public final u0.v0_2 nameState;

    /**
     * List mode: items must contain only GarageCar presets, because each element is cast to
     * GarageCar when drawn.
     */
    public LayoutEditorContent(Palette palette, ArrayList items, CarViewModel model, GarageCar car,
            u0.v0_2 nameState) {
        this.mode = 0;
        this.palette = palette;
        this.items = items;
        this.model = model;
        this.car = car;
        this.nameState = nameState;
    }

    /**
     * In mode 1, items holds the state passed as the last parameter. invoke() casts items by mode, so
     * the constructor used and the contents of items must match.
     */
    public LayoutEditorContent(Palette palette, CarViewModel model, GarageCar car, u0.v0_2 nameState,
            u0.v0_2 dialogState) {
        this.mode = 1;
        this.palette = palette;
        this.model = model;
        this.car = car;
        this.nameState = nameState;
        this.items = dialogState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        u0.r0_2 empty = u0.l_2.a;
        Object items = this.items;
        u0.v0_2 nameState = this.nameState;
        g1.m_2 modifier = g1.m_2.a;
        Palette palette = this.palette;
        CarViewModel model = this.model;
        GarageCar car = this.car;
        switch (mode) {
            case 0:
                {
                    u0.o_2 composer = (u0.o_2) p0;
                    // The body is skipped, and composer.O() runs, only when the low two bits of p1
                    // equal 2 and composer.y() is true.
                    if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                        composer.O();
                    } else {
                        e0.i0_2 arrangement = e0.h_2.a;
                        // Spacing of 4 between the note and each preset name in the column.
                        e0.e_2 spacing = new e0.e_2(4);
                        ArrayList list = (ArrayList) items;
                        e0.t_2 columnPolicy = e0.r_2.a(spacing, g1.c_2.r, composer, 6);
                        int keyHash = composer.P;
                        u0.g1_2 locals = composer.n();
                        g1.p_2 materialized = g1.a_2.c(modifier, composer);
                        d2.d_2 constructor = d2.e_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(d2.e_2.f, columnPolicy, composer);
                        u0.c_2.t(d2.e_2.e, locals, composer);
                        d2.c_2 setKeyHash = d2.e_2.g;
                        // Same key-hash step as the row setups elsewhere: it runs when composer.O
                        // is true or when the stored value differs from keyHash.
                        if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                            z.g_2.c(keyHash, composer, keyHash, setKeyHash);
                        }
                        u0.c_2.t(d2.e_2.d, materialized, composer);
                        r0.r1_2.a("Its current layout is replaced. Gauges this car does not report are left out.", null,
                                palette.titleColor, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        composer.T(1684983485);
                        int size = list.size();
                        int index = 0;
                        while (index < size) {
                            Object item = list.get(index);
                            index++;
                            GarageCar preset = (GarageCar) item;
                            String name = preset.name;
                            long primaryColor = palette.primaryColor;
                            long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                            FillElement fill = androidx.compose.foundation.layout.d_2.a;
                            composer.T(-1224400529);
                            // Uses | rather than ||, so all three j calls run even after one
                            // returns true.
                            boolean invalid = composer.j(model) | composer.j(preset) | composer.j(car);
                            Object remembered = composer.I();
                            // nameState is not among the checked inputs, so a change to it alone
                            // keeps the remembered GarageAction.
                            if (invalid || remembered == empty) {
                                remembered = new GarageAction(model, preset, car, nameState);
                                composer.e0(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.q(false);
                            // Each preset's name is drawn with the fill modifier and onClick
                            // attached, and 10 is passed with 0.0F and 1.
                            r0.r1_2.a(name,
                                    androidx.compose.foundation.layout.a_2.i(
                                            androidx.compose.foundation.a_2.c(fill, false, null, onClick, 7), 0.0F, 10,
                                            1),
                                    primaryColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    3072, 0, 131056);
                        }
                        // Closes the preset loop group and then the column node.
                        composer.q(false);
                        composer.q(true);
                    }
                    return unit;
                }
            default:
                {
                    u0.o_2 composer = (u0.o_2) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                        composer.O();
                    } else {
                        // The Save color comes from the palette's "mint" theme, not from this
                        // palette's own colors.
                        long accentColor = palette.theme("mint").selectedBackground;
                        long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                        s2.l_2 fontWeight = s2.l_2.l;
                        composer.T(-1224400529);
                        // Only model and car are checked. nameState and state are captured
                        // when GarageAction is rebuilt.
                        boolean invalid = composer.j(model) | composer.j(car);
                        // Valid only because mode 1 is set by the constructor that stores the
                        // dialog state in items.
                        u0.v0_2 state = (u0.v0_2) items;
                        Object remembered = composer.I();
                        if (invalid || remembered == empty) {
                            remembered = new GarageAction(model, car, nameState, state);
                            composer.e0(remembered);
                        }
                        Function0 onSave = (Function0) remembered;
                        composer.q(false);
                        r0.r1_2.a("Save",
                                androidx.compose.foundation.layout.a_2.g(
                                        androidx.compose.foundation.a_2.c(modifier, false, null, onSave, 7), 12),
                                accentColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                199686, 0, 131024);
                    }
                    return unit;
                }
        }
    }
}
