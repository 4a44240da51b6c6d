/* Speed intervals timed on their own whenever the car passes through them (no arming). */
#ifndef RPMCORE_INTERVALS_H
#define RPMCORE_INTERVALS_H

int intervals_open(void);
int intervals_count(void);
char *interval_name(int i);              /* "speeds<TAB>description", NULL out of range */
void intervals_close(int h);
void intervals_ingest(int h, double mph, double t);
char *intervals_recent(int h);           /* "speeds<TAB>seconds<TAB>epoch" lines, newest first; NULL when none */
void intervals_action(int h, int action); /* 0 forgets the recent list, 1 the best times too */
double interval_best(int h, int i);

#endif
