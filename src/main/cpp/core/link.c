/* The adapter's text: framing replies at the prompt, bus monitor lines, and the small verdicts on
 * what came back (BLE devices, the Subaru voltage check, an ECU check). */
#include "core/core.h"
#include <ctype.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---- framer: bytes in, one reply out at each '>' prompt ---- */
typedef struct {
    int used;
    char *buf;
    size_t len;
} framer;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static framer *framers;
static int framer_slots;

static framer *get(int h) { return h > 0 && h <= framer_slots && framers[h - 1].used ? &framers[h - 1] : NULL; }

int core_framer_open(void) {
    pthread_mutex_lock(&lock);
    int h = 0;
    for (int i = 0; i < framer_slots && !h; i++) if (!framers[i].used) h = i + 1;
    if (!h) {
        framers = realloc(framers, sizeof *framers * ++framer_slots);
        h = framer_slots;
    }
    framers[h - 1] = (framer){1, NULL, 0};
    pthread_mutex_unlock(&lock);
    return h;
}

void core_framer_close(int h) {
    pthread_mutex_lock(&lock);
    framer *f = get(h);
    if (f) { free(f->buf); *f = (framer){0, NULL, 0}; }
    pthread_mutex_unlock(&lock);
}

void core_framer_reset(int h) {
    pthread_mutex_lock(&lock);
    framer *f = get(h);
    if (f) f->len = 0;
    pthread_mutex_unlock(&lock);
}

void core_framer_append(int h, const unsigned char *b, int len) {
    pthread_mutex_lock(&lock);
    framer *f = get(h);
    if (f && len > 0) {
        f->buf = realloc(f->buf, f->len + len + 1);
        for (int i = 0; i < len; i++) if (b[i]) f->buf[f->len++] = b[i]; /* adapters pad with NULs */
        f->buf[f->len] = 0;
    }
    pthread_mutex_unlock(&lock);
}

/* The text before the first prompt, its lines trimmed and joined by '\n', empty lines dropped; the
 * prompt and what precedes it leave the buffer. NULL while no prompt has come. */
char *core_framer_take(int h) {
    pthread_mutex_lock(&lock);
    framer *f = get(h);
    char *out = NULL, *prompt = f && f->len ? memchr(f->buf, '>', f->len) : NULL;
    if (prompt) {
        size_t n = 0, upto = prompt - f->buf;
        out = core_strdup("");
        for (size_t i = 0; i < upto;) {
            size_t e = i;
            while (e < upto && f->buf[e] != '\r' && f->buf[e] != '\n') e++;
            size_t s = i, t = e;
            while (s < t && isspace((unsigned char)f->buf[s])) s++;
            while (t > s && isspace((unsigned char)f->buf[t - 1])) t--;
            if (t > s) core_catf(&out, &n, "%s%.*s", n ? "\n" : "", (int)(t - s), f->buf + s);
            i = e + 1;
        }
        f->len -= upto + 1;
        memmove(f->buf, prompt + 1, f->len + 1);
    }
    pthread_mutex_unlock(&lock);
    return out;
}

/* ---- bus monitor (ATMA with headers on) ---- */
/* "id<TAB>data hex<TAB>data length" for a CAN frame line, NULL for anything else. The identifier
 * is the first group when the adapter prints spaces, else 3 hex digits (11-bit) for an odd length
 * or 8 (29-bit) for an even one. */
char *core_monitor_frame(const char *line) {
    if (!line) return NULL;
    char hex[256];
    int k = 0, idlen = 0;
    const char *p = line;
    while (*p == ' ') p++;
    for (const char *q = p; *q; q++) {
        if (*q == ' ') { if (!idlen && k) idlen = k; continue; }
        if (*q == '\r' || *q == '\n') continue;
        if (!isxdigit((unsigned char)*q) || k >= 255) return NULL;
        hex[k++] = toupper((unsigned char)*q);
    }
    hex[k] = 0;
    if (!idlen) idlen = k % 2 ? 3 : 8;
    if ((idlen != 3 && idlen != 8) || k < idlen || (k - idlen) % 2 || (k - idlen) / 2 > 8) return NULL;
    char *out = NULL;
    size_t n = 0;
    core_catf(&out, &n, "%.*s\t%s\t%d", idlen, hex, hex + idlen, (k - idlen) / 2);
    return out;
}

/* Engine speed heard on the bus without asking: identifier 140 carries it in the low 14 bits of
 * bytes 2-3 (little-endian). -1 for other frames, -2 for a 140 frame that is short or reads over
 * 9,000 rpm. */
int core_listen_heard(const char *line) {
    char *f = core_monitor_frame(line);
    if (!f) return -1;
    int result = -1;
    if (!strncmp(f, "140\t", 4)) {
        const char *d = f + 4;
        unsigned b2, b3;
        if (strcspn(d, "\t") < 8 || sscanf(d + 4, "%2x%2x", &b2, &b3) != 2) result = -2;
        else {
            result = (int)((b3 & 0x3F) << 8 | b2);
            if (result > 9000) result = -2;
        }
    }
    free(f);
    return result;
}

/* ---- verdicts ---- */
/* BLE device: "label<TAB>near<TAB>broadcasting". A payload that keeps changing carries live data
 * (a sensor, a meter, a detector) and sorts first; near is a strong signal (within about a car's
 * length). Android gives 127 or 0 when there is no reading. */
char *core_ble_judge(int rssi, int changes) {
    const char *label = changes >= 2 ? "Sensor" : changes == 1 ? "Beacon" : "Tag";
    char *out = NULL;
    size_t n = 0;
    core_catf(&out, &n, "%s\t%d\t%d", label, rssi < 0 && rssi >= -60, changes >= 2);
    return out;
}

/* The Subaru voltage check (T1): the battery voltage read over SSM2 (one byte of 0.08 V at
 * core_t1_address) against the engine ECU's module voltage (01 42: the reply's last two bytes, in
 * millivolts). 1 when the pair agrees within 0.2 V, 0 when it does not, -1 when either is missing;
 * volts gets both readings ("12.08 V over SSM2, 12.08 V over OBD-II"). */
int core_t1_judge(const unsigned char *ssm, int sn, const unsigned char *reply, int rlen, char **volts) {
    *volts = NULL;
    if (sn < 1 || rlen < 2) return -1;
    double a = ssm[sn - 1] * 0.08, b = (reply[rlen - 2] << 8 | reply[rlen - 1]) / 1000.0;
    char *out = NULL;
    size_t n = 0;
    core_catf(&out, &n, "%.2f V over SSM2, %.2f V over OBD-II", a, b);
    *volts = out;
    return fabs(a - b) <= 0.2;
}

/* The SSM2 address of the battery voltage. */
int core_t1_address(void) { return 0x1C; }

int core_t1_attempts(void) { return 3; }
