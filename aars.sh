#!/bin/sh
# Run by pom.xml in generate-sources: unzips the AARs that it copied into target/aar (the app's
# classes into target/classes, the tests' into target/test-classes), then makes R and the resource
# package that Robolectric reads with Debian's aapt, the app's res first.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
res=
pkgs=
for aar in aar/main/*.aar aar/test/*.aar; do
 dir=${aar%.aar}
 unzip -qo "$aar" -d "$dir"
 case $aar in
  aar/main/*)
   out=classes
   if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
   pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")";;
  *) out=test-classes;;
 esac
 for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
 done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
 -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
 --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
