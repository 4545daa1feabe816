# Unpacks each AAR that Maven copied to target/aar: its classes (and libs/*.jar) into target/classes,
# its res/, R.txt and manifest beside it for aapt.
set -e
cd "$(dirname "$0")/../target"
mkdir -p classes
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d
  unzip -qo $a classes.jar 'res/*' AndroidManifest.xml R.txt 'libs/*.jar' -d $d 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do
    # Kotlin finds top-level functions (viewModelScope, ...) through the jars' .kotlin_module files.
    if [ -f $j ]; then unzip -qo $j -x 'META-INF/*' -d classes; unzip -qo $j 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; fi
  done
done
