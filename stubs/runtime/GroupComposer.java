// Adapter: the Compose runtime's Composer (androidx.compose.runtime.Composer), root of the one wrapper
// class u0.o_2 that the code sees under runtime.GroupComposer, runtime.Composer, runtime.ComposerImpl,
// u0.Composer and u0.o_2 (each a subclass of the one before). Each method hands on to the real
// composer; O/inserting and P/compoundKeyHash are refreshed after every call that can change them.
package runtime;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class GroupComposer {
    public final androidx.compose.runtime.Composer real;
    /**
     * These are copies that only sync() refreshes. The runtime's inserting and compoundKeyHash are
     * read live, so a call made straight on real leaves these stale until the next call that
     * syncs.
     */
    public boolean O, inserting;
    public int P, compoundKeyHash;

    protected GroupComposer(androidx.compose.runtime.Composer real) { this.real = real; sync(); }

    public final void sync() {
        O = inserting = real.getInserting();
        P = compoundKeyHash = real.getCompoundKeyHash();
    }

    // skipping
    public boolean y() { return real.getSkipping(); }
    public boolean getSkipping() { return real.getSkipping(); }
    public boolean isSkipping() { return real.getSkipping(); }
    public boolean L(int flags, boolean changed) { return changed || !real.getSkipping(); }
    public boolean shouldExecute(int flags, boolean changed) { return L(flags, changed); }
    public void O() { real.skipToGroupEnd(); sync(); }
    public void skipToGroupEnd() { O(); }

    // groups
    public void T(int key) { real.startReplaceGroup(key); sync(); }
    public void startReplaceGroup(int key) { T(key); }
    public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    /** Starts a keyed group (R8-merged ComposerImpl.start(key, kind, objectKey, data)). */
    public void P(int key, int kind, Object objectKey, Object data) { real.startMovableGroup(key, objectKey); sync(); }
    /** Ends a node (true) or a group (false). */
    public void q(boolean node) { if (node) real.endNode(); else real.endReplaceGroup(); sync(); }
    public void end(boolean node) { q(node); }
    public void endGroup(boolean node) { q(node); }
    public u0.o_2 startRestartGroup(int key) { real.startRestartGroup(key); sync(); return (u0.o_2) this; }
    public RecomposeScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope s = real.endRestartGroup();
        sync();
        return s == null ? null : new RecomposeScope(s);
    }
    public void startDefaults() { real.startDefaults(); sync(); }
    public void endDefaults() { real.endDefaults(); sync(); }
    public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }

    // nodes
    public void X() { real.startReusableNode(); sync(); }
    public void startReusableNode() { X(); }
    @SuppressWarnings("unchecked")
    public void m(Object factory) { real.createNode((Function0<Object>) factory); sync(); }
    public void createNode(Object factory) { m(factory); }
    public void h0() { real.useNode(); sync(); }
    public void useNode() { h0(); }

    // slots
    public Object I() { Object v = real.rememberedValue(); sync(); return v == androidx.compose.runtime.Composer.Companion.getEmpty() ? u0.l_2.a : v; }
    /**
     * Like I(), this gives u0.l_2.a where the runtime gives Composer.Empty, and e0 maps the marker
     * back before storing it.
     */
    public Object rememberedValue() { return I(); }
    public void e0(Object v) { real.updateRememberedValue(v == u0.l_2.a ? androidx.compose.runtime.Composer.Companion.getEmpty() : v); }
    public void updateRememberedValue(Object v) { e0(v); }
    public boolean h(Object v) { boolean c = real.changed(v); sync(); return c; }
    public boolean changed(Object v) { return h(v); }
    public boolean j(Object v) { boolean c = real.changedInstance(v); sync(); return c; }
    public boolean changedInstance(Object v) { return j(v); }
    public boolean i(boolean v) { boolean c = real.changed(v); sync(); return c; }
    public boolean changed(boolean v) { return i(v); }
    public boolean changedBoolean(boolean v) { return i(v); }
    public boolean f(int v) { boolean c = real.changed(v); sync(); return c; }
    public boolean changed(int v) { return f(v); }
    public boolean changedInt(int v) { return f(v); }
    public boolean g(long v) { boolean c = real.changed(v); sync(); return c; }
    public boolean changed(long v) { return g(v); }
    public boolean e(float v) { boolean c = real.changed(v); sync(); return c; }
    public boolean changed(float v) { return e(v); }
    public boolean changedFloat(float v) { return e(v); }
    public boolean d(double v) { boolean c = real.changed(v); sync(); return c; }
    public boolean changed(double v) { return d(v); }
    public boolean changedDouble(double v) { return d(v); }

    // composition locals
    public LocalValueMap n() { return new LocalValueMap(real.getCurrentCompositionLocalMap()); }
    public LocalValueMap currentLocalMap() { return n(); }
    public LocalValueMap currentCompositionLocalMap() { return n(); }
    @SuppressWarnings("unchecked")
    public Object l(Object local) {
        Object value = real.consume((CompositionLocal<Object>) locals.Locals.real(local));
        return local instanceof locals.Locals ? ((locals.Locals) local).view(value) : value;
    }
    public Object consume(Object local) { return l(local); }
}
