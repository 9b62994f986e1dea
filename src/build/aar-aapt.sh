#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml), after
# maven-dependency-plugin has copied every .aar (transitively) to
# target/aars/<scope>/.  Usage: aar-aapt.sh <basedir> <target dir> <extra R packages a:b:c>
#
#  1. unpacks each aar to target/aar/<name>/
#  2. extracts its classes.jar (and libs/*.jar) into target/classes
#     (test-scope aars, e.g. androidx.test:monitor pulled in by Robolectric,
#     into target/test-classes) -- so javac and surefire see them
#  3. runs aapt over src/main/res + every aar's res/ -> R.java for the app
#     package, for every aar package that has resources (non-empty R.txt) and
#     for the extra packages; packaged resources -> target/app-res.apk
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
shopt -s nullglob

BASEDIR=$(cd "$1" && pwd)
TARGET=$(mkdir -p "$2" && cd "$2" && pwd)
EXTRA_PACKAGES=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN="$TARGET/generated-sources/r"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$TARGET/aar" "$GEN"
mkdir -p "$TARGET/aar" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/tmp"

unjar() { # unjar <archive> <dest dir>; unzip is much faster than one JVM per jar
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && "${JAVA_HOME:?}/bin/jar" xf "$1")
  fi
}

res_args=()
packages=()
for aar in "$TARGET"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir="$TARGET/aar/$(basename "$aar" .aar)"
  unjar "$aar" "$dir"
  case "$scope" in
    compile|runtime) classes_out="$TARGET/classes" ;;
    *)               classes_out="$TARGET/test-classes" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unjar "$jar" "$classes_out"
  done
  rm -f "$classes_out/META-INF/MANIFEST.MF"
  [ "$classes_out" = "$TARGET/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

extra=$( (printf '%s\n' "${packages[@]}"; tr ':' '\n' <<<"$EXTRA_PACKAGES") | sed '/^$/d' | sort -u | paste -sd: -)

# The first -S wins when two directories define the same resource: app first.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/app-res.apk"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/app-res.apk
android_custom_package=$app_package
EOF
