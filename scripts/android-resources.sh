#!/usr/bin/env bash
# Run by Maven in generate-sources, from the project folder.
# 1. Unpacks each AAR that the dependency plugin copied to target/aar/{main,test}, and puts the
#    classes of its classes.jar and libs/*.jar into target/classes (test-only AARs into
#    target/test-classes), where javac and surefire find them.
# 2. Runs Debian's aapt over the app's manifest and resources and the AARs' resources: it writes
#    ma.renrabex.R and the libraries' R classes, and the resource APK that Robolectric reads.
# 3. Writes the test config that tells Robolectric where the manifest and that APK are.
set -euo pipefail
here=$(pwd)
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aar/x $t/generated-sources/r

unpack() { # $1: aar file, $2: classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir=$t/aar/x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

res=()
packages=()
for aar in $(ls $t/aar/main/*.aar | sort); do
  unpack "$aar" $t/classes
  dir=$t/aar/x/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $(ls $t/aar/test/*.aar | sort); do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" $t/test-classes
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -f $t/classes/META-INF/*.SF $t/classes/META-INF/*.RSA $t/classes/META-INF/*.DSA
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# aapt's notes on the libraries' watch-only overlays are left out of the log
{ aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" \
  -I $framework \
  -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$extra" 2>&1 || exit 1; } | { grep -v 'for flavor watch' || true; }

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$t/resources.ap_
android_custom_package=ma.renrabex
EOF
