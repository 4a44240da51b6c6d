/* Radar detector link. The user asks for the detector (find); a scan runs until a device whose
 * name matches is seen, which is then connected; a lost link scans again while it is still wanted;
 * putting it down disconnects and stops. */
#include "core/radar.h"
#include "core/util.h"
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { OFF, SEARCHING, CONNECTING, CONNECTED };
typedef struct { int state, wanted, alerts, said[5]; char name[64]; } Radar;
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
    if (r) { memset(r->said, 0, sizeof r->said); r->alerts = 0; }
}

char *radar_identifiers(void) { return strdup("V1C\nV1G2\nESCORT\nUNIDEN\nCOBRA\nRADAR"); }

/* The detector's notification: 4-byte records of band (1 X, 2 K, 3 Ka, 4 laser), strength in bars
 * (0..8), direction (0 ahead, 1 beside, 2 behind) and, for Ka, the frequency's offset from 33.4 GHz
 * in 10 MHz steps. A band of 0 ends the list. */
static const char *BAND[] = {"", "X", "K", "Ka", "Laser"};
static const char *WHERE[] = {"ahead", "beside", "behind"};

char *radar_alerts(const char *json) {
    const char *d = json ? strstr(json, "\"data\"") : NULL;
    if (!d || !(d = strchr(d + 6, '"'))) return NULL;
    d++;
    unsigned char b[64];
    int n = 0;
    while (n < 64 && isxdigit((unsigned char)d[2 * n]) && isxdigit((unsigned char)d[2 * n + 1])) { sscanf(d + 2 * n, "%2hhx", &b[n]); n++; }
    Buf out = {0};
    for (int i = 0; i + 2 < n; i += 4) {
        int band = b[i], bars = b[i + 1] > 8 ? 8 : b[i + 1], dir = b[i + 2] > 2 ? 0 : b[i + 2];
        if (band < 1 || band > 4) break;
        char title[32], detail[48];
        if (band == 3 && i + 3 < n) snprintf(title, sizeof title, "Ka %.3f GHz", 33.4 + b[i + 3] * 0.01);
        else snprintf(title, sizeof title, "%s", BAND[band]);
        snprintf(detail, sizeof detail, "%s, %d of 8", WHERE[dir], bars);
        buf_printf(&out, "%d\t%s\t%s\t%s %s\n", bars, title, detail, BAND[band], WHERE[dir]);
    }
    return buf_take(&out);
}

char *radar_announce(int h, const char *alerts) {
    Radar *r = handle_get(&radars, h);
    if (!r || !alerts) return NULL;
    int now[5] = {0};
    char *copy = strdup(alerts), *save = NULL, *phrase = NULL;
    for (char *line = strtok_r(copy, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        char *f[4];
        if (split_fields(line, '\t', f, 4) < 4) continue;
        int band = 0;
        for (int k = 1; k < 5; k++) if (!strncmp(f[1], BAND[k], strlen(BAND[k]))) band = k;
        int bars = atoi(f[0]);
        if (band && bars > now[band]) now[band] = bars;
        /* Say a band when it first shows, and again when it has grown by three bars. */
        if (band && !phrase && (!r->said[band] || bars >= r->said[band] + 3)) phrase = strdup(f[3]);
    }
    for (int k = 1; k < 5; k++) {
        if (!now[k]) r->said[k] = 0;
        else if (!r->said[k] || now[k] >= r->said[k] + 3) r->said[k] = now[k];
    }
    r->alerts++;
    free(copy);
    return phrase;
}