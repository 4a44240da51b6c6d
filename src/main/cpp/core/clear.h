/* Trouble codes: what one means (dtc.c), when clearing is allowed, what the car answered, and what
 * stays after. */
#ifndef RPMCORE_CLEAR_H
#define RPMCORE_CLEAR_H

double clear_authorise(double speed);        /* 0 when the car stands still; else the speed that forbids it */
char *clear_interpret(const unsigned char *p, int n); /* "0" cleared, "NRC<TAB>reason" refused, NULL unreadable */
char *clear_verified(const char *mode0A, int replied);  /* the status line after clearing */
/* "title<TAB>cause<TAB>cause..." of a code, NULL when the code table does not hold it */
char *dtc_explain(const char *code, const char *make);
/* Density altitude in feet from barometric pressure (kPa) and intake air temperature (deg C). */
double density_altitude(double kpa, double celsius);

#endif
