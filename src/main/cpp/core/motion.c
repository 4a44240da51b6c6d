/* Speed fusion: between GPS fixes the speed follows the forward acceleration from the motion
 * sensors; each fix pulls it back towards the GPS speed, harder the more accurate the fix. It works
 * in m/s and answers in mph, as its callers use. */
#include "core/motion.h"
#include "core/util.h"
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define MPS_MPH 2.2369363
typedef struct { double v, bearing, sinceFix; int fixed; } Fusion;
static Handles fusions;

int fusion_open(void) {
    Fusion *f = calloc(1, sizeof *f);
    int h = handle_put(&fusions, f);
    if (!h) free(f);
    else fusion_reset(h);
    return h;
}

void fusion_reset(int h) {
    Fusion *f = handle_get(&fusions, h);
    if (f) { f->v = NAN; f->bearing = -1; f->fixed = 0; f->sinceFix = 0; }
}

double fusion_gps(int h, double speed, double accuracy, double bearing, double dt) {
    Fusion *f = handle_get(&fusions, h);
    if (!f || isnan(speed)) return NAN;
    if (bearing >= 0) f->bearing = bearing;
    if (!f->fixed || dt <= 0 || dt > 3) f->v = speed;
    else {
        double k = 1 / (1 + fmax(accuracy, 0.1) * fmax(accuracy, 0.1) / 4); /* 1 m/s accuracy: 0.8 */
        f->v += k * (speed - f->v);
    }
    f->fixed = 1;
    f->sinceFix = 0;
    return f->v * MPS_MPH;
}

double fusion_motion(int h, const double *rot, int nrot, double ax, double ay, double az, double dt) {
    Fusion *f = handle_get(&fusions, h);
    if (!f || !f->fixed) return NAN;
    if (nrot < 9 || f->bearing < 0 || !(dt > 0 && dt < 0.5)) return f->v * MPS_MPH;
    f->sinceFix += dt;
    if (f->sinceFix > 2) return f->v * MPS_MPH; /* without fixes the sensors drift: hold the speed */
    double east = rot[0] * ax + rot[1] * ay + rot[2] * az, north = rot[3] * ax + rot[4] * ay + rot[5] * az;
    double b = f->bearing * M_PI / 180, forward = east * sin(b) + north * cos(b);
    f->v = fmax(f->v + forward * dt, 0);
    return f->v * MPS_MPH;
}

/* --- UBX --- */

typedef struct { unsigned char buf[512]; int n; double v[10]; } Ubx;
static Handles ubxs;

int ubx_open(void) {
    Ubx *u = calloc(1, sizeof *u);
    for (int i = 0; i < 10; i++) u->v[i] = NAN;
    u->v[9] = 0;
    int h = handle_put(&ubxs, u);
    if (!h) free(u);
    return h;
}

void ubx_close(int h) { free(handle_take(&ubxs, h)); }

static long le(const unsigned char *p, int n, int sign) {
    unsigned long v = 0;
    for (int i = n - 1; i >= 0; i--) v = v << 8 | p[i];
    if (sign && n == 4) return (int)(unsigned)v;
    return (long)v;
}

static void pvt(Ubx *u, const unsigned char *p) {
    u->v[8] = le(p, 4, 0) / 1000.0;
    u->v[3] = p[20];
    u->v[4] = p[23];
    int ok = (p[21] & 1) && p[20] >= 2;
    u->v[6] = ok ? le(p + 28, 4, 1) * 1e-7 : NAN;
    u->v[7] = ok ? le(p + 24, 4, 1) * 1e-7 : NAN;
    u->v[2] = le(p + 40, 4, 0) / 1000.0;
    u->v[0] = ok ? le(p + 60, 4, 1) / 1000.0 * MPS_MPH : NAN;
    u->v[5] = ok ? le(p + 64, 4, 1) * 1e-5 : NAN;
    u->v[1] = le(p + 68, 4, 0) / 1000.0 * MPS_MPH;
    u->v[9]++;
}

int ubx_append(int h, const unsigned char *data, int len) {
    Ubx *u = handle_get(&ubxs, h);
    if (!u) return 0;
    int fixes = 0;
    for (int i = 0; i < len; i++) {
        if (u->n == (int)sizeof u->buf) u->n = 0;
        u->buf[u->n++] = data[i];
        /* Resynchronise on the 0xB5 0x62 preamble. */
        if (u->n == 1 && u->buf[0] != 0xB5) { u->n = 0; continue; }
        if (u->n == 2 && u->buf[1] != 0x62) { u->n = u->buf[1] == 0xB5; continue; }
        if (u->n < 6) continue;
        int plen = u->buf[4] | u->buf[5] << 8;
        if (plen > (int)sizeof u->buf - 8) { u->n = 0; continue; }
        if (u->n < plen + 8) continue;
        unsigned char a = 0, b = 0;
        for (int k = 2; k < plen + 6; k++) { a += u->buf[k]; b += a; }
        if (a == u->buf[plen + 6] && b == u->buf[plen + 7] && u->buf[2] == 0x01 && u->buf[3] == 0x07 && plen >= 92) {
            pvt(u, u->buf + 6);
            fixes++;
        }
        u->n = 0;
    }
    return fixes;
}

double ubx_value(int h, int slot) {
    Ubx *u = handle_get(&ubxs, h);
    return u && slot >= 0 && slot < 10 ? u->v[slot] : NAN;
}
