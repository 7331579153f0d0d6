#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts the AARs' classes on the class path,
# makes R with Debian's aapt, builds the native key library and tells Robolectric where all is.
# Usage: build/prepare.sh [build-dir]   (run from the project root; Maven runs it)
set -eu
root=$(pwd)
target=${1:-$root/target}
gen=$target/generated-sources/r
classes=$target/classes
aars=$target/aar
mkdir -p "$gen" "$classes" "$target/native" "$target/test-classes/com/android/tools"

res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  fi
  # places' resources need a newer aapt; its own screens are the host's part and are not shown here.
  case $name in places-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# The app's assets merged with the AARs' own (CountryCodePicker reads its phone metadata there).
rm -rf "$target/assets" && mkdir -p "$target/assets"
for dir in src/main/assets "$target"/aar-x/*/assets; do
  if [ -d "$dir" ]; then cp -r "$dir"/. "$target/assets"/; fi
done
framework=/usr/share/android-framework-res/framework-res.apk
assets=(-A "$target/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_" "${assets[@]}"

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libnative-lib.so" src/main/cpp/native-lib.c

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=net.telbelor.sindibadservices
PROPS
