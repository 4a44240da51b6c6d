package app.dashboard;

/** One named tone of the palette: its colour, a brighter and a dimmer shade, and the derived uses. */
public final class AccentChoice {
    public final String name;
    public final long color, argb, bright, dim, endColor, selectedBackground;

    public AccentChoice(String name, int argb, int bright, int dim) {
        this.name = name;
        this.color = this.argb = Palette.c(argb);
        this.bright = Palette.c(bright);
        this.dim = this.endColor = Palette.c(dim);
        // A selected row: the tone at a quarter strength over the dark surface.
        this.selectedBackground = Palette.c((argb & 0x00FFFFFF) | 0x40000000);
    }
}
