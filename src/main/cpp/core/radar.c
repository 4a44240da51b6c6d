/* Radar detector link. The user asks for the detector (find); a scan runs until a device whose
 * name matches is seen, which is then connected; a lost link scans again while it is still wanted;
 * putting it down disconnects and stops. */
#include "core/radar.h"
#include "core/util.h"
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { OFF, SEARCHING, CONNECTING, CONNECTED };
typedef struct { int state, wanted, alerts, announced; char name[64]; } Radar;
static Handles radars;

int radar_open(void) {
    Radar *r = calloc(1, sizeof *r);
    int h = handle_put(&radars, r);
    if (!h) free(r);
    return h;
}

int radar_event(int h, int kind, const char *detail) {
    Radar *r = handle_get(&radars, h);
    if (!r) return RADAR_NOTHING;
    switch (kind) {
    case RADAR_FIND:
        r->wanted = 1;
        if (r->state != OFF) return RADAR_NOTHING;
        r->state = SEARCHING;
        return RADAR_SCAN;
    case RADAR_SEEN:
        if (!r->wanted || r->state != SEARCHING) return RADAR_NOTHING;
        r->state = CONNECTING;
        snprintf(r->name, sizeof r->name, "%s", detail ? detail : "");
        return RADAR_CONNECT;
    case RADAR_CONNECTED:
        if (!r->wanted) return RADAR_DISCONNECT;
        r->state = CONNECTED;
        return RADAR_NOTHING;
    case RADAR_LOST:
        if (!r->wanted) { r->state = OFF; return RADAR_NOTHING; }
        r->state = SEARCHING;
        return RADAR_SCAN;
    case RADAR_ALERT:
        r->alerts++;
        return RADAR_NOTHING;
    case RADAR_PUT_DOWN: {
        int was = r->state;
        r->wanted = 0;
        r->state = OFF;
        r->name[0] = 0;
        return was == OFF ? RADAR_NOTHING : RADAR_DISCONNECT;
    }
    }
    return RADAR_NOTHING;
}

int radar_flag(int h, int flag) {
    Radar *r = handle_get(&radars, h);
    if (!r) return -1;
    switch (flag) {
    case 0: return r->state;
    case 1: return r->state == CONNECTED;
    case 2: return r->alerts;
    case 3: return r->wanted;
    }
    return -1;
}

char *radar_status(int h) {
    Radar *r = handle_get(&radars, h);
    if (!r) return NULL;
    char s[128];
    switch (r->state) {
    case SEARCHING: return strdup("Looking for the detector\xe2\x80\xa6");
    case CONNECTING: snprintf(s, sizeof s, "Connecting to %s\xe2\x80\xa6", r->name[0] ? r->name : "the detector"); return strdup(s);
    case CONNECTED: snprintf(s, sizeof s, "Connected to %s", r->name[0] ? r->name : "the detector"); return strdup(s);
    }
    return NULL;
}

void radar_announce_reset(int h) {
    Radar *r = handle_get(&radars, h);
    if (r) { r->announced = 0; r->alerts = 0; }
}