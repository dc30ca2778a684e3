#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#   1. unzips every AAR copied by maven-dependency-plugin (target/aar/{main,test}/*.aar)
#   2. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs)
#   3. copies each AAR's res/ to target/aar-res/<name>, patched so aapt1 accepts it
#   4. runs aapt1: R.java for the app package + every AAR package with a non-empty R.txt,
#      and target/resources.ap_ (binary resources + manifest + assets) for Robolectric.
# Usage: android-resources.sh <basedir> <build-dir> <app-package> [extra-packages a:b:c]
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3; APP_EXTRA=${4:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r

rm -rf "$T/aar/x" "$T/aar-res" "$GEN" "$T/merged-assets"
mkdir -p "$T/aar/x" "$T/aar-res" "$GEN" "$T/classes" "$T/test-classes"

extract_classes() { # <unzipped aar dir> <classes dir>
  local d=$1 out=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  return 0
}

RES_ARGS=(); PKGS=(${APP_EXTRA//:/ }); ASSET_DIRS=()
[ -d "$BASE/src/main/assets" ] && ASSET_DIRS+=("$BASE/src/main/assets")
for scope in main test; do
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$T/aar/x/$name
    unzip -qo "$aar" -d "$d"
    if [ $scope = test ]; then extract_classes "$d" "$T/test-classes"; continue; fi
    extract_classes "$d" "$T/classes"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # the AAR's classes reference <pkg>.R whenever its R.txt lists symbols
    if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
    [ -d "$d/assets" ] && ASSET_DIRS+=("$d/assets")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      r=$T/aar-res/$name
      cp -r "$d/res" "$r"
      # aapt1 fixes: <id name=x/> -> <item type="id">; no format= on android: attrs in styleables
      find "$r" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt1 can't forward-reference an @+id defined later in the same file: pre-declare all ids
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" | sed 's#@+id/##' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$r/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$r/values/aapt1-ids.xml"
      fi
      RES_ARGS+=(-S "$r")
    fi
  done
done

rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

ASSET_ARGS=()
if [ ${#ASSET_DIRS[@]} -gt 0 ]; then
  mkdir -p "$T/merged-assets"
  for ((i=${#ASSET_DIRS[@]}-1; i>=0; i--)); do cp -r "${ASSET_DIRS[$i]}/." "$T/merged-assets/"; done  # app wins
  ASSET_ARGS=(-A "$T/merged-assets")
fi
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)")

# app res first: with several -S, the left-most wins (app overrides libraries)
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" "${EXTRA[@]}"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, $T/resources.ap_ ($(( $(stat -c %s "$T/resources.ap_") / 1024 )) KiB)"
