#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, makes R with aapt
# and writes Robolectric's test_config.properties. Called by pom.xml: android-build.sh TARGET FRAMEWORK_RES
set -e
T=$1
cd "$(dirname "$0")"
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for kind in main test; do
    out=$T/classes
    [ $kind = test ] && out=$T/test-classes
    for a in "$T"/aar-$kind/*.aar; do
        [ -e "$a" ] || continue
        name=$(basename "$a" .aar)
        [ $kind = test ] && [ -e "$T/aar-main/$name.aar" ] && continue
        d=$T/aar/$name
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$out"; fi
        done
        [ $kind = test ] && continue
        if [ -d "$d/res" ]; then
            # aapt 1 rejects <id name="..."/> in values
            find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
            res+=(-S "$d/res")
        fi
        if [ -s "$d/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.bellatia.photoresize
EOF
