/* Spoken warnings: a channel past its limit is announced once. */
#ifndef RPMCORE_WARNINGS_H
#define RPMCORE_WARNINGS_H

int warnings_open(void);
void warnings_close(int h);
/* values: "channel<TAB>value" lines; limits: "channel<TAB>limit<TAB>below (1: a value under the limit
 * warns)" lines, for the channels whose gauge on the board opened last has no amber or red mark (that
 * mark comes first). The phrase to speak for the first channel that has just gone past its limit, or NULL
 * (none, or muted: a muted warning still counts as given). */
char *warnings_next(int h, const char *values, int muted, const char *limits);

#endif
