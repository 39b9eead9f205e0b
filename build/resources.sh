#!/usr/bin/env bash
# Unpacks the copied AARs and jars onto the class paths, makes R (app and libraries) and the
# resource apk with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/tmp $t/aar
res=() pkgs=()
for f in $t/libs/*.jar; do unzip -qo "$f" -d $t/classes; done
for f in $t/libs/*.aar $t/test-libs/*.aar; do
  d=$t/aar/$(basename "$f" .aar); out=$t/classes
  [[ $f == $t/test-libs/* ]] && out=$t/test-classes
  rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ -d "$d/res" ] && [ $out = $t/classes ] || continue
  # aapt 10 does not read three forms that these libraries use
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res"); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -J $t/generated-sources/r -F $t/resources.ap_ \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.raltalia.latigo
P
