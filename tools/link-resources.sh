#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's res/ through Debian's aapt: writes R for
# com.zentetor.test and, through --extra-packages, for every package of the code that imports its
# own R and for each AAR's package; packs the resources that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
for file in "$out"/aar-files/*.aar; do
  dir="$out/aar/$(basename "$file" .aar)"
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$file" -d "$dir"
  fi
done
res_args=(-S src/main/res)
packages=()
for aar in "$out"/aar/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
while read -r pkg; do packages+=("$pkg"); done < <(
  grep -rhoE '^import [a-zA-Z0-9_.]+\.R;' src/main/java stubs 2>/dev/null | sed 's/^import \(.*\)\.R;/\1/' | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.zentetor.test' | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -J "$out/generated-sources/r" --custom-package com.zentetor.test --extra-packages "$extra" \
  -F "$out/resources.ap_"
cp src/main/AndroidManifest.xml "$out/AndroidManifest.xml"
