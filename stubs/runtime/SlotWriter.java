// Adapter: the Compose runtime's SlotWriter under the code's name; parent/currentGroupEnd are kept current.
package runtime;

public final class SlotWriter {
    public final androidx.compose.runtime.SlotWriter real;
    public int parent, currentGroupEnd;

    public SlotWriter(androidx.compose.runtime.SlotWriter real) { this.real = real; sync(); }

    private void sync() { parent = real.getParent(); currentGroupEnd = real.getCurrentGroupEnd(); }

    public boolean isNode(int group) { return real.isNode(group); }
    public int skipGroup() { int r = real.skipGroup(); sync(); return r; }
    public int endGroup() { int r = real.endGroup(); sync(); return r; }
}
