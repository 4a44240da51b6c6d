/* The lowest and highest values of each channel. */
#ifndef RPMCORE_TRACE_H
#define RPMCORE_TRACE_H

int extremes_open(void);
void extremes_close(int h);
char *extremes_span(int h, const char *channel); /* "low<TAB>high<TAB>low at<TAB>high at" */

#endif
