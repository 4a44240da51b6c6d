/*
 * Draws one of two image settings cards, chosen by section: 0 gives the badge card, any other
 * value the background card. Each card reads a Bitmap from an AppearanceManager delegate, shows a
 * preview when one is set, and offers a link that starts an image pick through a launcher built
 * from g.b_2(1) and an ImageSourceCallbacks. Every callback object handed to the UI is kept
 * through the composer and rebuilt only when its key object is reported changed: the
 * AppearanceManager for most, the launcher for the pick action. The extra controls appear only
 * while a bitmap is present, and BadgeModel supplies their current values and labels.
 */
package app.dashboard;

import android.graphics.Bitmap;

import layout.FillElement;

import app.adapter.AdapterUtils;
import appearance.AppearanceManager;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ImageSettingsContent implements Function3 {
    /**
     * Set once in the constructor, so a given instance always draws the same card.
     */
    public final int section;
    /**
     * Holds the badge and background bitmap delegates, is the target of every callback built here,
     * and is the key those callbacks are cached under.
     */
    public final AppearanceManager imageState;
    public final Palette theme;
    /**
     * Only read here: it gives showBadge, fills, scrim, dim, translucency and the label texts the
     * cards display.
     */
    public final BadgeModel badgeModel;

    public ImageSettingsContent(AppearanceManager imageState, Palette theme, BadgeModel badgeModel, int section) {
        this.section = section;
        this.imageState = imageState;
        this.theme = theme;
        this.badgeModel = badgeModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Section 0 is the badge card, any other the background card
        switch (this.section) {
            case 0:
                // scopeArg is never read; composerArg must be a u0.o_2 and changedArg a Number, or
                // the cast throws ClassCastException.
                return badgeCard((u0.o_2) composerArg, ((Number) changedArg).intValue());
            default:
                return backgroundCard((u0.o_2) composerArg, ((Number) changedArg).intValue());
        }
    }

    /**
     * Badge card: a row holding either the badge bitmap or a SEAL glyph beside a title and hint,
     * then a choose or replace link, and only when a badge is set a show toggle and a remove link.
     */
    private Object badgeCard(u0.o_2 composer, int changed) {
        // When bit value 1 of changed is clear and bit value 16 is set, and composer.y() returns
        // true, composer.O() is called and the card returns before emitting anything.
        if ((changed & 17) == 16) {
            if (composer.y()) {
                composer.O();
                return Unit.INSTANCE;
            }
        }
        g1.m_2 modifier = g1.m_2.a;
        b2.m0_2 cropScale = b2.h_2.b;
        AppearanceManager appearanceManager = this.imageState;
        BadgeModel badgeModel = this.badgeModel;
        u0.r0_2 empty = u0.l_2.a;
        g.b_2 contract = new g.b_2(1);
        composer.T(5004770);
        boolean stateChanged = composer.j(appearanceManager);
        Object remembered = composer.I();
        // A new ImageSourceCallbacks with index 0 is built and passed to composer.e0 only when
        // composer.j(appearanceManager) is true or composer.I() returned the u0.l_2.a object
        // itself; otherwise the stored object is reused, so onPicked keeps one identity across
        // calls.
        if (stateChanged || remembered == empty) {
            remembered = new ImageSourceCallbacks(appearanceManager, 0);
            composer.e0(remembered);
        }
        Function1 onPicked = (Function1) remembered;
        composer.q(false);
        // The launcher is built only after onPicked is settled because it takes that callback; it
        // is then the key for the pick action, so a new launcher yields a new PickFileAction.
        d.f_2 launcher = androidx.glance.appwidget.protobuf.b1_2.S(contract, onPicked, composer);
        e0.i0_2 arrangement = e0.h_2.a;
        // The row node is emitted by hand: composer.m(nodeFactory) when composer.O is true, else
        // composer.h0(), then policy, locals and modifier are set, and rowKey is written through
        // z.g_2.c only when composer.O is true or the value from composer.I() differs from it.
        e0.y0_2 rowPolicy = e0.w0_2.a(new e0.e_2(12), g1.c_2.p, composer, 54);
        int rowKey = composer.P;
        u0.g1_2 rowLocals = composer.n();
        g1.p_2 rowModifier = g1.a_2.c(modifier, composer);
        d2.d_2 nodeFactory = d2.e_2.b;
        composer.X();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        d2.c_2 setMeasurePolicy = d2.e_2.f;
        u0.c_2.t(setMeasurePolicy, rowPolicy, composer);
        d2.c_2 setLocals = d2.e_2.e;
        u0.c_2.t(setLocals, rowLocals, composer);
        d2.c_2 setKey = d2.e_2.g;
        if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
            z.g_2.c(rowKey, composer, rowKey, setKey);
        }
        d2.c_2 setModifier = d2.e_2.d;
        u0.c_2.t(setModifier, rowModifier, composer);
        // liveValue2 is the same badge delegate; it is read again further down for the link text
        // and to decide whether the toggle and remove link are shown.
        u0.d1_2 liveValue = (u0.d1_2) appearanceManager.badge$delegate;
        u0.d1_2 liveValue2 = (u0.d1_2) appearanceManager.badge$delegate;
        Bitmap bitmap = (Bitmap) liveValue.getValue();
        Palette palette = this.theme;
        // With a bitmap it is drawn through DrawBitmapContent using cropScale (b2.h_2.b); without
        // one a DisplayKind.SEAL glyph tinted palette.muted stands in its place.
        if (bitmap != null) {
            composer.T(728544845);
            LapUtilsKt.DrawBitmapContent(new n1.e_2(bitmap), androidx.compose.foundation.layout.d_2.h(modifier, 76, 52), cropScale, composer, 25008);
            composer.q(false);
        } else {
            composer.T(728824930);
            long iconColor = palette.muted;
            g1.p_2 iconModifier = androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.d_2.g(modifier, 52), 3);
            androidx.glance.appwidget.protobuf.b1_2.g(DisplayKind.SEAL, iconColor, 30, iconModifier, composer, 3462, 0);
            composer.q(false);
        }
        // The column is emitted the same way as the row, reusing nodeFactory and the setter
        // objects captured above, with its own key columnKey.
        e0.t_2 columnPolicy = e0.r_2.a(new e0.e_2(2), g1.c_2.r, composer, 6);
        int columnKey = composer.P;
        u0.g1_2 columnLocals = composer.n();
        g1.p_2 columnModifier = g1.a_2.c(modifier, composer);
        composer.X();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        u0.c_2.t(setMeasurePolicy, columnPolicy, composer);
        u0.c_2.t(setLocals, columnLocals, composer);
        if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
            z.g_2.c(columnKey, composer, columnKey, setKey);
        }
        u0.c_2.t(setModifier, columnModifier, composer);
        r0.r1_2.a("Badge", null, palette.text, androidx.glance.appwidget.protobuf.b1_2.M(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
        r0.r1_2.a("Shown beside the board name. A photo of your own badge works better than a logo.", null, palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        composer.q(true);
        composer.q(true);
        // For example, once a badge bitmap is stored the link reads Replace badge, and clicking it
        // runs the PickFileAction built with index 0.
        String linkText = (Bitmap) liveValue2.getValue() != null ? "Replace badge" : "Choose badge";
        long linkColor = palette.link;
        long linkSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
        s2.l_2 weight = s2.l_2.k;
        composer.T(5004770);
        boolean launcherChanged = composer.j(launcher);
        Object pickAction = composer.I();
        if (launcherChanged || pickAction == empty) {
            pickAction = new PickFileAction(launcher, 0);
            composer.e0(pickAction);
        }
        Function0 onPick = (Function0) pickAction;
        composer.q(false);
        g1.p_2 clickable = androidx.compose.foundation.a_2.c(modifier, false, null, onPick, 7);
        float padding = 8;
        r0.r1_2.a(linkText, androidx.compose.foundation.layout.a_2.i(clickable, 0.0f, padding, 1), linkColor, linkSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
        // The toggle and remove link exist only while the badge delegate holds a bitmap; each of
        // their callbacks is cached under appearanceManager just like onPicked.
        if ((Bitmap) liveValue2.getValue() != null) {
            // The toggle shows badgeModel.showBadge, and changes go to ImageSourceCallbacks index
            // 1.
            boolean showBadge = badgeModel.showBadge;
            composer.T(5004770);
            boolean toggleChanged = composer.j(appearanceManager);
            Object toggleAction = composer.I();
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new ImageSourceCallbacks(appearanceManager, 1);
                composer.e0(toggleAction);
            }
            Function1 onToggle = (Function1) toggleAction;
            composer.q(false);
            AdapterUtils.BadgeToggle(showBadge, palette, onToggle, composer, 518);
            // The remove link takes its color from the palette swatch named crimson, and its click
            // runs ClearCacheAction index 0.
            long removeColor = palette.swatch("crimson").color;
            long removeSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
            composer.T(5004770);
            boolean removeChanged = composer.j(appearanceManager);
            Object removeAction = composer.I();
            if (removeChanged || removeAction == empty) {
                removeAction = new ClearCacheAction(appearanceManager, 0);
                composer.e0(removeAction);
            }
            Function0 onRemove = (Function0) removeAction;
            composer.q(false);
            r0.r1_2.a("Remove badge", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(modifier, false, null, onRemove, 7), 0.0f, padding, 1), removeColor, removeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
        }
        return Unit.INSTANCE;
    }

    /**
     * Background card: the same pick flow using ImageSourceCallbacks index 2 and PickFileAction
     * index 1, preceded, when a bitmap is set, by a boxed preview with a scrim; then fit, dim and
     * translucency controls and a remove link.
     */
    private Object backgroundCard(u0.o_2 composer, int changed) {
        if ((changed & 17) == 16) {
            if (composer.y()) {
                composer.O();
                return Unit.INSTANCE;
            }
        }
        g1.m_2 modifier = g1.m_2.a;
        b2.m0_2 cropScale = b2.h_2.b;
        AppearanceManager appearanceManager = this.imageState;
        BadgeModel badgeModel = this.badgeModel;
        u0.r0_2 empty = u0.l_2.a;
        g.b_2 contract = new g.b_2(1);
        composer.T(5004770);
        boolean stateChanged = composer.j(appearanceManager);
        Object remembered = composer.I();
        if (stateChanged || remembered == empty) {
            remembered = new ImageSourceCallbacks(appearanceManager, 2);
            composer.e0(remembered);
        }
        Function1 onPicked = (Function1) remembered;
        composer.q(false);
        d.f_2 launcher = androidx.glance.appwidget.protobuf.b1_2.S(contract, onPicked, composer);
        u0.d1_2 liveValue = (u0.d1_2) appearanceManager.background$delegate;
        u0.d1_2 liveValue2 = (u0.d1_2) appearanceManager.background$delegate;
        Bitmap bitmap = (Bitmap) liveValue.getValue();
        composer.T(-1199047938);
        Palette palette = this.theme;
        if (bitmap != null) {
            // The preview box gets palette.surface behind it and hosts both the image and the
            // scrim layer, each sized by fillMaxSize.
            g1.p_2 previewModifier = androidx.glance.appwidget.protobuf.b1_2.A(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 120), k0.e_2.a(10));
            long surfaceColor = palette.surface;
            androidx.car.app.messaging.model.f_2 rectangle = n1.m_2.a;
            g1.p_2 boxModifier = androidx.compose.foundation.a_2.b(previewModifier, surfaceColor, rectangle);
            b2.g0_2 boxPolicy = e0.m_2.d(g1.c_2.j, false);
            int boxKey = composer.P;
            u0.g1_2 boxLocals = composer.n();
            g1.p_2 materializedModifier = g1.a_2.c(boxModifier, composer);
            d2.d_2 nodeFactory = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, boxPolicy, composer);
            u0.c_2.t(d2.e_2.e, boxLocals, composer);
            d2.c_2 setKey = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), boxKey)) {
                z.g_2.c(boxKey, composer, boxKey, setKey);
            }
            u0.c_2.t(d2.e_2.d, materializedModifier, composer);
            n1.e_2 imagePainter = new n1.e_2(bitmap);
            // badgeModel.fills true draws with b2.h_2.a; false uses cropScale (b2.h_2.b), the same
            // scale as the badge preview.
            b2.m0_2 scale = badgeModel.fills ? b2.h_2.a : cropScale;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            LapUtilsKt.DrawBitmapContent(imagePainter, fillMaxSize, scale, composer, 432);
            // badgeModel.scrim is narrowed to float and combined with black through n1.q.b to give
            // the overlay color.
            long black = n1.q.b;
            // Scrim overlay over the preview image
            e0.m_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, n1.q.b((float) badgeModel.scrim, black), rectangle), composer, 0);
            r0.r1_2.a("PREVIEW WITH SCRIM", null, palette.label, androidx.glance.appwidget.protobuf.b1_2.M(11), s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.M(1), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
            composer.q(true);
        }
        composer.q(false);
        // The link text tracks the background delegate: Replace background when a bitmap is set,
        // Choose background when it is null.
        String linkText = (Bitmap) liveValue2.getValue() != null ? "Replace background" : "Choose background";
        long linkColor = palette.link;
        long linkSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
        s2.l_2 weight = s2.l_2.k;
        composer.T(5004770);
        boolean launcherChanged = composer.j(launcher);
        Object pickAction = composer.I();
        if (launcherChanged || pickAction == empty) {
            pickAction = new PickFileAction(launcher, 1);
            composer.e0(pickAction);
        }
        Function0 onPick = (Function0) pickAction;
        composer.q(false);
        g1.p_2 clickable = androidx.compose.foundation.a_2.c(modifier, false, null, onPick, 7);
        float padding = 8;
        r0.r1_2.a(linkText, androidx.compose.foundation.layout.a_2.i(clickable, 0.0f, padding, 1), linkColor, linkSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
        if ((Bitmap) liveValue2.getValue() != null) {
            // Option 0 is Fill screen and 1 Fit whole image, so selected is 0 when
            // badgeModel.fills is true and 1 when it is false.
            List options = CollectionsKt.listOf(new String[]{"Fill screen", "Fit whole image"});
            int selected = !badgeModel.fills ? 1 : 0;
            composer.T(5004770);
            boolean fitChanged = composer.j(appearanceManager);
            Object fitAction = composer.I();
            if (fitChanged || fitAction == empty) {
                // Choices from the list go to ImageSourceCallbacks index 3, cached under
                // appearanceManager.
                fitAction = new ImageSourceCallbacks(appearanceManager, 3);
                composer.e0(fitAction);
            }
            Function1 onFitSelected = (Function1) fitAction;
            composer.q(false);
            AdapterUtils.SelectableTextList(options, selected, palette, onFitSelected, composer, 518);
            r0.r1_2.a("Fill crops to the screen, which suits a photograph. Fit shows the whole image centred, which is what a logo or wordmark needs.", null, palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            r0.r1_2.a(badgeModel.dimLabel, null, palette.text, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // BadgeModel keeps dim as a double; it is narrowed to float for the control, whose
            // changes go to ImageSourceCallbacks index 4.
            float dim = (float) badgeModel.dim;
            composer.T(5004770);
            boolean dimChanged = composer.j(appearanceManager);
            Object dimAction = composer.I();
            if (dimChanged || dimAction == empty) {
                dimAction = new ImageSourceCallbacks(appearanceManager, 4);
                composer.e0(dimAction);
            }
            Function1 onDimChange = (Function1) dimAction;
            composer.q(false);
            // Each of the two controls gets its own rememberSliderColors(palette, composer) result
            // rather than a shared one.
            r0.d1_2.a(dim, onDimChange, null, false, null, AdapterUtils.rememberSliderColors(palette, composer), null, composer, 0);
            r0.r1_2.a("A photograph behind live gauges costs contrast. The scrim never goes fully clear, because white numerals over a bright photo are unreadable in sunlight.", null, palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            r0.r1_2.a(badgeModel.translucencyLabel, null, palette.text, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // translucency follows the same path as dim, with changes going to
            // ImageSourceCallbacks index 5 and its caption text also taken from badgeModel.
            float translucency = (float) badgeModel.translucency;
            composer.T(5004770);
            boolean translucencyChanged = composer.j(appearanceManager);
            Object translucencyAction = composer.I();
            if (translucencyChanged || translucencyAction == empty) {
                translucencyAction = new ImageSourceCallbacks(appearanceManager, 5);
                composer.e0(translucencyAction);
            }
            Function1 onTranslucencyChange = (Function1) translucencyAction;
            composer.q(false);
            r0.d1_2.a(translucency, onTranslucencyChange, null, false, null, AdapterUtils.rememberSliderColors(palette, composer), null, composer, 0);
            r0.r1_2.a(badgeModel.translucencyCaption, null, palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            long removeColor = palette.swatch("crimson").color;
            long removeSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
            composer.T(5004770);
            boolean removeChanged = composer.j(appearanceManager);
            Object removeAction = composer.I();
            if (removeChanged || removeAction == empty) {
                // The background uses ClearCacheAction index 1, where the badge card uses index 0,
                // against the same appearanceManager.
                removeAction = new ClearCacheAction(appearanceManager, 1);
                composer.e0(removeAction);
            }
            Function0 onRemove = (Function0) removeAction;
            composer.q(false);
            r0.r1_2.a("Remove background", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(modifier, false, null, onRemove, 7), 0.0f, padding, 1), removeColor, removeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
        }
        return Unit.INSTANCE;
    }
}
