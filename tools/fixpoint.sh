#!/usr/bin/env bash
# Finds what compiles now and writes it into pom.xml: the Kotlin files in the build and
# the compiler's excludes. Compiles the Kotlin files, dropping those with errors, until all compile,
# then does the same for the Java sources with javac; a Kotlin file whose classes name a Java file that
# javac dropped is dropped too, and both rounds run again. Run from the project's root; BUILD_DIR names
# another build folder than target.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${BUILD_DIR:-target}
w=$t/fixpoint
rm -rf $t/classes "$w"; mkdir -p "$w"
mvn -q -o -B -Dbuild.dir=$t generate-sources dependency:build-classpath -Dmdep.outputFile=$w/cp.txt >/dev/null
find src/main/java -name '*.kt' | sort > $w/kt.txt
while :; do
for i in $(seq 1 30); do
  python3 tools/exclusions.py --kotlin $w/kt.txt >/dev/null
  [ -s $w/kt.txt ] || break
  mvn -q -o -B -Dbuild.dir=$t kotlin:compile@compile > $w/kerr.txt 2>&1 && break
  sed "s/\x1b\[[0-9;]*m//g" $w/kerr.txt | { grep -oE "^\[ERROR\] /[^:]*\.kt" || true; } | sed -E "s#^\[ERROR\] $PWD/##" | sort -u > $w/bad.txt
  [ -s $w/bad.txt ] || { cat $w/kerr.txt; exit 1; }
  echo "kotlin round $i: $(wc -l < $w/bad.txt) of $(wc -l < $w/kt.txt) files fail"
  grep -vxF -f $w/bad.txt $w/kt.txt > $w/t.txt || true; mv $w/t.txt $w/kt.txt
done
cp="$(tr ':' '\n' < $w/cp.txt | grep -v '\.aar$' | paste -sd:):$t/classes"
find src/main/java stubs $t/generated-sources/r -name '*.java' 2>/dev/null | grep -v 'owner/R\$' | sort > $w/java.txt
for i in $(seq 1 40); do
  rm -rf $w/out; mkdir -p $w/out
  javac -J-Xmx3g -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 --release 17 -cp "$cp" -d $w/out @$w/java.txt > $w/jerr.txt 2>&1 || true
  { grep -oE "^[^ ]+\.java:[0-9]+: error" $w/jerr.txt || true; } | cut -d: -f1 | sort -u > $w/bad.txt
  [ -s $w/bad.txt ] || break
  if grep -qv '^src/main/java/' $w/bad.txt; then echo "errors outside src/main/java:"; grep -v '^src/main/java/' $w/bad.txt; grep -A3 -F -f <(grep -v '^src/main/java/' $w/bad.txt) $w/jerr.txt | head -40; exit 1; fi
  echo "java round $i: $(wc -l < $w/bad.txt) of $(wc -l < $w/java.txt) files fail"
  grep -vxF -f $w/bad.txt $w/java.txt > $w/t.txt; mv $w/t.txt $w/java.txt
done
python3 tools/exclusions.py --kotlin-needs $w/kt.txt $w/java.txt $t/classes > $w/bad.txt
[ -s $w/bad.txt ] || break
echo "$(wc -l < $w/bad.txt) Kotlin files name Java files out of the build"
grep -vxF -f $w/bad.txt $w/kt.txt > $w/t.txt || true; mv $w/t.txt $w/kt.txt
done
cat $w/kt.txt $w/java.txt > $w/in.txt
python3 tools/exclusions.py $w/in.txt
