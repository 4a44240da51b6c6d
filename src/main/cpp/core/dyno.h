/* Dyno: wheel power and torque from how the car accelerates in one gear at full throttle. */
#ifndef RPMCORE_DYNO_H
#define RPMCORE_DYNO_H

int dyno_open(void);
/* One poll: "channel<TAB>value" lines, the meter's speed in mph (NaN when none), seconds. */
void dyno_close(int h);
void dyno_frame(int h, const char *readings, double meterMph, double t);
char *dyno_reason(int h);          /* why the last pull was refused, NULL when it was not */
void dyno_clear(int h);
/* 0 runs, 1 collecting now, 2 peak whp, 3 its rpm, 4 peak torque lb-ft, 5 its rpm, 6 peak whp
 * corrected to standard air, 7 samples in the last run. */
double dyno_value(int h, int slot);
char *dyno_curve(int h);           /* "rpm<TAB>whp<TAB>lb-ft" lines of the last run */
/* The car the road load is for: "name<TAB>test weight lb<TAB>EPA row matched (year make model, empty
 * for the fallback)<TAB>note<TAB>1 when the weight is the EPA's, 0 when estimated". */
char *dyno_vehicle(int h);
/* The runs kept, oldest first: "start s<TAB>whp<TAB>rpm<TAB>lb-ft<TAB>rpm<TAB>corrected whp" lines. */
char *dyno_runs(int h);

#endif
