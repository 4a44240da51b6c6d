/* Lap timer: a start line from GPS (point, heading, width), laps, best, delta and lap paths. */
#ifndef RPMCORE_LAP_H
#define RPMCORE_LAP_H

int lap_open(void);
void lap_close(int h);
void lap_set_gate(int h, double lat, double lon, double heading, double width);
int lap_has_gate(int h);
/* One GPS fix; true when it completes a lap. */
int lap_ingest(int h, double lat, double lon, double speed, double t);
int lap_count(int h);
int lap_best(int h);                      /* index of the fastest lap, -1 when none */
double lap_delta(int h);                  /* current lap against the best at the same distance */
double lap_elapsed(int h, double now);    /* seconds into the current lap, now on the wall clock */
double lap_value(int h, int lap, int slot); /* slot 0 lap number, 1 lap seconds */
char *lap_path(int h, int lap, double w, double hgt); /* "x,y x,y ..." in a w x hgt box; lap -1 the latest */
char *lap_speeds(int h, int lap);         /* speeds along lap_path's points */
double lap_seconds(double now, double previous); /* GPS time of week onto one running scale */

/* Shared with the track outlines: lat/lon points fitted into a w x h box, "x,y x,y ...". */
char *fit_path(const double *lat, const double *lon, int n, double w, double h);

#endif
