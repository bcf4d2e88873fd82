#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path (target/classes),
# and has Debian's aapt make R.java for the app and each library, and the resource package that
# Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
target=$top/target
classes=$target/classes
mkdir -p "$classes/com/android/tools" "$target/generated-sources/r" "$target/assets"

res_args=()
packages=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}/
  stamp=${aar}.unpacked
  if [ ! -e "$stamp" ]; then
    mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    touch "$stamp"
  fi
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "${aar}res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.priravio.cpfreshmart
PROPS
