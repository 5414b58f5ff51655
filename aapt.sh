#!/usr/bin/env bash
# Puts the AARs' classes in target/classes and makes R for the app and AARs with Debian's aapt.
set -e
cd target && mkdir -p classes r && res=() pkgs=()
for aar in aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs="${pkgs[*]}"
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "${pkgs// /:}" -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
