#!/bin/bash
# Build steps that Maven has no plugin for, run by the pom in generate-sources:
# 1. unpack the AARs that the dependency plugin copied into target/aars, classes onto the class path;
# 2. make R for the app and the libraries, and the resource APK that Robolectric reads (with the manifest), with aapt;
# 3. build the shared core (src/main/cpp) into libRPMCore.so and librpmbridge.so with gcc;
# 4. lay out the first-commit sources that are built: src/main/java less build/not-yet-built.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs (again only when one is newer than the last unpacking)
mkdir -p $T/aar $T/lib-classes $T/lib-test-classes
unpack() {
  for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    unzip -q -o "$a" -d $T/aar/$n
    if [ "$n" = monitor ]; then dest=$T/lib-test-classes; else dest=$T/lib-classes; fi
    for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d $dest; fi
    done
  done
  touch $T/aar/.done
}
if [ ! -f $T/aar/.done ] || [ -n "$(find $T/aars -newer $T/aar/.done)" ] || [ ! -d $T/lib-classes/androidx ]; then
  unpack
fi
# Robolectric's native runtime reads its fonts from the first fonts/ folder on the class path, and the code's
# own package `fonts` is such a folder: the runtime's fonts go first, in the test classes.
NR=$HOME/.m2/repository/org/robolectric/nativeruntime-dist-compat/1.0.19/nativeruntime-dist-compat-1.0.19.jar
[ -d $T/lib-test-classes/fonts ] || [ ! -f $NR ] || unzip -q -o $NR 'fonts/*' -d $T/lib-test-classes
# The library classes go on the class path through the output folders, which start afresh each build so
# that no class of a file left out stays behind.
rm -rf $T/classes $T/test-classes $T/maven-status
cp -al $T/lib-classes $T/classes
cp -al $T/lib-test-classes $T/test-classes

# 2. resources: aapt 1 reads API 29 resources, so three fixes go to the libraries' copies.
rm -rf $T/aar-res
mkdir -p $T/aar-res
RES_ARGS=()
PACKAGES=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  [ "$n" = monitor ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" $T/aar-res/$n
    # (layouts stay: they use older attributes, and Glance draws widgets from its -v31/-v33 ones)
    find $T/aar-res/$n -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' ! -name 'layout*' -exec rm -rf {} +
    find $T/aar-res/$n -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
    RES_ARGS+=(-S $T/aar-res/$n)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
  fi
done
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.fenmelix.rpmlive\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties

# 3. the shared core
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p $T/native
CFLAGS=(-shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" -Isrc/main/cpp)
gcc "${CFLAGS[@]}" -o $T/native/libRPMCore.so src/main/cpp/core/*.c -lm
gcc "${CFLAGS[@]}" -o $T/native/librpmbridge.so src/main/cpp/bridge/*.c -L$T/native -lRPMCore -Wl,-rpath,'$ORIGIN' -lm

# 4. sources
rm -rf $T/main-src
mkdir -p $T/main-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -v '^#' build/not-yet-built.txt | sed '/^$/d' | sort > $T/excluded.txt
comm -23 $T/all-sources.txt $T/excluded.txt | while read -r f; do
  mkdir -p "$T/main-src/$(dirname "$f")"
  cp "src/main/java/$f" "$T/main-src/$f"
done
echo "prepare: $(wc -l < $T/excluded.txt) first-commit files not yet built"
