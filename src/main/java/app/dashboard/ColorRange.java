/*
 * Holds a labelled pair of colours and mixes them component by component for a given fraction.
 */
package app.dashboard;

public final class ColorRange {
	public final String startLabel;
	public final String endLabel;
	public final long startColor;
	public final long endColor;

	public ColorRange(String startLabel, String endLabel, long startColor, long endColor) {
		this.startLabel = startLabel;
		this.endLabel = endLabel;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	/** Blends linearly from the start colour to the end colour. */
	public final long mix(float fraction) {
		long startColor = this.startColor;
		float componentRed = n1.q.h(startColor);
		long endColor = this.endColor;
		// Each component is start + (end - start) * fraction. For example, 0.2 to 0.8 at fraction
		// 0.5 gives 0.5. The fraction is not clamped, so values outside 0 to 1 go past either
		// colour.
		float red = (n1.q.h(endColor) - n1.q.h(startColor)) * fraction + componentRed;
		float componentGreen = n1.q.g(startColor);
		float green = (n1.q.g(endColor) - n1.q.g(startColor)) * fraction + componentGreen;
		float componentBlue = n1.q.e(startColor);
		return n1.m_2.d(red, green, (n1.q.e(endColor) - n1.q.e(startColor)) * fraction + componentBlue, 0.0F, 24);
	}
}
