/* Knock map. A visit is counted when the engine enters a cell, so a long stay counts once; a visit
 * has knock when the correction pulled timing while in the cell. */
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

typedef struct { int visits, knocks, knockNow; double worst, iatAtWorst; } Cell;
typedef struct { Cell c[NR][NP]; int row, col; double iat; } Map;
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
    memset(m, 0, sizeof *m);
    m->row = m->col = -1;
    m->iat = NAN;
}

static int band(const double *edge, int n, double v) {
    if (isnan(v) || v < edge[0] || v >= edge[n]) return -1;
    int i = 0;
    while (v >= edge[i + 1]) i++;
    return i;
}

void knock_ingest(int h, double rpm, double psi, double correction, double iatF) {
    Map *m = handle_get(&maps, h);
    if (!m) return;
    if (!isnan(iatF)) m->iat = iatF;
    int r = band(RPM, NR, rpm), c = band(PSI, NP, psi);
    if (r < 0 || c < 0) { m->row = m->col = -1; return; }
    Cell *cell = &m->c[r][c];
    if (r != m->row || c != m->col) { cell->visits++; cell->knockNow = 0; m->row = r; m->col = c; }
    double pulled = isnan(correction) ? 0 : -correction;
    if (pulled > 0.01) {
        if (!cell->knockNow) { cell->knocks++; cell->knockNow = 1; }
        if (pulled > cell->worst) { cell->worst = pulled; cell->iatAtWorst = isnan(iatF) ? m->iat : iatF; }
    }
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
