#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes in target/classes, makes their resources readable by Debian's
# aapt (v1) and links them with the app's resources into target/resources.ap_ and target R classes.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=() PKGS=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && PKGS+=("$pkg")
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[0-9]*
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
    -e 's/(<attr) format="[^"]*" (name="android:[^"]*")/\1 \2/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  RES+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
# The committed R.java of the app keeps its ids; public.xml pins them to the same values.
rm -f $T/generated-sources/r/com/norvoro/top/R.java
