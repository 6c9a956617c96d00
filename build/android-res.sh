#!/usr/bin/env bash
# Unpack AARs (classes -> target/classes), compile+link all resources with Debian's aapt2,
# generate R.java for the app and every AAR package, write Robolectric's test_config.properties.
set -euo pipefail
B=$(cd "$1" && pwd); T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
python3 "$B/build/select-sources.py" "$B"
rm -rf "$T/classes" "$T/test-classes"  # every build compiles from scratch: no class of an earlier build hides a missing one
mkdir -p "$T/aar" "$T/classes" "$T/res-flat" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/assets"
grep -o '/[^ ]*\.aar' "$T/deps.txt" | sort -u > "$T/aars.txt"
overlays=(); pkgs=()
while read -r aar; do
  n=$(basename "$aar" .aar); d=$T/aar/$n
  rm -rf "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF'; done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$B/build/inline-macros.py" "$d/res"
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$n.zip"
    overlays+=(-R "$T/res-flat/$n.zip")
  fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < "$T/aars.txt"
aapt2 compile --dir "$B/src/main/res" -o "$T/res-flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx ru.sylavan.app | paste -sd: -)
# Debian's framework-res.apk is API 29; AAR resources reference newer android:* resources (lStar,
# system_* colors, ...). aapt2 cannot read android-all's API-35 resources.arsc, so build a stub package
# "android" (id 0x01, via `aapt package -x`) with exactly the missing names at their real IDs
# (read from android-all's android.R) and pass it as a second -I.
ANDROID_ALL=$(grep -o '/[^ ]*android-all-[^ ]*\.jar' "$T/deps.txt" | head -1)
have=$T/fw29-names.txt
aapt2 dump resources "$FW" | grep -oE '^ +resource 0x[0-9a-f]+ [a-z]+/[A-Za-z0-9_.]+' | awk '{print $3}' | sort -u > "$have"
{ grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+' "$T"/aar/*/res "$B/src/main/res" | sed 's/@android://'
  grep -rhoE '(name|parent)="android:[A-Za-z0-9_.]+"' "$T"/aar/*/res "$B/src/main/res" | sed -E 's/.*"android:([^"]+)"/attr\/\1/'
} | sort -u | comm -23 - "$have" > "$T/android-missing.txt" || true
missing=($(cat "$T/android-missing.txt"))
for round in 1 2 3 4 5 6; do
  stub=$T/framework-stub; rm -rf "$stub"; mkdir -p "$stub/res/values"
  cp "$B/build/framework-stub/AndroidManifest.xml" "$stub/"
  java -cp "$ANDROID_ALL" "$B/build/AndroidIds.java" "${missing[@]}" > "$stub/res/values/values.xml"
  aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$T/framework-stub.apk"
  if aapt2 link -o "$T/app-res.apk" --manifest "$B/src/main/AndroidManifest.xml" \
      -I "$FW" -I "$T/framework-stub.apk" --auto-add-overlay "${overlays[@]}" -R "$T/res-flat/app.zip" \
      --min-sdk-version 24 --target-sdk-version 35 --stable-ids "$B/build/res-ids.txt" \
      --java "$T/generated-sources/r" --extra-packages "$extra" 2> "$T/aapt2-link.log"; then
    ok=1; break
  fi
  new=$(grep -o "resource android:[a-z]*/[A-Za-z0-9_.]* not found" "$T/aapt2-link.log" | sed 's/resource android:\(.*\) not found/\1/' | sort -u)
  [ -z "$new" ] && { cat "$T/aapt2-link.log" >&2; exit 1; }
  missing=($(printf '%s\n' "${missing[@]}" $new | sort -u))
  echo "aapt2 link round $round: stubbing ${#missing[@]} android:* resources" >&2
done
[ "${ok:-}" = 1 ] || { cat "$T/aapt2-link.log" >&2; exit 1; }
python3 "$B/build/check-r.py" "$B"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/app-res.apk
android_custom_package=ru.sylavan.app
EOP
