#!/usr/bin/env bash
# Puts the AAR dependencies on the class path and makes R and target/resources.ap_ with Debian's aapt.
# Called by Maven (generate-sources) with: <main AAR paths> <test AAR paths> <jetifier class path>, lists ':'-joined.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
RES=(); PKGS=()
unpack() { # aar, classes dir
    local aar=$1 name d j
    name=$(basename "$aar" .aar); d=$T/aars/$name
    if [[ ! -f $d/.done ]]; then
        if [[ $name == recyclerview-swipe-* ]]; then
            java -cp "$JETIFIER_CP" build/Jetify.java "$aar" $T/$name-jetified.aar
            aar=$T/$name-jetified.aar
        fi
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
        if [[ -f $d/classes.jar ]]; then unzip -qo "$d/classes.jar" -d "$2"; fi
        for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d "$2"; done
        if [[ -d $d/res ]]; then
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
                -e '/<attr name="android:lStar" *\/>/d' {} +
        fi
        touch "$d/.done"
    fi
    if [[ $2 == $T/classes && -d $d/res ]]; then RES+=(-S "$d/res"); fi
    if [[ $2 == $T/classes && -s $d/R.txt ]]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
}
JETIFIER_CP=$3
IFS=: read -r -a MAIN <<<"$1"
IFS=: read -r -a TEST <<<"$2"
for a in "${MAIN[@]}"; do unpack "$a" $T/classes; done
for a in "${TEST[@]}"; do unpack "$a" $T/test-classes; done
rm -rf $T/r-new; mkdir -p $T/r-new
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -A src/main/assets -I "$FW" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J $T/r-new -F $T/resources.ap_
rm -rf $T/generated-sources/r; mv $T/r-new $T/generated-sources/r
