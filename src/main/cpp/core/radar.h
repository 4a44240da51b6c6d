/* The radar detector link: what the app does next on each event, and the status it shows. */
#ifndef RPMCORE_RADAR_H
#define RPMCORE_RADAR_H

/* Events: */
enum { RADAR_FIND, RADAR_CONNECTED, RADAR_SEEN, RADAR_LOST, RADAR_ALERT, RADAR_PUT_DOWN };
/* Actions returned: */
enum { RADAR_NOTHING, RADAR_SCAN, RADAR_CONNECT = 3, RADAR_DISCONNECT };

int radar_open(void);
int radar_event(int h, int kind, const char *detail);
/* Flags: 0 state (0 off, 1 searching, 2 connecting, 3 connected), 1 connected, 2 alerts heard, 3 wanted. */
int radar_flag(int h, int flag);
char *radar_status(int h);
void radar_announce_reset(int h);
char *radar_identifiers(void);   /* upper-case name fragments of the detectors, one a line */
/* A notification {"uuid":..,"data":"<hex>"} as alerts, "bars<TAB>title<TAB>detail<TAB>phrase" lines;
 * NULL when it holds none. */
char *radar_alerts(const char *json);
/* The phrase to speak for alerts not yet announced (a new band, or one getting stronger); NULL when
 * nothing is new. */
char *radar_announce(int h, const char *alerts);

#endif
