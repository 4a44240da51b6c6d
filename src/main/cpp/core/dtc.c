/* What a trouble code means, from the code table <root>/assets/dtc.csv: a header line, then
 * code,title,causes with the causes separated by ';'. The table holds the generic codes, which mean
 * the same on every make, so the make does not pick a row. */
#include "core/clear.h"
#include "core/core.h"
#include "core/util.h"
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

char *dtc_explain(const char *code, const char *make) {
    char *path = core_path("assets/dtc.csv"), line[1024], *found = NULL;
    FILE *f = path && code ? fopen(path, "r") : NULL;
    free(path);
    while (f && !found && fgets(line, sizeof line, f)) {
        char *x[3], *cause;
        line[strcspn(line, "\r\n")] = 0;
        if (split_fields(line, ',', x, 3) < 3 || strcasecmp(x[0], code)) continue;
        Buf b = {0};
        buf_printf(&b, "%s", x[1]);
        for (char *rest = x[2]; (cause = strsep(&rest, ";"));) if (*cause) buf_printf(&b, "\t%s", cause);
        found = buf_take(&b);
    }
    if (f) fclose(f);
    (void)make;
    return found;
}
