/* The track browser: states, the tracks in a state, and a track's outline. */
#ifndef RPMCORE_TRACKS_H
#define RPMCORE_TRACKS_H

char *track_states(void);                   /* the states that have tracks, space-separated */
char *tracks_in_state(const char *state);   /* "name<TAB>length m<TAB>closed<TAB>kind" lines, by name */
char *track_path(const char *name, double w, double h); /* outline in a w x h box, NULL without one */
char *track_here(double lat, double lon);   /* the track at this place, NULL when none */

#endif
