/* SSM2 over CAN, with the adapter's CAN formatting off around each request. A request is written as the
 * app's outbound allowlist reads it, service byte first (A8, AA, BF), with no ISO-TP length byte. 0xBF (or
 * 0xAA) asks the ECU to identify itself (ssm2_identity); 0xA8 reads
 * single addresses (answered 0xE8 and one byte each); 0x7F is a refusal. */
#include "core/ssm2.h"
#include "core/core.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

char *ssm2_opcodes(void) { return strdup("BF\nAA"); }

/* BF is answered FF, the 3-byte SSM id, the 5-byte ECU id and the capability bytes; AA is answered
 * EA, the ROM id and the capability bytes. */
char *ssm2_identity(const unsigned char *p, int n, const char *opcode) {
    (void)opcode;
    int at = n >= 9 && p[0] == 0xFF ? 4 : n >= 6 && p[0] == 0xEA ? 1 : 0;
    if (!at) return NULL;
    char s[32];
    snprintf(s, sizeof s, "%02X%02X%02X%02X%02X\t%d", p[at], p[at + 1], p[at + 2], p[at + 3], p[at + 4], n - at - 5);
    return strdup(s);
}

char *ssm2_read_request(const int *a, int n) {
    int len = 2 + 3 * n;
    if (n < 1 || len > 7) return NULL; /* a single CAN frame holds one address */
    Buf b = {0};
    buf_printf(&b, "A800");
    for (int i = 0; i < n; i++) buf_printf(&b, "%06X", a[i] & 0xFFFFFF);
    return buf_take(&b);
}

unsigned char *ssm2_read_reply(const unsigned char *p, int n, int count, int *len, int *why) {
    *len = 0;
    if (n >= 1 && p[0] == 0x7F) { *why = -2; return NULL; }
    if (n >= 1 && p[0] != 0xE8) { *why = -3; return NULL; }
    if (n < 1 + count || count < 0) { *why = -1; return NULL; }
    *why = *len = count;
    unsigned char *r = malloc(count + 1);
    memcpy(r, p + 1, count);
    return r;
}

static int width(int channel) {
    return channel >= 0 && channel < core_channel_count && !strcmp(core_channels[channel].source, "ssm2") ? core_channels[channel].bytes : -1;
}

int ssm2_next_offset(int channel, int have) {
    int w = width(channel);
    return w > 0 && have < w ? have : -1;
}

unsigned char *ssm2_assemble(int channel, const unsigned char *frame, int n, int *len) {
    int w = width(channel);
    *len = 0;
    if (w <= 0 || n != w) return NULL;
    unsigned char *r = malloc(w);
    memcpy(r, frame, w);
    *len = w;
    return r;
}

char *sweep_match(int end, int start, double low, double high) {
    static const struct { const char *name; double scale, offset; } ENC[] = {
        {"raw", 1, 0}, {"raw \xe2\x88\x92 40", 1, -40}, {"raw \xc3\x97 2", 2, 0}, {"raw \xc3\xb7 2", 0.5, 0}, {"raw \xc3\x97 4", 4, 0},
        {"raw \xc3\x97 25", 25, 0}, {"raw \xc3\x97 32", 32, 0}, {"raw \xc3\x97 0.08", 0.08, 0}, {"raw \xc3\x97 100 \xc3\xb7 255", 100 / 255.0, 0},
    };
    double tol = fabs(high - low) * 0.1;
    if (end == start || !(tol > 0)) return NULL;
    for (size_t i = 0; i < sizeof ENC / sizeof *ENC; i++) {
        double a = start * ENC[i].scale + ENC[i].offset, z = end * ENC[i].scale + ENC[i].offset;
        if (fabs(a - low) <= tol && fabs(z - high) <= tol) return strdup(ENC[i].name);
    }
    return NULL;
}
