/* Histories of channel values for the graph, and the lowest and highest values since a reset. */
#ifndef RPMCORE_TRACE_H
#define RPMCORE_TRACE_H

int trace_open(void);
void trace_ingest(int h, const char *channel, double t, double v);
/* "time<TAB>value" lines, at most max of them, over the last span seconds (span <= 0: all). */
char *trace_points(int h, const char *channel, int max, double span);
char *trace_extent(int h, const char *channel, double span); /* "low<TAB>high", NULL without values */

int extremes_open(void);
void extremes_close(int h);
int extremes_count(int h);
void extremes_reset(int h, double t);
double extremes_reset_at(int h);
void extremes_fold(int h, const char *channel, double v, double t);
char *extremes_span(int h, const char *channel); /* "low<TAB>high<TAB>low at<TAB>high at" */

#endif
