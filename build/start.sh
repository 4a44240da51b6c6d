#!/bin/bash
# Starts the app: MainActivity under Robolectric through its real lifecycle, connected to the stand-in adapter over the
# link given as the argument: wifi (the default), classic, ble or usb (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
if grep -qx 'com/fenmelix/rpmlive/MainActivity.java' build/not-yet-built.txt; then
  echo "MainActivity is not built yet (build/not-yet-built.txt lists it): the app cannot start." >&2
  exit 1
fi
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Drpmlive.start.link="${1:-wifi}"
