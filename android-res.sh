#!/usr/bin/env bash
# Android resources and AARs for a Maven build without the Android SDK. Run by exec-maven-plugin
# (phase generate-sources) after maven-dependency-plugin has copied the AARs to target/aar.
# Arguments: the app's own R packages besides the manifest's package (e.g. a library module's).
#  0. gathers the sources (below);
#  1. unpacks each AAR; its classes.jar and libs/*.jar are unzipped into target/classes, which is
#     on the compile, test and exec class paths;
#  2. Debian's aapt compiles src/main/res + the AARs' res/ into target/resources.ap_, and R.java for
#     the manifest package, the argument packages and each AAR package that has an R.txt; javac
#     compiles those into target/classes;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the manifest
#     and the resource APK are.
set -euo pipefail
cd "$(dirname "$0")"
T=target FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  S=; [ "$(id -u)" = 0 ] || S=sudo
  $S apt-get update -qq
  $S env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
# Sources: src/main/java less the files still left out of the build (left-out.txt, one path a line, relative
# to src/main/java; '#' lines give the reason), plus each stand-in library under stubs/ (stubs/NAME/...).
rm -rf $T/src; mkdir -p $T/src; cp -r src/main/java/. $T/src/
for s in stubs/*/; do if [ -d "$s" ]; then cp -r "$s". $T/src/; fi; done
{ grep -v -e '^#' -e '^ *$' left-out.txt || true; } | (cd $T/src && xargs -r rm -f --)

pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# aapt (v1) predates syntax of AARs built by aapt2: <id name=../>, <macro>, "@id/x" before "@+id/x",
# <dimen>30%</dimen>, format= on android: attrs. framework-res.apk is API 29: dirs for API 30+
# (-v30..-v39) are dropped, and a styleable's newer android:X (android:lStar) becomes a local attr
# android_X, which keeps the R field name (ColorStateListItem_android_lStar) that AAR code reads.
fix_res() {
  find "$1" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
  find "$1" -name '*.xml' -print0 | xargs -0 perl -i -pe '
    BEGIN { open F, "<", "'$T/fw-attrs'"; chomp(@a = <F>); @fw{@a} = ();
            for $f (glob("'"$1"'/values*/*.xml")) { open F, "<", $f; while (<F>) { $m{$1} = $2 while /<macro name="([^"]+)">(.*?)<\/macro>/g } } }
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{="\@id/}{="\@+id/}g;
    s{<dimen name="([^"]+)">([-\d.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="android:(\w+)"\s*/>}{exists $fw{$1} ? $& : ($new{$1} = "<attr name=\"android_$1\"/>")}ge;
    s{<macro name="[^"]*">.*?</macro>}{}g;
    s{\@macro/([\w.]+)}{$m{$1}}g;
    END { open O, ">>", "'$T/compat-attrs'"; print O "$_\n" for keys %new }'
}

mkdir -p $T/classes $T/compat-res/values
aapt dump resources $FW | sed -n 's#.*spec resource 0x0101.... android:attr/\([A-Za-z_]*\).*#\1#p' > $T/fw-attrs
: > $T/compat-attrs
res=() pkgs=("$@")
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -q "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then fix_res "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
{ echo '<resources>'
  sort -u $T/compat-attrs | sed 's/.*/<attr name="android_&" format="reference|string|integer|float|boolean|color|dimension|fraction"\/>/'
  echo '</resources>'; } > $T/compat-res/values/attrs.xml

app=$(pkg src/main/AndroidManifest.xml)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app" | sort -u | paste -sd:)
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
gen=$T/generated-sources/r; rm -rf $gen; mkdir -p $gen
aapt package -f -m --auto-add-overlay --no-version-vectors -I $FW -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -S $T/compat-res "${assets[@]}" -J $gen --extra-packages "$extra" -F $T/resources.ap_
javac -nowarn --release 17 -d $T/classes $(find $gen -name R.java)

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app
EOF
