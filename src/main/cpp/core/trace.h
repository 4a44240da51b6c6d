/* The lowest and highest values of each channel since a reset (the start of a drive). */
#ifndef RPMCORE_TRACE_H
#define RPMCORE_TRACE_H

int extremes_open(void);
void extremes_close(int h);
void extremes_reset(int h);
void extremes_fold(int h, const char *channel, double v, double t); /* one reading at time t (s) */
char *extremes_span(int h, const char *channel); /* "low<TAB>high<TAB>low at<TAB>high at" */

#endif
