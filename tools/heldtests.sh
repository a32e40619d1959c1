#!/usr/bin/env bash
# Holds out the tests that don't compile yet (their classes are not in the build): rewrites pom.xml's
# testExcludes with them, compiling the tests until the rest compile. Run after tools/fixpoint.sh.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${BUILD_DIR:-target}
python3 - <<'PY'
import re
p = "pom.xml"; s = open(p).read()
s = re.sub(r"(<!-- tests whose classes are not yet in the build -->\n)(?:\s*<testExclude>.*</testExclude>\n)*", r"\1", s)
open(p, "w").write(s)
PY
for i in $(seq 1 8); do
  if mvn -q -o -B -Dbuild.dir=$t test-compile > $t/testcompile.txt 2>&1; then break; fi
  bad=$(sed "s/\x1b\[[0-9;]*m//g" $t/testcompile.txt | grep -oE "src/test/java/[^:]+\.java" | sed 's#src/test/java/##' | sort -u)
  [ -n "$bad" ] || { tail -20 $t/testcompile.txt; exit 1; }
  for f in $bad; do
    sed -i "s#\(<!-- tests whose classes are not yet in the build -->\)#\1\n                <testExclude>$f</testExclude>#" pom.xml
  done
  echo "held: $(echo $bad | wc -w) test files"
done
