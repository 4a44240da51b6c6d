/* The shared core: the app's own OBD-II logic, called through the JNI bridge. */
#ifndef RPMCORE_CORE_H
#define RPMCORE_CORE_H

#endif
