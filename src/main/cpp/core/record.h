/* Recording: session logs (CSV files of every chosen channel) and the event recorder, which keeps
 * the seconds either side of a moment worth keeping. */
#ifndef RPMCORE_RECORD_H
#define RPMCORE_RECORD_H

int log_open(void);
/* channels one a line; file a name under <root>/logs or an absolute path; options a note for the header. */
void log_close(int h);
void log_start(int h, const char *channels, const char *file, const char *options);
void log_stop(int h);
void log_frame(int h, const char *frame);  /* "channel<TAB>value<TAB>epoch" lines: one row */
double log_value(int h, int which);        /* 0 recording (1/0), 1 rows, 2 seconds recorded */
/* The recordings (the CSV files in the root): "name<TAB>rows<TAB>seconds" lines, newest first; NULL when none. */
char *log_sessions(void);

int events_open(void);
void events_close(int h);
/* Readings past the red mark of their tile on this board are events too. */
void events_watch_board(int h, int board);
void events_ingest(int h, const char *readings, double t); /* "channel<TAB>value" lines */
/* 0 clears the list, 1 keeps this moment, 2 starts watching, 3 stops. */
void events_action(int h, int action);
char *events_list(int h);   /* "kind<TAB>detail<TAB>epoch<TAB>file" lines (file under the root), newest first; NULL when none */
char *events_state(int h);  /* "watching<TAB>collecting<TAB>seconds buffered" */

/* Snapshot for the home-screen widget: the last value written, with its time. */
void snapshot_write(const char *label, const char *value, const char *unit, int live);
char *snapshot_json(void);

#endif
