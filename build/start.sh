#!/usr/bin/env bash
# The start: runs the app in Robolectric (host/com/callenia/luyan/host/Start.kt).
#   build/start.sh [--data FILE] [--activity CLASS] [--extra KEY[:int|long|bool|id]=VALUE]... [STEP]...
# STEP is click:TEXT_OR_ID, type:ID=TEXT, back, wait:MS or allow (the permissions the screen asks for). Screens go to target/start/NN.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/start
: > target/start/args.txt
while [ $# -gt 0 ]; do
  case "$1" in
    --activity) echo "activity=$2" >> target/start/args.txt; shift 2 ;;
    --data) echo "data=$(realpath "$2")" >> target/start/args.txt; shift 2 ;;
    --extra) echo "extra=$2" >> target/start/args.txt; shift 2 ;;
    *) echo "step=$1" >> target/start/args.txt; shift ;;
  esac
done
rm -f target/start/*.png
mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
