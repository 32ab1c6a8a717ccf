#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aar-main and
# target/aar-test onto the class paths, makes R and target/resources.ap_ with aapt, and writes the
# file that tells Robolectric where the manifest and the resources are.
set -e
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
unpack() { # $1 aar folder, $2 where its classes go
    for a in "$1"/*.aar; do
        d=$T/aar/$(basename "$a" .aar)
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
        if [ "$2" = "$T/classes" ] && [ -d "$d/res" ]; then
            # aapt 10 reads only the old form of an id declaration.
            grep -rlZ '<id name=' "$d/res" | xargs -0r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
            res+=(-S "$d/res")
        fi
        if [ "$2" = "$T/classes" ] && [ -s "$d/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
    return 0
}
unpack "$T/aar-main" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"
aapt package -f -m --auto-add-overlay --no-version-vectors -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -M src/main/AndroidManifest.xml -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=jad.face.makeupartist
PROPS
