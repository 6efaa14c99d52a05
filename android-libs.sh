#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes, their
# res is linked with the app's own by Debian's aapt into target/resources.ap_ (read by Robolectric),
# and the R classes of the app and of every AAR package are compiled into target/classes.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res r && mkdir -p classes aar-res r
res=() packages=()
for aar in aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" classes.jar -d "aar-res/$name" && unzip -qo "aar-res/$name/classes.jar" -d classes
    packages+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)")
    if unzip -qo "$aar" 'res/*' -d "aar-res/$name" 2>/dev/null; then
        # Debian's aapt reads neither <id name=".."/> nor android:lStar
        find "aar-res/$name/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
        res+=(-S "aar-res/$name/res")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
