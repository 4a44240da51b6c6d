/* OBD-II replies: ISO-TP reassembly of the adapter's text, trouble codes, identity, readiness,
 * batched mode 01 reads and the derived channels. */
#include "core/core.h"
#include <ctype.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* One responder's message being put together. */
typedef struct {
    char head[9];
    unsigned char *data;
    int len, total; /* total -1 until a first or single frame set it */
} msg;

static int hexval(char c) { return isdigit((unsigned char)c) ? c - '0' : toupper((unsigned char)c) - 'A' + 10; }

static int all_hex(const char *s) {
    for (; *s; s++) if (!isxdigit((unsigned char)*s)) return 0;
    return 1;
}

static void put(msg *m, const unsigned char *b, int n) {
    m->data = realloc(m->data, m->len + n + 1);
    memcpy(m->data + m->len, b, n);
    m->len += n;
}

/* Splits the text into responders' messages; returns how many (each data malloc'd). */
static int messages(const char *text, msg **out) {
    msg *ms = NULL;
    int count = 0;
    char line[1024];
    int counted = -1;
    const char *p = text ? text : "";
    while (*p) {
        size_t n = strcspn(p, "\r\n"), k = 0;
        for (size_t i = 0; i < n && k < sizeof line - 1; i++)
            if (p[i] != ' ') line[k++] = p[i];
        line[k] = 0;
        p += n;
        while (*p == '\r' || *p == '\n') p++;
        char *h = line, head[9] = "";
        int indexed = 0;
        /* "0:4902..." is a numbered frame with headers off and auto-formatting on */
        if (isxdigit((unsigned char)h[0]) && h[1] == ':') { indexed = 1; h += 2; }
        size_t L = strlen(h);
        if (!L || !all_hex(h)) continue;
        if (!indexed && L == 3) { /* the byte count that precedes numbered frames */
            counted = hexval(h[0]) << 8 | hexval(h[1]) << 4 | hexval(h[2]);
            continue;
        }
        if (!indexed && L % 2 && L >= 5) { memcpy(head, h, 3); head[3] = 0; h += 3; }
        else if (!indexed && L >= 12 && !strncmp(h, "18D", 3)) { memcpy(head, h, 8); head[8] = 0; h += 8; }
        L = strlen(h);
        if (L % 2) continue;
        int nb = (int)L / 2;
        unsigned char b[512];
        for (int i = 0; i < nb; i++) b[i] = hexval(h[2 * i]) << 4 | hexval(h[2 * i + 1]);
        int at = -1;
        for (int i = 0; i < count; i++) if (!strcmp(ms[i].head, head)) at = i;
        if (at < 0) {
            ms = realloc(ms, sizeof *ms * (count + 1));
            at = count++;
            memset(&ms[at], 0, sizeof *ms);
            strcpy(ms[at].head, head);
            ms[at].total = -1;
        }
        msg *m = &ms[at];
        if (!*head) { /* no header: the lines are the data */
            put(m, b, nb);
            if (counted >= 0) m->total = counted;
            if (m->total >= 0 && m->len > m->total) m->len = m->total;
            continue;
        }
        int type = b[0] >> 4;
        if (type == 0 && nb >= 1) {
            int len = b[0] & 15;
            if (len > nb - 1) len = nb - 1;
            m->len = 0;
            put(m, b + 1, len);
            m->total = len;
        } else if (type == 1 && nb >= 2) {
            m->len = 0;
            m->total = (b[0] & 15) << 8 | b[1];
            put(m, b + 2, nb - 2);
        } else if (type == 2 && m->total >= 0) {
            put(m, b + 1, nb - 1);
        }
        if (m->total >= 0 && m->len > m->total) m->len = m->total;
    }
    *out = ms;
    return count;
}

static void free_messages(msg *ms, int n) {
    for (int i = 0; i < n; i++) free(ms[i].data);
    free(ms);
}

int core_payload(const char *frames, unsigned char **out) {
    msg *ms;
    int n = messages(frames, &ms), pick = -1;
    for (int i = 0; i < n && pick < 0; i++)
        if (ms[i].len && (ms[i].total < 0 || ms[i].len == ms[i].total)) pick = i;
    for (int i = 0; i < n && pick < 0; i++) if (ms[i].len) pick = i;
    int len = 0;
    *out = NULL;
    if (pick >= 0) {
        len = ms[pick].len;
        *out = ms[pick].data;
        ms[pick].data = NULL;
    }
    free_messages(ms, n);
    return len;
}

/* ---- trouble codes ---- */
static void codes_into(const unsigned char *p, int len, char **buf, size_t *n) {
    const char letters[] = "PCBU";
    p++, len--;
    if (len % 2) p++, len--; /* CAN replies carry a count byte */
    for (int i = 0; i + 1 < len; i += 2) {
        if (!p[i] && !p[i + 1]) continue;
        char code[6];
        snprintf(code, sizeof code, "%c%d%X%02X", letters[p[i] >> 6], (p[i] >> 4) & 3, p[i] & 15, p[i + 1]);
        if (*buf && strstr(*buf, code)) continue;
        core_catf(buf, n, "%s%s", *n ? " " : "", code);
    }
}

char *core_faults(const unsigned char *p, int len, int mode) {
    if (len < 1 || p[0] != 0x40 + mode) return NULL;
    char *buf = core_strdup("");
    size_t n = 0;
    codes_into(p, len, &buf, &n);
    return buf;
}

char *core_codes_in_reply(const char *reply, int mode) {
    msg *ms;
    int count = messages(reply, &ms), any = 0;
    char *buf = core_strdup("");
    size_t n = 0;
    for (int i = 0; i < count; i++)
        if (ms[i].len && ms[i].data[0] == 0x40 + mode) { any = 1; codes_into(ms[i].data, ms[i].len, &buf, &n); }
    free_messages(ms, count);
    if (!any) { free(buf); return NULL; }
    return buf;
}

/* ---- identity (mode 09) ---- */
static int vin_of(const unsigned char *p, int len, char vin[18]) {
    char chars[64];
    int k = 0, start = (len >= 2 && p[0] == 0x49 && p[1] == 0x02) ? 2 : 0;
    for (int i = start; i < len && k < 63; i++) if (isalnum(p[i])) chars[k++] = toupper(p[i]);
    if (k < 17) return 0;
    memcpy(vin, chars + k - 17, 17);
    vin[17] = 0;
    return !strpbrk(vin, "IOQ");
}

static const struct { const char *wmi, *make; } makers[] = {
    {"JF1", "Subaru"}, {"JF2", "Subaru"}, {"4S3", "Subaru"}, {"4S4", "Subaru"}, {"1HG", "Honda"}, {"2HG", "Honda"},
    {"JHM", "Honda"}, {"5FN", "Honda"}, {"19X", "Honda"}, {"JH4", "Acura"}, {"1FA", "Ford"}, {"1FT", "Ford"},
    {"1FM", "Ford"}, {"3FA", "Ford"}, {"1G1", "Chevrolet"}, {"1GC", "Chevrolet"}, {"2G1", "Chevrolet"},
    {"1GT", "GMC"}, {"1G6", "Cadillac"}, {"JT", "Toyota"}, {"4T1", "Toyota"}, {"5TD", "Toyota"}, {"5TF", "Toyota"},
    {"2T1", "Toyota"}, {"JTH", "Lexus"}, {"1N4", "Nissan"}, {"JN1", "Nissan"}, {"JN8", "Nissan"},
    {"KMH", "Hyundai"}, {"5NP", "Hyundai"}, {"KNA", "Kia"}, {"KND", "Kia"}, {"JM1", "Mazda"}, {"JM3", "Mazda"},
    {"WBA", "BMW"}, {"WBS", "BMW"}, {"5UX", "BMW"}, {"WDD", "Mercedes-Benz"}, {"WDB", "Mercedes-Benz"},
    {"4JG", "Mercedes-Benz"}, {"WVW", "Volkswagen"}, {"3VW", "Volkswagen"}, {"1VW", "Volkswagen"},
    {"WAU", "Audi"}, {"WP0", "Porsche"}, {"WP1", "Porsche"}, {"YV1", "Volvo"}, {"5YJ", "Tesla"},
    {"1C4", "Jeep"}, {"1J4", "Jeep"}, {"2C3", "Dodge"}, {"1B3", "Dodge"}, {"3C6", "Ram"}, {"JA3", "Mitsubishi"},
    {"JA4", "Mitsubishi"}, {"SAL", "Land Rover"}, {"SAJ", "Jaguar"}, {"ZFF", "Ferrari"}, {"ZAR", "Alfa Romeo"},
    {"SCC", "Lotus"}, {"JS2", "Suzuki"},
};

static const char *country(char c) {
    if (c == '1' || c == '4' || c == '5') return "United States";
    if (c == '2') return "Canada";
    if (c == '3') return "Mexico";
    if (c == 'J') return "Japan";
    if (c == 'K') return "South Korea";
    if (c == 'L') return "China";
    if (c == 'S') return "United Kingdom";
    if (c == 'W') return "Germany";
    if (c == 'Y') return "Sweden";
    if (c == 'Z') return "Italy";
    if (c == 'V') return "France";
    return "";
}

/* "VIN<TAB>make<TAB>model year<TAB>country"; unknown parts empty. Letters in position 7 mark the
 * 2010-2039 cycle of the year code for cars and light trucks; a commercial vehicle's VIN does not
 * say, so the latest cycle that is not in the future is taken. */
char *core_vehicle_info(const unsigned char *p, int len, int commercial) {
    char vin[18];
    if (!vin_of(p, len, vin)) return NULL;
    const char *codes = "ABCDEFGHJKLMNPRSTVWXY123456789";
    const char *at = strchr(codes, vin[9]);
    int year = 0;
    if (at && vin[9] != '0') {
        int base = 1980 + (int)(at - codes);
        if (!commercial) year = isalpha((unsigned char)vin[6]) ? base + 30 : base;
        else {
            time_t now = time(NULL);
            int this_year = gmtime(&now)->tm_year + 1900;
            year = base + 30 <= this_year + 1 ? base + 30 : base;
        }
    }
    const char *make = "";
    for (size_t i = 0; i < sizeof makers / sizeof makers[0]; i++)
        if (!strncmp(vin, makers[i].wmi, strlen(makers[i].wmi))) { make = makers[i].make; break; }
    char *buf = NULL;
    size_t n = 0;
    core_catf(&buf, &n, "%s\t%s\t", vin, make);
    if (year) core_catf(&buf, &n, "%d", year);
    core_catf(&buf, &n, "\t%s", country(vin[0]));
    return buf;
}

/* The factory security gateway between the diagnostic port and the car's networks, for the cars
 * known to have one (the FCA makes from model year 2018): "summary<TAB>architecture<TAB>source<TAB>
 * confidence<TAB>clearing allowed (0/1)"; NULL for any other car. */
char *core_security_gateway(const char *vin) {
    char *info = vin ? core_vehicle_info((const unsigned char *)vin, (int)strlen(vin), 0) : NULL;
    if (!info) return NULL;
    char *make = strchr(info, '\t') + 1, *year = strchr(make, '\t') + 1;
    static const char *fca[] = {"Jeep", "Dodge", "Ram", "Alfa Romeo"};
    int gated = 0;
    for (size_t i = 0; i < sizeof fca / sizeof fca[0]; i++)
        if (!strncmp(make, fca[i], strlen(fca[i])) && make[strlen(fca[i])] == '\t') gated = atoi(year) >= 2018;
    free(info);
    if (!gated) return NULL;
    return core_strdup("Codes and live data read through the gateway; clearing codes needs a tool the maker has "
                       "registered, so a clear from here can be refused.\tSecure gateway module (SGW) in front of the "
                       "diagnostic port\tthe maker's service information, model year 2018 on\tMost models from 2018 "
                       "have it; a few carried-over ones do not.\t0");
}

/* ---- readiness (mode 01 PID 01) ---- */
char *core_readiness(const char *text) {
    unsigned char *p;
    int len = core_payload(text, &p);
    if (len < 6 || p[0] != 0x41 || p[1] != 0x01) { free(p); return NULL; }
    static const char *common[] = {"Misfire", "Fuel system", "Components"};
    static const char *spark[] = {"Catalyst", "Heated catalyst", "Evaporative system", "Secondary air system",
                                  "A/C refrigerant", "Oxygen sensor", "Oxygen sensor heater", "EGR system"};
    static const char *diesel[] = {"NMHC catalyst", "NOx aftertreatment", NULL, "Boost pressure", NULL,
                                   "Exhaust gas sensor", "Particulate filter", "EGR/VVT system"};
    unsigned a = p[2], b = p[3], c = p[4], d = p[5];
    char *buf = NULL;
    size_t n = 0;
    core_catf(&buf, &n, "%d\t%d", a >> 7, a & 0x7F);
    for (int i = 0; i < 3; i++)
        if (b >> i & 1) core_catf(&buf, &n, "\n%s\t%d", common[i], !(b >> (i + 4) & 1));
    const char **names = (b & 8) ? diesel : spark;
    for (int i = 0; i < 8; i++)
        if ((c >> i & 1) && names[i]) core_catf(&buf, &n, "\n%s\t%d", names[i], !(d >> i & 1));
    free(p);
    return buf;
}

/* ---- batched mode 01 ---- */
/* A CAN mode 01 request carries up to six PIDs; a learned byte limit (mode byte included) lowers
 * that, 0 means none is known. */
int core_batch_pids(int limit) {
    if (limit <= 0) return 6;
    return limit - 1 < 1 ? 1 : limit - 1 > 6 ? 6 : limit - 1;
}

char *core_batch_request(const int *idx, int n) {
    char *buf = core_strdup("01");
    size_t len = 2;
    int taken = 0;
    for (int i = 0; i < n && taken < 6; i++) {
        if (idx[i] < 0 || idx[i] >= core_channel_count || core_channels[idx[i]].pid < 0) continue;
        char pid[9];
        snprintf(pid, sizeof pid, "%02X", core_channels[idx[i]].pid);
        int seen = 0;
        for (size_t j = 2; j < len; j += 2) if (!strncmp(buf + j, pid, 2)) seen = 1;
        if (seen) continue;
        core_catf(&buf, &len, "%s", pid);
        taken++;
    }
    if (!taken) { free(buf); return NULL; }
    return buf;
}

char *core_batch_reply(const int *idx, int n, const char *reply) {
    msg *ms;
    int count = messages(reply, &ms), any = 0;
    char *buf = core_strdup("");
    size_t len = 0;
    int *done = calloc(n + 1, sizeof *done);
    for (int m = 0; m < count; m++) {
        const unsigned char *p = ms[m].data;
        int l = ms[m].len;
        if (l < 1 || p[0] != 0x41) continue;
        any = 1;
        for (int i = 1; i < l;) {
            int pid = p[i], hit = -1;
            for (int k = 0; k < n && hit < 0; k++)
                if (idx[k] >= 0 && idx[k] < core_channel_count && core_channels[idx[k]].pid == pid) hit = k;
            if (hit < 0) break; /* a PID not asked for: its length is unknown */
            int bytes = core_channels[idx[hit]].bytes;
            if (i + 1 + bytes > l) break;
            if (!done[hit]) {
                done[hit] = 1;
                core_catf(&buf, &len, "%s%d\t%.10g", len ? "\n" : "", idx[hit], core_decode(idx[hit], p + i + 1, bytes));
            }
            i += 1 + bytes;
        }
    }
    free(done);
    free_messages(ms, count);
    if (!any) { free(buf); return NULL; }
    return buf;
}

/* ---- derived channels ---- */
static int reading(const char *readings, const char *name, double *v) {
    size_t nl = strlen(name);
    for (const char *p = readings; p && *p;) {
        if (!strncmp(p, name, nl) && p[nl] == '\t') {
            char *end;
            *v = strtod(p + nl + 1, &end);
            if (end != p + nl + 1 && !isnan(*v)) return 1;
        }
        p = strchr(p, '\n');
        if (p) p++;
    }
    return 0;
}

/* readings: "channel<TAB>value<TAB>seconds" lines. Gives "channel<TAB>value" lines for the derived
 * channels whose inputs are there: Boost (kPa above the barometer, 101.325 when it is not read),
 * Fuel economy (mpg from airflow and road speed, gasoline at 14.7:1) and Air-fuel ratio. */
char *core_derive(const char *readings, const char *vehicle, double a, double b) {
    char *buf = core_strdup("");
    size_t n = 0;
    double map, baro, speed, maf, lambda;
    if (reading(readings, "Intake manifold pressure", &map)) {
        if (!reading(readings, "Barometric pressure", &baro)) baro = 101.325;
        core_catf(&buf, &n, "%sBoost\t%.10g", n ? "\n" : "", map - baro);
    }
    if (reading(readings, "MAF", &maf) && reading(readings, "Vehicle speed", &speed) && maf > 0)
        core_catf(&buf, &n, "%sFuel economy\t%.10g", n ? "\n" : "", 7.107 * speed / maf);
    if (reading(readings, "Commanded lambda", &lambda))
        core_catf(&buf, &n, "%sAir-fuel ratio\t%.10g", n ? "\n" : "", 14.7 * lambda);
    (void)vehicle, (void)a, (void)b;
    return buf;
}
