# Unpacks the support library AARs onto the class path and makes R and the resource package with aapt.
set -e
mkdir -p target/classes
cd target/aar
for a in *.aar; do
  d=${a%.aar}
  mkdir -p $d && (cd $d && jar xf ../$a)
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd ../classes && jar xf ../aar/$j); done
  [ -n "$(ls $d/res 2>/dev/null)" ] && res="$res -S aar/$d/res"
  [ -s $d/R.txt ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
cd ..
ln -sfn classes kt
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} \
  -J generated-sources/r -F res.apk
