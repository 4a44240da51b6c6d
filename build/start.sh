#!/bin/bash
# Starts the app: MainActivity under Robolectric through its real lifecycle, connected over Wi-Fi to the stand-in adapter (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
if grep -qx 'com/fenmelix/rpmlive/MainActivity.java' build/not-yet-built.txt; then
  echo "MainActivity is not built yet (build/not-yet-built.txt lists it): the app cannot start." >&2
  exit 1
fi
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
