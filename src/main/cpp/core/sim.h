/* A simulated car for when none is connected: a drive cycle whose channels move together. */
#ifndef RPMCORE_SIM_H
#define RPMCORE_SIM_H

int sim_open(void);
void sim_close(int h);
double sim_interval(void);             /* seconds between steps */
void sim_step(int h, double seconds);
/* The channel's value in the units the decoder gives (km/h, deg C, kPa, g/s, %); NaN when the
 * simulation has no such channel. */
double sim_value(int h, const char *channel);

#endif
