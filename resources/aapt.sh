#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, puts their classes.jar on the class path
# (target/classes), and runs Debian's aapt over the app's and the AARs' res/ to make R and the
# resource package that Robolectric reads (target/app.ap_, named in test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ] || [ ! -f $T/classes/.aars ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  fi
  [ -d "$d/res" ] && S="$S -S $d/res"
done
touch $T/classes/.aars
[ -f $T/app.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $T/app.ap_ | head -1)" ] \
  && [ -f $T/generated-sources/r/top/newmusic/R.java ] || \
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:fr.castorflex.android.smoothprogressbar:com.astuetz.pagerslidingtabstrip \
  -J $T/generated-sources/r -F $T/app.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/app.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=top.newmusic
P
# The stand-in's self-made certificate for the https hosts, also the trust store of runs and tests.
[ -f $T/stub.jks ] || keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=www.newmusic-app.example -ext SAN=dns:www.newmusic-app.example,dns:www.newmusic.example \
  -keystore $T/stub.jks -storepass changeit -keypass changeit -noprompt >/dev/null 2>&1
