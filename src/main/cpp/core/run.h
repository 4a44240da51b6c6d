/* Run timer: arm at a standstill, then 0-60 mph, eighth and quarter mile with trap speeds. */
#ifndef RPMCORE_RUN_H
#define RPMCORE_RUN_H

enum { RUN_IDLE, RUN_ARMED, RUN_RUNNING, RUN_FINISHED, RUN_INTERRUPTED };
/* runValue slots: speed mph, elapsed s, distance ft, 0-60 s, 1/8 s, 1/8 trap, 1/4 s, 1/4 trap. */
enum { RV_SPEED, RV_ELAPSED, RV_DISTANCE, RV_SIXTY, RV_EIGHTH, RV_EIGHTH_TRAP, RV_QUARTER, RV_QUARTER_TRAP, RV_SLOTS };

int run_open(void);
void run_close(int h);
void run_reset(int h);
void run_arm(int h, double t);
void run_ingest(int h, double mph, double t);
void run_check(int h, double now, int car, int phone, int meter);
int run_state(int h);
char *run_reason(int h);
double run_value(int h, int slot);
/* Reads a run file (Dragy or other CSV, VBOX); >= 0 is a new finished run's handle, *msg the lines to
 * show; < 0 refused with *msg the reason (malloc'd, may be NULL). */
int run_import(const char *text, char **msg);

#endif
