#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes on the
# compile class path (target/classes) and runs aapt once over the app's and the AARs' resources,
# which writes R.java for every package that reads it and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r"
res_args=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || true
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
packages=com.renlavel.intelligence:com.briderel.analyse:com.umeng.message.lib
packages+=:android.support.v7.recyclerview:android.support.design:android.support.v7.appcompat
packages+=:android.support.compat:android.support.coreui:android.support.coreutils
packages+=:android.support.fragment:android.support.graphics.drawable:android.support.transition
packages+=:android.support.v7.cardview:android.support.mediacompat:android.support.coordinatorlayout
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$packages"
