/* The shared core: the app's own OBD-II logic, called through the JNI bridge. Strings handed back are
 * malloc'd (the caller frees them); NULL stands for Java's null. */
#ifndef RPMCORE_CORE_H
#define RPMCORE_CORE_H

#include <stddef.h>

/* ---- Shared state (storage.c) ----
 * storageInstall sets the files root (the app's files directory; the bundled CSVs sit in
 * <root>/assets). Until then the root is "" and nothing is read or written. */
void core_set_root(const char *root);
const char *core_root(void);
/* malloc'd "<root>/<rel>", NULL when no root is set. */
char *core_path(const char *rel);
/* Preferences, kept in <root>/prefs.txt as key=value lines. core_pref gives a malloc'd copy (free it)
 * or NULL when unset; core_set_pref with a NULL value removes the key. Both are thread safe. */
char *core_pref(const char *key);
void core_set_pref(const char *key, const char *value);

/* Tracks from <root>/assets/tracks.csv: header line, then
 * name,state,kind,length_m,closed,start_lat,start_lon,outline
 * kind is road|oval|venue, closed is 1 when the venue is closed, outline is space-separated lat:lon
 * points (may be empty). core_tracks_load (re)reads the file and gives the count (0 when missing). */
typedef struct {
    char *name, *state, *kind, *outline;
    double length_m, lat, lon;
    int closed;
} core_track;
int core_tracks_load(void);
const core_track *core_tracks(int *count);
/* <root>/assets/roadload.csv (read by the dyno): header line, then
 * make,model,year,test_weight_lb,a_lbf,b_lbf_per_mph,c_lbf_per_mph2  (EPA coast-down targets;
 * make "*" is the fallback row). */

/* ---- Channel table (channels.c) ----
 * The same channels in the same order as the Java catalog (app.dashboard.Channels): the index is
 * the catalog's Channel.index; Native.agreesWith compares the counts. */
typedef struct {
    const char *name;   /* catalog key, e.g. "Engine speed" */
    const char *source; /* "obd2", "ssm2" or "derived" */
    int pid;            /* mode 01 PID for obd2, -1 otherwise */
    int bytes;          /* data bytes decode reads (after mode and PID bytes for obd2) */
    int address;        /* SSM2 address of the first byte, 0 otherwise */
    int rule;           /* decode rule (channels.c) */
} core_channel;
extern const core_channel core_channels[];
extern const int core_channel_count;
int core_channel_find(const char *name); /* index or -1 */
/* Value of channel `index` from its data bytes; NaN when too short or unknown. */
double core_decode(int index, const unsigned char *data, int len);

/* ---- OBD-II (obd.c) ---- */
/* ISO-TP reassembly of adapter text (lines split on CR/LF, headers optional, spaces optional):
 * the first responder's message. Returns its length; *out is malloc'd (NULL when 0). */
int core_payload(const char *frames, unsigned char **out);
/* Trouble codes of a mode 03/07/0A payload (first byte 0x40+mode), space-separated ("P0103 U0123"),
 * "" for none, NULL when the payload is not that mode's answer. */
char *core_faults(const unsigned char *p, int len, int mode);
/* The same over every responder in the reply text, duplicates dropped. */
char *core_codes_in_reply(const char *reply, int mode);
/* "VIN<TAB>make<TAB>model year<TAB>country" from a mode 09 02 payload or the VIN's bytes. */
char *core_vehicle_info(const unsigned char *p, int len, int commercial);
/* "summary<TAB>architecture<TAB>source<TAB>confidence<TAB>clearing allowed" of the car's factory
 * security gateway; NULL when the core names none for this VIN. */
char *core_security_gateway(const char *vin);
/* Mode 01 PID 01 reply text: "mil(0/1)<TAB>stored count", then "monitor<TAB>ready(0/1)" lines for
 * the supported monitors; NULL when the reply holds no 41 01. */
char *core_readiness(const char *text);
/* PIDs per mode 01 request for a learned byte limit (0 = none known). */
int core_batch_pids(int limit);
/* "01" and the PIDs of the given channels (six at most), NULL when none has a PID. */
char *core_batch_request(const int *idx, int n);
/* "index<TAB>value" lines from the reply text, NULL when nothing answered 41. */
char *core_batch_reply(const int *idx, int n, const char *reply);
/* "channel<TAB>value" lines of the derived channels from "channel<TAB>value<TAB>seconds" lines. */
char *core_derive(const char *readings, const char *vehicle, double a, double b);

/* ---- Adapter text (link.c) ---- */
int core_framer_open(void);
void core_framer_close(int h);
void core_framer_reset(int h);
void core_framer_append(int h, const unsigned char *b, int len);
char *core_framer_take(int h);
char *core_monitor_frame(const char *line);
int core_listen_heard(const char *line);
char *core_ble_judge(int rssi, int changes);
int core_t1_judge(const unsigned char *ssm, int sn, const unsigned char *reply, int rlen, char **volts);
int core_t1_address(void);
int core_t1_attempts(void);

/* Small helpers shared by the core's files (util in storage.c). */
char *core_strdup(const char *s);
/* Appends printf text to a growing malloc'd buffer. */
void core_catf(char **buf, size_t *len, const char *fmt, ...);

#endif
