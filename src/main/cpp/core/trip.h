/* Trip computer: distance, fuel from mass airflow, mpg now and average, tank and range. */
#ifndef RPMCORE_TRIP_H
#define RPMCORE_TRIP_H

int trip_open(void);
void trip_close(int h);
void trip_reset(int h);
/* One reading: speed in mph, mass airflow in g/s (NaN when unknown), time in seconds. */
void trip_ingest(int h, double mph, double maf, double t);
/* Settings: 0 E85 (1) or gasoline (0), 1 tank size in gallons; kept in the preferences. */
void trip_set(int h, int reg, double value);
/* 0 E85 flag, 1 tank gallons (fallback when unset); 2 gallons left, 3 miles of range at fuel % arg. */
double trip_setting(int h, int reg, double arg);
/* A tank fill: counting for the range starts again; "e85" or "gasoline" also sets the fuel. */
void trip_use_tank(int h, const char *tank);
/* 0 miles, 1 gallons used, 2 mpg now, 3 trip average mpg; NaN when there is no figure. */
double trip_value(int h, int sel);

#endif
