// Adapter: util.sequence.SequenceBase is the base part of the kotlin.sequences.SequencesKt facade; the code calls
// none of its members.
package util.sequence;

public abstract class SequenceBase {
}
