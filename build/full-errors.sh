# Compiles the whole tree (no file left out) and lists the Kotlin errors, one a line, in
# target/full-errors.txt; a developer's aid while the left-out list is being emptied.
cd "$(dirname "$0")/.." && mkdir -p target
EXCLUDED_SOURCES=/dev/null mvn -q -o compile > target/full.log 2>&1
sed 's/\x1b\[[0-9;]*m//g' target/full.log | grep -o 'target/src/[^:]*:[[][0-9]*,[0-9]*[]] .*\|target/src/[^:]*: ([0-9]*, [0-9]*) .*' | sort -u > target/full-errors.txt
wc -l < target/full-errors.txt
