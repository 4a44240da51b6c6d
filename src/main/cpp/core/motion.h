/* Speed from the phone (GPS fused with motion sensors) and from a GPS meter speaking UBX. */
#ifndef RPMCORE_MOTION_H
#define RPMCORE_MOTION_H

int fusion_open(void);
void fusion_reset(int h);
/* A GPS fix: speed and its accuracy in m/s, bearing in degrees (negative: none), seconds since the
 * last fix. Returns the fused speed in mph. */
double fusion_gps(int h, double speed, double accuracy, double bearing, double dt);
/* Linear acceleration (device axes, m/s^2) with the device's rotation matrix (row-major, device to
 * world east-north-up) over dt seconds. Returns the fused speed in mph, NaN before the first fix. */
double fusion_motion(int h, const double *rot, int nrot, double ax, double ay, double az, double dt);

/* UBX NAV-PVT from a GPS meter. Slots: 0 speed mph, 1 speed accuracy mph, 2 horizontal accuracy m,
 * 3 fix type (3 = 3D), 4 satellites, 5 heading deg, 6 latitude, 7 longitude, 8 GPS time of week s,
 * 9 fixes read. */
int ubx_open(void);
void ubx_close(int h);
int ubx_append(int h, const unsigned char *data, int len); /* fixes completed by these bytes */
double ubx_value(int h, int slot);

#endif
