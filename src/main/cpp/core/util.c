/* Small shared helpers of the core's part 2. */
#include "core/util.h"
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>

int handle_put(Handles *h, void *obj) {
    for (int i = 1; i < HANDLES; i++)
        if (!h->slot[i]) { h->slot[i] = obj; return i; }
    return 0;
}

void *handle_get(Handles *h, int id) { return id > 0 && id < HANDLES ? h->slot[id] : NULL; }

void *handle_take(Handles *h, int id) {
    void *p = handle_get(h, id);
    if (p) h->slot[id] = NULL;
    return p;
}

void buf_printf(Buf *b, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    int need = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    if (need < 0) return;
    if (b->n + need + 1 > b->cap) {
        size_t cap = (b->n + need + 1) * 2;
        char *s = realloc(b->s, cap);
        if (!s) return;
        b->s = s;
        b->cap = cap;
    }
    va_start(ap, fmt);
    vsnprintf(b->s + b->n, b->cap - b->n, fmt, ap);
    va_end(ap);
    b->n += need;
}

char *buf_take(Buf *b) {
    char *s = b->s;
    b->s = NULL;
    b->n = b->cap = 0;
    return s;
}

void buf_json(Buf *b, const char *s) {
    if (!s) { buf_printf(b, "null"); return; }
    buf_printf(b, "\"");
    for (; *s; s++) {
        unsigned char c = *s;
        if (c == '"' || c == '\\') buf_printf(b, "\\%c", c);
        else if (c < 0x20) buf_printf(b, "\\u%04x", c);
        else buf_printf(b, "%c", c);
    }
    buf_printf(b, "\"");
}

void buf_num(Buf *b, double v) {
    if (v != v) buf_printf(b, "null");
    else buf_printf(b, "%.6g", v);
}

static pthread_mutex_t lock;
static pthread_once_t lock_once = PTHREAD_ONCE_INIT;
static void lock_init(void) {
    pthread_mutexattr_t a;
    pthread_mutexattr_init(&a);
    pthread_mutexattr_settype(&a, PTHREAD_MUTEX_RECURSIVE);
    pthread_mutex_init(&lock, &a);
}
void shared_lock(void) { pthread_once(&lock_once, lock_init); pthread_mutex_lock(&lock); }
void shared_unlock(void) { pthread_mutex_unlock(&lock); }

int split_fields(char *line, char sep, char **field, int max) {
    int n = 0;
    if (!line) return 0;
    while (n < max) {
        field[n++] = line;
        char *p = strchr(line, sep);
        if (!p) break;
        *p = 0;
        line = p + 1;
    }
    return n;
}

char *dup_or_null(const char *s) { return s ? strdup(s) : NULL; }

double wall_seconds(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return tv.tv_sec + tv.tv_usec / 1e6;
}
