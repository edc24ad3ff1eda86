#!/bin/sh
# usage: res.sh TARGET_DIR MANIFEST RES_DIR ASSETS_DIR
set -e
t=$1; cd "$t"; mkdir -p aar-jars aar-res generated-sources/r
S=""; X=""
for a in aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -p "$a" classes.jar > "aar-jars/$n.jar"
  case "$n" in androidx.test*) continue;; esac
  if unzip -l "$a" 'res/*' >/dev/null 2>&1; then
    rm -rf "aar-res/$n"; unzip -qo "$a" 'res/*' -d "aar-res/$n"
    S="$S -S aar-res/$n/res"
    pkg=$(unzip -p "$a" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -1)
    X="$X:$pkg"
  fi
done
A=""; [ -d "$4" ] && A="-A $4"
aapt package -f -m --auto-add-overlay $A -J generated-sources/r -M "$2" -F resources.ap_ -S "$3" $S ${X:+--extra-packages ${X#:}} -I /usr/share/android-framework-res/framework-res.apk
rm -f generated-sources/r/com/lanravan/monsoonmusic/Manifest.java
