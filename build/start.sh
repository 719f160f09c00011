#!/usr/bin/env bash
# The start: runs the app in Robolectric (host/com/callenia/luyan/host/Start.kt).
#   build/start.sh [--data FILE] [--camera FILE] [--activity CLASS] [--extra KEY[:int|long|bool|id]=VALUE]... [STEP]...
# STEP is click:TEXT_OR_ID, type:ID=TEXT, action:ID, back, wait:MS, allow (the permissions the screen asks for)
# or grant:PERMISSION (granted as in the system's settings).
# Screens go to target/start/NN.png. The app is built only when its sources changed since the last build.
set -euo pipefail
ARGS=()
while [ $# -gt 0 ]; do
  case "$1" in
    --activity) ARGS+=("activity=$2"); shift 2 ;;
    --data) ARGS+=("data=$(realpath "$2")"); shift 2 ;;
    --camera) ARGS+=("camera=$(realpath "$2")"); shift 2 ;;
    --extra) ARGS+=("extra=$2"); shift 2 ;;
    *) ARGS+=("step=$1"); shift ;;
  esac
done
# The files above are named from where the user stands; the rest runs from the project's root.
cd "$(dirname "$0")/.."
mkdir -p target/start
CP=target/start/classpath.txt
if [ ! -s "$CP" ] || [ -n "$(find src host stubs build pom.xml -newer "$CP" -print -quit)" ]; then
  mvn -q -B test-compile
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$CP.tmp"
  mv "$CP.tmp" "$CP"
fi
printf '%s\n' "${ARGS[@]+"${ARGS[@]}"}" > target/start/args.txt
rm -f target/start/*.png
java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat "$CP")" org.junit.runner.JUnitCore com.callenia.luyan.host.Start
