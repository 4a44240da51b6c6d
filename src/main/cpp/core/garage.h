/* The garage: the cars this phone has met, each with its own gauge layout. */
#ifndef RPMCORE_GARAGE_H
#define RPMCORE_GARAGE_H

int garage_open(void);
void garage_close(int h);
char *garage_json(int h);
/* A car connected: it becomes the current car and the board shows its layout. True when new. */
int garage_arrive(int h, int board, const char *make, const char *model, const char *year, const char *trim, int ssm2);
/* Action 0 makes the car current, 1 forgets it; true when the board changed. */
int garage_act(int h, int board, int action, const char *id);
int garage_copy(int h, int board, const char *from, const char *to); /* true when the board changed */
void garage_rename(int h, const char *id, const char *name);
/* Applies an NHTSA vPIC decodevin answer to the current car: "car<TAB>engine", NULL when the answer
 * names no vehicle. */
char *garage_lookup_apply(int h, const char *json, const char *region);
/* Make, model and year of the current car (empty strings when unknown). */
void garage_current(char *make, char *model, int *year, int size);

#endif
