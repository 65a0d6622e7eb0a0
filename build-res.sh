# Unpacks the AARs into target/classes and has Debian's aapt make R and the resource apk Robolectric reads.
set -e
t=target; rm -rf $t/aarx; mkdir -p $t/aarx $t/classes $t/generated-sources/r
res=""; pkgs=""
for a in $t/aar/*.aar; do n=$(basename $a .aar); mkdir -p $t/aarx/$n; unzip -q -o $a -d $t/aarx/$n
  [ -f $t/aarx/$n/classes.jar ] && unzip -q -o $t/aarx/$n/classes.jar -d $t/classes -x 'META-INF/*'
  [ -d $t/aarx/$n/res ] && res="$res -S $t/aarx/$n/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aarx/$n/AndroidManifest.xml | head -1); pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --non-constant-id -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ --extra-packages $pkgs
mkdir -p $t/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" "$PWD/src/main/assets" \
  "piper.video.facebook.downloader.videodownloaderforfacebook" > $t/classes/com/android/tools/test_config.properties
