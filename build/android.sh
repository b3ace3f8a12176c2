#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (classes onto the class paths, res into
# the aapt run), then makes R and the resource APK that Robolectric reads with Debian's aapt.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
res=() pkgs=()
export SEEN="$target/aar/res/enum-attrs.txt"
rm -rf "$target/aar/res" && mkdir -p "$target/aar/res" && : > "$SEEN"
unpack() { # $1 = folder of AARs, $2 = class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    # the test scope lists the main AARs again; their classes are in target/classes already (and a
    # second copy on the test class path would hide the stand-ins that replace some of them)
    [ "$2" != "$target/classes" ] && [ -f "$target/aar/main/$(basename "$aar")" ] && continue
    dir="$target/aar/x/$(basename "$aar" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 1 on a warning only, such as an empty classes.jar (Bugly's classes sit in libs/);
      # -n keeps what is there, so a stand-in compiled over a library class stays
      if [ -f "$jar" ]; then unzip -qn "$jar" -d "$2" || [ $? -eq 1 ]; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # AndroidX and the support library define the same enum attributes (fonts); aapt refuses a
      # second definition, so in a later folder it becomes a reference to the first
      copy="$target/aar/res/$(basename "$dir")"
      if [ ! -d "$copy" ]; then
        mkdir -p "$copy" && cp -r "$dir/res/." "$copy"
        find "$copy" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          'BEGIN { local $/ = "\n"; open my $f, "<", $ENV{SEEN}; %seen = map { chomp; $_ => 1 } <$f> }
           s{<attr\b[^>/]*\bname="([^"]+)"[^>/]*>.*?</attr>}{$seen{$1} ? "<attr name=\"$1\"/>" : $&}gse' {} +
        find "$copy" -path '*/values*' -name '*.xml' -exec perl -0ne \
          'while (/<attr\b[^>\/]*\bname="([^"]+)"[^>\/]*>\s*(?:<!--.*?-->\s*)*<(?:enum|flag)\b/gs) { print "$1\n" }' {} + >> "$SEEN"
      fi
      res+=(-S "$copy")
      pkgs+=("$pkg")
    fi
  done
}
unpack "$target/aar/main" "$target/classes"
main_res=("${res[@]}") main_pkgs=("${pkgs[@]}")
unpack "$target/aar/test" "$target/test-classes"
extra=$(IFS=:; echo "com.belvezo.answer:com.mirenor.librarys.base:${main_pkgs[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${main_res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
