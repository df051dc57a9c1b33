#!/usr/bin/env bash
# Runs from the pom (exec-maven-plugin, phase generate-sources). Turns the AAR dependencies into
# what javac, aapt and Robolectric need, without Gradle or the Android SDK:
#   1. unpacks every AAR under target/aar/ and copies its classes.jar (and libs/*.jar) contents
#      into target/classes (main AARs) or target/test-classes (test-only AARs), where javac and
#      surefire already look;
#   2. runs Debian's aapt (v1) over the app's res/ plus every AAR's res/ (overlays, app first),
#      against Debian's framework-res.apk (API 29) plus a supplement of newer framework symbols,
#      into target/aapt/resources.ap_ and target/aapt/R.txt, with the ids of the committed R.java
#      files pinned;
#   3. writes the AARs' R classes to target/generated-sources/aapt, except those the app commits
#      (the committed ones must equal aapt's ids: CommittedRMatchesApkTest checks it);
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
#   5. compiles src/main/proto with protoc (lite);
#   6. prints the pom's list of first-commit files that don't compile yet.
# Usage: android-res.sh BASEDIR BUILDDIR MAIN_AAR_LIST TEST_AAR_LIST ANDROID_ALL_JAR
# The lists are dependency:build-classpath outputs (paths joined by ':').
set -euo pipefail

base=$1 build=$2 main_list=$3 test_list=$4 android_all=$5
java=${JAVA_CMD:-java} # the JDK that runs Maven, from the pom
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
# R classes that the app commits with fixed ids: generated copies are dropped.
committed_r=$(cd "$base/src/main/java" && find . -name R.java | sed 's|^\./||' | sort)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

aar=$build/aar aapt_out=$build/aapt gen=$build/generated-sources/aapt
mkdir -p "$aar" "$aapt_out" "$build/classes" "$build/test-classes"

list() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; } # build-classpath writes no final newline
unpacked_dir() { # one directory per AAR file, named after it
  local f=$1; echo "$aar/$(basename "$f" .aar)-$(printf %s "$f" | md5sum | cut -c1-8)"; }
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# --- 1. unpack AARs, copy their classes ---------------------------------------------------------
copy_classes() { # $1 list file, $2 destination, $3 skip-list file or ""; remembers what it copied
  local lst=$1 dest=$2 skip=${3:-} stamp=$aar/$(basename "$1").stamp staging=$aar/$(basename "$1").classes
  if [ -f "$stamp" ] && cmp -s "$lst" "$stamp" && [ -f "$staging.files" ] \
     && [ -f "$dest/$(head -1 "$staging.files")" ]; then return; fi
  if [ -f "$staging.files" ]; then # the AAR set changed: drop what the last run copied
    (cd "$dest" && xargs -a "$staging.files" -d '\n' rm -f --)
  fi
  rm -rf "$staging"; mkdir -p "$staging"
  while read -r f; do
    if [ -n "$skip" ] && grep -qxF "$f" "$skip"; then continue; fi
    local d; d=$(unpacked_dir "$f")
    [ -d "$d" ] || { mkdir -p "$d.tmp" && unzip -q -o "$f" -d "$d.tmp" && mv "$d.tmp" "$d"; }
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$staging" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ] # 11: nothing excluded
    done
  done < <(list "$lst")
  (cd "$staging" && find . -type f | sed 's|^\./||') > "$staging.files"
  cp -a "$staging/." "$dest/"
  cp "$lst" "$stamp"
}
list "$main_list" > "$aar/main.paths"
copy_classes "$main_list" "$build/classes"
copy_classes "$test_list" "$build/test-classes" "$aar/main.paths"

# --- 2. aapt --------------------------------------------------------------------------------------
# AAR res/ trees are written for aapt2; build/Aapt1Res.java rewrites them for aapt v1 once per AAR
# set (res-aapt1/ beside each res/).
res_args=(-S "$base/src/main/res") lib_r=() fix_args=() lib_res=()
app_pkg=$(manifest_package "$manifest")
while read -r f; do
  d=$(unpacked_dir "$f")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res-aapt1"); lib_res+=("$d/res-aapt1"); fix_args+=("$d/res" "$d/res-aapt1")
  fi
  p=$(manifest_package "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && lib_r+=("$p=$d/R.txt")
done < <(list "$main_list")
if ! cmp -s "$main_list" "$aar/res-aapt1.stamp"; then
  for ((i = 1; i < ${#fix_args[@]}; i += 2)); do rm -rf "${fix_args[i]}"; done
  "$java" "$(dirname "$0")/Aapt1Res.java" "${fix_args[@]}"
  cp "$main_list" "$aar/res-aapt1.stamp"
fi
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

# Ids fixed by the committed R.java files -> <public> declarations (build/RPins.java).
pins=$aapt_out/pins
rm -rf "$pins" && mkdir -p "$pins/values"
"$java" "$(dirname "$0")/RPins.java" "$pins/values/pinned-ids.xml" "$aapt_out/type-ids.txt" \
  $(for r in $committed_r; do echo "$base/src/main/java/$r"; done) -- \
  "$base/src/main/res" "${lib_res[@]}"

# Symbols newer than API 29 (e.g. android:attr/lStar), at their android-all ids: a second -I.
sup=$aapt_out/framework-supplement
if [ ! -f "$sup/supplement.apk" ] || [ "$android_all" -nt "$sup/supplement.apk" ]; then
  rm -rf "$sup" && mkdir -p "$sup"
  aapt dump resources "$framework" > "$sup/framework-res.txt"
  "$java" "$(dirname "$0")/FrameworkSupplement.java" "$android_all" "$sup/framework-res.txt" "$sup/res"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$sup/AndroidManifest.xml"
  aapt package -f -x -M "$sup/AndroidManifest.xml" -S "$sup/res" -F "$sup/supplement.apk"
fi

rm -rf "$aapt_out/r" && mkdir -p "$aapt_out/r"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$manifest" -I "$framework" -I "$sup/supplement.apk"
     -S "$pins" "${res_args[@]}" "${asset_args[@]}"
     -J "$aapt_out/r" --output-text-symbols "$aapt_out" -F "$aapt_out/resources.ap_")
printf '%q ' "${cmd[@]}" > "$aapt_out/aapt-command.txt"; echo >> "$aapt_out/aapt-command.txt"
"${cmd[@]}" > "$aapt_out/aapt.log" 2>&1 || { cat "$aapt_out/aapt.log" >&2; exit 1; }

# --- 3. R.java sources ----------------------------------------------------------------------------
# One R class per AAR package, holding the fields of that AAR's R.txt with this app's ids
# (build/RClasses.java); none for the packages whose R class the app commits.
rm -rf "$gen" && mkdir -p "$gen"
skip=$(for r in $committed_r; do dirname "$r"; done | tr / . | paste -sd,)
# The architecture module (com.kunminx.architecture) is part of this source tree: its one resource,
# layout_loading_view, lives in the app's res/ and gets an R class of its own like a library's.
echo "int layout layout_loading_view 0x0" > "$aapt_out/architecture-R.txt"
lib_r+=("com.kunminx.architecture=$aapt_out/architecture-R.txt")
"$java" "$(dirname "$0")/RClasses.java" "$aapt_out/R.txt" "$gen" "$skip" "${lib_r[@]}"

# --- 4. Robolectric's build-system properties -----------------------------------------------------
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$aapt_out/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs -> $aapt_out/resources.ap_"

# --- 5. protobuf (src/main/proto -> lite Java classes) ---------------------------------------------
proto_out=$build/generated-sources/proto
rm -rf "$proto_out" && mkdir -p "$proto_out"
if [ -d "$base/src/main/proto" ]; then
  chmod +x "$build/protoc/protoc.exe"
  "$build/protoc/protoc.exe" -I "$base/src/main/proto" --java_out=lite:"$proto_out" "$base/src/main/proto"/*.proto
fi

# --- 6. the first commit's files that don't compile yet (the pom's compiler excludes) -------------
pending=$(sed -n 's|.*<exclude>\(.*\.java\)</exclude>.*|\1|p' "$base/pom.xml" | grep -v StartApp || true)
echo "not yet compiled: $(printf '%s\n' "$pending" | sed '/^$/d' | wc -l) files"
printf '%s\n' "$pending" | sed '/^$/d;s/^/  /'
