#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the AARs that maven-dependency-plugin copied to
# target/aar: their classes go to target/classes (test-only ones to target/test-classes), and Debian's
# aapt links the app's and their resources into R sources and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
args=(-S src/main/res)
packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
    if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then args+=(-A "$dir/assets"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
for aar in "$target"/aar/test/*.aar; do
    if [ ! -f "$target/aar/main/$(basename "$aar")" ]; then
        dir=${aar%.aar}
        unzip -qo "$aar" -d "$dir"
        unzip -qo "$dir/classes.jar" -d "$target/test-classes"
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -m -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
