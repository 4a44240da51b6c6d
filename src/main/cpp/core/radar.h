/* The radar detector link: what the app does next on each event, and the status it shows. */
#ifndef RPMCORE_RADAR_H
#define RPMCORE_RADAR_H

/* Events: */
enum { RADAR_FIND, RADAR_CONNECTED, RADAR_SEEN, RADAR_LOST, RADAR_ALERT, RADAR_PUT_DOWN };
/* Actions returned: */
enum { RADAR_NOTHING, RADAR_SCAN, RADAR_DISCONNECT, RADAR_CONNECT };

int radar_open(void);
int radar_event(int h, int kind, const char *detail);
/* Flags: 0 state (0 off, 1 searching, 2 connecting, 3 connected), 1 connected, 2 alerts heard, 3 wanted. */
int radar_flag(int h, int flag);
char *radar_status(int h);
void radar_announce_reset(int h);

#endif
