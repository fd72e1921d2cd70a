#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars
# (and target/aars-test), links the app's resources with theirs through Debian's aapt into R.java
# for the app and each library package plus the resource package that Robolectric reads, and
# unpacks each AAR's classes where javac, surefire and the start find them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/aar-test $t/generated-sources/r && mkdir -p $t/generated-sources/r $t/classes $t/test-classes

unpack() { # $1 aar dir, $2 class output dir, $3 unpack dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d=$3/$(basename "$aar" .aar)
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        true
    done
}
unpack $t/aars $t/classes $t/aar
unpack $t/aars-test $t/test-classes $t/aar-test

# Library resources after the app's: third-party first, then material, then AndroidX.
res=(-S src/main/res) pkgs=()
for d in $(ls -d $t/aar/*/ | grep -v '/androidx\.\|/com\.google\.android\.material') \
         $(ls -d $t/aar/com.google.android.material.*/ 2>/dev/null) $(ls -d $t/aar/androidx.*/); do
    [ -f "$d/AndroidManifest.xml" ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
