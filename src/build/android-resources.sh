#!/usr/bin/env bash
# Turns the AARs that Maven resolved into something javac/kotlinc/surefire can use, and links
# resources with Debian's aapt.  Called by maven-antrun-plugin in generate-sources.
#
# usage: android-resources.sh <app package> <app manifest> <app res dir> <work dir>
#                             <R.java out dir> <classes dir>
# <work dir> must hold aars-main.txt and aars-all.txt, written by dependency:build-classpath
# (':'-separated .aar paths in Maven's class path order, dependents before their dependencies).
# Produces:
#   <work dir>/unpacked/<artifact path>/       every AAR unpacked (res/, AndroidManifest.xml, classes.jar, ...)
#   <classes dir>       <- classes.jar (+ libs/*.jar) of every AAR, test-scope ones too
#                          (target/classes: javac and surefire see it; kotlinc must NOT write there,
#                          see the pom)
#   <R.java out dir>    R.java for the app package (all ids) and a slim one per library package
#   <work dir>/resources.ap_, <work dir>/R.txt
set -euo pipefail
pkg=$1; manifest=$2; appres=$3; work=$4; rdir=$5; classes=$6
AAPT=${AAPT:-aapt2}   # aapt2 comes with Debian's package aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-resources.sh: needs '$AAPT' and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unzip_to() { # <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF'
  else (cd "$2" && jar xf "$1"); fi
}

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t main_aars < <(read_list "$work/aars-main.txt")
mapfile -t all_aars < <(read_list "$work/aars-all.txt")

lib_res=()   # highest precedence first
lib_pkgs=(); lib_rtxt=()
for aar in "${all_aars[@]}"; do
  # <repo>/<group path>/<artifactId>/<version>/<file>.aar -> unpacked/<group last>/<artifactId>/<version>
  rel=$(echo "$aar" | awk -F/ '{print $(NF-3)"/"$(NF-2)"/"$(NF-1)}')
  d="$work/unpacked/$rel"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; unzip_to "$aar" "$d"; touch "$d/.stamp"
  fi
  scope=test
  for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && scope=main && break; done
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$classes"; done
  case "$rel" in dagger/dagger-android-support/*)
    python3 "$(dirname "$0")/jetify.py" "$classes"/dagger/android/support/*.class ;; esac
  # resources of test-only AARs are not linked into the app
  [ $scope = main ] || continue
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    # androidx.cardview keeps the R.java of the first commit
    if [ -n "$p" ] && [ "$p" != "$pkg" ] && [ "$p" != androidx.cardview ] && [ -s "$d/R.txt" ]; then lib_pkgs+=("$p"); lib_rtxt+=("$d/R.txt"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then lib_res+=("$d/res"); fi
done

rm -rf "$rdir"; mkdir -p "$rdir"
# compile each res dir once (AAR ones are cached next to the unpacked AAR), then link them all
# as overlays, lowest precedence first, the app's last
overlays=()
for ((i=${#lib_res[@]}-1; i>=0; i--)); do
  r=${lib_res[i]}; z="$(dirname "$r")/res.flat.zip"
  if [ ! -f "$z" ]; then "$AAPT" compile --dir "$r" -o "$z"; fi
  overlays+=(-R "$z")
done
"$AAPT" compile --dir "$appres" -o "$work/app-res.flat.zip"
# the ids of the first commit's androidx/cardview/R.java stay as they are: pin them
awk -v pkg="$pkg" '/static final class/ { t = $5 }
  /public static final int [A-Za-z_]+ = [0-9]+;/ && t != "styleable" {
    n = $5; if (t == "style") gsub("_", ".", n); sub(";", "", $7)
    printf "%s:%s/%s = 0x%08x\n", pkg, t, n, $7 }' \
  "$(dirname "$0")/../main/java/androidx/cardview/R.java" > "$work/stable-ids.txt"
overlays+=(--stable-ids "$work/stable-ids.txt")
overlays+=(-R "$work/app-res.flat.zip")
set -x
assets=(); [ -d "$(dirname "$manifest")/assets" ] && assets=(-A "$(dirname "$manifest")/assets")
"$AAPT" link -o "$work/resources.ap_" -I "$FRAMEWORK" --manifest "$manifest" "${assets[@]}" \
  --auto-add-overlay --no-version-vectors \
  --java "$rdir" --output-text-symbols "$work/R.txt" "${overlays[@]}"
set +x

# An R class for every library package, holding only the library's own symbols (its R.txt) with
# the final ids from the app's R.txt, as AGP does. (aapt's --extra-packages would copy the whole
# app R into every library package: ~1.5 MB of Java per AAR, 9 s of javac for 30 AARs.)
for i in "${!lib_pkgs[@]}"; do
  out="$rdir/$(echo "${lib_pkgs[i]}" | tr . /)"; mkdir -p "$out"
  awk -v pkg="${lib_pkgs[i]}" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3
      if (!(k in val) || (k in done)) next
      done[k] = 1
      if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
      body[$2] = body[$2] "    public static final " (arr[k] ? "int[] " : "int ") $3 " = " val[k] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
      print "}" }' "$work/R.txt" "${lib_rtxt[i]}" > "$out/R.java"
done
