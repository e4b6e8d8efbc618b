#!/usr/bin/env bash
# Android side of the Maven build: unpacks the AAR libraries, runs aapt on the app's and the
# libraries' resources, and writes R (the app's, and one per library package extending it).
set -euo pipefail
cd "$(dirname "$0")"
T=target
APP_PKG=com.galrelin.fishbowl
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

for aar in "$T"/aar-all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  unzip -q -o "$aar" -d "$dir"
  dest="$T/classes"
  [ -f "$T/aar-main/$name.aar" ] || dest="$T/test-classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
done

# Library res filtered for this aapt (API 29): see README.
res_args=()
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  [ -f "$T/aar-main/$name.aar" ] || continue
  res="$dir/res"
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] || continue
  find "$res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' \
    -e 's# android:lStar="[^"]*"##g' \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  find "$res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -print0 \
    | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  res_args+=(-S "$res")
done

mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"

# The app's R with open nested classes; each library package gets an R extending them.
appR="$T/generated-sources/r/${APP_PKG//.//}/R.java"
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$appR"
kinds=$(grep -oE 'public static class [a-z_]+' "$appR" | awk '{print $4}')
for dir in "$T"/aars/*/; do
  [ -f "$dir/AndroidManifest.xml" ] && [ -f "$dir/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$out"
done
