/* Small shared helpers of the core's part 2: handle tables, growing text, a lock, CSV fields. */
#ifndef RPMCORE_UTIL_H
#define RPMCORE_UTIL_H

#include <stddef.h>

/* A handle table: ids 1..63 index C-side objects; 0 is "none". */
#define HANDLES 64
typedef struct { void *slot[HANDLES]; } Handles;
int handle_put(Handles *h, void *obj);   /* new id, or 0 when the table is full */
void *handle_get(Handles *h, int id);    /* NULL for a bad or closed id */
void *handle_take(Handles *h, int id);   /* removes and returns the object */

/* Growing text; buf_take hands over the malloc'd string (NULL when nothing was written). */
typedef struct { char *s; size_t n, cap; } Buf;
void buf_printf(Buf *b, const char *fmt, ...) __attribute__((format(printf, 2, 3)));
char *buf_take(Buf *b);
/* Appends s as a JSON string literal (null for NULL). */
void buf_json(Buf *b, const char *s);
/* Appends a number, or null when it is NaN. */
void buf_num(Buf *b, double v);

/* One lock around every entry point that touches shared objects (calls come from several threads). */
void shared_lock(void);
void shared_unlock(void);

/* Splits line in place at sep into at most max fields; returns the count. */
int split_fields(char *line, char sep, char **field, int max);
/* strdup that accepts NULL. */
char *dup_or_null(const char *s);
/* Seconds since the epoch, wall clock. */
double wall_seconds(void);

#endif
