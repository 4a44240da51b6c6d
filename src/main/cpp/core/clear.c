/* Clearing trouble codes (mode 04): allowed only at a standstill; afterwards the permanent codes
 * (mode 0A) tell what the car keeps until it has proved the fault gone. */
#include "core/clear.h"
#include "core/core.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

double clear_authorise(double speed) { return speed < 1 ? 0 : speed; }

char *clear_interpret(const unsigned char *p, int n) {
    if (n >= 1 && p[0] == 0x44) return strdup("0");
    if (n < 3 || p[0] != 0x7F || p[1] != 0x04) return NULL;
    const char *why;
    switch (p[2]) {
    case 0x22: why = "The car refused: conditions not correct. Switch the engine off with the ignition on, then try again."; break;
    case 0x33: why = "The car refused: security access denied."; break;
    case 0x11: case 0x12: why = "The car does not support clearing codes this way."; break;
    case 0x31: why = "The car refused the request as out of range."; break;
    default: why = "The car refused to clear."; break;
    }
    char s[160];
    snprintf(s, sizeof s, "%02X\t%s", p[2], why);
    return strdup(s);
}

char *clear_verified(const char *mode0A, int replied) {
    if (!replied || !mode0A) return strdup("Cleared. The car did not answer the check for permanent codes.");
    char *codes = core_codes_in_reply(mode0A, 0x0A);
    char s[512];
    if (!codes || !*codes) snprintf(s, sizeof s, "Cleared. No permanent codes remain.");
    else {
        int count = 1;
        for (char *c = codes; *c; c++) if (*c == ' ' || *c == ',' || *c == '\n') count += c[1] && c[1] != ' ' && c[1] != ',' && c[1] != '\n';
        snprintf(s, sizeof s, "Cleared. %d permanent code%s stay%s until the car has driven enough to prove the fault gone: %s",
                 count, count == 1 ? "" : "s", count == 1 ? "s" : "", codes);
    }
    free(codes);
    return strdup(s);
}

double density_altitude(double kpa, double celsius) {
    if (isnan(kpa) || isnan(celsius) || kpa <= 0) return NAN;
    double pa = (1 - pow(kpa * 10 / 1013.25, 0.190284)) * 145366.45;
    return pa + 118.8 * (celsius - (15 - 1.98 * pa / 1000));
}
