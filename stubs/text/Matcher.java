// Adapter: text.Matcher is kotlin.text.MatchResult.
package text;

public interface Matcher extends kotlin.text.MatchResult {
}
