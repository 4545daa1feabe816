# Copies src/main/java into target/src less the files named in build/excluded-sources.txt (lines
# `path  # reason`: the library copies that stay out; EXCLUDED_SOURCES names another list, /dev/null
# for the whole tree), then makes R and the resource apk with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target/src && cp -r src/main/java/. target/src/
grep -v '^#' ${EXCLUDED_SOURCES:-build/excluded-sources.txt} | sed 's/[[:space:]]*#.*//; /^$/d' | (cd target/src && xargs -r rm -f)
python3 build/prep-aar-res.py target/aar
S=""; P=""; for d in target/aar/*/; do [ -d $d/res ] && S="$S -S $d/res"; pk=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); P="$P:$pk"; done; P=${P#:}
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
M=src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $M -S src/main/res -A src/main/assets $S -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages $P -F target/resources.ap_
# android:lStar (API 31) is unknown to this aapt, so the AARs' colour-state-list code would find no
# ColorStateListItem_android_lStar; it reads the lStar slot instead.
find target/generated-sources/r -name R.java | xargs sed -i -E 's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
cat > target/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/$M
android_custom_package=senso.vpn.android
EOP
