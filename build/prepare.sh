#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs onto the class path, makes the
# resource table and every R class with Debian's aapt, writes Robolectric's test config and links
# the sources that compile (src/main/java less the entries of build/excluded.txt) into target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aars" "$T/generated-sources/r"

# 1. AARs: classes.jar and libs/*.jar into target/classes, res kept for aapt (once per AAR).
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' \
      || [ $? -eq 11 ]   # 11: nothing matched an exclusion
  done
  # An AAR written for the support library (it refers to android/support but holds none of it) is
  # moved to AndroidX names, classes and layouts, as Android's jetifier does.
  if [ "$(unzip -p "$dir/classes.jar" 2>/dev/null | grep -ac 'android/support/v[47]/')" != 0 ] && [ "$(unzip -Z1 "$dir/classes.jar" | grep -c '^android/support/')" = 0 ]; then
    java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED \
      build/Jetify.java "$T/classes" $(unzip -Z1 "$dir/classes.jar" | grep '\.class$')
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E 's#android\.support\.v7\.widget\.(RecyclerView|LinearLayoutManager)#androidx.recyclerview.widget.\1#g; s#android\.support\.v7\.widget\.#androidx.appcompat.widget.#g' {} +
  fi
  if [ -d "$dir/res" ]; then
    # aapt 10 reads resources up to API 29, with ids declared before they are referenced,
    find "$dir/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9])(-.*)?$' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # and knows neither the short <id name=""/> form nor attributes newer than API 29.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g; /<attr name="android:lStar"\s*\/>/d' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # Nor aapt2's <macro>: each @macro/NAME is replaced by its value.
    sed -n -E 's#^\s*<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1<|\2<|g; s|@macro/\1"|\2"|g#p' \
      $(find "$dir/res" -path '*values*' -name '*.xml') /dev/null > "$dir/macros.sed"
    if [ -s "$dir/macros.sed" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -E -f "$dir/macros.sed" -e '/^\s*<macro /d' {} +
    fi
  fi
  touch "$dir/.done"
done

# 2. Resources and R classes: the app's res first (highest priority), then each AAR's.
RES_ARGS=(-S src/main/res)
PACKAGES=callenia.com.guidpage:com.callenia.android.gurukit:com.callenia.android.guruuicomponent.library
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  dir=$T/aars/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PACKAGES=$PACKAGES:$pkg
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$PACKAGES" \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --min-sdk-version 24 --target-sdk-version 35
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attribute aapt 10 lacks:
# it reads the app-namespace lStar in its place.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +

# 3. Robolectric finds the manifest and the resource table through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.callenia.luyan
EOF

# 4. The sources that compile: every file of src/main/java but those build/excluded.txt names
#    (a path, or a folder ending in /).
rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') \
  | grep -v -E -f <(grep -v '^\s*#' build/excluded.txt | grep . | sed 's#^#^#') \
  | while read -r f; do
      mkdir -p "$T/src/$(dirname "$f")"
      ln -s "$ROOT/src/main/java/$f" "$T/src/$f"
    done
