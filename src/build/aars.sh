#!/usr/bin/env bash
# Run by the build in target/aar: takes classes.jar and res/ out of each AAR that Maven copied to
# main/, test/ and res/, merges the classes of main/ and test/ into main-classes/ and test-classes/
# (res/ gives resources alone), then has Debian's aapt make R.java and the resource package that
# Robolectric loads through test_config.properties.
set -e
manifest=$1
target=$(cd .. && pwd)
rm -rf main-classes test-classes
mkdir -p main-classes test-classes
for set in main test res; do
  for aar in "$set"/*.aar; do
    dir="$set/$(basename "$aar" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")" classes.jar res)
    if [ "$set" != res ] && [ -f "$dir/classes.jar" ]; then
      (cd "$set-classes" && jar xf "../$dir/classes.jar")
    fi
  done
done
res=()
for dir in */*/res; do
  res+=(-S "$dir")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m -J "$target/generated-sources/r" -M "$manifest" "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/normalxp.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.qingyan.normalxp\n' \
  "$target/normalxp.ap_" "$manifest" > "$target/test-classes/com/android/tools/test_config.properties"
