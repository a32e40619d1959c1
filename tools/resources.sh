#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (or the build folder given second), links src/main/res with their res through aapt
# into target/app.ap_ (the resource package Robolectric loads) and writes com.meltavex.owner.R plus an
# R for each library package, whose inner classes extend the app's (library code reads its own R).
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=${2:-target}
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r"
res_args=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  unzip -qo "$aar" -d "$dir"
  # androidx.test AARs are for the tests only
  case "$name" in androidx.test*) out="$t/test-aar-classes" ;; *) out="$t/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    # kotlinc finds a library's top-level functions through its META-INF/*.kotlin_module
    if [ -f "$jar" ]; then unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
  done
  [ "$out" = "$t/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=.../> in values, a format on android: attrs in a styleable,
    # nor @id/x used before @+id/x: rewrite them on the unpacked copy
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.meltavex.owner ] && packages+=("$pkg")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" "${assets[@]}" -J "$t/generated-sources/r" -F "$t/app.ap_"
r="$t/generated-sources/r/com/meltavex/owner/R.java"
sed -i 's/public static final class /public static class /' "$r"
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  d="$t/generated-sources/r/${pkg//.//}"
  mkdir -p "$d"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $(grep -o 'public static class [a-z]*' "$r" | awk '{print $4}'); do
      echo "  public static class $c extends com.meltavex.owner.R.$c {}"
    done
    echo "}"
  } > "$d/R.java"
done
