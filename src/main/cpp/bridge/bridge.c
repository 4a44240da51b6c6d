/* JNI entry points of com.fenmelix.rpmlive.Native, handing on to the shared core. */
#include <jni.h>
#include "core/core.h"
