#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars, target/test-aars) and runs Debian's aapt over
# src/main/res and each AAR's res: it writes R for the app and for each library package that has
# resources, and target/resources.apk (resources and assets) that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar
rm -rf "$work" "$target/test-aar" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, classes dir, unpack dir
    local aar=$1 classes=$2 dir=$3/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" || [ $? -eq 1 ]; } # 1: warnings only (an empty classes.jar)
    done
    return 0
}

for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes" "$work"; done
if compgen -G "$target/test-aars/*.aar" >/dev/null; then
    for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes" "$target/test-aar"; done
fi

resdirs=()
# io.agora.rtc.R and com.facebook.login.R: the code reads the app's own resources under these names.
packages=(io.agora.rtc com.facebook.login)
for dir in "$work"/*/; do
    [ -d "$dir/res" ] || continue
    # Meaning-keeping rewrites that Debian's aapt (Android 10) needs: <id name=".."/> as an item.
    { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i 's/<id name=/<item type="id" name=/g'
    resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.apk"
