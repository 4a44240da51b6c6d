/* Gauge drawing plans and text metrics, and the app's appearance settings. */
#ifndef RPMCORE_GAUGE_H
#define RPMCORE_GAUGE_H

/* Draw lines for one gauge in a w x h box (kind 0 an arc dial, otherwise a bar):
 *   A cx cy radius start sweep stroke rgb alpha fillRgb
 *   L x1 y1 x2 y2 stroke rgb alpha
 *   R x y width height radius rgb alpha fillRgb stroke left right
 * Angles in degrees clockwise from three o'clock; a negative fill is none. */
char *gauge_plan(int kind, int tile, double value, double min, double max, double w, double h, double reference, int live);
/* "arcValue arcLabel arcExtremes arcDiameter barLabel barValue barExtremes" for a w x h gauge. */
char *gauge_metrics(double w, double h);

void appearance_set(double dim, int showBadge, double translucency, int fills);
char *appearance_json(int hasBadge, int hasBackground, double badgeAspect);
/* RGB of a tint name (the app's swatches), the default tint for NULL or unknown names. */
int tint_rgb(const char *name);

#endif
