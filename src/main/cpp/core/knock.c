/* Knock map: per rpm and boost cell, the visits and the visits with knock. */
#include "core/knock.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const double RPM[] = {1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500, 6000, 6500, 7000};
static const double PSI[] = {-10, -5, 0, 3, 6, 9, 12, 15, 18, 21};
#define NR (int)(sizeof RPM / sizeof *RPM - 1)
#define NP (int)(sizeof PSI / sizeof *PSI - 1)
#define CLEAN 0x3DDC97
#define SOME 0xFFB020
#define MUCH 0xFF4D5E
#define NEVER 0x2A3340

typedef struct { int visits, knocks; double worst, iatAtWorst; } Cell;
typedef struct { Cell c[NR][NP]; double iat, seen; } Map;
static Handles maps;

int knock_open(void) {
    Map *m = calloc(1, sizeof *m);
    int h = handle_put(&maps, m);
    if (!h) free(m);
    else knock_reset(h);
    return h;
}

void knock_close(int h) { free(handle_take(&maps, h)); }

void knock_reset(int h) {
    Map *m = handle_get(&maps, h);
    if (!m) return;
    double seen = m->seen; /* a reading taken before the reset does not count after it */
    memset(m, 0, sizeof *m);
    m->iat = NAN;
    m->seen = seen;
}

static int band(const double *e, int n, double v) {
    int i = 0;
    while (i < n - 1 && v >= e[i + 1]) i++;
    return i;
}

void knock_ingest(int h, double rpm, double boostKpa, double knock, double iatC, double when) {
    Map *m = handle_get(&maps, h);
    if (!m || isnan(rpm) || isnan(boostKpa) || isnan(knock) || !(when > m->seen)) return;
    m->seen = when;
    m->iat = iatC * 9 / 5 + 32;
    Cell *c = &m->c[band(RPM, NR, rpm)][band(PSI, NP, boostKpa / 6.895)];
    c->visits++;
    if (knock >= 0) return;
    c->knocks++;
    if (-knock > c->worst) { c->worst = -knock; c->iatAtWorst = m->iat; }
}

static Cell *at(Map *m, int r, int c) { return m && r >= 0 && r < NR && c >= 0 && c < NP ? &m->c[r][c] : NULL; }

double knock_cell(int h, int row, int col, int slot) {
    Map *m = handle_get(&maps, h);
    Cell *c = at(m, row, col);
    if (!c) return slot < 4 ? 0 : NAN;
    switch (slot) {
    case 0: return c->visits;
    case 1: return c->knocks;
    case 2: return c->visits ? (double)c->knocks / c->visits : 0;
    case 3: return c->worst;
    case 4: return m->iat;
    case 5: return c->knocks ? c->iatAtWorst : NAN;
    }
    return NAN;
}

char *knock_label(int axis, int index) {
    const double *e = axis ? PSI : RPM;
    int n = axis ? NP : NR;
    if (index < 0 || index > n) return NULL;
    char s[16];
    snprintf(s, sizeof s, "%g", e[index]);
    return strdup(s);
}

char *knock_legend(void) {
    char s[256];
    snprintf(s, sizeof s, "%d\t1\t0\tNever been here\n%d\t1\t0\tVisited, no knock\n%d\t1\t0\tKnock on under one visit in ten\n"
             "%d\t1\t1\tKnock on one visit in ten or more\n%d\t0.4\t0\tFaint: few visits, little to go on\n", NEVER, CLEAN, SOME, MUCH, CLEAN);
    return strdup(s);
}

char *knock_findings(int h) {
    Map *m = handle_get(&maps, h);
    if (!m) return NULL;
    Buf b = {0};
    int visited = 0, knocked = 0;
    double iatAll = 0;
    int iatN = 0;
    for (int r = 0; r < NR; r++)
        for (int c = 0; c < NP; c++) {
            Cell *x = &m->c[r][c];
            visited += x->visits > 0;
            if (!x->knocks) continue;
            knocked++;
            if (!isnan(x->iatAtWorst)) { iatAll += x->iatAtWorst; iatN++; }
            if ((double)x->knocks / x->visits >= 0.1)
                buf_printf(&b, "%g\xe2\x80\x93%g rpm at %g\xe2\x80\x93%g psi: knock on %d of %d visits, up to %.1f\xc2\xb0 pulled\n",
                           RPM[r], RPM[r + 1], PSI[c], PSI[c + 1], x->knocks, x->visits, x->worst);
        }
    if (!visited) { free(buf_take(&b)); return NULL; }
    if (!knocked) buf_printf(&b, "No knock in %d cells visited.\n", visited);
    else if (!b.n) buf_printf(&b, "Only occasional knock, in %d of %d cells visited.\n", knocked, visited);
    if (iatN && !isnan(m->iat) && iatAll / iatN > m->iat + 15)
        buf_printf(&b, "Knock came with intake air near %.0f\xc2\xb0" "F, hotter than now.\n", iatAll / iatN);
    return buf_take(&b);
}
