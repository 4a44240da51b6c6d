/* The shared core: the app's own OBD-II logic, called through the JNI bridge. */
#ifndef RPMCORE_CORE_H
#define RPMCORE_CORE_H

#include <stddef.h>

/* Shared state (storage.c). storageInstall sets the files root (the app's files directory; the
 * bundled CSVs sit in <root>/assets). Until then the root is "" and nothing is read or written. */
void core_set_root(const char *root);
const char *core_root(void);
/* malloc'd "<root>/<rel>", NULL when no root is set. */
char *core_path(const char *rel);
/* Preferences, kept in <root>/prefs.txt as key=value lines. core_pref gives a malloc'd copy (free it)
 * or NULL when unset; core_set_pref with NULL value removes the key. Both are thread safe. */
char *core_pref(const char *key);
void core_set_pref(const char *key, const char *value);

#endif
