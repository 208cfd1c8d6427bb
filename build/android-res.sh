#!/bin/bash
# Android resources + AAR classes for a plain Maven (jar) build. Run by exec-maven-plugin in the
# generate-sources phase, after maven-dependency-plugin copied the AARs to
#   target/aar/main  (compile/runtime scope)   and   target/aar/test  (test scope only).
#  1. unpacks every AAR under target/aar/unpacked/ and puts its classes.jar (and libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor),
#     the only place where javac, surefire and Robolectric all see them;
#  2. runs Debian's aapt (Android 10 era) over src/main/res plus every main AAR's res/, writing
#     target/generated-sources/aapt/**/R.java (the app's R and an R for every AAR's package) and
#     target/resources.ap_ (resources.arsc, compiled XML, manifest and assets) for Robolectric.
# Usage: android-res.sh BASEDIR BUILD_DIR [FRAMEWORK_RES_APK]
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # ZIP DEST_DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

UNPACKED=$TARGET/aar/unpacked
rm -rf "$UNPACKED"
RES_ARGS=()
PACKAGES=()
for scope in main test; do
  [ -d "$TARGET/aar/$scope" ] || continue
  if [ $scope = main ]; then CLASSES=$TARGET/classes; else CLASSES=$TARGET/test-classes; fi
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$UNPACKED/$scope/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && extract "$jar" "$CLASSES"
    done
    if [ $scope = main ]; then
      [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && PACKAGES+=("$pkg")
    fi
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"
done
# copy-dependencies never deletes anything: drop the copied AARs so that after a version change no
# stale AAR is unpacked next time (the next build copies them again).
rm -rf "$TARGET/aar/main" "$TARGET/aar/test"

GEN=$TARGET/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS_ARGS=(-A "$BASEDIR/src/main/assets")
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

# -S order matters only for duplicates: the LEFTMOST -S wins, so the app's res/ comes first.
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_" \
  --extra-packages "$EXTRA"
