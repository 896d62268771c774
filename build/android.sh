#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
# Maven copies every AAR into target/aar-files; this script
#  1. unpacks each into target/aars/<name>,
#  2. puts each AAR's classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a class path),
#  3. copies each AAR's res/ with the rewrites Debian's aapt (API 29) needs,
#  4. runs aapt once over the app's res and every library's res: R.java for the app and each library
#     package (target/generated-sources/r) and the resource package target/resources.ap_,
#  5. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aars"
libres="$target/aar-res"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$libres" "$gen" "$aars"
for aar in "$target"/aar-files/*.aar; do
  mkdir -p "$aars/$(basename "$aar" .aar)" && unzip -qo "$aar" -d "$aars/$(basename "$aar" .aar)"
done
mkdir -p "$libres" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

resargs=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && unzip -qo "$dir/classes.jar")
  if [ -d "$dir/libs" ]; then
    for jar in "$dir"/libs/*.jar; do (cd "$target/classes" && unzip -qo "$jar"); done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "$pkg" != "com.lanrator.app" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$libres/$name"
    # aapt1 knows resource folders up to API 29 only.
    find "$libres/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$libres/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$libres/$name" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$libres/$name")
  fi
done

extra=$(IFS=:; echo "${packages[*]}" | tr ':' '\n' | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" -J "$gen" -F "$target/resources.ap_" \
  --custom-package com.lanrator.app --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanrator.app
PROPS
