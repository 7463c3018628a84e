#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path, res/ for aapt),
# compiles src/main/res with the libraries' resources into target/resources.ap_ and the R classes,
# and writes the config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
TEST_AARS=" monitor espresso-idling-resource "
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/generated-sources/r"
packages=() resdirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/aar-res/$name"
  mkdir -p "$out"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
  dest="$T/classes"
  [[ "$TEST_AARS" == *" $name "* ]] && dest="$T/test-classes"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$dest"; fi
  done
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    # this aapt refuses <id name="x"/> inside values files
    { grep -rlZ '<id name=' "$out/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    resdirs+=(-S "$out/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(com.dorvolia.image com.dorvolia.camera com.dorvolia.base)
extra=$(IFS=:; echo "${packages[*]}")
echo "$extra" > "$T/aar-res/packages"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
abs=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_resource_apk=$abs/$T/resources.ap_
android_custom_package=com.dorvolia.haiqixin
EOF
