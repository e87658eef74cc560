#!/bin/sh
# Unpacks the AAR libraries (classes onto the class path, resources into aapt), builds R.java for the app and
# every library with resources, and one resource package per program (GreenNet and GreenNet Classic), each
# with the test_config.properties through which Robolectric loads that program's manifest and resources.
set -e
out=target
S="-S src/main/res" pk=""
for a in $out/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out/classes -x 'META-INF/MANIFEST.MF'
  [ -d "$d/res" ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pk="$pk${pk:+:}$p"
done
mkdir -p $out/generated-sources/r
for program in greennet classic; do
  manifest=src/main/AndroidManifest.xml
  [ $program = classic ] && manifest=src/classic/AndroidManifest.xml
  J=""
  [ $program = greennet ] && J="-m -J $out/generated-sources/r ${pk:+--extra-packages $pk}"
  aapt package -f $J --auto-add-overlay -M $manifest $S \
    -I /usr/share/android-framework-res/framework-res.apk -F $out/$program.ap_
  mkdir -p $out/robolectric-$program/com/android/tools
  cat > $out/robolectric-$program/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/$manifest
android_resource_apk=$(pwd)/$out/$program.ap_
android_custom_package=com.zalmedor.greennet
P
done
