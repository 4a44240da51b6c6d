/* The channel table and the decode rules. Keep in step with app/dashboard/Channels.java. */
#include "core/core.h"
#include <math.h>
#include <string.h>

enum { R_NONE, R_RPM, R_A, R_A40, R_PCT, R_TRIM, R_AB100, R_TIMING, R_AB1000, R_AB, R_RAIL, R_LAMBDA, R_CAT,
       R_3A, R_A16, R_SSMTRIM, R_A008 };

const core_channel core_channels[] = {
    {"Engine speed", "obd2", 0x0C, 2, 0, R_RPM},
    {"Vehicle speed", "obd2", 0x0D, 1, 0, R_A},
    {"Coolant temperature", "obd2", 0x05, 1, 0, R_A40},
    {"Intake air temperature", "obd2", 0x0F, 1, 0, R_A40},
    {"Engine load", "obd2", 0x04, 1, 0, R_PCT},
    {"Throttle position", "obd2", 0x11, 1, 0, R_PCT},
    {"Intake manifold pressure", "obd2", 0x0B, 1, 0, R_A},
    {"MAF", "obd2", 0x10, 2, 0, R_AB100},
    {"Timing advance", "obd2", 0x0E, 1, 0, R_TIMING},
    {"Short term fuel trim", "obd2", 0x06, 1, 0, R_TRIM},
    {"Long term fuel trim", "obd2", 0x07, 1, 0, R_TRIM},
    {"Fuel Level", "obd2", 0x2F, 1, 0, R_PCT},
    {"Barometric pressure", "obd2", 0x33, 1, 0, R_A},
    {"Ambient air temperature", "obd2", 0x46, 1, 0, R_A40},
    {"Control module voltage", "obd2", 0x42, 2, 0, R_AB1000},
    {"Oil temperature", "obd2", 0x5C, 1, 0, R_A40},
    {"Fuel rail pressure", "obd2", 0x23, 2, 0, R_RAIL},
    {"Commanded lambda", "obd2", 0x44, 2, 0, R_LAMBDA},
    {"Accelerator pedal", "obd2", 0x49, 1, 0, R_PCT},
    {"Run time", "obd2", 0x1F, 2, 0, R_AB},
    {"Distance since clear", "obd2", 0x31, 2, 0, R_AB},
    {"Catalyst temperature", "obd2", 0x3C, 2, 0, R_CAT},
    {"Fuel pressure", "obd2", 0x0A, 1, 0, R_3A},
    {"IAM", "ssm2", -1, 1, 0x0000F9, R_A16},
    {"AF correction", "ssm2", -1, 1, 0x000009, R_SSMTRIM},
    {"Battery voltage", "ssm2", -1, 1, 0x00001C, R_A008},
    {"Knock correction", "ssm2", -1, 1, 0x000022, R_TIMING},
    {"Boost", "derived", -1, 0, 0, R_NONE},
    {"Fuel economy", "derived", -1, 0, 0, R_NONE},
    {"Air-fuel ratio", "derived", -1, 0, 0, R_NONE},
};
const int core_channel_count = sizeof core_channels / sizeof core_channels[0];

int core_channel_find(const char *name) {
    for (int i = 0; name && i < core_channel_count; i++)
        if (!strcmp(core_channels[i].name, name)) return i;
    return -1;
}

double core_decode(int index, const unsigned char *d, int len) {
    if (index < 0 || index >= core_channel_count) return NAN;
    const core_channel *c = &core_channels[index];
    if (c->rule == R_NONE || len < c->bytes) return NAN;
    double a = d[0], ab = c->bytes > 1 ? d[0] * 256.0 + d[1] : a;
    switch (c->rule) {
    case R_RPM: return ab / 4;
    case R_A: return a;
    case R_A40: return a - 40;
    case R_PCT: return a * 100 / 255;
    case R_TRIM: return a * 100 / 128 - 100;
    case R_AB100: return ab / 100;
    case R_TIMING: return a / 2 - 64;
    case R_AB1000: return ab / 1000;
    case R_AB: return ab;
    case R_RAIL: return ab * 10;
    case R_LAMBDA: return ab * 2 / 65536;
    case R_CAT: return ab / 10 - 40;
    case R_3A: return a * 3;
    case R_A16: return a / 16;
    case R_SSMTRIM: return (a - 128) * 100 / 128;
    case R_A008: return a * 0.08;
    }
    return NAN;
}
