#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks every AAR, puts the classes of every unpacked AAR onto target/classes,
# rewrites the `<id name=.../>` shorthand that Debian's aapt1 rejects, links the app's resources with
# every AAR's (one R class per library package, written beside the copied sources; the app's own R is app.res.R) and tells Robolectric
# where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aars $t/r $t/classes/com/android/tools
res=() pkgs=()
for f in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for aar in $t/aars/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    find "$aar"res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$aar"res)
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $t/r \
  --custom-package app.res --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.ap_
# the app's R goes with the sources; the libraries' R classes are compiled here, since kotlinc
# loses nested library classes when their packages also come as Java sources
mkdir -p $t/app-sources/app/res && mv $t/r/app/res/R.java $t/app-sources/app/res/R.java
find $t/r -name R.java | xargs javac -nowarn -d $t/classes
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=app.res
PROPS
