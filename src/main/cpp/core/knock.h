/* Knock map (SSM2 cars): where in rpm and boost the ECU pulls timing for knock. */
#ifndef RPMCORE_KNOCK_H
#define RPMCORE_KNOCK_H

int knock_open(void);
void knock_close(int h);
void knock_reset(int h);
/* One sample: rpm, boost kPa, knock correction degrees (negative when timing is pulled), intake air
 * deg C, and the knock reading's time in seconds; a reading no newer than the last one is not counted
 * again, not even after a reset. Speeds and boosts beyond the bands count in the outer cells. */
void knock_ingest(int h, double rpm, double boostKpa, double knock, double iatC, double when);
/* Cell (rpm band row, boost band column): slot 0 visits, 1 visits with knock, 2 knock rate 0..1,
 * 3 worst degrees pulled, 4 intake air now deg F, 5 intake air at the worst knock deg F. */
double knock_cell(int h, int row, int col, int slot);
char *knock_findings(int h);
char *knock_label(int axis, int index);    /* band edge: axis 0 rpm, 1 psi */
char *knock_legend(void);                  /* "rgb<TAB>alpha<TAB>flag<TAB>label" lines */

#endif
